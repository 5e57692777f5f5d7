/*
 * Keeps four untyped slots (holder, store, queue and owner), and each method casts them to
 * whatever types it needs. The same class serves as a track-selection listener, a state loader
 * guarded by a mutex, and a key-to-reference map that reports released resources to an Engine. It
 * also acts as a message queue flushed by launching a coroutine, and as a factory for
 * DefaultScheduler. Callers must fill the slots with objects that match the methods they will
 * call; a mismatch fails with a ClassCastException at the cast.
 */
package app.media

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Message
import android.util.Log

import com.google.android.datatransport.runtime.backends.BackendRegistry
import kotlin.coroutines.CoroutineContext as TaskContext
import coroutines.ActiveState
import coroutines.Completion
import coroutines.ScopeBuilders
import datastore.InitTask
import datastore.State
import datastore.StoreImpl
import engine.Engine
import engine.EngineResource
import com.bumptech.glide.load.Key
import engine.ResourceRef
import factory.InstanceFactory
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import inject.Provider

import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

import provision.ProviderSource

import pvm.hd.video.player.activity.VideoPlayerActivity

import scheduler.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import selection.ItemSelectListener
import session.SendMessagesTask
import kotlinx.coroutines.sync.Mutex as AsyncLock
import resources.ReferenceItem

class TaskHolder : ItemSelectListener, InstanceFactory {

    /**
     * Every method below reads these slots with its own casts. The no-argument constructor leaves
     * all four null.
     */
    var holder: Any? = null
    var store: Any? = null
    var queue: Any? = null
    var owner: Any? = null

    constructor(holder: Any?, store: Any?, queue: Any?, owner: Any?) {
        this.holder = holder
        this.store = store
        this.queue = queue
        this.owner = owner
    }

    constructor()

    /**
     * Expects owner to be a VideoPlayerActivity, holder a list of language strings indexed by i,
     * store a SharedPreferences.Editor and queue the open Dialog.
     */
    override fun onTrackSelected(i: Int) {

        val videoPlayerActivity = this.owner as VideoPlayerActivity
        val trackSelector = videoPlayerActivity.trackSelector!!
        val parametersBuilder =
            trackSelector.buildUponParameters()
        parametersBuilder.setTrackTypeDisabled(1, false)
        // A null entry clears the preferred audio languages, so the selector falls back to its
        // defaults.
        val selectedTrackType = (this.holder as ArrayList<*>)[i] as String?
        if (selectedTrackType == null) {
            parametersBuilder.setPreferredAudioLanguages()
        } else {
            parametersBuilder.setPreferredAudioLanguages(selectedTrackType)
        }
        trackSelector.setParameters(parametersBuilder)
        // Saves position i rather than the language, so a later read depends on the list keeping
        // the same order.
        val editor = this.store as SharedPreferences.Editor
        editor.putInt(
            "selected_track_position", i
        )
        editor.apply()

        // Dialog'u güvenli şekilde kapat
        if (!videoPlayerActivity.isFinishing) {
            (this.queue as Dialog).dismiss()
        }

    }

    /**
     * When queue holds a non-empty list, the state is built by an InitTask run under the
     * coordinator's lock; otherwise it is read directly. In both cases the result is published to
     * the owner's stateFlow.
     */
    suspend fun loadAndStore() {
        val atomicSutInitializer = this.owner as StoreImpl


        val queries = this.queue as List<*>?
        val entity: State
        if (queries != null && !queries.isEmpty()) {
            val coordinator = atomicSutInitializer.coordinator()
            val task = InitTask(atomicSutInitializer, this, null)
            entity = coordinator.runLocked(task) as State
        } else {
            entity =
                StoreImpl.readState(atomicSutInitializer, false) as State
        }
        (this.owner as StoreImpl).stateFlow.setValue(entity)
    }

