package textinput

// Text-input callback of the app's name dialog: gets the text the user typed when OK is pressed.
interface TextSubmitListener {
    fun onClick(s: String)
}
