package profile;

import android.content.Context;
import android.media.AudioManager;

import com.umac.volumebooster.R;

/**
 * The sound profiles: a ringer mode and the volumes of the five channels (ringtone, media,
 * notification, system, alarm), each as a percent of its stream's maximum.
 */
public enum VolumeMode {
    // Ringtone, notification and system share one volume, since many phones tie those streams together.
    NORMAL(R.string.mode_normal, AudioManager.RINGER_MODE_NORMAL, 60, 60, 60, 60, 60),
    OUTDOOR(R.string.mode_outdoor, AudioManager.RINGER_MODE_NORMAL, 100, 100, 100, 100, 100),
    MEETING(R.string.mode_meeting, AudioManager.RINGER_MODE_VIBRATE, 0, 0, 0, 0, 40),
    /**
     * Volumes are in STREAMS order. SLEEP keeps media at 20% and the alarm at full.
     */
    SLEEP(R.string.mode_sleep, AudioManager.RINGER_MODE_VIBRATE, 0, 20, 0, 0, 100);

    /** The streams of the five channels, in the order of {@link #volumes}. */
    static final int[] STREAMS = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC,
            AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM};

    /** The mode whose settings the device has now (null when none), kept by MainActivity.refreshState. */
    public static VolumeMode current;

    public final int title;
    public final int ringerMode;
    public final int[] volumes;

    VolumeMode(int title, int ringerMode, int... volumes) {
        this.title = title;
        this.ringerMode = ringerMode;
        // The varargs array is kept as given and must hold five values, one per entry of STREAMS.
        this.volumes = volumes;
    }

    private int level(AudioManager audio, int channel) {
        // Dividing by 100f avoids integer truncation before rounding. With a maximum of 7 at 60%,
        // 4.2 gives 4. With a maximum of 15 at 60%, the result is 9.
        return Math.round(audio.getStreamMaxVolume(STREAMS[channel]) * volumes[channel] / 100f);
    }

    /** Sets the five volumes, then the ringer mode (a ringtone volume above 0 would undo vibrate). */
    public void applyTo(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            for (int i = 0; i < STREAMS.length; i++) {
                // Flags 0: no volume panel is shown and no sound is played.
                audio.setStreamVolume(STREAMS[i], level(audio, i), 0);
            }
            audio.setRingerMode(ringerMode);
        } catch (SecurityException e) {
            // Leaving silent (Do Not Disturb) needs the user's notification-policy access.
        }
    }

    /** The mode whose ringer mode and five volumes the device has now, or null. */
    public static VolumeMode findCurrent(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (VolumeMode mode : values()) {
            boolean same = audio.getRingerMode() == mode.ringerMode;
            for (int i = 0; same && i < STREAMS.length; i++) {
                // Uses the same rounding as applyTo, so a mode just applied normally matches. When
                // rounding makes two modes equal, the first in declaration order wins.
                same = audio.getStreamVolume(STREAMS[i]) == mode.level(audio, i);
            }
            if (same) {
                return mode;
            }
        }
        return null;
    }
}
