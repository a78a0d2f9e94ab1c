/*
 * Data binding adapters called from layout XML: a category list summary, Glide image loading, a
 * price whose first character is resized, and a selected flag. Each is a JvmStatic function in the
 * companion object so generated binding code can call it statically.
 */
package com.dorronor.shbbiz.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.Api
import com.dorronor.shbbiz.model.SubCateInfoBean

class DatabindingAdapter {
    companion object {
        @BindingAdapter("formatCateList")
        @JvmStatic
        fun formatCateList(textView: TextView, cateList: List<SubCateInfoBean>?) {
            // Null or empty lists clear the text; one item shows its title, and more show the
            // first title with the total count through cate_format, e.g. three items give the
            // first title and 3.
            if (cateList.isNullOrEmpty()) {
                textView.text = ""
                return
            }
            if (cateList.size == 1) {
                textView.text = cateList[0].title
            } else {
                textView.text = textView.resources.getString(
                    R.string.cate_format,
                    cateList[0].title,
                    cateList.size
                )
            }
        }

        @BindingAdapter("android:imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            url ?: return
            var realUrl = url
            // Relative paths get the API scheme and host prepended, e.g. img/a.png becomes SCHEME
            // + BASE_URL_NOHTTP + /img/a.png; anything starting with http, https included, loads
            // as given.
            if (!url.startsWith("http")) {
                realUrl = "${Api.SCHEME}${Api.BASE_URL_NOHTTP}/${url}"
            }
            Glide.with(view.context).load(realUrl).into(view)
        }

        @BindingAdapter(
            requireAll = true,
            value = ["android:priceFormat", "android:currencySignSize"]
        )
        @JvmStatic
        fun setPrice(view: TextView, price: String?, currencySignSize: Int) {
            price ?: return
            // The raw string is parsed to a double and reformatted first; the span then covers
            // only the first character, sized in dp because AbsoluteSizeSpan is given true.
            val realPrice = NumberFormatUtils.getInstance().format(Utils.parseDouble(price))
            val ss = SpannableString(realPrice)
            ss.setSpan(
                AbsoluteSizeSpan(currencySignSize, true),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = ss
        }

        @BindingAdapter("isSelected")
        @JvmStatic
        fun setSelected(view: View, selected: Boolean?) {
            // A null binding value counts as not selected.
            view.isSelected = selected ?: false
        }
    }
}
