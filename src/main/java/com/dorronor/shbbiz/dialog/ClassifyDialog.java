/*
 * Shows a bottom sheet, half the screen tall, holding a four-column grid of ClassifyModel items
 * plus cancel and confirm buttons. onCreate reads the list passed to setClassifyDatas once, to
 * build the adapter, so the list must be set before the dialog is first shown. getData returns
 * that same list reference.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.ClassifyDialogListAdapter;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;

public class ClassifyDialog extends Dialog {


    TextView tvCancle;
    TextView tvConfirm;
    RecyclerView rvList;
    private OnConfirmClickListener listener;
    private ArrayList<ClassifyModel> mData;

    public ClassifyDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classify);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BottomDialogAnimation;
        // The height is half the screen height in pixels; for example, 1920 gives 960.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getScreenH(getContext()) / 2);
        getWindow().setAttributes(layoutParams);
        ButterKnife.bind(this);
        // The adapter is built from mData as it stands now, so a list set later through
        // setClassifyDatas does not reach this adapter.
        ClassifyDialogListAdapter classifyDialogListAdapter = new ClassifyDialogListAdapter(getContext(), mData);
        rvList.setAdapter(classifyDialogListAdapter);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public ArrayList<ClassifyModel> getData() {
        return mData;
    }

    public void setClassifyDatas(ArrayList<ClassifyModel> list) {
        mData = list;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm notifies the listener if one is set and dismisses either way. The
                // listener receives only the tapped view, not a selection.
                if (listener != null) {
                    listener.onConfirmClick(view);
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }
}
