package com.test.volumebooster_v2.screen.visualizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.volumebooster_v2.adapter.FolderAdapter;
import com.test.volumebooster_v2.model.FolderModel;
import com.test.volumebooster_v2.model.ListAudioModel;
import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.umac.volumebooster.R;

import base.BaseFragment;
import kotlin.Unit;

/**
 * One tapped folder of the playlist (here a storage folder): lists its songs and plays the tapped
 * one. {@link ArtistFolder} and {@link AlBumFolder} do the same for an artist and an album.
 */
public class FavoriteFrag extends BaseFragment {
    public final FolderModel folder;

    /**
     * The cast throws for anything but a FolderModel.
     */
    public FavoriteFrag(Object folder) {
        this.folder = (FolderModel) folder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder, container, false);
        ((TextView) view.findViewById(R.id.tv_folder_name)).setText(folder.getName());
        FolderAdapter adapter = new FolderAdapter();
        // The adapter gets the folder's own list, with no headings, so every tap carries
        // ACTION_CURRENT.
        adapter.items = folder.getLstAudio();
        adapter.onItemClick = (action, audio) -> {
            // Played by its place in the player's list, like the page's own song rows.
            int index = ListAudioModel.getInstance().getLstData().indexOf(audio);
            // Nothing plays while the player service is not running.
            if (index != -1 && ServicePlayAudio.instance != null) {
                ServicePlayAudio.instance.playAudioAt(index);
            }
            // Function2 has to return Unit, so Unit.INSTANCE is returned.
            return Unit.INSTANCE;
        };
        ((RecyclerView) view.findViewById(R.id.rcv_folder_audio)).setAdapter(adapter);
        return view;
    }
}
