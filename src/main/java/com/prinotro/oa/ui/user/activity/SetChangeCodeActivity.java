/*
 * Lets the user change a password by typing the current one and a new one, each with a clear
 * button and a show or hide toggle. Text and focus listeners keep the two clear buttons and the
 * submit button in step: only the field that has focus shows its clear button, and submit is
 * styled and made clickable only while both fields hold text. On submit, the new password is
 * checked for character set and length, and then SetCodePresenter sends the request, reading both
 * values back through getBeforeCode and getNewCode. On success a toast shows and the screen
 * closes; onError sends the user to LoginActivity.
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
import com.prinotro.oa.base.DataResponse;
import com.prinotro.oa.presenter.user.SetCodePresenter;
import com.prinotro.oa.ui.main.activity.LoginActivity;
import com.prinotro.oa.ui.user.view.SetCodeView;
import com.prinotro.oa.util.StatusBarUtil;
import com.prinotro.oa.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetChangeCodeActivity extends BaseActivity<SetCodePresenter> implements SetCodeView<DataResponse> {
  @BindView(R.id.set_change_code_header)
  View setChangeCodeHeader;
  @BindView(R.id.back_image)
  ImageView backImage;
  @BindView(R.id.back)
  FrameLayout back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.notice)
  ImageView notice;
  @BindView(R.id.set_change_code_before)
  EditText setChangeCodeBefore;
  @BindView(R.id.set_change_code_before_see_img)
  ImageView setChangeCodeBeforeSeeImg;
  @BindView(R.id.set_change_code_before_see_layout)
  RelativeLayout setChangeCodeBeforeSeeLayout;
  @BindView(R.id.set_change_code_before_delete_layout)
  RelativeLayout setChangeCodeBeforeDeleteLayout;
  @BindView(R.id.set_change_code_new)
  EditText setChangeCodeNew;
  @BindView(R.id.set_change_code_new_see_img)
  ImageView setChangeCodeNewSeeImg;
  @BindView(R.id.set_change_code_new_see_layout)
  RelativeLayout setChangeCodeNewSeeLayout;
  @BindView(R.id.set_change_code_new_delete_layout)
  RelativeLayout setChangeCodeNewDeleteLayout;
  @BindView(R.id.set_change_code_btn)
  Button setChangeCodeBtn;

  /**
   * Track whether each field currently shows its text; each toggle click flips the flag and sets
   * the input type to match.
   */
  boolean beforeCodeVisible = false;
  boolean newCodeVisible = false;
  /**
   * Accepts only ASCII letters and digits and rejects strings made only of digits or only of
   * letters: "abc123" passes, while "123456", "abcdef" and "ab_123" fail.
   */
  private static Pattern CODE_PATTERN = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]+$");

  @Override
  protected int getLayout() {
    return R.layout.activity_set_change_code;
  }

  @Override
  protected void initViews() {
    StatusBarUtil.setPaddingSmart(this, setChangeCodeHeader);
    title.setText("重置密码");

    // Both fields get watchers built with the same four views; each watcher chooses its branch by
    // which field has focus.
    setChangeCodeBefore.addTextChangedListener(new EditTextWatcher(setChangeCodeBeforeDeleteLayout, setChangeCodeNewDeleteLayout, setChangeCodeBefore, setChangeCodeNew));
    setChangeCodeNew.addTextChangedListener(new EditTextWatcher(setChangeCodeBeforeDeleteLayout, setChangeCodeNewDeleteLayout, setChangeCodeBefore, setChangeCodeNew));
    // The last argument tells the focus listener which field it is attached to: 1 for the current
    // password and 2 for the new one.
    setChangeCodeBefore.setOnFocusChangeListener(new EditFocusChangeListener(setChangeCodeBeforeDeleteLayout, setChangeCodeNewDeleteLayout, setChangeCodeBefore, setChangeCodeNew, 1));
    setChangeCodeNew.setOnFocusChangeListener(new EditFocusChangeListener(setChangeCodeBeforeDeleteLayout, setChangeCodeNewDeleteLayout, setChangeCodeBefore, setChangeCodeNew, 2));
    // The submit button starts out not clickable; the text watchers turn it on once both fields
    // hold text.
    setChangeCodeBtn.setClickable(false);
  }

  @Override
  protected SetCodePresenter createPresenter() {
    return createSetCodePresenter();
  }

  @Override
  public void onRequestSuccessData(DataResponse repModel) {
    ToastUtil.showSuccess("密码更改成功");
    finish();
  }

  @OnClick({R.id.back, R.id.set_change_code_before_delete_layout, R.id.set_change_code_before_see_layout, R.id.set_change_code_new_delete_layout, R.id.set_change_code_new_see_layout, R.id.set_change_code_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.set_change_code_before_delete_layout:
        // Clearing the text fires the text watcher, which hides this clear button and turns submit
        // off again if the field still has focus.
        setChangeCodeBefore.setText("");
        break;
      case R.id.set_change_code_before_see_layout:
        // Switching the input type changes only how the text is drawn; the typed text is kept.
        if (beforeCodeVisible) {
          beforeCodeVisible = false;
          setChangeCodeBefore.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
          beforeCodeVisible = true;
          setChangeCodeBefore.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        break;
      case R.id.set_change_code_new_delete_layout:
        setChangeCodeNew.setText("");
        break;
      case R.id.set_change_code_new_see_layout:
        if (newCodeVisible) {
          newCodeVisible = false;
          setChangeCodeNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
          newCodeVisible = true;
          setChangeCodeNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        break;
      case R.id.set_change_code_btn:
        // getNewCode trims the text, so spaces at either end are never checked or sent; the
        // anchors make find() test the whole string.
        Matcher matcher = CODE_PATTERN.matcher(getNewCode());
        // The character check runs before the length check, so "12" reports the character warning
        // and not the length one.
        if (!matcher.find()) {
          ToastUtil.showWarning("密码由数字和字母组成");
          break;
        }
        // The length is taken after trimming and must be between 6 and 20 inclusive: "ab12cd" with
        // 6 characters passes, while "ab12c" with 5 is refused.
        if (getNewCode().length() > 20 || getNewCode().length() < 6) {
          ToastUtil.showWarning("密码只能是6-20位");
          break;
        }
        // The request goes out only once both checks pass; the current password is not checked
        // here at all.
        presenter.getSetChangeCode(this, this);
        break;
    }
  }

  protected SetCodePresenter createSetCodePresenter() {
    return new SetCodePresenter(this);
  }

  @Override
  public String getBeforeCode() {
    // Trimmed like the new password, so leading and trailing spaces are not part of the value the
    // presenter reads.
    return setChangeCodeBefore.getText().toString().trim();
  }

  @Override
  public String getNewCode() {
    return setChangeCodeNew.getText().toString().trim();
  }

  @Override
  public void onError() {
    // Shows the relogin message, opens the login screen and closes this one, so back does not lead
    // here again.
    ToastUtil.showWarning(R.string.relogin);
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }

  /**
   * Keeps the clear buttons and the submit button in step with the text of the two fields;
   * charSequence is the text of the field the watcher is attached to.
   */
  class EditTextWatcher implements TextWatcher {
    RelativeLayout beforeDeleteLayout;
    RelativeLayout newDeleteLayout;
    EditText beforeCodeEdit;
    EditText newCodeEdit;

    /**
     * The one- and two-argument constructors leave the other views null, and onTextChanged reads
     * them without a check, so only the four-argument form is used here.
     */
    public EditTextWatcher(RelativeLayout beforeDeleteLayout) {
      this.beforeDeleteLayout = beforeDeleteLayout;
    }

    public EditTextWatcher(RelativeLayout beforeDeleteLayout, EditText beforeCodeEdit) {
      this.beforeDeleteLayout = beforeDeleteLayout;
      this.beforeCodeEdit = beforeCodeEdit;
    }

    public EditTextWatcher(RelativeLayout beforeDeleteLayout, RelativeLayout newDeleteLayout, EditText beforeCodeEdit, EditText newCodeEdit) {

      this.beforeDeleteLayout = beforeDeleteLayout;

      this.newDeleteLayout = newDeleteLayout;
      this.beforeCodeEdit = beforeCodeEdit;
      this.newCodeEdit = newCodeEdit;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      // Only the branch for the field that has focus runs; if neither field has focus, a text
      // change alters none of the buttons.
      if (beforeCodeEdit.hasFocus()) {
        if (charSequence.length() > 0) {
          beforeDeleteLayout.setVisibility(View.VISIBLE);
          newDeleteLayout.setVisibility(View.GONE);
          // Submit becomes clickable only when the other field also has text: with "old1" typed
          // and the new field empty, it stays off.
          if (newCodeEdit.getText().toString().length() > 0) {

            setChangeCodeBtn.setClickable(true);
            setChangeCodeBtn.setBackgroundResource(R.drawable.login_click_bg);
          } else {

            setChangeCodeBtn.setClickable(false);
            setChangeCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
          }
        } else {
          // When the focused field becomes empty, its clear button hides and submit is turned off
          // whatever the other field holds.
          beforeDeleteLayout.setVisibility(View.GONE);
          setChangeCodeBtn.setClickable(false);
          setChangeCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
        }
      }
      // Handled apart from the branch above, not as an else, though at most one of the two fields
      // has focus at a time.
      if (newCodeEdit.hasFocus()) {
        if (charSequence.length() > 0) {
          beforeDeleteLayout.setVisibility(View.GONE);
          newDeleteLayout.setVisibility(View.VISIBLE);
          if (beforeCodeEdit.getText().toString().length() > 0) {
            setChangeCodeBtn.setClickable(true);
            setChangeCodeBtn.setBackgroundResource(R.drawable.login_click_bg);
          } else {
            setChangeCodeBtn.setClickable(false);
            setChangeCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
          }
        } else {
          newDeleteLayout.setVisibility(View.GONE);
          setChangeCodeBtn.setClickable(false);
          setChangeCodeBtn.setBackgroundResource(R.drawable.login_nor_bg);
        }
      }
    }


    @Override
    public void afterTextChanged(Editable editable) {
    }
  }

  /**
   * 监听EditText焦点变化
   */
  class EditFocusChangeListener implements View.OnFocusChangeListener {
    RelativeLayout beforeDeleteLayout;
    RelativeLayout newDeleteLayout;
    EditText beforeCodeEdit;
    EditText newCodeEdit;
    /**
     * 1 stands for the current-password field and 2 for the new-password field; any other value
     * only does something when focus is lost.
     */
    int editIndex = 0;

    public EditFocusChangeListener(RelativeLayout beforeDeleteLayout, RelativeLayout newDeleteLayout, EditText beforeCodeEdit, EditText newCodeEdit, int editIndex) {
      this.beforeDeleteLayout = beforeDeleteLayout;
      this.newDeleteLayout = newDeleteLayout;
      this.beforeCodeEdit = beforeCodeEdit;
      this.newCodeEdit = newCodeEdit;
      this.editIndex = editIndex;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

      // Losing focus hides both clear buttons, so none stays visible while the focus is on another
      // view.
      if (!hasFocus) {
        beforeDeleteLayout.setVisibility(View.GONE);
        newDeleteLayout.setVisibility(View.GONE);
      } else {
        // On focus, the field shows its own clear button only if it holds text, and the other
        // field's clear button is always hidden.
        if (editIndex == 1) {
          if (beforeCodeEdit.getText().toString().length() > 0) {
            beforeDeleteLayout.setVisibility(View.VISIBLE);
            newDeleteLayout.setVisibility(View.GONE);
          } else {
            beforeDeleteLayout.setVisibility(View.GONE);
            newDeleteLayout.setVisibility(View.GONE);
          }
        } else if (editIndex == 2) {
          // This field is trimmed before the test and the other one is not, so a new password made
          // only of spaces shows no clear button.
          if (newCodeEdit.getText().toString().trim().length() > 0) {
            beforeDeleteLayout.setVisibility(View.GONE);
            newDeleteLayout.setVisibility(View.VISIBLE);
          } else {
            beforeDeleteLayout.setVisibility(View.GONE);
            newDeleteLayout.setVisibility(View.GONE);
          }
        }
      }
    }
  }

}
