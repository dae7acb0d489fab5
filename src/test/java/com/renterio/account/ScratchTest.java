package com.renterio.account;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import app.res.ResourceIds;
import com.renterio.TestSupport;
import com.renterio.activity.LoginPageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    void once() throws Exception {
        TestSupport.startServer();
        LoginPageActivity login = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AFTER SETUP " + shadowOf(login).peekNextStartedActivity());
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) if (item.tag.equals("Exception")) System.out.println("LOG " + item.msg);
        ((EditText) login.findViewById(ResourceIds.mobileInput)).setText("9876543210");
        ((EditText) login.findViewById(ResourceIds.passwordInput)).setText("retail@123");
        ((CheckBox) login.findViewById(ResourceIds.termsCheckBox)).setChecked(true);
        login.findViewById(ResourceIds.loginButton).performClick();
        Intent in = TestSupport.waitForStarted(login);
        System.out.println("STARTED " + in + " " + in.getExtras());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(login).getNextStartedActivity()) != null) System.out.println("NEXT " + next);
    }
    @Test public void a() throws Exception { once(); }
    @Test public void b() throws Exception { once(); }
    @Test public void c() throws Exception { once(); }
    @Test public void d() throws Exception { once(); }
}
