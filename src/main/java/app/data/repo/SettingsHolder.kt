/*
 * Holds one of many unrelated roles in one class, chosen by kind and by the constructor used:
 * WebVTT cue lookup, a settings URL builder, an HTTP GET client with headers, styled-attribute
 * resource loading, an FFmpeg exit handler, a speed and extractor dialog, a wait for an analytics
 * callback, instance providers, audio attributes and a transport context builder. The constructors
 * keep their inputs, or objects built from them, in the three untyped slots primary, secondary and
 * tertiary. The instance methods cast those slots to the types their own constructor put there, so
 * each method works only on a holder built for its kind. Some roles need calls in order: addHeader
 * before fetchResponse, logEvent waiting for onEventLogged, and recycle2 after the resource
 * loaders.
 */
package app.data.repo

import analytics.AnalyticsEventLogger
import analytics.AnalyticsEventReceiver
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import okhttp3.MultipartBody
import provider.DbProvider
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.Assertions
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import androidx.appcompat.content.res.AppCompatResources
import kotlin.coroutines.CoroutineContext
import app.adapter.media.SongSortComparator
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import datastore.DialogHolder
import okio.ByteString.Companion.encodeUtf8
import com.google.android.datatransport.Priority as EventPriority
import com.arthenica.ffmpegkit.FFmpegSession as FfmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.crashlytics.internal.network.HttpResponse
import inject.Provider as InstanceProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import listeners.DialogSubmitListener
import com.google.firebase.crashlytics.internal.Logger
import com.airbnb.lottie.model.content.Mask
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import androidx.media.AudioFocusRequestCompat
import pvm.hd.video.player.util.ScanCompletionListener
import pvm.hd.video.player.util.ThemeHelper
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.scheduling.Scheduler as TaskScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.sessions.ApplicationInfo
import repository.MusicRepository
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import androidx.appcompat.widget.AppCompatDrawableManager
import app.ui.DialogWindows
import app.media.TaskHolder

/**
 * Each interface is served by only some kinds: Subtitle by the cue-list holder, the provider's get
 * by the four-argument holder, and the two analytics interfaces by the DialogHolder holder.
 */
class SettingsHolder : Subtitle, InstanceProvider, AnalyticsEventReceiver, AnalyticsEventLogger {

    // Selects which of the roles below this instance plays; set by the constructor.
    val kind: Int
    /**
     * The meaning of these three slots depends on kind. A method that casts them must only be
     * called on a holder whose constructor stored the matching types, or the cast or the !! fails.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * This is the only constructor that takes the kind from the caller; get() treats kind 3 one
     * way and every other kind the other way.
     */
    constructor(factory: Any?, firebaseSettingsRequestFactory: Any?, jwtToken: Any?, kind: Int) {
        this.kind = kind
        this.primary = factory
        this.secondary = firebaseSettingsRequestFactory
        this.tertiary = jwtToken
    }

    /**
     * The host string in tertiary becomes the authority of the URL that buildSettingsUrl builds;
     * the ApplicationInfo supplies the app id and the two version query values.
     */
    constructor(appData: ApplicationInfo?, blockingDispatcher: CoroutineContext) : this(5) {
        primary = appData
        secondary = blockingDispatcher
        tertiary = "firebase-settings.crashlytics.com"
    }

    /**
     * Builds two lists that run parallel to the masks: index i of primary holds mask i's path
     * animation, and index i of secondary holds its opacity animation.
     */
    constructor(dataTypes: List<Mask>) : this(8) {
        tertiary = dataTypes
        primary = ArrayList<Any?>(dataTypes.size)
        secondary = ArrayList<Any?>(dataTypes.size)
        for (i in dataTypes.indices) {
            val primaryArray = primary as ArrayList<Any?>
            primaryArray.add(dataTypes[i].maskPath.createAnimation())
            val secondaryArray = secondary as ArrayList<Any?>
            secondaryArray.add(dataTypes[i].opacity.createAnimation())
        }
    }

    /**
     * The repository and the provider each get the same context, set before they are stored.
     */
    constructor(context: Context) : this(13) {
        primary = context
        secondary = MusicRepository().apply { this.context = context }
        tertiary = DbProvider().apply { this.context = context }
    }

