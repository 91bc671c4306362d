/*
 * Draws a logo bitmap over a view, picking between bundled day and night images, optional day and
 * night logos loaded from files, and a custom logo. The constructor decodes and density-scales the
 * two bundled assets. It then starts a background task that loads any logo files and records their
 * MD5 hashes in preferences. Placement comes from updateLayout in one of three modes chosen by the
 * layout field; the setters switch the mode and call refresh. onDraw lays out lazily on its first
 * sized draw, and the enabled flag gates drawing and most setters.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.autonavi.amap.mapcore.AMapEngineUtils;

import java.io.File;
import java.io.InputStream;

import app.crash.CrashHandler;
import app.crash.Task;
import app.crash.TaskExecutor2;

public final class WaterMarkerView
  extends View
{
  /**
   * Stroke paint whose color setNightMode switches between opaque black (day) and white (night).
   */
  public Paint paint = new Paint();
  public boolean isNight = false;
  public Bitmap dayBitmap;
  public Bitmap nightBitmap;
  /**
   * Size of the bitmap currently chosen for drawing; layout uses it to right-align or center the
   * logo and to lift it above the bottom edge.
   */
  public int logoHeight = 0;
  public int logoWidth = 0;
  public int horizontalAlign = 0;
  public int posX = 10;
  public int posY = 0;
  public Bitmap dayLogo;
  public Bitmap nightLogo;
  public boolean layoutReady = false;
  /**
   * When true, getCurrentBitmap prefers dayLogo or nightLogo over the bundled bitmaps; only
   * refreshNightState sets it.
   */
  public boolean nightLogoLoaded = false;
  public boolean enabled = true;
  /**
   * Fraction of the view width at which the logo is anchored; alignLeftFlag says whether the
   * logo's left edge (true) or right edge (false) sits there.
   */
  public float xRatio = 0.0F;
  public float yRatio = 0.0F;
  public boolean alignLeftFlag = true;
  public Bitmap customLogo;
  public boolean customLogoLoaded = false;
  /**
   * Distance from the left edge and from the bottom edge; the layout modes compute these or the
   * offset setters assign them.
   */
  public int x = 10;
  public int y = 8;
  // 0: aligned by horizontalAlign, 1: fixed offsets, 2: by ratio
  public int layout = 0;
  public Bitmap sourceBitmap;
  public Bitmap nightSourceBitmap;
  public Context context;
  
  public WaterMarkerView(Context context)
  {
    super(context);
    InputStream dayStream = null;
    InputStream nightStream = null;
    try
    {
      this.context = context.getApplicationContext();
      dayStream = MapAssets.getAssets(context).open("ap.data");
      
      this.sourceBitmap = BitmapFactory.decodeStream(dayStream);
      // Bundled images are scaled by screen density so the logo keeps its physical size across
      // devices.
      this.dayBitmap = BitmapUtil.scaleBitmap(this.sourceBitmap, ScreenDensity.density);
      dayStream.close();
      nightStream = MapAssets.getAssets(context).open("ap1.data");
      
      this.nightSourceBitmap = BitmapFactory.decodeStream(nightStream);
      this.nightBitmap = BitmapUtil.scaleBitmap(this.nightSourceBitmap, ScreenDensity.density);
      nightStream.close();
      // The initial size comes from the bundled night image, before any file logo is known.
      this.logoWidth = this.nightBitmap.getWidth();
      this.logoHeight = this.nightBitmap.getHeight();
      this.paint.setAntiAlias(true);
      this.paint.setColor(-16777216);
      this.paint.setStyle(Paint.Style.STROKE);
      // Paths are kept in shared static fields so the task below and other code read the same file
      // names.
      AMapEngineUtils.LOGO_CUSTOM_ICON_DAY_NAME = context.getFilesDir() + "/icon_web_day.data";
      AMapEngineUtils.LOGO_CUSTOM_ICON_NIGHT_NAME = context.getFilesDir() + "/icon_web_night.data";
      // Runs off the constructor's thread. loadLogo returns quietly when a file is missing. The
      // hash block only runs while no day hash is stored yet. If either logo is absent, fixed
      // default hashes are stored and the view keeps its bundled images. Otherwise the files'
      // hashes are stored and the view switches to the file logos.
      TaskExecutor2.getInstance().execute(new Task()
      {
        @Override
        public final void run()
        {
          WaterMarkerView.this.loadLogo(AMapEngineUtils.LOGO_CUSTOM_ICON_DAY_NAME, 0);
          WaterMarkerView.this.loadLogo(AMapEngineUtils.LOGO_CUSTOM_ICON_NIGHT_NAME, 1);
          if ("".equals(MapPrefs.getString(WaterMarkerView.this.context, "amap_web_logo", "md5_day", "")))
          {
            if ((WaterMarkerView.this.dayLogo == null) || (WaterMarkerView.this.nightLogo == null))
            {
              MapPrefs.putString(WaterMarkerView.this.context, "amap_web_logo", "md5_day", "0b718b5f291b09d2b62be725dfb977b3");
              MapPrefs.putString(WaterMarkerView.this.context, "amap_web_logo", "md5_night", "4b1405462a5c910de0e0723ffd96c018");
              return;
            }
            String str = FileMd5.md5Hex(AMapEngineUtils.LOGO_CUSTOM_ICON_DAY_NAME);
            MapPrefs.putString(WaterMarkerView.this.context, "amap_web_logo", "md5_day", str);
            str = FileMd5.md5Hex(AMapEngineUtils.LOGO_CUSTOM_ICON_NIGHT_NAME);
            // The night hash is stored only when a non-empty hash came back.
            if (!"".equals(str)) {
              MapPrefs.putString(WaterMarkerView.this.context, "amap_web_logo", "md5_night", str);
            }
            WaterMarkerView.this.refreshNightState(true);
          }
        }
      });
    }
    catch (Throwable e)
    {
      // A failure leaves whatever bitmaps were decoded so far; onDraw skips drawing while
      // nightBitmap is still null.
      CrashHandler.reportThrowable(e, "WaterMarkerView", "create");
    }
    finally
    {
      // Closes the streams when an exception struck before their explicit close calls.
      if (dayStream != null)
      {
        try
        {
          dayStream.close();
        }
        catch (Throwable e)
        {
          e.printStackTrace();
        }
      }
      if (nightStream != null)
      {
        try
        {
          nightStream.close();
        }
        catch (Throwable e)
        {
          e.printStackTrace();
        }
      }
    }
  }
  
  /**
   * 0 and any unknown value place the logo 10 px from the left, 1 centers it, 2 places it 10 px
   * from the right.
   */
  public final void setHorizontalAlign(int align)
  {
    this.layout = 0;
    this.horizontalAlign = align;
    refresh();
  }
  
  /**
   * Acts only when the flag changes. True takes the size from the night or day file logo, if
   * present, to match isNight; false returns to the bundled day size. No refresh is called here,
   * so the position updates on the next layout.
   */
  public final void refreshNightState(boolean loaded)
  {
    if (!this.enabled) {
      return;
    }
    if (this.nightLogoLoaded != loaded)
    {
      this.nightLogoLoaded = loaded;
      if (this.nightLogoLoaded)
      {
        if (this.isNight)
        {
          if (this.nightLogo != null)
          {
            this.logoWidth = this.nightLogo.getWidth();
            this.logoHeight = this.nightLogo.getHeight();
            return;
          }
        }
        else if (this.dayLogo != null)
        {
          this.logoWidth = this.dayLogo.getWidth();
          this.logoHeight = this.dayLogo.getHeight();
        }
      }
      else
      {
        this.logoWidth = this.dayBitmap.getWidth();
        this.logoHeight = this.dayBitmap.getHeight();
      }
    }
  }
  
  /**
   * Only stores the mode and paint color; the size and redraw are left to later layout and
   * invalidation.
   */
  public final void setNightMode(boolean night)
  {
    if (!this.enabled) {
      return;
    }
    try
    {
      this.isNight = night;
      if (night)
      {
        this.paint.setColor(-1);
        return;
      }
      this.paint.setColor(-16777216);
      return;
    }
    catch (Throwable e)
    {
      CrashHandler.reportThrowable(e, "WaterMarkerView", "changeBitmap");
      e.printStackTrace();
    }
  }
  
  public final Point getPosition()
  {
    // The reported y is 2 px above the drawing position.
    return new Point(this.posX, this.posY - 2);
  }
  
  /**
   * Inverse of setRatio for the same selector: setRatio(1, 0.25) stores xRatio 0.75, and
   * getRatio(1) returns 0.25.
   */
  public final float getRatio(int which)
  {
    if (!this.enabled) {
      return 0.0F;
    }
    switch (which)
    {
    default: 
      return 0.0F;
    case 0: 
      return this.xRatio;
    case 1: 
      return 1.0F - this.xRatio;
    case 2: 
      return 1.0F - this.yRatio;
    }
  }
  
  /**
   * The ratio is clamped to [0, 1]. Selector 0 puts the left edge that fraction from the left, and
   * 1 puts the right edge that fraction from the right. Selector 2 puts the bottom edge that
   * fraction down from the top. For example, with height 1000 and ratio 0.9, yRatio is 0.1, so y
   * is 100 and the bottom edge sits at 900. Unknown selectors still switch to ratio mode with the
   * previous values.
   */
  public final void setRatio(int which, float ratio)
  {
    if (!this.enabled) {
      return;
    }
    this.layout = 2;
    ratio = Math.max(0.0F, Math.min(ratio, 1.0F));
    switch (which)
    {
    default: 
      break;
    case 0: 
      this.xRatio = ratio;
      this.alignLeftFlag = true;
      break;
    case 1: 
      this.xRatio = (1.0F - ratio);
      this.alignLeftFlag = false;
      break;
    case 2: 
      this.yRatio = (1.0F - ratio);
    }
    refresh();
  }
  
  public final boolean isNightMode()
  {
    return this.isNight;
  }
  
  /**
   * which 0 replaces dayLogo and 1 replaces nightLogo; other values load nothing. The old bitmap
   * is recycled only after the new one is assigned, so the field never points at a recycled image.
   */
  public final void loadLogo(String path, int which)
  {
    if (!this.enabled) {
      return;
    }
    try
    {
      File file = new File(path);
      if (!file.exists()) {
        return;
      }
      Bitmap oldLogo = null;
      if (which == 0)
      {
        oldLogo = this.dayLogo;
        this.sourceBitmap = BitmapFactory.decodeFile(path);
        this.dayLogo = BitmapUtil.scaleBitmap(this.sourceBitmap, ScreenDensity.density);
        if ((oldLogo != null) && (!oldLogo.isRecycled())) {
          BitmapUtil.recycleBitmap(oldLogo);
        }
      }
      else if (which == 1)
      {
        oldLogo = this.nightLogo;
        this.sourceBitmap = BitmapFactory.decodeFile(path);
        this.nightLogo = BitmapUtil.scaleBitmap(this.sourceBitmap, ScreenDensity.density);
        if ((oldLogo != null) && (!oldLogo.isRecycled())) {
          BitmapUtil.recycleBitmap(oldLogo);
        }
      }
      return;
    }
    catch (Throwable e)
    {
      CrashHandler.reportThrowable(e, "WaterMarkerView", "create");
      e.printStackTrace();
    }
  }
  
  /**
   * When false, onDraw draws nothing and the gated setters ignore calls.
   */
  public final void setWatermarkEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public final void setUseCustom(boolean useCustom)
  {
    if (!this.enabled) {
      return;
    }
    this.customLogoLoaded = useCustom;
    if (this.customLogoLoaded)
    {
      if (this.customLogo != null)
      {
        this.logoWidth = this.customLogo.getWidth();
        this.logoHeight = this.customLogo.getHeight();
      }
    }
    else
    {
      this.logoWidth = this.dayBitmap.getWidth();
      this.logoHeight = this.dayBitmap.getHeight();
    }
  }
  
  /**
   * Priority: custom logo, then the file logo for the current mode when nightLogoLoaded, then the
   * bundled image for the mode.
   */
  public final Bitmap getCurrentBitmap()
  {
    if ((this.customLogoLoaded) && (this.customLogo != null)) {
      return this.customLogo;
    }
    if (this.isNight)
    {
      if (this.nightLogoLoaded)
      {
        Bitmap logo = this.nightLogo;
        if (logo != null) {
          return this.nightLogo;
        }
      }
      return this.nightBitmap;
    }
    if (this.nightLogoLoaded)
    {
      Bitmap logo = this.dayLogo;
      if (logo != null) {
        return this.dayLogo;
      }
    }
    return this.dayBitmap;
  }
  
  @Override
  public final void onDraw(Canvas canvas)
  {
    try
    {
      if (!this.enabled) {
        return;
      }
      // A view with zero size has not been laid out, so position math would be meaningless.
      if ((getWidth() != 0) && (getHeight() != 0))
      {
        if (this.nightBitmap == null) {
          return;
        }
        // Layout is computed once here; later changes reach it through refresh.
        if (!this.layoutReady)
        {
          updateLayout();
          this.layoutReady = true;
        }
        Bitmap bitmap = getCurrentBitmap();
        canvas.drawBitmap(bitmap, this.posX, this.posY, this.paint);
        return;
      }
      return;
    }
    catch (Throwable e)
    {
      CrashHandler.reportThrowable(e, "WaterMarkerView", "onDraw");
      e.printStackTrace();
    }
  }
  
  /**
   * Mode 1 keeps x and y as the offset setters left them. y is converted to a top coordinate:
   * height 800, y 8 and logoHeight 40 give posY 752. Negative coordinates are clamped to 0.
   */
  public final void updateLayout()
  {
    switch (this.layout)
    {
    default: 
      break;
    case 0: 
      layoutByAlign();
      break;
    case 2: 
      layoutByRatio();
    }
    this.posX = this.x;
    this.posY = (getHeight() - this.y - this.logoHeight);
    if (this.posX < 0) {
      this.posX = 0;
    }
    if (this.posY < 0) {
      this.posY = 0;
    }
  }
  
  public final void layoutByAlign()
  {
    switch (this.horizontalAlign)
    {
    default: 
      this.x = 10;
      break;
    case 2: 
      // Width 1080 and logo 200 give x 870 here, or 440 when centered.
      this.x = (getWidth() - this.logoWidth - 10);
      break;
    case 1: 
      this.x = ((getWidth() - this.logoWidth) / 2);
      break;
    case 0: 
      this.x = 10;
    }
    this.y = 8;
  }
  
  public final void layoutByRatio()
  {
    if (this.alignLeftFlag)
    {
      this.x = ((int)(getWidth() * this.xRatio));
    }
    else
    {
      // Width 1000, xRatio 0.75 and logo 200 give x 550, so the right edge lands at 750.
      this.x = ((int)(getWidth() * this.xRatio - this.logoWidth));
    }
    this.y = ((int)(getHeight() * this.yRatio));
  }
  
  /**
   * Before the view has a size, settings are only stored and onDraw lays them out later;
   * postInvalidate allows calls from any thread.
   */
  public final void refresh()
  {
    if ((getWidth() == 0) || (getHeight() == 0)) {
      return;
    }
    updateLayout();
    postInvalidate();
  }
  
  /**
   * After this, nightBitmap is null, so onDraw returns without drawing.
   */
  public final void destroy()
  {
    try
    {
      if (this.dayBitmap != null)
      {
        BitmapUtil.recycleBitmap(this.dayBitmap);
        this.dayBitmap = null;
      }
      if (this.nightBitmap != null)
      {
        BitmapUtil.recycleBitmap(this.nightBitmap);
        this.nightBitmap = null;
      }
      this.dayBitmap = null;
      this.nightBitmap = null;
      if (this.sourceBitmap != null)
      {
        BitmapUtil.recycleBitmap(this.sourceBitmap);
        this.sourceBitmap = null;
      }
      if (this.nightSourceBitmap != null)
      {
        BitmapUtil.recycleBitmap(this.nightSourceBitmap);
        this.nightSourceBitmap = null;
      }
      if (this.dayLogo != null) {
        BitmapUtil.recycleBitmap(this.dayLogo);
      }
      this.dayLogo = null;
      if (this.nightLogo != null) {
        BitmapUtil.recycleBitmap(this.nightLogo);
      }
      this.nightLogo = null;
      if (this.customLogo != null) {
        this.customLogo.recycle();
      }
      this.paint = null;
      return;
    }
    catch (Throwable e)
    {
      CrashHandler.reportThrowable(e, "WaterMarkerView", "destory");
      e.printStackTrace();
    }
  }
  
  /**
   * Fixed-offset mode: the offset is the gap between the view's bottom edge and the logo's bottom
   * edge.
   */
  public final void setOffsetY(int offset)
  {
    this.layout = 1;
    this.y = offset;
    refresh();
  }
  
  public final void setOffsetX(int offset)
  {
    this.layout = 1;
    this.x = offset;
    refresh();
  }
}
