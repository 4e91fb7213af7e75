/*
 * A checkbox subclass whose one constructor passes a null context to AppCompatCheckBox.
 */
package se.velrivik.livescore.view;

import android.support.v7.widget.AppCompatCheckBox;

public class EditCheckbox extends AppCompatCheckBox {
    protected EditCheckbox() {
        super(null);
    }
}
