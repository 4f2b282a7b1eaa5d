/*
 * Binds a ConstraintLayout screen that holds a bottom container, two side panels and a nested
 * binding built from the list_progress child. inflate builds the layout from
 * R.layout.fragment_home and passes the new root to bind. bind looks up each child by id and fails
 * with NullPointerException naming the first id it cannot find. The object only stores references
 * and adds no listeners or state of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.apps.locker.fingerprint.lock.R;

public final class ContentFrameBinding {
    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final FrameLayout leftPanel;

    @NonNull
    public final FrameLayout rightPanel;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a view but a nested binding, created from the list_progress child during bind.
     */
    @NonNull
    public final NativeAdCompactBinding progress;

    @NonNull
    public final ConstraintLayout topContainer;

    private ContentFrameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull NativeAdCompactBinding nativeAdCompactBinding, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = constraintLayout;
        this.topContainer = constraintLayout2;
        this.bottomContainer = constraintLayout3;
        this.progress = nativeAdCompactBinding;
        this.leftPanel = frameLayout;
        this.rightPanel = frameLayout2;
    }

    @NonNull
    public static ContentFrameBinding bind(@NonNull View view) {
        // Casting first means a root of any other type fails with ClassCastException before any
        // child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.bottom_container;
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.bottom_container);
        if (constraintLayout2 != null) {
            i = R.id.list_progress;
            View findView2 = ViewBindings.findChildViewById(view, R.id.list_progress);
            if (findView2 != null) {
                // The nested bind runs right after its view is found, before left_panel and
                // right_panel are looked up.
                NativeAdCompactBinding bind = NativeAdCompactBinding.bind(findView2);
                i = R.id.left_panel;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.left_panel);
                if (frameLayout != null) {
                    i = R.id.right_panel;
                    FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, R.id.right_panel);
                    if (frameLayout2 != null) {
                        // The root is passed twice, so topContainer and rootView are the same
                        // object and no separate top view is looked up.
                        return new ContentFrameBinding(constraintLayout, constraintLayout, constraintLayout2, bind, frameLayout, frameLayout2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. viewGroup
        // must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
