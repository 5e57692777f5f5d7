package pvm.hd.video.player.activity

import M8.AdConfig
import N8.WindowInsetsHandler
import O8.BackPressCallback
import P1.PreferenceStore
import S8.AdCallbackHelper
import S8.NativeAdView
import U.ViewCompat
import Y8.NetworkStateReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import f.Api26WindowController
import f.Api28WindowController
import f.Api29WindowController
import f.Api30WindowController
import f.InsetsConfig
import f.LegacyWindowController
import f.Resources2
import f.WindowInsetsSpec
import java.util.ArrayList
import java.util.Locale
import pvm.hd.video.player.R
import pvm.hd.video.player.util.ActionCallback
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.util.ThemeHelper

open class BaseLanguageActivity : AppCompatActivity(), ActionCallback {

    lateinit var prefs: PreferenceStore
    lateinit var themeHelper: ThemeHelper
    @JvmField
    val backPressCallback = BackPressCallback(this)
    lateinit var networkReceiver: NetworkStateReceiver

    open fun onLayoutReady() {}

    override fun onActionStart() {
        Log.d("IsNetwork", "Base No Internet Available")
        // This can only switch ads off, never back on: the flag stays true only if it was already
        // true and c_2.n() also returns true.
        AdConfig.adsEnabled = c_2.n() && AdConfig.adsEnabled
    }

    override fun onActionEnd() {
        Log.d("IsNetwork", "Base Internet Available")
    }

    /**
     * Starts loading right away without showing anything automatically and without retries; the
     * caller decides when to show it.
     */
    fun createAdView(adKey: String): AdCallbackHelper {
        val holder = AdCallbackHelper(this, adKey)
        holder.autoShow = false
        holder.retryCount = 0
        holder.loadNextAd()
        return holder
    }

    fun showNativeAd(adContainer: ViewGroup) {
        // A native ad loads only when both the global flag and c_2.n() allow it.
        if (AdConfig.adsEnabled && c_2.n()) {
            NativeAdView(
                this,
                adContainer,
                "hd_intro_native",
                R.layout.native_banner_empty,
                R.layout.native_loader_banner,
                R.layout.native_no_media_banner,
                R.layout.native_horizontal_banner,
                false
            ).loadBanner()
        }
    }

    fun registerNetworkReceiver(context: Context) {
        val receiver = NetworkStateReceiver(1)
        receiver.tag = "NetworkStateReceiver"
        val listeners = ArrayList<ActionCallback>()
        receiver.listeners = listeners
        // Connection state stays unknown until the first broadcast arrives
        receiver.connected = null
        networkReceiver = receiver
        // The context must implement ActionCallback, or this cast throws ClassCastException.
        val listener = context as ActionCallback
        Log.i(
            "NetworkStateReceiver",
            "addListener() - listeners.add(networkStateReceiverListener) + notifyState(networkStateReceiverListener);"
        )
        listeners.add(listener)
        val connected = receiver.connected
        if (connected != null) {
            if (connected) {
                listener.onActionEnd()
            } else {
                listener.onActionStart()
            }
        }
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * DirectPlayerActivity skips the system bar setup in onCreate; other subclasses may override
     * this.
     */
    open fun allowsAds(): Boolean = this !is DirectPlayerActivity

    override fun onCreate(savedInstanceState: Bundle?) {

        // Draw behind the system bars, using the window controller for the running API level
        if (allowsAds()) {
            val detectDarkMode = Resources2.detectDarkMode

            val lightInsetsConfig =
                WindowInsetsSpec(
                    0,
                    0,
                    detectDarkMode,
                )

            val darkInsetsConfig =
                WindowInsetsSpec(
                    InsetsConfig.LIGHT_FLAGS,
                    InsetsConfig.DARK_COLOR,
                    detectDarkMode,
                )

            val window = window
            val view = window.decorView

            val isStatusBarDark = detectDarkMode.invoke(view.resources) as Boolean
            val isNavigationBarDark = detectDarkMode.invoke(view.resources) as Boolean

            val version = Build.VERSION.SDK_INT

            val controller: g_2 =
                when {
                    // Checks run from the newest API level down, so the first match wins; checking
                    // a lower level first would shadow the newer controllers.
                    version >= android.os.Build.VERSION_CODES.R ->
                        Api30WindowController()

                    version >= android.os.Build.VERSION_CODES.Q ->
                        Api29WindowController()

                    version >= android.os.Build.VERSION_CODES.P ->
                        Api28WindowController()

                    version >= android.os.Build.VERSION_CODES.O ->
                        Api26WindowController()

                    else ->
                        LegacyWindowController()
                }

            controller.s(lightInsetsConfig, darkInsetsConfig, window, view, isStatusBarDark, isNavigationBarDark)
            controller.b(window)
        }

        super.onCreate(savedInstanceState)
        // Sets the font scale to 1.0 before the configuration is pushed back to the resources with
        // the locale below.
        resources.configuration.fontScale = 1.0f
        prefs = PreferenceStore(this, 1)
        themeHelper = ThemeHelper(this)

        themeHelper.applyWindowTheme(window)

        // -1 means no theme has been saved, so Party_Theme is used instead.
        val themeResId = PreferenceStore.preferences.getInt("theme_res_id", -1)
        if (themeResId != -1) {
            setTheme(themeResId)
        } else {
            setTheme(R.style.Party_Theme)
        }

        // "en" is used when no language has been saved.
        val lang = PreferenceStore.preferences.getString("selected_language", "en")

        AppUtils.languageCode = lang

        val locale = Locale(lang)
        // This changes the process-wide default locale, which also affects formatting outside this
        // activity.
        Locale.setDefault(locale)
        val config2 = resources.configuration
        config2.setLocale(locale)
        resources.updateConfiguration(config2, resources.displayMetrics)

        // This is added without a lifecycle owner, so it stays registered until it is removed
        // explicitly.
        onBackPressedDispatcher.addCallback(backPressCallback)
        registerNetworkReceiver(this)
    }

    override fun onPause() {
        // Each unregister needs a matching registration; unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
        super.onPause()
    }

    override fun onResume() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, intentFilter)
        super.onResume()
    }

    fun setAppBackgroundColor(rootView: View) {
        rootView.setBackgroundColor(themeHelper.primaryColor)
    }

    fun setEdgetoEdg(mainView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            mainView,
            WindowInsetsHandler(1)
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }
}
