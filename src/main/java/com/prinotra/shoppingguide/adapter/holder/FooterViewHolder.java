/*
 * Footer row for a list that switches between a progress view with a fixed loading text and a tip
 * supplied by the caller.
 */
package com.prinotra.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;

/**
 * 列表底部：加载中显示进度，否则显示提示
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_DONE = 5;
    private View progress;
    private TextView tip;

    public FooterViewHolder(View view, Activity activity) {
        super(view);
        progress = view.findViewById(R.id.progress_footer);
        tip = (TextView) view.findViewById(R.id.tv_footer_tip);
    }

    public void bindStatus(int status, String moreTip) {
        // Only STATUS_LOADING shows the progress view; any other status, STATUS_DONE included,
        // hides it and shows moreTip as given.
        boolean loading = status == STATUS_LOADING;
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        tip.setText(loading ? "加载中..." : moreTip);
    }
}
