/*
 * Screen for creating or editing a goods item; the extension functions at the top turn the model
 * beans into the JSON the save request sends. onCreate reads the product id and dine-in flag, asks
 * the view model for units and, when editing, for the goods detail. The detail observer then binds
 * either a single spec or a list of spec rows, plus the attribute rows. Category, specification,
 * attribute and photo edits go through child activities whose results come back in
 * onActivityResult; photos pass through a crop step and are then uploaded. The finish button
 * validates, builds parameters with buildParams and hands them to the view model, and a save or
 * delete result closes the screen with RESULT_OK.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dorronor.shbbiz.BR
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.databinding.ActivityGoodsDetailBinding
import com.dorronor.shbbiz.dialog.UnitSelectDialog
import com.dorronor.shbbiz.dialog.UniversalItemDialog
import com.dorronor.shbbiz.model.AttributeInfoBean
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.SpecificationInfoBean
import com.dorronor.shbbiz.model.SubCateInfoBean
import com.dorronor.shbbiz.utils.ImageCaptureManager
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.showAlterDialog
import com.dorronor.shbbiz.utils.tipMessage
import com.dorronor.shbbiz.viewmodel.GoodsInfoViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a new spec from the goods' own price, stock and start-selling fields, using the goods
 * title as the spec name. spec_id is not copied, so toJson on the result leaves spec_id out.
 */
fun GoodsInfoBean.getSingleSpec() : SpecificationInfoBean {
    val spec = SpecificationInfoBean()
    spec.max_sku = this.max_sku
    spec.package_price = this.package_price
    spec.price = this.price
    spec.spec_name = this.title
    spec.sale_sku = this.sale_sku
    spec.start_selling = this.start_selling
    return spec
}

/**
 * spec_id is written only when non-empty, so specs without an id are sent without that key.
 */
fun SpecificationInfoBean.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put("spec_name", this.spec_name)
    obj.put("price", this.price)
    obj.put("package_price", this.package_price)
    obj.put("sale_sku", this.sale_sku)
    obj.put("max_sku", this.max_sku)
    obj.put("start_selling", this.start_selling)
    if (!TextUtils.isEmpty(this.spec_id)) {
        obj.put("spec_id", spec_id)
    }
    return obj
}

/**
 * Produces {"key": key, "val": [values...]}. JSONArray.put returns the same array, so the
 * reassignment keeps one array throughout.
 */
fun AttributeInfoBean.toJson(): JSONObject {
    val obj = JSONObject()
    var array = JSONArray()
    for (item in this.`val`) {
        array = array.put(item)
    }
    obj.put("key", this.key)
    obj.put("val", array)
    return obj
}


class GoodsDetailActivity : AppCompatActivity() {

    /**
     * Request codes tell the child results apart in onActivityResult. The photo codes are internal
     * because PhotoSourceSelectListener starts those activities on this screen's behalf.
     */
    companion object {
        private const val INTENT_PARAM_PRODUCT_ID = "productId"
        private const val INTENT_PARAM_IS_TANG_SHI = "isTangShi"

        private const val REQUEST_CODE_CATE = 18
        private const val REQUEST_CODE_SPEC = 19
        private const val REQUEST_CODE_ATTR = 20
        internal const val REQUEST_CODE_SELECT_PIC = 21
        internal const val REQUEST_CODE_TAKE_PHOTO = 22
        private const val REQUEST_CODE_CROP = 23

        /**
         * With no product id the extra is left out, and onCreate then treats the screen as create
         * mode.
         */
        @JvmStatic
        fun buildIntent(context: Context, productId: String? = null, isTangShi: Boolean = false): Intent {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            if (productId != null) {
                intent.putExtra(INTENT_PARAM_PRODUCT_ID, productId)
            }
            intent.putExtra(INTENT_PARAM_IS_TANG_SHI, isTangShi)
            return intent
        }
    }

    internal lateinit var databinding: ActivityGoodsDetailBinding
    internal lateinit var goodsInfoViewModel: GoodsInfoViewModel

