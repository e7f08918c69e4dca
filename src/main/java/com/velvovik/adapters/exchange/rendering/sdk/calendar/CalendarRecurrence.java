/*
 * A plain data holder for an MRAID calendar event's repeat rule. Every field is a nullable object,
 * so an unset interval or day list stays null rather than 0 or empty, and until points to a
 * CalendarTime.
 */
package com.velvovik.adapters.exchange.rendering.sdk.calendar;

/**
 * The recurrence of an MRAID calendar event: its frequency, interval, end, and the week days,
 * month days, year days, weeks and months it falls on.
 */
public class CalendarRecurrence {
    public Frequency frequency;
    public Integer interval;
    public CalendarTime until;
    public Short[] daysInWeek;
    public Short[] daysInMonth;
    public Short[] daysInYear;
    public Short[] weeksInYear;
    public Short[] monthsInYear;

    /** How often the event repeats. */
    public enum Frequency { DAILY, MONTHLY, WEEKLY, YEARLY }
}
