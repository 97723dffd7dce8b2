/*
 * Reads a whole input stream as text in the given charset and returns it, or returns null if
 * reading fails.
 */
package app.support;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class StreamReader {
    static {
        // Value is discarded
        app.StringDecoder.decode("");
    }

    /**
     * A null stream or charset makes the InputStreamReader constructor throw; the exception is
     * caught, and null is returned.
     */
    public static String readStream(InputStream inputStream, Charset charset) {
        Reader reader = null;

        try {
            reader = new InputStreamReader(inputStream, charset);

            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(reader);
            // readLine drops line terminators, so "a\nb\n" comes back as "ab".
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                stringBuilder.append(line);
            }

            return stringBuilder.toString();
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the InputStreamReader also closes the wrapped stream, so once the reader has
            // been created the caller's stream is closed whether reading succeeded or not.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
