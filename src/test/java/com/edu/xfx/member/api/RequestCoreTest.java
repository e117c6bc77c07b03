package com.edu.xfx.member.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.edu.xfx.member.AppTest;
import com.edu.xfx.member.entity.MUpdateEntity;
import com.edu.xfx.member.entity.UserInfoEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import io.reactivex.Observable;

/**
 * CustomRequest.apiCall with the app's MHandleFuc / MyGsonResponseBodyConverter / MHttpResponseFunc:
 * what a presenter's subscriber gets for each kind of answer.
 */
public class RequestCoreTest extends AppTest {
    private final CustomRequest request = new CustomRequest().build();
    private final ApiService apiService = request.create(ApiService.class);

    private Object[] outcome(Observable<?> observable) {
        Object[] result = new Object[2];
        observable.subscribe(value -> result[0] = value, error -> result[1] = error);
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            idle();
        }
        return result;
    }

    @Test
    public void answersReachTheSubscriberOnTheMainThreadAsDataOrMApiException() {
        backend.setData("common/pc/appVersion/unverify/latest", "{\"number\":72,\"name\":\"1.7.1\"}");
        Object[] ok = outcome(request.apiCall(apiService.updateApp(new LinkedHashMap<>())));
        assertEquals(72, ((MUpdateEntity) ok[0]).getNumber());
        assertTrue(backend.lastRequest("common/pc/appVersion/unverify/latest") != null);

        // status 200 without data: an empty String for String results
        Object[] empty = outcome(request.apiCall(apiService.messageUnreadNum(new LinkedHashMap<>())));
        assertEquals("", empty[0]);
        // and an empty list or entity for list and entity results, not a String they can't take
        assertEquals(new ArrayList<>(), outcome(request.apiCall(apiService.shopCategoryList()))[0]);
        assertNull(((UserInfoEntity) outcome(request.apiCall(apiService.userInfo(new LinkedHashMap<>())))[0]).getName());

        // a non-200 envelope: the server's status, msg and subCode
        backend.setError("common/pc/sysMessage/selfUnreadCount", 500, "登录已过期", "RSA");
        MApiException server = (MApiException) outcome(request.apiCall(apiService.messageUnreadNum(new LinkedHashMap<>())))[1];
        assertEquals(500, server.getStatus());
        assertEquals("登录已过期", server.getMessage());
        assertEquals("RSA", server.getSubCode());

        // no server at all: a network error, still an MApiException
        backend.stop();
        MApiException network = (MApiException) outcome(request.apiCall(apiService.messageUnreadNum(new LinkedHashMap<>())))[1];
        assertTrue(network.getMessage().contains("网络"));
    }
}
