/*
 * Runs a three-step filter for the reports the user wants to review. Step 1 picks people, step 2 a
 * day, week or month type, and step 3 a date. Finishing step 3 starts MineReadListActivity with
 * the choices. The three step fragments live in mFragments; switchContent hides the current one
 * and adds or shows the next, and step is the 1-based index of the one on screen. The fragments
 * hand their choices back through getPeopleList/setPeopleList and the two process callbacks. These
 * write fields that the back and next handlers later read.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.model.user.MineReadPeopleInfo;
import com.prinotro.oa.ui.user.fragment.ReadFirstFragment;
import com.prinotro.oa.ui.user.fragment.ReadSecondFragment;
import com.prinotro.oa.ui.user.fragment.ReadThirdFragment;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MineReadActivity extends BaseActivity implements ReadSecondFragment.FragmentInteraction, ReadThirdFragment.ThirdFragmentInteraction {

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
    @BindView(R.id.mine_read_first_header)
    View mineReadFirstHeader;
    @BindView(R.id.mine_read_name)
    TextView mineReadName;
    @BindView(R.id.mine_read_progress)
    ImageView mineReadProgress;
    @BindView(R.id.next)
    Button next;
    /**
     * Result of the latest step-1 scan of peopleList for a checked person.
     */
    boolean hasChecked = false;
    FragmentManager fragmentManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_read;
    }

    /**
     * mFragments[step - 1] is the fragment shown for the current step.
     */
    private Fragment[] mFragments = new Fragment[3];
    // 定义当前Fragment
    private Fragment mFrag;
    /**
     * Current step, from 1 to 3. back and next change it by one before indexing mFragments.
     */
    int step = 1;
    //人员集合
    List<MineReadPeopleInfo> peopleList;
    //选择的日、周、月
    String dayText, weekText, monthText;
    /**
     * Set by the second fragment through process; step 2 advances only if at least one is true.
     */
    boolean dayCheck, weekCheck, monthCheck;
    /**
     * Chooses the step-3 prompt and is passed on as the "flag" extra. Going by those prompts, 1 is
     * a day, 2 a week starting on a Monday and 3 a month.
     */
    int flag;

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, mineReadFirstHeader);
        title.setText("条件筛选");
        // Starts empty; the fragments can read it through getPeopleList or replace it through
        // setPeopleList.
        peopleList = new ArrayList<>();
        // All three fragments are created once and reused. switchContent only hides them, so a
        // fragment keeps its state when the user goes back and forth.
        mFragments[0] = new ReadFirstFragment();
        mFragments[1] = new ReadSecondFragment();
        mFragments[2] = new ReadThirdFragment();
        // 设置默认显示的Fragment
        setDefaultFragment(mFragments[0]);

    }

    /**
     * 设置默认显示的Fragment
     */
    private void setDefaultFragment(Fragment mFrag) {
        // Only the first fragment is added here; the others are added on their first
        // switchContent. mFrag is recorded so the next switch knows what to hide.
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.home_container, mFrag)
                .commit();
        this.mFrag = mFrag;
    }

    @OnClick({R.id.back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // At step 1 back closes the activity. At steps 2 and 3 it moves one step back and
                // restores that step's prompt and progress image, leaving the stored choices as
                // they are.
                switch (step) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        step--;
                        switchContent(mFragments[step - 1]);
                        mineReadName.setText("请选择您要评阅的人员(可多选)");
                        mineReadProgress.setImageResource(R.mipmap.icon_read_first);
                        break;
                    case 3:
                        step--;
                        switchContent(mFragments[step - 1]);
                        mineReadName.setText("请选择一个您要查看的类型(单选)");
                        mineReadProgress.setImageResource(R.mipmap.icon_read_second);
                        break;
                }
                break;
            case R.id.next:
                switch (step) {
                    case 1:
                        // The loop stops at the first checked person, so hasChecked ends true if
                        // anyone is checked.
                        for (int i = 0; i < peopleList.size(); i++) {
                            if (peopleList.get(i).isCheck()) {
                                hasChecked = true;
                                break;
                            } else {
                                hasChecked = false;
                            }
                        }
                        if (!hasChecked) {
                            ToastUtil.showWarning("请至少选择一个评阅对象");
                        } else {
                            step++;
                            switchContent(mFragments[step - 1]);
                            mineReadName.setText("请选择一个您要查看的类型(单选)");
                            mineReadProgress.setImageResource(R.mipmap.icon_read_second);
                        }
                        break;
                    case 2:

                        // Any one of the three type flags is enough to move on to the date step.
                        if (dayCheck || weekCheck || monthCheck) {
                            step++;
                            switchContent(mFragments[step - 1]);
                            // A flag other than 1, 2 or 3 leaves the previous prompt text in
                            // place.
                            if (flag == 1) {
                                mineReadName.setText("请选择您要查看的时间");
                            } else if (flag == 2) {
                                mineReadName.setText("请选择一个周一作为起点");
                            } else if (flag == 3) {
                                mineReadName.setText("请选择一个月份");
                            }


                            mineReadProgress.setImageResource(R.mipmap.icon_read_third);
                        } else {
                            ToastUtil.showWarning("请选择查看类型");
                        }
                        break;
                    case 3:
                        // TextUtils.isEmpty treats null and "" alike. So before any date arrives,
                        // or after onClear, all three are empty and a warning is shown instead.
                        if (TextUtils.isEmpty(dayText) && TextUtils.isEmpty(weekText) && TextUtils.isEmpty(monthText)) {
                            ToastUtil.showWarning("请选择日期");
                        } else {
                            Intent intent = new Intent(MineReadActivity.this, MineReadListActivity.class);
                            intent.putExtra("flag", flag);
                            intent.putExtra("day", dayText);
                            intent.putExtra("week", weekText);
                            intent.putExtra("month", monthText);
                            // step stays at 3, so returning from the list shows the same date
                            // page.
                            intent.putExtra("userList", getUserList());
                            startActivity(intent);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Joins the user ids of checked people with commas, then drops the trailing comma. For
     * example, checked ids 5 and 9 build "5,9," and return "5,9". With nobody checked,
     * substring(0, -1) would throw; the step-1 check is what keeps at least one person checked.
     */
    private String getUserList() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < peopleList.size(); i++) {
            if (peopleList.get(i).isCheck()) {
                builder.append(peopleList.get(i).getUserId());
                builder.append(",");
            }
        }
        String userString = builder.toString();
        return userString.substring(0, userString.length() - 1);

    }

    /**
     * 切换fragment显示
     */
    private void switchContent(Fragment mFrag) {
        // Nothing happens when the target is already on screen or nothing has been shown yet.
        if (this.mFrag != mFrag && this.mFrag != null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (!mFrag.isAdded()) { // 先判断是否被add过
                transaction.hide(this.mFrag).add(R.id.home_container, mFrag).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(this.mFrag).show(mFrag).commit(); // 隐藏当前的fragment，显示下一个
            }
            // Recorded only after the transaction, so the next switch hides this fragment.
            this.mFrag = mFrag;
        }
    }

    /**
     * Used by the fragments to share the people selection with the step-1 check and getUserList.
     */
    public List<MineReadPeopleInfo> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<MineReadPeopleInfo> peopleList) {
        this.peopleList = peopleList;
    }

    public boolean isDayCheck() {
        return dayCheck;
    }

    public void setDayCheck(boolean dayCheck) {
        this.dayCheck = dayCheck;
    }

    public boolean isWeekCheck() {
        return weekCheck;
    }

    public void setWeekCheck(boolean weekCheck) {
        this.weekCheck = weekCheck;
    }

    public boolean isMonthCheck() {
        return monthCheck;
    }

    public void setMonthCheck(boolean monthCheck) {
        this.monthCheck = monthCheck;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Callback from the second fragment with its type choice and flag, read by the step-2 next
     * branch.
     */
    @Override
    public void process(boolean dayCheck, boolean weekCheck, boolean monthCheck, int flag) {
        this.flag = flag;
        this.dayCheck = dayCheck;
        this.weekCheck = weekCheck;
        this.monthCheck = monthCheck;
    }

    @Override
    public void onClear() {
        dayText = "";
        weekText = "";
        monthText = "";
    }

    @Override
    public void process(String dayText, String weekText, String monthText) {
        this.dayText = dayText;
        this.weekText = weekText;
        this.monthText = monthText;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public String getWeekText() {
        return weekText;
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    public String getMonthText() {
        return monthText;
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }


}
