/*
 * Spaces a grid RecyclerView. Left and right offsets come from each item's column, so every item
 * loses the same total width, and topSpacing separates the rows after the first.
 */
package com.solnetec.caipu.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount,
                                     int topSpacing,
                                     int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    /**
     * Assumes each item fills one span. With spanCount 3 and spacing 30, columns 0, 1 and 2 get
     * left 0, 10, 20 and right 20, 10, 0, so each gap between neighbours is 30 and the outer edges
     * get none.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
//        item 在适配器中的位置
        int postion = parent.getChildAdapterPosition(view);
//        求一个余数，即所在列；
        int column = postion % spanCount;
//        左边 = 列号 * 间距 / 列数；
        outRect.left = column * spacing / spanCount;
//        右边 = 间距 - (列号 + 1) * 间距 / 列数；
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (postion >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
