/*
 * Shows the report layout with a titled toolbar whose back arrow closes the screen.
 */
package com.renterio.micro;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

/**
 * The AEPS or mATM report; the reports menu passes the report's address in typeKey.
 */
public class AepsMatmReportActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes first because the toolbar lookup below searches only this layout.
        setContentView(LayoutRes.activityAepsMatmReport);

        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(StringRes.aepsMatmReportTitle));
        toolbar.setNavigationIcon(DrawableRes.icBack);
        // finish pops this screen, returning to whichever screen launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
