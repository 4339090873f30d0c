/*
 * Pairs a MessageItemBean with the view type the adapter uses to pick a holder: 1 for a message
 * row, 100 for the empty placeholder, and any other value also gives a message row.
 */
package com.prinotra.shoppingguide.page.personal.msg.model;

import com.prinotra.shoppingguide.page.personal.msg.bean.MessageItemBean;

public class MessageListItem {
    int viewType;
    MessageItemBean item;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setItem(MessageItemBean item) {
        this.item = item;
    }

    public MessageItemBean getItem() {
        return item;
    }
}
