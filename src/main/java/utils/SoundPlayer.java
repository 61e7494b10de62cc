package utils;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The short chime of the painting screen when a colour is finished.
 */
public final class SoundPlayer {
    public static final SoundPlayer instance = new SoundPlayer();

    private ToneGenerator tone;

    private SoundPlayer() {
    }

    public synchronized void play() {
        try {
            if (tone == null) {
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
            }
            tone.startTone(ToneGenerator.TONE_PROP_ACK, 150);
        } catch (RuntimeException e) {
            // no audio output available
            e.printStackTrace();
        }
    }
}
