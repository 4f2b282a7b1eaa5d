/*
 * Binds the tabbed_pager layout: a frame container, two included layouts wrapped in their own
 * bindings, a ViewPager, a TabLayout and a Toolbar under a ConstraintLayout root. inflate creates
 * the layout without attaching it and adds it to parent on request; bind then resolves each child
 * in order. The first lookup that returns null ends binding with a NullPointerException naming
 * that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import com.apps.locker.fingerprint.lock.R;

public final class TabbedPagerBinding {
   @NonNull
   private final ConstraintLayout root;
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final NativeAdMediaCompactBinding contentBinding;
   @NonNull
   public final ShimmerPlaceholderBinding footerBinding;
   @NonNull
   public final ViewPager viewPager;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final Toolbar toolbar;

   private TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull NativeAdMediaCompactBinding contentBinding, @NonNull ShimmerPlaceholderBinding footerBinding, @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
      this.root = rootView;
      this.container = container;
      this.contentBinding = contentBinding;
      this.footerBinding = footerBinding;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.root;
   }

   @NonNull
   public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets parent shape the layout parameters while the
      // returned view stays the layout root, which bind expects.
      View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static TabbedPagerBinding bind(@NonNull View rootView) {
      // id records which lookup is in progress, so the exception below can name the missing view.
      int id = R.id.vault_ad_container;
      FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.vault_ad_container);
      if (container != null) {
         id = R.id.ad_panel;
         View contentView = ViewBindings.findChildViewById(rootView, R.id.ad_panel);
         if (contentView != null) {
            // The included view is wrapped in its own binding as soon as it is found; the footer
            // below is handled the same way.
            NativeAdMediaCompactBinding contentBinding = NativeAdMediaCompactBinding.bind(contentView);
            id = R.id.ad_placeholder;
            View footerView = ViewBindings.findChildViewById(rootView, R.id.ad_placeholder);
            if (footerView != null) {
               ShimmerPlaceholderBinding footerBinding = ShimmerPlaceholderBinding.bind(footerView);
               id = R.id.vault_pager;
               ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, R.id.vault_pager);
               if (viewPager != null) {
                  id = R.id.vault_tabs;
                  TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(rootView, R.id.vault_tabs);
                  if (tabLayout != null) {
                     id = R.id.toolbar;
                     Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, R.id.toolbar);
                     if (toolbar != null) {
                        // Reached only when all six lookups succeed.
                        return new TabbedPagerBinding((ConstraintLayout)rootView, container, contentBinding, footerBinding, viewPager, tabLayout, toolbar);
                     }
                  }
               }
            }
         }
      }

      // For example, if the tab layout is absent, id is R.id.vault_tabs and its full resource name
      // ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
