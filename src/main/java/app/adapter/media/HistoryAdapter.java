/*
 * Backs a RecyclerView that shows either music play history (mode 0, read from data as a List of
 * MusicHistory) or a video list (any other mode, read from videoList inside a
 * PrivateVideoActivity). getItemCount and getItemViewType insert native-ad rows at positions 2 and
 * 13, and onBindViewHolder shifts later positions back to list indexes before the bind helpers
 * fill and theme each row. An empty list shows a single empty-state row. Each ad position loads at
 * most once, tracked in adShownPositions, and that set is cleared whenever ads are off.
 */
package app.adapter.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.ads2.NativeAdView;
import config.AdConfig;
import app.search.adapter.SearchAdViewHolder;
import app.search.adapter.SearchVideoClickListener;
import app.search.adapter.SearchVideoViewHolder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.PrivateVideoActivity;
import pvm.hd.video.player.model.music.MusicHistory;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.MediaUtil;
import pvm.hd.video.player.util.ThemeHelper;

/**
 * The constructor sets only mode. context, styler, adShownPositions, the three view-type ints and
 * either data (mode 0) or videoList (other modes) must be assigned before the RecyclerView first
 * queries the adapter, because every callback dereferences them.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Selects the data source and layouts: 0 means music history, and any other value means the
     * video list.
     */
    public final int mode;
    public Context context;
    public Object data;
    public ArrayList videoList;
    /**
     * Ad-row positions whose ad has already been requested; a position found here is skipped on
     * rebind, so the ad is not requested again.
     */
    public HashSet<Integer> adShownPositions;
    public boolean showAds;
    /**
     * onCreateViewHolder compares these in the order ad, empty, normal, so the three values must
     * differ, or the earlier branch claims the other type.
     */
    public int normalViewType , emptyViewType , adViewType;

    public ThemeHelper styler;

    public HistoryAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * position here is a list index that has already been shifted past the ad rows, not an adapter
     * position. Album art loads through Glide from MediaUtil.loadAlbumArt, and the tinted music
     * icon is the placeholder until it arrives.
     */
    public void bindMusicHistoryItem(final MusicItemViewHolder holder, int position) {
        final MusicHistory musicHist = ((List<MusicHistory>) data).get(position);
        final MusicList music = musicHist.getMusics();

        holder.titleText.setText(music.getDisplayName());
        holder.artistText.setText(music.getArtist());
        holder.durationText.setText(AppUtils.formatDuration(music.getDuration()));

        // Apply theme to drawable
        Drawable drawable = styler.getTintedDrawable(R.drawable.ic_music_file);

        com.bumptech.glide.Glide.with(context)
        .load(MediaUtil.loadAlbumArt(context, Uri.parse(music.getUri()), 60))
        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(drawable))
        .into(holder.thumbnail);

        // Both listeners get the list index, so they act on the same entry that was bound; the
        // popup opens from albumArt, not moreButton.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
        holder.albumArt.setOnClickListener(new PopupClickListener(this, holder, musicHist, position, 0));

        //Apply theme
        styler.tintImagePrimary(holder.albumArt);
        // Theme colours are reapplied on every bind because holders are recycled between rows.
        styler.tintImagePrimary(holder.moreButton);
        styler.tintImagePrimary(holder.thumbnail);

        styler.setTextColorNormal(holder.titleText);
        holder.durationText.setTextColor(styler.normalColor);
        holder.artistText.setTextColor(styler.strokeColor);
        styler.setSurfaceBackground(holder.container);
        styler.setSurfaceBackground(holder.thumbnail);
        styler.setNormalBackground(holder.divider);
    }

    public void bindVideoItem(final SearchVideoViewHolder holder, int position) {
        // Reads videoList whatever data holds; context must be a PrivateVideoActivity or the casts
        // below throw ClassCastException.
        final VideoList video = (VideoList) videoList.get(position);

        // Apply theme to drawable
        Drawable drawable = styler.getTintedDrawable(R.drawable.ic_video_file);

        // Glide ties this load to the activity's lifecycle and loads the video path itself as the
        // thumbnail source.
        com.bumptech.glide.Glide.with((PrivateVideoActivity) context).load(video.getPath())
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(drawable)).into(holder.thumbnail);

        // pathText shows only the file extension taken from the path, not the full path.
        String ext = AppUtils.getFileExtension(video.getPath());
        holder.titleText.setText(video.getDisplayName());
        holder.durationText.setText(AppUtils.formatDuration(video.getDuration()));
        holder.pathText.setText(ext);
        PrivateVideoActivity v = (PrivateVideoActivity) context;
        String source = v.getResources().getString(R.string.local_video);
        // Every video row shows the same local-video label from string resources.
        holder.sourceText.setText(source);
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
        holder.moreButton.setOnClickListener(new SearchVideoClickListener(this, holder, position));

        //Apply theme
        styler.tintImagePrimary(holder.moreButton);
        styler.tintImagePrimary(holder.playIcon);
        styler.tintImagePrimary(holder.favoriteIcon);

        holder.titleText.setTextColor(styler.normalColor);
        holder.durationText.setTextColor(styler.normalColor);
        holder.pathText.setTextColor(styler.normalColor);
        holder.sourceText.setTextColor(styler.strokeColor);

        styler.setNormalBackground(holder.dividerView);
        styler.setSurfaceBackground(holder.optionsLayout);
        styler.setSurfaceBackground(holder.controlsLayout);
        styler.tintImagePrimary(holder.thumbnail);
        styler.setSurfaceBackground(holder.thumbnail);
    }

    @Override
    public final int getItemViewType(int position) {
        // Both modes follow one rule: an empty list gives the empty type, a single item is always
        // a normal row, and otherwise positions 2 and 13 are ad rows. getItemCount keeps those
        // positions in range only when the list is long enough. For example, 13 items give 15 rows
        // with ads at 2 and 13, while 12 items give 13 rows with an ad only at 2.
        switch (mode) {
            case 0:
                int size = ((List<MusicHistory>) data).size();
                if (size == 0) {
                    return emptyViewType;
                }
                return size == 1 || (position != 2 && position != 13) ? normalViewType : adViewType;
            default:
                int music = videoList.size();
                if (music == 0) {
                    return emptyViewType;
                }
                return music == 1 || (position != 2 && position != 13) ? normalViewType : adViewType;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Context context = this.context;
        // Each mode inflates its own row layout. The ad and empty layouts are shared, but mode 0
        // wraps the ad row in FrameViewHolder and the other modes use SearchAdViewHolder.
        switch (mode) {
            case 0:
                if (viewType == adViewType) {
                    // The ad container is looked up once here; onBindViewHolder adds and removes
                    // the ad views inside it.
                    FrameViewHolder adView = new FrameViewHolder(LayoutInflater.from(context).inflate(R.layout.ad_native_item, viewGroup, false));
                    adView.container = adView.itemView.findViewById(R.id.adContainer);
                    viewHolder = adView;
                } else if (viewType == emptyViewType) {
                    viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.no_item_found, viewGroup, false));
                    // The empty-state text colour is set only here, since onBindViewHolder returns
                    // at once for that type.
                    styler.setTextColorNormal(viewHolder.itemView.findViewById(R.id.no_item_text));
                } else {
                    // Views are found once per holder, so binding only sets content.
                    MusicItemViewHolder holder = new MusicItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_music_item, viewGroup, false));
                    holder.thumbnail = holder.itemView.findViewById(R.id.thumbnail);
                    holder.titleText = holder.itemView.findViewById(R.id.title);
                    holder.artistText = holder.itemView.findViewById(R.id.artist);
                    holder.durationText = holder.itemView.findViewById(R.id.duration);
                    holder.albumArt = holder.itemView.findViewById(R.id.album_art);
                    holder.moreButton = holder.itemView.findViewById(R.id.more_button);
                    holder.container = holder.itemView.findViewById(R.id.container);
                    holder.divider = holder.itemView.findViewById(R.id.view);
                    viewHolder = holder;
                }
                return viewHolder;
            default:
                // Video mode needs a PrivateVideoActivity as the context.
                PrivateVideoActivity activity = (PrivateVideoActivity) context;
                if (viewType == adViewType) {
                    SearchAdViewHolder adView = new SearchAdViewHolder(LayoutInflater.from(activity).inflate(R.layout.ad_native_item, viewGroup, false));
                    adView.container = adView.itemView.findViewById(R.id.adContainer);
                    viewHolder = adView;
                } else if (viewType == emptyViewType) {
                    viewHolder = new EmptyViewHolder(LayoutInflater.from(activity).inflate(R.layout.no_item_found, viewGroup, false));
                    styler.setTextColorNormal(viewHolder.itemView.findViewById(R.id.no_item_text));
                } else {
                    SearchVideoViewHolder holder = new SearchVideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_simple, viewGroup, false));
                    holder.thumbnail = holder.itemView.findViewById(R.id.thumbnail);
                    // The field names do not follow the ids: favoriteIcon is the more_button view
                    // and moreButton is the album_art view, and bindVideoItem tints and wires them
                    // under these field names.
                    holder.favoriteIcon = holder.itemView.findViewById(R.id.more_button);
                    ImageView shareButton = holder.itemView.findViewById(R.id.btn_share);
                    holder.titleText = holder.itemView.findViewById(2131363042);
                    holder.durationText = holder.itemView.findViewById(2131363038);
                    holder.pathText = holder.itemView.findViewById(R.id.path);
                    holder.sourceText = holder.itemView.findViewById(R.id.textView);
                    holder.moreButton = holder.itemView.findViewById(R.id.album_art);
                    holder.dividerView = holder.itemView.findViewById(R.id.view);
                    holder.optionsLayout = holder.itemView.findViewById(R.id.container);
                    holder.controlsLayout = holder.itemView.findViewById(R.id.omni_box);
                    LinearLayout progressLayout = holder.itemView.findViewById(R.id.progress_layout);
                    TextView resolutionText = holder.itemView.findViewById(R.id.resolution);
                    ProgressBar loadingBar = holder.itemView.findViewById(R.id.loading_bar);
                    holder.playIcon = holder.itemView.findViewById(R.id.play_fab);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the more button shows while the
                    // play icon, resolution text and loading bar are hidden on each video row
                    // created here.
                    holder.moreButton.setVisibility(0);
                    holder.playIcon.setVisibility(8);
                    resolutionText.setVisibility(8);
                    loadingBar.setVisibility(8);
                    viewHolder = holder;
                }
                return viewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int size;
        switch (mode) {
            case 0:
                size = ((List<MusicHistory>) data).size();
                // Empty rows carry no data, so binding stops here.
                if (holder.getItemViewType() == emptyViewType) {
                    return;
                }
                // With one item getItemViewType never returns the ad type, so the only row binds
                // index 0.
                if (size == 1) {
                    bindMusicHistoryItem((MusicItemViewHolder) holder, 0);
                    break;
                } else if (holder.getItemViewType() == adViewType) {
                    FrameViewHolder adHolder = (FrameViewHolder) holder;
                    // An ad loads only when showAds, AdConfig.adsEnabled and the c_2.n() condition
                    // all hold and this position is not yet in adShownPositions; a position that
                    // was already handled is left as it is.
                    if (showAds && AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                        if (!adShownPositions.contains(Integer.valueOf(position))) {
                            adShownPositions.add(Integer.valueOf(position));
                            Context context = this.context;
                            // The inflated view replaces any earlier content in the container, and
                            // then NativeAdView receives that container and loads with the
                            // music-history placement name.
                            View nativeAds = LayoutInflater.from(context).inflate(2131558668, null);
                            adHolder.container.removeAllViews();
                            adHolder.container.addView(nativeAds);
                            new NativeAdView((Activity) context, adHolder.container, "hd_musichist_native", R.layout.admob_small_native, R.layout.admob_medium_native, R.layout.admob_large_native, R.layout.admob_unity_native, false).loadBanner();
                            break;
                        }
                        return;
                    }
                    // With ads off, the slot is emptied and every recorded position is forgotten,
                    // so each ad row loads again once ads are turned back on.
                    adHolder.container.removeAllViews();
                    adShownPositions.clear();
                    break;
                }
                // Skip the ad rows at positions 2 and 13
                int historyIndex = position;
                // One is subtracted past position 2 and another past position 13. For example,
                // position 14 becomes 13 here and then 12 in the call below, which is the
                // thirteenth history entry.
                if (position > 2) {
                    historyIndex = position - 1;
                }
                if (position > 13) {
                    bindMusicHistoryItem((MusicItemViewHolder) holder,  historyIndex - 1);
                    return;
                }
                bindMusicHistoryItem((MusicItemViewHolder) holder,   historyIndex);
                break;
                
            default:
                // Follows the same flow as mode 0, but uses videoList, SearchAdViewHolder and the
                // video-history placement name.
                size = videoList.size();
                if (holder.getItemViewType() == emptyViewType) {
                    return;
                }
                if (size == 1) {
                    bindVideoItem((SearchVideoViewHolder) holder, 0);
                } else if (holder.getItemViewType() == adViewType) {
                    SearchAdViewHolder adHolder = (SearchAdViewHolder) holder;
                    if (showAds && AdConfig.adsEnabled && com.bumptech.glide.c_2.n()) {
                        if (!adShownPositions.contains(Integer.valueOf(position))) {
                            adShownPositions.add(Integer.valueOf(position));
                            PrivateVideoActivity v = (PrivateVideoActivity) context;
                            View nativeAds = LayoutInflater.from(v).inflate(2131558668, null);
                            adHolder.container.removeAllViews();
                            adHolder.container.addView(nativeAds);
                            new NativeAdView(v, adHolder.container, "hd_videohist_native", R.layout.admob_small_native, R.layout.admob_medium_native, R.layout.admob_large_native, R.layout.admob_unity_native, false).loadBanner();
                            return;
                        }
                        return;
                    }
                    adHolder.container.removeAllViews();
                    adShownPositions.clear();
                } else {
                    // Uses the same shift as mode 0: position 5 binds index 4, and position 20
                    // binds index 18.
                    int videoIndex = position;
                    if (position > 2) {
                        videoIndex--;
                    }
                    if (position > 13) {
                        bindVideoItem((SearchVideoViewHolder) holder,   videoIndex - 1);
                        return;
                    }
                    bindVideoItem((SearchVideoViewHolder) holder,   videoIndex);
                }
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Adds one row for each ad slot that fits. Lists of 0 or 1 items give a single row (the
        // empty state or the lone item), 2 items give 2 rows with no ad, 3 to 12 items add the ad
        // at 2, and 13 or more add both ads. For example, 5 items give 6 rows and 20 items give
        // 22.
        switch (mode) {
            case 0:
                int size = ((List<MusicHistory>) data).size();
                if (size == 0 || size == 1) {
                    return 1;
                }
                if (size > 12) {
                    return size + 2;
                }
                return size > 2 ? size + 1 : size;

            default:
                int song = videoList.size();
                if (song == 0 || song == 1) {
                    return 1;
                }
                if (song > 12) {
                    return song + 2;
                }
                return song > 2 ? song + 1 : song;
        }
    }
}
