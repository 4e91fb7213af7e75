/*
 * Touch handler for a reaction row that tracks which child reaction is under the finger and
 * submits the one the finger is released on. Down and move events store the touched child index in
 * d, give haptic feedback, call c on a newly entered child and call a on the child just left. An
 * up event posts the chosen reaction to the API and records a metric before resetting. Every
 * branch returns true, so the row consumes all touch events.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import io.intercom.android.sdk.conversation.ReactionInputView;
import io.intercom.android.sdk.models.Reaction;

import java.util.HashMap;

public final class ReactionTouchListener implements View.OnTouchListener {

    public final ReactionInputView view;
    public final Rect hitRect = new Rect();

    public ReactionTouchListener(ReactionInputView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                this.view.getHitRect(hitRect);
                // Leaving the row's bounds calls b only if a child was tracked, then clears d, so
                // coming back inside counts as a fresh entry.
                if (!hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                    if (this.view.d != null) {
                        this.view.b();
                    }
                    this.view.d = null;
                    return true;
                }

                // The same hitRect is reused for each child; where children overlap, the last
                // matching child wins because d is reassigned on each match.
                for (int i = 0; i < this.view.getChildCount(); i++) {
                    View child = this.view.getChildAt(i);
                    child.getHitRect(hitRect);
                    if (hitRect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        // Feedback fires only on entering a different child, and the permission
                        // check keeps vibrate from being called when VIBRATE is not granted.
                        if (this.view.d == null || this.view.d != i) {
                            if (this.view.getContext().checkCallingOrSelfPermission("android.permission.VIBRATE") == PackageManager.PERMISSION_GRANTED) {
                                this.view.b.vibrate(10L);
                            }
                            this.view.c(i, 2.5f);
                        }
                        // When nothing is tracked yet, a is called on the previously selected
                        // index if it differs from i; otherwise a is called on the previously
                        // tracked child.
                        if (this.view.d == null) {
                            Integer currentSelected = this.view.getCurrentSelectedIndex();
                            if (currentSelected != null && currentSelected != i) {
                                this.view.a(currentSelected);
                            }
                        } else if (this.view.d != i) {
                            this.view.a(this.view.d);
                        }
                        this.view.d = i;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The bounds check stops a stale d from indexing past the reaction set, so a d of
                // 5 with four reactions sends nothing.
                if (this.view.d != null && this.view.d >= 0 && this.view.d < this.view.f.getReactionSet().size()) {
                    Reaction reaction = (Reaction) this.view.f.getReactionSet().get(this.view.d);
                    // Releasing on the reaction that is already the stored index sends no request.
                    if (reaction != null &&
                            (this.view.f.getReactionIndex() == null ||
                                    reaction.getIndex() != this.view.f.getReactionIndex())) {
                        this.view.f.setReactionIndex(reaction.getIndex());
                        ReactionContext reactionContext = this.view.g;
                        if (reactionContext != null) {
                            ReactionApi reactionApi = reactionContext.api;
                            String conversationId = this.view.g.conversationId;
                            int reactionIndex = reaction.getIndex();
                            reactionApi.getClass();
                            // The body is JSON made of the user identity params, reaction_index
                            // and the base params, posted as UTF-8 JSON for the conversation.
                            HashMap params = new HashMap();
                            params.put("user", reactionApi.userIdentity.toParams());
                            params.put("reaction_index", reactionIndex);
                            reactionApi.addBaseParams(params);
                            ReactionService service = reactionApi.service;
                            RequestBodyFactory requestBodies = RequestBodies.Companion;
                            String jsonPayload = ErrorHelper.toJson(params);
                            MediaTypeValue mediaType = ColorKt.parseContentType("application/json; charset=utf-8");
                            requestBodies.getClass();
                            CancellableTask<Void> requestBody = service.addReaction(conversationId, RequestBodyFactory.create(jsonPayload, mediaType));
                            ApiErrorHandler errorHandler = reactionApi.errorHandler;
                            errorHandler.getClass();
                            requestBody.addListener(new ArrangementStrategy("add reaction to conversation"));
                            this.view.g.metricTracker.sentReaction(this.view.g.conversationId, this.view.g.partId, reaction.getIndex(), this.view.g.location);
                        }
                    }
                }
                // Runs after every release, whether or not anything was sent, so the next touch
                // begins with nothing tracked.
                this.view.b();
                this.view.d = null;
                return true;
            default:
                return true;
        }
    }
}
