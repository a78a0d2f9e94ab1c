package com.dorronor.shbbiz.activity

import android.view.View
import android.view.ViewGroup

internal class ClassificationEditActivityBuildTimeItemViewClosure(val view: View) : View.OnClickListener {

    override fun onClick(v: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
