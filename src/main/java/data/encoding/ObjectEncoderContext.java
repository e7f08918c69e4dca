package data.encoding;

import java.io.IOException;

/**
 * Data encoding context that is used to encode objects into an underlying format.
 */
public interface ObjectEncoderContext {
	/**
	 * Adds a field to the encoding context.
	 *
	 * @param field The descriptor of the field
	 * @param value The value to add to the field
	 * @return The updated {@link ObjectEncoderContext}
	 */
	ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

	/**
	 * Adds a field to the encoding context.
	 *
	 * @param field The descriptor of the field
	 * @param value The int that is added to the field
	 * @return The updated {@link ObjectEncoderContext}
	 */
	ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;

	/**
	 * Adds a field to the encoding context.
	 *
	 * @param field The descriptor of the field
	 * @param value The long that is added to the field
	 * @return The updated {@link ObjectEncoderContext}
	 */
	ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

}
