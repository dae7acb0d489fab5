package com.renterio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringRes;

/**
 * The Helpline screen the home screen opens: a plain screen that shows its title.
 */
public class HelplineActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activityPlain);
        Toolbar toolbar = findViewById(ResourceIds.plainToolbar);
        // setTitle is given the string resource id here. No navigation icon is set, so leaving
        // this screen relies on the system back action.
        toolbar.setTitle(StringRes.plainHelpline);
    }
}
