/*
 * Plays one item from the shared list AppUtils.videoItems in full screen, starting at
 * AppUtils.selectedCount, with an ExoPlayer wired to gesture, seek-bar, lock, playlist and aspect
 * controls. onCreate builds the player, binds views and listeners, starts tracking cast sessions
 * and ends by running LoadVideoTask on the current item; switchVideo moves currentIndex and runs
 * that load again. Sleep-timer state is kept in the "TimerPrefs" preferences: onStart and onResume
 * reload it and onDestroy writes it back. The back path may show an interstitial before
 * saveResumeAndFinish stores the playback position in VideoResumeTable and finishes. Casting
 * serves the file from a local HTTP server on localPort and passes its URL to the cast device's
 * remote media client.
 */
package pvm.hd.video.player.activity

import adapters.PlaylistAdapter
import app.ads2.AdCallbackHelper
import app.base.ui.DecodeState2
import app.base.ui.UiTask
import app.compat.MultiTypeHandler
import app.db.VideoResumeDbHelper
import app.dialog.EqualizerController
import app.dispatch2.MultiRoleHandler
import app.listeners.CastStatusCallback
import app.listeners.DialogDismissListener
import app.listeners.GestureListener
import app.listeners.PipModeChangeListener
import app.listeners.PlayerCountDownTimer
import app.listeners.SeekBarListener
import app.listeners.VideoActionClickListener
import app.listeners.ZoomGestureListener
import config.AdConfig
import android.Manifest
import android.app.Dialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.util.Rational
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aspect.AspectClickListener
import callbacks.PlaylistItemClickListener
import callbacks.VolumeChangeListener
import clicks.ControlIconClickListener
import com.facebook.internal.c_2
import com.github.vkay94.dtpv.DoubleTapPlayerView
import com.github.vkay94.dtpv.youtube.YouTubeOverlay
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import app.search.adapter.ControlIconAdapter
import database.AudioHelper
import database.SubtitleHelper
import fileserver.LocalFileServer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Random
import kotlin.math.abs
import app.listeners.ControllerVisibilityListener
import listeners.LoadVideoTask
import app.listeners.PlayerTouchListener
import app.listeners.VideoPlayerTask
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.bottomsheet.BottomSheetDialog
import prefs.PreferenceStore
import pvm.hd.video.player.R
import pvm.hd.video.player.cast.WebService
import pvm.hd.video.player.gradient.GradientSeekBar
import pvm.hd.video.player.model.video.VideoControlIconModel
import pvm.hd.video.player.model.video.VideoList
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.view.SoundView
import sessions.CastSessionListener
import sliders.BrightnessChangeListener

/**
 * Handles its own button clicks in onClick; every other listener is a separate class built with
 * this activity and an integer argument, so behaviour for gestures, seeking and the aspect button
 * lives in those classes.
 */
