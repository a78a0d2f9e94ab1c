package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 营业时间设置里的配送时间：与 SetSendTimeActivity 相同，时间段从服务器读取
 */
public class DeliveryTimeActivity extends SetSendTimeActivity {

    public static void startActivity(Activity from) {
        // Uses request code 201 so callers can tell it apart from BusinessHoursActivity's 200.
        from.startActivityForResult(new Intent(from, DeliveryTimeActivity.class), 201);
    }
}
