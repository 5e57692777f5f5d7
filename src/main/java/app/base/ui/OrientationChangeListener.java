package app.base.ui;

public final class OrientationChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final VideoSettingsFragment host;

    public OrientationChangeListener(VideoSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        VideoSettingsFragment host = this.host;

        switch (checkedId) {
            case 2131362624:
                host.orientation = "Landscape";
                host.orientationLabel = host.getResources().getString(2131886370);
                break;
            case 2131362625:
                host.orientation = "Portrait";
                host.orientationLabel = host.getResources().getString(2131886573);
                break;
            case 2131362626:
                host.orientation = "Sensor";
                host.orientationLabel = host.getResources().getString(2131886604);
                break;
        }
    }
}
