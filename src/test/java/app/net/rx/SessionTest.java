/*
 * Exercises session handling after Waits.signedUp has run before each test. It covers the stored
 * anonymous user, its token and its coin account. It also covers how BaseResultObserver sorts
 * replies: code 0 goes to onSuccess with the data list, any other code goes to onServerError with
 * that code, and a thrown error reports -1. Code 11 also refreshes the stored token, and code 10
 * clears the user and signs in again.
 */
package app.net.rx;

import com.teltavik.ficread.free.book.us.gp.Waits;
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.auth.session.LoginManager;
import app.config.ServerConfig;
import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * A minimal BaseListEntity subclass, so tests can set code and data directly.
     */
    static class Item extends BaseListEntity<Item> {
    }

    private final List<String> calls = new ArrayList<>();

    /**
     * Records each callback as a string, so tests can compare the order of outcomes.
     */
    private final BaseResultObserver<Item> observer = new BaseResultObserver<Item>() {
        @Override
        public void onSuccess(List<Item> data) {
            calls.add("success " + data.size());
        }

        @Override
        public void onServerError(int errorCode, String message) {
            calls.add("error " + errorCode);
        }
    };

    @Before
    public void signedUp() throws Exception {
        Waits.signedUp();
    }

    private static Item entity(int code) {
        Item item = new Item();
        item.code = code;
        item.data = Collections.singletonList(new Item());
        return item;
    }

    @Test
    public void startSignsUpAndLaterRequestsCarryTheSession() {
        PrimaryUser user = UserPersist.getPrimaryUser();
        assertTrue(user.is_anonymous);
        // storePrimaryUser copies session_token to BOOK_SESSION_TOKEN and fission_user_id to the
        // RichOX account, which these two checks confirm.
        assertEquals(user.session_token, PrefsHelper.getString("BOOK_SESSION_TOKEN", ""));
        assertEquals(user.fission_user_id, UserPersist.loadRichOXUser().id);

        // blockingFirst waits for the reply; getting back the same user_id ties the request to the
        // stored user.
        PrimaryUser info = RxHttpManager.getInstance().createService(BookService.class)
                .updateUserInfo("android", "UTC", "100042").blockingFirst();
        assertEquals(user.user_id, info.user_id);
    }

    @Test
    public void codeZeroSucceedsAndOtherCodesReportErrors() {
        observer.onNext(entity(0));
        observer.onNext(entity(2));
        observer.onNext(entity(7));
        observer.onError(new RuntimeException("boom"));
        assertEquals(java.util.Arrays.asList("success 1", "error 2", "error 7", "error -1"), calls);
    }

    @Test
    public void codeElevenRefreshesTheSessionToken() throws Exception {
        String before = PrefsHelper.getString("BOOK_SESSION_TOKEN", "");
        observer.onNext(entity(11));
        assertEquals(Collections.singletonList("error 11"), calls);
        // The refresh runs asynchronously, so the test polls until the stored token changes and
        // then checks that the user record holds the same token.
        Waits.until(() -> !before.equals(PrefsHelper.getString("BOOK_SESSION_TOKEN", "")));
        assertEquals(PrefsHelper.getString("BOOK_SESSION_TOKEN", ""), UserPersist.getPrimaryUser().session_token);
    }

    @Test
    public void aRefreshAnsweredWithoutATokenLetsTheNextRefreshRun() throws Exception {
        // Answers every path with the two bytes "{}", so the refresh gets a reply that has no
        // token in it.
        HttpServer noToken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noToken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        noToken.start();
        String api = ServerConfig.apiUrl;
        ServerConfig.apiUrl = "http://127.0.0.1:" + noToken.getAddress().getPort() + "/";
        RxHttpManager.instance = null;
        try {
            // Both statics are reset, so a refresh from an earlier test neither blocks this one
            // nor makes it look recent.
            LoginManager.refreshing = false;
            LoginManager.lastRefreshTime = 0;
            LoginManager.getInstance().refreshToken(null, UserPersist.getPrimaryUser());
            // refreshing turns true as soon as a refresh starts, and turns false once the empty
            // reply has been handled.
            assertTrue(LoginManager.refreshing);
            Waits.until(() -> !LoginManager.refreshing);
            LoginManager.getInstance().refreshToken(null, UserPersist.getPrimaryUser()); // within 12 s of the last
            // With the window cleared, only the missing user keeps the next call from starting a
            // refresh, which the false flag confirms.
            LoginManager.lastRefreshTime = 0;
            LoginManager.getInstance().refreshToken(null, null); // no user to refresh
            assertFalse(LoginManager.refreshing);
        } finally {
            ServerConfig.apiUrl = api;
            RxHttpManager.instance = null;
            LoginManager.lastRefreshTime = 0;
            noToken.stop(0);
        }
    }

    @Test
    public void codeTenDropsTheUserAndSignsInAgain() throws Exception {
        String before = UserPersist.getPrimaryUser().session_token;
        // The sign-in again is not a repeat within 1.5 s of the sign-up.
        app.auth.session.LoginManager.getInstance().lastLoginTryTime = 0;
        observer.onNext(entity(10));
        // onNext clears the user at once, before the new sign-in has finished.
        assertNull(UserPersist.getPrimaryUser());
        Waits.until(() -> UserPersist.getPrimaryUser() != null);
        assertNotNull(UserPersist.loadRichOXUser());
        assertNotEquals(before, UserPersist.getPrimaryUser().session_token);
    }
}
