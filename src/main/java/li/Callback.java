/*
 * Receives one outcome for a Call: onFailure with an IOException, or onResponse with a Response2.
 */
package li;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException iOException);

    void onResponse(Call call, Response2 response);
}
