/*
 * Fills a list scope with one keyed entry per message, each drawn by MessageItemContent with every
 * captured callback. It also adds a streaming_message entry while isStreaming is true, and always
 * ends with a last_anchor_row entry. The streaming entry goes before the message at
 * streamingIndex, or after all messages when that index is at or beyond the list size. Because a
 * position is unique and the two conditions exclude each other, at most one streaming entry is
 * added per call.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsBuilderAction implements Function1 {
   public final Function1 $onAction;
   public final Function1 $onItemExpand;
   public final float itemSpacing;
   public final int streamingIndex;
   public final Function1 onItemClick;
   public final MutableState isStreaming;
   public final MutableState streamingText;
   public final CalendarRepository listContentPadding;
   public final Function0 onCollapse;
   public final Function1 onContentReady;
   public final Function2 onError;
   public final Function0 onLoadMore;
   public final Function1 onLoadResources;
   public final Function1 onRefresh;
   public final boolean showSkeletonCards;
   public final Context context;
   public final List messages;
   public final IntValueHolder listState;
   public final Function1 onSelect;

   public ItemsBuilderAction(List messages, int streamingIndex, IntValueHolder listState, CalendarRepository listContentPadding, float itemSpacing, MutableState isStreaming, MutableState streamingText, Function0 onCollapse, Function1 onAction, Function1 onItemExpand, Context context, Function1 onItemClick, Function1 onContentReady, Function1 onLoadResources, Function1 onRefresh, Function2 onError, boolean showSkeletonCards, Function0 onLoadMore, Function1 onSelect) {
      this.messages = messages;
      this.streamingIndex = streamingIndex;
      this.listState = listState;
      this.listContentPadding = listContentPadding;
      this.itemSpacing = itemSpacing;
      this.isStreaming = isStreaming;
      this.streamingText = streamingText;
      this.onCollapse = onCollapse;
      this.$onAction = onAction;
      this.$onItemExpand = onItemExpand;
      this.context = context;
      this.onItemClick = onItemClick;
      this.onContentReady = onContentReady;
      this.onLoadResources = onLoadResources;
      this.onRefresh = onRefresh;
      this.onError = onError;
      this.showSkeletonCards = showSkeletonCards;
      this.onLoadMore = onLoadMore;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      ItemsScope scope = (ItemsScope)scopeArg;
      scope.getClass();
      List messages = this.messages;
      Iterator iterator = ((Iterable)messages).iterator();
      int index = 0;

      while (iterator.hasNext()) {
         Object next = iterator.next();
         int nextIndex = index + 1;

         // Guards the int counter: once more than Integer.MAX_VALUE elements wrap it negative, the
         // helper is called instead of passing a negative index on.
         if (index < 0) {
            ListFactory.throwIndexOverflow();
            throw null;
         }

         ListItem2 item = (ListItem2)next;
         // the streaming message is shown before the item at its index
         if (index == this.streamingIndex && (Boolean)this.isStreaming.getValue()) {
            // Both streaming placements read streamingText through a StateReader; only the byte
            // tag differs (3 here, 4 for the trailing placement).
            StateReader textReader = new StateReader(this.streamingText, (byte)3);
            StreamingMessageContent content = new StreamingMessageContent(this.listContentPadding, textReader, this.itemSpacing, this.listState);
            ItemsScope.addItem(scope, "streaming_message", null, new ComposableLambdaHolder(339555046, true, content), 2);
         }

         // Message entries use each item's own key, while the streaming and anchor entries use
         // fixed string keys.
         String key = item.getKey();
         // Each entry receives its index, the streaming index, the full message list and the
         // isStreaming state, along with every callback captured here.
         MessageItemContent itemContent = new MessageItemContent(index, this.streamingIndex, item, messages, this.onCollapse, this.$onAction, this.$onItemExpand, this.context, this.onItemClick, this.onContentReady, this.onLoadResources, this.onRefresh, this.onError, this.showSkeletonCards, this.onLoadMore, this.onSelect, this.isStreaming);
         ItemsScope.addItem(scope, key, null, new ComposableLambdaHolder(475179939, true, itemContent), 2);
         index = nextIndex;
      }

      // Example: with 5 messages and streamingIndex 5, the in-loop branch never matches, so the
      // streaming entry is appended after the last message.
      if (this.streamingIndex >= messages.size() && (Boolean)this.isStreaming.getValue()) {
         StateReader textReader = new StateReader(this.streamingText, (byte)4);
         StreamingMessageContent content = new StreamingMessageContent(this.listContentPadding, textReader, this.itemSpacing, this.listState);
         ItemsScope.addItem(scope, "streaming_message", null, new ComposableLambdaHolder(339555046, true, content), 2);
      }

      // The anchor row is added on every call, even for an empty list, and always comes after any
      // streaming entry.
      ItemsScope.addItem(scope, "last_anchor_row", null, ItemsBuilderSingletons.lastAnchorRow, 2);
      return Unit.INSTANCE;
   }
}
