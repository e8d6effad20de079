/*
 * Handles SearchActivity's back and search buttons. The search path stores the typed text on the
 * activity, hides the keyboard and clears the results, title and filter areas. It then shows the
 * spinner and enqueues a getSearchList request whose response goes to HomeResponseCallback variant
 * 2.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ads.AdManager;

import com.prilavel.castlevideos.NetPrime.Activitys.SearchActivity;
import com.prilavel.castlevideos.NetPrime.ApiClient.APIClient;
import com.prilavel.castlevideos.NetPrime.Interface.APIInterface;

/**
 * Click handlers of SearchActivity.
 * case 0: back button.
 * other: search button; reads the query, hides the keyboard
 *        and issues the getSearchList call.
 */
public final class SearchButtonClickListener implements View.OnClickListener {

    public final int variant;
    public final SearchActivity activity;

    public SearchButtonClickListener(SearchActivity searchActivity, int i) {
        this.variant = i;
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            default: {
                activity.query = ((EditText) activity.binding.tvQuery).getText().toString();
                // The text is not trimmed, so a query made only of spaces passes this check and is
                // sent.
                if (!activity.query.isEmpty()) {
                    View currentFocus = ((EditText) activity.binding.tvQuery);
                    // Closing the keyboard only needs the search field's window token. A null
                    // service just skips that step and the search still runs.
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    String query = activity.query;
                    ((CoordinatorLayout) activity.binding.rvSearch).setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.lytTitle).setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.lytFilter).setVisibility(View.GONE);
                    activity.binding.tvEmpty.setVisibility(View.GONE);
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                    // The query is sent with type "movietvseries", all five numeric arguments set
                    // to 0 and the key from AdManager.searchApiKey.
                    APIClient.getClient().create(APIInterface.class).getSearchList(AdManager.searchApiKey, query, "movietvseries", 0, 0, 0, 0, 0).enqueue(new HomeResponseCallback(activity, 2));
                } else {
                    Toast.makeText(activity, "Can't Search Empty Data.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
