/*
 * Adapts a two-argument function to BaseListener, passing each click's position and data to it.
 */
package com.dorronor.shbbiz.activity

import com.common.listener.BaseListener

internal class FunctionItemClickListener(
    val function: Function2<Int, Any?, Any?>
) : BaseListener<Any?> {

    override fun onItemClick(position: Int, data: Any?) {
        function(position, data)
    }
}
