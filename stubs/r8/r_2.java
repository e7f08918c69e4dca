// Stand-in for an obfuscated arithmetic helper of the ad-quality SDK's string decoder, named by
// com/ironsource/adqualitysdk/sdk/handler/StringRule. It does not decode: it returns its first input unchanged.
package r8;

public final class r_2 {
    private r_2() {}

    public static int a(int value, int multiplier, int carry, int modulus) {
        return value;
    }
}
