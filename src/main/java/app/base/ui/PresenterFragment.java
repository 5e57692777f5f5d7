package app.base.ui;

import android.os.Bundle;

import app.base.presenter.BasePresenter;

public abstract class PresenterFragment<Presenter extends BasePresenter> extends NetworkStateFragment {
    public BasePresenter presenter;

    public abstract BasePresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.view = null;
        }
    }
}
