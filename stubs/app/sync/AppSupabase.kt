// Stand-in for a renamed client holder whose client opens deep links, named by the library half of
// GroupJoinCoroutine (the app's own holder is app.group.ui.AppSupabase).
package app.sync

import android.net.Uri

class AppSupabase(val client: LinkClient) {
    fun interface LinkClient {
        suspend fun openLink(uri: Uri)
    }
}
