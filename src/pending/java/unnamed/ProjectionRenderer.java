/*
 * Holds two unrelated sets of behavior: setup of a GL program that samples an external texture,
 * and measurement of a child view for a constraint layout. initialize compiles the shader pair
 * into a ShaderProgram, stores it in the layout field and caches its uniform and attribute
 * locations in int fields. measureChild reads this.layout as a ConstraintLayout, reuses those same
 * int fields as padding and parent measure specs, and writes size, baseline and a re-solve flag
 * into a MeasureResult. Two static helpers compare measure specs and check constraint entries.
 */
package unnamed;

import android.opengl.GLES20;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.util.GlUtil.GlException;

public final class ProjectionRenderer {

  private static final String TAG = "ProjectionRenderer";
  /**
   * The texture coordinates are multiplied as (s, t, 1) by uTexMatrix, so a 3x3 matrix below can
   * flip or crop the sampled region.
   */
  private static final String VERTEX_SHADER =
	  "uniform mat4 uMvpMatrix;\nuniform mat3 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec2 aTexCoords;\nvarying vec2 vTexCoords;\n// Standard transformation.\nvoid main() {\n  gl_Position = uMvpMatrix * aPosition;\n  vTexCoords = (uTexMatrix * vec3(aTexCoords, 1)).xy;\n}\n";
  private static final String FRAGMENT_SHADER =
	  "// This is required since the texture data is GL_TEXTURE_EXTERNAL_OES.\n#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n// Standard texture rendering shader.\nuniform samplerExternalOES uTexture;\nvarying vec2 vTexCoords;\nvoid main() {\n  gl_FragColor = texture2D(uTexture, vTexCoords);\n}\n";
  private static final String U_MVP_MATRIX = "uMvpMatrix";
  private static final String U_TEX_MATRIX = "uTexMatrix";
  private static final String A_POSITION = "aPosition";
  private static final String A_TEX_COORDS = "aTexCoords";
  private static final String U_TEXTURE = "uTexture";

  /**
   * Read column-major, as GL reads matrix uniforms, this maps (s, t) to (s, 1 - t), flipping the
   * image vertically.
   */
  public static final float[] FLIP_Y_MATRIX =
	  new float[] {
		  1.0f, 0.0f, 0.0f,
		  0.0f, -1.0f, 0.0f,
		  0.0f, 1.0f, 1.0f
	  };
  /**
   * Maps (s, t) to (s, 1 - 0.5t), so t from 0 to 1 samples t from 1 down to 0.5: half of the
   * texture, flipped.
   */
  public static final float[] BOTTOM_HALF_MATRIX =
	  new float[] {
		  1.0f, 0.0f, 0.0f,
		  0.0f, -0.5f, 0.0f,
		  0.0f, 1.0f, 1.0f
	  };
  /**
   * Maps (s, t) to (0.5s, 1 - t), so only s from 0 to 0.5 is sampled, flipped vertically.
   */
  public static final float[] LEFT_HALF_MATRIX =
	  new float[] {
		  0.5f, 0.0f, 0.0f,
		  0.0f, -1.0f, 0.0f,
		  0.0f, 1.0f, 1.0f
	  };

  public int programHandle;
  public int uMvpMatrixLocation;
  public int uTexMatrixLocation;
  public int aPositionLocation;
  public int aTexCoordsLocation;
  public int uTextureLocation;

  /**
   * Typed as Object because initialize replaces it with a ShaderProgram while measureChild casts
   * it to ConstraintLayout.
   */
  public Object layout;
  public Object otherLayout;

  public ProjectionRenderer(ConstraintLayout layout, ConstraintLayout otherLayout) {
	this.layout = layout;
	this.otherLayout = otherLayout;
  }

  /** Initializes the renderer. */
  public void initialize() {
	// Set up the GL program and handles for rendering.
	try {
	  // If ShaderProgram throws GlException, the locations below keep their earlier values and the
	  // error is only logged.
	  layout = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
	  uMvpMatrixLocation = GLES20.glGetUniformLocation(((ShaderProgram) layout).programId, U_MVP_MATRIX);

	  uTexMatrixLocation = GLES20.glGetUniformLocation(((ShaderProgram) layout).programId, U_TEX_MATRIX);
	  // Attribute locations come from the program helper, while the uniform locations come
	  // straight from glGetUniformLocation on its programId.
	  aPositionLocation = ((ShaderProgram) layout).attributeLocation(A_POSITION);
	  aTexCoordsLocation = ((ShaderProgram) layout).attributeLocation(A_TEX_COORDS);
	  uTextureLocation = GLES20.glGetUniformLocation(((ShaderProgram) layout).programId, U_TEXTURE);
	} catch (GlException e) {
	  Log.r(TAG, "Failed to initialize the program", e);
	}
  }

