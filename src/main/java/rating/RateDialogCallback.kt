package rating

// Callback of the rate dialog (datastore.DialogHolder type 15): "rate us" was pressed.
interface RateDialogCallback {
    fun onAction()
}
