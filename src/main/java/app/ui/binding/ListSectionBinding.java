/*
 * Binds a FrameLayout screen made of three child views, each turned into its own nested binding:
 * list_header, list_footer and list_body. bind looks them up in that order and fails with
 * NullPointerException naming the first missing id. inflate creates the view from
 * R.layout.activity_list_screen and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.apps.locker.fingerprint.lock.R;

public final class ListSectionBinding {
    public final ButtonRowBinding body;

    public final CheckableRowBinding footer;

    @NonNull
    private final FrameLayout rootView;

    public final SelectablePhotoBinding header;

    private ListSectionBinding(@NonNull FrameLayout frameLayout, @NonNull SelectablePhotoBinding selectablePhotoBinding, @NonNull CheckableRowBinding checkableRowBinding, @NonNull ButtonRowBinding buttonRowBinding) {
        this.rootView = frameLayout;
        this.header = selectablePhotoBinding;
        this.footer = checkableRowBinding;
        this.body = buttonRowBinding;
    }

    @NonNull
    public static ListSectionBinding bind(@NonNull View view) {
        int i = R.id.list_header;
        View findView3 = ViewBindings.findChildViewById(view, R.id.list_header);
        if (findView3 != null) {
            SelectablePhotoBinding bind = SelectablePhotoBinding.bind(findView3);
            i = R.id.list_footer;
            View findView4 = ViewBindings.findChildViewById(view, R.id.list_footer);
            if (findView4 != null) {
                CheckableRowBinding bind2 = CheckableRowBinding.bind(findView4);
                i = R.id.list_body;
                View findView5 = ViewBindings.findChildViewById(view, R.id.list_body);
                if (findView5 != null) {
                    // Java evaluates these arguments left to right, so the FrameLayout cast
                    // happens before ButtonRowBinding.bind runs on list_body. A wrong root type
                    // therefore raises ClassCastException before any lookup inside the body row.
                    return new ListSectionBinding((FrameLayout) view, bind, bind2, ButtonRowBinding.bind(findView5));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params, and attaching is
        // done by hand below. When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_list_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
