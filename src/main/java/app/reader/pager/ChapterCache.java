package app.reader.pager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.config.ServerConfig;

/**
 * Chapter texts: in memory by chapter id, and on disk under ServerConfig.bookCacheDir as the
 * content host sent them (book id / chapter id).
 */
public class ChapterCache {
    private static final ChapterCache INSTANCE = new ChapterCache();
    private final Map<String, String> texts = new HashMap<>();

    public static ChapterCache getInstance() {
        return INSTANCE;
    }

    public synchronized String get(String chapterId) {
        return texts.get(chapterId);
    }

    public synchronized void put(String chapterId, String text) {
        texts.put(chapterId, text);
    }

    public synchronized boolean contains(String chapterId) {
        return texts.containsKey(chapterId);
    }

    /** Empties both the memory and the disk copies. */
    public synchronized void clear() {
        texts.clear();
        deleteRecursively(new File(ServerConfig.bookCacheDir));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static File file(String bookId, String chapterId) {
        return new File(ServerConfig.bookCacheDir + bookId, chapterId);
    }

    public static boolean exists(String bookId, String chapterId) {
        return file(bookId, chapterId).isFile();
    }

    /** The kept body, one char a byte; ContentCodec decodes it. */
    public static String load(String bookId, String chapterId) {
        try {
            return new String(Files.readAllBytes(file(bookId, chapterId).toPath()), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }
}
