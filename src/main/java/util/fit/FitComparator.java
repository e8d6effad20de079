/*
 * Comparator that ranks sizes by a strategy's score against one fixed target.
 */
package util.fit;

import java.util.Comparator;

import com.journeyapps.barcodescanner.Size;

public final class FitComparator implements Comparator {
    public final FitStrategy strategy;
    public final Size target;

    public FitComparator(FitStrategy fitStrategy, Size size) {
        this.strategy = fitStrategy;
        this.target = size;
    }

    // Sorts sizes by descending score.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped so higher scores sort first; both scores are recomputed on every
        // comparison.
        return Float.compare(this.strategy.score((Size) obj2, this.target), this.strategy.score((Size) obj, this.target));
    }
}
