package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common base of the app's form screens.
 */
public class BaseActivity extends AppCompatActivity {
}
