// Stand-in for a renamed library internal: a target that takes a source's value.
package updates;

public class UpdateTarget {
    public Object value;
    public static void applyValue(UpdateTarget target, Object value) {
        target.value = value;
    }
}
