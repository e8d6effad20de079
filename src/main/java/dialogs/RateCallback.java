/*
 * A single-method callback reporting whether the user chose to rate.
 */
package dialogs;

/**
 * The answer of the rate dialog: true when the user agreed to rate the app.
 */
public interface RateCallback {
    void onRateResult(boolean rate);
}
