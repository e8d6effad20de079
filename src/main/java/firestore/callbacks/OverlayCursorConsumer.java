/*
 * Consumer that handles one Cursor row at a time for the SQLite document overlay cache. It
 * forwards the row, together with the cache, a fixed BackgroundQueue and a map, to one of three
 * static helpers picked by kind.
 */
package firestore.callbacks;

import android.database.Cursor;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class OverlayCursorConsumer implements Consumer {
  public final BackgroundQueue queue;
  public final Map map;
  public final SQLiteDocumentOverlayCache overlayCache;
  public final int kind;

  public OverlayCursorConsumer(
      SQLiteDocumentOverlayCache overlayCache,
      BackgroundQueue backgroundQueue,
      Map map,
      int kind) {
    this.kind = kind;
    this.overlayCache = overlayCache;
    this.queue = backgroundQueue;
    this.map = map;
  }

  @Override
  public final void accept(Object value) {
    int kind = this.kind;
    BackgroundQueue backgroundQueue = this.queue;
    SQLiteDocumentOverlayCache overlayCache = this.overlayCache;
    Map map = this.map;
    Cursor cursor = (Cursor) value;
    // Kind 0 calls f, kind 1 calls c, and any other value calls e; all three receive the same four
    // arguments in the same order.
    switch (kind) {
      case 0:
        SQLiteDocumentOverlayCache.f(
            overlayCache, backgroundQueue, map, cursor);
        return;
      case 1:
        SQLiteDocumentOverlayCache.c(
            overlayCache, backgroundQueue, map, cursor);
        return;
      default:
        SQLiteDocumentOverlayCache.e(
            overlayCache, backgroundQueue, map, cursor);
        return;
    }
  }
}
