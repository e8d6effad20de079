/*
 * Routes a click by kind: kinds 1 to 5 cast target to a specific detail activity and call its
 * onBackPressed. Any other kind treats target as a TaskDispatcher whose target field is a Dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.prilavel.castlevideos.NetPrime.Activitys.ItemSeriesActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.MovieDetails;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.TVDetailsActivity;

import app.dispatch.TaskDispatcher;

public final class NavigationClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public NavigationClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    // target's type must match kind; a mismatch surfaces as ClassCastException only when the view
    // is clicked.
    switch (kind) {
      case 1:
        ((ItemSeriesActivity) target).onBackPressed();
        break;
      case 2:
        ((MovieDetails) target).onBackPressed();
        break;
      case 3:
        ((AdultMovieDetailsActivity) target).onBackPressed();
        break;
      case 4:
        ((ShowDetailsActivity) target).onBackPressed();
        break;
      case 5:
        ((TVDetailsActivity) target).onBackPressed();
        break;
      default:
        ((Dialog) ((TaskDispatcher)target).target).dismiss();
        System.exit(0);
    }
  }
}
