/*
 * Builds one selectable cell from two full-size children created in code: a MyPorterShapeImageView
 * that clips a picture to a shape, and a plain ImageView stacked above it. Callers such as
 * DiyView.build set the shape, the picture and the mask by resource id, and each setter forwards
 * to the matching child.
 */
package com.apps.locker.fingerprint.lock.views.customviews.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomShapeImageView extends RelativeLayout {
    MyPorterShapeImageView shapeImage;
    ImageView maskImage;
    private int padding = 0;
    private int innerRadius = -1;
    private int outerRadius = -1;
    private int strokeColor = -1;
    private int strokeWidth = -1;


    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The cell is the shaped picture with the mask image drawn over it.
        shapeImage = new MyPorterShapeImageView(getContext(), null);
        maskImage = new ImageView(getContext());
        addView(shapeImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(maskImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Overloads the View method by taking an int, and sets the picture inside the shape rather
     * than this layout's background.
     */
    public void setBackgroundDrawable(int id) {
        shapeImage.setImageDrawable(getResources().getDrawable(id));
    }

    public void setMask(int id) {
        maskImage.setImageDrawable(getResources().getDrawable(id));
    }

    public void setShape(int id) {
        shapeImage.setShape(id);
    }

    public void setPhoto(String path) {

    }


}
