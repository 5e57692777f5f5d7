/*
 * Holds a preset chip's row and its name text, which PresetAdapter finds and passes in, so binds
 * only set text and selection.
 */
package app.adapter.media;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One equalizer preset chip. */
public final class PresetOptionHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;

    public PresetOptionHolder(View itemView, TextView nameText) {
        super(itemView);
        this.nameText = nameText;
    }
}
