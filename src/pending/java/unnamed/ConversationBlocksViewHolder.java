/*
 * Builds and binds a conversation row whose content comes from the conversation's last part.
 * createView inflates the row layout and reports an in-app view of the conversation and its last
 * part to the MetricTracker before any binding happens. bindView then picks one of two renderings
 * by asking IconCache.useBlocksLayout about the Compose container. One is a view tree built from
 * the last part's blocks, with title and avatar filled in and the conversation marked viewed; the
 * other is a Compose rendering set at most once per container. The pulse indicator is shown with
 * the first rendering and hidden with the second.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.gson.Gson;

import io.intercom.android.sdk.blocks.lib.Blocks;
import io.intercom.android.sdk.blocks.lib.BlocksViewHolder;
import io.intercom.android.sdk.metrics.MetricTracker;
import io.intercom.android.sdk.models.Conversation;

public final class ConversationBlocksViewHolder extends ConversationViewHolder {
   /**
    * Receives the viewed-in-app event in createView, and the same tracker is handed to the blocks
    * view holder factory in bindView.
    */
   public final MetricTracker metricTracker;

   public ConversationBlocksViewHolder(Context context, Conversation conversation, int avatarSizeMedium, int avatarSizeMinus2dp, ConversationActions conversationActions, MetricTracker metricTracker, ValueProvider appConfigProvider) {
      super(context, conversation, avatarSizeMedium, avatarSizeMinus2dp, conversationActions, appConfigProvider);
      this.metricTracker = metricTracker;
   }

   @Override
   public final ViewGroup createView(LayoutInflater inflater, ViewGroup viewGroup) {
      // Inflated without attaching to the parent, so the caller decides where the row goes; the
      // view event is recorded on every creation, so a row created twice reports twice.
      ViewGroup conversationView = (ViewGroup)inflater.inflate(2131559062, viewGroup, false);
      String conversationId = this.conversation.getId();
      String partId = this.conversation.lastPart().getId();
      this.metricTracker.viewedInApp(conversationId, partId, 1);
      return conversationView;
   }

   @Override
   public final void bindView() {
      // Looked up before the branch because useBlocksLayout decides the branch from this
      // container.
      ComposeView lastAdminReplyContainer = this.itemView.findViewById(2131361931);
      ValueProvider valueProvider2 = this.valueProvider;
      if (IconCache.useBlocksLayout(lastAdminReplyContainer)) {
         FrameLayout pulseReplyIndicator = this.itemView.findViewById(2131362784);
         // The indicator may be absent from the inflated layout, so a missing one is skipped
         // rather than dereferenced.
         if (pulseReplyIndicator != null) {
            pulseReplyIndicator.setVisibility(View.VISIBLE);
         }

         Blocks blocks = new Blocks(this.context, AppUtils6.blocksHelper);
         AppContainer appContainer = AppContainer.getInstance();
         ConversationTracker tracker = appContainer.trackerProvider.provide();
         AttributesValidator attributesValidator = new AttributesValidator((byte)1);
         String conversationId = this.conversation.getId();
         ArrangementStrategy textWrapStrategy = new ArrangementStrategy((byte)25);
         ArrangementStrategy weightedStrategy = new ArrangementStrategy((byte)24);
         Gson gson = appContainer.getGson();
         MetricTracker metricTracker = this.metricTracker;
         ValueProvider valueProvider = this.valueProvider;
         // Gathers what the block views need: the conversation id scopes them, and the two
         // ArrangementStrategy instances, built from different byte codes, fill separate slots.
         BlocksViewHolderFactory viewHolderFactory = new BlocksViewHolderFactory(attributesValidator, tracker, valueProvider, conversationId, textWrapStrategy, weightedStrategy, gson, metricTracker);
         int layoutId = 2131559042;
         BlockStyle style = BlockStyle.CHAT_FULL;
         BlocksViewHolder blocksViewHolder = viewHolderFactory.create(layoutId, style);
         LinearLayout blocksLayout = blocks.createBlocks(this.conversation.lastPart().getBlocks(), blocksViewHolder);
         ViewGroup view = this.itemView.findViewById(2131361938);
         // Clearing first keeps a rebind from stacking a second blocks layout beside the old one.
         view.removeAllViews();
         view.addView(blocksLayout);

         // The listener holds this holder and the blocks container, and a new one is registered on
         // each bind.
         view.getViewTreeObserver().addOnPreDrawListener(new BlocksPreDrawListener(this, view));
         TextView title = this.itemView.findViewById(2131361939);
         if (title != null) {
            title.setText(this.getTitleText());
         }

         ImageView avatar = this.itemView.findViewById(2131361934);
         if (avatar != null) {
            IconCache.loadAvatar(this.conversation.lastPart().getParticipant().getAvatar(), avatar, (t80)valueProvider2.get());
         }

         String shownConversationId = this.conversation.getId();
         tracker.markViewed(shownConversationId);
      } else {
         Conversation conversation = this.conversation;
         t80 appConfig = (t80)valueProvider2.get();
         int marker = ConversationContentKt.marker;

         // Content is set only when the container has none yet, so rebinding the same Compose view
         // keeps its existing composition instead of replacing it.
         if (lastAdminReplyContainer != null && !IconCache.hasContent(lastAdminReplyContainer)) {
            ConversationLambda content = new ConversationLambda(conversation, appConfig, (byte)1);
            lastAdminReplyContainer.setContent(new yx1(1805122629, true, content));
         }

         lastAdminReplyContainer.setVisibility(View.VISIBLE);
         FrameLayout pulseIndicator = this.itemView.findViewById(2131362784);
         if (pulseIndicator != null) {
            pulseIndicator.setVisibility(View.GONE);
         }
      }
   }
}
