// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Looks up a constructor by reflection. */
public interface md0 {
    Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
