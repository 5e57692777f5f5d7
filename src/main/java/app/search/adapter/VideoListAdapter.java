/*
 * Shows the videos in the static AppUtils.videoItems list as list or grid rows, with up to two
 * native-ad rows at adapter positions 2 and 13, and one empty-state row when there are no videos.
 * setVideos sorts an incoming list with sortList and stores a copy there. getItemCount,
 * getItemViewType and onCreateViewHolder build rows from that size and viewMode. onBindViewHolder
 * loads an ad or maps the position back through the same offsets videoIndex uses for removals. The
 * instance field videos holds VideoResumeModel records that only feed each row's progress bar.
 */
package app.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.ads2.NativeAdView;
import config.AdConfig;
import com.bumptech.glide.request.RequestOptions;
import app.adapter.media.EmptyViewHolder;
import app.adapter.media.LongKeyExtractor;
import app.adapter.media.ItemClickListener;
import app.adapter.media.SongSortComparator;
import app.ads.ActionClickListener;
import prefs.PreferenceStore;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.model.video.VideoResumeModel;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

public final class VideoListAdapter extends RecyclerView.Adapter
{
    public final Activity _context;
    /**
     * Holds resume records, not the displayed videos; bindVideo casts every entry to
     * VideoResumeModel, and the list starts empty.
     */
    public ArrayList videos;
    public final PreferenceStore prefs;
    public int sortType;
    public boolean sortAscending;
    public final ThemeHelper styler;
    /**
     * Row types: 1 for list videos, 5 (adViewType) for grid videos when viewMode is 2, 4 for the
     * empty state, and the literal 3 for ad slots.
     */
    public final int videoViewType = 1;
    public final int headerViewType = 4;
    public final int adViewType = 5;
    public int viewMode = 1;
    public final HashSet shownAds;
    public boolean adsEnabled;

    public VideoListAdapter(Activity activity) {
        super();
        this.videos = new ArrayList();
        this.shownAds = new HashSet();
        this._context = activity;
        this.prefs = new PreferenceStore((Context)activity, 1);
        this.styler = new ThemeHelper((Context)activity);
        // Sort settings are read from preferences only here, at construction; later preference
        // changes are not seen unless sortType or sortAscending are set directly.
        this.sortType = PreferenceStore.sharedPreferences.getInt("VIDEO_SORT_TYPE", 0);
        this.sortAscending = PreferenceStore.sharedPreferences.getBoolean("VIDEO_SORT_ASCENDING", false);
    }

    /**
     * Sorts list in place with a comparator chosen by sortType (0 to 3) and direction, where types
     * 2 and 3 ascending compare long keys through comparingLong; any other sortType leaves the
     * list untouched.
     */
    public static  void sortList(int sortType, List list, boolean ascending) {
        if (sortType != 0) {
            if (sortType != 1) {
                if (sortType == 2) {
                    if (ascending) {
                        Collections.sort(list, Comparator.comparingLong(new LongKeyExtractor(3)));
                    } else {
                        Collections.sort(list, new SongSortComparator(20));
                    }
                } else if (sortType == 3) {
                    if (ascending) {
                        Collections.sort(list, Comparator.comparingLong(new LongKeyExtractor(2)));
                    } else {
                        Collections.sort(list, new SongSortComparator(19));
                    }
                }
            } else if (ascending) {
                Collections.sort(list, new SongSortComparator(21));
            } else {
                Collections.sort(list, new SongSortComparator(22));
            }
        } else if (ascending) {
            Collections.sort(list, new SongSortComparator(23));
        } else {
            Collections.sort(list, new SongSortComparator(24));
        }

    }

    /**
     * position is an index into AppUtils.videoItems, already corrected for ad slots by the caller.
     */
    public final void bindVideo(final VideoViewHolder holder, final int position) {
        final VideoList video = (VideoList) AppUtils.videoItems.get(position);
        ThemeHelper themeHelper = this.styler;
        if (PreferenceStore.sharedPreferences.getString("video_name", "").equals(video.getDisplayName())) {

            holder.titleView.setTextColor(themeHelper.accentColor);
        } else {
            themeHelper.applyTextColor(holder.titleView);
        }

        // show the saved resume position of this video, if any
        holder.progressBar.setVisibility(View.GONE);
        // Each bind scans every resume record by path; if several match, the last one sets the
        // bar, with max as the video's duration and progress as the saved time, both cast to int.
        for (int index = 0; index < this.videos.size(); index++) {
            if (((VideoResumeModel) this.videos.get(index)).getVideoPath().equals(video.getPath())) {
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(themeHelper.accentColor));
                ProgressBar progressBar = holder.progressBar;
                progressBar.setVisibility(0);
                progressBar.setMax((int) video.getDuration());
                progressBar.setProgress((int) ((VideoResumeModel) this.videos.get(index)).getTime());
            }
        }


