package se.velrivik.livescore.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the activities that show a web page or wait for the network (WebViewActivity,
 * NoConnectionActivity); they set their own content and use only the activity's own members.
 */
public abstract class BaseWebActivity extends AppCompatActivity {
}
