/*
 * Building the view model starts one background thread. That thread queries MediaStore for music
 * rows sorted by title, turns each row into an AudioModel, and then posts the finished list to the
 * main thread. There the list replaces ListAudioModel's data, which ServicePlayAudio indexes into,
 * and becomes audioLiveData's value. Observers see nothing until that post runs.
 */
package player;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.test.volumebooster_v2.model.AudioModel;
import com.test.volumebooster_v2.model.ListAudioModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's music: read once from MediaStore off the main thread, then kept in
 * {@link ListAudioModel} (the player's list) and handed to the page through {@link #audioLiveData}.
 */
public class AudioViewModel extends AndroidViewModel {

    /**
     * Each track's image URI is this base with the row's album id appended.
     */
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    public final MutableLiveData<List<AudioModel>> audioLiveData = new MutableLiveData<>();

    public AudioViewModel(@NonNull Application application) {
        super(application);
        new Thread(this::load).start();
    }

    private void load() {
        // This column order fixes the indices read below, from 0 for the id to 7 for the file
        // path, so changing one means changing the other.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA};
        List<AudioModel> audios = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row throws. A null cursor skips
        // the loop and leaves the list empty.
        try (Cursor cursor = getApplication().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                AudioModel audio = new AudioModel();
                audio.setId(cursor.getLong(0));
                audio.setTitle(cursor.getString(1));
                audio.setArtist(cursor.getString(2));
                audio.setAlbum(cursor.getString(3));
                audio.setIdAlbum(cursor.getLong(4));
                audio.setDuration(cursor.getLong(5));
                audio.setSize(cursor.getLong(6));
                audio.setData(cursor.getString(7));
                audio.setUriImage(ContentUris.withAppendedId(ALBUM_ART, cursor.getLong(4)).toString());
                audios.add(audio);
            }
        }
        // The player's list is replaced on the main thread, where the player reads it.
        new Handler(Looper.getMainLooper()).post(() -> {
            ListAudioModel.getInstance().setLstData(audios);
            audioLiveData.setValue(audios);
        });
    }
}
