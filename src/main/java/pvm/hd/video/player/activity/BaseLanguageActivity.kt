/*
 * Base activity for the player's screens. In onCreate it sets up edge-to-edge system bars, the
 * saved theme and the saved language, wires back presses to BackPressCallback and registers a
 * connectivity receiver that reports to the activity itself. Lost and restored network reach the
 * activity as onActionStart and onActionEnd. Those, and back presses, flow down chains of open
 * hooks so a subclass can override whichever name it uses. The base ends of these chains do
 * nothing, except the back chain, which finishes the activity.
 */
package pvm.hd.video.player.activity

import N8.WindowInsetsHandler
import O8.BackPressCallback
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads2.AdCallbackHelper
import app.ads2.NativeAdView
import com.bumptech.glide.c_2
import config.AdConfig
import connectivity.NetworkStateReceiver
import java.util.ArrayList
import java.util.Locale
import prefs.PreferenceStore
import pvm.hd.video.player.R
import pvm.hd.video.player.util.ActionCallback
import pvm.hd.video.player.util.AppUtils
import pvm.hd.video.player.util.ThemeHelper

open class BaseLanguageActivity : AppCompatActivity(), ActionCallback {

    /**
     * Assigned in onCreate, so it must not be read before super.onCreate of this class has run.
     */
    lateinit var prefs: PreferenceStore
    lateinit var themeHelper: ThemeHelper
    /**
     * Built with this activity at construction but only added to the back dispatcher in onCreate.
     */
    @JvmField
    val backPressCallback = BackPressCallback(this)
    /**
     * Set by registerNetworkReceiver. onPause and onResume unregister and register this same
     * instance.
     */
    lateinit var networkReceiver: NetworkStateReceiver

    /**
     * Empty hook that this class never calls.
     */
    open fun onLayoutReady() {}

    // Network lost: the screens override this hook under one of the three names below.
    open fun resetAdLoading() = hideBanner()

    open fun hideBanner() = showHideControlsCancel()

    open fun showHideControlsCancel() {}

    // Network back.
    open fun retryAdLoad() = showBanner()

    open fun showBanner() = showHideControls()

    open fun showHideControls() {}

    // Back pressed (BackPressCallback); a screen that overrides none of these is closed.
    open fun handleBackPress() = closeActivity()

    open fun closeActivity() = unlockData()

    open fun unlockData() = finish()

    /**
     * Called by the receiver when the connection is reported as lost.
     */
    override fun onActionStart() {
        Log.d("IsNetwork", "Base No Internet Available")
        // The flag can only be switched off here: it stays true only if it was already true and
        // c_2.n() returns true, so a false flag stays false.
        AdConfig.adsEnabled = c_2.n() && AdConfig.adsEnabled
        resetAdLoading()
    }

    /**
     * Called by the receiver when the connection is reported as present.
     */
    override fun onActionEnd() {
        Log.d("IsNetwork", "Base Internet Available")
        retryAdLoad()
    }

    /**
     * autoShow is off and the helper starts loading at index 0. The caller keeps the returned
     * helper.
     */
    fun loadInterstitial(adKey: String): AdCallbackHelper {
        val holder = AdCallbackHelper(this, adKey)
        holder.autoShow = false
        holder.index = 0
        holder.loadNextAd()
        return holder
    }

    fun loadNativeAd(adContainer: ViewGroup) {
        // Both conditions must hold; otherwise the container is left as it is.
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
        // The context must implement ActionCallback or this cast throws; onCreate passes this
        // activity, which does.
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
     * this (VideoPlayerActivity as isConstantEnabled).
     */
    open fun allowsAds(): Boolean = this !is DirectPlayerActivity

    /**
     * onCreate checks only this method, so a subclass can override it to change the system bar
     * setup without changing allowsAds.
     */
    open fun isConstantEnabled(): Boolean = allowsAds()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Draw behind the system bars: transparent bars whose icons follow the night mode
        if (isConstantEnabled()) {
            // This runs before super.onCreate.
            val window = window
            val view = window.decorView
            val isDark = (view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            // The icon flags below are the inverse of isDark: dark icons in light mode, light
            // icons in night mode.
            window.navigationBarColor = if (isDark) DARK_SCRIM else LIGHT_SCRIM
            val controller = WindowInsetsControllerCompat(window, view)
            controller.isAppearanceLightStatusBars = !isDark
            controller.isAppearanceLightNavigationBars = !isDark
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        super.onCreate(savedInstanceState)
        // Fixes the font scale to 1.0 on the resources configuration.
        resources.configuration.fontScale = 1.0f
        prefs = PreferenceStore(this, 1)
        themeHelper = ThemeHelper(this)

        themeHelper.applyWindowTheme(window)

        // -1 means no theme was saved, so Party_Theme is used instead.
        val themeResId = PreferenceStore.preferences.getInt("theme_res_id", -1)
        if (themeResId != -1) {
            setTheme(themeResId)
        } else {
            setTheme(R.style.Party_Theme)
        }

        // With no saved choice the locale becomes "en". The code is also stored in
        // AppUtils.languageCode for other code to read.
        val lang = PreferenceStore.preferences.getString("selected_language", "en")

        AppUtils.languageCode = lang

        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config2 = resources.configuration
        config2.setLocale(locale)
        // Applying the locale to this activity's resources lets strings loaded afterwards use the
        // chosen language.
        resources.updateConfiguration(config2, resources.displayMetrics)

        onBackPressedDispatcher.addCallback(backPressCallback)
        registerNetworkReceiver(this)
    }

    override fun onPause() {
        // While paused the activity gets no connectivity broadcasts. onResume registers the
        // receiver again.
        unregisterReceiver(networkReceiver);
        super.onPause()
    }

    override fun onResume() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, intentFilter)
        super.onResume()
    }

    fun setAppBackgroundColor(rootView: View) {
        // Needs themeHelper, so it only works after onCreate.
        rootView.setBackgroundColor(themeHelper.primaryColor)
    }

    /**
     * Hands the view's insets to WindowInsetsHandler. When isConstantEnabled is true, onCreate
     * stops the decor from fitting the system windows.
     */
    fun setEdgetoEdg(mainView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            mainView,
            WindowInsetsHandler(1)
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
        /**
         * Navigation bar colors that onCreate picks by night mode.
         */
        private val LIGHT_SCRIM = Color.argb(0xe6, 0xff, 0xff, 0xff)
        private val DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
    }
}
