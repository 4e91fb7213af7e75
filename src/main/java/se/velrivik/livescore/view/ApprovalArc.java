/*
 * Draws a ring-shaped approval gauge: a faint full circle as background and an opaque arc whose
 * sweep is a fraction of a full turn, both stroked in one color. init builds the two paints and
 * the stroke width from a dimension resource, and onDraw recomputes a centered square from the
 * view size on every frame. setApprovalPercentage and setArcColor only change state and then call
 * postInvalidate, which may be called from any thread.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import se.velrivik.livescore.R;

public class ApprovalArc extends View {

	private RectF arcBounds;
	private Paint progressPaint;
	private Paint backgroundPaint;

    /**
     * -1 marks "nothing set"; onDraw treats any value at or below zero as an empty sweep, so only
     * the background ring shows.
     */
    private float approvalPercentage = -1f;
	
	/**
	 * init copies this into both paints before giving each its own alpha; setArcColor changes it
	 * and reruns init.
	 */
	private int arcColor = 0xFFFFFF;
	private float strokeWidth;

	public ApprovalArc(Context context) {
		super(context);
		
		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		init(context);
	}

	public ApprovalArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		init(context);
	}

	public ApprovalArc(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		init(context);
	}

	private void init(Context context) {
		// The bounds are inset by this full width on every side.
		strokeWidth = context.getResources().getDimension(R.dimen.approval_arc_stroke_width);
		
		backgroundPaint.setColor(arcColor);
		// 77 of 255 makes the background ring about 30% opaque.
		backgroundPaint.setAlpha(77);
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);

		progressPaint.setColor(arcColor);
		progressPaint.setAlpha(255);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		
        // onDraw rewrites all four edges before each draw, so the size used here does not matter.
        arcBounds = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
	}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Here height holds the view's width and width holds its height; the branches below use
        // them under these names.
        final int height = getWidth();
        final int width = getHeight();
        
        // Fits the largest square, inset by strokeWidth, centered in the view. Example: height
        // 300, width 200, stroke 10 gives left 10 + 50 = 60, right 300 - 60 = 240, top 10, bottom
        // 190, a 180 by 180 square.
        if (height != width) { // Rectangle view
        	if (height > width) { // Landscape
            	arcBounds.left = strokeWidth + ((height - width) / 2f);
            	arcBounds.top = strokeWidth;
            	arcBounds.right = height - (strokeWidth + ((height - width) / 2f));
            	arcBounds.bottom = width - strokeWidth;
            } else { // Portrait
            	arcBounds.left = strokeWidth;
            	arcBounds.right = height - strokeWidth;
            	arcBounds.top = strokeWidth + ((width - height) / 2f);
            	arcBounds.bottom = width - (strokeWidth + ((width - height) / 2f));
            }
        } else {
        	arcBounds.left = strokeWidth;
        	arcBounds.right = height - strokeWidth;
        	arcBounds.top = strokeWidth;
        	arcBounds.bottom = width - strokeWidth;
        }

        // Background
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);

        // Progress
        float sweep = 0;
        // Example: 0.25 gives a sweep of 90 degrees.
        if (approvalPercentage > 0) {
        	sweep = approvalPercentage * 360;
        }
        
        // Canvas angles run clockwise from three o'clock, so starting at 90 the arc grows
        // clockwise from the bottom.
        canvas.drawArc(arcBounds, 90, sweep, false, progressPaint);
    }

	/**
	 * Takes a fraction, not a percent: 0.5 fills half the ring.
	 */
	public void setApprovalPercentage(float searchPercentage) {
		this.approvalPercentage = searchPercentage;

		postInvalidate();
	}

	public void setArcColor(@ColorInt final int arcColor) {
		this.arcColor = arcColor;

		// Rerunning init applies the new color to both paints and restores their alphas of 77 and
		// 255.
		init(getContext());
		postInvalidate();
	}
}
