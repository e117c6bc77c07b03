/*
 * Loads a message list and marks messages as read for a MessageView. getMessageListApi shows and
 * closes the loading indicator around its request, while getMessageReadApi touches no loading
 * state. Both report failures as a toast and pass any MApiException with the context to
 * XfxUserHelper.exitLogin. Both skip all view calls once getView() is null.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.MessageView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.MessageEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.functions.Consumer;

public class MessagePresenter extends BasePresenter<MessageView, LifecycleProvider> {
    /**
     * Must come before apiService, which is created from it during field initialization.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public MessagePresenter(MessageView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    /**
     * The view must be attached at call time, because showLoading is called unguarded.
     */
    public void getMessageListApi(final Context context, LinkedHashMap<String, Object> map) {
        getView().showLoading();
        request.apiCall(apiService.messageList(map)).subscribe(new Consumer<MessageEntity>() {
            @Override
            public void accept(MessageEntity s) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    // The MessageEntity goes to the view only after loading is closed.
                    getView().messageList(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }

    /**
     * Makes no showLoading or closeLoading calls, so it can run while the list's loading state is
     * unchanged.
     */
    public void getMessageReadApi(final Context context, LinkedHashMap<String, Object> map) {
        request.apiCall(apiService.messageRead(map)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object s) throws Exception {
                if (getView() != null) {
                    // The response is cast to String, so this endpoint must return a String or
                    // null.
                    getView().messageRead((String) s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().showToast(throwable.getMessage());
                    if (throwable instanceof MApiException) {
                        XfxUserHelper.exitLogin(context, (MApiException) throwable);
                    }
                }
            }
        });
    }
}
