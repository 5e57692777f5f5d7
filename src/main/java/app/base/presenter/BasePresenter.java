package app.base.presenter;

/** Base of the screens' presenters: the view it feeds (cleared when the screen goes) and its kind. */
public class BasePresenter {

    public Object view;
    public final int kind;

    public BasePresenter(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
