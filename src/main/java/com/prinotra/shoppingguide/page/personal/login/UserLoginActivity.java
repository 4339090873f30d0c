/*
 * Login screen on top of BaseActivity. initView finds the name and password fields and sends the
 * button's clicks to onClick. onClick shows a toast if either field is empty; otherwise it sends
 * both, encoded, as query parameters to the login endpoint. On success the token from the JSON
 * reply is stored through LoginUtil and the screen closes; on failure the returned message is
 * shown as a toast.
 */
package com.prinotra.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1173644.R;
import com.google.gson.JsonObject;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.ui.activity.base.BaseActivity;
import com.prinotra.shoppingguide.util.common.LoginUtil;

/**
 * 登录：服务器校验用户名与密码，成功后保存 token
 */
public class UserLoginActivity extends BaseActivity {
    private EditText etName;
    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etName = (EditText) findViewById(R.id.et_login_name);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed, so a name of only spaces counts as empty; the password is used
        // exactly as typed.
        String name = etName.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.get(this, "login?name=" + ApiClient.encode(name) + "&password=" + ApiClient.encode(password),
                JsonObject.class, new ApiClient.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // finish is reached only after the token is saved; a failed request leaves
                        // the form open for another try.
                        LoginUtil.saveToken(UserLoginActivity.this, data.get("token").getAsString());
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(UserLoginActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
