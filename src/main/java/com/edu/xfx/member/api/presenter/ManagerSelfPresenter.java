/*
 * Loads a ManagerSelfEntity and passes it to a ManagerSelfView. Unlike the other presenters here,
 * it shows no loading indicator and does not send MApiException to XfxUserHelper.exitLogin, so a
 * failure produces only a toast.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.ManagerSelfView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.ManagerSelfEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.functions.Consumer;

public class ManagerSelfPresenter extends BasePresenter<ManagerSelfView, LifecycleProvider> {
    /**
     * Must stay above apiService, which the next initializer creates from it.
     */
    private CustomRequest request = new CustomRequest().build();
    private ApiService apiService = request.create(ApiService.class);

    public ManagerSelfPresenter(ManagerSelfView view, LifecycleProvider lifecycle) {
        super(view, lifecycle);
    }

    public void getManagerSelfApi(final Context context, LinkedHashMap<String, Object> map) {
        // No showLoading here, so the view gets no closeLoading call on either path.
        request.apiCall(apiService.managerSelf(map)).subscribe(new Consumer<ManagerSelfEntity>() {
            @Override
            public void accept(ManagerSelfEntity s) throws Exception {
                if (getView() != null) {
                    // Reached only while a view is attached, and the entity is passed along
                    // unchanged.
                    getView().managerSelf(s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }
}
