/*
 * Lists dishes for the name passed to start() as the "title" extra, shown in a two-column grid,
 * and opens a tapped dish only after an ad. initContent reads the title, sets up the grid, posts
 * the title to the listBill endpoint and shows the banner. A tap stores the dish in selectedFood
 * and calls showAd. onAdFinished then opens WebActivity for that dish and clears the field.
 */
package com.solnetec.caipu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.solnetec.caipu.ad.AdBaseActivity;
import com.solnetec.caipu.adapter.FoodItemAdapter;
import com.solnetec.caipu.decoration.GridSpacingItemDecoration;
import com.solnetec.caipu.entity.CTFoodModel;
import com.solnetec.caipu.entity.RequestModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import the.elves.recipeser.R;

public class FoodListActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.noCookMenu)
    ImageView noCookMenu;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private FoodItemAdapter adapter;
    private String title;
    /**
     * The dish waiting for its ad to finish; null when no page is pending.
     */
    private CTFoodModel selectedFood;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, final View view, final int position) {
        selectedFood = adapter.getItem(position);
        showAd();
    }

    /**
     * Shows the noCookMenu image whenever there is nothing to display: no info, a null list, or an
     * empty list. The adapter is replaced only when a list is present.
     */
    private void onFoodListLoaded(RequestModel result) {
        RequestModel.Info info = result.info;
        if (info != null) {
            List<CTFoodModel> listItems = info.listItems;
            if (listItems != null) {
                adapter.setList(listItems);
                if (result.info.listItems.size() != 0) {
                    noCookMenu.setVisibility(View.GONE);
                } else {
                    noCookMenu.setVisibility(View.VISIBLE);
                }
            } else {
                noCookMenu.setVisibility(View.VISIBLE);
            }
        } else {
            noCookMenu.setVisibility(View.VISIBLE);
        }
        // Runs on every branch, so the dialog from requestFoodList always closes once a response
        // arrives.
        dismissLoadingDialog();
    }

    /**
     * The error path also closes the loading dialog before showing its tip, so the dialog never
     * stays open after a failure.
     */
    private void onLoadError(Throwable e) {
        dismissLoadingDialog();
        showTipDialog(list, "请求失败");
    }

    private void requestFoodList() {
        showLoadingDialog("");
        try {
            URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A single request for page 0 with pageSize 100, so the grid holds at most what that one
        // page returns.
        RxHttpFormParam request = RxHttp.postForm("http://203.0.113.10:8095/juhe/food/listBill.do")
                .add("name", title)
                .add("key", "food")
                .add("page", 0)
                .add("pageSize", 100);
        // RxLife.asOnMain delivers both callbacks on the main thread and disposes the request when
        // the activity ends, so no view is touched after that.
        request.asClass(RequestModel.class)
                .as(RxLife.asOnMain(FoodListActivity.this))
                .subscribe(result -> {
                    onFoodListLoaded(result);
                }, throwable -> {
                    onLoadError(throwable);
                });
    }

    /**
     * The title extra is both the top bar text and the name sent to the server.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, FoodListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_list;
    }

    @Override
    protected void initContent() {
        title = getIntent().getStringExtra("title");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topBar.setTitle(title);
        adapter = new FoodItemAdapter();
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClick(baseAdapter, view, position));
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // The same value is used for both spacing arguments, and the decoration's column count of
        // 2 matches the grid's span count.
        int spacing = 16;
        list.addItemDecoration(new GridSpacingItemDecoration(2, spacing, spacing));
        list.setAdapter(adapter);
        requestFoodList();
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Clearing selectedFood after opening means one tap opens one page, and an ad finishing with
     * nothing selected opens nothing.
     */
    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        if (selectedFood != null) {
            WebActivity.start(this, selectedFood);
            selectedFood = null;
        }
    }
}
