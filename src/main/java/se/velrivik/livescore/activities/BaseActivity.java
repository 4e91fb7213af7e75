package se.velrivik.livescore.activities;

/**
 * Base of the older single-purpose screens (map, more, follow lists): the app's fragment activity
 * with its theme, connectivity notice and tracking.
 */
public abstract class BaseActivity extends LsFragmentActivity {
}
