/*
 * Lists the capsule ads for the selected agency and lets the user add or delete them. refresh()
 * sends the list query through ImgBannerPresenter, and imgBannerList fills the adapter. refresh()
 * runs again on pull-to-refresh, on a successful add from AddCapsuleActivity (request code 256)
 * and after a confirmed delete. Deleting is an update that sets the record status to false.
 */
package com.edu.xfx.member.ui.manager.mine.market.capsule;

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

public class CapsuleActivity extends BaseActivity implements ImgBannerView {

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
  private CapsuleAdapter capsuleAdapter;
  private View emptyView;
  private ImgBannerPresenter imgBannerPresenter;

  @Override
  protected int attachLayoutRes() {
    return R.layout.common_base_rv_activity;
  }

  @Override
  protected void initViews() {
    titleBar.setTitle("首页胶囊广告");
    titleBar.setRightTitle("添加");
    // The empty view is inflated once, using the list's parent for layout params without being
    // attached. imgBannerList sets it on the adapter when no records come back.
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
        Bundle bundle = new Bundle();
        // Request code 256 is the one onActivityResult checks before reloading.
        gotoActivityForResult(AddCapsuleActivity.class, bundle, 256);
      }
    });
    // refresh() sends no page parameters, so load-more is turned off.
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
      public void del(int position, ImgBannerListEntity.Data data) {
        XfxPopCommonDialog popCommonDialog = new XfxPopCommonDialog(CapsuleActivity.this, "确定删除胶囊广告?");
        popCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
          @Override
          public void onSureClicked() {
            // The update puts recordStatus false in E and names the record by id in V. The result
            // arrives in imgBannerUpdate, which reloads the list.
            ImgBannerUpdateJson json = new ImgBannerUpdateJson();
            ImgBannerUpdateJson.EBean eBean = new ImgBannerUpdateJson.EBean();
            eBean.setRecordStatus(false);
            ImgBannerUpdateJson.VBean vBean = new ImgBannerUpdateJson.VBean();
            vBean.setId(data.getId());
            json.setE(eBean);
            json.setV(vBean);
            imgBannerPresenter.imgBannerUpdateApi(CapsuleActivity.this, json);
          }

          @Override
          public void onCancelClicked() {

          }
        });
        popCommonDialog.showPopupWindow();
      }
    });
  }

  @Override
  protected void initData() {
    // The presenter must exist before the first refresh, which uses it.
    imgBannerPresenter = new ImgBannerPresenter(this, this);
    refresh();
  }

  private void refresh() {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    List<String> arrList = new ArrayList<>();
    // Uses the same Hawk key and one-element eduAgencyIdSet that AddCapsuleActivity saves with.
    String eduId = (String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
    arrList.add(eduId);
    map.put("eduAgencyIdSet", arrList.toArray());
    map.put("type", "capsule");
    // Sorts by sort_num ascending, then newest first when sort_num is equal.
    map.put("orderBy", "sort_num asc,create_date desc");
    map.put("isHaveOther", "true");
    imgBannerPresenter.imgBannerListApi(this, map);
  }

  @Override
  public void imgBannerList(ImgBannerListEntity data) {
    // A null or empty data list shows the empty view and clears the old rows, so a deleted last ad
    // does not stay on screen.
    if (data.getData() != null && data.getData().size() > 0) {
      capsuleAdapter.setList(data.getData());
    } else {
      capsuleAdapter.setEmptyView(emptyView);
      capsuleAdapter.setList(new ArrayList<>());
      capsuleAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void imgBannerAdd(ImgBannerAddEntity data) {

  }

  @Override
  public void imgBannerUpdate(String data) {
    refresh();
  }

  @Override
  public void showLoading() {
    dialogLoading();
  }

  @Override
  public void closeLoading() {
    dialogDismiss();
    // smartRefresh is null once the bindings are cleared, and the guard keeps a late call from
    // failing. finishRefresh ends the pull-down animation.
    if (smartRefresh != null) {
      smartRefresh.finishRefresh();
    }
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == 256) {
        refresh();
      }
    }
  }
}
