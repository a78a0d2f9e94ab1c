package com.common.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.clj.fastble.StandInPrinter;
import com.common.bleutils.ValueStoreUtil;
import com.common.bleutils.print.AbsPrintData;
import com.common.bleutils.print.ThirdOrderPrint;
import com.common.bleutils.print.WaimaiOrderPrint;
import com.dorronor.shbbiz.DineInTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

/** Takeaway and third-party receipts, built from the order the server answers, as the stand-in printer gets them. */
public class ReceiptPrintTest extends DineInTestSupport {
    private static String receipt(String api, String kind, String contact, Function<Data, AbsPrintData> format) {
        Map<String, Object> o = server.store.orders.stream()
                .filter(x -> kind.equals(x.get("kind")) && contact.equals(x.get("contact"))).findFirst().get();
        Data[] data = new Data[1];
        HttpRequestUtil.httpRequest(api, "{\"order_id\":\"" + o.get("order_id") + "\"}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse r) {
                data[0] = r.data;
            }
        });
        awaitMain(() -> data[0] != null);
        bluetoothWithPrinter();
        ValueStoreUtil.getInstance().putValue("connectedBluetooth", MAC);
        Context c = RuntimeEnvironment.getApplication();
        BleService.startActionPrint(c, new ArrayList<>(format.apply(data[0]).getPrintData(c)), 1);
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(BleService.class, print).create().startCommand(0, 1);
        awaitMain(() -> StandInPrinter.received(MAC).length > 0);
        return new String(StandInPrinter.received(MAC), Charset.forName("GBK"));
    }

    private static void has(String receipt, String line) {
        assertTrue(receipt, receipt.contains(line));
    }

    @Test
    public void takeawayReceiptHasItemsFeesTotalAndAddress() {
        String r = receipt("biz/waimai/order/detail", "waimai", "张三", WaimaiOrderPrint::new);
        has(r, "外卖单\n");
        has(r, "-".repeat(11) + " 在线支付 " + "-".repeat(11));
        has(r, "宫保鸡丁" + " ".repeat(14) + "x2" + " ".repeat(4) + "￥36\n");
        has(r, "餐盒" + " ".repeat(24) + "2.00\n");
        has(r, "配送费" + " ".repeat(22) + "3.00\n");
        has(r, "总计" + " ".repeat(8) + "￥41\n");
        has(r, "合肥市蜀山区示例路8号2栋101\n");
        has(r, "张三\n");
    }

    @Test
    public void thirdPartyReceiptAddsTipToTheDeliveryFee() {
        server.store.orders.stream().filter(x -> "王五".equals(x.get("contact")) && "other".equals(x.get("kind")))
                .forEach(x -> x.put("tip", "2"));
        String r = receipt("biz/other/order/detail", "other", "王五", ThirdOrderPrint::new);
        has(r, "三方单\n");
        has(r, "配送费" + " ".repeat(22) + "7.00\n");
        has(r, "合肥市包河区徽州大道3号\n");
        has(r, "王五\n");
    }
}
