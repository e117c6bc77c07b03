/*
 * Lists the pop-up image ads of type dialog for the current agency and lets the user add or delete
 * them. refresh sends the list query through ImgBannerPresenter, and imgBannerList fills
 * CapsuleAdapter or shows an empty view. The title bar's right button opens AddDialogActivity with
 * request 256, and a RESULT_OK return triggers refresh. Delete asks for confirmation, then sends
 * an update with recordStatus false; its imgBannerUpdate callback also refreshes. Pulling down
 * calls refresh, and closeLoading ends the refresh state.
 */
package com.edu.xfx.member.ui.manager.mine.market.dialogimg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CapsuleAdapter;
import com.edu.xfx.member.api.presenter.ImgBannerPresenter;
import com.edu.xfx.member.api.views.ImgBannerView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ImgBannerAddEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DialogActivity extends BaseActivity implements ImgBannerView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.header)
    public ClassicsHeader header;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.footer)
    public ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * Inflated once with rv's parent for layout parameters but not attached; the adapter gets it
     * only when a list comes back empty.
     */
    private View emptyView;

    private CapsuleAdapter capsuleAdapter;

    /**
     * Created in initData; refresh and the delete confirmation both call it.
     */
    private ImgBannerPresenter imgBannerPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("首页图片弹框广告");
        titleBar.setRightTitle("添加");
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Request 256 matches onActivityResult, which reloads the list after a successful
                // add.
                gotoActivityForResult(AddDialogActivity.class, new Bundle(),256);
            }
        });
        // Only pull-down refresh is used; the query sends no paging parameters.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        capsuleAdapter = new CapsuleAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(capsuleAdapter);
        capsuleAdapter.setOnTvClickListener(new CapsuleAdapter.OnTvClickListener() {
            @Override
            public void del(int position, ImgBannerListEntity.Data item) {
                // Nothing is sent unless the user confirms in this dialog.
                XfxPopCommonDialog commonDialog = new XfxPopCommonDialog(DialogActivity.this,"确定删除胶囊广告?");
                commonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        // Deletion is sent as an update: e carries recordStatus false and v names
                        // the row by the item's id.
                        ImgBannerUpdateJson imgBannerUpdateJson = new ImgBannerUpdateJson();
                        ImgBannerUpdateJson.EBean eBean = new ImgBannerUpdateJson.EBean();
                        eBean.setRecordStatus(false);
                        ImgBannerUpdateJson.VBean vBean = new ImgBannerUpdateJson.VBean();
                        vBean.setId(item.getId());
                        imgBannerUpdateJson.setE(eBean);
                        imgBannerUpdateJson.setV(vBean);
                        // Success arrives in imgBannerUpdate, which reloads the list.
                        imgBannerPresenter.imgBannerUpdateApi(DialogActivity.this,imgBannerUpdateJson);
                    }
                });
                commonDialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        imgBannerPresenter = new ImgBannerPresenter(this, this);
        // The presenter is created first because refresh calls it straight away.
        refresh();
    }

    /**
     * Rebuilds the query on every call: the agency id from Hawk as a one-element array, type
     * dialog, sort_num ascending then create_date descending, and isHaveOther set to true.
     */
    private void refresh() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        List<String> eParams= new ArrayList();
        String edu = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        eParams.add(edu);
        params.put("eduAgencyIdSet",  eParams.toArray());
        params.put("type","dialog");
        params.put("orderBy","sort_num asc,create_date desc");
        params.put("isHaveOther","true");
        imgBannerPresenter.imgBannerListApi(this, params);
    }

    @Override
    public void imgBannerAdd(ImgBannerAddEntity entity) {

    }

    @Override
    public void imgBannerUpdate(String entity) {
        refresh();
    }

    @Override
    public void imgBannerList(ImgBannerListEntity entity) {
        // Null data and an empty list both set the empty view and an empty list, so rows from an
        // earlier load are cleared.
        if (entity.getData() != null && entity.getData().size() > 0) {
            capsuleAdapter.setList(entity.getData());

        } else {
            capsuleAdapter.setEmptyView(emptyView);
            capsuleAdapter.setList(new ArrayList<>());
            capsuleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Also ends the pull-to-refresh state after any load; the check skips this once the
        // binding has nulled smartRefresh.
        if (smartRefresh != null) {
            //下拉刷新结束
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK, which AddDialogActivity sets after a successful add, reloads; a
        // cancelled add leaves the list as it is.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 256:
                    refresh();
                    break;
            }

        }
    }
}