  public void measureChild(ConstraintWidget layout, MeasureResult layout2) {
	  ConstraintLayout reverseLayout = (ConstraintLayout) this.layout;
	  ConstraintAnchor anchor1 = layout.J;
	  ConstraintAnchor anchor2 = layout.H;
	  // When g0 is 8, the result is all zeros and the view is never measured.
	  if (layout.g0 == 8) {
		  layout2.measuredWidth = 0;
		  layout2.measuredHeight = 0;
		  layout2.measuredBaseline = 0;
	  } else {
		  if (layout.T != null) {
			  SharedLayoutValues sharedValues = ConstraintLayout.p;
			  LayoutDimension direction = layout2.horizontalBehaviour;
			  LayoutDimension type = layout2.verticalBehaviour;
			  int target = layout2.horizontalDimension;
			  int strength = layout2.verticalDimension;
			  // The int fields are used here as layout values: programHandle + uMvpMatrixLocation
			  // is the vertical padding, uTexMatrixLocation the horizontal padding,
			  // aTexCoordsLocation the parent width spec and uTextureLocation the parent height
			  // spec.
			  int usedThickness = this.programHandle + this.uMvpMatrixLocation;
			  int padding = this.uTexMatrixLocation;
			  View view = layout.f0;
			  int finalWidthSpec;
			  switch (direction) {
				  case FIXED:
					  // 1073741824 is MeasureSpec.EXACTLY, so a fixed width is passed to the child
					  // as an exact size.
					  finalWidthSpec = View.MeasureSpec.makeMeasureSpec(target, 1073741824);
					  break;
				  case WRAP_CONTENT:
					  // -2 is LayoutParams.WRAP_CONTENT, so the parent spec is turned into an
					  // at-most or unspecified spec for the child.
					  finalWidthSpec = ViewGroup.getChildMeasureSpec(this.aTexCoordsLocation, padding, -2);
					  break;
				  case MATCH_PARENT:
					  int topMargin = this.aTexCoordsLocation;
					  int width = anchor2 != null ? anchor2.g + 0 : 0;

					  // Margins from anchor2 and anchor1 are added to the padding, and -1
					  // (MATCH_PARENT) then fills what is left.
					  int mainEdgeOffset = anchor1 != null ? width + anchor1.g : width;
					  finalWidthSpec = ViewGroup.getChildMeasureSpec(topMargin, padding + mainEdgeOffset, -1);
					  break;
				  case MATCH_CONSTRAINT:
					  finalWidthSpec = ViewGroup.getChildMeasureSpec(this.aTexCoordsLocation, padding, -2);
					  // The wrap spec is used unless the strategy is 1 or 2 and one of these
					  // holds: the strategy is 2, r is not 1, the view's measured height equals
					  // i(), or y() is true; then the width is forced to exactly o().
					  boolean partiallyConstrained = layout.r == 1;
					  int maxDimension = layout2.measureStrategy;
					  if (maxDimension == 1 || maxDimension == 2) {
						  boolean forcedWidth = view.getMeasuredHeight() == layout.i();
						  if (layout2.measureStrategy == 2 || !partiallyConstrained || partiallyConstrained && forcedWidth || layout.y()) {
							  finalWidthSpec = View.MeasureSpec.makeMeasureSpec(layout.o(), 1073741824);
						  }
					  }
					  break;
				  default:
					  finalWidthSpec = 0;
			  }

			  int finalHeightSpec;
			  switch (type) {
				  case FIXED:
					  finalHeightSpec = View.MeasureSpec.makeMeasureSpec(strength, 1073741824);
					  break;
				  case WRAP_CONTENT:
					  finalHeightSpec = ViewGroup.getChildMeasureSpec(this.uTextureLocation, usedThickness, -2);
					  break;
				  case MATCH_PARENT:
					  int e = this.uTextureLocation;
					  int h = anchor2 != null ? layout.I.g + 0 : 0;
					  int k = anchor1 != null ? h + layout.K.g : h;
					  finalHeightSpec = ViewGroup.getChildMeasureSpec(e, usedThickness + k, -1);
					  break;
				  case MATCH_CONSTRAINT:
					  finalHeightSpec = ViewGroup.getChildMeasureSpec(this.uTextureLocation, usedThickness, -2);
					  // Same rule as for the width, with s, the measured width against o(), and
					  // z() deciding whether the height is forced to exactly i().
					  boolean partiallyConstrained = layout.s == 1;
					  int maxDimension = layout2.measureStrategy;
					  if (maxDimension == 1 || maxDimension == 2) {
						  boolean forcedWidth = view.getMeasuredWidth() == layout.o();
						  if (layout2.measureStrategy == 2 || !partiallyConstrained || partiallyConstrained && forcedWidth || layout.z()) {
							  finalHeightSpec = View.MeasureSpec.makeMeasureSpec(layout.i(), 1073741824);
						  }
					  }
					  break;
				  default:
					  finalHeightSpec = 0;
			  }

			  ConstraintWidget cachedText = layout.T;
			  int computedBaseline;
			  ConstraintLayoutParams layoutParams;
			  int measuredWidth;
			  int measuredHeight;
			  // Shortcut that skips measuring when flag 256 is set on the parent, the view already
			  // has the widget's size (smaller than T's) and baseline, x() is false, and
			  // isExactSizeMatch says the stored specs F and G still give the same size.
			  if (cachedText != null && ConversationScreen.hasFlag(reverseLayout.i, 256) && view.getMeasuredWidth() == layout.o() && view.getMeasuredWidth() < cachedText.o() && view.getMeasuredHeight() == layout.i() && view.getMeasuredHeight() < cachedText.i() && view.getBaseline() == layout.a0 && !layout.x() && isExactSizeMatch(layout.F, finalWidthSpec, layout.o()) && isExactSizeMatch(layout.G, finalHeightSpec, layout.i())) {
				  layout2.measuredWidth = layout.o();
				  layout2.measuredHeight = layout.i();
				  layout2.measuredBaseline = layout.a0;
				  return;
			  }

			  boolean horizontalMatchInThisPass = direction == LayoutDimension.MATCH_CONSTRAINT;
			  boolean verticalMatchInThisPass = type == LayoutDimension.MATCH_CONSTRAINT;
			  // The width can follow a ratio only when the height is fixed or match-parent, and
			  // the height can follow a ratio only when the width is; W must be positive in both
			  // cases.
			  boolean horizontalUseRatio = type == LayoutDimension.MATCH_PARENT || type == LayoutDimension.FIXED;
			  boolean verticalUseRatio = direction == LayoutDimension.MATCH_PARENT || direction == LayoutDimension.FIXED;
			  boolean useHorizontalRatio = horizontalMatchInThisPass && layout.W > 0.0F;
			  boolean useVerticalRatio = verticalMatchInThisPass && layout.W > 0.0F;

			  if (view != null) {
				  layoutParams = (ConstraintLayoutParams) view.getLayoutParams();
				  int strategy = layout2.measureStrategy;
				  // When the strategy is not 1 or 2 and both sides are match-constraint with r and
				  // s at 0, the view is not measured and the result is zero with baseline 0.
				  if (strategy != 1 && strategy != 2 && horizontalMatchInThisPass && layout.r == 0 && verticalMatchInThisPass && layout.s == 0) {
					  measuredWidth = 0;
					  measuredHeight = 0;
					  computedBaseline = 0;
				  } else {
					  view.measure(finalWidthSpec, finalHeightSpec);
					  // F and G store the specs used, so a later pass can use isExactSizeMatch
					  // against them in the shortcut above.
					  layout.F = finalWidthSpec;
					  layout.G = finalHeightSpec;
					  layout.g = false;
					  int viewWidth = view.getMeasuredWidth();
					  int viewHeight = view.getMeasuredHeight();
					  computedBaseline = view.getBaseline();
					  measuredWidth = viewWidth;
					  // Limits apply only when positive: u and x are minimums and v and y
					  // maximums, so a width of 40 with u = 60 and v = 50 becomes 60 and then 50.
					  if (layout.u > 0) {
						  measuredWidth = Math.max(layout.u, viewWidth);
					  }

					  if (layout.v > 0) {
						  measuredWidth = Math.min(layout.v, measuredWidth);
					  }

					  measuredHeight = viewHeight;
					  if (layout.x > 0) {
						  measuredHeight = Math.max(layout.x, viewHeight);
					  }

					  if (layout.y > 0) {
						  measuredHeight = Math.min(layout.y, measuredHeight);
					  }

					  if (!ConversationScreen.hasFlag(reverseLayout.i, 1)) {
						  // Flag 1 on the parent turns ratios off; otherwise, with height 100 and
						  // W 1.5 the width becomes (int)(150 + 0.5) = 150, and with width 300 the
						  // height becomes (int)(200 + 0.5) = 200.
						  if (useHorizontalRatio && horizontalUseRatio) {
							  measuredWidth = (int)((float)measuredHeight * layout.W + 0.5F);
						  } else if (useVerticalRatio && verticalUseRatio) {
							  measuredHeight = (int)((float)measuredWidth / layout.W + 0.5F);
						  }
					  }

					  // Re-measure with exact specs when the limits or the ratio changed the size.
					  if (viewWidth != measuredWidth || viewHeight != measuredHeight) {
						  if (viewWidth != measuredWidth) {
							  finalWidthSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824);
						  }

						  if (viewHeight != measuredHeight) {
							  finalHeightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824);
						  }

						  // The second measure uses exact specs only for the side that changed;
						  // the other side keeps its first spec.
						  view.measure(finalWidthSpec, finalHeightSpec);
						  layout.F = finalWidthSpec;
						  layout.G = finalHeightSpec;
						  layout.g = false;
						  measuredWidth = view.getMeasuredWidth();
						  measuredHeight = view.getMeasuredHeight();
						  computedBaseline = view.getBaseline();
					  }
				  }

				  int baseline = measuredWidth;
				  int baseline2 = measuredHeight;
				  boolean preferBaseline = false;
				  // A baseline of -1 means the view reports none, so preferBaseline stays false
				  // unless the layout params ask for one.
				  if (computedBaseline != -1) {
					  preferBaseline = true;
				  }

				  boolean measuredDimensionsChanged;
				  // A size that differs from the dimensions the solver asked for marks the result
				  // as needing another solver pass.
				  if (baseline == layout2.horizontalDimension && baseline2 == layout2.verticalDimension) {
					  measuredDimensionsChanged = false;
				  } else {
					  measuredDimensionsChanged = true;
				  }

				  layout2.measuredNeedsSolverPass = measuredDimensionsChanged;
				  if (layoutParams.needsBaseline) {
					  preferBaseline = true;
				  }

				  // A changed baseline also forces a solver pass, but only when a baseline is
				  // wanted and the view reports one.
				  if (preferBaseline && computedBaseline != -1 && layout.a0 != computedBaseline) {
					  layout2.measuredNeedsSolverPass = true;
				  }

				  layout2.measuredWidth = baseline;
				  layout2.measuredHeight = baseline2;
				  layout2.measuredHasBaseline = preferBaseline;
				  layout2.measuredBaseline = computedBaseline;
			  }
		  }

	  }
  }

  public static boolean isExactSizeMatch(int oldWidthSpec, int newWidthSpec, int newSize) {
	  // Old and new specs count as equal when they are identical, or when the old mode was AT_MOST
	  // (-2147483648) or UNSPECIFIED (0) and the new spec is EXACTLY newSize: an old AT_MOST 300
	  // with a new EXACTLY 120 matches only if newSize is 120.
	  return oldWidthSpec == newWidthSpec || View.MeasureSpec.getMode(oldWidthSpec) == -2147483648 && View.MeasureSpec.getMode(newWidthSpec) == 1073741824 && View.MeasureSpec.getSize(newWidthSpec) == newSize || View.MeasureSpec.getMode(oldWidthSpec) == 0 && View.MeasureSpec.getMode(newWidthSpec) == 1073741824 && View.MeasureSpec.getSize(newWidthSpec) == newSize;
  }

  public static boolean isSingleZeroOffsetEntry(ConstraintEntry entry) {
	  ConstraintSide start = entry.start;
	  ConstraintSide end = entry.end;
	  // True only when start and end each have exactly one part and both of those offsets are 0;
	  // an empty parts array gives false instead of being indexed.
	  return start.parts.length == 1 && start.parts[0].offset == 0 && end.parts.length == 1 && end.parts[0].offset == 0;
  }

  /**
   * Leaves both layout fields null, so measureChild is not usable until layout is set.
   */
  public ProjectionRenderer() {}
}
