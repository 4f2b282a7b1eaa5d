/*
 * Binds a ConstraintLayout row that holds two nested ConstraintLayouts, a FrameLayout, two check
 * boxes, an icon and two text views. bind resolves the eight children one at a time in a fixed
 * order, with each next lookup nested under a null check, and builds the binding only when all of
 * them are present. Any absent child ends the chain at once and raises NullPointerException naming
 * that child's resource. Instances come only from bind, so the caller supplies a hierarchy it has
 * already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class CheckableRowBinding {
    /**
     * This is the view passed to bind. It is distinct from mainLayout, which is a child found by
     * ID.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout innerLayout;
    public final FrameLayout iconFrame;
    public final CheckBox primaryCheckBox;
    public final CheckBox secondaryCheckBox;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    private CheckableRowBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FrameLayout frameLayout, CheckBox checkBox, CheckBox checkBox2, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.mainLayout = constraintLayout2;
        this.innerLayout = constraintLayout3;
        this.iconFrame = frameLayout;
        this.primaryCheckBox = checkBox;
        this.secondaryCheckBox = checkBox2;
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static CheckableRowBinding bind(View view) {
        // Each failed lookup leaves id on the child that was not found, so the message after the
        // chain names exactly that view. For example, if both layouts and the frame are present
        // but the first check box is absent, id still holds permission_step_usage_check when the
        // throw runs.
        int id = R.id.permission_step_usage;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.permission_step_overlay;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
                id = R.id.permission_step_button;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.permission_step_usage_check;
                    CheckBox checkBox = ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = R.id.permission_step_overlay_check;
                        CheckBox checkBox2 = ViewBindings.findChildViewById(view, id);
                        if (checkBox2 != null) {
                            id = R.id.permission_steps_icon;
                            ImageView imageView = ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.permission_steps_title;
                                TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.permission_steps_subtitle;
                                    TextView textView2 = ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        // The root is cast only here, after all eight lookups
                                        // succeed. A root that is not a ConstraintLayout therefore
                                        // throws ClassCastException rather than the missing-view
                                        // exception.
                                        return new CheckableRowBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, frameLayout, checkBox, checkBox2, imageView, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer ID back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() { return this.rootView; }
}
