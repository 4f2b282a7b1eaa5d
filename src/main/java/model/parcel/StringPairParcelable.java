/*
 * Subclasses VorbisComment to give a pair of strings its own Parcelable type. Both constructors
 * only forward to the superclass, which holds the strings.
 */
package model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.flac.VorbisComment;

public final class StringPairParcelable extends VorbisComment {

    /**
     * Parcel readers look up this static field by name. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<StringPairParcelable> CREATOR =
            new Parcelable.Creator<StringPairParcelable>() {
                @Override
                public StringPairParcelable createFromParcel(Parcel source) {
                    return new StringPairParcelable(source);
                }

                @Override
                public StringPairParcelable[] newArray(int size) {
                    return new StringPairParcelable[size];
                }
            };

    public StringPairParcelable(String first, String second) {
        super(first, second);
    }

    /**
     * Used only by CREATOR; reading the two strings back is left to VorbisComment.
     */
    StringPairParcelable(Parcel source) {
        super(source);
    }
}
