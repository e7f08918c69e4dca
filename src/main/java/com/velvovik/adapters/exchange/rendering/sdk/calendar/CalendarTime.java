/*
 * A mutable pair of a nullable Date and an off flag, which defaults to false.
 */
package com.velvovik.adapters.exchange.rendering.sdk.calendar;

import java.util.Date;

/** A time of an MRAID calendar event: its date, and for a reminder, whether it is off. */
public class CalendarTime {
    public Date date;
    public boolean off;
}
