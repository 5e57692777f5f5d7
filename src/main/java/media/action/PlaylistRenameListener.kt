/*
 * Holds one of several unrelated behaviours in a single class, picked by `kind` and by which
 * constructor ran, with `target`, `extra`, `owner` and `state` cast to different types per kind.
 * The Context constructor (kind 0) keeps a main-looper handler and a list of weak listener
 * references and registers a connectivity-change receiver, and `setState` pushes each changed
 * network type to the live listeners under a lock on `owner`. The fragment constructors back
 * text-entry and confirm dialogs: `onClick` renames a playlist (kind 2) or a song file, and
 * `onConfirm` deletes a song or a video (kind 3) through MediaStore. When a delete or rename is
 * refused, it falls back to a system consent request.
 */
package media.action

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseIntArray
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.util.NetworkTypeObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cache.MusicCache
import cache.ConnectionHolder
import callbacks.ConfirmListener
import callback.ChoiceCallback
import textinput.TextSubmitListener
import app.music.ui.SongListFragment
import app.music.presenter.FolderListLoader
import app.reactive.ResultObserver
import app.reactive.SingleSupplier
import app.media.task.PlaylistNameTask
import media.PlaylistRefreshTask
import app.music.ui.PlaylistFragment
import app.music.ui.ScanCompletedListener
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import pvm.hd.video.player.R
import pvm.hd.video.player.fragment.video.VideoListFragment
import pvm.hd.video.player.model.music.MusicList
import pvm.hd.video.player.model.music.MusicPlaylist
import pvm.hd.video.player.model.video.VideoList
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.util.MediaUtil

class PlaylistRenameListener : TextSubmitListener, ChoiceCallback {
    // Selects which of the behaviours below this instance carries
    @JvmField
    val kind: Int

    /**
     * Per kind: the main-thread handler (kind 0), the old base name for a song rename, the song or
     * video model for a delete, or the Context used for the playlist toast.
     */
    @JvmField
    var target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val owner: Any

    /**
     * The adapter position for song and video kinds, the value handed to ConfirmListener for a
     * playlist rename, or for kind 0 the last network type accepted by `setState`, starting at 0.
     */
    @JvmField
    var state: Int

    /**
     * Sets up kind 0; the receiver passed to registerReceiver is built from this instance and
     * filtered to the connectivity-change broadcast action.
     */
    constructor(context: Context) {
        kind = 0
        target = Handler(Looper.getMainLooper())
        extra = CopyOnWriteArrayList<WeakReference<NetworkTypeObserver.Listener>>()
        owner = Any()
        state = 0
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(com.facebook.internal.c_2(this, 10), filter)
    }

    /**
     * Generic dialog form; what `target`, `extra` and `state` hold follows from `kind` as read by
     * `onClick` and `onConfirm`.
     */
    constructor(fragment: Fragment, target: Any?, extra: Any?, state: Int, kind: Int) {
        this.kind = kind
        this.owner = fragment
        this.target = target
        this.extra = extra
        this.state = state
    }

    /** The song's extension, kept while the user edits the base name (song rename). */
    var extension: String? = null

    /**
     * Song-rename form: the base name becomes `target` and the model `extra`; this body runs after
     * the delegated constructor and the property initializers, so the extension set here is not
     * reset to null.
     */
    constructor(fragment: Fragment, baseName: String, extension: String, musicList: MusicList, state: Int, kind: Int) :
        this(fragment, baseName, musicList, state, kind) {
        this.extension = extension
    }

    /**
     * Kind 5 stores the three values in `target`, `extra` and `owner` in argument order.
     */
    constructor(first: u1.a_2, second: u1.a_2, third: u1.a_2, state: Int) {
        kind = 5
        target = first
        extra = second
        owner = third
        this.state = state
    }

    /**
     * Kind 4 holds a nine-slot array of nullable SparseIntArray in `target`, an empty list in
     * `extra` and a FrameMetricsAggregator as `owner`, with `state` starting at 1.
     */
    constructor() {
        kind = 4
        target = arrayOfNulls<SparseIntArray>(9)
        extra = ArrayList<Any>()
        owner = FrameMetricsAggregator()
        state = 1
    }

