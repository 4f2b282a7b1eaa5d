/*
 * Supplies a ViewPager with fragments and tab titles kept in two parallel lists filled by
 * addFragment. The manager runs with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, and setPrimaryItem
 * also toggles menu visibility and the user-visible hint so only the page marked current has them
 * on, tracked in currentFragment. destroyItem drops that reference when the current page is torn
 * down. saveState returns null and restoreState does nothing, so this adapter writes out no page
 * state.
 */
package app.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter
{
   /**
    * Index n is page n; getItem reads it and getCount reports its size.
    */
   private final List fragments;
   private FragmentManager fragmentManager;
   /**
    * The page last made primary; null before the first setPrimaryItem or after that page is
    * destroyed.
    */
   private Fragment currentFragment;
   private final List titles;

   public TabPagerAdapter(final FragmentManager fragmentManager) {
      super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.fragments = new ArrayList();
      this.titles = new ArrayList();
      this.fragmentManager = fragmentManager;
   }

   @Override
   public Fragment getItem(final int position) {
      // Returns the stored instance, so the same Fragment object is handed back whenever the pager
      // recreates that page.
      return (Fragment) this.fragments.get(position);
   }

   /**
    * The fragment and its title are added together, so getPageTitle(n) stays in step with getItem(n).
    */
   public void addFragment(final Fragment fragment, final String title) {
      this.fragments.add(fragment);
      this.titles.add(title);
   }

   public void destroyItem(final ViewGroup viewGroup, final int position, final Object object) {
      // Clearing the reference means a later setPrimaryItem will not try to hide a fragment that
      // is already gone.
      if ((Fragment) object == this.currentFragment) {
         this.currentFragment = null;
      }
      super.destroyItem(viewGroup, position, object);
   }

   public int getCount() {
      return this.fragments.size();
   }

   // POSITION_NONE: pages are recreated on every data set change
   public int getItemPosition(final Object object) {
      return POSITION_NONE;
   }

   public CharSequence getPageTitle(final int position) {
      return (CharSequence) this.titles.get(position);
   }

   public void restoreState(final Parcelable parcelable, final ClassLoader classLoader) {
   }

   public Parcelable saveState() {
      return null;
   }

   public void setPrimaryItem(final ViewGroup viewGroup, final int position, final Object object) {
      final Fragment fragment = (Fragment) object;
      final Fragment currentFragment = this.currentFragment;
      // Only a change of page flips visibility; repeated calls for the same fragment go straight
      // to the super call.
      if (fragment != currentFragment) {
         if (currentFragment != null) {
            currentFragment.setMenuVisibility(false);
            this.currentFragment.setUserVisibleHint(false);
         }
         if (fragment != null) {
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
         }
         this.currentFragment = fragment;
      }
      // The superclass still runs so its own primary-item handling for the resume-only behaviour
      // applies.
      super.setPrimaryItem(viewGroup, position, object);
   }
}
