/*
 * Holds a target, an argument and an extra value and, when run, performs one deferred call
 * selected by kind, casting each field to the type that branch needs. The branches cover
 * view-holder error and data callbacks, reflective billing queries driven through dynamic proxies,
 * and HTTP callback delivery. Others complete futures, keep work-execution bookkeeping, run login
 * handler steps and forward arguments to a range of ad SDK static helpers. Kinds 0 to 28 have
 * their own branches, and any other value falls to the final else. Because the fields are typed
 * Any?, a mismatch between kind and field types surfaces as ClassCastException only when run is
 * called.
 */
package app.runner2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Logger
import billing.ParamsQueryWrapper
import billing.ProductType
import billing.ProxyHandler
import billing.Reflection
import billing.TypeQueryHandler
import billing.TypeQueryWrapper
import cache.ConnectionHolder
import cache.MusicCache
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.adapters.pangle.PangleBannerAdListener
import com.ironsource.adapters.pangle.PangleInterstitialAdListener
import com.ironsource.adapters.pangle.PangleRewardedVideoAdListener
import com.ironsource.c7_2
import com.ironsource.d5_2
import com.ironsource.dl
import com.ironsource.en
import com.ironsource.gl
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.q4_2
import com.ironsource.`q4_2$c`
import com.ironsource.rj
import com.ironsource.uj
import com.ironsource.ul
import com.ironsource.vg
import com.ironsource.w6_2
import com.ironsource.`w6_2$a`
import com.ironsource.x5_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import concurrent.FutureHolder
import crashshield.CrashShield
import http.ExecutorCall
import http.ResponseCallback
import messaging.IntentProcessor
import model.ValueBox
import source.LoadData
import source.MediaId
import source.SourceListener
import worker.TaskRunner
import worker.WorkHandle
import retrofit2.Response
import work.StartStopToken
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/** Runnable that performs one of several deferred calls, selected by [kind]. */
class MultiTask : Runnable {

    /**
     * Chooses the branch in run; the secondary constructor fixes it at 6.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val arg: Any?
    @JvmField
    val extra: Any?

    constructor(target: Any?, arg: Any?, extra: Any?, kind: Int) {
        // Fields are stored as given with no checks; their types are enforced only by the casts in
        // run.
        this.target = target
        this.arg = arg
        this.extra = extra
        this.kind = kind
    }

    /**
     * Convenience constructor for the future-completion case: the flag, completer and producer
     * become target, arg and extra with kind 6.
     */
    constructor(target: AtomicBoolean, arg: CallbackToFutureAdapter.Completer<Any?>, extra: () -> Any?)
            : this(target, arg, extra, 6)

