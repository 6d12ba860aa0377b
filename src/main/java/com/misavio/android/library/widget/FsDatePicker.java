/*
 * Shows a date picker made of three wheels for year, month and day, laid out in a LinearLayout.
 * The chosen date is held in year_current, month_current (0-based) and day_current (1-based). Each
 * setter and wheel listener updates these fields and then rebuilds the later wheels in order:
 * setMonthByYear first, then setDayByMonth, because the day limits depend on the month after it
 * has been clamped. The month and day lists are cut at the START and END bounds, so a wheel
 * position is an offset from the first value shown. getTimeString and getTimeLong read the fields,
 * not the wheels.
 */
package com.misavio.android.library.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.misavio.android.library.utils.DeviceUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器
 */
public class FsDatePicker extends LinearLayout {

    /**
     * The wheels are created in initDateTimePicker, which both constructors call before any setter
     * can dereference them.
     */
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;

    private int screenWidth;

    /**
     * START_MONTH is 0-based like Calendar.MONTH and START_DAY is 1-based, so the defaults mean 1
     * January 1960.
     */
    private int START_YEAR = 1960, START_MONTH = 0, START_DAY = 1;

    /**
     * With the same numbering, the defaults mean 31 December 2100.
     */
    private int END_YEAR = 2100, END_MONTH = 11, END_DAY = 31;

    /**
     * These start as today's date from Calendar and track the selection from then on.
     */
    private int year_current;
    private int month_current;
    private int day_current;

    private List<String> list_big;
    private List<String> list_little;

    /**
     * These hold 1-based month numbers as text, because setDayByMonth looks up
     * String.valueOf(month_current + 1). The only month in neither array is February.
     */
    private String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private String[] months_little = {"4", "6", "9", "11"};

    /**
     * These lists are cleared and refilled in place, then passed to the wheels again through
     * setWheelData.
     */
    private ArrayList<String> mLstYear = new ArrayList<>();
    private ArrayList<String> mLstMonth = new ArrayList<String>();
    private ArrayList<String> mLstDay = new ArrayList<String>();

    public FsDatePicker(Context context) {
        super(context);
        initDateTimePicker();
    }

