/*
 * Draws content with Android stretch-overscroll edge effects. Each draw updates the shared
 * StretchOverscrollState size and reads its redraw signal, then either draws the content plainly,
 * or on a hardware canvas records the content and active effects into a reused RenderNode, or on a
 * software canvas finishes all eight effects and draws plainly. The EdgeEffects holder is shared
 * state: its four "negation" effects are created on demand and pulled to mirror the matching edge.
 * If any drawn edge reports remaining animation, invalidateOverscroll asks for another frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.widget.EdgeEffect;

public final class StretchOverscrollNode extends DelegatingNode implements DrawModifierNode {
   public final StretchOverscrollState overscrollState;
   public final EdgeEffects edgeEffects;
   /**
    * Created on demand by getRenderNode and kept for later frames.
    */
   public RenderNode renderNode;

   public StretchOverscrollNode(DelegatedNode delegateNode, StretchOverscrollState stretchOverscrollState, EdgeEffects edgeEffects) {
      this.overscrollState = stretchOverscrollState;
      this.edgeEffects = edgeEffects;
      delegate(delegateNode);
   }

   /**
    * Creates the node on the first call; later calls return the same node.
    */
   public final RenderNode getRenderNode() {
      RenderNode m;
      if (this.renderNode == null) {
         m = RenderNodeApi.create();
         this.renderNode = m;
      } else {
         m = this.renderNode;
      }

      return m;
   }

   @Override
   public final void draw(ContentDrawScope drawscope) {
      StretchOverscrollState mutablestatefloat = this.overscrollState;
      CanvasDrawState drawparams = drawscope.drawState;
      // The size is updated before anything else, so the overscroll state measures against this
      // frame's bounds.
      mutablestatefloat.updateSize(drawparams.getSize());
      Canvas canvas = CanvasConversions.toNativeCanvas(drawparams.drawContext.getCanvas());
      // the value is unused; only the read itself matters
      mutablestatefloat.redrawSignal.getValue();
      // With an empty size there is nothing to stretch, so no effect work is done.
      if (Sizes.isEmpty(drawparams.getSize())) {
         drawscope.drawContent();
      } else if (canvas.isHardwareAccelerated()) {
         boolean edgeRemaining = false;
         EdgeEffects glowController = this.edgeEffects;
         // Extra margin in pixels added on each side of the node along the axis that is not
         // stretching.
         float padding = drawscope.toPx(30.0F);
         // True when top or bottom is animating or either vertical negation effect is stretched.
         boolean isVertical = !EdgeEffects.isAnimating(glowController.top) && !EdgeEffects.isStretched(glowController.topNegation) && !EdgeEffects.isAnimating(glowController.bottom) && !EdgeEffects.isStretched(glowController.bottomNegation) ? false : true;
         boolean isHorizontal = EdgeEffects.isAnimating(glowController.left) || EdgeEffects.isStretched(glowController.leftNegation) || EdgeEffects.isAnimating(glowController.right) || EdgeEffects.isStretched(glowController.rightNegation);
         // When both axes are active, no margin is added and the node matches the canvas.
         if (isVertical && isHorizontal) {
            this.getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight());
         } else if (isVertical) {
            // Example: canvas 1080x1920 with padding 78.75 px rounds to 79, so the node is 1080 +
            // 158 = 1238 wide and 1920 high.
            this.getRenderNode().setPosition(0, 0, MathHelpers.roundToInt(padding) * 2 + canvas.getWidth(), canvas.getHeight());
         } else {
            // With no active effect on either axis, recording is skipped.
            if (!isHorizontal) {
               drawscope.drawContent();
               return;
            }

            this.getRenderNode().setPosition(0, 0, canvas.getWidth(), canvas.getHeight() + MathHelpers.roundToInt(padding) * 2);
         }

         // Every effect and the content below go into this recording until endRecording.
         RecordingCanvas recordingCanvas = this.getRenderNode().beginRecording();
         EdgeEffect edgeEffect;
         // A stretched negation effect is drawn once, rotated to face the opposite edge, and then
         // finished at once.
         if (EdgeEffects.isStretched(glowController.leftNegation)) {
            edgeEffect = glowController.leftNegation;
            if (edgeEffect == null) {
               edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Horizontal);
               glowController.leftNegation = edgeEffect;
            }

            drawEdgeEffect(90.0F, edgeEffect, recordingCanvas);
            edgeEffect.finish();
         }

         EdgeEffect edgeEffect2;
         // Edge rotations: left 270, top 0, right 90, bottom 180; each negation effect is drawn at
         // the opposite angle.
         if (EdgeEffects.isAnimating(glowController.left)) {
            edgeEffect2 = glowController.getOrCreateLeft();
            edgeRemaining = drawEdgeEffect(270.0F, edgeEffect2, recordingCanvas);
            if (EdgeEffects.isStretched(glowController.left)) {
               // The displacement long packs two float bit patterns: the high 32 bits hold x and
               // the low 32 bits hold y.
               float displacementY = Float.intBitsToFloat((int)(mutablestatefloat.displacement() & 4294967295L));
               edgeEffect = glowController.leftNegation;
               if (edgeEffect == null) {
                  edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Horizontal);
                  glowController.leftNegation = edgeEffect;
               }

               // The negation effect is pulled by the left edge's distance at 1 - y; for example,
               // y = 0.25 pulls at 0.75.
               EdgeEffectSupport.pull(edgeEffect, EdgeEffectSupport.getDistance(edgeEffect2), 1.0F - displacementY);
            }
         }

         if (EdgeEffects.isStretched(glowController.topNegation)) {
            edgeEffect2 = glowController.topNegation;
            if (edgeEffect2 == null) {
               edgeEffect2 = glowController.createEdgeEffect(ScrollOrientation.Vertical);
               glowController.topNegation = edgeEffect2;
            }

            drawEdgeEffect(180.0F, edgeEffect2, recordingCanvas);
            edgeEffect2.finish();
         }

         if (EdgeEffects.isAnimating(glowController.top)) {
            edgeEffect2 = glowController.getOrCreateTop();
            // The draw call sits before || so each edge is drawn even when an earlier edge already
            // set the flag.
            edgeRemaining = drawEdgeEffect(0.0F, edgeEffect2, recordingCanvas) || edgeRemaining;
            if (EdgeEffects.isStretched(glowController.top)) {
               long displacement = mutablestatefloat.displacement();
               float displacementX = Float.intBitsToFloat((int)(displacement >> 32));
               edgeEffect = glowController.topNegation;
               if (edgeEffect == null) {
                  edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Vertical);
                  glowController.topNegation = edgeEffect;
               }

               EdgeEffectSupport.pull(edgeEffect, EdgeEffectSupport.getDistance(edgeEffect2), displacementX);
            }
         }

         if (EdgeEffects.isStretched(glowController.rightNegation)) {
            edgeEffect = glowController.rightNegation;
            if (edgeEffect == null) {
               edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Horizontal);
               glowController.rightNegation = edgeEffect;
            }

            drawEdgeEffect(270.0F, edgeEffect, recordingCanvas);
            edgeEffect.finish();
         }

         if (EdgeEffects.isAnimating(glowController.right)) {
            edgeEffect2 = glowController.getOrCreateRight();
            edgeRemaining = drawEdgeEffect(90.0F, edgeEffect2, recordingCanvas) || edgeRemaining;
            if (EdgeEffects.isStretched(glowController.right)) {
               long displacement = mutablestatefloat.displacement();
               float displacementY = Float.intBitsToFloat((int)(displacement & 4294967295L));
               edgeEffect = glowController.rightNegation;
               if (edgeEffect == null) {
                  edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Horizontal);
                  glowController.rightNegation = edgeEffect;
               }

               EdgeEffectSupport.pull(edgeEffect, EdgeEffectSupport.getDistance(edgeEffect2), displacementY);
            }
         }

         if (EdgeEffects.isStretched(glowController.bottomNegation)) {
            edgeEffect = glowController.bottomNegation;
            if (edgeEffect == null) {
               edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Vertical);
               glowController.bottomNegation = edgeEffect;
            }

            drawEdgeEffect(0.0F, edgeEffect, recordingCanvas);
            edgeEffect.finish();
         }

         if (EdgeEffects.isAnimating(glowController.bottom)) {
            edgeEffect2 = glowController.getOrCreateBottom();
            edgeRemaining = drawEdgeEffect(180.0F, edgeEffect2, recordingCanvas) || edgeRemaining;
            if (EdgeEffects.isStretched(glowController.bottom)) {
               long displacement = mutablestatefloat.displacement();
               float displacementX = Float.intBitsToFloat((int)(displacement >> 32));
               edgeEffect = glowController.bottomNegation;
               if (edgeEffect == null) {
                  edgeEffect = glowController.createEdgeEffect(ScrollOrientation.Vertical);
                  glowController.bottomNegation = edgeEffect;
               }

               EdgeEffectSupport.pull(edgeEffect, EdgeEffectSupport.getDistance(edgeEffect2), 1.0F - displacementX);
            }
         }

         // At least one edge still has animation to show, so another frame is requested.
         if (edgeRemaining) {
            mutablestatefloat.invalidateOverscroll();
         }

         // The content shifts by the margin only along the axis that received it; padding is
         // reused as the y offset.
         float offsetX = isHorizontal ? 0.0F : padding;
         padding = isVertical ? 0.0F : padding;
         LayoutDirection direction = drawscope.getLayoutDirection();
         NativeCanvasWrapper graphicscontext = new NativeCanvasWrapper();
         graphicscontext.nativeCanvas = recordingCanvas;
         // The current density, direction, canvas, size and layer are saved so the draw context
         // can point at the recording canvas and be restored afterward.
         long previousSize = drawparams.getSize();
         Density oldDensity = drawparams.drawContext.getDensity();
         LayoutDirection oldDirection = drawparams.drawContext.getLayoutDirection();
         DrawCanvas oldCanvas = drawparams.drawContext.getCanvas();
         long oldGraphicsLayerSize = drawparams.drawContext.getSize();
         Engine graphicslayerimpl = drawparams.drawContext;
         DrawLayer oldGraphicsLayer = (DrawLayer)graphicslayerimpl.graphicsLayer;
         graphicslayerimpl.setDensity(drawscope);
         graphicslayerimpl.setLayoutDirection(direction);
         graphicslayerimpl.setCanvas(graphicscontext);
         graphicslayerimpl.setSize(previousSize);
         // The layer is cleared while content draws into the recording.
         graphicslayerimpl.graphicsLayer = null;
         graphicscontext.save();

         // Both finally blocks restore the translation and the saved draw context even if
         // drawContent throws.
         try {
            GraphicsLayerImpl engine1 = (GraphicsLayerImpl)drawparams.drawContext.transform;
            engine1.translateCanvas(offsetX, padding);
            try {
               drawscope.drawContent();
            } finally {
               engine1 = (GraphicsLayerImpl)drawparams.drawContext.transform;
               engine1.translateCanvas(-offsetX, -padding);
            }
         } finally {
            graphicscontext.restore();
            Engine engine = drawparams.drawContext;
            engine.setDensity(oldDensity);
            engine.setLayoutDirection(oldDirection);
            engine.setCanvas(oldCanvas);
            engine.setSize(oldGraphicsLayerSize);
            engine.graphicsLayer = oldGraphicsLayer;
         }

         // Recording must end before the node can be drawn.
         this.getRenderNode().endRecording();
         int saveCount = canvas.save();
         // Translating back by the offset puts the content at its original place, with the margin
         // on both sides of it.
         canvas.translate(-offsetX, -padding);
         canvas.drawRenderNode(this.getRenderNode());
         canvas.restoreToCount(saveCount);
      } else {
         // drawRenderNode needs a hardware-accelerated canvas, so here all eight effects are
         // finished and the content is drawn unchanged.
         EdgeEffect effect = this.edgeEffects.top;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.bottom;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.left;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.right;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.topNegation;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.bottomNegation;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.leftNegation;
         if (effect != null) {
            effect.finish();
         }

         effect = this.edgeEffects.rightNegation;
         if (effect != null) {
            effect.finish();
         }

         drawscope.drawContent();
      }

   }

   /**
    * Rotates the canvas about its origin by the given degrees, draws the effect and restores the
    * canvas; at 0 the save and rotate are skipped. It returns the result of EdgeEffect.draw, which
    * is true while the effect still needs more frames.
    */
   public static boolean drawEdgeEffect(float rotationDegrees, EdgeEffect edgeEffect, Canvas canvas) {
      boolean drawn;
      if (rotationDegrees == 0.0F) {
         drawn = edgeEffect.draw(canvas);
      } else {
         int saveCount = canvas.save();
         canvas.rotate(rotationDegrees);
         drawn = edgeEffect.draw(canvas);
         canvas.restoreToCount(saveCount);
      }

      return drawn;
   }
}
