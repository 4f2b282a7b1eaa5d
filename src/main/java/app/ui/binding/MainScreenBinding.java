/*
 * Binds the main screen layout: a ConstraintLayout root holding a header container, a secondary
 * container, four section containers, four cards, ten icons, twelve labels, two dividers, a
 * toolbar, an overlay frame and two nested bindings. inflate creates the view from
 * R.layout.activity_main and hands it to bind. bind looks up thirty-eight children one by one in a
 * fixed order and gives up at the first missing id. The private constructor then copies every
 * found view into a final field, so the object is a fixed set of references that the screen's code
 * uses to update those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.apps.locker.fingerprint.lock.R;
import com.google.android.material.card.MaterialCardView;

public final class MainScreenBinding {
    /**
     * A nested binding, not a view: bind finds card_section_ad, passes it to
     * NativeAdMediaCompactBinding.bind and stores the result here.
     */
    @NonNull
    public final NativeAdMediaCompactBinding cardSection;

    /**
     * Found under primary_section_card. The four card fields map one to one to the primary,
     * secondary, tertiary and quaternary section card ids.
     */
    @NonNull
    public final MaterialCardView primaryCard;

    @NonNull
    public final MaterialCardView quaternaryCard;

    @NonNull
    public final MaterialCardView secondaryCard;

    /**
     * A ConstraintLayout from secondary_section_container, distinct from secondaryCard, which is
     * the MaterialCardView under secondary_section_card.
     */
    @NonNull
    public final ConstraintLayout secondaryContainer;

    @NonNull
    public final ConstraintLayout sectionFour;

    /**
     * sectionOne to sectionFour come from section_one_container to section_four_container, matched
     * by the number word in each name.
     */
    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final ConstraintLayout sectionTwo;

    /**
     * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView tertiaryCard;

    /**
     * Looked up first, under content_header, so a layout lacking it fails on that id before any
     * other check.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    /**
     * Typed as plain View, so divider_bottom and divider_top may be any view class without a cast
     * failing.
     */
    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconNine;

    /**
     * iconOne to iconTen come from icon_section_one to icon_section_ten. bind looks up one to
     * eight, then the two nested bindings, then nine and ten, which is why the constructor takes
     * them in that split order.
     */
    @NonNull
    public final ImageView iconOne;

    /**
     * A nested binding made by ShimmerPlaceholderBinding.bind from the shimmer_section_ad child.
     * That child must be a ShimmerFrameLayout holding every id that class checks, or the exception
     * comes from inside that call.
     */
    @NonNull
    public final ShimmerPlaceholderBinding shimmerSection;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconTen;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelNine;

    /**
     * The FrameLayout under image_overlay_host. It is the only FrameLayout field and sits between
     * iconTen and labelOne in the constructor's parameter order.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * labelOne to labelTwelve come from label_section_one to label_section_twelve in numeric
     * order. Labels eleven and twelve have no matching icon fields in this class.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelTwo;

    /**
     * The androidx.appcompat Toolbar, not the framework one, so the view under R.id.toolbar must
     * be that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor only assigns. Its parameter order must match the argument order in bind
     * exactly, because many parameters share a type and a swap would still compile. For example,
     * bind's local constraintLayout3, found under section_one_container, arrives here as
     * constraintLayout4, because the root takes the first ConstraintLayout slot, and ends up in
     * sectionOne.
     */
    private MainScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialCardView materialCardView, @NonNull ConstraintLayout constraintLayout3, @NonNull MaterialCardView materialCardView2, @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull NativeAdMediaCompactBinding nativeAdMediaCompactBinding, @NonNull ShimmerPlaceholderBinding shimmerPlaceholderBinding, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull Toolbar toolbar, @NonNull View view, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.headerContainer = constraintLayout2;
        this.primaryCard = materialCardView;
        this.secondaryContainer = constraintLayout3;
        this.secondaryCard = materialCardView2;
        this.tertiaryCard = materialCardView3;
        this.quaternaryCard = materialCardView4;
        this.sectionOne = constraintLayout4;
        this.sectionTwo = constraintLayout5;
        this.sectionThree = constraintLayout6;
        this.sectionFour = constraintLayout7;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.iconSix = imageView6;
        this.iconSeven = imageView7;
        this.iconEight = imageView8;
        // The two nested bindings sit between imageView8 and imageView9 because bind creates them
        // between those lookups.
        this.cardSection = nativeAdMediaCompactBinding;
        this.shimmerSection = shimmerPlaceholderBinding;
        this.iconNine = imageView9;
        this.iconTen = imageView10;
        this.overlayFrame = frameLayout;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
        this.labelFive = textView5;
        this.labelSix = textView6;
        this.labelSeven = textView7;
        this.labelEight = textView8;
        this.labelNine = textView9;
        this.labelTen = textView10;
        this.labelEleven = textView11;
        this.labelTwelve = textView12;
        this.toolbar = toolbar;
        // view and view2 are the last two parameters and become the top and bottom dividers,
        // matching the last two lookups in bind.
        this.dividerTop = view;
        this.dividerBottom = view2;
    }

    /**
     * Performs thirty-eight lookups below view, each typed by the local it is assigned to.
     * findChildViewById is generic, so a child of the wrong class fails with ClassCastException at
     * the assignment rather than returning null.
     */
    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // Declared up front because they are assigned inside the combined condition at the end of
        // the chain rather than by separate statements.
        View findView;
        View findView2;
        // i is reset to each id just before its lookup, so at the throw it names the first id that
        // came back null. It starts at R.id.content_header for the same reason.
        int i = R.id.content_header;
        // ViewBindings.findChildViewById searches below view, not view itself, so the root cannot
        // satisfy one of these ids.
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.content_header);
        if (constraintLayout != null) {
            i = R.id.primary_section_card;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(view, R.id.primary_section_card);
            if (materialCardView != null) {
                i = R.id.secondary_section_container;
                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, R.id.secondary_section_container);
                if (constraintLayout2 != null) {
                    i = R.id.secondary_section_card;
                    MaterialCardView materialCardView2 = ViewBindings.findChildViewById(view, R.id.secondary_section_card);
                    if (materialCardView2 != null) {
                        i = R.id.tertiary_section_card;
                        MaterialCardView materialCardView3 = ViewBindings.findChildViewById(view, R.id.tertiary_section_card);
                        if (materialCardView3 != null) {
                            i = R.id.quaternary_section_card;
                            MaterialCardView materialCardView4 = ViewBindings.findChildViewById(view, R.id.quaternary_section_card);
                            if (materialCardView4 != null) {
                                i = R.id.section_one_container;
                                // The section containers are checked only after all four cards are
                                // found, so a layout missing both a card and a section container
                                // is reported by the card id.
                                ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, R.id.section_one_container);
                                if (constraintLayout3 != null) {
                                    i = R.id.section_two_container;
                                    ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(view, R.id.section_two_container);
                                    if (constraintLayout4 != null) {
                                        i = R.id.section_three_container;
                                        ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(view, R.id.section_three_container);
                                        if (constraintLayout5 != null) {
                                            i = R.id.section_four_container;
                                            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(view, R.id.section_four_container);
                                            if (constraintLayout6 != null) {
                                                i = R.id.icon_section_one;
                                                // Icons one to eight are read in a row. A missing
                                                // icon_section_five, for example, leaves i at
                                                // R.id.icon_section_five, and the message ends with
                                                // that resource name.
                                                ImageView imageView = ViewBindings.findChildViewById(view, R.id.icon_section_one);
                                                if (imageView != null) {
                                                    i = R.id.icon_section_two;
                                                    ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.icon_section_two);
                                                    if (imageView2 != null) {
                                                        i = R.id.icon_section_three;
                                                        ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.icon_section_three);
                                                        if (imageView3 != null) {
                                                            i = R.id.icon_section_four;
                                                            ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.icon_section_four);
                                                            if (imageView4 != null) {
                                                                i = R.id.icon_section_five;
                                                                ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.icon_section_five);
                                                                if (imageView5 != null) {
                                                                    i = R.id.icon_section_six;
                                                                    ImageView imageView6 = ViewBindings.findChildViewById(view, R.id.icon_section_six);
                                                                    if (imageView6 != null) {
                                                                        i = R.id.icon_section_seven;
                                                                        ImageView imageView7 = ViewBindings.findChildViewById(view, R.id.icon_section_seven);
                                                                        if (imageView7 != null) {
                                                                            i = R.id.icon_section_eight;
                                                                            ImageView imageView8 = ViewBindings.findChildViewById(view, R.id.icon_section_eight);
                                                                            if (imageView8 != null) {
                                                                                i = R.id.card_section_ad;
                                                                                View findView5 = ViewBindings.findChildViewById(view, R.id.card_section_ad);
                                                                                if (findView5 != null) {
                                                                                    // The nested bind runs on the found child at once,
                                                                                    // before shimmer_section_ad or any later id is
                                                                                    // checked. If a later lookup fails, this nested
                                                                                    // binding has already been built and is simply
                                                                                    // dropped with the exception.
                                                                                    NativeAdMediaCompactBinding bind = NativeAdMediaCompactBinding.bind(findView5);
                                                                                    i = R.id.shimmer_section_ad;
                                                                                    View findView6 = ViewBindings.findChildViewById(view, R.id.shimmer_section_ad);
                                                                                    if (findView6 != null) {
                                                                                        // ShimmerPlaceholderBinding.bind checks its own ten
                                                                                        // ids and casts shimmer_section_ad to
                                                                                        // ShimmerFrameLayout. A failure there raises an
                                                                                        // exception naming an id inside that subtree, not
                                                                                        // one of this class's ids.
                                                                                        ShimmerPlaceholderBinding bind2 = ShimmerPlaceholderBinding.bind(findView6);
                                                                                        i = R.id.icon_section_nine;
                                                                                        ImageView imageView9 = ViewBindings.findChildViewById(view, R.id.icon_section_nine);
                                                                                        if (imageView9 != null) {
                                                                                            i = R.id.icon_section_ten;
                                                                                            ImageView imageView10 = ViewBindings.findChildViewById(view, R.id.icon_section_ten);
                                                                                            if (imageView10 != null) {
                                                                                                i = R.id.image_overlay_host;
                                                                                                // The overlay host is looked up after icons nine and
                                                                                                // ten and before any label.
                                                                                                FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.image_overlay_host);
                                                                                                if (frameLayout != null) {
                                                                                                    i = R.id.label_section_one;
                                                                                                    // Labels are checked in numeric order from one to
                                                                                                    // twelve, each assigned as a TextView.
                                                                                                    TextView textView = ViewBindings.findChildViewById(view, R.id.label_section_one);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.label_section_two;
                                                                                                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.label_section_two);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.label_section_three;
                                                                                                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.label_section_three);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.label_section_four;
                                                                                                                TextView textView4 = ViewBindings.findChildViewById(view, R.id.label_section_four);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = R.id.label_section_five;
                                                                                                                    TextView textView5 = ViewBindings.findChildViewById(view, R.id.label_section_five);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.label_section_six;
                                                                                                                        TextView textView6 = ViewBindings.findChildViewById(view, R.id.label_section_six);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.label_section_seven;
                                                                                                                            TextView textView7 = ViewBindings.findChildViewById(view, R.id.label_section_seven);
                                                                                                                            if (textView7 != null) {
                                                                                                                                i = R.id.label_section_eight;
                                                                                                                                TextView textView8 = ViewBindings.findChildViewById(view, R.id.label_section_eight);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    i = R.id.label_section_nine;
                                                                                                                                    TextView textView9 = ViewBindings.findChildViewById(view, R.id.label_section_nine);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        i = R.id.label_section_ten;
                                                                                                                                        TextView textView10 = ViewBindings.findChildViewById(view, R.id.label_section_ten);
                                                                                                                                        if (textView10 != null) {
                                                                                                                                            i = R.id.label_section_eleven;
                                                                                                                                            TextView textView11 = ViewBindings.findChildViewById(view, R.id.label_section_eleven);
                                                                                                                                            if (textView11 != null) {
                                                                                                                                                i = R.id.label_section_twelve;
                                                                                                                                                TextView textView12 = ViewBindings.findChildViewById(view, R.id.label_section_twelve);
                                                                                                                                                if (textView12 != null) {
                                                                                                                                                    i = R.id.toolbar;
                                                                                                                                                    Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                                                    // Short-circuit evaluation keeps the error id
                                                                                                                                                    // accurate: i is set to R.id.divider_top only after
                                                                                                                                                    // the toolbar is found, and to R.id.divider_bottom
                                                                                                                                                    // only after divider_top is found. If the toolbar is
                                                                                                                                                    // present but divider_top is absent, i holds
                                                                                                                                                    // R.id.divider_top when the condition fails. A
                                                                                                                                                    // missing toolbar leaves i at R.id.toolbar.
                                                                                                                                                    if (toolbar != null && (findView = ViewBindings.findChildViewById(view, (i = R.id.divider_top))) != null && (findView2 = ViewBindings.findChildViewById(view, (i = R.id.divider_bottom))) != null) {
                                                                                                                                                        // The root cast happens here, after every lookup, so
                                                                                                                                                        // a missing child is reported before a root that is
                                                                                                                                                        // not a ConstraintLayout raises ClassCastException.
                                                                                                                                                        return new MainScreenBinding((ConstraintLayout) view, constraintLayout, materialCardView, constraintLayout2, materialCardView2, materialCardView3, materialCardView4, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, bind, bind2, imageView9, imageView10, frameLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, toolbar, findView, findView2);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the stored id into its full
        // resource name, so the message names the missing view rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Routes the freshly inflated view through bind, so the same thirty-eight checks and failure
     * messages apply as when binding an existing view.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params to the inflated root. Attaching is done by hand
        // below, and viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The binding is returned whether or not the view was attached. When attachToParent is
        // false, the caller is left to place getRoot into a hierarchy.
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, which is the inflated root when the binding
        // came from inflate.
        return this.rootView;
    }
}
