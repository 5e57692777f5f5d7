package pvm.hd.video.player.activity

import actions.DialogActionListener
import actions.ViewEndAction
import adapters.OptionAdapter
import adapters.PlaylistAdapter
import adcallbacks.AdDismissCallback
import adconfig.AdConfig
import ads.InterstitialAdManager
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
import database.ResumeDbHelper
import database.SubtitleHelper
import fileserver.LocalFileServer
import helpers.PlayerHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Random
import java.util.logging.Level
import kotlin.math.abs
import listeners.CastMediaCallback
import app.listeners.ControllerVisibilityListener
import listeners.DialogButtonListener
import listeners.LoadVideoTask
import listeners.PlayerEventListener
import listeners.PlayerGestureListener
import listeners.PlayerScaleListener
import app.listeners.PlayerTouchListener
import listeners.PopupItemClickListener
import listeners.SeekBarChangeListener
import listeners.SleepCountDownTimer
import app.listeners.VideoPlayerTask
import o4.n_2
import popup.SettingsPopup
import pvm.hd.video.player.R
import pvm.hd.video.player.cast.WebService
import pvm.hd.video.player.gradient.GradientSeekBar
import pvm.hd.video.player.model.video.VideoControlIconModel
import pvm.hd.video.player.model.video.VideoList
import pvm.hd.video.player.util.PlayerUtils
import pvm.hd.video.player.view.SoundView
import sessions.CastSessionListener
import sessions.OverlayPerformListener
import sliders.BrightnessChangeListener
import z3.B0_2
import z3.C0_2
import z3.o0_2
import z3.o_2

class VideoPlayerActivity : BaseLanguageActivity(), View.OnClickListener {
    lateinit var hostActivity: VideoPlayerActivity
    var backButton: ImageView? = null
    var settingsButton: ImageView? = null
    var lockButton: ImageView? = null
    var playlistButton: ImageView? = null
    var rewindButton: ImageView? = null
    var forwardButton: ImageView? = null
    var aspectButton: ImageView? = null
    var unlockButton: ImageView? = null
    var shareButton: ImageView? = null
    var titleText: TextView? = null
    var elapsedText: TextView? = null
    var durationText: TextView? = null
    var timerText: TextView? = null
    var speedText: TextView? = null
    var volumeText: TextView? = null
    var audioText: TextView? = null
    var trackText: TextView? = null
    var subtitleText: TextView? = null
    var qualityText: TextView? = null
    var layoutTopBar: LinearLayout? = null
    var layoutSpeed: LinearLayout? = null
    var layoutTimer: LinearLayout? = null
    var layoutSubtitle: LinearLayout? = null
    var layoutOptions: LinearLayout? = null
    var layoutAudio: LinearLayout? = null
    var controlsRoot: RelativeLayout? = null
    var layoutMenu: RelativeLayout? = null
    var layoutSoundPanel: RelativeLayout? = null
    var volumeView: SoundView? = null
    var brightnessView: SoundView? = null
    var recyclerControls: RecyclerView? = null
    var seekBar: GradientSeekBar? = null
    var overlayView: View? = null
    val mediaControlAction = "media_control"
    val extraControlType = "control_type"
    var speedOptions: Array<String>? = null
    val controlIcons: ArrayList<VideoControlIconModel> = ArrayList<VideoControlIconModel>()
    val list: ArrayList<VideoControlIconModel> = ArrayList<VideoControlIconModel>()
    var helper: PlayerHelper? = null
    var controlsAdapter: ControlIconAdapter? = null
    var controlsHelper: OptionAdapter? = null
    var optionsHelper: OptionAdapter? = null
    var timerPrefs: SharedPreferences? = null
    var playerView: DoubleTapPlayerView? = null
    var player: C0_2? = null
    var youTubeOverlay: YouTubeOverlay? = null
    var playerListener: o0_2? = null
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    var audioManager: AudioManager? = null
    var trackSelector: n_2? = null
    var lastTouchEvent: MotionEvent? = null
    var sleepTimer: CountDownTimer? = null
    var pipActionReceiver: c_2? = null
    var subtitleHelper: SubtitleHelper? = null
    var audioHelper: AudioHelper? = null
    var resumeDbHelper: ResumeDbHelper? = null
    val aspectWideRational = Rational(239, 100)
    val aspectNarrowRational = Rational(100, 239)
    var adManager: InterstitialAdManager? = null
    val handler = Handler()
    val hideHandler = Handler()
    var timerRemaining: Long = 0
    var timerEndTime: Long = 0
    var currentIndex: Int = 0
    var selectedSpeed = 0
    var selectedSubtitle = 0
    var selectedAudio = 0
    var selectedQuality = 0
    var selectedAspect = 0
    var controlIconIndex = 0
    var rotationMode: Int = 0
    val requestPlay: Int = 1
    val requestPause: Int = 2
    val controlIconResIds = intArrayOf(
        R.drawable.ic_fit,
        R.drawable.ic_zom_f,
        R.drawable.ic_ful_sc, R.drawable.ic_fix_h,
        R.drawable.ic_fix_w
    )
    var touchStartX = 0f
    var touchStartY = 0f
    var volumeStart = 0f
    var brightnessStart = 0f
    var seekStart = 0f
    var scaleFactor = 1.0f
    var isInPip: Boolean = false
    var controlsLocked = false
    var isSeeking = false
    var isBrightnessMode = false
    var timerRunning = false
    var controlsShowing = false
    var aspectWide = false
    var aspectNarrow = false
    var isPaused = false
    var isCastConnected = false
    var isLoading = false
    var isAutoPlay = true
    var isFullscreenMode = true
    var isControllerVisible = true
    var isHideScheduled: Boolean = false
    var localServer: LocalFileServer? = null
    var castContext: CastContext? = null
    var castSession: CastSession? = null
    var sessionListener: CastSessionListener? = null
    val localPort = intArrayOf(8081, 8082, 9090, 9091, 3000)[Random().nextInt(5)]
    val hideControlsRunnable = VideoPlayerTask(this, 0)

