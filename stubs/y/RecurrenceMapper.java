// Stand-in for a renamed library internal (an enum's switch map): the index of a recurrence frequency.
package y;

public class RecurrenceMapper {
    public static int frequencyIndex(Object frequency) {
        return ((Enum<?>) frequency).ordinal();
    }
}
