/*
 * Reads a bundled asset fully into a string, and offers a close helper that ignores failures.
 * readAsset copies the asset in 4 KB chunks and decodes the bytes with the platform default
 * charset. On failure it logs the message and returns whatever was copied so far, which is empty
 * if the asset could not be opened.
 */
package app.support;

import android.content.Context;

import com.taurusx.ads.core.api.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;

public class AssetReader {

    public static String readAsset(Context context, String fileName) {
        BufferedInputStream bis = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            bis = new BufferedInputStream(context.getAssets().open(fileName));

            byte[] buffer = new byte[1024*4];
            int n = 0;

            // The loop ends when read returns -1 at end of stream.
            while ((n = bis.read(buffer)) > 0) {
                output.write(buffer, 0, n);
            }

        } catch (Exception | Error e) {
            LogUtil.e("", app.StringDecoder.decode("") + e.getMessage());
        } finally {
            closeQuietly(bis);
        }

        return output.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if(closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception | Error e) {
            // Ignore
        }
    }
}
