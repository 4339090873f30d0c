/*
 * Lists orders with the goods row layout and GoodsListAdapter's holder: the title view gets the
 * order title and the price view gets points and state. setOrders swaps in a new list and redraws
 * every row.
 */
package com.prinotra.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.point.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表：标题、积分与状态
 */
public class OrderListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsVH> {
    private List<OrderBean> orders = new ArrayList<OrderBean>();

    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public GoodsListAdapter.GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListAdapter.GoodsVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsListAdapter.GoodsVH holder, int position) {
        OrderBean order = orders.get(position);
        holder.title.setText(order.getTitle());
        // For 120 points this reads "120积分 · " followed by the state text; the holder's check box
        // is never touched here.
        holder.price.setText(order.getPoints() + "积分 · " + order.getState());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
