/*
 * Checks how ThemeHelper chooses colours and how the Custom_Theme_Dark_Green style is laid out. A
 * saved colour string that parses is used as is, and one that fails to parse falls back to a
 * resource colour. The second test reads the style through AttrIds.attrIdsA and expects particular
 * values at fixed indexes of that array.
 */
package pvm.hd.video.player.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AttrIds;
import app.ads.StyleIds;
import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

    @Test
    public void coloursComeFromSavedThemeElseDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // The store is built first for its static editor, through which the theme values are
        // written and committed before ThemeHelper reads them.
        new PreferenceStore(context, 1);
        // theme_color_2 holds a valid ARGB string and becomes highlightColor; app_bg_color holds
        // text that can't be parsed, so primaryColor falls back to theme_bg_color.
        PreferenceStore.editor.putString("theme_color_2", "#FF00FF00").putString("app_bg_color", "bad").commit();

        ThemeHelper helper = new ThemeHelper(context);

        assertEquals(Color.GREEN, helper.highlightColor);
        assertEquals(context.getColor(pvm.hd.video.player.R.color.theme_bg_color), helper.primaryColor);
    }

    @Test
    public void themeStylesReadBackThroughAttrIdsInOrder() {
        TypedArray a = RuntimeEnvironment.getApplication()
                .obtainStyledAttributes(StyleIds.Custom_Theme_Dark_Green, AttrIds.attrIdsA);
        assertEquals(Color.parseColor("#FF0B1F14"), a.getColor(1, 0));
        assertEquals(Color.parseColor("#FF00C853"), a.getColor(7, 0));
        assertEquals(Color.parseColor("#FFB2FF59"), a.getColor(8, 0));
        assertEquals(0, a.getInt(9, -1));
        // After recycle the TypedArray goes back to the framework and must not be read again.
        a.recycle();
    }
}
