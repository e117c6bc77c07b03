/*
 * Lists approved (businessStatus "passed"), non-hidden shops page by page for the education agency
 * id stored in Hawk, showing either open or closed shops as chosen by the "type" argument. From
 * the list a manager can open a shop's detail screen, toggle its open state or drag it to a new
 * place in the order. Pull-to-refresh, load-more, agency-change events and search events all reset
 * or advance pageIndex and then call refresh(); its response arrives in merchantList(). A toggle
 * stores the tapped row in index so that shopEditCloseOpen() can remove that row once the server
 * confirms. A drag sends the shop's new sort number through the update presenter.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ManagerBaseMerchantAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.presenter.ShopOpenClosePresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.api.views.ShopOpenCloseView;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.eventbus.ManagerEduEvent;
import com.edu.xfx.member.eventbus.SearchMerchantEvent;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商家基础
public class ManagerBaseMerchantFragment extends BaseFragment implements ApplyInfoListView, ShopOpenCloseView, ManagerUpdateView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private String name;
    private ApplyInfoListPresenter applyInfoListPresenter;
    private ShopOpenClosePresenter shopOpenClosePresenter;
    private ManagerUpdatePresenter managerUpdatePresenter;
    private ManagerBaseMerchantAdapter managerBaseMerchantAdapter;
    private View emptyView;
    /**
     * Read from the "type" argument; it sets isOpen, is passed to the adapter, and is sent as the
     * "open" value of every toggle request.
     */
    private int type = 0;//0营业 1已打烊
    private boolean isOpen = true; //营业状态
    /**
     * 1-based page number sent to the server; merchantList() checks it to decide whether to
     * replace the rows or append to them.
     */
    private int pageIndex = 1;
    /**
     * Adapter position of the row whose open state was last toggled; a drag end sets it to -1.
     */
    private int index;


    /**
     * The bundle should hold an int "type" of 0 or 1; a missing key or a null bundle leaves type
     * at 0, which shows the open list.
     */
    public static ManagerBaseMerchantFragment getInstance(Bundle bundle) {
        ManagerBaseMerchantFragment managerBaseMerchantFragment = new ManagerBaseMerchantFragment();
        managerBaseMerchantFragment.setArguments(bundle);
        return managerBaseMerchantFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_fragment;
    }


    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initViews() {
        // Any type other than 0 or 1 leaves isOpen at its default of true, so the open list is
        // queried.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            switch (type) {
                //营业
                case 0:
                    isOpen = true;
                    break;
                //打烊
                case 1:
                    isOpen = false;
                    break;
            }
        }

        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initViews() from failing; onDestroy() unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Inflated against rv's parent without attaching, so it gets proper layout params but only
        // appears when merchantList() or shopEditCloseOpen() hands it to the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        managerBaseMerchantAdapter = new ManagerBaseMerchantAdapter(new ArrayList<>(), type);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(managerBaseMerchantAdapter);
        itemDrag();

        managerBaseMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current list, so the detail screen receives
                // the id of exactly the row that was tapped.
                List<MerchantListEntity.DataBean> data = managerBaseMerchantAdapter.getData();
                MerchantListEntity.DataBean dataBean = data.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                gotoActivity(MerchantDetailActivity.class, false, bundle);
            }
        });
        /**
         * 营业打烊点击切换监听
         */
        managerBaseMerchantAdapter.SetOnClickSwitchListener(new ManagerBaseMerchantAdapter.OnClickSwitchListener() {
            @Override
            public void tv1Listener(MerchantListEntity.DataBean itemData, int position) {
                // Both buttons do the same thing: remember the row, then call the open/close API.
                // The row is removed only in shopEditCloseOpen(), after the call succeeds.
                index = position;
                shopCloseOpenApi(itemData.getId());
            }

            @Override
            public void tv2Listener(MerchantListEntity.DataBean itemData, int position) {
                index = position;
                shopCloseOpenApi(itemData.getId());
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                pageIndex = 1;
                // Clearing the no-more-data flag turns load-more back on; merchantList() turns it
                // off again once a page returns fewer than 10 rows.
                smartRefresh.setNoMoreData(false);
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                pageIndex++;
                // pageIndex has just been advanced, so, for example, the second load-more asks for
                // page 3.
                refresh();
            }
        });
        applyInfoListPresenter = new ApplyInfoListPresenter(this, this);
        shopOpenClosePresenter = new ShopOpenClosePresenter(this, this);
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
        // Only the open tab requests data here; the other tab loads through layLoadData().
        if (type == 0) {
            refresh();
        }
    }

    /***
     * 商家停业 营业接口
     */
    private void shopCloseOpenApi(String shopId) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The agency id comes from the same Hawk key that refresh() reads, so a toggle applies to
        // the agency being listed; "open" carries this tab's type, 0 or 1.
        linkedHashMap.put("eduId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        linkedHashMap.put("shopId", shopId);
        linkedHashMap.put("open", type);
        shopOpenClosePresenter.shopEditCloseOpenApi(getActivity(), linkedHashMap);
    }


    @Override
    protected void layLoadData() {
        refresh();
    }

    /**
     * 刷新当前选中框教育局的商户列表
     */
    public void refresh() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        List<String> list = new ArrayList<>();
        // The single selected agency id is wrapped in an array, so the filter is a set with one
        // member.
        list.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        //只查询选中的教育局
        param.put("eduAgencyIdSet", list.toArray());
        //只查询通过的
        param.put("businessStatus", "passed");
        //返回数据中的eduAgencyList中含有其他教育局
        param.put("isHaveOther", true);
        // The server sorts by lower sort_num first, which is the value a drag writes; among equal
        // numbers, newer shops come first.
        param.put("orderBy", "sort_num asc,create_date desc");
        param.put("isHidden", false);
        // isOpen decides whether open or closed shops come back, which keeps each tab to its own
        // set.
        param.put("isOpen", isOpen);
        // This value must stay in step with the < 10 test in merchantList(), which treats a short
        // page as the end of the list.
        param.put("pageSize", 10);
        param.put("pageIndex", pageIndex);
        // name persists from the last search, so later refreshes and load-more pages keep the same
        // filter.
        if (checkIsNotNull(name)) {
            param.put("name", name);
        }
        applyInfoListPresenter.getMerchantListApi(getActivity(), param);
    }


    /**
     * 获取商家列表
     *
     * @param merchantListEntity
     */
    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {
        // Page 1 replaces the list, and an empty or null result shows emptyView; later pages
        // append, and a null result on them adds nothing.
        if (pageIndex == 1) {
            if (merchantListEntity == null || merchantListEntity.getData() == null || merchantListEntity.getData().size() == 0) {
                managerBaseMerchantAdapter.setEmptyView(emptyView);
                managerBaseMerchantAdapter.setList(new ArrayList<>());
            } else {
                managerBaseMerchantAdapter.setList(merchantListEntity.getData());
            }
        } else if (merchantListEntity != null && merchantListEntity.getData() != null) {
            managerBaseMerchantAdapter.addData(merchantListEntity.getData());
        }
        // A page with fewer than 10 rows ends paging. With 23 shops, pages 1 and 2 return 10 each,
        // page 3 returns 3 and load-more is switched off; with exactly 20 shops, page 3 returns 0
        // and ends it.
        if (merchantListEntity == null || merchantListEntity.getData() == null || merchantListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }


    @Override
    public void shopEditCloseOpen() {
        // index is -1 after a drag; in that case no row is removed and no message is shown.
        if (index != -1) {
            // On the open tab the toggle closed the shop, so the message reports closing; on the
            // closed tab it reports opening.
            if (isOpen) {
                ToastUtils.show("打烊成功");
            } else {
                ToastUtils.show("营业成功");
            }
            // The toggled shop no longer matches this tab's isOpen filter, so its row is removed
            // from the backing list directly and the whole list is redrawn.
            managerBaseMerchantAdapter.getData().remove(index);
            if (managerBaseMerchantAdapter.getData() == null || managerBaseMerchantAdapter.getData().size() == 0) {
                managerBaseMerchantAdapter.setEmptyView(emptyView);
            }
            managerBaseMerchantAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void shopCloseOpenByEdu() {

    }

    @Override
    public void shopUpdate(String data) {

    }

    @Override
    public void eduUpdate(String data) {

    }

    @Override
    public void riderUpdate(String data) {

    }

    @Override
    public void riderList(RiderListEntity listEntity) {

    }

    @Override
    public void eduList(List<EduListEntity> entityList) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The views may already be unbound when a late response arrives. Both finish calls run
        // because this callback can end either a refresh or a load-more.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String str) {
        ToastUtils.show(str);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void managerEduEvent(ManagerEduEvent event) {
        // A new agency selection restarts from page 1 with load-more enabled again; refresh()
        // reads the new agency id from Hawk.
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchMerchant(SearchMerchantEvent event) {
        // The search term is kept for every later request until the next search event replaces it.
        this.name = event.getName();
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews().
        EventBus.getDefault().unregister(this);
    }

    private void itemDrag() {
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Fades the lifted row from white to light grey over 300 ms. ValueAnimator.ofArgb
                // exists only from API 21, so older devices get no colour change.
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                //获取颜色
                final int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(Color.WHITE, endColor);
                    v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // index is cleared first, so a toggle confirmation still in flight removes
                // nothing, because the row it pointed at may have moved. Only the dragged shop's
                // record is then updated, with sortNum set to the drop position pos.
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                //拖动排序停止，变回之前的颜色
                index = -1;
                MerchantListEntity.DataBean dataBean = managerBaseMerchantAdapter.getData().get(pos);
                MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                eBean.setSortNum(pos);
                vBean.setId(dataBean.getId());
                merchantJsonEntity.setE(eBean);
                merchantJsonEntity.setV(vBean);
                managerUpdatePresenter.getShopUpdateApi(getActivity(), merchantJsonEntity);

                // Reverses the start animation, from grey back to white, on API 21 and up.
                final int startColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, Color.WHITE);
                    v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                    v.setDuration(300);
                    v.start();
                }
            }
        };

        // Drag is turned on for the adapter's draggable module, and the listener above handles
        // drag start and drag end.
        managerBaseMerchantAdapter.getDraggableModule().setDragEnabled(true);
        managerBaseMerchantAdapter.getDraggableModule().setOnItemDragListener(listener);
        //设置支持滑动的方向
        managerBaseMerchantAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

    }
}
