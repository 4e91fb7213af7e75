/*
 * Shows a team image whose URL is picked by display width, and measures itself so a loaded
 * drawable fills the given width at its own aspect ratio.
 */
package se.velrivik.livescore.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TeamImage extends AppCompatImageView {

    protected TeamImage() {
        super(null);
    }

    /**
     * Thresholds are tested from largest down: widthDp 500 fails 600 and passes 400, so the
     * 600x400 image is returned; anything under 300 gets 300x200.
     */
    public static String getImageUrl(Long teamId, int widthDp) {
        // Available resolutions: 900x600, 600x400, 450x300, 300x200
        if (widthDp >= 600) {
            return "https://images.sports-app.example/teams/900x600/" + teamId + ".jpg";
        } else if (widthDp >= 400) {
            return "https://images.sports-app.example/teams/600x400/" + teamId + ".jpg";
        } else if (widthDp >= 300) {
            return "https://images.sports-app.example/teams/450x300/" + teamId + ".jpg";
        } else {
            return "https://images.sports-app.example/teams/300x200/" + teamId + ".jpg";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            // Keep the drawable's aspect ratio at the full available width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Width 1080 with a 900x600 drawable gives 1080 * 600 / 900 = 720; multiplying before
            // the integer divide keeps the height exact.
            int height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
