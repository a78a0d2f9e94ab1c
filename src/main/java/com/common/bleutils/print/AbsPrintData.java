/*
 * Lays out one order receipt as a printer byte stream. getPrintData hands off to a private builder
 * that calls BtPrintUtil in a fixed order: the init bytes, the header and pay type, then the order
 * number, times and remark, then the subclass's item rows, the total and contact lines, and
 * finally blank lines and the cutter bytes. Subclasses supply every field through the abstract
 * getters. The address, contact and delivery-time getters may return null to drop their lines.
 */
package com.common.bleutils.print;

import android.content.Context;
import android.text.TextUtils;

import com.dorronor.shbbiz.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPrintData {
    public List<Byte> getPrintData(Context context){
        return getPrintDataPrivate(context);
    }

    /**
     * Every piece is appended to one list in printing order, so the order of calls here is the
     * order on paper.
     */
    private List<Byte> getPrintDataPrivate(Context context) {
        List<Byte> bytes = new ArrayList<>();
        BtPrintUtil.init(bytes);
        BtPrintUtil.addSeparate(bytes, 2);
        // 空两行
        // 加粗 字体变大

        String dayIndex = getOrderIndexOfAllDay(context);
        // The day index follows the app name after one space; an empty index leaves only that
        // trailing space.
        BtPrintUtil.addBoldContent(bytes, String.format("%s %s", context.getString(R.string.app_name), TextUtils.isEmpty(dayIndex) ? "" : dayIndex), true);
        BtPrintUtil.addLineText(bytes, getShopName());
        BtPrintUtil.addLineText(bytes, getOrderType(context));
        // Reservation orders get an extra bold banner directly under the order type.
        if (isReservationOrder()) {
            BtPrintUtil.addBoldContent(bytes, String.format("【%s】",
                    context.getString(R.string.预定单)),true);
        }
        // 带特殊符号行
        BtPrintUtil.addDividerLineText(bytes, getPayTypeStr(context),false,true);

        // Both labels are format resources that take the subclass value as their argument.
        BtPrintUtil.addLineText(bytes, context.getString(R.string.订单编号f,getOrderNumStr(context)));
        BtPrintUtil.addLineText(bytes, context.getString(R.string.下单时间f, getOrderTimeStr(context)));
        // getDeliveryTimeStr is called once to test and once to print, so it must return the same
        // value both times.
        if (getDeliveryTimeStr(context)!=null) {
            BtPrintUtil.addLineText(bytes, context.getString(R.string.送达时间f,getDeliveryTimeStr(context)));
        }
        BtPrintUtil.addBoldContent(bytes, context.getString(R.string.订单备注f,getOrderMarkStr(context)),true);

        // The subclass writes its item rows straight into the same list, between the remark and
        // the total.
        addOrderDetailInfo(bytes,context);
        // 带虚线栏的中间行
        BtPrintUtil.addSeparate(bytes, 1);
        // Sixteen pairs of "- " make 32 bytes, exactly one normal-width line.
        BtPrintUtil.addCustomSplitLine(bytes, 16);

        BtPrintUtil.addAlignBorderText(bytes, context.getString(R.string.总计), getTotalPriceStr(context), true);
        if (getAddressStr(context)!=null) {
            BtPrintUtil.addTitle(bytes, getAddressStr(context), true);
        }
        if (getContactName(context)!=null) {
            BtPrintUtil.addBoldContent(bytes, getContactName(context), true);
        }
        if (getContactPhone(context)!=null) {
            BtPrintUtil.addBoldContent(bytes, getContactPhone(context), true);
        }
        // Two blank lines feed the end of the receipt out before the cutter bytes.
        BtPrintUtil.addSeparate(bytes, 2);
        BtPrintUtil.cutter(bytes);
        return bytes;
    }

    public abstract String getContactName(Context context);

    public abstract String getContactPhone(Context context);

    public abstract String getTotalPriceStr(Context context);

    public abstract String getAddressStr(Context context);

    public abstract void addOrderDetailInfo(List<Byte> bytes,Context context);

    public abstract String getOrderMarkStr(Context context);

    public abstract String getOrderTimeStr(Context context);

    public abstract String getOrderNumStr(Context context);

    public abstract String getDeliveryTimeStr(Context context);

    public abstract String getPayTypeStr(Context context);

    public abstract String getOrderType(Context context);

    public abstract boolean isReservationOrder();

    public abstract String getShopName();

    public abstract String getOrderIndexOfAllDay(Context context);
}