    public FsDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDateTimePicker();
    }

    public void setMaxDate(int year, int month, int day) {
        this.END_YEAR = year;
        this.END_MONTH = month;
        this.END_DAY = day;
        mLstYear.clear();
        // Years run from START_YEAR up to END_YEAR inclusive; with the defaults that is 1960 to
        // 2100, 141 entries, and position = year - START_YEAR.
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            mLstYear.add("" + i);
        }
        wv_year.setWheelData(mLstYear);
        wv_year.setSelection(year_current - START_YEAR);
        setMonthByYear();
        setDayByMonth();
    }

    /**
     * Raising year_current to START_YEAR keeps the year position from going negative. For example,
     * with START_YEAR 2000 and year_current 1995, year_current becomes 2000 and the position is 0.
     */
    public void setMinDate(int year, int month, int day) {
        this.START_YEAR = year;
        this.START_MONTH = month;
        this.START_DAY = day;
        if (year_current < START_YEAR) {
            year_current = START_YEAR;
        }
        mLstYear.clear();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            mLstYear.add("" + i);
        }
        wv_year.setWheelData(mLstYear);
        wv_year.setSelection(year_current - START_YEAR);
        setMonthByYear();
        setDayByMonth();
    }

    /**
     * @param yearStart
     * @param monthStart 0开始
     * @param dayStart
     * @param yearEnd
     * @param monthEnd   0开始
     * @param dayEnd
     */
    public void setDateRange(int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // The month bounds are 0-based and the day bounds are 1-based, which matches how
        // setMonthByYear and setDayByMonth compare them.
        this.START_YEAR = yearStart;
        this.START_MONTH = monthStart;
        this.START_DAY = dayStart;
        END_YEAR = yearEnd;
        END_MONTH = monthEnd;
        END_DAY = dayEnd;
        if (year_current < START_YEAR) {
            year_current = START_YEAR;
        }

        mLstYear.clear();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            mLstYear.add("" + i);
        }
        wv_year.setWheelData(mLstYear);
        wv_year.setSelection(year_current - START_YEAR);
        setMonthByYear();
        setDayByMonth();
    }

    /**
     * @param year
     * @param month 0开始
     * @param day
     */
    public void setDate(int year, int month, int day) {
        // Month is 0-based and used directly as a position; day is 1-based, hence day - 1. The
        // current fields then take the date, since setMonthByYear and setDayByMonth select from them.
        wv_year.setSelection(year - START_YEAR);
        wv_month.setSelection(month);
        wv_day.setSelection(day - 1);
        year_current = year;
        month_current = month;
        day_current = day;
        setMonthByYear();
        setDayByMonth();
    }

    /**
     * The epoch milliseconds are split into year, month and day in the default time zone, then
     * handed to setDate.
     */
    public void setTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                .get(Calendar.DAY_OF_MONTH));
    }

    public void initDateTimePicker() {
        // 屏幕宽度
        screenWidth = DeviceUtils.getScreenWdith();
        Calendar calendar = Calendar.getInstance();
        year_current = calendar.get(Calendar.YEAR);
        month_current = calendar.get(Calendar.MONTH);
        day_current = calendar.get(Calendar.DAY_OF_MONTH);

        // Arrays.asList wraps the arrays so that contains can be used on them.
        list_big = Arrays.asList(months_big);
        list_little = Arrays.asList(months_little);

        // This one params object, with weight 1, is shared by all three wheels, so any leftover
        // width is split equally among them.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.backgroundColor = 0xffffffff;
        wheelViewStyle.textColor = 0xff676767;
        wheelViewStyle.selectedTextColor = 0xff006DBA;
        wheelViewStyle.holoBorderColor = 0xff006DBA;

        mLstYear.clear();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            mLstYear.add("" + i);
        }
        ArrayWheelAdapter year_numerAdapter = new ArrayWheelAdapter(getContext());
        ArrayWheelAdapter month_numerAdapter = new ArrayWheelAdapter(getContext());
        ArrayWheelAdapter day_numerAdapter = new ArrayWheelAdapter(getContext());

        wv_year = new WheelView(getContext());
        wv_year.setLayoutParams(params);
        wv_year.setWheelAdapter(year_numerAdapter);
        wv_year.setWheelData(mLstYear);
        wv_year.setSelection(year_current - START_YEAR);
        wv_year.setSkin(WheelView.Skin.Holo);
        wv_year.setStyle(wheelViewStyle);
        wv_year.setWheelSize(5);
        addView(wv_year);

        wv_month = new WheelView(getContext());
        wv_month.setLayoutParams(params);
        wv_month.setWheelAdapter(month_numerAdapter);
        wv_month.setSkin(WheelView.Skin.Holo);
        wv_month.setStyle(wheelViewStyle);
        wv_month.setWheelSize(5);
        // Only the month wheel is filled here. setDayByMonth waits until wv_day exists, because
        // calling it earlier would touch a null wheel.
        setMonthByYear();
        addView(wv_month);

        wv_day = new WheelView(getContext());
        wv_day.setLayoutParams(params);
        wv_day.setWheelAdapter(day_numerAdapter);// 设置数字适配器
        wv_day.setSkin(WheelView.Skin.Holo);
        wv_day.setStyle(wheelViewStyle);
        wv_day.setWheelSize(5);

        setDayByMonth();
        addView(wv_day);

        wv_year.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The year list starts at START_YEAR, so a position maps back by adding it. For
                // example, START_YEAR 1960 and position 57 give 2017.
                year_current = START_YEAR + position;
                setMonthByYear();
                setDayByMonth();
            }
        });
        wv_month.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Only in the start year does the month list begin at START_MONTH. For example,
                // with START_MONTH 3, position 2 gives month 5 (June).
                if (year_current == START_YEAR) {
                    month_current = START_MONTH + position;
                } else {
                    month_current = position;
                }
                setDayByMonth();
            }
        });
        wv_day.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The day list begins at START_DAY only in the start year and start month.
                // Everywhere else, position 0 is day 1.
                if (year_current == START_YEAR && month_current == START_MONTH) {
                    day_current = START_DAY + position;
                } else {
                    day_current = position + 1;
                }
            }
        });
    }

    /**
     * 设置对应的月份
     */
    private void setMonthByYear() {
        // month_index is the 0-based month shown at position 0.
        int month_index = 0;
        if (year_current == END_YEAR && month_current > END_MONTH) {
            month_current = END_MONTH;
        }
        if (year_current == START_YEAR) {
            month_index = START_MONTH;
            if (month_current < START_MONTH) {
                month_current = START_MONTH;
            }
        }
        mLstMonth.clear();
        // The upper bound is exclusive: END_MONTH + 1 in the end year, otherwise 12. Labels are i
        // + 1, so with START_MONTH 3 in a start year that is not the end year, the wheel shows 4
        // to 12, nine entries.
        for (int i = month_index; i < (year_current == END_YEAR ? END_MONTH + 1 : 12); i++) {
            mLstMonth.add("" + (i + 1));
        }
        wv_month.setWheelData(mLstMonth);
        // The selection is an offset from the first month shown, matching how the month listener
        // decodes positions.
        wv_month.setSelection(month_current - month_index);
    }

    /**
     * 设置对应的日
     */
    private void setDayByMonth() {
        // day_num is the last day shown and day_index is the first.
        int day_num = 31;
        int day_index = 1;
        if (list_big.contains(String.valueOf((month_current + 1)))) {
            day_num = 31;
        } else if (list_little.contains(String.valueOf((month_current + 1)))) {
            day_num = 30;
        } else {
            // This is the Gregorian leap rule: 2024 and 2000 get 29 days, 1900 gets 28.
            if (((year_current % 4 == 0) && !(year_current % 100 == 0))
                    || (year_current % 400 == 0))
                day_num = 29;
            else
                day_num = 28;

        }
        // A day past the end of a shorter month moves to its last day (31 January -> February 28/29).
        if (day_current > day_num) {
            day_current = day_num;
        }

        // In the end month of the end year the list stops at END_DAY. For example, with END_DAY
        // 15, a day_current of 20 becomes 15.
        if (day_num > END_DAY && month_current == END_MONTH
                && year_current == END_YEAR) {
            day_num = END_DAY;
            if (day_current > day_num) {
                day_current = day_num;
            }
        }

        // In the start month of the start year the list begins at START_DAY, and an earlier
        // day_current is raised to it.
        if (day_index < START_DAY && month_current == START_MONTH
                && year_current == START_YEAR) {
            day_index = START_DAY;
            if (day_current < day_index) {
                day_current = day_index;
            }
        }
        mLstDay.clear();
        for (int i = day_index; i <= day_num; i++) {
            mLstDay.add("" + i);
        }
        wv_day.setWheelData(mLstDay);
        // The position is the day minus the first day shown. With START_DAY 10 and day_current 12
        // it is 2.
        wv_day.setSelection(day_current - day_index);
    }

    /**
     * 返回 2017/5/6 格式
     */
    public String getTimeString() {
        // Month is shifted to 1-based and nothing is zero-padded, so 6 May 2017 comes out as
        // 2017/5/6.
        return year_current + "/" + (month_current + 1) + "/" + day_current;
    }


    /**
     * 返回所选日期零点的毫秒时间
     */
    public long getTimeLong() {
        // Calendar takes the 0-based month_current as it is. The six-argument set does not touch
        // milliseconds, so they keep the value from getInstance until the next line zeroes them.
        Calendar c = Calendar.getInstance();
        c.set(year_current, month_current, day_current, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Sets how many rows each wheel shows; initDateTimePicker starts them at 5.
     */
    public void setWeelSize(int weelSize) {
        wv_year.setWheelSize(weelSize);
        wv_day.setWheelSize(weelSize);
        wv_month.setWheelSize(weelSize);
    }

    /**
     * The same colour is written to each wheel's border and selected text through the style object
     * returned by getStyle.
     */
    public void setWeelHoldColor(@ColorInt int color) {
        wv_year.getStyle().holoBorderColor = color;
        wv_month.getStyle().holoBorderColor = color;
        wv_day.getStyle().holoBorderColor = color;
        wv_year.getStyle().selectedTextColor = color;
        wv_month.getStyle().selectedTextColor = color;
        wv_day.getStyle().selectedTextColor = color;
    }
}
