/*
 * Holds one adapter's displayed name and status text, plus a state code that is set afterwards or
 * by the five-argument constructor.
 */
package com.velvovik.internal.integration;

/** One line of the integration status: an adapter's name and its state. */
public class c_2 {
    public final String name;
    public final String status;
    /** The kind of the state: 1 granted, 3 paused, 4 ready, 5 in progress, 6 invalid, 7 denied, 8 unknown; 0 or 2 with no configuration. */
    public byte state;

    public c_2(String name, String status) {
        this.name = name;
        this.status = status;
    }

    /** A row from net/fendabex/Http1Codec: bits of unset name in 1, of unset status in 2; extra is not kept. */
    public c_2(String name, String status, byte state, Object extra, int unset) {
        // Each set bit in unset replaces its argument with null: unset 3 gives null name and null
        // status, unset 1 keeps only status, and unset 0 keeps both.
        this((unset & 1) != 0 ? null : name, (unset & 2) != 0 ? null : status);
        this.state = state;
    }
}
