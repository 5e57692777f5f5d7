/*
 * Runs one of thirteen unrelated actions on a single target object, chosen by the kind fixed at
 * construction, so one Runnable type can be posted to handlers or executors for many jobs. Each
 * branch casts target to the type it expects, so a kind paired with the wrong target fails with a
 * ClassCastException when run. Kinds 2 and 4 repost this same instance to a handler and so act as
 * polling loops. The else branch drains a task queue and resubmits itself to the backend executor
 * when a task throws.
 */
package app.dispatch

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import com.bytedance.sdk.openadsdk.core.Wx.ZZv.KZx
import com.facebook.appevents.j_2
import com.google.android.gms.tasks.Tasks
import common.TaskContinuation
import continuations.Continuation
import credentials.CredentialProvider
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import media.Releasable
import androidx.appcompat.view.menu.MenuBuilder
import app.music.dialog.MusicDetailDialog
import panel.PanelDelegate
import playback.PlayerStateUtil
import provider.DbProvider
import pvm.hd.video.player.cast.ExpandedControlsActivity
import pvm.hd.video.player.data.database.MyDatabase
import pvm.hd.video.player.data.database.MyDatabase_Impl
import realtime.SessionController
import refresh.Refreshable
import app.music.ui.ScanCompletedListener
import session.Session2
import androidx.room.SharedSQLiteStatement as ClearStatement
import taskrunner.TaskQueue
import widget.DropdownField

