/*
 * Supplies the receipt fields for an order labelled "三方单", reading every value from one Data
 * record held for the object's lifetime. Most getters return a field or a formatted string, while
 * addOrderDetailInfo appends the product rows and then the fee and discount lines to the caller's
 * byte list through BtPrintUtil. The order is never treated as a reservation. The delivery fee
 * line is pei_amount plus tip, formatted to two decimals.
 */
package com.common.bleutils.print;

import android.content.Context;
import android.text.TextUtils;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.ProductInfo;
import com.common.utils.NumberParse;
import com.common.utils.TimeFormatUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.CommonUtilsKt;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.Utils;

import java.text.NumberFormat;
import java.util.List;

public class ThirdOrderPrint extends AbsPrintData {

    /**
     * The order record that every getter reads; it is assigned once in the constructor and never
     * replaced.
     */
    private final Data mData;

    public ThirdOrderPrint(Data data) {
        this.mData = data;
    }

    @Override
    public String getOrderIndexOfAllDay(Context context) {
        // For example, a day_num of "12" gives "#12"; a null day_num is printed as "#null" by
        // String.format.
        return String.format("#%s", mData.day_num);
    }

    @Override
    public boolean isReservationOrder() {
        // This always returns false, whatever the record holds.
        return false;
    }

    @Override
    public String getShopName() {
        // A null or empty title returns "", so callers never receive null here.
        if (!TextUtils.isEmpty(mData.shop_title)) {
            return mData.shop_title;
        }
        return "";
    }

    @Override
    public String getPayTypeStr(Context context) {
        // Only the exact string "1" selects 在线支付; null, "0" or any other value falls through to
        // 货到付款.
        return context.getString("1".equals(mData.online_pay) ? R.string.在线支付 : R.string.货到付款);
    }

    @Override
    public String getOrderType(Context context) {
        return "三方单";
    }

    @Override
    public String getOrderNumStr(Context context) {
        // Joins the dateline in "MM-dd" form with "#" and day_num, so the same daily index as
        // getOrderIndexOfAllDay is prefixed by month and day.
        return String.format("%s#%s", TimeFormatUtil.timestampFormat(mData.dateline, "MM-dd"), mData.day_num);
    }

    @Override
    public String getOrderTimeStr(Context context) {
        return TimeFormatUtil.timestampFormat(mData.dateline, "MM-dd HH:mm");
    }

    @Override
    public String getDeliveryTimeStr(Context context) {
        return mData.pei_time_label;
    }

    @Override
    public String getOrderMarkStr(Context context) {
        return mData.intro;
    }

    @Override
    public void addOrderDetailInfo(List<Byte> retList, Context context) {
        List<BasketInfo> basketInfoList = mData.products;
        if (basketInfoList != null) {
            int basketCount = basketInfoList.size();
            // With exactly one basket, the title divider and separator are left out; with two or
            // more, each basket is headed by its own title.
            boolean useOnlyBasket = basketCount == 1;
            for (int index = 0; index < basketInfoList.size(); index++) {
                BasketInfo basketInfo = basketInfoList.get(index);
                if (!useOnlyBasket) {
                    BtPrintUtil.addDividerLineText(retList, basketInfo.getBasket_title(), false, false);
                    BtPrintUtil.addSeparate(retList, 1);
                }
                List<ProductInfo> products = basketInfo.getProduct();
                // Each product becomes one three-column row of name, count and line total.
                for (ProductInfo product : products) {
                    BtPrintUtil.addThreeColumnsData(retList, buildMultipleColumnGoodsData(product), true);
                }
            }
        }
        // The 其他费用 divider is printed even when the product list is null.
        BtPrintUtil.addDividerLineText(retList, context.getString(R.string.其他费用), false, false);
        // The 餐盒 line appears only for a non-empty package_price, and it prints that string
        // unchanged.
        if (!TextUtils.isEmpty(mData.package_price)) {
            BtPrintUtil.addAlignBorderText(retList, context.getString(R.string.餐盒), mData.package_price, false);
        }

        // For example, a pei_amount of "5" and a tip of "1.5" give 6.5, which the formatter below
        // prints as "6.50".
        double pei_fee = Utils.parseDouble(mData.pei_amount) + Utils.parseDouble(mData.tip);
        // NumberFormat.getInstance uses the default locale, so the decimal and grouping marks
        // follow the device settings.
        NumberFormat formatInstance = NumberFormat.getInstance();
        formatInstance.setMaximumFractionDigits(2);
        formatInstance.setMinimumFractionDigits(2);
        String format = formatInstance.format(pei_fee);
        // The delivery line is printed even when the sum is zero, and then shows "0.00".
        BtPrintUtil.addAlignBorderText(retList, context.getString(R.string.配送费), format, false);

        String first_youhui = mData.first_youhui;
        // Each discount line is printed only when its value parses above zero, and it shows the
        // original string with a minus sign in front, e.g. "3" becomes "-3".
        if (NumberParse.parseDouble(first_youhui) > 0) {
            BtPrintUtil.addAlignBorderText(retList, context.getString(R.string.首单优惠), String.format("-%s", first_youhui), false);
        }
        String order_youhui = mData.order_youhui;
        if (NumberParse.parseDouble(order_youhui) > 0) {
            BtPrintUtil.addAlignBorderText(retList, context.getString(R.string.满减优惠), String.format("-%s", order_youhui), false);
        }
        String hongbao = mData.hongbao;
        if (NumberParse.parseDouble(hongbao) > 0) {
            BtPrintUtil.addAlignBorderText(retList, context.getString(R.string.红包抵扣), String.format("-%s", hongbao), false);
        }
        String coupon = mData.coupon;
        if (NumberParse.parseDouble(coupon) > 0) {
            BtPrintUtil.addAlignBorderText(retList, context.getString(R.string.优惠券), String.format("-%s", coupon), false);
        }
    }

    private MutipleColumn buildMultipleColumnGoodsData(ProductInfo product) {
        MutipleColumn.ColumnData goodsColumn = new MutipleColumn.ColumnData(2, CommonUtilsKt.getSpliceName(product));
        int count = NumberParse.parseInt(product.product_number);
        MutipleColumn.ColumnData countColumn = new MutipleColumn.ColumnData(1, String.format("x%d", count));
        // The line total is the count times the unit price; for example, a product_number of "3"
        // and a product_price of "2.5" give "x3" and 7.5.
        double allPrice = count * NumberParse.parseDouble(product.product_price);
        MutipleColumn.ColumnData priceColumn = new MutipleColumn.ColumnData(1, NumberFormatUtils.getInstance().format(allPrice));
        return new MutipleColumn(goodsColumn, countColumn, priceColumn);
    }

    @Override
    public String getTotalPriceStr(Context context) {
        // The total goes through NumberFormatUtils, unlike the delivery fee, which uses its own
        // two-decimal NumberFormat.
        return NumberFormatUtils.getInstance().format(NumberParse.parseDouble(mData.amount));
    }

    @Override
    public String getAddressStr(Context context) {
        // When house is non-empty, it is appended to addr with no separator between them.
        return TextUtils.isEmpty(mData.house) ? mData.addr : (mData.addr + mData.house);
    }

    @Override
    public String getContactName(Context context) {
        return mData.contact;
    }

    @Override
    public String getContactPhone(Context context) {
        return mData.mobile;
    }
}
