package com.dorronor.shbbiz.activity

import android.view.View
import android.view.ViewGroup

internal class RemoveTimeItemClickListener(val timeItemView: View) : View.OnClickListener {

    /**
     * Detaches this row from its parent; does nothing if the row has no ViewGroup parent.
     */
    override fun onClick(v: View) {
        (timeItemView.parent as? ViewGroup)?.removeView(timeItemView)
    }
}
