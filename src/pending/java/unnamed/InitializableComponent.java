/*
 * Layout-scope component with a one-time initialization guard. Construction increments the scope's
 * component count. initialize runs the onInitialize hook once, increments the initialized count
 * and sets the flag; a second call fails.
 */
package unnamed;

public abstract class InitializableComponent extends BaseLayoutScope {
  public boolean initialized;
  
  public InitializableComponent(ScopeParent paramScopeParent) {
    super(paramScopeParent);
    this.scope.componentCount++;
  }
  
  public final void checkInitialized() {
    if (this.initialized)
      return; 
    StateChecks.throwIllegalState("Not initialized");
  }
  
  public final void initialize() {
    if (!this.initialized) {
      // The hook runs before the count and flag change, so if it throws the component stays
      // uninitialized and initialize can be called again.
      onInitialize();
      this.scope.initializedCount++;
      this.initialized = true;
      return;
    } 
    StateChecks.throwIllegalState("Can't initialize twice");
  }
  
  public void onInitialize() {}
}
