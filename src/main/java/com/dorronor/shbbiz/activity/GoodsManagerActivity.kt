/*
 * Shows a store's goods in three linked lists: top-level categories, an optional horizontal row of
 * subcategories, and the goods of the chosen one. The data is loaded through
 * GoodsManagerViewModel, whose goodsList and showType LiveData drive the screen. Choosing a
 * category runs doOnCateChange, which refills the subcategory and goods adapters and clears any
 * selection. currentShowType switches the screen between normal, sort and batch layouts, and back
 * press returns to normal first. Batch actions read the selected ids from whichever adapter holds
 * them, and an OK result from the goods detail screen reloads the list.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.bleutils.ValueStoreUtil
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CateListAdapter
import com.dorronor.shbbiz.adapter.GoodsListAdapter
import com.dorronor.shbbiz.adapter.SubCateListAdapter
import com.dorronor.shbbiz.dialog.SetStockDialog
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.dorronor.shbbiz.viewmodel.GoodsManagerViewModel
import kotlinx.android.synthetic.main.activity_goods_manager.*

import kotlin.jvm.JvmStatic

/**
 * Description: 商品管理
 */
class GoodsManagerActivity : AppCompatActivity() {

    /**
     * Created in onCreate, before initObserver registers observers on it.
     */
    internal lateinit var goodsManagerViewModel: GoodsManagerViewModel
    /**
     * All three adapters are assigned in initView, so initView must run before initObserver and
     * before any goodsList update reaches doOnCateChange.
     */
    internal lateinit var cateListAdapter: CateListAdapter
    internal lateinit var subCateListAdapter: SubCateListAdapter
    internal lateinit var goodsListAdapter: GoodsListAdapter
    /**
     * 显示样式：18 普通样式、19 批量管理样式、20 分类排序样式
     */
    private var currentShowType = GoodsManagerShowType.SHOW_TYPE_NORMAL
    /**
     * 是否堂食商品
     */
    internal var isTangShi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_manager)
        // Read before initView, because initView hides groupNormal and picks the title and help
        // link from this flag.
        isTangShi = intent.getBooleanExtra(INTENT_PARAM_IS_TANG_SHI, false)
        // The flag is copied into the view model so that its requests can use it. Observers are
        // attached before the first requestGoodsList call, so the result is not missed.
        goodsManagerViewModel = obtainViewModel(GoodsManagerViewModel::class.java)
        goodsManagerViewModel.isTangShi = isTangShi
        initView()
        initObserver()
        goodsManagerViewModel.requestGoodsList(this)
    }

    private fun initObserver() {
        with(goodsManagerViewModel) {
            goodsList.observe(this@GoodsManagerActivity, Observer {
                // Each new list replaces the categories completely. The goods and subcategory
                // views then follow the category the adapter reports as selected. If none is
                // selected, they keep their old content.
                cateListAdapter.clearData()
                cateListAdapter.addData(it)
                cateListAdapter.notifyDataSetChanged()
                val item = cateListAdapter.getSelectedItem()
                if (item != null) {
                    doOnCateChange(item)
                }
            })
            // The view model can also switch the layout, for example after a save, through the
            // same path as the buttons.
            showType.observe(this@GoodsManagerActivity, Observer {
                changeShowType(it)
            })
        }
    }

    private fun initView() {
        if (isTangShi) {
            groupNormal.visibility = View.GONE
            title_name.setText(R.string.堂食商品)
            right_tv.setText(R.string.堂食说明)
            right_tv.visibility = View.VISIBLE
            // Opens the help page only when the in-memory store holds a non-empty String under the
            // link key. A missing, non-String or empty value makes the click do nothing.
            right_tv.setOnClickListener {
                (ValueStoreUtil.getInstance()
                    .getValueInMemory(ValueStoreUtil.KEY_TANG_SHI_INSTRUCTION_LINK) as? String)?.takeIf {
                    TextUtils.isEmpty(it).not()
                }?.let {
                    startActivity(Intent(this, IdentifyWebViewActivity::class.java).apply {
                        putExtra("url", it)
                    })
                }
            }
        } else {
            title_name.setText(R.string.外卖商品)
        }
        title_back.setOnClickListener {
            onBackPressed()
        }
        rvClassification.layoutManager =
            LinearLayoutManager(this@GoodsManagerActivity)
        cateListAdapter = CateListAdapter(this@GoodsManagerActivity)
        rvClassification.adapter = cateListAdapter
        rvSubClassification.layoutManager =
            LinearLayoutManager(this@GoodsManagerActivity, RecyclerView.HORIZONTAL, false)
        subCateListAdapter = SubCateListAdapter(this@GoodsManagerActivity)
        rvSubClassification.adapter = subCateListAdapter
        rvGoods.layoutManager =
            LinearLayoutManager(this@GoodsManagerActivity)
        goodsListAdapter = GoodsListAdapter()
        rvGoods.adapter = goodsListAdapter
        // A change duration of zero removes the fade on changed rows, which would otherwise run
        // after every notifyDataSetChanged call below.
        rvGoods.itemAnimator?.run {
            changeDuration = 0
        }
        // The same helper is handed to the adapter and attached to rvGoods, so the adapter can
        // start drags on the list that the helper watches.
        ItemTouchHelper(ItemTouchCallBack()).let {
            goodsListAdapter.touchHelper = it
            it.attachToRecyclerView(rvGoods)
        }

        cateListAdapter.setOnItemClickListener(BaseListener<GoodsManagerItemsBean> { position, itemData ->
            doOnCateChange(itemData)
        })
        subCateListAdapter.setOnItemClickListener(BaseListener<GoodsManagerItemsBean.SubCateGoodsBean> { position, itemData ->
            //选择子分类
            goodsListAdapter.clear()
            // Choosing a subcategory only swaps the goods shown. The subcategory adapter keeps its
            // own selection state.
            goodsListAdapter.addData(itemData.product)
            goodsListAdapter.notifyDataSetChanged()
        })
        goodsListAdapter.onItemClickEventListener = { position, itemData, eventType ->
            when (eventType) {
                //编辑商品
                "edit" -> {
                    //前往商品编辑
                    startActivityForResult(
                        GoodsDetailActivity.buildIntent(
                            this@GoodsManagerActivity,
                            itemData.product_id,
                            isTangShi
                        ), REQUEST_CODE_GOODS_DETAIL
                    )
                }
                //商品状态变更
                "changeStatus" -> {
                    // Toggles the sale state. For example, is_onsale "1" sends "0", and any other
                    // value sends "1".
                    val status = if ("1" == itemData.is_onsale) {
                        "0"
                    } else {
                        "1"
                    }
                    val goodsIds = ArrayList<String>()
                    goodsIds.add(itemData.product_id)
                    goodsManagerViewModel.requestChangeGoodsStatus(
                        this@GoodsManagerActivity,
                        goodsIds,
                        status
                    )
                }
            }
        }
        // The adapter reports whether every visible item is selected, and this mirrors that on
        // ivSelectAll. Losing the full selection also clears the cross-category choice kept in
        // tvSelectTag.tag.
        goodsListAdapter.onSelectAllChangeListener = { isSelectAll ->
            ivSelectAll.isSelected = isSelectAll
            if (rvSubClassification.visibility == View.VISIBLE) {
                // tvSelectTag is offered only when subcategories are shown, because only then can
                // a selection span several of them.
                tvSelectTag.visibility = if (ivSelectAll.isSelected) View.VISIBLE else View.GONE
            }
            if (isSelectAll.not()) {
                //全部是不选中的状态
                tvSelectTag.tag = null
            }
            setSelectAllTagText()
            changeBatchOperationState()
        }


        //点击分类排序
        tvSort.setOnClickListener {
            changeShowType(GoodsManagerShowType.SHOW_TYPE_SORT)
        }
        //点击批量管理
        tvBatchManager.setOnClickListener {
            changeShowType(GoodsManagerShowType.SHOW_TYPE_BATCH)
        }
        //全选、取消全选
        ivSelectAll.setOnClickListener {
            // Toggles the select-all icon, then applies the new state to the visible goods.
            ivSelectAll.isSelected = ivSelectAll.isSelected.not()
            if (ivSelectAll.isSelected) {
                goodsListAdapter.selectAll()
            } else {
                goodsListAdapter.resetSelection()
            }
            goodsListAdapter.notifyDataSetChanged()
            if (rvSubClassification.visibility == View.VISIBLE) {
                tvSelectTag.visibility = if (ivSelectAll.isSelected) View.VISIBLE else View.GONE
            }
            setSelectAllTagText()
            changeBatchOperationState()
        }
        //选择当前分类下的商品
        tvSelectTag.setOnClickListener {
            // The view tag holds the cross-category mode. Null or false means that this click
            // selects the goods of every subcategory and stores true. True means it narrows back
            // to the current subcategory and stores false.
            val selectAll = (it.tag as? Boolean) ?: false
            it.tag = selectAll.not()
            // The label is updated after the tag flips, so it always offers the opposite choice to
            // the current mode.
            setSelectAllTagText()
            if (selectAll.not()) {
                //全选
                subCateListAdapter.doSelectAllCateGoods(true)
            } else {
                subCateListAdapter.doSelectCurrentCateGoods()
            }
        }
        //按销量排序
        tvSortBySales.setOnClickListener {
            goodsListAdapter.sortBySales()
            goodsListAdapter.notifyDataSetChanged()
        }
        //批量保存
        tvSave.setOnClickListener(SaveSortClickListener(this@GoodsManagerActivity))
        //批量上架
        tvShangjia.setOnClickListener(BatchOnSaleClickListener(this@GoodsManagerActivity))
        //批量下架
        tvXiajia.setOnClickListener(BatchOffSaleClickListener(this@GoodsManagerActivity))
        //批量估清
        tvGuqing.setOnClickListener(BatchSellOutClickListener(this@GoodsManagerActivity))
        //批量设置库存
        tvKucun.setOnClickListener {
            // Calling with the default show=true shows the "nothing selected" toast, and the
            // dialog is not opened.
            if (getSelectedGoodsIds().isEmpty()) {
                return@setOnClickListener
            }
            showSetStockDialog()
        }
        //搜索
        tvSearch.setOnClickListener {
            startActivity(
                SearchGoodsActivity.buildIntent(
                    this,
                    isTangShi
                )
            )
        }
        //管理分类
        tvManagerClass.setOnClickListener {
            startActivity(Intent(this, ManagerClassificationActivity::class.java))
        }
        //添加商品
        tvAdd.setOnClickListener {
            startActivityForResult(
                GoodsDetailActivity.buildIntent(
                    this@GoodsManagerActivity
                ), REQUEST_CODE_GOODS_DETAIL
            )
        }
    }

    /**
     * 变更批量操作的状态
     */
    private fun changeBatchOperationState() {
        //仅在批量管理样式下处理
        if (currentShowType != GoodsManagerShowType.SHOW_TYPE_BATCH) {
            // Outside batch mode the four buttons are hidden, so their enabled state is left
            // unchanged.
            return
        }
        // Uses show=false, since this runs after every selection change and must not show a toast.
        val selectGoodsIds = getSelectedGoodsIds(show = false)
        tvShangjia.isEnabled = selectGoodsIds.isEmpty().not()
        tvXiajia.isEnabled = selectGoodsIds.isEmpty().not()
        tvGuqing.isEnabled = selectGoodsIds.isEmpty().not()
        tvKucun.isEnabled = selectGoodsIds.isEmpty().not()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads the list. Cancelled or failed edits leave the screen as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_GOODS_DETAIL -> {
                // The request code serves both adding and editing, so either one refreshes all
                // categories through the goodsList observer.
                goodsManagerViewModel.requestGoodsList(this)
            }
            else -> {
            }
        }
    }

    /**
     * 展示设置库存的dilaog
     */
    private fun showSetStockDialog() {
        SetStockDialog(this@GoodsManagerActivity).apply {
            onConfirmListenr = setOnConfirmListenr@{
                // The selection is read again at confirm time, and the value entered in the dialog
                // is passed on as the stock.
                val goodsIds = getSelectedGoodsIds()
                if (goodsIds.isEmpty()) {
                    return@setOnConfirmListenr
                }
                goodsManagerViewModel.requestSetGoodsStock(
                    this@GoodsManagerActivity,
                    goodsIds,
                    it
                )
            }
        }.show()
    }

    private fun setSelectAllTagText() {
        // The check is on tvSelectAll's visibility, so the label is not changed while tvSelectAll
        // is hidden.
        if (tvSelectAll.visibility != View.VISIBLE) return
        val selectAll = (tvSelectTag.tag as? Boolean) ?: false
        tvSelectTag.setText(if (selectAll.not()) R.string.选择全部分类 else R.string.只选择当前分类)
    }

    override fun onBackPressed() {
        //非普通样式时先回到普通样式
        if (currentShowType != GoodsManagerShowType.SHOW_TYPE_NORMAL) {
            // The first back press leaves sort or batch mode. Only a back press in normal mode
            // closes the screen.
            changeShowType(GoodsManagerShowType.SHOW_TYPE_NORMAL)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 改变显示状态
     */
    private fun changeShowType(showType: Int) {
        // Switching to the current type does nothing, so the selection reset below is not
        // repeated.
        if (currentShowType == showType) {
            return
        }
        //从批量操作的状态切换到非批量操作的状态，进行重置
        if (currentShowType == GoodsManagerShowType.SHOW_TYPE_BATCH) {
            // Leaving batch mode clears every selection in both adapters, the select-all icon and
            // the cross-category tag. This way a later return to batch mode starts empty.
            subCateListAdapter.doSelectAllCateGoods(false)
            goodsListAdapter.resetSelection()
            ivSelectAll.isSelected = false
            tvSelectTag.tag = null
        }
        currentShowType = showType
        // This runs after currentShowType is updated, so it only touches the buttons when the new
        // type is batch.
        changeBatchOperationState()
        // In tang shi mode groupNormal stays hidden, as initView set it, whatever the show type.
        if (isTangShi.not()) {
            groupNormal.visibility =
                if (currentShowType == GoodsManagerShowType.SHOW_TYPE_NORMAL) View.VISIBLE else View.GONE
        }
        groupNormal2.visibility =
            if (currentShowType == GoodsManagerShowType.SHOW_TYPE_NORMAL) View.VISIBLE else View.GONE
        groupSort.visibility =
            if (currentShowType == GoodsManagerShowType.SHOW_TYPE_SORT) View.VISIBLE else View.GONE
        groupBatch.visibility =
            if (currentShowType == GoodsManagerShowType.SHOW_TYPE_BATCH) View.VISIBLE else View.GONE
        tvSelectTag.visibility = View.GONE
        // The goods adapter receives the type and redraws every row in the matching layout.
        goodsListAdapter.showType = showType
        goodsListAdapter.notifyDataSetChanged()
    }

    private fun doOnCateChange(itemData: GoodsManagerItemsBean) {
        val subCate = itemData.childrens
        // All selection state is cleared before the new category is loaded, so nothing chosen
        // under the previous category carries over.
        goodsListAdapter.clear()
        subCateListAdapter.clearData()
        subCateListAdapter.resetSelection()
        ivSelectAll.isSelected = false
        tvSelectTag.tag = null
        if (subCate.isNullOrEmpty().not()) {
            //存在子分类
            val cateProducts = itemData.product
            if (cateProducts.isNullOrEmpty().not()) {
                //存在需要放到顶部的商品
                if (subCate!![0].cate_id != itemData.cate_id) {
                    subCate.add(
                        0,
                        GoodsManagerItemsBean.SubCateGoodsBean().apply {
                            cate_id = itemData.cate_id
                            parent_id = itemData.cate_id
                            title = itemData.title
                            product = cateProducts
                        })
                }
            }
            // With subcategories, the first entry's goods are shown initially, which is the
            // parent's own goods when the entry above was added.
            goodsListAdapter.addData(subCate!![0].product)
            rvSubClassification.visibility = View.VISIBLE
            subCateListAdapter.addData(subCate)
        } else {
            rvSubClassification.visibility = View.GONE
            // Without subcategories, the row is hidden and the category's goods are listed
            // directly. getSelectedGoodsIds then reads from goodsListAdapter.
            goodsListAdapter.addData(itemData.product)
        }
        subCateListAdapter.doSelectAllCateGoods(false)
        goodsListAdapter.resetSelection()
        changeBatchOperationState()
        ivSelectAll.isSelected = false
        tvSelectTag.visibility = View.GONE
        goodsListAdapter.notifyDataSetChanged()
        subCateListAdapter.notifyDataSetChanged()
    }

    /**
     * 获取被选中的商品
     */
    internal fun getSelectedGoodsIds(show: Boolean = true): List<String> {
        // The source of the ids follows the visibility of the subcategory row. When it is visible,
        // the selection can span subcategories and is held by subCateListAdapter. Otherwise only
        // goodsListAdapter holds it.
        val goodsIds = if (rvSubClassification.visibility == View.VISIBLE) {
            subCateListAdapter.getSelectedGoodsIds()
        } else {
            goodsListAdapter.getGoodsIds()
        }
        // The toast shows for both null and empty results, but only when show is true. A null
        // result is returned as an empty list.
        if (goodsIds.isNullOrEmpty() && show) {
            Toast.makeText(this, R.string.您还没有选择商品, Toast.LENGTH_SHORT)
                .show()
        }
        return goodsIds ?: emptyList()
    }

    internal fun showDialog(
        message: String,
        confirmAction: (() -> Unit)? = null,
        negativeText: Int = R.string.取消,
        positiveText: Int = R.string.确定
    ) {
        // The negative button uses DismissDialogClickListener. The positive button wraps
        // confirmAction, which may be null, in GoodsDialogConfirmListener.
        AlertDialog.Builder(this, R.style.LightDialog)
            .setMessage(message)
            .setNegativeButton(negativeText, DismissDialogClickListener)
            .setPositiveButton(
                positiveText,
                GoodsDialogConfirmListener(confirmAction)
            )
            .show()
    }

    companion object {
        /**
         * onCreate reads the same key as a boolean extra, with false as the default.
         */
        private const val INTENT_PARAM_IS_TANG_SHI = "isTangShi"

        /**
         * Shared by the add and edit launches and checked in onActivityResult.
         */
        private const val REQUEST_CODE_GOODS_DETAIL = 18

        /**
         * 获取跳转到当前界面的intent
         *
         * @param context   上下文
         * @param isTangShi 是否堂食商品
         */
        @JvmStatic
        fun buildIntent(context: Context, isTangShi: Boolean = false): Intent {
            // Leaving out isTangShi opens the takeaway layout, because the extra is then false.
            return Intent(context, GoodsManagerActivity::class.java).apply {
                putExtra(INTENT_PARAM_IS_TANG_SHI, isTangShi)
            }
        }

    }
}
