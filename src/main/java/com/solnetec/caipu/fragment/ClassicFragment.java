/*
 * Shows one category's foods in a three-column grid. initView reads the category name from the
 * arguments set by newInstance, sets up the adapter and calls loadFoods. That call posts the name
 * to the server, then fills the grid on success or shows a failure tip on error, dismissing the
 * loading dialog on both paths. A tap only hands the item to the listener; this fragment does not
 * navigate by itself.
 */
package com.solnetec.caipu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.solnetec.caipu.adapter.ClassicFoodAdapter;
import com.solnetec.caipu.base.BaseFragment;
import com.solnetec.caipu.entity.CTFoodModel;
import com.solnetec.caipu.entity.RequestModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rxhttp.wrapper.param.RxHttp;

import the.elves.recipeser.R;

public class ClassicFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private String category;
    private ClassicFoodAdapter adapter;
    private CTFoodModel selectedFood;
    /**
     * Held in a plain field rather than in arguments, so a recreated instance has none until its
     * owner sets it again.
     */
    private OnFoodSelectListener listener;

    public interface OnFoodSelectListener {
       void onFoodSelected(CTFoodModel item);
    }

    /**
     * The "title" key must match the key initView reads.
     */
    public static ClassicFragment newInstance(String category) {
        ClassicFragment fragment=new ClassicFragment();
        Bundle bundle=new Bundle();
        bundle.putString("title",category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 某一项的点击事件，跳转浏览器
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        CTFoodModel item = selectedFood = adapter.getItem(position);
        // With no listener set, the click is dropped without notice.
        if(listener != null){
            listener.onFoodSelected(item);
        }
    }

    /**
     * 数据加载成功，传数据
     */
    private void onDataLoaded(RequestModel model) {
        // A response with no info or no list leaves the grid as it was and shows no tip, unlike
        // onLoadError.
        if(model.info != null && model.info.listItems != null){
            adapter.setList(model.info.listItems);
        }
        dismissLoadingDialog();

    }

    /**
     * 数据加载加载失败，提示信息
     */
    private void onLoadError(Throwable e) {
        dismissLoadingDialog();
        showTipDialog(list, "请求失败");
    }

    /**
     * 分类跳转，加载卡片数据
     */
    private void loadFoods() {
        showLoadingDialog("");

        try {
            URLEncoder.encode(category, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Requests page 0 with pageSize 100, and no later pages are loaded. RxLife.asOnMain
        // delivers results on the main thread and ties the request to this fragment's lifecycle,
        // so both callbacks can touch views.
        RxHttp.postForm("http://203.0.113.10:8095/juhe/food/listBill.do")
                .add("name",category)
                .add("key", "food")
                .add("page", 0)
                .add("pageSize", 100)
                .asClass(RequestModel.class)
                .as(RxLife.asOnMain(this))
                .subscribe(model -> onDataLoaded(model), err -> onLoadError(err));
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_classic_ui;
    }

    @Override
    protected void initView() {

        //接受参数（分类名）
        category = getArguments()
                .getString("title");
        // Starts with no data; the grid stays empty until onDataLoaded calls setList.
        adapter = new ClassicFoodAdapter(null);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter,view, position));
        // Three items per row.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.setAdapter(adapter);

        //加载卡片数据
        loadFoods();
    }

    public void setListener(OnFoodSelectListener listener) {
        this.listener = listener;
    }
}
