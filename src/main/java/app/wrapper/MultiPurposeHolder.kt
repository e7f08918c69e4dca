/*
 * Bundles many unrelated callback and factory roles into one class. Each instance is built with an
 * integer role code in type and an object in target. Most interface methods cast target, without
 * checking, to the class they need, so a method only works on an instance constructed with a
 * matching target. A few methods also branch on type, such as build and onAdLoaded. moveToHead
 * replaces target as the head of a linked list, while the context-map methods keep their map
 * inside the thread-local held in target, so each thread sees its own map. The companion object
 * creates a set of work-scheduling tables and checks a database's tables against the expected
 * columns, foreign keys and indices, stopping at the first mismatch.
 */
package app.wrapper

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.accessibility.ViewAction
import app.adcache.AdCache
import app.adcache.PendingAdLoad
import app.adload.AdLoadListener
import app.adload.AdMetadata
import app.adloading.LoadedAd
import app.adstorage.StoredAd
import app.audio.AudioErrorTask
import app.audio.AudioEventDispatcher
import app.audio.AudioRenderer
import app.audio.ExpandState
import app.audiosink.SinkListener
import app.cache.KeyCache
import app.cachedloaders.CachedDataLoader
import app.contextmap.ContextMapAdapter
import app.contextual.ContextHelper
import app.core.BackPressHandler
import app.core.ObjectTuple
import app.core.ValueFactory
import app.imaging.DecoderSupport
import app.insets.SheetInsetsCallback
import app.loaders.AssetFetcherFactory
import app.loaders.AssetPathLoader
import app.loaders.DataLoader
import app.loaders.LoaderFactory
import app.loaders.LoaderRegistry
import app.media.MimeTypeUtil
import app.media.TrackFormat
import app.mraid.MraidController
import app.pager.PagerView
import app.pageraccess.PagerAccessibility
import app.player.ListNode
import app.player.RendererSupport
import app.pool.SizedPool
import app.schema.ColumnSchema
import app.schema.ForeignKeySchema
import app.schema.IndexSchema
import app.schema.TableSchema
import app.segmentindex.SegmentIndex
import app.segments.SegmentUri
import app.sqlite.Database
import app.store.SizedStore
import app.tasks2.SampleQueueHolder
import app.tasks2.TaskBundle
import app.tasks2.TaskHandler
import app.taskparts.TaskPart
import app.text.TextViewHelper
import app.threading.MapThreadLocal
import app.util.DeviceInfo
import app.util.Logger
import app.view.InsetsListener
import app.view.InsetsSnapshot
import com.bumptech.glide.h_2
import com.velvovik.adapters.exchange.rendering.models.g_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationRequest
import com.unity3d.ads.IUnityAdsTokenListener
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Nothing ties an instance to the interfaces its target can serve: calling a method meant for
 * another role fails on the cast with ClassCastException, except for the methods that ignore
 * target.
 */
