/*
 * Collects unrelated static helpers in the companion of an abstract hook class. The helpers cover
 * logging pass-throughs, a future adapter, SEI and closed-caption extraction into track outputs,
 * Cache-Control and media-type parsing, storage-key and preference setup, navigation options,
 * reflective GlideModule creation, attribute lookup and an impression timer. @JvmStatic and
 * @JvmField let Java call the helpers and read the shared fields without going through Companion.
 * consumeSeiMessages hands each qualifying payload to consumeCcData, which reads from wherever the
 * SEI loop left the buffer. handleSingleTaskLaunch and scheduleImpressionTimeout share
 * ScreenAd.currentUnit, and each cancels the stored timer before clearing or replacing it.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.work.m_2
import com.bumptech.glide.module.GlideModule
import appcontext.AppContextHolder
import com.velvovik.internal.content.screen.ScreenAd
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.DeviceInfo as s_2
import com.velvovik.mediation.MediationLogger
import com.velvovik.sdk.base.AdExecutor
import concurrent.ListenerNode
import concurrent.UnitConfig
import concurrent.WaiterNode
import contenttype.MediaType
import app.screen.ContentTypeException
import extractor.TrackOutput
import futures.FutureFactory
import http.CacheControl
import http.Headers
import httputil.HeaderParser
import kotlinx.coroutines.Deferred
import mediautil.LogUtil
import mediautil.ParsableByteArray
import multimap.MultiMap
import navigation.NavOptions
import navigation.NavOptionsBuilder
import parsing.ValueParser
import playback.MediaPeriodInfo
import resources.CloseableResource
import settings.SharedPreferencesSettings
import ads.dispatch.TaskRunnable
import text.StringBuilderHelper
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

/**
 * Subclasses must supply the three comparisons and three notifications; only isAllowed has a body,
 * and it accepts every MediaPeriodInfo.
 */
abstract class AdLog {

    open fun isAllowed(periodInfo: MediaPeriodInfo): Boolean = true

    /**
     * Each comparison receives the UnitConfig it applies to plus an expected and a received value,
     * all nullable; how they are matched is left to the subclass.
     */
    abstract fun isCompatible(
        self: UnitConfig,
        expected: ListenerNode?,
        received: ListenerNode?
    ): Boolean

    abstract fun isEquivalent(
        self: UnitConfig,
        expected: Any?,
        received: Any?
    ): Boolean

    abstract fun matchesValue(
        self: UnitConfig,
        expected: WaiterNode?,
        received: WaiterNode?
    ): Boolean

    abstract fun onTagChanged(oldTag: String)
    abstract fun onPairUpdated(lastPair: WaiterNode?, next: WaiterNode?)
    abstract fun onThreadBound(
        value: WaiterNode?,
        thread: Thread
    )

