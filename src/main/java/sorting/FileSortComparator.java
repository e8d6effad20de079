package sorting;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

/**
 * Orders the entries of the statuses folder newest first. kind 2 serves WaStatusFragment's scan and
 * kind 3 WbStatusFragment's; both sort the same way.
 */
public final class FileSortComparator implements Comparator<DocumentFile> {
    public FileSortComparator(Object owner, int kind) {
    }

    @Override
    public int compare(DocumentFile first, DocumentFile second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
