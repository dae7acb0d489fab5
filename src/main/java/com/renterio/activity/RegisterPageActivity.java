package com.renterio.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renterio.R;

import app.res.StringRes;

/**
 * Registration screen the login page opens. Nothing is read back from it, so it is the plainest
 * screen: the shared plain layout with a toolbar titled with its name.
 */
public class RegisterPageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no navigation icon, so only the system back action leaves this screen.
        setContentView(R.layout.activity_plain);

        Toolbar toolbar = findViewById(R.id.plainToolbar);
        toolbar.setTitle(getString(StringRes.registerTitle));
    }
}
