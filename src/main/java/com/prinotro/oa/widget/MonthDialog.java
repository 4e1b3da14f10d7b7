/*
 * A full-screen dialog that lets the user pick a year and a month on two wheel pickers and hands
 * the choice back as strings. Only the four-argument constructor builds the content: it sets the
 * layout and window, finds the views, wires both buttons and then calls initData. initData styles
 * the pickers, seeds the selection and installs listeners that keep mSelectYear and mSelectMonth
 * current. Confirm dismisses the dialog and passes both strings to the ConfirmListener, with the
 * month always two digits.
 */
package com.prinotro.oa.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.prinotro.oa.R;

import java.util.Calendar;

public class MonthDialog extends Dialog implements View.OnClickListener {

    /**
     * The selection as it will be reported: the year in decimal and the month zero-padded,
     * rewritten by the picker listeners.
     */
    private String mSelectYear, mSelectMonth;
    private WheelYearPicker yearPicker;
    private WheelMonthPicker monthPicker;
    private ConfirmListener mListener;
    /**
     * Set only by the four-argument constructor; initData needs it to resolve colours.
     */
    private Context context;
    private TextView dialogCalendarCancel, dialogCalendarConfirm;

    public MonthDialog(@NonNull Context context) {
        super(context);
    }

    public MonthDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds the dialog with the full-screen theme. The layout has to be set before initView so
     * that findViewById finds the views. initView has to run before the buttons are wired and
     * before initData, because both use the fields it fills.
     */
    public MonthDialog(@NonNull Context context, boolean cancelable,
                         @Nullable DialogInterface.OnCancelListener cancelListener, ConfirmListener mListener) {
        this(context, R.style.common_full_screen);
        this.context = context;
        setContentView(R.layout.dialog_month);
        // The transparent background together with MATCH_PARENT sizing lets the layout itself draw
        // the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        initView();

        this.mListener = mListener;
        dialogCalendarCancel.setOnClickListener(this);
        dialogCalendarConfirm.setOnClickListener(this);


        initData();

    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        yearPicker.setVisibleItemCount(5);
        // For a current year Y, the wheel offers Y-10 through Y+3, fourteen entries, and starts on
        // Y.
        yearPicker.setYearStart(currentYear - 10);
        yearPicker.setYearEnd(currentYear + 3);
        yearPicker.setSelectedYear(currentYear);
        yearPicker.setItemSpace(60);
        yearPicker.setItemTextSize(35);
        yearPicker.setIndicator(true);
        yearPicker.setIndicatorColor(ContextCompat.getColor(context, R.color.colorText));
        yearPicker.setSelectedItemTextColor(ContextCompat.getColor(context, R.color.black));


        monthPicker.setVisibleItemCount(5);
        monthPicker.setItemSpace(60);
        monthPicker.setItemTextSize(35);
        monthPicker.setIndicator(true);
        monthPicker.setIndicatorColor(ContextCompat.getColor(context, R.color.colorText));
        monthPicker.setSelectedItemTextColor(ContextCompat.getColor(context, R.color.black));

        // Seeds the strings from what the pickers show now, so confirming without scrolling still
        // reports a value. The month picker is not given a selection here, so its initial month
        // comes from the picker itself.
        mSelectYear = String.valueOf(yearPicker.getCurrentYear());
        // Pads single-digit months: 7 becomes "07", while 11 stays "11".
        if (monthPicker.getCurrentMonth() >= 10) {
            mSelectMonth = String.valueOf(monthPicker.getCurrentMonth());
        } else {
            mSelectMonth = "0" + String.valueOf(monthPicker.getCurrentMonth());
        }

        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Moves the wheel to the scrolled position before reading it back, so
                // getCurrentYear matches the item just selected.
                yearPicker.setSelectedItemPosition(position);
                mSelectYear = String.valueOf(yearPicker.getCurrentYear());

            }
        });

        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Same order as the year listener, and then the same two-digit padding as in the
                // seeding step.
                monthPicker.setSelectedItemPosition(position);

                if (monthPicker.getCurrentMonth() >= 10) {
                    mSelectMonth = String.valueOf(monthPicker.getCurrentMonth());
                } else {
                    mSelectMonth = "0" + String.valueOf(monthPicker.getCurrentMonth());
                }

            }
        });
    }

    private void initView() {

        dialogCalendarCancel = findViewById(R.id.dialog_calendar_cancel);
        dialogCalendarConfirm = findViewById(R.id.dialog_calendar_confirm);

        yearPicker = findViewById(R.id.year);
        monthPicker = findViewById(R.id.month);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_calendar_cancel:
                dismiss();
                break;
            // The dialog is dismissed first, and then the listener receives the last stored year
            // and month strings.
            case R.id.dialog_calendar_confirm:
                dismiss();
                mListener.onConfirm(mSelectYear, mSelectMonth);
                break;
        }

    }

    /**
     * Callback for the confirm button: yearStr is the year in decimal and monthStr is the month
     * from "01" to "12".
     */
    public interface ConfirmListener {
        void onConfirm(String yearStr, String monthStr);
    }

}
