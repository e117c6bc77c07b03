/*
 * Shows the keyword dictionary entries of the currently selected agency in a pull-to-refresh list
 * and lets the user add, edit, delete and drag-reorder them. Each action builds a request map or
 * SysDicJsonEntity and passes it to SysDicPresenter. The presenter answers through the SysDicView
 * callbacks, which reload the list through refresh(). Delete is sent as an update with
 * recordStatus 0, so the type field records which action issued the last update and lets
 * sysDicUpdate pick its toast. sysDicPresenter is only created in initData, so refresh() and every
 * action listener depend on that having run first.
 */
package com.edu.xfx.member.ui.manager.mine.market.keyword;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.KeyWordAdapter;
import com.edu.xfx.member.api.presenter.SysDicPresenter;
import com.edu.xfx.member.api.views.SysDicView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SysDicEntity;
import com.edu.xfx.member.entity.SysDicJsonEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.edu.xfx.member.views.XfxPopSysDicDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 关键词
 */
public class KeyWordActivity extends BaseActivity implements SysDicView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private KeyWordAdapter keyWordAdapter;
    private SysDicPresenter sysDicPresenter;
    /**
     * 空视图
     */
    private View emptyView;
    /**
     * 操作类型(其他为拖动排序)
     * 1为编辑 2为删除
     */
    private int type = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_keyword;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("菜品关键词");
        titleBar.setRightTitle("添加");
        // Inflated against the RecyclerView's parent so it gets proper layout params, but not
        // attached; sysDicList hands it to the adapter only when the list comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Passing null opens the dialog for a new entry. On confirm a keyword is posted
                // with sortNum 1 under the selected agency, and sysDicAdd reloads the list.
                XfxPopSysDicDialog sysDicDialog = new XfxPopSysDicDialog(KeyWordActivity.this, null);
                sysDicDialog.showPopupWindow();
                sysDicDialog.setOnItemClicked(new XfxPopSysDicDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked(String cont) {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("remarks", cont);
                        map.put("sortNum", 1);
                        map.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                        map.put("relType", "searchKey");
                        sysDicPresenter.getSysDicAddApi(KeyWordActivity.this, map);
                    }
                });
            }
        });
        // Load-more is off because refresh() only ever asks for page 1 with a page size of 10.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();

            }
        });
        keyWordAdapter = new KeyWordAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(keyWordAdapter);

        //设置拖拽
        itemDrag();

        keyWordAdapter.setOnActionClickListener(new KeyWordAdapter.OnActionClickListener() {
            @Override
            public void OnEditClickListener(int position, SysDicEntity.DataBean sysDicEntity) {
                // Set when the dialog opens rather than on confirm. If the user cancels, type
                // keeps this value until another action changes it.
                type = 1;
                XfxPopSysDicDialog sysDicDialog = new XfxPopSysDicDialog(KeyWordActivity.this, sysDicEntity);
                sysDicDialog.showPopupWindow();
                sysDicDialog.setOnItemClicked(new XfxPopSysDicDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked(String cont) {
                        SysDicJsonEntity dicJsonEntity = new SysDicJsonEntity();
                        SysDicJsonEntity.EBean bEan = new SysDicJsonEntity.EBean();
                        SysDicJsonEntity.VBean vBean = new SysDicJsonEntity.VBean();
                        bEan.setRemarks(cont);
                        // Reuses the stored sortNum so editing the text does not move the entry in
                        // the sort_num-ordered list.
                        bEan.setSortNum(sysDicEntity.getSortNum());
                        dicJsonEntity.setE(bEan);
                        vBean.setId(sysDicEntity.getId());
                        dicJsonEntity.setV(vBean);
                        sysDicPresenter.getSysDicUpdateApi(KeyWordActivity.this, dicJsonEntity);
                    }
                });
            }

            @Override
            public void OnDelClickListener(int position, SysDicEntity.DataBean sysDicEntity) {
                // Marks the pending update as a delete so sysDicUpdate shows the delete toast.
                type = 2;
                XfxPopCommonDialog commonDialog = new XfxPopCommonDialog(KeyWordActivity.this, "确定删除?", "取消", "确定");
                commonDialog.showPopupWindow();
                commonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        SysDicJsonEntity dicJsonEntity = new SysDicJsonEntity();
                        SysDicJsonEntity.EBean bEan = new SysDicJsonEntity.EBean();
                        SysDicJsonEntity.VBean vBean = new SysDicJsonEntity.VBean();
                        bEan.setRemarks(sysDicEntity.getRemarks());
                        bEan.setSortNum(sysDicEntity.getSortNum());
                        // Only this field separates the delete from an edit: remarks and sortNum
                        // are copied unchanged and the same update API is called.
                        bEan.setRecordStatus(0);
                        dicJsonEntity.setE(bEan);
                        vBean.setId(sysDicEntity.getId());
                        dicJsonEntity.setV(vBean);
                        sysDicPresenter.getSysDicUpdateApi(KeyWordActivity.this, dicJsonEntity);
                    }
                });
            }
        });
    }


    @Override
    protected void initData() {
        // Built here, after initViews has already wired listeners that call it, so those listeners
        // must not fire before this runs.
        sysDicPresenter = new SysDicPresenter(this, this);
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("isHaveOther", true);
        map.put("pageIndex", 1);
        map.put("pageSize", 10);
        // Ascending sort_num first, then newest first among equal values, so the sortNum written
        // by a drag decides where an entry appears after the next reload.
        map.put("orderBy", "sort_num asc,create_date desc");
        map.put("relType", "searchKey");
        map.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        sysDicPresenter.getSysDicListApi(this, map);
    }

    @Override
    public void sysDicList(SysDicEntity sysDicEntity) {
        // A null response, null data and an empty list all fall through to the empty branch.
        if (sysDicEntity != null && sysDicEntity.getData() != null && sysDicEntity.getData().size() > 0) {
            keyWordAdapter.setList(sysDicEntity.getData());
        } else {
            // The empty view is set before the list is cleared so the adapter shows it instead of
            // a blank list.
            keyWordAdapter.setEmptyView(emptyView);
            keyWordAdapter.setList(new ArrayList<>());
            keyWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sysDicAdd() {
        // Add does not change type, because this callback reloads directly without consulting it.
        refresh();
    }

    @Override
    public void sysDicUpdate() {
        // After a drag type is 3, which matches no case. No toast is shown and no reload happens,
        // so the adapter keeps its locally moved order.
        switch (type) {
            case 1:
                ToastUtils.show("修改成功");
                refresh();
                break;
            case 2:
                ToastUtils.show("删除成功");
                refresh();
                break;
        }
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // The binding's unbind() sets smartRefresh to null, so a late presenter callback must not
        // touch it.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String cont) {
        ToastUtils.show(cont);
    }

    /**
     * 处理拖拽
     */
    private void itemDrag() {
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);

                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb needs API 21. Older devices get no highlight, but dragging
                // still works.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Fades the row's background from white to a light grey over 300 ms to mark it
                    // as picked up, interpolating each ARGB channel.
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder1, int from, RecyclerView.ViewHolder viewHolder2, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // Makes the resulting sysDicUpdate callback skip both toasts and the reload.
                type = 3;
                // pos is the item's final index after the move. For example, dragging the third
                // row to the top gives pos 0, and that row is sent with sortNum 0. Only the
                // dragged item is updated; the others keep their stored sortNum.
                SysDicEntity.DataBean dataBean = keyWordAdapter.getData().get(pos);
                SysDicJsonEntity dicJsonEntity = new SysDicJsonEntity();
                SysDicJsonEntity.EBean bEan = new SysDicJsonEntity.EBean();
                SysDicJsonEntity.VBean vBean = new SysDicJsonEntity.VBean();
                bEan.setRemarks(dataBean.getRemarks());
                bEan.setSortNum(pos);
                dicJsonEntity.setE(bEan);
                vBean.setId(dataBean.getId());
                dicJsonEntity.setV(vBean);
                sysDicPresenter.getSysDicUpdateApi(KeyWordActivity.this, dicJsonEntity);

                // Reverses the drag-start fade, from light grey back to white, under the same API
                // 21 check.
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }
        };
        // Long-press dragging is off until enabled on the adapter's draggable module.
        keyWordAdapter.getDraggableModule().setDragEnabled(true);
        keyWordAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        //侧滑方向 START | END
        keyWordAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(48);
    }
}
