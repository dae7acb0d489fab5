/*
 * Shows the shared plain layout with a toolbar titled with the app log string and a back icon that
 * finishes the screen.
 */
package com.renterio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

/**
 * The app log, opened from the app settings' hidden log button.
 */
public class LogShowActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityPlain);

        // plainToolbar must exist in activityPlain, or setTitle runs on null and onCreate throws.
        Toolbar toolbar = findViewById(ResourceIds.plainToolbar);
        toolbar.setTitle(getString(StringRes.appLogTitle));
        toolbar.setNavigationIcon(DrawableRes.icBack);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
