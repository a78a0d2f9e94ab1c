/*
 * Three distinct Int constants, 18 to 20, that label the show types.
 */
package com.dorronor.shbbiz.activity

class GoodsManagerShowType {
    companion object {
        const val SHOW_TYPE_NORMAL = 18
        const val SHOW_TYPE_BATCH = 19
        const val SHOW_TYPE_SORT = 20
    }
}
