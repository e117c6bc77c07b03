// Replacement for the unserved CombineBitmap library (com.othershe.combinebitmap): loads the pictures at the urls
// (through Glide), draws them into one square bitmap as the layout manager arranges them (size and gap in dp), and
// hands it to the OnProgressListener and/or shows it on the ImageView; taps on the ImageView report the picture hit.
package com.othershe.combinebitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.othershe.combinebitmap.layout.ILayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }

    /**
     * This builder offers neither setGapColor nor setPlaceholder, both of which the library's
     * builder has.
     */
    public static class Builder {
        private final Context context;
        private ILayoutManager layoutManager;
        private int size;
        private int gap;
        private String[] urls = new String[0];
        private ImageView imageView;
        private OnProgressListener progressListener;
        private OnSubItemClickListener subItemClickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(ILayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setSize(int size) {
            this.size = dp(size);
            return this;
        }

        public Builder setGap(int gap) {
            this.gap = dp(gap);
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.progressListener = listener;
            return this;
        }

        public Builder setOnSubItemClickListener(OnSubItemClickListener listener) {
            this.subItemClickListener = listener;
            return this;
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public void build() {
            if (progressListener != null) {
                progressListener.onStart();
            }
            int count = Math.min(urls.length, layoutManager.maxCount());
            final Rect[] cells = layoutManager.cells(size, gap, count);
            final Bitmap[] bitmaps = new Bitmap[count];
            final int[] pending = {count};
            if (count == 0) {
                combine(cells, bitmaps);
            }
            for (int i = 0; i < count; i++) {
                final int index = i;
                Glide.with(context).asBitmap().load(urls[i]).into(new CustomTarget<Bitmap>(cells[i].width(), cells[i].height()) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmaps[index] = resource;
                        if (--pending[0] == 0) {
                            combine(cells, bitmaps);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (--pending[0] == 0) {
                            combine(cells, bitmaps);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private void combine(final Rect[] cells, Bitmap[] bitmaps) {
            Bitmap result = Bitmap.createBitmap(Math.max(1, size), Math.max(1, size), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            if (layoutManager.isCircle()) {
                Path circle = new Path();
                circle.addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW);
                canvas.clipPath(circle);
            } else {
                // Gaps always show this fixed grey; the library paints them with the colour given
                // to setGapColor.
                canvas.drawColor(0xFFDDDDDD);
            }
            for (int i = 0; i < cells.length; i++) {
                Bitmap bitmap = bitmaps[i];
                if (bitmap == null) {
                    // A picture that failed to load becomes a plain grey cell, where the library
                    // draws the image given to setPlaceholder.
                    paint.setColor(0xFFCCCCCC);
                    canvas.drawRect(cells[i], paint);
                    continue;
                }
                // 居中裁剪成格子的比例
                Rect cell = cells[i];
                float scale = Math.max((float) cell.width() / bitmap.getWidth(), (float) cell.height() / bitmap.getHeight());
                int w = Math.round(cell.width() / scale);
                int h = Math.round(cell.height() / scale);
                int left = (bitmap.getWidth() - w) / 2;
                int top = (bitmap.getHeight() - h) / 2;
                canvas.drawBitmap(bitmap, new Rect(left, top, left + w, top + h), cell, paint);
            }
            if (progressListener != null) {
                progressListener.onComplete(result);
            }
            if (imageView != null) {
                imageView.setImageBitmap(result);
                if (subItemClickListener != null) {
                    imageView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                                int x = (int) (event.getX() * size / v.getWidth());
                                int y = (int) (event.getY() * size / v.getHeight());
                                for (int i = 0; i < cells.length; i++) {
                                    if (cells[i].contains(x, y)) {
                                        subItemClickListener.onSubItemClick(i);
                                        break;
                                    }
                                }
                            }
                            return true;
                        }
                    });
                }
            }
        }
    }
}
