/*
 * Tests MainActivity's four tabs and the screens they open: the recommended grid, the eight
 * category menus, a video cell, the privacy and agreement pages, the personalised switch, feedback
 * and about. Tests start MainActivity with a null intent, pick a tab with startOnTab, and follow
 * each started activity with startNext. They idle the main looper between clicks so that posted
 * work, and ButterKnife's click reset, can run.
 */
package com.solnetec.caipu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.solnetec.caipu.activty.AboutActivity;
import com.solnetec.caipu.activty.FoodListActivity;
import com.solnetec.caipu.fragment.HomeFrament;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import the.elves.recipeser.R;

public class MainActivityTest extends AppTest {

    private MainActivity startOnTab(int tab) {
        MainActivity main = start(MainActivity.class, null);
        main.tabSegment.selectTab(tab);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static RecyclerView homeList(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof HomeFrament)
                .findFirst().get().getView().findViewById(R.id.list);
    }

    @Test
    public void fourTabsEachShowTheirPage() {
        MainActivity main = start(MainActivity.class, null);
        QMUITabSegment tabs = main.tabSegment;
        String[] labels = {"推荐好菜", "分类选择", "视频教程", "个人中心"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], tabs.getTab(i).getText().toString());
        }
        tabs.selectTab(3);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, main.viewPager.getCurrentItem());
        // Selecting tab 3 moves the pager to page 3, and the banner container is still empty.
        assertEquals(0, main.bannerView.getChildCount());
    }

    @Test
    public void recommendedGridShowsTodaysPicks() throws Exception {
        replies.put("今日精选", recipes("红烧肉", "宫保鸡丁"));
        RecyclerView list = homeList(start(MainActivity.class, null));
        waitUntil(() -> itemCount(list) == 2);
        assertEquals(2, itemCount(list));
    }

    @Test
    public void recommendedReplyWithoutItemsShowsTheFailTip() throws Exception {
        // On the home page a reply without listItems shows the 请求失败 tip, unlike on a category page
        // in CategoriesTest.
        replies.put("今日精选", "{\"info\":{}}");
        start(MainActivity.class, null);
        waitUntil(() -> "请求失败".equals(tip()));
        assertEquals("请求失败", tip());
    }

    @Test
    public void eachMenuOpensItsCategorysList() {
        MainActivity main = start(MainActivity.class, null);
        int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.menu5, R.id.menu6, R.id.menu7, R.id.menu8};
        String[] categories = {"家常菜", "网红菜", "饼干", "海鲜", "肉类", "主食", "食疗", "蔬菜"};
        // getNextStartedActivity consumes each intent, so every pass checks only the intent from
        // its own click: menus[i] must open the list for categories[i].
        for (int i = 0; i < menus.length; i++) {
            main.findViewById(menus[i]).performClick();
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FoodListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(categories[i], next.getStringExtra("title"));
        }
    }

    @Test
    public void tappingARecommendedRecipeOpensItsPage() throws Exception {
        replies.put("今日精选", recipes("红烧肉"));
        RecyclerView list = homeList(start(MainActivity.class, null));
        // The reply has a single recipe, yet position 1 opens it, so the list puts one other row
        // before the recipes.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        Activity web = startNext();
        assertEquals("红烧肉", title(web));
        // The id 1 comes from recipes, which numbers titles from 1.
        assertEquals("http://203.0.113.10:8095/juhe/food/detail.do?id=1",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tappingAVideoPlaysItsBundledFile() {
        startOnTab(2).findViewById(R.id.cell2).performClick();
        shadowOf(getMainLooper()).idle();
        Activity player = startNext();
        assertEquals("虎皮凤爪", title(player));
        // The URI carries the package name and the id of R.raw.video2, the form SimplePlayer
        // builds.
        assertEquals("android.resource://the.elves.recipeser/" + R.raw.video2,
                shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }

    @Test
    public void privacyPolicyAndUserAgreementShowTheirTexts() {
        MainActivity main = startOnTab(3);
        main.findViewById(R.id.layoutPrivacy).performClick();
        Activity privacy = startNext();
        assertEquals("隐私政策", title(privacy));
        assertEquals(privacy.getString(R.string.privacy_text), ((TextView) privacy.findViewById(R.id.content)).getText().toString());
        // Lets ButterKnife's debounce reset after the first click, so the second click is not
        // dropped.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.policy).performClick();
        Activity agreement = startNext();
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.agreement_text), ((TextView) agreement.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void personalisedSwitchFlipsAndIsKeptForTheNextStart() {
        // The click turns the switch from its default on to off, shown by both the toast and the
        // icon; the second startOnTab builds a new activity, which must read the saved off state.
        ImageView icon = startOnTab(3).findViewById(R.id.qib_user_notice);
        icon.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ImageView iconAfterRestart = startOnTab(3).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(iconAfterRestart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackNeedsTextThenSubmitsAndCloses() {
        startOnTab(3).findViewById(R.id.feedback).performClick();
        Activity feedback = startNext();
        // Submitting with empty text shows the tip and keeps the page open.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("问题反馈不能为空", tip());
        assertFalse(feedback.isFinishing());
        // Resets ButterKnife's debounce so the second submit click is taken.
        shadowOf(getMainLooper()).idle();
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("很好用");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", tip());
        // A successful submit clears the field and finishes the page.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndBackCloses() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("关于我们", title(about));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(about.isFinishing());
    }
}
