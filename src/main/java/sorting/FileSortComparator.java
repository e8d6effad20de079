/*
 * Orders DocumentFiles by lastModified, newest first. Long.compare avoids the overflow that
 * subtracting the times could cause, and equal times compare as 0.
 */
package sorting;

import androidx.documentfile.provider.DocumentFile;

import java.util.Comparator;

/**
 * Orders the entries of the statuses folder newest first, for both WhatsApp and WhatsApp Business
 * scans.
 */
public final class FileSortComparator implements Comparator<DocumentFile> {
    @Override
    public int compare(DocumentFile first, DocumentFile second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
