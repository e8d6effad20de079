/*
 * Toggles a ConstraintLayout between VISIBLE and GONE on each click.
 */
package app.player.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class VisibilityToggleClickListener implements View.OnClickListener {
    public final int action;
    public final ConstraintLayout view;

    public VisibilityToggleClickListener(ConstraintLayout view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View ignored) {
        // Both actions run the same toggle. A view that is INVISIBLE matches neither check and is
        // left as it is.
        switch (this.action) {
            case 0: {
                if (this.view.getVisibility() == View.VISIBLE) {
                    this.view.setVisibility(View.GONE);
                } else if (this.view.getVisibility() == View.GONE) {
                    this.view.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (this.view.getVisibility() == View.VISIBLE) {
                    this.view.setVisibility(View.GONE);
                } else if (this.view.getVisibility() == View.GONE) {
                    this.view.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