    /**
     * Locks on this object, as onEntryRemoved does. Replacing a key drops the old ref's resource
     * and clears it, so that ref no longer holds the earlier value.
     */
    @Synchronized
    fun putEntry(key: Key, value: EngineResource) {
        val entry = ResourceRef(key, value, this.queue as ReferenceQueue<Any?>)
        val n0 = (this.store as HashMap<Any?, Any?>).put(key, entry) as ResourceRef?
        if (n0 != null) {
            n0.resource = null
            n0.clear()
        }
    }

    // Runs loadAndStore at most once, while holding the lock.
    suspend fun closeSafely() {
        // Checks first without the lock, then again after locking, because another caller may have
        // finished while this one waited. Because unlock sits in finally, a throw from
        // loadAndStore releases the lock and leaves the completion active, so a later call
        // retries.
        if ((this.store as Completion).currentState() !is ActiveState) {
            return
        }
        val mutex = this.holder as AsyncLock
        mutex.lock()
        try {
            if ((this.store as Completion).currentState() is ActiveState) {
                loadAndStore()
                (this.store as Completion).complete(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Drains everything queued so far, appends a new message with what = i, and passes the batch
     * to one SendMessagesTask launched in a scope built from the holder context. Queued messages
     * come before the new one.
     */
    fun sendMessage(i: Int) {
        val messagesToIngest = ArrayList<Message>()
        (this.queue as LinkedBlockingDeque<Message>).drainTo(messagesToIngest)

        val extractMessage =
            Message.obtain(null, i, 0, 0)
        messagesToIngest.add(extractMessage)

        val b = ScopeBuilders.scope(this.holder as TaskContext)
        ScopeBuilders.launch(b, null, 0, SendMessagesTask(this, messagesToIngest, null), 3)
    }


    /**
     * The offer call never blocks. It returns false only when a capacity-bounded deque is full,
     * and the message is then dropped with a log line.
     */
    fun enqueueMessage(message: Message) {
        val queue = this.queue as LinkedBlockingDeque<Message>
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message ${message.what}. Queue size ${queue.size}")
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message ${message.what}. Dropping.")
        }
    }

    // The reference queue that UiTask's cleanup loop drains.
    val referenceQueue: Any?
        get() = this.queue

    /**
     * Takes a reference from the cleanup loop, which must be a ResourceRef.
     */
    fun cleanupReference(ref: ReferenceItem) {
        onEntryRemoved(ref as ResourceRef)
    }

    /**
     * Removes the key under the lock and keeps the resource only when the ref is cacheable. A
     * non-cacheable ref or a null resource ends here. Otherwise the engine is told of the release
     * outside the lock.
     */
    fun onEntryRemoved(ref: ResourceRef) {
        val originalValue = synchronized(this) {
            (this.store as HashMap<Any?, Any?>).remove(ref.key)
            if (ref.cacheable) ref.resource else null
        } ?: return
        val engineResource = EngineResource(originalValue, true, false, ref.key, this.owner as Engine)
        (this.owner as Engine).onResourceReleased(ref.key, engineResource)
    }

    companion object {


        /**
         * Returns the message of type what with the latest when time, or null when none match.
         */
        @JvmStatic
        fun findLatestMessage(taskHolder: TaskHolder, list: ArrayList<*>, what: Int): Message? {
            val findLatestMessage = list.filter { (it as Message).what == what }
            return findLatestMessage.maxByOrNull { (it as Message).getWhen() } as Message?
        }
    }

    /**
     * Builds a DefaultScheduler from four providers in fixed slot order: holder gives the
     * executor, store the backend registry, queue the work scheduler and owner the synchronization
     * guard.
     */
    override fun `get`(): Any {
        val executor = (this.holder as Provider).get() as Executor
        val registry = (this.store as Provider).get() as BackendRegistry
        val workScheduler = (this.queue as ProviderSource).get() as WorkScheduler
        val guard = (this.owner as Provider).get() as SynchronizationGuard
        return DefaultScheduler(
            executor,
            registry,
            workScheduler,
            guard
        )
    }
}
