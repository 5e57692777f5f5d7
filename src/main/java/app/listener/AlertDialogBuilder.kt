/*
 * Collects many unrelated callback interfaces in one class: the int `kind` and the untyped
 * `target` set at construction choose what each callback works on, and each method casts `target`
 * to the single type it needs. Four constructors fill these fields: no arguments (kind 6, no
 * target), an explicit target and kind, the app's manifest meta-data bundle (kind 8), or a ready
 * confirm dialog (kind 17). A method called on an instance whose `target` has a different type
 * fails with a ClassCastException, so each instance suits only the callbacks that match its
 * target. Only `onSuccess` reads `kind`.
 */
package app.listener

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
import analytics.AnalyticsEventReceiver as EventReceiver
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.P
import breadcrumbs.BreadcrumbProvider
import callback.ChoiceCallback
import app.base.ui.ActionClickListener
import app.base.ui.ClickListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.d
import androidx.core.util.Consumer as ListReceiver
import androidx.core.content.ContextCompat
import crash.BreadcrumbSink
import crash.CrashReporter
import crash.LogWriteTask
import delegate.ActivityDelegate
import delivery.ListSink
import display.DefaultDisplayListener
import holder.ValueHolder
import com.google.gson.internal.ObjectConstructor
import menu.CascadingPopup
import androidx.appcompat.view.menu.MenuBuilder
import menu.ShownMenu
import org.json.JSONException
import org.json.JSONObject
import preload.VideoPreloader
import pvm.hd.video.player.R
import pvm.hd.video.player.util.ThemeHelper as ThemeApplier
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.util.MediaUtil
import io.reactivex.SingleObserver
import com.google.gson.internal.reflect.ReflectionHelper
import androidx.activity.result.ActivityResultCallback
import runnables.PendingAction
import app.music.dialog.MusicDetailDialog
import cache.MusicCache
import io.reactivex.disposables.Disposable
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import app.ui.DialogWindows
import video.DisplayMonitor
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import viewcompat.MenuEntryProvider
import widget.FitWindowsApi29
import widget.FitWindowsReflection
import androidx.appcompat.widget.MenuItemHoverListener
import app.callbacks.G
import actionbar.O
import androidx.fragment.app.s
import mediation.PagNativeAdMapper
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