    internal var productId: String? = null
    /**
     * True only when a non-empty product id arrived in the intent.
     */
    internal var isEdit: Boolean = false
    /**
     * Also read by the spec row click listeners, which do nothing when this is true.
     */
    internal var isTangShi: Boolean = false

    /**
     * Keeps the path of the photo being taken between launching the camera and handling
     * REQUEST_CODE_TAKE_PHOTO.
     */
    internal val imageCaptureManager = ImageCaptureManager(this)
    internal val rxPermission = RxPermissions(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail)
        goodsInfoViewModel = obtainViewModel(GoodsInfoViewModel::class.java)

        productId = intent.getStringExtra(INTENT_PARAM_PRODUCT_ID)
        isEdit = !TextUtils.isEmpty(productId)
        isTangShi = intent.getBooleanExtra(INTENT_PARAM_IS_TANG_SHI, false)
        goodsInfoViewModel.isTangShi = isTangShi
        // Bound inputs are disabled only when an existing dine-in item is being edited.
        databinding.enable = !(isEdit && isTangShi)

        initView()
        initObserver()

        // Fills unitAndTime, which the unit and reset-time dialogs read. Until it arrives, those
        // dialogs do nothing.
        goodsInfoViewModel.requestUnit()

        productId?.let {
            goodsInfoViewModel.requestGoodsDetail(it)
        }
        // In create mode empty beans are bound right away. In edit mode the goodsDetail observer
        // binds them once the request returns.
        if (!isEdit) {
            databinding.goodsInfo = GoodsInfoBean()
            databinding.singleSpec = SpecificationInfoBean()
        }
        // Delete is offered only when editing an item that is not dine-in.
        databinding.tvDelete.visibility = if (isEdit && !isTangShi) {
            View.VISIBLE
        } else {
            View.GONE
        }
        databinding.tag30.visibility = if (isTangShi) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initObserver() {
        // A non-empty spec_data shows one row per spec; otherwise a single spec is derived from
        // the goods fields. The reset time goes into both text and tag, and checkDataIntegrity
        // looks at the tag.
        goodsInfoViewModel.goodsDetail.observe(this, Observer {
            if (it != null) {
                databinding.goodsInfo = it
                if (it.spec_data != null && !it.spec_data.isEmpty()) {
                    setSpecs(it.spec_data)
                } else {
                    databinding.singleSpec = it.getSingleSpec()
                }
                findViewById<TextView>(R.id.tvZhiManTime).text = it.reset_time_format
                findViewById<TextView>(R.id.tvZhiManTime).tag = it.reset_time_format
                if (it.specification != null) {
                    setAttrs(it.specification)
                }
            }
        })
        // The uploaded image is written into the bound bean. photo_img is required by
        // checkDataIntegrity, and photo is what buildParams sends.
        goodsInfoViewModel.uploadResult.observe(this, Observer {
            if (it != null) {
                val goodsInfo = databinding.goodsInfo
                goodsInfo?.photo_img = it.img
                goodsInfo?.photo = it.photo
            }
        })
        // Any emitted save or delete result closes the screen as a success, whatever its value.
        goodsInfoViewModel.createOrEditResult.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })
        goodsInfoViewModel.deleteResult.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * The container's last child is kept, and every child before it is removed. Rows are then
     * inserted before that last child, in list order. For example, with three old rows plus the
     * kept child, three removals leave one child, and new rows go in at index 0, 1, 2.
     */
    private fun setSpecs(specs: List<SpecificationInfoBean>?) {
        while (findViewById<LinearLayout>(R.id.llSpecContainer).childCount > 1) {
            findViewById<LinearLayout>(R.id.llSpecContainer).removeViewAt(0)
        }
        if (specs == null || specs.isEmpty()) {
            return
        }
        for (spec in specs) {
            val container = findViewById<LinearLayout>(R.id.llSpecContainer)
            container.addView(getSpecItemView(container, spec), container.childCount - 1)
        }
    }

    /**
     * The row's click listeners change this same spec object from the list, so their edits reach
     * spec_data and buildParams without any copy.
     */
    private fun getSpecItemView(parent: ViewGroup, spec: SpecificationInfoBean): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_spec_simple_layout, parent, false)
        val name = view.findViewById<TextView>(R.id.tv_name)
        name.text = getString(R.string.simple_spec_name_format, spec.spec_name, spec.price)

        val stock = view.findViewById<TextView>(R.id.tv_stock)
        stock.text = getString(R.string.simple_spec_stock_format, spec.sale_sku, spec.max_sku)

        view.findViewById<TextView>(R.id.tvGuQing).setOnClickListener(SpecSellOutClickListener(view, this, spec))

        view.findViewById<TextView>(R.id.tvZhiMan).setOnClickListener(SpecFillStockClickListener(view, this, spec))

        view.tag = spec
        return view
    }

    private fun setAttrs(attrs: List<AttributeInfoBean>?) {
        while (findViewById<LinearLayout>(R.id.llAttrContainer).childCount > 1) {
            findViewById<LinearLayout>(R.id.llAttrContainer).removeViewAt(0)
        }
        if (attrs == null || attrs.isEmpty()) {
            return
        }
        for (attr in attrs) {
            val container = findViewById<LinearLayout>(R.id.llAttrContainer)
            container.addView(getAttrItemView(container, attr), container.childCount - 1)
        }
    }

    /**
     * Values join as "a,b," and the trailing comma is cut to give "a,b". An empty value list
     * yields an empty string.
     */
    private fun getAttrItemView(parent: ViewGroup, attr: AttributeInfoBean): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_attr_simple_layout, parent, false)

        val name = view.findViewById<TextView>(R.id.tv_attr_name)
        name.text = attr.key

        val subName = view.findViewById<TextView>(R.id.tv_sub_name)
        // each value is followed by a comma; the trailing one is cut off below
        val attrNames = attr.`val`.fold(StringBuilder()) { sb, s ->
            sb.append(s)
            sb.append(",")
        }.toString()
        subName.text = if (attrNames.length > 1) {
            attrNames.substring(0, attrNames.length - 1)
        } else {
            attrNames
        }
        return view
    }


    private fun initView() {
        findViewById<TextView>(R.id.title_name).setText(if (isEdit) R.string.修改商品 else R.string.添加商品)

        findViewById<TextView>(R.id.right_tv).setText(R.string.完成)
        findViewById<TextView>(R.id.right_tv).visibility = View.VISIBLE
        // buildParams returns null after showing a tip when data is incomplete, so no request is
        // sent in that case.
        findViewById<TextView>(R.id.right_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val params = buildParams()
                if (params != null) {
                    goodsInfoViewModel.requestCreateOrEditGoods(this@GoodsDetailActivity, params.toString(), isEdit)
                }
            }
        })
        findViewById<TextView>(R.id.tvDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                productId?.let {
                    goodsInfoViewModel.requestDeleteGoods(this@GoodsDetailActivity, it)
                }
            }
        })
        findViewById<ImageView>(R.id.title_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tvUnit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showUnitDialog()
            }
        })
        findViewById<TextView>(R.id.tvCate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivityForResult(SelectCateActivity.buildIntent(this@GoodsDetailActivity, databinding.goodsInfo?.cate_data), REQUEST_CODE_CATE)
            }
        })
        // Sets the single spec's stock to "0" and notifies the binding so the bound views refresh.
        findViewById<TextView>(R.id.tvGuQing).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (databinding.singleSpec != null) {
                    databinding.singleSpec!!.sale_sku = "0"
                }
                databinding.notifyPropertyChanged(BR.singleSpec)
            }

        })
        // Copies max stock into sale stock on the single spec. No property change is announced
        // here.
        findViewById<TextView>(R.id.tvZhiMan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (databinding.singleSpec != null) {
                    databinding.singleSpec!!.sale_sku = databinding.singleSpec!!.max_sku
                }
            }

        })
        // Opens the spec manager with the current single spec as its only entry, named from
        // etName. If no single spec is bound, one is derived from the goods fields.
        findViewById<TextView>(R.id.tvAddMultiple).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val specs = arrayListOf<SpecificationInfoBean>()
                val spec = databinding.singleSpec ?: databinding.goodsInfo?.getSingleSpec()
                spec?.let {
                    it.spec_name = databinding.etName.text.toString()
                    specs.add(it)
                }
                startActivityForResult(SpecificationManagerActivity.buildIntent(this@GoodsDetailActivity, specs), REQUEST_CODE_SPEC)
            }

        })
        // Passes the existing spec list, or an empty one, and copies it into an ArrayList when it
        // is not already one.
        findViewById<TextView>(R.id.tvManagerSpec).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val specs = databinding.goodsInfo?.spec_data ?: arrayListOf()
                startActivityForResult(SpecificationManagerActivity.buildIntent(this@GoodsDetailActivity,
                        specs as? ArrayList<SpecificationInfoBean> ?: ArrayList(specs), isTangShi), REQUEST_CODE_SPEC)
            }
        })
        findViewById<TextView>(R.id.tvAddAttr).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivityForResult(ManageAttributeActivity.buildIntent(this@GoodsDetailActivity, null), REQUEST_CODE_ATTR)
            }
        })
        // Nothing opens when the goods have no attribute list; adding starts the manager with null
        // instead.
        findViewById<TextView>(R.id.tvManagerAttr).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val attrs = databinding.goodsInfo?.specification
                attrs?.let {
                    startActivityForResult(ManageAttributeActivity.buildIntent(this@GoodsDetailActivity, it), REQUEST_CODE_ATTR)
                }
            }
        })
        findViewById<ImageView>(R.id.ivQuestion).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showAlterDialog(R.string.置满提示, null, positiveAction = null)
            }
        })

        // The reset-time controls are shown only while the reset toggle is on.
        findViewById<ToggleButton>(R.id.tb_zhi_man).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                findViewById<Group>(R.id.group_zhi_man).visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        })

        findViewById<ImageView>(R.id.ivGoodsPic).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPhotoDialog()
            }
        })
        findViewById<TextView>(R.id.tvZhiManTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showSelectTimeDialog()
            }
        })
    }


    /**
     * Returns quietly when the time options are not loaded or empty. The text shows the formatted
     * choice, while the tag keeps the raw item that checkDataIntegrity checks and buildParams
     * sends as reset_time.
     */
    private fun showSelectTimeDialog() {
        val times = goodsInfoViewModel.unitAndTime.value?.settime
        if (times == null || times.isEmpty()) {
            return
        }
        UniversalItemDialog<String>(this).apply {
            setItems(times)
            setOnItemSelectLisener(object : UniversalItemDialog.OnItemSelectListener<String> {
                override fun onItemSelect(position: Int, item: String?) {
                    this@GoodsDetailActivity.findViewById<TextView>(R.id.tvZhiManTime).text = getString(R.string.rest_time_format, item)
                    this@GoodsDetailActivity.findViewById<TextView>(R.id.tvZhiManTime).tag = item
                }
            })
        }.show()

    }

    private fun showPhotoDialog() {
        UniversalItemDialog<String>(this).apply {
            val title = ArrayList<String>()
            title.add(getString(R.string.相册))
            title.add(getString(R.string.拍照))
            setItems(title)
            setOnItemSelectLisener(PhotoSourceSelectListener(this@GoodsDetailActivity))
        }.show()
    }

    /**
     * The return inside let leaves the whole function when no units are loaded. A confirmed option
     * only changes tvUnit's text.
     */
    private fun showUnitDialog() {
        goodsInfoViewModel.unitAndTime.value?.let {
            if (it.unit == null || it.unit.isEmpty()) {
                return
            }
            UnitSelectDialog(this).apply {
                setOptions(it.unit)
                setOnConfirmListener(object : UnitSelectDialog.OnConfirmListener {
                    override fun onConfirm(option: String?) {
                        this@GoodsDetailActivity.findViewById<TextView>(R.id.tvUnit).text = option
                    }

                })
            }.show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed child results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // An empty selection keeps the previous categories. The return here exits
            // onActivityResult entirely.
            REQUEST_CODE_CATE -> {
                data?.let {
                    val cateInfos: ArrayList<SubCateInfoBean>? = it.getSerializableExtra("selectedCates") as? ArrayList<SubCateInfoBean>
                    cateInfos?.let {
                        if (cateInfos.isEmpty()) {
                            return
                        }
                        databinding.goodsInfo?.cate_data = cateInfos
                    }
                }
            }
            // One spec switches to single-spec mode: spec_data becomes null, and the name goes
            // into etName. Two or more switch to list mode. setSpecs then rebuilds the rows from
            // spec_data, so a one-spec result clears all rows, and an empty result rebuilds from
            // the unchanged list.
            REQUEST_CODE_SPEC -> {
                data?.let {
                    val specInfos: ArrayList<SpecificationInfoBean>? = it.getSerializableExtra("specs") as? ArrayList<SpecificationInfoBean>
                    specInfos?.let {
                        if (specInfos.size == 1) {
                            databinding.goodsInfo?.spec_data = null
                            databinding.singleSpec = specInfos[0]
                            databinding.etName.setText(specInfos[0].spec_name)
                        } else if (specInfos.size > 1) {
                            databinding.goodsInfo?.spec_data = specInfos
                            databinding.singleSpec = null
                        }
                        setSpecs(databinding.goodsInfo?.spec_data)
                    }
                }
            }
            REQUEST_CODE_ATTR -> {
                // A missing extra gives null, which clears both the attribute list and its rows.
                val attrInfos: ArrayList<AttributeInfoBean>? = data?.getSerializableExtra("attributes") as? ArrayList<AttributeInfoBean>
                databinding.goodsInfo?.specification = attrInfos
                setAttrs(attrInfos)
            }
            // Only the first picked path is used, and it goes to the crop screen before upload.
            REQUEST_CODE_SELECT_PIC -> {
                var result = data?.getStringArrayListExtra("select_result")
                result = if (result == null || result.size < 1) {
                    null
                } else {
                    result
                }
                result?.let {
                    val file = File(it[0])
                    val fileUri = Uri.fromFile(file)
                    startActivityForResult(CropActivity.buildIntent(this, fileUri), REQUEST_CODE_CROP)
                }

            }
            REQUEST_CODE_TAKE_PHOTO -> {
                // The photo path comes from imageCaptureManager; the returned intent's data is not
                // read.
                val path = imageCaptureManager.currentPhotoPath
                if (path != null) {
                    val file = File(path)
                    val fileUri = Uri.fromFile(file)
                    startActivityForResult(CropActivity.buildIntent(this, fileUri), REQUEST_CODE_CROP)
                }
            }
            // The cropped file's path is uploaded, and the uploadResult observer then stores the
            // image in the bound bean.
            REQUEST_CODE_CROP -> {
                val fileUri = data?.getParcelableExtra<Uri>("fileUri")
                if (fileUri != null) {
                    val path = fileUri.path
                    if (path != null) {
                        goodsInfoViewModel.uploadPhoto(this, path)
                    }
                }
            }
        }
    }


    /**
     * Passes only when title, unit, uploaded image and at least one category are present, and when
     * a reset time tag is set if the reset toggle is on. In single-spec mode it also writes
     * etName's text into the spec as a lasting side effect, then requires that spec to pass
     * checkIntegrity.
     */
    private fun checkDataIntegrity(): Boolean {
        val goodsInfoBean = databinding.goodsInfo ?: return false
        if (TextUtils.isEmpty(goodsInfoBean.title) || TextUtils.isEmpty(goodsInfoBean.unit) ||
                TextUtils.isEmpty(goodsInfoBean.photo_img) || goodsInfoBean.cate_data == null || goodsInfoBean.cate_data.isEmpty()) {
            return false
        }
        if (findViewById<ToggleButton>(R.id.tb_zhi_man).isChecked) {
            if (findViewById<TextView>(R.id.tvZhiManTime).tag == null) {
                return false
            }
        }
        if (goodsInfoBean.spec_data == null) {
            databinding.singleSpec?.let {
                it.spec_name = findViewById<EditText>(R.id.etName).text.toString()
            }
            if (databinding.singleSpec == null || !databinding.singleSpec!!.checkIntegrity()) {
                return false
            }
        }
        if (findViewById<ToggleButton>(R.id.tb_zhi_man).isChecked) {
            val resetTime = findViewById<TextView>(R.id.tvZhiManTime).tag as? String
            if (resetTime == null) {
                return false
            }
        }
        return true
    }

    private fun buildParams(): JSONObject? {
        if (!checkDataIntegrity()) {
            tipMessage(R.string.请将信息补充完整)
            return null
        }
        val goodsInfoBean = databinding.goodsInfo ?: return null


        // Categories are sent as an array of their cate_id values.
        var cates = JSONArray()
        goodsInfoBean.cate_data.forEach {
            cates = cates.put(it.cate_id)
        }
        // In single-spec mode specData stays null. org.json's put with a null value removes the
        // key, so "spec" is then left out; the same applies to "specification".
        var specData: JSONArray? = null
        if (goodsInfoBean.spec_data != null) {
            specData = JSONArray()
            goodsInfoBean.spec_data.forEach {
                specData = specData?.put(it.toJson())
            }
        }
        var attribute: JSONArray? = null
        if (goodsInfoBean.specification != null) {
            attribute = JSONArray()
            goodsInfoBean.specification.forEach {
                attribute = attribute?.put(it.toJson())
            }
        }
        val params = JSONObject()
        params.put("title", goodsInfoBean.title)
        params.put("unit", goodsInfoBean.unit)
        // Toggle states are sent as 1 for on and 0 for off.
        params.put("is_hot", if (findViewById<ToggleButton>(R.id.tbHot).isChecked) 1 else 0)
        params.put("is_must", if (findViewById<ToggleButton>(R.id.tbMust).isChecked) 1 else 0)
        params.put("is_tuijian", if (findViewById<ToggleButton>(R.id.tbRecommend).isChecked) 1 else 0)
        params.put("is_reset", if (findViewById<ToggleButton>(R.id.tb_zhi_man).isChecked) 1 else 0)
        params.put("spec", specData)
        params.put("cate_id", cates)
        params.put("specification", attribute)
        params.put("photo", goodsInfoBean.photo)

        params.put("orderby", goodsInfoBean.orderby)
        if (findViewById<ToggleButton>(R.id.tb_zhi_man).isChecked) {
            val resetTime = findViewById<TextView>(R.id.tvZhiManTime).tag as? String
            params.put("reset_time", resetTime)
        }

        // Top-level price and stock fields are always sent, taken from the single spec or derived
        // from the goods. Empty stock or package price is replaced by "0" on that object; for
        // example, package_price "" is sent as "0".
        val specCurrent = databinding.singleSpec ?: goodsInfoBean.getSingleSpec()
        specCurrent?.let {
            if (TextUtils.isEmpty(it.sale_sku)) it.sale_sku = "0"
            if (TextUtils.isEmpty(it.package_price)) it.package_price = "0"
            params.put("price", it.price)
            params.put("package_price", it.package_price)
            params.put("sale_sku", it.sale_sku)
            params.put("max_sku", it.max_sku)
            params.put("start_selling", it.start_selling)
        }

        // product_id is included only when the bean carries one.
        if (goodsInfoBean.product_id != null) {
            params.put("product_id", goodsInfoBean.product_id)
        }

        return params
    }
}
