/*
 * Binds the passcode layout to its ConstraintLayout root and three custom views: a PasscodeView, a
 * ScaledImageView and a PasscodeStatusView. bind resolves passcode_setup_view, passcode_lock_icon
 * and passcode_setup_status in that order. It throws a NullPointerException naming the first
 * missing ID. inflate creates the layout detached, optionally attaches it, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.views.customviews.ScaledImageView;
import com.apps.locker.fingerprint.lock.views.customviews.passcode.PasscodeStatusView;
import com.apps.locker.fingerprint.lock.views.customviews.passcode.PasscodeView;
import com.apps.locker.fingerprint.lock.R;

public final class PasscodeBinding {

    private final ConstraintLayout root;
    /**
     * All three fields are final and set once, so binding a new view tree means calling bind
     * again, which returns a new object.
     */
    public final PasscodeView passcodeView;
    public final ScaledImageView lockIcon;
    public final PasscodeStatusView statusView;

    private PasscodeBinding(
            final ConstraintLayout root,
            final PasscodeView passcodeView,
            final ScaledImageView lockIcon,
            final PasscodeStatusView statusView) {
        this.root = root;
        this.passcodeView = passcodeView;
        this.lockIcon = lockIcon;
        this.statusView = statusView;
    }

    /**
     * The targets are custom view classes, so a layout that places a plain View under one of these
     * IDs fails with a ClassCastException on the assignment rather than with the
     * NullPointerException below.
     */
    public static PasscodeBinding bind(
            final View view) {
        final int idPasscodeView = R.id.passcode_setup_view;
        final PasscodeView passcodeView = androidx.viewbinding.ViewBindings.findChildViewById(view, idPasscodeView);
        if (passcodeView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idPasscodeView)
                    )
            );
        }

        final int idLockIcon = R.id.passcode_lock_icon;
        final ScaledImageView lockIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, idLockIcon);
        if (lockIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idLockIcon)
                    )
            );
        }

        final int idStatusView = R.id.passcode_setup_status;
        final PasscodeStatusView statusView = androidx.viewbinding.ViewBindings.findChildViewById(view, idStatusView);
        if (statusView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(
                            view.getResources().getResourceName(idStatusView)
                    )
            );
        }

        // The root cast comes last, after all three children have been found.
        return new PasscodeBinding(
                (ConstraintLayout) view,
                passcodeView,
                lockIcon,
                statusView
        );
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, addView is called on
     * parent before bind runs.
     */
    public static PasscodeBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.passcode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
