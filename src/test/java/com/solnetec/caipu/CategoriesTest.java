/*
 * Tests the category tab of MainActivity. Each test builds the main activity, selects tab 1, then
 * finds the CateFragment and, among its child pages, the one whose title argument names a
 * category, and checks that page's list. phone and main are fields so one test can recreate the
 * activity and look pages up in the new instance.
 */
package com.solnetec.caipu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.solnetec.caipu.fragment.CateFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import the.elves.recipeser.R;

public class CategoriesTest extends AppTest {

    private ActivityController<MainActivity> phone;
    private MainActivity main;

    private MainActivity startOnCategories() {
        phone = Robolectric.buildActivity(MainActivity.class).setup();
        main = phone.get();
        main.tabSegment.selectTab(1);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private RecyclerView page(String category) {
        // Looks the fragments up again on every call, so after a recreate it finds the restored
        // pages, not the destroyed ones.
        Fragment cate = main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof CateFragment).findFirst().get();
        return cate.getChildFragmentManager().getFragments().stream().filter(page -> category.equals(page.getArguments().getString("title")))
                .findFirst().get().getView().findViewById(R.id.list);
    }

    private void assertFirstRecipeOpensItsPage() throws InterruptedException {
        // Waits for a laid-out first row and not just for data, because the click goes to that
        // row's item view.
        waitUntil(() -> page("家常菜").findViewHolderForAdapterPosition(0) != null);
        page("家常菜").findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("鱼香肉丝", title(startNext()));
    }

    @Test
    public void nineCategoryTabsEachLoadTheirOwnPage() throws Exception {
        replies.put("凉菜", recipes("拍黄瓜", "口水鸡"));
        QMUITabSegment tabs = startOnCategories().findViewById(R.id.tab);
        assertEquals(9, tabs.getTabCount());
        tabs.selectTab(2);
        shadowOf(getMainLooper()).idle();
        waitUntil(() -> itemCount(page("凉菜")) == 2);
        assertEquals(2, itemCount(page("凉菜")));
    }

    @Test
    public void tappingACategoryRecipeOpensItsPage() throws Exception {
        replies.put("家常菜", recipes("鱼香肉丝"));
        startOnCategories();
        assertFirstRecipeOpensItsPage();
    }

    @Test
    public void aCategoryPageRestoredAfterRotationStillOpensRecipes() throws Exception {
        replies.put("家常菜", recipes("鱼香肉丝"));
        startOnCategories();
        // recreate rebuilds the activity and its fragments from saved state, as a rotation does;
        // main must point at the new instance for page to search it.
        main = phone.recreate().get();
        assertFirstRecipeOpensItsPage();
    }

    @Test
    public void replyWithoutItemsLeavesTheGridAndShowsNoTip() throws Exception {
        replies.put("今日精选", recipes("红烧肉"));
        replies.put("家常菜", "{\"info\":{}}");
        replies.put("下饭菜", recipes("辣子鸡"));
        startOnCategories();
        // Waits for three requests, then for 下饭菜 to fill, so the empty 家常菜 reply has had time to
        // be handled before the asserts.
        waitUntil(() -> server.getRequestCount() == 3);
        waitUntil(() -> itemCount(page("下饭菜")) == 1);
        assertEquals(0, itemCount(page("家常菜")));
        // On a category page, a reply without listItems leaves the grid empty and does not raise
        // the 请求失败 tip.
        assertNotEquals("请求失败", tip());
    }
}