    /**
     * Builds and shows nothing until the caller shows the dialog in primary; secondary and
     * tertiary keep the two radio groups for later reads.
     */
    constructor(mContext: Context, completionListener: DialogSubmitListener, currentValue: Int, isExtractorEnabled: Boolean) : this(14) {
        primary = Dialog(mContext)
        (primary as Dialog?)!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        (primary as Dialog?)!!.setContentView(2131558495)
        (Objects.requireNonNull((primary as Dialog?)!!.window) as Window).setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Applies the window background and then sets the animation style on the attributes that
        // call returns.
        DialogWindows.setBackgroundAndGetAttributes(0, (primary as Dialog?)!!.window, primary as Dialog).windowAnimations = 2131951926
        (primary as Dialog?)!!.window!!.setGravity(Gravity.CENTER)

        tertiary = (primary as Dialog?)!!.findViewById<RadioGroup>(2131362623)
        secondary = (primary as Dialog?)!!.findViewById<RadioGroup>(2131362622)
        val rbSpeed1: RadioButton = (primary as Dialog?)!!.findViewById(2131362617)
        val rbSpeed2: RadioButton = (primary as Dialog?)!!.findViewById(2131362620)
        val rbSpeed3: RadioButton = (primary as Dialog?)!!.findViewById(2131362621)
        val rbSpeed4: RadioButton = (primary as Dialog?)!!.findViewById(2131362619)
        val rbExtractorOn: RadioButton = (primary as Dialog?)!!.findViewById(2131362616)
        val rbExtractorOff: RadioButton = (primary as Dialog?)!!.findViewById(2131362618)

        val themeHelper = ThemeHelper(mContext)

        themeHelper.styleView((primary as Dialog?)!!.findViewById<View>(2131362884))
        themeHelper.styleView((primary as Dialog?)!!.findViewById<View>(2131362972))
        themeHelper.styleText((primary as Dialog?)!!.findViewById<TextView>(2131362884))
        themeHelper.styleText((primary as Dialog?)!!.findViewById<TextView>(2131362972))

        themeHelper.styleBar((primary as Dialog?)!!.findViewById<View>(2131362347))

        themeHelper.styleLayout((primary as Dialog?)!!.findViewById<View>(2131363065))

        themeHelper.styleRadioButton(rbSpeed1)
        themeHelper.styleRadioButton(rbSpeed2)
        themeHelper.styleRadioButton(rbSpeed3)
        themeHelper.styleRadioButton(rbSpeed4)
        themeHelper.styleRadioButton(rbExtractorOn)
        themeHelper.styleRadioButton(rbExtractorOff)

        rbSpeed1.setTextColor(themeHelper.textColor)
        rbSpeed2.setTextColor(themeHelper.textColor)
        rbSpeed3.setTextColor(themeHelper.textColor)
        rbSpeed4.setTextColor(themeHelper.textColor)
        rbExtractorOn.setTextColor(themeHelper.textColor)
        rbExtractorOff.setTextColor(themeHelper.textColor)


        // Values outside 0 to 3 leave no speed button checked; a submit then reports 0, the
        // default in the click handler.
        when (currentValue) {
            0 -> rbSpeed1.isChecked = true
            1 -> rbSpeed2.isChecked = true
            2 -> rbSpeed3.isChecked = true
            3 -> rbSpeed4.isChecked = true

        }
        if (isExtractorEnabled) {
            rbExtractorOn.isChecked = true
        } else rbExtractorOff.isChecked = true

        (primary as Dialog?)!!.findViewById<View>(2131362884).setOnClickListener{ (primary as Dialog?)!!.dismiss() }

        (primary as Dialog?)!!.findViewById<View>(2131362972).setOnClickListener{
            // The first checked button wins, in order 1 to 4. For example, with the third speed
            // button and the off button checked, the listener gets onDialogSubmit(2, false).
            var currentVal = 0
            if (rbSpeed1.isChecked)
                currentVal = 0
            else if (rbSpeed2.isChecked)
                currentVal = 1
            else if (rbSpeed3.isChecked)
                currentVal = 2
            else if (rbSpeed4.isChecked)
                currentVal = 3

            val isExtractorEnabled: Boolean = rbExtractorOn.isChecked

            completionListener.onDialogSubmit(currentVal, isExtractorEnabled)
            (primary as Dialog?)!!.dismiss()
        }
    }

