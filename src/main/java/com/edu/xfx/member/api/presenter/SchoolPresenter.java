/*
 * Loads the school list for a SchoolView through the ApiService built from this presenter's
 * CustomRequest. It shows loading during the call and closes it on either outcome, then delivers
 * the list or the error message.
 */
package com.edu.xfx.member.api.presenter;

import com.edu.xfx.member.api.ApiService;
import com.edu.xfx.member.api.CustomRequest;
import com.edu.xfx.member.api.views.SchoolView;
import com.edu.xfx.member.base.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.LinkedHashMap;

public class SchoolPresenter extends BasePresenter<SchoolView, LifecycleProvider> {

    private CustomRequest request;
    private ApiService apiService;

    public SchoolPresenter(SchoolView view, LifecycleProvider lifecycleProvider) {
        super(view, lifecycleProvider);
        request = new CustomRequest().build();
        apiService = request.create(ApiService.class);
    }

    public void getSchoolListApi(LinkedHashMap<String, Object> maps) {
        getView().showLoading();
        request.apiCall(apiService.schoolList(maps)).subscribe(collegeEntities -> {
            if (getView()!=null){
                getView().closeLoading();
                getView().schoolList(collegeEntities);
            }
        },throwable -> {
            // No Context is taken here and there is no MApiException branch, so every failure ends
            // at the toast.
            if (getView()!=null){
                getView().closeLoading();
                getView().showToast(throwable.getMessage());
            }
        });
    }

}
