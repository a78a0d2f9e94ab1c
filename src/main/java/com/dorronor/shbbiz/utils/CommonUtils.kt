/*
 * Kotlin extension helpers used by screens and view models: short toasts, an alert dialog with
 * tinted buttons, view model lookup, Rx disposable registration, dp-to-pixel conversion and
 * rendering one product row. The product row path inflates adapter_product, then fills its title
 * from getSpliceName, which appends the specification values in parentheses to the product name.
 */
package com.dorronor.shbbiz.utils

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.biz.httputils.mode.ProductInfo
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.viewmodel.BaseViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The view model overloads toast through the application context, since an AndroidViewModel holds
 * no activity.
 */
fun AndroidViewModel.tipMessage(message: String) {
    Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
}

fun AndroidViewModel.tipMessage(message: Int) {
    Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.tipMessage(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun AppCompatActivity.tipMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a LightDialog-themed alert where each button runs its action and then dismisses the
 * dialog; passing null for negativeText leaves the negative button out, and positiveAction has no
 * default, so callers must pass it, even as null.
 */
fun AppCompatActivity.showAlterDialog(
    message: Int,
    negativeText: Int? = R.string.cancel, positiveText: Int = R.string.确定,
    negativeColor: Int = ContextCompat.getColor(this, R.color.color_00C1DE),
    positiveColor: Int = ContextCompat.getColor(this, R.color.color_00C1DE),
    negativeAction: (() -> Unit)? = null,
    positiveAction: (() -> Unit)?
) {
    val builder = AlertDialog.Builder(this, R.style.LightDialog).setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ ->
            positiveAction?.invoke()
            dialog.dismiss()
        }
    if (negativeText != null) {
        builder.setNegativeButton(negativeText) { dialog, _ ->
            negativeAction?.invoke()
            dialog.dismiss()
        }
    }
    val dialog = builder.create()
    // Button colors are applied in the show listener, since the dialog's buttons are only
    // available once it has been created and shown.
    dialog.setOnShowListener {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor)
    }
    dialog.show()
}

/**
 * Both obtainViewModel variants go through ViewModelProviders, so repeated calls from the same
 * activity or fragment return the same instance for a class.
 */
fun <T : AndroidViewModel> AppCompatActivity.obtainViewModel(clazz: Class<T>): T =
    ViewModelProviders.of(this).get(clazz)

fun <T : AndroidViewModel> Fragment.obtainViewModel(clazz: Class<T>): T =
    ViewModelProviders.of(this).get(clazz)

/**
 * Hands the disposable to the view model's own register method; the infix overload below adds it
 * straight to a CompositeDisposable, so it is disposed along with that container.
 */
fun <T : BaseViewModel> Disposable.register(baseViewModel: T) {
    baseViewModel.register(this)
}

infix fun Disposable.register(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}


/**
 * Converts this dp value to pixels as a Float using the screen density, e.g. 36 on a density-2.0
 * screen gives 72.0.
 */
fun Int.dp2px(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    context.resources.displayMetrics
)

/**
 * Builds name(v1,v2) from product_name and each specification's val, e.g. Tea with specs L and hot
 * gives Tea(L,hot).
 */
fun ProductInfo.getSpliceName(): String {
    val sb = StringBuilder(product_name)
    val specBuilder = StringBuilder("(")
    if (specification != null && specification.size > 0) {
        for (i in 0..specification.size - 1) {
            specBuilder.append(specification[i].`val`)
            if (i != specification.size - 1) {
                specBuilder.append(",")
            }
        }
    }
    specBuilder.append(")")
    // Length 2 means only the two parentheses are present, as with null or empty specifications,
    // so the bare name is returned; (L,hot) has length 7 and is appended.
    if (specBuilder.length > 2) {
        sb.append(specBuilder)
    }
    return sb.toString()
}

/**
 * Inflates one adapter_product row without attaching it, so the caller adds it to container; the
 * old price is hidden, the price is formatted by NumberFormatUtils, and the count reads x plus
 * product_number, e.g. x3.
 */
fun getTangShiProductView(
    inflater: LayoutInflater,
    productInfo: ProductInfo,
    container: ViewGroup
): View {
    val itemView = inflater.inflate(R.layout.adapter_product, container, false)
    val tvTitle = itemView.findViewById<TextView>(R.id.tv_selected_classify)
    val tvNum = itemView.findViewById<TextView>(R.id.tv_product_num)
    val tvNowPice = itemView.findViewById<TextView>(R.id.tv_product_price)
    val tvOldPice = itemView.findViewById<TextView>(R.id.tv_product_old_price)
    tvOldPice.visibility = View.GONE
    tvNowPice.text = NumberFormatUtils.getInstance().format(productInfo.product_prices)
    tvTitle.text = productInfo.getSpliceName()
    tvNum.text = String.format("x%s", productInfo.product_number)
    return itemView
}
