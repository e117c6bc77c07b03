/*
 * Adds and deletes spell-rice entries for SpellRiceAddDelView. Both methods show loading, send
 * their argument through apiCall and report completion without data. Errors close loading, show a
 * toast and, for MApiException, call XfxUserHelper.exitLogin with the caller's Context.
 */
package com.edu.xfx.member.api.presenter;

import android.content.Context;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.MApiException;
import com.edu.xfx.member.api.views.SpellRiceAddDelView;
import com.edu.xfx.member.base.BasePresenter;
import com.edu.xfx.member.entity.SpellRiceJsonEntity;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

/**
 * 拼饭
 */

public class SpellRiceAddDelPresenter extends BasePresenter<SpellRiceAddDelView, LifecycleProvider> {
    /**
     * The presenter's own request, shared by the add and delete calls.
     */
    private CustomRequest request=new CustomRequest().build();
    private ApiService apiService=request.create(ApiService.class);

    /**
     * 构造
     *
     * @param view          v
     * @param lifecycleable s
     */
    public SpellRiceAddDelPresenter(SpellRiceAddDelView view, LifecycleProvider lifecycleable) {
        super(view, lifecycleable);
    }


    /**
     * 添加拼饭
     * @param context 上下文
     * @param parms 参数
     */
    public void spellRiceAddApi(Context context, LinkedHashMap<String,Object> parms){
        // This call is not null-guarded, so the view must be attached when the add starts.
        getView().showLoading();
        // The add takes a key/value map, and its String result is ignored on success.
        Observable<String> observable = request.apiCall(apiService.spellRiceAdd(parms));
        observable.subscribe(
                data -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().spellRiceAdd();
                    }
                },
                e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                }
        );
    }


    /**
     * 删除拼饭
     * @param context 上下文
     * @param parms 参数
     */
    public void spellRiceDelApi(Context context,SpellRiceJsonEntity parms){
        getView().showLoading();
        // The delete takes a SpellRiceJsonEntity object instead of a map.
        Observable<String> observable=request.apiCall(apiService.spellRiceDel(parms));
        observable.subscribe(
                data -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().spellRiceDel();
                    }
                },
                e -> {
                    if (getView() != null) {
                        getView().closeLoading();
                        getView().showToast(e.getMessage());
                        // As in add, only MApiException reaches exitLogin; every other error stops
                        // after the toast.
                        if (e instanceof MApiException) {
                            XfxUserHelper.exitLogin(context, (MApiException) e);
                        }
                    }
                }
        );
    }
}
