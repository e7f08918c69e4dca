// Stand-in for a renamed library internal: converts a payload with an argument.
package converters;

public interface Converter {
    Object convert(models.Payload payload, Object argument);
}
