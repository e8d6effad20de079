/*
 * Static helpers that pass reads and length queries straight to a MediaParser input reader and
 * cast an object to that reader type.
 */
package mediaparser;

import android.media.MediaParser;

import java.io.IOException;

public abstract class InputReaders {
    public static int read(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws IOException {
        return inputReader.read(bArr, i, i2);
    }

    public static long getLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static MediaParser.InputReader toInputReader(Object obj) {
        // The unchecked cast throws ClassCastException if the object is not an InputReader.
        return (MediaParser.InputReader) obj;
    }
}
