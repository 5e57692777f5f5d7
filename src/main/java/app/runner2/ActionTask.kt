/*
 * Holds a target, an int code and a payload, and when run performs one deferred call chosen by
 * kind, casting target and payload to the types that call needs. Kinds 0 to 6 each have their own
 * branch, and any other kind falls to the last one. The fields are set once and never changed, and
 * nothing checks them at construction. A kind that does not match the field types therefore fails
 * with ClassCastException only when run executes.
 */
package app.runner2

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Pair
import analytics.EventHandler
import billing.BillingSetup
import billing.ClientWrapper
import billing.ProductType
import billing.QueryTask
import browser.ScrollCallback
import crashshield.CrashShield
import delivery.ResultSink
import events.ListenerEntry
import events.ListenerEvent
import host.HostRegistry
import model.ValueBox
import playback.EventSource
import refresh.Refreshable
import registry.CallbackEntry
import results.ResultData
import source.MediaId
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/** Runnable that performs one of several deferred calls with an int code, selected by [kind]. */
class ActionTask : Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 6 goes to the final else branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val code: Int
    @JvmField
    val payload: Any?

    constructor(target: Any?, payload: Any?, code: Int, kind: Int) {
        this.target = target
        this.code = code
        this.payload = payload
        this.kind = kind
    }

    /**
     * Same as the other constructor with code and payload swapped in the parameter list; both
     * store the same four fields.
     */
    constructor(target: Any?, code: Int, payload: Any?, kind: Int) {
        this.target = target
        this.code = code
        this.payload = payload
        this.kind = kind
    }

    override fun run() {
        // For any kind other than 0 to 6, payload must be a Pair whose first and second go to the
        // EventHandler of the EventSource held in the ValueBox target, with the code passed last.
        when(kind){
            // Passes the target's index and id plus the code to the view holder's onStateChanged.
            0 -> {
                (target as DispatchTarget).let { it ->
                    (payload as PlaylistViewHolder)
                        .onStateChanged(it.index, it.id, code)
                }
            }
            // Delivers the code and the payload, which may be null, to the sink held by the
            // Refreshable target.
            1 -> {
                ((target as Refreshable).sink as ResultSink).deliver(
                    code,
                    payload as Serializable?
                )
            }
            2 -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<*>).let { ref ->
                    (payload as Context?).let {
                        // When CrashShield reports BillingSetup as disabled the query is skipped
                        // entirely. Otherwise the client in the ref's element runs a SUBS query
                        // with a QueryTask built from the code, the context and 1. Any Throwable
                        // is handed to CrashShield instead of escaping run.
                        if (!CrashShield.isDisabled(BillingSetup::class.java)) {
                            try {
                                (ref.element as ClientWrapper).query(ProductType.SUBS, QueryTask(code, it,
                                    1
                                )
                                )
                            } catch (th: Throwable) {
                                CrashShield.handle(BillingSetup::class.java, th)
                            }
                        }
                    }
                }
            }
            3 -> {
                val value = (payload as ResultData).value
                val registry = target as HostRegistry
                // The code maps to a key through keysByCode, and an unknown code does nothing at
                // all.
                val key = registry.keysByCode.get(code) as String?
                if (key != null) {
                    // deliver now if a callback is registered, otherwise keep the result pending
                    val entry = registry.callbacksByKey.get(key) as CallbackEntry?
                    val callback = entry?.callback
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedResults.put(key, value)
                    } else {
                        // activeKeys.remove returns true only when the key was present, so the
                        // callback fires once per activation and a repeat result for the same key
                        // is dropped until the key is added again.
                        if (registry.activeKeys.remove(key)) {
                            callback.onResult(value)
                        }
                    }
                }
            }
            4 -> {
                ((target as HostRegistry).let {
                    // Builds a result Intent carrying the SendIntentException as an extra and
                    // dispatches it for the request code with result code 0, the value of
                    // Activity.RESULT_CANCELED.
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException?
                        ).let { intent -> it.dispatchResult(
                                code, 0,
                                intent
                            )
                    }
                })
            }
            5 -> {
                // notify every listener that has not been released
                (target as CopyOnWriteArraySet<ListenerEntry>).forEach {
                    if (!it.released) {
                        // A code of -1 marks the entry pending without adding a flag; e.g. code 3
                        // adds 3 to flags, while code -1 adds nothing.
                        if (code != -1) {
                            it.flags.add(code)
                        }
                        it.pending = true
                        (payload as ListenerEvent).invoke(it.listener)
                    }
                }
            }
            // Forwards the code as the scroll percentage along with an optional Bundle.
            6 -> {
                (target as ScrollCallback)
                    .onGreatestScrollPercentageIncreased(
                        code,
                        payload as Bundle?
                    )
            }
            else -> {
                (((target as ValueBox)).value as EventSource).let {
                    (it.handler as EventHandler).onEvent(
                        (payload as Pair<Int, MediaId>).first,
                        (payload as Pair<Int, MediaId>).second,
                        code
                    )
                }
            }
        }
    }
}
