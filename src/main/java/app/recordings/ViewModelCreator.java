/*
 * Lazily resolves the GalleryViewModel for a fragment. The fragment, qualifier, owner producer and
 * extras producer are captured at construction. Each invoke passes them, with the GalleryViewModel
 * class, to fragmentViewModel. VaultFragment wraps it in a Kotlin Lazy, so it runs on first use.
 */
package app.recordings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.locker.viewmodel.GalleryViewModel;
import app.viewmodel.ext.FragmentViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreator extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final org.koin.core.qualifier.Qualifier qualifier;
   final Fragment fragment;
   /**
    * Decides which owner scopes the view model; VaultFragment passes its activity-based provider
    * here.
    */
   final Function0 ownerProducer;

   public ViewModelCreator(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 ownerProducer, Function0 extrasProducer) {
      super(0);
      this.fragment = fragment;
      this.qualifier = qualifier;
      this.ownerProducer = ownerProducer;
      this.extrasProducer = extrasProducer;
   }

   public final ViewModel invoke() {
      return FragmentViewModelKt.fragmentViewModel(fragment, qualifier, ownerProducer, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), extrasProducer);
   }
}
