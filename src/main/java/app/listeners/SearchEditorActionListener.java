/*
 * Turns the keyboard's Enter key or its Done action into a click on the activity's viewAction, so
 * both ways of submitting share one click handler.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prilavel.castlevideos.NetPrime.Activitys.SearchActivity;

/**
 * Editor action listener of SearchActivity's search box: the release of
 * the Enter key or the IME Done action clicks the search button.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter key: consume the press, search only on release
            if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
        } else if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Without an Enter event, any action other than Done is left unhandled so the system
            // applies its default.
            return false;
        }
        // callOnClick runs the attached listener directly, without the click sound or
        // accessibility event of performClick.
        activity.binding.viewAction.callOnClick();
        return true;
    }
}
