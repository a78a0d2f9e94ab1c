/*
 * Lets the user set a new password by confirming the stored mobile number with an SMS code.
 * initView reads the number from Hawk, masks it for the hint and wires the inputs. The send link
 * calls requestSendSms, which either starts a 60-second resend countdown or, when the server asks,
 * shows an image-code popup whose answer sends the request again. Confirm posts the SMS code and
 * new password, and the requests and countdown are all passed to one CompositeDisposable that
 * onDestroy disposes.
 */
package com.dorronor.shbbiz.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogUtil
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.ImageCodeUtils
import com.dorronor.shbbiz.utils.Utils
import com.dorronor.shbbiz.utils.register
import com.orhanobut.hawk.Hawk

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * 修改密码
 */
class ModifyPasswordActivity : AppCompatActivity() {
    private val compositeDisposable = CompositeDisposable()
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    /**
     * Set in initView before any listener is wired, and read by requestSendSms, so it is always
     * assigned before a send request can be made.
     */
    private lateinit var mobile: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_password)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending responses and countdown ticks registered here from touching the
        // views of a finished activity.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Throws IllegalStateException when Hawk has no mobile or it has 7 characters or fewer,
     * because the mask below needs a first three and a last four digits.
     */
    private fun initView() {
        // 设置手机号提示
        val mobile = Hawk.get<String>("mobile")?.takeIf { it.length > 7 }
            ?: throw IllegalStateException("没有获取到手机号码")
        // An 11-digit number such as 12345678901 becomes 123****8901; however many middle digits
        // there are, they are shown as exactly four stars.
        val tipValue = StringBuilder()
            .append(mobile.substring(0, 3))
            .append("****")
            .append(mobile.substring(mobile.length - 4))
        findViewById<TextView>(R.id.tvTip).text = getString(R.string.send_sms_tip, tipValue.toString())
        this.mobile = mobile
        //验证码输入框和密码框
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit of either field, so Confirm is enabled only while both the
                // SMS code and the password are non-empty.
                findViewById<Button>(R.id.btnConfirm).isEnabled =
                    findViewById<EditText>(R.id.etValidateCode).text.toString().isNotEmpty()
                            && findViewById<EditText>(R.id.etPassword).text.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        //验证码
        findViewById<EditText>(R.id.etValidateCode).addTextChangedListener(watcher)
        //密码
        findViewById<EditText>(R.id.etPassword).addTextChangedListener(watcher)
        //确定
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            requestModifyPassword()
        }
        //查看是否可见
        findViewById<ImageView>(R.id.ivView).setOnClickListener { v ->
            if (v.isSelected) {
                // isSelected still holds the old state here: selected means the password was
                // visible, so this branch hides it again before the flag is flipped below.
                findViewById<EditText>(R.id.etPassword).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                findViewById<EditText>(R.id.etPassword).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // Changing the input type can move the cursor, so it is placed back at the end of any
            // existing text.
            if (findViewById<EditText>(R.id.etPassword).text.isNotEmpty()) {
                findViewById<EditText>(R.id.etPassword).setSelection(findViewById<EditText>(R.id.etPassword).text.length)
            }
            v.isSelected = !v.isSelected
        }
        //发送短信
        findViewById<TextView>(R.id.tvSentSms).setOnClickListener {
            requestSendSms()
        }
        //返回
        findViewById<ImageView>(R.id.title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_name).setText(R.string.基本资料)
    }

    /**
     * 请求修改密码
     */
    private fun requestModifyPassword() {
        // Repeats the check behind Confirm's enabled state and shows a toast instead of sending
        // when either field is empty.
        if (findViewById<EditText>(R.id.etValidateCode).text.toString().isEmpty()
                || findViewById<EditText>(R.id.etPassword).text.toString().isEmpty()) {
            Toast.makeText(this, R.string.请填写完整, Toast.LENGTH_SHORT).show()
            return
        }
        // Builds a body like {"sms_code":"123456","new_passwd":"abc123"} from the two fields.
        val jsonStr = JSONObject().put("sms_code",
                findViewById<EditText>(R.id.etValidateCode).text.toString())
                .put("new_passwd", findViewById<EditText>(R.id.etPassword).text.toString())
                .toString()
        val loadingDialog = DialogUtil.getLoadingDialog(this)
        apiService.requestModifyPassword(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<BaseResponse<Data>>(true) {
                    override fun onSuccess(t: BaseResponse<Data>?) {
                        // Only an error value of "0" counts as success, which shows a toast and
                        // sends the user to login; the loading dialog is dismissed in every case.
                        if (t != null && "0" == t.error) {
                            Toast.makeText(
                                    this@ModifyPasswordActivity, R.string.modify_password_success,
                                    Toast.LENGTH_SHORT)
                                    .show()
                            Utils.goLogin(this@ModifyPasswordActivity)
                        }
                        loadingDialog.dismiss()
                    }

                    override fun onFailure(t: Throwable?) {
                        t?.printStackTrace()
                        // A failed request only dismisses the dialog and leaves both fields as
                        // typed.
                        loadingDialog.dismiss()
                    }
                })
                .register(compositeDisposable)
    }

    /**
     * 请求发送短信
     *
     * @param code            图形验证码，没有时为 null
     */
    private fun requestSendSms(code: String? = null) {
        // img_code is added only when an image code was supplied, so a tap on the send link sends
        // just the mobile number.
        val jsonStr = JSONObject().put("mobile", mobile).apply {
            if (null != code) {
                put("img_code", code)
            }
        }.toString()

        apiService.requestSendSMS(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<Data>(true) {
                    override fun onSuccess(t: Data?) {
                        t?.apply {
                            // An sms_code of "1" means the server wants an image code first; any
                            // other value starts the resend countdown, and a null result does
                            // nothing.
                            if ("1" == sms_code) {
                                showImageCode()
                            } else {
                                startCountdown()
                            }
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
                .register(compositeDisposable)
    }

    /**
     * Shows the image-code popup anchored to Confirm; the entered code is passed back to
     * requestSendSms, repeating until the server stops asking.
     */
    private fun showImageCode() {
        ImageCodeUtils(this, ImageCodeUtils.SandSmsCodeListener { imgCode ->
            requestSendSms(imgCode)
        }).ShowImageCodePoouWindow(findViewById<Button>(R.id.btnConfirm))
    }

    private fun startCountdown() {
        // Emits ticks 0 through 60 a second apart, the first at once, so last runs from 60 down to
        // 0: the link is disabled with the retry text for 60, 59 … 1, and at last = 0 it is
        // enabled again with the re-fetch label.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { seconds ->
                    val last = 60 - seconds
                    findViewById<TextView>(R.id.tvSentSms).isEnabled = last <= 0
                    if (last > 0) {
                        findViewById<TextView>(R.id.tvSentSms).setTextColor(Color.parseColor("#999999"))
                        findViewById<TextView>(R.id.tvSentSms).text = getString(R.string.retry_tip, last)
                    } else {
                        findViewById<TextView>(R.id.tvSentSms).setTextColor(Color.parseColor("#FF725C"))
                        findViewById<TextView>(R.id.tvSentSms).setText(R.string.重新获取)
                    }

                }
                .register(compositeDisposable)

    }
}
