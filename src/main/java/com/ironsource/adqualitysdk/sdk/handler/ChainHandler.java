/*
 * Runs a list of processors in order as one processor. handle gives each processor the same new
 * ActionSink built from the caller's sink, in array order, and stops at the first result that
 * reports return, break or continue; otherwise it returns the last result. equals and hashCode go
 * by the handler array. toString joins each processor's text between decoded separators and passes
 * the builder to yp.j. decode keeps its cursor in the static BlockCipherState and holds that
 * object's lock for the whole pass.
 */
package com.ironsource.adqualitysdk.sdk.handler;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.inmobi.media.yp;

import java.util.List;

public final class ChainHandler extends BaseProcessor {
    // Control-flow state, updated on most calls.
    private static int flowState;
    private static int flowCounter = 1;
    // Round keys used by decode.
    private static char key3 = '\u607e';
    private static char key2 = '\u6877';
    private static char key0 = '\u546e';
    private static char key1 = '\ub187';
    private BaseProcessor[] handlers;

    /**
     * Copies the list's references into an array of the same size, so adding to or removing from
     * the list later does not change this chain; a null list fails on size().
     */
    public ChainHandler(List<BaseProcessor> handlers) {
        this.handlers = new BaseProcessor[handlers.size()];
        handlers.toArray(this.handlers);
    }

    // Deciphers the string two characters at a time and keeps the first length characters.
    private static String decode(String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The cursor is the shared static BlockCipherState.index, so it is read and written only
        // under the lock; without it, concurrent decodes would move each other's position.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // Each pair is unmixed over 16 rounds: a round first rebuilds block[1] from
                // block[0], then block[0] from the new block[1], and sum then drops by a fixed
                // step; every result is narrowed back to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int written = BlockCipherState.index;
                output[written] = block[0];
                output[written + 1] = block[1];
                BlockCipherState.index = written + 2;
            }
        }
    }

    /**
     * Equal when both are the same object, or when the other is a ChainHandler and both arrays
     * pass handlers.equals, or both arrays are null. Java arrays use identity equals, so two
     * chains match only if they hold the same array instance.
     */
    @Override
    public final boolean equals(Object o) {
        flowCounter = (flowState + 121) % 128;
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (ChainHandler.class == o.getClass()) {
                ChainHandler that = (ChainHandler) o;
                BaseProcessor[] handlers = this.handlers;
                if (handlers != null) {
                    int next = flowCounter + 87;
                    flowState = next % 128;
                    int parity = next % 2;
                    BaseProcessor[] otherHandlers = that.handlers;
                    if (parity != 0) {
                        handlers.equals(otherHandlers);
                        throw null;
                    }
                    return handlers.equals(otherHandlers);
                }
                if (that.handlers == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the array's own hashCode, and 0 when the array is null, in line with equals.
     */
    @Override
    public final int hashCode() {
        int counter = flowCounter;
        int next = counter + 49;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        BaseProcessor[] handlers = this.handlers;
        if (handlers != null) {
            counter += 11;
            flowState = counter % 128;
            if (counter % 2 != 0) {
                handlers.hashCode();
                throw null;
            }
            return handlers.hashCode();
        }
        counter += 107;
        flowState = counter % 128;
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        float complexToFloat = TypedValue.complexToFloat(0);
        builder.append(decode("\u0dbb\uf6ed", 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
        BaseProcessor[] handlers = this.handlers;
        int length = handlers.length;
        for (int i = 0; i < length; i++) {
            flowCounter = (flowState + 9) % 128;
            BaseProcessor bp = handlers[i];
            builder.append(decode("\u7f1e\uca0e\u7f1e\uca0e", MotionEvent.axisFromString("") + 5).intern());
            builder.append(bp.toString());
            builder.append(decode("\u59ba\u0561", Color.rgb(0, 0, 0) + 16777217).intern());
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        String s = yp.j(decode("\u84ae\u4e12", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), builder);
        int next = flowCounter + 27;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return s;
    }

    /**
     * An empty chain returns new ProcessResult(null). Return, break and continue results are
     * handed back unchanged, so the caller decides what they mean.
     */
    @Override
    public final ProcessResult handle(ActionSink sink, Context2 context) {
        ProcessResult res = new ProcessResult(null);
        ActionSink scope = new ActionSink(sink);
        BaseProcessor[] chain = this.handlers;
        int length = chain.length;
        flowState = (flowCounter + 83) % 128;
        for (int i = 0; i < length; i++) {
            flowCounter = (flowState + 75) % 128;
            res = chain[i].handle(scope, context);
            if (res.isReturn()) {
                return res;
            }
            flowState = (flowCounter + 113) % 128;
            if (res.isBreak()) {
                return res;
            }
            if (res.isContinue()) {
                return res;
            }
        }
        return res;
    }
}
