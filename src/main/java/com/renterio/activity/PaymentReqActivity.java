/*
 * Shows payment requests in two swipeable tabs under a toolbar with a back arrow. onCreate fills
 * the ViewPager through setupViewPager, then links the TabLayout to it so the tab labels come from
 * the adapter's titles. TabPagerAdapter keeps fragments and titles in two parallel lists, filled
 * in order by addFragment.
 */
package com.renterio.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fragment.AllPaymentRequestFragment;
import fragment.PaymentRequestFragment;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

import com.google.android.material.tabs.TabLayout;

import helper.AlertDialogHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public class PaymentReqActivity extends AppCompatActivity {

    public static final String TAG = PaymentReqActivity.class.getSimpleName();
    public Context context;
    public AlertDialogHelper appPrefs;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_payment_req);

        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
        alertDialogHelper.setupWindow(getWindow(), getWindow().getDecorView());

        this.context = this;
        this.appPrefs = new AlertDialogHelper(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.payment_request));
        toolbar.setNavigationIcon(DrawableRes.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            viewPager = (ViewPager) findViewById(ResourceIds.view_pager);
            // The adapter must be set before setupWithViewPager, because the tabs are created from
            // the pager adapter's page count and titles.
            setupViewPager(viewPager);
            tabLayout = (TabLayout) findViewById(ResourceIds.tab_layout);
            tabLayout.setupWithViewPager(viewPager);

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Tab order follows the order of the addFragment calls: index 0 is "Payment Request" and index
     * 1 is "All Payment Request".
     */
    public final void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new PaymentRequestFragment(), "Payment Request");
        adapter.addFragment(new AllPaymentRequestFragment(), "All Payment Request");
        viewPager.setAdapter(adapter);
    }

    /**
     * The pager asks for items by index in both lists, so every addFragment call must add to them
     * together.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Adds to both lists in one step, so a fragment and its title always share an index.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

}
