/*
 * Job subclass that keeps its LayoutScopeConfig and passes the config's parent to super.
 */
package unnamed;

public abstract class BaseLayoutScope extends Job {
    public final LayoutScopeConfig scope;

    public BaseLayoutScope(LayoutScopeConfig scope) {
        super(scope.parent);
        this.scope = scope;
    }
}
