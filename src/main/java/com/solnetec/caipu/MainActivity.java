/*
 * Builds the main screen: a pager of four fragments switched by a bottom tab segment, with a
 * banner ad underneath. initContent runs initTabs, then initViewPager, then initAd. The order
 * matters because the tab segment is linked to the pager only after its four tabs exist. Tab index
 * N selects page N, so the tab order in initTabs and the fragment order in initViewPager must stay
 * in step.
 */
package com.solnetec.caipu;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.solnetec.caipu.ad.AdBaseActivity;
import com.solnetec.caipu.ad.AdConfig;
import com.solnetec.caipu.ad.AdManager;
import com.solnetec.caipu.ad.BannerAdHelper;
import com.solnetec.caipu.base.BaseFragment;
import com.solnetec.caipu.fragment.CateFragment;
import com.solnetec.caipu.fragment.HomeFrament;
import com.solnetec.caipu.fragment.SettingFragment;
import com.solnetec.caipu.fragment.Tab3Frament;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import the.elves.recipeser.R;

public class MainActivity extends AdBaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Index i here is the page shown for tab i of initTabs. Both lists are built in the same
     * four-item order.
     */
    private ArrayList<BaseFragment> tabFragments;
    /**
     * Keyed by page index as a string. Entries are only added, each with the value true, the first
     * time onPageSelected reports that index.
     */
    private Map<String,Boolean> visitedPages = new HashMap<>();

    private void initViewPager(){
        tabFragments = new ArrayList<>();
        tabFragments.add(new HomeFrament());
        tabFragments.add(new CateFragment());
        tabFragments.add(new Tab3Frament());
        tabFragments.add(new SettingFragment());
        PagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
        viewPager.setAdapter(tabPagerAdapter);
        // Pages change only through tab taps, not horizontal swipes.
        viewPager.setSwipeable(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!visitedPages.containsKey(String.valueOf(position))){
                    visitedPages.put(String.valueOf(position), true);
                }
            }
        });
        // With false, the segment keeps the tabs already added in initTabs instead of replacing
        // them with tabs built from adapter page titles, which TabPagerAdapter does not override.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. Each build call makes a tab from its current
        // settings, so the typeface, size and scale set once carry over, and each tab changes only
        // its icons and text.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // The same 13sp for normal and selected keeps the label size fixed when a tab is selected.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // Keeps the supplied normal and selected drawables in their own colors rather than tinting
        // them.
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_uncheck));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_checked));
        tabBuilder.setText("推荐好菜");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_uncheck));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_checked));
        tabBuilder.setText("分类选择");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_uncheck));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_checked));
        tabBuilder.setText("视频教程");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.me_uncheck));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.me_checked));
        tabBuilder.setText("个人中心");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = tabBuilder.build(this);

        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);
        tabSegment.notifyDataChanged();
    }

    /**
     * Hands the pager the prebuilt fragments by position. getCount is the list size, so the pager
     * shows exactly as many pages as tabFragments holds.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * When AdConfig disables ads, returns before touching either banner container. Otherwise it
     * asks AdManager for permissions, attaches the shared BannerAdHelper to this activity with
     * auto refresh off, and shows a banner using both bannerView and bannerView2.
     */
    private void initAd(){
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager.getInstance().requestPermissionIfNecessary(this);
        BannerAdHelper adHelper = BannerAdHelper.getInstance();
        adHelper.attach(this);
        adHelper.setAutoRefresh(false);
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initContent() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initAd();
    }
}
