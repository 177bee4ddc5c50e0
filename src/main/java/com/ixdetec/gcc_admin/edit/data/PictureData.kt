/*
 * Carries a single image URI string between Android components through a Parcel, written and read
 * back as one string in the same order.
 */
package com.ixdetec.gcc_admin.edit.data

import android.os.Parcel
import android.os.Parcelable

data class PictureData(
    val imageUri: String?
) : Parcelable {

    // A missing value in the parcel is read back as an empty string
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This must stay the only write, so that the single readString in the parcel constructor
        // lines up with it.
        parcel.writeString(imageUri)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PictureData> {
        override fun createFromParcel(parcel: Parcel): PictureData = PictureData(parcel)

        override fun newArray(size: Int): Array<PictureData?> = arrayOfNulls(size)
    }
}
