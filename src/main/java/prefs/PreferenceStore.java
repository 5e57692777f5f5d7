/*
 * Gives the app one shared default SharedPreferences file and resolves the theme colours as hex
 * strings. Building an instance points the static preference fields and the shared editor at that
 * file, so saveViewMode and every colour getter need an instance to have been built first. Each
 * colour getter reads a string saved under its key and falls back to a colour resource when the
 * value is missing or does not parse. The many alias methods forward to one of seven keyed
 * getters.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import pvm.hd.video.player.R;

/**
 * The app's preferences: one SharedPreferences file, reachable through the static fields under the names the
 * callers use, and the theme colours (hex strings saved by the themes screen, with colour-resource defaults).
 */
public final class PreferenceStore {
    /**
     * These four statics are assigned together in the constructor, so they always hold the same
     * instance.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences prefs;
    public static SharedPreferences sharedPrefs;
    /**
     * One editor shared by all callers, created again only when the file changes. saveViewMode
     * writes through it, so it is null until an instance has been built.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Used to resolve colour resources, so defaults follow this context's configuration.
     */
    public final Context context;

    public PreferenceStore(Context context, int kind) {
        this.context = context;
        // The application context means every caller resolves the same default file, whatever
        // context it passes.
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Reassigns only when the file differs from the cached one, so building another instance
        // reuses the existing editor.
        if (preferences != shared) {
            preferences = shared;
            sharedPreferences = shared;
            prefs = shared;
            sharedPrefs = shared;
            editor = shared.edit();
        }
    }

    /**
     * True only for a non-empty string that Color.parseColor accepts, such as "#FF112233" or
     * "red"; null, "" and "#12" all give false.
     */
    public static boolean isValidColor(String color) {
        if (color == null || color.isEmpty()) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isValid(String color) {
        return isValidColor(color);
    }

    public static void saveViewMode(int mode) {
        editor.putInt("video_view_mode", mode);
        // apply writes asynchronously: readers of the same preferences see the value at once, but
        // it reaches disk later.
        editor.apply();
    }

    public String getColorHex(int colorRes) {
        // %08X prints all four ARGB bytes in upper case, so opaque red becomes "#FFFF0000" and
        // half-transparent black "#80000000", a form isValidColor accepts.
        return String.format("#%08X", ContextCompat.getColor(context, colorRes));
    }

    public String getColorString(int colorRes) {
        return getColorHex(colorRes);
    }

    public String colorFromResource(int colorRes) {
        return getColorHex(colorRes);
    }

    public String colorHex(int colorRes) {
        return getColorHex(colorRes);
    }

    public String colorString(int colorRes) {
        return getColorHex(colorRes);
    }

    public String getDefaultColor(int colorRes) {
        return getColorHex(colorRes);
    }

    /**
     * A saved string that fails to parse is treated like a missing one, so a bad value such as
     * "#12" yields the resource default instead of an exception.
     */
    private String themeColor(String key, int defaultRes) {
        String saved = preferences.getString(key, null);
        return isValidColor(saved) ? saved : getColorHex(defaultRes);
    }

    // app_bg_color: screen background
    public String getPrimaryColor() { return themeColor("app_bg_color", R.color.theme_bg_color); }
    /**
     * Each alias returns exactly what its group's keyed getter returns, so a change of key or
     * default is made only in that getter.
     */
    public String getBackgroundColor() { return getPrimaryColor(); }
    public String backgroundColor() { return getPrimaryColor(); }
    public String getMainBackgroundColor() { return getPrimaryColor(); }
    public String screenBackgroundColor() { return getPrimaryColor(); }
    public String primaryColor() { return getPrimaryColor(); }

    // home_tab_bg_color: cards, sheets, dialogs and bars drawn over the background
    public String getSurfaceColor() { return themeColor("home_tab_bg_color", R.color.theme_surface_color); }
    public String surfaceColor() { return getSurfaceColor(); }
    public String getCardColor() { return getSurfaceColor(); }
    public String topSurfaceColor() { return getSurfaceColor(); }
    public String bottomSurfaceColor() { return getSurfaceColor(); }
    public String dialogColor() { return getSurfaceColor(); }
    public String optionsSurfaceColor() { return getSurfaceColor(); }
    public String toolbarColor() { return getSurfaceColor(); }
    public String getIconBackgroundColor() { return getSurfaceColor(); }
    public String getOptionBgColor() { return getSurfaceColor(); }
    public String getBottomSheetBgColor() { return getSurfaceColor(); }

    // theme_color_1: first gradient colour
    public String getGradientStartColor() { return themeColor("theme_color_1", R.color.theme_color_1); }
    public String getThemeColor() { return getGradientStartColor(); }
    public String themeColor() { return getGradientStartColor(); }
    public String primaryBorderColor() { return getGradientStartColor(); }

    // theme_color_2: second gradient colour, the accent
    public String getHighlightColor() { return themeColor("theme_color_2", R.color.theme_color_2); }
    public String getAccentColor() { return getHighlightColor(); }
    public String accentColor() { return getHighlightColor(); }
    public String secondaryBorderColor() { return getHighlightColor(); }
    public String getButtonBackgroundColor() { return getHighlightColor(); }
    public String getIconColor() { return getHighlightColor(); }
    public String iconColor() { return getHighlightColor(); }
    public String getOptionIconTintColor() { return getHighlightColor(); }
    public String getDismissButtonColor() { return getHighlightColor(); }
    public String getSecondaryColor() { return getHighlightColor(); }
    public String secondaryColor() { return getHighlightColor(); }

    // app_text_color: main text
    public String getTextColor() { return themeColor("app_text_color", R.color.theme_text_color); }
    public String textColor() { return getTextColor(); }
    public String getPrimaryTextColor() { return getTextColor(); }
    public String primaryTextColor() { return getTextColor(); }
    public String getMainTextColor() { return getTextColor(); }
    public String onSurfaceColor() { return getTextColor(); }
    public String getQuoteTextColor() { return getTextColor(); }

    // app_text_trans_color: secondary text, strokes and dividers
    public String getNormalColor() { return themeColor("app_text_trans_color", R.color.theme_text_trans_color); }
    public String textNormalColor() { return getNormalColor(); }
    public String getSecondaryTextColor() { return getNormalColor(); }
    public String secondaryTextColor() { return getNormalColor(); }
    public String getSubtextColor() { return getNormalColor(); }
    public String subTextColor() { return getNormalColor(); }
    public String tertiaryTextColor() { return getNormalColor(); }
    public String getStrokeColor() { return getNormalColor(); }
    public String strokeColor() { return getNormalColor(); }
    public String getDividerColor() { return getNormalColor(); }
    public String dividerColor() { return getNormalColor(); }
    public String getSecondaryTextTintColor() { return getNormalColor(); }

    // item_grid_bg_color: grid items and overlays
    public String getOverlayColor() { return themeColor("item_grid_bg_color", R.color.theme_grid_bg_color); }

    // app_btn_text_color: text on gradient buttons
    public String getButtonTextColor() { return themeColor("app_btn_text_color", R.color.theme_btn_text_color); }
}
