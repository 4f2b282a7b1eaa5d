/*
 * Shape-masked image view built on PorterImageView: the current shape drawable is painted into the
 * mask canvas that clips the image. The shape comes from the siShape attribute when attributes are
 * given, or from setShape, which swaps it and redraws. onSizeChanged halves oversized dimensions
 * before passing them on. paintMaskCanvas draws the shape through scaleMatrix for a bitmap when
 * computeScale leaves bitmapMatrix set, and otherwise across the whole mask area.
 */
package com.apps.locker.fingerprint.lock.views.customviews.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import com.github.siyamed.shapeimageview.mask.PorterImageView;

public class MyPorterShapeImageView extends PorterImageView {
    private Drawable drawable;
    private Matrix scaleMatrix;
    private Matrix bitmapMatrix;

    public MyPorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawable(context, attrs, 0);

    }

    private void initDrawable(Context context, AttributeSet attrs, int defaultStyleRes) {
        // Null attributes, as CustomShapeImageView passes, leave drawable null until setShape, and
        // until then paintMaskCanvas draws nothing.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.github.siyamed.shapeimageview.R.styleable.ShaderImageView, defaultStyleRes, 0);
            drawable = typedArray.getDrawable(com.github.siyamed.shapeimageview.R.styleable.ShaderImageView_siShape);

            typedArray.recycle();
        }

        scaleMatrix = new Matrix();
    }

    private void computeScale(int containerWidth, int containerHeight) {
        // Cleared at the start of each call, so paintMaskCanvas only takes the matrix path when
        // bitmapMatrix is non-null afterwards.
        bitmapMatrix = null;

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Shapes without an intrinsic size, such as plain color drawables, leave the matrix as it
        // was.
        if (drawableWidth > 0 && drawableHeight > 0) {
            boolean fit = containerWidth == drawableWidth && containerHeight == drawableHeight;
            if (!fit) {
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);

                // The ratios use integer division before the min: a 300x200 area with a 100x100
                // shape gives min(3, 2) = 2.
                float vScale = Math.min(containerWidth / drawableWidth, containerHeight / drawableHeight);
                float dx = (int) (0.5f + vScale * 0 - 0 * 0.5f);
                float dy = (int) (0.5f + vScale * 0 - vScale * 0 * 0.5f);

                scaleMatrix.setScale(vScale, vScale);
                scaleMatrix.postTranslate(dx, dy);
            }
        }
    }

    @Override
    protected void paintMaskCanvas(Canvas canvas, Paint maskPaint, int outWidth, int outHeight) {
        if (drawable != null && canvas != null) {
            if (drawable instanceof BitmapDrawable) {
                // support bitmap
                computeScale(outWidth, outHeight);
                if (bitmapMatrix != null) {
                    final int saveCount = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(scaleMatrix);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saveCount);
                    return;
                }
            }

            // Any other drawable is stretched to the full mask size, so the shape covers the whole
            // output area.
            drawable.setBounds(0, 0, outWidth, outHeight);
            drawable.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        Log.d("ShapeDebug", "w : " + width + " h : " + height);
        // Halve the sizes until both dimensions are at most 200 px
        while (width > 200 || height > 200) {
            // Width and height are halved together, keeping the aspect ratio: 1080x720 becomes
            // 540x360, then 270x180.
            width = width / 2;
            height = height / 2;
            // Old sizes are halved the same number of times, so they stay comparable to the new
            // ones.
            oldWidth = oldWidth / 2;
            oldHeight = oldHeight / 2;
        }
        Log.d("ShapeDebug", "w : " + width + " h : " + height);
        try {
            // Out-of-memory errors from the superclass are caught and printed as well, so a failed
            // resize does not end the process.
            super.onSizeChanged(width, height, oldWidth, oldHeight);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    public void setShape(int id) {
        // Redrawn at once with the new shape.
        drawable = getResources().getDrawable(id);
        invalidate();
    }
}
