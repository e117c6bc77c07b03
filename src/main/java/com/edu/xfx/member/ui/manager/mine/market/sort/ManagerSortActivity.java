/*
 * Shows a five-column grid of home category entries and lets the user open, add or delete them.
 * initData creates both presenters and fetches the list. Pull-to-refresh, a confirmed delete (via
 * categoryDel) and an OK result from AddHomeSortActivity each fetch it again through
 * homeShopCategoryApi. homeShopCategory then puts the reply into the adapter. The activity is the
 * view for both HomePresenter and CategoryPresenter, so most HomeView callbacks are empty. Only
 * the category list, delete result, loading and toast callbacks do any work.
 */
package com.edu.xfx.member.ui.manager.mine.market.sort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.edu.xfx.member.MyWebViewActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.HomeManagerSortAdapter;
import com.edu.xfx.member.api.presenter.CategoryPresenter;
import com.edu.xfx.member.api.presenter.HomePresenter;
import com.edu.xfx.member.api.views.CategoryView;
import com.edu.xfx.member.api.views.HomeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.HomeCouponsEntity;
import com.edu.xfx.member.entity.HomeEntity;
import com.edu.xfx.member.entity.HomeNoticePageEntity;
import com.edu.xfx.member.entity.HomeShopCategoryEntity;
import com.edu.xfx.member.entity.HomeShopPageEntity;
import com.edu.xfx.member.entity.ImgBannerListEntity;
import com.edu.xfx.member.entity.ImgBannerUpdateJson;
import com.edu.xfx.member.entity.SearchKeyEntity;
import com.edu.xfx.member.ui.home.MerchantCategoryActivity;
import com.edu.xfx.member.ui.merchant.MerchantActivity;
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

public class ManagerSortActivity extends BaseActivity implements HomeView, CategoryView {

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
     * Created in initData. Every fetch and delete in this activity goes through one of these two
     * presenters.
     */
    private HomePresenter homePresenter;
    private CategoryPresenter categoryPresenter;
    /**
     * Its whole list is replaced by each homeShopCategory reply. Taps read entities back from it
     * by position.
     */
    private HomeManagerSortAdapter homeManagerSortAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_manager_sort;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("首页分类");
        titleBar.setRightTitle("添加");

        // Paging is off. Each refresh reloads the full list instead of appending to it.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                homeShopCategoryApi();
            }
        });

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Request code 256 is checked in onActivityResult, which reloads the grid after an
                // entry has been added.
                gotoActivityForResult(AddHomeSortActivity.class,new Bundle(),256);
            }
        });

        // Starts with an empty list so the grid exists before the first reply arrives.
        homeManagerSortAdapter = new HomeManagerSortAdapter(new ArrayList<HomeShopCategoryEntity>());
        rv.setLayoutManager(new GridLayoutManager(this,5));
        rv.setAdapter(homeManagerSortAdapter);
        homeManagerSortAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the last list
                // received.
                HomeShopCategoryEntity entity = homeManagerSortAdapter.getData().get(position);
                // The meaning of relId and remarks depends on the type. Any type value not listed
                // here makes the tap do nothing.
                switch (entity.getType()) {
                    case "shopDetail":
                        Bundle bundle2 = new Bundle();
                        // For shopDetail, relId is passed as the merchant id.
                        bundle2.putString("id", entity.getRelId());
                        gotoActivity(MerchantActivity.class,false,bundle2);
                        break;
                    // Both shop types open the same category screen, with remarks passed under the
                    // key "ids".
                    case "outShop":
                    case "innerShop":
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title",entity.getName());
                        bundle1.putString("ids",entity.getRemarks());
                        gotoActivity(MerchantCategoryActivity.class,false,bundle1);
                        break;
                    // This opens the same screen as shopDetail, but with remarks as "id" and relId
                    // as "specId", the reverse of how shopDetail uses relId.
                    case "goodsDetail":
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getRemarks());
                        bundle.putString("specId", entity.getRelId());
                        gotoActivity(MerchantActivity.class,false,bundle);
                        break;
                    // For external links, remarks holds the URL shown in the web view.
                    case "outLink":
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("title",entity.getName());
                        bundle3.putString("url",entity.getRemarks());
                        gotoActivity(MyWebViewActivity.class,false,bundle3);
                        break;
                }
            }
        });

        homeManagerSortAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Captured as final because the dialog's sure callback runs later, after this
                // method has returned.
                final HomeShopCategoryEntity homeShopCategoryEntity = homeManagerSortAdapter.getData().get(position);
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(ManagerSortActivity.this, "确定删除?");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onCancelClicked() {
                    }

                    @Override
                    public void onSureClicked() {
                        // Deletion happens only on confirm. Cancel closes the dialog and leaves
                        // the entry in place.
                        categoryDelApi(homeShopCategoryEntity.getId());
                    }
                });
                dialog.showPopupWindow();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        homePresenter = new HomePresenter(this,this);
        categoryPresenter = new CategoryPresenter(this, this);

        homeShopCategoryApi();
    }

    private void homeShopCategoryApi(){
        LinkedHashMap<String, Object> paramMap = new LinkedHashMap<>();
        // The edu id is read from Hawk storage on every call, so a changed stored value is used by
        // the next refresh.
        paramMap.put("eduId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        paramMap.put("isHaveOther", 1);
        homePresenter.getHomeShopCategoryApi(paramMap);
    }

    /**
     * Deletion is sent as an update: the E part sets recordStatus to false, and the V part names
     * the record by id.
     */
    private void categoryDelApi(String id){
        ImgBannerUpdateJson json = new ImgBannerUpdateJson();
        ImgBannerUpdateJson.EBean eBean = new ImgBannerUpdateJson.EBean();
        ImgBannerUpdateJson.VBean vBean = new ImgBannerUpdateJson.VBean();

        eBean.setRecordStatus(false);
        json.setE(eBean);

        vBean.setId(id);
        json.setV(vBean);

        // On success the presenter calls categoryDel, which reloads the list.
        categoryPresenter.getCategoryDelApi(this,json);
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

    @Override
    public void homeCapsule(ImgBannerListEntity data) {

    }

    @Override
    public void homeData(HomeEntity data) {

    }

    @Override
    public void homeShopData(HomeShopPageEntity data) {

    }

    @Override
    public void homeScreen(ImgBannerListEntity data) {

    }

    @Override
    public void homeDialog(ImgBannerListEntity data) {

    }

    @Override
    public void homeShopCategory(List<HomeShopCategoryEntity> data) {
        // A null response leaves the grid showing its previous items. The refresh spinner
        // is stopped in either case.
        if (data != null) {
            // setList replaces the entire grid contents rather than merging the new items.
            homeManagerSortAdapter.setList(data);
        }
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void homeSearchKey(SearchKeyEntity data) {

    }

    @Override
    public void homeNotice(HomeNoticePageEntity data) {

    }

    @Override
    public void homeCoupons(List<HomeCouponsEntity> data) {

    }

    /**
     * The grid is not edited locally. The removed tile goes away only when the reloaded list
     * arrives.
     */
    @Override
    public void categoryDel(String data) {
        ToastUtils.show("删除成功");
        homeShopCategoryApi();
    }

    @Override
    public void categoryAdd(Object data) {

    }

    /**
     * Only an OK result for request 256 reloads the grid. A cancelled add leaves the current list
     * as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 256){
                homeShopCategoryApi();
            }
        }
    }
}
