/*
 * On success, builds the UsersResponse and pushes it into the app. The store first runs a
 * UsersResponseAction, then the response is tracked and the user identity updated. Finally the
 * store is refreshed with the config and the unread conversations, and the unread conversation ids
 * become the dismissed part ids.
 */
package unnamed;

import io.intercom.android.sdk.models.UsersResponse;

public final class UsersResponseHandler extends IconSets {

    public final UserUpdateContext context;

    public UsersResponseHandler(UserUpdateContext context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(Object builder) {
        UsersResponse response = ((UsersResponse.Builder) builder).build();

        UserUpdateContext target = this.context;
        target.store.runAction(new UsersResponseAction(response));
        target.metricTracker.track(response);
        target.userIdentity.update(response.getUser());

        AppStateStore store = target.store;
        store.updateFromConfig(response.getConfig());
        store.updateConversations(response.getUnreadConversations().getConversations());
        store.setDismissedPartIds(response.getUnreadConversations().getUnreadConversationIds());
    }
}
