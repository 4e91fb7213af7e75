/*
 * Event carrying only the isMoreMenuContext flag; equality, hashing and the string form all depend
 * on that flag alone, so two instances with the same flag are interchangeable.
 */
package unnamed;

public final class NewConversationInMoreMenuClicked extends ConversationEvent {
	public final boolean isMoreMenuContext;
	
	public NewConversationInMoreMenuClicked(boolean isMoreMenuContext) {
		this.isMoreMenuContext = isMoreMenuContext;
	}
	
	@Override
	public final boolean equals(Object other) {
		// The same reference is equal; otherwise only another instance with the same flag is
		// equal, and null or any other type gives false.
		if (this != other) {
			if (other instanceof NewConversationInMoreMenuClicked) {
				NewConversationInMoreMenuClicked external = (NewConversationInMoreMenuClicked) other;
				
				return this.isMoreMenuContext == external.isMoreMenuContext;
			}
			
			return false;
		}
		
		return true;
	}
	
	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.isMoreMenuContext);
	}
	
	@Override
	public final String toString() {
		return HashUtil.appendClosing(new StringBuilder("NewConversationInMoreMenuClicked(isMoreMenuContext="), this.isMoreMenuContext, ')');
	}
}
