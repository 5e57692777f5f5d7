/*
 * Holds one app-check record parsed by Gson. Each field is bound to a JSON key through
 * @SerializedName, and the getters and setters only read and write the fields. The numeric fields
 * are boxed Integers, so a key missing from the JSON leaves null rather than 0, and callers must
 * check for null before unboxing.
 */
package pvm.hd.video.player.model;

import com.google.gson.annotations.SerializedName;

public class Check {

    @SerializedName("appname")
    private String appname;
    /**
     * Stored as a boxed Integer exactly as the JSON gives it; this class attaches no meaning to
     * its values.
     */
    @SerializedName("force_update")
    private Integer forceUpdate;
    @SerializedName("is_new_app")
    private Integer isNewApp;
    @SerializedName("new_app_link")
    private String newAppLink;
    @SerializedName("new_app_name")
    private String newAppName;
    /**
     * package is a reserved word in Java, so the field is named _package and the annotation maps
     * it to the "package" key.
     */
    @SerializedName("package")
    private String _package;
    @SerializedName("update_message")
    private String updateMessage;
    /**
     * This is numeric, while versionName holds the text form; neither is compared with anything in
     * this class.
     */
    @SerializedName("version_code")
    private Integer versionCode;
    @SerializedName("version_name")
    private String versionName;

    public String getAppname() {
        return appname;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public Integer getIsNewApp() {
        return isNewApp;
    }

    public String getNewAppLink() {
        return newAppLink;
    }

    public String getNewAppName() {
        return newAppName;
    }

    public String getPackage() {
        return _package;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setIsNewApp(Integer isNewApp) {
        this.isNewApp = isNewApp;
    }

    public void setNewAppLink(String newAppLink) {
        this.newAppLink = newAppLink;
    }

    public void setNewAppName(String newAppName) {
        this.newAppName = newAppName;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
