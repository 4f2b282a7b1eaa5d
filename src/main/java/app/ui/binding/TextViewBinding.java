/*
 * Wraps a layout whose root is itself an AppCompatTextView. rootView and textView are therefore
 * the same object, and bind does no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewBinding {
    private final AppCompatTextView rootView;
    public final AppCompatTextView textView;

    private TextViewBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.textView = appCompatTextView2;
    }

    public static TextViewBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not an AppCompatTextView throws ClassCastException at the cast.
        if (view != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) view;
            return new TextViewBinding(appCompatTextView, appCompatTextView);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * With attachToParent true, addView attaches the view, and a null viewGroup throws there.
     */
    public static TextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558758, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public AppCompatTextView getRoot() { return this.rootView; }
}
