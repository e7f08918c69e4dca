/*
 * Top-level suspend helpers that connect the screens, the network engine, the preference data
 * store and a message actor. The network helpers refuse to run on a closed engine; otherwise they
 * pass the request straight to the executor. The preference helpers guard edits with the storage's
 * editing flag and read from the first emission of the data flow. The screen flows wait a fixed
 * time, then either show an ad whose callback continues the flow, or restore the UI and continue
 * at once. The actor helper drains its queue while a shared counter stays above zero.
 */
package app.groupjoin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.s_2
import app.client.FetchClient
import app.content.ChannelWriterContent
import app.content.OutgoingContent
import app.engine.RequestExecutor
import app.fetch.FetchRequest
import app.group.ui.AdManagerHolder as AdManager
import app.group.ui.PremiumGroupData
import app.group.ui.PremiumGroupViewHolder
import app.prefs.EditAction
import app.prefs.PrefKey
import app.prefs.PrefsSnapshot
import app.request.RequestData
import app.storage.PreferenceStorage
import app.store.ChannelActor
import app.store.FileStore
import app.store.InitializerApi
import app.store.StoreInitializers
import app.store.StoreMessage
import app.store.StoreScope
import app.sync.AppSupabase
import io.github.jan.supabase.postgrest.result.PostgrestResult as ResponseWrapper
import com.google.android.material.button.MaterialButton
import com.pro.best.active.group.app.AddWhatsappGroups
import com.pro.best.active.group.app.JoinActivity
import com.pro.best.active.group.app.MoreFragment
import io.ktor.utils.io.s0_2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull
import td.ToastHelper

/**
 * The engine must be both a ClientEngineBase and a RequestExecutor, or a cast throws
 * ClassCastException; the result of execute is returned unchanged.
 */
private suspend fun executeRequest(engine: ClientEngine, request: RequestData): Any? {
    // A missing or inactive job means the engine has been closed
    val job = (engine as ClientEngineBase).coroutineContext[Job]
    if (job == null || !job.isActive) {
        throw ClientClosedException("Client already closed", 0)
    }
    return (engine as RequestExecutor).execute(request)
}

/**
 * The content must be a ChannelWriterContent; its writer receives scope.b.
 */
private suspend fun writeContent(scope: s0_2, content: OutgoingContent) {
    (content as ChannelWriterContent).writer(scope.b)
}

private suspend fun openLinkRecord(adapter: AppSupabase, uri: Uri) {
    adapter.client.openLink(uri)
}

private suspend fun fetchWith(client: FetchClient, request: FetchRequest): Any? {
    return client.service.fetch(request)
}

/**
 * The transform is wrapped in s_2 and an EditAction and passed to the data store's update; the
 * result is cast to PrefsSnapshot.
 */
private suspend fun editPreferences(storage: PreferenceStorage, transform: (Any?) -> Any?): Any? {
    val editing = storage.editing
    // Nested edits on the same thread would deadlock
    if (editing.get() == true) {
        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
    }
    // The flag is set before the update starts, so a transform that calls this function again hits
    // the check above and does not block.
    editing.set(true)
    try {
        return storage.dataStore.update(EditAction(s_2(transform, null, 2), null, 1)) as PrefsSnapshot
    } finally {
        // The flag is reset even if the update throws; a flag left set would make every later edit
        // fail.
        editing.set(false)
    }
}

/**
 * Reads only the first value the data flow emits, or null if the flow ends empty. A missing
 * snapshot and a missing key both return -1L.
 */
private suspend fun readPreference(storage: PreferenceStorage, key: PrefKey): Any {
    val prefs = storage.dataStore.data.firstOrNull() as PrefsSnapshot?
    if (prefs != null) {
        var value = prefs.values[key]
        // Byte arrays are handed out as copies
        if (value is ByteArray) {
            value = value.copyOf(value.size)
        }
        if (value != null) {
            return value
        }
    }
    return -1L
}

/**
 * The name and link are force-unwrapped, so a null value throws NullPointerException. In the ad
 * branch the progress bar and button are not changed here; the load runs inside the ad callback.
 */
