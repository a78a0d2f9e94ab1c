/*
 * Shows a bottom-anchored, full-width dialog with four wheels for picking a start and an end time
 * of day, each as a two-digit hour and minute. The constructor builds the hour and minute label
 * lists. onCreate then binds the wheels, and initView sets all four to the current time. Each
 * wheel's selection listener writes one of four string fields. Confirm joins them into "HH:mm"
 * strings, rejects an end earlier than the start with a toast, and otherwise passes both to the
 * OnConfirmListener; either button closes the dialog.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TimePickerDialog extends Dialog {

    private static final String TAG = TimePickerDialog.class.getSimpleName();
    private ArrayWheelAdapter<String> hour1;
    TextView tvCancel;
    TextView tvConfirm;
    WheelView wvHour1;
    WheelView wvMinute1;
    WheelView wvHour2;
    WheelView wvMinute2;
    /**
     * The selected parts are held as the wheel labels themselves, for example "09" and "05", so
     * confirm can join them without any lookup.
     */
    private String hourStr1;
    private String minuteStr1;

    ArrayList<String> hour, minute;
    private String hourStr2;
    private String minuteStr2;
    /**
     * Receives the range only when it passes the order check; if it is null, confirm just closes
     * the dialog.
     */
    OnConfirmListener onConfirmListener;


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String start, String end);
    }

    public TimePickerDialog(Context context) {
        this(context, 0);
    }

    /**
     * The label lists are built here so they exist before onCreate makes the wheel adapters from
     * them.
     */
    public TimePickerDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
        initData();
    }

    private void initData() {
        // Pads each number to at least two digits, so 7 becomes "07". The labels then match what
        // SimpleDateFormat "HH" and "mm" produce, which initView looks up with indexOf.
        NumberFormat twoDigitFormat = NumberFormat.getNumberInstance();
        twoDigitFormat.setMinimumIntegerDigits(2);
        int i = 0;
        hour = new ArrayList<>(24);
        minute = new ArrayList<>(60);
        // Fills 24 hour labels, "00" to "23", so a label's list position equals its hour value.
        for (; i < 24; i++) {
            hour.add(twoDigitFormat.format(i));
        }
        for (i = 0; i < 60; i++) {
            minute.add(twoDigitFormat.format(i));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because binding looks the views up in
        // this layout.
        setContentView(R.layout.dialog_time_picker_layout);
        Window window = getWindow(); // 得到对话框
        window.setGravity(Gravity.BOTTOM);// 设置弹出位置
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // Full width keeps the wheels spanning the screen at the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        window.setAttributes(lp); // 设置生效
        ButterKnife.bind(this);
        // Runs after binding because it uses the wheel fields.
        initView();
    }

    private void initView() {

        ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter(hour);
        ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter(hour);
        ArrayWheelAdapter<String> adapter3 = new ArrayWheelAdapter(minute);
        ArrayWheelAdapter<String> adapter4 = new ArrayWheelAdapter(minute);
        wvHour1.setAdapter(adapter1);
        wvHour1.setOnItemSelectedListener((index) -> {
            hourStr1 = (String) adapter1.getItem(index);
        });
        // The ":" label marks the split between the hour and minute wheels of each time.
        wvHour1.setLabel(":");

        wvHour2.setAdapter(adapter2);
        wvHour2.setOnItemSelectedListener((index) -> {
            hourStr2 = (String) adapter2.getItem(index);
        });
        wvHour2.setLabel(":");

        wvMinute1.setAdapter(adapter3);
        wvMinute1.setOnItemSelectedListener((index) -> {
            minuteStr1 = (String) adapter3.getItem(index);
        });
        // The dash label on the start minute wheel separates the start time from the end time.
        wvMinute1.setLabel("—");

        wvMinute2.setAdapter(adapter3);
        wvMinute2.setOnItemSelectedListener((index) -> {
            minuteStr2 = (String) adapter4.getItem(index);
        });

        Date date = new Date();
        SimpleDateFormat hDate = new SimpleDateFormat("HH");
        SimpleDateFormat mDate = new SimpleDateFormat("mm");

        Log.e(TAG, "initView: " + hDate.format(date) + ":" + mDate.format(date));

        // For example, at 14:07 the labels "14" and "07" are found at indexes 14 and 7.
        int currentHour = hour.indexOf(hDate.format(date));
        int currentMinute = minute.indexOf(mDate.format(date));

        // Seeds the strings directly as well as moving the wheels, so confirming without scrolling
        // still gives a range. If a label is not found, the wheel keeps its default position and
        // its strings stay unset.
        if (currentHour != -1) {
            wvHour1.setCurrentItem(currentHour);
            wvHour2.setCurrentItem(currentHour);
            hourStr1 = hourStr2 = hour.get(currentHour);
        }
        if (currentMinute != -1) {
            wvMinute1.setCurrentItem(currentMinute);
            wvMinute2.setCurrentItem(currentMinute);
            minuteStr1 = minuteStr2 = minute.get(currentMinute);
        }

        Log.e(TAG, hourStr1 + ":" + minuteStr1 + "->" + hourStr2 + ":" + minuteStr2);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onConfirmListener != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                    try {
                        // A part that was never set formats as "null", so parsing then fails and
                        // the catch only prints the trace.
                        String startTime = String.format("%s:%s", hourStr1, minuteStr1);
                        String endTime = String.format("%s:%s", hourStr2, minuteStr2);
                        Date startDate = dateFormat.parse(startTime);
                        Date endDate = dateFormat.parse(endTime);
                        // Compares times of day only. A range of 09:30 to 08:00 is rejected with a
                        // toast and the listener is not called, while equal times such as 09:30 to
                        // 09:30 pass.
                        if (endDate.before(startDate)) {
                            Toast.makeText(getContext(), "时间选择有误", Toast.LENGTH_SHORT).show();
                        } else {
                            onConfirmListener.onConfirm(startTime, endTime);
                        }
                        Log.e(TAG, "Date:" + startDate.toLocaleString() + "->" + endDate.toLocaleString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Closes the dialog in every confirm outcome, including a rejected range or a
                // parse failure, so the user must reopen it to pick again.
                dismiss();
                break;
        }
    }


}
