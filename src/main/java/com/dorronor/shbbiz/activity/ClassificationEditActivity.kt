package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.SubCateInfoListAdapter
import com.dorronor.shbbiz.dialog.EditSubCateDialog
import com.dorronor.shbbiz.dialog.TimePickerDialog
import com.dorronor.shbbiz.dialog.UniversalItemDialog
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.model.SubCateInfoBean
import com.dorronor.shbbiz.model.TimeInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.ClassificationManagerViewModel
import com.orhanobut.hawk.Hawk
import org.json.JSONArray
import org.json.JSONObject

/**
 * 分类添加和编辑页面
 */
class ClassificationEditActivity : AppCompatActivity() {
    /**
     * Set from the intent extra in initView; it is non-null only in edit mode, and it decides both
     * whether delete does anything and whether buildParams sends a cate_id.
     */
    private var cateId: String? = null
    private lateinit var classifyViewModel: ClassificationManagerViewModel
    /**
     * Read from Hawk once, when the activity object is built. When true, initView hides the whole
     * sub-category group.
     */
    private val isWaiMai = "waimai" == Hawk.get<String>("tmpl_type")
    private var isEditType = false
    private lateinit var subCateAdapter: SubCateInfoListAdapter
    /**
     * Lazy because getString needs the activity's resources, which are not ready while fields
     * initialise. showStateDialog shows these texts, and the chosen text is later compared against
     * the same resources in buildParams and showStateDialog.
     */
    private val showTypeItems by lazy {
        arrayListOf<String>().apply {
            add(getString(R.string.全天展示))
            add(getString(R.string.不展示))
            add(getString(R.string.自定义展示))
        }
    }

