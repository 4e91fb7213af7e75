/*
 * Send-button handler for a conversation remark: it either posts the typed remark, closes the
 * dialog or shows an error. A post happens only for a non-block rating that has no remark yet and
 * no submission in progress. isSubmitting is set first so later taps do not post again, and the
 * outcome goes to a ParsedResourceHolder through an ErrorCallbackListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.intercom.android.sdk.blocks.lib.models.ConversationRating;

import java.util.HashMap;

import kotlin.text.Regex;

public final class RemarkSubmitListener implements View.OnClickListener {
    public RemarkSubmitListener(
            RemarkPresenter remarkPresenter,
            TextView remarkErrorTitle,
            Button sendButton,
            EditText remarkInput,
            RemarkDialog remarkDialog) {
        this.remarkPresenter = remarkPresenter;
        this.remarkErrorTitle = remarkErrorTitle;
        this.sendButton = sendButton;
        this.remarkInput = remarkInput;
        this.remarkDialog = remarkDialog;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE, so any earlier error is hidden and the button disabled before the
        // decision. The button stays disabled on the post and dismiss paths.
        this.remarkErrorTitle.setVisibility(8);
        this.sendButton.setEnabled(false);
        RemarkPresenter presenter = this.remarkPresenter;
        ConversationRating rating = presenter.conversationRating;
        String text = this.remarkInput.getText().toString();
        RemarkCallback callback =
                new RemarkCallback(this, (byte) 12);
        // A tap while isSubmitting is true, on a non-block rating with no remark, falls through to
        // the generic error below and re-enables the button.
        if (!rating.isBlockRating()
                && TextUtils.isEmpty(rating.getRemark())
                && !presenter.isSubmitting) {
            presenter.isSubmitting = true;
            presenter.refresh();
            RemarkRepository repository = presenter.repository;
            String conversationId = presenter.conversationId;
            ParsedResourceHolder listener =
                    new ParsedResourceHolder(presenter, rating, callback, text);
            repository.getClass();
            // The body holds the user ID and the remark text, even when the text is empty. It
            // passes through repository.applyParams before being serialized to JSON.
            HashMap params = new HashMap<>();
            params.put("user", repository.userIdentity.getUserId());
            params.put("remark", text);
            repository.applyParams(params);
            Api api = repository.api;
            RequestBodyCompanion companion = RequestBody.Companion;
            String json = ErrorThrower.toJson(params);
            Regex regex = MediaType.d;
            MediaType mediaType =
                    ComposeSupport.parseContentType("application/json; charset=utf-8");
            companion.getClass();
            // The JSON body is posted for this conversation with a UTF-8 JSON content type. The
            // listener is registered with the label "adding remark to conversation".
            CancellableTask<Void> task =
                    api.postRemark(conversationId, RequestBodyCompanion.create(json, mediaType));
            repository.callbackExecutor.getClass();
            task.addListener(
                    new ErrorCallbackListener("adding remark to conversation", listener));
            return;
        }
        // An existing remark leaves nothing to send, so the dialog simply closes.
        if (!TextUtils.isEmpty(presenter.conversationRating.getRemark())) {
            this.remarkDialog.dismiss();
            return;
        }
        boolean isBlockRating = presenter.conversationRating.isBlockRating();
        TextView textView = this.remarkErrorTitle;
        // Block ratings get their own message and keep the button disabled; other ratings see the
        // generic message and can retry. 0 is View.VISIBLE.
        textView.setText(
                isBlockRating ? R.string.intercom_submit_remark_block : R.string.intercom_submit_remark_generic);
        textView.setVisibility(0);
        if (!isBlockRating) {
            this.sendButton.setEnabled(true);
        }
    }

    public final TextView remarkErrorTitle;
    public final Button sendButton;
    public final RemarkPresenter remarkPresenter;
    public final RemarkDialog remarkDialog;
    public final EditText remarkInput;
}
