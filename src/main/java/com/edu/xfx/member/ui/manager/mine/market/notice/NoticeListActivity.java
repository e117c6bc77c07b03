/*
 * Shows the notices of the agency whose id is stored in Hawk under the selected-edu key, as a
 * pull-to-refresh list where a manager can add, edit or delete notices. Every load goes through
 * refresh(), which asks NoticePresenter for the first page of up to 10 notices, newest first. The
 * presenter answers through the NoticeView callbacks: noticeList fills the adapter, and
 * closeLoading ends the spinner. Adding uses request code 256 and editing uses 257, both opening
 * ReleaseNoticeActivity, and an OK result from either reloads the list. A delete is sent as an
 * update, and its success also reloads.
 */
package com.edu.xfx.member.ui.manager.mine.market.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.NoticeListAdapter;
import com.edu.xfx.member.api.presenter.NoticePresenter;
import com.edu.xfx.member.api.views.NoticeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.NoticeEntity;
import com.edu.xfx.member.entity.NoticeJsonEntity;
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

public class NoticeListActivity extends BaseActivity implements NoticeView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Inflated once in initViews and given to the adapter only when a response holds no notices.
     */
    private View emptyView;

    private NoticePresenter noticePresenter;
    private NoticeListAdapter noticeListAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("公告列表");
        titleBar.setRightTitle("发布公告");
        // Passing the RecyclerView's parent with attachToRoot false gives the view proper layout
        // params without adding it to the layout, so the adapter can place it.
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
                // An empty bundle carries no "item" extra, so ReleaseNoticeActivity opens in
                // create mode; code 256 is one of the two codes onActivityResult reloads for.
                gotoActivityForResult(ReleaseNoticeActivity.class, new Bundle(), 256);
            }
        });

        // Only page 1 is ever requested, so load-more is turned off, and pulling down simply
        // reruns refresh().
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Starts empty; rows arrive only through noticeList.
        noticeListAdapter = new NoticeListAdapter(new ArrayList<NoticeEntity.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(noticeListAdapter);

        noticeListAdapter.setOnActionClickListener(new NoticeListAdapter.OnActionClickListener() {
            @Override
            public void editListener(int i, NoticeEntity.DataBean item) {
                Bundle bundle = new Bundle();
                // ReleaseNoticeActivity reads the row's bean under "item" to switch into edit
                // mode; code 257 marks an edit, and onActivityResult reloads for it as for 256.
                bundle.putSerializable("item", item);
                gotoActivityForResult(ReleaseNoticeActivity.class, bundle, 257);
            }

            @Override
            public void delListener(int i, NoticeEntity.DataBean item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(NoticeListActivity.this, "确定删除?", "取消", "确定");
                xfxPopCommonDialog.showPopupWindow();
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        NoticeJsonEntity noticeJsonEntity = new NoticeJsonEntity();
                        NoticeJsonEntity.EBean e = new NoticeJsonEntity.EBean();
                        NoticeJsonEntity.VBean v = new NoticeJsonEntity.VBean();

                        // A delete reuses the update call: record status 0 goes in the e part and
                        // the notice id in the v part, and noticeUpdate() then toasts and reloads.
                        e.setRecordStatus(0);
                        v.setId(item.getId());
                        noticeJsonEntity.setE(e);
                        noticeJsonEntity.setV(v);

                        noticePresenter.getNoticeUpdateApi(NoticeListActivity.this, noticeJsonEntity);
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
        // refresh() and the delete handler both call noticePresenter, so it is created here before
        // the first load.
        noticePresenter = new NoticePresenter(this, this);
        refresh();
    }

    private void refresh() {
        // The query always asks for page 1 with size 10, sorted by create_date descending and
        // limited to relType "notice", so at most 10 notices are ever shown.
        LinkedHashMap<String, Object> objectObjectLinkedHashMap = new LinkedHashMap<>();
        objectObjectLinkedHashMap.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        objectObjectLinkedHashMap.put("isHaveOther", true);
        objectObjectLinkedHashMap.put("orderBy", "create_date desc");
        objectObjectLinkedHashMap.put("pageIndex", 1);
        objectObjectLinkedHashMap.put("pageSize", 10);
        objectObjectLinkedHashMap.put("relType", "notice");
        noticePresenter.getNoticeListApi(this, objectObjectLinkedHashMap);
    }

    @Override
    public void noticeList(NoticeEntity entity) {
        // Only a non-null entity with a non-empty data list replaces the rows; a null entity, null
        // data or an empty list takes the else branch.
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            noticeListAdapter.setList(entity.getData());
        } else {
            // The list is cleared and redrawn as well as given the empty view, so that deleting
            // the last notice removes its stale row.
            noticeListAdapter.setEmptyView(emptyView);
            noticeListAdapter.setList(new ArrayList<>());
            noticeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noticeAdd() {

    }

    @Override
    public void noticeUpdate() {
        ToastUtils.show("删除成功");
        refresh();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // closeLoading also stops the pull-to-refresh animation; the null check covers a callback
        // that arrives after unbind has cleared the bound field.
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
        // Cancelled or failed results leave the list as it is; only an OK result from add (256) or
        // edit (257) reloads it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 256 || requestCode == 257) {
                refresh();
            }
        }
    }
}
