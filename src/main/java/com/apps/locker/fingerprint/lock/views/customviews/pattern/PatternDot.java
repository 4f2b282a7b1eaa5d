/*
 * Draws one dot of a pattern lock grid: a bitmap rendered once from a drawable resource, centred
 * on the dot's PatternPoint, with an optional small oval on top. The constructor pre-renders a
 * normal bitmap and a highlight bitmap. setStyle then sets the colour of the oval and fill paint,
 * and picks which bitmap draw uses, from the style index and an app setting.
 */
package com.apps.locker.fingerprint.lock.views.customviews.pattern;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import settings.AppSettings;

public class PatternDot extends Drawable {
    /**
     * Indexed by the style passed to setStyle; index 0 also supplies HIGHLIGHT_COLORS[0].
     */
    public static final int[] COLORS = {0x22999999, 0xff00cc00, 0xff00cccc, 0xff1111ff, 0xffdd1111, 0xff999999};
    /**
     * Entry 2 gives the main-point oval its colour until setStyle replaces it.
     */
    public static final int[] HIGHLIGHT_COLORS = {COLORS[0], Color.TRANSPARENT, 0x22FFFFFF};
    /**
     * Last colour chosen by setStyle; it stays unchanged when setStyle is given style 5.
     */
    protected int color;
    protected Paint fillPaint;
    protected PatternPoint point;
    private  Bitmap highlightBitmap;
    private  Bitmap normalBitmap;
    /**
     * The bitmap draw paints; it starts as normalBitmap and setStyle switches it.
     */
    private  Bitmap currentBitmap;
    private final Paint fallbackPaint;
    private Resources resources;
    Context context ;
    /**
     * Main-point oval; it stays null unless the constructor got drawDotMainPoint true, which is
     * why draw checks it.
     */
    ShapeDrawable shapeDrawable;

    public PatternDot(Context context,Resources resources, float dotSizeDp, PatternPoint point, boolean  drawDotMainPoint,int dotResDefault, int dotResHighlight) {
        this.point = point;
        this.resources = resources;
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.context = context ;
        normalBitmap = loadBitmap(context,dotResDefault);
        highlightBitmap = loadBitmap(context,dotResHighlight);
        // Half the oval's side is a tenth of dotSizeDp, truncated: 100 gives 10, so the oval spans
        // 20 pixels centred on the point. The bounds are fixed here from the point's coordinates
        // at construction.
        int sizeDot = (int) (dotSizeDp * .2f/2);
        if(drawDotMainPoint) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.setBounds(point.x - sizeDot, point.y - sizeDot, point.x + sizeDot, point.y + sizeDot);
            Paint p = shapeDrawable.getPaint();
            p.setColor(HIGHLIGHT_COLORS[2]);
            p.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        fallbackPaint = new Paint();
        currentBitmap = normalBitmap;
        fallbackPaint.setColor(Color.RED);


    }

    /**
     * Rasterises a drawable resource at its intrinsic size into a new ARGB_8888 bitmap, so draw
     * can copy pixels each frame instead of rendering the drawable again.
     */
    public  Bitmap loadBitmap(Context appContext, int drawableId) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(appContext, drawableId);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public PatternPoint getPoint() {
        return this.point;
    }

    /**
     * Style 0 always shows normalBitmap; any other style shows highlightBitmap only while the dot
     * highlight setting is on. Style 5 reapplies the last colour instead of indexing COLORS, so
     * style 2 followed by style 5 keeps COLORS[2].
     */
    public void setStyle(int style) {
        int color = this.color;
        if (style != 5) {
            color = this.color = COLORS[style];
        }
        Paint p = shapeDrawable.getPaint();
        p.setColor(color);
        this.fillPaint.setColor(color);
        currentBitmap = AppSettings.getInstance(context).isDotHighlightEnabled() &&  style != 0  ? highlightBitmap : normalBitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // Centres the bitmap on the point, using half the width for both offsets: a 40-pixel
        // bitmap at (100, 200) is drawn from (80, 180).
        float half = (float)( currentBitmap.getWidth() / 2.0);
        canvas.drawBitmap(currentBitmap, this.point.x - half, this.point.y - half, fallbackPaint);
        // The main point, in the colour of the dot's style, sits over the bitmap.
        if (shapeDrawable != null) {
            shapeDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }


    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
