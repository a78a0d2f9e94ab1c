/*
 * Pairs a page number with that page's payload of any type.
 */
package com.dorronor.shbbiz.model

data class PageData<T>(val page: Int, val data: T)
