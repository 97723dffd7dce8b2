/*
 * Small file helpers that resolve a path under an optional directory, read a text file, and write
 * text or bytes, swallowing failures. writeString and writeBytes pass through resolveFile with
 * create set, so the target file is created before it is opened. readFile and resolveFile report
 * failure by returning null.
 */
package app.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public final class FileUtils {
    static {
        // Value is discarded
        app.StringDecoder.decode("");
    }

    /**
     * Yields null when append is null, when anchor is not a directory, or when create is set and
     * the file cannot be created. With create false, the File is returned without checking that it
     * exists. The method is synchronized on the class.
     */
    public static synchronized File resolveFile(File anchor, String append, boolean create) {
        if (append == null) return null;
        File file = null;
        if (anchor != null && anchor.isDirectory()) {
            file = new File(anchor, append);
        } else if (anchor == null) {
            file = new File(append);
        }
        return !create || createIfMissing(file) ? file : null;
    }

    public static String readFile(File file) {
        StringBuilder builder = new StringBuilder();
        FileInputStream fis = null;
        BufferedReader br = null;
        try {
            String line;
            fis = new FileInputStream(file);
            br = new BufferedReader(new InputStreamReader(fis));
            // readLine drops line terminators, so the lines are joined with nothing between them.
            // The reader uses the platform default charset.
            while((line = br.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception | Error ignored) {
        } finally {
            try {
                fis.close();
            } catch (Exception | Error ignored) {
            }
            try {
                br.close();
            } catch (Exception | Error ignored) {
            }
        }
        return null;
    }

    /**
     * The platform default charset encodes the text. A null data throws here, before any file is
     * touched, because this call is outside a try.
     */
    public static void writeString(String data, File anchor, String child, boolean append) {
        writeBytes(data.getBytes(), anchor, child, append);
    }

    /**
     * mode true appends to an existing file and false truncates it. If resolveFile returns null,
     * the FileOutputStream constructor throws, the exception is ignored, and nothing is written.
     */
    public static void writeBytes(byte[] data, File anchor, String append, boolean mode) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(resolveFile(anchor, append, true), mode);
            fos.write(data);
            fos.flush();
        } catch (Exception | Error ignored) {
        } finally {
            try {
                fos.close();
            } catch (Exception | Error ignored) {
            }
        }
    }

    /**
     * Returns true when the file already exists or has just been created. A null file or an IO
     * failure gives false.
     */
    public static boolean createIfMissing(File file) {
        try {
            return file.exists() || file.createNewFile();
        } catch (Exception | Error ignored) {
        }
        return false;
    }

}