class VideoPlayerActivity : BaseLanguageActivity(), View.OnClickListener {
    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts and PendingIntents;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: VideoPlayerActivity
    @JvmField var backButton: ImageView? = null
    @JvmField var settingsButton: ImageView? = null
    @JvmField var lockButton: ImageView? = null
    @JvmField var playlistButton: ImageView? = null
    @JvmField var rewindButton: ImageView? = null
    @JvmField var forwardButton: ImageView? = null
    @JvmField var aspectButton: ImageView? = null
    @JvmField var unlockButton: ImageView? = null
    @JvmField var shareButton: ImageView? = null
    @JvmField var titleText: TextView? = null
    @JvmField var elapsedText: TextView? = null
    @JvmField var durationText: TextView? = null
    @JvmField var timerText: TextView? = null
    @JvmField var speedText: TextView? = null
    @JvmField var volumeText: TextView? = null
    @JvmField var audioText: TextView? = null
    @JvmField var trackText: TextView? = null
    @JvmField var subtitleText: TextView? = null
    @JvmField var qualityText: TextView? = null
    @JvmField var layoutTopBar: LinearLayout? = null
    @JvmField var layoutSpeed: LinearLayout? = null
    @JvmField var layoutTimer: LinearLayout? = null
    @JvmField var layoutSubtitle: LinearLayout? = null
    @JvmField var layoutOptions: LinearLayout? = null
    @JvmField var layoutAudio: LinearLayout? = null
    @JvmField var controlsRoot: RelativeLayout? = null
    @JvmField var layoutMenu: RelativeLayout? = null
    @JvmField var layoutSoundPanel: RelativeLayout? = null
    @JvmField var volumeView: SoundView? = null
    @JvmField var brightnessView: SoundView? = null
    @JvmField var recyclerControls: RecyclerView? = null
    @JvmField var seekBar: GradientSeekBar? = null
    @JvmField var overlayView: View? = null
    /**
     * Action string for the picture-in-picture broadcasts: setPipAction puts it on each
     * PendingIntent, and onPictureInPictureModeChanged registers a receiver filtered on it, so
     * both sides must use this same value.
     */
    @JvmField val mediaControlAction = "media_control"
    /**
     * Extra key that carries the action type in those broadcast intents.
     */
    @JvmField val extraControlType = "control_type"
    /**
     * Filled in onCreate with five speed labels read from string resources.
     */
    @JvmField var speedOptions: Array<String>? = null
    @JvmField val controlIcons: ArrayList<VideoControlIconModel> = ArrayList<VideoControlIconModel>()
    /**
     * Backing list for controlsAdapter; onCreate and resetControlIcons each fill it with the same
     * five icons and mark only the first as selected.
     */
    @JvmField val list: ArrayList<VideoControlIconModel> = ArrayList<VideoControlIconModel>()
    @JvmField var controlsAdapter: ControlIconAdapter? = null
    @JvmField var timerPrefs: SharedPreferences? = null
    @JvmField var playerView: DoubleTapPlayerView? = null
    @JvmField var player: ExoPlayer? = null
    @JvmField var youTubeOverlay: YouTubeOverlay? = null
    @JvmField var playerListener: PlaybackParameters? = null
    @JvmField var pipParamsBuilder: PictureInPictureParams.Builder? = null
    @JvmField var audioManager: AudioManager? = null
    @JvmField var trackSelector: DefaultTrackSelector? = null
    @JvmField var lastTouchEvent: MotionEvent? = null
    @JvmField var sleepTimer: CountDownTimer? = null
    @JvmField var pipActionReceiver: c_2? = null
    @JvmField var subtitleHelper: SubtitleHelper? = null
    @JvmField var audioHelper: AudioHelper? = null
    @JvmField var resumeDbHelper: VideoResumeDbHelper? = null
    @JvmField val aspectWideRational = Rational(239, 100)
    @JvmField val aspectNarrowRational = Rational(100, 239)
    @JvmField var adManager: AdCallbackHelper? = null
    /**
     * Handler() without a Looper binds to the looper of the constructing thread, which is the main
     * thread while the activity is instantiated.
     */
    @JvmField val uiHandler = Handler()
    /**
     * Only receives hideControlsRunnable, posted by showHideControls.
     */
    @JvmField val hideHandler = Handler()
    /**
     * Milliseconds left on the sleep timer; saved in onDestroy and recomputed from timerEndTime
     * when the activity comes back.
     */
    @JvmField var timerRemaining: Long = 0
    /**
     * Wall-clock end of the sleep timer in ms, set by startTimer as now plus timerRemaining.
     */
    @JvmField var timerEndTime: Long = 0
    /**
     * Index into AppUtils.videoItems; switchVideo keeps it at 0 or more and finishes the activity
     * once it reaches the list size.
     */
    @JvmField var currentIndex: Int = 0
    @JvmField var selectedSpeed = 0
    @JvmField var selectedSubtitle = 0
    @JvmField var selectedAudio = 0
    @JvmField var selectedQuality = 0
    @JvmField var selectedAspect = 0
    @JvmField var controlIconIndex = 0
    @JvmField var rotationMode: Int = 0
    @JvmField val requestPlay: Int = 1
    @JvmField val requestPause: Int = 2
    /**
     * Drawables for the aspect button, picked with controlIconIndex % 5, so the index wraps: 7
     * selects the third icon.
     */
    @JvmField val controlIconResIds = intArrayOf(
        R.drawable.ic_fit,
        R.drawable.ic_zom_f,
        R.drawable.ic_ful_sc, R.drawable.ic_fix_h,
        R.drawable.ic_fix_w
    )
    @JvmField var touchStartX = 0f
    @JvmField var touchStartY = 0f
    @JvmField var volumeStart = 0f
    @JvmField var brightnessStart = 0f
    @JvmField var seekStart = 0f
    @JvmField var playbackSpeed = 1.0f
    @JvmField var isInPip: Boolean = false
    @JvmField var controlsLocked = false
    @JvmField var isSeeking = false
    @JvmField var isBrightnessMode = false
    @JvmField var timerRunning = false
    @JvmField var controlsShowing = false
    @JvmField var aspectWide = false
    @JvmField var aspectNarrow = false
    @JvmField var isPaused = false
    @JvmField var isCastConnected = false
    @JvmField var isLoading = false
    @JvmField var isAutoPlay = true
    @JvmField var isFullscreenMode = true
    @JvmField var isControllerVisible = true
    /**
     * Guard for showHideControls, so that only one delayed hide is posted at a time.
     */
    @JvmField var isHideScheduled: Boolean = false
    @JvmField var settingsPopup: EqualizerController? = null
    @JvmField var controllerHidden = false
    @JvmField var lastSeekOffset = 0
    @JvmField var trackAdapter: RecyclerView.Adapter<*>? = null
    lateinit var infoView: View
    lateinit var countText: TextView
    lateinit var countIcon: ImageView
    @JvmField var localServer: LocalFileServer? = null
    @JvmField var castContext: CastContext? = null
    @JvmField var castSession: CastSession? = null
    @JvmField var sessionListener: CastSessionListener? = null
    /**
     * One of five candidate ports, chosen once per activity instance by nextInt(5) (0 to 4);
     * castVideo uses the same value for the server and for the URL it sends.
     */
    @JvmField val localPort = intArrayOf(8081, 8082, 9090, 9091, 3000)[Random().nextInt(5)]
    /**
     * Posted by showHideControls with a 500 ms delay.
     */
    @JvmField val hideControlsRunnable = VideoPlayerTask(this, 0)
    /**
     * Remembered so that castVideo can unregister the previous callback before registering a new
     * one, leaving one callback on the client.
     */
    private var castStatusCallback: CastStatusCallback? = null

