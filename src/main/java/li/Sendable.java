/*
 * Interface with no members, so implementing it adds a type but no behaviour.
 */
package li;

public interface Sendable {}
