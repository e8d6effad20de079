/*
 * Scores a source size against a target size for ranking, and gives the whole target as the fit
 * rectangle whatever the source.
 */
package util.fit;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public final class AspectFitStrategy extends FitStrategy {

    // Higher when the source is close to the target in scale and, weighted more strongly, in aspect ratio.
    @Override
    public final float score(Size size, Size size2) {
        int i = size.width;
        // A source with a zero or negative side scores 0; only the source is checked.
        if (i <= 0 || size.height <= 0) {
            return 0.0f;
        }
        // Each axis ratio is flipped to be 1 or more, so scaling up and scaling down are treated
        // alike.
        float f2 = (i * 1.0f) / size2.width;
        if (f2 < 1.0f) {
            f2 = 1.0f / f2;
        }
        float f3 = ((size.height * 1.0f) / size2.height);
        if (f3 < 1.0f) {
            f3 = 1.0f / f3;
        }
        float f4 = (1.0f / f2) / f3;
        float f5 = ((i * 1.0f) / size.height) / ((size2.width * 1.0f) / size2.height);
        if (f5 < 1.0f) {
            f5 = 1.0f / f5;
        }
        // The aspect mismatch is cubed. For example, 1920x1080 against 1280x720 scores 1/2.25 =
        // 0.44, while 1280x960 against it scores 0.75/1.333³ = 0.32.
        return 1.0f / f5 / f5 / f5 * f4;
    }

    @Override
    public final Rect fitRect(Size size, Size size2) {
        return new Rect(0, 0, size2.width, size2.height);
    }
}
