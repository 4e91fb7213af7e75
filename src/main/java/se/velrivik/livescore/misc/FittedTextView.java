/*
 * TextView subclass whose requestFit only records a pending fit in needsFit, while onDraw draws
 * exactly as TextView does.
 */
package se.velrivik.livescore.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class FittedTextView extends TextView {
	
	boolean needsFit = false;
	
	public FittedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void requestFit() {
		needsFit = true;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
