/*
 * Runs rename or delete for one song row of a MusicDetailDialog, with the mode fixed by whichever
 * constructor built it. A click on the menu entry dismisses the popup and opens either a text
 * dialog prefilled with the name minus its extension, which calls back onClick(String), or a
 * confirmation dialog, which calls onConfirm. Both write through the content resolver. On a
 * SecurityException, consent builds a system consent request, and the song and row are stored on
 * the dialog before one of its launchers starts.
 */
package popup;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import java.util.Collections;

import app.listener.AlertDialogBuilder;
import app.music.dialog.MusicDetailDialog;
import app.music.dialog.PopupHolder;
import cache.MusicCache;
import callback.ChoiceCallback;
import dialog.DialogBuilder;
import pvm.hd.video.player.R;
import pvm.hd.video.player.model.music.MusicList;
import pvm.hd.video.player.util.MediaUtil;
import textinput.TextSubmitListener;

/**
 * The rename and delete entries of a song's menu in the songs dialog. The rename form asks for the new name, the
 * delete form for a confirmation; when the media store wants the user's consent, the dialog's launchers ask for it
 * (the pending song and row are kept in the dialog).
 */
public final class SongPositionActionListener implements View.OnClickListener, TextSubmitListener, ChoiceCallback {
    public final MusicDetailDialog dialog;
    public final Context context;
    public final MusicList song;
    public final int position;
    public final PopupHolder popup;
    /**
     * Set only by the constructors: true for rename, false for delete. The two constructors take
     * the same argument types in a different order, so the argument order alone picks the mode.
     */
    public final boolean rename;
    /**
     * Holds the suffix from the last dot, dot included. It is cut from the name shown for editing
     * and appended again when saving, and stays empty when the name has no dot after its first
     * character.
     */
    public String extension = "";

    /** Rename. */
    public SongPositionActionListener(MusicDetailDialog dialog, MusicList song, Context context, int position, PopupHolder popup) {
        this.dialog = dialog;
        this.song = song;
        this.context = context;
        this.position = position;
        this.popup = popup;
        this.rename = true;
    }

    /** Delete. */
    public SongPositionActionListener(MusicDetailDialog dialog, Context context, MusicList song, int position, PopupHolder popup) {
        this.dialog = dialog;
        this.song = song;
        this.context = context;
        this.position = position;
        this.popup = popup;
        this.rename = false;
    }

    @Override
    public void onClick(View view) {
        popup.dismissPopup();
        if (rename) {
            String name = song.getDisplayName();
            // indexOf > 0 skips a name whose only dot is the first character, so ".mp3" is edited
            // whole. For "song.live.mp3" the extension is ".mp3" and the field shows "song.live".
            if (name.indexOf('.') > 0) {
                extension = name.substring(name.lastIndexOf('.'));
                name = name.substring(0, name.lastIndexOf('.'));
            }
            DialogBuilder builder = new DialogBuilder(context, this, name);
            builder.setTitleRes(2131886587);
            ((Dialog) builder.dialog).show();
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(context, this);
            builder.setTitleRes(2131886268);
            builder.setMessageRes(2131886257);
            ((Dialog) builder.dialog).show();
        }
    }

    /** The new name was typed. */
    @Override
    public void onClick(String text) {
        // The kept extension is appended to the trimmed text, so typing "new" for "old.mp3" gives
        // "new.mp3". Empty input, or the same full name, returns without touching the media store.
        String newName = text.trim() + extension;
        if (text.trim().isEmpty() || newName.equals(song.getDisplayName())) {
            return;
        }
        Uri uri = Uri.parse(song.getUri());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, newName);
        try {
            context.getContentResolver().update(uri, values, null, null);
            // The model and the row change only after the resolver call returns without throwing.
            song.setDisplayName(newName);
            dialog.adapter.notifyItemChanged(position);
        } catch (SecurityException e) {
            PendingIntent intent = consent(e, uri, true);
            if (intent != null) {
                // the result makes the update again with the song's name
                song.setDisplayName(newName);
                dialog.musicList = song;
                dialog.selectedIndex = position;
                dialog.secondaryLauncher.launch(new IntentSenderRequest.Builder(intent.getIntentSender()).build());
            } else {
                Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** The delete was confirmed. */
    @Override
    public void onConfirm() {
        Uri uri = Uri.parse(song.getUri());
        try {
            context.getContentResolver().delete(uri, null, null);
            // The list, adapter, cache and favourite flag are updated only once delete returns; if
            // it throws, none of them change.
            dialog.items.remove(song);
            dialog.adapter.updateList(dialog.items);
            MusicCache.getInstance().delete(song.getId());
            MediaUtil.setMusicFavorite(song.getId(), false);
        } catch (SecurityException e) {
            PendingIntent intent = consent(e, uri, false);
            // Unlike rename, a null consent request ends the delete silently, without a toast.
            if (intent != null) {
                dialog.musicList = song;
                dialog.selectedIndex = position;
                dialog.primaryLauncher.launch(new IntentSenderRequest.Builder(intent.getIntentSender()).build());
            }
        }
    }

    /**
     * Returns a consent PendingIntent or null. On API 30 and up it builds a write or delete
     * request for this one uri, whatever the exception was. On API 29 it uses the exception's own
     * action only when the exception is recoverable. Below 29 it returns null.
     */
    private PendingIntent consent(SecurityException e, Uri uri, boolean write) {
        if (Build.VERSION.SDK_INT >= 30) {
            return write
                    ? MediaStore.createWriteRequest(context.getContentResolver(), Collections.singletonList(uri))
                    : MediaStore.createDeleteRequest(context.getContentResolver(), Collections.singletonList(uri));
        }
        if (Build.VERSION.SDK_INT == 29 && e instanceof RecoverableSecurityException) {
            return ((RecoverableSecurityException) e).getUserAction().getActionIntent();
        }
        return null;
    }
}
