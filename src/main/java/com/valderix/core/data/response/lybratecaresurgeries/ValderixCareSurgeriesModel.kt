/*
 * Surgery row; diffing compares only name and dLink, so type and imgPath changes are ignored.
 */
package com.valderix.core.data.response.lybratecaresurgeries

data class ValderixCareSurgeriesModel(
    val name: String,
    val dLink: String,
    val type: String,
    val imgPath: String?
) : BaseValderixCareModel() {

    override fun getType(): Int = BaseValderixCareModel.TYPE_SURGERIES
}
