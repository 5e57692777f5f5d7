/*
 * Routes clicks from many unrelated screens through one listener class, where an integer type
 * picks the action and two untyped objects carry whatever that action needs. Each branch of
 * onClick casts first and second to the exact types it expects, so the creator must pair each type
 * with matching objects or the click fails with a ClassCastException. Most branches read the
 * clicked row's adapter position from a view holder and hand it to an adapter, activity, callback
 * or service. Several branches read or write shared static state in PreferenceStore, AppUtils,
 * EqualizerState and EqualizerController rather than instance fields.
 */
package app.base.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import prefs.PreferenceStore;

import app.adapter.media.ControlAdapterBase;
import app.adapter.media.ListItemViewHolder;
import app.adapter.media.MusicListAdapter;
import app.adapter.media.MusicListHolder;
import app.adapter.media.PresetAdapter;
import app.adapter.media.PresetOptionHolder;
import adapters.PlaylistAdapter;
import app.adapter.media.VideoItemViewHolder;

import app.search.adapter.GridAdapter;
import app.search.adapter.ItemClickHandler;
import app.search.adapter.ItemClickListener;
import app.search.adapter.ItemSelectionListener;
import app.search.adapter.TitleViewHolder;
import app.search.adapter.VideoFolderHolder;
import app.search.adapter.VideoSelectionHandler;

import app.music.dialog.ActionArgs;
import app.music.dialog.EqualizerState;

import app.dialog.EqualizerController;

import callbacks.PlayerHolder;

import items.ItemActionAdapter;

import z0.B_2;

import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pvm.hd.video.player.R;
import pvm.hd.video.player.activity.DirectPlayerActivity;
import pvm.hd.video.player.activity.MusicPlayerActivity;
import pvm.hd.video.player.activity.VideoPlayerActivity;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.model.video.VideoFolder;
import pvm.hd.video.player.model.video.VideoList;
import pvm.hd.video.player.services.MusicService;
import pvm.hd.video.player.util.AppUtils;

