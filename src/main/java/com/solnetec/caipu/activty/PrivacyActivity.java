/*
 * Shows one of two legal texts on a page with a back button. start puts the type into the intent,
 * and initData reads it back to pick both the title and the body from string resources.
 */
package com.solnetec.caipu.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.base.BaseActivity;

import the.elves.recipeser.R;

/**
 * Type 0 shows the privacy policy, type 1 the user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.content)
    TextView content;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // Only 1 picks the agreement, so any other value, or a missing extra, shows the privacy
        // policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        topBar.setTitle(getString(agreement ? R.string.agreement_title : R.string.privacy_title));
        // The back button finishes the page and returns to the screen that started it.
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        content.setText(agreement ? R.string.agreement_text : R.string.privacy_text);
    }
}
