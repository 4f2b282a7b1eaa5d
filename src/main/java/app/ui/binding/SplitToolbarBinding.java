/*
 * Binds a RelativeLayout screen that holds two LinearLayout panels, a Toolbar, two text views and
 * a divider View. Both inflate overloads create the layout without attaching it and end in bind.
 * bind checks six children in a fixed order and throws NullPointerException naming the first
 * absent one. The root is stored twice, as rootView and rootLayout, which are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class SplitToolbarBinding {
    private final RelativeLayout rootView;
    public final LinearLayout primaryContainer;
    public final LinearLayout secondaryContainer;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Declared as plain View, so a view of any class found under clear_divider satisfies the
     * lookup.
     */
    public final View dividerView;
    public final RelativeLayout rootLayout;

    private SplitToolbarBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, Toolbar toolbar, TextView textView, TextView textView2, View view, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.primaryContainer = linearLayout;
        this.secondaryContainer = linearLayout2;
        this.toolbar = toolbar;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.dividerView = view;
        this.rootLayout = relativeLayout2;
    }

    public static SplitToolbarBinding bind(View view) {
        // id is updated before each lookup, so a failure names the view that was not found. For
        // instance, a layout lacking clear_data_text fails after four successful lookups, and the
        // message names clear_data_text.
        int id = R.id.leftPanel;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.rightPanel;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.clear_cache_text;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.clear_data_text;
                        TextView textView2 = ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.clear_divider;
                            View childView = ViewBindings.findChildViewById(view, id);
                            if (childView != null) {
                                // The cast follows all six lookups, so a root that is not a
                                // RelativeLayout raises ClassCastException only after every child
                                // was found.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                return new SplitToolbarBinding(relativeLayout, linearLayout, linearLayout2, toolbar, textView, textView2, childView, relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a parent and is not
     * attached; the caller must place it.
     */
    public static SplitToolbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, and addView attaches the view only when attachToParent is true. That path requires a
     * non-null viewGroup.
     */
    public static SplitToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_clear_data, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() { return this.rootView; }
}
