/*
 * Runs one of thirty jobs, chosen by kind, against target cast to the type that branch expects.
 * Thirteen branches share one retry shape: when ads are enabled and a second condition holds, they
 * cancel the owner's pending runnable and go on to reveal ad containers, load ads or read ad
 * config; otherwise they post that runnable again after 1000 ms. Other branches settle a bottom
 * sheet, redraw adapter rows, refresh Room's invalidated tables under the database read lock,
 * drain a reference queue, tick player progress bars, load hidden videos into an adapter, or fall
 * back to the next ad when a load times out.
 */
package app.base.ui

import app.ads3.AdmobBannerHolder
import adholders.InterstitialLoader
import app.ads3.LiftoffAdHolder
import app.ads3.NativeAdsHolder
import app.ads2.AdCallbackHelper
import app.ads2.BannerAdView2
import app.ads2.AppInstallAd
import app.ads2.NativeAdView
import app.ads2.ThemesAdView
import adsettings.AdObject
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import behavior.BottomSheetHolder
import app.listeners.ControllerVisibilityListener
import builders.IdList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import config.AdConfig
import app.media.TaskHolder
import files.FileUtils
import app.dispatch2.MultiRoleHandler
import java.lang.ref.ReferenceQueue
import java.util.Collections
import app.music.ui.ArtistClickHandler
import app.music.ui.MusicFragment
import app.music.ui.PlaylistFragment
import app.music.ui.ScanCompletedListener
import app.music.ui.SongListFragment
import org.json.JSONException
import org.json.JSONObject
import pvm.hd.video.player.AppClass
import pvm.hd.video.player.activity.DirectPlayerActivity
import pvm.hd.video.player.activity.IntroActivity
import pvm.hd.video.player.activity.LanguageActivity
import pvm.hd.video.player.activity.MusicPlayerActivity
import pvm.hd.video.player.activity.PermissionActivity
import pvm.hd.video.player.activity.PrivateVideoActivity
import pvm.hd.video.player.activity.PrivateVideoLockerActivity
import pvm.hd.video.player.activity.ThemesActivity
import pvm.hd.video.player.activity.VideoPlayerActivity
import pvm.hd.video.player.fragment.video.VideoListFragment
import pvm.hd.video.player.model.video.VideoList
import pvm.hd.video.player.util.AppUtils
import androidx.sqlite.db.SimpleSQLiteQuery
import resources.ReferenceItem
import tasks.DelayedRunnable
import app.concurrent.ListUpdateRunnable
import tracking.InvalidationObserver
import tracking.RoomDatabaseHolder
import app.music.search.MediaScanListener
import app.music.search.NativeAdFragment
import app.music.search.VideoFolderFragment

/**
 * kind is fixed at construction; branch 18 reposts this same instance, so one object can run its
 * job repeatedly.
 */
class UiTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    // Reads the ids of invalidated tables and clears their flags.
    fun collectInvalidatedTables(): IdList {
        // Reads only the first column of each row whose invalidated flag is 1; use closes the
        // cursor even if reading throws.
        val tracker = target as RoomDatabaseHolder
        val tableIds = IdList()
        (tracker.database.query(
            SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
        ) as Cursor).use { cursor ->
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0))
            }
        }
        val result = AdConfig.build(tableIds)
        // The cleanup statement runs only when at least one id was found, so an empty log costs no
        // write. The same result is returned either way. Kind 11 runs this inside a transaction,
        // so reading and clearing commit together.
        if (!result.backing.isEmpty()) {
            checkNotNull((target as RoomDatabaseHolder).cleanupStatement)
            val statement = (target as RoomDatabaseHolder).cleanupStatement
            requireNotNull(statement).execute()
            return result
        }
        return result
    }

    override fun run() {
        // Values 0 to 28 pick a branch; any other kind runs the final one.
        when (kind) {
            0 -> {
                val fragment = target as VideoSettingsFragment
                // The container is made visible before the native ad for hd_setting_native is
                // loaded into it; the ad conditions are checked a second time right before the
                // load.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    fragment.handler.removeCallbacks(fragment.hideAdTask)
                    fragment.rootView.findViewById<View>(2131362316).visibility = View.VISIBLE
                    val container = fragment.rootView.findViewById<ViewGroup>(2131362316)
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                        NativeAdView(fragment.activity, container, "hd_setting_native", 2131558443, 2131558521,
                            2131558660, 2131558563, false).loadBanner()
                    }
                } else {
                    // hideAdTask is posted again after 1000 ms; the other branch removes any
                    // pending post of it first, so no retry stays queued once the ad path runs.
                    fragment.handler.postDelayed(fragment.hideAdTask, 1000L)
                }
            }
            1 -> {
                val holder = target as BottomSheetHolder
                // settlingPosted is cleared first so another settle run can be posted while this
                // one works.
                holder.settlingPosted = false
                val behavior = holder.behavior as BottomSheetBehavior<*>
                val dragHelper = holder.dragHelper
                // continueSettling(true) is true while the drag helper still has motion left, and
                // settleToState keeps it going; otherwise a sheet still in state 2,
                // BottomSheetBehavior.STATE_SETTLING, is set straight to targetState.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    holder.settleToState(holder.targetState)
                } else if (behavior.state == 2) {
                    behavior.state = holder.targetState
                }
            }
            2 -> {
                val fragment = target as ArtistClickHandler
                // The hd_musicart_banner banner is loaded only after its container has been made
                // visible.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    fragment.adHandler.removeCallbacks(fragment.adRunnable)
                    fragment.rootView.findViewById<View>(2131361875).visibility = View.VISIBLE
                    val container = fragment.rootView.findViewById<ViewGroup>(2131361875)
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                        BannerAdView2(fragment.activity, container, "hd_musicart_banner", false).loadNextAd()
                    }
                } else {
                    fragment.adHandler.postDelayed(fragment.adRunnable, 1000L)
                }
            }
            3 -> {
                val fragment = target as MusicFragment
                // Kinds 3, 4, 6 and 10 only reveal the container; no ad load starts from these
                // branches.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    fragment.handler.removeCallbacks(fragment.hideProgressTask)
                    fragment.rootView.findViewById<View>(2131361875).visibility = View.VISIBLE
                } else {
                    fragment.handler.postDelayed(fragment.hideProgressTask, 1000L)
                }
            }
            4 -> {
                val fragment = target as SongListFragment
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    fragment.handler.removeCallbacks(fragment.loadingTimeout)
                    fragment.rootView.findViewById<View>(2131361875).visibility = View.VISIBLE
                } else {
                    fragment.handler.postDelayed(fragment.loadingTimeout, 1000L)
                }
            }
            5 -> {
                // listener.number is the adapter position whose row is redrawn.
                val listener = target as ScanCompletedListener
                (listener.fragment as SongListFragment).adapter.notifyItemChanged(listener.number)
            }
            6 -> {
                val fragment = target as PlaylistFragment
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    fragment.handler.removeCallbacks(fragment.loadingTimeout)
                    fragment.rootView.findViewById<View>(2131361875).visibility = View.VISIBLE
                } else {
                    fragment.handler.postDelayed(fragment.loadingTimeout, 1000L)
                }
            }
            7 -> {
                val fragment = target as VideoFolderFragment
                // This branch also requires the interstitial flag; the helper gets autoShow off
                // and index 0 before loadNextAd.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n() && AdConfig.interstitialEnabled) {
                    fragment.handler.removeCallbacks(fragment.showProgressTask)
                    fragment.rootView.findViewById<View>(2131361875).visibility = View.VISIBLE
                    val ad = AdCallbackHelper(fragment.requireActivity(), "hd_videopl_inter")
                    ad.autoShow = false
                    ad.index = 0
                    ad.loadNextAd()
                } else {
                    fragment.handler.postDelayed(fragment.showProgressTask, 1000L)
                }
            }
            8 -> {
                val fragment = target as VideoListFragment
                // This is the same interstitial load as kind 7 without revealing a container;
                // afterwards a new AppInstallAd replaces AppClass.adManager.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n() && AdConfig.interstitialEnabled) {
                    fragment.handler.removeCallbacks(fragment.reloadRunnable)
                    val ad = AdCallbackHelper(fragment.requireActivity(), "hd_videopl_inter")
                    ad.autoShow = false
                    ad.index = 0
                    ad.loadNextAd()
                    // The app-open ad that AppClass shows when the app comes back to the foreground
                    val interstitial = AppInstallAd(fragment.requireActivity())
                    AppClass.adManager = interstitial
                    interstitial.loadAd()
                } else {
                    fragment.handler.postDelayed(fragment.reloadRunnable, 1000L)
                }
            }
            9 -> {
                val listener = target as MediaScanListener
                // listener.action is used as the row position to redraw.
                listener.fragment.adapter.notifyItemChanged(listener.action)
            }
            10 -> {
                val fragment = target as NativeAdFragment
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    fragment.adHandler.removeCallbacks(fragment.adRunnable)
                    fragment.rootView.findViewById<View>(2131361875).visibility = View.VISIBLE
                } else {
                    fragment.adHandler.postDelayed(fragment.adRunnable, 1000L)
                }
            }
            11 -> {
                // Refreshes invalidated tables and notifies the observers.
                val tracker = target as RoomDatabaseHolder
                // The read lock is held for the whole refresh and released in finally, so it is
                // freed on the early return and on errors too.
                val lock = tracker.database.readWriteLock.readLock()
                lock.lock()
                val invalidated: Set<*> = try {
                    // compareAndSet(true, false) tests and clears the pending flag in one step, so
                    // of several queued runs only one refreshes. The run also stops if
                    // initialization fails or the writable database is already in a transaction.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false) &&
                        !tracker.database.openHelper.writableDatabase.inTransaction()
                    ) {
                        val db = tracker.database.openHelper.writableDatabase
                        db.beginTransaction()
                        try {
                            // The transaction is marked successful only if collecting returns
                            // normally; otherwise endTransaction rolls back, leaving the flags
                            // set.
                            val tables = collectInvalidatedTables()
                            db.setTransactionSuccessful()
                            tables
                        } finally {
                            db.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // Either exception is logged and yields an empty set, so no observer is
                    // notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet<Any?>()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet<Any?>()
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the lock is released, iterating the map under its
                // own monitor; an empty set notifies nobody.
                if (!invalidated.isEmpty()) {
                    synchronized(tracker.observerMap) {
                        for (entry in tracker.observerMap) {
                            ((entry as Map.Entry<*, *>).value as InvalidationObserver).notifyTables(invalidated)
                        }
                    }
                }
            }
            12 -> {
                // Drains the reference queue until the thread is interrupted.
                val holder = target as TaskHolder
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, and each one goes to
                            // cleanupReference, so this branch holds its thread until interrupted.
                            holder.cleanupReference((holder.referenceQueue as ReferenceQueue<*>).remove() as ReferenceItem)
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag, cleared when InterruptedException was thrown, is set
                        // again so code further up the thread can still see it.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            13 -> {
                val app = target as AppClass
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    app.adHandler.removeCallbacks(app.adRunnable)
                    // The adInstallApp preference, default false, picks installAdConfig when true
                    // and defaultAdConfig otherwise; malformed JSON is rethrown as
                    // RuntimeException.
                    val config = try {
                        JSONObject(
                            if (AppClass.prefs.getBoolean("adInstallApp", false)) AppClass.installAdConfig
                            else AppClass.defaultAdConfig
                        )
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                    // The parsed config is stored in AdConfig.adObject, replacing any earlier one.
                    AdConfig.adObject = AdObject(config)
                } else {
                    app.adHandler.postDelayed(app.adRunnable, 1000L)
                }
            }
            // Kinds 14 and 24 hide the info view of the player activity reached through the
            // listener.
            14 -> ((target as ControllerVisibilityListener).activity as DirectPlayerActivity).infoView.visibility = View.GONE
            15 -> {
                val activity = target as DirectPlayerActivity
                // With a null player nothing runs, not even the next tick, so the update loop
                // stops there. The seek bar is left as is while isSeeking is set, and the Long
                // position is narrowed to Int.
                activity.player?.also { player ->
                    if (!activity.isSeeking) activity.seekBar.progress = player.currentPosition.toInt()
                    // The next tick is scheduled 1000 ms later as a DelayedRunnable wrapping this
                    // task with code 12.
                    activity.progressHandler.postDelayed(DelayedRunnable(this, 12), 1000L)
                }
            }
            16 -> {
                val activity = target as IntroActivity
                // Kinds 16 and 19 run the same steps for IntroActivity and PermissionActivity, and
                // both ask for the hd_intro_inter interstitial.
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    activity.adHandler.removeCallbacks(activity.adRunnable)
                    activity.findViewById<View>(2131362316).visibility = View.VISIBLE
                    activity.loadNativeAd(activity.findViewById<ViewGroup>(2131362316))
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n() && AdConfig.interstitialEnabled) {
                        activity.interstitial = activity.loadInterstitial("hd_intro_inter")
                    }
                } else {
                    activity.adHandler.postDelayed(activity.adRunnable, 1000L)
                }
            }
            17 -> {
                val activity = target as LanguageActivity
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    activity.adHandler.removeCallbacks(activity.adRunnable)
                    activity.findViewById<View>(2131362316).visibility = View.VISIBLE
                    val container = activity.findViewById<ViewGroup>(2131362316)
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                        NativeAdView(activity, container, "hd_lang_native", 2131558444, 2131558522, 2131558661,
                            2131558562, true).loadBanner()
                    }
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n() && AdConfig.interstitialEnabled) {
                        activity.interstitial = activity.loadInterstitial("hd_lang_inter")
                    }
                } else {
                    activity.adHandler.postDelayed(activity.adRunnable, 1000L)
                }
            }
            18 -> {
                val activity = target as MusicPlayerActivity
                val service = activity.musicService
                if (service != null) {
                    // Position and duration fall back to 0 when mediaPlayer is null.
                    val position = service.mediaPlayer?.currentPosition ?: 0
                    val duration = activity.musicService.mediaPlayer?.duration ?: 0
                    activity.musicService.refreshState()
                    // max is set before progress because a ProgressBar clamps progress to its max;
                    // e.g. with an old max of 0, a position of 61000 would be stored as 0.
                    activity.progressSeekBar.max = duration
                    activity.progressSeekBar.progress = position
                    activity.subtitleText.text = AppUtils.formatDuration(position.toLong())
                    activity.durationText.text = AppUtils.formatDuration(duration.toLong())
                    // This task reposts itself every 500 ms while musicService is set; once it is
                    // null the loop ends.
                    activity.handler.postDelayed(this, 500L)
                }
            }
            19 -> {
                val activity = target as PermissionActivity
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    activity.adHandler.removeCallbacks(activity.adRunnable)
                    activity.findViewById<View>(2131362316).visibility = View.VISIBLE
                    activity.loadNativeAd(activity.findViewById<ViewGroup>(2131362316))
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n() && AdConfig.interstitialEnabled) {
                        activity.interstitial = activity.loadInterstitial("hd_intro_inter")
                    }
                } else {
                    activity.adHandler.postDelayed(activity.adRunnable, 1000L)
                }
            }
            20 -> {
                val list = ArrayList<VideoList>()
                val activity = target as PrivateVideoActivity
                // A null result is only logged and the adapter keeps its data; an empty array
                // still replaces it with an empty list.
                val files = PrivateVideoActivity.listHiddenVideos(activity)
                if (files == null) {
                    Log.e("VideoLoader", "No videos found or access denied.")
                } else {
                    for (file in files) {
                        // The display name is read from the content provider's _display_name
                        // column for each file's uri.
                        val name = FileUtils.queryString(file.context as Context, file.uri as Uri, "_display_name")
                        val uri = file.uri as Uri
                        val path = uri.toString()
                        Log.w("VideoLoader", "Detected Hidden Video: $path")
                        Log.d("VideoLoader", "Checking File: $name")
                        // The dot-path test only picks which log line is written; every file goes
                        // on to the same processing.
                        if (!path.contains("/.") || path.contains("/..")) {
                            Log.d("VideoLoader", "Detected Hidden Video 2: $path")
                        } else {
                            Log.d("VideoLoader", "Detected Hidden Video 1: $path")
                        }
                        val video = VideoList()
                        // The part after the last dot is replaced with .mp4 for display; e.g.
                        // clip.mkv is stored as clip.mp4, while the path keeps the real uri.
                        val displayName = name.substring(0, name.lastIndexOf('.'))
                        Log.d("VideoLoader", "Video Name: $displayName")
                        video.setDisplayName("$displayName.mp4")
                        video.setPath(uri.toString())
                        val context = file.context as Context
                        // Size and last-modified time come from the same provider, through the
                        // _size and last_modified columns.
                        video.setSize(FileUtils.queryLong(context, uri, "_size"))
                        video.setDate(FileUtils.queryLong(context, uri, "last_modified"))
                        // Missing duration metadata or any exception leaves the duration at 0, and
                        // the retriever is released in every case.
                        val retriever = MediaMetadataRetriever()
                        var duration = 0L
                        try {
                            retriever.setDataSource(activity.appContext, uri)
                            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                            video.setDuration(duration)
                        } catch (e: Exception) {
                            video.setDuration(0L)
                        } finally {
                            retriever.release()
                        }
                        // Zero-duration files, unreadable ones included, are left out of the list.
                        if (duration == 0L) {
                            Log.d("VideoLoader", "Skipping Empty Video: $name")
                        } else {
                            list.add(video)
                        }
                    }
                    activity.runOnUiThread(ListUpdateRunnable(8, this, list, false))
                    // The list is reversed in place, so the adapter gets the files in reverse scan
                    // order; AppUtils.videoItems receives a separate copy.
                    Collections.reverse(list)
                    val adapter = activity.adapter
                    adapter.videoList = list
                    AppUtils.videoItems = ArrayList(list)
                    // The adapter refresh is posted to the main looper as a DelayedRunnable with
                    // code 20.
                    Handler(Looper.getMainLooper()).post(DelayedRunnable(adapter, 20))
                }
            }
            21 -> (target as PrivateVideoLockerActivity).pinInput.requestFocus()
            22 -> {
                val activity = target as ThemesActivity
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    activity.adHandler.removeCallbacks(activity.adRunnable)
                    activity.findViewById<View>(2131361875).visibility = View.VISIBLE
                    val container = activity.findViewById<ViewGroup>(2131361875)
                    if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                        BannerAdView2(activity, container, "hd_theme_banner", true).loadNextAd()
                    }
                    val themesAd = ThemesAdView(activity)
                    activity.themesAd = themesAd
                    // The ThemesAdView is kept on the activity, and its listener is attached
                    // before loadAd so it is in place when the load reports back.
                    activity.themesAd.listener = MultiRoleHandler(activity, 15)
                    themesAd.loadAd()
                } else {
                    activity.adHandler.postDelayed(activity.adRunnable, 1000L)
                }
            }
            23 -> (target as View).visibility = View.GONE
            24 -> ((target as ControllerVisibilityListener).activity as VideoPlayerActivity).infoView.visibility = View.GONE
            25 -> {
                // Clicks the layout's end icon, found by its material library id, then jumps its
                // drawables to their current state so no press animation is left running.
                val endIcon = (target as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
                endIcon.performClick()
                endIcon.jumpDrawablesToCurrentState()
            }
            26 -> {
                val holder = target as AdmobBannerHolder
                // Kinds 26 to 28 and the final branch act as load timeouts: if the holder has not
                // loaded when this runs, its listener is asked to show the next ad. With no
                // listener, nothing happens.
                if (!holder.loaded && holder.listener != null) {
                    Log.d("MyBannerAds", "run: Admob TimeOut")
                    holder.listener.showNextAd()
                }
            }
            27 -> {
                val holder = target as InterstitialLoader
                if (!holder.isLoaded) holder.callback?.showNextAd()
            }
            28 -> {
                val holder = target as NativeAdsHolder
                if (!holder.loaded) holder.listener?.showNextAd()
            }
            else -> {
                val holder = target as LiftoffAdHolder
                if (!holder.loaded && holder.listener != null) {
                    Log.d("MyBannerAds", "run: Liftoff TimeOut")
                    holder.listener.showNextAd()
                }
            }
        }
    }
}
