package pvm.hd.video.player.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

    @Test
    public void coloursComeFromSavedThemeElseDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceStore(context, 1);
        PreferenceStore.editor.putString("theme_color_2", "#FF00FF00").putString("app_bg_color", "bad").commit();

        ThemeHelper helper = new ThemeHelper(context);

        assertEquals(Color.GREEN, helper.highlightColor);
        assertEquals(context.getColor(pvm.hd.video.player.R.color.theme_bg_color), helper.primaryColor);
    }
}