    /**
     * This is the kind-9 holder that getViewModel uses; the extras are stored but getViewModel
     * does not read them.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory?,
        extras: Any?,
    ) : this(9) {
        primary = store
        secondary = factory
        tertiary = extras
    }

    /**
     * primary holds the query parameters, tertiary the base URL, and secondary starts as an empty
     * header map that addHeader fills.
     */
    constructor(pInfo: HashMap<String, String?>, params: String) : this(11) {
        this.tertiary = params
        this.primary = pInfo
        this.secondary = HashMap<String, String>()

    }

    /**
     * The list is copied, so later changes to the caller's list do not reach it. Times are
     * interleaved by cue, and tertiary is a sorted copy. For example, cues (0,5) and (2,3) give
     * secondary [0,5,2,3] and tertiary [0,2,3,5].
     */
    constructor(subtitles: ArrayList<WebvttCueInfo>) : this(1) {
        this.primary = Collections.unmodifiableList(ArrayList(subtitles))
        this.secondary = LongArray(subtitles.size * 2)
        for (i in subtitles.indices) {
            val cuePosition = subtitles[i]
            (this.secondary as LongArray)[i * 2] = cuePosition.startTimeUs
            (this.secondary as LongArray)[i * 2 + 1] = cuePosition.endTimeUs
        }
        this.tertiary = Arrays.copyOf((this.secondary as LongArray), (this.secondary as LongArray).size)
        Arrays.sort(this.tertiary as LongArray)
    }

    /**
     * secondary is a fresh private object used only as the lock in logEvent, so concurrent calls
     * wait one at a time.
     */
    constructor(mAppMeasurementSdk: DialogHolder) : this(4) {
        secondary = Any()
        primary = mAppMeasurementSdk
    }

    constructor(context: Context, typedArray: TypedArray) : this(7) {
        primary = context
        secondary = typedArray
    }

    /**
     * The boundary is a random UUID string as UTF-8 bytes, the type is multipart mixed, and the
     * list of parts starts empty.
     */
    constructor() : this(12) {
        primary = UUID.randomUUID().toString().encodeUtf8()
        secondary = MultipartBody.MIXED
        tertiary = mutableListOf<Any>()
    }

    /**
     * tertiary is the path of the output file that onFfmpegExit hands to the media scanner;
     * secondary is the progress dialog it dismisses on failure.
     */
    constructor(context: Context, url: String, progressDialog: Dialog) : this(6) {
        primary = context
        tertiary = url
        secondary = progressDialog
    }

    constructor(audioPlayback: AudioFocusRequestCompat, audioAttributes: MediaSessionCompat) : this(16) {
        tertiary = audioPlayback
        primary = audioAttributes
    }

    /**
     * Kind-6 handler. On return code 0, the output file is scanned and ScanCompletionListener
     * receives this holder. On any other code, the progress dialog is dismissed here. The state,
     * code and output are logged in both cases.
     */
    fun onFfmpegExit(ffmpegSession: FfmpegSession) {
        val state = ffmpegSession.state
        val returnCode: ReturnCode = ffmpegSession.returnCode

        if (returnCode.value == 0)
        {
            MediaScannerConnection.scanFile(
                primary as Context?, arrayOf(
                    tertiary as String?
                ), null, ScanCompletionListener(this)
            )
        } else
        {
            (secondary as Dialog?)!!.dismiss()
        }
        val output = ffmpegSession.output

        Log.d("FFmpeg", "FFmpeg process exited with state " + state + " and rc " + returnCode + "." + output)
    }

