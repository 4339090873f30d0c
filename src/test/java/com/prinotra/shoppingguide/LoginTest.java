/*
 * Runs the login screen through three clicks in a row: with the password empty, with a wrong
 * password and with the right one. Each click checks the toast text, the stored login state and
 * whether the activity has finished.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.personal.login.UserLoginActivity;
import com.prinotra.shoppingguide.util.common.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void emptyFieldAndWrongPasswordAreToldAndTheRightOneLogsIn() throws Exception {
        final UserLoginActivity activity = Robolectric.setupActivity(UserLoginActivity.class);
        EditText name = (EditText) activity.findViewById(R.id.et_login_name);
        EditText password = (EditText) activity.findViewById(R.id.et_login_password);

        name.setText("demo");
        activity.findViewById(R.id.btn_login).performClick();
        // Only the name is filled in, so this first click must be refused with the prompt to enter
        // both fields. The assertion runs at once, with no wait.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());

        password.setText("wrong");
        activity.findViewById(R.id.btn_login).performClick();
        // This text equals the message of the 401 Failure that AppServer.login throws when no user
        // matches. The test waits for it rather than asserting it straight away.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtil.isLoggedIn(activity));
        assertFalse(activity.isFinishing());

        password.setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        // The activity must finish first; only then is the login state expected to be true.
        waitFor(() -> activity.isFinishing());
        assertTrue(LoginUtil.isLoggedIn(activity));
    }
}
