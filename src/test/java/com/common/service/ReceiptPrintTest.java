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
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Takeaway and third-party receipts, built from the order the server answers, as the stand-in printer gets them. */
public class ReceiptPrintTest extends DineInTestSupport {
    /** A new order on the server with these fields (and two baskets of dishes for takeaway), printed from what the detail call answers. */
    private static String receipt(String api, String kind, Function<Data, AbsPrintData> format, String... fields) {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = server.store.nextId();
        // Fields are "key=value" items joined by commas. No value may contain ',' or '=', and an
        // empty value makes split("=")[1] throw. A later field with the same key replaces the
        // earlier one.
        for (String kv : ("order_id=" + id + ",kind=" + kind + ",day_num=7,dateline=1700000000,online_pay=1,pei_time=0,"
                + "addr=合肥市蜀山区望江路10号,contact=张三,mobile=13900001000," + String.join(",", fields)).split(",")) {
            o.put(kv.split("=")[0], kv.split("=")[1]);
        }
        // Only takeaway orders get products: two baskets, the second holding a dish with an empty
        // name. Other kinds get null.
        o.put("products", "waimai".equals(kind) ? Arrays.asList(basket("1号口袋", dish("宫保鸡丁", "2", "18.00")),
                basket("2号口袋", dish("米饭", "3", "2.00"), dish("", "1", "1.00"))) : null);
        server.store.orders.add(o);
        Data[] data = new Data[1];
        // The receipt is built from what the detail call answers, not from the map o.
        HttpRequestUtil.httpRequest(api, "{\"order_id\":\"" + id + "\"}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse r) {
                data[0] = r.data;
            }
        });
        awaitMain(() -> data[0] != null);
        // The printer is bonded and remembered as connected before printing, so the print goes to
        // MAC.
        bluetoothWithPrinter();
        ValueStoreUtil.getInstance().putValue("connectedBluetooth", MAC);
        Context c = RuntimeEnvironment.getApplication();
        BleService.startActionPrint(c, new ArrayList<>(format.apply(data[0]).getPrintData(c)), 1);
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Under Robolectric, starting a service only records the intent. The service is built here
        // and its command run by hand.
        Robolectric.buildService(BleService.class, print).create().startCommand(0, 1);
        awaitMain(() -> StandInPrinter.received(MAC).length > 0);
        // Decoded as GBK. Widths below count GBK bytes: a Chinese character or ￥ takes 2 columns,
        // an ASCII character 1.
        return new String(StandInPrinter.received(MAC), Charset.forName("GBK"));
    }

    private static Map<String, Object> basket(String title, Map<?, ?>... dishes) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("basket_title", title);
        b.put("product", Arrays.asList(dishes));
        return b;
    }

    private static Map<String, Object> dish(String name, String number, String price) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("product_name", name);
        p.put("product_number", number);
        p.put("product_price", price);
        return p;
    }

    private static void has(String receipt, String line) {
        assertTrue(receipt, receipt.contains(line));
    }

    @Test
    public void takeawayReceiptHasItemsFeesTotalAndAddress() {
        String r = receipt("biz/waimai/order/detail", "waimai", WaimaiOrderPrint::new, "from=waimai,house=2栋101",
                "package_price=2.00,freight=3.00,amount=47");
        has(r, "外卖单\n");
        // Full lines are 32 columns, e.g. 11 dashes + " 在线支付 " (10) + 11 dashes.
        has(r, "-".repeat(11) + " 在线支付 " + "-".repeat(11));
        // The name pads to column 22, where the count starts; the price right-aligns to 32.
        // Example: 宫保鸡丁 (8) + 14 = 22, and 2 × 18.00 prints ￥36.
        has(r, "宫保鸡丁" + " ".repeat(14) + "x2" + " ".repeat(4) + "￥36\n");
        has(r, "餐盒" + " ".repeat(24) + "2.00\n");
        has(r, "配送费" + " ".repeat(22) + "3.00\n");
        has(r, "米饭" + " ".repeat(18) + "x3" + " ".repeat(5) + "￥6\n");
        // With an empty name, the whole 22 columns are spaces.
        has(r, " ".repeat(22) + "x1" + " ".repeat(5) + "￥1\n"); // a dish without a name
        has(r, "-".repeat(11) + " 1号口袋 " + "-".repeat(12));
        has(r, "-".repeat(11) + " 2号口袋 " + "-".repeat(12));
        // The total line right-aligns to 16 columns and prints the order's amount (47). It is not
        // the sum of the lines: 36 + 6 + 1 + 2 + 3 = 48.
        has(r, "总计" + " ".repeat(8) + "￥47\n");
        // house is appended to addr with no separator.
        has(r, "合肥市蜀山区望江路10号2栋101\n");
        has(r, "张三\n");
    }

    @Test
    public void thirdPartyReceiptAddsTipToTheDeliveryFee() {
        // The delivery fee printed is pei_amount plus tip: 5 + 2 = 7.00. The total is the amount
        // 7, padded one space more than ￥47 to keep 16 columns.
        String r = receipt("biz/other/order/detail", "other", ThirdOrderPrint::new, "from=own,pei_amount=5,tip=2,amount=7");
        has(r, "三方单\n");
        has(r, "配送费" + " ".repeat(22) + "7.00\n");
        has(r, "总计" + " ".repeat(9) + "￥7\n");
        has(r, "合肥市蜀山区望江路10号\n");
    }
}
