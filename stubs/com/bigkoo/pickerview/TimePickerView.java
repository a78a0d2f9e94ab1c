// Stand-in for Android-PickerView 2.x's TimePickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** Date or time-of-day wheels per Type; the "confirm" button reports the selected Date. */
public class TimePickerView extends BasePickerView {

    public enum Type { YEAR_MONTH_DAY, HOURS_MINS }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1990;
    private final WheelView year, month, day, hour, minute;
    private final Calendar base = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        hour = addWheel();
        minute = addWheel();
        int date = type == Type.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE;
        int time = type == Type.HOURS_MINS ? View.VISIBLE : View.GONE;
        year.setVisibility(date);
        month.setVisibility(date);
        day.setVisibility(date);
        hour.setVisibility(time);
        minute.setVisibility(time);
        year.setLabel("年");
        month.setLabel("月");
        day.setLabel("日");
        hour.setLabel("时");
        minute.setLabel("分");
        year.setAdapter(new ArrayWheelAdapter<String>(numbers(START_YEAR, 2100)));
        month.setAdapter(new ArrayWheelAdapter<String>(numbers(1, 12)));
        hour.setAdapter(new ArrayWheelAdapter<String>(numbers(0, 23)));
        minute.setAdapter(new ArrayWheelAdapter<String>(numbers(0, 59)));
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) { updateDays(); }
        };
        year.setOnItemSelectedListener(dayUpdater);
        month.setOnItemSelectedListener(dayUpdater);
        setTime(new Date());
    }

    private static ArrayList<String> numbers(int from, int to) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i < 10 ? "0" + i : String.valueOf(i));
        return list;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int keep = day.getCurrentItem();
        day.setAdapter(new ArrayWheelAdapter<String>(numbers(1, max)));
        day.setCurrentItem(Math.min(keep, max - 1));
    }

    public void setTime(Date date) {
        base.setTime(date == null ? new Date() : date);
        year.setCurrentItem(base.get(Calendar.YEAR) - START_YEAR);
        month.setCurrentItem(base.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(base.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(base.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentItem(base.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) { listener = timeSelectListener; }

    /** Reports the selected date (YEAR_MONTH_DAY) or time of day (HOURS_MINS). */
    @Override
    protected void deliver() {
        if (listener == null) return;
        Calendar c = (Calendar) base.clone();
        if (year.getVisibility() == View.VISIBLE) {
            c.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        } else {
            c.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
            c.set(Calendar.MINUTE, minute.getCurrentItem());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        listener.onTimeSelect(c.getTime());
    }
}
