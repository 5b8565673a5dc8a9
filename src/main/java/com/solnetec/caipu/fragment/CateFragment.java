/*
 * Builds a tabbed category browser with one ClassicFragment page per entry in categories, shown by
 * a ViewPager through CategoryPagerAdapter, plus a scrollable QMUITabSegment tied to that pager.
 * Each page reports a tapped food through OnFoodSelectListener. onFoodSelected stores it in
 * selectedFood and calls openSelected from the base class. openSelectedItem, overridden here but
 * not called here, then starts WebActivity for the stored food and clears it. initView uses
 * topBar, mTabSegment and mContentViewPager directly, so they must already be bound when it runs.
 */
package com.solnetec.caipu.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.solnetec.caipu.activty.WebActivity;
import com.solnetec.caipu.ad.AdFragment;
import com.solnetec.caipu.base.BaseFragment;
import com.solnetec.caipu.entity.CTFoodModel;

import java.util.ArrayList;
import java.util.List;

import the.elves.recipeser.R;

/**
 * 分类
 */
public class CateFragment extends AdFragment implements ClassicFragment.OnFoodSelectListener {
    /**
     * The array order sets both page order and tab order, so page i and tab i always share
     * categories[i]. Each name is also the value a page sends as the "name" request field.
     */
    private String[] categories ={"家常菜","下饭菜","凉菜","鱼类","海鲜","汤羹","小吃","面食","甜品"};

    //集合装载碎片
    private List<BaseFragment> fragments=new ArrayList<>();

    /**
     * Only used here as a handle for post(), to queue the navigation on the UI thread.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tab)
    QMUITabSegment mTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mContentViewPager;

    /**
     * The pending pick. It is set by onFoodSelected and reset to null once WebActivity starts, so
     * a later openSelectedItem with no new pick does nothing.
     */
    private CTFoodModel selectedFood;

    @Override
    public void onFoodSelected(CTFoodModel item) {
        // Stored in the field, not passed along, because openSelectedItem reads selectedFood when
        // its posted task runs.
        this.selectedFood = item;
        openSelected();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cate_ui;
    }

    @Override
    protected void initView() {
        //遍历辅助的布局，并添加到碎片集合
        for (int i=0; i<categories.length; i++){
            // newInstance puts the name into the page's arguments. setListener routes the page's
            // clicks back to onFoodSelected.
            ClassicFragment frgment= ClassicFragment.newInstance(categories[i]);
            frgment.setListener(this);
            fragments.add(frgment);
        }

        //设置适配器（填充数据），
        CategoryPagerAdapter adpter=new CategoryPagerAdapter(getChildFragmentManager(),fragments);
        mContentViewPager.setAdapter(adpter);
        // Starts on the first category without a scroll animation.
        mContentViewPager.setCurrentItem(0,false);

        // One builder is reused for all tabs, but each pass resets its text, sizes and colours
        // before build(), so every tab gets its own label. Sizes are a normal and selected pair
        // (14sp and 18sp converted to px). Both colours are white, so a selected tab stands out
        // only by size and the indicator.
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        for (int i=0; i<categories.length; i++){
            builder.setText(categories[i]);
            builder.setTextSize(QMUIDisplayHelper.sp2px(getActivity(), 14), QMUIDisplayHelper.sp2px(getActivity(),18));
            builder.setColor(getResources().getColor(R.color.white),getResources().getColor(R.color.white));
            mTabSegment.addTab(builder.build(getActivity()));

        }
        //tablayout添加完，开始绑定

        //间距
        int space = QMUIDisplayHelper.dp2px(getActivity(), 16);
        // The indicator is 2dp thick.
        mTabSegment.setIndicator(new QMUITabIndicator(QMUIDisplayHelper.dp2px(getActivity(), 2), false, false));
        // Scrollable mode lets the nine tabs run wider than the screen, spaced 16dp apart by the
        // next call.
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        //间距
        mTabSegment.setItemSpaceInScrollMode(space);
        // The false flag keeps the tabs added above instead of taking titles from the adapter,
        // which defines none.
        mTabSegment.setupWithViewPager(mContentViewPager, false);
        //padding
        mTabSegment.setPadding(space, 0, space, 0);
    }

    @Override
    protected void openSelectedItem() {
        // post() runs the start on the UI thread's queue after the current event has finished.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedFood != null){
                    WebActivity.start(getActivity(), selectedFood);
                    // Cleared so a repeated call does not open the same food again.
                    selectedFood = null;
                }
            }
        });
    }


    /**
     * Serves pages from the shared list. FragmentPagerAdapter calls getItem only when the manager
     * has no fragment for that position yet.
     */
    private class CategoryPagerAdapter extends FragmentPagerAdapter{

        private List<BaseFragment> fragments;

        public CategoryPagerAdapter(FragmentManager fm,List<BaseFragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page that the fragment manager restored (rotation, process restore) comes back
            // without getItem, so its listener is set here.
            ClassicFragment page = (ClassicFragment) super.instantiateItem(container, position);
            // The cast holds because initView fills the list only with ClassicFragment instances.
            page.setListener(CateFragment.this);
            return page;
        }
    }

}
