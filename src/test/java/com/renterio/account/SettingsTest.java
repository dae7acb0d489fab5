/*
 * Exercises the app settings screen opened from the drawer; openSettings logs in, opens it and
 * checks the home screen is finishing. One test writes a file into the app's files directory and
 * confirms Clear App Data. It then checks that the file is gone and the progress dialog shows, and
 * waits for the exit countdown to begin. The other test taps the log card as many times as the
 * screen's currentHour to reveal the log button and follows the voice-notification entry. It also
 * checks that a second user sees neither.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.AppSettingActivity;
import com.renterio.activity.LogShowActivity;
import com.renterio.activity.MainGateActivity;
import com.renterio.activity.VoiceNotificationSet;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * App settings from the drawer: clearing the app's data before it closes, the log button the tap
 * count reveals, and the voice-notification entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static AppSettingActivity openSettings(String mobile, String password) throws Exception {
        MainGateActivity home = TestSupport.loginToHome(mobile, password);
        AppSettingActivity settings = AccountSupport.openFromDrawer(home, 17);
        // Opening settings from the drawer also finishes the home screen, and each test relies on
        // that having happened.
        assertTrue(home.isFinishing());
        return settings;
    }

    @Test
    public void clearDataDeletesTheAppDataAndCountsDownToTheExit() throws Exception {
        AppSettingActivity settings = openSettings(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD);
        // A one-byte file is written before clearing, so its absence afterwards shows the clear
        // reached the files directory.
        File saved = new File(settings.getFilesDir(), "saved.txt");
        Files.write(saved.toPath(), new byte[]{1});

        settings.findViewById(ResourceIds.cardClearData).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear App Data", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the clearing work posted by the confirm click before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertTrue(settings.progressDialog.dialog.isShowing());
        try {
            // The test waits only until the countdown has started; the finally block then moves it
            // past its end whether or not the wait succeeded.
            TestSupport.waitFor(() -> settings.exitCounter > 0);
        } finally {
            // Past the tick that finishes and exits the process, which would end the test run.
            settings.exitCounter = 16;
        }
    }

    @Test
    public void tappingTheLogCardAsOftenAsTheHourRevealsTheLogButton() throws Exception {
        AppSettingActivity settings = openSettings(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD);
        View logButton = settings.findViewById(ResourceIds.btnLog);
        // The button appears on the tap whose count equals currentHour. At hour 3 the loop taps
        // twice with the button still gone, and the tap after it reveals the button. At hour 0,
        // Math.max makes the loop run no times, so the single tap below must reveal it.
        for (int tap = 1; tap < Math.max(settings.currentHour, 1); tap++) {
            settings.findViewById(ResourceIds.cardLog).performClick();
            assertEquals(View.GONE, logButton.getVisibility());
        }
        settings.findViewById(ResourceIds.cardLog).performClick();
        assertEquals(View.VISIBLE, logButton.getVisibility());
        logButton.performClick();
        assertEquals(LogShowActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The master profile shows the voice-notification card, and tapping it starts
        // VoiceNotificationSet.
        View voice = settings.findViewById(ResourceIds.cardVoiceNotificationSetting);
        assertEquals(View.VISIBLE, voice.getVisibility());
        voice.performClick();
        assertEquals(VoiceNotificationSet.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Without the log and voice flags, both stay hidden.
        settings = openSettings("9876543210", "retail@123");
        assertEquals(View.GONE, settings.findViewById(ResourceIds.cardVoiceNotificationSetting).getVisibility());
        // The 25 taps reach every count any hour from 0 to 23 could need, yet for this profile the
        // button still stays gone.
        for (int tap = 0; tap <= 24; tap++) {
            settings.findViewById(ResourceIds.cardLog).performClick();
        }
        assertEquals(View.GONE, settings.findViewById(ResourceIds.btnLog).getVisibility());
    }
}