    companion object {
        const val INTENT_PARAM_SUB_CATE = "subCate"
        @JvmStatic
        fun buildIntent(context: Context, subCate: CateInfoBean? = null): Intent {
            return Intent(context, ClassificationEditActivity::class.java).apply {
                subCate?.let {
                    putExtra(INTENT_PARAM_SUB_CATE, it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classification_edit)
        classifyViewModel = obtainViewModel(ClassificationManagerViewModel::class.java)
        initView()
        initObserver()
    }

    private fun initObserver() {
        // Only a true result closes the page and reports RESULT_OK to the caller. A false result
        // is ignored, so the user stays on the form.
        classifyViewModel.createOrEditResult.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        classifyViewModel.deleteResult.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun initView() {
        findViewById<Group>(R.id.groupSubCate).visibility = if (isWaiMai) View.GONE else View.VISIBLE
        // The safe cast yields null when the extra is absent, and isEditType follows from that
        // null check.
        val bean = intent.getSerializableExtra(INTENT_PARAM_SUB_CATE) as? CateInfoBean
        cateId = bean?.cate_id
        isEditType = bean != null


        findViewById<TextView>(R.id.right_tv).setText(R.string.保存)
        findViewById<TextView>(R.id.right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.title_name).setText(if (isEditType) R.string.修改分类 else R.string.添加分类)
        findViewById<TextView>(R.id.tvDelete).visibility = if (isEditType) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.title_back).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.rvSubCate).layoutManager = LinearLayoutManager(this)
        subCateAdapter = SubCateInfoListAdapter(this)
        findViewById<RecyclerView>(R.id.rvSubCate).adapter = subCateAdapter
        ItemTouchHelper(ItemTouchCallBack()).apply {
            subCateAdapter.touchHelper = this
            attachToRecyclerView(findViewById(R.id.rvSubCate))
        }
        subCateAdapter.setOnItemClickListener { index, subCateInfoBean ->
            showEditDialog(index, subCateInfoBean)
        }
        findViewById<TextView>(R.id.tvAddSubCate).setOnClickListener {
            subCateAdapter.appendItem()
        }
        // The view tag holds the toggle state, and a missing tag counts as false. On the first
        // click, false turns the label into 完成 and puts the adapter in SORT mode, then stores
        // true. The next click turns it back to EDIT mode.
        findViewById<TextView>(R.id.tvSort).setOnClickListener {
            val currentState = it.tag as? Boolean ?: false
            (it as TextView).text = if (currentState) getString(R.string.排序) else getString(R.string.完成)
            subCateAdapter.currentShowType = if (currentState) SubCateInfoListAdapter.SHOW_TYPE_EDIT else SubCateInfoListAdapter.SHOW_TYPE_SORT
            subCateAdapter.notifyDataSetChanged()
            it.tag = !currentState
        }


        //状态
        findViewById<View>(R.id.bg3).setOnClickListener {
            showStateDialog()
        }

        // The new row is inserted at childCount - 1, so the container's existing last child stays
        // last. For example, with 3 children the row goes in at index 2.
        findViewById<TextView>(R.id.tvAddTime).setOnClickListener {
            val bean = TimeInfoBean()
            val inflater = LayoutInflater.from(this)
            buildTimeItemView(bean, inflater).let {
                findViewById<LinearLayout>(R.id.llTimeContainer).addView(it, findViewById<LinearLayout>(R.id.llTimeContainer).childCount - 1)
            }
        }

        // Runs after the adapter and listeners are set up, because initData adds sub-categories to
        // subCateAdapter and time rows to the container.
        bean?.let {
            initData(it)
        }

        findViewById<TextView>(R.id.right_tv).setOnClickListener {
            // A null result means name or sort is empty. In that case a toast is shown and no
            // request is sent.
            val param = buildParams()
            if (param == null) {
                Toast.makeText(this, R.string.请将内容填写完整, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            classifyViewModel.requestEditOrCreateCate(this,param.toString(),isEditType)
        }

        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            // Nothing happens if no cate_id came with the intent.
            cateId?.let {
                classifyViewModel.requestDeleteCate(this,it)
            }
        }
    }

    private fun initData(cateInfo: CateInfoBean) {
        findViewById<EditText>(R.id.etName).setText(cateInfo.title)
        findViewById<EditText>(R.id.etSort).setText(cateInfo.orderby)
        // "1" maps to custom display and "-1" to not shown. Any other value, including null, falls
        // back to all-day display. The time container is visible only for "1".
        findViewById<TextView>(R.id.tvShowType).setText(when (cateInfo.show_type) {
            "1" -> R.string.自定义展示
            "-1" -> R.string.不展示
            else -> R.string.全天展示
        })
        findViewById<LinearLayout>(R.id.llTimeContainer).visibility = if ("1" == cateInfo.show_type) View.VISIBLE else View.GONE
        initTime(cateInfo.settime)
        subCateAdapter.addData(cateInfo.childrens)
    }

    private fun initTime(times: List<TimeInfoBean>?) {
        val inflater = LayoutInflater.from(this)
        // A null list adds no rows. Each row is inserted before the container's last child, in
        // list order.
        times?.forEach {
            buildTimeItemView(it, inflater).let { timeItemView ->
                findViewById<LinearLayout>(R.id.llTimeContainer).addView(timeItemView,findViewById<LinearLayout>(R.id.llTimeContainer).childCount - 1)
            }
        }
    }

    private fun buildTimeItemView(timeInfoBean: TimeInfoBean, inflater: LayoutInflater): View {
        // Inflated with attachToRoot false so the caller decides the insert position. The tag
        // keeps the TimeInfoBean that getTimeArray later serialises.
        return inflater.inflate(R.layout.item_time_set_layout, findViewById(R.id.llTimeContainer), false).apply {
            tag = timeInfoBean
            findViewById<TextView>(com.quanquandaojia.waimaibiz.R.id.tvStartTime).text = timeInfoBean.stime
            findViewById<TextView>(com.quanquandaojia.waimaibiz.R.id.tvEndTime).text = timeInfoBean.ltime
            // The listener is handed the row view itself, so it can act on that particular row.
            findViewById<TextView>(com.quanquandaojia.waimaibiz.R.id.tvDelete).setOnClickListener(RemoveTimeItemClickListener(this))
            setOnClickListener {
                showSelectTimeDialog(it)
            }
        }
    }

    private fun showSelectTimeDialog(timeItemView: View) {
        // The confirm listener receives the row view, tying the picked time to the row that was
        // clicked.
        TimePickerDialog(this).apply {
            setOnConfirmListener(TimeItemConfirmListener(timeItemView))
        }.show()
    }

    private fun showStateDialog() {
        UniversalItemDialog<String>(this).apply {
            setItems(showTypeItems)
            setOnItemSelectLisener(object : UniversalItemDialog.OnItemSelectListener<String> {
                // Only the display text is stored. buildParams turns this text back into the
                // numeric state. The time container is shown only for the custom option.
                override fun onItemSelect(index: Int, item: String) {
                    this@ClassificationEditActivity.findViewById<TextView>(R.id.tvShowType).text = item
                    this@ClassificationEditActivity.findViewById<LinearLayout>(R.id.llTimeContainer).visibility = if (getString(R.string.自定义展示) == item) View.VISIBLE else View.GONE
                }
            })
        }.show()
    }

    private fun showEditDialog(index: Int, subCate: SubCateInfoBean) {
        // The edited title is written straight into the adapter's bean, and only that row is
        // refreshed.
        EditSubCateDialog(this, subCate.title).apply {
            onConfirmClickListener = {
                subCate.title = it
                subCateAdapter.notifyItemChanged(index)
            }
        }.show()
    }


    private fun buildParams(): JSONObject? {
        val name = findViewById<EditText>(R.id.etName).text.toString()
        val sort = findViewById<EditText>(R.id.etSort).text.toString()
        // TextUtils.isEmpty only checks for zero length, so input made only of spaces passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(sort)) {
           return null
        }

        //状态 0-全天展示 1 自定义展示 -1 不展示
        val state = findViewById<TextView>(R.id.tvShowType).text.toString().let {
            // Matches the label text against the same resources showTypeItems uses. For example,
            // 不展示 gives -1, and any unmatched text gives 0.
            when (it) {
                getString(R.string.自定义展示) -> 1
                getString(R.string.不展示) -> -1
                else -> 0
            }
        }
        val params = JSONObject().apply {
            put("title",name)
            put("orderby",sort)
            put("show_type",state)
            // Time rows are collected whatever the show type is, including when the container is
            // hidden.
            put("time",getTimeArray())
            put("childrens",getSubCateArray())
            // Only added in edit mode, because cateId is null when creating.
            cateId?.let {
                put("cate_id",it)
            }
        }
        return params
    }

    private fun getTimeArray(): JSONArray {
        val jsonArray = JSONArray()
        // Children without a TimeInfoBean tag, such as the container's last fixed child, are
        // skipped. Three time rows plus that child give an array of 3.
        for (i in 0 until findViewById<LinearLayout>(R.id.llTimeContainer).childCount) {
            val child = findViewById<LinearLayout>(R.id.llTimeContainer).getChildAt(i)
            (child.tag as? TimeInfoBean)?.let {
                JSONObject().apply {
                    put("stime",it.stime)
                    put("ltime",it.ltime)
                    jsonArray.put(this)
                }
            }
        }
        return jsonArray
    }

    private fun getSubCateArray(): JSONArray {
        val jsonArray = JSONArray()
        subCateAdapter.getData().forEach { 
            JSONObject().apply { 
                put("title",it.title)
                // A missing cate_id is written back into the adapter's bean: "0" in edit mode,
                // null in create mode. Because of this, later saves reuse the "0".
                if (TextUtils.isEmpty(it.cate_id)){
                    it.cate_id = if (isEditType) "0" else null
                }
                // In create mode a null id leaves the key out, so the entry carries only its
                // title.
                it.cate_id?.let { id ->
                    put("cate_id",id)
                }
                jsonArray.put(this)
            }
        }
        return jsonArray
    }

}
