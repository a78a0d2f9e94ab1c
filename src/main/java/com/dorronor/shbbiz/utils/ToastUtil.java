package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorronor.shbbiz.MyApplication;

public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the application context, so no Activity is needed. The icon sits above the text, and
     * the toast is centred on screen.
     */
    public static void showToastWithImg(String msg, int iconRes) {
        Context context = MyApplication.context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(icon);
        layout.addView(text);
        // A custom-view toast is built by hand here, because makeText cannot take a layout.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
