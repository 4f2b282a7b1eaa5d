/*
 * Wraps one ImageView whose picture is decoded from a resource and shrunk to a percentage of its
 * own size. The constructor reads the resource id and the percent from styled attributes, falling
 * back to android:src, then inflates the child layout and sets the scaled bitmap; errors in either
 * step are swallowed. Afterwards setColorFilter tints the image, which IndicatorView uses for its
 * dots, and setDrawableIcon replaces it.
 */
package com.apps.locker.fingerprint.lock.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import theme.attrs.StyleableIds;

import com.apps.locker.fingerprint.lock.R;

public class ScaledImageView extends RelativeLayout {
    ImageView imageView;
    private int resourceId;
    private int scalePercent;

    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            readAttributes(attrs);
        } catch (Exception e) {
        }
    }

    private void initImage() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.scaled_image_view, this);
            this.imageView = findViewById(R.id.image_view);
            // With no resource the child layout is still inflated, so imageView exists for later
            // tinting or setDrawableIcon.
            if (this.resourceId == -1) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), this.resourceId);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Both sides scale by the same percent with integer division: 200x100 at 90 gives
            // 180x90, and a 45 px side becomes 4050/100 = 40.
            this.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, (width * this.scalePercent) / 100, (height * this.scalePercent) / 100, true));
        } catch (Exception e) {
        }
    }

    private void readAttributes(AttributeSet set) {
        TypedArray typedArray = getContext().obtainStyledAttributes(set, StyleableIds.sliderAttrs, 0, 0);
        try {
            // -1 means no resource; attribute 1 wins over android:src.
            this.resourceId = typedArray.getResourceId(1, -1);
            if (this.resourceId == -1) {
                this.resourceId = set.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", -1);
            }
            // Defaults to 90 percent when attribute 0 is absent.
            this.scalePercent = typedArray.getInt(0, 90);
            // Recycled before initImage, since only the attribute reads need the array.
            typedArray.recycle();
            initImage();
        } catch (Throwable th) {
            typedArray.recycle();
            throw th;
        }
    }

    public void setColorFilter(int color) {
        this.imageView.setColorFilter(color);
    }

    /**
     * A null drawable falls back to the default lock icon instead of clearing the image.
     */
    public void setDrawableIcon(Drawable drawable) {
        if (drawable != null) {
            this.imageView.setImageDrawable(drawable);
        } else {
            this.imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_default_icon));
        }
    }
}
