/*
 * Zero-argument function that resolves the GalleryViewModel for a fragment. It hands
 * fragmentViewModel the fragment, an optional Koin qualifier, an owner producer, the Kotlin class
 * of GalleryViewModel and an optional extras producer. It serves as a lazy initializer, so it runs
 * when the value is first read.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.locker.viewmodel.GalleryViewModel;
import app.viewmodel.ext.FragmentViewModelKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLazyProvider extends Lambda implements kotlin.jvm.functions.Function0 {
   final org.koin.core.qualifier.Qualifier qualifier;
   final Fragment fragment;
   final kotlin.jvm.functions.Function0 extrasProducer;
   final kotlin.jvm.functions.Function0 ownerProducer;

   public ViewModelLazyProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 ownerProducer, kotlin.jvm.functions.Function0 extrasProducer) {
      super(0);
      this.fragment = fragment;
      this.qualifier = qualifier;
      this.ownerProducer = ownerProducer;
      this.extrasProducer = extrasProducer;
   }

   @Override
   public final ViewModel invoke() {
      return FragmentViewModelKt.fragmentViewModel(fragment, qualifier, ownerProducer, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), extrasProducer);
   }
}
