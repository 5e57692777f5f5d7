/*
 * Shows a list of VideoList entries as rows, with up to two native-ad rows at adapter positions 2
 * and 13, or a single empty-state row when the list is empty. getItemCount and getItemViewType lay
 * out rows from the size of videos, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then either loads an ad or maps the position back to a list index for
 * bindVideo. The shownAds set persists across binds and records which ad positions have started
 * loading.
 */
package app.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.ads2.NativeAdView;
import config.AdConfig;
import app.music.search.VideoHistoryFragment;
import com.bumptech.glide.request.RequestOptions;
import app.adapter.media.AdViewHolder;
import app.adapter.media.EmptyViewHolder;
import app.adapter.media.ItemClickListener;
import prefs.PreferenceStore;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

public final class HistoryAdapter extends RecyclerView.Adapter
{
    public ArrayList videos;  public Context context;  public ThemeHelper styler;  public PreferenceStore prefs;
    /**
     * The three view-type ints must differ from one another, since rows are told apart only by
     * comparing against them in getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public int videoViewType;
    public int headerViewType;
    public int adViewType;
    /**
     * Adapter positions whose ad has started loading, so a rebind skips a reload; the set is
     * emptied whenever adsEnabled or either other ad switch is off.
     */
    public HashSet shownAds;
    public boolean adsEnabled;
    public VideoHistoryFragment adLoader;

    /**
     * Fills a video row from videos.get(position), where position is already a list index, not an
     * adapter position. The title turns accent-colored when the stored video_name preference
     * equals this video's display name; otherwise the normal text color is reapplied, which a
     * recycled holder needs.
     */
    public final void bindVideo(final HistoryViewHolder holder, final int position) {
        final VideoList video = (VideoList) this.videos.get(position);
        ThemeHelper themeHelper = this.styler;
        Drawable placeholder = themeHelper.getDrawable(2131231324);
        Glide.with(this.context).load(video.getPath()).apply(new RequestOptions().placeholder(placeholder)).into(holder.thumbnail);
        if (PreferenceStore.sharedPreferences.getString("video_name", "").equals(video.getDisplayName())) {
            holder.titleView.setTextColor(themeHelper.accentColor);
        } else {
            themeHelper.applyTextColor(holder.titleView);
        }

        // The folder label is the name of the file's parent directory, e.g. /storage/Movies/a.mp4
        // gives Movies.
        String folderPath = (new File(video.getPath())).getParentFile().getAbsolutePath();
        String folderName = (new File(folderPath)).getName();
        ArrayList videoItems = AppUtils.videoItems;
        holder.titleView.setText(video.getDisplayName());
        String duration = AppUtils.formatDuration(video.getDuration());
        holder.durationView.setText(duration);
        holder.folderView.setText(folderName);
        themeHelper.applyIconTint(holder.checkIcon);
        themeHelper.applyIconTint(holder.moreIcon);
        themeHelper.applyIconTint(holder.playIcon);
        holder.durationView.setTextColor(themeHelper.secondaryTextColor);
        themeHelper.applyTextColor(holder.pathView);
        holder.folderView.setTextColor(themeHelper.hintTextColor);
        themeHelper.applyDividerColor(holder.divider);
        themeHelper.applyBackground(holder.infoLayout);
        themeHelper.applyBackground(holder.actionLayout);
        themeHelper.applyIconTint(holder.thumbnail);
        themeHelper.applyBackground(holder.thumbnail);
        holder.itemView.setOnClickListener(new PlaylistViewHolder(this, position));
        holder.moreIcon.setOnClickListener(new ItemClickListener(this, position, 3));
    }

    @Override
    public final int getItemCount() {
        // Row count from list size: 0 or 1 gives one row, 2 gives 2, 3 to 12 gives size + 1 for
        // the ad at 2, and above 12 gives size + 2, e.g. 13 videos make 15 rows.
        int size = this.videos.size();
        if (size == 0 || size == 1) {
            return 1;
        }
        if (size > 12) {
            return size + 2;
        }
        return size > 2 ? size + 1 : size;
    }

