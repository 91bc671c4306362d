// Stand-in for the chat's audio player library (an RxAndroidAudio-style PlayConfig, not served
// here): what AudioPlayer plays, a local file or a URL.
package audio;

import java.io.File;

public final class AudioSource {
    final String path;
    final boolean autoPlay;

    private AudioSource(Builder builder) {
        path = builder.path;
        autoPlay = builder.autoPlay;
    }

    public static Builder fromFile(File file) {
        return new Builder(file.getAbsolutePath());
    }

    public static Builder fromUrl(String url) {
        return new Builder(url);
    }

    public static final class Builder {
        private final String path;
        private boolean autoPlay;

        private Builder(String path) {
            this.path = path;
        }

        /** true: the player starts as soon as MediaPlayer is ready (prepared in the background). */
        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public AudioSource build() {
            return new AudioSource(this);
        }
    }
}
