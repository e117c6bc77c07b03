/*
 * Lists the product categories of the shop selected in Hawk, with pull-to-refresh,
 * drag-to-reorder, edit, delete and pick actions. Each action builds a LinkedHashMap with shopId
 * and calls ProductTypePresenter. The replies come back through the ProductTypeView callbacks,
 * which either update the adapter or reload the list. Add and edit open AddEditProductTypeActivity
 * with request codes 256 and 257, and the list reloads when that screen returns RESULT_OK. Tapping
 * a row returns the chosen category to the caller under "sortEntity" and closes the screen.
 */
package com.edu.xfx.member.ui.manager.merchant.product.type;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ProductTypeAdapter;
import com.edu.xfx.member.api.presenter.ProductTypePresenter;
import com.edu.xfx.member.api.views.ProductTypeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ProductTypeAddEditEntity;
import com.edu.xfx.member.entity.ProductTypeEntity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.views.XfxPopCommonDialog;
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
import java.util.List;

public class ProductTypeManagerActivity extends BaseActivity implements ProductTypeView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ProductTypeAdapter productTypeAdapter;
    private ProductTypePresenter productTypePresenter;
    private View emptyView;
    /**
     * Adapter position of the row whose delete was last opened; productTypeDel removes the row at
     * this index, so it relies on that index still pointing at the same row when the reply
     * arrives.
     */
    private int delPosition;

    @Override
    protected void initViews() {
        titleBar.setTitle("分类管理");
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
                // Opens the form with an empty bundle, so it gets no sortEntity and runs in add
                // mode; 256 marks an add for onActivityResult.
                gotoActivityForResult(AddEditProductTypeActivity.class, new Bundle(), 256);
            }
        });

        // The adapter starts empty; the first list comes from refresh() in initData.
        productTypeAdapter = new ProductTypeAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(productTypeAdapter);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                XfxLog.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb exists only from API 21, so older devices skip the
                // highlight while dragging still works.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Fades the picked row from white to light grey over 300 ms so it stands out
                    // while it is dragged.
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                XfxLog.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                XfxLog.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // pos is the row's index after the drop, so the category now at that index is the
                // one that was moved.
                ProductTypeEntity sortEntity = productTypeAdapter.getData().get(pos);
                LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
                // sortNum is one-based: dropping a row at the top (pos 0) sends 1, and dropping it
                // at the third row (pos 2) sends 3.
                paramsMap.put("sortNum", pos + 1);
                paramsMap.put("id", sortEntity.getId());
                paramsMap.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
                // Only the moved item is sent; productTypeSort then reloads the whole list instead
                // of keeping the local order.
                productTypePresenter.getProductTypeSortApi(ProductTypeManagerActivity.this, paramsMap);
                //结束拖拽重置背景
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }
        };
        productTypeAdapter.getDraggableModule().setDragEnabled(true);
        productTypeAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        productTypeAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        productTypeAdapter.setOnActionClickListener(new ProductTypeAdapter.OnActionClickListener() {
            @Override
            public void OnEditClickListener(int position, ProductTypeEntity sortEntity) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("sortEntity", sortEntity);
                // 257 marks an edit; onActivityResult treats it the same as 256 and reloads.
                gotoActivityForResult(AddEditProductTypeActivity.class, bundle, 257);
            }

            @Override
            public void OnDelClickListener(int position, ProductTypeEntity sortEntity) {
                // Stored before the dialog opens because the delete reply carries only a message,
                // not which row was removed.
                ProductTypeManagerActivity.this.delPosition = position;
                XfxPopCommonDialog delDialog = new XfxPopCommonDialog(ProductTypeManagerActivity.this, "确定删除分类？");
                delDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
                        // Uses the sortEntity captured for this click, so the id sent belongs to
                        // the row whose delete was tapped, even if a later tap changes
                        // delPosition.
                        paramsMap.put("id", sortEntity.getId());
                        paramsMap.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
                        productTypePresenter.getProductTypeDelApi(ProductTypeManagerActivity.this, paramsMap);
                    }
                });
                delDialog.showPopupWindow();
            }
        });
        productTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row ends this screen with the category as a Serializable extra, under
                // the same key the edit form reads.
                ProductTypeEntity sortEntity = productTypeAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("sortEntity", sortEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Inflated once, using the list's parent only for layout params and not attached to it;
        // the adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        // refresh() sends only shopId and no page value, so load-more has nothing further to fetch
        // and is turned off.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Every reload goes through here: the first load, pull-to-refresh, a returned add or edit, and
     * a finished sort.
     */
    private void refresh() {
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
        productTypePresenter.getProductTypeListApi(this, paramsMap);
    }

    @Override
    protected void initData() {
        productTypePresenter = new ProductTypePresenter(this, this);
        // The presenter must exist before refresh() uses it, so it is created first.
        refresh();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_product_type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or backed-out form returns another result code and leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256 || requestCode == 257) {
                refresh();
            }
        }
    }

    @Override
    public void productTypeList(List<ProductTypeEntity> sortList) {
        // smartRefresh is null once the bindings are cleared, so a late reply skips ending the
        // refresh animation.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
        // A null or empty reply clears the data and sets the empty view; setList replaces the data
        // and redraws the list.
        if (sortList == null || sortList.size() == 0) {
            productTypeAdapter.setList(new ArrayList<>());
            productTypeAdapter.setEmptyView(emptyView);
        } else {
            productTypeAdapter.setList(sortList);
        }
    }

    @Override
    public void productTypeAddEdit(ProductTypeAddEditEntity addEditEntity) {

    }

    @Override
    public void productTypeDel(String msg) {
        ToastUtils.show("删除成功");
        // Removes the row in place by its stored index; notifyDataSetChanged then redraws every
        // row.
        productTypeAdapter.getData().remove(delPosition);
        // When the last row is gone, the empty view is set, matching what productTypeList does for
        // an empty reply.
        if (productTypeAdapter.getData().size() == 0) {
            productTypeAdapter.setList(new ArrayList<>());
            productTypeAdapter.setEmptyView(emptyView);
        }
        productTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void productTypeSort(String msg) {
        // Reloads after a reorder so every row shows its stored position, not just the moved one.
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
