/*
 * Gathers unrelated helpers and interface callbacks in one class. The `kind` field picks the
 * behaviour of the two data-source methods, and most interface methods either do nothing or pass
 * straight through to Bitmap and MediaCodecList. deleteSpannedRange removes text around a
 * collapsed cursor, widened so that each SpanMarker it touches goes whole. addCalendarEvent turns
 * a CalendarEvent into a calendar INSERT intent with an RRULE string, and it uses formatByList for
 * the list-valued rule parts. fromStyleResource reads a style's attributes, checks the four
 * offsets and returns a helper of kind 13.
 */
package app.calendar;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;

import dh.StringHelper;

import e6.ModelLoader;
import e6.ModelLoaderFactory;
import e6.NavGraph;
import e6.StreamModel;
import e6.StreamModelLoaderFactory;

import f1.SpanMarker;

import f8.DefaultTrack;
import f8.Metadata;
import f8.Track;
import f8.TrackProvider;

import h1.BatchEditor;

import h2.NavDestination;

import h6.ByteBufferDataSource;
import h6.DecoderPolicy;
import h6.ResourceFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.velvovik.adapters.exchange.rendering.sdk.calendar.CalendarRecurrence;
import com.velvovik.adapters.exchange.rendering.sdk.calendar.CalendarTime;
import com.velvovik.adapters.exchange.rendering.sdk.calendar.FrequencyMapping;
import o.CalendarEvent;

import r0.JsonSizeUtils;

import y.RecurrenceMapper;

import y5.CacheKey;

import z0.CodecSelector;
import z0.CodecSelectorError;

import o1.BitmapPool;

import b6.PoolCallback;

import c6.BitmapProvider;

import fj.DecoderInfoSource;

import p0.FancySpannable;

import q0.Checks;

import y9.StyleAttrs;

public class CalendarHelper implements CodecSelector, BitmapPool, PoolCallback, BitmapProvider, DecoderInfoSource, ModelLoaderFactory, TrackProvider, NavDestination, ResourceFactory, DecoderPolicy {
    public static CalendarHelper instance;
    /**
     * Read by setRetrieverSource and setDataSourceFrom: 25 means the source object is a
     * ByteBuffer, and any other value means a ParcelFileDescriptor.
     */
    public final int kind;

    public CalendarHelper(int kind) {
        this.kind = kind;
    }

    public boolean isExtendedSpannable(CharSequence charSequence) {
        // A null argument gives false, because instanceof is false for null.
        return charSequence instanceof FancySpannable;
    }

