/*
 * Binds one lab-order row of the my-orders list from a LabOrderModel's appointment. It fills the
 * order code, lab name, recipient, pickup slot and date, status, test names, order total and lab
 * logo, and turns the reorder button into a "View Reports" action. Its span helpers build the date
 * and total lines, and the status colour comes from a map built once per holder. A tap on that
 * button first performs a click on the row root, then passes the order code to
 * OnItemClickListener, or shows a toast when the code is empty. Text sizes are reapplied in px
 * through spToPx on every bind.
 */
package com.valderix.core.ui.viewHolders

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valderix.core.apiResponse.LabPackageResponse
import com.valderix.core.data.response.myOrders.BaseMyOrderModel
import com.valderix.core.data.response.myOrders.LabOrderModel
import com.valderix.core.utils.Utils
import com.valderix.core.utils.kotlin.appendTextFromList
import com.valderix.core.utils.kotlin.capitalize
import com.valderix.core.utils.kotlin.formatDateWithDaySuffix
import com.valderix.core.utils.kotlin.getColorFromRes
import com.valderix.core.utils.kotlin.hide
import com.valderix.core.utils.kotlin.log
import com.valderix.core.utils.kotlin.logWithClassName
import com.valderix.core.utils.kotlin.setTextWithVisibility
import com.valderix.core.utils.kotlin.show
import com.valderix.core.utils.kotlin.showToast
import com.valderix.core.utils.kotlin.spToPx
import com.valderix.im4a.Utils.RavenUtils
import com.valderix.phoenix.R
import com.valderix.phoenix.databinding.RowMyOrdersNewBinding

class LabOrderViewHolder(private val context: Context, private val itemBinding: RowMyOrdersNewBinding, private val itemClickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemBinding.root){

    /**
     * Keys are lowercase because setDataForStatus lowercases before the lookup, so "Sample
     * Collected" finds "sample collected" and gets purple. Colours are resolved once, when the
     * holder is constructed.
     */
    private val map =mapOf("completed" to ResourcesCompat.getColor(context.resources, R.color.green, null),
            "appointment pending" to ResourcesCompat.getColor(context.resources, R.color.green, null),
            "pickup scheduled" to ResourcesCompat.getColor(context.resources, R.color.status_color_blue, null),
            "sample collected" to ResourcesCompat.getColor(context.resources, R.color.status_color_purple, null),
            "cancelled" to ResourcesCompat.getColor(context.resources, R.color.valderix_red, null),
            "pending" to ResourcesCompat.getColor(context.resources, R.color.status_color_yellow, null))

    /**
     * Receives the appointment's order code, and only when that code is non-empty.
     */
    interface OnItemClickListener {
        fun onViewReportsClicked(orderId: String?)
    }
    /**
     * Any BaseMyOrderModel that is not a LabOrderModel returns at once, without touching a view.
     */
    fun loadDataIntoUi(labOrderModel: BaseMyOrderModel) {

        if (labOrderModel !is LabOrderModel)
            return

        val labAppointment = labOrderModel.appointment

        itemBinding.txtOrderId.setTextWithVisibility(labAppointment.orderCode)
        itemBinding.txtVwBrand.setTextWithVisibility(labAppointment.labName)

        setStyleForLab()

        itemBinding.tvForUser.setTextWithVisibility(labAppointment.forUser)
        itemBinding.tvForUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.spToPx(18f))

