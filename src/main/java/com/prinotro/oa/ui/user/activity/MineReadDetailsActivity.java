/*
 * Shows one day, week or month report. The "tag" and "id" intent extras choose the kind and the
 * record. initViews reads them, sets the titles and asks MineReadDetailsPresenter for the matching
 * details. The result comes back in onRequestSuccessData, which formats the name, date and
 * content. getId and getType return the two extras as strings. onError sends the user to the login
 * screen.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.user.MineReadDetailsInfo;
import com.prinotro.oa.presenter.user.MineReadDetailsPresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.view.MineReadDetailsView;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

public class MineReadDetailsActivity extends BaseActivity implements MineReadDetailsView<MineReadDetailsInfo> {

    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.mine_read_details_header)
    View mineReadDetailsHeader;
    @BindView(R.id.mine_read_details_name)
    TextView mineReadDetailsName;
    @BindView(R.id.mine_read_details_date)
    TextView mineReadDetailsDate;
    @BindView(R.id.mine_read_details_contentTitle)
    TextView mineReadDetailsContentTitle;
    @BindView(R.id.mine_read_details_week)
    TextView mineReadDetailsWeek;
    @BindView(R.id.mine_read_details_content)
    TextView mineReadDetailsContent;
    @BindView(R.id.layout_week)
    LinearLayout layoutWeek;
    @BindView(R.id.layout_view)
    View layoutView;


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_read_details;
    }

    /**
     * type is 1 for day, 2 for week or 3 for month; both are -1 when the extra is missing.
     */
    int type, detailId;
    /**
     * Seven names indexed by getWeek() - 1, so getWeek must be 1 to 7; for example, 3 selects the
     * third name.
     */
    String[] weekDayNames = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Six names indexed by getWeekOfMonth() - 1, so the value must be 1 to 6.
     */
    String[] weekOfMonthNames = new String[]{"一", "二", "三", "四", "五", "六"};

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, mineReadDetailsHeader);
        Intent intent = getIntent();
        type = intent.getIntExtra("tag", -1);
        detailId = intent.getIntExtra("id", -1);
        // Any other type, including -1, leaves the title empty and sends no request.
        if (type == 1) {
            title.setText("查阅日报详情");
            ((MineReadDetailsPresenter) presenter).getDayDetails(this);
            mineReadDetailsContentTitle.setText("日报内容");
        } else if (type == 2) {
            title.setText("查阅周报详情");
            // The week-of-month row and its view are made visible only for weekly reports.
            layoutWeek.setVisibility(View.VISIBLE);
            layoutView.setVisibility(View.VISIBLE);
            ((MineReadDetailsPresenter) presenter).getWeekDetails(this);
            mineReadDetailsContentTitle.setText("周报内容");
        } else if (type == 3) {
            title.setText("查阅月报详情");
            ((MineReadDetailsPresenter) presenter).getMonthDetails(this);
            mineReadDetailsContentTitle.setText("月报内容");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter, which is protected so a subclass can supply a different
        // presenter.
        return newPresenter();
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }

    /**
     * The date is built per type. Type 1 gives YYYY/MM/DD plus the weekday. Type 2 gives the
     * Monday and Sunday as YYYY/MM/DD joined by "-". Type 3 gives the first seven characters of
     * the Monday, YYYY/MM. For any other type the date stays "".
     */
    public void onRequestSuccessData(MineReadDetailsInfo info) {
        mineReadDetailsName.setText(info.getName());
        String date = "", week = "";
        if (type == 1) {
            week = weekDayNames[info.getWeek() - 1];
            date += info.getDay().replace("-", "/");
            date += " " + "星期" + week;
            mineReadDetailsContent.setText(info.getComments());
        } else if (type == 2) {
            week = weekOfMonthNames[info.getWeekOfMonth() - 1];
            String weeksOfMonth = "第" + week + "周";
            mineReadDetailsWeek.setText(weeksOfMonth);
            date = info.getMonday().replace("-", "/") + "-" + info.getSunday().replace("-", "/");
            mineReadDetailsContent.setText(info.getLastComments());
        } else if (type == 3) {
            // The substring is taken after replace, so the result keeps the slash between year and
            // month.
            date = info.getMonday().replace("-", "/").substring(0, 7);
            mineReadDetailsContent.setText(info.getLastComments());
        }

        mineReadDetailsDate.setText(date);

    }

    @Override
    public String getId() {
        // Gives "-1" when the "id" extra was absent.
        return String.valueOf(detailId);
    }

    @Override
    public String getType() {
        return String.valueOf(type);
    }

    protected MineReadDetailsPresenter newPresenter() {
        return new MineReadDetailsPresenter(this);
    }


    @Override
    public void onError() {
        // Every error is treated as an expired login: it shows a warning, opens LoginActivity and
        // closes this screen.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }
}
