/*
 * Network-aware fragment base with the same presenter lifecycle: the subclass supplies the
 * presenter in onCreate, and its view is cleared in onDestroy. openSection stacks another fragment
 * over the current one in the shared container.
 */
package app.base.ui;

import android.os.Bundle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.presenter.BasePresenter;
import pvm.hd.video.player.R;
import pvm.hd.video.player.util.ThemeHelper;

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

    /** A tab's other screen opens over Home, as Home's search does, on the theme's background; back closes it. */
    public final void openSection(Fragment section) {
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        // add, rather than replace, keeps the current fragment alive underneath. The back stack
        // entry lets back remove only the new one.
        manager.beginTransaction().add(R.id.fragment_container, section).addToBackStack(null).commit();
        // Runs the transaction now so that the section's view already exists when getView is
        // called below.
        manager.executePendingTransactions();
        View view = section.getView();
        if (view != null) {
            view.setBackgroundColor(new ThemeHelper(requireContext()).primaryColor);
            // A clickable root consumes touches that would otherwise reach the fragment beneath
            // it.
            view.setClickable(true);
        }
    }
}
