package app.listeners;

import android.view.KeyEvent;
import android.widget.ImageView;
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
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == 66) {
            // Enter key: consume the press, search only on release
            if (keyEvent.getAction() != 1) {
                return true;
            }
        } else if (i != 6) {
            return false;
        }
        ((ImageView) activity.binding.viewAction).callOnClick();
        return true;
    }
}
