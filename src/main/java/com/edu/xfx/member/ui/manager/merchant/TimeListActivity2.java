/*
 * Shows a shop's opening-time slots in a pull-to-refresh list and lets the user add or delete
 * slots through ShopTimePresenter2. The list is loaded by refresh() on start, on pull-down, after
 * a successful add and when a child screen returns RESULT_OK for request 256. Adding picks a start
 * and end from two wheels over DataUtils.openShopTime() and posts them; deleting asks for
 * confirmation, then sends an update with recordStatus 0. The presenter reports back through the
 * ShopTimeView2 callbacks, which rebuild or trim the adapter's data and set RESULT_OK so the
 * calling screen knows the slots changed.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.OpenTimeAdapter;
import com.edu.xfx.member.api.presenter.ShopTimePresenter2;
import com.edu.xfx.member.api.views.ShopTimeView2;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.ShopTimeEntity;
import com.edu.xfx.member.entity.ShopTimeJsonEntity;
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

public class TimeListActivity2 extends BaseActivity implements ShopTimeView2 {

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
     * Created empty in initViews; every list result replaces its data wholesale, while a delete
     * only removes one row.
     */
    private OpenTimeAdapter openTimeAdapter;
    private ShopTimePresenter2 shopTimePresenter;
    /**
     * Shop whose slots are listed, read from the launching Intent's "shopId" extra; sent with
     * every list and add request.
     */
    private String shopId;
    /**
     * Read from Hawk storage rather than the Intent; sent alongside shopId on list and add
     * requests.
     */
    private String eduAgencyId;
    private View emptyView;
    private OptionsPickerView pvCustomOptions;
    /**
     * Adapter position of the row the user last asked to delete; shopTimeUpdate2 removes this
     * index once the server confirms, so it must still point at that row when the reply arrives.
     */
    private int delPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_base_rv_activity;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("营业时间");
        titleBar.setRightTitle("添加");
        // Hawk.get returns null if nothing is stored under this key, and that null is then put
        // into the request maps.
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");

        shopId = getIntent().getStringExtra("shopId");

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                addTime();
            }
        });

        // Only pull-down refresh is used; the full slot list comes back in one response, so there
        // is no paging.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        //设置空视图
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        openTimeAdapter = new OpenTimeAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(openTimeAdapter);
        openTimeAdapter.setOnItemDeleteListener(new OpenTimeAdapter.OnSetItemDeleteListener() {
            @Override
            public void setOnDeleteListener(ShopTimeEntity shopTimeEntity, int position) {
                delPosition = position;
                XfxPopCommonDialog dialog = new XfxPopCommonDialog(TimeListActivity2.this, "确定删除时间？");
                dialog.setOnItemClicked(new XfxPopCommonDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        // The delete is sent as an update: the row's existing start and end are
                        // copied into the E part with recordStatus 0, and its id goes into the V
                        // part to identify the record.
                        ShopTimeJsonEntity shopTimeJsonEntity = new ShopTimeJsonEntity();
                        ShopTimeJsonEntity.EBean eBean = new ShopTimeJsonEntity.EBean();
                        ShopTimeJsonEntity.VBean vBean = new ShopTimeJsonEntity.VBean();
                        eBean.setStart(shopTimeEntity.getStart());
                        eBean.setEnd(shopTimeEntity.getEnd());
                        eBean.setRecordStatus(0);
                        shopTimeJsonEntity.setE(eBean);
                        vBean.setId(shopTimeEntity.getId());
                        shopTimeJsonEntity.setV(vBean);
                        shopTimePresenter.getShopTimeUpdate2Api(TimeListActivity2.this, shopTimeJsonEntity);
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
                // Nothing is sent until onSureClicked; cancelling leaves the list and
                // delPosition's row untouched.
                dialog.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        // Must be created before refresh(), which calls straight into it; initViews' listeners
        // also use this field, so they depend on initData having run.
        shopTimePresenter = new ShopTimePresenter2(TimeListActivity2.this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("eduAgencyId", eduAgencyId);
        map.put("shopId", shopId);
        shopTimePresenter.getShopTimeList2Api(TimeListActivity2.this, map);
    }

    @Override
    public void shopTimeList2(List<ShopTimeEntity> shopTimeEntityList) {
        // Null and empty results are treated alike: both install the empty view and clear any rows
        // left from an earlier load.
        if (shopTimeEntityList != null && shopTimeEntityList.size() > 0) {
            openTimeAdapter.setList(shopTimeEntityList);
        } else {
            openTimeAdapter.setEmptyView(emptyView);
            openTimeAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void shopTimeAdd2() {
        ToastUtils.show("添加成功");
        refresh();
        // Marks the screen's result as changed so the caller can reload when this screen closes.
        setResult(RESULT_OK);
    }

    @Override
    public void shopTimeUpdate2() {
        setResult(RESULT_OK);
        ToastUtils.show("删除成功");
        // Removes the confirmed row locally instead of reloading; if the list is now empty the
        // empty view is installed, and notifyDataSetChanged redraws either way.
        openTimeAdapter.getData().remove(delPosition);
        if (openTimeAdapter.getData() == null || openTimeAdapter.getData().size() == 0) {
            openTimeAdapter.setEmptyView(emptyView);
            openTimeAdapter.setList(new ArrayList<>());
        }
        openTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
        // Null-checked because this callback can arrive when the bound views have already been
        // cleared; finishRefresh stops the pull-down spinner started by onRefresh.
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
        // Any child screen that returns RESULT_OK for request code 256 triggers a reload of the
        // slot list.
        if (resultCode == RESULT_OK && requestCode == 256) {
            refresh();
        }
    }

    //添加营业时间
    private void addTime() {
        // The picker has two wheels over the same DataUtils.openShopTime() list: the first picks
        // the start, the second the end.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String startTime = (String) DataUtils.openShopTime().get(options1);
                String endTime = (String) DataUtils.openShopTime().get(option2);
                // Indices are compared, not the strings, so the end must sit strictly later in the
                // list; for example options1 = 5 and option2 = 5 are rejected with a toast and the
                // picker stays open because dismiss is skipped.
                if (options1 >= option2) {
                    ToastUtils.show("结束营业时间要大于开始营业时间");
                    return;
                }
                pvCustomOptions.dismiss();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("eduAgencyId", eduAgencyId);
                map.put("shopId", shopId);
                map.put("start", startTime);
                map.put("end", endTime);
                shopTimePresenter.getShopTimeAdd2Api(TimeListActivity2.this, map);
            }
        })
                .setLayoutRes(R.layout.select_custom_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions; the picker is dismissed there only if the pair is
                                // valid.
                                pvCustomOptions.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                //设置间距倍数,调整排线条目的
                .setLineSpacingMultiplier(2f).build();
        // The third column gets an empty list, so only two wheels appear.
        pvCustomOptions.setNPicker(DataUtils.openShopTime(),
                DataUtils.openShopTime(), new ArrayList<String>());

        // Both wheels start at index 34; confirming without moving the second wheel gives equal
        // indices, which onOptionsSelect rejects.
        pvCustomOptions.setSelectOptions(34, 34);
        pvCustomOptions.show();
    }

}
