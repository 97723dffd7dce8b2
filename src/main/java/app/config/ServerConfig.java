/*
 * Holds the server addresses and the book cache path as static fields, and lets a JVM system
 * property redirect the main, image and API addresses when the class loads.
 */
package app.config;

import app.util.FileUtils;

import java.io.File;

public class ServerConfig {

    public static String testServerKey = "is_test_server";

    public static String baseUrl = "https://s.bookapp.example";

    public static String imageBaseUrl = "https://s.bookapp.example/images/";

    public static String apiUrl = "https://api.bookapp.example/";

    public static String stagingUrl = "http://staging.bookapp.example/";

    // The setting ficread.server points the app at another server, such as a local one.
    static {
        // This runs after the field initializers above, because Java initializes statics in text
        // order. A server value X gives images X/images/ and API X/.
        String server = System.getProperty("ficread.server");
        if (server != null) {
            baseUrl = server;
            imageBaseUrl = server + "/images/";
            apiUrl = server + "/";
        }
    }

    public static String bookCacheDir = FileUtils.getRootPath() + File.separator + "book_cache" + File.separator;
}
