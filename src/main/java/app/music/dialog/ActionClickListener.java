/*
 * One click handler serves every button of the song-list dialog, with action choosing what
 * happens: 0 dismisses, 1 opens sorting through the music cache with a refresh task, 2 opens the
 * search bar, and any other value closes it. Each branch reads or changes the dialog's public view
 * fields, so onCreateView must have bound them before a click arrives.
 */
package app.music.dialog;

import android.view.View;

import media.PlaylistRefreshTask;
import cache.MusicCache;

import pvm.hd.video.player.util.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final MusicDetailDialog dialog;
    public final int action;

    public ActionClickListener(MusicDetailDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Sort icon: the sort dialog re-sorts this dialog's songs
                MusicCache.getInstance().load(dialog.context, new PlaylistRefreshTask(dialog, 8));
                break;
            case 2:
                // Search button: show search layout
                dialog.searchLayout.setVisibility(View.VISIBLE);
                dialog.titleLayout.setVisibility(View.INVISIBLE);
                // A view that is not focusable cannot take focus, so focusable is set before focus
                // is requested.
                dialog.searchInput.setFocusable(true);
                dialog.searchInput.requestFocusFromTouch();
                break;
            default:
                // Close search: clear text, hide keyboard, restore full list
                dialog.searchLayout.setVisibility(View.INVISIBLE);
                dialog.titleLayout.setVisibility(View.VISIBLE);
                dialog.searchInput.clearFocus();
                dialog.searchInput.setText("");
                AppUtils.hideKeyboard(view);
                // items is the copy kept by showMusic, so this gives the adapter back the full
                // list last shown; the null check covers a click before the adapter exists.
                if (dialog.adapter != null) dialog.adapter.updateList(dialog.items);
                break;
        }
    }

}
