/*
 * Bundles many unrelated small tasks into one Runnable. The int kind chosen at construction
 * selects a branch in run, and for kinds 0 and 26 also in toString. Each branch casts target and
 * payload to the types it needs, so every kind must be built with matching objects or the cast
 * throws ClassCastException. Any kind value not handled explicitly falls into the default branch,
 * which builds a dialog. Kinds 20 and 26 reuse payload as working state while they drain more
 * work. Kind 26 shares the queue, state and counter fields of a SequentialExecutor and updates
 * them under the queue's monitor.
 */
package app.concurrent;

import app.ads.ActionClickListener;

import app.ads2.AdCallbackHelper;
import app.ads2.ThemesAdView;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.TextView;

import cache.CacheEntry;
import cache.CacheIndex;

import callbacks.ResultCallback;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import config.Config;

import connections.ConnectionHolder;
import connections.MusicCache;

import consumers.ItemConsumer;

import continuations.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.ui.DialogWindows;

import dispatch.DrainWorker;

import draw.DrawListener;


import events.Event;
import events.EventChannel;

import executors.TaskExecutor;

import factory.EntryFactory;

import com.arthenica.ffmpegkit.FFmpegSession;

import fontcallback.Callback;

import frames.FrameInfo;

import com.google.common.util.concurrent.Futures;

import holders.PlayerHolder;

import app.ads4.InterstitialAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import jobs.Dispatcher;
import jobs.Job;
import jobs.Logs;
import jobs.Session;

import lifecycle.ActivityHandler;

import loader.EntryLoader;

import locks.LockHolder;

import androidx.work.Logger;

import org.json.JSONObject;

import playback.PlayerStateUtil;

import pvm.hd.video.player.AppClass;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ScanCompletionListener;
import pvm.hd.video.player.util.ThemeHelper;

import recreation.ActivityRecreator;
import recreation.LifecycleCallbacks;

import ads.reward.RewardedAdWrapper;

import runtime.AppRuntime;

import scheduling.WorkScheduler;

import scopes.Logging;

import sequential.SequentialExecutor;

import app.data.repo.SettingsHolder;

import signals.SignalCallback;

import app.media.AdStateListener;
import specs.DecodeTable;

import threads.Request;

import app.base.ui.DismissClickListener;
import app.base.ui.UiTask;

import views.PlaylistViewHolder;

/** Runnable whose work is selected by {@code kind}, acting on {@code target} and {@code payload}. */
public final class ListUpdateRunnable implements Runnable {
    /**
     * The object the selected branch acts on. Its runtime type depends on kind; kind 26,
     * drainQueue and runWithErrorHandling all require a SequentialExecutor here.
     */
    public final Object target;

    /**
     * The second operand of each branch. It is not final because kinds 20 and 26 overwrite it with
     * the runnable currently being run. The kind 26 toString reads it to report that runnable.
     */
    public Object payload;
    /**
     * Fixed at construction. Any value without its own case in run, including negative ones, is
     * handled by the default dialog branch.
     */
    public final int kind;

