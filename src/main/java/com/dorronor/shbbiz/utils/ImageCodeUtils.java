package com.dorronor.shbbiz.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

/**
 * 图形验证码弹窗：服务器要求图形验证码(sms_code 为 "1")时弹出，确认后把输入的字符交给调用方重发短信(img_code)
 */
public class ImageCodeUtils {
    private final Activity activity;
    private final SandSmsCodeListener listener;

    public ImageCodeUtils(Activity activity, SandSmsCodeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The anchor only supplies the window. The full-screen popup is always shown centered.
     */
    public void ShowImageCodePoouWindow(View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_image_code, null);
        // focusable is true so the EditText can take input and the back key dismisses the popup.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        EditText etCode = view.findViewById(R.id.et_code);
        loadImageCode(ivCode);
        ivCode.setOnClickListener(v -> loadImageCode(ivCode));//看不清，换一张
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            // Empty or blank input only shows a toast. The popup stays open.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show(activity, R.string.请输入图形验证码);
                return;
            }
            // The popup is closed before the listener runs, so the listener can open new UI.
            popupWindow.dismiss();
            listener.SendSmsCode(code);
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void loadImageCode(ImageView ivCode) {
        // The _t timestamp makes every URL unique, so cached images are not reused and each tap
        // shows a new code.
        Glide.with(activity)
                .load(Api.SCHEME + Api.BASE_URL_NOHTTP + "/magic/verify?_t=" + System.currentTimeMillis())
                .into(ivCode);
    }

    public interface SandSmsCodeListener {
        void SendSmsCode(String imgCode);
    }
}
