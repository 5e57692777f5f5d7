/*
 * A Runnable posted on HomeActivity's handlers, with two jobs chosen by mode. Mode 0 copies the
 * music player's position and duration into progressBar and reposts itself every 500 ms on
 * uiHandler. Any other mode waits until ads are enabled and c_2.n() is true, reposting adRetryTask
 * on adHandler every 1000 ms until then. Once ready, it shows the interstitial if ready, stores
 * the reporter on the activity and, when flagged, re-registers the saved token.
 */
package app.listeners;

import config.AdConfig;
import app.reporting.DeviceReporter;
import pvm.hd.video.player.AppClass;
import pvm.hd.video.player.activity.HomeActivity;

public final class HomePeriodicTask implements Runnable {

    // 0 = music progress updater, anything else = ad/reporting setup retry
    public final int mode;

    public final HomeActivity activity;

    public HomePeriodicTask(
            HomeActivity activity,
            int mode
    ) {

        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public void run() {

        if (mode == 0) {

            HomeActivity homeActivity = activity;

            if (homeActivity.musicService != null) {

                // A null mediaPlayer reads as 0 for both position and duration, so the bar shows
                // empty instead of throwing.
                int currentPosition =
                        homeActivity.musicService.mediaPlayer
                                != null
                                ? homeActivity.musicService.mediaPlayer
                                .getCurrentPosition()
                                : 0;

                int totalDuration =
                        homeActivity.musicService.mediaPlayer
                                != null
                                ? homeActivity.musicService.mediaPlayer
                                .getDuration()
                                : 0;


                homeActivity.progressBar.setProgress(currentPosition);

                homeActivity.progressBar.setMax(totalDuration);


                if (homeActivity.uiHandler != null) {

                    // Posting this same instance again continues the 500 ms loop. The loop ends
                    // when uiHandler is null after this pass, or when musicService is null on a
                    // later pass.
                    homeActivity.uiHandler.postDelayed(this, 500);
                }
            }

        } else {

            HomeActivity homeActivity = activity;

            if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {

                // Any pending adRetryTask is removed first, so the retry loop stops once this
                // ready branch runs.
                homeActivity.adHandler.removeCallbacks(
                        homeActivity.adRetryTask);

                HomeActivity.showInterstitialIfReady(homeActivity);

                homeActivity.deviceReporter =
                        (DeviceReporter) AdConfig.getProvider().getReporter();

                // The extra reporter callback, built from x1.d_2 with the activity and 12, is
                // added only when AppClass.adsAllowed is false and AdConfig.adManager is non-null.
                if (!AppClass.adsAllowed) {

                    DeviceReporter reporter =
                            (DeviceReporter) AdConfig.getProvider().getReporter();

                    if (AdConfig.adManager != null) {

                        reporter.forPackage(homeActivity.getPackageName()).addCallback(
                                new x1.d_2(
                                        homeActivity,
                                        12
                                )
                        );
                    }

                }
                // The token is sent only when token_id holds a non-empty value and isUpdateKey is
                // true. The "" default means a missing key skips registration.
                if (!homeActivity.prefs
                        .getString("token_id", "")
                        .equalsIgnoreCase("")) {

                    if (homeActivity.prefs
                            .getBoolean("isUpdateKey", false)) {

                        // A RuntimeException from fetching the reporter or from registerDeviceInfo
                        // is caught here, so it does not escape run().
                        try {

                            homeActivity.deviceReporter =
                                    (DeviceReporter) AdConfig.getProvider().getReporter();

                            homeActivity.registerDeviceInfo(homeActivity,
                                    homeActivity.prefs.getString(
                                                    "token_id", ""
                                            )
                            );

                        } catch (RuntimeException runtimeException) {

                        }
                    }
                }

            } else {

                // Not ready yet: the check runs again in 1000 ms, and this repeats until the
                // condition holds.
                homeActivity.adHandler.postDelayed(
                        homeActivity.adRetryTask,
                        1000
                );
            }

        }


    }
}