suspend fun startGroupLoad(group: AddWhatsappGroups, link: String) {
    delay(2000)

    if (AdManager.isAdReady()) {
        AdManager.showAdOrRun(group) {
            group.startGroupLoad(link, group.groupName!!, group.groupLink!!)
        }
    } else {
        (group.binding.progressBar as ProgressBar).visibility = View.GONE
        (group.binding.submitButton as MaterialButton).isClickable = true

        group.startGroupLoad(link, group.groupName!!, group.groupLink!!)
    }
}

/**
 * A non-null response counts as a successful report and updates the count label; a null response
 * only shows the failure toast.
 */
fun reportResult(activity: JoinActivity, response: ResponseWrapper?, count: Int) {
    if (response != null) {
        activity.binding.reportCount.text = "Reports : $count"
        ToastHelper.makeText(
            activity,
            "Thanks, We will review and take action.",
            0,
            1,
            true
        ).show()
    } else {
        ToastHelper.makeText(
            activity,
            "Failed to report group.Try again.",
            0,
            3,
            true
        ).show()
    }
}

/**
 * After the 2-second wait, onDone runs exactly once on either branch, through the ad callback or
 * directly.
 */
private suspend fun setLoadingDone(more: MoreFragment, onDone: () -> Unit) {
    delay(2000)

    if (AdManager.isAdReady()) {
        AdManager.showAdOrRun(more.requireActivity()) {
            onDone()
        }
    } else {
        // Fallback: enable UI
        more.binding.progressBar.visibility = View.GONE
        more.binding.addGroupBtn.isClickable = true
        more.binding.contactUsBtn.isClickable = true
        more.binding.nativeAdContainer.isClickable = true
        more.binding.nativeAdContainer2.isClickable = true
        more.binding.privacyPolicyBtn.isClickable = true
        more.binding.promoteBtn.isClickable = true

        onDone()
    }
}

/**
 * The loading dialog is dismissed before the link is checked, so it closes on both the valid and
 * the invalid path.
 */
suspend fun openGroupLink(holder: PremiumGroupViewHolder, data: PremiumGroupData) {
    delay(1000)

    val link = data.groupLink
    val adapter = holder.adapter
    val context = adapter.context
    adapter.loadingDialog.dismiss()

    // A null or empty link skips the intent entirely and shows the invalid-link toast.
    if (!link.isNullOrEmpty()) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(link)
        }

        // Try to target WhatsApp directly if installed
        try {
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            intent.setPackage("com.whatsapp")
        } catch (_: PackageManager.NameNotFoundException) {
            // Reached only when com.whatsapp is not installed; com.whatsapp.w4b is tried next.
            try {
                context.packageManager.getPackageInfo(
                    "com.whatsapp.w4b",
                    PackageManager.GET_ACTIVITIES
                )
                intent.setPackage("com.whatsapp.w4b")
            } catch (_: PackageManager.NameNotFoundException) {
                // Neither app is installed; let the system pick a handler
            }
        }

        // This catch also covers a targeted package that cannot handle the link, so the user sees
        // a toast instead of a crash.
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            ToastHelper.makeText(
                context,
                "No app found to handle the Join action.",
                0,
                2,
                true
            ).show()
        }
    } else {
        ToastHelper.makeText(
            context,
            "Group link is invalid or missing.",
            0,
            3,
            true
        ).show()
    }
}

private suspend fun runInitializers(api: InitializerApi, list: List<Any?>) {
    StoreInitializers.runAll(list, api)
}

/**
 * Calls source with the message's value and returns whatever it produces.
 */
private suspend fun forwardValues(source: suspend (Any?) -> Any?, message: StoreMessage): Any? {
    return source(message.value)
}

private suspend fun initializeStore(scope: StoreScope, store: FileStore) {
    FileStore.initialize(store, scope)
}

/**
 * The counter must be above zero on entry, or check throws IllegalStateException. With a count of
 * 2 and no increments meanwhile, two messages are received and consumed, and the second decrement
 * reaches 0 and ends the loop.
 */
private suspend fun collectWithCounter(actor: ChannelActor) {
    check((actor.remainingMessages.value as AtomicInteger).get() > 0)
    // Consume queued messages until the pending count drops to zero
    do {
        // Cancellation is checked before each receive, which suspends until a message is queued.
        actor.scope.ensureActive()
        actor.consumeMessage(actor.messageQueue.receive())
    } while ((actor.remainingMessages.value as AtomicInteger).decrementAndGet() != 0)
}
