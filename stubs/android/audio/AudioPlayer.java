// Stand-in for the chat's audio player library (an RxAndroidAudio-style RxAudioPlayer, not served
// here): plays one AudioSource at a time with MediaPlayer.
package audio;

import android.media.MediaPlayer;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;

public final class AudioPlayer {
    private MediaPlayer player;

    private AudioPlayer() {
    }

    public static AudioPlayer create() {
        return new AudioPlayer();
    }

    /**
     * Plays source, stopping whatever was playing. Emits true once playback starts and completes
     * when it ends; a source that cannot be played ends in an error.
     */
    public Observable<Boolean> load(AudioSource source) {
        return Observable.create(emitter -> {
            stop();
            MediaPlayer mp = new MediaPlayer();
            synchronized (this) {
                player = mp;
            }
            mp.setOnCompletionListener(m -> {
                release(m);
                emitter.onComplete();
            });
            mp.setOnErrorListener((m, what, extra) -> {
                release(m);
                emitter.tryOnError(new IOException("MediaPlayer error " + what + "/" + extra));
                return true;
            });
            try {
                mp.setDataSource(source.path);
                if (source.autoPlay) {
                    mp.setOnPreparedListener(m -> {
                        m.start();
                        emitter.onNext(true);
                    });
                    mp.prepareAsync();
                } else {
                    mp.prepare();
                    mp.start();
                    emitter.onNext(true);
                }
            } catch (IOException | RuntimeException e) {
                release(mp);
                emitter.tryOnError(e);
            }
        });
    }

    /** Stops and frees the current player, if any. */
    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
            player = null;
        }
    }

    private synchronized void release(MediaPlayer mp) {
        if (player == mp) {
            player = null;
        }
        mp.release();
    }
}
