/*
 * Uses String.compareTo on names, so uppercase sorts before lowercase and "b10" sorts before "b9".
 */
package app.sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the saved status files by file name.
 */
public final class FileNameComparator {

    public static final Comparator<File> comparator = (first, second) -> first.getName().compareTo(second.getName());
}
