/*
 * Takes feedback text from one input box. initContent titles the top bar and wires back to finish.
 * onViewClick, reached through the listener set up in FeedbackActivity_ViewBinding, rejects empty
 * text with an error tip; otherwise it shows a success tip, clears the box and closes the screen.
 */
package com.solnetec.caipu.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.ad.AdBaseActivity;

import the.elves.recipeser.R;

public class FeedbackActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initContent() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    @OnClick
    public void onViewClick(View view) {
        if (R.id.btnSubmit == view.getId()) {
            // Catches null or zero-length text only, so text made only of spaces passes as valid.
            if (TextUtils.isEmpty(etContent.getText())) {
                showErrorTip(topBar, "问题反馈不能为空");
                return;
            }
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }
}
