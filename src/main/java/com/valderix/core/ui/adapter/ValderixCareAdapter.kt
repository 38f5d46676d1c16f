/*
 * Shows a mixed list of surgery, header and no-data rows in a RecyclerView, driven entirely by the
 * list held in differ. Callers submit a new list to differ, which diffs it off the main thread
 * using ValderixCareAdapterDifferCallback and notifies this adapter. getItemViewType then takes
 * each row's getType value, onCreateViewHolder builds a matching holder, and onBindViewHolder
 * casts to that holder and loads the row. The two click callbacks are read when holders are
 * created, so they must be set before rows first appear.
 */
package com.valderix.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareSurgeriesModel
import com.valderix.core.ui.viewHolders.lybratecaresurgeries.ValderixCareHeaderHolder
import com.valderix.core.ui.viewHolders.lybratecaresurgeries.ValderixCareNoDataHolder
import com.valderix.core.ui.viewHolders.lybratecaresurgeries.ValderixCareSurgeryHolder
import com.valderix.im4a.databinding.LayoutNoAnswerConsultsBinding
import com.valderix.phoenix.databinding.RowProductWidgetTypeOItemBinding
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding

class ValderixCareAdapter constructor() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differCallback = ValderixCareAdapterDifferCallback()
    private var onSurgeryClickListener : ((ValderixCareSurgeriesModel) -> Unit)? = null
    private var onRetryClicked : (() -> Unit)? = null

    /**
     * This is the only source of rows, since getItemCount, getItemViewType and onBindViewHolder
     * all read currentList, so the rows change only through differ.submitList.
     */
    val differ: AsyncListDiffer<BaseValderixCareModel> = AsyncListDiffer(this, differCallback)

    /**
     * The listener fields are passed by their current value, so a holder created before
     * setOnSurgeryClickListener or setOnRetryClicked keeps a null callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BaseValderixCareModel.TYPE_SURGERIES -> {
                ValderixCareSurgeryHolder(
                    RowProductWidgetTypeOItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onSurgeryClickListener,
                    parent
                )
            }
            BaseValderixCareModel.TYPE_HEADER -> {
                ValderixCareHeaderHolder(
                    RowUniversalSearchHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            BaseValderixCareModel.TYPE_NO_DATA ->{
                ValderixCareNoDataHolder(
                    LayoutNoAnswerConsultsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),onRetryClicked
                )
            }
            else -> {
                // Any view type other than the three constants still gets a surgery layout, built
                // without a click listener.
                ValderixCareSurgeryHolder(
                    RowProductWidgetTypeOItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    parent = parent
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].getType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is read again from the row rather than from the holder; for the three known
        // types it matches the holder built in onCreateViewHolder, and rows of any other type are
        // left unbound.
        val viewType = differ.currentList[position].getType()
        when (viewType) {
            BaseValderixCareModel.TYPE_SURGERIES -> {
                holder as ValderixCareSurgeryHolder
                holder.loadDataIntoUi(differ.currentList[position])
            }
            BaseValderixCareModel.TYPE_HEADER -> {
                holder as ValderixCareHeaderHolder
                holder.loadDataIntoUi(differ.currentList[position])
            }
            BaseValderixCareModel.TYPE_NO_DATA -> {
                holder as ValderixCareNoDataHolder
                holder.loadDataIntoUi(differ.currentList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Only holders created after this call receive the listener.
     */
    fun setOnSurgeryClickListener(onItemClickListener: (ValderixCareSurgeriesModel) -> Unit) {
        this.onSurgeryClickListener = onItemClickListener
    }

    fun setOnRetryClicked(onRetryClicked: () -> Unit){
        this.onRetryClicked = onRetryClicked
    }

}
