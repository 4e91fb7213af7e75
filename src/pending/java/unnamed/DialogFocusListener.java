package unnamed;

import android.view.View;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final InputDialog dialog;

    public DialogFocusListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Keep the soft keyboard visible once the view gains focus.
        if (hasFocus && this.dialog.getWindow() != null) {
            this.dialog.getWindow().setSoftInputMode(5);
        }
    }
}