class MultiPurposeHolder : DecoderSupport, ViewAction, InsetsListener, AssetFetcherFactory, SinkListener, ValueFactory, BackPressHandler,
	AdLoadListener, com.velvovik.adapters.exchange.rendering.utils.url.a_2, IUnityAdsTokenListener, SegmentIndex, LoaderFactory, ContextMapAdapter {

	// Selects which role this instance plays; set by every constructor.
	@JvmField
	val type: Int
	/**
	 * The object the methods act on; its class depends on the constructor used. moveToHead
	 * reassigns it, and for that role null stands for an empty list.
	 */
	@JvmField
	var target: Any? = null

	/**
	 * Generic constructor: the caller picks both the role code and the matching target, and
	 * nothing checks that they agree.
	 */
	constructor(
		o1: Any?,
		type: Int
	) {
		this.type = type
		target = o1
	}

	/**
	 * Leaves target null, so only methods that ignore target or accept null can be used on such an
	 * instance, for example moveToHead starting a new list.
	 */
	constructor(
		type: Int,
		z: Boolean
	) {
		this.type = type
	}

	/**
	 * Wraps the view in a TextViewHelper under role 25.
	 */
	constructor(view: TextView) {
		this.type = 25
		target = TextViewHelper(view)
	}

	/**
	 * Role 7 holds a ContextHelper built from the context, which may be null.
	 */
	constructor(context: Context?) {
		type = 7
		target = ContextHelper(context, 0)
	}

	/**
	 * Role 12 keeps the request itself; onUnityAdsTokenReady later casts it to AdLoadRequest as
	 * well.
	 */
	constructor(request: MediationRequest) {
		type = 12
		target = request
	}

	/**
	 * Stores a read-only snapshot under role 8: later changes to h.a do not show through target,
	 * and writes through target throw UnsupportedOperationException.
	 */
	constructor(h: h_2) {
		type = 8
		target = Collections.unmodifiableMap(HashMap(h.a))
	}

	/**
	 * Uses the count as the role code and picks the target from it. 19 gets a per-thread map
	 * holder for the context-map methods, and 20 gets a KeyCache that build wraps in a
	 * CachedDataLoader. 21 and 23 get sized containers built with 10, and any other value gets an
	 * empty HashSet.
	 */
	constructor(count: Int) {
		type = count
		target = when (count) {
			19 -> {
				ThreadLocal<Any>()
				MapThreadLocal()
			}
			20 -> KeyCache(21)
			21 -> SizedPool(10)
			23 -> SizedStore(10)
			else -> HashSet<Any>()
		}
	}

	/**
	 * Logs the URL that could not be handled, then sets the target's b field to false; target must
	 * be the browser class cast here.
	 */
	override fun b(s: String?) {
		com.velvovik.adapters.exchange.rendering.views.browser.c_2.c
		com.velvovik.adapters.exchange.a_2.b(2, "zz", "Failed to handleUrl: $s")
		(target as com.velvovik.adapters.exchange.rendering.views.browser.c_2).b = false
	}

	/**
	 * The segment-index methods from here on ignore their arguments and target and return fixed
	 * values. Both the first and the first available segment number are 0, and 1 segment is
	 * available and counted. Every start time is 0, and every duration is the given fallback. This
	 * method alone returns the same constant for every input.
	 */
	override fun nextAvailableTimeUs(position: Long, fallback: Long): Long {
		return -9223372036854775807L
	}

	override fun segmentNumAt(position: Long, fallback: Long): Long {
		return 0
	}

	override fun durationUs(position: Long, fallback: Long): Long {
		return fallback
	}

	override fun getTimeUs(position: Long): Long {
		return 0
	}

	override fun availableSegmentCount(position: Long, fallback: Long): Long {
		return 1
	}

	override fun firstAvailableSegmentNum(position: Long, fallback: Long): Long {
		return 0
	}

	override fun segmentCount(refresh: Long): Long {
		return 1
	}

	/**
	 * Empties the calling thread's map before removing its entry, so code still holding that map
	 * object sees it empty. When no map is set for this thread, nothing happens.
	 */
	override fun clear() {
		val map = (target as MapThreadLocal).get() as MutableMap<*, *>?
		if (map != null) {
			map.clear()
			(target as MapThreadLocal).remove()
		}
	}

	/**
	 * Clears the target's b field, then calls finish on its a field only when a is non-null, so a
	 * missing a still leaves the flag cleared.
	 */
	override fun g() {
		val adapter = target as com.velvovik.adapters.exchange.rendering.views.browser.c_2
		adapter.b = false
		var activity = adapter.a
		if (activity != null) activity.finish()
	}

	/**
	 * Role 18 expects an AssetManager in target and passes this instance along as the
	 * AssetFetcherFactory. Every other role expects a KeyCache, as set by the count constructor
	 * for role 20, and gets a CachedDataLoader over it.
	 */
	override fun build(registry: LoaderRegistry): DataLoader {
		return when (type) {
			18 -> AssetPathLoader(0, target as AssetManager, this)
			else -> CachedDataLoader(target as KeyCache)
		}
	}

	/**
	 * Stores a copy, so later changes to the caller's map do not reach this thread's context. The
	 * copy replaces any map already set for the thread.
	 */
	override fun setContextMap(map: Map<*, *>) {
		val copy = HashMap(map)
		(target as MapThreadLocal).set(copy)
	}

	/**
	 * Returns a fresh copy on each call, so callers cannot change the stored map. Returns null
	 * when the calling thread has no map set or after clear.
	 */
	override fun copyContextMap(): Map<*, *>? {
		val t = (target as MapThreadLocal).get() as Map<*, *>?
		if (t != null) return HashMap(t)
		return null
	}

	/**
	 * Uses neither type nor target; each call returns a new instance for the given asset manager
	 * and source.
	 */
	override fun buildFetcher(assetManager: AssetManager, source: String?): com.bumptech.glide.load.data.d_2 {
		return com.bumptech.glide.load.data.j(assetManager, source, 0)
	}

	/**
	 * A null token is passed on as the empty string. target must be a MediationRequest that is
	 * also an AdLoadRequest, or the second cast throws.
	 */
	override fun onUnityAdsTokenReady(token: String?) {
		val request = target as MediationRequest
		(request as AdLoadRequest).onSignalsCollected(token.orEmpty())
	}

	/**
	 * The index comes from the view passed in, while the scroll goes to the pager held by the
	 * target. With currentItem 3 it scrolls to 2, animated. At item 0 it asks for -1, leaving
	 * bounds to scrollToItem. When user input is disabled it does nothing, yet it still reports
	 * the action as handled.
	 */
	override fun perform(view: View?): Boolean {
		val row = view as PagerView
		val adapter = target as PagerAccessibility
		val ci: Int = row.currentItem - 1
		val pager = adapter.pager
		if (pager.userInputEnabled) {
			pager.scrollToItem(ci, true)
		}
		return true
	}

	override fun isExplicit(): Boolean {
		return true
	}

	/**
	 * Both branches put the pending ad into the cache's loadedAds under the metadata's adKey. Role
	 * 4 requires the ad to be a LoadedAd and every other role a StoredAd, so a mismatch throws
	 * before anything is stored.
	 */
	override fun onAdLoaded() {
		when (type) {
			4 -> {
				val adapter = target as PendingAdLoad
				val cache = adapter.cache as AdCache
				val metadata = adapter.metadata as AdMetadata
				cache.loadedAds.put(metadata.adKey, adapter.ad as LoadedAd)
			}
			else -> {
				val adapter = target as PendingAdLoad
				val cache = adapter.cache as AdCache
				cache.loadedAds.put((adapter.metadata as AdMetadata).adKey, adapter.ad as StoredAd)
			}
		}
	}

	override fun firstSegmentNum(): Long {
		return 0
	}

	/**
	 * Swaps the sheet callback rather than adding another: the old p is removed first, otherwise
	 * each insets pass would leave one more callback registered. A new SheetInsetsCallback built
	 * from k and these insets is stored in p, attached to the dialog window, then registered. The
	 * insets are returned unchanged.
	 */
	override fun onApplyInsets(view: View?, insets: InsetsSnapshot?): InsetsSnapshot? {
		val dialog = target as BottomSheetDialog
		dialog.p?.let { dialog.h.removeBottomSheetCallback(it) }
		SheetInsetsCallback(
			dialog.k,
			insets
		).also { dialog.p = it }.attachWindow(dialog.window)
		dialog.h.addBottomSheetCallback(dialog.p)
		return insets
	}

	/**
	 * Builds a new TaskBundle on every call from the tuple's seven slots in order. The first four
	 * must be TaskParts, the fifth and sixth TaskHandlers, and the seventh the b_2 type, or the
	 * matching cast throws.
	 */
	override fun create(): Any {
		val tuple = (target as ObjectTuple)
		return TaskBundle(
			tuple.first as TaskPart,
			tuple.second as TaskPart,
			tuple.third as TaskPart,
			tuple.fourth as TaskPart,
			tuple.fifth as TaskHandler,
			tuple.sixth as TaskHandler,
			tuple.seventh as com.velvovik.adapters.exchange.rendering.sdk.b_2
		)
	}

	/**
	 * The only segment-index method that reads target: the same SegmentUri, or null, is returned
	 * for every position.
	 */
	override fun segmentUri(position: Long): SegmentUri? {
		return this.target as SegmentUri?
	}

	// Unlinks the first node equal to value, then pushes value as the new head.
	fun moveToHead(value: Any?) {
		var head = target as ListNode?
		var prev: ListNode? = null

		// Linear search in which prev trails head so that a match can be spliced out. The
		// comparison uses equals, so a null value matches a node holding null.
		while (head != null) {
			if (head?.value != value) {
				prev = head as ListNode?
				head = head?.next
				continue
			}

			// A match at the head moves target to its successor; otherwise the predecessor skips
			// it. Only the first match is removed, so later duplicates stay in the list.
			if (prev === null) target = head?.next
			else prev.next = head?.next
			break
		}
		// Runs whether or not a match was found, so a new value grows the list by one while an
		// existing value keeps its length. For example, A,B,C with value B becomes B,A,C, and
		// value D gives D,A,B,C.
		target = ListNode(value, target as ListNode?, false, 17)
	}

	/**
	 * Logs first, then hands the error to the renderer's event dispatcher by posting a task on its
	 * handler, so listeners hear of it on that handler's thread. With no handler the error is only
	 * logged.
	 */
	fun reportAudioSinkError(e: Exception) {
		Logger.log("MediaCodecAudioRenderer", "Audio sink error", e)
		val eventDispatcher: AudioEventDispatcher = (target as AudioRenderer).eventDispatcher
		var handler: Handler? = eventDispatcher.handler
		if (handler != null) {
			handler.post(AudioErrorTask(eventDispatcher, e, 4))
		}
	}

	/**
	 * Formats that are not images, including a null MIME type, get code 0, and every result sets
	 * the other three fields to 0. JPEG, WebP, BMP and PNG always get 4, and any other image type
	 * gets 1. AVIF needs API level 34 and HEIC/HEIF needs 26, so on API 30 an AVIF image gets 1
	 * and a HEIF image gets 4.
	 */
	fun getFormatSupport(format: TrackFormat): Int {
		val sampleMimeType = format.sampleMimeType
		return if (sampleMimeType != null && MimeTypeUtil.isImage(sampleMimeType)) {
			when (format.sampleMimeType) {
				"image/avif" -> return if (DeviceInfo.apiLevel >= 34) RendererSupport.create(
					4,
					0,
					0,
					0
				) else RendererSupport.create(1, 0, 0, 0)

				"image/heic",
				"image/heif" -> return if (DeviceInfo.apiLevel >= 26) RendererSupport.create(
					4,
					0,
					0,
					0
				) else RendererSupport.create(1, 0, 0, 0)

				"image/jpeg",
				"image/webp",
				"image/bmp",
				"image/png" -> return RendererSupport.create(4, 0, 0, 0)

				else -> RendererSupport.create(1, 0, 0, 0)
			}
		} else {
			RendererSupport.create(0, 0, 0, 0)
		}
	}


	/**
	 * Returns false and changes nothing when no expand state is set. Otherwise, if the state is
	 * expanded, it logs and calls H on the g of the container from the third component, when that
	 * container is present. It then cancels the dialog, calls its c and clears it, and drops the
	 * expand state, so a second call returns false.
	 */
	fun closeMraidAd(): Boolean {
		val adapter = target as MraidController

		val listen = adapter.expandState as ExpandState? ?: return false

		if (listen.expanded) {
			val adView: com.velvovik.adapters.exchange.rendering.models.i_2 =
				(adapter.components as ObjectTuple).third as g_2
			com.velvovik.adapters.exchange.a_2.b(2, "zx", "MRAID ad collapsed")
			val adContainer = adView.d
			if (adContainer != null) {
				adContainer.g.H()
			}
		}
		val state = adapter.expandState as ExpandState
		val closeDialog: com.velvovik.adapters.exchange.rendering.interstitial.g_2? =
			state.dialog as com.velvovik.adapters.exchange.rendering.interstitial.c_2?
		if (closeDialog != null) {
			closeDialog.cancel()
			(state.dialog as com.velvovik.adapters.exchange.rendering.interstitial.c_2).c()
			state.dialog = null
		}

		adapter.expandState = null

		return true
	}


	companion object {
		/**
		 * Volatile, so a value written by one thread is seen by readers on other threads without
		 * extra locking.
		 */
		@JvmField
		@Volatile
		var instance: MultiPurposeHolder? = null

		/**
		 * Every statement uses IF NOT EXISTS, so this can run on a database that already has some
		 * of these objects. Child tables reference WorkSpec with cascading update and delete, so
		 * when SQLite foreign-key enforcement is on, removing a WorkSpec row also removes its
		 * dependency, tag, name, system id and progress rows. Dependency may name WorkSpec before
		 * that table exists, because SQLite resolves references when rows are written.
		 */
		@JvmStatic
		fun createAllTables (db: Database) {
			db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
			db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
			db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
			db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
			db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
			db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
			db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
			db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
			db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
			db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
			db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
			db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
			db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
			db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
			// INSERT OR REPLACE keeps a single master row, rewriting it with the fixed identity
			// value on each run.
			db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")

		}

		/**
		 * Checks seven tables in a fixed order: Dependency, WorkSpec, WorkTag, SystemIdInfo,
		 * WorkName, WorkProgress, Preference. Each expected schema is compared with the one read
		 * from the database, and the first mismatch returns a failure whose message shows both.
		 * Only when all seven match does it return success with no message. The master table is
		 * not checked.
		 */
		@JvmStatic
		fun validateSchema(db: Database): SampleQueueHolder {
			val _columnsDependency: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(2)
			// The first argument is the column's position in the table's primary key (1 and 2 for
			// this composite key) and 0 otherwise. The fifth argument follows NOT NULL in the
			// CREATE statement.
			_columnsDependency.put("work_spec_id", ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1))
			_columnsDependency.put("prerequisite_id", ColumnSchema(2, "prerequisite_id", "TEXT", null, true, 1))
			val _foreignKeysDependency: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(2)
			_foreignKeysDependency.add(
				ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id"))
			)
			_foreignKeysDependency.add(
				ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("prerequisite_id"), listOf("id"))
			)
			val _indicesDependency: HashSet<IndexSchema> = HashSet<IndexSchema>(2)
			_indicesDependency.add(IndexSchema("index_Dependency_work_spec_id", false, listOf("work_spec_id")))
			_indicesDependency.add(
				IndexSchema("index_Dependency_prerequisite_id", false, listOf("prerequisite_id"))
			)
			val _infoDependency: TableSchema = TableSchema("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency)
			val _existingDependency: TableSchema = TableSchema.read(db, "Dependency")
			// A difference in any column, foreign key or index ends the check here, and later
			// tables are not read.
			if (!_infoDependency.equals(_existingDependency)) {
				return SampleQueueHolder(
					false,
					"Dependency(androidx.work.impl.model.Dependency).\n" + " Expected:\n" + _infoDependency + "\n" +
							" Found:\n" + _existingDependency
				)
			}
			// Lists all 25 columns of the WorkSpec CREATE statement, so the expected list and the
			// created table must be changed together.
			val _columnsWorkSpec: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(25)
			_columnsWorkSpec.put("id", ColumnSchema(1, "id", "TEXT", null, true, 1))
			_columnsWorkSpec.put("state", ColumnSchema(0, "state", "INTEGER", null, true, 1))
			_columnsWorkSpec.put(
				"worker_class_name",
				ColumnSchema(0, "worker_class_name", "TEXT", null, true, 1)
			)
			_columnsWorkSpec.put(
				"input_merger_class_name",
				ColumnSchema(0, "input_merger_class_name", "TEXT", null, false, 1)
			)
			_columnsWorkSpec.put("input", ColumnSchema(0, "input", "BLOB", null, true, 1))
			_columnsWorkSpec.put("output", ColumnSchema(0, "output", "BLOB", null, true, 1))
			_columnsWorkSpec.put(
				"initial_delay",
				ColumnSchema(0, "initial_delay", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"interval_duration",
				ColumnSchema(0, "interval_duration", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"flex_duration",
				ColumnSchema(0, "flex_duration", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"run_attempt_count",
				ColumnSchema(0, "run_attempt_count", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"backoff_policy",
				ColumnSchema(0, "backoff_policy", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"backoff_delay_duration",
				ColumnSchema(0, "backoff_delay_duration", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"period_start_time",
				ColumnSchema(0, "period_start_time", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"minimum_retention_duration",
				ColumnSchema(0, "minimum_retention_duration", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"schedule_requested_at",
				ColumnSchema(0, "schedule_requested_at", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"run_in_foreground",
				ColumnSchema(0, "run_in_foreground", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"out_of_quota_policy",
				ColumnSchema(0, "out_of_quota_policy", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"required_network_type",
				ColumnSchema(0, "required_network_type", "INTEGER", null, false, 1)
			)
			_columnsWorkSpec.put(
				"requires_charging",
				ColumnSchema(0, "requires_charging", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"requires_device_idle",
				ColumnSchema(0, "requires_device_idle", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"requires_battery_not_low",
				ColumnSchema(0, "requires_battery_not_low", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"requires_storage_not_low",
				ColumnSchema(0, "requires_storage_not_low", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"trigger_content_update_delay",
				ColumnSchema(0, "trigger_content_update_delay", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"trigger_max_content_delay",
				ColumnSchema(0, "trigger_max_content_delay", "INTEGER", null, true, 1)
			)
			_columnsWorkSpec.put(
				"content_uri_triggers",
				ColumnSchema(0, "content_uri_triggers", "BLOB", null, false, 1)
			)
			// WorkSpec declares no foreign keys of its own, so an empty set is expected.
			val _foreignKeysWorkSpec: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(0)
			val _indicesWorkSpec: HashSet<IndexSchema> = HashSet<IndexSchema>(2)
			_indicesWorkSpec.add(
				IndexSchema("index_WorkSpec_schedule_requested_at", false, listOf("schedule_requested_at"))
			)
			_indicesWorkSpec.add(
				IndexSchema("index_WorkSpec_period_start_time", false, listOf("period_start_time"))
			)
			val _infoWorkSpec: TableSchema = TableSchema("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec)
			val _existingWorkSpec: TableSchema = TableSchema.read(db, "WorkSpec")
			if (!_infoWorkSpec.equals(_existingWorkSpec)) {
				return SampleQueueHolder(
					false,
					"WorkSpec(androidx.work.impl.model.WorkSpec).\n" + " Expected:\n" + _infoWorkSpec + "\n" +
							" Found:\n" + _existingWorkSpec
				)
			}
			val _columnsWorkTag: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(2)
			_columnsWorkTag.put("tag", ColumnSchema(1, "tag", "TEXT", null, true, 1))
			_columnsWorkTag.put("work_spec_id", ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1))
			val _foreignKeysWorkTag: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(1)
			_foreignKeysWorkTag.add(
				ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id"))
			)
			val _indicesWorkTag: HashSet<IndexSchema> = HashSet<IndexSchema>(1)
			_indicesWorkTag.add(IndexSchema("index_WorkTag_work_spec_id", false, listOf("work_spec_id")))
			val _infoWorkTag: TableSchema = TableSchema("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
			val _existingWorkTag: TableSchema = TableSchema.read(db, "WorkTag")
			if (!_infoWorkTag.equals(_existingWorkTag)) {
				return SampleQueueHolder(
					false,
					"WorkTag(androidx.work.impl.model.WorkTag).\n" + " Expected:\n" + _infoWorkTag + "\n" +
							" Found:\n" + _existingWorkTag
				)
			}
			val _columnsSystemIdInfo: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(2)
			_columnsSystemIdInfo.put(
				"work_spec_id",
				ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1)
			)
			_columnsSystemIdInfo.put(
				"system_id",
				ColumnSchema(0, "system_id", "INTEGER", null, true, 1)
			)
			val _foreignKeysSystemIdInfo: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(1)
			_foreignKeysSystemIdInfo.add(
				ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id"))
			)
			// SystemIdInfo has no index in the CREATE statements, so the expected index set is
			// empty.
			val _indicesSystemIdInfo: HashSet<IndexSchema> = HashSet<IndexSchema>(0)
			val _infoSystemIdInfo: TableSchema = TableSchema(
				"SystemIdInfo",
				_columnsSystemIdInfo,
				_foreignKeysSystemIdInfo,
				_indicesSystemIdInfo
			)
			val _existingSystemIdInfo: TableSchema = TableSchema.read(db, "SystemIdInfo")
			if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
				return SampleQueueHolder(
					false,
					"SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n" + " Expected:\n" + _infoSystemIdInfo + "\n" + " Found:\n" + _existingSystemIdInfo
				)
			}
			val _columnsWorkName: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(2)
			_columnsWorkName.put("name", ColumnSchema(1, "name", "TEXT", null, true, 1))
			_columnsWorkName.put("work_spec_id", ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1))
			val _foreignKeysWorkName: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(1)
			_foreignKeysWorkName.add(
				ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id"))
			)
			val _indicesWorkName: HashSet<IndexSchema> = HashSet<IndexSchema>(1)
			_indicesWorkName.add(IndexSchema("index_WorkName_work_spec_id", false, listOf("work_spec_id")))
			val _infoWorkName: TableSchema = TableSchema("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
			val _existingWorkName: TableSchema = TableSchema.read(db, "WorkName")
			if (!_infoWorkName.equals(_existingWorkName)) {
				return SampleQueueHolder(
					false,
					"WorkName(androidx.work.impl.model.WorkName).\n" + " Expected:\n" + _infoWorkName + "\n" +
							" Found:\n" + _existingWorkName
				)
			}
			val _columnsWorkProgress: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(2)
			_columnsWorkProgress.put(
				"work_spec_id",
				ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1)
			)
			_columnsWorkProgress.put("progress", ColumnSchema(0, "progress", "BLOB", null, true, 1))
			val _foreignKeysWorkProgress: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(1)
			_foreignKeysWorkProgress.add(
				ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", listOf("work_spec_id"), listOf("id"))
			)
			val _indicesWorkProgress: HashSet<IndexSchema> = HashSet<IndexSchema>(0)
			val _infoWorkProgress: TableSchema = TableSchema(
				"WorkProgress",
				_columnsWorkProgress,
				_foreignKeysWorkProgress,
				_indicesWorkProgress
			)
			val _existingWorkProgress: TableSchema = TableSchema.read(db, "WorkProgress")
			if (!_infoWorkProgress.equals(_existingWorkProgress)) {
				return SampleQueueHolder(
					false,
					"WorkProgress(androidx.work.impl.model.WorkProgress).\n" + " Expected:\n" + _infoWorkProgress + "\n" + " Found:\n" + _existingWorkProgress
				)
			}
			val _columnsPreference: HashMap<String, ColumnSchema> = HashMap<String, ColumnSchema>(2)
			_columnsPreference.put("key", ColumnSchema(1, "key", "TEXT", null, true, 1))
			// long_value is the only nullable column here, matching its missing NOT NULL in the
			// CREATE statement.
			_columnsPreference.put("long_value", ColumnSchema(0, "long_value", "INTEGER", null, false, 1))
			val _foreignKeysPreference: HashSet<ForeignKeySchema> = HashSet<ForeignKeySchema>(0)
			val _indicesPreference: HashSet<IndexSchema> = HashSet<IndexSchema>(0)
			val _infoPreference: TableSchema = TableSchema("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
			val _existingPreference: TableSchema = TableSchema.read(db, "Preference")
			if (!_infoPreference.equals(_existingPreference)) {
				return SampleQueueHolder(
					false,
					"Preference(androidx.work.impl.model.Preference).\n" +
							" Expected:\n" + _infoPreference + "\n" + " Found:\n" + _existingPreference
				)
			}
			// Reached only after every table matched.
			return SampleQueueHolder(true, null)
		}
	}

}
