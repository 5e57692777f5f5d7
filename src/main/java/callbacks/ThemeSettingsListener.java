package callbacks;

/** Told the choices of the video settings dialog: the theme type and whether quick actions are on. */
public interface ThemeSettingsListener {
    void onSettingsApplied(int themeType, boolean quickActions);
}
