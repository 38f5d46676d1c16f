/*
 * Shows an empty-result row with a message and up to two call-to-action buttons. Only the first
 * button is wired, to the optional retry callback. The subtitle is hidden once at creation and
 * never shown again here.
 */
package com.valderix.core.ui.viewHolders.lybratecaresurgeries

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.NoDataModel
import com.valderix.im4a.databinding.LayoutNoAnswerConsultsBinding

class ValderixCareNoDataHolder(private val itemBinding : LayoutNoAnswerConsultsBinding, private val onRetryClicked : (()->Unit)?): RecyclerView.ViewHolder(itemBinding.root){

    init {
        itemBinding.txtVwSubtitle.visibility=View.GONE
        // A null onRetryClicked leaves the button tappable but doing nothing.
        itemBinding.btnOne.setOnClickListener {
            onRetryClicked?.invoke()
        }
    }

    /**
     * Each button is shown only when its text is non-empty, so an empty ctaSecondText hides
     * btnTwo. Models of other types leave the row as it was.
     */
    fun loadDataIntoUi(noDataModel : BaseValderixCareModel){
        if(noDataModel is NoDataModel){
            itemBinding.txtVwTitle.text=noDataModel.message

            if(noDataModel.ctaFirstText.isNotEmpty()){
                itemBinding.btnOne.visibility=View.VISIBLE
                itemBinding.btnOne.text=noDataModel.ctaFirstText
            }else{
                itemBinding.btnOne.visibility=View.GONE
            }

            if(noDataModel.ctaSecondText.isNotEmpty()){
                itemBinding.btnTwo.visibility=View.VISIBLE
                itemBinding.btnTwo.text=noDataModel.ctaSecondText
            }else{
                itemBinding.btnTwo.visibility=View.GONE
            }
        }
    }
}
