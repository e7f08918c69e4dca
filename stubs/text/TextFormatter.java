// Stand-in for a renamed Kotlin string helper under its three R8 names (AdTask, DispatchTask, DispatchRunnable): a builder holding text, then the char.
package text;

public class TextFormatter {
    public static StringBuilder withSuffix(String text, char c) {
        return new StringBuilder(text).append(c);
    }
    public static StringBuilder startBuilder(String text, char c) {
        return withSuffix(text, c);
    }
    public static StringBuilder builderOf(String text, char c) {
        return withSuffix(text, c);
    }
}
