/*
 * Shows goods rows with a title and a price, plus a check box per row in manage mode whose state
 * lives in a set of checked ids rather than in the views. setGoods replaces the list and drops all
 * checks, and setManage toggles box visibility. checkAll or direct edits of getCheckedIds change
 * the selection. Every change here ends with notifyDataSetChanged, so bound rows redraw their
 * boxes from the set. The favorites presenter reads the same set to build its delete request.
 */
package com.prinotra.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品列表：标题与价格；管理模式下每行有勾选框
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsVH> {
    private List<GoodsBean> goods = new ArrayList<GoodsBean>();
    /**
     * Ids of checked rows; because this is a set, two goods sharing an id count as one check.
     */
    private Set<String> checkedIds = new HashSet<String>();
    private boolean manage;

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
        // Checks are cleared because the ids belonged to the previous list.
        checkedIds.clear();
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        notifyDataSetChanged();
    }

    /**
     * Returns the live set; a caller that changes it must call notifyDataSetChanged itself for the
     * boxes to follow.
     */
    public Set<String> getCheckedIds() {
        return checkedIds;
    }

    /**
     * 勾选全部，或只勾选已失效的
     */
    public void checkAll(boolean invalidOnly) {
        // Clearing first makes this replace the selection. With three goods of which one is
        // invalid, invalidOnly true leaves exactly that one id checked, even if the other two were
        // checked before.
        checkedIds.clear();
        for (GoodsBean item : goods) {
            if (!invalidOnly || item.isInvalid()) {
                checkedIds.add(item.getId());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        final GoodsBean item = goods.get(position);
        // Invalid goods get the suffix appended, so an invalid "A" shows as "A（已失效）".
        holder.title.setText(item.isInvalid() ? item.getTitle() + "（已失效）" : item.getTitle());
        holder.price.setText("¥" + item.getPrice());
        // Removes the listener left from the row this holder showed before, so the setChecked
        // below cannot add or remove the old item's id.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setVisibility(manage ? View.VISIBLE : View.GONE);
        // Box state is always restored from the set, because a recycled view still carries the
        // previous row's state.
        holder.checkBox.setChecked(checkedIds.contains(item.getId()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedIds.add(item.getId());
                } else {
                    checkedIds.remove(item.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Fields are package-visible so OrderListAdapter can reuse this holder with the same item
     * layout.
     */
    public static class GoodsVH extends RecyclerView.ViewHolder {
        TextView title;
        TextView price;
        CheckBox checkBox;

        public GoodsVH(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_goods_title);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox_goods);
        }
    }
}
