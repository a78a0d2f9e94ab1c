/*
 * Lets the user write an order remark, prefilled from the launching intent, and returns it to the
 * caller with RESULT_OK under the "mark" extra. A counter shows the current text length while the
 * user types. On opening, the screen fetches suggested remarks from the server on an IO thread and
 * shows them as tags on the main thread. Tapping a tag appends its text to the input. The
 * request's Disposable is kept so that onDestroy can cancel it if the screen closes before the
 * reply arrives.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.biz.httputils.net.RetrofitClient
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.ItemsData
import com.dorronor.shbbiz.net.ApiService
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_mark.*

class MarkActivity : AppCompatActivity() {

    // Stays null until requestMarks runs, and is kept only so that onDestroy can dispose it.
    private var marksRequest: Disposable? = null

    companion object {
        const val INTENT_PARAM_MARK = "mark"
        @JvmStatic
        fun buildIntent(context: Context, mark : String?): Intent {
            val intent = Intent(context, MarkActivity::class.java)
            // When mark is null no extra is added, so the screen opens with an empty input.
            if (mark != null){
                intent.putExtra(INTENT_PARAM_MARK,mark)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mark)
        initView()
    }

    override fun onDestroy() {
        marksRequest?.dispose()
        super.onDestroy()
    }

    private fun initView(){
        title_back.setOnClickListener {
            finish()
        }
        title_name.setText(R.string.备注)
        right_tv.setText(R.string.完成)
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener {
            //保存备注
            val mark = etMark.text.toString()
            // Empty input blocks saving with a toast, and no result is set.
            if (TextUtils.isEmpty(mark)){
                Toast.makeText(this@MarkActivity,R.string.请填写备注信息,Toast.LENGTH_SHORT).show()
            }else{
                val intent: Intent = Intent()
                // The result uses the same key as the incoming extra, so a caller can pass the
                // returned value straight back into buildIntent.
                intent.putExtra(INTENT_PARAM_MARK, mark)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        val oldMark: String? = intent.getStringExtra(INTENT_PARAM_MARK)
        if (oldMark != null){
            etMark.setText(oldMark)
            // Moves the cursor to the end of the prefilled text so that typing continues from it.
            etMark.setSelection(etMark.text.toString().length)
        }
        etMark.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvCountIndex.text = getString(R.string.text_index,s?.length?: 0)
            }

        })
        // Sets the count once for any prefilled text, because the watcher is added after setText
        // and does not see that change.
        tvCountIndex.text = getString(R.string.text_index,etMark.length())
        //请求订单备注
        requestMarks()
    }

    private fun requestMarks(){
        marksRequest = RetrofitClient.getRetrofit()
            .create(ApiService::class.java)
            .requestMarks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ItemsData<String>> {
              // The server reports success with error "0", and any other value shows the server's
              // message instead.
              if ("0" == it.error){
                  initMarks(it.items)
              }else{
                  Toast.makeText(this@MarkActivity,it.message,Toast.LENGTH_SHORT).show()
              }
            },Consumer<Throwable> {
                // Network or parse failures are only logged, and no tags are shown.
                it.printStackTrace()
            })
    }

    private fun initMarks(marks: ArrayList<String>?) {
        // With a null or empty list the adapter is left unset and no tags are shown.
        if (marks == null || marks.size == 0) return

        val inflater = LayoutInflater.from(this)
        tflTag.adapter = object : TagAdapter<String>(marks){
            override fun getView(parent: FlowLayout, position: Int, mark: String): View {
                val tagTv: TextView = inflater.inflate(R.layout.item_order_marks_layout, parent, false) as TextView
                tagTv.text = mark
                return tagTv
            }
        }
        tflTag.setOnTagClickListener { view, position, parent ->
            //点击备注标签，在编辑框中增加
            val tagTv: TextView = (view as ViewGroup).getChildAt(0) as TextView
            // A trailing space separates tags added one after another. For example, tapping "A"
            // and then "B" on top of the existing text "x" gives "xA B ".
            etMark.append( tagTv.text.toString()+" ")
            // Returning true tells the layout that the click has been handled.
            true
        }

    }
}
