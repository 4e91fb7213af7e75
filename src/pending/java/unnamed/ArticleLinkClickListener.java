/*
 * Click handler that routes a tapped link by its type. Article and suggestion links open the
 * article screen for the link's article id, and help-center links open the help center root.
 * Either in-app route is taken only when the stored context is an Activity. Any other case,
 * including an article link with a non-Activity context, opens the link URL and passes the block
 * data's payload cast to LinkHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.intercom.android.sdk.blocks.lib.models.Link;
import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;

import java.util.Collections;

public final class ArticleLinkClickListener implements View.OnClickListener {
    public final TypedHolder blockData;
    public final Link link;
    public final Context context;

    public ArticleLinkClickListener(TypedHolder typedHolder, Link link, Context context) {
        this.blockData = typedHolder;
        this.link = link;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (("educate.article".equals(this.link.getLinkType()) || "educate.suggestion".equals(this.link.getLinkType())) && (this.context instanceof Activity)) {
            String articleId = this.link.getArticleId();
            // getClass throws NullPointerException when the link has no article id, before any
            // intent is built.
            articleId.getClass();
            int i = IntercomArticleActivity.E;
            Intent intent = new Intent(this.context, (Class<?>) IntercomArticleActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("ARTICLE_ID", articleId);
            intent.putExtra("METRIC_PLACE", "conversation");
            intent.putExtra("IS_FROM_SEARCH_BROWSE", false);
            intent.putExtra("SHOULD_HIDE_REACTIONS", false);
            this.context.startActivity(intent);
            return;
        }
        if ("educate.help_center".equals(this.link.getLinkType()) && (this.context instanceof Activity)) {
            // The help center opens with an empty list and the place string "conversation".
            this.context.startActivity(AppHelpers4.createRootIntent(this.context, new HelpCenterArgs(Collections.EMPTY_LIST, "conversation"), 12));
        } else {
            IntentLauncher.openUrl(this.link.getUrl(), this.context, (LinkHandler) this.blockData.data, false);
        }
    }
}
