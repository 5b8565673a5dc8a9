/*
 * Base for screens built on QMUIActivity. onCreate sets the status bar, plays the enter animation,
 * calls beforeSetContentView, inflates getLayoutId(), binds ButterKnife views and only then calls
 * initData, so subclass views are ready inside initData. The fail, info and success tips share one
 * tipDialog field and hide 1000 ms later through the given view, while the loading dialog stays up
 * until dismissLoadingDialog. onDestroy unregisters the activity from the default EventBus when
 * registered and cancels both dialogs, so subclasses can register without unregistering
 * themselves.
 */
package com.solnetec.caipu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import the.elves.recipeser.R;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Layout resource inflated by onCreate; ButterKnife binds against it right after, so it must
     * hold the views subclasses bind.
     */
    protected abstract int getLayoutId();
    protected Context context;
    protected BaseActivity activity;
    /**
     * True gives a translucent status bar in onCreate; subclasses return false to get light status
     * bar mode instead.
     */
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Hook run after the enter animation but before the layout is set, for work that must precede
     * setContentView.
     */
    protected void beforeSetContentView() {
    }

    /**
     * Shared by the fail, info and success tips; each new tip overwrites it, so a pending delayed
     * dismiss hides whichever tip is current.
     */
    private QMUITipDialog tipDialog;
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    private QMUITipDialog loadingDialog;


    /**
     * Called last in onCreate, after ButterKnife has bound the views.
     */
    protected abstract void initData();


    /**
     * Shows a fail-icon tip and posts its dismissal on rootView's queue 1000 ms later.
     */
    protected void showTipDialog(View rootView, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        rootView.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Builds a new loading dialog on each call with no timeout; it stays until
     * dismissLoadingDialog or onDestroy.
     */
    protected void showLoadingDialog(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View rootView, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        rootView.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showSuccessTip(View rootView, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(BaseActivity.this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        rootView.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Hook for returning with request code 1024 in onActivityResult; the default only prints a
     * line.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish() so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1024) {
            turnSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 按 isImmersiveStatusBar 设置状态栏
        if(isImmersiveStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        //入场动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        //setContentView 之前的回调
        beforeSetContentView();
        //加载布局并绑定 ButterKnife
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // 注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // EventBus is unregistered before super.onDestroy(), and the dialogs are cancelled and
        // nulled after it.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
