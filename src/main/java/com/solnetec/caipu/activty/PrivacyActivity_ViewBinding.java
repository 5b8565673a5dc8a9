/*
 * Fills the activity's bound fields from the inflated view; each id must exist with the stated
 * type, and the quoted field name only appears in the error when it does not. unbind does nothing.
 */
package com.solnetec.caipu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import the.elves.recipeser.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity, View view) {
        privacyActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        privacyActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
