/*
 * Shows a shop's products as two linked lists: categories on the left and the goods of the
 * selected category on the right. One request, keyed on the shop id stored in Hawk, returns the
 * categories with their goods nested, and productManagerByTypeList fills both adapters from it. A
 * category click then swaps the right list using data already loaded, with no new request.
 * Dragging a row in either list sends its new one-based position to the server, and add, copy and
 * edit open AddEditProductActivity and reload on success. Sale toggling and deletion change the
 * local list only after the presenter calls back, using a row index saved when the button was
 * tapped.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ProductManagerAdapter;
import com.edu.xfx.member.adapter.ProductManagerTypeAdapter;
import com.edu.xfx.member.api.presenter.ProductAddEditPresenter;
import com.edu.xfx.member.api.presenter.ProductTypePresenter;
import com.edu.xfx.member.api.views.ProductTypeView;
import com.edu.xfx.member.api.views.ProductView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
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
import java.util.Map;

public class ProductManagerActivity extends BaseActivity implements ProductView, ProductTypeView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv_product_type)
    RecyclerView rvProductType;
    @BindView(R.id.rv_product_manager)
    RecyclerView rvProductManager;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Left list of categories; its own selectPosition decides which row is highlighted and which
     * category addProduct preselects.
     */
    private ProductManagerTypeAdapter productManagerTypeAdapter = null;
    /**
     * Right list holding the goods of one category, with copy, edit, sale and delete buttons per
     * row.
     */
    private ProductManagerAdapter productManagerAdapter = null;
    /**
     * Index of the category shown on the right. It is changed by a category click, or reset to 0
     * when a reload returns too few categories. Otherwise a reload keeps showing the category at
     * that index.
     */
    private int selectPosition = 0;
    /**
     * Row whose sale state is being changed, saved in tvDown because productChangeById gets no
     * arguments and must know which row to flip.
     */
    private int changePosition;
    /**
     * Row being deleted, saved in tDel so productDel can remove that row once the server confirms.
     */
    private int delPosition;

    /**
     * Sends the list, product sort, sale-state and delete requests; it is created in initData, so
     * the callbacks below need initData to have run before a user acts.
     */
    private ProductAddEditPresenter productAddEditPresenter;
    /**
     * Used here only for category sort requests, whose result comes back through productTypeSort.
     */
    private ProductTypePresenter productTypePresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.manager_product_activity;
    }


    @Override
    protected void initViews() {
        titleBar.setTitle("商品管理");
        titleBar.setRightTitle("添加商品");
        // Hides the left title-bar button, so its empty handler below is never reached.
        titleBar.getLeftView().setVisibility(View.GONE);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Same action as tapping the empty-state view.
                addProduct();
            }
        });

        productManagerTypeAdapter = new ProductManagerTypeAdapter(new ArrayList<>());
        rvProductType.setLayoutManager(new LinearLayoutManager(this));
        rvProductType.setAdapter(productManagerTypeAdapter);

        productManagerAdapter = new ProductManagerAdapter(new ArrayList<>());
        rvProductManager.setLayoutManager(new LinearLayoutManager(this));
        rvProductManager.setAdapter(productManagerAdapter);

        // Drag handling for product rows: highlight on pick-up, send the new order and fade back
        // on drop.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                XfxLog.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                // Fades the row from white to light grey over 300 ms to mark it as picked up.
                int startColor = Color.rgb(0xff, 0xff, 0xff);
                int endColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb exists only from Lollipop, so older devices skip the colour
                // fade while dragging still works.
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

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                XfxLog.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                XfxLog.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);

                // pos is the row's index after the drop, so this reads the dragged item itself;
                // the sortNum sent is one-based, so a drop at index 2 sends 3.
                ProductManageByTypeEntity.GoodsListBean goodsListBean = productManagerAdapter.getData().get(pos);
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("sortNum", pos + 1);
                map.put("id", goodsListBean.getId());
                map.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
                // Only the moved item's number is sent, and productSortById does nothing, so the
                // list is not reloaded after a product drag.
                productAddEditPresenter.getProductSortById(ProductManagerActivity.this, map);

                // Reverses the pick-up fade, from light grey back to white.
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.rgb(0xff, 0xff, 0xff);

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

        productManagerAdapter.getDraggableModule().setDragEnabled(true);
        //拖拽排序监听
        productManagerAdapter.getDraggableModule().setOnItemDragListener(listener);
        //滑动方向为水平方向
        productManagerAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);


        // Drag handling for category rows, shaped like the product one but sending a category sort
        // request instead.
        OnItemDragListener listenerType = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                XfxLog.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(0xff, 0xff, 0xff);
                int endColor = Color.rgb(245, 245, 245);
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

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                XfxLog.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                XfxLog.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);

                // The dragged category; a drop at index 0 sends sortNum 1.
                ProductManageByTypeEntity goodsListBean = productManagerTypeAdapter.getData().get(pos);
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("sortNum", pos + 1);
                map.put("id", goodsListBean.getId());
                map.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
                // Unlike a product drag, this result reloads the whole list through
                // productTypeSort, so both lists show the server's new order.
                productTypePresenter.getProductTypeSortApi(ProductManagerActivity.this, map);

                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.rgb(0xff, 0xff, 0xff);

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

        productManagerTypeAdapter.getDraggableModule().setDragEnabled(true);
        //拖拽排序监听
        productManagerTypeAdapter.getDraggableModule().setOnItemDragListener(listenerType);
        //滑动方向为水平方向
        productManagerTypeAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        // Per-row button callbacks from the product adapter; each passes the row index and its
        // item.
        productManagerAdapter.setBtnOnClickListener(new ProductManagerAdapter.BtnOnClickListener() {
            @Override
            public void tvCopy(int position, ProductManageByTypeEntity.GoodsListBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsItem", item);
                bundle.putBoolean("isCopy", true);
                // Copy opens the editor pre-filled with isCopy set, under request code 0x102.
                gotoActivityForResult(AddEditProductActivity.class, bundle, 0x102);
            }

            @Override
            public void tvEdit(int position, ProductManageByTypeEntity.GoodsListBean item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsItem", item);
                // Edit passes the item without isCopy, under request code 0x101.
                gotoActivityForResult(AddEditProductActivity.class, bundle, 0x101);
            }

            @Override
            public void tvDown(int changePosition1, ProductManageByTypeEntity.GoodsListBean item) {
                // Saved before any request, because the confirmation dialog and the server reply
                // arrive later.
                changePosition = changePosition1;
                // Taking a product off sale asks for confirmation first; putting it on sale sends
                // the request at once.
                if (item.isSale()) {
                    //商品下架
                    XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(ProductManagerActivity.this, "确定下架商品?");
                    xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                        @Override
                        public void onCancelClicked() {

                        }

                        @Override
                        public void onSureClicked() {
                            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                            map.put("id", item.getId());
                            map.put("isSale", false);
                            // Sends only the id and the wanted flag; the local row is flipped
                            // later in productChangeById.
                            productAddEditPresenter.getProductChange(ProductManagerActivity.this, map);
                        }
                    });
                    xfxPopCommonDialog.showPopupWindow();
                } else {
                    //商品上架
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("id", item.getId());
                    map.put("isSale", true);
                    productAddEditPresenter.getProductChange(ProductManagerActivity.this, map);
                }
            }

            @Override
            public void tDel(int delPosition1, ProductManageByTypeEntity.GoodsListBean item) {
                // Saved here because productDel, called after the server replies, has no position
                // of its own.
                delPosition = delPosition1;
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(ProductManagerActivity.this, "确定删除商品?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {

                    }

                    @Override
                    public void onSureClicked() {
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("id", item.getId());
                        productAddEditPresenter.getProductDelApi(ProductManagerActivity.this, map);
                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });

        // Pull-to-refresh only, with no paging, since one response carries every category and its
        // goods.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                XfxLog.d("yang", "refresh");
                // Moves the highlight to the first category before reloading.
                productManagerTypeAdapter.setSelectPosition(0);
                refresh();
            }
        });

        productManagerTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so a later reload keeps showing this category.
                selectPosition = position;
                ProductManageByTypeEntity productManageByTypeEntity = productManagerTypeAdapter.getData().get(position);

                productManagerTypeAdapter.setSelectPosition(selectPosition);
                productManagerTypeAdapter.notifyDataSetChanged();

                // Reads the goods already nested in the category entity; a null or empty goods
                // list shows the no-data view instead.
                if (productManageByTypeEntity != null && productManageByTypeEntity.getGoodsList() != null && productManageByTypeEntity.getGoodsList().size() > 0) {
                    productManagerAdapter.setList(productManageByTypeEntity.getGoodsList());

                    llNoData.setVisibility(View.GONE);
                } else {
                    productManagerAdapter.setList(new ArrayList<>());

                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Each presenter gets this activity both as context and as the view its results are
        // delivered to.
        productAddEditPresenter = new ProductAddEditPresenter(this, this);
        productTypePresenter = new ProductTypePresenter(this, this);

        refresh();
    }


    @Override
    public void productTypeSort(String returnObj) {
        refresh();
    }

    private void refresh() {
        getProductManagerList();
    }

    /**
     * One call returns every category with its goods nested inside.
     */
    private void getProductManagerList() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
        map.put("isMag", 1);//1,商家管理端查询
        productAddEditPresenter.getProductManagerListApi(this, map);
    }


    @Override
    public void productAddEdit(String returnObj) {

    }


    @Override
    public void productAttrList(List<AttrListBeanEntity> attrListBeanEntityList) {

    }


    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> productManageByTypeEntityList) {

        // Stops the refresh header whether or not the load was started by a pull.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }

        // Falls back to the first category if the list is null or the kept index is too big: with
        // selectPosition 3 and two categories returned, it becomes 0.
        if (productManageByTypeEntityList == null || selectPosition >= productManageByTypeEntityList.size()) {
            selectPosition = 0;
        }
        // Set before setList so rows are bound with the right highlight.
        productManagerTypeAdapter.setSelectPosition(selectPosition);
        productManagerTypeAdapter.setList(productManageByTypeEntityList);

        if (productManageByTypeEntityList != null && productManageByTypeEntityList.size() > 0) {
            // selectPosition was reset above if it was not smaller than the returned category
            // count.
            if (productManageByTypeEntityList != null && productManageByTypeEntityList.get(selectPosition).getGoodsList() != null && productManageByTypeEntityList.get(selectPosition).getGoodsList().size() > 0) {
                productManagerAdapter.setList(productManageByTypeEntityList.get(selectPosition).getGoodsList());
                llNoData.setVisibility(View.GONE);
            } else {
                productManagerAdapter.setList(new ArrayList<>());
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // With no categories at all, only the no-data view is switched on here.
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void productSortById(String returnObj) {

    }

    @Override
    public void productDel() {
        ToastUtils.show("删除成功");
        productManagerAdapter.getData().remove(delPosition);
        // After the last product of the category is removed, the empty-state view appears.
        if (productManagerAdapter.getData() == null || productManagerAdapter.getData().size() == 0) {
            productManagerAdapter.setList(new ArrayList<>());
            llNoData.setVisibility(View.VISIBLE);
        }
        productManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void productChangeById() {
        // Flips the flag locally to match the request sent from tvDown, then redraws only that
        // row.
        if (productManagerAdapter.getData().get(changePosition).isSale()) {
            productManagerAdapter.getData().get(changePosition).setSale(false);
        } else {
            productManagerAdapter.getData().get(changePosition).setSale(true);
        }

        productManagerAdapter.notifyItemChanged(changePosition);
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
        // Also stops the refresh header, so it does not stay in its refreshing state when a
        // message arrives instead of the list.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }

        ToastUtils.show(msg);
    }


    /**
     * 商品分类添加
     */
    @Override
    public void productTypeAddEdit(ProductTypeAddEditEntity productTypeAddEditEntity) {

    }

    /**
     * 商品分类删除
     */
    @Override
    public void productTypeDel(String returnObj) {

    }

    /**
     * 商品分类列表
     */
    @Override
    public void productTypeList(List<ProductTypeEntity> productTypeEntityList) {

    }

    /**
     * Tapping the empty-state view adds a product, the same as the title-bar action.
     */
    @OnClick(R.id.ll_no_data)
    public void onClick() {
        addProduct();
    }

    /**
     * Preselects the category highlighted on the left so the editor can put the new product in it;
     * with no categories an empty entity is passed.
     */
    private void addProduct() {
        ProductManageByTypeEntity productManageByTypeEntity = new ProductManageByTypeEntity();

        if (productManagerTypeAdapter.getData() != null && productManagerTypeAdapter.getData().size() > 0) {
            productManageByTypeEntity = productManagerTypeAdapter.getData().get(productManagerTypeAdapter.getSelectPosition());
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("productManageByTypeEntity", productManageByTypeEntity);
        gotoActivityForResult(AddEditProductActivity.class, bundle, 0x100);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x100://添加商品
                case 0x101://编辑商品
                case 0x102:
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

}
