/*
 * Carries a capture frame rate and a temporal layer count as a media3 Metadata.Entry, with Parcel
 * support that writes the float then the int and reads them back in that order; equals and
 * hashCode cover both fields.
 */
package app.metadata;

import androidx.media3.common.Metadata;
import com.google.common.primitives.Floats;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmtaMetadata implements Metadata.Entry
{
   public static final Parcelable.Creator<SmtaMetadata> CREATOR;
   public final float captureFrameRate;
   public final int svcTemporalLayerCount;

   static {
      CREATOR = new Parcelable.Creator<SmtaMetadata>() {
         @Override
         public SmtaMetadata createFromParcel(final Parcel parcel) {
            return new SmtaMetadata(parcel);
         }

         @Override
         public SmtaMetadata[] newArray(final int n) {
            return new SmtaMetadata[n];
         }
      };
   }

   public SmtaMetadata(final float captureFrameRate, final int svcTemporalLayerCount) {
      this.captureFrameRate = captureFrameRate;
      this.svcTemporalLayerCount = svcTemporalLayerCount;
   }

   private SmtaMetadata(final Parcel parcel) {
      // Reads the float before the int, matching writeToParcel.
      this.captureFrameRate = parcel.readFloat();
      this.svcTemporalLayerCount = parcel.readInt();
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
         if (SmtaMetadata.class == o.getClass()) {
            final SmtaMetadata smtaMetadata = (SmtaMetadata)o;
            // The rate is compared with ==, so an entry whose rate is NaN equals only itself,
            // through the identity check above.
            return this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Floats.hashCode uses the float's bit pattern, which is mixed with the layer count by the
      // same 527 and 31 scheme, e.g. (527 + hash of 30.0f) * 31 + 2.
      return (527 + Floats.hashCode(this.captureFrameRate)) * 31 + this.svcTemporalLayerCount;
   }

   @Override
   public String toString() {
      return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
   }

   public void writeToParcel(final Parcel parcel, final int n) {
      parcel.writeFloat(this.captureFrameRate);
      parcel.writeInt(this.svcTemporalLayerCount);
   }
}
