/*
 * Abstract BaseState2 subclass whose subclasses must produce a RenderState through
 * createRenderState.
 */
package unnamed;

public abstract class AbstractRenderer extends BaseState2 {
   public abstract RenderState createRenderState();

   public AbstractRenderer() {
   }
}
