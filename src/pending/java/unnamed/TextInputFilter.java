/*
 * Filters TextView edits by asking InputFilterManager for its current mode. In mode 1, the edited
 * slice is handed to the manager, which returns the text to insert. In modes 0 and 3, a callback
 * is registered with the manager and the edit passes unchanged. Other modes, and edit mode, return
 * source as is.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {
    public DialogHelper dialogHelper;
    public final TextView textView;
    public TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        if (!textView.isInEditMode()) {
            int filterMode = InputFilterManager.getInstance().getMode();
            if (filterMode != 0) {
                if (filterMode == 1) {
                    // && binds tighter than ||. The edit passes through untouched when source is
                    // null, or when the whole current text is being set into an empty field at
                    // position 0.
                    if (dend == 0 && dstart == 0 && dest.length() == 0 && source == textView.getText() || source == null) {
                        return source;
                    }
                    // Only the slice from start to end is processed. For start 2 and end 5, three
                    // characters go to applyFilter.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    return InputFilterManager.getInstance().applyFilter(0, source.length(), 0, source);
                }
                if (filterMode != 3) {
                    return source;
                }
            }
            // Modes 0 and 3 register a single, reused callback with the manager
            InputFilterManager manager = InputFilterManager.getInstance();
            DialogHelper dialogHelper = this.dialogHelper;
            // The callback is created on first need with this filter and kept in the field, so
            // register always receives the same instance.
            if (dialogHelper == null) {
                dialogHelper = new DialogHelper(textView, this);
                this.dialogHelper = dialogHelper;
            }
            manager.register(dialogHelper);
            return source;
        }
        return source;
    }
}
