/*
 * Shows one of three period pickers (day, week or month), chosen by the flag that the hosting
 * MineReadActivity reports, and passes the picked date to the host through
 * ThirdFragmentInteraction. onAttach reads the flag and captures the host as the listener.
 * onCreateView binds the views and shows the matching row. Clicking that row opens a DateDialog or
 * MonthDialog, whose confirm callback stores the date, calls process with only the matching
 * argument filled, and shows the text. onHiddenChanged rereads the flag and blanks all three
 * texts.
 */
package com.prinotro.oa.ui.user.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinotro.oa.R;
import com.prinotro.oa.ui.user.activity.MineReadActivity;
import com.prinotro.oa.widget.DateDialog;
import com.prinotro.oa.widget.MonthDialog;

public class ReadThirdFragment extends Fragment {
    private ThirdFragmentInteraction listener;
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls every
     * bound view field below.
     */
    Unbinder binding;
    @BindView(R.id.text_day)
    TextView textDay;
    @BindView(R.id.layout_day)
    LinearLayout layoutDay;
    @BindView(R.id.text_week)
    TextView textWeek;
    @BindView(R.id.layout_week)
    LinearLayout layoutWeek;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;

    /**
     * A value of 1, 2 or 3 makes showView display only the day, week or month row; any other value
     * leaves row visibility as the layout sets it.
     */
    int flag;
    /**
     * These hold the date from the most recent confirm in any dialog; a month pick sets day to an
     * empty string.
     */
    String year;
    String month;
    String day;

    /**
     * These hold the last text built by each confirm callback; onHiddenChanged clears only the
     * TextViews, not these strings.
     */
    String dayText;
    String weekText;
    String monthText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The flag is read here, before any views exist, because onCreateView passes it to
        // showView. The cast throws ClassCastException if the host is not a MineReadActivity.
        flag = ((MineReadActivity) getActivity()).getFlag();
        if (context instanceof ThirdFragmentInteraction) {
            listener = (ThirdFragmentInteraction) context;
        } else {
            // Without the interface, the confirm callbacks would have nothing to report to, so
            // attaching fails at once.
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_third, container, false);
        // Binding has to come before showView, which sets the visibility of the bound layouts.
        binding = ButterKnife.bind(this, view);

        showView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding.unbind();
    }


    @OnClick({R.id.layout_day, R.id.layout_week, R.id.layout_month})
    public void onViewClicked(View view) {
        DateDialog dateDialog;
        MonthDialog monthDialog;
        // The binding class sends clicks from all three rows here, so the view id decides which
        // dialog opens.
        switch (view.getId()) {
            case R.id.layout_day:
                dateDialog = new DateDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }, new DateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String year, String month, String day) {
                        ReadThirdFragment.this.year = year;
                        ReadThirdFragment.this.month = month;
                        ReadThirdFragment.this.day = day;
                        // The year, month and day strings are joined with hyphens exactly as the
                        // dialog returns them; no padding is added here.
                        dayText = year + "-" + month + "-" + day;
                        // Only the first argument is non-empty, which tells the host that a single
                        // day was picked.
                        listener.process(dayText, "", "");
                        textDay.setText(dayText);
                    }
                });
                dateDialog.show();

                break;
            case R.id.layout_week:
                dateDialog = new DateDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }, new DateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String year, String month, String day) {
                        ReadThirdFragment.this.year = year;
                        ReadThirdFragment.this.month = month;
                        ReadThirdFragment.this.day = day;
                        // The week picker reuses the single-date dialog; the chosen date is sent
                        // as the second argument.
                        weekText = year + "-" + month + "-" + day;
                        listener.process("", weekText, "");
                        textWeek.setText(weekText);
                    }
                });
                dateDialog.show();

                break;
            case R.id.layout_month:
                monthDialog = new MonthDialog(getActivity(), false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }, new MonthDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String year, String month) {
                        ReadThirdFragment.this.year = year;
                        ReadThirdFragment.this.month = month;
                        // Clearing day keeps a day left over from an earlier day or week pick out
                        // of the stored fields.
                        ReadThirdFragment.this.day = "";
                        // Month text has two hyphen-joined parts, year then month, taken from the
                        // fields just set.
                        monthText = ReadThirdFragment.this.year + "-" + ReadThirdFragment.this.month;
                        listener.process("", "", monthText);
                        textMonth.setText(monthText);
                    }
                });
                monthDialog.show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This runs on both hide and show, rereading the flag so the visible row follows the
        // host's current choice.
        flag = ((MineReadActivity) getActivity()).getFlag();
        showView();

        // Only the displayed texts are blanked; the stored year, month, day and text fields keep
        // their last values.
        textDay.setText("");
        textWeek.setText("");
        textMonth.setText("");
    }

    private void showView() {
        if (flag == 1) {
            layoutDay.setVisibility(View.VISIBLE);
            layoutWeek.setVisibility(View.GONE);
            layoutMonth.setVisibility(View.GONE);
        } else if (flag == 2) {
            layoutDay.setVisibility(View.GONE);
            layoutWeek.setVisibility(View.VISIBLE);
            layoutMonth.setVisibility(View.GONE);
        } else if (flag == 3) {
            layoutDay.setVisibility(View.GONE);
            layoutWeek.setVisibility(View.GONE);
            layoutMonth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference stops the fragment from holding the host after it detaches.
        listener = null;
    }

    //碎片交互接口
    public interface ThirdFragmentInteraction {
        /**
         * Calls from this fragment fill exactly one argument with a hyphen-joined date and pass
         * the other two as empty strings.
         */
        void process(String day, String week, String month);
    }
}
