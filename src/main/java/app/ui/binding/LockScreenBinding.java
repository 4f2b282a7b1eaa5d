/*
 * Binds the lock screen layout. Its ConstraintLayout root holds fingerprint, passcode, pattern and
 * DIY input views, a background image, an ad container, an input container, a ViewStub and two
 * included sub-layouts. inflate creates the hierarchy without attaching it, adds it to the parent
 * when asked, and passes it to bind. bind walks ten child IDs in a fixed order. For each of the
 * two includes it finds the include's root by ID and delegates to that include binding's own bind
 * before going on. Any absent child stops the walk and throws NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.apps.locker.fingerprint.lock.views.customviews.diy.DiyViewWithIndicator;
import com.apps.locker.fingerprint.lock.views.customviews.fingerprint.FingerPrintViewWithIndicator;
import com.apps.locker.fingerprint.lock.views.customviews.passcode.PasscodeViewWithIndicator;
import com.apps.locker.fingerprint.lock.views.customviews.pattern.PatternViewWithIndicator;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class LockScreenBinding {
    private final ConstraintLayout rootView;
    public final FingerPrintViewWithIndicator fingerPrintView;
    public final ImageView imageView;
    /**
     * Bound from the view found under lock_native_ad. The include's own child checks run inside
     * its bind, so a gap inside the include fails there before any later top-level lookup.
     */
    public final LockPrimaryIncludeBinding primaryInclude;
    public final LockSecondaryIncludeBinding secondaryInclude;
    public final FrameLayout container;
    public final DiyViewWithIndicator diyView;
    public final PasscodeViewWithIndicator passcodeView;
    public final PatternViewWithIndicator patternView;
    public final RelativeLayout lockContainer;
    /**
     * Holds the stub as found at bind time. Once a ViewStub is inflated, Android removes it from
     * its parent, so bind must run before that; afterwards the lookup for lock_selfie_stub returns
     * null and bind throws.
     */
    public final ViewStub viewStub;

    private LockScreenBinding(ConstraintLayout constraintLayout, FingerPrintViewWithIndicator fingerPrintViewWithIndicator, ImageView imageView, LockPrimaryIncludeBinding primaryIncludeBinding, LockSecondaryIncludeBinding secondaryIncludeBinding, FrameLayout frameLayout, DiyViewWithIndicator diyViewWithIndicator, PasscodeViewWithIndicator passcodeViewWithIndicator, PatternViewWithIndicator patternViewWithIndicator, RelativeLayout relativeLayout, ViewStub viewStub) {
        this.rootView = constraintLayout;
        this.fingerPrintView = fingerPrintViewWithIndicator;
        this.imageView = imageView;
        this.primaryInclude = primaryIncludeBinding;
        this.secondaryInclude = secondaryIncludeBinding;
        this.container = frameLayout;
        this.diyView = diyViewWithIndicator;
        this.passcodeView = passcodeViewWithIndicator;
        this.patternView = patternViewWithIndicator;
        this.lockContainer = relativeLayout;
        this.viewStub = viewStub;
    }

    public static LockScreenBinding bind(View view) {
        // id tracks the lookup in progress, so after a miss it names the first absent child. The
        // include lookups also set id, so a missing include root is reported by its own ID.
        int id = R.id.lock_fingerprint_view;
        FingerPrintViewWithIndicator fingerPrintViewWithIndicator = ViewBindings.findChildViewById(view, id);
        if (fingerPrintViewWithIndicator != null) {
            id = R.id.lock_background;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.lock_native_ad;
                View primaryIncludeView = ViewBindings.findChildViewById(view, id);
                if (primaryIncludeView != null) {
                    // The include is bound immediately, before the secondary include is looked up.
                    // If LockPrimaryIncludeBinding.bind throws, the remaining lookups never run
                    // and its exception propagates instead of this method's.
                    LockPrimaryIncludeBinding primaryIncludeBinding = LockPrimaryIncludeBinding.bind(primaryIncludeView);
                    id = R.id.lock_ad_placeholder;
                    View secondaryIncludeView = ViewBindings.findChildViewById(view, id);
                    if (secondaryIncludeView != null) {
                        LockSecondaryIncludeBinding secondaryIncludeBinding = LockSecondaryIncludeBinding.bind(secondaryIncludeView);
                        id = R.id.lock_ad_container;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.lock_diy_view;
                            DiyViewWithIndicator diyViewWithIndicator = ViewBindings.findChildViewById(view, id);
                            if (diyViewWithIndicator != null) {
                                id = R.id.lock_passcode_view;
                                PasscodeViewWithIndicator passcodeViewWithIndicator = ViewBindings.findChildViewById(view, id);
                                if (passcodeViewWithIndicator != null) {
                                    id = R.id.lock_pattern_view;
                                    PatternViewWithIndicator patternViewWithIndicator = ViewBindings.findChildViewById(view, id);
                                    if (patternViewWithIndicator != null) {
                                        id = R.id.lock_input_container;
                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout != null) {
                                            id = R.id.lock_selfie_stub;
                                            ViewStub viewStub = ViewBindings.findChildViewById(view, id);
                                            if (viewStub != null) {
                                                // The root is cast only after all lookups succeed,
                                                // so a root that is not a ConstraintLayout fails
                                                // with ClassCastException here.
                                                return new LockScreenBinding((ConstraintLayout) view, fingerPrintViewWithIndicator, imageView, primaryIncludeBinding, secondaryIncludeBinding, frameLayout, diyViewWithIndicator, passcodeViewWithIndicator, patternViewWithIndicator, relativeLayout, viewStub);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName converts the last assigned id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies layout parameters. addView
     * attaches the view when attachToParent is true, and a null viewGroup with attachToParent true throws
     * NullPointerException there.
     */
    public static LockScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.lock_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
