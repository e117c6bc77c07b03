/*
 * Lists the rider's bound withdrawal accounts of one kind, chosen by the payType extra, and
 * returns the tapped account to the caller as the coinInfoEntity result. refresh fetches every
 * bound account through CoinInfoPresenter, and coinInfoList keeps only those whose bind type
 * matches payType. Adding or editing opens BindWithdrawalAccountActivity and reloads on an OK
 * result. Deleting asks for confirmation and stores the row in delPosition; coinInfoDel removes
 * that row when it is called back.
 */
package com.edu.xfx.member.ui.rider.mine.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BindAccountAdapter;
import com.edu.xfx.member.api.presenter.CoinInfoPresenter;
import com.edu.xfx.member.api.views.CoinInfoView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.CoinInfoEntity;
import com.edu.xfx.member.views.XfxPopCommonDialog;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 账户管理列表  账户绑定 修改 删除
 * </pre>
 */
public class BindAccountListActivity extends BaseActivity implements CoinInfoView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add_address)
    SuperTextView tvAddAddress;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private CoinInfoPresenter coinInfoPresenter;
    private BindAccountAdapter bindAccountAdapter;
    private View emptyView;
    /**
     * Replaced in initViews by the payType extra, which is expected to be "wx" or "ali"; the
     * title, the list filter and the add/edit requests all follow it.
     */
    private String payType = "wx";
    /**
     * Row chosen for deletion. It is written when the user confirms and read when coinInfoDel is
     * called back, so only one pending deletion is tracked.
     */
    private int delPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViews() {

        payType = getIntent().getStringExtra("payType");
        // Any other payType leaves the layout's default title and button text.
        if (checkIsNotNull(payType)) {
            switch (payType) {
                case "wx":
                    titleBar.setTitle("微信账户");
                    tvAddAddress.setText("添加微信账户");
                    break;
                case "ali":
                    titleBar.setTitle("支付宝账户");
                    tvAddAddress.setText("添加支付宝账户");
                    break;
            }
        }
        // Inflated with the list's parent to get layout params, but not attached; the adapter
        // shows it whenever the filtered list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        bindAccountAdapter = new BindAccountAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(bindAccountAdapter);
        bindAccountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap picks the account: it is returned as the coinInfoEntity extra with
                // RESULT_OK and the screen closes, so callers can start this screen for a result.
                CoinInfoEntity coinInfoEntity = bindAccountAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("coinInfoEntity", coinInfoEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        bindAccountAdapter.setOnActionClickListener(new BindAccountAdapter.OnActionClickListener() {
            @Override
            public void editListener(int position, CoinInfoEntity item) {
                Bundle bundle = new Bundle();
                bundle.putString("payType", payType);
                bundle.putSerializable("coinInfoEntity", item);
                // Editing passes the current kind and the row's entity; 0x100 is the request code
                // on which onActivityResult reloads.
                gotoActivityForResult(BindWithdrawalAccountActivity.class, bundle, 0x100);
            }

            @Override
            public void delListener(int position, CoinInfoEntity item) {
                XfxPopCommonDialog xfxPopCommonDialog = new XfxPopCommonDialog(BindAccountListActivity.this, "确定删除该账户?");
                xfxPopCommonDialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The position is stored only on confirm, so cancelling leaves the
                        // previous value untouched.
                        delPosition = position;
                        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("id", item.getId());
                        coinInfoPresenter.getCoinInfoDelApi(BindAccountListActivity.this, linkedHashMap);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                xfxPopCommonDialog.showPopupWindow();
            }
        });

        // All accounts arrive in one unpaged call, so only pull-to-refresh is enabled.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        coinInfoPresenter = new CoinInfoPresenter(this, this);

        refresh();
    }

    @Override
    public void coinInfoAddEdit(Object result) {

    }

    /**
     * Splits the full response by bind type and shows only the list for payType. Example: entries
     * of types wx, ali, wx give a wxList of 2 and an aliList of 1, so for payType "ali" the
     * adapter shows that one entry. Entries of any other bind type are dropped, and an empty or
     * missing response shows the empty view.
     */
    @Override
    public void coinInfoList(List<CoinInfoEntity> list) {
        List<CoinInfoEntity> wxList = new ArrayList<>();
        List<CoinInfoEntity> aliList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBindType().equals("wx")) {
                    wxList.add(list.get(i));
                } else if (list.get(i).getBindType().equals("ali")) {
                    aliList.add(list.get(i));
                }
            }
            if (payType.equals("wx")) {
                if (wxList.size() == 0) {
                    bindAccountAdapter.setEmptyView(emptyView);
                    bindAccountAdapter.setList(new ArrayList<>());
                } else {
                    bindAccountAdapter.setList(wxList);
                }
            } else if (payType.equals("ali")) {
                if (aliList.size() == 0) {
                    bindAccountAdapter.setEmptyView(emptyView);
                    bindAccountAdapter.setList(new ArrayList<>());
                } else {
                    bindAccountAdapter.setList(aliList);
                }
            }
        } else {
            bindAccountAdapter.setEmptyView(emptyView);
            bindAccountAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void coinInfoDel(Object result) {
        ToastUtils.show("删除成功");
        // The row is removed from the adapter's data and the removal is animated instead of
        // reloading the list; delPosition must still point at the confirmed row.
        bindAccountAdapter.getData().remove(delPosition);
        bindAccountAdapter.notifyItemRemoved(delPosition);
        // Deleting the last row switches the list to the empty view.
        if (bindAccountAdapter.getData() == null || bindAccountAdapter.getData().size() == 0) {
            bindAccountAdapter.setEmptyView(emptyView);
            bindAccountAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void coinInfoCash(Object result) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        if (smartRefresh != null) {
            // Only the refresh animation is finished, because load-more is disabled.
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showToast(String ex) {
        ToastUtils.show(ex);
    }

    private void refresh() {
        // The list request carries no parameters; filtering by kind happens in coinInfoList.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        coinInfoPresenter.getCoinInfoListApi(this, linkedHashMap);
    }

    @OnClick(R.id.tv_add_address)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("payType", payType);
        // Adding passes only payType, without an entity, to the same form used for editing.
        gotoActivityForResult(BindWithdrawalAccountActivity.class, bundle, 0x100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0x100) {
            refresh();
        }
    }
}
