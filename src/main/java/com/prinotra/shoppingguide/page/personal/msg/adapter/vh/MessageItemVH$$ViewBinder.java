/*
 * Connects MessageItemVH's three TextView fields to the views of a message row, and clears them
 * again. bind looks each view up by id in source, where findRequiredView throws if the id is
 * missing, and castView assigns it to the matching field. unbind sets the same three fields to
 * null, so the holder must not be bound to data after that.
 */
package com.prinotra.shoppingguide.page.personal.msg.adapter.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1173644.R;

public class MessageItemVH$$ViewBinder<T extends MessageItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_msg_item_title, "field 'tv_msg_item_title'");
        target.tv_msg_item_title = finder.castView(view, R.id.tv_msg_item_title, "field 'tv_msg_item_title'");
        view = finder.findRequiredView(source, R.id.tv_msg_item_time, "field 'tv_msg_item_time'");
        target.tv_msg_item_time = finder.castView(view, R.id.tv_msg_item_time, "field 'tv_msg_item_time'");
        view = finder.findRequiredView(source, R.id.tv_msg_item_content, "field 'tv_msg_item_content'");
        target.tv_msg_item_content = finder.castView(view, R.id.tv_msg_item_content, "field 'tv_msg_item_content'");
    }

    @Override
    public void unbind(T target) {
        target.tv_msg_item_title = null;
        target.tv_msg_item_time = null;
        target.tv_msg_item_content = null;
    }
}
