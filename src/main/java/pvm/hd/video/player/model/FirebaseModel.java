/*
 * Top-level Gson response holding an error flag, a message and a nested Check object under the key
 * "check", which Gson fills using Check's own annotations. All fields are boxed or object types,
 * so absent keys stay null.
 */
package pvm.hd.video.player.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseModel {

    @SerializedName("check")
    private Check check;
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;

    public Check getCheck() {
        return check;
    }

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setCheck(Check check) {
        this.check = check;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
