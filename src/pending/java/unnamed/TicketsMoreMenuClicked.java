/*
 * Conversation event carrying one boolean, with value equality: two events are equal exactly when
 * their flags match, and hashCode follows the flag.
 */
package unnamed;

public final class TicketsMoreMenuClicked extends ConversationEvent {
  public final boolean isMoreMenuContext;
  
  public TicketsMoreMenuClicked(boolean paramBoolean) {
    this.isMoreMenuContext = paramBoolean;
  }
  
  @Override
  public boolean equals(Object paramObject) {
    boolean bool;
    if (this != paramObject) {
      if (paramObject instanceof TicketsMoreMenuClicked && this.isMoreMenuContext == ((TicketsMoreMenuClicked)paramObject).isMoreMenuContext) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
    return true;
  }
  
  @Override
  public int hashCode() {
    return Boolean.hashCode(this.isMoreMenuContext);
  }
  
  @Override
  public String toString() {
    // Example: an event with true prints as TicketsInMoreMenuClicked(isMoreMenuContext=true).
    return HashUtil.appendAndClose(new StringBuilder("TicketsInMoreMenuClicked(isMoreMenuContext="), this.isMoreMenuContext, ')');
  }
}
