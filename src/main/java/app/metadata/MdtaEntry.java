/*
 * Holds one keyed metadata entry as a media3 Metadata.Entry: a string key, a raw byte value, and
 * the ints locale and typeIndicator. It travels through a Parcel; writeToParcel and the private
 * Parcel constructor use the same order of key, value, locale, typeIndicator and must stay
 * matched. equals and hashCode cover all four fields, with the byte array compared by content, and
 * toString chooses how to render the bytes from typeIndicator.
 */
package app.metadata;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;
import com.google.common.primitives.Ints;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaEntry implements Metadata.Entry
{
   public static final Parcelable.Creator<MdtaEntry> CREATOR;
   public final String key;
   public final int locale;
   public final int typeIndicator;
   /**
    * Raw bytes whose reading in toString depends on typeIndicator.
    */
   public final byte[] value;

   static {
      CREATOR = new Parcelable.Creator<MdtaEntry>() {
         @Override
         public MdtaEntry createFromParcel(final Parcel parcel) {
            return new MdtaEntry(parcel);
         }

         @Override
         public MdtaEntry[] newArray(final int n) {
            return new MdtaEntry[n];
         }
      };
   }

   private MdtaEntry(final Parcel parcel) {
      this.key = Util.castNonNull(parcel.readString());
      this.value = Util.castNonNull(parcel.createByteArray());
      this.locale = parcel.readInt();
      this.typeIndicator = parcel.readInt();
   }

   public MdtaEntry(final String key, final byte[] value, final int locale, final int typeIndicator) {
      this.key = key;
      this.value = value;
      this.locale = locale;
      this.typeIndicator = typeIndicator;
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
         if (MdtaEntry.class == o.getClass()) {
            final MdtaEntry mdtaEntry = (MdtaEntry)o;
            return this.key.equals(mdtaEntry.key) && Arrays.equals(this.value, mdtaEntry.value) && this.locale == mdtaEntry.locale && this.typeIndicator == mdtaEntry.typeIndicator;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Starts from 527 (17 times 31) and folds each field in with multiplier 31; Arrays.hashCode
      // keeps it consistent with the content-based equals.
      return (((527 + this.key.hashCode()) * 31 + Arrays.hashCode(this.value)) * 31 + this.locale) * 31 + this.typeIndicator;
   }

   @Override
   public String toString() {
      final int typeIndicator = this.typeIndicator;
      String s;
      // Type 1 prints hex, 23 a float from the int bits of the first four bytes, 67 a big-endian
      // int, anything else UTF-8 text; e.g. bytes 00 00 00 2A with type 67 print 42, and 3F 80 00
      // 00 with type 23 print 1.0; fewer than four bytes make Ints.fromByteArray throw.
      if (typeIndicator != 1) {
         if (typeIndicator != 23) {
            if (typeIndicator != 67) {
               s = Util.fromUtf8Bytes(this.value);
            }
            else {
               s = String.valueOf(Ints.fromByteArray(this.value));
            }
         }
         else {
            s = String.valueOf(Float.intBitsToFloat(Ints.fromByteArray(this.value)));
         }
      }
      else {
         s = Util.toHexString(this.value);
      }
      return "mdta: key=" + this.key + ", value=" + s;
   }

   public void writeToParcel(final Parcel parcel, final int n) {
      parcel.writeString(this.key);
      // writeByteArray writes the length before the bytes, which createByteArray in the Parcel
      // constructor reads back.
      parcel.writeByteArray(this.value);
      parcel.writeInt(this.locale);
      parcel.writeInt(this.typeIndicator);
   }
}
