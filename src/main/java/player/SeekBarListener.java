package player;

import com.test.volumebooster_v2.service.playAudio.ServicePlayAudio;
import com.test.volumebooster_v2.widget.CircularImageSeekBar;

/**
 * The player page's seek bar: dragging it moves the running player to that position.
 */
public class SeekBarListener implements CircularImageSeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(CircularImageSeekBar seekBar, int progress, boolean fromUser) {
        // The page itself sets the progress every second; only a touch seeks.
        ServicePlayAudio service = ServicePlayAudio.instance;
        // The progress goes to seekTo unchanged, so the bar's max must be the track length in
        // milliseconds.
        if (fromUser && service != null) {
            service.seekTo(progress);
        }
    }
}
