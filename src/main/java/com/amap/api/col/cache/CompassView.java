/*
 * Draws a compass needle that turns and tilts with the map camera, and resets the camera to
 * north-up with no tilt when tapped. The constructor builds the bitmaps and ImageView and applies
 * the first rotation. After that, updateRotation must be called when the camera moves,
 * setCompassShown shows or hides the view, and destroy frees the bitmaps. Each step catches any
 * error and reports it.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.model.CameraPosition;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import app.crash.ErrorReporter;

/**
 * <pre>
 *    desc   : 指南针view
 * </pre>
 */
public final class CompassView extends LinearLayout {

    /**
     * Supplies the engine, camera angles and camera animation used for rotation and for the tap
     * reset.
     */
    public IAMapDelegate mapDelegate;
    /**
     * Reused on every update; destroy sets it to null, and updateRotation then creates a new one.
     */
    public Matrix rotationMatrix = new Matrix();
    /**
     * After construction this holds the needle at 0.7 of screen density, the smaller copy.
     */
    public Bitmap needleBitmap;
    /**
     * Needle at 0.8 of screen density; it is shown while pressed, and its size sets the size of
     * compassBitmap.
     */
    public Bitmap outerBitmap;
    /**
     * Resting image: the 0.7 needle centred on a transparent canvas as large as the 0.8 one.
     */
    public Bitmap compassBitmap;
    public ImageView compassImage;

    public CompassView(Context context, IAMapDelegate mapDelegate) {
        super(context);
        this.mapDelegate = mapDelegate;
        try {
            needleBitmap = BitmapUtil
                    .loadAssetBitmap(context, "maps_dav_compass_needle_large.png");
            outerBitmap = BitmapUtil
                    .scaleBitmap(needleBitmap, ScreenDensity.density * 0.8F);
            needleBitmap = BitmapUtil
                    .scaleBitmap(needleBitmap, ScreenDensity.density * 0.7F);
            // Returning here leaves the layout empty and compassImage null, so updateRotation does
            // nothing.
            if (outerBitmap == null || needleBitmap == null) {
                return;
            }
            compassBitmap = Bitmap.createBitmap(outerBitmap.getWidth(), outerBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(compassBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // Centres the needle; with an outer of 80 by 80 and a needle of 70 by 70, it is drawn
            // at 5, 5.
            canvas.drawBitmap(needleBitmap,
                    (outerBitmap.getWidth() - needleBitmap.getWidth())
                            / 2.0F, (outerBitmap.getHeight() - needleBitmap
                            .getHeight()) / 2.0F, paint);
            compassImage = new ImageView(context);
            compassImage.setScaleType(ImageView.ScaleType.MATRIX);
            compassImage.setImageBitmap(compassBitmap);
            compassImage.setClickable(true);
            updateRotation();
            // Action 0 is a press and 1 a release. Pressing shows the larger needle; releasing
            // restores the resting image and animates to the same target and zoom with tilt and
            // bearing 0. Touches are ignored until the map has loaded. Returning false hands the
            // event to the clickable ImageView, which keeps receiving the gesture.
            compassImage.setOnTouchListener(new OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        if (!CompassView.this.mapDelegate.isMaploaded()) {
                            return false;
                        }
                        if (motionEvent.getAction() == 0) {
                            compassImage.setImageBitmap(outerBitmap);
                        } else {
                            if (motionEvent.getAction() == 1) {
                                compassImage.setImageBitmap(compassBitmap);
                                CameraPosition cameraPosition = CompassView.this.mapDelegate
                                        .getCameraPosition();
                                CompassView.this.mapDelegate.animateCamera(
                                        CameraUpdates.newCameraPosition(
                                                new CameraPosition(
                                                        cameraPosition.target,
                                                        cameraPosition.zoom, 0.0F, 0.0F)));
                            }
                        }

                    } catch (Throwable e) {
                        ErrorReporter.report(e, "CompassView", "onTouch");
                        e.printStackTrace();
                    }
                    return false;
                }
            });
            this.addView(compassImage);
        } catch (Throwable e) {
            ErrorReporter.report(e, "CompassView", "create");
            e.printStackTrace();
        }
    }

    /**
     * Removes the image and recycles all three bitmaps; nothing here adds the image back.
     */
    public final void destroy() {
        try {
            this.removeAllViews();
            if (compassBitmap != null) {
                BitmapUtil.recycleBitmap(compassBitmap);
            }
            if (outerBitmap != null) {
                BitmapUtil.recycleBitmap(outerBitmap);
            }
            if (needleBitmap != null) {
                BitmapUtil.recycleBitmap(needleBitmap);
            }
            if (rotationMatrix != null) {
                rotationMatrix.reset();
                rotationMatrix = null;
            }
            needleBitmap = null;
            compassBitmap = null;
            outerBitmap = null;
        } catch (Throwable e) {
            ErrorReporter.report(e, "CompassView", "destroy");
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the rotation on show, so the needle matches the current camera at once.
     */
    public final void setCompassShown(boolean show) {
        if (show) {
            this.setVisibility(View.VISIBLE);
            this.updateRotation();
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * Rotates by minus the bearing around the drawable's centre so the needle points to map north,
     * then shrinks the height by cos(tilt); scaling after rotating keeps the squash along the
     * screen's vertical axis. With bearing 90 and tilt 60, the needle turns -90 degrees and its
     * height halves; tilt 0 leaves the height unchanged.
     */
    public final void updateRotation() {
        try {
            if (mapDelegate != null && compassImage != null) {
                int engineID = mapDelegate.getGLMapEngine().getEngineIDWithType(1);
                float tilt = mapDelegate.getCameraDegree(engineID);
                float bearing = mapDelegate.getMapAngle(engineID);

                if (rotationMatrix == null) {
                    rotationMatrix = new Matrix();
                }

                rotationMatrix.reset();
                rotationMatrix.postRotate(-bearing,
                        compassImage.getDrawable().getBounds().width() / 2.0F,
                        compassImage.getDrawable().getBounds().height() / 2.0F);
                rotationMatrix.postScale(1.0F,
                        (float) Math.cos((double) tilt * Math.PI / 180.0D),
                        compassImage.getDrawable().getBounds().width() / 2.0F,
                        compassImage.getDrawable().getBounds().height() / 2.0F);
                compassImage.setImageMatrix(rotationMatrix);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "CompassView", "invalidateAngle");
            e.printStackTrace();
        }

    }
}
