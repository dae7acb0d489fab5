/*
 * Rotates an arrow view to 180 degrees to expand and back to 0 degrees to collapse, over 200 ms
 * each, after tinting it once with the theme's navigation bar colour if it is an ImageView. Both
 * targets are absolute, so repeated calls cause no extra turn, and a call made mid-animation turns
 * from the arrow's current angle.
 */
package ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.cashfree.pg.core.api.CFTheme;

/**
 * Turns a section's arrow down when the section opens and back up when it closes.
 */
public class ArrowAnimator {
    public final View arrowView;

    public ArrowAnimator(View arrowView, CFTheme theme) {
        this.arrowView = arrowView;
        if (arrowView instanceof ImageView) {
            // Color.parseColor throws IllegalArgumentException if the theme's colour string cannot
            // be parsed.
            ImageViewCompat.setImageTintList((ImageView) arrowView, ColorStateList.valueOf(Color.parseColor(theme.getNavigationBarBackgroundColor())));
        }
    }

    public void expand() {
        arrowView.animate().rotation(180f).setDuration(200).start();
    }

    public void collapse() {
        arrowView.animate().rotation(0f).setDuration(200).start();
    }
}
