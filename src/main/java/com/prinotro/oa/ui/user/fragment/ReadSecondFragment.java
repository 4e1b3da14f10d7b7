/*
 * Offers three mutually exclusive period choices, day, week and month, each shown with a check
 * icon, and reports every change to the host activity. onAttach copies the three states from
 * MineReadActivity and takes the host as FragmentInteraction, so the host must be both. A tap
 * flips the tapped choice, clears the other two, calls process with flag 1 for day, 2 for week or
 * 3 for month, and then redraws all three icons. Hiding or showing the fragment calls onClear.
 */
package com.prinotro.oa.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinotro.oa.R;
import com.prinotro.oa.ui.user.activity.MineReadActivity;

public class ReadSecondFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.item_day_check)
    ImageView itemDayCheck;
    @BindView(R.id.layout_day)
    LinearLayout layoutDay;
    @BindView(R.id.item_week_check)
    ImageView itemWeekCheck;
    @BindView(R.id.layout_week)
    LinearLayout layoutWeek;
    @BindView(R.id.item_month_check)
    ImageView itemMonthCheck;
    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;

    /**
     * Local copies of the activity's choices, read once in onAttach. Later taps change only these
     * copies and pass the result on through process.
     */
    boolean dayCheck;
    boolean weekCheck;
    boolean monthCheck;

    private FragmentInteraction listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_read_second, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dayCheck = ((MineReadActivity) getActivity()).isDayCheck();
        weekCheck = ((MineReadActivity) getActivity()).isWeekCheck();
        monthCheck = ((MineReadActivity) getActivity()).isMonthCheck();
        // The casts above already require a MineReadActivity; this check also requires
        // FragmentInteraction and fails the attach when it is missing.
        if (context instanceof FragmentInteraction) {
            this.listener = (FragmentInteraction) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Example: week checked, tap day. Day becomes true, week and month false, process(true, false,
     * false, 1) is called, and only the day icon shows checked. Tapping day again sends
     * process(false, false, false, 1), so the flag names the tapped choice, not a checked one.
     */
    @OnClick({R.id.layout_week, R.id.layout_day, R.id.layout_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_week:
                if (weekCheck) {
                    weekCheck = false;
                } else {
                    weekCheck = true;
                }
                dayCheck = false;
                monthCheck = false;
                // The listener is told before the icons are redrawn; at most one of the three
                // states is true here.
                listener.process(dayCheck, weekCheck, monthCheck, 2);
                if (dayCheck) {
                    itemDayCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemDayCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                if (weekCheck) {
                    itemWeekCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemWeekCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                if (monthCheck) {
                    itemMonthCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemMonthCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                break;
            case R.id.layout_day:
                if (dayCheck) {
                    dayCheck = false;
                } else {
                    dayCheck = true;
                }
                weekCheck = false;
                monthCheck = false;
                listener.process(dayCheck, weekCheck, monthCheck, 1);
                if (dayCheck) {
                    itemDayCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemDayCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                if (weekCheck) {
                    itemWeekCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemWeekCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                if (monthCheck) {
                    itemMonthCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemMonthCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                break;
            case R.id.layout_month:
                if (monthCheck) {
                    monthCheck = false;
                } else {
                    monthCheck = true;
                }
                dayCheck = false;
                weekCheck = false;
                listener.process(dayCheck, weekCheck, monthCheck, 3);
                if (dayCheck) {
                    itemDayCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemDayCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                if (weekCheck) {
                    itemWeekCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemWeekCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                if (monthCheck) {
                    itemMonthCheck.setImageResource(R.mipmap.icon_read_check);
                } else {
                    itemMonthCheck.setImageResource(R.mipmap.icon_read_un_check);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // listener is null after detach, so clicks and hide changes must only arrive while
        // attached.
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs for hiding and for showing alike, since hidden is not checked.
        listener.onClear();
    }

    /**
     * Implemented by the host. process gets the new day, week and month states and the 1, 2 or 3
     * flag of the tapped choice. onClear is called on every hidden-state change.
     */
    public interface FragmentInteraction {
        void process(boolean dayCheck,boolean weekCheck,boolean monthCheck,int flag);

        void onClear();
    }
}
