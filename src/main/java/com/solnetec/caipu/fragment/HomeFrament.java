/*
 * Home screen with a header of eight shortcut menus above a two-column grid of recommended foods.
 * initView builds the header and adapter before loadRecommend, because onDataLoaded writes into
 * that adapter. A menu tap records its view ID and a grid tap records the food with selectedMenuId
 * set to -1; both then call openSelected. openSelectedItem then opens FoodListActivity for a menu,
 * or WebActivity for a food.
 */
package com.solnetec.caipu.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.solnetec.caipu.activty.FoodListActivity;
import com.solnetec.caipu.activty.WebActivity;
import com.solnetec.caipu.ad.AdFragment;
import com.solnetec.caipu.adapter.HomeCellAdapter;
import com.solnetec.caipu.entity.CTFoodModel;
import com.solnetec.caipu.entity.RequestModel;

import rxhttp.wrapper.param.RxHttp;

import the.elves.recipeser.R;

/**
 * 首页
 */
public class HomeFrament extends AdFragment implements View.OnClickListener{
    @BindView(R.id.list)
    RecyclerView list;

    private HomeCellAdapter adapter;
    /**
     * Holds the view ID of the last tapped menu, or -1 when the last pick was a grid item.
     */
    private int selectedMenuId;
    /**
     * Not cleared after WebActivity starts. It is only read when selectedMenuId is -1.
     */
    private CTFoodModel selectedFood;

    private void loadRecommend(){
        showLoadingDialog("请稍后...");

        RxHttp.postForm("http://203.0.113.10:8095/juhe/food/listBill.do")
                .add("name","今日精选")//传参
                .add("key", "food")
                .add("page", 0)
                .add("pageSize", 100)
                .asClass(RequestModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(res -> onDataLoaded(res), e -> onLoadError(e));
    }

    private void initHeader(){
        // With a null parent, the header root's layout attributes are not applied; the adapter
        // places it as a header view.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_ui, null, false);
        // All eight menus share this fragment as listener; onClick tells them apart only by view
        // ID.
        header.findViewById(R.id.menu1).setOnClickListener(this);
        header.findViewById(R.id.menu2).setOnClickListener(this);
        header.findViewById(R.id.menu3).setOnClickListener(this);
        header.findViewById(R.id.menu4).setOnClickListener(this);
        header.findViewById(R.id.menu5).setOnClickListener(this);
        header.findViewById(R.id.menu6).setOnClickListener(this);
        header.findViewById(R.id.menu7).setOnClickListener(this);
        header.findViewById(R.id.menu8).setOnClickListener(this);

        adapter = new HomeCellAdapter();
        adapter.addHeaderView(header,0);
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(quickAdapter, v, position));
        // Two items per row.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));//每行两个
        list.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        selectedFood = adapter.getItem(position);
        // Set to -1 so openSelectedItem takes the food branch even if a menu was tapped earlier.
        selectedMenuId = -1;
        openSelected();
    }

    private void onDataLoaded(RequestModel model) {
        // Unlike ClassicFragment, a reply without info or list also shows the failure tip.
        if(model.info != null && model.info.listItems != null){
            adapter.setList(model.info.listItems);
        }
        else{
            showTipDialog(list,"请求失败");
        }
        dismissLoadingDialog();
    }




    private void onLoadError(Throwable e) {
        dismissLoadingDialog();
        showTipDialog(list,"请求失败");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        // Order matters: loadRecommend's callback uses the adapter that initHeader creates.
        initHeader();
        loadRecommend();
    }

    @Override
    public void onClick(View v) {
        // A menu ID wins over any earlier food pick, since openSelectedItem checks it first.
        selectedMenuId =  v.getId();
        openSelected();

    }

    @Override
    protected void openSelectedItem() {
        // Posted to the list's UI queue so the activity starts after the click has been handled.
        list.post(new Runnable() {
            @Override
            public void run() {
                if(selectedMenuId != -1){
                    // Each menu ID maps to one fixed category name passed to FoodListActivity; an
                    // ID with no case starts nothing.
                    switch (selectedMenuId) {
                        case R.id.menu1:
                            FoodListActivity.start(getActivity(),"家常菜");
                            break;
                        case R.id.menu2:
                            FoodListActivity.start(getActivity(),"网红菜");
                            break;
                        case R.id.menu3:
                            FoodListActivity.start(getActivity(),"饼干");
                            break;
                        case R.id.menu4:
                            FoodListActivity.start(getActivity(),"海鲜");
                            break;
                        case R.id.menu5:
                            FoodListActivity.start(getActivity(),"肉类");
                            break;
                        case R.id.menu6:
                            FoodListActivity.start(getActivity(),"主食");
                            break;
                        case R.id.menu7:
                            FoodListActivity.start(getActivity(),"食疗");
                            break;
                        case R.id.menu8:
                            FoodListActivity.start(getActivity(),"蔬菜");
                            break;
                    }
                }
                else if(selectedFood != null){
                    WebActivity.start(getActivity(), selectedFood);
                }
            }
        });
    }
}
