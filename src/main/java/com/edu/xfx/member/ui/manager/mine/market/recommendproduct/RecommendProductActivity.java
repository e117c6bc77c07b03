/*
 * Shows the recommended goods of the selected education agency as a paged, pull-to-refresh list
 * that the user can reorder by drag and from which items can be deleted. refresh() queries the
 * page held in pageIndex. recommendGoodList replaces the list on page 1 and appends on later
 * pages. Both delete and drag end send an update through the same presenter call, and the shared
 * index field tells recommendGoodUpdate which of the two just finished: a position to remove, or
 * -1 after a drag. The title bar's "add" button opens AddRecommendProductActivity, and a RESULT_OK
 * result reloads from page 1.
 */
package com.edu.xfx.member.ui.manager.mine.market.recommendproduct;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.RecommendProductAdapter;
import com.edu.xfx.member.api.presenter.RecommendGoodPresenter;
import com.edu.xfx.member.api.views.RecommendGoodsView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.RecommendGoodEntity;
import com.edu.xfx.member.entity.RecommendGoodJsonEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Description:商品排序
 */
public class RecommendProductActivity extends BaseActivity implements RecommendGoodsView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private RecommendProductAdapter recommendProductAdapter;
    private View emptyView;
    private RecommendGoodPresenter recommendGoodPresenter;

    /**
     * Holds the position of the item waiting to be deleted, or -1 after a drag, so that the update
     * callback removes an item only after a delete.
     */
    private int index;


    /**
     * The page index starts at 1. Load-more increments it, while a pull-to-refresh or a returning
     * add screen resets it to 1.
     */
    private int pageIndex = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("校蜂侠甄选");
        titleBar.setRightTitle("添加");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Request code 256 is matched in onActivityResult to reload the list after a
                // successful add.
                gotoActivityForResult(AddRecommendProductActivity.class, new Bundle(), 256);
            }
        });

        // Inflated against the RecyclerView's parent only for layout params (attachToRoot false);
        // the adapter attaches it when a page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        recommendProductAdapter = new RecommendProductAdapter(new ArrayList<RecommendGoodEntity.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(recommendProductAdapter);

        itemDrag();
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // The no-more-data flag is cleared here, because a short page sets it in
                // recommendGoodList and would otherwise block later load-more.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });

        recommendProductAdapter.setOnDelListener(new RecommendProductAdapter.DelListener() {
            @Override
            public void delListener(int position, RecommendGoodEntity.DataBean recommendEntity) {
                // Only the position is remembered; the adapter row is removed in
                // recommendGoodUpdate after the server reports success.
                index = position;
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(RecommendProductActivity.this, "确定删除?", "取消", "确定");
                dialog.showPopupWindow();
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        RecommendGoodJsonEntity recommendGoodJsonEntity = new RecommendGoodJsonEntity();
                        RecommendGoodJsonEntity.EBean eBean = new RecommendGoodJsonEntity.EBean();
                        RecommendGoodJsonEntity.VBean vBean = new RecommendGoodJsonEntity.VBean();

                        // A delete is sent as an update with record status 0 for this record id,
                        // not as a separate delete call.
                        eBean.setRecordStatus(0);
                        vBean.setId(recommendEntity.getId());

                        recommendGoodJsonEntity.setE(eBean);
                        recommendGoodJsonEntity.setV(vBean);

                        recommendGoodPresenter.getRecommendGoodUpdateApi(RecommendProductActivity.this, recommendGoodJsonEntity);

                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });

            }
        });
    }


    @Override
    protected void initData() {
        recommendGoodPresenter = new RecommendGoodPresenter(this, this);
        refresh();
    }


    /**
     * Requests one page of 10 entries of type "dcGoods" for the stored agency, ordered by sort
     * number ascending and then by newest creation date.
     */
    public void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));   //部门Id
        map.put("isHaveOther", "true");
        map.put("orderBy", "sort_num asc,create_date desc");   //排序
        map.put("relType", "dcGoods");   //商品类型Id
        map.put("pageSize", 10);   //分页大小
        map.put("pageIndex", pageIndex);   //页码

        recommendGoodPresenter.getRecommendGoodListApi(this, map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // The reload is the same as a pull-to-refresh: page 1, with the no-more-data
                    // flag cleared.
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    break;
            }
        }
    }

    @Override
    public void recommendGoodAdd() {

    }

    @Override
    public void recommendGoodList(RecommendGoodEntity e) {
        // Page 1 replaces the whole list, and an empty or missing result shows the empty view.
        // Later pages only append.
        if (pageIndex == 1) {
            if (null != e && null != e.getData() && e.getData().size() > 0) {
                recommendProductAdapter.setList(e.getData());
            } else {
                recommendProductAdapter.setEmptyView(emptyView);
                List<RecommendGoodEntity.DataBean> list = new ArrayList<>();
                recommendProductAdapter.setList(list);
                recommendProductAdapter.notifyDataSetChanged();
            }

        } else {
            if (null != e && null != e.getData()) {
                recommendProductAdapter.addData(e.getData());
            }
        }


        // A page shorter than the page size of 10 ends paging. For example, page 3 returning 4
        // items appends them and then turns off load-more.
        if (null == e || null == e.getData() || e.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void recommendGoodUpdate() {
        // After a drag, index is -1, so a successful sort update changes nothing in the list.
        if (index != -1) {
            ToastUtils.show("删除成功");

            // Removes the row at the position saved by the delete listener. When the list becomes
            // empty, the empty view is shown.
            recommendProductAdapter.getData().remove(index);

            if (null == recommendProductAdapter.getData() || recommendProductAdapter.getData().size() == 0) {
                recommendProductAdapter.setEmptyView(emptyView);
                List<RecommendGoodEntity.DataBean> list2 = new ArrayList<>();
                recommendProductAdapter.setList(list2);
            }

            recommendProductAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Every request ends here, so both the refresh spinner and the load-more spinner are
        // stopped, along with the loading dialog.
        dialogDismiss();
        if (null != smartRefresh) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 拖动状态出于动画的处理
    private void itemDrag() {
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // 开始时，item背景色渐变
                int startColor = Color.rgb(255, 255, 255);
                int endColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb exists only from API 21, so older devices skip the colour
                // fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(animator -> holder.itemView.setBackgroundColor((Integer) animator.getAnimatedValue()));
                    v.setDuration(300).start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // 结束时，提交新的排序号，item背景色渐变恢复
                index = -1;

                // pos is the row's final position in the adapter once the drag ends, and data
                // still holds the moved item there.
                RecommendGoodEntity.DataBean recommendEntity = recommendProductAdapter.getData().get(pos);

                RecommendGoodJsonEntity recommendGoodJsonEntity = new RecommendGoodJsonEntity();
                RecommendGoodJsonEntity.EBean eBean = new RecommendGoodJsonEntity.EBean();
                RecommendGoodJsonEntity.VBean vBean = new RecommendGoodJsonEntity.VBean();

                // Only the dragged item is sent, with record status 1 and its zero-based final
                // position as the sort number. For example, moving a row to the top sends sortNum
                // 0.
                eBean.setRecordStatus(1);
                eBean.setSortNum(pos);
                vBean.setId(recommendEntity.getId());

                recommendGoodJsonEntity.setE(eBean);
                recommendGoodJsonEntity.setV(vBean);

                recommendGoodPresenter.getRecommendGoodUpdateApi(RecommendProductActivity.this, recommendGoodJsonEntity);

                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.rgb(255, 255, 255);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(animator -> holder.itemView.setBackgroundColor((Integer) animator.getAnimatedValue()));
                    v.setDuration(300).start();
                }
            }
        };
        recommendProductAdapter.getDraggableModule().setDragEnabled(true);
        recommendProductAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);

        // Sets the swipe directions on the draggable module's touch-helper callback to start and
        // end.
        recommendProductAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
    }

}
