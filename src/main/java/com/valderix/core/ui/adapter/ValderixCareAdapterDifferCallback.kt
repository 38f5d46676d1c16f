/*
 * Tells the AsyncListDiffer how rows of the care list relate between two lists, logging each
 * comparison under the RequestX tag. Two rows count as the same item whenever their view types
 * match, and their contents are then compared per type.
 */
package com.valderix.core.ui.adapter

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareHeaderModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareSurgeriesModel

class ValderixCareAdapterDifferCallback : DiffUtil.ItemCallback<BaseValderixCareModel>() {

    override fun areItemsTheSame(
        oldItem: BaseValderixCareModel,
        newItem: BaseValderixCareModel
    ): Boolean {
        Log.d(
            "RequestX",
            "oldItem = " + oldItem.getType()::class.java.simpleName + " newItem = " + newItem.getType()::class.java.simpleName
        )
        // Example: old [header A, surgery X] and new [header B, surgery Y] give the same items at
        // both slots, and areContentsTheSame then reports both as changed.
        return oldItem.getType() == newItem.getType()
    }

    override fun areContentsTheSame(
        oldItem: BaseValderixCareModel,
        newItem: BaseValderixCareModel
    ): Boolean {
        Log.d("RequestX", "are Coneent")
        // The casts rely on areItemsTheSame having matched the types first; no-data rows return
        // false, so they are rebound on each new list.
        return when (newItem.getType()) {
            BaseValderixCareModel.TYPE_SURGERIES -> {
                oldItem as ValderixCareSurgeriesModel
                newItem as ValderixCareSurgeriesModel
                oldItem.name == newItem.name && oldItem.dLink == newItem.dLink
            }

            BaseValderixCareModel.TYPE_HEADER -> {
                oldItem as ValderixCareHeaderModel
                newItem as ValderixCareHeaderModel
                oldItem.heading == newItem.heading
            }
            else -> {
                Log.d("RequestX", "false")
                false
            }
        }

    }
}
