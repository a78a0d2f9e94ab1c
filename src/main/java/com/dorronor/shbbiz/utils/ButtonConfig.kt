/*
 * Holds one action button's key with its background, label and text-color resource ids.
 */
package com.dorronor.shbbiz.utils

data class ButtonConfig(
    val key: String,
    val backGround: Int,
    val text: Int,
    val textColor: Int
)
