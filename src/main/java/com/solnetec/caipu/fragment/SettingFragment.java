/*
 * Settings page with two privacy links, a feedback link, and an on/off switch for personalized
 * recommendations whose state lives in AdManager. initView sets the switch icon from AdManager's
 * current flag. Each tap then flips the stored flag and the icon together and shows a short toast
 * with the new state.
 */
package com.solnetec.caipu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.activty.FeedbackActivity;
import com.solnetec.caipu.activty.PrivacyActivity;
import com.solnetec.caipu.ad.AdFragment;
import com.solnetec.caipu.ad.AdManager;

import the.elves.recipeser.R;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("个人中心");
        //拿到布局对象，判断开启
        qib_user_notice.setImageResource(AdManager.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    /**
     * The four IDs listed here are the ones the binding class wires to this method. The switch
     * below keys only on the clicked view's ID.
     */
    @OnClick({R.id.layoutPrivacy,R.id.policy,R.id.feedback,R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.layoutPrivacy:
                // Both links open PrivacyActivity and differ only in the int argument, 0 or 1.
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                String msg;
                // Reads the current state, then writes the opposite, so the icon, the stored flag
                // and the toast always show the new state.
                if (AdManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource( R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    msg = "个性化推荐已关闭";
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    msg = "个性化推荐已开启";
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
