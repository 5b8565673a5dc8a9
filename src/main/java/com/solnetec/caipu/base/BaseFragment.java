/*
 * Base for QMUI fragments. onCreateView inflates getLayoutRes() with the hosting activity, binds
 * ButterKnife to that view and calls initView, then the first onViewCreated triggers lazyLoad.
 * Fail tips close themselves 1000 ms after showing, loading dialogs wait for dismissLoadingDialog,
 * and onDestroy unregisters the fragment from the default EventBus and cancels both dialogs.
 */
package com.solnetec.caipu.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    //返回页面布局 id
    protected abstract int getLayoutRes();
    //标记是否首次加载数据
    private boolean isFirstLoad = true;

    /**
     * Set from getActivity() in onCreateView, so it is null before the first view is built.
     */
    protected FragmentActivity activity;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        // Inflated with a null parent, so layout params declared on the root element are not
        // applied at inflation.
        View view = LayoutInflater.from(activity).inflate(getLayoutRes(), null);
        //绑定ButterKnife 视图框架
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void initView(){

    }
    //首次 onViewCreated 时调用 lazyLoad，只执行一次
    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // isFirstLoad belongs to the fragment instance, so rebuilding the view on the same
        // instance reruns initView but not lazyLoad.
        if (isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
    }

    protected void lazyLoad(){
    }

    /**
     * Same fail tip as in BaseActivity, built on getActivity(); its dismissal is posted on
     * rootView 1000 ms later.
     */
    protected void showTipDialog(View rootView, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        rootView.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Each call builds a fresh loading dialog that stays until dismissLoadingDialog or onDestroy.
     */
    protected void showLoadingDialog(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 routes to turnSystemPermissionBack, which only prints unless
        // overridden.
        if(requestCode == 1024) {
            turnSystemPermissionBack();
        }
    }

    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onDestroy() {
        // 注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // EventBus unregistering happens before super.onDestroy(); the dialogs are cancelled and
        // released after it.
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
