/*
 * Supplies receipt content for one TangShiOrderDetailBean to AbsPrintData, holding the bean for
 * the object's lifetime. Header fields come from day_num and dateline, products print as
 * basket-grouped three-column rows, and the total comes from amount. Address, contact name,
 * contact phone and delivery time return null, so the base class leaves those lines out. The
 * reservation banner is never printed, and the order type is the fixed text 堂食单.
 */
package com.common.bleutils.print;

import android.content.Context;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.ProductInfo;
import com.common.utils.NumberParse;
import com.common.utils.TimeFormatUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.TangShiOrderDetailBean;
import com.dorronor.shbbiz.utils.CommonUtilsKt;
import com.dorronor.shbbiz.utils.NumberFormatUtils;

import java.util.List;

public class TangShiOrderPrint extends AbsPrintData {
    private TangShiOrderDetailBean data;

    public TangShiOrderPrint(TangShiOrderDetailBean data) {
        this.data = data;
    }

    @Override
    public String getOrderIndexOfAllDay(Context context) {
        // Prefixes day_num with '#'; this index follows the app name in the header.
        return String.format("#%s", data.day_num);
    }

    @Override
    public String getPayTypeStr(Context context) {
        // pei_type "0" picks the unpaid string. Otherwise online_pay "0" picks the offline-payment
        // string, and any other online_pay value picks the online-payment string.
        return context.getString("0".equals(data.pei_type) ? R.string.未支付 : "0".equals(data.online_pay) ? R.string.线下支付 : R.string.线上支付);
    }

    @Override
    public String getOrderNumStr(Context context) {
        // The order number joins the dateline's month and day to day_num with '#', reusing the
        // count shown in the header index.
        return String.format("%s#%s", TimeFormatUtil.timestampFormat(data.dateline, "MM-dd"), data.day_num);
    }

    @Override
    public String getOrderTimeStr(Context context) {
        return TimeFormatUtil.timestampFormat(data.dateline, "MM-dd HH:mm");
    }

    @Override
    public String getOrderMarkStr(Context context) {
        return data.intro;
    }

    @Override
    public void addOrderDetailInfo(List<Byte> bytes, Context context) {
        // A null product list prints no item rows; the total and the rest of the receipt still
        // print.
        if (data.products != null) {
            // basket titles are only printed when there are several baskets
            boolean isHidden = data.products.size() == 1;
            for (int i = 0; i < data.products.size(); i++) {
                BasketInfo basket = data.products.get(i);
                if (!isHidden) {
                    BtPrintUtil.addDividerLineText(bytes, basket.getBasket_title(), false, false);
                    BtPrintUtil.addSeparate(bytes, 1);
                }
                // Each product becomes one row weighted 2:1:1, that is 16, 8 and 8 bytes, and long
                // names wrap inside the left column.
                for (ProductInfo goods : basket.getProduct()) {
                    BtPrintUtil.addThreeColumnsData(bytes, buildMultipleColumnGoodsData(goods), true);
                }
            }
        }
    }

    private MutipleColumn buildMultipleColumnGoodsData(ProductInfo goods) {
        // The left cell shows the name built by CommonUtilsKt.getSpliceName; the middle cell shows
        // the quantity as "x" plus the integer.
        MutipleColumn.ColumnData leftColumn = new MutipleColumn.ColumnData(2, CommonUtilsKt.getSpliceName(goods));
        int number = NumberParse.parseInt(goods.product_number);
        MutipleColumn.ColumnData middleColumn = new MutipleColumn.ColumnData(1, String.format("x%d", number));
        // The right cell shows the line total, not the unit price: 3 items at 12.5 give 37.5
        // before formatting.
        double allPrice = number * NumberParse.parseDouble(goods.product_price);
        MutipleColumn.ColumnData rightColumn = new MutipleColumn.ColumnData(1, NumberFormatUtils.getInstance().format(allPrice));
        return new MutipleColumn(leftColumn, middleColumn, rightColumn);
    }

    @Override
    public String getTotalPriceStr(Context context) {
        return NumberFormatUtils.getInstance().format(NumberParse.parseDouble(data.amount));
    }

    /**
     * Returning null here and in the next three getters makes AbsPrintData skip the address,
     * contact and delivery-time lines.
     */
    @Override
    public String getAddressStr(Context context) {
        return null;
    }

    @Override
    public String getContactName(Context context) {
        return null;
    }

    @Override
    public String getContactPhone(Context context) {
        return null;
    }

    @Override
    public String getDeliveryTimeStr(Context context) {
        return null;
    }

    @Override
    public String getOrderType(Context context) {
        return "堂食单";
    }

    @Override
    public String getShopName() {
        // An empty shop name still prints as a blank line, because addLineText always appends a
        // line break.
        return "";
    }

    @Override
    public boolean isReservationOrder() {
        return false;
    }
}
