/*
 * Checks that the manifest's application class boots under Robolectric with Hawk built, and that a
 * login saved in Hawk is read by the next onCreate and then sent as the token header on API calls.
 * The backend address reaches the app through the xfx.base.url system property.
 */
package com.edu.xfx.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.entity.LoginRegisterEntity;
import com.edu.xfx.member.stub.backend.StubBackend;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class XfxApplicationTest {

    @Test
    public void appStartsFromManifestAndSendsSavedTokenAsCommonHeader() throws Exception {
        StubBackend backend = new StubBackend();
        // The property must be set before any request is built, and the finally block clears it so
        // later tests do not inherit this backend.
        System.setProperty("xfx.base.url", backend.start(0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(app instanceof XfxApplication);
            assertTrue(Hawk.isBuilt());

            // a login saved by an earlier run; the next start of the app picks it up
            XfxUserHelper.getInstance().saveLoginEntity(new Gson().fromJson("{\"id\":\"u1\",\"token\":\"tok-1\"}", LoginRegisterEntity.class));
            // Calling onCreate again acts as the next launch; the token saved just above is only
            // read then.
            app.onCreate();

            // blockingFirst waits for the reply, so the request is already recorded when its
            // header is checked.
            new CustomRequest().build().create(ApiService.class).updateApp(new LinkedHashMap<>()).blockingFirst();
            assertEquals("tok-1", backend.lastRequest("/common/pc/appVersion/unverify/latest").header("token"));
        } finally {
            backend.stop();
            System.clearProperty("xfx.base.url");
        }
    }
}
