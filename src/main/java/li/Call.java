/*
 * Empty interface extending Cloneable; it is the call argument passed to Callback methods.
 */
package li;

public interface Call extends Cloneable {}
