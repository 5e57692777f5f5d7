/*
 * Sets up the application process. onCreate wires a shared lock store, initializes several ad
 * networks, consent, Firebase, Crashlytics and remote config, then opens the install-referrer
 * connection. Activity lifecycle callbacks keep the static currentActivity pointing at the latest
 * created or started activity. Process lifecycle events register a network callback while the app
 * is in the foreground and may show an app-open ad on each foreground start. The static fields
 * prefs, remoteConfig and consentInformation are null until onCreate has run.
 */
package pvm.hd.video.player;

import app.base.ui.UiTask;

import app.ironsource.IronSourceInitListener;

import app.music.player.PlayerHolder;

import config.AdConfig;

import app.ads.AdsInitListener;
import app.ads.InternetCallback;
import app.ads.UnityInitCallback;
import app.ads.VungleInitCallback;
import app.listener.ConsentErrorListener;

import app.consent.ConsentUpdateListener;

import app.locker.LockStore;

import app.ads2.AppInstallAd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.android.installreferrer.api.InstallReferrerClient;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VungleAds;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import pvm.hd.video.player.view.locker.main.AppLockerActivity;

/**
 * Acts as its own activity-lifecycle callback and its own process-lifecycle observer, so both
 * kinds of events land in this one instance.
 */
public class AppClass extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static FirebaseRemoteConfig remoteConfig;
    public static String sessionId;
    public static ConsentInformation consentInformation;
    /**
     * Null after the activity it pointed to is destroyed. onStart reads it without a null check.
     */
    public static Activity currentActivity;
    public static boolean adsAllowed;
    public static SharedPreferences prefs;
    public static String sessionToken;
    public static AppInstallAd adManager;
    /**
     * While true, onStart skips the app-open ad.
     */
    public static boolean canShowAds;
    public InstallReferrerClient serviceConnection;
    /**
     * Guards MobileAds.initialize. getAndSet returns false only on the first call, so the SDK is
     * initialized at most once per instance.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    // Ad config JSON for installs from an ad campaign and for the others (UiTask 13 picks one by the pref adInstallApp)
    public static String installAdConfig = "{}";
    public static String defaultAdConfig = "{}";

    /**
     * The no-argument Handler binds to the looper of the thread that builds the Application, which
     * is the main thread, so adRunnable runs there.
     */
    public final Handler adHandler = new Handler();

    public final UiTask adRunnable = new UiTask(this, 13);

    /**
     * Non-null exactly while this class has a network callback registered. onStart sets it and
     * onStop clears it.
     */
    private InternetCallback internetCallback;

    /**
     * Needs prefs, which onCreate assigns; calling this earlier throws NullPointerException. apply
     * writes "isUpdateKey" to disk asynchronously.
     */
    public static void setUpdateFlag(boolean isUpdateAvailable){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isUpdateKey",isUpdateAvailable);
        editor.apply();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here lets classes from secondary dex files load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        MultiDex.install(this);
        super.onCreate();

        // Registered first so that activity events feed currentActivity from the start.
        this.registerActivityLifecycleCallbacks(this);

        // Create the shared lock store for the app locker on first use
        PlayerHolder holder = PlayerHolder.getInstance();
        // The store is built only once per PlayerHolder singleton, empty and with count and
        // position at 0, and later starts reuse it.
        if (holder.lockStore == null) {
            LockStore store = new LockStore();
            store.items = new HashSet<>();
            store.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            store.count = 0;
            store.position = 0;
            holder.lockStore = store;
        }
        // Points the locker screen at the same store instance that the holder owns.
        AppLockerActivity.lockStore = (LockStore) holder.lockStore;

        prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // Skips a second Vungle init if the SDK is already up.
        if (!VungleAds.isInitialized()) {
            VungleAds.init(this, "YOUR_VUNGLE_APP_ID", new VungleInitCallback());
        }

        MetaData metaData = new MetaData(this);
        // The consent flag is committed before UnityAds.initialize below, so the SDK starts with
        // it already set.
        metaData.set("privacy.consent", true);
        metaData.commit();

        // Consent and the user id are set before IronSource.init, with the advertiser id used as
        // the user id.
        IronSource.setConsent(true);
        String advertisingId = IronSource.getAdvertiserId(getApplicationContext());
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(advertisingId);
        IronSource.init(this,
                "YOUR_IRONSOURCE_APP_KEY",
                new IronSourceInitListener(12));

        UnityAds.initialize(this.getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new UnityInitCallback());

        AudienceNetworkAds.initialize(this);
        // This mode makes Audience Network integration errors crash the app in debug builds rather
        // than only log.
        AdSettings.setIntegrationErrorMode(
                AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The request completes asynchronously; ConsentUpdateListener gets the result later.
        consentInformation.requestConsentInfoUpdate(
                currentActivity,
                params,
                new ConsentUpdateListener(this, 7),
                new ConsentErrorListener(0));
        // Because the update above hasn't finished yet, this check reads the consent state already
        // stored on the device, for example from a previous launch.
        if (consentInformation.canRequestAds()) {
            Log.d("canRequestAds", "true");
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this, new AdsInitListener(0));
            }
        } else {
            Log.d("canRequestAds", "false");
        }
        com.bumptech.glide.c_2.a_5 = getApplicationContext();
        // ProcessLifecycleOwner calls onStart and onStop when the app as a whole enters and leaves
        // the foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        FirebaseApp.initializeApp(this);

        // Enable Crashlytics data collection and persist the setting
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Remote config: 60 s fetch timeout, one hour minimum fetch interval
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(60L)
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        // The returned Task isn't awaited, so fetches made straight after this may still use the
        // earlier settings.
        remoteConfig.setConfigSettingsAsync(configSettings);

        // Builds the ad config once ads are on and the network is up
        adHandler.post(adRunnable);

        serviceConnection = InstallReferrerClient.newBuilder(this).build(); // Create the ServiceConnection

        // The PlayerHolder instance receives the referrer connection's setup and disconnect
        // callbacks.
        serviceConnection.startConnection(new PlayerHolder(this,12)
        );

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Both created and started set currentActivity, so it follows whichever activity most
        // recently came up.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference only if the destroyed activity is still the current one, so
        // destroying an older activity doesn't wipe a newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Context context = this;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // The null check stops a second registration if onStart runs again without an onStop in
        // between.
        if (cm != null && internetCallback == null) {
            internetCallback = new InternetCallback();
            cm.registerNetworkCallback(request, internetCallback);
        }
        if (com.bumptech.glide.c_2.n() && AdConfig.adsEnabled) {
            if (AdConfig.appOpenEnabled) {
                if (adManager != null) {
                    // Shows the ad only when none is already showing, canShowAds is false and the
                    // current activity's name matches none of the listed permission, splash or
                    // ad-network full-screen screens. Coming back to the app while an ad-network
                    // screen such as VungleActivity is on top therefore shows nothing.
                    if (!(adManager.currentAd != null && adManager.currentAd.isShowing())
                            && !currentActivity.getLocalClassName().contains("permissions.PermissionsActivity")
                            && !currentActivity.getLocalClassName().contains("SplashActivity")
                            && !currentActivity.getLocalClassName().contains("com.google.android.gms.ads.AdActivity")
                            && !currentActivity.getLocalClassName().contains("com.facebook.ads.AudienceNetworkActivity")
                            && !currentActivity.getLocalClassName().contains("com.applovin.adview.AppLovinFullscreenActivity")
                            && !currentActivity.getLocalClassName().contains("com.unity3d.services.ads.adunit.AdUnitActivity")
                            && !currentActivity.getLocalClassName().contains("com.ironsource.sdk.controller.InterstitialActivity")
                            && !currentActivity.getLocalClassName().contains("com.vungle.ads.internal.ui.VungleActivity")
                            && !canShowAds) {

                        // Called with a null argument and false.
                        adManager.showAd(null, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && internetCallback != null) {
            cm.unregisterNetworkCallback(internetCallback);
        }
        // Reset even when no manager was found, so the next onStart registers a fresh callback.
        internetCallback = null;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Unbind from the service
        AdConfig.log("Unbinding from service.");
        // Closes the install-referrer connection opened in onCreate.
        serviceConnection.endConnection();
    }
}
