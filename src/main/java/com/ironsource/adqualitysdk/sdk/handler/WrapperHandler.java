/*
 * Adapts one BaseRule to the BaseProcessor interface. handle forwards the sink and context to the
 * wrapped rule, or returns ProcessResult(null) when no rule is held. equals and hashCode go by the
 * wrapped rule. toString sends the rule's text through yp.j with a decoded string, or returns a
 * decoded string alone when there is no rule. decode keeps its cursor, mask and last character in
 * the static ByteCipherState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.inmobi.media.yp;

public class WrapperHandler extends BaseProcessor {
    // Control-flow state, updated on most calls.
    private static int flowCounter = 1;
    private static int flowState;
    private static short[] shortTable;
    private static int charBase = -1174249600;
    private static int offsetBase = -1674525746;
    private static int lengthBase = 69;
    private static byte[] byteTable = {0};
    private BaseRule wrapped;

    /**
     * A null rule is accepted, and every method below handles it.
     */
    public WrapperHandler(BaseRule wrapped) {
        this.wrapped = wrapped;
    }

    // Builds the string from a first character and a chain of masked deltas read backwards from a table.
    private static String decode(int offset, short delta, int first, byte mask, int lengthAdjust) {
        String result;
        synchronized (ByteCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            // The length is lengthAdjust + lengthBase. A result of -1 means the length is read
            // from the table entry at offsetBase + offset, and fromTable then moves the read
            // position one step past that entry.
            int base = lengthBase;
            int length = lengthAdjust + base;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = WrapperHandler.byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[offsetBase + offset] + base);
                } else {
                    length = (short) (shortTable[offsetBase + offset] + base);
                }
            }
            // A length of zero or less gives an empty string. A length of 1 gives only the first
            // character and reads no table entries.
            if (length > 0) {
                // Reading starts at the last table index of the run and moves backwards by one per
                // character.
                ByteCipherState.position = offset + length - 2 + offsetBase + fromTable;
                ByteCipherState.mask = mask;
                builder.append(ByteCipherState.current = (char) (first + charBase));
                ByteCipherState.previous = ByteCipherState.current;
                ByteCipherState.count = 1;
                while (ByteCipherState.count < length) {
                    byte[] bytes = WrapperHandler.byteTable;
                    if (bytes != null) {
                        byte value = bytes[ByteCipherState.position--];
                        // Each character is the previous one plus (table value + delta, narrowed
                        // to byte or short) XOR mask, so the text builds up from the first
                        // character.
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((byte) (value + delta) ^ ByteCipherState.mask));
                    } else {
                        short value = shortTable[ByteCipherState.position--];
                        ByteCipherState.current = (char) (ByteCipherState.previous + ((short) (value + delta) ^ ByteCipherState.mask));
                    }
                    builder.append(ByteCipherState.current);
                    ByteCipherState.previous = ByteCipherState.current;
                    ByteCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * getClass() must match exactly, so a subclass instance never equals a plain WrapperHandler. A
     * null wrapped rule equals only another null.
     */
    @Override
    public boolean equals(Object o) {
        int next = flowState + 95;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            WrapperHandler that = (WrapperHandler) o;
            BaseRule own = wrapped;
            BaseRule other = that.wrapped;
            if (own != null) {
                return own.equals(other);
            }
            return other == null;
        }
        flowCounter = (flowState + 53) % 128;
        return false;
    }

    /**
     * Uses the wrapped rule's hash, and 0 when it is null, in line with equals.
     */
    @Override
    public int hashCode() {
        int next = flowState + 55;
        int counter = next % 128;
        flowCounter = counter;
        if (next % 2 == 0) {
            throw null;
        }
        BaseRule own = wrapped;
        if (own != null) {
            counter += 95;
            flowState = counter % 128;
            int hashCode = own.hashCode();
            int after = flowState + 101;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                int trap = 72 / 0;
            }
            return hashCode;
        }
        return 0;
    }

    /**
     * On the wrapped path, TextUtils.indexOf("", '0') is -1, so lengthAdjust is -68; with
     * lengthBase 69 the length is 1, so only the first character is produced.
     */
    @Override
    public String toString() {
        int next = flowCounter + 49;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (wrapped != null) {
            StringBuilder builder = new StringBuilder().append(wrapped);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String s = yp.j(decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1674525745,
                    (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                    1174249659 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (byte) (TextUtils.indexOf("", "") + 110), TextUtils.indexOf("", '0') - 67), builder);
            int after = flowState + 67;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                int trap = 31 / 0;
            }
            return s;
        }
        // With no wrapped rule, the decoded text is built from platform calls on constant inputs
        // and interned before it is returned.
        int offset = 1674525746 - Drawable.resolveOpacity(0, 0);
        short delta = (short) (-1 - TextUtils.indexOf("", '0'));
        int first = 1174249659 - Color.red(0);
        byte mask = (byte) (View.resolveSizeAndState(0, 0, 0) + 110);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String text = decode(offset, delta, first, mask, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 68)
                .intern();
        int after = flowState + 91;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 83 / 0;
        }
        return text;
    }

    /**
     * With no wrapped rule the result is a new ProcessResult(null); otherwise the rule's own
     * result is passed straight back to the caller.
     */
    @Override
    public ProcessResult handle(ActionSink sink, Context2 context) {
        int counter = (flowState + 73) % 128;
        flowCounter = counter;
        BaseRule rule = wrapped;
        if (rule != null) {
            counter += 69;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                rule.handle(sink, context);
                throw null;
            }
            return rule.handle(sink, context);
        }
        return new ProcessResult(null);
    }

    /**
     * Gives the wrapped rule itself, which may be null.
     */
    public final BaseRule getWrapped() {
        int next = flowCounter + 39;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return wrapped;
    }
}
