package se.velrivik.livescore.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;

/**
 * A screen showing the one fragment its factory makes (NotificationsActivity with
 * NotificationsSettingsFactory).
 */
public abstract class BaseActivity extends LsFragmentActivity {

    /** Makes the fragment of a BaseActivity screen. */
    public interface FragmentFactory {
        Fragment createFragment();
    }

    private final FragmentFactory factory;

    protected BaseActivity(FragmentFactory factory) {
        this.factory = factory;
    }

    /** Whether the screen offers the navigation drawer; the app shows none, so nothing reads it. */
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_fragment_activity);
        // A recreated screen gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, factory.createFragment()).commit();
        }
    }
}
