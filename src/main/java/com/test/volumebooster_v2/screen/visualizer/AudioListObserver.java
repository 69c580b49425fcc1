/*
 * Rebuilds both of the fragment's lists from scratch on each new audio list: the flat song list
 * and the grouped playlist rows for FolderAdapter. Songs are grouped three ways in
 * insertion-ordered maps, so groups appear in the order their first song arrives, and each
 * non-empty group set follows its heading. After notifying the adapter, it hides the progress bar
 * and sets the title. It then starts the player service when there are songs, no running instance
 * and a context.
 */
package com.test.volumebooster_v2.screen.visualizer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.test.volumebooster_v2.adapter.FolderAdapter.Action;
import com.test.volumebooster_v2.model.AudioModel;
import com.test.volumebooster_v2.model.FolderModel;
import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.umac.volumebooster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The player page's observer of the loaded audio: fills the page's song list and its playlist
 * (storage folders, artists, albums, then the songs), ends the loading state, and starts the
 * player service that plays the tapped songs.
 */
public class AudioListObserver implements Observer<List<AudioModel>> {
    public final FragmentVisuallizer fragment;

    public AudioListObserver(FragmentVisuallizer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<AudioModel> audios) {
        ArrayList<Object> audioItems = fragment.getAudioItems();
        audioItems.clear();
        audioItems.addAll(audios);

        Map<String, FolderModel> storage = new LinkedHashMap<>();
        Map<String, FolderModel> artists = new LinkedHashMap<>();
        Map<String, FolderModel> albums = new LinkedHashMap<>();
        for (AudioModel audio : audios) {
            // The storage key is the file's parent path, so /music/rock/a.mp3 gives the key
            // /music/rock and the name rock; a song with no path joins no storage folder.
            String dir = audio.getData() == null ? null : new File(audio.getData()).getParent();
            addTo(storage, dir, dir == null ? null : new File(dir).getName(), audio);
            addTo(artists, audio.getArtist(), audio.getArtist(), audio);
            addTo(albums, audio.getAlbum(), audio.getAlbum(), audio);
        }
        ArrayList<Object> folders = fragment.getFolders();
        folders.clear();
        addSection(folders, Action.ACTION_FAVORITE, storage.values());
        addSection(folders, Action.ACTION_ARTIST, artists.values());
        addSection(folders, Action.ACTION_ALBUM, albums.values());
        addSection(folders, Action.ACTION_CURRENT, audios);
        // Called once, after both lists are rebuilt, because rows may have shifted anywhere.
        fragment.getAdapter().notifyDataSetChanged();

        fragment.mProgressBar.setVisibility(View.GONE);
        fragment.tvTitle.setText(audios.isEmpty() ? fragment.getString(R.string.no_data_audio)
                : fragment.getString(R.string.playlist_count, audios.size()));

        Context context = fragment.getContext();
        // The context is null once the fragment is detached, and the instance check skips the
        // start while a service instance exists.
        if (!audios.isEmpty() && ServicePlayAudio.instance == null && context != null) {
            context.startService(new Intent(context, ServicePlayAudio.class));
        }
    }

    /**
     * Groups songs by key and keeps the first song's name for the group; a null key (no path,
     * artist or album) leaves the song out of that grouping. Songs with the same key share one
     * FolderModel, so its list size is the count shown in the row.
     */
    private static void addTo(Map<String, FolderModel> groups, String key, String name, AudioModel audio) {
        if (key == null) {
            return;
        }
        FolderModel folder = groups.get(key);
        if (folder == null) {
            folder = new FolderModel();
            folder.setName(name);
            folder.setPath(key);
            groups.put(key, folder);
        }
        folder.getLstAudio().add(audio);
    }

    /**
     * The heading is added only with at least one item, so no heading ever stands empty; the rows
     * after it take that heading's action until the next heading.
     */
    private static void addSection(List<Object> rows, Action heading, Collection<?> items) {
        if (!items.isEmpty()) {
            rows.add(heading);
            rows.addAll(items);
        }
    }
}
