package com.test.volumebooster_v2.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.volumebooster_v2.model.AudioModel;
import com.test.volumebooster_v2.model.FolderModel;
import com.umac.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The playlist's rows. An {@link Action} in {@link #items} is a heading; every item after it (a
 * {@link FolderModel} or an {@link AudioModel}) is handed to {@link #onItemClick} with that action
 * when tapped. Items before any heading are songs ({@link Action#ACTION_CURRENT}).
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

    /**
     * HEADINGS is indexed by ordinal, so reordering or adding constants needs the same change
     * there.
     */
    public enum Action {
        /** a storage folder of songs */
        ACTION_FAVORITE,
        /** the songs of one artist */
        ACTION_ARTIST,
        /** the songs of one album */
        ACTION_ALBUM,
        /** one song, to play */
        ACTION_CURRENT
    }

    /**
     * Same order as Action's constants: entry i is the heading for the constant with ordinal i.
     */
    private static final int[] HEADINGS = {R.string.heading_folders, R.string.heading_artists,
            R.string.heading_albums, R.string.heading_songs};

    public List<?> items = new ArrayList<>();

    public Function2<Action, Object, Unit> onItemClick;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        TextView text = holder.text;
        // Set on every bind because holders are reused; otherwise a recycled heading row would
        // keep its bold type.
        text.setTypeface(null, item instanceof Action ? Typeface.BOLD : Typeface.NORMAL);
        if (item instanceof Action) {
            text.setText(HEADINGS[((Action) item).ordinal()]);
            // Cleared so a reused heading row does not keep a song's click.
            text.setOnClickListener(null);
            return;
        }
        if (item instanceof FolderModel) {
            FolderModel folder = (FolderModel) item;
            text.setText(folder.getName() + " (" + folder.getLstAudio().size() + ")");
        } else {
            // Anything neither an Action nor a FolderModel is cast to AudioModel; any other type
            // throws here.
            AudioModel audio = (AudioModel) item;
            text.setText(audio.getTitle() + " - " + audio.getArtist());
        }
        // Looked up at bind, not at tap.
        Action action = actionAt(position);
        text.setOnClickListener(v -> {
            // Read at tap time, so onItemClick may be set after the rows are bound.
            if (onItemClick != null) {
                onItemClick.invoke(action, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Walks back to the nearest heading at or before position. For [ARTIST, a, b, ALBUM, c], c
     * gives ACTION_ALBUM and b gives ACTION_ARTIST. With no heading above, the result is
     * ACTION_CURRENT.
     */
    private Action actionAt(int position) {
        for (int i = position; i >= 0; i--) {
            if (items.get(i) instanceof Action) {
                return (Action) items.get(i);
            }
        }
        return Action.ACTION_CURRENT;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