        Glide.with(this._context.getApplicationContext()).load(video.getPath()).apply(
                new RequestOptions().placeholder(themeHelper.getDrawable(2131231324))).into(holder.thumbnail);
        // pathView shows AppUtils.getFileExtension of the path, and folderView the parent
        // directory's name, e.g. /sdcard/Clips/a.mp4 gives Clips.
        String extension = AppUtils.getFileExtension(video.getPath());
        String folderPath = (new File(video.getPath())).getParentFile().getAbsolutePath();
        String folderName = (new File(folderPath)).getName();

        holder.titleView.setText(video.getDisplayName());
        String duration = AppUtils.formatDuration(video.getDuration());
        holder.durationView.setText(duration);
        holder.pathView.setText(extension);
        holder.folderView.setText(folderName);

        themeHelper.applyIconTint(holder.checkIcon);
        themeHelper.applyIconTint(holder.moreIcon);
        themeHelper.applyIconTint(holder.playIcon);
        holder.durationView.setTextColor(themeHelper.secondaryTextColor);
        holder.pathView.setTextColor(themeHelper.secondaryTextColor);
        holder.folderView.setTextColor(themeHelper.hintTextColor);
        themeHelper.applyDividerColor(holder.divider);
        themeHelper.applyBackground(holder.infoLayout);
        themeHelper.applyBackground(holder.actionLayout);
        themeHelper.applyBackground(holder.thumbnail);
        // Badge visibility is set in both branches, so a recycled holder never keeps a stale
        // badge.
        if (video.isNew()) {
            holder.newBadge.setVisibility(0);
            int badgeColor = themeHelper.badgeTextColor;
            holder.newBadge.setTextColor(badgeColor);
            themeHelper.applyBadgeBackground(holder.newBadge);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

        // Grid rows only: the layout params must be GridLayoutManager.LayoutParams or the cast
        // throws, so grid mode needs a GridLayoutManager. Margins swap by index parity, e.g. index
        // 4 gets one start/end pair and index 5 the mirrored pair.
        if (holder.getItemViewType() == this.adViewType) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            androidx.recyclerview.widget.GridLayoutManager.LayoutParams gridParams = (androidx.recyclerview.widget.GridLayoutManager.LayoutParams) params;
            if (position % 2 == 0) {
                gridParams.setMarginEnd((int) this._context.getResources().getDimension(2131166160));
                gridParams.setMarginStart((int) this._context.getResources().getDimension(2131166153));
            } else {
                gridParams.setMarginEnd((int) this._context.getResources().getDimension(2131166153));
                gridParams.setMarginStart((int) this._context.getResources().getDimension(2131166160));
            }

            holder.itemView.setLayoutParams(gridParams);
            themeHelper.applyGridStyle(holder.extraLayout);
            themeHelper.applyGridStyle(holder.durationView);
        }

