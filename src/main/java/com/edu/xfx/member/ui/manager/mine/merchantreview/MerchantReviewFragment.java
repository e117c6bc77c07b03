/*
 * Lists merchant applications for one review tab and lets a manager move each entry to another
 * state. The type argument picks the businessStatus and isHidden filters that refresh sends. The
 * results arrive in merchantList, which replaces or appends rows depending on pageIndex. A tap on
 * a row's first or second button builds a MerchantJsonEntity with the new state and the merchant
 * id, stores the row position in index, and sends it through ManagerUpdatePresenter. shopUpdate
 * then shows a toast chosen from type and mStatus and removes that row.
 */
package com.edu.xfx.member.ui.manager.mine.merchantreview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MerchantReviewAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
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
 * 商家审核
 */
public class MerchantReviewFragment extends BaseFragment implements ApplyInfoListView, ManagerUpdateView {

    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ApplyInfoListPresenter applyInfoListPresenter;
    private ManagerUpdatePresenter managerUpdatePresenter;
    private View emptyView;
    private MerchantReviewAdapter managerMerchantReviewAdapter;
    /**
     * Filter values set from type in initViews and sent unchanged with every list request.
     */
    private String businessStatus = "";
    private boolean isHidden = false;
    /**
     * Page number, starting at 1. Pull-to-refresh resets it to 1 and load-more increases it.
     */
    private int pageIndex = 1;
    /**
     * Target state of the last button action, which shopUpdate reads to choose its toast. Hiding
     * on tab 1 does not set it.
     */
    private String mStatus = "";
    /**
     * Tab position 0 to 3 from the arguments; it is also passed to the adapter.
     */
    private int type;
    /**
     * Adapter position of the row being updated, removed once the update succeeds. Only one
     * pending row is held.
     */
    private int index;

    public static MerchantReviewFragment getInstance(Bundle bd) {
        MerchantReviewFragment sf = new MerchantReviewFragment();
        sf.setArguments(bd);
        return sf;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }

