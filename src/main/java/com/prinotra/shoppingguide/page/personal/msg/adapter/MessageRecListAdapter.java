/*
 * Feeds a RecyclerView with message rows followed by one footer row. Each MessageListItem in items
 * carries a view type, which getItemViewType passes to onCreateViewHolder. That method builds a
 * MessageItemVH for type 1 or any unknown type, a MsgItemEmptyVH for 100, and a FooterViewHolder
 * for -1. onBindViewHolder then fills message rows and hands the footer the current loadStatus.
 * The messages list is only checked for being non-empty, to pick the footer text. Both lists are
 * held by reference, so addItems appends to whatever list the adapter was last given.
 */
package com.prinotra.shoppingguide.page.personal.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.adapter.holder.FooterViewHolder;
import com.prinotra.shoppingguide.page.personal.msg.adapter.vh.MessageItemVH;
import com.prinotra.shoppingguide.page.personal.msg.adapter.vh.MsgItemEmptyVH;
import com.prinotra.shoppingguide.page.personal.msg.bean.MessageItemBean;
import com.prinotra.shoppingguide.page.personal.msg.model.MessageListItem;
import com.prinotra.shoppingguide.util.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class MessageRecListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;
    /**
     * Footer state passed to FooterViewHolder.bindStatus; it starts at STATUS_DONE and changes
     * only through updateLoadStatus.
     */
    private int loadStatus;
    private List<MessageItemBean> messages;
    /**
     * Number of trailing footer rows; getItemViewType sets it to 1 before comparing positions.
     */
    private int footerOffset;
    /**
     * Rows before the first item; it stays 0 here, so getItem(i) reads items[i] directly.
     */
    private int headerCount;
    private OnItemClickListener itemClickListener;

    private List<MessageListItem> items;

    /**
     * Leaves items, activity and context null and gives only messages an empty list, so setData
     * has to supply items before the list can count or bind rows.
     */
    public MessageRecListAdapter() {
        messages = new ArrayList<MessageItemBean>();

        loadStatus = FooterViewHolder.STATUS_DONE;
        headerCount = 0;
        footerOffset = 0;
    }

    public MessageRecListAdapter(Activity activity, List<MessageListItem> items,
                                 List<MessageItemBean> messages) {
        this.activity = activity;
        // The application context, not the activity, is used to inflate message and empty rows.
        context = this.activity.getApplicationContext();
        this.items = items;
        this.messages = messages;
        loadStatus = FooterViewHolder.STATUS_DONE;
        headerCount = 0;
        footerOffset = 0;
    }

    /**
     * Reads the view type stored on items[i]; any exception, such as an out-of-range index or a
     * null entry, falls back to 100, which onCreateViewHolder maps to the empty placeholder.
     */
    private int getItemType(int i) {
        int type = 100;
        try {
            MessageListItem item = items.get(i);
            type = item.getViewType();
        } catch (Exception e) {

        }

        return type;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: three items give a count of four, with the footer at
        // position 3.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Empty placeholders match neither branch and are shown as inflated.
        if (holder instanceof MessageItemVH) {
            ((MessageItemVH) holder).bind(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of using the bound position, which
                    // can be stale after inserts or removals.
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(v, pos);
                }
            });
        } else if (holder instanceof FooterViewHolder) {

            // 底部加载更多的view
            String moreTip = " ";
            // The tip stays blank when there are no messages, so an empty list shows no
            // end-of-list text.
            if (messages != null && messages.size() > 0) {
                moreTip = "没有更多啦！";
            }
            ((FooterViewHolder) holder).bindStatus(loadStatus, moreTip);
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.getAdapterPosition();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 逐条追加数据并通知刷新
     */
    public void addItems(List<MessageListItem> list) {
        // Adds each item to the held list, which is the caller's own list when it came through the
        // constructor or setData, and signals one insertion per item.
        for (MessageListItem item : list) {
            items.add(item);
            notifyItemInserted(items.size());
        }
    }

    public void setData(List<MessageListItem> items, List<MessageItemBean> messages) {
        this.items = items;
        this.messages = messages;
        // Full refresh, because both lists are replaced and every position may change.
        notifyDataSetChanged();
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    @Override
    public int getItemViewType(int i) {
        footerOffset = 1;
        // The last position is the footer: with 3 items getItemCount is 4, and position 3 gives 3
        // + 1 == 4, so the type is -1.
        if (i + footerOffset == getItemCount()) {
            return -1;
        } else if (i >= 0 && i < items.size()) {
            return getItemType(i);
        } else {
            return i;
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {

        RecyclerView.ViewHolder holder =
                null;

        View view;

        if (viewType == -1) { //底部
            // The footer is inflated with no parent, unlike the message and empty rows, which
            // inflate against group.
            view = View.inflate(group.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_message_list_modules_message_item, group, false);
            holder = new MessageItemVH(view, activity);
        } else if (viewType == 100) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_message_module_empty, group, false);
            holder = new MsgItemEmptyVH(view, activity);
        } else{
            view = View.inflate(group.getContext(),
                    R.layout.layout_message_list_modules_message_item
                    , null);
            holder = new MessageItemVH(view, activity);
        }

        return holder;

    }




    /**
     * Implemented by the screen to react to taps on message rows; it receives the adapter position
     * read at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * 更新加载的状态，并刷新底部的view
     */
    public void updateLoadStatus(int status) {
        this.loadStatus = status;
        AppLog.debug("MessageRecListAdapter---updateLoadStatus--->" + status);
        // notifyDataSetChanged rebinds every visible row, so the footer picks up the new status.
        notifyDataSetChanged();
        notifyItemChanged(items.size() + 1);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    public MessageListItem getItem(int i) {

        // Subtracts headerCount, which is 0 here, so positions map straight to items; the footer
        // position lies past the end of the list.
        return items.get(i - headerCount);


    }


}
