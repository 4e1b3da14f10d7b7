/*
 * Lets the user type a password twice and submit it through a SetCodePresenter. Each field can be
 * shown masked or plain, and the focused field has a clear button. A text watcher and a focus
 * listener per field keep the clear buttons, and the submit button's clickable state and
 * background, in step with whether both fields hold text. On submit the second entry is checked
 * against the letter-and-digit pattern, then for equality with the first, then for a length of 6
 * to 20, before the presenter is called. Success returns result 1 to the caller, and an error
 * sends the user to the login screen.
 */
package com.prinotro.oa.ui.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.base.DataResponse;
import com.prinotro.oa.presenter.user.SetCodePresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.view.SetCodeView;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

import java.util.regex.Pattern;

public class FirstChangeCodeActivity extends BaseActivity implements
        SetCodeView<DataResponse> {

    @BindView(R.id.set_code_header)
    View setCodeHeader;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.set_code_before)
    EditText setCodeBefore;
    @BindView(R.id.set_code_before_delete_layout)
    RelativeLayout setCodeBeforeDeleteLayout;
    @BindView(R.id.set_code_before_see_img)
    ImageView setCodeBeforeSeeImg;
    @BindView(R.id.set_code_before_see_layout)
    RelativeLayout setCodeBeforeSeeLayout;

    @BindView(R.id.set_code_new)
    EditText setCodeNew;
    @BindView(R.id.set_code_new_delete_layout)
    RelativeLayout setCodeNewDeleteLayout;
    @BindView(R.id.set_code_new_see_img)
    ImageView setCodeNewSeeImg;
    @BindView(R.id.set_code_new_see_layout)
    RelativeLayout setCodeNewSeeLayout;
    @BindView(R.id.set_code_btn)
    Button setCodeBtn;

    // Password must contain both digits and letters, nothing else
    private static Pattern CODE_PATTERN = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]+$");

    /**
     * Track whether each field shows plain text. Both start masked, and each is flipped by its see
     * layout.
     */
    boolean beforeCodeVisible = false;
    boolean newCodeVisible = false;

    @Override
    protected BasePresenter createPresenter() {
        // A subclass may override createSetCodePresenter, but the submit branch casts presenter to
        // SetCodePresenter, so it must stay that type.
        return createSetCodePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_first_change_code;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, setCodeHeader);
        title.setText("重置密码");

        setCodeBefore.addTextChangedListener(new EditTextWatcher(setCodeBeforeDeleteLayout, setCodeNewDeleteLayout,
                setCodeBefore, setCodeNew));
        setCodeNew.addTextChangedListener(new EditTextWatcher(setCodeBeforeDeleteLayout, setCodeNewDeleteLayout,
                setCodeBefore, setCodeNew));

        // focusIndex 1 and 2 tell the shared listener class which field's branch to run.
        setCodeBefore.setOnFocusChangeListener(new EditFocusChangeListener(setCodeBeforeDeleteLayout, setCodeNewDeleteLayout,
                setCodeBefore, setCodeNew, 1));
        setCodeNew.setOnFocusChangeListener(new EditFocusChangeListener(setCodeNewDeleteLayout, setCodeNewDeleteLayout,
                setCodeBefore, setCodeNew, 2));

        // Starts unclickable; the watchers enable it once both fields contain text.
        setCodeBtn.setClickable(false);
    }

    /**
     * Called after a successful change; result code 1 goes back to the activity that launched this
     * screen.
     */
    public void onRequestSuccessData(DataResponse response) {
        setResult(1);
        finish();
    }

    @OnClick({R.id.back, R.id.set_code_before_delete_layout, R.id.set_code_before_see_layout
            , R.id.set_code_new_delete_layout, R.id.set_code_new_see_layout
            , R.id.set_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.set_code_before_delete_layout:
                setCodeBefore.setText("");
                break;
            case R.id.set_code_before_see_layout:
                // Switching between the PASSWORD and VISIBLE_PASSWORD variations masks or reveals
                // the text. The flag mirrors the current state, so each click flips it.
                if (beforeCodeVisible) {
                    beforeCodeVisible = false;
                    setCodeBefore.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    beforeCodeVisible = true;
                    setCodeBefore.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.set_code_new_delete_layout:
                setCodeNew.setText("");
                break;
            case R.id.set_code_new_see_layout:
                if (newCodeVisible) {
                    newCodeVisible = false;
                    setCodeNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    newCodeVisible = true;
                    setCodeNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.set_code_btn:

                // The checks run in this order and stop at the first failure. "123456" fails the
                // pattern, because it needs at least one digit and one letter. "abc123" passes the
                // pattern and must then equal the first field. "abc12" would pass the first two
                // checks and fail on length.
                if (!CODE_PATTERN.matcher(getNewCode()).find()) {
                    ToastUtil.showWarning("密码由数字和字母组成");
                } else if (!getBeforeCode().equals(getNewCode())) {
                    ToastUtil.showWarning("两次密码输入不一致");
                } else if (getNewCode().length() > 20 || getNewCode().length() < 6) {
                    ToastUtil.showWarning("密码只能是6-20位");
                } else {
                    ((SetCodePresenter) presenter).getChangeCode(FirstChangeCodeActivity.this);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public String getBeforeCode() {
        // Trimmed, so leading and trailing spaces never count toward the equality test or the 6 to
        // 20 length check.
        return setCodeBefore.getText().toString().trim();
    }

    @Override
    public String getNewCode() {
        return setCodeNew.getText().toString().trim();
    }

    @Override
    public void onError() {
        // Any error from the presenter is handled as a need to log in again: a warning, then
        // LoginActivity opens and this screen finishes, so back does not return here.
        ToastUtil.showWarning(R.string.relogin);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    protected SetCodePresenter createSetCodePresenter() {
        return new SetCodePresenter(this);
    }

    /**
     * Shows the clear button only for the focused field and only while it holds text. Both buttons
     * are hidden when a field loses focus.
     */
    class EditFocusChangeListener implements View.OnFocusChangeListener {

        /**
         * 1 selects the first field's branch and 2 the second. Any other value leaves visibility
         * unchanged when focus is gained.
         */
        int focusIndex;
        RelativeLayout beforeDeleteLayout, newDeleteLayout;
        EditText beforeEdit, newEdit;

        public EditFocusChangeListener(RelativeLayout beforeDeleteLayout, RelativeLayout newDeleteLayout
                , EditText beforeEdit, EditText newEdit, int focusIndex) {
            this.beforeDeleteLayout = beforeDeleteLayout;
            this.newDeleteLayout = newDeleteLayout;
            this.beforeEdit = beforeEdit;
            this.newEdit = newEdit;
            this.focusIndex = focusIndex;
        }

        @Override
        public void onFocusChange(View view, boolean isFocused) {
            if (!isFocused) {
                beforeDeleteLayout.setVisibility(View.GONE);
                newDeleteLayout.setVisibility(View.GONE);
            } else if (focusIndex == 1) {
                // Unlike the second branch, this length is not trimmed, so a first field holding
                // only spaces still shows its clear button.
                if (beforeEdit.getText().toString().length() > 0) {
                    beforeDeleteLayout.setVisibility(View.VISIBLE);
                    newDeleteLayout.setVisibility(View.GONE);
                } else {
                    beforeDeleteLayout.setVisibility(View.GONE);
                    newDeleteLayout.setVisibility(View.GONE);
                }

            } else if (focusIndex == 2) {


                if (newEdit.getText().toString().trim().length() > 0) {
                    beforeDeleteLayout.setVisibility(View.GONE);
                    newDeleteLayout.setVisibility(View.VISIBLE);
                } else {
                    beforeDeleteLayout.setVisibility(View.GONE);
                    newDeleteLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * One instance is attached to each field, and both share the same four views. Which branch
     * runs depends on which field has focus, not on which field fired the event.
     */
    class EditTextWatcher implements TextWatcher {

        RelativeLayout beforeDeleteLayout, newDeleteLayout;
        EditText beforeEdit, newEdit;

        public EditTextWatcher(RelativeLayout beforeDeleteLayout) {
            this.beforeDeleteLayout = beforeDeleteLayout;
        }

        public EditTextWatcher(RelativeLayout beforeDeleteLayout, EditText beforeEdit) {
            this.beforeDeleteLayout = beforeDeleteLayout;
            this.beforeEdit = beforeEdit;
        }

        public EditTextWatcher(RelativeLayout beforeDeleteLayout, RelativeLayout newDeleteLayout
                , EditText beforeEdit, EditText newEdit) {
            this.beforeDeleteLayout = beforeDeleteLayout;
            this.newDeleteLayout = newDeleteLayout;
            this.beforeEdit = beforeEdit;
            this.newEdit = newEdit;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // charSequence is the focused field's new text. Typing the first character into the
            // first field while the second already holds text makes the button clickable with the
            // active background. Clearing either field disables it again.
            if (beforeEdit.hasFocus()) {
                if (charSequence.length() > 0) {
                    beforeDeleteLayout.setVisibility(View.VISIBLE);
                    newDeleteLayout.setVisibility(View.GONE);
                    if (newEdit.getText().toString().length() > 0) {
                        setCodeBtn.setClickable(true);
                        setCodeBtn.setBackgroundResource(R.drawable.login_click_bg);
                    } else {
                        setCodeBtn.setClickable(false);
                        setCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
                    }
                } else {
                    beforeDeleteLayout.setVisibility(View.GONE);
                    setCodeBtn.setClickable(false);
                    setCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
                }


            }
            // Mirrors the branch above for the second field. The button background always changes
            // together with its clickable state, so the two never disagree.
            if (newEdit.hasFocus()) {
                if (charSequence.length() > 0) {
                    beforeDeleteLayout.setVisibility(View.GONE);
                    newDeleteLayout.setVisibility(View.VISIBLE);
                    if (beforeEdit.getText().toString().length() > 0) {
                        setCodeBtn.setClickable(true);
                        setCodeBtn.setBackgroundResource(R.drawable.login_click_bg);
                    } else {
                        setCodeBtn.setClickable(false);
                        setCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
                    }
                } else {
                    newDeleteLayout.setVisibility(View.GONE);
                    setCodeBtn.setClickable(false);
                    setCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
