package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.viewmodel.GalleryViewModel;

import z7.G_2;
import z7.s_2;

/**
 * Resolves GalleryViewModel for a fragment. PhotoGalleryFragment passes null for qualifier and
 * extrasProducer, so its lookup rests on the fragment, ownerProducer and the requested class.
 */
public final class ViewModelLazyProvider extends s_2 implements y7.a_2 {
   final U8.a_2 qualifier;
   final Fragment fragment;
   final y7.a_2 extrasProducer;
   final y7.a_2 ownerProducer;

   public ViewModelLazyProvider(Fragment fragment, U8.a_2 qualifier, y7.a_2 ownerProducer, y7.a_2 extrasProducer) {
      super(0);
      this.fragment = fragment;
      this.qualifier = qualifier;
      this.ownerProducer = ownerProducer;
      this.extrasProducer = extrasProducer;
   }

   @Override
   public final ViewModel invoke() {
      Fragment fragment = this.fragment;
      U8.a_2 qualifier = this.qualifier;
      y7.a_2 ownerProducer = this.ownerProducer;
      y7.a_2 extrasProducer = this.extrasProducer;
      return H8.b_2.a(fragment, qualifier, ownerProducer, G_2.b(GalleryViewModel.class), extrasProducer);
   }
}