    override fun run() {
        when(kind){
            // Reports the exception in extra, possibly null, to the view holder along with the
            // target's index and id.
            0 -> {
                (target as DispatchTarget).let {
                    (arg as PlaylistViewHolder).onError(
                        it.index, it.id,
                        extra as Exception?
                    )
                }
            }
            // Nothing happens when CrashShield reports TypeQueryWrapper as disabled. Any Throwable
            // from the reflective work is passed to CrashShield.handle rather than escaping run.
            1 -> {
                (target as TypeQueryWrapper).let { wrapper ->
                    (arg as ProductType).let { type ->
                        (extra as Runnable).let { run ->
                            if (!CrashShield.isDisabled(TypeQueryWrapper::class.java)) {
                                try {
                                    // The dynamic proxy implements the wrapper's listener
                                    // interface, so calls made on it are routed to
                                    // TypeQueryHandler together with the product type and the
                                    // Runnable.
                                    val proxy = Proxy.newProxyInstance(
                                        wrapper.listenerClass.classLoader,
                                        arrayOf<Class<*>>(wrapper.listenerClass),
                                        TypeQueryHandler(
                                            wrapper,
                                            type,
                                            run
                                        )
                                    )
                                    // Invokes the query method on the client reflectively, with
                                    // the product type's value and the proxy as the listener.
                                    Reflection.invokeMethod(
                                        wrapper.clientClass,
                                        wrapper.queryMethod,
                                        if (CrashShield.isDisabled(wrapper)) {
                                            // A disabled wrapper gives a null receiver. A client
                                            // getter that throws is reported and also yields null,
                                            // so the reflective call is still attempted.
                                            null
                                        } else {
                                            try {
                                                wrapper.client
                                            } catch (e: Throwable) {
                                                CrashShield.handle(wrapper, e)
                                                null
                                            }
                                        },
                                        type.value,
                                        proxy
                                    )
                                } catch (error: Throwable) {
                                    CrashShield.handle(TypeQueryWrapper::class.java, error)
                                }
                            }
                        }
                    }
                }
            }
            // Same pattern as kind 1, with two differences. The proxy handler is ProxyHandler,
            // given the type and Runnable in an array plus 1. The query call also receives a
            // parameters object.
            2 -> {
                (target as ParamsQueryWrapper).let { wrapper ->
                    (arg as ProductType).let { type ->
                        (extra as Runnable).let { run ->
                            if (!CrashShield.isDisabled(ParamsQueryWrapper::class.java)) {
                                try {
                                    Proxy.newProxyInstance(
                                        wrapper.listenerClass.classLoader,
                                        arrayOf<Class<*>>(wrapper.listenerClass),
                                        ProxyHandler(
                                            wrapper,
                                            arrayOf(type, run),
                                            1
                                        )
                                    ).let { proxy ->
                                        Reflection.invokeMethod(
                                            wrapper.clientClass,
                                            wrapper.queryMethod,
                                            if (CrashShield.isDisabled(wrapper)) {
                                                null
                                            } else {
                                                try {
                                                    wrapper.client
                                                } catch (e: Throwable) {
                                                    CrashShield.handle(wrapper, e)
                                                    null
                                                }
                                            },
                                            // build the query parameters for this product type
                                            if (CrashShield.isDisabled(wrapper)) {
                                                null
                                            } else {
                                                try {
                                                    // The parameters come from a static newBuilder call
                                                    // with a null receiver, then setProductType with the
                                                    // type's value, then build on that builder. A
                                                    // failure at any step is reported, and null is
                                                    // passed instead.
                                                    Reflection.invokeMethod(
                                                        wrapper.paramsBuilderClass,
                                                        wrapper.setProductTypeMethod,
                                                        Reflection.invokeMethod(
                                                            wrapper.paramsClass,
                                                            wrapper.newBuilderMethod,
                                                            null
                                                        ),
                                                        type.value
                                                    ).let { builder ->
                                                        Reflection.invokeMethod(
                                                            wrapper.paramsBuilderClass,
                                                            wrapper.buildMethod,
                                                            builder
                                                        )
                                                    }
                                                } catch (e: Throwable) {
                                                    CrashShield.handle(wrapper, e)
                                                    null
                                                }
                                            },
                                            proxy
                                        )
                                    }
                                } catch (error: Throwable) {
                                    CrashShield.handle(ParamsQueryWrapper::class.java, error)
                                }
                            }
                        }
                    }
                }
            }
            // The finally block completes the TaskCompletionSource with null even when process
            // throws, so waiters are released. The exception itself still propagates out of run.
            3 -> {
                val intent = arg as Intent?
                val completion = extra as TaskCompletionSource<Void?>
                val processor = target as IntentProcessor
                try {
                    processor.process(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            4 -> {
                val call = (target as ValueBox).value as ExecutorCall
                // A canceled delegate turns the delivery into onFailure with
                // IOException("Canceled"); e.g. a response that arrives after cancel never reaches
                // onResponse.
                val canceled = call.delegate.isCanceled()
                val callback = arg as ResponseCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, extra as Response<*>?)
                }
            }
            // Reports the throwable in extra, which may be null, to the callback for the same
            // wrapped call.
            5 -> {
                val call = (target as ValueBox).value as ExecutorCall
                (arg as ResponseCallback)
                    .onFailure(call, extra as Throwable?)
            }
            6 -> {
                (target as AtomicBoolean).let { atomicBoolean ->
                    (arg as CallbackToFutureAdapter.Completer<Any?>).let { state ->
                        (extra as () -> Any?).let {
                            // A true flag means the producer is not run and the completer is left
                            // untouched. Otherwise the producer's return value, or the Throwable
                            // it throws, completes the completer.
                            if (!atomicBoolean.get()) {
                                try {
                                    state.set(it.invoke())
                                } catch (e: Throwable) {
                                    state.setException(e)
                                }
                            }
                        }
                    }
                }
            }
            // Same as kind 6, except the producer arrives as a Kotlin Lambda and is cast to a
            // no-argument function before being invoked.
            7 -> {
                (target as AtomicBoolean).let { atomicBoolean ->
                    (arg as CallbackToFutureAdapter.Completer<Any?>).let { state ->
                        (extra as Lambda<*>).let {
                            if (!atomicBoolean.get()) {
                                try {
                                    state.set((it as () -> Any?).invoke())
                                } catch (e: Throwable) {
                                    state.setException(e)
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                // Passes the session manager, context and PerfSession straight to the static
                // helper on SessionManager.
                SessionManager.b(
                    target as SessionManager?,
                    arg as Context?,
                    extra as PerfSession?
                )
            }
            9 -> {
                val processor = target as TaskRunner
                val holder = arg as FutureHolder
                val handle = extra as WorkHandle?
                var reschedule = true
                // reschedule changes only if the future yields a value; an interrupted or failed
                // read leaves it true, e.g. a future that failed still logs and reports reschedule
                // = true.
                try {
                    reschedule = holder.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep the default when the result cannot be read
                } catch (e: ExecutionException) {
                    // keep the default when the result cannot be read
                }
                // The lookup, the removal and the listener notifications all run while holding
                // processor.lock, so they are ordered against other code synchronizing on it. The
                // handle must be non-null, or the !! throws NullPointerException.
                synchronized(processor.lock) {
                    // The work id is derived from the handle's spec, and its workSpecId is the key
                    // used both for the handle map and for the log line.
                    val workId = com.facebook.appevents.j_2.f(handle!!.spec)
                    val specId = workId.workSpecId
                    // Identity comparison removes the mapping only if it still points at this
                    // handle, so a newer handle registered for the same spec id is kept.
                    if (processor.getHandle(specId) === handle) {
                        processor.removeHandle(specId)
                    }
                    // Logs at debug level with the runner's TAG, e.g. "TaskRunner 42 executed;
                    // reschedule = true".
                    Logger.get().debug(
                        TaskRunner.TAG,
                        TaskRunner::class.java.simpleName + " " + specId + " executed; reschedule = " + reschedule
                    )
                    // Each listener receives the work id and the reschedule decision, and all
                    // listeners are called while the lock is held.
                    for (listener in processor.listeners) {
                        listener.onExecuted(workId, reschedule)
                    }
                }
            }
            // Starts work on the cache's runner with the token and connection holder taken from
            // arg and extra.
            10 -> {
                (target as MusicCache).let {
                    (it.runner as TaskRunner).startWork(
                        arg as StartStopToken?,
                        extra as ConnectionHolder?)
                }
            }
            // Forwards the target's index and id, and the loaded data in extra, to the source
            // listener.
            11 -> (target as DispatchTarget).let {
                (arg as SourceListener).onDataChanged(
                    it.index,
                    (it.id as MediaId?),
                    extra as LoadData?
                )
            }
            // Calls i and then p with the request, the bundle and no error. If either call throws
            // com.facebook.h_2, p is then called with a null bundle and the caught exception.
            12 -> (target as CustomTabLoginMethodHandler).apply {
                (arg as LoginClient.Request).let {
                    try {
                        i(it, extra as Bundle?)
                        p(it, extra as Bundle?, null as com.facebook.h_2?)
                    } catch (e: com.facebook.h_2) {
                        p(
                            it,
                            null,
                            e
                        )
                    }
                }
            }
            // Calls i and then r with the request and bundle. A com.facebook.n_2 is reported
            // through p using fields of its a value, and a com.facebook.h_2 through p with only
            // its message. The cast of extra to a non-null Bundle for r throws when extra is null.
            13 -> {
                (target as NativeAppLoginMethodHandler).apply {
                    (arg as LoginClient.Request).let {
                        try {
                            i(it, extra as Bundle?)
                            r(it, extra as Bundle)
                        } catch (e: com.facebook.n_2) {
                            (e.a).let { graphResponse ->
                                p(
                                    it, graphResponse.d,
                                    graphResponse.a(),
                                    graphResponse.b.toString()
                                )
                            }
                        } catch (e: com.facebook.h_2) {
                            p(
                                it, null,
                                e.message, null
                            )
                        }
                    }
                }
            }
            // Kinds 14 to 17 forward the three fields to static PangleAdapter helpers. Kind 14
            // passes a context, config and adapter. Kinds 15 to 17 pass a String plus an
            // interstitial, rewarded or banner request and the matching listener.
            14 -> {
                PangleAdapter.e(
                    target as Context?,
                    arg as PAGConfig?,
                    extra as PangleAdapter?
                )
            }
            15 -> {
                PangleAdapter.h(
                    target as String?,
                    arg as PAGInterstitialRequest?,
                    extra as PangleInterstitialAdListener?
                )
            }
            16 -> {
                PangleAdapter.d(
                    target as String?,
                    arg as PAGRewardedRequest?,
                    extra as PangleRewardedVideoAdListener?
                )
            }
            17 -> {
                PangleAdapter.i(
                    target as String?,
                    arg as PAGBannerRequest?,
                    extra as PangleBannerAdListener?
                )
            }
            // Kinds 18 to 27 each pass target, arg and extra, with only nullable casts applied, to
            // one static helper on the class named in the call. A null field is passed on as null
            // rather than rejected here.
            18 -> {
                c7_2.b(
                    target as c7_2?,
                    arg as rj?,
                    extra as vg?
                )
            }
            19 -> {
                d5_2.b(
                    target as d5_2?,
                    arg as ImpressionDataListener?,
                    extra as ImpressionData?
                )
            }
            20 -> {
                dl.o(
                    target as dl?,
                    arg as LevelPlayAdInfo?,
                    extra as LevelPlayAdError?
                )
            }
            21 -> {
                en.P(
                    target as en?,
                    arg as AdapterNativeAdData?,
                    extra as AdapterNativeAdViewBinder?
                )
            }
            22 -> {
                gl.r(
                    target as gl?,
                    arg as Activity?,
                    extra as String?
                )
            }
            23 -> {
                `q4_2$c`.b(
                    target as q4_2?,
                    arg as String?,
                    extra as q4_2.d_2?
                )
            }
            24 -> {
                // Kinds 24 and 25 pass an init request, a context and a listener, in differing
                // order, to uj.d and ul.d respectively.
                uj.d(
                    target as InitRequest?,
                    arg as Context?,
                    extra as InitListener?
                )
            }
            25 -> {
                ul.d(
                    target as Context?,
                    arg as LevelPlayInitRequest?,
                    extra as LevelPlayInitListener?
                )
            }
            26 -> {
                `w6_2$a`.b(
                    target as w6_2?,
                    arg as View?,
                    extra as View?
                )
            }
            27 -> {
                x5_2.J(
                    target as x5_2?,
                    arg as View?,
                    extra as FrameLayout.LayoutParams?
                )
            }
            // Kind 28 hands the load state, the load error and a message string to the static
            // helper on LoadOperationState.
            28 -> {
                LoadOperationState.b(
                    target as LoadOperationState?,
                    arg as UnityAds.UnityAdsLoadError?,
                    extra as String?
                )
            }
            else -> {
                // Every kind not matched above, including 29 and negative values, lands here. It
                // forwards an initialization listener, an error and a message to the static helper
                // on SdkProperties.
                SdkProperties.a(
                    target as IUnityAdsInitializationListener?,
                    arg as UnityAds.UnityAdsInitializationError?,
                    extra as String?
                )
            }
        }
    }
}
