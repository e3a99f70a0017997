package com.ub.onlinetours.ui.searchparams.models

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ArrivalItem(
    val id: Int,
    val title: String,
    val titleTo: String,
    // Own JVM getter name, since getType() is taken by the item view type
    @get:JvmName("getTypeName")
    val type: String,
    val subtitle: String?,
    val rating: Int?,
    val visaRequired: Boolean?,
    val visaTitle: String?,
): IArrivalItem {

    /**
     * itemId always mirrors id.
     */
    override val itemId: Int
        get() = id

    /**
     * Every ArrivalItem reports view type 2, whatever its type string holds.
     */
    override fun getType(): Int {
        return IArrivalItem.TYPE_ARRIVAL
    }

}
