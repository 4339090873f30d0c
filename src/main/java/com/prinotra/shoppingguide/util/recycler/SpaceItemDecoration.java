/*
 * Adds a fixed gap below each list item, converting the given dp value to pixels once at
 * construction.
 */
package com.prinotra.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prinotra.shoppingguide.util.common.ScreenUtil;

/**
 * 列表条目间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(Context context, int listType, int space) {
        // Converted once with the system density, so the gap stays a fixed pixel size afterwards.
        this.space = ScreenUtil.dip2px(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom is set, so the first item has no gap above it and the last item still gets
        // one below.
        outRect.bottom = space;
    }
}
