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

/** Date/time wheels per Type; confirm() (or the "confirm" button) reports the selected Date. */
public class TimePickerView extends BasePickerView {

    public enum Type { ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MINS, YEAR_MONTH }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type type;
    private final WheelView year, month, day, hour, minute;
    private int startYear = 1990, endYear = 2100;
    private final Calendar base = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        year = addWheel();
        month = addWheel();
        day = addWheel();
        hour = addWheel();
        minute = addWheel();
        boolean y = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH;
        boolean d = type != Type.HOURS_MINS && type != Type.YEAR_MONTH;
        boolean hm = type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MINS;
        year.setVisibility(y ? View.VISIBLE : View.GONE);
        month.setVisibility(type != Type.HOURS_MINS ? View.VISIBLE : View.GONE);
        day.setVisibility(d ? View.VISIBLE : View.GONE);
        hour.setVisibility(hm ? View.VISIBLE : View.GONE);
        minute.setVisibility(hm ? View.VISIBLE : View.GONE);
        year.setLabel("年");
        month.setLabel("月");
        day.setLabel("日");
        hour.setLabel("时");
        minute.setLabel("分");
        month.setAdapter(new ArrayWheelAdapter<String>(numbers(1, 12)));
        hour.setAdapter(new ArrayWheelAdapter<String>(numbers(0, 23)));
        minute.setAdapter(new ArrayWheelAdapter<String>(numbers(0, 59)));
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) { updateDays(); }
        };
        year.setOnItemSelectedListener(dayUpdater);
        month.setOnItemSelectedListener(dayUpdater);
        setRange(startYear, endYear);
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
        c.set(startYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int keep = day.getCurrentItem();
        day.setAdapter(new ArrayWheelAdapter<String>(numbers(1, max)));
        day.setCurrentItem(Math.min(keep, max - 1));
    }

    public void setRange(int startYear, int endYear) {
        int keep = year.getAdapter() == null ? 0 : this.startYear + year.getCurrentItem();
        this.startYear = startYear;
        this.endYear = endYear;
        year.setAdapter(new ArrayWheelAdapter<String>(numbers(startYear, endYear)));
        year.setCurrentItem(keep - startYear);
        updateDays();
    }

    public void setTime(Date date) {
        base.setTime(date == null ? new Date() : date);
        year.setCurrentItem(base.get(Calendar.YEAR) - startYear);
        month.setCurrentItem(base.get(Calendar.MONTH));
        updateDays();
        day.setCurrentItem(base.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setCurrentItem(base.get(Calendar.HOUR_OF_DAY));
        minute.setCurrentItem(base.get(Calendar.MINUTE));
    }

    /** The selected time as it would be reported on confirm. */
    public Date getTime() {
        Calendar c = (Calendar) base.clone();
        if (year.getVisibility() == View.VISIBLE) c.set(Calendar.YEAR, startYear + year.getCurrentItem());
        if (month.getVisibility() == View.VISIBLE) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, month.getCurrentItem());
        }
        if (day.getVisibility() == View.VISIBLE) c.set(Calendar.DAY_OF_MONTH, day.getCurrentItem() + 1);
        else if (month.getVisibility() == View.VISIBLE) c.set(Calendar.DAY_OF_MONTH, Math.min(base.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (hour.getVisibility() == View.VISIBLE) {
            c.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
            c.set(Calendar.MINUTE, minute.getCurrentItem());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public void setCyclic(boolean cyclic) {
        year.setCyclic(cyclic);
        month.setCyclic(cyclic);
        day.setCyclic(cyclic);
        hour.setCyclic(cyclic);
        minute.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) { listener = timeSelectListener; }

    public Type getType() { return type; }

    @Override
    protected void deliver() {
        if (listener != null) listener.onTimeSelect(getTime());
    }
}
