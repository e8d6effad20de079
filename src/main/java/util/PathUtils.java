/*
 * Two concatenation helpers. join appends to the given builder, so the builder's earlier content
 * comes first and the builder keeps the result.
 */
package util;

/**
 * String joining for the API addresses.
 */
public final class PathUtils {

    public static String join(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
