/*
 * Lazily builds one manager holding two Retrofit clients. The main client, on ServerConfig.apiUrl,
 * adds common headers, signs requests, logs bodies and then applies HeaderInterceptor(0); the book
 * client, on ServerConfig.baseUrl, logs headers, applies HeaderInterceptor(1) and a cache rule,
 * and fetchBookContent runs its raw bytes through ByteCipher before delivering a string on the
 * main thread. Signing parses a non-GET JSON body into a map, sorts and trims its keys, serializes
 * it, hashes it with a prefix via MD5 and adds the result as "sign"; GET requests instead get
 * product, risk, country and lang query parameters. Both clients try the network once more when a
 * response has code 504.
 */
package app.net.rx;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teltavik.ficread.free.book.us.gp.App;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;

import app.auth.CountryUtils;
import app.auth.session.RiskConfig;
import app.config.ServerConfig;
import app.util.AppLog2;
import app.util.ByteCipher;
import app.util.EncryptUtils;
import app.util.FeatureFlags;
import app.util.PrefsHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络的管理者<br/>
 * 功  能：网络管理者
 */
public final class RxHttpManager {
    public static final String PRODUCT_NAME = "ficread";
    //连接超时，读取超时,写入超时
    public static final int CONNECT_TIMEOUT = 10, READ_TIMEOUT = 10, WRITE_TIMEOUT = 10;
    /**
     * OkHttp answers a FORCE_CACHE request that has no cached copy with a 504, so this code
     * triggers one network retry in both interceptors.
     */
    public static final int GATEWAY_TIMEOUT_CODE = 504;

    /**
     * Result codes read by BaseResultObserver.onNext. 0 is success, and 1, 2, 10 and 11 are reported as
     * errors. 10 and 11 also start a re-login or a token refresh.
     */
    public static final int CODE_SUCCESS = 0, CODE_WARNING = 1, CODE_FAILURE = 2, CODE_LOGOUT = 10, CODE_TOKEN_EXPIRED = 11;

    /**
     * Used as the log tag by both logging interceptors and by the signing code.
     */
    public String tag = "RxHttpManager";
    /**
     * volatile is needed for the double-checked locking in ManagerAccess.getInstance.
     */
    public volatile static RxHttpManager instance = null;//懒汉模式
    public volatile Retrofit retrofit;

    /**
     * Built once in the constructor; retrofit holds the client built from it.
     */
    public final OkHttpClient.Builder clientBuilder;

    /**
     * 200 MB on disk under the app cache directory; clearHttpCache empties it.
     */
    public final Cache httpCache;
    /**
     * Filled only through registerService; createService does not add to it.
     */
    public final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * helper and Companion are the same object.
     */
    public static final ManagerAccess helper = new ManagerAccess(null);
    public static final ManagerAccess Companion = helper;

    public static final class ManagerAccess {

        public ManagerAccess() {
        }

        public final int getTimeoutCode() {
            return getGatewayTimeoutCode();
        }

        public final String getProductName() {
            return RxHttpManager.getProductName();
        }

        /**
         * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
         * second check stops two threads from both constructing.
         */
        public final RxHttpManager getInstance() {
            if (instance == null) {
                synchronized (RxHttpManager.class) {
                    if (instance == null) {
                        setInstance(new RxHttpManager(null));
                    }
                }
            }
            RxHttpManager manager = instance;
            Intrinsics.checkNotNull(manager);
            return manager;
        }

        public ManagerAccess(DefaultConstructorMarker marker) {
            this();
        }
    }


    public static final RxHttpManager getManager() {
        return helper.getInstance();
    }

