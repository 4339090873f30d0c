/*
 * Shows one message in a list row. bind takes a MessageListItem, pulls out its MessageItemBean
 * and, when both exist, writes the title, a short time label and the type description into the
 * three TextViews that ButterKnife fills in the constructor. bindText sets the title, calls
 * bindTime, then sets the content text. bindTime picks the label format by comparing the message's
 * year and day with the current ones.
 */
package com.prinotra.shoppingguide.page.personal.msg.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.personal.msg.bean.MessageItemBean;
import com.prinotra.shoppingguide.page.personal.msg.model.MessageListItem;
import com.prinotra.shoppingguide.util.TimeUtils;
import com.prinotra.shoppingguide.util.log.AppLog;

import java.text.SimpleDateFormat;

public final class MessageItemVH extends RecyclerView.ViewHolder {
    private MessageListItem listItem;
    private MessageItemBean message;
    private Activity activity;
    private Context context;

    @Bind(R.id.tv_msg_item_title)
    TextView tv_msg_item_title;
    @Bind(R.id.tv_msg_item_time)
    TextView tv_msg_item_time;
    @Bind(R.id.tv_msg_item_content)
    TextView tv_msg_item_content;

    public MessageItemVH(View view, Activity activity) {
        super(view);
        // Must run before any bind, since bindText writes to the fields set here.
        ButterKnife.bind(this, view);
        context = activity.getApplicationContext();
        this.activity = activity;
    }

    private void bindText() {

        String title = message.getTitle();

        // A null or empty field clears the text that the reused view showed.
        if (!TextUtils.isEmpty(title)) {

            try {
                tv_msg_item_title.setText(title);
            } catch (Exception e) {
                AppLog.error("MessageItemVH-->" + Log.getStackTraceString(e));

            }

        } else {
            tv_msg_item_title.setText("");
        }

        bindTime();

        String typeDescribe = message.getTypeDescribe();

        if (!TextUtils.isEmpty(typeDescribe)) {
            tv_msg_item_content.setText(typeDescribe);
        } else {
            tv_msg_item_content.setText("");
        }
    }

    private void bindTime() {

        // Any exception while formatting is swallowed and leaves the time view as it was.
        try {
            // createTimeStamp is read as milliseconds and cut to whole seconds, then scaled back
            // for formatting: 1500 ms becomes 1 s and is formatted as 1000 ms.
            long time = message.getCreateTimeStamp() / 1000;
            long now = TimeUtils.getCurrentSeconds();
            String timeStr = "";//时间字符串
            // SimpleDateFormat uses the device's default time zone and locale, so the year and day
            // comparisons follow local time.
            SimpleDateFormat lFormat = new SimpleDateFormat("yyyy");
            String year = lFormat.format(time * 1000L);//消息的时间-年
            String nowYear = lFormat.format(now * 1000L);//当前的时间-年
            if (year.equals(nowYear)) { //如果是同一年
                lFormat = new SimpleDateFormat("yyyy-MM-dd");
                String day = lFormat.format(time * 1000L);//消息的时间-日
                String nowDay = lFormat.format(now * 1000L);//当前的时间-日
                if (day.equals(nowDay)) {//如果是同一天
                    lFormat = new SimpleDateFormat("HH:mm");
                    timeStr = lFormat.format(time * 1000L);
                } else {
                    // Same year but a different day shows only month and day.
                    lFormat = new SimpleDateFormat("MM-dd");
                    timeStr = lFormat.format(time * 1000L);
                }
            } else {
                //不是同一年，年份去掉前两位
                lFormat = new SimpleDateFormat("MM-dd");
                String monthDay = lFormat.format(time * 1000L);

                timeStr = year.substring(2) + "-" + monthDay;

            }


            if (!TextUtils.isEmpty(timeStr)) {
                tv_msg_item_time.setText(timeStr);
            }
        } catch (Exception e) {

        }

    }

    /**
     * A null item, or a null bean inside it, skips all text updates and leaves the views
     * unchanged.
     */
    public void bind(MessageListItem item) {
        this.listItem = item;

        if (listItem != null) {
            message = listItem.getItem();
            if (message != null) {
                //加载文字
                bindText();
            }
        }
    }

}
