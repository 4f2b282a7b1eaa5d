/*
 * Binds a search bar whose FrameLayout root holds three ImageButtons, a plain divider View, an
 * input ConstraintLayout and an EditText. inflate creates the layout without attaching it, adds it
 * to viewGroup when asked, then calls bind. bind resolves the six children in order and throws on
 * the first one not found. Every public field comes from a successful lookup, so a returned
 * binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class SearchBarBinding {
    private final FrameLayout rootView;
    public final ImageButton leadingButton;
    /**
     * Typed as plain View, so the lookup for search_divider accepts a child of any view class.
     */
    public final View dividerView;
    public final ImageButton actionButton;
    public final ConstraintLayout inputContainer;
    public final EditText searchInput;
    public final ImageButton trailingButton;

    private SearchBarBinding(FrameLayout frameLayout, ImageButton imageButton, View view, ImageButton imageButton2, ConstraintLayout constraintLayout, EditText editText, ImageButton imageButton3) {
        this.rootView = frameLayout;
        this.leadingButton = imageButton;
        this.dividerView = view;
        this.actionButton = imageButton2;
        this.inputContainer = constraintLayout;
        this.searchInput = editText;
        this.trailingButton = imageButton3;
    }

    public static SearchBarBinding bind(View view) {
        // id holds the ID of the lookup underway, and after a miss the throw below reports it. For
        // example, if search_back and search_divider are found but search_voice is not, the
        // message names search_voice and the last three lookups are skipped.
        int id = R.id.search_back;
        ImageButton imageButton = ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.search_divider;
            View childView = ViewBindings.findChildViewById(view, id);
            if (childView != null) {
                id = R.id.search_voice;
                ImageButton imageButton2 = ViewBindings.findChildViewById(view, id);
                if (imageButton2 != null) {
                    id = R.id.search_input_container;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.search_input;
                        EditText editText = ViewBindings.findChildViewById(view, id);
                        if (editText != null) {
                            id = R.id.search_clear;
                            ImageButton imageButton3 = ViewBindings.findChildViewById(view, id);
                            if (imageButton3 != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a FrameLayout throws ClassCastException here
                                // rather than the missing-view exception.
                                return new SearchBarBinding((FrameLayout) view, imageButton, childView, imageButton2, constraintLayout, editText, imageButton3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached, using viewGroup only for layout parameters. When attachToParent is true, addView
     * attaches the view and requires a non-null viewGroup.
     */
    public static SearchBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.search_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
