/*
 * A layout modifier node that runs a caller-supplied block against a graphics-layer scope. measure
 * passes the child through at its own width and height and places it with MultiLambda2 kind 5.
 * applySemantics writes the resulting layer size into the semantics config only when the layer is
 * visible. Both autoInvalidates and mergesDescendants report false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends BaseNode implements LayoutMeasurer, SemanticsSource {
   /**
    * Receives a DrawContext scope when invoked. It is a public non-final field, so it can be
    * replaced on a live node.
    */
   public Function1 block;

   public BlockGraphicsLayerModifier(Function1 block) {
      this.block = block;
   }

   @Override
   public final void applySemantics(AnimationEvent config) {
      androidx.compose.ui.node.o coordinator = DensityUtils.requireCoordinator(this, 2);
      SizeSpec layer;
      boolean visible;
      // When N is set, the coordinator's J and M are used as layer and visibility, and the block
      // is not run.
      if (coordinator.N) {
         layer = coordinator.J;
         visible = coordinator.M;
      } else {
         // run the block against a shared, reset scope to find the resulting layer
         DrawContext scope = AppUtils6.sharedInstance;
         // The shared scope is created once and reset on later calls, so values left by an earlier
         // block run don't carry into this one.
         if (scope == null) {
            AppUtils6.sharedInstance = new DrawContext();
         } else {
            scope.reset();
         }

         scope = AppUtils6.sharedInstance;
         scope.getClass();
         scope.density = coordinator.u.y;
         scope.offset = UiHelpers.roundOffsetHalves(coordinator.c);
         // The block runs inside a new snapshot made from the current one. The finally restores
         // the previous snapshot and read observer even if the block throws.
         StateChange previous = ComposeHelpers2.currentSnapshot();
         Function1 observer;
         if (previous != null) {
            observer = previous.getReadObserver();
         } else {
            observer = null;
         }

         StateChange current = ComposeHelpers2.makeCurrentSnapshot(previous);

         try {
            this.block.invoke(scope);
         } finally {
            ComposeHelpers2.restoreSnapshot(previous, current, observer);
         }

         layer = scope.size;
         visible = scope.shouldDraw;
      }

      // If shouldDraw is false, no layer is written to the semantics config.
      if (visible) {
         AnimationHelper.setLayer(config, layer);
      }

   }

   @Override
   public final boolean autoInvalidates() {
      return false;
   }

   @Override
   public final MeasureResult measure(ComposeScope scope, Environment2 measurable, long constraints) {
      OffsetValue placeable = measurable.measure(constraints);
      return ComposeScope.layout(scope, placeable.width, placeable.height, new MultiLambda2(placeable, this, (byte)5));
   }

   @Override
   public final boolean mergesDescendants() {
      return false;
   }

   @Override
   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ')';
   }
}