    companion object {
        var instance: VideoPlayerActivity? = null
        var localIp: String? = null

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

        fun setPipAction(
            activity: VideoPlayerActivity,
            drawableId: Int,
            titleResId: Int,
            actionType: Int,
            requestCode: Int
        ) {
            try {
                val actions = ArrayList<RemoteAction>()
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

    override fun showHideControlsCancel() {
        isHideScheduled = false
    }

    override fun showHideControls() {
        try {
            if (!isHideScheduled) {
                isHideScheduled = true
                hideHandler.postDelayed(hideControlsRunnable, 500)
            }
        } catch (_: Exception) {
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return CastContext.getSharedInstance(this).onDispatchVolumeKeyEventBeforeJellyBean(event) ||
                super.dispatchKeyEvent(event)
    }

    override fun isConstantEnabled(): Boolean {
        return false
    }

    override fun unlockData() {
        if (controlsLocked) {
            Toast.makeText(hostActivity, resources.getString(R.string.to_unlock_the_game_long_press_the_unlock_button), Toast.LENGTH_SHORT).show()
            return
        }
        AdConfig.clickCount++
        if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
            val manager = adManager
            // Show an interstitial every few exits before leaving the player
            if (manager != null && AdConfig.clickCount % AdConfig.interstitialInterval == 0) {
                manager.showAd(AdDismissCallback(this, 15))
                return
            }
        }
        saveResumeAndFinish()
    }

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
        if (!isFinishing()) {
            dialog.show()
        }
        themeHelper.applyBackground(dialog.findViewById<View>(2131362347))
        themeHelper.applyTitleColor(dialog.findViewById<TextView>(2131362903))
        themeHelper.applyTitleColor(dialog.findViewById<TextView>(2131363017))
        themeHelper.applyButtonBackground(dialog.findViewById<View>(2131362884))
        themeHelper.applyButtonBackground(dialog.findViewById<View>(2131363009))
        themeHelper.applyButtonTextColor(dialog.findViewById<TextView>(2131362884))
        themeHelper.applyButtonTextColor(dialog.findViewById<TextView>(2131363009))
        dialog.findViewById<View>(2131362884).setOnClickListener(DialogButtonListener(this, dialog, 2))
        dialog.findViewById<View>(2131363009).setOnClickListener(DialogButtonListener(this, dialog, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && !Settings.System.canWrite(applicationContext)) {
            Toast.makeText(applicationContext, resources.getString(2131886648), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(view: View) {
        val id: Int = view.getId()
        if (id == R.id.btn_bk) {
            unlockData()
            return
        }
        if (id == R.id.iv_al) {
            controlsLocked = false
            // Show controls with fade-in
            controlsRoot!!.setAlpha(0.0f)
            controlsRoot!!.setVisibility(View.VISIBLE)
            controlsRoot!!.animate().alpha(1.0f).setDuration(300)
            // Hide unlock button
            unlockButton!!.animate().alpha(0.0f).setDuration(300)
                .withEndAction(ViewEndAction(
                        unlockButton, 23
                    )
                )
            return
        } else if (id == R.id.btn_lk) {
            controlsLocked = true
            // Fade out controls
            controlsRoot!!.animate().alpha(0.0f).setDuration(300)
                .withEndAction(ViewEndAction(
                        controlsRoot, 23
                    )
                )
            // Show unlock button
            unlockButton!!.setAlpha(0.0f)
            unlockButton!!.setVisibility(View.VISIBLE)
            unlockButton!!.animate().alpha(1.0f).setDuration(300)
            return
        } else if (id == R.id.btn_pl) {
            val dialog = B4.n_2(hostActivity)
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
            themeHelper.applyBackground(dialog.findViewById<View>(2131362347)!!)
            themeHelper.applyIconTint(dialog.findViewById<ImageView>(R.id.iv_pr)!!)
            themeHelper.applyIconTint(dialog.findViewById<ImageView>(R.id.iv_nx)!!)
            dialog.findViewById<TextView>(R.id.tv_playlist_txt)!!.setTextColor(themeHelper.textColor)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_pl)
            recyclerView!!.layoutManager = LinearLayoutManager(hostActivity)
            // Create and set adapter for video playlist
            recyclerView.adapter = PlaylistAdapter(
                hostActivity, PlayerUtils.videoList, PlaylistItemClickListener(8, this, dialog, false))
            // Scroll to current playing video
            recyclerView.scrollToPosition(currentIndex)

            dialog.findViewById<View>(R.id.iv_nx)!!.setOnClickListener(DialogActionListener(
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
            val strings = SettingsPopup(
                hostActivity
            )
            val listener = PopupItemClickListener(this,
                strings, 0
            )
            (strings.firstItem as TextView).setOnClickListener(listener)
            val listener2 = PopupItemClickListener(this,
                strings, 1
            )
            (strings.secondItem as TextView).setOnClickListener(listener2)
            (strings.popupWindow as PopupWindow).showAsDropDown(anchor)
            return
        } else if (id == R.id.ll_tm && timerRunning) {
            showSettingsDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        setContentView(R.layout.activity_video_player)
        setEdgetoEdg(findViewById(R.id.rv_d))

        instance = this
        hostActivity = this

        audioManager = getSystemService("audio") as AudioManager

        trackSelector = n_2(this@VideoPlayerActivity)

        val playerBuilder = z3.p_2(this)
        val defaultTrackSelector = trackSelector!!
        r4.a_2.j(!playerBuilder.r)
        playerBuilder.e = o_2(defaultTrackSelector, 0)
        r4.a_2.j(!playerBuilder.r)
        playerBuilder.r = true
        player = C0_2(playerBuilder)

        timerPrefs = getSharedPreferences("TimerPrefs", MODE_PRIVATE)

        subtitleHelper = SubtitleHelper(this@VideoPlayerActivity)
        audioHelper = AudioHelper(this@VideoPlayerActivity)
        resumeDbHelper = ResumeDbHelper(this@VideoPlayerActivity)

        currentIndex = PlayerUtils.selectedIndex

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

        themeHelper.applyIconTint( findViewById<ImageView>(R.id.wave_img5))
        themeHelper.applyTitleColor( findViewById<TextView>(R.id.tv_timer))

        themeHelper.applyAccentBackground(unlockButton!!)
        themeHelper.applyAccentBackground( findViewById<View>(R.id.vpv_rewind))
        themeHelper.applyAccentBackground( findViewById<View>(R.id.vpv_forward))
        themeHelper.applyAccentTint( findViewById<ImageView>(R.id.vpv_rewind))
        themeHelper.applyAccentTint( findViewById<ImageView>(R.id.vpv_forward))
        themeHelper.applyAccentTint(unlockButton!!)

        volumeView!!.setProgressColor(themeHelper.accentColor)
        brightnessView!!.setProgressColor(themeHelper.accentColor)

        themeHelper.applyPanelBackground(layoutOptions!!)

        titleText!!.text = PlayerUtils.formatTitle(PlayerUtils.videoList[currentIndex].displayName)

        controlsAdapter = ControlIconAdapter(this@VideoPlayerActivity, list)
        recyclerControls!!.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true))
        recyclerControls!!.setAdapter(controlsAdapter)

        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ctr), true))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_ptrt), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_mg), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_prs), false))
        list.add(VideoControlIconModel(ContextCompat.getDrawable(this, R.drawable.ic_brightst), false))

        controlsAdapter!!.onItemClickListener = ControlIconClickListener(this, 15)

        if (PlayerUtils.sourceType.equals("PrivateVideoClick", ignoreCase = true)) {
            settingsButton!!.visibility = View.GONE
        } else {
            settingsButton!!.visibility = View.VISIBLE
        }

        player!!.d0(B0_2.c)

        val gestureDetector = GestureDetector(this, PlayerGestureListener(this, 1))

        val scaleGestureDetector = ScaleGestureDetector(this, PlayerScaleListener(this, 1))

        playerView!!.setOnTouchListener(PlayerTouchListener(this, this, scaleGestureDetector, gestureDetector, 1))

        aspectButton!!.setImageResource(controlIconResIds[controlIconIndex % 5])

        aspectButton!!.setOnClickListener(AspectClickListener(this, 5))

        brightnessView!!.setOnSoundProgressChangeListener(BrightnessChangeListener(this, 15))

        volumeView!!.setOnSoundProgressChangeListener(VolumeChangeListener(this, 15))

        volumeView!!.setMaxProgress(audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        volumeView!!.setProgress(audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC))

        var brightness = window.attributes.screenBrightness
        if (brightness < 0) brightness = 0.5f
        val brightnessProgress = (brightness * 15).toInt()

        brightnessView!!.setMaxProgress(volumeView!!.getMaxProgress())
        brightnessView!!.setProgress(brightnessProgress)

        youTubeOverlay!!.w = OverlayPerformListener(this, 16)
        youTubeOverlay!!.player(this.player!!)
        val playerTask = VideoPlayerTask(this, 1)
        this.player!!.C(PlayerEventListener(this, playerTask, 1))
        seekBar!!.setOnSeekBarChangeListener(SeekBarChangeListener(this, 2))
        playerView!!.setControllerVisibilityListener(ControllerVisibilityListener(this, 1))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = PictureInPictureParams.Builder()
        }

        // One-time setup of the embedded HTTP server library
        if (!r9.c_2.r) {
            r9.c_2.r = true
            val appContext: Context? = applicationContext
            j9.e_2.d(appContext)
            val logger = r9.c_2.o
            if (appContext == null) {
                logger.b(Level.WARNING, "Context is null! Please invoke init(Context) method first")
            } else {
                var license: String
                try {
                    val stream = appContext.assets.open("nanohttpd/LICENSE.md")
                    val output = ByteArrayOutputStream()
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    license = output.toString("UTF-8")
                } catch (e: Exception) {
                    logger.b(Level.WARNING,
                        "no LICENSE.md file found! please provide LICENSE.md under the ASSETS/nanohttpd folder")
                    license = "unknown"
                }
                r9.c_2.p = license
            }
        }

        CastButtonFactory.setUpMediaRouteButton(this, findViewById<MediaRouteButton>(R.id.media_route_button))
        this.sessionListener = CastSessionListener(this, 15)
        this.castContext = CastContext.getSharedInstance(this@VideoPlayerActivity)
        this.castSession = this.castContext!!.sessionManager.currentCastSession
        this.castContext!!.sessionManager.addSessionManagerListener(this.sessionListener!!, CastSession::class.java)

        updateTimerText(timerPrefs!!.getLong("timerMilliseconds", 0))

        // Start loading the current video
        LoadVideoTask(this, this, PlayerUtils.videoList[currentIndex]).execute()
    }

    override fun onDestroy() {
        super.onDestroy()

        val server = localServer
        if (server != null) server.g()

        if (player != null) {
            player!!.f0()
            val currentPlayer = player!!
            currentPlayer.Y()
            val playerCore = currentPlayer.c
            playerCore.r0()
            playerCore.i0()
            playerCore.l0(null)
            playerCore.h0(0, 0)
            player!!.b0()
        }
        SettingsPopup.dismissPopup()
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

    override fun onPause() {
        super.onPause()
        player!!.j(false)
        player!!.b()
        if (isInPictureInPictureMode) {
            // Keep playing while in picture-in-picture
            player!!.j(true)
        } else {
            player!!.j(false)
            player!!.b()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
        PlayerUtils.isPipMode = isInPictureInPictureMode
        this.isInPip = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            playerView!!.b()
            val receiver = c_2(this, 4)
            pipActionReceiver = receiver

            // Register the broadcast receiver
            ContextCompat.registerReceiver(
                this,
                receiver,
                IntentFilter(mediaControlAction),
                ContextCompat.RECEIVER_EXPORTED
            )
            return
        }
        if (pipActionReceiver != null) {
            unregisterReceiver(pipActionReceiver)
            pipActionReceiver = null
        }
        playerView!!.setControllerAutoShow(true)
        if (player != null && !player!!.S()) {
            playerView!!.g()
        }
    }

    override fun onRestart() {
        super.onRestart()
        player!!.j(true)
        player!!.b()
    }

    override fun onResume() {
        super.onResume()
        if (player != null) {
            player!!.j(true)
            player!!.b()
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

    override fun onStop() {
        super.onStop()
        if (isInPip) {
            player!!.b0()
            finish()
        }
    }

    fun saveResumeAndFinish() {
        if (player != null) {
            player!!.b0()
        }

        if (PlayerUtils.sourceType.equals("", ignoreCase = true) && !PlayerUtils.videoList.isEmpty()) {
            val path = PlayerUtils.videoList[currentIndex].path

            val duration = PlayerUtils.videoList[currentIndex].duration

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

    fun castVideo(cd: VideoList) {
        val requiredPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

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
                server.f()
            } catch (ex: IOException) {
            }
        } else {
            Toast.makeText(this@VideoPlayerActivity, resources.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
        }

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
        val intent = Intent(this, WebService::class.java)

        // Start the WebService
        startService(intent)
        val client = if (castSession != null) castSession!!.remoteMediaClient else null
        if (client != null) {
            client.registerCallback(CastMediaCallback(this, client))

            val mediaLoadRequestDataBuilder = MediaLoadRequestData.Builder()
            val videoUrl = "http://" + localIp + ":" + port + "/" + cd.displayName
            Log.w("VideoLogTag", "Local URL: " + videoUrl)
            val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, cd.displayName)

            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "")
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

            val subtitleTrack =
                MediaTrack.Builder(1L, MediaTrack.TYPE_TEXT)
                    .setName("English")
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setLanguage("en-US")
                    .build()
            val mediaInfo = MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mp4")
                .setMetadata(mediaMetadata)
                .setStreamDuration(333000L)
                .setMediaTracks(Arrays.asList(subtitleTrack))
                .build()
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

    fun switchVideo(next: Boolean) {
        try {
            player!!.f0()
            if (next) {
                currentIndex++
            } else {
                currentIndex--
            }
            if (currentIndex >= PlayerUtils.videoList.size) {
                Toast.makeText(this@VideoPlayerActivity, resources.getString(R.string.no_video_file_found), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            if (PlayerUtils.isCasting(this)) {
                val server = localServer
                if (server != null) server.g()
                castVideo(PlayerUtils.videoList[currentIndex])
            }
            titleText!!.text = PlayerUtils.videoList[currentIndex].displayName
            LoadVideoTask(this, this, PlayerUtils.videoList[currentIndex]).execute()
        } catch (e: Exception) {
            Toast.makeText(this@VideoPlayerActivity, resources.getString(2131886640), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    fun startTimer() {
        timerEndTime = System.currentTimeMillis() + timerRemaining
        sleepTimer = SleepCountDownTimer(this, timerRemaining, 1).start()
        timerRunning = true
    }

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
