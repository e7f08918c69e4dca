package app.group.ui

import com.pro.best.active.group.app.ChatHomeFragment
import kotlinx.coroutines.delay

class HideLoadingDialogLambda(
    private val fragment: ChatHomeFragment, private val flag: Int
// 0 waits three seconds before hiding, any other value one second
) {
    /**
     * The dialog is hidden only after the delay, so cancelling the coroutine during the wait
     * leaves it showing.
     */
    suspend operator fun invoke() {
        if (flag == 0) {
            delay(3000)
        } else {
            delay(1000)
        }
        fragment.loadingDialog.dismiss()
    }
}
