/*
 * Section heading row; only heading is public, and it is the only field compared when diffing.
 */
package com.valderix.core.data.response.lybratecaresurgeries

data class ValderixCareHeaderModel(
    val heading: String,
    private val type: String,
    private val vAllUrl: String?=null
) : BaseValderixCareModel() {


    override fun getType(): Int = BaseValderixCareModel.TYPE_HEADER
}
