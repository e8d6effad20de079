/*
 * Contract for scoring a source size against a target and choosing its fit rectangle.
 */
package util.fit;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public abstract class FitStrategy {

    public abstract float score(Size src,Size target);
    public abstract Rect fitRect(Size src,Size target);
}