    @Override
    protected void initViews() {
        // With no arguments, type stays 0 and the filters keep their defaults: empty status, not
        // hidden.
        if (getArguments() != null) {
            int type = getArguments().getInt("type");
            this.type = type;
            // Tabs 1 and 2 both ask for passed merchants and differ only in isHidden. A type
            // outside 0 to 3 leaves the defaults.
            switch (type) {
                case 0:
                    businessStatus = "checking";
                    isHidden = false;
                    break;
                case 1:
                    businessStatus = "passed";
                    isHidden = false;
                    break;
                case 2:
                    businessStatus = "passed";
                    isHidden = true;
                    break;
                case 3:
                    businessStatus = "rejected";
                    isHidden = false;
                    break;
            }
        }

        applyInfoListPresenter = new ApplyInfoListPresenter(this, this);
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
        // Inflated against the list's parent for correct layout params but not attached; the
        // adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        managerMerchantReviewAdapter = new MerchantReviewAdapter(new ArrayList<>(),type);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(managerMerchantReviewAdapter);
        //点击监听
        managerMerchantReviewAdapter.SetOnClickSwitchListener(new MerchantReviewAdapter.OnClickSwitchListener() {
            @Override
            public void tv1Listener(MerchantListEntity.DataBean dataBean, int position) {
                index = position;
                switch (type){
                    case 0:
                    case 2:
                        mStatus = "rejected";
                        MerchantJsonEntity jEntity = new MerchantJsonEntity();
                        MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                        MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                        eBean.setBusinessStatus("rejected");
                        eBean.setHidden(false);
                        vBean.setId(dataBean.getId());
                        jEntity.setE(eBean);
                        jEntity.setV(vBean);
                        managerUpdatePresenter.getShopUpdateApi(getActivity(), jEntity);
                        break;
                    case 1:
                        MerchantJsonEntity jEntity2 = new MerchantJsonEntity();
                        MerchantJsonEntity.EBean eBean2 = new MerchantJsonEntity.EBean();
                        MerchantJsonEntity.VBean vBean2 = new MerchantJsonEntity.VBean();
                        eBean2.setHidden(true);
                        vBean2.setId(dataBean.getId());
                        jEntity2.setE(eBean2);
                        jEntity2.setV(vBean2);
                        managerUpdatePresenter.getShopUpdateApi(getActivity(), jEntity2);
                        break;
                }
            }

            @Override
            public void tv2Listener(MerchantListEntity.DataBean dataBean, int position) {
                index = position;

                switch (type){
                    case 0:
                    case 3:
                        mStatus = "passed";
                        MerchantJsonEntity jEntity = new MerchantJsonEntity();
                        MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                        MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                        eBean.setBusinessStatus("passed");
                        eBean.setHidden(false);
                        vBean.setId(dataBean.getId());
                        jEntity.setE(eBean);
                        jEntity.setV(vBean);
                        managerUpdatePresenter.getShopUpdateApi(getActivity(), jEntity);
                        break;
                    case 2:
                        mStatus = "show";
                        MerchantJsonEntity jEntity1 = new MerchantJsonEntity();
                        MerchantJsonEntity.EBean eBean1 = new MerchantJsonEntity.EBean();
                        MerchantJsonEntity.VBean vBean1 = new MerchantJsonEntity.VBean();
                        eBean1.setBusinessStatus("passed");
                        eBean1.setHidden(false);
                        vBean1.setId(dataBean.getId());
                        jEntity1.setE(eBean1);
                        jEntity1.setV(vBean1);
                        managerUpdatePresenter.getShopUpdateApi(getActivity(), jEntity1);
                        break;

                    default:
                        break;
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the end-of-list flag so load-more works again after an earlier page
                // reached the end.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        // Only the first tab fetches during view setup; every tab also fetches when layLoadData is
        // called.
        if (type == 0){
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
     * Builds the list query from the current filters and pageIndex. The selected education agency
     * id, read from Hawk, goes in as a one-element array; rows come ten per page, sorted by
     * sort_num and then newest first. The results come back through merchantList.
     */
    public void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        List<String> eduList = new ArrayList<>();
        eduList.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        linkedHashMap.put("eduAgencyIdSet", eduList.toArray());
        linkedHashMap.put("businessStatus", businessStatus);
        linkedHashMap.put("isHaveOther", "true");
        linkedHashMap.put("orderBy", "sort_num asc,create_date desc");
        linkedHashMap.put("isHidden", isHidden);
        linkedHashMap.put("pageSize", 10);
        linkedHashMap.put("pageIndex", pageIndex);
        applyInfoListPresenter.getMerchantListApi(getActivity(), linkedHashMap);
    }

    @Override
    public void shopUpdate(String beanObject) {
        // The toast depends on the tab and on mStatus. For example, on tab 2 "show" means the
        // merchant was made visible, and anything else means it was rejected.
        switch (type){
            case 0:
                if (mStatus.equals("passed")) {
                    ToastUtils.show("审核通过成功");
                } else {
                    ToastUtils.show("审核驳回成功");
                }
                break;
            case 1:
                ToastUtils.show("隐藏成功");
                break;
            case 2:
                if (mStatus.equals("show")) {
                    ToastUtils.show("显示成功");
                } else {
                    ToastUtils.show("审核驳回成功");
                }
                break;
            case 3:
                ToastUtils.show("审核通过成功");
                break;
        }
        // Removes the row instead of reloading, because its new state no longer matches this tab's
        // filter in any of the button cases.
        managerMerchantReviewAdapter.getData().remove(index);
        if (managerMerchantReviewAdapter.getData() == null || managerMerchantReviewAdapter.getData().size() == 0) {
            managerMerchantReviewAdapter.setEmptyView(emptyView);
        }
        managerMerchantReviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {
        // Page 1 replaces the whole list, setting the empty view when nothing came back; later
        // pages are appended.
        if (pageIndex == 1) {
            if (merchantListEntity == null || merchantListEntity.getData() == null || merchantListEntity.getData().size() == 0) {
                managerMerchantReviewAdapter.setEmptyView(emptyView);
                managerMerchantReviewAdapter.setList(new ArrayList<>());
            } else {
                managerMerchantReviewAdapter.setList(merchantListEntity.getData());
            }
        } else {
            managerMerchantReviewAdapter.addData(merchantListEntity.getData());
        }
        // A page with fewer than pageSize (10) rows, or no data, marks the end. For example, 7
        // rows on page 3 stop further load-more until the next refresh.
        if (merchantListEntity == null || merchantListEntity.getData() == null || merchantListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    /**
     * These callbacks come from the shared view interfaces; this screen has no use for them.
     */
    @Override
    public void eduList(List<EduListEntity> eduListEntity) {}

    @Override
    public void eduUpdate(String beanObject) {}

    @Override
    public void riderList(RiderListEntity riderListEntity) {}

    @Override
    public void riderUpdate(String beanObject) {}
}
