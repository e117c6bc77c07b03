/*
 * Loads one review tab of applications, ten per page, through ApplyInfoListPresenter and shows
 * them in a pull-to-refresh list. Pass and reject taps build a RiderJsonEntity and send it through
 * ManagerUpdatePresenter. The riderUpdate callback then removes the handled row. The fields status
 * and index carry the chosen action and the row position from the tap to that callback, so they
 * only describe the most recent request. The list request's answer arrives in riderList, which
 * reads pageIndex to decide whether to replace the rows or append to them.
 */
package com.edu.xfx.member.ui.manager.mine.riderreview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.RiderReviewAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderJsonEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.views.XfxPopInputDialog;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists rider applications (or those of the "applyType" argument) for one review status, picked by
 * the "type" argument, and sends pass or reject decisions for single rows.
 */
public class RiderReviewFragment extends BaseFragment implements ApplyInfoListView, ManagerUpdateView {
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int pageIndex=1;
    /**
     * Tab selector from the arguments: 0, 1 and 2 map to the checking, passed and rejected
     * statuses, and any other value leaves applyStatus null.
     */
    private int type;
    private View emptyView;
    private RiderReviewAdapter riderReviewAdapter;
    private ApplyInfoListPresenter applyInfoListPresenter;
    private String applyStatus;
    /**
     * Defaults to rider when no applyType argument is given, and also decides whether updates
     * carry a role id.
     */
    private String applyType = "rider";
    /**
     * Set to 1 for pass and 2 for reject by the click handlers, and read by riderUpdate to pick
     * the success toast.
     */
    private int status;
    /**
     * Adapter position of the row being updated, removed from the list once riderUpdate reports
     * success.
     */
    private int index;
    private ManagerUpdatePresenter managerUpdatePresenter;