    /**
     * This constructor takes payload before target; the four-argument overload takes them in the
     * opposite order.
     */
    public ListUpdateRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public String toString() {
        // Only kinds 0 and 26 have a custom description; every other kind falls back to
        // Object.toString.
        switch (kind) {
            case 0: {
                // Kind 0 describes itself by appending a new node that holds the callback to a
                // fresh holder's chain, then rendering that holder.
                ConnectionHolder holder = new ConnectionHolder(ListUpdateRunnable.class.getSimpleName(), 20);
                FutureCallback t = (FutureCallback) target;
                AdStateListener v = new AdStateListener(15);
                v.callback = t;
                ((AdStateListener) holder.last).next = v;
                holder.last = v;
                return holder.toString();
            }
            case 26: {
                // While drainQueue is inside a task, payload is that task, so the description
                // names it. Otherwise the description reports the executor's state code.
                Runnable runnable = (Runnable) payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                SequentialExecutor executor = (SequentialExecutor) target;
                StringBuilder sb = new StringBuilder();
                sb.append("SequentialExecutorWorker{state=");
                int i = executor.state;
                // State codes 1 to 4 print as IDLE, QUEUING, QUEUED and RUNNING, and any other
                // value prints as null. In this class only 4 and 1 are ever written.
                sb.append((i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE"));
                sb.append("}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FutureCallback t = (FutureCallback) target;
                ListenableFuture future = (ListenableFuture) payload;
                Object result;
                try {
                    // getDone expects the future to be finished already; if it is not, the
                    // resulting runtime exception also reaches onFailure. An ExecutionException is
                    // unwrapped so onFailure sees the original cause. Cancellation and other
                    // runtime exceptions or errors are passed on unchanged.
                    result = Futures.getDone(future);
                } catch (ExecutionException e) {
                    t.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    t.onFailure(e2);
                    return;
                }
                // onSuccess runs outside the try block, so an exception it throws propagates from
                // run instead of being reported to onFailure.
                t.onSuccess(result);
                return;
            }
            case 1: {
                // Kinds 1 and 2 deliver a failure or a result to the listener stored on the
                // holder. That listener must be a ResultCallback.
                ResultCallback t = (ResultCallback) ((ConnectionHolder) target).listener;
                t.onError((Throwable) payload);
                return;
            }
            case 2: {
                ResultCallback t = (ResultCallback) ((ConnectionHolder) target).listener;
                t.onSuccess(payload);
                return;
            }
            case 3: {
                FFmpegSession session = (FFmpegSession) payload;
                // The session is passed to FFmpegKitConfig.b before the exit callback runs. A null
                // callback skips only the callback step.
                FFmpegKitConfig.b(session);
                SettingsHolder callback = (SettingsHolder) target;
                if (callback != null) {
                    try {
                        // Exceptions from the callback are logged together with their stack trace
                        // and are not rethrown, so the thread running this task carries on.
                        callback.onFfmpegExit(session);
                    } catch (Exception e3) {
                        Log.e("ffmpeg-kit", "Exception thrown inside session complete callback." + Log.getStackTraceString(e3));
                    }
                }
                int ignored = FFmpegKitConfig.a;
                return;
            }
            case 4: {
                LifecycleCallbacks t = (LifecycleCallbacks) payload;
                // Kind 4 records target as the owner of the lifecycle callbacks object.
                t.owner = target;
                return;
            }
            case 5: {
                Application t = (Application) payload;
                // Kind 5 unregisters target, which must be a LifecycleCallbacks, from the
                // Application passed as payload.
                t.unregisterActivityLifecycleCallbacks((LifecycleCallbacks) target);
                return;
            }
            case 6: {
                Object token = target;
                Object activityThread = payload;
                try {
                    // The preferred reflective method takes the token, false and a reason string.
                    // When that method is null, the fallback receives only the token and false.
                    Method method = ActivityRecreator.performStopActivity;
                    if (method != null) {
                        method.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivityFallback.invoke(activityThread, token, false);
                    }
                    return;
                } catch (RuntimeException e4) {
                    // Rethrow only the framework's own failure to stop the activity.
                    if (e4.getClass() == RuntimeException.class && e4.getMessage() != null &&
                            e4.getMessage().startsWith("Unable to stop")) {
                        throw e4;
                    }
                    return;
                } catch (Throwable th2) {
                    // Any other throwable, including a failure of reflective access, is logged and
                    // not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                    return;
                }
            }
            case 7: {
                Request t = (Request) target;
                // The policy is set on the current thread and stays in place for later tasks on
                // that thread. With it, any network access on that thread kills the process.
                if (t.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable th3) {
                    // A throwable from the task is normally swallowed after logging. If t.callback
                    // is null, however, requireNonNull throws a NullPointerException out of run
                    // instead.
                    Objects.requireNonNull(t.callback);
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th3);
                    }
                }
                return;
            }
            case 8: {
                // An empty list shows emptyView and hides listView; a non-empty list swaps the
                // two.
                if (((ArrayList) payload).isEmpty()) {
                    ((PrivateVideoActivity) ((UiTask) target).target).emptyView.setVisibility(0);
                    ((PrivateVideoActivity) ((UiTask) target).target).listView.setVisibility(8);
                    return;
                }
                ((PrivateVideoActivity) ((UiTask) target).target).emptyView.setVisibility(8);
                ((PrivateVideoActivity) ((UiTask) target).target).listView.setVisibility(0);
                return;
            }
            case 9: {
                // If the holder has no callback, the Typeface in target is simply dropped.
                Callback callback = (Callback) ((PlayerHolder) payload).callback;
                if (callback != null) {
                    callback.onFontLoaded((Typeface) target);
                }
                return;
            }
            case 10:
                ((ItemConsumer) payload).accept(target);
                return;
            case 11: {
                // The flag is set before show2 runs. The loading dialog is dismissed only while
                // its activity is not finishing.
                AppClass.canShowAds = true;
                ((InterstitialAdapter) payload).show2();
                AdCallbackHelper t = (AdCallbackHelper) target;
                if (!t.activity.isFinishing()) {
                    t.loadingDialog.dismiss();
                }
                return;
            }
            case 12: {
                ThemesAdView v2 = (ThemesAdView) target;
                // Unlike kind 11, this branch dismisses the loading dialog before showing the
                // rewarded ad.
                if (!v2.activity.isFinishing()) {
                    v2.loadingDialog.dismiss();
                }
                ((RewardedAdWrapper) payload).showAd();
                return;
            }
            case 13: {
                Continuation u = (Continuation) payload;
                // intercepted routes the resumption through the continuation's interceptor, so the
                // coroutine resumes, failing with target, wherever that interceptor dispatches it.
                IntrinsicsKt.intercepted(u).resumeWith(ResultKt.createFailure((Throwable) target));
                return;
            }
            case 14: {
                MusicCache holder = (MusicCache) target;
                HashMap hashMap = (HashMap) holder.signals;
                // Collected signals take priority and are sent as their JSON object text. For
                // example, a map with key k and string value v gives {"k":"v"}.
                if (hashMap.size() > 0) {
                    ((SignalCallback) payload).onSignalsCollected(new JSONObject(hashMap).toString());
                    return;
                }
                String str = (String) holder.errorMessage;
                // With no signals, a null errorMessage counts as success with an empty string. A
                // non-null message is reported as a failure.
                if (str == null) {
                    ((SignalCallback) payload).onSignalsCollected("");
                } else {
                    ((SignalCallback) payload).onSignalsCollectionFailed(str);
                }
                return;
            }
            case 15: {
                AppRuntime runtime = AppRuntime.getInstance();
                // getClass is called only so that a NullPointerException is thrown if getInstance
                // returned null.
                runtime.getClass();
                PlaylistViewHolder.init();
                // The runtime is marked initialized only after PlaylistViewHolder.init returns.
                // The first draw is then recorded on the listener's shared state.
                runtime.initialized.set(true);
                DrawListener drawListener = (DrawListener) target;
                drawListener.state.drawn = true;
                DrawListener listenerToRemove = (DrawListener) payload;
                // payload is the draw listener to detach from the target's view. The pending
                // entries are cleared only after it has been removed.
                drawListener.view.getViewTreeObserver().removeOnDrawListener(listenerToRemove);
                drawListener.state.pending.clear();
                return;
            }
            case 16:
                ((ActivityHandler) target).delegate.onActivity((Activity) payload);
                return;
            case 17: {
                // The work spec id is logged before the spec is enqueued on the scheduler's store.
                Logger.get().debug(WorkScheduler.TAG, "Scheduling work " + ((DecodeTable) payload).workSpecId);
                WorkScheduler scheduler = (WorkScheduler) target;
                scheduler.store.enqueue((DecodeTable) payload);
                return;
            }
            case 18:
                ((Dispatcher) target).dispatch((Job) payload);
                return;
            case 19:
                ((Dispatcher) payload).dispatch((requests.Request) target);
                return;
            case 20: {
                // count is the number of extra runnables this pass has fetched from the worker.
                // Each task's throwable is logged, so one failure does not stop the drain.
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th) {
                        Logs.log(Logging.TAG, th);
                    }
                    DrainWorker worker = (DrainWorker) target;
                    Runnable next = worker.nextRunnable();
                    if (next == null) {
                        return;
                    }
                    payload = next;
                    count++;
                    // Hand the rest back to the executor after a batch so others get a turn.
                    if (count >= 16) {
                        TaskExecutor executor = worker.executor;
                        // Example: after the 16th fetch, 16 tasks have run and payload holds the
                        // 17th, which has not run yet. Rescheduling this instance makes its next
                        // run start with that task and a fresh count.
                        executor.reschedule(worker, this);
                        return;
                    }
                }
            }
            case 21: {
                // The spec is read while holding the index lock, and that lock is released before
                // validation. As a result, the loader lock is never taken here while the index
                // lock is held.
                CacheIndex index = ((EntryLoader) target).source.index;
                String key = (String) payload;
                DecodeTable spec;
                synchronized (index.lock) {
                    CacheEntry entry = index.get(key);
                    if (entry != null) {
                        spec = entry.value;
                    } else {
                        spec = null;
                    }
                }
                // A missing or invalid spec leaves the loader untouched.
                if (spec == null || !spec.isValid()) {
                    return;
                }
                synchronized (((EntryLoader) target).lock) {
                    ((EntryLoader) target).entries.put(com.facebook.appevents.j_2.f(spec), spec);
                    EntryLoader entryLoader = (EntryLoader) target;
                    Session session = EntryFactory.create(entryLoader.context, spec, ((Config) entryLoader.config).clock, entryLoader);
                    ((EntryLoader) target).sessions.put(com.facebook.appevents.j_2.f(spec), session);
                    return;
                }
            }
            case 22: {
                PlayerStateUtil t2 = (PlayerStateUtil) target;
                // Kinds 22 to 24 post the payload to the player handler, each with its own message
                // code. If the handler is still null after ensureInitialized, the payload is
                // dropped.
                PlayerStateUtil.ensureInitialized(t2);
                if (PlayerStateUtil.getHandler(t2) != null) {
                    PlayerStateUtil.getHandler(t2).obtainMessage(111, (SurfaceTexture) payload).sendToTarget();
                }
                return;
            }
            case 23: {
                PlayerStateUtil t3 = (PlayerStateUtil) target;
                PlayerStateUtil.ensureInitialized(t3);
                if (PlayerStateUtil.getHandler(t3) != null) {
                    PlayerStateUtil.getHandler(t3).obtainMessage(110, (SurfaceHolder) payload).sendToTarget();
                }
                return;
            }
            case 24: {
                PlayerStateUtil t4 = (PlayerStateUtil) target;
                PlayerStateUtil.ensureInitialized(t4);
                if (PlayerStateUtil.getHandler(t4) != null) {
                    PlayerStateUtil.getHandler(t4).obtainMessage(107, (FrameInfo) payload).sendToTarget();
                }
                return;
            }
            case 25:
                try {
                    ((Runnable) target).run();
                } finally {
                    LockHolder lockHolder = (LockHolder) payload;
                    synchronized (lockHolder.lock) {
                        lockHolder.release();
                    }
                }
                return;
            case 26:
                runWithErrorHandling();
                return;
            case 27: {
                Unit unit = Unit.INSTANCE;
                ((EventChannel) payload).send((Event) target, unit);
                return;
            }
            case 28: {
                Context context = (Context) target;
                ContentResolver contentResolver = context.getContentResolver();
                // Deletes the MediaStore rows matching the video's path. If the file still exists
                // afterwards, the same delete is repeated. The file on disk is not removed here.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                VideoList videoList = (VideoList) payload;
                String[] strArr = {videoList.getPath()};
                contentResolver.delete(contentUri, "_data=?", strArr);
                File file = new File(videoList.getPath());
                if (file.exists()) {
                    contentResolver.delete(contentUri, "_data=?", strArr);
                }
                return;
            }
            default: {
                // Every kind not matched above ends up here. This branch shows a themed result
                // dialog in holder.primary's context.
                ScanCompletionListener listener = (ScanCompletionListener) target;
                SettingsHolder holder = listener.callback;
                Context context = (Context) holder.primary;
                ArrayList musicItems = AppUtils.musicItems;
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131558481);
                Objects.requireNonNull(dialog.getWindow());
                dialog.getWindow().setLayout(-2, -2);
                DialogWindows.setBackgroundAndGetAttributes(0, dialog.getWindow(), dialog).windowAnimations = 2131951926;
                dialog.getWindow().setGravity(17);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                ThemeHelper themeHelper = new ThemeHelper(context);
                themeHelper.setSurfaceBackground(dialog.findViewById(R.id.main_layout));
                themeHelper.setTextColorNormal((TextView) dialog.findViewById(R.id.text_result_title));
                themeHelper.setGradientBackground(dialog.findViewById(R.id.btn_view));
                themeHelper.setGradientBackground(dialog.findViewById(R.id.btn_close));
                themeHelper.setTextColorFromTheme((TextView) dialog.findViewById(R.id.btn_view));
                themeHelper.setTextColorFromTheme((TextView) dialog.findViewById(R.id.btn_close));
                // The view button receives the path string from payload, while the close button
                // only dismisses this dialog.
                dialog.findViewById(R.id.btn_view).setOnClickListener(new ActionClickListener((String) payload, context, dialog, 5));
                dialog.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(dialog, 1));
                ((Dialog) holder.secondary).dismiss();
                return;
            }
        }
    }

    /**
     * The boolean is never read; it only selects this overload, which takes target before payload.
     */
    public ListUpdateRunnable(int kind, Object target, Object payload, boolean targetFirst) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the SequentialExecutor's queued tasks one at a time until the queue is empty. The first
     * pass claims the executor by incrementing counter and setting state to 4. That step, every
     * poll and the final switch back to state 1 all happen under the queue lock, while the tasks
     * themselves run outside it.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) target).queue) {
                    if (!started) {
                        SequentialExecutor executor = (SequentialExecutor) target;
                        // Another worker is already running the queue.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.counter++;
                        executor.state = 4;
                        started = true;
                    }
                    // The polled task is kept in payload so that toString can name it while it
                    // runs.
                    payload = (Runnable) ((SequentialExecutor) target).queue.poll();
                    if (payload == null) {
                        ((SequentialExecutor) target).state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task while remembering whether it was set,
                // so an interrupt does not carry into the next task. The outer finally restores
                // the flag.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Wraps drainQueue so that an Error leaves the executor at state 1 rather than stuck at 4,
     * then rethrows the Error.
     */
    private void runWithErrorHandling() {
        try {
            drainQueue();
        } catch (Error e) {
            synchronized (((SequentialExecutor) target).queue) {
                ((SequentialExecutor) target).state = 1;
            }
            throw e;
        }
    }

    /**
     * Used for drain workers. payload starts out null, so toString reports the executor state
     * until drainQueue picks up a task.
     */
    public ListUpdateRunnable(SequentialExecutor executor) {
        kind = 26;
        target = executor;
    }

    /**
     * Builds kind 3 with target set to the session's complete callback. That callback may be null,
     * in which case run skips it.
     */
    public ListUpdateRunnable(FFmpegSession session) {
        kind = 3;
        payload = session;
        target = session.getCompleteCallback();
    }
}
