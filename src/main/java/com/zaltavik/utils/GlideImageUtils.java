/*
 * Static wrappers over Glide request builders. They load images into an ImageView with a circle
 * crop, rounded corners, placeholders, a fixed size or a blur, or deliver them to a caller's
 * target or a file. Each request starts from GlideApp or Glide.with(context), so it follows that
 * context's lifecycle. loadFileSync blocks until its result is ready. loadWithBlur is an instance
 * method, so unlike the others it needs an object to call it on.
 */
package com.zaltavik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zaltavik.utils.glide.GlideApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;

public class GlideImageUtils {
    /**
     * 加载圆形图片
     *
     * @param context
     * @param picPath
     * @param defId
     * @param imageView
     */
    public static void loadCircleImage(Context context, String picPath, int defId, ImageView imageView){
        //defId = R.drawable.xxx  (圆形的默认图片)
        GlideApp.with(context)
                .load(picPath)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(defId)
                .error(defId)
                .into(imageView);
    }
    /**
     * 加载圆角图片
     * @param context
     * @param picPath
     * @param dp
     * @param imageView
     */
    public static void loadRoundCorner(Context context,String picPath,int dp,ImageView imageView){
        // RoundedCorners takes pixels, so the dp radius is converted first; skipMemoryCache(false)
        // keeps Glide's default memory caching.
        GlideApp.with(context)
                .load(picPath)
                .skipMemoryCache(false)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(dp))))
                .into(imageView);
    }
    /**
     * 加载图片，设置占位图以及加载失败的图
     * @param context
     * @param picPath
     * @param defId
     * @param errId
     * @param imageView
     */
    public static void loadPlaceholderImage(Context context, String picPath,int defId,int errId,ImageView imageView){
        // defId shows while loading and errId replaces it if the load fails.
        GlideApp.with(context)
                .load(picPath)
                .placeholder(defId)
                .error(errId)
                .into(imageView);
    }
    /**
     * 下载图片
     * @param context
     * @param picPath
     */
    public static void downloadImage(Context context, String picPath, SimpleTarget<Bitmap> simpleTarget){
        // Uses Glide directly instead of GlideApp and decodes to a Bitmap, which is handed to the
        // caller's simpleTarget.
        Glide.with(context)
                .asBitmap()
                .load(picPath)
                .into(simpleTarget);
    }

    /**
     * Accepts any model Glide can load; String, int and File arguments resolve to the more
     * specific overloads below.
     */
    public static void load(@NonNull Context context,   Object data, @NonNull ImageView iv){
        GlideApp.with(context)
                .load(data)
                .into(iv);
    }

    public static void load(@NonNull Context context,   String url, @NonNull ImageView iv){
        GlideApp.with(context)
                .load(url)
                .into(iv);
    }

    public static void load(@NonNull Context context,  int resId, @NonNull ImageView iv){
        GlideApp.with(context)
                .load(resId)
                .into(iv);
    }

    public static void load(@NonNull Context context,  File filePath, @NonNull ImageView iv){
        GlideApp.with(context)
                .load(filePath)
                .into(iv);
    }
    /**
     * 使用Glide加载图片
     *
     * @param context Glide Context
     * @param url 图片的 url 地址
     * @param placeResId 占位图
     * @param iv 跟布局文件中对应的 ImageView
     */
    public static void load(@NonNull Context context, @NonNull String url, int placeResId, @NonNull ImageView iv){
        // Shows placeResId while the url loads; no separate error image is set.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeResId)
                .into(iv);
    }

    /**
     * 使用Glide加载资源图片
     *
     * @param context Glide Context
     * @param resId 图片资源 id
     * @param placeResId 占位图
     * @param iv 跟布局文件中对应的 ImageView
     */
    public static void load(@NonNull Context context, int resId, int placeResId, @NonNull ImageView iv){
        GlideApp.with(context)
                .load(resId)
                .placeholder(placeResId)
                .into(iv);
    }

    /**
     * 使用Glide加载图片
     *
     * @param context Glide Context
     * @param url 图片的 url 地址
     * @param placeResDrawable 占位图
     * @param iv 跟布局文件中对应的 ImageView
     */
    public static void load(@NonNull Context context, @NonNull String url, Drawable placeResDrawable, @NonNull ImageView iv){
        GlideApp.with(context)
                .load(url)
                .placeholder(placeResDrawable)
                .into(iv);
    }
    public static void load(@NonNull Context context,@NonNull String url,int width,int height, int placeResId, @NonNull ImageView iv){
        // Decodes at width by height pixels instead of the view's size, and cross-fades in once
        // loaded.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeResId)
                .override(width,height)//override 图片宽高
                //渐入效果
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv);
    }

    /**
     * 同步加载，但是建议在子线程中调用
     * @param context
     * @param url
     * @return
     */
    public static File loadFileSync(@NonNull Context context,@NonNull String url) throws ExecutionException, InterruptedException {
        // submit().get() blocks the calling thread until the file is ready; a failed load surfaces
        // as ExecutionException and an interrupt as InterruptedException.
        return GlideApp.with(context)
                .asFile()
                .load(url)
                .submit()
                .get();
    }

    public  static void loadCircular(Context context,
                                     String url,
                             int placeResId,  int width, int height, int radius,  ImageView iv) {
        // placeResId doubles as the error image, and radius goes to RoundedCorners as pixels,
        // unlike loadRoundCorner, which takes dp.
        GlideApp.with(context).load(url).placeholder(placeResId).error(placeResId).override(width,height)
                .transform(new RoundedCorners(radius))//圆角
                .into(iv);
    }

    /**
     * Applies a blur with radius 25, then a crop to width by height pixels, in that order, as a
     * single bitmap transformation; placeResId also serves as the error image.
     */
    public  void loadWithBlur(Context context, String url, int width, int height, int placeResId, ImageView view) {
        GlideApp.with(context).load(url).placeholder(placeResId).error(placeResId)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25), new CropTransformation(width, height))))
                .into(view);
    }
}
