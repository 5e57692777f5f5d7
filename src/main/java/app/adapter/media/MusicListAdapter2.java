/*
 * Shows the shared AppUtils.musicItems list in a RecyclerView and inserts native-ad rows at
 * positions 2 and 13, matching the history adapter's layout. updateList sorts incoming songs by
 * the saved sort settings, replaces the shared list and refreshes the view. onBindViewHolder maps
 * adapter positions back to list indexes, and bindMusicItem fills and themes each row. While ads
 * are enabled, each ad position loads at most once, tracked in adShownPositions.
 */
package app.adapter.media;

import prefs.PreferenceStore;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.ads2.NativeAdView;
import com.bumptech.glide.Glide;
import config.AdConfig;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * Adapter for the music list
 * Handles music items with ads integration
 */
public final class MusicListAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final ThemeHelper styler;
    /**
     * Sort type 0 to 3, read from saved preferences; any other value leaves lists in the order
     * they were given.
     */
    public int sortType;
    public boolean sortAscending;
    /**
     * Defaults to false, so the ad rows still take up positions but stay empty until a caller sets
     * this.
     */
    public boolean adEnabled;
    
    // View types
    public final int normalViewType = 1;
    /**
     * These constants are distinct values, which onCreateViewHolder's ad, then empty, then normal
     * checks rely on.
     */
    public final int adViewType = 3;
    public final int emptyViewType = 4;
    
    public final HashSet<Integer> adShownPositions = new HashSet<>();

    /**
     * Replaces the shared AppUtils.musicItems with an empty list, so a new adapter shows the empty
     * row until updateList runs. A PreferenceStore is constructed just before its static prefs is
     * read; the sort type defaults to 0 and the order to descending.
     */
    public MusicListAdapter2(Context context) {
        this.context = context;
        AppUtils.musicItems = new ArrayList<>();
        new PreferenceStore(context, 1);
        styler = new ThemeHelper(context);
        sortType = PreferenceStore.prefs.getInt("MUSIC_SORT_TYPE", 0);
        sortAscending = PreferenceStore.prefs.getBoolean("MUSIC_SORT_ASCENDING", false);
    }
    
    /**
     * Binds music item data to the view holder
     */
    public final void bindMusicItem(MusicItemViewHolder2 holder, int pos) {
        // pos is a list index that has already been shifted past the ad rows.
        final MusicList music = (MusicList) AppUtils.musicItems.get(pos);
        
        holder.titleText.setText(music.getDisplayName());
        holder.durationText.setText(AppUtils.formatDuration(music.getDuration()));
        holder.artistText.setText(music.getArtist());
        
        // Apply theme to drawable
        Drawable drawable = styler.getTintedDrawable(R.drawable.ic_music_file);
        
        // Load album art
        Glide.with(context)
            .load(music.getAlbumArtUri())
            .placeholder(drawable)
            .into(holder.thumbnail);
            
        // Set click listeners
        holder.itemView.setOnClickListener(new ItemClickListener(this, pos, 1));
        // 8 is View.GONE and 0 is View.VISIBLE; both are set on every bind, so no state from a
        // recycled holder carries over.
        holder.checkIcon.setVisibility(8);
        holder.moreButton.setVisibility(0);
        // The popup listener gets both the song and its list index.
        holder.moreButton.setOnClickListener(new PopupClickListener(this, holder, music, pos, 1));
        
        // Apply theme colors
        styler.tintImagePrimary(holder.moreButton);
        styler.tintImagePrimary(holder.playIcon);
        styler.setTextColorNormal(holder.titleText);
        holder.durationText.setTextColor(styler.normalColor);
        holder.artistText.setTextColor(styler.strokeColor);
        styler.setSurfaceBackground(holder.optionsLayout);
        styler.setSurfaceBackground(holder.thumbnail);
        styler.setNormalBackground(holder.dividerView);
    }
    
    /**
     * Updates the list with new sort order
     */
    public final void updateList(List<MusicList> list) {
        // Collections.sort reorders the caller's list in place. The adapter then keeps its own
        // ArrayList copy, so later changes to the caller's list show only after another
        // updateList.
        sortList(sortType, list, sortAscending);
        AppUtils.musicItems = new ArrayList<>(list);
        notifyDataSetChanged();
    }
    
    /**
     * Sorts list based on sort type and order
     */
    public static void sortList(int type, List<MusicList> list, boolean ascending) {
        // Maps each sort type and direction to a comparator without interpreting the codes passed
        // to SongSortComparator and LongKeyExtractor. For example, type 2 ascending orders by the
        // long key of LongKeyExtractor(1), while type 2 descending uses SongSortComparator(7). A
        // type outside 0 to 3 leaves the list untouched.
        switch (type) {
            case 0:
                if (ascending) {
                    Collections.sort(list, new SongSortComparator(10));
                } else {
                    Collections.sort(list, new SongSortComparator(11));
                }
                break;
            case 1:
                if (ascending) {
                    Collections.sort(list, new SongSortComparator(8));
                } else {
                    Collections.sort(list, new SongSortComparator(9));
                }
                break;
            case 2:
                if (ascending) {
                    Collections.sort(list, Comparator.comparingLong(new LongKeyExtractor(1)));
                } else {
                    Collections.sort(list, new SongSortComparator(7));
                }
                break;
            case 3:
                if (ascending) {
                    Collections.sort(list, Comparator.comparingLong(new LongKeyExtractor(0)));
                } else {
                    Collections.sort(list, new SongSortComparator(6));
                }
                break;
        }
    }
    
    @Override
    public final int getItemViewType(int pos) {
        int size = AppUtils.musicItems.size();
        if (size == 0) {
            return emptyViewType;
        }
        // With 20 songs, positions 2 and 13 are ads; with a single song, position 0 is always a
        // normal row.
        return (size == 1 || !(pos == 2 || pos == 13)) ? normalViewType : adViewType;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        
        if (viewType == adViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ad_native_item, parent, false);
            AdViewHolder adHolder = new AdViewHolder(view);
            adHolder.adContainer = (FrameLayout) view.findViewById(R.id.adContainer);
            holder = adHolder;
        } else if (viewType == emptyViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.no_item_found, parent, false);
            // The empty-state colour is set only at creation, because onBindViewHolder returns at
            // once for this type.
            styler.setTextColorNormal(view.findViewById(R.id.no_item_text));
            holder = new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_music_item, parent, false);
            MusicItemViewHolder2 musicHolder = new MusicItemViewHolder2(view);
            musicHolder.thumbnail = view.findViewById(R.id.thumbnail);
            musicHolder.titleText = view.findViewById(R.id.title);
            musicHolder.artistText = view.findViewById(R.id.artist);
            musicHolder.durationText = view.findViewById(R.id.duration);
            musicHolder.moreButton = view.findViewById(R.id.album_art);
            musicHolder.checkIcon = view.findViewById(R.id.album_art2);
            musicHolder.playIcon = view.findViewById(R.id.more_button);
            musicHolder.optionsLayout = view.findViewById(R.id.container);
            musicHolder.dividerView = view.findViewById(R.id.view);
            holder = musicHolder;
        }
        
        return holder;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int size = AppUtils.musicItems.size();
        
        if (holder.getItemViewType() == emptyViewType) {
            return;
        }
        
        if (size == 1) {
            bindMusicItem((MusicItemViewHolder2) holder, 0);
            return;
        }
        
        if (holder.getItemViewType() == adViewType) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A position already in adShownPositions is left untouched on rebind. Here the ad
            // loads through loadBannerOrRemove, where the history adapter calls loadBanner.
            if (adEnabled && AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                if (!adShownPositions.contains(Integer.valueOf(position))) {
                    adShownPositions.add(Integer.valueOf(position));
                    View adView = LayoutInflater.from(context).inflate(2131558668, null);
                    adHolder.adContainer.removeAllViews();
                    adHolder.adContainer.addView(adView);
                    
                    // Load native ad
                    new NativeAdView((Activity) context, adHolder.adContainer, "hd_musiclist_native",
                        R.layout.admob_small_native, R.layout.admob_medium_native,
                        R.layout.admob_large_native, R.layout.admob_unity_native, false).loadBannerOrRemove();
                }
            } else {
                // Turning ads off empties the slot and forgets all positions, so ads load afresh
                // once enabled again.
                adHolder.adContainer.removeAllViews();
                adShownPositions.clear();
            }
        } else {
            // Example with 20 songs: position 1 binds index 1, position 5 binds index 4, and
            // position 21 binds index 19, the last song.
            int adjustedPos = position;
            if (position > 2) {
                adjustedPos = position - 1;
            }
            if (position > 13) {
                adjustedPos = adjustedPos - 1;
            }
            bindMusicItem((MusicItemViewHolder2) holder, adjustedPos);
        }
    }
    
    @Override
    public final int getItemCount() {
        // Gives 1 row for 0 or 1 songs, the plain count for 2 songs, one extra row for 3 to 12
        // songs and two extra rows from 13 songs on; for example, 20 songs give 22 rows.
        int size = AppUtils.musicItems.size();
        if (size == 0) return 1;
        if (size == 1) return 1;
        if (size > 12) return size + 2;
        return size > 2 ? size + 1 : size;
    }
}
