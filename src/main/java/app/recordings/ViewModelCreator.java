package app.recordings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.viewmodel.GalleryViewModel;

import y7.a_2;

import z7.G_2;
import z7.s_2;

/**
 * Builds the GalleryViewModel for a fragment from the given qualifier, owner producer and extras
 * producer. VaultFragment passes null for the qualifier and the extras.
 */
public final class ViewModelCreator extends s_2 implements a_2 {
   final a_2 extrasProducer;
   final U8.a_2 qualifier;
   final Fragment fragment;
   final a_2 ownerProducer;

   public ViewModelCreator(Fragment fragment, U8.a_2 qualifier, a_2 ownerProducer, a_2 extrasProducer) {
      super(0);
      this.fragment = fragment;
      this.qualifier = qualifier;
      this.ownerProducer = ownerProducer;
      this.extrasProducer = extrasProducer;
   }

   public final ViewModel invoke() {
      Fragment fragment = this.fragment;
      U8.a_2 qualifier = this.qualifier;
      a_2 ownerProducer = this.ownerProducer;
      a_2 extrasProducer = this.extrasProducer;
      return H8.b_2.a(fragment, qualifier, ownerProducer, G_2.b(GalleryViewModel.class), extrasProducer);
   }
}