    /**
     * A cue is active when its start is at or before timeUs and its end is after it, so a cue
     * spanning 1000000 to 3000000 is not returned at exactly 3000000. Cues with a line value are
     * returned as they are, ahead of the placed ones.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val resultCues: MutableList<Cue> = ArrayList()
        val positionCuesList: MutableList<WebvttCueInfo> = ArrayList()

        for (i in 0 until (this.primary as List<*>).size) {
            val startTime = (this.secondary as LongArray)[i * 2]
            val endTime = (this.secondary as LongArray)[i * 2 + 1]
            if (startTime <= timeUs && timeUs < endTime) {
                val cue = (this.primary as List<*>)[i] as WebvttCueInfo

                //cues without a line value are placed separately
                if (cue.cue.line == -3.4028235E38f) {
                    positionCuesList.add(cue)
                } else {
                    resultCues.add(cue.cue)
                }
            }
        }

        //sort positionCuesList
        Collections.sort(positionCuesList, SongSortComparator(0))

        //place the position cues in result list
        for (i in positionCuesList.indices) {


            val cue = positionCuesList[i].cue
            val builder = cue.buildUpon()
            // Each unplaced cue gets its own negative line by its position after sorting: the
            // first gets -1, the next -2, and so on, so they do not share a line.
            builder.setLine((-(1 + i)).toFloat(), 1)
            val placedCue = builder.build()


            resultCues.add(placedCue)
        }

        return resultCues
    }


    /**
     * With inclusive and stayInBounds both false, the search gives the first time strictly after
     * timeUs. For example, in [0,2,3,5] a timeUs of 3 gives index 3 (time 5), and a timeUs of 5
     * gives 4, which becomes -1 because no later event exists.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val index = Util.binarySearchCeil(((tertiary as LongArray?)!!), timeUs, false, false)
        return if (index < ((tertiary as LongArray?)!!).size) index else -1
    }

    /**
     * Counts two times for each cue, duplicates included, since start and end times are both kept.
     */
    override fun getEventTimeCount(): Int {
        return (tertiary as LongArray?)!!.size
    }

    /**
     * Reads the sorted copy, so index i is the i-th smallest time, not cue i's start.
     */
    override fun getEventTime(i: Int): Long {
        Assertions.checkArgument(i >= 0)
        Assertions.checkArgument(i < ((tertiary as LongArray?)!!).size)
        return ((tertiary as LongArray?)!!)[i]
    }

    /**
     * Releases the wait in logEvent only for events named "_ae". While no wait is in progress,
     * tertiary is null and the event is ignored.
     */
    override fun onEventLogged(bundle: Bundle, name: String) {
        val awaitingLatch = tertiary as CountDownLatch?
        if (((awaitingLatch != null) && ("_ae" == name))) {
            awaitingLatch.countDown()
        }
    }

