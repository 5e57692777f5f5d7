package app.popup;

/** Holder of a row's popup menu (a PopupWindow) of the private videos list. */
public final class MenuPopup {
    public Object window;
}
