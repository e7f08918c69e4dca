package com.velvovik.adapters.exchange.rendering.sdk.calendar;

import java.util.Date;

/** A time of an MRAID calendar event: its date (a), and for a reminder, whether it is off (b). */
public class d_2 {
    public Date a;
    public boolean b;
}
