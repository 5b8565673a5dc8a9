/*
 * Opens a recipe's detail page in a WebView. start puts the CTFoodModel into the intent as a
 * Serializable, and initData reads it back for the top bar title and for the detail id that ends
 * the URL.
 */
package com.solnetec.caipu.activty;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.base.BaseActivity;
import com.solnetec.caipu.entity.CTFoodModel;

import the.elves.recipeser.R;

/**
 * Shows a recipe's page from the recipe server, titled with the recipe's title.
 */
public class WebActivity extends BaseActivity {

    /** The recipe server's page of one recipe, beside listBill.do. */
    private static final String DETAIL_URL = "http://203.0.113.10:8095/juhe/food/detail.do?id=";

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, CTFoodModel food) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("food", food);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // The food extra must be present: without it, food is null and the field reads below
        // throw.
        CTFoodModel food = (CTFoodModel) getIntent().getSerializableExtra("food");
        topBar.setTitle(food.title);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // The id is appended as it is, so a detailId of 1 loads DETAIL_URL followed by 1, which
        // MainActivityTest checks.
        webView.loadUrl(DETAIL_URL + food.detailId);
    }
}
