package listeners;

/** Receives the decoder dialog's choice (SettingsHolder kind 14): the selected option and whether the extractor is on. */
public interface DialogSubmitListener {
    void onDialogSubmit(int value, boolean isExtractorEnabled);
}