    @Override
    public final int getItemViewType(int position) {
        // An empty list yields only the header type, which becomes an empty-state holder; a single
        // video never gets an ad slot, and with 2 videos position 2 is never asked for.
        int size = this.videos.size();
        if (size == 0) {
            return this.headerViewType;
        }
        int videoType = this.videoViewType;
        // ad slots sit at positions 2 and 13
        if (size == 1 || position != 2 && position != 13) {
            return videoType;
        }
        return this.adViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // secondAdOffset starts at 1 and drops to 0 only for positions up to 13, so rows after the
        // second ad slot shift back by two.
        byte secondAdOffset = 1;
        int size = this.videos.size();
        if (holder.getItemViewType() == this.headerViewType) {
            return;
        }

        if (size == 1) {
            this.bindVideo((HistoryViewHolder) holder, 0);
        } else if (holder.getItemViewType() == this.adViewType) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            boolean showAds = this.adsEnabled;
            HashSet loadedPositions = this.shownAds;
            ViewGroup container = adHolder.adContainer;
            // If any of the three switches is off, the slot is emptied and every remembered
            // position is forgotten, so ads reload everywhere once they are back on.
            if (!showAds || !AdConfig.showAds || !com.bumptech.glide.c_2.n()) {
                container.removeAllViews();
                loadedPositions.clear();
                return;
            }
            // A position loads at most once while it stays in the set; a recycled holder rebound
            // to that position keeps whatever its container already holds.
            if (!loadedPositions.contains(position)) {
                loadedPositions.add(position);
                Context adContext = this.context;
                // An inflated layout fills the container first, then NativeAdView is handed that
                // same container to load into.
                View view = LayoutInflater.from(adContext).inflate(2131558668, null);
                container.removeAllViews();
                container.addView(view);
                new NativeAdView((Activity) adContext, adHolder.adContainer, "hd_videohist_native", 2131558443, 2131558521, 2131558660, 2131558563,
                        false).loadBanner();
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

            // Maps the adapter position to a list index: position 1 stays 1, 3 becomes 2, 14
            // becomes 12.
            this.bindVideo((HistoryViewHolder) holder, position - firstAdOffset - secondAdOffset);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the video holder has its child views looked up here; the empty-state holder gets
        // none, and the ad holder gets just its container.
        Context inflaterContext = this.context;
        View view;
        if (viewType == this.adViewType) {
            view = (LayoutInflater.from(inflaterContext)).inflate(2131558551, parent, false);
            AdViewHolder adHolder = new AdViewHolder(view);
            adHolder.adContainer = (FrameLayout) view.findViewById(2131362157);
            return adHolder;
        } else if (viewType == this.headerViewType) {
            View emptyView = (LayoutInflater.from(inflaterContext)).inflate(2131558541, parent, false);
            EmptyViewHolder emptyHolder = new EmptyViewHolder(emptyView);
            return emptyHolder;
        } else {
            view = (LayoutInflater.from(inflaterContext)).inflate(2131558553, parent, false);
            HistoryViewHolder videoHolder = new HistoryViewHolder(view);
            videoHolder.thumbnail = (ImageView) view.findViewById(2131362289);
            videoHolder.playIcon = (ImageView) view.findViewById(2131362291);
            ImageView selectIcon = (ImageView) view.findViewById(2131362253);
            View newBadge = (TextView) view.findViewById(2131362964);
            videoHolder.titleView = (TextView) view.findViewById(2131363042);
            videoHolder.durationView = (TextView) view.findViewById(2131363038);
            videoHolder.pathView = (TextView) view.findViewById(2131363046);
            videoHolder.folderView = (TextView) view.findViewById(2131362918);
            videoHolder.checkIcon = (ImageView) view.findViewById(2131362236);
            videoHolder.moreIcon = (ImageView) view.findViewById(2131362223);
            videoHolder.divider = view.findViewById(2131363065);
            videoHolder.infoLayout = (LinearLayout) view.findViewById(2131362351);
            videoHolder.actionLayout = (LinearLayout) view.findViewById(2131362388);
            ImageView moreIcon = videoHolder.moreIcon;
            // History rows show the more icon and hide the badge and check icon (0 is VISIBLE, 8
            // is GONE).
            moreIcon.setVisibility(0);
            newBadge.setVisibility(8);
            videoHolder.checkIcon.setVisibility(8);
            return videoHolder;
        }
    }

}
