package callback

// Confirm callback of the app's confirm dialog (app.listener.AlertDialogBuilder kind 17).
interface ChoiceCallback {
    fun onConfirm()
}
