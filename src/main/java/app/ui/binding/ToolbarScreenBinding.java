/*
 * Binds a screen whose ConstraintLayout root holds an EditText, two FrameLayouts, a nested
 * ConstraintLayout, a LinearLayout, two text views and a Toolbar. Both inflate overloads inflate
 * the layout without attaching it and end in bind; the one-argument form passes a null parent and
 * never attaches. bind casts the root, then resolves eight children in a fixed order and throws
 * NullPointerException naming the first absent one. rootView and rootLayout both hold the root,
 * while contentLayout is a separate child ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class ToolbarScreenBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout rootLayout;
    public final EditText inputField;
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;
    public final ConstraintLayout contentLayout;
    public final LinearLayout linearContainer;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final Toolbar toolbar;

    private ToolbarScreenBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, FrameLayout frameLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout3, LinearLayout linearLayout, TextView textView, TextView textView2, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.inputField = editText;
        this.primaryFrame = frameLayout;
        this.secondaryFrame = frameLayout2;
        this.contentLayout = constraintLayout3;
        this.linearContainer = linearLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.toolbar = toolbar;
    }

    public static ToolbarScreenBinding bind(View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all the children exist.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
        // id tracks the lookup in progress. If forgot_content is absent, the first three lookups
        // have already succeeded, the exception names forgot_content, and the remaining four
        // lookups are never attempted.
        int id = R.id.forgot_answer;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.forgot_input_frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.forgot_bottom_frame;
                FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                if (frameLayout2 != null) {
                    id = R.id.forgot_content;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.forgot_actions;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.forgot_label;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.forgot_question;
                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    // The Toolbar is checked last, so a layout missing several
                                    // children reports whichever comes first in this order, not
                                    // the Toolbar.
                                    id = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        return new ToolbarScreenBinding(constraintLayout2, constraintLayout2, editText, frameLayout, frameLayout2, constraintLayout, linearLayout, textView, textView2, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses no parent, so the inflated root gets no parent layout parameters and stays detached for
     * the caller to place.
     */
    public static ToolbarScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false, so viewGroup only supplies layout parameters. With attachToParent true, addView
     * attaches the view and needs a non-null viewGroup.
     */
    public static ToolbarScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_forgot_pass, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() { return this.rootView; }
}
