/*
 * Consumer for rows read from the SQLite document overlay cache. Each Cursor given to accept is
 * forwarded to SQLiteDocumentOverlayCache.b, along with the stored cache, an int array, two string
 * arrays, a BackgroundQueue and a map.
 */
package firestore.callbacks;

import android.database.Cursor;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class OverlayCacheConsumer implements Consumer {
  public final SQLiteDocumentOverlayCache cache;
  public final int[] ints;
  public final BackgroundQueue queue;
  public final Map map;
  public final String[] strings;
  public final String[] strings2;

  public OverlayCacheConsumer(
      SQLiteDocumentOverlayCache cache,
      int[] ints,
      String[] strings,
      String[] strings2,
      BackgroundQueue backgroundQueue,
      HashMap map) {
    this.cache = cache;
    this.ints = ints;
    this.strings = strings;
    this.strings2 = strings2;
    this.queue = backgroundQueue;
    this.map = map;
  }

  @Override
  public final void accept(Object value) {
    // Arguments reach b in constructor order with the cursor last; a value that is not a Cursor
    // throws ClassCastException.
    SQLiteDocumentOverlayCache.b(
        this.cache,
        this.ints,
        this.strings,
        this.strings2,
        this.queue,
        this.map,
        (Cursor) value);
  }
}
