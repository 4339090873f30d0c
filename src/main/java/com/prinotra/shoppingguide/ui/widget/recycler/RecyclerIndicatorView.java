/*
 * Horizontal strip of sale rounds that mirrors a ViewPager. Each item shows a round's label and
 * status text on two lines, and the item matching the pager's current page is drawn in full white
 * while the rest are dimmed. Tapping an item switches the pager to it, and each page change
 * rebinds all items and scrolls the strip to the selected one. The view shows nothing until
 * setRounds is called, since that call installs both the adapter and the page listener.
 */
package com.prinotra.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * 抢购场次时间轴：场次时间与状态，点击切换页面，与 ViewPager 同步
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * Held by reference; the adapter reads it on every bind and count, so later changes to the
     * list appear after the next notify.
     */
    private List<RushBuyRoundBean> rounds;
    private ViewPager viewPager;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setRounds(List<RushBuyRoundBean> rounds, ViewPager pager) {
        this.rounds = rounds;
        viewPager = pager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinding every item is what moves the highlight, because the colour is chosen
                // in onBindViewHolder from the pager's current item.
                getAdapter().notifyDataSetChanged();
                // Brings the newly selected round into view when it lies off screen in the strip.
                smoothScrollToPosition(position);
            }
        });
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                // Padding is in raw pixels, not dp, so item size changes with screen density.
                text.setPadding(30, 10, 30, 10);
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                RushBuyRoundBean round = RecyclerIndicatorView.this.rounds.get(position);
                TextView text = (TextView) holder.itemView;
                text.setText(round.getRound_show() + "\n" + round.getStatus_text());
                // Example: with the pager on page 2, only the third item gets color_white and all
                // others get color_white_70.
                text.setTextColor(getResources().getColor(position == viewPager.getCurrentItem() ? R.color.color_white : R.color.color_white_70));
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens; false switches without the
                        // slide animation, and the resulting onPageSelected call moves the
                        // highlight.
                        viewPager.setCurrentItem(holder.getAdapterPosition(), false);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return RecyclerIndicatorView.this.rounds.size();
            }
        });
    }
}
