/*
 * Lets the user pick one of fifteen app languages and apply it. Tapping a row stores its code in
 * the static AppUtils.languageCode and marks its flag through selectLanguageFlag; nothing is saved
 * until Done. Done sets the default Locale and this activity's resource configuration, then writes
 * the code to "selected_language". It then routes by AppUtils.downloadDirPath: null opens
 * IntroActivity, "SettingsLanguageClick" in any case restarts HomeActivity, and any other value
 * leaves this screen open. Either route may instead show the interstitial and return, handing
 * navigation to its callback. onCreate finds and themes the views and marks the flag for the
 * current code.
 */
package pvm.hd.video.player.activity;

import app.base.ui.UiTask;

import config.AdConfig;

import prefs.PreferenceStore;

import app.ads2.AdCallbackHelper;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import app.dispatch2.ActivityResultCallback;
import app.dispatch2.MultiRoleHandler;

import pvm.hd.video.player.R;
import pvm.hd.video.player.util.AppUtils;

public class LanguageActivity extends BaseLanguageActivity implements View.OnClickListener {
    /**
     * Used by Done only when ads are enabled and the c_2.n() check passes; when null, Done
     * navigates directly.
     */
    public AdCallbackHelper interstitial;
    public ImageView backButton;
    public TextView titleText;
    public TextView doneButton;
    /**
     * Twenty-nine labels whose ids mix per-language and numbered names; onCreate only colours
     * them.
     */
    public TextView optionLabel01;
    public TextView optionLabel02;
    public TextView optionLabel03;
    public TextView optionLabel04;
    public TextView optionLabel05;
    public TextView optionLabel06;
    public TextView optionLabel07;
    public TextView optionLabel08;
    public TextView optionLabel09;
    public TextView optionLabel10;
    public TextView optionLabel11;
    public TextView optionLabel12;
    public TextView optionLabel13;
    public TextView optionLabel14;
    public TextView optionLabel15;
    public TextView optionLabel16;
    public TextView optionLabel17;
    public TextView optionLabel18;
    public TextView optionLabel19;
    public TextView optionLabel20;
    public TextView optionLabel21;
    public TextView optionLabel22;
    public TextView optionLabel23;
    public TextView optionLabel24;
    public TextView optionLabel25;
    public TextView optionLabel26;
    public TextView optionLabel27;
    public TextView optionLabel28;
    public TextView optionLabel29;
    /**
     * Fifteen clickable rows. Their order matches the flags below and the array in
     * selectLanguageFlag: en, hi, fr, ur, it, nl, zh, pt, bn, ru, de, in, ar, es, ko.
     */
    public LinearLayout enOption;
    public LinearLayout hiOption;
    public LinearLayout frOption;
    public LinearLayout urOption;
    public LinearLayout itOption;
    public LinearLayout nlOption;
    public LinearLayout zhOption;
    public LinearLayout ptOption;
    public LinearLayout bnOption;
    public LinearLayout ruOption;
    public LinearLayout deOption;
    public LinearLayout inOption;
    public LinearLayout arOption;
    public LinearLayout esOption;
    public LinearLayout koOption;
    /**
     * Selection marks; only selectLanguageFlag changes their images.
     */
    public ImageView enFlag;
    public ImageView hiFlag;
    public ImageView frFlag;
    public ImageView urFlag;
    public ImageView itFlag;
    public ImageView nlFlag;
    public ImageView zhFlag;
    public ImageView ptFlag;
    public ImageView bnFlag;
    public ImageView ruFlag;
    public ImageView deFlag;
    public ImageView inFlag;
    public ImageView arFlag;
    public ImageView esFlag;
    public ImageView koFlag;
    /**
     * Allows one pending adRunnable post; resetAdLoading clears it and hides loading_ad_bar.
     */
    public boolean adLoading = false;
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 17);

    @Override
    public final void resetAdLoading() {
        adLoading = false;
        findViewById(R.id.loading_ad_bar).setVisibility(View.GONE);
    }

    /**
     * Schedules adRunnable 500 ms later unless a post is already pending; any exception while
     * posting is swallowed.
     */
    @Override
    public final void retryAdLoad() {
        try {
            if (!adLoading) {
                adLoading = true;
                adHandler.postDelayed(adRunnable, 500);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Back closes at once. Codes already picked by taps stay in AppUtils.languageCode in memory
     * but are not written to preferences.
     */
    @Override
    public final void handleBackPress() {
        finish();
    }

    /**
     * Compares by reference, so only the passed flag gets ic_selected and the other fourteen get
     * ic_unselected. A view outside the array, or null, leaves all fifteen unselected. Example:
     * passing frFlag marks the third entry and clears the rest.
     */
    public final void selectLanguageFlag(ImageView selected) {
        ImageView[] all = {enFlag, hiFlag, frFlag, urFlag, itFlag, nlFlag, zhFlag, ptFlag, bnFlag, ruFlag, deFlag, inFlag, arFlag, esFlag, koFlag};
        for (ImageView flag : all) {
            if (flag == selected) {
                flag.setImageResource(R.drawable.ic_selected);
            } else {
                flag.setImageResource(R.drawable.ic_unselected);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Closing applies and saves nothing, yet the static code keeps whatever earlier taps set.
        if (id == R.id.btn_close) {
            finish();
            return;
        }

        if (id == R.id.btn_done) {
            // The code must be non-null here, since the Locale constructor rejects null.
            String lang = AppUtils.languageCode;
            Locale locale = new Locale(lang);
            // Changes the process-wide default Locale as well as this activity's Resources, so
            // default-locale formatting and later string lookups both follow the new code.
            Locale.setDefault(locale);
            Resources res = getResources();
            Configuration config = res.getConfiguration();
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
            PreferenceStore.editor.putString("selected_language", AppUtils.languageCode);
            // apply returns at once and writes to disk in the background.
            PreferenceStore.editor.apply();

            String downloadDirPath = AppUtils.downloadDirPath;

            // downloadDirPath picks the route; null means the next screen is IntroActivity.
            if (downloadDirPath == null) {
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    // Showing the ad returns early; the ActivityResultCallback decides what
                    // follows.
                    if (interstitial != null) {
                        interstitial.showAd(new ActivityResultCallback(this, 14));
                        return;
                    }
                }
                startActivity(new Intent(this, IntroActivity.class));
                // Finishing removes this screen, so back from the intro does not return here.
                finish();

            } else if (downloadDirPath.equalsIgnoreCase("SettingsLanguageClick")) {
                // Opened from settings: restart the home screen with the new language
                if (AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                    if (interstitial != null) {
                        // As above, the ad path returns and leaves the restart to the
                        // MultiRoleHandler.
                        interstitial.showAd(new MultiRoleHandler(this, 14));
                        return;
                    }
                }
                startActivity(new Intent(this, HomeActivity.class));
                // startActivity does not create the new screen synchronously, so instance still
                // points at the old home screen here. Finishing it leaves only the new one. Its
                // onDestroy check then keeps the new instance in place.
                if (HomeActivity.instance != null) {
                    HomeActivity.instance.finish();
                }
                finish();
            }

            // Handle language selection
        } else if (id == R.id.lang_en || id == R.id.language_en) {
            AppUtils.languageCode = "en";
            selectLanguageFlag(enFlag);
        } else if (id == R.id.lang_hi || id == R.id.language_hi) {
            AppUtils.languageCode = "hi";
            selectLanguageFlag(hiFlag);
        } else if (id == R.id.lang_fr || id == R.id.language_fr) {
            AppUtils.languageCode = "fr";
            selectLanguageFlag(frFlag);
        } else if (id == R.id.lang_ur || id == R.id.language_ur) {
            AppUtils.languageCode = "ur";
            selectLanguageFlag(urFlag);
        } else if (id == R.id.lang_it || id == R.id.language_it) {
            AppUtils.languageCode = "it";
            selectLanguageFlag(itFlag);
        } else if (id == R.id.lang_nl || id == R.id.language_nl) {
            AppUtils.languageCode = "nl";
            selectLanguageFlag(nlFlag);
        } else if (id == R.id.lang_zh || id == R.id.language_zh) {
            AppUtils.languageCode = "zh";
            selectLanguageFlag(zhFlag);
        } else if (id == R.id.lang_pt || id == R.id.language_pt) {
            AppUtils.languageCode = "pt";
            selectLanguageFlag(ptFlag);
        } else if (id == R.id.lang_bn || id == R.id.language_bn) {
            AppUtils.languageCode = "bn";
            selectLanguageFlag(bnFlag);
        } else if (id == R.id.lang_ru || id == R.id.language_ru) {
            AppUtils.languageCode = "ru";
            selectLanguageFlag(ruFlag);
        } else if (id == R.id.lang_de || id == R.id.language_de) {
            AppUtils.languageCode = "de";
            selectLanguageFlag(deFlag);
        } else if (id == R.id.lang_in || id == R.id.language_in) {
            AppUtils.languageCode = "in";
            selectLanguageFlag(inFlag);
        } else if (id == R.id.lang_ar || id == R.id.language_ar) {
            AppUtils.languageCode = "ar";
            selectLanguageFlag(arFlag);
        } else if (id == R.id.lang_es || id == R.id.language_es) {
            AppUtils.languageCode = "es";
            selectLanguageFlag(esFlag);
        } else if (id == R.id.lang_ko || id == R.id.language_ko) {
            AppUtils.languageCode = "ko";
            selectLanguageFlag(koFlag);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_language);
        setEdgetoEdg(findViewById(R.id.main_layout));
        setAppBackgroundColor(findViewById(R.id.main_layout));

        backButton = findViewById(R.id.btn_close);
        titleText = findViewById(R.id.language_title);
        doneButton = findViewById(R.id.btn_done);
        enOption = findViewById(R.id.language_en);
        hiOption = findViewById(R.id.language_hi);
        frOption = findViewById(R.id.language_fr);
        urOption = findViewById(R.id.language_ur);
        itOption = findViewById(R.id.language_it);
        nlOption = findViewById(R.id.language_nl);
        zhOption = findViewById(R.id.language_zh);
        ptOption = findViewById(R.id.language_pt);
        bnOption = findViewById(R.id.language_bn);
        ruOption = findViewById(R.id.language_ru);
        deOption = findViewById(R.id.language_de);
        inOption = findViewById(R.id.language_in);
        arOption = findViewById(R.id.language_ar);
        esOption = findViewById(R.id.language_es);
        koOption = findViewById(R.id.language_ko);

        optionLabel01 = findViewById(R.id.lang_en_label);
        optionLabel02 = findViewById(R.id.lang_hi_label);
        optionLabel03 = findViewById(R.id.lang_fr_label);
        optionLabel04 = findViewById(R.id.lang_ur_label);
        optionLabel05 = findViewById(R.id.lang_it_label);
        // These ids break the lang_xx_label pattern; the fields are only used for theming.
        optionLabel06 = findViewById(R.id.option_language_01);
        optionLabel07 = findViewById(R.id.option_language_02);
        optionLabel08 = findViewById(R.id.lang_bn_label);
        optionLabel09 = findViewById(R.id.lang_ru_label);
        optionLabel10 = findViewById(R.id.lang_de_label);
        optionLabel11 = findViewById(R.id.lang_in_label);
        optionLabel12 = findViewById(R.id.lang_ar_label);
        optionLabel13 = findViewById(R.id.lang_es_label);
        optionLabel14 = findViewById(R.id.lang_ko_label);
        optionLabel15 = findViewById(R.id.language_code_02);
        optionLabel16 = findViewById(R.id.language_code_01);
        optionLabel17 = findViewById(R.id.language_name_01);
        optionLabel18 = findViewById(R.id.language_name_02);
        optionLabel19 = findViewById(R.id.language_code_03);
        optionLabel20 = findViewById(R.id.language_code_04);
        optionLabel21 = findViewById(R.id.language_name_03);
        optionLabel22 = findViewById(R.id.language_name_04);
        optionLabel23 = findViewById(R.id.language_code_05);
        optionLabel24 = findViewById(R.id.language_code_06);
        optionLabel25 = findViewById(R.id.language_name_05);
        optionLabel26 = findViewById(R.id.language_name_06);
        optionLabel27 = findViewById(R.id.language_code_07);
        optionLabel28 = findViewById(R.id.language_name_07);
        optionLabel29 = findViewById(R.id.language_code_08);

        enFlag = findViewById(R.id.lang_en);
        hiFlag = findViewById(R.id.lang_hi);
        frFlag = findViewById(R.id.lang_fr);
        urFlag = findViewById(R.id.lang_ur);
        itFlag = findViewById(R.id.lang_it);
        nlFlag = findViewById(R.id.lang_nl);
        zhFlag = findViewById(R.id.lang_zh);
        ptFlag = findViewById(R.id.lang_pt);
        bnFlag = findViewById(R.id.lang_bn);
        ruFlag = findViewById(R.id.lang_ru);
        deFlag = findViewById(R.id.lang_de);
        inFlag = findViewById(R.id.lang_in);
        arFlag = findViewById(R.id.lang_ar);
        esFlag = findViewById(R.id.lang_es);
        koFlag = findViewById(R.id.lang_ko);

        // Listeners go on the back button, Done and the fifteen rows; the flag images get none.
        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        enOption.setOnClickListener(this);
        hiOption.setOnClickListener(this);
        frOption.setOnClickListener(this);
        urOption.setOnClickListener(this);
        itOption.setOnClickListener(this);
        nlOption.setOnClickListener(this);
        zhOption.setOnClickListener(this);
        ptOption.setOnClickListener(this);
        bnOption.setOnClickListener(this);
        ruOption.setOnClickListener(this);
        deOption.setOnClickListener(this);
        inOption.setOnClickListener(this);
        arOption.setOnClickListener(this);
        esOption.setOnClickListener(this);
        koOption.setOnClickListener(this);

        // Colours come from the inherited themeHelper.
        themeHelper.tintImagePrimary(backButton);
        themeHelper.setTextColorNormal(titleText);
        themeHelper.setTextColorFromTheme(doneButton);
        themeHelper.setGradientBackground(doneButton);
        themeHelper.setSurfaceBackground(enOption);
        themeHelper.setSurfaceBackground(hiOption);
        themeHelper.setSurfaceBackground(frOption);
        themeHelper.setSurfaceBackground(urOption);
        themeHelper.setSurfaceBackground(itOption);
        themeHelper.setSurfaceBackground(nlOption);
        themeHelper.setSurfaceBackground(zhOption);
        themeHelper.setSurfaceBackground(ptOption);
        themeHelper.setSurfaceBackground(bnOption);
        themeHelper.setSurfaceBackground(ruOption);
        themeHelper.setSurfaceBackground(deOption);
        themeHelper.setSurfaceBackground(inOption);
        themeHelper.setSurfaceBackground(arOption);
        themeHelper.setSurfaceBackground(esOption);
        themeHelper.setSurfaceBackground(koOption);

        themeHelper.setTextColorNormal(optionLabel01);
        themeHelper.setTextColorNormal(optionLabel02);
        themeHelper.setTextColorNormal(optionLabel03);
        themeHelper.setTextColorNormal(optionLabel04);
        themeHelper.setTextColorNormal(optionLabel05);
        themeHelper.setTextColorNormal(optionLabel06);
        themeHelper.setTextColorNormal(optionLabel07);
        themeHelper.setTextColorNormal(optionLabel08);
        themeHelper.setTextColorNormal(optionLabel09);
        themeHelper.setTextColorNormal(optionLabel10);
        themeHelper.setTextColorNormal(optionLabel11);
        themeHelper.setTextColorNormal(optionLabel12);
        themeHelper.setTextColorNormal(optionLabel13);
        themeHelper.setTextColorNormal(optionLabel14);
        themeHelper.setTextColorNormal(optionLabel15);
        themeHelper.setTextColorNormal(optionLabel16);
        themeHelper.setTextColorNormal(optionLabel17);
        themeHelper.setTextColorNormal(optionLabel18);
        themeHelper.setTextColorNormal(optionLabel19);
        themeHelper.setTextColorNormal(optionLabel20);
        themeHelper.setTextColorNormal(optionLabel21);
        themeHelper.setTextColorNormal(optionLabel22);
        themeHelper.setTextColorNormal(optionLabel23);
        themeHelper.setTextColorNormal(optionLabel24);
        themeHelper.setTextColorNormal(optionLabel25);
        themeHelper.setTextColorNormal(optionLabel26);
        themeHelper.setTextColorNormal(optionLabel27);
        themeHelper.setTextColorNormal(optionLabel28);
        themeHelper.setTextColorNormal(optionLabel29);

        // Tinting happens before the switch below sets the flag images.
        themeHelper.tintImageHighlight(enFlag);
        themeHelper.tintImageHighlight(hiFlag);
        themeHelper.tintImageHighlight(frFlag);
        themeHelper.tintImageHighlight(urFlag);
        themeHelper.tintImageHighlight(itFlag);
        themeHelper.tintImageHighlight(nlFlag);
        themeHelper.tintImageHighlight(zhFlag);
        themeHelper.tintImageHighlight(ptFlag);
        themeHelper.tintImageHighlight(bnFlag);
        themeHelper.tintImageHighlight(ruFlag);
        themeHelper.tintImageHighlight(deFlag);
        themeHelper.tintImageHighlight(inFlag);
        themeHelper.tintImageHighlight(arFlag);
        themeHelper.tintImageHighlight(esFlag);
        themeHelper.tintImageHighlight(koFlag);

        // Marks the flag for the code in effect when the screen opens. A code outside these
        // fifteen matches no case and leaves the layout's own images. A null code throws, as any
        // switch on a null String does.
        switch (AppUtils.languageCode) {
            case "en":
                selectLanguageFlag(enFlag);
                break;
            case "hi":
                selectLanguageFlag(hiFlag);
                break;
            case "fr":
                selectLanguageFlag(frFlag);
                break;
            case "ur":
                selectLanguageFlag(urFlag);
                break;
            case "it":
                selectLanguageFlag(itFlag);
                break;
            case "nl":
                selectLanguageFlag(nlFlag);
                break;
            case "zh":
                selectLanguageFlag(zhFlag);
                break;
            case "pt":
                selectLanguageFlag(ptFlag);
                break;
            case "bn":
                selectLanguageFlag(bnFlag);
                break;
            case "ru":
                selectLanguageFlag(ruFlag);
                break;
            case "de":
                selectLanguageFlag(deFlag);
                break;
            case "in":
                selectLanguageFlag(inFlag);
                break;
            case "ar":
                selectLanguageFlag(arFlag);
                break;
            case "es":
                selectLanguageFlag(esFlag);
                break;
            case "ko":
                selectLanguageFlag(koFlag);
                break;
        }
    }
}
