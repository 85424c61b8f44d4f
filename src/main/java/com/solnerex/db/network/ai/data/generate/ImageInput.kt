/*
 * Packs the model name, style name and prompt into one Parcelable value that writeToParcel
 * flattens and the CREATOR field rebuilds.
 */
package com.solnerex.db.network.ai.data.generate

import android.os.Parcel
import android.os.Parcelable

data class ImageInput(
    val modelName: String,
    val styleName: String,
    val prompt: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(modelName)
        out.writeString(styleName)
        out.writeString(prompt)
    }

    class Creator : Parcelable.Creator<ImageInput> {
        override fun createFromParcel(parcel: Parcel): ImageInput {
            // Reads the strings back in the order writeToParcel wrote them; if any read returns
            // null, the !! throws.
            return ImageInput(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInput> = Creator()
    }
}
