/*
 * Runs the login screen: it checks the typed user name and password, hands off to the presenter,
 * and on success registers the user with push-service tags and an alias before opening the main
 * screen. The launch intent's extras are captured in initViews and passed on to the main screen,
 * so push data that opened the app still reaches MainActivity after login. A first-time login goes
 * to a password-change screen instead, and a matching result from that screen clears the password
 * field. The back key is intercepted for a two-press exit.
 */
package com.prinotro.oa.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.prinotro.http.util.CygToast;
import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BasePresenter;
import com.prinotro.oa.model.main.LoginInfo;
import com.prinotro.oa.presenter.main.LoginPresenter;
import com.prinotro.oa.ui.main.view.LoginView;
import com.prinotro.oa.ui.user.activity.FirstChangeCodeActivity;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.widget.CodeTextWatcher;
import com.prinotro.oa.widget.NameTextWatcher;

import java.util.HashSet;
import java.util.Set;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements LoginView<LoginInfo> {
    @BindView(R.id.login_name)
    EditText loginName;
    @BindView(R.id.login_delete)
    RelativeLayout loginDelete;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_btn)
    Button loginBtn;

    private long exitTime = 0;

    /**
     * Delegates to newPresenter; the cast in onViewClicked assumes the result is a LoginPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        loginName.addTextChangedListener(new NameTextWatcher(loginName, loginDelete));
        loginCode.addTextChangedListener(new CodeTextWatcher(loginCode, loginBtn));

        // Kept in fields so jumpToMain can pass any launch extras, such as push payload data, on
        // to MainActivity.
        intent = getIntent();
        extras = intent.getExtras();

    }

    @Override
    public void onRequestSuccessData(LoginInfo loginInfo) {
        // The tag and the alias are both userId joined directly to username; for example, id 42
        // and name "li" give "42li". Sequence number 1 is passed to both calls.
        Set<String> set = new HashSet<>();
        set.add(loginInfo.getData().getUser().getUserId() + loginInfo.getData().getUser().getUsername());
        JPushInterface.setTags(this, 1, set);
        JPushInterface.setAlias(this, 1, loginInfo.getData().getUser().getUserId() + loginInfo.getData().getUser().getUsername());

        jumpToMain();
    }

    Intent intent;
    Bundle extras;

    /**
     * Finishes this activity after starting MainActivity, so pressing back from the main screen
     * does not return here. The extras are copied only when present.
     */
    private void jumpToMain() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public String getUserName() {
        // Both getters trim, so leading and trailing spaces are neither checked nor sent.
        return loginName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return loginCode.getText().toString().trim();
    }

    @Override
    public void onFirstLogin() {
        jumpToChangeCode();
    }

    private void jumpToChangeCode() {
        Intent intent = new Intent();
        intent.setClass(this, FirstChangeCodeActivity.class);
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @OnClick({R.id.login_delete, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_delete:
                loginName.setText("");
                break;
            case R.id.login_btn:
                // Checks run in order and stop at the first failure: empty name, then empty
                // password, then a trimmed password length outside 6 to 20. For example, a
                // 5-character password shows the length warning and never reaches the presenter.
                if (TextUtils.isEmpty(getUserName())) {
                    ToastUtil.showWarning("用户名不能为空");
                } else if (TextUtils.isEmpty(getPassword())) {
                    ToastUtil.showWarning("密码不能为空");
                } else if (getPassword().length() > 20 || getPassword().length() < 6) {
                    ToastUtil.showWarning("密码只能6-20位");
                } else {
                    ((LoginPresenter) presenter).getLogin(this, this);
                }
                break;
        }
    }

    protected LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super, so the default close is skipped and exit alone
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // exitTime starts at 0, so the first press always shows the toast and records the time. A
        // second press within 2000 ms finishes the activity and ends the process; a slower press
        // just shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            CygToast.showToastSafe("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the password only when the change-password screen returns result code 1 for
        // request code 1.
        if (requestCode == 1 && resultCode == 1) {
            loginCode.setText("");
        }
    }
}
