/*
 * Opens the tab screen for a seeded sender and checks what it shows: the header with its limits,
 * the beneficiary and transaction lists, and the account-verify charge kept in settings. It then
 * adds a bank account through the third tab. The steps run as one sequence because each one
 * depends on the last. The bad IFSC leaves the list unchanged, the valid one adds a row, and
 * repeating the valid one is refused with the list still at two rows.
 */
package com.renterio.dmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import app.res.ResourceIds;

import com.renterio.ipaydmr.activity.IPayTabsActivity;

import fragments.BeneficiaryFragment;
import fragments.TransactionsFragment;

import helper.AlertDialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A known sender's tabs: name, mobile and limits, beneficiaries, transactions, the account-verify
 * charge, and adding a bank account (a bad IFSC or an account added before is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class SenderTabsTest {

    @Before
    public void setUp() throws Exception {
        // Restores the seeded sender, so the first list holds exactly its one beneficiary.
        DmrSteps.start();
    }

    /**
     * Fills the add-account tab for Kiran Rao's account with this IFSC and submits it.
     */
    private static void addAccount(IPayTabsActivity tabs, String ifsc) {
        // Tab 2 holds the add-account form, and selecting it first puts that form on screen before
        // its fields are typed into.
        DmrSteps.select(tabs, 2);
        DmrSteps.type(tabs, ResourceIds.beneficiaryNameInput, "Kiran Rao");
        DmrSteps.type(tabs, ResourceIds.beneficiaryAccountInput, "50100200300");
        DmrSteps.type(tabs, ResourceIds.beneficiaryIfscInput, ifsc);
        tabs.findViewById(ResourceIds.addAccountButton).performClick();
    }

    @Test
    public void knownSenderShowsLimitsListsAndAddsABankAccountOnce() throws Exception {
        IPayTabsActivity tabs = DmrSteps.tabs("9000000001");
        String shown = DmrSteps.screen(tabs);
        // A known sender opens on the first tab, whereas a newly registered one opens on tab 2.
        assertEquals(0, ((ViewPager) tabs.findViewById(ResourceIds.viewpager)).getCurrentItem());
        assertTrue(shown, shown.contains("Anil Verma ( 9000000001 )\nTotal Limit : 25000.0\nConsumed : 2000.0\nRemaining : 23000.0"));
        assertEquals("Anil Verma\nState Bank of India  123456789012  SBIN0001234\n", DmrSteps.rows(tabs, 0, BeneficiaryFragment.class));
        assertEquals("2024-01-03 12:30:00  SUCCESS\nAnil Verma  123456789012  \u20B9 2000\n"
                + "2024-01-04 09:10:00  FAILED\nAnil Verma  123456789012  \u20B9 500\n", DmrSteps.rows(tabs, 1, TransactionsFragment.class));
        // The charge is read from the app's stored settings under discounttotal, which are filled
        // once the screen's requests have been answered.
        assertEquals("4", new AlertDialogHelper(tabs).getString("discounttotal", ""));

        // A seven-character IFSC is refused with an alert and nothing is added.
        addAccount(tabs, "HDFC123");
        DmrSteps.confirm(DmrSteps.alert("Please enter the account holder's name, a valid account number and IFSC."));
        addAccount(tabs, "HDFC0000123");
        // Waits for every request the add started, so the new row is in the adapter before the
        // list is read.
        DmrSteps.answered();
        String added = "Anil Verma\nState Bank of India  123456789012  SBIN0001234\nKiran Rao\nHDFC Bank  50100200300  HDFC0000123\n";
        assertEquals(added, DmrSteps.rows(tabs, 0, BeneficiaryFragment.class));

        // Adding the same account number and IFSC a second time is refused, and the list keeps its
        // two rows.
        addAccount(tabs, "HDFC0000123");
        DmrSteps.confirm(DmrSteps.alert("This account is already added."));
        assertEquals(added, DmrSteps.rows(tabs, 0, BeneficiaryFragment.class));
    }
}
