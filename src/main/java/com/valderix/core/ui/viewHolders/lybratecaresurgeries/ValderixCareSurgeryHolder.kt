/*
 * Shows a surgery tile with a name and a 70-by-70 image, sized once at creation. A tap on the row
 * passes the last bound ValderixCareSurgeriesModel to the optional callback. A tap before the
 * first bind does nothing, because no model is stored yet.
 */
package com.valderix.core.ui.viewHolders.lybratecaresurgeries

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareSurgeriesModel
import com.valderix.core.utils.getToPx
import com.valderix.im4a.Utils.RavenUtils
import com.valderix.phoenix.R
import com.valderix.phoenix.databinding.RowProductWidgetTypeOItemBinding

class ValderixCareSurgeryHolder(itemBinding: RowProductWidgetTypeOItemBinding, function: ((ValderixCareSurgeriesModel)->Unit)? = null, parent: ViewGroup) : RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * The listener set once in init reads this field, so a recycled holder reports the item bound
     * last.
     */
    private var surgeryModel : ValderixCareSurgeriesModel? = null
    private val tvTitle = itemBinding.name
    private val ivIcon = itemBinding.image

    init {
        setTheSizesForItemView(itemBinding)
        itemBinding.root.setOnClickListener {
            surgeryModel?.let {
                function?.invoke(it)
            }
        }
    }

    /**
     * Assigning layoutParams back makes the view request a layout with the new size. getToPx
     * converts 70 into pixels for both width and height.
     */
    private fun setTheSizesForItemView(binding: RowProductWidgetTypeOItemBinding) {
        binding.name.setTextSize(12f)
        binding.image.layoutParams = binding.image.layoutParams.also {
            it.width = getToPx(70).toInt()
            it.height = getToPx(70).toInt()
        }
    }

    /**
     * Only a ValderixCareSurgeriesModel is stored and shown. Other types leave the stored model
     * and views unchanged.
     */
    fun loadDataIntoUi(valderixCareSurgeriesModel: BaseValderixCareModel) {
        if (valderixCareSurgeriesModel is ValderixCareSurgeriesModel) {
            this.surgeryModel = valderixCareSurgeriesModel
            tvTitle.text = valderixCareSurgeriesModel.name
            // When imgPath is null, no image load is started; a pending one is cancelled and the
            // layout's placeholder is shown again.
            val imgPath = valderixCareSurgeriesModel.imgPath
            if (imgPath != null) {
                RavenUtils.loadImageThroughGlide(itemView.context,imgPath,ivIcon)
            } else {
                Picasso.with(itemView.context).cancelRequest(ivIcon)
                ivIcon.setImageResource(R.drawable.placeholder_image)
            }
        }
    }
}
