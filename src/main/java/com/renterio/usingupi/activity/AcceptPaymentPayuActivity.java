/*
 * Shows the shared plain layout with its toolbar titled for accepting a payment through PayU, and
 * a back arrow in the toolbar that closes this screen.
 */
package com.renterio.usingupi.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renterio.R;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

/**
 * Accepting a payment through PayU, opened from the home screen's add-money picker.
 */
public class AcceptPaymentPayuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityPlain);

        // The toolbar is part of the plain layout, so this lookup works only after setContentView
        // has set that layout.
        Toolbar toolbar = findViewById(ResourceIds.plainToolbar);
        toolbar.setTitle(getString(StringRes.acceptPaymentPayuTitle));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends only this activity, so the back arrow leads back to the screen
                // that opened it.
                finish();
            }
        });
    }
}
