/*
 * Binds a FrameLayout that contains a RecyclerView, storing the frame as both rootView and
 * rootLayout. inflate builds the layout without attaching it, adds it when attachToParent is true,
 * and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding {
    private final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;

    private RecyclerBinding(FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.rootLayout = frameLayout2;
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding bind(View view) {
        // The cast comes first, so a root of another type throws ClassCastException before the
        // RecyclerView lookup.
        FrameLayout frameLayout = (FrameLayout) view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362949);
        if (recyclerView != null) {
            return new RecyclerBinding(frameLayout, frameLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362949)));
    }

    /**
     * viewGroup only lends layout parameters to the inflated frame. attachToParent true with a
     * null viewGroup throws NullPointerException at addView.
     */
    public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558759, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
