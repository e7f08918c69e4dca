// Stand-in for the analytics collector of the Yandex ads SDK's bundled player (obfuscated yads.kb0): only the members the project's merged lambdas call; events go nowhere.
package yads;

public class kb0 {
    public kb0(xv clock) {
    }

    public static void a(ye eventTime, boolean flag, af listener) {
    }

    public static void b(ye eventTime, boolean flag, af listener) {
    }

    public static void c(ye eventTime, boolean flag, af listener) {
    }

    public static void a(ye eventTime, String name, long start, long end, af listener) {
    }

    public static void b(ye eventTime, String name, long start, long end, af listener) {
    }

    public static void a(ye eventTime, ce2 value, af listener) {
    }

    public static void b(ye eventTime, ce2 value, af listener) {
    }

    public static void a(ye eventTime, boolean flag, int index, af listener) {
    }

    public static void b(ye eventTime, boolean flag, int index, af listener) {
    }

    public static void a(ye eventTime, int index, boolean flag, af listener) {
    }

    public static void a(ye eventTime, int index, af listener) {
    }

    public static void b(ye eventTime, int index, af listener) {
    }

    public static void c(ye eventTime, int index, af listener) {
    }

    public static void d(ye eventTime, int index, af listener) {
    }

    public static void a(ye eventTime, int index, long start, long end, af listener) {
    }

    public static void b(ye eventTime, int index, long start, long end, af listener) {
    }

    public static void a(ye eventTime, af listener) {
    }

    public static void b(ye eventTime, af listener) {
    }

    public static void c(ye eventTime, af listener) {
    }

    public static void d(ye eventTime, af listener) {
    }

    public static void e(ye eventTime, af listener) {
    }

    public static void a(ye eventTime, String name, af listener) {
    }

    public static void b(ye eventTime, String name, af listener) {
    }

    public static void a(ye eventTime, wf1 source, im1 config, af listener) {
    }

    public static void b(ye eventTime, wf1 source, im1 config, af listener) {
    }

    public static void c(ye eventTime, wf1 source, im1 config, af listener) {
    }

    public static void a(ye eventTime, im1 value, af listener) {
    }

    public static void b(ye eventTime, im1 value, af listener) {
    }

    public static void a(ye eventTime, q20 value, af listener) {
    }

    public static void a(af listener, ew0 flags) {
    }
}
