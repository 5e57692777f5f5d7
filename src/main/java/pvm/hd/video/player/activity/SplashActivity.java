package pvm.hd.video.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.callback.AdCallback;
import app.listeners.SplashTimeoutRunnable;
import openad.AdCallbackHelper;
import openad.AppInstallAd;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;

/**
 * The launcher. Shows the splash while consent and the app-open ad are waited for (SplashTimeoutRunnable), then
 * opens the next screen: the first-run screens (Language) until all permissions were granted once, Home after.
 */
public class SplashActivity extends BaseLanguageActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SplashTimeoutRunnable timeoutRunnable = new SplashTimeoutRunnable(this, 0);
    public final SplashTimeoutRunnable adCheckRunnable = new SplashTimeoutRunnable(this, 1);
    public final SplashTimeoutRunnable consentCheckRunnable = new SplashTimeoutRunnable(this, 2);
    public int consentRetryCount = 0;
    public Intent nextIntent;
    public View progressView;
    public View adLoadingView;
    public AppInstallAd openAd;
    public AdCallbackHelper adCallback;

    // The app-open waterfall is over (closed, or nothing filled): go on to the next screen
    public final AdCallback adListener = new AdCallback() {
        @Override
        public void onFinishRequested() {
            handler.removeCallbacks(adCheckRunnable);
            handler.removeCallbacks(timeoutRunnable);
            if (!isFinishing()) {
                startActivity(nextIntent);
                finish();
            }
        }
    };

    public final void showAdAndStart(Intent intent) {
        openAd.showAd(intent, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setEdgetoEdg(findViewById(R.id.main_layout));
        setAppBackgroundColor(findViewById(R.id.main_layout));
        progressView = findViewById(R.id.splash_progress);
        adLoadingView = findViewById(R.id.splash_ad_loading);
        themeHelper.tintProgressBar(findViewById(R.id.splash_progress));

        boolean firstRunDone = PreferenceStore.preferences.getBoolean("grant_all_permissions", false);
        nextIntent = new Intent(this, firstRunDone ? HomeActivity.class : LanguageActivity.class);
        handler.postDelayed(consentCheckRunnable, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(consentCheckRunnable);
        handler.removeCallbacks(adCheckRunnable);
        handler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }
}
