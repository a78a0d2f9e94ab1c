/*
 * Lets the user create a new address or edit an existing one. Callers get the intent from
 * buildIntent, passing an AddressInfoBean to edit or nothing to create. onCreate binds that bean,
 * or a fresh one, to the layout and wires the buttons so that save and delete go through
 * AddressViewModel. A location picked on the map comes back through onActivityResult and is
 * written into the same bean. When the view model reports a successful edit or delete, the screen
 * returns RESULT_OK and closes.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.databinding.ActivityEditAddressBinding
import com.dorronor.shbbiz.model.AddressInfoBean
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.AddressViewModel
import com.renbevan.mapwrapper.AddressChooseActivity
import com.renbevan.mapwrapper.model.AddressModel

import kotlinx.android.synthetic.main.activity_edit_address.*

class EditAddressActivity : AppCompatActivity() {
    // Set in onCreate from whether the address extra is absent; it decides whether save sends a
    // create request or an edit request.
    private var isCreate: Boolean = true //是否是创建新地址
    private lateinit var addressInfoBean: AddressInfoBean
    private lateinit var addressViewModel: AddressViewModel
    private lateinit var addressBinding: ActivityEditAddressBinding
    companion object {
        private const val INTENT_PARAM_ADDRESS = "address"
        private const val REQUEST_CODE_ADDRESS = 18
        @JvmStatic
        fun buildIntent(
            context: Context,
            addressInfoBean: AddressInfoBean? = null
        ): Intent {
            // The extra is added only when a bean is given, and its presence is what later puts
            // the screen into edit mode.
            val intent = Intent(context, EditAddressActivity::class.java)
            addressInfoBean?.let {
                intent.putExtra(INTENT_PARAM_ADDRESS, it)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address)

        if (intent.hasExtra(INTENT_PARAM_ADDRESS)) {
            title_name.setText(R.string.编辑地址)
        }else{
            title_name.setText(R.string.新增地址)
        }
        title_back.setOnClickListener {
            finish()
        }
        // A missing extra, or one that is not an AddressInfoBean, gives a fresh empty bean.
        val data = intent.getSerializableExtra(INTENT_PARAM_ADDRESS)
        addressInfoBean = if (data is AddressInfoBean) {
            data
        } else {
            AddressInfoBean()
        }
        isCreate = !intent.hasExtra(INTENT_PARAM_ADDRESS)
        // The layout is bound to the same bean instance that save, delete and onActivityResult
        // use.
        addressBinding.addressInfo = addressInfoBean

        btSave.setOnClickListener {
            if (!checkData()) {
                Toast.makeText(this,R.string.请将内容填写完整,Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (isCreate) {
                addressViewModel.requestCreateAddress(addressInfoBean)
            } else {
                addressViewModel.requestEditAddress(addressInfoBean)
            }
        }
        btDelete.setOnClickListener {
            addressViewModel.requestDeleteAddress(addressInfoBean.addr_id)
        }

        tvAddress.setOnClickListener {
            startActivityForResult(Intent(this, AddressChooseActivity::class.java),
                REQUEST_CODE_ADDRESS
            )
        }
        // The click listeners above only run on later clicks, so addressViewModel is initialized
        // before any of them can use it.
        addressViewModel = obtainViewModel(AddressViewModel::class.java)
        // Only a true result closes the screen with RESULT_OK; a false result leaves it open.
        addressViewModel.editResult.observe(this, androidx.lifecycle.Observer{
            if (it){
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        addressViewModel.deleteResult.observe(this, androidx.lifecycle.Observer{
            if (it){
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }


    // Checks the text on screen, not the bean; any one of the four fields being empty fails, while
    // text made only of spaces passes.
    private fun checkData():Boolean{
        return etName.text.toString().isNotEmpty()&&
                etPhoneNum.text.toString().isNotEmpty()&&
                tvAddress.text.toString().isNotEmpty()&&
                etHouseNum.text.toString().isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored, which keeps the earlier address and coordinates.
        if (resultCode != Activity.RESULT_OK){
            return
        }
        if (requestCode==REQUEST_CODE_ADDRESS){
            data?.let {
                val addressModel = it.getSerializableExtra("address")
                        as AddressModel
                tvAddress.text = addressModel.address
                // Coordinates are stored as text, so a latitude of 31.2 becomes "31.2".
                addressInfoBean.lat = addressModel.latitude.toString()
                addressInfoBean.lng = addressModel.longitude.toString()
            }

        }
    }
}
