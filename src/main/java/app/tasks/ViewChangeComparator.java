/*
 * Comparator whose meaning depends on kind: 0 casts target to a Firestore View and compares two
 * DocumentViewChange objects through View.a; any other value uses target as a Comparator and
 * compares two Document objects through DocumentSet.a.
 */
package app.tasks;

import com.google.firebase.firestore.core.DocumentViewChange;
import com.google.firebase.firestore.core.View;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;

import java.util.Comparator;

public final class ViewChangeComparator implements Comparator {

    public final int kind;
    public final Object target;

    public ViewChangeComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return View.a((View) this.target, (DocumentViewChange) obj, (DocumentViewChange) obj2);
            default:
                return DocumentSet.a((Comparator) this.target, (Document) obj, (Document) obj2);
        }
    }
}
