/*
 * Keeps the UPI apps sheet fully open: as soon as the user starts dragging it, its state is set
 * back to expanded, so a drag cannot collapse or hide it. Slide offsets are ignored.
 */
package app.upi.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final UpiAppsBottomSheetDialog sheet;

    public SheetStateCallback(UpiAppsBottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSlide(View view, float v) {

    }

    @Override
    public void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
