// Stand-in for the exchange renderer's tracking manager (net/fendabex/Http1Codec's error pixel): sends each
// tracking URL as the readable renderer does, through the SDK's HttpRequestTask.
package tracking

import com.velvovik.internal.http.HttpRequestTask
import com.velvovik.sdk.base.AdExecutor

object EventTracker {
    @JvmStatic
    fun current(): EventTracker = this

    @JvmStatic
    fun sendUrls(urls: List<String>) {
        for (url in urls) AdExecutor.execute(HttpRequestTask(url, null))
    }
}
