/*
 * Saves one switch of the video settings screen: the index chosen at construction decides which
 * boolean preference key receives the new checked state. Each case writes through the shared
 * static PreferenceStore editor and applies it straight away, so every toggle is saved without a
 * separate save step.
 */
package app.base.ui;

import prefs.PreferenceStore;

public final class PreferenceToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Indexes 0 to 7 map to their own keys; 8 and any other value fall through to the default key.
     */
    public final int index;
    public final VideoSettingsFragment settingsHost;

    public PreferenceToggleListener(VideoSettingsFragment settingsHost, int index) {
        this.index = index;
        this.settingsHost = settingsHost;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // Only the index and isChecked decide what is written; settingsHost plays no part in this
        // method.
        switch (index) {
            case 0:
                PreferenceStore.editor.putBoolean("is_show_video_history", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 1:
                PreferenceStore.editor.putBoolean("is_auto_play_next_music", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 2:
                PreferenceStore.editor.putBoolean("is_video_volume_gesture", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 3:
                PreferenceStore.editor.putBoolean("is_video_brightness_gesture", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 4:
                PreferenceStore.editor.putBoolean("is_video_swipe_to_seek", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 5:
                PreferenceStore.editor.putBoolean("is_video_play_pause", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 6:
                PreferenceStore.editor.putBoolean("is_video_tap_to_seek", isChecked);
                PreferenceStore.editor.apply();
                return;
            case 7:
                PreferenceStore.editor.putBoolean("is_video_finger_zoom", isChecked);
                PreferenceStore.editor.apply();
                return;
            // For example, index 8 writes isChecked to is_video_playing_speed, and so would index
            // 12.
            default:
                PreferenceStore.editor.putBoolean("is_video_playing_speed", isChecked);
                PreferenceStore.editor.apply();
                return;
        }
    }
}
