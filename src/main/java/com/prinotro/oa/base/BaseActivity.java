/*
 * Base for the app's activities, tying layout, view binding, status bar styling and request
 * lifetime together. onCreate creates the disposable container and the presenter before it
 * inflates getLayout, and it calls initViews only after ButterKnife binds, so subclasses can use
 * bound views there. Subscriptions registered through addDisposable and the presenter's view link
 * are released in onDestroy, and AppManager holds the activity for that span. A tap outside a
 * focused EditText hides the soft keyboard.
 */
package com.prinotro.oa.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.prinotro.http.callback.BaseImpl;
import com.prinotro.oa.app.AppManager;
import com.prinotro.oa.util.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseImpl {
    private static final String TAG = "BaseActivity";
    private CompositeDisposable mCompositeDisposable;
    protected T presenter;

    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the presenter and views so that subscriptions added during initViews have
        // a container.
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (getLayout() < 0) {
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayout());
        StatusBarUtil.immersive(this);
        // Must follow setContentView so views exist to bind, and precede initViews, which relies
        // on the bound fields.
        ButterKnife.bind(this);
        initViews();
        //把Activity加入容器
        AppManager.addActivity(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true); // 解决黑色状态字体
        mImmersionBar.keyboardEnable(true);  // 解决软键盘与底部输入框冲突问题，解决和edittext冲突
        mImmersionBar.keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
            }
        });
        mImmersionBar.init();
    }

    protected abstract int getLayout();

    /**
     * The default null is allowed because onDestroy checks for it, so activities without a
     * presenter work unchanged.
     */
    protected T createPresenter() {
        return null;
    }

    protected abstract void initViews();


    @Override
    public boolean addDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
        // Returns true whether or not the disposable was actually tracked.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription, so pending responses stop reaching this
            // activity.
            mCompositeDisposable.clear();
        }
        if (presenter != null) {
            // Clears the presenter's weak reference, so its later getView calls return null.
            presenter.detachView();
        }
        //把Activity脱离容器
        AppManager.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    /**
     * 获取Context
     */
    @Override
    public Context getContext() {
        return this;
    }


    /**
     * 解决键盘不能收回的bug
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            Log.d(TAG, "dispatchTouchEvent: " + isShouldHideInput(view, ev));
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // view is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    // 焦点在EditText上且点击位置在其区域之外时返回true
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: an EditText at window position (100, 200) sized 300x50 spans x 100..400 and y
        // 200..250. A tap at (150, 220) keeps the keyboard, while a tap at (150, 260) hides it.
        // Points exactly on an edge count as outside.
        boolean result = false;
        // When no view has focus, or the focused view is not an EditText, the result stays false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

}
