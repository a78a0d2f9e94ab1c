// Stand-in for DialogUI's DialogUIUtils (com.dou361.dialogui), which no registry serves.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

/** Bottom sheet: one clickable TextView per item (tag "item_<position>") plus a bottom button (tag "bottom"). */
public class DialogUIUtils {

    public static BuildBean showSheet(Context context, final List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                      boolean cancleable, boolean outsideTouchable, final DialogUIItemListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                final int position = i;
                final TextView item = new TextView(context);
                item.setText(datas.get(i).getTitle());
                item.setGravity(Gravity.CENTER);
                item.setTextSize(16);
                item.setPadding(pad, pad, pad, pad);
                item.setTag("item_" + i);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) listener.onItemClick(item.getText(), position);
                    }
                });
                root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                View divider = new View(context);
                divider.setBackgroundColor(0xffe5e5e5);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
            }
        }
        if (bottomTxt != null) {
            TextView bottom = new TextView(context);
            bottom.setText(bottomTxt);
            bottom.setGravity(Gravity.CENTER);
            bottom.setTextSize(16);
            bottom.setPadding(pad, pad, pad, pad);
            bottom.setTag("bottom");
            bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.onBottomBtnClick();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * density);
            root.addView(bottom, lp);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancleable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new BuildBean(dialog);
    }
}
