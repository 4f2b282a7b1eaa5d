/*
 * Holds one embedded picture as a media metadata entry, with its type code, MIME type,
 * description, dimensions, color details and raw image bytes. Instances come from the public
 * constructor, from a length-prefixed binary block through fromStream, or from an Android Parcel
 * whose read order must mirror writeToParcel. Equality and hashing cover all eight fields and
 * compare the image bytes by content. populateMediaMetadata passes only the bytes and the type
 * code on as artwork.
 */
package media.picture;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import androidx.media3.common.Metadata;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import com.google.common.base.Charsets;

/**
 * Picture metadata.
 */
public final class PictureFrame implements Metadata.Entry {

  /** The type of the picture. */
  public final int pictureType;
  /** The mime type of the picture. */
  public final String mimeType;
  /** A description of the picture. */
  public final String description;
  /** The width of the picture. */
  public final int width;
  /** The height of the picture. */
  public final int height;
  /** The color depth of the picture. */
  public final int colorDepth;
  /** The number of colors used. */
  public final int colorCount;
  /** The picture data. */
  public final byte[] pictureData;

  public PictureFrame(
      int pictureType,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] pictureData) {
    this.pictureType = pictureType;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.pictureData = pictureData;
  }

  /* package */ PictureFrame(Parcel in) {
    // Fields must be read in exactly the order writeToParcel writes them, because changing one
    // side alone shifts every later value.
    this.pictureType = in.readInt();
    this.mimeType = Util.castNonNull(in.readString());
    this.description = Util.castNonNull(in.readString());
    this.width = in.readInt();
    this.height = in.readInt();
    this.colorDepth = in.readInt();
    this.colorCount = in.readInt();
    this.pictureData = Util.castNonNull(in.createByteArray());
  }


  /**
   * Reads big-endian fields in a fixed order: the type, the MIME type and the description, each
   * preceded by its byte length, then four ints, then a data length and the data. For example, a
   * MIME length of 10 followed by the bytes image/jpeg yields that string.
   */
  public static PictureFrame fromStream(ParsableByteArray stream) {
    int pictureType = stream.readInt();
    String mimeType =
        stream.readString(stream.readInt(), Charsets.US_ASCII);
    String description =
        stream.readString(stream.readInt());
    int width = stream.readInt();
    int height = stream.readInt();
    int colorDepth = stream.readInt();
    int colorCount = stream.readInt();
    int pictureDataLength = stream.readInt();
    // A negative length is not caught here, so the IllegalArgumentException from readPictureData
    // propagates to the caller of fromStream.
    byte[] pictureData = readPictureData(stream, pictureDataLength);
    return new PictureFrame(
        pictureType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
  }

  /**
   * Copies the data through a buffer of at most 8192 bytes. For length 20000 the loop reads 8192,
   * 8192 and then 3616 bytes. For length 0 the loop never runs and an empty array is returned.
   */
  private static byte[] readPictureData(ParsableByteArray stream, int length) {
    if (length < 0) {
      throw new IllegalArgumentException("Invalid picture data length: " + length);
    }
    int chunkSize = Math.min(length, 8192);
    ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
    byte[] chunk = new byte[chunkSize];
    int remaining = length;
    while (remaining > 0) {
      int count = Math.min(remaining, chunkSize);
      stream.readBytes(chunk, 0, count);
      out.write(chunk, 0, count);
      remaining -= count;
    }
    return out.toByteArray();
  }

  // Metadata.Entry implementation

  @Override
  public void populateMediaMetadata(MediaMetadata.Builder builder) {
    // Only the raw bytes and the type code reach the builder; width, height and color fields are
    // not passed on.
    builder.setArtworkData(pictureData, pictureType);
  }

  @Override
  public String toString() {
    // The text shows only the MIME type and description and leaves out the image bytes.
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PictureFrame other = (PictureFrame) obj;
    // Arrays.equals compares the bytes by content, so two frames parsed from identical data are
    // equal even though their arrays are distinct objects.
    return pictureType == other.pictureType
        && mimeType.equals(other.mimeType)
        && description.equals(other.description)
        && width == other.width
        && height == other.height
        && colorDepth == other.colorDepth
        && colorCount == other.colorCount
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // Combines the same eight fields that equals compares, using Arrays.hashCode for content, so
    // equal frames always hash alike.
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + mimeType.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + colorDepth;
    result = 31 * result + colorCount;
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }

  // Parcelable implementation

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags apply.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order must match the Parcel constructor field for field.
    dest.writeInt(pictureType);
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(colorDepth);
    dest.writeInt(colorCount);
    dest.writeByteArray(pictureData);
  }

  /**
   * Parcel rebuilds frames through this creator, which calls the package-private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<PictureFrame> CREATOR =
      new Parcelable.Creator<PictureFrame>() {

        @Override
        public PictureFrame createFromParcel(Parcel in) {
          return new PictureFrame(in);
        }

        @Override
        public PictureFrame[] newArray(int size) {
          return new PictureFrame[size];
        }
      };
}