// Runs one of several unrelated actions on target, chosen by kind.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {

            0 -> (target as BottomSheetCallback).setState(0)

            1 -> {
                val mss = target as SessionController
                // Nothing happens unless the controller reports it can connect.
                if (!mss.canConnect()) return
                val window = mss.metadataStore.getBackoffWindow()
                // While the controller's clock is still before the stored backoff window's end,
                // the work is deferred through retryAfterBackoff instead of requesting tokens.
                if (Date(mss.clock.currentTimeMillis()).before(window.endTime)) {
                    mss.retryAfterBackoff()
                    return
                }
                val provider = mss.credentials as CredentialProvider
                val a = provider.getAuthToken()
                val b = provider.getInstallId()
                // whenAllComplete waits for both token tasks whether they succeed or fail, and the
                // continuation receives a and b to inspect each result on the controller's
                // executor.
                val combined = Tasks.whenAllComplete(a, b)
                    .continueWithTask(mss.executor, TaskContinuation(mss, a, b, 3))
                // A second whenAllComplete makes the final Continuation run after the combined
                // task settles, even if it failed.
                Tasks.whenAllComplete(combined)
                    .continueWith(
                        mss.executor,
                        Continuation(13, mss, combined)
                    )
            }

            2 -> {
                val a = target as ExpandedControlsActivity
                // While seeking is set the bar is left alone; otherwise it follows the stream
                // position only when a client exists and is playing.
                if (!a.seeking) {
                    val client = a.remoteMediaClient
                    if (client != null && client.isPlaying()) {
                        val pos = client.getApproximateStreamPosition()
                        a.seekBar.setProgress(pos.toInt())
                    }
                }
                // Reposting itself makes this a one-second poll that keeps running for as long as
                // the handler processes it.
                a.handler.postDelayed(this, 1000L)
            }

            3 -> {
                val d = target as PanelDelegate
                val callback = d.callback
                val menuHolder = d.getMenu()
                val menu = menuHolder as? MenuBuilder
                // Item-change dispatch is paused while the menu is rebuilt, so listeners see one
                // update rather than one per change; the finally block resumes it even if a
                // callback throws. A menu that is not a MenuBuilder is rebuilt without pausing.
                menu?.stopDispatchingItemsChanged()
                try {
                    menuHolder.clear()
                    // The menu is kept only if the callback both creates and prepares panel 0;
                    // because || short-circuits, onPreparePanel is skipped once creation fails,
                    // and either false clears the menu so no half-built menu remains.
                    if (!callback.onCreatePanelMenu(0, menuHolder) ||
                        !callback.onPreparePanel(0, null, menuHolder)
                    ) {
                        menuHolder.clear()
                    }
                } finally {
                    menu?.startDispatchingItemsChanged()
                }
            }

            4 -> {
                val stub = target as KZx
                // When PlayerStateUtil holds no player for the target, this tick does nothing and
                // does not reschedule.
                if (PlayerStateUtil.getPlayer(stub) != null) {
                    val duration = stub.aBv()
                    if (duration > 0) {
                        if (stub.JG()) {
                            // Stall tracking needs a positive aBv(), a true JG() and a last
                            // position other than Long.MIN_VALUE.
                            if (PlayerStateUtil.getLastPosition(stub) != Long.MIN_VALUE) {
                                try {
                                    if (PlayerStateUtil.getLastPosition(stub) == duration) {
                                        // position has not moved: report buffering once the stall reaches 400 ms
                                        if (!PlayerStateUtil.isBuffering(stub) &&
                                            (PlayerStateUtil.getStallDuration(stub)) >= 400) {
                                            PlayerStateUtil.notifyInfo(stub, 701, 800)
                                            PlayerStateUtil.setBuffering(stub, true)
                                        }
                                        // The stall counter grows by one poll interval per unmoved
                                        // tick; with a 100 ms interval the checks see 0, 100, 200,
                                        // 300, 400, so the 701 report fires on the fifth unmoved
                                        // tick.
                                        PlayerStateUtil.setStallDuration(stub, PlayerStateUtil.getStallDuration(stub) + PlayerStateUtil.getPollInterval(stub))
                                    } else {
                                        // When the value moves after a reported stall, the stall
                                        // length is added to the running total and the 702 info
                                        // and end callback fire; the counter and flag reset in
                                        // both cases.
                                        if (PlayerStateUtil.isBuffering(stub)) {
                                            PlayerStateUtil.setTotalStallDuration(stub, PlayerStateUtil.getTotalStallDuration(stub) + PlayerStateUtil.getStallDuration(stub))
                                            PlayerStateUtil.notifyInfo(stub, 702, 800)
                                            PlayerStateUtil.getTotalStallDuration(stub)
                                            PlayerStateUtil.onBufferingEnd(stub)
                                        }
                                        PlayerStateUtil.setStallDuration(stub, 0L)
                                        PlayerStateUtil.setBuffering(stub, false)
                                    }
                                } catch (e: Throwable) {
                                    e.message
                                }
                            }
                        }
                    }
                    val bufferedPosition = stub.oX()
                    if (bufferedPosition > 0) {
                        // Progress is reported only when oX() is positive and aBv() differs from
                        // the last recorded value, which is then stored for the next tick's
                        // comparison.
                        if (PlayerStateUtil.getLastPosition(stub) != duration) {
                            PlayerStateUtil.notifyProgress(stub, duration, stub.oX())
                        }
                        PlayerStateUtil.setLastPosition(stub, duration)
                    }
                    // While Og() is false the poll reschedules after the poll interval, if a
                    // handler is stored; once it is true the loop stops with a last report passing
                    // oX() as both values.
                    if (!stub.Og()) {
                        if (PlayerStateUtil.getHandler(stub) != null) {
                            PlayerStateUtil.getHandler(stub).postDelayed(this, PlayerStateUtil.getPollInterval(stub))
                        }
                    } else {
                        PlayerStateUtil.notifyProgress(stub, stub.oX(), stub.oX())
                    }
                }
            }

            5 -> {
                val field = target as DropdownField
                // pendingRefresh is cleared before the state update, so code checking it sees no
                // refresh outstanding while drawableStateChanged runs.
                field.pendingRefresh = null
                field.drawableStateChanged()
            }

            6 -> {
                val view = target as SearchAutoComplete
                // The keyboard is requested only while view.f is set, and f is then cleared so
                // later runs do nothing until it is set again.
                if (view.f) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.showSoftInput(view, 0)
                    view.f = false
                }
            }

            7 -> (target as Toolbar).showOverflowMenu()

            8 -> {
                val sessionImpl = target as Session2
                // Each request is marked cancelled and, if it has a callback, its key is removed
                // from that callback and both links are nulled so neither side keeps the other.
                for (request in sessionImpl.requests) {
                    request.setCancelled(true)
                    val callback = request.callback
                    if (callback != null) {
                        callback.remove(request.key)
                        request.callback = null
                        request.handle = null
                    }
                }
                val jobQueue = sessionImpl.playerHolder
                // The nullable cast allows an empty holder; release runs only when a player is
                // held, and both holder fields are cleared either way.
                val jobExecutor = jobQueue.player as Releasable?
                jobExecutor?.release()
                jobQueue.player = null
                jobQueue.listener = null
            }

            9 -> {
                val dao = MyDatabase.getInstance((target as DbProvider).context).dao()
                val db = dao.database as MyDatabase_Impl
                // Room rejects this work on the main thread, so this kind must be run from a
                // background thread.
                db.assertNotMainThread()
                val stmtPool = dao.clearStatement as ClearStatement
                // The pooled statement runs inside a transaction; without
                // setTransactionSuccessful, endTransaction rolls back, and the finally returns the
                // statement to the pool in every case.
                val stmt = stmtPool.acquire()
                db.beginTransaction()
                try {
                    stmt.execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                    stmtPool.release(stmt)
                }
            }

            10 -> {
                // Redraws only the adapter row at the listener's number in the dialog it belongs
                // to.
                val outer = (target as ScanCompletedListener).fragment as MusicDetailDialog
                outer.adapter.notifyItemChanged((target as ScanCompletedListener).number)
            }

            11 -> (target as Refreshable).refresh()

            else -> {
                val taskRunner = target as TaskQueue
                while (true) {
                    // nextTask is taken under the runner's lock, and the loop ends by returning
                    // once it yields null.
                    val task = synchronized(taskRunner) { taskRunner.nextTask() } ?: return
                    val queue = task.queue!!
                    // The log level is read once per task, so startNanos is -1 only when the
                    // timing lines are skipped.
                    val logging = TaskQueue.logger.isLoggable(Level.FINE)
                    val startNanos = if (logging) {
                        val start = System.nanoTime()
                        j_2.c(task, queue, "starting")
                        start
                    } else {
                        -1L
                    }
                    try {
                        TaskQueue.runTask(taskRunner, task)
                    } catch (t: Throwable) {
                        try {
                            (taskRunner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw t
                        } finally {
                            if (logging) {
                                j_2.c(task, queue, "failed a run in " + j_2.e(System.nanoTime() - startNanos))
                            }
                        }
                    }
                    if (logging) {
                        j_2.c(task, queue, "finished run in " + j_2.e(System.nanoTime() - startNanos))
                    }
                }
            }
        }
    }
}
