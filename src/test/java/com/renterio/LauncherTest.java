/*
 * Resolves the app's launcher activity from the manifest and starts it against the local API
 * server. It checks that the login form's mobile, password, terms and login controls are shown,
 * and prints the screen's class name and visible texts along the way.
 */
package com.renterio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import app.res.ResourceIds;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the manifest's launcher activity opens on the login form. Run on its own
 * (see the README), it is the start command and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        // Starts or resets the shared API server before each test so the app meets the same seeded
        // data.
        TestSupport.startServer();
    }

    @Test
    public void launcherOpensOnTheLoginForm() throws Exception {
        // The MATCH_ALL query, limited to this package, must find exactly one launcher entry. Its
        // package and class name then build the explicit intent, because TestSupport.open reads
        // the class from the intent's component.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        assertEquals(1, launchers.size());
        Intent intent = new Intent(main).setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);

        Activity screen = TestSupport.open(intent);
        // Running the queued main-looper work lets whatever the screen posts on start settle
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(TestSupport.screenText(screen.getWindow().getDecorView()));

        EditText mobile = screen.findViewById(ResourceIds.mobileInput);
        EditText password = screen.findViewById(ResourceIds.passwordInput);
        CheckBox terms = screen.findViewById(ResourceIds.termsCheckBox);
        assertTrue(mobile.isShown() && password.isShown() && terms.isShown());
        assertTrue(screen.findViewById(ResourceIds.loginButton).isShown());
    }
}
