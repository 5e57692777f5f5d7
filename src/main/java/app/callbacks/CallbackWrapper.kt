/*
 * Routes callbacks from several libraries through one object, where kind and the runtime type of
 * target decide which interface methods can be used. Each method casts target to the type it
 * needs, so calling a method that expects another target type throws ClassCastException. Vungle ad
 * events go to the listener that VungleInterstitialAdapter.k returns for the adapter, and only
 * when that listener is non-null. Task completions resume a coroutine continuation, menu events go
 * to an ActionMenuView, Rx single results are dispatched by kind, and kind 6 backs a JSON map.
 */
package app.callbacks

import actionbar.ToolbarController
import app.media.ObjectAdapter
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.InterstitialAdListener
import com.vungle.mediation.VungleInterstitialAdapter
import kotlinx.coroutines.CancellableContinuation as PendingContinuation
import dialog.DialogBuilder
import io.reactivex.disposables.Disposable as Handle
import app.media.LaunchAdAction
import app.compat.MultiTypeHandler
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject as JsonMap
import kotlinx.serialization.json.JsonElement as JsonNode
import menu.MenuCallback
import menu.MenuModel
import player.PlayerHolder
import io.reactivex.SingleObserver as SingleListener

/**
 * Shared callback object; [kind] selects how [target] is used: as a menu callback,
 * a task completion listener, a Vungle interstitial ad listener or a single-result listener.
 */
class CallbackWrapper(
    val target: Any,
    val kind: Int,
) : OnCompleteListener<Any>,
    MenuCallback,
    InterstitialAdListener,
    SingleListener<Any?> {

    /**
     * Builds its own target: kind 6 gets an empty insertion-ordered LinkedHashMap for putEntry and
     * snapshot, and every other kind gets an empty CopyOnWriteArrayList.
     */
    constructor(kind: Int) : this(
        when (kind) {
            6 -> LinkedHashMap<String, JsonNode>()
            else -> CopyOnWriteArrayList<Any>()
        },
        kind,
    )

    /**
     * The TextHelper target is paired with kind 0.
     */
    constructor(view: TextView) : this(TextHelper(view), 0)

    private fun onErrorLogged(e: Throwable) {}

    private fun recordError(e: Throwable) {}

    private fun dropError(e: Throwable) {}

    private fun handleError(e: Throwable) {}

    private fun notifyStart(handle: Handle) {}

    private fun notifyProgress(handle: Handle) {}

    private fun notifyDone(handle: Handle) {}

    private fun notifySubscribed(handle: Handle) {}

    // The toolbar's menu host gets the item first, then its item click listener.
    override fun onItemSelected(
        menu: MenuModel,
        item: MenuItem,
    ): Boolean {
        // When A is null the selection is reported as unhandled and false is returned.
        val listener = (target as ActionMenuView).A
        if (listener != null) {
            val toolbar = (listener as DialogBuilder).owner as Toolbar
            val handled: Boolean
            // If toolbar.G.a(item) returns true, the item counts as handled and the window
            // callback is not consulted.
            if (toolbar.G.a(item)) {
                handled = true
            } else {
                // With no listener in I, the selection falls through as unhandled.
                val menuListener = toolbar.I
                handled = if (menuListener != null) {
                    ((menuListener as MultiTypeHandler).target as ToolbarController).windowCallback.wrapped.onMenuItemSelected(0, item)
                } else {
                    false
                }
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    /**
     * Casts target to the map, so only wrappers built with kind 6 can call this.
     */
    fun snapshot(): JsonMap = JsonMap(target as LinkedHashMap<String, JsonNode>)

    /**
     * Returns the value previously stored under key, or null for a new key; putting an existing
     * key again keeps its original place in iteration order.
     */
    fun putEntry(key: String, value: JsonNode): JsonNode? {
        return (target as LinkedHashMap<String, JsonNode>).put(key, value)
    }

    /**
     * The mode change is dropped when v is null.
     */
    override fun onModeChange(menu: MenuModel) {
        (target as ActionMenuView).v?.onModeChange(menu)
    }

    override fun onSubscribe(handle: Handle) {
    }

    override fun onAdClicked(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        // Each forwarded ad event follows this pattern: it is dropped when k returns null for the
        // adapter.
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    override fun onAdEnd(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            // Ad end is reported to the listener as onAdClosed.
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    override fun onAdFailedToLoad(
        ad: BaseAd,
        error: VungleError,
    ) {
        // The Vungle error is converted once, then used both for the warning log and for the
        // listener call.
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdFailedToPlay(
        ad: BaseAd,
        error: VungleError,
    ) {
        // Play failures are only logged, and no listener is told.
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(ad: BaseAd) {
    }

    override fun onAdLeftApplication(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(ad: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            // Ad start is reported to the listener as onAdOpened.
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    // Resumes the waiting continuation with the task's outcome.
    override fun onComplete(task: Task<Any>) {
        val exception = task.exception
        val cont = target as PendingContinuation<Any?>
        // An exception wins over cancellation: a task that failed resumes with failure even if it
        // was also canceled.
        if (exception == null) {
            if (task.isCanceled) {
                // Cancels without a cause, then returns so the continuation is not resumed a
                // second time.
                cont.cancel(null)
                return
            }
            // Success resumes with task.result, which may itself be null.
            cont.resumeWith(Result.success(task.result))
            return
        }
        cont.resumeWith(Result.failure(exception))
    }

    override fun onError(e: Throwable) {
    }

    // The result goes to the target that matches kind.
    override fun onSuccess(o: Any?) {
        // Kinds 7, 8 and 9 expect o to be a List and pass it to a target of the matching type; any
        // other kind expects a Boolean and a LaunchAdAction target.
        when (kind) {
            7 -> {
                val list = o as List<*>
                (target as MultiTypeHandler).onPlaylistLoaded(list)
            }

            8 -> {
                val list = o as List<*>
                (target as PlayerHolder).showItems(list)
            }

            9 -> {
                val list = o as List<*>
                (target as ObjectAdapter).notifyPlaylist(list)
            }

            else -> {
                // A non-Boolean o throws ClassCastException here; true then leads to onConfirmed
                // and false to onDeclined.
                val confirmed = o as Boolean
                val action = target as LaunchAdAction
                if (confirmed) {
                    action.onConfirmed()
                } else {
                    action.onDeclined()
                }
            }
        }
    }
}
