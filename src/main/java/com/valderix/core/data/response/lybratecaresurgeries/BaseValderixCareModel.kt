/*
 * Base for rows of the care list: each row reports its view type constant.
 */
package com.valderix.core.data.response.lybratecaresurgeries

abstract class BaseValderixCareModel {
    abstract fun getType(): Int

    companion object {
        val TYPE_SURGERIES = 0
        val TYPE_HEADER = 1
        val TYPE_NO_DATA = 2
    }
}
