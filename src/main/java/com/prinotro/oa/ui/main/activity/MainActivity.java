/*
 * Runs the main screen after login: it sets up a three-tab bar whose selection swaps three
 * fragments in one container, routes any push payload that launched or re-entered the activity,
 * and starts an update check. Fragments are added the first time they are needed and afterwards
 * only hidden and shown, with mFrag tracking the visible one, so each keeps its state across tab
 * switches. Push extras arrive either in the launch intent, passed on by LoginActivity, or through
 * onNewIntent, and both paths go through upToMessage. The update check gives the version-check
 * library a request URL, custom dialogs, a notification and a download folder; the library drives
 * the rest.
 */
package com.prinotro.oa.ui.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.prinotro.http.util.CygToast;
import com.prinotro.oa.R;
import com.prinotro.oa.app.Constant;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.model.home.MessageEvent;
import com.prinotro.oa.model.main.VersionInfo;
import com.prinotro.oa.ui.user.activity.ScheduleActivity;
import com.prinotro.oa.util.jpush.JPushInfo;
import com.prinotro.oa.widget.CustomTabView;
import com.prinotro.oa.widget.version.BaseDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements CustomTabView.OnTabCheckListener {

    @BindView(R.id.customTabView)
    CustomTabView customTabView;
    @BindView(R.id.home_container)
    FrameLayout homeContainer;
    /**
     * The fragment now shown. setDefaultFragment sets it first and switchContent compares against
     * it, so it must be set before any tab switch can have an effect.
     */
    private Fragment mFrag;
    FragmentManager fragmentManager;

    private long exitTime = 0;
    private Fragment[] mFragments = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    protected DownloadBuilder downloadBuilder;

    @Override
    protected void initViews() {
        intent = getIntent();
        extras = intent.getExtras();
        messageEvent = new MessageEvent();
        // Built once here and reused for every tab switch, so each fragment instance lives as long
        // as the activity. The array order must match the order in which tabs are added below,
        // because tab positions index it directly.
        mFragments = DataGenerator.getFragments("RadioGroup Tab");
        CustomTabView.Tab tab;
        tab = new CustomTabView.Tab()
                .setText("消息")
                .setColor(ContextCompat.getColor(this, R.color.tabNormal))
                .setCheckedColor(ContextCompat.getColor(this, R.color.tabPress))
                .setNormalIcon(R.mipmap.icon_tab_msg)
                .setPressedIcon(R.mipmap.icon_tab_msged);
        customTabView.addTab(tab);
        tab = new CustomTabView.Tab()
                .setText("审批")
                .setColor(ContextCompat.getColor(this, R.color.tabNormal))
                .setCheckedColor(ContextCompat.getColor(this, R.color.tabPress))
                .setNormalIcon(R.mipmap.icon_approval)
                .setPressedIcon(R.mipmap.icon_approvaled);
        customTabView.addTab(tab);
        tab = new CustomTabView.Tab()
                .setText("我的")
                .setColor(ContextCompat.getColor(this, R.color.tabNormal))
                .setCheckedColor(ContextCompat.getColor(this, R.color.tabPress))
                .setNormalIcon(R.mipmap.icon_tab_my)
                .setPressedIcon(R.mipmap.icon_tab_mine);
        customTabView.addTab(tab);
        customTabView.setOnTabCheckListener(this);
        // If setCurrentItem reports this selection through the listener, switchContent finds mFrag
        // still null and does nothing. The first fragment is therefore always shown by
        // setDefaultFragment.
        customTabView.setCurrentItem(0);
        setDefaultFragment(mFragments[0]);
        upToMessage();
        checkNewVersion();
    }

    Intent intent;
    Bundle extras;
    MessageEvent messageEvent;


    private void upToMessage() {
        if (extras != null && extras.get("cn.jpush.android.EXTRA") != null) {
            Gson gson = new Gson();
            JPushInfo jPushInfo = gson.fromJson(extras.get("cn.jpush.android.EXTRA").toString(), JPushInfo.class);
            Intent intent = new Intent();
            if ("new_work_todo".equals(jPushInfo.getType())) {
                // 个人日程
                intent.setClass(this, ScheduleActivity.class);
                startActivity(intent);
            } else if ("oa_notification".equals(jPushInfo.getType())) {
                //个人通知
                EventBus.getDefault().post(messageEvent);
            } else if ("todo".equals(jPushInfo.getData().getPage())) {
                //待办
                intent.setClass(this, WebActivity.class);
                // Pending items put taskId in the taskId query parameter with type=now. The
                // completed-item branch below puts procInstId there instead and uses type=history.
                intent.putExtra("title", jPushInfo.getData().getTitle());
                intent.putExtra("url", "http://www.office-portal.example/app/oa/#/approvefreedom?procDefId=" + jPushInfo.getData().getProcDefId() + "&taskId=" + jPushInfo.getData().getTaskId() + "&type=now");
                startActivityForResult(intent,1);
            } else if ("his".equals(jPushInfo.getData().getPage())) {
                //已办
                intent.setClass(this, WebActivity.class);
                intent.putExtra("title", jPushInfo.getData().getTitle());
                intent.putExtra("url", "http://www.office-portal.example/app/oa/#/approvefreedom?procDefId=" + jPushInfo.getData().getProcDefId() + "&taskId=" + jPushInfo.getData().getProcInstId() + "&type=history");
                startActivityForResult(intent,1);
            }
        }

    }

    /**
     * 版本更新使用版本更新库 VersionChecker
     */
    private void checkNewVersion() {
        // The installed version from Constant.VERSION is sent as a query parameter along with
        // os=android.
        downloadBuilder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("http://www.office-portal.example/portal/app/version/ckup?os=android&version=" + Constant.VERSION)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        Logger.d(result);
                        Gson gson = new Gson();
                        VersionInfo versionInfo = gson.fromJson(result, VersionInfo.class);
                        if (versionInfo.getCode() == 0) {
                            return createUIData(versionInfo);
                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        // These builder settings are applied after request() returns but before excuteMission,
        // which starts the work.
        downloadBuilder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        downloadBuilder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                // A tap outside the dialog does not dismiss the prompt.
                baseDialog.setCanceledOnTouchOutside(false);
                return baseDialog;
            }
        });
        downloadBuilder.setNotificationBuilder(createCustomNotification());
        downloadBuilder.setShowDownloadFailDialog(true);
        // getPath also creates the folder before the library writes the download into it.
        downloadBuilder.setDownloadAPKPath(getPath());
        downloadBuilder.excuteMission(this);
    }

    @Override
    public void onTabSelected(View view, int position) {
        onTabItemSelected(position);
    }


    /**
     * 切换选中Tab的回调
     */
    private void onTabItemSelected(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = mFragments[0];
                break;
            case 1:
                fragment = mFragments[1];
                break;
            case 2:
                fragment = mFragments[2];
                break;
            default:
                break;
        }
        switchContent(fragment);
    }

    /**
     * 判断是否第一次添加
     */
    private void switchContent(Fragment to) {
        // Does nothing when the target is already shown. Otherwise the current fragment is hidden
        // rather than removed, and the target is either added the first time or just shown. For
        // example, the first visit to tab 2 adds UserFragment; going back to tab 0 hides it and
        // shows HomeFragment again.
        if (mFrag != null && mFrag != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(mFrag).add(R.id.home_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mFrag).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mFrag = to;
        }
    }


    /**
     * 设置默认显示的第一个Fragment
     */
    private void setDefaultFragment(Fragment fragment) {
        // Nothing is in the container yet, so the fragment is added without hiding anything.
        // Recording it in mFrag tells later switches what to hide.
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.home_container, fragment).commit();
        mFrag = fragment;
    }

    /**
     * 点击两下返回键退出程序
     */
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
        // exitTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms finishes the activity and ends the process.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            CygToast.showToastSafe("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * 自定义UI数据
     */
    private UIData createUIData(VersionInfo versionInfo) {
        // Only the description comes from the server response; the title and the download URL are
        // fixed here.
        UIData uiData = UIData.create();
        uiData.setTitle(getString(R.string.update_title));
        uiData.setDownloadUrl("http://www.office-portal.example/portal/app/version/download/android");
        uiData.setContent(versionInfo.getData().getDescription());
        return uiData;
    }


    public String getPath() {
        // Builds a folder path under external storage that ends with a slash. mkdirs creates any
        // missing parent folders and leaves an existing folder alone.
        String path = Environment.getExternalStorageDirectory() + "/SmartOA/apk/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * 创建自定义的下载dialog
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {

                return new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // Views are looked up by id on every update; progress goes both to the bar and
                // into the formatted versionchecklib_progress string.
                TextView textView = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                textView.setText(getString(R.string.versionchecklib_progress, progress));

            }
        };
    }

    /**
     * 创建自定义的通知栏
     */
    private NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("custom_ticker")
                .setContentTitle("新版本")
                .setContentText(getString(R.string.custom_content_text));
    }

    public static final String MESSAGE_RECEIVED_ACTION = "com.prinotro.oa.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static, so the flag is shared by every MainActivity instance and by any class that reads it.
     */
    public static boolean isForeground = false;

    @Override
    protected void onNewIntent(Intent intent) {
        // When the running activity gets a new intent, such as another notification tap, only the
        // extras field is replaced, and the payload is routed again. The intent field and
        // getIntent() still hold the original launch intent.
        super.onNewIntent(intent);
        extras = intent.getExtras();
        upToMessage();
    }
}
