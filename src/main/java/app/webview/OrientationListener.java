/*
 * Receives an integer orientation value through setOrientation.
 */
package app.webview;

public interface OrientationListener {
    void setOrientation(int orientation);
}