public final class DecodeState2 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value without its own case falls through to the
     * default branch.
     */
    public final int type;
    /**
     * Context object whose runtime type depends on type, such as a fragment, activity, adapter or
     * view holder.
     */
    public final Object first;
    /**
     * Second context object, usually the clicked view holder, a dialog to dismiss or a click
     * callback, again fixed by type.
     */
    public final Object second;

    /**
     * Generic constructor; nothing here checks that the objects suit the chosen type, so
     * mismatches only surface on click.
     */
    public DecodeState2(int type, Object obj, Object obj2) {
        this.type = type;  // Assigning the value of 'type' to the object-level variable
        this.first = obj;  // Assigning the first object (obj) to the object-level variable
        this.second = obj2;  // Assigning the second object (obj2) to the object-level variable
    }

    // Override the onClick method which is called when a view (like a button) is clicked
    @Override
    public final void onClick(View view) {
        // Reads positions at click time rather than at bind time, so a row that moved after
        // binding still reports its current slot.
        switch (this.type) {
            case 0:
                VideoSettingsFragment _context1 = (VideoSettingsFragment) first;

                // Both values must be present before anything is saved, so a half-finished choice
                // leaves the stored mode and the label untouched.
                if (_context1.selectedMode != null && _context1.selectedLanguage != null) {
                    PreferenceStore.editor.putString("selected_video_mode", _context1.selectedMode);
                    PreferenceStore.editor.apply();
                    PreferenceStore.editor.putString("selected_video_mode_language", _context1.selectedLanguage);
                    PreferenceStore.editor.apply();
                    // Shows the chosen language as the mode label once it has been persisted.
                    _context1.selectedModeText.setText(_context1.selectedLanguage);
                }
                ((Dialog) second).dismiss();
                // The dialog is dismissed whether or not a choice was saved.
                break;

            case 1:
                DirectPlayerActivity directPlayerActivity = (DirectPlayerActivity) first;

                // Skips the dismiss while the activity is finishing, so the sheet is not touched
                // during teardown.
                if (!directPlayerActivity.isFinishing()) {
                    ((BottomSheetDialog) second).dismiss();
                }
                break;

            case 2:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) first;

                // Same finishing guard as case 1, for the video player screen.
                if (!videoPlayerActivity.isFinishing()) {
                    ((BottomSheetDialog) second).dismiss();
                }
                break;

            case 3:
                RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) second;
                int position2 = viewHolder2.getAbsoluteAdapterPosition();
                MusicListAdapter adapter = (MusicListAdapter) first;
                Intent intent = new Intent(view.getContext(), MusicPlayerActivity.class);
                // The clicked position tells the player which entry of the id list to start on.
                intent.putExtra(AppUtils.extraMusicNumber, position2);

                ArrayList<Long> idList = new ArrayList<>();
                ArrayList<MusicList> videoItems;
                videoItems = AppUtils.musicItems;

                // A null shared music list yields an empty id list, so the player still receives
                // the extra, just with no ids.
                if (videoItems == null) {
                    idList = new ArrayList<>();
                } else {
                    // Copies only the ids, in list order, so index position2 in the extra lines up
                    // with the clicked row.
                    for (MusicList id : videoItems) {
                        idList.add(id.getId());
                    }
                }
                intent.putExtra(AppUtils.extraMusicArray, idList);
                // NEW_TASK is needed because the start uses the adapter's context, which may not
                // be an activity; SINGLE_TOP reuses a player already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                adapter.context.startActivity(intent);
                break;

            case 4:
                RecyclerView.ViewHolder viewHolder1 = (RecyclerView.ViewHolder) second;
                int position1 = viewHolder1.getAbsoluteAdapterPosition();
                // Performs the same steps as case 3, building the id list from AppUtils.musicItems
                // and opening the player at the clicked row.
                MusicListAdapter adapter2 = (MusicListAdapter) first;
                Intent intent2 = new Intent(view.getContext(), MusicPlayerActivity.class);
                intent2.putExtra(AppUtils.extraMusicNumber, position1);

                ArrayList<Long> musicIds = new ArrayList<>();
                ArrayList<MusicList> musicItems = AppUtils.musicItems;

                if (musicItems == null) {
                    musicIds = new ArrayList<>();
                } else {
                    for (MusicList item : musicItems) {
                        musicIds.add(item.getId());
                    }
                }

                intent2.putExtra(AppUtils.extraMusicArray, musicIds);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                adapter2.context.startActivity(intent2);
                break;

            case 5:
                // Walks from the adapter's owner to the holder's target to reach the music player
                // activity that owns the queue dialog.
                PlayerHolder context = (PlayerHolder) ((ControlAdapterBase) first).owner;
                VideoItemViewHolder videoItemViewHolder = (VideoItemViewHolder) second;
                int bindingAdapterPosition2 = videoItemViewHolder.getAbsoluteAdapterPosition();
                MusicPlayerActivity musicPlayerActivity = (MusicPlayerActivity) context.target;
                // The activity's index is updated even when the position lies outside the
                // playlist; only the highlight below is guarded by the size check.
                musicPlayerActivity.currentIndex = bindingAdapterPosition2;
                if (bindingAdapterPosition2 < musicPlayerActivity.playlist.size()) {
                    ControlAdapterBase musicListAdapter2 = (ControlAdapterBase) musicPlayerActivity.queueDialogHolder.adapter;
                    // Moves the queue highlight to the clicked row and redraws the whole list so
                    // the old highlight clears.
                    musicListAdapter2.selectedPosition = bindingAdapterPosition2;
                    musicListAdapter2.notifyDataSetChanged();
                }
                MusicService musicService = musicPlayerActivity.musicService;
                // With no bound service nothing plays; otherwise the service gets the same index
                // before playTrack so both stay in step.
                if (musicService != null) {
                    musicService.currentIndex = bindingAdapterPosition2;
                    musicService.playTrack();
                    musicPlayerActivity.displayCurrentTrack();
                }
                ((Dialog) musicPlayerActivity.queueDialogHolder.dialog).dismiss();
                break;

            case 6:
                int bindingAdapterPosition = ((PresetOptionHolder) second).getAbsoluteAdapterPosition();
                PresetAdapter basSelectionAdapter = (PresetAdapter) first;
                // Clicking the row that is already selected does nothing at all.
                if (basSelectionAdapter.selectedPosition != bindingAdapterPosition) {
                    ActionArgs args = basSelectionAdapter.args;
                    // Mode 0 drives the EqualizerState statics, any other mode drives the
                    // EqualizerController statics; both paths run the same steps.
                    switch(args.mode) {
                        case 0:
                            int i = EqualizerState.currentPreset;
                            EqualizerState equalizerActivity = (EqualizerState) args.owner;
                            if (i != bindingAdapterPosition) {
                                SeekBar[] seekBarsArr = equalizerActivity.bandSeekBars;
                                short s = args.band;
                                short s2 = args.minLevel;
                                // Row 0 restores the custom levels; rows 1 and up map to the
                                // device preset at index row minus one.
                                if (bindingAdapterPosition == 0) {
                                    EqualizerState.currentPreset = (short) 0;
                                    short s3 = (short) 0;
                                    // Stops at five bands or at the device's band count, whichever
                                    // is smaller, so fewer bands never index past the equalizer.
                                    while (s3 < 5 && s3 < EqualizerState.equalizer.getNumberOfBands()) {
                                        Equalizer equalizer = EqualizerState.equalizer;
                                        int[] iArr = EqualizerState.bandLevels;
                                        // Maps a stored 0 to 100 percentage into the range from s
                                        // to s2; with s = -1500, s2 = 1500 and 50 percent, 3000 *
                                        // 50 / 100 - 1500 gives level 0.
                                        int i2 = (int) (((s2 - s) * iArr[s3]) / 100.0f + ((float) s));
                                        short s4 = s3;
                                        equalizer.setBandLevel(s4, (short) i2);
                                        seekBarsArr[s3].setProgress(iArr[s3]);
                                        s3 = (short) (s3 + 1);
                                    }
                                    // Leaves the inner mode switch, so the selected row is still
                                    // updated below.
                                    break;
                                } else {
                                    try {
                                        // Picking preset row 3 applies device preset 2; an
                                        // unsupported preset throws and lands in the catch below.
                                        EqualizerState.equalizer.usePreset((short) (bindingAdapterPosition - 1));
                                        EqualizerState.currentPreset = bindingAdapterPosition;
                                        short s5 = (short) 0;
                                        while (s5 < 5) {
                                            // Reverses the mapping to a percentage for the seek
                                            // bar; with s = -1500, s2 = 1500 and band level 600,
                                            // 2100 * 100 / 3000 gives 70.
                                            short bandLevel = (short) ((int) ((((float) (EqualizerState.equalizer.getBandLevel(s5) - s)) * 100.0f) / ((float) (s2 - s))));
                                            seekBarsArr[s5].setProgress(bandLevel);
                                            // Stores the percentage so the custom state can later
                                            // be read back from savedBandLevels.
                                            EqualizerState.savedBandLevels[s5] = bandLevel;
                                            s5 = (short) (s5 + 1);
                                        }
                                        break;
                                    } catch (Exception unused) {
                                        // On failure only a toast appears; the current preset
                                        // value stays unchanged, yet the row highlight below still
                                        // moves.
                                        Toast.makeText((MusicPlayerActivity) args.activity, R.string.toast_equalizerNotSupported, Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            // Same logic as mode 0, applied to the EqualizerController statics and
                            // its seek bars.
                            int i3 = EqualizerController.selectedPreset;
                            EqualizerController equalizerFragment = (EqualizerController) args.owner;
                            if (i3 != bindingAdapterPosition) {
                                SeekBar[] seekBarsArr2 = (SeekBar[]) equalizerFragment.seekBars;
                                short s6 = args.band;
                                short s7 = args.minLevel;
                                if (bindingAdapterPosition == 0) {
                                    EqualizerController.selectedPreset = (short) 0;
                                    short s8 = (short) 0;
                                    while (s8 < 5 && s8 < EqualizerController.equalizer.getNumberOfBands()) {
                                        Equalizer equalizer2 = EqualizerController.equalizer;
                                        int[] iArr2 = EqualizerController.bandLevels;
                                        int i4 = (int) (((s7 - s6) * iArr2[s8]) / 100.0f + ((float) s6));
                                        short s9 = s8;
                                        equalizer2.setBandLevel(s9, (short) i4);
                                        seekBarsArr2[s8].setProgress(iArr2[s8]);
                                        s8 = (short) (s8 + 1);
                                    }
                                } else {
                                    try {
                                        EqualizerController.equalizer.usePreset((short) (bindingAdapterPosition - 1));
                                        EqualizerController.selectedPreset = bindingAdapterPosition;
                                        short s10 = (short) 0;
                                        while (s10 < 5) {
                                            short bandLevel2 = (short) ((int) ((((float) (EqualizerController.equalizer.getBandLevel(s10) - s6)) * 100.0f) / ((float) (s7 - s6))));
                                            seekBarsArr2[s10].setProgress(bandLevel2);
                                            EqualizerController.savedBandLevels[s10] = bandLevel2;
                                            s10 = (short) (s10 + 1);
                                        }
                                        break;
                                    } catch (Exception unused2) {
                                        Toast.makeText(args.activity, R.string.toast_equalizerNotSupported, Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                }
                            }
                            break;
                    }

                    // Reached after either mode, so the list highlight follows the click even when
                    // the preset failed to apply.
                    basSelectionAdapter.selectedPosition = bindingAdapterPosition;
                    basSelectionAdapter.notifyDataSetChanged();
                    break;
                }
                break;

            case 7:
                ControlAdapterBase _context4 = (ControlAdapterBase) first;

                // A missing owner silently drops the click instead of failing on a null call.
                if ((ItemSelectionListener) _context4.owner != null) {
                    ((ItemSelectionListener) _context4.owner).onItemSelected(((RecyclerView.ViewHolder) second).getAbsoluteAdapterPosition());
                }
                break;

            case 8:
                // Passes the video at the clicked position straight to the handler; no position
                // check is made before the list lookup.
                PlaylistAdapter speedAdapter = (PlaylistAdapter) first;
                ((VideoSelectionHandler) speedAdapter.handler).onVideoSelected(
                        (VideoList) speedAdapter.videoList.get(((RecyclerView.ViewHolder) second).getAbsoluteAdapterPosition()));
                break;

            case 9:
                RecyclerView.ViewHolder _context5 = (RecyclerView.ViewHolder) first;

                // Needs a callback and a valid position; -1 is RecyclerView.NO_POSITION, returned
                // while the row is detached or being removed.
                if ((ItemClickHandler) second != null) {
                    int position = _context5.getAbsoluteAdapterPosition();
                    if (position != -1) {
                        ((ItemClickHandler) second).onPositionClick(position);
                    }
                }
                break;

            case 10:
                GridAdapter gridAdapter = (GridAdapter) first;
                int folderPosition = ((VideoFolderHolder) second).getAbsoluteAdapterPosition();
                // Position 0 gets a fresh empty folder, other positions are shifted by one into
                // items, so position 3 passes items.get(2).
                gridAdapter.callback.showPlaylistDialog(folderPosition > 0 ? (VideoFolder) gridAdapter.items.get(folderPosition - 1) : new VideoFolder(), folderPosition);
                break;

            case 11:
                ControlAdapterBase _context2 = (ControlAdapterBase) first;

                // Same owner null guard as case 7, forwarding to the item click callback instead.
                if ((ItemClickListener) _context2.owner != null) {
                    ((ItemClickListener) _context2.owner).onItemClick(((TitleViewHolder) second).getAbsoluteAdapterPosition());
                }
                break;

            case 12:
                // Stores the second object in the field chain on the first, calls l() on it, then
                // swaps which of the two views is shown.
                androidx.mediarouter.app.w_2 _context = (androidx.mediarouter.app.w_2) first;

                (_context.e.g.n = (B_2) second).l();
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so b is hidden while keeping its
                // space and c is shown.
                _context.b.setVisibility(4);
                _context.c.setVisibility(0);
                break;

            default:
                // Uses the layout position rather than the absolute adapter position that every
                // other branch reads.
                int layoutPosition = ((RecyclerView.ViewHolder) second).getLayoutPosition();
                ((ItemActionAdapter) first).listener.onItemAction(layoutPosition);
                break;
        }
    }

    /**
     * Convenience constructor keeping the adapter as first and the view holder as second, the
     * pairing most row click branches expect.
     */
    public DecodeState2(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, MusicList music, int type) {
        this.type = type;
        this.first = adapter;
        this.second = viewHolder;
    }

}
