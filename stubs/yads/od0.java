// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import java.lang.reflect.Constructor;

public class od0 {
    public static Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return null;
    }

    public static Constructor b() throws ClassNotFoundException, NoSuchMethodException {
        return null;
    }
}
