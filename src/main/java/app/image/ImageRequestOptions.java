package app.image;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that ImageRequestManager keeps as its defaults.
 */
public class ImageRequestOptions extends RequestOptions {

    /**
     * Copies every option set on the given options into these and returns these.
     */
    @NonNull
    public ImageRequestOptions toImageOptions(@NonNull RequestOptions options) {
        return (ImageRequestOptions) apply(options);
    }
}
