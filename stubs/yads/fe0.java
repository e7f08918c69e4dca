// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

public class fe0 {
    public Object a(o30 argument) {
        return null;
    }

    public static Object a(Class type) {
        return null;
    }

    public static Object a(Class type, o30 argument) {
        return null;
    }

    public static Object b(Class type, o30 argument) {
        return null;
    }

    public static Object c(Class type, o30 argument) {
        return null;
    }
}
