/*
 * Wraps a FrameLayout row and hands out typed references to its button, two text views, a
 * constraint container and two frames, all found by id in bind. The private constructor makes bind
 * the only way to build one, and ListSectionBinding calls it on its list_body child. Every field
 * is final and points at the live views already in the hierarchy, so callers read or change those
 * views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.apps.locker.fingerprint.lock.R;

public final class ButtonRowBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    private final FrameLayout rootView;

    private ButtonRowBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatButton appCompatButton, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.actionButton = appCompatButton;
        this.leftFrame = frameLayout2;
        this.rightFrame = frameLayout3;
        this.labelText = textView;
        this.infoContainer = constraintLayout;
        this.captionText = textView2;
    }

    @NonNull
    public static ButtonRowBinding bind(@NonNull View view) {
        int i = R.id.action_button;
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.action_button);
        if (appCompatButton != null) {
            i = R.id.left_frame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.left_frame);
            if (frameLayout != null) {
                // The root is cast only after the first two lookups succeed, so a missing
                // action_button or left_frame is reported before a root that is not a FrameLayout
                // would raise ClassCastException.
                FrameLayout frameLayout2 = (FrameLayout) view;
                i = R.id.label_text;
                TextView textView = ViewBindings.findChildViewById(view, R.id.label_text);
                if (textView != null) {
                    i = R.id.info_container;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.info_container);
                    if (constraintLayout != null) {
                        i = R.id.caption_text;
                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.caption_text);
                        if (textView2 != null) {
                            // the root view is also exposed as rightFrame
                            return new ButtonRowBinding(frameLayout2, appCompatButton, frameLayout, frameLayout2, textView, constraintLayout, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
