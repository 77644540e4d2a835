/*
 * Tests the HTTP layer alone under a plain Application. The base URL comes from a backend started
 * once for the class, and HttpConfig.init runs before each test with none of the rest of App's
 * start-up. Each test hands a callback to a request, and await then pumps the main looper until
 * that callback has filled an AtomicReference.
 */
package corehttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.api.request.AppCodeCheckApi;
import app.http.HttpConfig;
import backend.BackendServer;
import backend.BackendStore;
import network.ApiClient;
import util.ResourceUtils;

/**
 * The request core against the backend stand-in, set up as App.onCreate sets it up (HttpConfig.init with
 * the base URL pointed at the stand-in), without the rest of the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCoreTest {

    @BeforeClass
    public static void backend() {
        HttpConfig.baseUrl = BackendServer.start();
    }

    @Before
    public void initHttp() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setDebug(app, false);
        // init runs for each test, after the class setup has already set baseUrl.
        HttpConfig.init(app, false, false);
    }

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        // Runs up to 1000 rounds of idle plus 10 ms sleep, about 10 s. It returns quietly on
        // timeout, and the assertions that follow then report the failure.
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A failed answer (code != 0) reaches onError as an ApiException with the server's code and message. */
    @Test
    public void failedAnswerBecomesApiExceptionWithServerMessage() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // A malformed phone number is sent, and the server's code 2101 and its message must come
        // back on the exception unchanged.
        ApiClient.post("api/sms").params("phone", "123").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Both callbacks write the same reference, so the instanceof check tells which one
                // ran.
                result.set(e);
            }

            @Override
            public void onSuccess(String s) {
                result.set(s);
            }
        });
        await(result);
        assertTrue(result.get() instanceof ApiException);
        assertEquals(2101, ((ApiException) result.get()).getCode());
        assertEquals("手机号格式不正确", ((ApiException) result.get()).getMessage());
    }

    /** A real request class: the invite-code check sends the code as JSON and gets the server's verdict. */
    @Test
    public void inviteCodeCheckReturnsServerVerdict() throws Exception {
        // Creates a user with this phone, so its number is accepted as a code.
        BackendStore.userByPhone("13800000002");
        AtomicReference<Boolean> valid = new AtomicReference<>();
        AppCodeCheckApi.checkCode("13800000002", new AppCodeCheckApi.Callback() {
            @Override
            public void onSuccess(Boolean v) {
                valid.set(v);
            }

            @Override
            public void onError() {
            }
        });
        await(valid);
        assertEquals(Boolean.TRUE, valid.get());
        // The code must have gone out as a JSON body under the key "code".
        assertEquals("13800000002", BackendServer.lastRequest("api/app/code").json().get("code").getAsString());
    }
}
