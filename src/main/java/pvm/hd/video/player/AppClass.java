package pvm.hd.video.player;

import A0.a_2;

import app.base.ui.UiTask;

import app.ironsource.IronSourceInitListener;

import app.player.PlayerHolder;

import app.config.AdConfig;

import app.listener.AdsInitListener;
import app.listener.ConsentErrorListener;
import app.listener.NetworkStateCallback;
import app.listener.UnityInitListener;
import app.listener.VungleInitListener;

import app.consent.ConsentUpdateListener;

import app.locker.LockStore;

import R5.i_2;

import app.ads.AppInstallAd;

import X4.g_2;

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

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VungleAds;

import h6.b;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import pvm.hd.video.player.view.locker.main.AppLockerActivity;

public class AppClass extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static b remoteConfig;
    public static String sessionId;
    public static zzj consentInformation;
    public static Activity currentActivity;
    public static boolean adsAllowed;
    public static SharedPreferences prefs;
    public static String sessionToken;
    public static AppInstallAd adManager;
    public static boolean canShowAds;
    public C1.b serviceConnection;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public final Handler mainHandler = new Handler();

    public final UiTask startupTask = new UiTask(this, 13);

    public static void setUpdateFlag(boolean isUpdateAvailable){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isUpdateKey",isUpdateAvailable);
        editor.apply();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.d(this);
    }

    @Override
    public final void onCreate() {
        a_2.d(this);
        super.onCreate();

        this.registerActivityLifecycleCallbacks(this);

        // Create the shared lock store for the app locker on first use
        PlayerHolder holder = PlayerHolder.getInstance();
        if (holder.lockStore == null) {
            LockStore store = new LockStore();
            store.items = new HashSet<>();
            store.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            store.count = 0;
            store.position = 0;
            holder.lockStore = store;
        }
        AppLockerActivity.lockStore = (LockStore) holder.lockStore;

        prefs = this.getSharedPreferences("MyPrefs", MODE_PRIVATE);

        if (!VungleAds.isInitialized()) {
            VungleAds.init(this, "YOUR_VUNGLE_APP_ID", new VungleInitListener());
        }

        MetaData metaData = new MetaData(this);
        metaData.set("privacy.consent", true);
        metaData.commit();

        IronSource.setConsent(true);
        String advertisingId = IronSource.getAdvertiserId(getApplicationContext());
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(advertisingId);
        IronSource.init(this,
                "YOUR_IRONSOURCE_APP_KEY",
                new IronSourceInitListener(12));

        UnityAds.initialize(this.getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new UnityInitListener());

        AudienceNetworkAds.initialize(this);
        AdSettings.setIntegrationErrorMode(
                AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        g_2 params = new g_2();
        consentInformation = zza
                .zza(this).zzb();
        consentInformation.requestConsentInfoUpdate(
                currentActivity,
                params,
                new ConsentUpdateListener(this, 7),
                new ConsentErrorListener(0));
        if (consentInformation.canRequestAds()) {
            Log.d("canRequestAds", "true");
            if (!adsInitialized.getAndSet(true)) {
                MobileAds.initialize(this, new AdsInitListener(0));
            }
        } else {
            Log.d("canRequestAds", "false");
        }
        com.bumptech.glide.c_2.a_5 = getApplicationContext();
        ProcessLifecycleOwner.i.f.a(this);
        d5.f_2.f(this);

        // Enable Crashlytics data collection and persist the setting
        m5.b crashlytics = (m5.b) d5.f_2.c().b(m5.b.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        C.e_2 arbiter = crashlytics.a.b;
        synchronized (arbiter) {
            arbiter.b = false;
            arbiter.g = Boolean.TRUE;
            SharedPreferences.Editor editor = ((SharedPreferences) arbiter.c).edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            editor.apply();
            synchronized (arbiter.e) {
                if (arbiter.f()) {
                    if (!arbiter.a) {
                        ((TaskCompletionSource) arbiter.f).trySetResult(null);
                        arbiter.a = true;
                    }
                } else if (arbiter.a) {
                    arbiter.f = new TaskCompletionSource<>();
                    arbiter.a = false;
                }
            }
        }

        // Remote config: 60 s fetch timeout, one hour minimum fetch interval
        remoteConfig = ((h6.j_2) d5.f_2.c().b(h6.j_2.class)).b("firebase");
        A0.e_2 builder = new A0.e_2();
        builder.a = 60L;
        builder.b = i6.h_2.j;
        if (3600L < 0L) {
            throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                    .append(3600L).append(" is an invalid argument").toString());
        }
        builder.b = 3600L;
        A0.e_2 configSettings = new A0.e_2();
        configSettings.a = builder.a;
        configSettings.b = builder.b;
        b config = remoteConfig;
        i_2 applySettings = new i_2(4, config, configSettings);
        Tasks.call(config.c, applySettings);

        serviceConnection = new C1.b(this); // Create the ServiceConnection

        serviceConnection.b(new PlayerHolder(this,12)
        );

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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

    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Context context = this;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        if (cm != null) {
            cm.registerNetworkCallback(request, new NetworkStateCallback());
        }
        if (com.bumptech.glide.c_2.n() && AdConfig.adsEnabled) {
            if (AdConfig.appOpenEnabled) {
                if (adManager != null) {
                    if (!adManager.adState.isActive()
                            && !currentActivity.getLocalClassName().contains("permissions.PermissionsActivity")
                            && !currentActivity.getLocalClassName().contains("SplashActivity")
                            && !currentActivity.getLocalClassName().contains("com.google.android.gms.ads.AdActivity")
                            && !currentActivity.getLocalClassName().contains("com.facebook.ads.AudienceNetworkActivity")
                            && !currentActivity.getLocalClassName().contains("com.applovin.adview.AppLovinFullscreenActivity")
                            && !currentActivity.getLocalClassName().contains("com.unity3d.services.ads.adunit.AdUnitActivity")
                            && !currentActivity.getLocalClassName().contains("com.ironsource.sdk.controller.InterstitialActivity")
                            && !currentActivity.getLocalClassName().contains("com.vungle.ads.internal.ui.VungleActivity")
                            && !canShowAds) {

                        adManager.showAd(null, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Unbind from the service
        C1.b client = this.serviceConnection;
        client.a = 3;
        if (client.d != null) {
            AdConfig.log("Unbinding from service.");
            client.b.unbindService(client.d);
            client.d = null;
        }
        client.c = null;
    }
}