    public static CalendarHelper fromStyleResource(int styleResId, Context context) {
        // A zero id is rejected before any attribute is read.
        Checks.validate("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleAttrs.ATTRS);
        // Rect's constructor takes left, top, right, bottom, so attribute indices 0, 2, 1 and 3
        // fill those edges in that order; an unset attribute reads as 0.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        com.bumptech.glide.f_2.o(context, obtainStyledAttributes, 4);
        com.bumptech.glide.f_2.o(context, obtainStyledAttributes, 9);
        com.bumptech.glide.f_2.o(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ua.DrawableLoader.load(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new ua.NoOpCallback(0)).build();
        // The TypedArray is recycled only after every read, since it must not be read once
        // recycled.
        obtainStyledAttributes.recycle();
        // Kind 13 takes the ParcelFileDescriptor branch in both data-source methods.
        CalendarHelper calendarHelper = new CalendarHelper(13);
        // Each of the four edges is checked in turn, left, top, right, then bottom.
        Checks.requireNonNegative(rect.left);
        Checks.requireNonNegative(rect.top);
        Checks.requireNonNegative(rect.right);
        Checks.requireNonNegative(rect.bottom);
        return calendarHelper;
    }

    // Deletes text around the cursor, widening the range so that any SpanMarker it touches is removed whole.
    public static boolean deleteSpannedRange(BatchEditor batchEditor, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // A null editable or a negative length skips all work and returns false.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Works only on a collapsed cursor: a missing selection (-1) or a selected range
            // returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int rangeStart;
                int rangeEnd;
                if (inCodePoints) {
                    // Walk back by code points; a broken surrogate pair gives -1.
                    int remaining = Math.max(beforeLength, 0);
                    int length = editable.length();
                    // A cursor outside the text gives -1, which later makes the whole call return
                    // false.
                    if (selectionStart < 0 || length < selectionStart || remaining < 0) {
                        rangeStart = -1;
                    } else {
                        rangeStart = selectionStart;
                        boolean waitingHighSurrogate = false;
                        // Walking backward meets a low surrogate first and then expects its high
                        // half. For "a😀" with the cursor at 3 and beforeLength 1, index 2 is the
                        // low half, index 1 is the high half, remaining drops to 0 and rangeStart
                        // becomes 1, so both halves are covered.
                        while (remaining != 0) {
                            rangeStart--;
                            if (rangeStart < 0) {
                                // Reaching the start mid-pair counts as a broken pair; reaching it
                                // cleanly clamps to 0, even if fewer code points were found than
                                // asked for.
                                rangeStart = waitingHighSurrogate ? -1 : 0;
                                break;
                            }
                            char charAt = editable.charAt(rangeStart);
                            if (waitingHighSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    rangeStart = -1;
                                    break;
                                }
                                remaining--;
                                waitingHighSurrogate = false;
                            } else if (!Character.isSurrogate(charAt)) {
                                remaining--;
                            } else if (Character.isHighSurrogate(charAt)) {
                                // An unpaired high surrogate, such as a cursor between the two
                                // halves of a pair, makes the call fail.
                                rangeStart = -1;
                                break;
                            } else {
                                waitingHighSurrogate = true;
                            }
                        }
                    }
                    // Walk forward by code points; a broken surrogate pair gives -1.
                    int remainingAfter = Math.max(afterLength, 0);
                    int length2 = editable.length();
                    if (selectionEnd < 0 || length2 < selectionEnd || remainingAfter < 0) {
                        rangeEnd = -1;
                    } else {
                        int index = selectionEnd;
                        boolean waitingLowSurrogate = false;
                        while (true) {
                            // The count is checked before the bounds, so rangeEnd lands right
                            // after the last counted code point.
                            if (remainingAfter == 0) {
                                rangeEnd = index;
                                break;
                            }
                            if (index >= length2) {
                                // Running off the end clamps to the text length unless a high
                                // surrogate is still waiting for its low half.
                                rangeEnd = waitingLowSurrogate ? -1 : length2;
                                break;
                            }
                            char charAt2 = editable.charAt(index);
                            if (waitingLowSurrogate) {
                                if (!Character.isLowSurrogate(charAt2)) {
                                    rangeEnd = -1;
                                    break;
                                }
                                remainingAfter--;
                                index++;
                                waitingLowSurrogate = false;
                            } else if (!Character.isSurrogate(charAt2)) {
                                remainingAfter--;
                                index++;
                            } else if (Character.isLowSurrogate(charAt2)) {
                                rangeEnd = -1;
                                break;
                            } else {
                                // A high surrogate is stepped over, and the next char must be its
                                // low half.
                                index++;
                                waitingLowSurrogate = true;
                            }
                        }
                    }
                    if (rangeStart == -1 || rangeEnd == -1) {
                        return false;
                    }
                } else {
                    // In char mode the range is just clamped to the text: cursor 3 with
                    // beforeLength 5 gives start 0.
                    rangeStart = Math.max(selectionStart - beforeLength, 0);
                    rangeEnd = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Only SpanMarker spans that overlap the range matter; with none found, nothing is
                // deleted and false is returned.
                SpanMarker[] spanMarkerArr = editable.getSpans(rangeStart, rangeEnd, SpanMarker.class);
                if (spanMarkerArr != null && spanMarkerArr.length > 0) {
                    for (SpanMarker spanMarker : spanMarkerArr) {
                        int spanStart = editable.getSpanStart(spanMarker);
                        int spanEnd = editable.getSpanEnd(spanMarker);
                        // The range grows to cover each marker whole: range 5..6 touching a marker
                        // at 2..8 becomes 2..8.
                        rangeStart = Math.min(spanStart, rangeStart);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    // The widened range is clamped again to the text bounds before the delete.
                    int max = Math.max(rangeStart, 0);
                    int min = Math.min(rangeEnd, editable.length());
                    // Wrapping the delete in a batch edit makes it one edit for the batch editor.
                    batchEditor.beginBatchEdit();
                    editable.delete(max, min);
                    batchEditor.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null entries are skipped. An array that is null, empty or all null yields "", so nothing is
     * appended to the rule. {1, null, 15} gives the values "1,15" after the prefix built from ";",
     * key and "=".
     */
    public static String formatByList(Short[] values, String key) {
        if (values != null && values.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (Short sh : values) {
                if (sh != null) {
                    sb.append(",");
                    sb.append(sh);
                }
            }
            if (sb.length() > 0) {
                // deleteCharAt(0) drops the leading comma that came before the first value.
                return StringHelper.builderOf(";", key, "=").append(sb.deleteCharAt(0).toString()).toString();
            }
        }
        return "";
    }

    @Override
    public boolean requiresSecureDecoder(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Returns false for any feature and capabilities.
        return false;
    }

    @Override
    public boolean supportsSecureAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the feature "secure-playback" paired with the MIME type "video/avc".
        // Calling equals on the literals keeps null arguments from throwing.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public boolean secureDecodersExplicit() {
        // Returns false on every call.
        return false;
    }

    /**
     * Null title, description and location become "", so each extra is always a string.
     */
    public void addCalendarEvent(Application application, CalendarEvent event) {
        long beginTime;
        String title = (String) event.title;
        String description = (String) event.description;
        String location = (String) event.location;
        if (title == null) {
            title = "";
        }
        if (description == null) {
            description = "";
        }
        if (location == null) {
            location = "";
        }
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("eventLocation", location);
        CalendarTime calendarTime = (CalendarTime) event.start;
        // A missing start means now. A start without a date gives 0, the epoch, rather than now.
        if (calendarTime != null) {
            Date date = calendarTime.date;
            beginTime = date != null ? date.getTime() : 0;
        } else {
            beginTime = System.currentTimeMillis();
        }
        intent.putExtra("beginTime", beginTime);
        CalendarTime calendarTime2 = (CalendarTime) event.end;
        // A missing end defaults to a separate System.currentTimeMillis() call plus 1,800,000 ms,
        // which is 30 minutes. An end without a date gives 0.
        intent.putExtra("endTime", calendarTime2 != null ? (calendarTime2.date != null ? calendarTime2.date.getTime() : 0) : System.currentTimeMillis() + 1800000);
        // These three extras are the same fixed values for every event.
        intent.putExtra("allDay", false);
        intent.putExtra("accessLevel", 0);
        intent.putExtra("availability", 1);
        CalendarRecurrence recurrenceRule = (CalendarRecurrence) event.recurrence;
        if (recurrenceRule != null) {
            StringBuilder sb = new StringBuilder();
            // Table values 1 to 4 choose the FREQ part; any other value appends nothing, so the
            // rule then starts with a later part such as ";INTERVAL=".
            switch (FrequencyMapping.rules[RecurrenceMapper.frequencyIndex(recurrenceRule.frequency)]) {
                case 1:
                    sb.append("FREQ=DAILY");
                    break;
                case 2:
                    sb.append("FREQ=MONTHLY");
                    break;
                case 3:
                    sb.append("FREQ=WEEKLY");
                    break;
                case 4:
                    sb.append("FREQ=YEARLY");
                    break;
            }
            if (recurrenceRule.interval != null) {
                sb.append(";INTERVAL=");
                sb.append(recurrenceRule.interval);
            }
            // Days 0 to 6 map to SU through SA, and null or out-of-range entries are dropped: {1,
            // 3, null, 9} gives ";BYDAY=MO,WE".
            if (recurrenceRule.daysInWeek != null && recurrenceRule.daysInWeek.length > 0) {
                StringBuilder sb2 = new StringBuilder();
                Short[] shArr = recurrenceRule.daysInWeek;
                int i = 0;
                for (int length = shArr.length; i < length; length = length) {
                    Short sh = shArr[i];
                    if (sh != null) {
                        switch (sh.shortValue()) {
                            case 0:
                                sb2.append(",SU");
                                break;
                            case 1:
                                sb2.append(",MO");
                                break;
                            case 2:
                                sb2.append(",TU");
                                break;
                            case 3:
                                sb2.append(",WE");
                                break;
                            case 4:
                                sb2.append(",TH");
                                break;
                            case 5:
                                sb2.append(",FR");
                                break;
                            case 6:
                                sb2.append(",SA");
                                break;
                        }
                    }
                    i++;
                }
                // BYDAY is written only when at least one day mapped; deleteCharAt(0) removes the
                // leading comma.
                if (sb2.length() > 0) {
                    sb.append(";BYDAY=");
                    sb.append(sb2.deleteCharAt(0).toString());
                }
            }
            // Empty lists add nothing, so the parts that are present always follow in the order
            // BYMONTHDAY, BYYEARDAY, BYMONTH, BYWEEKNO.
            sb.append(formatByList(recurrenceRule.daysInMonth, "BYMONTHDAY"));
            sb.append(formatByList(recurrenceRule.daysInYear, "BYYEARDAY"));
            sb.append(formatByList(recurrenceRule.monthsInYear, "BYMONTH"));
            sb.append(formatByList(recurrenceRule.weeksInYear, "BYWEEKNO"));
            if (recurrenceRule.until != null) {
                sb.append(";UNTIL=");
                Date date2 = recurrenceRule.until.date;
                // UNTIL is written as a UTC date-time, or the epoch when the date is missing.
                SimpleDateFormat untilFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
                untilFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                sb.append(untilFormat.format(date2 != null ? date2 : new Date(0)));
            }
            // The rrule extra is added only when the event has a recurrence.
            intent.putExtra("rrule", sb.toString());
        }
        CalendarTime calendarTime3 = (CalendarTime) event.reminder;
        // The alarm flag is set only when a reminder exists and is not off. Otherwise the
        // extra is left out.
        if (calendarTime3 != null && !calendarTime3.off) {
            intent.putExtra("hasAlarm", true);
        }
        JsonSizeUtils.startActivitySafely(application, intent);
    }

    @Override
    public Track createTrack(int id, int type) {
        // id and type are ignored, and each call returns a new DefaultTrack.
        return new DefaultTrack();
    }

    @Override
    public File getCacheFile(CacheKey key) {
        // Returns null for any key.
        return null;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        // Kind 25 wraps the source ByteBuffer in a ByteBufferDataSource; every other kind casts it
        // to ParcelFileDescriptor. A source of the other type throws ClassCastException.
        switch (this.kind) {
            case 25:
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }

    @Override
    public void setDataSourceFrom(MediaExtractor mediaExtractor, Object source) throws IOException {
        // Same dispatch on kind as setRetrieverSource, but for a MediaExtractor; an IOException
        // from setDataSource reaches the caller.
        switch (this.kind) {
            case 25:
                mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
                return;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }

    @Override
    public void onRenderResult(CacheKey key, com.velvovik.adapters.exchange.rendering.sdk.b_2 renderingContext) {
    }

    @Override
    public void putBitmap(Bitmap bitmap, PoolCallback poolCallback) {
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // Always allocates a new bitmap; createBlankBitmap below does exactly the same.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap createBlankBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Frees the bitmap's pixels, so the caller must not draw it afterwards.
        bitmap.recycle();
    }

    @Override
    public void onTrackCount(int count) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void flushPending() {
    }

    @Override
    public Map getExtraHeaders() {
        // Returns null rather than an empty map.
        return null;
    }

    @Override
    public void onHeadersReceived(Map map) {
    }

    @Override
    public ModelLoader createLoader(NavGraph navGraph) {
        // Asks the graph for a StreamModel-to-InputStream loader and wraps it in a new
        // StreamModelLoaderFactory with argument 1.
        return new StreamModelLoaderFactory(navGraph.build(StreamModel.class, InputStream.class), 1);
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public Object rethrowError(CodecSelectorError error) {
        // Never returns normally: the error itself is thrown unwrapped, and the throw keyword on
        // the call only satisfies the compiler's flow checks.
        throw CalendarHelper.<RuntimeException>sneakyThrow(error);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception passes through; with T as
        // RuntimeException, callers need not declare it.
        throw (T) thrown;
    }
}
