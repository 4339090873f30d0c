/*
 * Message list screen. initView attaches an adapter built on empty lists and makes this activity
 * its click listener. BaseActivity then calls loadData, which sets the footer to loading and
 * fetches the messages. show wraps each message in a row of view type 1, or adds a single row of
 * view type 100 when there are none. It passes both the rows and the raw messages to the adapter,
 * then marks the footer done. Clicking a row opens that message's jump value as a URI.
 */
package com.prinotra.shoppingguide.page.personal.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app1173644.R;
import com.google.gson.reflect.TypeToken;
import com.prinotra.shoppingguide.adapter.holder.FooterViewHolder;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.personal.msg.adapter.MessageRecListAdapter;
import com.prinotra.shoppingguide.page.personal.msg.bean.MessageItemBean;
import com.prinotra.shoppingguide.page.personal.msg.model.MessageListItem;
import com.prinotra.shoppingguide.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：每条消息一行，没有消息时一行占位；点击打开消息的链接
 */
public class MessageActivity extends BaseActivity implements MessageRecListAdapter.OnItemClickListener {
    private MessageRecListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler_message);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Built on empty lists so the list can be attached before any data arrives.
        adapter = new MessageRecListAdapter(this, new ArrayList<MessageListItem>(), new ArrayList<MessageItemBean>());
        adapter.setOnItemClickListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The footer stays in the loading state until show sets STATUS_DONE after the rows are in
        // place.
        adapter.updateLoadStatus(FooterViewHolder.STATUS_LOADING);
        ApiClient.get(this, "messages", new TypeToken<List<MessageItemBean>>() {
        }.getType(), new PageCallback<List<MessageItemBean>>(70002, null, findViewById(R.id.linear_net_error_reload), null) {
            @Override
            protected void show(List<MessageItemBean> messages) {
                List<MessageListItem> items = new ArrayList<MessageListItem>();
                for (MessageItemBean message : messages) {
                    MessageListItem item = new MessageListItem();
                    item.setViewType(1);
                    item.setItem(message);
                    items.add(item);
                }
                // An empty reply still yields one row; for example 0 messages gives items of size
                // 1 holding the type 100 placeholder, while messages stays empty.
                if (items.isEmpty()) {
                    MessageListItem placeholder = new MessageListItem();
                    placeholder.setViewType(100);
                    items.add(placeholder);
                }
                adapter.setData(items, messages);
                adapter.updateLoadStatus(FooterViewHolder.STATUS_DONE);
            }

            @Override
            protected void reload() {
                // Reload runs loadData again, which first puts the footer back into the loading
                // state.
                loadData();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        String jumpValue = adapter.getItem(position).getItem().getJumpValue();
        // A null or empty jump value is ignored; any other value is parsed as a URI and opened
        // with ACTION_VIEW.
        if (!TextUtils.isEmpty(jumpValue)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpValue)));
        }
    }
}
