/*
 * Records the orientation mode chosen in a settings radio group on the VideoSettingsFragment. Each
 * of three button ids sets a fixed mode name (Landscape, Portrait or Sensor) and a matching label
 * read from resources.
 */
package app.base.ui;

public final class OrientationChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final VideoSettingsFragment host;

    public OrientationChangeListener(VideoSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        VideoSettingsFragment host = this.host;

        // Any other checked id, including -1 when the group is cleared, leaves both fields as they
        // were.
        switch (checkedId) {
            case 2131362624:
                host.selectedMode = "Landscape";
                host.selectedLanguage = host.getResources().getString(2131886370);
                break;
            case 2131362625:
                host.selectedMode = "Portrait";
                host.selectedLanguage = host.getResources().getString(2131886573);
                break;
            case 2131362626:
                host.selectedMode = "Sensor";
                host.selectedLanguage = host.getResources().getString(2131886604);
                break;
        }
    }
}
