/*
 * Spinner that adds nothing to AppCompatSpinner beyond its XML-inflation constructor.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class ForzaSpinner extends AppCompatSpinner {

    public ForzaSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