    /**
     * The latch is set before the event is logged, so a callback that arrives during logEvent is
     * not missed. The call then blocks for at most 500 ms. Either way, tertiary is set back to
     * null, so later callbacks find no latch.
     */
    override fun logEvent(bundle: Bundle) {
        synchronized(secondary!!) {
            val logger = Logger.getLogger()
            logger.d("Logging event _ae to Firebase Analytics with params $bundle")
            tertiary = CountDownLatch(1)
            (primary as DialogHolder).logEvent(bundle)
            logger.d("Awaiting app exception callback from Analytics...")
            try {
                if ((tertiary as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.d("App exception callback received from Analytics listener.")
                } else {
                    logger.w("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            tertiary = null
        }
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(holder: SettingsHolder): URL {
            val builder = Uri.Builder()
                .scheme("https")
                .authority(holder.tertiary as String?)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
                .appendPath((holder.primary as ApplicationInfo).appId)
                .appendPath("settings")
                .appendQueryParameter("build_version", (holder.primary as ApplicationInfo).androidAppInfo.appBuildVersion)
                .appendQueryParameter("display_version", (holder.primary as ApplicationInfo).androidAppInfo.versionName)
            return URL(builder.build().toString())
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(parms: HashMap<String, String?>, baseurl: String): String {
            val popup = StringBuilder()
            val itr = parms.entries.iterator()
            run {
                val first = itr.next()
                popup.append(first.key)
                popup.append("=")
                popup.append((if (first.value != null) URLEncoder.encode(first.value, "UTF-8") else ""))
            }
            while (itr.hasNext()) {
                val next = itr.next()
                popup.append("&")
                popup.append(next.key)
                popup.append("=")
                popup.append((if (next.value != null) URLEncoder.encode(next.value, "UTF-8") else ""))
            }
            val query = popup.toString()
            if (query.isEmpty()) return baseurl
            // For example, {a="1 2", b=null} with base "h/p" gives "h/p?a=1+2&b=". A base of
            // "h/p?x=1" gets "&" before the query, and one that already ends in "&" gets nothing
            // added.
            return if (baseurl.contains("?")) {
                baseurl + (if (!baseurl.endsWith("&")) "&" else "") + query
            } else {
                "$baseurl?$query"
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        private fun parseContentToString(responseStream: InputStream?, charSet: String): String? {
            var response: String? = null
            if (responseStream != null) {
                val stringReader = BufferedReader(InputStreamReader(responseStream, charSet))
                val buf = CharArray(8192)
                var read: Int
                val sb = StringBuilder()
                while (stringReader.read(buf).also { read = it } != -1) {
                    sb.append(buf, 0, read)
                }
                response = sb.toString()
            }
            return response
        }



        @JvmStatic
        fun obtainStyledAttributes(
            context: Context?,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int
        ): SettingsHolder {
            // Passes 0 as the default style resource. The context must not be null, and the typed
            // array it returns belongs to the new kind-7 holder until recycle2.
            return SettingsHolder(
                context!!,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, 0),
            )
        }
    }


    /**
     * Each call builds a new object from the providers' current values. Kind 3 reads primary as
     * the scheduler provider, secondary as the uploader provider and tertiary as the work
     * initializer holder. Every other kind builds a job scheduler from the context, event store
     * and config providers.
     */
    override fun get(): Any {
        return when (kind) {
            3 -> {
                val factory = (primary as InstanceProvider).get() as TaskScheduler
                val httpClientFactory = tertiary as TaskHolder
                val jwtToken = secondary as InstanceProvider
                TransportRuntime_Factory.newInstance(
                    TimeModule_EventClockFactory.eventClock(), TimeModule_UptimeClockFactory.uptimeClock(), factory,
                    jwtToken.get() as Uploader, httpClientFactory.get() as WorkInitializer
                )
            }
            else -> {


                val context = (primary as InstanceProvider).get()
                val clock = (secondary as InstanceProvider).get() as EventStore
                JobInfoScheduler(
                    context as Context, clock, (tertiary as InstanceProvider).get() as SchedulerConfig
                )
            }
        }
    }

    /**
     * Only valid on the kind-9 holder, which stores the store and factory in primary and
     * secondary.
     */
    fun getViewModel(key: String, modelClass: kotlin.reflect.KClass<out ViewModel>): ViewModel {
        val store = primary as ViewModelStore
        val factory = secondary as ViewModelProvider.Factory
        // One model per key: a stored model of the class is handed back (a saved-state factory re-attaches its
        // handle first), else the factory makes one under the key and it replaces (and clears) the old one.
        return ViewModelProvider(store, factory).get(key, modelClass.java)
    }

    /**
     * A repeated key replaces the earlier value, so each header is sent once, with its last value,
     * by fetchResponse.
     */
    fun addHeader(key: String?, value: String?) {
        (secondary as MutableMap<String?, String?>?)!![key] = value
    }


    @Throws(IOException::class)
    fun fetchResponse(): HttpResponse {
        // Must run on a blocking worker thread; the check comes before any network work.
        CrashlyticsWorkers.checkBlockingThread()

        var response: String? = null
        var inputStream: InputStream? = null
        var connection: HttpsURLConnection? = null
        var responseCode = 0
        try {
            // tertiary is the base URL; the query is built from primary, so primary must hold at
            // least one parameter.
            val token: String = tertiary as String

            val url = buildQueryUrl((primary as HashMap<String, String?>), token)

            val logStr = "GET Request URL: " + url

            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logStr, null)
            }

            // Open a connection
            connection = URL(url).openConnection() as HttpsURLConnection

            connection.readTimeout = 10000
            connection.connectTimeout = 10000

            connection.requestMethod = "GET"
            for (entry in (secondary as HashMap<String, String?>?)!!.entries)
                connection.addRequestProperty(entry.key, entry.value)

            connection.connect()
            // Read the response
            responseCode = connection.responseCode
            // For error status codes, HttpURLConnection's getInputStream throws. The IOException
            // then leaves after the finally block instead of returning an HttpResponse with that
            // code.
            inputStream = connection.inputStream

            response = parseContentToString(inputStream, "UTF-8")
        } finally {
            // The stream is closed and the connection released whether reading succeeded or threw.
            inputStream?.close()
            connection?.disconnect()
        }

        return HttpResponse(responseCode, response)

    }

    /**
     * Returns null when the attribute is absent or not a resource reference, such as an inline
     * color; it has no fallback to the typed array the way resolveDrawable does. The manager is
     * locked because the same instance is used by other callers.
     */
    fun loadDrawable(id: Int): Drawable? {
        if ((secondary as TypedArray?)!!.hasValue(id)) {
            val resourceId: Int = (secondary as TypedArray?)!!.getResourceId(id, 0)
            if (resourceId != 0) {
                val manager = AppCompatDrawableManager.get()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.getDrawable(context, resourceId)
                }
                return drawable
            }
        }
        return null
    }

    fun resolveColorStateList(id: Int): ColorStateList? {
        val typedArray = secondary as TypedArray

        if (typedArray.hasValue(id)) {
            val resourceId = typedArray.getResourceId(id, 0)
            if (resourceId != 0) {
                val value = AppCompatResources.getColorStateList((primary as Context), resourceId)
                if (value != null) return value
            }
        }
        // Reached for inline color values, missing attributes, or when AppCompat resolves nothing;
        // the typed array then gives its own value or null.
        return typedArray.getColorStateList(id)
    }

    fun resolveDrawable(id: Int): Drawable? {
        val typedArray = secondary as TypedArray

        if (typedArray.hasValue(id)) {
            val resourceId = typedArray.getResourceId(id, 0)
            if (resourceId != 0) {
                // An AppCompat result is returned even when null; the typed-array fallback below
                // is used only for non-reference values.
                return AppCompatResources.getDrawable((primary as Context), resourceId)
            }
        }

        return typedArray.getDrawable(id)
    }

    fun loadFont(id: Int, style: Int, fontCallback: ResourcesCompat.FontCallback): Typeface? {
        // One TypedValue is kept around and reused while resolving the font resource.
        val resourceId = (secondary as TypedArray?)!!.getResourceId(id, 0)
        if (resourceId != 0) {
            if (this.tertiary as TypedValue? == null) {
                this.tertiary = TypedValue()
            }
            val typedValue = this.tertiary as TypedValue
            val context = primary as Context
            // A restricted context cannot load resources this way, so the method gives null, as it
            // does when the attribute has no resource id.
            if (!context.isRestricted) {
                return ResourcesCompat.getFont(context, resourceId, typedValue, style, fontCallback)
            }
        }
        return null
    }

    /**
     * Kind-16 only. Copies the focus request's legacy stream type onto the platform session's
     * local playback, which needs the session object to be the framework MediaSession. Clearing
     * secondary has no effect on this holder, since its constructor never sets it.
     */
    fun applyAudioAttributes() {
        val session = primary as MediaSessionCompat
        val streamType = (tertiary as AudioFocusRequestCompat).audioAttributesCompat.legacyStreamType
        val sessionImpl = session.mediaSession as android.media.session.MediaSession
        val builder = AudioAttributes.Builder()
        builder.setLegacyStreamType(streamType)
        sessionImpl.setPlaybackToLocal(builder.build())
        secondary = null
    }

    /**
     * Frees the kind-7 typed array; loadDrawable, resolveDrawable, resolveColorStateList and
     * loadFont must not be called on this holder afterwards.
     */
    fun recycle2() {
        (secondary as TypedArray?)!!.recycle()
    }

    /**
     * Rejects null at once, so a bad value fails here rather than later in build.
     */
    fun setBackendName(value: String?) {
        if (value == null) {
            throw NullPointerException("Null backendName")
        }
        tertiary = value
    }

    /**
     * backendName in tertiary and priority in secondary are required, and all missing names are
     * listed together. For example, with neither set, the message is "Missing required properties:
     * backendName priority". The extras in primary may be null.
     */
    fun build(): TransportContext {
        var missingFields = ""
        if ((tertiary as String?) == null) {
            missingFields += " backendName"
        }
        if ((secondary as EventPriority?) == null) {
            missingFields += " priority"
        }
        if (!missingFields.isEmpty()) {
            throw IllegalStateException("Missing required properties:$missingFields")
        }
        return TransportContext.builder()
            .setBackendName((tertiary as String?)!!)
            .setExtras(primary as ByteArray?)
            .setPriority((secondary as EventPriority?)!!)
            .build()
    }
}
