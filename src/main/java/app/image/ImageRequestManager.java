/*
 * Wraps Glide's request manager so that every typed request it starts comes back as an
 * ImageRequestBuilder, and the options it is given are stored as ImageRequestOptions. The as
 * method is the single place where builders are made. The asX, load and download overrides call
 * the superclass and cast its result, relying on Glide routing those calls through the overridden
 * as. The methods that return the manager cast super's return value so that chained calls keep the
 * subclass type.
 */
package app.image;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already ImageRequestOptions are stored as given; any other
        // RequestOptions are converted through toImageOptions first, so the stored options are of
        // the subclass type whichever kind the caller passes.
        if(requestOptions instanceof ImageRequestOptions){
            super.setRequestOptions(requestOptions);
        }else{
            super.setRequestOptions(new ImageRequestOptions().toImageOptions(requestOptions));
        }
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The cast holds because Glide's listener method returns the manager it was called on,
        // which here is this subclass.
        return (ImageRequestManager)super.addDefaultRequestListener(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here, passing the shared Glide instance, this manager and
        // its context, so requests stay bound to this manager's lifecycle.
        return new ImageRequestBuilder<>(
                glide,
                this,
                resourceClass,
                context);
    }

    @Override
    public synchronized @NonNull ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Kept synchronized like the superclass method, because default options can be changed
        // while requests on other threads read them.
        return (ImageRequestManager) super.applyDefaultRequestOptions(requestOptions);

    }

    @CheckResult
    @Override
    public @NonNull ImageRequestBuilder<Bitmap> asBitmap() {
        // asBitmap in Glide calls as(Bitmap.class) before applying its bitmap options, so the
        // returned object is an ImageRequestBuilder and the cast does not fail.
        return (ImageRequestBuilder<Bitmap>)super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>)super.asDrawable();
    }

    @Override
    public synchronized @NonNull ImageRequestManager clearOnStop() {
        return (ImageRequestManager)super.clearOnStop();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> download(@Nullable Object o) {
        // download starts from a File request through as, so the same cast applies; the argument
        // is then loaded into that builder.
        return (ImageRequestBuilder<File>)super.download(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>)super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap o) {
        // Each load overload in Glide first calls asDrawable, which goes through as, so the
        // narrowing cast to ImageRequestBuilder<Drawable> holds for every overload here.
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer integer) {
        return (ImageRequestBuilder<Drawable>)super.load(integer);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable File o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike applyDefaultRequestOptions, this replaces the defaults outright; the manager
        // itself is returned for chaining.
        return (ImageRequestManager) super.setDefaultRequestOptions(requestOptions);
    }
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>)super.downloadOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Object o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    /**
     * Marked deprecated like the Glide method it overrides; it still returns the subclass builder.
     */
    @Deprecated
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable URL o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Uri o) {
        return (ImageRequestBuilder<Drawable>)super.load(o);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        // GIF requests use the same as path with GifDrawable as the resource class.
        return (ImageRequestBuilder<GifDrawable>)super.asGif();
    }

}
