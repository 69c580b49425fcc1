/*
 * Binds each entry of the modes array to a row. A row's mark and selected state come from
 * comparing its mode with VolumeMode.current by reference, and a tap on the row goes to the
 * callback field.
 */
package com.test.volumebooster_v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.umac.volumebooster.R;

import profile.VolumeMode;

/**
 * One row per sound profile: its title, and a "Current" mark on the mode the device has now.
 * A tapped row hands its mode to the callback.
 */
public class ModeProfileAdapter extends RecyclerView.Adapter<ModeProfileAdapter.Holder> {

    /**
     * Must be set before the list is shown, because getItemCount reads its length directly and a
     * null array throws.
     */
    public VolumeMode[] modes;
    /**
     * Read when a row is tapped rather than when it is bound, so it has to be set by the time of
     * the first tap.
     */
    public Consumer<VolumeMode> callback;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mode_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VolumeMode mode = modes[position];
        // This is an identity comparison, so only the exact instance held in VolumeMode.current
        // counts; with current set to the second mode, only row 1 shows the mark.
        boolean current = mode == VolumeMode.current;
        holder.tvTitle.setText(mode.title);
        holder.tvCurrent.setVisibility(current ? View.VISIBLE : View.GONE);
        // Rows are recycled, so visibility and selection are set on every bind, which clears a
        // mark left on a reused row.
        holder.itemView.setSelected(current);
        holder.itemView.setOnClickListener(v -> callback.accept(mode));
    }

    @Override
    public int getItemCount() {
        return modes.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvCurrent;

        Holder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_mode_title);
            tvCurrent = view.findViewById(R.id.tv_mode_current);
        }
    }
}
