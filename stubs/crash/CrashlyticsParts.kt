/*
 * Stand-ins for Firebase Crashlytics internals (Firebase cannot be had here): the breadcrumb handler and the core it
 * writes to, and the controller whose cached reports are sent once settings arrive. Nothing leaves the device.
 */
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Receives breadcrumbs for the core's log. */
class BreadcrumbSink(@JvmField val core: CrashCore)

class CrashWorkers {
    @JvmField
    val commonWorker: ExecutorService = Executors.newSingleThreadExecutor()
}

class CrashCore {
    /** Milliseconds since the epoch when the core started; log lines are stamped relative to it. */
    @JvmField
    val startTime: Long = System.currentTimeMillis()

    @JvmField
    val workers = CrashWorkers()

    /** The log, one "elapsed message" line each, kept in memory only. */
    @JvmField
    val logLines: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
}

/** Writes one message into the core's log at its elapsed time. */
class LogWriteTask(private val core: CrashCore, private val elapsed: Long, private val message: String, private val kind: Int) :
    Runnable {
    override fun run() {
        core.logLines.add("$elapsed $message")
    }
}

/** Holds the reports written while no settings were known. The stand-in sends nothing, so sending drops them. */
class ReportManager {
    @JvmField
    val pending: MutableList<Any> = ArrayList()

    fun sendReports(settings: Any?, executor: Executor) {
        executor.execute { synchronized(pending) { pending.clear() } }
    }
}

class CrashEnvironment {
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}

class CrashReporter {
    @JvmField
    val reportManager = ReportManager()

    @JvmField
    val environment = CrashEnvironment()

    /** Completed once cached reports have been handed to sending. */
    @JvmField
    val sendDone = TaskCompletionSource<Any?>()

    @JvmField
    var prepared = false

    companion object {
        /** Marks the reporter ready before cached reports are sent. */
        @JvmStatic
        fun prepare(reporter: CrashReporter) {
            reporter.prepared = true
        }
    }
}
