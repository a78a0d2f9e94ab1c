/*
 * Lets the user pick an abandon reason from a list and returns it to the caller as an activity
 * result. buildIntent stores an order id on the launching intent. onCreate fills a
 * ReasonListAdapter from the R.array.reason_list string array. The confirm button reads the
 * adapter's selectedReason, adds it to that same intent and finishes with RESULT_OK.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.ReasonListAdapter
import com.dorronor.shbbiz.utils.ToastUtil

class SelectReasonActivity : AppCompatActivity() {


    /**
     * Created in onCreate before any confirm click can happen; the confirm handler reads its
     * selectedReason.
     */
    private lateinit var adapter: ReasonListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_select_reason)
        findViewById<ImageView>(R.id.title_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.title_name).setText(R.string.选择弃单原因)

        findViewById<TextView>(R.id.right_tv).let {
            it.visibility = View.VISIBLE
            it.setText(R.string.confirm)
            it.setOnClickListener {

                val reason = adapter.selectedReason
                // With nothing selected, a toast is shown and the screen stays open with no result
                // set.
                if (reason == null) {
                    ToastUtil.show(this, R.string.请选择弃单原因)
                    return@setOnClickListener
                }
                // This writes into the launching intent rather than a new one, so the result
                // carries both the reason and the orderId that buildIntent stored.
                intent.putExtra(INTENT_PARAM_REASON, reason)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }


        findViewById<RecyclerView>(R.id.rvList).run {
            layoutManager = LinearLayoutManager(this@SelectReasonActivity)
            this@SelectReasonActivity.adapter = ReasonListAdapter(this@SelectReasonActivity)
            val reasonList =
                this@SelectReasonActivity.resources.getStringArray(R.array.reason_list).toList()
            this@SelectReasonActivity.adapter.addData(reasonList)
            findViewById<RecyclerView>(R.id.rvList).adapter = this@SelectReasonActivity.adapter
        }


    }

    companion object {

        const val INTENT_PARAM_ORDER_ID = "orderId";

        const val INTENT_PARAM_REASON = "reason";

        @JvmStatic
        fun buildIntent(context: Context, orderId: String): Intent {
            val intent = Intent(context, SelectReasonActivity::class.java)
            intent.putExtra(INTENT_PARAM_ORDER_ID, orderId)
            return intent
        }

    }
}
