/*
 * Shows a refreshable list of approved applications of one type, lets the user pick at most one,
 * and returns that pick to the calling screen. The applyType extra chooses the title and filters
 * the query sent through ApplyInfoRelMoneyPresenter. Results come back through applyInfoRelMoney,
 * and closeLoading ends the pull-to-refresh animation. The adapter holds both the rows and the
 * current selection, which the confirm button in the title bar returns as the result.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectApplyInfoRelMoneyAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoRelMoneyPresenter;
import com.edu.xfx.member.api.views.ApplyInfoRelMoneyView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ApplyInfoRelMoneyEntity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SelectApplyInfoRelMoneyActivity extends BaseActivity implements ApplyInfoRelMoneyView {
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
    private SelectApplyInfoRelMoneyAdapter selectApplyInfoRelMoneyAdapter;
    private ApplyInfoRelMoneyPresenter applyInfoRelMoneyPresenter;
    /**
     * Read from the intent in initViews and reused by every refresh request.
     */
    private String applyType;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_samplig;
    }

    @Override
    protected void initViews() {
        applyType = getIntent().getStringExtra("applyType");
        // "specRider" picks one title; every other value gets the other title.
        if (applyType.equals("specRider")) {
            titleBar.setTitle("选择特殊骑手抽点");
        } else {
            titleBar.setTitle("选择学校负责人抽点");
        }
        titleBar.setRightTitle("确定");
        // The query has no paging, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        selectApplyInfoRelMoneyAdapter = new SelectApplyInfoRelMoneyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectApplyInfoRelMoneyAdapter);
        selectApplyInfoRelMoneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ApplyInfoRelMoneyEntity applyInfoRelMoneyEntity = selectApplyInfoRelMoneyAdapter.getData().get(position);
                // Selection toggles by accountId: tapping the selected account clears it, and
                // tapping another replaces it. With account A selected, tapping A leaves nothing
                // selected, while tapping B selects B.
                if (selectApplyInfoRelMoneyAdapter.getApplyInfoRelMoneyEntity() != null) {
                    if (selectApplyInfoRelMoneyAdapter.getApplyInfoRelMoneyEntity().getAccountId().equals(applyInfoRelMoneyEntity.getAccountId())) {
                        selectApplyInfoRelMoneyAdapter.setApplyInfoRelMoneyEntity(null);
                    } else {
                        selectApplyInfoRelMoneyAdapter.setApplyInfoRelMoneyEntity(applyInfoRelMoneyEntity);
                    }
                } else {
                    selectApplyInfoRelMoneyAdapter.setApplyInfoRelMoneyEntity(applyInfoRelMoneyEntity);
                }
                // The whole list is redrawn because both the old and the new selected rows change.
                selectApplyInfoRelMoneyAdapter.notifyDataSetChanged();
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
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
                Intent intent = new Intent();
                // The extra is null if nothing is selected when confirm is pressed.
                intent.putExtra("applyInfoRelMoneyEntity", selectApplyInfoRelMoneyAdapter.getApplyInfoRelMoneyEntity());
                SelectApplyInfoRelMoneyActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        applyInfoRelMoneyPresenter = new ApplyInfoRelMoneyPresenter(this, this);
        // Loads the list once on entry, after the presenter exists.
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("applyType", applyType);
        // Only passed applications are requested, ordered by highest sort_num first, then newest
        // create_date.
        linkedHashMap.put("applyStatus", "passed");
        linkedHashMap.put("orderBy", "sort_num desc,create_date desc");
        applyInfoRelMoneyPresenter.applyInfoRelMoneyApi(this, linkedHashMap);
    }

    @Override
    public void applyInfoRelMoney(List<ApplyInfoRelMoneyEntity> applyInfoRelMoneyEntities) {
        // Replaces the rows; the selection stored in the adapter is not reset here.
        selectApplyInfoRelMoneyAdapter.setList(applyInfoRelMoneyEntities);
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Also stops the refresh header; the null check covers a call that arrives after the views
        // are unbound.
        if (smartRefresh!=null) smartRefresh.finishRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
