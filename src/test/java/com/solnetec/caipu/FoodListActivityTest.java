/*
 * Tests FoodListActivity on its own, opened with a category in the title extra: its grid, top bar,
 * empty-state image, failure tip, tapping a recipe, cache and item spacing. Each test sets the
 * reply for its category first, because the request goes out as the activity starts.
 */
package com.solnetec.caipu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solnetec.caipu.activty.FoodListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import the.elves.recipeser.R;

public class FoodListActivityTest extends AppTest {

    private static Activity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodListActivity.class).putExtra("title", category);
        return start(FoodListActivity.class, intent);
    }

    @Test
    public void listShowsTheCategorysRecipesUnderItsTitle() throws Exception {
        replies.put("海鲜", recipes("香辣蟹", "油焖大虾", "扇贝"));
        Activity list = open("海鲜");
        RecyclerView grid = list.findViewById(R.id.list);
        waitUntil(() -> itemCount(grid) == 3);
        assertEquals(3, itemCount(grid));
        assertEquals("海鲜", title(list));
        assertEquals(View.GONE, list.findViewById(R.id.noCookMenu).getVisibility());
        assertEquals(0, ((FrameLayout) list.findViewById(R.id.bannerView)).getChildCount());
        list.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void replyWithoutItemsShowsTheEmptyStateImage() throws Exception {
        replies.put("食疗", recipes());
        View empty = open("食疗").findViewById(R.id.noCookMenu);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void failedRequestShowsTheFailTip() throws Exception {
        // No reply is set for 海鲜, so the dispatcher answers 500.
        open("海鲜");
        waitUntil(() -> "请求失败".equals(tip()));
        assertEquals("请求失败", tip());
    }

    @Test
    public void tappingARecipeOpensItsPageOnceTheAdIsDone() throws Exception {
        replies.put("海鲜", recipes("香辣蟹"));
        RecyclerView grid = open("海鲜").findViewById(R.id.list);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // No idle runs between the click and startNext, so the click itself must start the recipe
        // page.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("香辣蟹", title(startNext()));
    }

    @Test
    public void listThatLoadedBeforeComesFromTheCacheWhenTheServerIsGone() throws Exception {
        replies.put("海鲜", recipes("香辣蟹", "油焖大虾"));
        RecyclerView first = open("海鲜").findViewById(R.id.list);
        waitUntil(() -> itemCount(first) == 2);
        // With the server shut down, any new request fails, so a full list on the second open must
        // come from what the first open stored.
        server.shutdown();
        RecyclerView again = open("海鲜").findViewById(R.id.list);
        waitUntil(() -> itemCount(again) == 2);
        assertEquals(2, itemCount(again));
    }

    @Test
    public void gridSpacingSplitsTheGapBetweenColumnsAndPadsLaterRows() throws Exception {
        replies.put("海鲜", recipes("a", "b", "c", "d"));
        RecyclerView grid = open("海鲜").findViewById(R.id.list);
        waitUntil(() -> grid.getChildCount() == 4);
        // Each row is {top, left, right} for items 0 to 3 of a two-column grid: the first row has
        // no top and the second gets 16; the left column gets 8 on its right and the right column
        // 8 on its left, splitting a 16 gap between them.
        int[][] expected = {{0, 0, 8}, {0, 8, 0}, {16, 0, 8}, {16, 8, 0}};
        for (int i = 0; i < 4; i++) {
            Rect offsets = new Rect();
            grid.getItemDecorationAt(0).getItemOffsets(offsets, grid.getChildAt(i), grid, new RecyclerView.State());
            assertEquals(expected[i][0], offsets.top);
            assertEquals(expected[i][1], offsets.left);
            assertEquals(expected[i][2], offsets.right);
        }
    }
}
