/*
 * Mutable holder for a theme's properties: a resource id, a name, a number of ints, one boolean
 * and a count. With only the default constructor, every int starts at 0, the boolean at false and
 * the name at null until a setter runs. The fields are package-private, so code in the same
 * package can read or write them directly and bypass the accessors.
 */
package pvm.hd.video.player.model;

public class ThemeItemModel {
    /**
     * It is 0 until setResId is called, and a resource id of 0 refers to no resource.
     */
    int resId;
    int themeTextColor;
    int themeTextColorTrans;
    String themeName;
    int bgColor1;
    int bgColor2;
    /**
     * A boolean flag that getStatusBarContentColor returns unchanged; it is false until set.
     */
    boolean statusBarContentColor;
    int themeColor1;
    int themeColor2;
    /**
     * A plain int that is stored and returned as given; nothing here checks its range.
     */
    int themeCount;
    int gridBgColor;
    int btnTextColor;
    /**
     * Like the other int fields, it stays 0 until its setter is called.
     */
    int switchThumbColor;

    public int getBgColor1() {
        return bgColor1;
    }

    public int getBgColor2() {
        return bgColor2;
    }

    public int getBtnTextColor() {
        return btnTextColor;
    }

    public int getGridBgColor() {
        return gridBgColor;
    }

    public int getResId() {
        return resId;
    }

    public boolean getStatusBarContentColor() {
        return statusBarContentColor;
    }

    public int getSwitchThumbColor() {
        return switchThumbColor;
    }

    public int getThemeColor1() {
        return themeColor1;
    }

    public int getThemeColor2() {
        return themeColor2;
    }

    public int getThemeCount() {
        return themeCount;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getThemeTextColor() {
        return themeTextColor;
    }

    public int getThemeTextColorTrans() {
        return themeTextColorTrans;
    }

    public void setBgColor1(int bgColor1) {
        this.bgColor1 = bgColor1;
    }

    public void setBgColor2(int bgColor2) {
        this.bgColor2 = bgColor2;
    }

    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public void setGridBgColor(int gridBgColor) {
        this.gridBgColor = gridBgColor;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setStatusBarContentColor(boolean statusBarContentColor) {
        this.statusBarContentColor = statusBarContentColor;
    }

    public void setSwitchThumbColor(int switchThumbColor) {
        this.switchThumbColor = switchThumbColor;
    }

    public void setThemeColor1(int themeColor1) {
        this.themeColor1 = themeColor1;
    }

    public void setThemeColor2(int themeColor2) {
        this.themeColor2 = themeColor2;
    }

    public void setThemeCount(int themeCount) {
        this.themeCount = themeCount;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeTextColor(int themeTextColor) {
        this.themeTextColor = themeTextColor;
    }

    public void setThemeTextColorTrans(int themeTextColorTrans) {
        this.themeTextColorTrans = themeTextColorTrans;
    }
}
