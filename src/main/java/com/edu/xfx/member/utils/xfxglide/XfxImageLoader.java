/*
 * Shared Glide front end for the app's screens. Each method starts a request bound to the given
 * context and differs only in placeholder and error images, shape transform and cache use. One
 * instance is created lazily and holds no state. The nested BlurTransformation produces blurred
 * images: it shrinks the source by four, runs a horizontal and then a vertical box blur, and
 * supplies equality and a disk cache key so Glide caches blurred results per radius.
 */
package com.edu.xfx.member.utils.xfxglide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 图片加载(Glide)
 */
public class XfxImageLoader {
    /**
     * Created lazily under the class lock. The loader has no instance fields, so sharing it
     * carries no state between callers.
     */
    private static XfxImageLoader mInstance;

    public static synchronized XfxImageLoader getInstance() {
        if (mInstance == null) {
            mInstance = new XfxImageLoader();
        }
        return mInstance;
    }

    // 加载图片
    public void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    // 加载图片，加载中及失败时显示默认图
    public void displayImage(Context context, String url, ImageView imageView, int defaultImg) {
        // The same drawable is shown while loading and when the load fails.
        Glide.with(context).load(url).placeholder(defaultImg).error(defaultImg).into(imageView);
    }

    // 加载图片，isFitWidth为true时图片按原比例铺满宽度(高度随图片)
    public void displayImage(Context context, String url, ImageView imageView, int defaultImg, boolean isFitWidth) {
        if (isFitWidth) {
            // adjustViewBounds lets the view resize to the image's aspect ratio, e.g. a
            // wrap_content height follows the image. fitCenter scales the image without cropping.
            imageView.setAdjustViewBounds(true);
            Glide.with(context).load(url).placeholder(defaultImg).error(defaultImg).fitCenter().into(imageView);
        } else {
            displayImage(context, url, imageView, defaultImg);
        }
    }

    // 加载圆形图片(头像)
    public void displayCircleImage(Context context, String url, ImageView imageView, int defaultImg) {
        // circleCrop cuts a centered circle whose diameter is the shorter side.
        Glide.with(context).load(url).placeholder(defaultImg).error(defaultImg).circleCrop().into(imageView);
    }

    // 加载圆角图片，radius为圆角大小(px)
    public void displayRoundImage(Context context, String url, ImageView imageView, int defaultImg, int radius) {
        displayRoundImage(context, url, imageView, defaultImg, radius, false, false);
    }

    // 加载圆角图片，可跳过内存缓存、磁盘缓存
    public void displayRoundImage(Context context, String url, ImageView imageView, int defaultImg, int radius,
                                  boolean skipMemoryCache, boolean skipDiskCache) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // that fills the view, not on the source edges. NONE neither reads nor writes the disk
        // cache, while AUTOMATIC is Glide's default choice.
        Glide.with(context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipDiskCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    // 加载图片，可跳过内存缓存、磁盘缓存
    public void disPlayImageSkipMemoryCache(Context context, String url, ImageView imageView,
                                            boolean skipMemoryCache, boolean skipDiskCache) {
        // With both flags false this is a plain load with default caching.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(skipDiskCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    // 加载高斯模糊图片(如店铺顶部背景)，blurRadius为模糊半径
    public void displayBlurImage(Context context, String url, ImageView imageView, int defaultImg, int blurRadius) {
        // CenterCrop first fits the image to the view, and then the blur runs on that crop.
        Glide.with(context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .transform(new CenterCrop(), new BlurTransformation(blurRadius))
                .into(imageView);
    }

    // 加载网络图片，使用指定的变换(如CenterCrop)
    public void displayImageByNet(Context context, String url, ImageView imageView, int defaultImg,
                                  BitmapTransformation transformation) {
        // The given transformation replaces Glide's default fit for this request.
        Glide.with(context)
                .load(url)
                .placeholder(defaultImg)
                .error(defaultImg)
                .transform(transformation)
                .into(imageView);
    }

    /**
     * 模糊变换：先缩小图片，再横竖各做一次均值模糊
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * ID feeds both hashCode and the disk cache key, so blurred results at different radii are
         * cached separately.
         */
        private static final String ID = "com.edu.xfx.member.utils.xfxglide.XfxImageLoader.BlurTransformation";
        /**
         * Each side is divided by 4, so the blur works on 1/16 of the pixels and a given radius
         * covers four times the distance in the source.
         */
        private static final int SAMPLING = 4;
        private final int radius;

        BlurTransformation(int radius) {
            // A radius below 1 is raised to 1, so 0 or -3 both blur with a 3-pixel window.
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Integer division rounds down, with 1 as the minimum: a 1080x600 crop becomes
            // 270x150, and a 3-pixel-wide one becomes 1 wide.
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            // filter true gives smoothed sampling while shrinking.
            Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
            // createScaledBitmap can hand back the input itself when the size is unchanged. Only a
            // new copy is recycled, since toTransform is still owned by Glide.
            if (scaled != toTransform) {
                scaled.recycle();
            }
            // Rows are blurred from pixels into temp, then columns from temp back into pixels, so
            // the final image ends in pixels.
            int[] temp = new int[width * height];
            boxBlur(pixels, temp, width, height, radius, true);
            boxBlur(temp, pixels, width, height, radius, false);
            // The output is a pooled ARGB_8888 bitmap at the reduced size, not outWidth x
            // outHeight. setPixels overwrites all of its earlier content.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        // 一个方向上的均值模糊，horizontal为true时按行，否则按列
        private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
            // lines is how many rows or columns are processed, and length is the span blurred
            // along each one.
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, count = 0;
                    // The window is clipped at the edges and averaged over only the pixels summed.
                    // With radius 2, position 0 averages indices 0..2 (count 3), while a middle
                    // position averages 5 pixels.
                    for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                        int p = horizontal ? in[line * width + k] : in[k * width + line];
                        // The unsigned shift keeps alpha in 0-255. The other channels are masked
                        // after a signed shift.
                        a += (p >>> 24) & 0xff;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        count++;
                    }
                    int index = horizontal ? line * width + i : i * width + line;
                    // Integer division truncates each channel average, and each average stays
                    // within 0-255, so repacking never spills into a neighboring channel.
                    out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Equality depends on the radius alone, matching hashCode and the cache key, so Glide
            // treats equal radii as the same transformation.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius * 31;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key bytes are the ID text followed by the radius; for example, radius
            // 25 appends "25".
            messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
        }
    }
}
