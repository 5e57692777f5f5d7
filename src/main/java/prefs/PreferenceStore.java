package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

/**
 * The app's settings store: the default shared preferences, reached through the static fields that
 * the screens read, and the theme's colours (saved by the Themes screen as "#AARRGGBB" strings),
 * each falling back to a colour resource.
 */
public final class PreferenceStore {
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences prefs;
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editor;

    public final Context context;

    public PreferenceStore(Context context, int kind) {
        this.context = context;
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences = shared;
        sharedPreferences = shared;
        prefs = shared;
        sharedPrefs = shared;
        editor = shared.edit();
    }

    public static boolean isValidColor(String color) {
        return color != null && color.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    public final String getColorHex(int colorRes) {
        return String.format("#%08X", ContextCompat.getColor(context, colorRes));
    }

    public final String getColorString(int colorRes) {
        return getColorHex(colorRes);
    }

    private String color(String key, int defaultRes) {
        String value = preferences.getString(key, null);
        return isValidColor(value) ? value : getColorHex(defaultRes);
    }

    public final String getPrimaryColor() {
        return color("app_bg_color", pvm.hd.video.player.R.color.app_bg_color);
    }

    public final String getSurfaceColor() {
        return color("home_tab_bg_color", pvm.hd.video.player.R.color.home_tab_bg_color);
    }

    public final String getGradientStartColor() {
        return color("theme_color_1", pvm.hd.video.player.R.color.theme_color_1);
    }

    public final String getHighlightColor() {
        return color("theme_color_2", pvm.hd.video.player.R.color.theme_color_2);
    }

    public final String getNormalColor() {
        return color("app_text_color", pvm.hd.video.player.R.color.app_text_color);
    }

    public final String getStrokeColor() {
        return color("app_text_trans_color", pvm.hd.video.player.R.color.app_text_trans_color);
    }

    public final String getTextColor() {
        return color("app_btn_text_color", pvm.hd.video.player.R.color.app_btn_text_color);
    }

    public final String getOverlayColor() {
        return color("item_grid_bg_color", pvm.hd.video.player.R.color.item_grid_bg_color);
    }
}
