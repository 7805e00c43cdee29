/*
 * Builds and launches a uCrop crop screen. A UCrop request made from the source and destination
 * Uris takes the aspect ratio and maximum result size, while a separate UCrop.Options object
 * collects the appearance and behaviour settings through chained setters. The options are attached
 * only when start is called, so all setters must run before it. Static helpers read the outcome
 * from the Intent the crop screen returns.
 */
package com.zaltavik.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

public class ImageCropUtil {

  /**
   * Private, so builder is the only way to create an instance, and each instance wraps a single
   * request.
   */
  private ImageCropUtil(Uri sourceUri, Uri destinationUri) {
    mUCrop = UCrop.of(sourceUri, destinationUri);
    mOptions = new UCrop.Options();
  }

  public static ImageCropUtil builder(Uri sourceUri, Uri destinationUri) {
    return new ImageCropUtil(sourceUri, destinationUri);
  }

  private UCrop mUCrop;
  private UCrop.Options mOptions;

  /**
   * Launches with uCrop's own request code, UCrop.REQUEST_CROP, which is the value isCropSuccess
   * checks for.
   */
  public void start(AppCompatActivity appCompatActivity) {
    mUCrop.withOptions(mOptions);
    mUCrop.start(appCompatActivity);
  }

  /**
   * The caller's requestCode comes back in onActivityResult, but isCropSuccess recognises only
   * UCrop.REQUEST_CROP, so the caller must compare against its own code here.
   */
  public void start(Activity activity, int requestCode) {
    mUCrop.withOptions(mOptions);
    mUCrop.start(activity, requestCode);
  }

  public ImageCropUtil withAspectRatio(float x, float y) {
    // The returned request is kept, so later setters and start act on it.
    mUCrop = mUCrop.withAspectRatio(x, y);
    return this;
  }

  public ImageCropUtil withMaxResultSize(int maxWidth, int maxHeight) {
    mUCrop = mUCrop.withMaxResultSize(maxWidth, maxHeight);
    return this;
  }

  /**
   * Set to compress the picture
   *
   * @param compressFormat -- Compression format
   * */
  public ImageCropUtil setCompressionFormat(Bitmap.CompressFormat compressFormat) {
    mOptions.setCompressionFormat(compressFormat);
    return this;
  }

  public ImageCropUtil setCompressionQuality(int compressQuality) {
    mOptions.setCompressionQuality(compressQuality);
    return this;
  }

  /**
   * Gesture codes for the three arguments of setAllowedGestures; ALL (3) equals SCALE (1) and
   * ROTATE (2) combined as bits.
   */
  public static final int NONE = 0;
  public static final int SCALE = 1;
  public static final int ROTATE = 2;
  public static final int ALL = 3;

  /**
   * Each argument picks the gestures allowed while the scale, rotate or aspect-ratio tab,
   * respectively, is selected, using NONE, SCALE, ROTATE or ALL.
   */
  public ImageCropUtil setAllowedGestures(int tabScale,int
      tabRotate, int tabAspectRatio) {
    mOptions.setAllowedGestures(tabScale, tabRotate, tabAspectRatio);
    return this;
  }

  public ImageCropUtil setMaxScaleMultiplier(float maxScaleMultiplier) {
    mOptions.setMaxScaleMultiplier(maxScaleMultiplier);
    return this;
  }

  public ImageCropUtil setImageToCropBoundsAnimDuration(int durationMillis) {
    mOptions.setImageToCropBoundsAnimDuration(durationMillis);
    return this;
  }

  public ImageCropUtil setMaxBitmapSize(int maxBitmapSize) {
    mOptions.setMaxBitmapSize(maxBitmapSize);
    return this;
  }
   /*
    *
    * Get clipping page custom method
    * */

  public ImageCropUtil setDimmedLayerColor(int color) {
    mOptions.setDimmedLayerColor(color);
    return this;
  }

  /**
   * Passed to uCrop's circle dimmed-layer option.
   */
  public ImageCropUtil setOvalDimmedLayer(boolean isOvalDimmedLayer) {
    mOptions.setCircleDimmedLayer(isOvalDimmedLayer);
    return this;
  }

  public ImageCropUtil setShowCropFrame(boolean showCropFrame) {
    mOptions.setShowCropFrame(showCropFrame);
    return this;
  }

  public ImageCropUtil setCropFrameColor(int color) {
    mOptions.setCropFrameColor(color);
    return this;
  }

  public ImageCropUtil setCropFrameStrokeWidth(int width) {
    mOptions.setCropFrameStrokeWidth(width);
    return this;
  }

  public ImageCropUtil setShowCropGrid(boolean showCropGrid) {
    mOptions.setShowCropGrid(showCropGrid);
    return this;
  }

  public ImageCropUtil setCropGridRowCount(int count) {
    mOptions.setCropGridRowCount(count);
    return this;
  }

  public ImageCropUtil setCropGridColumnCount(int count) {
    mOptions.setCropGridColumnCount(count);
    return this;
  }

  public ImageCropUtil setCropGridColor(int color) {
    mOptions.setCropGridColor(color);
    return this;
  }

  public ImageCropUtil setCropGridStrokeWidth(int width) {
    mOptions.setCropGridStrokeWidth(width);
    return this;
  }
   /*
    *
    * Top bar custom method
    * */
  public ImageCropUtil setToolbarColor(int color) {
    mOptions.setToolbarColor(color);
    return this;
  }

  public ImageCropUtil setStatusBarColor(int color) {
    mOptions.setStatusBarColor(color);
    return this;
  }

  public ImageCropUtil setActiveWidgetColor(int color) {
    mOptions.setActiveWidgetColor(color);
    return this;
  }

  public ImageCropUtil setToolbarWidgetColor(int color) {
    mOptions.setToolbarWidgetColor(color);
    return this;
  }

  public ImageCropUtil setToolbarTitle(String title) {
    mOptions.setToolbarTitle(title);
    return this;
  }
  /*
   *
   * yalantis
   * */
  public ImageCropUtil setLogoColor(int color) {
    mOptions.setLogoColor(color);
    return this;
  }
  /*
   *
   * Hide cropping parameters
   * */
  public ImageCropUtil setHideBottomControls(boolean hideBottomControls) {
    mOptions.setHideBottomControls(hideBottomControls);
    return this;
  }
  /*
   *
   * Get clipping status: UCrop.REQUEST_CROP is the request code UCrop starts with
   * */
  public static boolean isCropSuccess(int requestCode) {
    // Only the request code is compared, so the result code must be checked separately to tell a
    // finished crop from a cancelled one.
    return requestCode == UCrop.REQUEST_CROP;
  }
  /**
   * Reads the output Uri that uCrop placed in the result Intent, which is the destination given to
   * builder.
   */
  public static Uri getCropResult(Intent data) {
    return UCrop.getOutput(data);
  }

  /**
   * Reads the Throwable that uCrop placed in the result Intent when cropping failed.
   */
  public static Throwable getError(Intent data) {
    return UCrop.getError(data);
  }
}
