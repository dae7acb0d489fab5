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
 * Issue 9: a known sender's tabs: name, mobile and limits, beneficiaries, transactions, the
 * account-verify charge, and adding a bank account.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderTabsTest {

    @Before
    public void setUp() throws Exception {
        DmrSteps.start();
    }

    @Test
    public void knownSenderShowsLimitsListsAndAddsABankAccount() throws Exception {
        IPayTabsActivity tabs = DmrSteps.tabs("9000000001");
        String shown = DmrSteps.screen(tabs);
        assertEquals(0, ((ViewPager) tabs.findViewById(ResourceIds.viewpager)).getCurrentItem());
        assertTrue(shown, shown.contains("Anil Verma ( 9000000001 )\nTotal Limit : 25000.0\nConsumed : 2000.0\nRemaining : 23000.0"));
        assertEquals("Anil Verma\nState Bank of India  123456789012  SBIN0001234\n", DmrSteps.rows(tabs, 0, BeneficiaryFragment.class));
        assertEquals("2024-01-03 12:30:00  SUCCESS\nAnil Verma  123456789012  \u20B9 2000\n"
                + "2024-01-04 09:10:00  FAILED\nAnil Verma  123456789012  \u20B9 500\n", DmrSteps.rows(tabs, 1, TransactionsFragment.class));
        assertEquals("4", new AlertDialogHelper(tabs).getString("discounttotal", ""));

        DmrSteps.select(tabs, 2);
        DmrSteps.type(tabs, ResourceIds.beneficiaryNameInput, "Kiran Rao");
        DmrSteps.type(tabs, ResourceIds.beneficiaryAccountInput, "50100200300");
        DmrSteps.type(tabs, ResourceIds.beneficiaryIfscInput, "HDFC0000123");
        tabs.findViewById(ResourceIds.addAccountButton).performClick();
        DmrSteps.answered();
        assertEquals("Anil Verma\nState Bank of India  123456789012  SBIN0001234\nKiran Rao\nHDFC Bank  50100200300  HDFC0000123\n",
                DmrSteps.rows(tabs, 0, BeneficiaryFragment.class));
    }

    @Test
    public void bankAccountWithABadIfscOrAlreadyAddedIsRefused() throws Exception {
        IPayTabsActivity tabs = DmrSteps.tabs("9000000001");
        DmrSteps.select(tabs, 2);
        DmrSteps.type(tabs, ResourceIds.beneficiaryNameInput, "Kiran Rao");
        DmrSteps.type(tabs, ResourceIds.beneficiaryAccountInput, "50100200300");
        DmrSteps.type(tabs, ResourceIds.beneficiaryIfscInput, "HDFC123");
        tabs.findViewById(ResourceIds.addAccountButton).performClick();
        DmrSteps.confirm(DmrSteps.alert("Please enter the account holder's name, a valid account number and IFSC."));

        DmrSteps.type(tabs, ResourceIds.beneficiaryAccountInput, "123456789012");
        DmrSteps.type(tabs, ResourceIds.beneficiaryIfscInput, "SBIN0001234");
        tabs.findViewById(ResourceIds.addAccountButton).performClick();
        DmrSteps.confirm(DmrSteps.alert("This account is already added."));
        assertEquals("Anil Verma\nState Bank of India  123456789012  SBIN0001234\n", DmrSteps.rows(tabs, 0, BeneficiaryFragment.class));
    }
}
