/*
 * Carries one training chapter and writes it into a Parcel field by field; the nested Creator
 * reads the fields back in that same order, so both methods must change together.
 */
package tech.velvivan.jalrivia.training.data.model

import android.os.Parcel
import android.os.Parcelable

data class Chapter(
    val content: String?,
    val id: Long,
    val resources: List<Resource>,
    val title: String,
    val type: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeLong(id)
        // Writing the count first tells createFromParcel how many resources to read; an empty list
        // writes just 0.
        parcel.writeInt(resources.size)
        // Each resource writes its own data, which the Creator rebuilds through Resource's CREATOR
        // field, fetched by reflection.
        resources.forEach { res -> res.writeToParcel(parcel, 0) }
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    class Creator : Parcelable.Creator<Chapter> {
        override fun createFromParcel(parcel: Parcel): Chapter {
            val content = parcel.readString()
            val id = parcel.readLong()
            val size = parcel.readInt()
            val resources = ArrayList<Resource>(size)
            repeat(size) {
                resources.add((Resource::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as Resource)
            }
            // Throws if the parcel holds a null here, since title is non-null.
            val title = parcel.readString()!!
            val type = parcel.readInt()

            return Chapter(content, id, resources, title, type)
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Chapter> = Creator()
    }
}
