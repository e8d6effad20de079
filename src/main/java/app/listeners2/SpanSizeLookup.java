/*
 * Gives grid span sizes for five screens that share one rule, where the target's adapter view type
 * decides how many of 3 columns an item takes. kind picks the target's type: 0
 * AdultMoviesActivity, 1 AdultShowActivity, 2 CategoryPostActivity, 3 MovieFragment, any other
 * value TvShowFragment. A target of another type makes the cast throw ClassCastException during
 * layout.
 */
package app.listeners2;

import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;

import androidx.recyclerview.widget.GridLayoutManager;

import app.browse.MovieFragment;
import app.browse.TvShowFragment;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * The mode
     */
    public final int kind;

    /**
     * The object whose adapter is queried
     */
    public final Object target;

    /**
     * Constructor for SpanSizeLookup
     */
    public SpanSizeLookup(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // Items of view type 0 take all 3 spans, every other item takes 1.
    @Override
    public final int getSpanSize(int a) {
        final Object sink = this.target;
        final int kind = this.kind;

        switch (kind) {

            case 0: {
                // The adapter field is read on every call, so a replaced adapter is picked up. On
                // a 3-column grid a type-0 item fills its row, while three items of any other type
                // share one row.
                int næ = ((AdultMoviesActivity)sink).adapter.getItemViewType(a);
                if (næ != 0) return 1;

                return 3;
            }
            case 1: {



                int næ = ((AdultShowActivity)sink).adapter.getItemViewType(a);
                if (næ != 0) return 1;
                return 3;
            }
            case 2: {


                int næ = ((CategoryPostActivity)sink).adapter.getItemViewType(a);
                if (næ != 0) return 1;
                return 3;
            }
            case 3: {


                int næ = ((MovieFragment)sink).adapter.getItemViewType(a);
                if (næ != 0) return 1;
                return 3;
            }
            default: {


                int næ = ((TvShowFragment)sink).adapter.getItemViewType(a);
                if (næ != 0) return 1;
                return 3;
            }
        }
    }
}
