package com.velvovik.adapters.exchange.rendering.sdk.calendar;

/**
 * The recurrence of an MRAID calendar event: its frequency (a), interval (b), end (c), and the
 * week days (e), month days (f), year days (g), weeks (h) and months (i) it falls on.
 */
public class c_2 {
    public Frequency a;
    public Integer b;
    public d_2 c;
    public Short[] e;
    public Short[] f;
    public Short[] g;
    public Short[] h;
    public Short[] i;

    /** How often the event repeats. */
    public enum Frequency { DAILY, MONTHLY, WEEKLY, YEARLY }
}