    companion object {
        /**
         * Static reference to the latest instance, set in onCreate.
         */
        @JvmField
        var instance: VideoPlayerActivity? = null
        /**
         * Wi-Fi address found by castVideo; it is null when the lookup failed, and castVideo then
         * stops before starting the web service.
         */
        @JvmField
        var localIp: String? = null

        @JvmStatic
        fun formatTime(activity: VideoPlayerActivity, milliseconds: Long): String {
            var totalSeconds = milliseconds
            var isNegative = false
            if (milliseconds < 0) {
                totalSeconds = abs(milliseconds)
                isNegative = true
            }

            // Extract seconds, minutes, and hours
            val seconds = (totalSeconds / 1000).toInt() % 60
            val minutes = ((totalSeconds / (1000 * 60)) % 60).toInt()
            val hours = ((totalSeconds / (1000 * 60 * 60)) % 24).toInt()

            val timeFormat = if (hours == 0) {
                String.format("%02d:%02d", minutes, seconds)
            } else {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            return if (isNegative) {
                "-$timeFormat"
            } else {
                timeFormat
            }
        }

        @JvmStatic
        fun setPipAction(
            activity: VideoPlayerActivity,
            drawableId: Int,
            titleResId: Int,
            actionType: Int,
            requestCode: Int
        ) {
            try {
                val actions = ArrayList<RemoteAction>()
                // The intent carries only an action and no component, so it reaches receivers
                // registered for mediaControlAction, such as the one added when picture-in-picture
                // starts.
                val intent = Intent(activity.mediaControlAction).putExtra(activity.extraControlType, actionType)
                val pendingIntent = PendingIntent.getBroadcast(
                    activity.hostActivity,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val icon = Icon.createWithResource(activity.hostActivity, drawableId)
                val title = activity.getString(titleResId)
                actions.add(RemoteAction(icon, title, title, pendingIntent))
                activity.pipParamsBuilder!!.setActions(actions)
                activity.setPictureInPictureParams(activity.pipParamsBuilder!!.build())
            } catch (_: IllegalStateException) {
            }
        }
    }

    /**
     * Only resets the flag, which lets the next showHideControls post again; it does not remove a
     * runnable already posted to hideHandler.
     */
    override fun showHideControlsCancel() {
        isHideScheduled = false
    }

    /**
     * While a hide is pending, repeated calls do nothing; the first call posts
     * hideControlsRunnable to run 500 ms later.
     */
    override fun showHideControls() {
        try {
            if (!isHideScheduled) {
                isHideScheduled = true
                hideHandler.postDelayed(hideControlsRunnable, 500)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Volume key events go to the shared CastContext first; normal dispatch happens only when it
     * does not consume them.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return CastContext.getSharedInstance(this).onDispatchVolumeKeyEventBeforeJellyBean(event) ||
                super.dispatchKeyEvent(event)
    }

    override fun isConstantEnabled(): Boolean {
        return false
    }

    /**
     * Back-button path. While the controls are locked it only shows a hint toast. Otherwise it
     * counts the press and, when ads are enabled and the gate call returns true, shows an
     * interstitial on every press whose count is a multiple of interstitialInterval (with an
     * interval of 3, presses 3, 6 and 9). In that case it returns and leaves the exit to the
     * MultiTypeHandler callback; in all other cases it saves the resume position and finishes at
     * once.
     */
    override fun unlockData() {
        if (controlsLocked) {
            Toast.makeText(hostActivity, resources.getString(R.string.to_unlock_the_game_long_press_the_unlock_button), Toast.LENGTH_SHORT).show()
            return
        }
        // The counter goes up on every unlocked press, even when ads are disabled, so the ad
        // cadence depends on all earlier exits.
        AdConfig.clickCount++
        if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
            val manager = adManager
            // Show an interstitial every few exits before leaving the player
            if (manager != null && AdConfig.clickCount % AdConfig.interstitialInterval == 0) {
                manager.showAd(MultiTypeHandler(this, 15))
                return
            }
        }
        saveResumeAndFinish()
    }

    /**
     * Opened from the timer row while the sleep timer runs. Two views in the dialog get
     * DialogDismissListener with codes 2 and 3, and the dialog is cancelable by touching outside
     * it.
     */
    fun showSettingsDialog() {
        val dialog = Dialog(hostActivity)
        dialog.requestWindowFeature(1)
        dialog.setContentView(2131558496)
        val window = dialog.window!!
        window.setLayout(-2, -2)
        window.setBackgroundDrawable(ColorDrawable(0))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setGravity(17)
        dialog.setCancelable(true)
        // Skipping show while finishing keeps a window off an activity that is going away; the
        // lookups below still work because setContentView has already inflated the layout.
        if (!isFinishing()) {
            dialog.show()
        }
        themeHelper.setSurfaceBackground(dialog.findViewById<View>(2131362347))
        themeHelper.setTextColorFromTheme(dialog.findViewById<TextView>(2131362903))
        themeHelper.setTextColorFromTheme(dialog.findViewById<TextView>(2131363017))
        themeHelper.setGradientBackground(dialog.findViewById<View>(2131362884))
        themeHelper.setGradientBackground(dialog.findViewById<View>(2131363009))
        themeHelper.setTextColorFromTheme(dialog.findViewById<TextView>(2131362884))
        themeHelper.setTextColorFromTheme(dialog.findViewById<TextView>(2131363009))
        dialog.findViewById<View>(2131362884).setOnClickListener(DialogDismissListener(this, dialog, 2))
        dialog.findViewById<View>(2131363009).setOnClickListener(DialogDismissListener(this, dialog, 3))
    }

    /**
     * For request code 111 a toast is shown when the app still cannot write system settings after
     * returning from that screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && !Settings.System.canWrite(applicationContext)) {
            Toast.makeText(applicationContext, resources.getString(2131886648), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dispatches on the clicked view id. Each branch returns, and the timer row does something
     * only while timerRunning is true.
     */
    override fun onClick(view: View) {
        val id: Int = view.getId()
        if (id == R.id.btn_bk) {
            unlockData()
            return
        }
        // Unlock: clears the lock flag, fades the controls in from alpha 0 over 300 ms and fades
        // the unlock button out; the UiTask end action runs only after that fade ends.
        if (id == R.id.iv_al) {
            controlsLocked = false
            // Show controls with fade-in
            controlsRoot!!.setAlpha(0.0f)
            controlsRoot!!.setVisibility(View.VISIBLE)
            controlsRoot!!.animate().alpha(1.0f).setDuration(300)
            // Hide unlock button
            unlockButton!!.animate().alpha(0.0f).setDuration(300)
                .withEndAction(UiTask(
                        unlockButton, 23
                    )
                )
            return
        } else if (id == R.id.btn_lk) {
            controlsLocked = true
            // Fade out controls
            controlsRoot!!.animate().alpha(0.0f).setDuration(300)
                .withEndAction(UiTask(
                        controlsRoot, 23
                    )
                )
            // Show unlock button
            unlockButton!!.setAlpha(0.0f)
            unlockButton!!.setVisibility(View.VISIBLE)
            unlockButton!!.animate().alpha(1.0f).setDuration(300)
            return
        } else if (id == R.id.btn_pl) {
            val dialog = BottomSheetDialog(hostActivity)
            dialog.requestWindowFeature(1)
            dialog.setContentView(R.layout.dl_py_lt)
            dialog.window!!.setLayout(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setGravity(80)
            if (!isFinishing()) {
                dialog.show()
            }
            themeHelper.setSurfaceBackground(dialog.findViewById<View>(2131362347)!!)
            themeHelper.tintImagePrimary(dialog.findViewById<ImageView>(R.id.iv_pr)!!)
            themeHelper.tintImagePrimary(dialog.findViewById<ImageView>(R.id.iv_nx)!!)
            dialog.findViewById<TextView>(R.id.tv_playlist_txt)!!.setTextColor(themeHelper.textColor)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_pl)
            recyclerView!!.layoutManager = LinearLayoutManager(hostActivity)
            // Create and set adapter for video playlist
            recyclerView.adapter = PlaylistAdapter(
                hostActivity, AppUtils.videoItems, PlaylistItemClickListener(8, this, dialog, false))
            // Scroll to current playing video
            recyclerView.scrollToPosition(currentIndex)

            dialog.findViewById<View>(R.id.iv_nx)!!.setOnClickListener(DecodeState2(
                    2, this, dialog
                ))
            return
        } else if (id == R.id.tv_ff) {
            switchVideo(true)
            return
        } else if (id == R.id.tv_rt) {
            switchVideo(false)
            return
        } else if (id == R.id.btn_st) {
            val anchor = settingsButton
            val strings = EqualizerController(
                hostActivity
            )
            settingsPopup = strings
            val listener = VideoActionClickListener(this,
                strings, 0
            )
            (strings.dialog as TextView).setOnClickListener(listener)
            val listener2 = VideoActionClickListener(this,
                strings, 1
            )
            (strings.seekBars as TextView).setOnClickListener(listener2)
            (strings.popup as PopupWindow).showAsDropDown(anchor)
            return
        } else if (id == R.id.ll_tm && timerRunning) {
            showSettingsDialog()
        }
    }

    /**
     * Order matters here. The player is built before the overlay and listeners that need it, the
     * views are bound before they are themed and given listeners, and LoadVideoTask runs last,
     * after everything is wired. AppUtils.videoItems must contain currentIndex, because the title
     * lookup throws otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive-sticky full screen hides the status and navigation bars; a swipe shows them
        // only for a short time.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        setContentView(R.layout.activity_video_player)
        setEdgetoEdg(findViewById(R.id.rv_d))

        instance = this
        hostActivity = this

        // "audio" is the AUDIO_SERVICE name, so the cast to AudioManager holds.
        audioManager = getSystemService("audio") as AudioManager

        trackSelector = DefaultTrackSelector(this@VideoPlayerActivity)

        // The same selector instance is used to build the player, so later track choices made
        // through trackSelector affect this player.
        val defaultTrackSelector = trackSelector!!
        player = ExoPlayer.Builder(this).setTrackSelector(defaultTrackSelector).build()

        timerPrefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE)

        subtitleHelper = SubtitleHelper(this@VideoPlayerActivity)
        audioHelper = AudioHelper(this@VideoPlayerActivity)
        resumeDbHelper = VideoResumeDbHelper(this@VideoPlayerActivity)

        // Starts on the item the caller selected in the shared list.
        currentIndex = AppUtils.selectedCount

        speedOptions = arrayOf(
            getString(R.string._0_25x),
            getString(R.string._0_5x),
            getString(R.string._0_75x),
            getString(R.string._2_0x),
            getString(R.string._3_0x)
        )

        // Initialize player view, controls, etc.
        playerView = findViewById<DoubleTapPlayerView>(R.id.dt_pv)
        youTubeOverlay = findViewById<YouTubeOverlay>(R.id.yto)
        overlayView = findViewById<View>(2131363074)
        controlsRoot = findViewById<RelativeLayout>(R.id.rl_cr)
        backButton = findViewById<ImageView>(R.id.btn_bk)
        titleText = findViewById<TextView>(R.id.tv_tl)
        settingsButton = findViewById<ImageView>(R.id.btn_st)
        recyclerControls = findViewById<RecyclerView>(R.id.rv_icons)
        lockButton = findViewById<ImageView>(R.id.btn_lk)
        playlistButton = findViewById<ImageView>(R.id.btn_pl)
        rewindButton = findViewById<ImageView>(R.id.tv_rt)
        forwardButton = findViewById<ImageView>(R.id.tv_ff)
        aspectButton = findViewById<ImageView>(R.id.btn_aspect)
        unlockButton = findViewById<ImageView>(R.id.iv_al)
        elapsedText = findViewById<TextView>(2131362875)
        layoutTopBar = findViewById<LinearLayout>(2131362394)
        shareButton = findViewById<ImageView>(2131362300)
        durationText = findViewById<TextView>(2131363048)
        timerText = findViewById<TextView>(R.id.tv_tm)
        layoutSpeed = findViewById<LinearLayout>(2131362344)
        findViewById<ImageView>(2131362214)
        speedText = findViewById<TextView>(2131362881)
        layoutMenu = findViewById<RelativeLayout>(2131362655)
        volumeText = findViewById<TextView>(2131363052)
        audioText = findViewById<TextView>(2131362998)
        trackText = findViewById<TextView>(2131362997)
        layoutSubtitle = findViewById<LinearLayout>(2131362349)
        layoutOptions = findViewById<LinearLayout>(R.id.ll_op)
        layoutAudio = findViewById<LinearLayout>(2131362375)
        layoutTimer = findViewById<LinearLayout>(R.id.ll_tm)
        layoutSoundPanel = findViewById<RelativeLayout>(R.id.rl_sp)
        volumeView = findViewById<SoundView>(R.id.volume_view)
        brightnessView = findViewById<SoundView>(R.id.brightness_view)
        seekBar = findViewById<GradientSeekBar>(R.id.sb_prog)
        subtitleText = findViewById<TextView>(2131362890)
        qualityText = findViewById<TextView>(2131362915)

        forwardButton!!.setOnClickListener(this)
        rewindButton!!.setOnClickListener(this)
        backButton!!.setOnClickListener(this)
        unlockButton!!.setOnClickListener(this)
        lockButton!!.setOnClickListener(this)
        playlistButton!!.setOnClickListener(this)
        settingsButton!!.setOnClickListener(this)
        layoutTimer!!.setOnClickListener(this)

        themeHelper.tintImagePrimary( findViewById<ImageView>(R.id.wave_img5))
        themeHelper.setTextColorFromTheme( findViewById<TextView>(R.id.tv_timer))

        themeHelper.setOverlayBackground(unlockButton!!)
        themeHelper.setOverlayBackground( findViewById<View>(R.id.vpv_rewind))
        themeHelper.setOverlayBackground( findViewById<View>(R.id.vpv_forward))
        themeHelper.tintImageHighlight( findViewById<ImageView>(R.id.vpv_rewind))
        themeHelper.tintImageHighlight( findViewById<ImageView>(R.id.vpv_forward))
        themeHelper.tintImageHighlight(unlockButton!!)

        volumeView!!.setProgressColor(themeHelper.highlightColor)
        brightnessView!!.setProgressColor(themeHelper.highlightColor)

        themeHelper.setOverlayBackground(layoutOptions!!)

        // The title drops the file extension from the display name.
        titleText!!.text = AppUtils.removeExtension(AppUtils.videoItems[currentIndex].displayName)

        // The adapter wraps the same list object that is filled below, so the icons appear once
        // the adapter binds. The layout manager is horizontal with reverseLayout set to true, so
        // the first item sits at the far end.
        controlsAdapter = ControlIconAdapter(this@VideoPlayerActivity, list)
        recyclerControls!!.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true))
        recyclerControls!!.setAdapter(controlsAdapter)

        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ctr), true))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ptrt), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_mg), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_prs), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_brightst), false))

        controlsAdapter!!.onItemClickListener = ControlIconClickListener(this, 15)

        // The settings button is hidden only when localeTag equals "PrivateVideoClick", ignoring
        // case.
        if (AppUtils.localeTag.equals("PrivateVideoClick", ignoreCase = true)) {
            settingsButton!!.visibility = View.GONE
        } else {
            settingsButton!!.visibility = View.VISIBLE
        }

        // EXACT makes seeks land on the requested position instead of the nearest sync frame,
        // which can make seeking slower.
        player!!.setSeekParameters(SeekParameters.EXACT)

        val gestureDetector = GestureDetector(this, GestureListener(this, 1))

        val scaleGestureDetector = ScaleGestureDetector(this, ZoomGestureListener(this, 1))

        // One touch listener gets both detectors, so pinch zoom and the other gestures are read
        // from the same stream of events.
        playerView!!.setOnTouchListener(PlayerTouchListener(this, this, scaleGestureDetector, gestureDetector, 1))

        // controlIconIndex starts at 0, so the first aspect icon is shown.
        aspectButton!!.setImageResource(controlIconResIds[controlIconIndex % 5])

        aspectButton!!.setOnClickListener(AspectClickListener(this, 5))

        brightnessView!!.setOnSoundProgressChangeListener(BrightnessChangeListener(this, 15))

        volumeView!!.setOnSoundProgressChangeListener(VolumeChangeListener(this, 15))

        // The volume slider uses the music stream's own range and current level.
        volumeView!!.setMaxProgress(audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        volumeView!!.setProgress(audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC))

        // screenBrightness is negative when the window follows the system setting, and 0.5 is used
        // in that case. For example, 0.5 * 15 = 7.5 truncates to progress 7.
        var brightness = window.attributes.screenBrightness
        if (brightness < 0) brightness = 0.5f
        val brightnessProgress = (brightness * 15).toInt()

        // The brightness slider takes the same maximum as the volume slider.
        brightnessView!!.setMaxProgress(volumeView!!.getMaxProgress())
        brightnessView!!.setProgress(brightnessProgress)

        youTubeOverlay!!.performListener(MultiRoleHandler(this, 16))
        youTubeOverlay!!.player(this.player!!)
        val playerTask = VideoPlayerTask(this, 1)
        this.player!!.addListener(PipModeChangeListener(this, playerTask, 1))
        seekBar!!.setOnSeekBarChangeListener(SeekBarListener(this, 2))
        playerView!!.setControllerVisibilityListener(ControllerVisibilityListener(this, 1))
        // PictureInPictureParams.Builder exists only from API 26, so pipParamsBuilder stays null
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = PictureInPictureParams.Builder()
        }

        // The current session is captured now and may be null. Later changes arrive through
        // sessionListener, which onDestroy removes.
        CastButtonFactory.setUpMediaRouteButton(this, findViewById<MediaRouteButton>(R.id.media_route_button))
        this.sessionListener = CastSessionListener(this, 15)
        this.castContext = CastContext.getSharedInstance(this@VideoPlayerActivity)
        this.castSession = this.castContext!!.sessionManager.currentCastSession
        this.castContext!!.sessionManager.addSessionManagerListener(this.sessionListener!!, CastSession::class.java)

        // timerRunning still holds its false default here, so this call hides the timer row;
        // onStart reloads the real state right after.
        updateTimerText(timerPrefs!!.getLong("timerMilliseconds", 0))

        // The video orientation chosen in Settings; the rotate icon turns the screen from there
        requestedOrientation = when (PreferenceStore.preferences.getString("selected_video_mode", "Sensor")) {
            "Landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "Portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }

        // Start loading the current video
        LoadVideoTask(this, this, AppUtils.videoItems[currentIndex]).execute()
    }

    /**
     * Tears down in a fixed set: cancels the countdown, unregisters the picture-in-picture
     * receiver, removes the cast listener, stops the local server and releases the player. It then
     * saves timerRemaining, timerRunning and timerEndTime so a later instance can resume the
     * countdown. The audio and subtitle preferences are cleared so that their selections do not
     * carry over to the next playback. timerPrefs must have been set in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        sleepTimer?.cancel()
        pipActionReceiver?.let { unregisterReceiver(it) }
        sessionListener?.let { castContext?.sessionManager?.removeSessionManagerListener(it, CastSession::class.java) }

        val server = localServer
        if (server != null) server.stop()

        if (player != null) {
            player!!.stop()
            player!!.clearVideoSurface()
            player!!.release()
        }
        settingsPopup?.dismissPopup()
        val editor: SharedPreferences.Editor = timerPrefs!!.edit()
        editor.putLong("timerMilliseconds", timerRemaining)
        editor.putBoolean("timerRunning", timerRunning)
        editor.putLong("endTime", timerEndTime)
        editor.apply()
        val prefs: SharedPreferences = getSharedPreferences(
            "AudioPreferences", MODE_PRIVATE
        )
        prefs.edit().clear().apply() // Clear the audio prefs

        val prefs2: SharedPreferences = getSharedPreferences(
            "SubtitlePreferences", MODE_PRIVATE
        )
        prefs2.edit().clear().apply()
    }

    /**
     * Playback pauses when the activity leaves the foreground, except in picture-in-picture, where
     * play-when-ready is turned back on so the small window keeps playing.
     */
    override fun onPause() {
        super.onPause()
        player!!.setPlayWhenReady(false)
        player!!.playbackState
        if (isInPictureInPictureMode) {
            // Keep playing while in picture-in-picture
            player!!.setPlayWhenReady(true)
        } else {
            player!!.setPlayWhenReady(false)
            player!!.playbackState
        }
    }

    /**
     * On entering picture-in-picture the controller is hidden and a receiver for
     * mediaControlAction is registered to handle the RemoteAction taps from setPipAction. API 33
     * and above require an explicit export flag, and RECEIVER_EXPORTED is passed there. On
     * leaving, the receiver is unregistered and cleared so onDestroy does not unregister it twice,
     * auto-show is turned back on, and the controller is shown when playback is not running.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
        AppUtils.isPipMode = isInPictureInPictureMode
        this.isInPip = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            playerView!!.hideController()
            val receiver = c_2(this, 4)
            pipActionReceiver = receiver

            // Register the broadcast receiver
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, IntentFilter(mediaControlAction), RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, IntentFilter(mediaControlAction))
            }
            return
        }
        if (pipActionReceiver != null) {
            unregisterReceiver(pipActionReceiver)
            pipActionReceiver = null
        }
        playerView!!.setControllerAutoShow(true)
        if (player != null && !player!!.isPlaying) {
            playerView!!.showController()
        }
    }

    /**
     * Resumes playback when the activity comes back from stopped.
     */
    override fun onRestart() {
        super.onRestart()
        player!!.setPlayWhenReady(true)
        player!!.playbackState
    }

    /**
     * Recomputes the remaining time from the saved end time, so time spent away counts down.
     * Example: an end time 30000 ms after now gives timerRemaining 30000, and startTimer restarts
     * the countdown. An end time already passed gives 0, stops the timer and hides its row.
     * onStart runs the same logic, and startTimer cancels any countdown already running, so only
     * one remains.
     */
    override fun onResume() {
        super.onResume()
        if (player != null) {
            player!!.setPlayWhenReady(true)
            player!!.playbackState
        }
        timerRemaining = timerPrefs!!.getLong("timerMilliseconds", 0)
        timerRunning = timerPrefs!!.getBoolean("timerRunning", false)

        if (timerRunning) {
            timerEndTime = timerPrefs!!.getLong("endTime", 0)
            timerRemaining = timerEndTime - System.currentTimeMillis()
            if (timerRemaining < 0) {
                timerRemaining = 0
                timerRunning = false
                updateTimerText(0)
            } else {
                startTimer()
            }
        }
    }

    /**
     * Same timer restore as onResume; running it in both is harmless because startTimer replaces
     * the countdown.
     */
    override fun onStart() {
        super.onStart()
        timerRemaining = timerPrefs!!.getLong("timerMilliseconds", 0)
        timerRunning = timerPrefs!!.getBoolean("timerRunning", false)

        if (timerRunning) {
            timerEndTime = timerPrefs!!.getLong("endTime", 0)
            timerRemaining = timerEndTime - System.currentTimeMillis()
            if (timerRemaining < 0) {
                timerRemaining = 0
                timerRunning = false
                updateTimerText(0)
            } else {
                startTimer()
            }
        }
    }

    /**
     * Being stopped while in picture-in-picture releases the player and finishes, so no hidden
     * player is left running after the window is dismissed.
     */
    override fun onStop() {
        super.onStop()
        if (isInPip) {
            player!!.release()
            finish()
        }
    }

    /**
     * Exit path after the interstitial, the same save-and-finish as the no-ad branch of
     * unlockData.
     */
    fun continueAfterAd() {
        saveResumeAndFinish()
    }

    /**
     * Upserts the resume entry by checking first whether the path exists. A new path gets path,
     * position and duration inserted; an existing path has only video_time updated. Nothing is
     * saved when localeTag is not empty or the list is empty. The activity finishes in every case.
     */
    fun saveResumeAndFinish() {
        if (player != null) {
            player!!.release()
        }

        if (AppUtils.localeTag.equals("", ignoreCase = true) && !AppUtils.videoItems.isEmpty()) {
            val path = AppUtils.videoItems[currentIndex].path

            val duration = AppUtils.videoItems[currentIndex].duration

            val query = "SELECT 1 FROM VideoResumeTable WHERE video_path = ?"
            val cursor = resumeDbHelper!!.readableDatabase.rawQuery(query, arrayOf(path))
            val exists = cursor.count > 0
            cursor.close()

            if (!exists) {
                val currentPosition = player!!.currentPosition
                val writableDatabase = resumeDbHelper!!.writableDatabase
                val values = ContentValues()
                values.put("video_path", path)
                values.put("video_time", currentPosition)
                values.put("video_duration", duration)
                writableDatabase.insert("VideoResumeTable", null, values)
            } else {
                val currentPosition = player!!.currentPosition
                val writableDatabase = resumeDbHelper!!.writableDatabase
                val values = ContentValues()
                values.put("video_time", currentPosition)
                writableDatabase.update("VideoResumeTable", values, "video_path = ?", arrayOf(path))
            }
        }
        finish()
    }

    /**
     * Serves cd from a local HTTP server and asks the cast receiver to play it. A missing storage
     * permission triggers a request, but that request is asynchronous and the method continues. A
     * missing file, a server that fails to start or an unknown Wi-Fi address each end the method
     * early, before the web service starts.
     */
    fun castVideo(cd: VideoList) {
        val requiredPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // One requestPermissions call covers the whole array, so the loop stops at the first
        // permission that is missing.
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this@VideoPlayerActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@VideoPlayerActivity, requiredPermissions, 112)
                break
            }
        }

        // Set up a local web server
        val videoFile = File(cd.path)
        val port = localPort
        if (videoFile.exists()) {
            try {
                val server = LocalFileServer(videoFile, port)
                localServer = server
                server.start()
            } catch (ex: IOException) {
                Log.e("PlayerLogTag", "Error starting local server: " + ex.message, ex)
                return
            }
        } else {
            Toast.makeText(this@VideoPlayerActivity, resources.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
            return
        }

        // WifiManager reports the IPv4 address as an int whose lowest byte is the first octet.
        // Writing it in little-endian order puts that byte first, which InetAddress needs. For
        // example, an int whose low byte is 10 yields an address beginning with "10.". Any
        // exception is logged and treated as no address.
        val wm = hostActivity.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val hostAddress = try {
            if (wm.connectionInfo != null) {
                val ipAddress = wm.connectionInfo.ipAddress
                val byteBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ipAddress)
                InetAddress.getByAddress(byteBuffer.array()).hostAddress
            } else {
                null
            }
        } catch (ex: Exception) {
            Log.e("PlayerLogTag", "Error finding IpAddress: " + ex.message, ex)
            null
        }
        localIp = hostAddress
        if (hostAddress == null) {
            Toast.makeText(hostActivity, resources.getString(R.string.please_check_your_network_connection_before_casting_your_videos), Toast.LENGTH_SHORT).show()
            return
        }
        // The web service receives only the parent folder of the cast file.
        val intent = Intent(this, WebService::class.java)
        // Only the cast video's own folder is served
        intent.putExtra("dir", videoFile.parent)

        // Start the WebService
        startService(intent)
        // Without a session, or with a session that has no remote media client, nothing is loaded
        // and an error is logged.
        val client = if (castSession != null) castSession!!.remoteMediaClient else null
        if (client != null) {
            castStatusCallback?.let { client.unregisterCallback(it) }
            val statusCallback = CastStatusCallback(this, client)
            castStatusCallback = statusCallback
            client.registerCallback(statusCallback)

            val mediaLoadRequestDataBuilder = MediaLoadRequestData.Builder()
            // The receiver fetches the file by its display name from the server started above, on
            // the same port.
            val videoUrl = "http://" + localIp + ":" + port + "/" + cd.displayName
            Log.w("VideoLogTag", "Local URL: " + videoUrl)
            val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, cd.displayName)

            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "")
            // Width and height are taken from the media the receiver currently reports; when it
            // reports none, or no session is connected, 1920x1080 is used.
            if (castSession != null && castSession!!.isConnected) {
                val remoteMediaClient = castSession!!.remoteMediaClient
                if (remoteMediaClient != null) {
                    val mediaStatus = remoteMediaClient.mediaStatus
                    if (mediaStatus != null && mediaStatus.videoInfo != null) {
                        val width =  mediaStatus.videoInfo!!.width
                        val height =  mediaStatus.videoInfo!!.height

                        Log.d("CastVideoResolution", "Width: $width, Height: $height")
                        mediaMetadata.putInt(MediaMetadata.KEY_WIDTH, width)
                        mediaMetadata.putInt(MediaMetadata.KEY_HEIGHT, height)
                    } else {
                        Log.w("CastVideoResolution", "MediaStatus or VideoInfo is null, using default values.")
                        mediaMetadata.putInt(MediaMetadata.KEY_WIDTH, 1920)
                        mediaMetadata.putInt(MediaMetadata.KEY_HEIGHT, 1080)
                    }
                }
            } else {
                Log.w("CastSession", "No active cast session, using default values.")
                // Default values if no session is active
                mediaMetadata.putInt(MediaMetadata.KEY_WIDTH, 1920)
                mediaMetadata.putInt(MediaMetadata.KEY_HEIGHT, 1080)
            }

