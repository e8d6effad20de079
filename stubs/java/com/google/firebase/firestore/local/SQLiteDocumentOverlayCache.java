// Plain stand-in for Firestore's internal SQLiteDocumentOverlayCache (firebase-firestore, not
// served): only the members that the kept library leftovers in firestore/callbacks, app/tasks,
// app/async and app/callbacks name. No job of the app runs them.
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.BackgroundQueue;

import java.util.Map;

public final class SQLiteDocumentOverlayCache {
    public static void b(SQLiteDocumentOverlayCache cache, int[] ints, String[] strings, String[] strings2, BackgroundQueue queue, Map map, Cursor cursor) {
    }

    public static void c(SQLiteDocumentOverlayCache cache, BackgroundQueue queue, Map map, Cursor cursor) {
    }

    public static void e(SQLiteDocumentOverlayCache cache, BackgroundQueue queue, Map map, Cursor cursor) {
    }

    public static void f(SQLiteDocumentOverlayCache cache, BackgroundQueue queue, Map map, Cursor cursor) {
    }
}
