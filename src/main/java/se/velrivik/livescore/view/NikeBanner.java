/*
 * A view that keeps the width it is offered and, when it has a background, sets its height to keep
 * that background's aspect ratio. Without a background it measures as a plain View.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NikeBanner extends View {

    public NikeBanner() {
        super(null);
    }

    public NikeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getBackground() != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps integer precision. For example, width 1080 with a
            // 600×200 drawable gives 1080*200/600 = 360.
            int height = width * getBackground().getIntrinsicHeight() / getBackground().getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {// Banner not set
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
