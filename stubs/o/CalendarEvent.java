// Stand-in for a renamed ad-SDK internal: an MRAID calendar event (its texts and the start, end, recurrence and reminder models).
package o;

public class CalendarEvent {
    public Object title;
    public Object description;
    public Object location;
    public Object start;
    public Object end;
    public Object recurrence;
    public Object reminder;
}
