/*
 * Shows a static about screen: initData sets the top bar title, makes its back button finish the
 * activity and writes a fixed version label.
 */
package com.solnetec.caipu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.base.BaseActivity;

import the.elves.recipeser.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        version.setText("V1.1");
    }
}
