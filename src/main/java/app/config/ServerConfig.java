package app.config;

import app.util.FileUtils;

import java.io.File;

public class ServerConfig {

    public static String testServerKey = "is_test_server";

    public static String baseUrl = "https://s.bookapp.example";

    public static String imageBaseUrl = "https://s.bookapp.example/images/";

    public static String apiUrl = "https://api.bookapp.example/";

    public static String stagingUrl = "http://staging.bookapp.example/";

    /**
     * Built once when the class loads from FileUtils.getRootPath(), and always ends with a
     * separator.
     */
    public static String bookCacheDir = FileUtils.getRootPath() + File.separator + "book_cache" + File.separator;
}