    companion object {

        // All three shared fields start null, and @JvmField exposes each to Java as a plain static
        // field with no accessor.
        @JvmField
        var userAgent: String? = null

        @JvmField
        var service: s_2? = null

        @JvmField
        var mediationManager: com.velvovik.mediation.PrivacyInfo? = null

        // Forwards to the top-level logging.AdLog; the package prefix is needed because the simple
        // name AdLog here resolves to this class.
        @JvmStatic
        fun isLoggable(
            handler: MediationLogger,
            level: Int
        ) = logging.AdLog.isLoggable(handler, level)

        // Forwards a message the same way; scheduleImpressionTimeout and handleSingleTaskLaunch
        // pass their ScreenAd as the logger.
        @JvmStatic
        fun logMessage(
            logger: MediationLogger,
            message: String,
            level: Int
        ) = logging.AdLog.log(logger, message, level)

        @JvmStatic
        fun asListenableFuture(source: Deferred<Any?>): m_2 {
            // Wraps the Deferred together with the constant 20 and returns the m_2 that
            // FutureFactory.getFuture builds from that wrapper.
            return FutureFactory.getFuture(com.velvovik.internal.integration.a_2(source, 20))
        }

        @JvmStatic
        fun closeQuietly(closeable: CloseableResource?) {
            // A null closeable is skipped and an IOException from close is swallowed; any other
            // exception still reaches the caller.
            try {
                closeable?.close()
            } catch (e: IOException) {
            }
        }

        // Because the function is inline, the body may return from the enclosing function. Each
        // key is cast to String and each value to List<String>, so a key of another type fails
        // with ClassCastException.
        @JvmStatic
        inline fun forEachHeaderEntry(
            values: MultiMap,
            body: (String, List<String>) -> Unit
        ) {
            for (entry in values.entries) {
                body(entry.key as String, entry.value as List<String>)
            }
        }

        // Walks each SEI payload in the buffer. Each header gives a type and a size, the payload
        // is inspected only if it could carry caption data, and the position is then forced to the
        // payload's end. The loop stops once one byte or fewer remain.
        @JvmStatic
        fun consumeSeiMessages(
            presentationTimeUs: Long,
            seiBuffer: ParsableByteArray,
            outputs: Array<TrackOutput>
        ) {
            while (seiBuffer.bytesLeft() > 1) {
                // Type and size use the same coding: bytes are summed while each one equals 255,
                // so FF 05 gives 260 and a lone 04 gives 4. Running out of bytes partway through a
                // value yields -1.
                var payloadType = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    } else {
                        val value = seiBuffer.readUnsignedByte()
                        payloadType += value
                        if (value != 255) break
                    }
                } while (true)
                // Despite its name, text holds the payload size in bytes.
                var text = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        text = -1
                        break
                    } else {
                        val value = seiBuffer.readUnsignedByte()
                        text += value
                        if (value != 255) break
                    }
                } while (true)
                // Computed before any payload bytes are read; for example, position 12 with size
                // 10 gives 22.
                var nextPayloadPosition = (seiBuffer.position + text)
                // A size of -1, or one larger than what remains, marks the unit malformed. Jumping
                // to the limit leaves zero bytes, which ends the outer loop. A type that ran out
                // of bytes also lands here, since the size read then finds no bytes and sets -1.
                if (text == -1 || text > seiBuffer.bytesLeft()) {
                    LogUtil.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPayloadPosition = seiBuffer.limit
                } else if (payloadType == 4 && text >= 8) {
                    // Reads a byte, a 16-bit value, a 4-byte identifier only for provider 49, then
                    // a type byte. Provider 47 has one extra byte skipped after that, so both
                    // layouts leave the position at the byte consumeCcData reads first.
                    val countryCode: Int = seiBuffer.readUnsignedByte()
                    val providerCode: Int = seiBuffer.readUnsignedShort()
                    val userIdentifier = if (providerCode == 49) {
                        seiBuffer.readInt()
                    } else {
                        0
                    }
                    val userDataTypeCode: Int = seiBuffer.readUnsignedByte()
                    if (providerCode == 47) {
                        seiBuffer.skipBytes(1)
                    }
                    // Qualifies only for country 181, provider 49 or 47 and type 3. Provider 49
                    // must also carry identifier 1195456820, while provider 47 has no identifier
                    // to check.
                    var isCcPayload: Boolean =
                        (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3)
                    if (providerCode == 49) {
                        val matchesIdentifier = (userIdentifier == 1195456820)
                        isCcPayload = isCcPayload and matchesIdentifier
                    }
                    if (isCcPayload) {
                        consumeCcData(presentationTimeUs, seiBuffer, outputs)
                    }
                }
                // Resetting here keeps the walk aligned no matter how many bytes the field reads
                // or consumeCcData consumed.
                seiBuffer.setPosition(nextPayloadPosition)
            }
        }

        // Expects the position at a flags byte. Bit 0x40 must be set or nothing is written, and
        // the low five bits give the entry count, 0 to 31, at 3 bytes per entry. For flags 0x43
        // the count is 3, so 9 bytes go to each output. The byte after the flags is skipped.
        @JvmStatic
        fun consumeCcData(
            presentationTimeUs: Long,
            userData: ParsableByteArray,
            outputs: Array<TrackOutput>
        ) {
            val correctFlags = userData.readUnsignedByte()
            if (correctFlags and 0x40 == 0) {
                return
            }
            userData.skipBytes(1)
            val ccCount = correctFlags and 0x1F
            val userDataPosition = userData.position
            for (output in outputs) {
                // Rewinding before each output makes every track receive the same bytes from the
                // same start; with no outputs, only the two leading bytes are consumed.
                userData.setPosition(userDataPosition)
                output.appendData(ccCount * 3, userData)
                // Sample metadata, with flag value 1, size ccCount * 3 and offset 0, is written
                // only when the time is not -9223372036854775807; the data is appended either way.
                if (presentationTimeUs != -9223372036854775807L) {
                    output.sampleMetadata(
                        presentationTimeUs,
                        1,
                        ccCount * 3,
                        0,
                        null
                    )
                }
            }
        }

        // Drops one trailing slash, then turns every '/' and '.' into '-'. So "a.b/c/" becomes
        // "sb-a-b-c", while "x//" becomes "sb-x-" because only one slash is removed.
        @JvmStatic
        fun buildStorageKey(supabaseUrl: String): String {
            return "sb-${supabaseUrl.removeSuffix("/").replace('/', '-').replace('.', '-')}"
        }

        @JvmStatic
        fun createDefaultSettings(): SharedPreferencesSettings {
            // Any failure, including a null AppContextHolder.context hitting the !!, is replaced
            // by an IllegalStateException that does not carry the original cause. The preferences
            // file is the package name plus "_preferences", opened in private mode.
            try {
                val context = AppContextHolder.context!!
                val preferences = context.getSharedPreferences(
                    context.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )
                return SharedPreferencesSettings(preferences)
            } catch (e: Exception) {
                throw IllegalStateException(
                    "Failed to create default settings for SettingsSessionManager. You might have to provide a custom settings instance or a custom session manager. Learn more at https://github.com/supabase-community/supabase-kt/wiki/Session-Saving"
                )
            }
        }

        @JvmStatic
        inline fun buildOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
            // The lambda runs first, so the builder values it sets are the ones copied into the
            // draft below; the draft is the builder's own object and is changed in place.
            val builder = NavOptionsBuilder().apply(optionsBuilder)
            val draft = builder.draft
            draft.singleTop = builder.launchSingleTop
            draft.restoreState = builder.restoreState
            draft.popUpToId = builder.popUpToId
            // The animation fields pass through from the draft unchanged.
            draft.popUpToInclusive = builder.inclusive
            draft.popUpToSaveState = builder.saveState
            // The arguments are positional and must stay in the order NavOptions declares them.
            return NavOptions(
                draft.singleTop, draft.restoreState, draft.popUpToId,
                draft.popUpToInclusive, draft.popUpToSaveState, draft.enterAnim,
                draft.exitAnim, draft.popEnterAnim, draft.popExitAnim
            )
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            var canUseHeaderParam = true
            var headerParameter: String? = null

            val headerSize = headers.size
            var i = 0
            while (i < headerSize) {
                val name = headers.name(i)
                val value = headers.value(i)

                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerParameter == null) {
                        headerParameter = value
                    } else {
                        canUseHeaderParam = false
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderParam = false
                } else {
                    // Headers other than these two are skipped without parsing.
                    i++
                    continue
                }

                var pos = 0
                // Trace for "max-age=60, private": the first token is max-age with parameter 60,
                // and pos stops on the comma. The next pass reads an empty directive, consumes the
                // comma and matches nothing. The last pass reads " private", which is trimmed to
                // private.
                while (pos < value.length) {
                    val tokenStart: Int = pos
                    while (pos < value.length && value[pos] !in "=,;") pos++
                    val directive: String = value.substring(tokenStart, pos).trim()
                    // Null when the directive has no '=', as with no-cache; otherwise it holds the
                    // text after '=', either with the quotes removed or with surrounding
                    // whitespace trimmed.
                    val parameter: String?

                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        pos++ // Consume ',' or ';' (if necessary).
                        parameter = null
                    } else {
                        pos++ // Consume '='.
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) pos++

                        // Quoted string.
                        if (pos < value.length && value[pos] == '"') {
                            pos++ // Consume '"' open quote.
                            val parameterStart = pos
                            pos = value.indexOf('"', parameterStart)
                            parameter = value.substring(parameterStart, pos)
                            pos++ // Consume '"' close quote (if necessary).

                            // Unquoted string.
                        } else {
                            val parameterStart = pos
                            while (pos < value.length && value[pos] !in ",;") pos++
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }

                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = HeaderParser.parseSeconds(parameter, -1)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = HeaderParser.parseSeconds(parameter, -1)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // max-stale passes Int.MAX_VALUE to parseSeconds as its fallback, where
                        // the other numeric directives pass -1.
                        maxStaleSeconds = HeaderParser.parseSeconds(parameter, Int.MAX_VALUE)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = HeaderParser.parseSeconds(parameter, -1)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }

                i++
            }

            if (!canUseHeaderParam) {
                headerParameter = null
            }

            return CacheControl(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds,
                isPrivate, isPublic, mustRevalidate, maxStaleSeconds,
                minFreshSeconds, onlyIfCached, noTransform, immutable,
                headerParameter
            )
        }

        // Blank input and a bare "*" both give WILDCARD. "text/html" yields type text and subtype
        // html. Inputs such as "text/", "/html" and "a/b/c", or a type or subtype with an inner
        // space, all throw ContentTypeException with code 4.
        @JvmStatic
        fun parseMediaType(value: String): MediaType {
            if (value.isBlank()) return MediaType.WILDCARD
            // Only the last element ValueParser returns is used, and its params pass into the
            // result unchanged.
            val parsed = ValueParser.parse(value).last()
            val typeEnd = parsed.range.indexOf('/')
            if (typeEnd == -1) {
                if (parsed.range.trim() == "*") return MediaType.WILDCARD
                throw ContentTypeException(value, 4)
            }
            val type = parsed.range.substring(0, typeEnd).trim()
            if (type.isEmpty()) {
                throw ContentTypeException(value, 4)
            }
            val subtype = parsed.range.substring(typeEnd + 1).trim()
            if (' ' in type || ' ' in subtype) {
                throw ContentTypeException(value, 4)
            } else if (subtype.isEmpty() || '/' in subtype) {
                throw ContentTypeException(value, 4)
            }
            return MediaType(type, subtype, parsed.params)
        }

        // Throws IllegalArgumentException, keeping the cause, when the class cannot be found; the
        // class must have a no-argument constructor.
        @JvmStatic
        fun instantiateGlideModule(className: String): GlideModule {
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // Starts null because, as far as the compiler knows, throwInstantiationError can
            // return normally. The !is check below therefore also covers the case where no
            // instance was assigned.
            var module: Any? = null
            try {
                module = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationError(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(moduleClass, e)
            }
            // An instance of any other type ends in a RuntimeException that names the object.
            if (module !is GlideModule) throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            return module
        }

        // Always throws, using the class description as the message and the reflective exception
        // as the cause.
        @JvmStatic
        fun throwInstantiationError(moduleClass: Class<*>, e: ReflectiveOperationException) {
            throw RuntimeException(
                StringBuilderHelper.describeClass(moduleClass, "Unable to instantiate GlideModule implementation for "),
                e,
            )
        }

        // Resolves the attribute against the platform Animation_Activity style and returns its
        // resource id, or -1 when the attribute holds no resource.
        @JvmStatic
        fun getResourceIdFromAttr(attr: Int, context: Context): Int {
            val attrs = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, intArrayOf(attr)
            )
            val resId = attrs.getResourceId(0, -1)
            // The TypedArray is recycled only after the id is read, since it may not be used once
            // recycled.
            attrs.recycle()
            return resId
        }

        /** Capitalizes the first character of the given string. */
        @JvmStatic
        fun capitalize(s: String?): String {
            // Null and empty input both give an empty string. Text that already starts in upper
            // case is returned as is; otherwise "ad" becomes "Ad".
            if (s.isNullOrEmpty()) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first).toString() + s.substring(1)
            }
        }

        /**
         * Schedules a timeout for the impression ad, cancelling the pending one.
         'timeoutMs' - the timeout in milliseconds, disabled when not positive
         'startRequestId' - the ID of the request that started the time interval
         */
        @JvmStatic
        fun scheduleImpressionTimeout(
            timeoutMs: Int,
            startRequestId: Int,
            instance: ScreenAd
        ) {
            // The debug log comes before the disabled check, so a non-positive timeout is still
            // reported.
            if (AdServices.isDebug()) {
                logMessage(
                    instance,
                    "(D) Impression ad timeout #$startRequestId " +
                            if (timeoutMs <= 0) "disabled by remote config"
                            else StringBuilderHelper.describeMillis(timeoutMs, "began ", " ms"),
                    Log.VERBOSE
                )
            }
            if (timeoutMs <= 0) return

            // The task receives only a weak reference to the ad, so a pending timer does not by
            // itself keep the ad reachable.
            val ref = WeakReference(instance)
            // At most one timer lives in the shared field. The previous one is cancelled before it is
            // replaced.
            ScreenAd.currentUnit?.cancel()
            // The request id goes into TaskRunnable along with the constant 6. The handle returned
            // by AdExecutor.schedule is the one later calls cancel.
            ScreenAd.currentUnit =
                AdExecutor.schedule(timeoutMs, TaskRunnable(startRequestId, 6, ref))
        }

        /**
         * Adds Activity usage restriction during the impression session
         * to detect illegal restarting using the `singleTask` launch mode.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun handleSingleTaskLaunch(activity: Activity) {
            // Every call first drops the pending timer, even when one of the early returns below
            // follows.
            ScreenAd.currentUnit?.cancel()
            ScreenAd.currentUnit = null
            // Nothing more happens without a current ScreenAd or without its tracker.
            val instance = ScreenAd.currentScreenAd ?: return
            val core = instance.tracker ?: return

            val holder = core.mainAdapterData.adConfig
            val clazz = activity::class.java
            // Compares exact runtime classes, so a subclass of activityClass counts as a different
            // activity.
            val theSameActivity = clazz == instance.activityClass

            val otherClass = instance.fallbackActivityClass
            // The first call from a different class records that class as the fallback and
            // returns. A call from the same class with nothing recorded returns without recording.
            // For activityClass A, a call from A returns, then B is recorded, and only a later
            // call from A reaches the checks below.
            if (otherClass == null) {
                if (!theSameActivity) {
                    instance.fallbackActivityClass = clazz
                }
                return
            }
            // The recorded fallback class never triggers a check.
            if (clazz == otherClass) {
                return
            }
            val client = (instance.adRequest as ScreenAdRequest).mediation
            if (client != null) {
                val exclude = client.label
                // A mediation label containing "Core", matched case-sensitively, exempts the ad
                // from the checks.
                if (exclude.contains("Core"))
                    return
            }

            // An activity is suspected only when the SDK has started and it has the launcher category with
            // a manifest launchMode of singleTask.
            var suspected = false
            if (AdServices.isStarted()) {
                val intent = activity.intent
                if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    // API 33 and later use the ComponentInfoFlags overload, and older versions use
                    // the deprecated int one. A NameNotFoundException from getActivityInfo
                    // propagates, and the @Throws declaration exposes it to Java callers.
                    val activityInfo = if (Build.VERSION.SDK_INT >= 33) {
                        activity.packageManager.getActivityInfo(
                            activity.componentName, PackageManager.ComponentInfoFlags.of(0)
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        activity.packageManager.getActivityInfo(activity.componentName, 0)
                    }
                    suspected = activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                }
            }

            when {
                suspected -> {
                    logMessage(
                        instance,
                        "Launch single task ${clazz.name}",
                        Log.WARN
                    )
                    // With no_reward_abuse_restart on, flag 4 is set on the tracker in addition to
                    // the warning. The suspected case goes on to scheduling either way.
                    if (holder.getBooleanParameter("no_reward_abuse_restart")) {
                        logMessage(
                            instance,
                            "Block user reward for Restart Single task activity abuse",
                            Log.WARN
                        )
                        core.testAndSetFlag(4)
                    }
                }

                // The same-class case reaches scheduling only when screenad_break_osaa is on. Its
                // branch is empty because its only effect is the scheduling after the when. Every
                // other case returns.
                theSameActivity && holder.getBooleanParameter("screenad_break_osaa") -> {
                }

                else -> return
            }
            // Scheduling happens only when bit 0x10 of core.flags is clear. Request id 1 marks a
            // suspected relaunch and 2 marks the same-class case.
            if (core.flags and 0x10 != 16) {
                // 1500 is the fallback, passed ahead of the key. A non-positive value makes
                // scheduleImpressionTimeout skip the timer after its debug log.
                val timeout = holder.getIntParameter(1500, "screenad_break_dfc")
                scheduleImpressionTimeout(timeout, if (suspected) 1 else 2, instance)
            }
        }
    }
}
