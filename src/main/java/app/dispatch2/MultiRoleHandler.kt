/*
 * Routes many unrelated callback interfaces through one object that holds an integer kind and an
 * untyped target. Each method casts target to the type it needs, so calling a method that does not
 * match the current target throws ClassCastException. The kind-only constructor chooses the target
 * itself, and methods such as build, showPlaylistDialog, advanceAd, updateList and toString branch
 * on kind. The roles include a token map keyed by WorkGenerationalId, Lottie network cache file
 * naming and copying, Glide loader factories and cache keys, Retrofit callbacks that resume a
 * coroutine continuation, forwarding to AudienceNetworkActivity, and rewarded-ad and theme
 * handling for ThemesActivity.
 */
package app.dispatch2

import player.PlayerHolder
import B4.PlayerListener
import B4.SheetDialog
import app.music.ui.MusicFragment
import app.music.ui.PlaylistFragment
import app.music.ui.SongListFragment
import app.music.search.NativeAdFragment
import app.music.search.VideoFolderFragment
import app.music.search.VideoHistoryFragment
import app.music.presenter.SongListLoader
import scar.LoadCallback
import com.google.android.datatransport.runtime.dagger.internal.Preconditions
import presenters.VideoFolderPresenter
import L5.FetchResult
import app.ui.DialogWindows
import compat.ContentSource
import prefs.PreferenceStore
import scar.AdRecord
import app.ads2.AppInstallAd
import T8.ActionCallback
import T8.ActionListener
import V.LegacyCallback
import V.NewApiCallback
import V.XorCipher
import scar.AdKey
import V6.RewardCallback
import scar.AdRegistry
import scar.LoadedAd
import ads.reward.PangleRewardedAd
import ads.reward.RewardedAdWrapper
import callbacks.AdResultListener
import base.BaseListAdapter
import app.contract.playlist.PlaylistView
import app.ads.callback.AdCallback
import app.media.ObjectAdapter
import app.media.TaskHolder
import androidx.core.app.FrameMetricsAggregator
import cache.MusicCache
import x9.ViewCallback
import app.music.dialog.MusicDetailDialog

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.DialogFragment
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.airbnb.lottie.network.FileExtension
import retrofit2.Call
import work.StartStopToken
import work.WorkGenerationalId
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.content.Context
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.Continuation
import pvm.hd.video.player.AppClass
import pvm.hd.video.player.activity.DirectPlayerActivity
import pvm.hd.video.player.activity.HomeActivity
import pvm.hd.video.player.activity.LanguageActivity
import pvm.hd.video.player.activity.ThemesActivity
import pvm.hd.video.player.activity.VideoPlayerActivity
import pvm.hd.video.player.dialog.video.DialogFragmentVideoPlaylist
import pvm.hd.video.player.model.ThemeItemModel
import pvm.hd.video.player.model.music.MusicHistory
import pvm.hd.video.player.model.music.MusicPlaylist
import pvm.hd.video.player.model.video.VideoPlaylist
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.util.MediaUtil

// Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds the object it acts on.
class MultiRoleHandler(@JvmField var target: Any?, @JvmField val kind: Int) :
    ActivityResultCallback<ActivityResult>, ViewCallback, ActionCallback, BaseListAdapter.OnItemClickListener,
    ContentSource, ActionListener, Callback<Any>, OnApplyWindowInsetsListener, LoadCallback, RewardCallback, PAGRewardedAdInteractionListener, AdResultListener, AudienceNetworkActivityApi,
    com.github.vkay94.dtpv.youtube.YouTubeOverlay.PerformListener, ModelLoaderFactory<Any, Any>,
    UriLoader.LocalUriFetcherFactory<Any>, Option.CacheKeyUpdater<Any>, inject.Provider, AdCallback
{

    // Chooses target from kind alone: 11 gets a HashMap, 19 gets the 8-byte buffer that update
    // writes into, and 23 gets a version-dependent callback wrapping this. 26 leaves target null,
    // 28 gets the LinkedHashMap that the token methods cast to, and every other kind gets the
    // FrameMetricsAggregator that unregisterFrameListener expects.
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            11 -> {
                target = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            // Eight bytes are exactly the room one Long needs in update.
            19 -> target = ByteBuffer.allocate(8)
            23 -> {
                // API level 26 and above gets NewApiCallback; older devices get LegacyCallback,
                // and both receive this.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = NewApiCallback(this)
                } else {
                    target = LegacyCallback(this)
                }
            }
            26 -> {
            }
            // Insertion order makes drainByWorkSpecId return tokens in the order they were created
            // by getOrCreate.
            28 -> target = LinkedHashMap<Any?, Any?>()
            else -> target = FrameMetricsAggregator()
        }
    }

    // Fixes kind 22, which toString checks, and stores the ContentInfo that getFlags2, getSource2,
    // getClip2 and getContentInfo all cast target back to.
    constructor(contentInfo: ContentInfo) : this(contentInfo, 22)

    companion object {
        // Names that would be too long are replaced by the MD5 hex digest of the sanitized url.
        @JvmStatic
        fun buildCacheFileName(url: String, type: FileExtension, temp: Boolean): String {
            var extension = type.extension
            if (temp) {
                extension = ".temp" + extension
            }
            var name = url.replace(Regex("\\W+"), "")
            // 242 minus the extension length: a 5-character extension leaves 237 characters for
            // the name, and the ".temp" prefix takes 5 more.
            val maxLength = 242 - extension.length
            if (name.length > maxLength) {
                // If MD5 is unavailable, the name is cut to maxLength instead of hashed, so the
                // result still fits the limit.
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    name = name.substring(0, maxLength)
                    return DialogWindows.concat("lottie_cache_", name, extension)
                }
                // MD5 yields 16 bytes, which become 32 hex characters, far below any maxLength.
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in bytes) {
                    // %02x prints a negative byte as its unsigned value, so -1 becomes "ff" and 10
                    // becomes "0a", always two characters.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return DialogWindows.concat("lottie_cache_", name, extension)
        }
    }

    // Returns false for every command code, so a caller never sees a command as handled here.
    fun handleCommand(commandCode: Int, i: Int, bundle: Bundle?): Boolean {
        return false
    }

    // Needs the kind-28 LinkedHashMap as target; returns null when no token is stored for id.
    fun removeById(id: WorkGenerationalId): StartStopToken? {
        return (target as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
    }

    // Collects matches first and removes them in a second loop, because removing from map while
    // iterating its entries would throw ConcurrentModificationException. Returns an empty list
    // when nothing matches.
    fun drainByWorkSpecId(workSpecId: String): List<StartStopToken> {
        val map = target as LinkedHashMap<WorkGenerationalId, StartStopToken>
        val result = LinkedHashMap<WorkGenerationalId, StartStopToken>()
        for (entry in map.entries) {
            if (entry.key.workSpecId == workSpecId) {
                result[entry.key] = entry.value
            }
        }
        for (key in result.keys) {
            map.remove(key)
        }
        return result.values.toList()
    }

    // Needs the FrameMetricsAggregator that every unlisted kind receives from the kind-only
    // constructor.
    fun unregisterFrameListener(activity: Activity) {
        (target as FrameMetricsAggregator).remove(activity)
    }

    // Kind 17 wraps the Resources held in target around a Uri loader. Any other kind returns a
    // UriLoader with this as its fetcher factory, so its fetchers come from build(uri) below and
    // target must then be a ContentResolver.
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when (kind) {
            17 -> return ResourceLoader(target as Resources, UnitModelLoader.getInstance<Uri>()) as ModelLoader<Any, Any>
            else -> return UriLoader(this) as ModelLoader<Any, Any>
        }
    }

    // Nothing is held that needs releasing.
    override fun teardown() {
    }

    // Returns the same token on every call for an id until removeById or drainByWorkSpecId takes
    // it out.
    fun getOrCreate(id: WorkGenerationalId): StartStopToken {
        val map = target as LinkedHashMap<WorkGenerationalId, StartStopToken>
        var value = map[id]
        if (value == null) {
            value = StartStopToken(id)
            map[id] = value
        }
        return value
    }

    @Throws(IOException::class)
    fun writeCacheFile(filename: String, stream: InputStream, type: FileExtension): File {
        val name = buildCacheFileName(filename, type, true)
        val file = File(getNetworkCacheDir(), name)
        // The outer finally closes the input stream even when opening or writing the file throws;
        // the inner one closes the output stream first.
        try {
            val fos: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while (true) {
                    read = stream.read(buffer)
                    // read returns -1 only at end of stream; a short read still writes exactly the
                    // bytes received.
                    if (read == -1) break
                    fos.write(buffer, 0, read)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    // Kind 3 opens music playlist dialogs from a PlaylistFragment; any other kind opens video ones
    // from a NativeAdFragment.
    override fun showPlaylistDialog(index: Int) {
        when (kind) {
            3 -> {
                val fragment = target as PlaylistFragment
                // getItem and the cast run before the row check, so even row 0 must hold a
                // MusicPlaylist.
                val playlist = fragment.playlistAdapter.getItem(index) as MusicPlaylist
                val dialog: DialogFragment
                val tag: String
                // Row 0 is the favourites entry and opens an empty MusicDetailDialog; every later
                // row passes its playlist and a kind-3 ObjectAdapter on the fragment.
                if (index == 0) {
                    dialog = MusicDetailDialog()
                    tag = "dialog_favorite_music"
                } else {
                    dialog = MusicDetailDialog(playlist, ObjectAdapter(fragment, 3))
                    tag = "dialog_playlist_music"
                }
                val fm = fragment.childFragmentManager
                dialog.show(fm.beginTransaction(), tag)
            }

            else -> {
                val fragment = target as NativeAdFragment
                val playlist = fragment.adapter.getItem(index) as VideoPlaylist
                val dialog: DialogFragment
                val tag: String
                // Rows 0 and 1 are fixed entries that pass only a number to
                // DialogFragmentVideoPlaylist; from row 2 on the dialog gets the playlist and a
                // kind-5 ObjectAdapter.
                if (index == 0) {
                    dialog = DialogFragmentVideoPlaylist(4)
                    tag = "dialog_recently_video"
                } else if (index == 1) {
                    dialog = DialogFragmentVideoPlaylist(3)
                    tag = "dialog_favorite_video"
                } else {
                    dialog = DialogFragmentVideoPlaylist(playlist, ObjectAdapter(fragment, 5))
                    tag = "dialog_playlist_video"
                }
                val fm = fragment.childFragmentManager
                dialog.show(fm.beginTransaction(), tag)
            }
        }
    }

    // The !! throws NullPointerException if the overlay has not been set on the activity yet.
    override fun showPlayerView() {
        (target as VideoPlayerActivity).youTubeOverlay!!.setVisibility(View.VISIBLE)
    }

    override fun hidePlayerView() {
        (target as VideoPlayerActivity).youTubeOverlay!!.setVisibility(View.GONE)
    }

    // Returns null for every id.
    fun findHolder(id: Int): XorCipher? {
        return null
    }

    // Each AudienceNetworkActivity method from here to onTouchEvent hands its arguments unchanged
    // to a static accessor on the activity held in target.
    override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<String>) {
        AudienceNetworkActivity.`access$1201`(target as AudienceNetworkActivity, prefix, fd, writer, args)
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    // A resultCode of -1 is Activity.RESULT_OK; any other result leaves the list and the
    // favourites untouched.
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as SongListFragment
        if (result.resultCode == -1) {
            val index = fragment.pendingPosition
            // The row is removed only when pendingPosition lies in 0 until itemCount; for example,
            // -1 or a position equal to itemCount skips the removal.
            if (index >= 0 && index < fragment.adapter.itemCount) {
                val adapter = fragment.adapter
                val pos = fragment.pendingPosition
                AppUtils.musicItems.removeAt(pos)
                // The ad row goes with the song when the list gets short, so the rows are rebound as a whole
                adapter.notifyDataSetChanged()
            }
            // The pending song leaves the cache and the favourites even when the position check
            // above failed.
            if (fragment.pendingMusic != null) {
                MusicCache.getInstance().remove(fragment.pendingMusic!!.id)
                MediaUtil.setMusicFavorite(fragment.pendingMusic!!.id, false)
            }
        }
    }

    // The argument is ignored; the call forwards with only the activity.
    override fun finish(unused: Int) {
        AudienceNetworkActivity.`access$601`(target as AudienceNetworkActivity)
    }

    // Builds a cache key: the key bytes go in first, then the Long as 8 big-endian bytes, so an id
    // of 1 adds seven zero bytes and then 01.
    override fun update(algo: ByteArray, value: Any, digest: MessageDigest) {
        val id = value as Long
        digest.update(algo)
        // The single 8-byte buffer is shared, so the lock keeps two threads from interleaving
        // their writes into it.
        synchronized(target as ByteBuffer) {
            ((target as ByteBuffer) as Buffer).position(0)
            digest.update((target as ByteBuffer).putLong(id).array())
        }
    }

    // checkNotNull throws if the holder's store is still null, so callers never receive a null
    // result.
    override fun get(): Any {
        val result = ((target as TaskHolder).store) as FetchResult
        Preconditions.checkNotNull(result)
        return result
    }

    // Network or conversion failures resume the waiting coroutine with the exception.
    override fun onFailure(call: Call<Any>, t: Throwable) {
        (target as Continuation<Any?>).resumeWith(Result.failure(t))
    }

    // Kind 15 serves ThemesActivity, and any other kind serves an AppInstallAd.
    override fun advanceAd() {
        when (kind) {
            15 -> {
                val activity = target as ThemesActivity
                // Theme changes stay blocked until a reward or a failure path enables them again.
                activity.themeChangeAllowed = false
                val queue = activity.themeAds
                val index = queue.index
                val ads = queue.ads
                // The index moves only when the current ad is not loaded yet; a loaded ad stays
                // current and nothing new is loaded.
                if (index < ads.size && !(ads.get(queue.index) as RewardedAdWrapper).isAdLoaded()) {
                    queue.index++
                    queue.loadAd()
                }
            }
            else -> {
                // The index always advances, but loading stops at the end: with 3 ads, going from
                // index 2 to 3 loads nothing.
                val manager = target as AppInstallAd
                manager.index++
                if (manager.index < manager.ads.size) {
                    manager.loadAd()
                }
            }
        }
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any> {
        return StreamLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any>
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    // The speed value replaces the label, but 0 swaps in a string resource and the other icon
    // instead.
    override fun updateStatusIcon(i: Int) {
        val activity = target as DirectPlayerActivity
        activity.speedText.text = "" + i
        if (i == 0) {
            activity.fullscreenButton.setImageResource(2131231289)
            activity.speedText.text = activity.resources.getString(2131886544)
            return
        }
        activity.fullscreenButton.setImageResource(2131231333)
    }

    // Forwards the result to the activity held in target; data may be null.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AudienceNetworkActivity.`access$1101`(target as AudienceNetworkActivity, requestCode, resultCode, data)
    }

    override fun onAdClicked() {
    }

    // Clears the ad flag that onAdShowed sets, then asks the holder's callback to apply the theme;
    // a null callback skips that step.
    override fun onAdDismissed() {
        AppClass.canShowAds = false
        val holder = target as PangleRewardedAd
        holder.callback?.applyThemeSettings()
        Log.d("MyRewordedAds", "onAdDismissedFullScreenContent")
    }

    // Files the loaded ad in the registry's map under the key's id.
    override fun onAdLoaded() {
        val record = target as AdRecord
        (record.registry as AdRegistry).adsMap.put((record.key as AdKey).id, record.ad as LoadedAd)
    }

    // The flag stays true until onAdDismissed or onUserEarnedRewardFail clears it.
    override fun onAdShowed() {
        Log.d("MyRewordedAds", "onAdShowedFullScreenContent")
        AppClass.canShowAds = true
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(target as AudienceNetworkActivity)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        AudienceNetworkActivity.`access$901`(target as AudienceNetworkActivity, newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(target as AudienceNetworkActivity, bundle)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(target as AudienceNetworkActivity)
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(target as AudienceNetworkActivity)
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(target as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        AudienceNetworkActivity.`access$501`(target as AudienceNetworkActivity, outState)
    }

    override fun onStart() {
        AudienceNetworkActivity.`access$101`(target as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(target as AudienceNetworkActivity)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return AudienceNetworkActivity.`access$1001`(target as AudienceNetworkActivity, motionEvent)
    }

    // A null callback means the reward is logged but theme change stays blocked.
    override fun onUserEarnedReward(reward: PAGRewardItem) {
        val holder = target as PangleRewardedAd
        Log.d("MyRewordedAds", "The user earned the reward.")
        holder.callback?.enableThemeChange()
    }

    // A failed reward still unblocks the theme change, and the ad flag is cleared.
    override fun onUserEarnedRewardFail(code: Int, message: String) {
        AppClass.canShowAds = false
        (target as PangleRewardedAd).callback?.enableThemeChange()
    }

    // isSuccessful covers 2xx codes; the body may be null. The return is needed because resuming a
    // continuation twice throws IllegalStateException.
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val success = response.raw().isSuccessful
        val cont = target as Continuation<Any?>
        if (success) {
            cont.resumeWith(Result.success(response.body()))
            return
        }
        cont.resumeWith(Result.failure(HttpException(response)))
    }

    // Swaps out the previous insets listener so each dialog keeps at most one in the behaviour's
    // list, and returns the insets unconsumed.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as SheetDialog
        val previous = dialog.insetsCallback
        if (previous != null) {
            dialog.behavior.W.remove(previous)
        }
        val listener = PlayerListener(dialog.sheet, insets)
        dialog.insetsCallback = listener
        listener.setWindow(dialog.window)
        val callbacks = dialog.behavior.W
        // The contains check stops the same listener from being added twice.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener)
        }
        return insets
    }

    // target is a PlayerHolder whose own target must be the VideoHistoryFragment.
    override fun clearVideoHistory() {
        val holder = target as PlayerHolder
        val fragment = holder.target as VideoHistoryFragment
        val db = fragment.historyDatabase.writableDatabase
        // Deletes every history row, not only the rows shown; the database is closed right after.
        db.execSQL("DELETE FROM VideoHistoryTable")
        db.close()
        val adapter = fragment.adapter
        adapter.videos.clear()
        adapter.notifyDataSetChanged()
        // The adapter was just cleared, so the count always reads " (0)".
        val text = fragment.resources.getString(2131886804) + " (" + fragment.adapter.videos.size + ")"
        fragment.countText.text = text
        // Shows the empty text and hides the list and the empty layout.
        fragment.emptyText.setVisibility(View.VISIBLE)
        fragment.recyclerView.setVisibility(View.GONE)
        fragment.emptyLayout.setVisibility(View.GONE)
    }

    // 14: after the language screen's interstitial, when it was opened from Settings
    override fun onFinishRequested() = openHomeAndFinish()

    // startActivity only queues the launch, so HomeActivity.instance still points at the previous
    // home screen, if there is one, when it is finished here.
    override fun openHomeAndFinish() {
        val activity = target as LanguageActivity
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        HomeActivity.instance?.finish()
        activity.finish()
    }

    // Only kind 22 prints the wrapped ContentInfo; every other kind uses the default object
    // string.
    override fun toString(): String {
        return when (kind) {
            22 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    // Returns null for every id.
    fun getPlaceholder(id: Int): XorCipher? {
        return null
    }

    // Checks JSON, then ZIP, then GZIP names; the first that exists wins, and null means none is
    // cached.
    fun findCachedFile(filename: String): File? {
        var file = File(getNetworkCacheDir(), buildCacheFileName(filename, FileExtension.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(filename, FileExtension.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), buildCacheFileName(filename, FileExtension.GZIP, false))
        if (file.exists()) {
            return file
        }
        return null
    }

    // While theme change is blocked this only shows the rewarded ad and returns; the ad callbacks
    // above then lead back here.
    fun applyThemeSettings() {
        val activity = target as ThemesActivity
        if (!activity.themeChangeAllowed) {
            activity.themeAds.showAd()
            return
        }
        val item = activity.themes.get(activity.selectedIndex) as ThemeItemModel
        PreferenceStore.editor.putInt("selected_theme_position", activity.selectedIndex)
        PreferenceStore.editor.apply()
        // setTheme must come before the attribute lookups below so every saved value is read from
        // the new theme.
        activity.setTheme(item.resId)
        PreferenceStore.editor.putInt("theme_res_id", item.resId)
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putInt("theme_type", activity.resolveAttr(pvm.hd.video.player.R.attr.themeCount))
        PreferenceStore.editor.apply()

        val typedValue = TypedValue()
        activity.theme.resolveAttribute(pvm.hd.video.player.R.attr.statusBarContentColor, typedValue, true)
        // Any non-zero attribute data counts as true; 0 saves false.
        PreferenceStore.editor.putBoolean("is_status_bar_content_color", typedValue.data != 0)
        PreferenceStore.editor.apply()

        PreferenceStore.editor.putString("app_bg_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.bgColor1)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("home_tab_bg_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.bgColor2)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("theme_color_1", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.themeColor1)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("theme_color_2", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.themeColor2)))
        PreferenceStore.editor.apply()
        // The same text colour attribute is saved under both the icon tint and text colour keys.
        PreferenceStore.editor.putString("app_icon_tint_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.themeTextColor)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("app_text_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.themeTextColor)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("app_text_trans_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.themeTextColorTrans)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("item_grid_bg_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.gridBgColor)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("app_btn_text_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.btnTextColor)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("switch_thumb_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.switchThumbColor)))
        PreferenceStore.editor.apply()
        PreferenceStore.editor.putString("ads_bg_color", ThemesActivity.colorToHex(activity.resolveAttr(pvm.hd.video.player.R.attr.adsBgColor)))
        PreferenceStore.editor.apply()

        // Restarts the home screen so it picks up the saved theme values.
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        HomeActivity.instance?.finish()
        activity.finish()
    }

    // Allows the next applyThemeSettings call to save the theme instead of showing an ad.
    fun enableThemeChange() {
        (target as ThemesActivity).themeChangeAllowed = true
    }

    // No rewarded ad could be shown: the theme is granted and applied all the same.
    fun proceed() {
        enableThemeChange()
        applyThemeSettings()
    }

    // The app-open unit of an AppInstallAd (kind 20) had no ad, or its ad failed to show: try the next one.
    override fun onAdFailed() {
        advanceAd()
    }

    // Both failure paths share advanceAd, which branches on kind.
    override fun onAdFailedToShow() {
        advanceAd()
    }

    // Kind 7 fills a MusicFragment through a SongListLoader's view; any other kind fills a
    // VideoFolderFragment through a VideoFolderPresenter. Nothing happens if the view is null.
    fun updateList(songs: List<*>) {
        when (kind) {
            7 -> {
                val fragment = (target as SongListLoader).view as PlaylistView?
                if (fragment != null) {
                    val frag = fragment as MusicFragment
                    frag.progressBar.setVisibility(View.GONE)
                    frag.recyclerView.setVisibility(View.VISIBLE)
                    frag.refreshLayout.setRefreshing(false)
                    val text = frag.getString(2131886121) + " " + frag.getString(2131886796, songs.size)
                    frag.emptyView.text = text
                    val adapter = frag.adapter
                    if (adapter != null) {
                        // videoList is rebuilt from the new data right after it is assigned, so it
                        // holds exactly the ids of the rows now shown.
                        adapter.data = songs
                        adapter.notifyDataSetChanged()
                        adapter.videoList.clear()
                        for (history in adapter.data as List<MusicHistory>) {
                            adapter.videoList.add(history.id)
                        }
                    }
                    // The view is shown from 5 songs up; with exactly 4 it stays hidden.
                    if (songs.size > 4) {
                        frag.rootView.findViewById<View>(2131361875).setVisibility(View.VISIBLE)
                    } else {
                        frag.rootView.findViewById<View>(2131361875).setVisibility(View.GONE)
                    }
                }
            }

            else -> {
                val fragment = (target as VideoFolderPresenter).view as PlaylistView?
                if (fragment != null) {
                    val frag = fragment as VideoFolderFragment
                    frag.progressBar.setVisibility(View.GONE)
                    frag.recyclerView.setVisibility(View.VISIBLE)
                    frag.emptyView.text = frag.getString(2131886120) + " " + frag.getString(2131886796, songs.size)
                    // This adapter belongs to VideoFolderFragment as a class, not to this fragment
                    // instance.
                    val adapter = VideoFolderFragment.adapter
                    if (adapter != null) {
                        adapter.items.clear()
                        adapter.items.addAll(songs)
                        adapter.notifyDataSetChanged()
                    }
                    // The video list shows the same view from 3 items up, a lower threshold than
                    // the music list's.
                    if (songs.size > 2) {
                        frag.rootView.findViewById<View>(2131361875).setVisibility(View.VISIBLE)
                    } else {
                        frag.rootView.findViewById<View>(2131361875).setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    // Needs a Context as target. A plain file with the directory's name is deleted first so that
    // mkdirs can create the directory.
    fun getNetworkCacheDir(): File {
        val dir = File((target as Context).getCacheDir(), "lottie_network_cache")
        if (dir.isFile()) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