        // Both listeners receive the list index rather than the adapter position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 4));
        holder.checkIcon.setOnClickListener(new ActionClickListener(this, holder, video, 4));

    }

    public final void removeVideo(int position) {
        AppUtils.videoItems.remove(videoIndex(position));
        // the ad slots come and go with the count, so a row's removal is not one removed item
        this.notifyDataSetChanged();
    }

    /**
     * Refreshes only on a real change; because getItemViewType reads viewMode, the refresh
     * rebuilds every video row with the list or grid layout.
     */
    public final void setViewMode(int mode) {
        if (this.viewMode != mode) {
            this.viewMode = mode;
            this.notifyDataSetChanged();
        }

    }

    /** The list index of the video at a row: the rows after the ad slots (2 and 13) stand that many places after it. */
    private static int videoIndex(int position) {
        // E.g. position 1 gives 1, 3 gives 2, 14 gives 12.
        return position - (position > 2 ? 1 : 0) - (position > 13 ? 1 : 0);
    }

    /**
     * Identical to removeVideo: it takes an adapter position, not a list index.
     */
    public final void removeItem(int position) {
        AppUtils.videoItems.remove(videoIndex(position));
        this.notifyDataSetChanged();
    }

    /**
     * Collections.sort reorders the caller's own list before a copy replaces the static list, so
     * the caller sees the new order too.
     */
    public final void setVideos(List list) {
        sortList(this.sortType, list, this.sortAscending);
        AppUtils.videoItems = new ArrayList<>(list);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Same rule as the history list: 0 or 1 video gives one row, 2 gives 2, 3 to 12 add one ad
        // row, and above 12 add two, e.g. 20 videos make 22 rows.
        int size = AppUtils.videoItems.size();
        if (size == 0) {
            return 1;
        }
        if (size == 1) {
            return 1;
        }
        if (size > 12) {
            return size + 2;
        }
        return size > 2 ? size + 1 : size;
    }

    @Override
    public final int getItemViewType(final int position) {
        int size = AppUtils.videoItems.size();
        if (size == 0) {
            return this.headerViewType;
        }
        int videoType = this.videoViewType;
        // A single video always gets the list type, even in grid mode.
        if (size != 1) {
            // ad slots sit at positions 2 and 13
            if (position == 2 || position == 13) {
                return 3;
            }
            if (this.viewMode == 2) {
                return this.adViewType;
            }
        }
        return videoType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // secondAdOffset stays 1 only past position 13 and firstAdOffset is 1 only past 2,
        // matching videoIndex.
        byte secondAdOffset = 1;
        int size = AppUtils.videoItems.size();
        if (holder.getItemViewType() == this.headerViewType) {
            return;
        }

        // With one video, the only row is index 0, and getItemViewType has made it a list video
        // row.
        if (size == 1) {
            this.bindVideo((VideoViewHolder) holder, 0);
        } else if (holder.getItemViewType() == 3) {

            AdViewHolder adHolder = (AdViewHolder) holder;
            boolean showAds = this.adsEnabled;
            HashSet loadedPositions = this.shownAds;
            ViewGroup container = adHolder.adContainer;
            // All three switches must hold for an ad; otherwise the slot is emptied and every
            // remembered position forgotten.
            if (!showAds || !AdConfig.showAds || !com.bumptech.glide.c_2.n()) {
                container.removeAllViews();
                loadedPositions.clear();
                return;
            }
            // A position starts loading only once while it stays in the set; rebinding it leaves
            // the container as it is.
            if (!loadedPositions.contains(position)) {
                loadedPositions.add(position);
                View view = LayoutInflater.from(this._context).inflate(2131558668, null);
                container.removeAllViews();
                container.addView(view);
                new NativeAdView(this._context, adHolder.adContainer, "hd_videolist_native", 2131558443, 2131558521, 2131558660, 2131558563, false).loadBanner();
            }

        } else {
            byte firstAdOffset;
            if (position > 2) {
                firstAdOffset = 1;
            } else {
                firstAdOffset = 0;
            }

            if (position <= 13) {
                secondAdOffset = 0;
            }

            this.bindVideo((VideoViewHolder) holder, position - firstAdOffset - secondAdOffset);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Activity activity = this._context;
        // Type 3 gets an ad holder whose container is looked up here; type 5 inflates the grid row
        // layout and any other type the list row layout, both wrapped in VideoViewHolder.
        if (viewType == 3) {
            View view = (LayoutInflater.from(activity)).inflate(2131558551, parent, false);
            AdViewHolder adHolder = new AdViewHolder(view);
            adHolder.adContainer = (FrameLayout) view.findViewById(2131362157);
            return adHolder;
        } else if (viewType == this.headerViewType) {
            View emptyView = (LayoutInflater.from(activity)).inflate(2131558541, parent, false);
            return new EmptyViewHolder(emptyView);
        } else {
            return viewType == this.adViewType
                    ? new VideoViewHolder((LayoutInflater.from(activity)).inflate(2131558552, parent, false))
                    : new VideoViewHolder((LayoutInflater.from(activity)).inflate(2131558553, parent, false));
        }
    }

}
