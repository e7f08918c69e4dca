/*
 * Function1 callback that carries one timestamp. Kind 0 stores it under LruSetCache.TIME_KEY in
 * the PrefStore it is given and returns null. Any other kind returns q_2.a applied to it and the
 * argument.
 */
package app.calendar;

import com.inmobi.media.I2;
import com.inmobi.media.q_2;

import d1.PrefStore;

import kotlin.jvm.functions.Function1;

public final class TimedCallback implements Function1 {
    public final int kind;
    public final long timeMillis;

    public TimedCallback(long timeMillis, int kind) {
        this.kind = kind;
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PrefStore) obj).putLong(LruSetCache.TIME_KEY, this.timeMillis);
                return null;
            default:
                return q_2.a(this.timeMillis, (I2) obj);
        }
    }
}