    /**
     * Handles a submitted name; both branches trim every character up to and including a space
     * from each end, reject an empty result with a toast, and do nothing when the trimmed name
     * equals the current one.
     */
    override fun onClick(s: String) {
        when (kind) {
            2 -> {
                // For input "  Road Trip \n" the trimmed name is "Road Trip"; if the playlist
                // already has that name, no task is started.
                val trimmedNewName = s.trim { it <= ' ' }
                if (TextUtils.isEmpty(s.trim { it <= ' ' })) {
                    Toast.makeText(target as Context?, R.string.invalid_name, Toast.LENGTH_SHORT).show()
                } else {
                    val musicPlaylist = extra as MusicPlaylist
                    if (trimmedNewName != musicPlaylist.getPlaylistName()) {
                        // The presenter must be a FolderListLoader; its data source, the playlist
                        // and the new name go into the rename task, and ConfirmListener receives
                        // `state` and the new name for the result.
                        val folderListLoader = (owner as PlaylistFragment).presenter as FolderListLoader
                        val newName = s.trim { it <= ' ' }
                        val renameCallback = ConfirmListener(folderListLoader, state, newName, 5)
                        val repository = folderListLoader.dataSource
                        val renameTask = PlaylistNameTask(0, repository, musicPlaylist, newName)
                        val single: Single<*> = SingleSupplier(renameTask, 0)
                        val unit = TimeUnit.MILLISECONDS
                        // The task runs on an io thread, and its result is held back 300 ms before
                        // it reaches the observer, which is paired with the main-thread scheduler.
                        val delayed = single.delay(300L, unit).subscribeOn(Schedulers.io())
                        val mainScheduler = AndroidSchedulers.mainThread()
                        val observer = PlaylistRefreshTask(renameCallback, 5)
                        // A NullPointerException from subscribing is rethrown as is, while any
                        // other throwable is wrapped in a new NullPointerException that keeps the
                        // original as its cause.
                        try {
                            delayed.subscribe(ResultObserver(observer, mainScheduler))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            val npe = NullPointerException("subscribeActual failed")
                            npe.initCause(e)
                            throw npe
                        }
                    }
                }
            }
            else -> {
                // Song rename: `target` holds the old base name given to the constructor, `extra`
                // the MusicList and `state` its adapter position.
                val fragment = owner as SongListFragment
                val trimmedNewName = s.trim { it <= ' ' }
                if (TextUtils.isEmpty(trimmedNewName)) {
                    Toast.makeText(fragment.context, 2131886636, Toast.LENGTH_SHORT).show()
                } else if (trimmedNewName != target as String?) {
                    val sdk = Build.VERSION.SDK_INT
                    val musicList = extra as MusicList
                    val position = state
                    // From API 30 the file is renamed in place through MediaStore's display-name
                    // column; earlier versions go through AppUtils with a completion listener.
                    if (sdk >= 30) {
                        // With base "Mix" and an extension of ".mp3" the display name becomes
                        // "Mix.mp3"; nothing is inserted between the two, so any dot has to be
                        // part of the extension.
                        val newName = trimmedNewName + extension
                        val values = ContentValues()
                        values.put("_display_name", newName)
                        val uri = Uri.parse(musicList.getUri())
                        // The model takes the new name before the update is tried, so it already
                        // shows that name when the consent request below is launched.
                        musicList.setDisplayName(newName)
                        val contentResolver = fragment.context.contentResolver
                        try {
                            // This three-argument update, taking a Bundle of extras, exists only
                            // from API 30, which the enclosing check ensures; the row is refreshed
                            // only if the call returns without throwing.
                            contentResolver.update(uri, values, null)
                            fragment.adapter.notifyItemChanged(position)
                        } catch (e1: SecurityException) {
                            val intentSender = MediaStore.createWriteRequest(
                                contentResolver,
                                Collections.singletonList(uri)
                            ).intentSender
                            val request = IntentSenderRequest.Builder(intentSender).build()
                            fragment.pendingPosition = position
                            fragment.renameLauncher.launch(request)
                        }
                    } else {
                        // The listener gets the new full path, built as a sibling of the old file:
                        // "/storage/Music/a.mp3" renamed to "b" with ".mp3" gives
                        // "/storage/Music/b.mp3".
                        AppUtils.renameMusicFile(
                            fragment.context, musicList, trimmedNewName + extension,
                            ScanCompletedListener(fragment, musicList, extension,
                                java.io.File(java.io.File(musicList.getPath()).parent, trimmedNewName + extension).path, position, 0)
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the confirmed delete for the item in `target` at position `state`, using the content
     * resolver of the Context in `extra`; kind 3 handles videos, and every other kind handles
     * songs.
     */
    override fun onConfirm() {
        when (kind) {
            1 -> {
                val position = state
                val fragment = owner as SongListFragment
                val musicList = target as MusicList
                val uri = Uri.parse(musicList.getUri())
                val contentResolver = (extra as Context).contentResolver
                try {
                    contentResolver.delete(uri, null, null)
                    val adapter = fragment.adapter
                    // The list's rows include the ad rows (at 2 and 13), so the rows are rebound as a whole
                    AppUtils.musicItems.removeAt(position)
                    adapter.notifyDataSetChanged()
                    // On success the song is also dropped from MusicCache and unmarked as a
                    // favourite, so neither keeps an entry for a removed file.
                    MusicCache.getInstance().delete(musicList.getId())
                    MediaUtil.setMusicFavorite(musicList.getId(), false)
                } catch (e1: SecurityException) {
                    val sdk = Build.VERSION.SDK_INT
                    val intent: PendingIntent?
                    if (sdk >= 30) {
                        intent = MediaStore.createDeleteRequest(contentResolver, Collections.singletonList(uri))
                    } else if (sdk >= 29) {
                        // Only API 29 reaches here; the cast relies on the caught exception being
                        // a RecoverableSecurityException.
                        intent = (e1 as RecoverableSecurityException).userAction.actionIntent
                    } else {
                        // Below API 29 no consent request is built, so the list, cache and
                        // favourite are updated as if the delete had succeeded.
                        val adapter = fragment.adapter
                        AppUtils.musicItems.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(position, adapter.itemCount)
                        MusicCache.getInstance().delete(musicList.getId())
                        MediaUtil.setMusicFavorite(musicList.getId(), false)
                        intent = null
                    }
                    // The position and song are stored on the fragment before launching, for use
                    // when the consent result comes back.
                    if (intent != null) {
                        val intentSender = intent.intentSender
                        val request = IntentSenderRequest.Builder(intentSender).build()
                        fragment.pendingPosition = position
                        fragment.pendingMusic = musicList
                        fragment.deleteLauncher.launch(request)
                    }
                }
            }
            // Video delete: `resumeStore.markDeleted` runs before the resolver call and again
            // first in the catch, so the path is marked whether the delete succeeds or waits on
            // the user.
            3 -> {
                val position = state
                val fragment = owner as VideoListFragment
                val video = target as VideoList
                val uri = Uri.parse(video.getUri())
                val contentResolver = (extra as Context).contentResolver
                try {
                    fragment.resumeStore.markDeleted(video.getPath())
                    contentResolver.delete(uri, null, null)
                    // The video adapter removes its own row; the id is then removed from
                    // ConnectionHolder and unmarked as a favourite.
                    fragment.adapter.removeItem(position)
                    ConnectionHolder.getInstance().deleteVideo(video.getId())
                    MediaUtil.setVideoFavorite(video.getId(), false)
                } catch (e1: SecurityException) {
                    fragment.resumeStore.markDeleted(video.getPath())
                    val sdk = Build.VERSION.SDK_INT
                    val intent: PendingIntent?
                    if (sdk >= 30) {
                        intent = MediaStore.createDeleteRequest(contentResolver, Collections.singletonList(uri))
                    } else if (sdk == 29) {
                        intent = (e1 as RecoverableSecurityException).userAction.actionIntent
                    } else {
                        fragment.adapter.removeItem(position)
                        ConnectionHolder.getInstance().deleteVideo(video.getId())
                        MediaUtil.setVideoFavorite(video.getId(), false)
                        intent = null
                    }
                    if (intent != null) {
                        val intentSender = intent.intentSender
                        val request = IntentSenderRequest.Builder(intentSender).build()
                        fragment.pendingPosition = position
                        fragment.pendingVideo = video
                        fragment.resultLauncher.launch(request)
                    }
                }
            }
            else -> {
                // Song delete for any kind other than 1 and 3; it works like kind 1, except that
                // on success it signals one removal instead of rebinding every row.
                val position = state
                val fragment = owner as SongListFragment
                val musicList = target as MusicList
                val uri = Uri.parse(musicList.getUri())
                val contentResolver = (extra as Context).contentResolver
                try {
                    contentResolver.delete(uri, null, null)
                    val adapter = fragment.adapter
                    AppUtils.musicItems.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    // Rebinds the rows from the removed position onward, whose positions shifted
                    // by one; removing row 4 refreshes rows 4 and after.
                    adapter.notifyItemRangeChanged(position, adapter.itemCount)
                    MusicCache.getInstance().delete(musicList.getId())
                    MediaUtil.setMusicFavorite(musicList.getId(), false)
                } catch (e1: SecurityException) {
                    val sdk = Build.VERSION.SDK_INT
                    val intent: PendingIntent?
                    if (sdk >= 30) {
                        intent = MediaStore.createDeleteRequest(contentResolver, Collections.singletonList(uri))
                    } else if (sdk >= 29) {
                        intent = (e1 as RecoverableSecurityException).userAction.actionIntent
                    } else {
                        val adapter = fragment.adapter
                        AppUtils.musicItems.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        adapter.notifyItemRangeChanged(position, adapter.itemCount)
                        MusicCache.getInstance().delete(musicList.getId())
                        MediaUtil.setMusicFavorite(musicList.getId(), false)
                        intent = null
                    }
                    if (intent != null) {
                        val intentSender = intent.intentSender
                        val request = IntentSenderRequest.Builder(intentSender).build()
                        fragment.pendingPosition = position
                        fragment.pendingMusic = musicList
                        fragment.deleteLauncher.launch(request)
                    }
                }
            }
        }
    }


    companion object {
        @JvmField
        var backgroundHandler: Handler? = null

        @JvmField
        var backgroundThread: HandlerThread? = null

        @JvmField
        var instance: PlaylistRenameListener? = null

        /**
         * Synchronized lazy singleton: only the first call's context builds the instance and
         * registers its receiver, and later contexts are ignored.
         */
        @kotlin.jvm.JvmStatic
        @Synchronized
        fun getInstance(context: Context): PlaylistRenameListener {
            if (PlaylistRenameListener.instance == null) {
                PlaylistRenameListener.instance = PlaylistRenameListener(context)
            }

            return PlaylistRenameListener.instance!!
        }
    }

    /**
     * Reads under the same lock on `owner` as `setState`, so it sees the latest value written
     * there.
     */
    fun getState(): Int {
        synchronized(owner) {
            return state
        }
    }

    /**
     * Stores a new network type under the lock and returns early when it is unchanged; listeners
     * are notified after the lock is released, in list order, with the new value.
     */
    @Suppress("UNCHECKED_CAST")
    fun setState(i: Int) {
        synchronized(owner) {
            if (state != i) {
                state = i
            } else {
                return
            }
        }

        // The copy-on-write list iterates over a snapshot, so removing cleared references during
        // the loop does not disturb the walk.
        val iterator = (extra as CopyOnWriteArrayList<*>).iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            val listener = reference.get() as NetworkTypeObserver.Listener?
            if (listener != null) {
                listener.onNetworkTypeChanged(i)
            } else {
                (extra as CopyOnWriteArrayList<Any?>).remove(reference)
            }
        }
    }
}
