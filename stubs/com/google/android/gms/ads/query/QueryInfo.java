// Stand-in for Google Mobile Ads bid signals: the query is built from the unit id, the format, the
// request agent and the time of the request.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdStandIn;

import java.nio.charset.StandardCharsets;

public final class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** A blank unit id fails. */
    public static void generate(Context context, AdFormat format, AdRequest request, String adUnitId,
                                QueryInfoGenerationCallback callback) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            AdStandIn.post(() -> callback.onFailure("Invalid ad unit id"));
            return;
        }
        // The query here is only the Base64 of these fields, built locally; the SDK's query is an
        // opaque signal string it generates itself.
        String signals = adUnitId + "|" + format + "|" + request.getRequestAgent() + "|" + System.currentTimeMillis();
        String query = Base64.encodeToString(signals.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        AdStandIn.post(() -> callback.onSuccess(new QueryInfo(query)));
    }
}
