/*
 * Shows a section heading row in the care-surgeries list. The text size of 18 sp is set once at
 * creation, and binding changes only the heading text, and only for a ValderixCareHeaderModel.
 */
package com.valderix.core.ui.viewHolders.lybratecaresurgeries

import androidx.recyclerview.widget.RecyclerView
import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareHeaderModel
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding

class ValderixCareHeaderHolder(itemBinding : RowUniversalSearchHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    private val tvHeader = itemBinding.txtVwHeader

    init {
        tvHeader.setTextSize(18f)
    }

    fun loadDataIntoUi(valderixCareHeaderModel: BaseValderixCareModel) {
        if (valderixCareHeaderModel is ValderixCareHeaderModel) {
            tvHeader.text = valderixCareHeaderModel.heading
        }
    }
}
