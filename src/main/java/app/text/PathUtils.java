/*
 * Appends the amount, then the suffix, to the caller's builder and returns the whole text; the
 * builder is changed in place.
 */
package app.text;

/**
 * Ends the UPI payment link: the amount and the currency suffix.
 */
public final class PathUtils {

    public static String finishUpiUrl(StringBuilder sb, String amount, String suffix) {
        sb.append(amount);
        sb.append(suffix);
        return sb.toString();
    }
}
