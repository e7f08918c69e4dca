package data.encoding;

import java.io.IOException;

/**
 * Each add returns a context so calls can be chained. Write failures surface as IOException.
 */
public interface ValueEncoderContext {

	/**
	 * Adds a String value to the encoding context.
	 *
	 * @param value The String value to add
	 * @return The updated {@link ValueEncoderContext}
	 */
	ValueEncoderContext add(String value) throws IOException;

	/**
	 * Adds a boolean value to the encoding context.
	 *
	 * @param value The boolean value to add
	 * @return The updated {@link ValueEncoderContext}
	 */
	ValueEncoderContext add(boolean value) throws IOException;
}
