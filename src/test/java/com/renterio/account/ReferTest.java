/*
 * Checks the refer-and-earn screen opened from the drawer after the master user's login. Its
 * header, code, and steps and notes grids come from data the login stored. The test then taps copy
 * and reads the clipboard and toast. Finally it taps share and reads both the chooser intent the
 * screen started and the image file it wrote to the cache.
 */
package com.renterio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import app.config.ApiConstants;
import app.res.ResourceIds;

import com.renterio.TestSupport;
import com.renterio.activity.ReferActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Refer and earn from the drawer: the header, code, steps and notes the login stored, copying the
 * code, and sharing the image with the refer link.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void theReferScreenShowsTheCodeCopiesItAndSharesTheReferLink() throws Exception {
        ReferActivity screen = AccountSupport.openFromDrawer(TestSupport.loginToHome(AccountSupport.MASTER, AccountSupport.MASTER_PASSWORD), 16);
        assertEquals("Refer a retailer and earn ₹ 100", ((TextView) screen.findViewById(ResourceIds.refer_header)).getText().toString());
        assertEquals("ARJUN100", screen.codeText.getText().toString());
        // Grid items are rendered through the adapter's getView with no recycled view; the
        // expected strings end with a newline as screenText returns them.
        GridView steps = screen.findViewById(ResourceIds.steps_grid);
        assertEquals(3, steps.getAdapter().getCount());
        String firstStep = TestSupport.screenText(steps.getAdapter().getView(0, null, steps));
        assertEquals("Share your code\n", firstStep);
        GridView notes = screen.findViewById(ResourceIds.notes_grid);
        assertEquals("One reward per outlet\n", TestSupport.screenText(notes.getAdapter().getView(1, null, notes)));

        screen.findViewById(ResourceIds.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code must be the first item of the primary clip, and a toast confirms the
        // copy.
        assertEquals("ARJUN100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        screen.findViewById(ResourceIds.share_code).performClick();
        // Sharing starts a chooser, and the actual share intent is wrapped inside it as
        // EXTRA_INTENT, so the text and image are read from that inner intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a fixed line, a newline, then the refer URL with the code appended
        // directly after it.
        assertEquals("Join Renterio with my referral code\n" + ApiConstants.referUrl + "ARJUN100", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image travels as a content URI from the app's FileProvider authority rather than as
        // a file path.
        assertEquals("com.renterio.fileprovider", image.getAuthority());
        File[] shared = new File(screen.getCacheDir(), "shared").listFiles();
        // The share wrote exactly one non-empty PNG, whose name ends in _refer_and_earn.png, into
        // the cache's "shared" folder.
        assertTrue(shared.length == 1 && shared[0].getName().endsWith("_refer_and_earn.png") && shared[0].length() > 0);
    }
}
