/*
 * onCreate reads every style in THEME_STYLES into a ThemeItemModel, restores the saved position
 * and shows one card per theme in a ViewPager2 carousel. selectedPage follows the page on screen,
 * and the activity is handed to the pager's page-change listener. selectedIndex is copied from it
 * only when Apply is pressed. Apply either shows the rewarded ad or runs MultiRoleHandler kind 15
 * directly. Ad reloads are throttled by adLoading and a 500 ms delayed UiTask kind 22, which is
 * removed in onDestroy.
 */
package pvm.hd.video.player.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.ads.AttrIds;
import app.ads.StyleIds;
import app.ads2.ThemesAdView;
import app.base.ui.ClickListener;
import app.base.ui.UiTask;
import app.dispatch2.MultiRoleHandler;
import app.listeners.CarouselPageTransformer;
import app.listeners.ThemePageChangeListener;
import prefs.PreferenceStore;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.ThemeItemModel;

/**
 * The theme picker: a carousel of the themes in StyleIds. Apply saves the chosen theme's colours and restarts
 * Home in it (MultiRoleHandler.applyThemeSettings); while a rewarded ad is there to show, a theme is applied
 * only once the ad has been watched (themeChangeAllowed).
 */
public class ThemesActivity extends BaseLanguageActivity {
    /**
     * A theme's position in this array is what selected_theme_position stores. Reordering or
     * removing entries changes which theme a saved index points to.
     */
    public static final int[] THEME_STYLES = {StyleIds.Custom_Theme_Dark, StyleIds.Custom_Theme_Dark_Blue,
            StyleIds.Custom_Theme_Dark_Green, StyleIds.Custom_Theme_Dark_Purple, StyleIds.Custom_Theme_Hybrid_Blue,
            StyleIds.Custom_Theme_Hybrid_Gold, StyleIds.Custom_Theme_Hybrid_Pastel, StyleIds.Custom_Theme_Hybrid_Red,
            StyleIds.Custom_Theme_Hybrid_Teal, StyleIds.Custom_Theme_Light, StyleIds.Custom_Theme_Light_Blue,
            StyleIds.Custom_Theme_Light_Pastel, StyleIds.Custom_Theme_Light_Peach,
            StyleIds.Custom_Theme_Neon_Cyberpunk};

    public final ArrayList<ThemeItemModel> themes = new ArrayList<>();
    /**
     * The index kept by Apply; selectedPage is the page currently shown, which can differ until
     * Apply is pressed.
     */
    public int selectedIndex;
    public int selectedPage;
    /**
     * False at start. It also decides whether a card that is not applied shows the lock and the
     * "watch ad" text.
     */
    public boolean themeChangeAllowed;
    public ThemesAdView themesAd;
    public final Handler adHandler = new Handler();
    public final UiTask adRunnable = new UiTask(this, 22);
    public ViewPager2 pager;
    public boolean adLoading = false;

    // The rewarded-ad queue goes by three names in its callers; all are this one object.
    public ThemesAdView getThemeAds() {
        return themesAd;
    }

    public ThemesAdView getAdsHelper() {
        return themesAd;
    }

    public static String colorToHex(int color) {
        // %08X prints the full ARGB int as eight uppercase hex digits, alpha included, and treats
        // it as unsigned. For example, 0xFF112233 gives "#FF112233".
        return String.format("#%08X", color);
    }

    public int resolveAttr(int attrId) {
        // Resolves references through the current theme. If the attribute is not found, data stays
        // at TypedValue's default of 0.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        setEdgetoEdg(findViewById(R.id.themes_main));
        setAppBackgroundColor(findViewById(R.id.themes_main));
        themeHelper.tintImagePrimary(findViewById(R.id.themes_back));
        themeHelper.setTextColorNormal(findViewById(R.id.themes_title));
        for (int resId : THEME_STYLES) {
            themes.add(readTheme(resId));
        }
        selectedIndex = PreferenceStore.preferences.getInt("selected_theme_position", 0);
        // A saved index beyond the list, for example 20 with 14 themes, falls back to the first
        // theme.
        if (selectedIndex >= themes.size()) {
            selectedIndex = 0;
        }
        selectedPage = selectedIndex;

        pager = findViewById(R.id.themes_pager);
        pager.setAdapter(new ThemeCardAdapter());
        // Keeps one page on each side laid out, so the transformer can show the neighbouring
        // cards.
        pager.setOffscreenPageLimit(1);
        // The transformer's 24 is scaled by density into pixels; at density 2.0 it gets 48 px.
        pager.setPageTransformer(new CarouselPageTransformer(getResources().getDisplayMetrics().density * 24));
        pager.registerOnPageChangeCallback(new ThemePageChangeListener(this));
        // false jumps straight to the saved page with no scroll animation.
        pager.setCurrentItem(selectedIndex, false);

        View apply = findViewById(R.id.themes_apply);
        themeHelper.setGradientBackground(apply);
        themeHelper.setTextColorFromTheme((TextView) apply);
        apply.setOnClickListener(view -> {
            // Takes whichever page is on screen at the moment of the tap.
            selectedIndex = selectedPage;
            // themesAd.index below ads.size() means an ad in the queue has not been shown yet.
            // With a null themesAd or an exhausted queue, the theme is applied without an ad.
            if (!themeChangeAllowed && themesAd != null && themesAd.index < themesAd.ads.size()) {
                // The rewarded ad first; its callbacks (MultiRoleHandler 15) grant and apply the theme.
                themesAd.showAd();
            } else {
                // Allowed already, or no rewarded ad is left to show.
                new MultiRoleHandler(this, 15).proceed();
            }
        });
        findViewById(R.id.themes_back).setOnClickListener(new ClickListener(this, 6));
    }