class AlertDialogBuilder : PAGNativeAdInteractionListener, DisplayMonitor, OnApplyWindowInsetsListener, Callback, EventReceiver,
    BreadcrumbProvider, MenuItemHoverListener, MenuBuilder.Callback, SuccessContinuation<Any?, Any?>, Subtitle, ObjectConstructor<Any?>,
    SingleObserver<Any>, ActivityResultCallback<Any?>, AccessibilityViewCommand {

    // Selects the behaviour of onSuccess
    @JvmField
    val kind: Int

    /**
     * Untyped state shared by every callback; `registerHandler` can replace it after construction,
     * and all other methods only read it.
     */
    @JvmField
    var target: Any? = null

    // The confirm dialog (kind 17); callers read it as `dialog`.
    @JvmField
    var dialog: Any? = null

    /**
     * Starts with a null target, so `onEventLogged` does nothing until `registerHandler` supplies
     * a sink.
     */
    constructor() {
        this.kind = 6
    }

    /**
     * General form: `kind` only changes `onSuccess`, so the target's type must match the callbacks
     * this instance will receive.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Reads the application's manifest meta-data for `getSessionsEnabled`; `getApplicationInfo`
     * throws NameNotFoundException if the package cannot be found.
     */
    constructor(_context: Context) {
        this.kind = 8

        val applicationInfo =
            _context.packageManager.getApplicationInfo(
                _context.packageName,
                PackageManager.GET_META_DATA
            )
        // `metaData` is null when the manifest declares no meta-data, so an empty bundle stands in
        // and later lookups simply find no keys.
        val bundle = applicationInfo.metaData
        target = (bundle ?: Bundle.EMPTY)
    }

    /**
     * Builds the confirm dialog at once and keeps it in both `target` and `dialog`; the title and
     * message setters below need the dialog in `target`.
     */
    constructor(_context: Context, cVar: ChoiceCallback) {
        this.kind = 17

        val dialog = Dialog(_context, 2131951910)
        target = dialog
        this.dialog = dialog
        // The title feature must be turned off before `setContentView`, because Android rejects
        // window features requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(2131558491)
        val window = dialog.window
        // Fails fast with a NullPointerException if the dialog has no window, before the size and
        // gravity changes below.
        Objects.requireNonNull(window)
        window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The helper returns the window's layout attributes, so the animation style is set on that
        // returned object.
        DialogWindows.setBackgroundAndGetAttributes(0, dialog.window, dialog).windowAnimations = 2131951926
        dialog.window!!.setGravity(Gravity.CENTER)

        // The theme helper is built from the caller's context and applies colours to the main
        // layout, both text views and both buttons.
        val dVar = ThemeApplier(_context)

        dVar.applyBackground(dialog.findViewById<View>(R.id.llMain))

        dVar.applyTextColor(dialog.findViewById<View>(R.id.tvOptionOne) as TextView)
        dVar.applyTextColor(dialog.findViewById<View>(R.id.tvOptionTwo) as TextView)
        dVar.applyButtonBackground(dialog.findViewById<View>(R.id.tvStatus))
        dVar.applyButtonBackground(dialog.findViewById<View>(R.id.tvSubStatus))
        dVar.applyButtonText(dialog.findViewById<View>(R.id.tvStatus) as TextView)
        dVar.applyButtonText(dialog.findViewById<View>(R.id.tvSubStatus) as TextView)
        // Both buttons get listeners that hold this builder and the caller's callback; codes 5 and
        // 14 are passed to those listener classes unchanged.
        dialog.findViewById<View>(R.id.tvStatus)
            .setOnClickListener(ActionClickListener(5, this, cVar))
        dialog.findViewById<View>(R.id.tvSubStatus)
            .setOnClickListener(ClickListener(14, this, cVar))

    }

    /**
     * Writes into `tvOptionTwo`, the view that `setMessageRes` and `setMessage` fill.
     */
    fun setFirstButtonText(id: Int) {
        ((target as Dialog).findViewById<View>(R.id.tvOptionTwo) as TextView).setText(id)
    }

    /**
     * Writes into `tvOptionOne`, the view that `setTitleRes` and `setTitle` fill.
     */
    fun setSecondButtonText(id: Int) {
        ((target as Dialog).findViewById<View>(R.id.tvOptionOne) as TextView).setText(id)
    }

    // Callers set the title (tvOptionOne) and message (tvOptionTwo) under these names.
    fun setTitleRes(id: Int) = setSecondButtonText(id)

    fun setMessageRes(id: Int) = setFirstButtonText(id)

    fun setTitle(id: Int) = setTitleRes(id)

    fun setMessage(id: Int) = setMessageRes(id)

    /**
     * Success continuation for a settings task: always returns an already-completed task holding
     * null, so any later chained step runs straight away.
     */
    override fun then(o: Any?): Task<Any?> {
        // A null settings value means the settings are missing at startup, so the cached reports
        // stay unsent and `sendDone` is not completed on this path.
        if (o == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null as Throwable?)
            return Tasks.forResult(null)
        } else {
            // Here `target` is a holder whose value is the crash reporter; it is prepared first,
            // and then its report manager sends the cached reports on the environment's executor.
            val s = target as ValueHolder
            CrashReporter.prepare(s.value as CrashReporter)
            val c1 = s.value as CrashReporter
            c1.reportManager.sendReports(null, c1.environment.executor)
            // `trySetResult` does not throw if `sendDone` has already completed, so a repeated
            // call leaves it unchanged.
            c1.sendDone.trySetResult(null)
            return Tasks.forResult(null)
        }
    }

    private fun ignoreThrowable(e: Throwable) {
    }

    private fun ignoreFailure(e: Throwable) {
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun ignoreReport(b: Disposable) {
    }

    private fun ignoreRecord(b: Disposable) {
    }

    private fun ignoreEntry(b: Disposable) {
    }

    /**
     * Three-valued result: true or false when the meta-data holds the key, and null when it is
     * absent, so callers can tell "not set" apart from "false".
     */
    fun getSessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        return when {
            bundle.containsKey("firebase_sessions_enabled") -> {
                return bundle.getBoolean("firebase_sessions_enabled")
            }
            else -> null
        }
    }

    /**
     * Forwards a toolbar menu selection to the toolbar's `O` callback, and reports the item as not
     * handled when that callback is null.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val callback = (target as Toolbar).O
        return callback != null && callback.onMenuItemSelected(menu, item)
    }

    /**
     * Stores the sink in `target`, which makes `onEventLogged` start writing breadcrumbs; events
     * logged before this call are dropped.
     */
    override fun registerHandler(handler: BreadcrumbSink) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Cancels every pending task posted with this menu as its token, which includes the delayed
     * task from `onItemHoverEnter`.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * -1 tells the player that no cue change comes after `timeUs`, so the cue list from `getCues`
     * never changes.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return -1
    }

    /**
     * Turns an analytics event into a breadcrumb line and writes it on the crash core's common
     * worker, so the caller's thread does no writing.
     */
    override fun onEventLogged(bundle: Bundle, name: String) {
        val handler = target as BreadcrumbSink?
        if (handler != null) {
            try {
                // Example: the event "open" with parameter id=3 becomes
                // `$A$:{"name":"open","parameters":{"id":3}}`.
                val message = "\$A\$:" + bundleToJson(bundle, name)
                val core = handler.core
                // The timestamp is the number of milliseconds since the crash core's `startTime`,
                // not wall-clock time.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.commonWorker.submit(LogWriteTask(core, elapsed, message, 0))
            } catch (e: JSONException) {
                // A parameter value that JSONObject cannot accept only drops that one breadcrumb;
                // the event itself is not affected.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Handles the result of the screen launched from the music detail dialog; -1 is
     * Activity.RESULT_OK, and any other result code changes nothing.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val screen = target as MusicDetailDialog
        if (activityResult.resultCode == -1) {
            val position = screen.selectedIndex
            // The bounds check stops a stale or -1 `selectedIndex` from removing the wrong row or
            // throwing.
            if (position >= 0 && position < screen.adapter.itemCount) {
                val adapter = screen.adapter
                val removed = screen.selectedIndex
                // Removes the item from the shared `AppUtils.musicItems` list, then tells the
                // adapter about the removal and that the rows below have shifted.
                AppUtils.musicItems.removeAt(removed)
                adapter.notifyItemRemoved(removed)
                adapter.notifyItemRangeChanged(removed, adapter.itemCount)
            }
            // Cache and favourite clean-up depends only on `musicList` being set, so it still runs
            // when the row index was out of range.
            val song = screen.musicList
            if (song != null) {
                MusicCache.getInstance().delete(song.id)
                MediaUtil.setMusicFavorite(song.id, false)
            }
        }
    }

    /**
     * Reports the current default display to the listener once, right away; `unregister` does
     * nothing because no ongoing listener is kept.
     */
    override fun register(listener: DefaultDisplayListener) {
        listener.onDisplayChanged((target as WindowManager).defaultDisplay)
    }

    override fun unregister() {
    }

    /**
     * A subtitle with one event at time 0: the same cue list from `target` is returned for every
     * playback time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> {
        return target as List<Cue>
    }

    /**
     * Creates an object through the stored no-argument constructor, wrapping each reflection
     * failure in a RuntimeException that names that constructor.
     */
    override fun construct(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    override fun getEventTime(index: Int): Long {
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Tells each registered menu provider about the new menu mode, but only while the overflow
     * menu is not showing; the toolbar's `O` callback is told in both cases.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = target as Toolbar
        if (!toolbar.isOverflowMenuShowing) {
            @Suppress("UNCHECKED_CAST")
            for (provider in toolbar.G.providers as CopyOnWriteArrayList<MenuEntryProvider>) {
                (provider as P).a.s(menu)
            }
        }
        val callback = toolbar.O
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onSubscribe(handle: Disposable) {
    }

    override fun onAdClicked() {
        val adCallback = (target as PagNativeAdMapper).nativeAdCallback
        if (adCallback != null) {
            adCallback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        val adCallback = (target as PagNativeAdMapper).nativeAdCallback
        if (adCallback != null) {
            adCallback.reportAdImpression()
        }
    }

    override fun onError(e: Throwable) {
    }

    /**
     * Delivers a list result: kind 15 passes it to a `ListSink`, and every other kind, 14
     * included, passes it to a Consumer, so `target` must match `kind`.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            14 -> {
                val list = value as List<*>
                (target as ListReceiver<List<*>>).accept(list)
            }
            15 -> {
                val list = value as List<*>
                (target as ListSink).deliver(list)
            }
            else -> {
                val list = value as List<*>
                (target as ListReceiver<List<*>>).accept(list)
            }
        }
    }

    /**
     * Hover enter first cancels every pending task on the popup handler, token or not, so only the
     * most recent hover can act.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingPopup
        popup.handler.removeCallbacksAndMessages(null)
        val shown = popup.shownMenus
        val size = shown.size
        var index = 0
        // Linear search for the hovered menu among the shown menus, compared by identity; -1 means
        // the menu is not shown and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shown[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The entry after the hovered one is the next submenu level, or null when the hovered menu
        // is the last one shown.
        index++
        val next = if (index < shown.size) shown[index] as ShownMenu else null
        // The task runs 200 ms later with `menu` as its token, so `onItemHoverExit` on the same
        // menu can cancel it before it runs.
        val task = PendingAction(this, next, item, menu, 2)
        val time = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(task, menu, time)
    }

    /**
     * A network failure marks the preload failed, with -1 as the total length, which keeps
     * `onResponse` and `finish` from treating it as complete.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as VideoPreloader).successful = false
        (target as VideoPreloader).totalLength = -1L
    }

    /**
     * Accessibility dismiss action: it only works when the behaviour allows the view to be swiped
     * away, and returns false otherwise so the action counts as not performed.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.d
            // The view is moved off-screen by its own width: to the left when `behavior.d` is 0 in
            // RTL or 1 in LTR, otherwise to the right. Example: width 300, LTR, d=0 gives +300.
            view.offsetLeftAndRight(if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * Lays out the action mode bar below the system bars and keeps a status guard view behind the
     * status bar; the insets passed on to the view are changed only when the guard takes the top
     * inset.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val originalTop = insets.systemWindowInsetTop
        val delegate = target as ActivityDelegate
        var newTop = insets.systemWindowInsetTop
        val actionModeView = delegate.actionModeView
        val showGuard: Boolean
        // Margins can only be adjusted when the action mode view uses margin layout params; in
        // every other case the guard is hidden.
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged = true
            if (delegate.actionModeView.isShown) {
                // The two rects are created once and reused on every insets pass to avoid new
                // allocations.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = Rect()
                    delegate.tempRect2 = Rect()
                }
                val insetsRect = delegate.tempRect1
                val localRect = delegate.tempRect2
                insetsRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                val subDecor = delegate.subDecor
                // Works out which part of the insets the sub-decor consumes; on API 29 and later
                // the helper class does this, and older versions use the reflective lookup below.
                if (Build.VERSION.SDK_INT >= 29) {
                    FitWindowsApi29.compute(subDecor, insetsRect, localRect)
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!FitWindowsReflection.lookedUp) {
                        // The flag is set before the lookup, so a missing method is only searched
                        // for once and the search is never retried.
                        FitWindowsReflection.lookedUp = true
                        try {
                            FitWindowsReflection.method = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!FitWindowsReflection.method.isAccessible) {
                                FitWindowsReflection.method.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = FitWindowsReflection.method
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets = ViewCompat.getRootWindowInsets(delegate.subDecor)
                val rootLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                val rootRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                val changed: Boolean
                // The margins are only written back when they differ, which avoids a needless
                // layout pass. Example: top inset 63 against topMargin 0 sets topMargin to 63 and
                // marks the margins as changed.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    changed = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    changed = true
                }
                val context = delegate.context
                // The guard is created lazily, the first time there is a positive top inset; it
                // starts out GONE with the new top margin as its height, and the root's side
                // insets as its margins.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = View(context)
                    delegate.statusGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.topMargin,
                        Gravity.TOP or Gravity.LEFT
                    )
                    params.leftMargin = rootLeft
                    params.rightMargin = rootRight
                    delegate.subDecor.addView(delegate.statusGuard, -1, params)
                } else {
                    // An existing guard is resized whenever the bar's top margin or the root's
                    // side insets have changed since the last pass.
                    val existingGuard = delegate.statusGuard
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = rootLeft
                            guardParams.rightMargin = rootRight
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val currentGuard = delegate.statusGuard
                val hasGuard = currentGuard != null
                // The colour is only chosen while the guard is not visible, meaning as it is about
                // to appear; with the light status bar flag set it gets the other of the two
                // colours.
                if (hasGuard && currentGuard.visibility != View.VISIBLE) {
                    val guardView = delegate.statusGuard
                    // 0x2000: light status bar flag
                    guardView.setBackgroundColor(
                        if ((guardView.windowSystemUiVisibility and 0x2000) != 0)
                            ContextCompat.getColor(context, 2131099654)
                        else ContextCompat.getColor(context, 2131099653)
                    )
                }
                // When action mode does not overlay the content and a guard exists, the guard
                // takes the top inset, so the view receives 0 at the top. Example: 63 becomes 0.
                if (!delegate.overlayActionMode && hasGuard) {
                    newTop = 0
                }
                showGuard = hasGuard
                marginsChanged = changed
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showGuard = false
            } else {
                showGuard = false
                marginsChanged = false
            }
            if (marginsChanged) {
                delegate.actionModeView.layoutParams = layoutParams
            }
        } else {
            showGuard = false
        }
        // The guard's visibility is set at the end from `showGuard`, so it is hidden on every path
        // that did not show the bar.
        val statusGuard = delegate.statusGuard
        if (statusGuard != null) {
            statusGuard.visibility = if (showGuard) View.VISIBLE else View.GONE
        }
        // New insets are created only when the top value changed; otherwise the original insets
        // are passed on unchanged.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, newTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets
        )
    }

    override fun onResponse(call: Call, response: Response) {
        if (response != null) {
            val preloader = target as VideoPreloader
            var stream: InputStream? = null
            var body: ResponseBody? = null
            try {
                // A non-2xx response marks the preload failed with -1 as the length and writes
                // nothing.
                preloader.successful = response.isSuccessful
                if (!preloader.successful) {
                    preloader.successful = false
                    preloader.totalLength = -1L
                } else {
                    body = response.body
                    if (preloader.successful && body != null) {
                        // The expected total is the body length plus the offset the download
                        // started at. Example: offset 100 with 10000 bytes gives 10100.
                        preloader.totalLength = body.contentLength() + preloader.startOffset
                        stream = body.byteStream()
                    }
                    if (stream != null) {
                        val buffer = ByteArray(8192)
                        var writePos = preloader.startOffset
                        var filled = 0
                        var total = 0L
                        while (true) {
                            // Each read continues filling the buffer from `filled`, so bytes build
                            // up until the next flush.
                            val read = stream.read(buffer, filled, 8192 - filled)
                            if (read == -1) {
                                break
                            }
                            filled += read
                            total += read.toLong()
                            // Write out whenever the buffer is full or the expected length is reached
                            val flush = total % 8192L == 0L || total == preloader.totalLength - preloader.startOffset
                            preloader.tracker.Sn()
                            preloader.tracker.Wx()
                            if (flush) {
                                // The seek and write happen under the preloader's lock, so they do
                                // not interleave with other users of the same output file.
                                synchronized(preloader.lock) {
                                    val output = preloader.output
                                    preloader.tracker.Sn()
                                    output.seek(writePos)
                                    output.write(buffer, 0, filled)
                                    writePos += filled.toLong()
                                    filled = 0
                                }
                            }
                        }
                        preloader.tracker.Wx()
                    }
                }
            } catch (e: Throwable) {
                // Any error while reading or writing marks the preload failed, so the completion
                // check below is skipped.
                preloader.successful = false
                preloader.totalLength = -1L
            } finally {
                try {
                    stream?.close()
                    body?.close()
                    response.close()
                    // Finishing requires success and a cache file whose length equals the expected
                    // total; errors during closing are swallowed and leave the preload unfinished.
                    if (preloader.successful && preloader.cacheFile.length() == preloader.totalLength) {
                        VideoPreloader.finish(preloader)
                    }
                } catch (e: Throwable) {
                }
            }
            return
        }
        // A null response is handled like a failure.
        val preloader = target as VideoPreloader
        preloader.successful = false
        preloader.totalLength = -1L
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, name: String): String {
            return JSONObject().apply {
                put("name", name)
                put("parameters", JSONObject().apply {
                    bundle.keySet().forEach { key ->
                        put(key, bundle[key])
                    }
                })
            }.toString()
        }
    }

}
