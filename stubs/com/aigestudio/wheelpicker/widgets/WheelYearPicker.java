// Stand-in for the WheelPicker library's com.aigestudio.wheelpicker.widgets.WheelYearPicker (not
// served here): a wheel of the years from a start year to an end year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    /**
     * The range defaults to 1900 through 2100 in this stub, unlike the WheelPicker library, whose
     * year wheel runs from 1000 to 3000.
     */
    private int yearStart = 1900;
    private int yearEnd = 2100;
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    public void setYearStart(int start) {
        yearStart = start;
        update();
    }

    public void setYearEnd(int end) {
        yearEnd = end;
        update();
    }

    public void setSelectedYear(int year) {
        selectedYear = year;
        update();
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }

    private void update() {
        List<Integer> years = new ArrayList<>();
        for (int y = yearStart; y <= yearEnd; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedItemPosition(selectedYear - yearStart);
    }
}
