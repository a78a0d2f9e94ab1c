/*
 * Shows a history order list under a search box and passes submitted search text to it. The
 * fragment is created with a null argument and committed with commitNow, so it is attached before
 * the search listener can set its searchContent.
 */
package com.dorronor.shbbiz.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.fragment.HistoryOrderListFragment

class OrderSearchActivity : BaseActivity() {
    private lateinit var fragment: HistoryOrderListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_search)
        fragment = HistoryOrderListFragment.newInstance(null)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fm_container, fragment)
        }.commitNow()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Cancel only clears the box; the fragment keeps its last searchContent.
            findViewById<EditText>(R.id.et_search).setText(null)
        }
        // Consumes the search action even when the text is empty, which leaves the fragment's
        // search unchanged; other actions return false so default handling applies.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent = findViewById<EditText>(R.id.et_search).text.toString()
                if (!TextUtils.isEmpty(searchContent)) {
                    fragment.searchContent = searchContent
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }
}
