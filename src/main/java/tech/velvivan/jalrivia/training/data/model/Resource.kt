/*
 * Describes one resource by duration, size, type and URL.
 */
package tech.velvivan.jalrivia.training.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Resource(
    val duration: Int,
    val size: Int,
    val type: Int,
    val url: String
) : Parcelable
