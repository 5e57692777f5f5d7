/*
 * Handles a tap on a list row by switching on the action code fixed at construction and casting
 * owner to the adapter type that code expects, so a mismatched pair throws ClassCastException on
 * click. Codes 0 and 1 start MusicPlayerActivity with the tapped position and a track list. Code 2
 * and any value above 3 start VideoPlayerActivity after writing the position to shared static
 * fields in AppUtils. Code 3 opens a removal confirmation dialog.
 */
package app.adapter.media;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callbacks.ConfirmListener;
import androidx.core.content.ContextCompat;
import app.listener.AlertDialogBuilder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;
import app.music.search.VideoHistoryFragment;

import app.search.adapter.VideoListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final int position;
    /**
     * 0 expects a HistoryAdapter, 1 a MusicListAdapter2, 2 a HistoryAdapter, 3 the search
     * HistoryAdapter, and any other value a VideoListAdapter.
     */
    public final int action;

    public ItemClickListener(RecyclerView.Adapter adapter, int pos, int type) {
        action = type;
        owner = adapter;
        position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HistoryAdapter adapter = (HistoryAdapter) owner;
                Intent intent = new Intent(view.getContext(), MusicPlayerActivity.class);
                intent.putExtra(AppUtils.extraMusicNumber, position);
                intent.putExtra(AppUtils.extraMusicArray, adapter.videoList);
                // SINGLE_TOP reuses a player already on top of the task instead of stacking
                // another; NEW_TASK lets the start work from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                break;
            }
            case 1: {
                ArrayList<MusicList> musicList = AppUtils.musicItems;
                MusicListAdapter2 adapter = (MusicListAdapter2) owner;
                Intent intent = new Intent(view.getContext(), MusicPlayerActivity.class);
                intent.putExtra(AppUtils.extraMusicNumber, position);
                // Sends track ids rather than objects, taken from AppUtils.musicItems in its
                // current order so that position is an index into that shared order; a null list
                // sends an empty id list.
                ArrayList<Long> ids = new ArrayList<>();
                ArrayList<MusicList> items = AppUtils.musicItems;
                if (items == null) {
                    ids = new ArrayList<>();
                } else {
                    for (MusicList item : items) {
                        ids.add(item.getId());
                    }
                }
                intent.putExtra(AppUtils.extraMusicArray, ids);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                break;
            }
            case 2: {
                // No extras are attached; the tag and index go into AppUtils statics before the
                // start so they are already set when the player launches.
                AppUtils.localeTag = "PrivateVideoClick";
                AppUtils.selectedCount = position;
                HistoryAdapter adapter = (HistoryAdapter) owner;
                ((PrivateVideoActivity) adapter.context)
                        .startActivity(new Intent((PrivateVideoActivity) adapter.context, VideoPlayerActivity.class));
                break;
            }
            case 3: {
                app.search.adapter.HistoryAdapter adapter = (app.search.adapter.HistoryAdapter) owner;
                VideoHistoryFragment fragment = adapter.adLoader;
                // The confirm callback receives the fragment, the adapter's video list, the tapped
                // position and code 3; the dialog is built on the fragment's context.
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.context, new ConfirmListener(fragment, adapter.videos, position, 3));
                ContextCompat.getColor(fragment.context, 2131100546);
                builder.setTitle(R.string.no_dialog_title_remove);
                builder.setMessage(R.string.no_dialog_message_remove);
                ((Dialog) builder.dialog).show();
                break;
            }
            default: {
                VideoListAdapter adapter = (VideoListAdapter) owner;
                // With repeat mode on, nothing starts and a short toast is shown instead;
                // otherwise the tag is reset and the index stored before launching.
                if (!AppUtils.repeatEnabled) {
                    AppUtils.localeTag = "";
                    AppUtils.selectedCount = position;
                    adapter._context.startActivity(new Intent(adapter._context, VideoPlayerActivity.class));
                } else {
                    Context context = adapter._context;
                    Toast.makeText(context, context.getResources().getString(R.string.disable_repeat_mode), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Always uses action 1, so clicks take the MusicListAdapter2 path.
     */
    public ItemClickListener(MusicListAdapter2 adapter, int pos, MusicItemViewHolder2 holder, MusicList music) {
        action = 1;
        owner = adapter;
        position = pos;
    }
}
