/*
 * Lists music tracks, reading rows not from an instance field but from the shared static
 * AppUtils.musicItems. updateList sorts the incoming list in place by sortType and ascending, with
 * the song comparators when viewType is 0 and the album ones otherwise, then stores a copy there
 * and refreshes the view. viewType, fixed at construction, also chooses ListItemViewHolder (0) or
 * MusicListHolder (any other value) for rows, while the per-row view type -1 marks the lone empty
 * placeholder. context and themeHelper must be set before rows bind.
 */
package app.adapter.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.base.ui.DecodeState2;
import app.music.ui.ItemMenuClickListener;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

public final class MusicListAdapter extends RecyclerView.Adapter {
    /**
     * Layout mode fixed for the adapter's life; not the per-row view type RecyclerView passes to
     * onCreateViewHolder.
     */
    public final int viewType;
    public Context context;
    /**
     * Only 0 to 3 are sorted; any other value leaves the list in the order it was given.
     */
    public int sortType;
    public boolean ascending;
    public ThemeHelper themeHelper;

    public MusicListAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Sorts list in place: sortType chooses the key and ascending the direction, each case pairing
     * two SortComparator codes or, for types 2 and 3 ascending, a long key from SortKey.
     * Collections.sort is stable, so items with equal keys keep their incoming order; for sortType
     * 5 no case matches and the list is untouched.
     */
    public static void sortList(int sortType, List<MusicList> list, boolean ascending) {
        switch (sortType) {
            case 0:
                if (ascending)
                    Collections.sort(list, new SortComparator(4));
                else
                    Collections.sort(list, new SortComparator(5));
                break;
            case 1:
                if (ascending)
                    Collections.sort(list, new SortComparator(2));
                else
                    Collections.sort(list, new SortComparator(3));
                break;
            case 2:
                if (ascending)
                    Collections.sort(list, Comparator.comparingLong(new SortKey(1)));
                else
                    Collections.sort(list, new SortComparator(1));
                break;
            case 3:
                if (ascending)
                    Collections.sort(list, Comparator.comparingLong(new SortKey(0)));
                else
                    Collections.sort(list, new SortComparator(0));
                break;
        }
    }

    /**
     * Same shape as sortList, but every SortComparator here uses codes 12 to 17, while ascending
     * types 2 and 3 reuse the same SortKey extractors as sortList.
     */
    public static void sortAlbumList(int sortType, List<MusicList> list, boolean ascending) {
        switch (sortType) {
            case 0:
                if (ascending)
                    Collections.sort(list, new SortComparator(16));
                else
                    Collections.sort(list, new SortComparator(17));
                break;
            case 1:
                if (ascending)
                    Collections.sort(list, new SortComparator(14));
                else
                    Collections.sort(list, new SortComparator(15));
                break;
            case 2:
                if (ascending)
                    Collections.sort(list, Comparator.comparingLong(new SortKey(1)));
                else
                    Collections.sort(list, new SortComparator(13));
                break;
            case 3:
                if (ascending)
                    Collections.sort(list, Comparator.comparingLong(new SortKey(0)));
                else
                    Collections.sort(list, new SortComparator(12));
                break;
        }
    }

