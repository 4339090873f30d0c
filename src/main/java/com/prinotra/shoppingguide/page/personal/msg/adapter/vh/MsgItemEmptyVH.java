/*
 * Holds the placeholder row that onCreateViewHolder builds for view type 100; it binds no views
 * and stores the activity and its application context without reading them.
 */
package com.prinotra.shoppingguide.page.personal.msg.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class MsgItemEmptyVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public MsgItemEmptyVH(View view, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        context = this.activity.getApplicationContext();

    }
}
