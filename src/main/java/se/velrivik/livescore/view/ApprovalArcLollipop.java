/*
 * Draws a pie-style approval gauge: a filled full disc as background and a filled wedge starting
 * at twelve o'clock whose angle follows the approval fraction. setApprovalPercentage stores the
 * target angle and shows it at once; animateSweep then replays the wedge growing from zero to that
 * target. An ObjectAnimator drives the sweepAngle property through setSweepAngle, and its update
 * listener invalidates on each frame. setColors chooses wedge and disc colors, and onDraw centers
 * the largest square in the view with no inset.
 */
package se.velrivik.livescore.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ApprovalArcLollipop extends View {

	private RectF arcBounds;
	private Paint progressPaint;
	private Paint backgroundPaint;

    /**
     * End angle in degrees for animateSweep; written only by setApprovalPercentage.
     */
    private float targetSweepAngle;
    /**
     * Angle onDraw actually draws; set by setApprovalPercentage, setSweepAngle and the animator.
     */
    private float sweepAngle;

	public ApprovalArcLollipop(Context context) {
		super(context);
		
		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		init(context);
	}

	public ApprovalArcLollipop(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		init(context);
	}

	public ApprovalArcLollipop(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		init(context);
	}

	private void init(Context context) {
		// 0xFFFFFF has a zero alpha byte, so setAlpha(255) is what makes both paints opaque white.
		backgroundPaint.setColor(0xFFFFFF);
		backgroundPaint.setAlpha(255);
		backgroundPaint.setStyle(Paint.Style.FILL);

		progressPaint.setColor(0xFFFFFF);
		progressPaint.setAlpha(255);
		progressPaint.setStyle(Paint.Style.FILL);
		
        // onDraw overwrites all four edges before drawing, so the size here is not used.
        arcBounds = new RectF(0, 0, getWidth(), getHeight());
	}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Here height holds the view's width and width holds its height.
        final int height = getWidth();
        final int width = getHeight();
        
        // Example: height 300, width 200 gives left 50, right 250, top 0, bottom 200, a 200 by 200
        // square centered in the view.
        if (height != width) { // Rectangle view
        	if (height > width) { // Landscape
            	arcBounds.left = ((height - width) / 2f);
            	arcBounds.top = 0;
            	arcBounds.right = height - ((height - width) / 2f);
            	arcBounds.bottom = width;
            } else { // Portrait
            	arcBounds.left = 0;
            	arcBounds.right = height;
            	arcBounds.top = ((width - height) / 2f);
            	arcBounds.bottom = width - ((width - height) / 2f);
            }
        } else {
        	arcBounds.left = 0;
        	arcBounds.right = height;
        	arcBounds.top = 0;
        	arcBounds.bottom = width;
        }

        // Background
        canvas.drawArc(arcBounds, 0, 360, true, backgroundPaint);

        // Progress
        canvas.drawArc(arcBounds, -90, sweepAngle, true, progressPaint);
    }

	/**
	 * Resets the wedge to zero and redraws so the first frame is empty, then animates up to
	 * targetSweepAngle. It uses invalidate, which must run on the UI thread, so call it there and
	 * after setApprovalPercentage.
	 */
	public void animateSweep(){

        this.sweepAngle = 0;
        invalidate();

        // The property name is resolved by reflection to setSweepAngle, so renaming that method
        // silently stops the animation.
        ObjectAnimator sweepAnimator = ObjectAnimator.ofFloat(this, "sweepAngle", sweepAngle, targetSweepAngle);
        // 300 ms; the decelerating interpolator makes the wedge grow fast at first and slow into
        // the target.
        sweepAnimator.setDuration(300);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setSweepAngle does not redraw, so each animation frame needs this call.
                invalidate();
            }
        });
        sweepAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAnimator.start();
    }

	/**
	 * Example: 0.4 gives 144 degrees; zero or negative gives 0. sweepAngle is set too, so the
	 * final wedge shows at once without animation.
	 */
	public void setApprovalPercentage(final float approvalPercentage) {
        this.targetSweepAngle = 0;
        if (approvalPercentage > 0) {
            this.targetSweepAngle = 360 * approvalPercentage;
        }

        this.sweepAngle = this.targetSweepAngle;

		postInvalidate();
	}

	/**
	 * arcColor paints the wedge and backgroundColor the disc; each keeps its own alpha byte,
	 * unlike init which forces 255.
	 */
	public void setColors(@ColorInt final int arcColor, final int backgroundColor) {

        progressPaint.setColor(arcColor);
        backgroundPaint.setColor(backgroundColor);

		postInvalidate();
	}

    public float getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Does not redraw; the animator's update listener or the caller must invalidate.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
