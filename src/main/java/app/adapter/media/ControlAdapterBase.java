/*
 * Fills item_music_queue rows from songs: title, formatted duration and album art. The row at
 * selectedPosition gets the play icon and the highlight colour. A tap goes to a DecodeState2 of
 * kind 5 built with this adapter and the holder. The owning code sets the public fields directly
 * and must notify the adapter after changing songs or selectedPosition.
 */
package app.adapter.media;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.base.ui.DecodeState2;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.AppUtils;
import pvm.hd.video.player.util.ThemeHelper;

/** The music player's queue sheet: one row per song, the playing one highlighted; a tap plays that song. */
public final class ControlAdapterBase extends RecyclerView.Adapter<VideoItemViewHolder> {

    public Activity activity;
    public ArrayList<MusicList> songs = new ArrayList<>();
    /**
     * This is an index into songs. A value outside 0..size-1, such as -1, highlights no row.
     */
    public int selectedPosition;
    /** Owner of the row taps (the player, through a holder). */
    public Object owner;
    public ThemeHelper themeHelper;

    @Override
    public VideoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_queue, parent, false);
        VideoItemViewHolder holder = new VideoItemViewHolder(view);
        // Views are looked up once per holder, so binds skip findViewById.
        holder.thumbnail = view.findViewById(R.id.iv_thumbnail);
        holder.playIcon = view.findViewById(R.id.iv_playing);
        holder.titleText = view.findViewById(R.id.tv_title);
        holder.durationText = view.findViewById(R.id.tv_duration);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoItemViewHolder holder, int position) {
        MusicList song = songs.get(position);
        holder.titleText.setText(song.getDisplayName());
        holder.durationText.setText(AppUtils.formatDuration(song.getDuration()));
        // The placeholder fills the image while the art loads, so a recycled row does not keep
        // showing the previous song's art.
        Glide.with(holder.thumbnail).load(song.getAlbumArtUri()).placeholder(R.drawable.ic_music_file).into(holder.thumbnail);
        boolean playing = position == selectedPosition;
        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
        // their row is playing.
        holder.playIcon.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        // Without a ThemeHelper the rows keep their layout colours, and the play icon is not
        // tinted.
        if (themeHelper != null) {
            holder.titleText.setTextColor(playing ? themeHelper.highlightColor : themeHelper.textColor);
            holder.durationText.setTextColor(themeHelper.strokeColor);
            themeHelper.tintImageHighlight(holder.playIcon);
        }
        // A new listener is set on every bind. The holder is passed so the tap can look up its
        // current position.
        holder.itemView.setOnClickListener(new DecodeState2(5, this, holder));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
