/*
 * Singleton content whose a() always reports zero as a Long; equality is decided by type, so any
 * EmptyContent equals EMPTY, which matches the fixed hash code.
 */
package lh;

import qh.Content;

public final class EmptyContent extends Content {
    public static final EmptyContent EMPTY = new EmptyContent();

    @Override
    public final Long a() {
        return 0L;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof EmptyContent);
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
