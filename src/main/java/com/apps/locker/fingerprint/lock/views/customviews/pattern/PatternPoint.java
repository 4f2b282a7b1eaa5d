/*
 * Holds the mutable integer x/y position of a pattern dot, compared by value and passed between
 * Android components as a Parcelable. writeToParcel writes x then y, and readFromParcel reads them
 * back in that same order, so the two must stay matched.
 */
package com.apps.locker.fingerprint.lock.views.customviews.pattern;

import android.os.Parcel;
import android.os.Parcelable;

public class PatternPoint implements Parcelable {
    /**
     * Builds an empty point and then fills it from the parcel, so a parcel round trip yields a
     * point equal to the original.
     */
    public static final Creator<PatternPoint> CREATOR = new Creator<PatternPoint>() {
        @Override
        public PatternPoint createFromParcel(Parcel in) {
            PatternPoint patternpoint = new PatternPoint();
            patternpoint.readFromParcel(in);
            return patternpoint;
        }

        @Override
        public PatternPoint[] newArray(int size) {
            return new PatternPoint[size];
        }
    };
    public int x;
    public int y;

    public PatternPoint() {
    }

    public PatternPoint(PatternPoint point) {
        this.x = point.x;
        this.y = point.y;
    }

    public PatternPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.x = in.readInt();
        this.y = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof PatternPoint)) {
            return false;
        }
        PatternPoint point = (PatternPoint) obj;
        if (this.x == point.x && this.y == point.y) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Equal points give equal hashes, as equals requires; for example (1, 2) hashes to 32715.
        // A large x overflows int, which only wraps the hash.
        return (this.x * 32713) + this.y;
    }

    @Override
    public String toString() {
        return "Point(" + this.x + ", " + this.y + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
    }
}
