/*
 * Shows a full-screen date dialog with year, month and day wheels that start on today's date, and
 * hands the chosen date to a ConfirmListener as strings. Only the four-argument constructor builds
 * it: it sets the layout, binds the views in initView, wires the two buttons and then calls
 * initData. initData sets up the wheels and registers listeners that keep three string fields in
 * step with the wheels. Confirm dismisses the dialog and passes those strings on; cancel only
 * dismisses it.
 */
package com.prinotro.oa.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.prinotro.oa.R;

import java.util.Calendar;

public class DateDialog extends Dialog implements View.OnClickListener {


    /**
     * Used to look up colour resources in initData; only the four-argument constructor sets it.
     */
    private Context context;
    private TextView dialogCalendarCancel;
    private TextView dialogCalendarConfirm;
    private ConfirmListener mListener;
    private WheelYearPicker yearPicker;
    private WheelMonthPicker monthPicker;
    private WheelDayPicker dayPicker;
    /**
     * The chosen date as text: the year unpadded, the month and day always two digits. The wheel
     * listeners rewrite these fields and onClick reads them on confirm.
     */
    private String mSelectYear;
    private String mSelectMonth;
    private String mSelectDay;

    public DateDialog(@NonNull Context context) {
        super(context);
    }

    public DateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The order matters: setContentView must come before initView, because findViewById needs the
     * layout. initView must come before the click listeners and initData, because both use the
     * bound views.
     */
    public DateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener, ConfirmListener mListener) {
        this(context, R.style.common_full_screen);
        this.context = context;
        this.setContentView(R.layout.dialog_date);
        // The transparent background and the match-parent window size let the layout itself draw
        // the whole screen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setCancelable(cancelable);
        this.setOnCancelListener(listener);
        initView();
        this.mListener = mListener;
        dialogCalendarCancel.setOnClickListener(this);
        dialogCalendarConfirm.setOnClickListener(this);
        initData();
    }


    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to get 1 to 12 for the month wheel and
        // the padding checks; for example, March gives 2, which is stored as 3.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        yearPicker.setVisibleItemCount(5);
        // The year wheel covers five years centred on the current one: for a current year Y it
        // runs from Y-2 to Y+2, which fits the five visible items.
        yearPicker.setYearStart(year-2);
        yearPicker.setYearEnd(year+2);
        yearPicker.setSelectedYear(year);
        yearPicker.setItemSpace(60);
        yearPicker.setItemTextSize(35);
        yearPicker.setIndicator(true);
        yearPicker.setIndicatorColor(context.getResources().getColor(R.color.colorText));
        yearPicker.setSelectedItemTextColor(context.getResources().getColor(R.color.black));
        monthPicker.setVisibleItemCount(5);
        monthPicker.setSelectedMonth(month);
        monthPicker.setItemSpace(60);
        monthPicker.setItemTextSize(35);
        monthPicker.setIndicator(true);
        monthPicker.setIndicatorColor(context.getResources().getColor(R.color.colorText));
        monthPicker.setSelectedItemTextColor(context.getResources().getColor(R.color.black));
        dayPicker.setVisibleItemCount(5);
        dayPicker.setSelectedDay(day);
        // The day wheel's range comes from the current year and month, so it offers as many days
        // as that month has.
        dayPicker.setYearAndMonth(year,month);
        dayPicker.setItemSpace(60);
        dayPicker.setItemTextSize(35);
        dayPicker.setIndicator(true);
        dayPicker.setIndicatorColor(context.getResources().getColor(R.color.colorText));
        dayPicker.setSelectedItemTextColor(context.getResources().getColor(R.color.black));
        // The starting strings are read back from the wheels, so confirming without scrolling
        // returns today's date.
        mSelectYear = String.valueOf(yearPicker.getCurrentYear());
        // Values below 10 get a leading "0": 7 becomes "07", while 12 stays "12". The same rule is
        // used in every listener.
        if(monthPicker.getCurrentMonth()>= 10){
            mSelectMonth = String.valueOf(monthPicker.getCurrentMonth());
        } else {
            mSelectMonth = "0"+String.valueOf(monthPicker.getCurrentMonth());
        }
    if(dayPicker.getCurrentDay()>=10){
        mSelectDay = String.valueOf(dayPicker.getCurrentDay());
    } else {
        mSelectDay = "0"+String.valueOf(dayPicker.getCurrentDay());
    }
        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The tapped position is applied to the wheel before getCurrentYear is read, so
                // the string matches the new selection.
                yearPicker.setSelectedItemPosition(position);
                mSelectYear = String.valueOf(yearPicker.getCurrentYear());
                // A year change can change the length of February, so the day range is reset for
                // the current year and month, and the day is read again from the wheel.
                dayPicker.setYearAndMonth(yearPicker.getCurrentYear(),monthPicker.getCurrentMonth());
                if(dayPicker.getCurrentDay()>=10){
                    mSelectDay = String.valueOf(dayPicker.getCurrentDay());
                } else {
                    mSelectDay = "0"+String.valueOf(dayPicker.getCurrentDay());
                }
            }
        });
        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                monthPicker.setSelectedItemPosition(position);
                // A month change resets the day range to the new month's length, and the day is
                // read again from the wheel.
                dayPicker.setYearAndMonth(yearPicker.getCurrentYear(),monthPicker.getCurrentMonth());
                if(dayPicker.getCurrentDay()>=10){
                    mSelectDay = String.valueOf(dayPicker.getCurrentDay());
                } else {
                    mSelectDay = "0"+String.valueOf(dayPicker.getCurrentDay());
                }
                // The month string is refreshed last here, with the same two-digit padding as in
                // initData.
                if(monthPicker.getCurrentMonth()>= 10){
                mSelectMonth = String.valueOf(monthPicker.getCurrentMonth());
            } else {
                mSelectMonth = "0"+String.valueOf(monthPicker.getCurrentMonth());
            }
            }
        });
        dayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // A day change leaves the month's length as it is, so only the day string is
                // updated.
                dayPicker.setSelectedItemPosition(position);
                if(dayPicker.getCurrentDay()>=10){
                    mSelectDay = String.valueOf(dayPicker.getCurrentDay());
                } else {
                    mSelectDay = "0"+String.valueOf(dayPicker.getCurrentDay());
                }
            }
        });
    }

    private void initView() {
        dialogCalendarCancel = findViewById(R.id.dialog_calendar_cancel);
        dialogCalendarConfirm = findViewById(R.id.dialog_calendar_confirm);
        yearPicker = findViewById(R.id.year);
        monthPicker = findViewById(R.id.month);
        dayPicker = findViewById(R.id.day);

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; any other id is ignored.
        switch (v.getId()) {
            case R.id.dialog_calendar_cancel:
                this.dismiss();
                break;
            case R.id.dialog_calendar_confirm:
                // The dialog closes first, then the listener gets the strings as the wheel
                // listeners last set them.
                this.dismiss();
                mListener.onConfirm(mSelectYear,mSelectMonth,mSelectDay);
                break;
        }
    }

    /**
     * The year arrives as plain digits, and the month and day as two-digit strings such as "03".
     */
    public interface ConfirmListener {
        void onConfirm(String year, String month, String day);
    }
}
