/*
 * Puts many unrelated callbacks behind one class: it implements ad, provider, Gson constructor,
 * analytics, Rx, and activity-result interfaces, and each method casts `target` to whatever that
 * role needs. The constructor used fixes both `target` and the integer `type`. onSuccess and
 * toString branch on `type`, and createTarget uses it to build a default target. Calling a method
 * whose role does not match the holder's target throws ClassCastException. The state-flow role
 * pairs getState with tryUpdate, a lock-free compare-and-set loop over a MutableStateFlow that
 * starts at Uninitialized.
 */
package datastore

import androidx.activity.result.ActivityResultCallback
import analytics.EventConnectorImpl
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import callback.Listener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import app.compat.MultiTypeHandler
import com.airbnb.lottie.animation.content.TrimPathContent as TrimPath
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation
import app.dispatch2.MultiRoleHandler
import io.reactivex.disposables.Disposable as Cancelable
import errors.AdErrorFactory
import analytics.AnalyticsEventLogger
import kotlinx.coroutines.flow.MutableStateFlow
import inject.Provider as ValueProvider
import mediation.MediationAdHolder
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import app.music.dialog.MusicDetailDialog
import com.airbnb.lottie.utils.Utils as PathUtils
import okhttp3.internal.connection.RealConnectionPool
import pvm.hd.video.player.R
import pvm.hd.video.player.model.music.MusicList
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.util.ThemeHelper
import rating.RateDialogCallback
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import io.reactivex.SingleObserver
import sequence.SequenceOptions
import sequence.SequenceSource
import okhttp3.internal.concurrent.TaskRunner
import java.util.concurrent.ThreadFactory as WorkerThreadFactory
import datastore.State as DataState
import app.base.ui.ActionClickListener
import app.base.ui.ClickListener
import app.ui.DialogWindows
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DialogHolder(
    var target: Any?,
    val type: Int,
) : PAGRewardedAdInteractionListener, Listener, ValueProvider, ObjectConstructor<Any?>, AnalyticsEventLogger, SingleObserver<Any?>,
    ActivityResultCallback<Any?> {

    // The rate dialog (type 15); callers read it as `dialog`.
    @JvmField
    var dialog: Any? = null

    /**
     * Builds the rate dialog itself and stores it as the target with type 15, so later casts of
     * `target` to Dialog hold.
     */
    constructor(container: Context, onClickCallback: RateDialogCallback) : this(Dialog(container, R.style.MyAlertDialogTheme), 15) {
        val dialog = target as Dialog
        this.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rate_us_dialog)
        // Throws NullPointerException right away if the dialog has no window, before the `!!`
        // calls below.
        Objects.requireNonNull(dialog.window)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The helper returns the window's attributes, and the animation style is set on that
        // returned object.
        DialogWindows.setBackgroundAndGetAttributes(
            0,
            dialog.window,
            dialog
        ).windowAnimations = R.style.DialogAnimation
        dialog.window!!.setGravity(Gravity.CENTER)
        val themeHelper = ThemeHelper(container)
        themeHelper.applyImageTint(dialog.findViewById(R.id.imageRateUs))
        themeHelper.applyButtonStyle(dialog.findViewById(R.id.btnLater))
        themeHelper.applyButtonStyle(dialog.findViewById(R.id.btnRateUs))
        themeHelper.applyTextColor(dialog.findViewById<View>(R.id.btnLater) as TextView?)
        themeHelper.applyTextColor(dialog.findViewById<View>(R.id.btnRateUs) as TextView?)
        themeHelper.applySecondaryTextStyle(dialog.findViewById<View>(R.id.tvNote) as TextView?)
        // Both buttons get this holder and the caller's callback, so the callback reacts to the
        // rate and later choices.
        dialog.findViewById<View>(R.id.btnRateUs).setOnClickListener(ActionClickListener(6, this, onClickCallback))
        dialog.findViewById<View>(R.id.btnLater).setOnClickListener(ClickListener(15, this, onClickCallback))
    }

    /**
     * The sequence source becomes the target, with type 4.
     */
    constructor(source: SequenceSource, options: SequenceOptions) : this(source, 4)

    /**
     * The executor has no core threads and an unbounded maximum. A SynchronousQueue hands each
     * task straight to a thread, so a new thread starts whenever none is idle, and idle threads
     * end after 60 seconds.
     */
    constructor(pe: WorkerThreadFactory) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), pe), 18)

    /**
     * The target comes from createTarget with the same key, so for example key 7 yields an empty
     * list for applyToPath.
     */
    constructor(key: Int) : this(createTarget(key), key)

    private fun logThrowable(throwable: Throwable?) {}

    private fun reportThrowable(throwable: Throwable?) {}
    private fun ignoreThrowable(throwable: Throwable?) {}

    private fun applyChange(str: Cancelable?) {}

    private fun applyUpdate(str: Cancelable?) {}

    private fun applyReset(iStr: Cancelable?) {}

    /**
     * Walks the target list from last to first and skips null or hidden trim paths. Start and end
     * are divided by 100 and offset by 360, so start 25, end 75, offset 90 become 0.25, 0.75,
     * 0.25.
     */
    fun applyToPath(paint: Path) {
        val followPathCopy = target as ArrayList<*>
        for (i in followPathCopy.indices.reversed()) {
            val time = followPathCopy[i] as TrimPath?
            if (time != null && !time.isHidden) {
                PathUtils.applyTrimPathIfNeeded(
                    paint,
                    (time.start as FloatKeyframeAnimation).floatValue / 100.0f,
                    (time.end as FloatKeyframeAnimation).floatValue / 100.0f,
                    (time.offset as FloatKeyframeAnimation).floatValue / 360.0f
                )
            }
        }
    }

    /**
     * Throws ClassCastException unless the target is a MutableStateFlow whose current value is a
     * StoreState.
     */
    fun getState(): StoreState {
        return (target as MutableStateFlow<*>).value as StoreState
    }

    /**
     * Acts only on result code -1 (Activity.RESULT_OK). It writes the selected item's display name
     * back through the content resolver and refreshes that adapter row.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val fragment = target as MusicDetailDialog
        if (activityResult.resultCode == -1) {
            // An index outside the adapter ends the method. An index inside the adapter but past
            // AppUtils.musicItems yields null below, and nothing happens.
            if (fragment.selectedIndex < 0 || fragment.selectedIndex >= fragment.adapter.itemCount) {
                return
            }
            var musicList: MusicList? =
                if (fragment.selectedIndex < 0 || fragment.selectedIndex >= AppUtils.musicItems.size) {
                    null
                } else {
                    AppUtils.musicItems[fragment.selectedIndex] as MusicList
                }
            if (musicList != null) {
                val contentValues = ContentValues()
                contentValues.put("_display_name", musicList.getDisplayName())
                val fromFile = Uri.parse(musicList.getUri())
                val contentResolver = fragment.context.contentResolver
                try {
                    // Below API 30, neither the update nor the row refresh runs.
                    if (Build.VERSION.SDK_INT >= 30) {
                        contentResolver.update(fromFile, contentValues, null, null)
                        fragment.adapter.notifyItemChanged(fragment.selectedIndex)
                    }
                } catch (e: SecurityException) {
                    Toast.makeText(fragment.context, R.string.failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Gets a Context from the wrapped provider and returns its package name; a null name becomes a
     * NullPointerException with the message shown.
     */
    override fun get(): Any {
        val packageName = ((target as ValueProvider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * Creates an instance of the target class without running any constructor, and wraps any
     * failure in a RuntimeException that names the type.
     */
    override fun construct(): Any? {
        val type: Class<*> = target as Class<*>
        try {
            val constructorConstructor = UnsafeAllocator.INSTANCE
            return constructorConstructor.newInstance(type)
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(
                "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this " +
                        "type, or adding a no-args constructor may fix this problem.", e
            )
        }
    }

    /**
     * Retries until compareAndSet succeeds. Uninitialized and ReadFailed are always replaced. A
     * data state is replaced only by a strictly newer version: current 3 and new 5 gives 5, while
     * new 3 keeps 3. A FinalState is kept. Any other state throws NoWhenBranchMatchedException.
     */
    fun tryUpdate(newState: StoreState) {
        var holder: MutableStateFlow<Any?>
        var current: Any?
        var updated: StoreState
        do {
            holder = target as MutableStateFlow<Any?>
            current = holder.value
            updated = current as StoreState
            // This condition is true only when the current value is neither ReadFailed nor
            // Uninitialized.
            if (if (updated is ReadFailed) false else updated != Uninitialized) {
                if (updated !is DataState) {
                    if (updated !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                    // `continue` jumps to compareAndSet(current, current), which ends the loop
                    // leaving the value unchanged, unless another writer changed it first, in
                    // which case the loop rereads.
                    continue
                }
                // Only a newer version replaces cached data
                if (newState.version <= updated.version) {
                    continue
                }
            }
            // Reached for Uninitialized or ReadFailed, or when the new version is higher.
            updated = newState
        } while (!holder.compareAndSet(current, updated))
    }

    override fun onSubscribe(d: Cancelable) {}

    override fun onError(e: Throwable) {}

    /**
     * Forwards the click to the mediation callback; when none is set, the event is dropped.
     */
    override fun onAdClicked() {
        val mediationRewardedAdCallback = ((target as MediationAdHolder).rewardedCallback as MediationRewardedAdCallback?)

        mediationRewardedAdCallback?.let {
            it.reportAdClicked()
        }

    }

    override fun onAdDismissed() {
        val mediationRewardedAdCallback = ((target as MediationAdHolder).rewardedCallback as MediationRewardedAdCallback?)

        mediationRewardedAdCallback?.let {
            it.onAdClosed()
        }

    }

    /**
     * Reports the ad as opened and then records an impression, both only while a callback is
     * present.
     */
    override fun onAdShowed() {
        val mediationRewardedAdCallback = ((target as MediationAdHolder).rewardedCallback as MediationRewardedAdCallback?);
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onAdOpened()
            ((target as MediationAdHolder).rewardedCallback as MediationRewardedAdCallback?)?.reportAdImpression()

        }
    }

    /**
     * Types 12 and 13 pass the list to MultiTypeHandler.onPlaylistLoaded; every other type sends
     * it to MultiRoleHandler.updateList.
     */
    override fun onSuccess(athleteId: Any?) {
        when (type) {
            12 -> (target as MultiTypeHandler).onPlaylistLoaded(athleteId as List<*>)
            13 -> (target as MultiTypeHandler).onPlaylistLoaded(athleteId as List<*>)
            else -> (target as MultiRoleHandler).updateList(athleteId as List<*>)
        }
    }

    override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        val mediationRewardedAdCallback = ((target as MediationAdHolder).rewardedCallback as MediationRewardedAdCallback?)
        mediationRewardedAdCallback?.let {
            it.onUserEarnedReward()
        }
    }

    /**
     * A failed reward is only logged under the Pangle adapter tag; the mediation callback is not
     * told.
     */
    override fun onUserEarnedRewardFail(code: Int, errorMessage: String?) {
        val msg = "Failed to reward user: $errorMessage"
        val error = AdErrorFactory.createAdError(code, msg)
        android.util.Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    /**
     * Forwards the bundle to the connector with fixed origin and event name strings.
     */
    override fun logEvent(bundle: Bundle) {
        (target as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Only type 17 prints its ComponentName in short form; all other types use the default Object
     * text.
     */
    override fun toString(): String {
        return if (type != 17) {
            super.toString()
        } else {
            "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
        }
    }

    companion object {
        /**
         * Key 7 gives an empty list and 8 gives null. Key 11 gives an OkHttp pool keeping up to 5
         * idle connections for 5 minutes. Any other key gives a state flow starting at
         * Uninitialized, as tryUpdate expects.
         */
        private fun createTarget(type: Int): Any? {
            when (type) {
                7 -> return ArrayList<Any>()
                8 -> return null
                11 -> {
                    return RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
                }

                else -> return MutableStateFlow<Any?>(Uninitialized)
            }
        }
    }
}