    /**
     * The caller's list is reordered in place, then copied, so later edits to the caller's list do
     * not reach the shown rows, and notifyDataSetChanged rebinds every row against the new
     * contents. ItemClickListener reads track ids from this same static list, so click positions
     * index the sorted order.
     */
    public final void updateList(List<MusicList> musicList) {
        switch (viewType) {
            case 0:
                sortList(sortType, musicList, ascending);
                AppUtils.musicItems = new ArrayList<>(musicList);
                notifyDataSetChanged();
                break;
            default:
                sortAlbumList(sortType, musicList, ascending);
                AppUtils.musicItems = new ArrayList<>(musicList);
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
            default:
                // One row per track, or one placeholder row when the shared list is null or empty:
                // 0 tracks gives 1, 12 tracks give 12.
                return (AppUtils.musicItems == null || AppUtils.musicItems.isEmpty()) ? 1 : AppUtils.musicItems.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // -1 marks the single empty-list placeholder row
        switch (viewType) {
            case 0:
            default:
                return (AppUtils.musicItems == null || AppUtils.musicItems.isEmpty()) ? -1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                // The cast comes before the -1 check, so onCreateViewHolder builds the placeholder
                // as a ListItemViewHolder too.
                ListItemViewHolder listItem = (ListItemViewHolder) holder;
                if (listItem.getItemViewType() != -1) {
                    // Indexes the shared list by the bound position, which lines up because
                    // getItemCount counts that same list.
                    MusicList music = (MusicList) AppUtils.musicItems.get(position);
                    listItem.titleText.setText(music.getDisplayName());
                    listItem.artistText.setText(music.getArtist());
                    String dur = AppUtils.formatDuration(music.getDuration());
                    listItem.durationText.setText(dur);
                    // Themed fallback art that Glide shows in the thumbnail while the album art
                    // loads.
                    Drawable placeholder = themeHelper.getTintedDrawable(R.drawable.art_fallback_music);
                    Glide.with(context)
                            .load(music.getAlbumArtUri())
                            .apply(new RequestOptions()
                                    .placeholder(placeholder))
                            .into(listItem.thumbnail);
                    // Tinting and colors are applied on every bind, so a recycled row picks up the
                    // current theme.
                    themeHelper.tintImagePrimary(listItem.moreButton);
                    themeHelper.tintImagePrimary(listItem.playIcon);
                    themeHelper.tintImagePrimary(listItem.thumbnail);
                    listItem.titleText.setTextColor(themeHelper.normalColor);
                    listItem.durationText.setTextColor(themeHelper.normalColor);
                    listItem.artistText.setTextColor(themeHelper.strokeColor);
                    themeHelper.setSurfaceBackground(listItem.controlsLayout);
                    themeHelper.setSurfaceBackground(listItem.thumbnail);
                    // The options area gets DecodeState2 code 3 and the more button
                    // ItemMenuClickListener code 2, each with this adapter, the holder and the
                    // track.
                    listItem.optionsLayout.setOnClickListener(new DecodeState2(this, listItem, music, 3));
                    listItem.moreButton.setOnClickListener(new ItemMenuClickListener(this, listItem, music, 2));
                }
                break;
            }

            default: {
                MusicListHolder gridItem = (MusicListHolder) holder;
                if (gridItem.getItemViewType() != -1) {
                    // Grid rows look the item up by the holder's absolute adapter position rather
                    // than the position parameter.
                    MusicList music = (MusicList) AppUtils.musicItems.get(gridItem.getAbsoluteAdapterPosition());
                    gridItem.titleText.setText(music.getDisplayName());
                    gridItem.artistText.setText(music.getArtist());
                    String dur = AppUtils.formatDuration(music.getDuration());
                    gridItem.durationText.setText(dur);
                    Drawable placeholder = themeHelper.getTintedDrawable(R.drawable.art_fallback_music);
                    Glide.with(context)
                            .load(music.getAlbumArtUri())
                            .apply(new RequestOptions()
                                    .placeholder(placeholder))
                            .into(gridItem.albumArt);
                    themeHelper.tintImagePrimary(gridItem.thumbnail);
                    themeHelper.tintImagePrimary(gridItem.moreButton);
                    gridItem.titleText.setTextColor(themeHelper.normalColor);
                    gridItem.durationText.setTextColor(themeHelper.normalColor);
                    gridItem.artistText.setTextColor(themeHelper.strokeColor);
                    themeHelper.setSurfaceBackground(gridItem.divider);
                    themeHelper.setSurfaceBackground(gridItem.albumArt);
                    themeHelper.setNormalBackground(gridItem.dividerView);
                    // Grid rows use codes 4 and 3, and the menu listener sits on thumbnail rather
                    // than moreButton.
                    gridItem.container.setOnClickListener(new DecodeState2(this, gridItem, music, 4));
                    gridItem.thumbnail.setOnClickListener(new ItemMenuClickListener(this, gridItem, music, 3));
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this.viewType is the fixed layout mode; the parameter of the same name is the row type,
        // -1 for the placeholder.
        switch (this.viewType) {
            case 0:
                if (viewType != -1) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
                    return new ListItemViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_empty, parent, false);
                    TextView textView = view.findViewById(R.id.empty_view_text);
                    textView.setText(R.string.no_music_files_found);
                    // The placeholder shares the row holder class so the cast in onBindViewHolder
                    // succeeds; binding then skips it by its -1 type.
                    return new ListItemViewHolder(view);
                }
            default:
                if (viewType != -1) {
                    // Grid mode inflates the same item_music layout and differs only in holder
                    // class.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
                    return new MusicListHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_empty, parent, false);
                    TextView textView = view.findViewById(R.id.empty_view_text);
                    textView.setText(R.string.no_music_files_found);
                    return new MusicListHolder(view);
                }
        }
    }
}
