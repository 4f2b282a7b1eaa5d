/*
 * Holds one media item's metadata and flattens it into an Android Parcel so it can travel between
 * components. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, with booleans carried as ints.
 */
package com.apps.locker.fingerprint.lock.gallery.model

import android.os.Parcel
import android.os.Parcelable

data class GalleryData(
    var id: Int = 0,
    var titleName: String = "",
    var artist: String = "",
    var albumName: String = "",
    var photoUri: String = "",
    var albumId: Int = 0,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true,
    var mediaType: Int = 1,
    var duration: Int = 0,
    var dateAdded: String = "",
    var thumbnail: String = ""
) : Parcelable {
    /**
     * Each read must match the write order below, field for field. The string reads assert
     * non-null, which holds because writeToParcel only writes the non-null String properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(titleName)
        dest.writeString(artist)
        dest.writeString(albumName)
        dest.writeString(photoUri)
        dest.writeInt(albumId)
        // Booleans are written as 1 or 0, and the constructor turns any non-zero int back into
        // true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(mediaType)
        dest.writeInt(duration)
        dest.writeString(dateAdded)
        dest.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable looks up a companion named CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GalleryData> {
        override fun createFromParcel(parcel: Parcel): GalleryData {
            return GalleryData(parcel)
        }

        override fun newArray(size: Int): Array<GalleryData?> {
            return arrayOfNulls(size)
        }
    }
}