    @Override
    public void retryAdLoad() {
        if (!adLoading) {
            adLoading = true;
            adHandler.postDelayed(adRunnable, 500);
        }
    }

    @Override
    public void resetAdLoading() {
        // Only clears the flag, so the next retryAdLoad can queue another attempt.
        adLoading = false;
    }

    @Override
    public void onDestroy() {
        // Drops a still-pending ad retry so that it does not run after destroy.
        adHandler.removeCallbacks(adRunnable);
        super.onDestroy();
    }

    /** The colours of one theme style, read from its attributes (AttrIds.attrIdsA). */
    public final ThemeItemModel readTheme(int resId) {
        ThemeItemModel item = new ThemeItemModel();
        // Values are read by position in AttrIds.attrIdsA, so that array's order must match
        // indices 1 to 11; index 0 is not read. Missing colours default to 0, the status-bar flag
        // to true and the count to 0. The array is recycled only after every read.
        TypedArray a = obtainStyledAttributes(resId, AttrIds.attrIdsA);
        item.setResId(resId);
        // Built from the resource entry name, for example "Custom_Theme_Dark_Blue" becomes "Dark
        // Blue".
        item.setThemeName(getResources().getResourceEntryName(resId).replace("Custom_Theme_", "").replace('_', ' '));
        item.setBgColor1(a.getColor(1, 0));
        item.setBgColor2(a.getColor(2, 0));
        item.setBtnTextColor(a.getColor(3, 0));
        item.setGridBgColor(a.getColor(4, 0));
        item.setStatusBarContentColor(a.getBoolean(5, true));
        item.setSwitchThumbColor(a.getColor(6, 0));
        item.setThemeColor1(a.getColor(7, 0));
        item.setThemeColor2(a.getColor(8, 0));
        item.setThemeCount(a.getInt(9, 0));
        item.setThemeTextColor(a.getColor(10, 0));
        item.setThemeTextColorTrans(a.getColor(11, 0));
        a.recycle();
        return item;
    }

    /** One card per theme, drawn in the theme's own colours. */
    public final class ThemeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Positions follow THEME_STYLES order, the same index that the pager and selectedIndex
            // use.
            ThemeItemModel item = themes.get(position);
            View card = holder.itemView.findViewById(R.id.theme_card);
            GradientDrawable background = new GradientDrawable();
            background.setColor(item.getBgColor1());
            // A 16 dp corner radius, converted to pixels by the display density.
            background.setCornerRadius(getResources().getDisplayMetrics().density * 16);
            card.setBackground(background);
            TextView topBar = holder.itemView.findViewById(R.id.theme_top_bar);
            topBar.setBackgroundColor(item.getBgColor2());
            topBar.setTextColor(item.getThemeTextColor());
            topBar.setText(item.getThemeName());
            holder.itemView.findViewById(R.id.theme_grid_item).setBackgroundColor(item.getGridBgColor());
            TextView button = holder.itemView.findViewById(R.id.theme_button);
            // The button is previewed as a two-colour gradient from top-left to bottom-right.
            button.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{item.getThemeColor1(), item.getThemeColor2()}));
            button.setTextColor(item.getBtnTextColor());
            TextView state = holder.itemView.findViewById(R.id.theme_state);
            state.setTextColor(item.getThemeTextColorTrans());
            // Compares the saved theme_res_id, which defaults to 0, with this card's style, so
            // with nothing saved no card shows as applied.
            boolean current = PreferenceStore.preferences.getInt("theme_res_id", 0) == item.getResId();
            if (current) {
                state.setText(R.string.theme_applied);
                state.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else if (!themeChangeAllowed) {
                state.setText(R.string.watch_ad_to_apply);
                state.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
            } else {
                state.setText("");
                state.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }
    }
}
