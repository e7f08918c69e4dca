// Stand-in for a renamed library internal: a resettable step (CalendarHelper's no-op clear, reset and flush).
package h2;

public interface NavDestination {
    void reset();
    void clear();
    void flushPending();
}
