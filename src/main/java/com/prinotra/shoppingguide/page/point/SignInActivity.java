/*
 * Sign-in screen that serves as its own click listener and its own ApiClient callback. loadData
 * asks the sign endpoint for the current state, and the sign button calls sign/today. Both replies
 * reach onSuccess, which writes the signed state and the points into two text views. The other
 * registered view opens MyOrderActivity with page_from set to sign_in.
 */
package com.prinotra.shoppingguide.page.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.page.point.bean.SignBean;
import com.prinotra.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 签到：今天的签到状态与积分，每天签到一次；入口打开我的订单
 */
public class SignInActivity extends BaseActivity implements ApiClient.Callback<SignBean> {
    private TextView tvSignState;
    private TextView tvSignPoints;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvSignState = (TextView) findViewById(R.id.tv_sign_state);
        tvSignPoints = (TextView) findViewById(R.id.tv_sign_points);
        findViewById(R.id.btn_sign).setOnClickListener(this);
        findViewById(R.id.tv_sign_orders).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        ApiClient.get(this, "sign", SignBean.class, this);
    }

    @Override
    public void onClick(View v) {
        // Only two views register this listener, so the else branch is the orders entry.
        if (v.getId() == R.id.btn_sign) {
            ApiClient.get(this, "sign/today", SignBean.class, this);
        } else {
            startActivity(new Intent(this, MyOrderActivity.class).putExtra("page_from", "sign_in"));
        }
    }

    @Override
    public void onSuccess(SignBean sign) {
        tvSignState.setText(sign.isSigned() ? R.string.sign_done : R.string.sign_not_done);
        tvSignPoints.setText(String.valueOf(sign.getPoints()));
    }

    /**
     * A failure shows the message and leaves the earlier state and points in place.
     */
    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
