/*
 * Grid of ten picture cells that records taps as a pattern password and reports progress to
 * registered PasswordListeners. Nothing appears until build runs: it loads the theme if none was
 * set, inflates the theme's layout, gives each cell a shape, a mask and either a photo or a theme
 * drawable, and then installs the click handlers. Each tap appends the cell index to selected and
 * notifies the listeners; clearSelection empties the list so the next tap starts a new attempt.
 */
package com.apps.locker.fingerprint.lock.views.customviews.diy;

import listener.PasswordListener;

import app.theme.DiyTheme;

import utils.CollectionUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.themes.data.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class DiyView extends RelativeLayout {
    /**
     * Parallel to shapeIds: cell i is the view found with shapeIds[i].
     */
    CustomShapeImageView[] customShapes;
    ArrayList<PasswordListener> listeners;
    int[] shapeIds;
    float layoutScale;
    private ArrayList<String> photos;
    private DiyTheme theme;
    ArrayList<Integer> selected;

    public DiyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.customShapes = new CustomShapeImageView[10];
        this.listeners = new ArrayList<>();
        this.shapeIds = new int[]{R.id.shape_1, R.id.shape_2, R.id.shape_3, R.id.shape_4, R.id.shape_5, R.id.shape_6, R.id.shape_7, R.id.shape_8, R.id.shape_9, R.id.shape_10};
        this.layoutScale = 1.0f;
        this.photos = null;
        // Cell indexes in tap order; duplicates are kept, so tapping one cell twice counts as two
        // entries.
        this.selected = new ArrayList<>();
    }

    private void setupClickListeners() {
        int i = 0;
        while (true) {
            // Copied per iteration so each click handler reports its own index from 0 to 9.
            final int position = i;
            if (position < this.shapeIds.length) {
                // Requires the layout inflated by build to contain every shape id.
                findViewById(this.shapeIds[position]).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(CollectionUtils.clickAnimation);
                        DiyView.this.onShapeSelected(position);
                    }
                });
                i++;
            } else {
                return;
            }
        }
    }

    private void ensureTheme() {
        if (this.theme == null) {
            this.theme = ThemeHelper.getInstance(getContext()).getCurrentWallpaper(getContext());
        }
    }

    private void onInflated() {
    }

    public void addListener(PasswordListener listener) {
        this.listeners.add(listener);
    }

    public void onShapeSelected(int position) {
        // The first tap of an attempt sends onReset before the count, so listeners can clear
        // earlier state.
        if (this.selected.isEmpty()) {
            Iterator<PasswordListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onReset();
            }
        }
        this.selected.add(position);
        Iterator<PasswordListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onCountChanged(this.selected.size());
        }
        // Completion fires only when the size is exactly 4: a fifth tap without clearSelection
        // reports count 5 and no completion. The code is the list's string form, so taps 2, 0, 7,
        // 3 give "[2, 0, 7, 3]".
        if (this.selected.size() == 4) {
            it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onComplete(this.selected.toString());
            }
        }
    }

    public void clearSelection() {
        this.selected.clear();
    }

    public void build() {
        ensureTheme();
        // A scale of exactly 1.0 selects the theme's normal layout; any other value selects its
        // landscape layout.
        if (this.layoutScale == 1.0f) {
            LayoutInflater.from(getContext()).inflate(this.theme.getLayoutId(), this);
        } else {
            LayoutInflater.from(getContext()).inflate(this.theme.getLandscapeLayoutId(), this);
        }
        onInflated();
        int i = 0;
        while (i < this.shapeIds.length) {
            this.customShapes[i] = findViewById(this.shapeIds[i]);

            // With photos, cell i shows photos.get(i), so the list needs at least ten entries;
            // without them, the theme's background drawables array needs ten.
            if (this.photos != null) {
                this.customShapes[i].setShape(this.theme.getShape());
                this.customShapes[i].setPhoto(this.photos.get(i));
                this.customShapes[i].setMask(this.theme.getMask());

            } else {
                this.customShapes[i].setShape(this.theme.getShape());
                this.customShapes[i].setBackgroundDrawable(this.theme.getBackgroundDrawables()[i]);
                this.customShapes[i].setMask(this.theme.getMask());
            }

            i++;
        }

        setupClickListeners();
    }

    public void setListPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public void setTheme(DiyTheme theme) {
        // Takes effect at the next build; ensureTheme only loads the current wallpaper theme while
        // this is still null.
        this.theme = theme;
    }


}