    /**
     * Requires App.getInstance() to return the running application, because both caches are placed
     * in its cache directory.
     */
    public RxHttpManager() {

        // 初始化log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logMessage(this, message));
        // BODY logs whole requests and responses, including the signed JSON.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//log打印级别
        //sign签名
        SignatureInterceptor signatureInterceptor = new SignatureInterceptor();
        // 初始化缓存
        httpCache = new Cache(new File(App.getInstance().getCacheDir(), "HttpCache"), 200 * 1024 * 1024);//200M

        // 初始化okhttp，设置拦截时间，缓存，log，请求头等
        Interceptor mRewriteCacheControlInterceptor = chain -> addCommonHeaders(chain);

        // OkHttp runs these in the order added: headers, then signing, then logging, so the log
        // shows the added headers and signed body but not what HeaderInterceptor(0) changes.
        clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(mRewriteCacheControlInterceptor);
        clientBuilder.addInterceptor(signatureInterceptor)
                .cache(httpCache);
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(new HeaderInterceptor(0));

        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);//连接超时
        clientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);//读取超时
        clientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);//写入超时
        clientBuilder.retryOnConnectionFailure(true);//连接遭遇问题时重连

        // Retrofit rejects a base URL whose path does not end in "/".
        String apiUrl = ServerConfig.apiUrl;
        retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(apiUrl)
                .build();

        // Runs inside the constructor, so bookRetrofit is set once the manager exists.
        initBookRetrofit();
    }

    public RxHttpManager(DefaultConstructorMarker marker) {
        this();
    }

    public Retrofit bookRetrofit;

    public final void initBookRetrofit() {

        // HEADERS keeps the encoded book body out of the log.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> logBookMessage(this, message));
        Cache mRetrofitCache = new Cache(new File(App.getInstance().getCacheDir(), "BookCache"), 200 * 1024 * 1024);
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);


        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().
                addInterceptor(logging)
                .addInterceptor(new HeaderInterceptor(1))
                .addInterceptor(chain -> cacheBookResponse(chain))
                .cache(mRetrofitCache);


        Retrofit.Builder rebuilder = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServerConfig.baseUrl);

        bookRetrofit = rebuilder.build();
    }


    public final void fetchBookContent(String code, String nid, Observer<String> callback) {
        Retrofit contentRetrofit = bookRetrofit;
        Intrinsics.checkNotNull(contentRetrofit);
        // The service method yields the raw ResponseBody, so nothing is parsed before decoding.
        Observable contentObservable = contentRetrofit.create(BookService.class).bookContent(code, nid);
        if (contentObservable != null) {
            // 将加密的响应体解码为字符串
            Observable decodedObservable = contentObservable.map((Function<ResponseBody, String>) body -> decodeBody(body));
            if (decodedObservable != null) {
                Observable scheduledObservable = decodedObservable.compose(RxSchedulers.getInstance().getTransformer());
                if (scheduledObservable != null) {
                    // A null callback throws NullPointerException here, before anything is
                    // subscribed.
                    Intrinsics.checkNotNull(callback);
                    scheduledObservable.subscribe(callback);
                }

            }
        }
    }


    public static void logBookMessage(RxHttpManager manager, String message) {
        AppLog2.debug(manager.tag, message);
    }

    /**
     * Same cache rule as the GET branch of SignatureInterceptor: FORCE_CACHE when the cache flag
     * is off or the request already carries Cache-Control directives, FORCE_NETWORK otherwise.
     */
    public static Response cacheBookResponse(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String cacheUrl = request.url().toString();
        // Empty when the request has no cache directives.
        String cacheControl = request.cacheControl().toString();

        if (!FeatureFlags.isCacheEnabled()) {
            request = request.newBuilder().url(cacheUrl).cacheControl(CacheControl.FORCE_CACHE).build();
        } else {
            if (!TextUtils.isEmpty(cacheControl)) {
                request = request.newBuilder().url(cacheUrl).cacheControl(CacheControl.FORCE_CACHE).build();  //强制使用缓存
            } else {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).url(cacheUrl).build();  //强制走网络
            }
        }

        Response response = chain.proceed(request); //这里获取请求返回的数据
        // One retry only: a second 504 is returned as it is.
        if (response.code() == GATEWAY_TIMEOUT_CODE) {
            // The first response is closed before proceed is called again.
            response.close();
            request = request.newBuilder().removeHeader("Cache-Control").url(cacheUrl).cacheControl(CacheControl.FORCE_NETWORK).build();
            return chain.proceed(request);
        }
        return response;
    }

    /**
     * Returns null for a null body; RxJava 2 map does not accept a null result and sends an error
     * to the observer instead.
     */
    public static final String decodeBody(ResponseBody responseBody) throws IOException {
        String decoded = null;
        if (responseBody != null) {
            byte[] sourceBytes = responseBody.bytes();
            Intrinsics.checkNotNullExpressionValue(sourceBytes, "responseBody.bytes()");
            byte[] decodeBytes = new byte[sourceBytes.length];
            int i = 0;

            // 逐字节解密，密钥与字节下标相关
            for(int length = sourceBytes.length; i < length; ++i) {
                byte sourceByte = sourceBytes[i];
                decodeBytes[i] = ByteCipher.decrypt(sourceByte, i);
            }
            // Malformed UTF-8 sequences become replacement characters instead of failing.
            decoded = new String(decodeBytes, StandardCharsets.UTF_8);
        }
        return decoded;
    }


    public static int getGatewayTimeoutCode() {
        return GATEWAY_TIMEOUT_CODE;
    }

    public static String getProductName() {
        return PRODUCT_NAME;
    }

    /**
     * Lets the inner SignatureInterceptor reach buildSignature.
     */
    public static String signParams(RxHttpManager manager, HashMap map) {
        return manager.buildSignature(map);
    }

    /** The manager, built on first use like getManager. */
    public static RxHttpManager getInstance() {
        return getManager();
    }

    /**
     * Writes without locking; getInstance calls it only inside its synchronized block.
     */
    public static void setInstance(RxHttpManager manager) {
        instance = manager;
    }


    /**
     * Plain case-sensitive comparison by UTF-16 units, so "Z" sorts before "a" and " b" before
     * "a".
     */
    public static int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);

    }

    public static void logMessage(RxHttpManager manager, String message) {
        AppLog2.debug(manager.tag, message);
    }

    /**
     * addHeader appends, so a header the request already has is sent twice; X-SESSION-TOKEN is an
     * empty string when no token is stored.
     */
    public static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("X-SESSION-TOKEN", PrefsHelper.getString("BOOK_SESSION_TOKEN", ""))
                .addHeader("X-PRODUCT", getProductName())
                .addHeader("X-RISK", "" + RiskConfig.getInstance().getRiskValue())
                .addHeader("X-COUNTRY", CountryUtils.getCountry())
                .addHeader("X-LANG", CountryUtils.getLanguage())
                .method(request.method(), request.body());
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

    /**
     * 注册服务
     *
     * @param clazz service的class
     * @param o     service对象
     * @param <T>   泛型
     */
    public <T> void registerService(Class<T> clazz, Object o) {
        // A later call for the same class replaces the earlier object; nothing checks that the
        // object is a T.
        services.put(clazz, o);
    }


    /**
     * 创建服务
     *
     * @param clazz service的class
     * @param <T>   service对象类型
     * @return 新建一个service对象
     */
    public <T> T createService(Class<T> clazz) {
        // Builds a new proxy on each call; the result is not cached in services.
        return retrofit.create(clazz);
    }

    /**
     * 获取服务
     *
     * @param clazz service的class
     * @param <T>   service对象类型
     * @return 获取一个缓存着的service对象
     */
    public <T> Object getService(Class<T> clazz) {
        // Returns null for a class never registered.
        return services.get(clazz);
    }

    /**
     * 获取Retrofit
     *
     * @return Retrofit
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 清除HTTP的缓存
     */
    public void clearHttpCache() {
        // Covers the main client's cache only, not BookCache; a failed eviction is printed and
        // ignored.
        if (httpCache != null) {
            try {
                httpCache.evictAll();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getTag() {
        return tag;
    }

    public final class SignatureInterceptor implements Interceptor {

        public SignatureInterceptor() {
        }

        // 读取请求体参数，追加sign后重新生成json
        public final String signBody(RequestBody requestBody) {
            // If the body is missing or is not a JSON object, the exception is caught, the map
            // stays empty and the result is an object holding only "sign".
            HashMap map = new HashMap<>();

            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String bodyString = buffer.readUtf8();
                AppLog2.debug(tag, Intrinsics.stringPlus("requestBody", bodyString));
                JSONObject bodyJson = new JSONObject(bodyString);
                Iterator keys = bodyJson.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "body.keys()");

                while (keys.hasNext()) {
                    String key = String.valueOf(keys.next());
                    Object value = bodyJson.get(key);
                    Intrinsics.checkNotNullExpressionValue(value, "value");
                    // Nested objects and arrays stay as JSONObject or JSONArray values.
                    map.put(key, value);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The hash is computed before "sign" is put, so it never covers itself; an incoming
            // "sign" field is hashed and then overwritten.
            map.put("sign", RxHttpManager.signParams(RxHttpManager.this, map));

            String json;
            // In both branches the output key order follows HashMap iteration; only the hash input
            // is sorted.
            if (map.containsKey("richox_timezone")) {
                json = (new Gson()).toJson(map);
                Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(map)");
            } else {
                JSONObject json1 = new JSONObject();
                Set entrySet = map.entrySet();
                Intrinsics.checkNotNullExpressionValue(entrySet, "map.entries");
                Iterator entryIter = entrySet.iterator();

                while (entryIter.hasNext()) {
                    Object next = entryIter.next();
                    Map.Entry entry = (Map.Entry) next;
                    try {
                        json1.put((String) entry.getKey(), entry.getValue());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                json = json1.toString();
                Intrinsics.checkNotNullExpressionValue(json, "json.toString()");
            }
            return json;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            String cacheUrl = request.url().toString();
            String cacheControl = request.cacheControl().toString();

            String decodeBody;
            // GET gets query parameters and no body change; every other method goes through
            // signBody.
            if (Intrinsics.areEqual("GET", request.method())) {
                // GET请求在url上追加公共参数
                if (cacheUrl.contains("?")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(cacheUrl).append("&product=");
                    sb.append(helper.getProductName()).append("&risk=");
                    sb.append(RiskConfig.getInstance().getRiskValue()).append("&country=");
                    sb.append(CountryUtils.getCountry()).append("&lang=");
                    sb.append(CountryUtils.getLanguage());
                    cacheUrl = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(cacheUrl).append("?product=");
                    sb.append(helper.getProductName()).append("&risk=");
                    sb.append(RiskConfig.getInstance().getRiskValue()).append("&country=");
                    sb.append(CountryUtils.getCountry()).append("&lang=");
                    sb.append(CountryUtils.getLanguage());
                    cacheUrl = sb.toString();
                }

                if (!FeatureFlags.isCacheEnabled()) {
                    request = request.newBuilder().url(cacheUrl).cacheControl(CacheControl.FORCE_CACHE).build();
                } else {
                    if (!TextUtils.isEmpty(cacheControl)) {
                        request = request.newBuilder().url(cacheUrl).cacheControl(CacheControl.FORCE_CACHE).build();  //强制使用缓存
                    } else {
                        request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).url(cacheUrl).build();  //强制走网络
                    }
                }


            } else {
                // Holds the signed JSON, not a decoded body.
                decodeBody = signBody(request.body());
                AppLog2.debug(getTag(), Intrinsics.stringPlus("requestBody post:", decodeBody));
                if (!TextUtils.isEmpty(decodeBody)) {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), decodeBody);
                    // post(body) sets the method to POST, whatever the original non-GET method
                    // was.
                    request = request.newBuilder()
                            .post(body)
                            .cacheControl(CacheControl.FORCE_NETWORK).build();
                }
            }

            Response responseOrigin = chain.proceed(request);
            if (responseOrigin.code() == RxHttpManager.helper.getTimeoutCode()) {
                responseOrigin.close();
                // For a POST this resends the same signed body once; for a GET it reuses the URL
                // with the parameters added.
                request = request.newBuilder().removeHeader("Cache-Control").url(cacheUrl).cacheControl(CacheControl.FORCE_NETWORK).build();
                Response responseNew = chain.proceed(request);
                return responseNew;
            }

            Response response = responseOrigin;
            Intrinsics.checkNotNullExpressionValue(response, "response");

            return response;
        }
    }

    // 按key排序、去掉key首尾空白后生成json，再加盐做MD5签名
    public final String buildSignature(HashMap<String, Object> map) {
        // Null values are skipped below; for example {" b ":1, "a":2} sorts as " b ", "a" (space
        // is 32) and, once trimmed, is kept in that order as "b", "a", so the JSON is not strictly
        // alphabetical.
        ArrayList<String> keyList = new ArrayList<>(map.keySet());
        Collections.sort(keyList, (k1, k2) ->
                RxHttpManager.compareKeys(k1, k2));

        LinkedHashMap<String, Object> sortedMap = new LinkedHashMap<>();

        int keyCount = keyList.size();
        for (int index = 0; index < keyCount; index++) {
            String key = keyList.get(index);
            Object value = map.get(key);
            if (value != null) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                int start = 0;
                int end = key.length() - 1;
                boolean startFound = false;

                boolean isBlank;
                while (start <= end) {
                    // Any char with code 32 or below counts as blank, as in String.trim; the scan
                    // moves start forward until it meets a non-blank char, then moves end back.
                    int compared = Intrinsics.compare(key.charAt(!startFound ? start : end), 32);
                    isBlank = compared <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            ++start;
                        }
                    } else {
                        if (!isBlank) {
                            break;
                        }

                        --end;
                    }
                }

                // An all-blank key becomes "". Two keys that trim to the same string keep the
                // first one's position and the later one's value.
                CharSequence charSequence = key.subSequence(start, end + 1);
                key = charSequence.toString();
                Intrinsics.checkNotNullExpressionValue(key, "key");
                sortedMap.put(key, value);
            }
        }

        String jsonStr;
        // Same serializer choice as signBody, so the hash input matches the form of the body that
        // is sent.
        if (sortedMap.containsKey("richox_timezone")) {
            jsonStr = (new Gson()).toJson(sortedMap);
            Intrinsics.checkNotNullExpressionValue(jsonStr, "gson.toJson(map)");
        } else {
            JSONObject json = new JSONObject();
            Set entrySet = sortedMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "map.entries");
            Iterator entryIter = entrySet.iterator();

            while (entryIter.hasNext()) {
                Object next = entryIter.next();
                Map.Entry entry = (Map.Entry) next;
                try {
                    json.put((String) entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonStr = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "json.toString()");
        }

        String sign = "SIGN_SALT_PLACEHOLDER" + jsonStr;
        // Logs the JSON without the prefix.
        AppLog2.debug(tag, "makeSignature:" + jsonStr);
        jsonStr = EncryptUtils.encryptMD5ToString(sign);
        return jsonStr;
    }
}
