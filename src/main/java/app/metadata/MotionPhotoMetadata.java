/*
 * Records start positions and sizes for a photo and a video, plus the photo's presentation
 * timestamp in microseconds, as a media3 Metadata.Entry. All five fields are final longs; the
 * public constructor sets them, and the Parcel path writes and reads them in one fixed order so an
 * instance comes back from parceling with the same values. equals compares all five by value and
 * hashCode mixes them in that same order.
 */
package app.metadata;

import androidx.media3.common.Metadata;
import com.google.common.primitives.Longs;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements Metadata.Entry
{
   public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR;
   public final long photoPresentationTimestampUs;
   public final long photoSize;
   public final long photoStartPosition;
   public final long videoSize;
   public final long videoStartPosition;

   static {
      CREATOR = new Parcelable.Creator<MotionPhotoMetadata>() {
         @Override
         public MotionPhotoMetadata createFromParcel(final Parcel parcel) {
            return new MotionPhotoMetadata(parcel);
         }

         @Override
         public MotionPhotoMetadata[] newArray(final int n) {
            return new MotionPhotoMetadata[n];
         }
      };
   }

   /**
    * Argument order differs from the field declarations but matches the order writeToParcel and
    * the Parcel constructor use.
    */
   public MotionPhotoMetadata(final long photoStartPosition, final long photoSize, final long photoPresentationTimestampUs, final long videoStartPosition, final long videoSize) {
      this.photoStartPosition = photoStartPosition;
      this.photoSize = photoSize;
      this.photoPresentationTimestampUs = photoPresentationTimestampUs;
      this.videoStartPosition = videoStartPosition;
      this.videoSize = videoSize;
   }

   private MotionPhotoMetadata(final Parcel parcel) {
      // Must read in exactly the order writeToParcel writes; since all five are longs, a swapped
      // pair would not fail but would silently exchange values.
      this.photoStartPosition = parcel.readLong();
      this.photoSize = parcel.readLong();
      this.photoPresentationTimestampUs = parcel.readLong();
      this.videoStartPosition = parcel.readLong();
      this.videoSize = parcel.readLong();
   }

   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (o != null) {
         if (MotionPhotoMetadata.class == o.getClass()) {
            final MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata)o;
            // Plain == comparison of all five longs; the exact class check keeps any other
            // Metadata.Entry from comparing equal.
            return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Longs.hashCode folds the high and low 32 bits together, e.g. 0x100000001 hashes to 0; each
      // field then enters with multiplier 31 on a 527 seed.
      return ((((527 + Longs.hashCode(this.photoStartPosition)) * 31 + Longs.hashCode(this.photoSize)) * 31 + Longs.hashCode(this.photoPresentationTimestampUs)) * 31 + Longs.hashCode(this.videoStartPosition)) * 31 + Longs.hashCode(this.videoSize);
   }

   @Override
   public String toString() {
      return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
   }

   public void writeToParcel(final Parcel parcel, final int n) {
      parcel.writeLong(this.photoStartPosition);
      parcel.writeLong(this.photoSize);
      parcel.writeLong(this.photoPresentationTimestampUs);
      parcel.writeLong(this.videoStartPosition);
      parcel.writeLong(this.videoSize);
   }
}
