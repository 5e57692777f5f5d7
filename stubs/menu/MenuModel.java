/* Stand-in for AppCompat's MenuBuilder as the menu callback of app.callbacks.CallbackWrapper receives it. */
package menu;

public class MenuModel {
}
