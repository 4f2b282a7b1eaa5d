/*
 * Binds a ShimmerFrameLayout placeholder holding five text views, four containers and a badge
 * frame, all found by id below the root. There is no inflate method, so it is only built from an
 * existing view; MainScreenBinding calls bind on its shimmer_section_ad child. bind checks ten ids
 * in a fixed order and records each in i before the lookup. It throws NullPointerException naming
 * the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.apps.locker.fingerprint.lock.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding {
    public final ConstraintLayout contentContainer;

    public final TextView durationText;

    public final ConstraintLayout detailsContainer;

    public final TextView priceText;

    /**
     * The same object as shimmerLayout, since bind passes the cast root into both constructor
     * slots.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    public final TextView ratingText;

    /**
     * Public handle on the root, so callers can reach ShimmerFrameLayout methods without calling
     * getRoot. It is never a separate child view.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final FrameLayout badgeFrame;

    public final ConstraintLayout footerContainer;

    public final ConstraintLayout imageContainer;

    /**
     * The constructor takes twelve arguments in an order different from the field declarations,
     * and bind must pass them in exactly this order. Several share a type, so a swap would still
     * compile; trading textView3 and textView4, for example, would swap priceText and ratingText.
     */
    private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout4, @NonNull ShimmerFrameLayout shimmerFrameLayout2, @NonNull TextView textView5) {
        this.rootView = shimmerFrameLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.ratingText = textView4;
        this.imageContainer = constraintLayout;
        this.detailsContainer = constraintLayout2;
        this.footerContainer = constraintLayout3;
        this.badgeFrame = frameLayout;
        this.contentContainer = constraintLayout4;
        this.shimmerLayout = shimmerFrameLayout2;
        this.durationText = textView5;
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View view) {
        // Text views are checked first, then the three containers and the badge frame, then
        // content_container, and duration_text last.
        int i = R.id.title_text;
        TextView textView = ViewBindings.findChildViewById(view, R.id.title_text);
        if (textView != null) {
            i = R.id.subtitle_text;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.subtitle_text);
            if (textView2 != null) {
                i = R.id.price_text;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.price_text);
                if (textView3 != null) {
                    i = R.id.rating_text;
                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.rating_text);
                    if (textView4 != null) {
                        i = R.id.image_container;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.image_container);
                        if (constraintLayout != null) {
                            i = R.id.details_container;
                            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.details_container);
                            if (constraintLayout2 != null) {
                                i = R.id.footer_container;
                                ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, R.id.footer_container);
                                if (constraintLayout3 != null) {
                                    i = R.id.badge_frame;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.badge_frame);
                                    if (frameLayout != null) {
                                        i = R.id.content_container;
                                        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, R.id.content_container);
                                        if (constraintLayout4 != null) {
                                            // The root is cast after nine lookups succeed and
                                            // before duration_text is checked. A missing
                                            // duration_text is therefore reported only when the
                                            // root really is a ShimmerFrameLayout; otherwise
                                            // ClassCastException comes first.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
                                            i = R.id.duration_text;
                                            TextView textView5 = ViewBindings.findChildViewById(view, R.id.duration_text);
                                            if (textView5 != null) {
                                                return new ShimmerPlaceholderBinding(shimmerFrameLayout, textView, textView2, textView3, textView4, constraintLayout, constraintLayout2, constraintLayout3, frameLayout, constraintLayout4, shimmerFrameLayout, textView5);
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
        // The message uses getResourceName, so a missing rating_text, for example, reports its
        // full resource name rather than the integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }
}