        itemBinding.txtVwOrderDate.text = getDataAndSlotSpannable(labAppointment)
        itemBinding.txtVwOrderDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.spToPx(14f))
        setDataForStatus(labAppointment.status)

        if (labAppointment.testNames.isNotEmpty()) {
            itemBinding.txtVwProductName.appendTextFromList(labAppointment.testNames)
            setStyleForLabTestNames()
        } else {
            itemBinding.txtVwProductName.hide()
        }

        itemBinding.txtVwPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.spToPx(14f))
        itemBinding.txtVwPrice.text = getOrderTotalSpannable(labAppointment)


        itemBinding.txtReorder.show()
        itemBinding.txtReorder.setTypeface(null, Typeface.NORMAL)
        itemBinding.txtReorder.text = "View Reports"
        itemBinding.txtViewDetail.hide()
        itemBinding.imgVwTint.hide()

        RavenUtils.loadImageThroughGlide(context, labAppointment.labLogoUrl, itemBinding.imgVwProduct)

        // A new listener replaces the previous one on each bind, so the click always reads the
        // model bound last.
        itemBinding.txtReorder.setOnClickListener {
            itemBinding.root.performClick()

            val orderCode =labOrderModel.appointment.orderCode

            if(orderCode.isNotEmpty()) {
                itemClickListener.onViewReportsClicked(orderCode)
            }else{
                context.showToast("Please try again later")
            }
        }

        // This block must stay after setOnClickListener, because setting a listener makes the view
        // clickable again. Reports that are not available leave the button unactivated,
        // unclickable and gray.
        if(!labAppointment.isReportAvailable){
            itemBinding.txtReorder.isActivated = false
            itemBinding.txtReorder.isClickable = false
            itemBinding.txtReorder.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_dark, null))
        } else{
            itemBinding.txtReorder.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
            itemBinding.txtReorder.isActivated = true
            itemBinding.txtReorder.isClickable = true
        }
    }

    /**
     * An empty status hides the label. Any other status is shown capitalized and coloured through
     * the map.
     */
    private fun setDataForStatus(orderStatus: String) {
        if (orderStatus.isEmpty()) {
            itemBinding.txtVwOrderStatus.hide()
            return
        }

        itemBinding.txtVwOrderStatus.show()
        itemBinding.txtVwOrderStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.spToPx(14f))

        val status = orderStatus.capitalize()
        itemBinding.log("x in $status")
        itemBinding.txtVwOrderStatus.text =status

        // Unknown statuses fall back to green
        val color = map[orderStatus.lowercase()]

        if (color != null)
            itemBinding.txtVwOrderStatus.setTextColor(color)
        else
            itemBinding.txtVwOrderStatus.setTextColor(context.getColorFromRes(R.color.green))
    }

    private fun setStyleForLab() {
        itemBinding.txtVwBrand.setTypeface(null, Typeface.BOLD)
        itemBinding.txtVwBrand.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.spToPx(20f))
    }

    private fun setStyleForLabTestNames() {
        itemBinding.txtVwProductName.setTypeface(null, Typeface.NORMAL)
        itemBinding.txtVwProductName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.spToPx(14f))
    }
    /**
     * The label comes first, so indexOf finds its colon at index 21 even if the slot holds a
     * colon. The bold span then starts at 23, right after ": ", and covers the slot and the
     * formatted date.
     */
    private fun getDataAndSlotSpannable(labAppointment: LabPackageResponse.Appointment): Spannable {
        val scheduledString =labAppointment.scheduledDate

        val data = "Tentative Pickup Time: "+labAppointment.scheduledSlot+", "+scheduledString.formatDateWithDaySuffix()
        var index = data.indexOf(':')
        val spanneble: Spannable = SpannableStringBuilder(data)
        // Bold everything after the label's ": "
        spanneble.setSpan(StyleSpan(Typeface.BOLD), index+2 ,data.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spanneble
    }

    private fun getOrderTotalSpannable(labAppointment: LabPackageResponse.Appointment): Spannable {
        val spannable = SpannableStringBuilder("Order Total: ")
        // 13 is the length of "Order Total: ", so the normal style spans exactly the label.
        spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val price = java.lang.String.valueOf(labAppointment.totalPrice)
        val formattedPrice: String=Utils.getFormattedPrice(price)
        spannable.append(formattedPrice)

        this.logWithClassName("length of spannable is "+spannable.length,"RequestX")


        // The price is appended straight after the 13-character label, so its span starts at
        // length minus price length. For example, a 6-character price gives a total length of 19
        // and a span from 13 to 19, which is bold, 1.3 times larger and red.
        spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.length-formattedPrice.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(1.3f), spannable.length-formattedPrice.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.valderix_red, null)), spannable.length-formattedPrice.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }
}
