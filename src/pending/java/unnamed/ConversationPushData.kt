/*
 * Holds the fields of a conversation push and overrides hashCode and toString so that both include
 * an isCurrentUser slot that no constructor parameter sets.
 */
package unnamed

data class ConversationPushData(
  val authorName: String,
  val avatarUrl: String,
  val conversationId: String,
  val messageData: ProtoHolder,
  val isNewConversation: Boolean,
) {
  /**
   * Folds the fields in declaration order with the usual 31 multiplier, placing the fixed false
   * value between messageData and isNewConversation.
   */
  override fun hashCode(): Int {
    var result = authorName.hashCode()
    result = result * 31 + avatarUrl.hashCode()
    result = result * 31 + conversationId.hashCode()
    result = result * 31 + messageData.hashCode()
    // isCurrentUser is always false for these pushes
    result = result * 31 + false.hashCode()
    return result * 31 + isNewConversation.hashCode()
  }

  override fun toString(): String {
    return "ConversationPushData(authorName=" + authorName + ", avatarUrl=" + avatarUrl +
      ", conversationId=" + conversationId + ", messageData=" + messageData +
      ", isCurrentUser=false, isNewConversation=" + isNewConversation + ")"
  }
}
