/*
 * Builds its own list of names, with the Custom label first and then the preset names passed in.
 * Each bind marks the row at selectedPosition as selected, and sets a DecodeState2 of kind 6 with
 * this adapter and the holder as the tap handler.
 */
package app.adapter.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.DecodeState2;
import app.music.dialog.ActionArgs;
import pvm.hd.video.player.R;

/**
 * The equalizer's preset chips: "Custom" first (the user's own band levels), then the equalizer's presets.
 * A tap applies the chip (position p >= 1 is the equalizer's preset p - 1).
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetOptionHolder> {

    public final Context context;
    public final List<String> names = new ArrayList<>();
    public final ActionArgs args;
    public int selectedPosition;

    public PresetAdapter(Context context, List<String> presetNames, ActionArgs args, int selectedPosition) {
        this.context = context;
        // Custom at 0 shifts every preset by one, so with two presets, position 2 shows the
        // equalizer's preset 1.
        this.names.add(context.getString(R.string.custom));
        this.names.addAll(presetNames);
        this.args = args;
        // selectedPosition counts the Custom chip, so 0 selects Custom and 1 selects the
        // equalizer's preset 0.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public PresetOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_preset, parent, false);
        return new PresetOptionHolder(view, view.findViewById(R.id.tv_preset));
    }

    @Override
    public void onBindViewHolder(PresetOptionHolder holder, int position) {
        TextView name = holder.nameText;
        name.setText(names.get(position));
        // Selected state is set on both the row and its text, so selector drawables and colour
        // lists on either view follow the current chip.
        holder.itemView.setSelected(position == selectedPosition);
        name.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new DecodeState2(6, this, holder));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