            // Declares one English subtitle text track with id 1 on the media info.
            val subtitleTrack =
                MediaTrack.Builder(1L, MediaTrack.TYPE_TEXT)
                    .setName("English")
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setLanguage("en-US")
                    .build()
            val mediaInfo = MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(mediaMetadata)
                .setStreamDuration(cd.duration)
                .setMediaTracks(Arrays.asList(subtitleTrack))
                .build()
            // Buffered MP4 that starts at 0 ms and plays automatically once loaded, with the
            // stream duration taken from cd.duration.
            val mediaLoadOptions = mediaLoadRequestDataBuilder
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0L)
                .build()
            client.load(mediaLoadOptions)
        } else {
            Log.e("VideoLogTag", "RemoteMediaClient is null")
        }
    }

    /**
     * Puts the control icons back to their starting set (only the first selected), redraws the row
     * and clears controlsShowing.
     */
    fun resetControlIcons() {
        list.clear()
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ctr), true))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ptrt), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_mg), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_prs), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_brightst), false))
        controlsAdapter!!.notifyDataSetChanged()
        controlsShowing = false
    }

    /**
     * Stops playback, then moves the index. Previous stops at 0 and reloads the first item. Next
     * past the end finishes the activity: with 3 items and index 2, next gives 3 >= 3, so a toast
     * is shown and the activity finishes. While casting, the old server is stopped before
     * castVideo starts one for the new item. Any exception shows a toast and finishes.
     */
    fun switchVideo(next: Boolean) {
        try {
            player!!.stop()
            if (next) {
                currentIndex++
            } else if (currentIndex > 0) {
                currentIndex--
            }
            if (currentIndex >= AppUtils.videoItems.size) {
                Toast.makeText(this@VideoPlayerActivity, resources.getString(R.string.no_video_file_found), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            if (AppUtils.isCastConnected(this)) {
                val server = localServer
                if (server != null) server.stop()
                castVideo(AppUtils.videoItems[currentIndex])
            }
            titleText!!.text = AppUtils.videoItems[currentIndex].displayName
            LoadVideoTask(this, this, AppUtils.videoItems[currentIndex]).execute()
        } catch (e: Exception) {
            Toast.makeText(this@VideoPlayerActivity, resources.getString(2131886640), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * The end time is recomputed from now, so calling this again with a smaller timerRemaining
     * moves the end time earlier. The old countdown is cancelled first so that only one
     * PlayerCountDownTimer runs.
     */
    fun startTimer() {
        timerEndTime = System.currentTimeMillis() + timerRemaining
        sleepTimer?.cancel()
        sleepTimer = PlayerCountDownTimer(this, timerRemaining, 1).start()
        timerRunning = true
    }

    /**
     * Shows minutes % 60 and seconds % 60 and drops hours. For example, 3725000 ms is 62 min,
     * shown as 2, and 3725 s % 60 = 5, giving "02:05". The row's visibility follows timerRunning,
     * not millis. The controls adapter is redrawn on every call.
     */
    fun updateTimerText(millis: Long) {
        val formattedTime = String.format("%02d:%02d", ((millis / (1000 * 60)) % 60).toInt(), (millis / 1000).toInt() % 60)
        if (timerRunning) {
            layoutTimer!!.visibility = View.VISIBLE
            timerText!!.text = formattedTime
        } else {
            layoutTimer!!.visibility = View.GONE
        }
        controlsAdapter!!.notifyDataSetChanged()
    }
}
