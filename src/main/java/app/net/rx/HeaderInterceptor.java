package app.net.rx;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Names the app and its client (0 the API client, 1 the book client) in the User-Agent. */
public class HeaderInterceptor implements Interceptor {
    private final int type;

    public HeaderInterceptor(int type) {
        this.type = type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", RxHttpManager.PRODUCT_NAME + "/100042 (android; " + (type == 0 ? "api" : "book") + ")")
                .build());
    }
}