    public static RiderReviewFragment getInstance(Bundle args) {
        RiderReviewFragment fragment = new RiderReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // Using the field as the default keeps "rider" when the argument bundle lacks the key.
            applyType = getArguments().getString("applyType", applyType);
            switch (type) {
                case 0:
                    applyStatus="checking";
                    break;
                case 1:
                    applyStatus="passed";
                    break;
                case 2:
                    applyStatus="rejected";
                    break;
            }
        }
        applyInfoListPresenter=new ApplyInfoListPresenter(this,this);
        managerUpdatePresenter=new ManagerUpdatePresenter(this,this);
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter shows it only when the list is empty.
        emptyView=getLayoutInflater().inflate(R.layout.common_empty_view,(ViewGroup) rv.getParent(),false);
        riderReviewAdapter=new RiderReviewAdapter(new ArrayList<>(),type);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(riderReviewAdapter);
        riderReviewAdapter.setOnTvClickListener(new RiderReviewAdapter.OnTvClickListener() {
            @Override
            public void onTvClickListener1(RiderListEntity.DataBean riderListEntity,int position) {
                // Set before the dialog opens, so a cancelled dialog leaves status at 2 even
                // though no request is sent.
                status=2;
                XfxPopInputDialog xfxPopInputDialog=new XfxPopInputDialog(getActivity(),"取消","拒绝");
                xfxPopInputDialog.setOnItemClicked(new XfxPopInputDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked(String msg) {
                        // The position is stored only on confirmation, so cancelling does not
                        // change the row that a pending update will remove.
                        index=position;
                        RiderJsonEntity entity=new RiderJsonEntity();
                        RiderJsonEntity.EBean eBean=new RiderJsonEntity.EBean();
                        eBean.setApplyStatus("rejected");
                        eBean.setRemarks(msg);
                        eBean.setAccountId(riderListEntity.getAccountId());
                        // Only rider applications get role id "5"; every other applyType sends a
                        // null role.
                        eBean.setRoleId("rider".equals(applyType) ? "5" : null);
                        RiderJsonEntity.VBean vBean=new RiderJsonEntity.VBean();
                        vBean.setId(riderListEntity.getId());
                        entity.setE(eBean);
                        entity.setV(vBean);
                        managerUpdatePresenter.getRiderUpdateApi(getActivity(),entity);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopInputDialog.showPopupWindow();
            }

            @Override
            public void onTvClickListener2(RiderListEntity.DataBean riderListEntity,int position) {
                status=1;
                index=position;
                RiderJsonEntity entity=new RiderJsonEntity();
                RiderJsonEntity.EBean eBean=new RiderJsonEntity.EBean();
                eBean.setApplyStatus("passed");
                // A pass needs no typed reason, so a fixed remark is sent instead of opening the
                // input dialog.
                eBean.setRemarks("提交信息符合条件");
                eBean.setAccountId(riderListEntity.getAccountId());
                eBean.setRoleId("rider".equals(applyType) ? "5" : null);
                RiderJsonEntity.VBean vBean=new RiderJsonEntity.VBean();
                vBean.setId(riderListEntity.getId());
                entity.setE(eBean);
                entity.setV(vBean);
                managerUpdatePresenter.getRiderUpdateApi(getActivity(),entity);
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incrementing before the request makes riderList see a page above 1 and append
                // instead of replace.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more flag that a short page set earlier, so load-more works again
                // after a refresh.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        // Only the first tab loads as soon as the views are ready; the other tabs load through
        // layLoadData.
        if (type==0) {
            refresh();
        }

    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void layLoadData() {
        refresh();
    }
    /**
     * Builds the list query from the current tab status, applyType and pageIndex, sorted newest
     * first. The school id stored under the Hawk key is wrapped in a one-element array, and that
     * element is null if nothing is stored.
     */
    private void refresh(){
        LinkedHashMap<String, Object> parames = new LinkedHashMap();
        List<String> eduAgencyIdList=new ArrayList<>();
        eduAgencyIdList.add((String)Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        parames.put("eduAgencyIdList",eduAgencyIdList.toArray());
        parames.put("applyStatus",applyStatus);
        parames.put("applyType",applyType);
        parames.put("isHaveOther","true");
        parames.put("orderBy","create_date desc");
        // Must match the 10 used in riderList's end-of-data check.
        parames.put("pageSize",10);
        parames.put("pageIndex",pageIndex);
        applyInfoListPresenter.getRiderListApi(getActivity(),parames);
    }
    @Override
    public void riderList(RiderListEntity riderListEntity) {
        // The first page replaces the adapter contents, and a null or empty result clears the list
        // and shows the empty view. On later pages a null result leaves the existing rows
        // unchanged.
        if (pageIndex==1) {
            if (riderListEntity == null || riderListEntity.getData() == null || riderListEntity.getData().size() <= 0) {
                riderReviewAdapter.setEmptyView(emptyView);
                riderReviewAdapter.setList(new ArrayList<>());
                riderReviewAdapter.notifyDataSetChanged();
            } else {
                riderReviewAdapter.setList(riderListEntity.getData());
            }
        }else if (riderListEntity != null && riderListEntity.getData() != null) {
            riderReviewAdapter.addData(riderListEntity.getData());
        }
        // A page shorter than the page size, for example 7 rows, marks the end so load-more stops.
        // A full page of 10 allows one more request, even if that page turns out empty.
        if (riderListEntity == null || riderListEntity.getData() == null || riderListEntity.getData().size()< 10){
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void eduList(List<EduListEntity> eduListEntity) {

    }

    @Override
    public void shopUpdate(String msg) {

    }

    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {

    }

    @Override
    public void eduUpdate(String msg) {

    }

    @Override
    public void riderUpdate(String msg) {
        switch (status){
            case 1:
                ToastUtils.show("审核通过成功");
                break;
            case 2:
                ToastUtils.show("审核拒绝成功");
                break;
        }
        // Removes the row saved in index and then redraws the whole list, showing the empty view
        // when the last row is gone.
        riderReviewAdapter.getData().remove(index);
        if (riderReviewAdapter.getData()==null||riderReviewAdapter.getData().size()==0){
            riderReviewAdapter.setEmptyView(emptyView);
        }
        riderReviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The views may already be unbound, and both animations are finished because the same
        // callback ends either a refresh or a load-more.
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

}
