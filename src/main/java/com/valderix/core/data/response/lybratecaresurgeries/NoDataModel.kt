/*
 * Row shown when the list has nothing else to show; both CTA texts default to empty strings.
 */
package com.valderix.core.data.response.lybratecaresurgeries

data class NoDataModel(
    val message: String,
    val ctaFirstText: String = "",
    val ctaSecondText: String = ""
) : BaseValderixCareModel() {
    override fun getType(): Int = BaseValderixCareModel.TYPE_NO_DATA
}
