/*
 * Shows a paged, searchable list of riders whose rider applications have passed, lets the user
 * mark one, and returns it to the caller as the "riderListEntity" result extra. Pull-to-refresh,
 * load-more and both search triggers all call refresh(), which builds the query from pageIndex and
 * name and passes it to ApplyInfoListPresenter. The answer comes back through riderList(), which
 * replaces the list on page 1 and appends on later pages. The selected rider is held by the
 * adapter, seeded from the incoming intent and replaced on each row tap. The presenter is only
 * created in initData, so refresh() must not run before that.
 */
package com.edu.xfx.member.ui.manager.select;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectRiderAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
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
import java.util.Map;

public class SelectRiderActivity extends BaseActivity implements ApplyInfoListView {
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
    @BindView(R.id.et_content)
    EditText etContent;

    private ApplyInfoListPresenter applyInfoListPresenter;

    private SelectRiderAdapter selectRiderAdapter;

    /**
     * The 1-based page sent to the server; pull-to-refresh and each accepted search set it back to
     * 1, and load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * The last search text a search trigger accepted; it keeps filtering later refreshes and
     * load-more pages until another non-empty search replaces it.
     */
    private String name;
    private View emptyView;
    /**
     * Decides where refresh() takes the agency id from; initViews overwrites this default with the
     * intent's "type" extra, which may be null.
     */
    private String type = "1";
    private RiderListEntity.DataBean riderListEntity;
    /**
     * Backing list for page 1: a leading "all riders" entry followed by the first page of results,
     * cleared and rebuilt on every page-1 answer.
     */
    private List<RiderListEntity.DataBean> firstRiderList =new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_rider_product;
    }

    @Override
    protected void initViews() {

        titleBar.setTitle("选择骑手");
        titleBar.setRightTitle("确定");
        etContent.setHint("请搜索骑手名字");
        type = getIntent().getStringExtra("type");
        riderListEntity = (RiderListEntity.DataBean) getIntent().getSerializableExtra("riderListEntity");

        // Inflated against the RecyclerView's parent without attaching it, so its layout params
        // suit that parent while the adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: once pages 1 and 2 are loaded, this requests page 3, and riderList
                // appends the result because pageIndex is no longer 1.
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears a no-more-data state left by an earlier short page, so load-more works
                // again once the list restarts from page 1.
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {


            }

            @Override
            public void onRightClick(View v) {
                // Confirm only goes ahead when the adapter holds a selection; otherwise a prompt
                // is shown and the screen stays open.
                if(selectRiderAdapter.getRiderListEntity()==null){
                    ToastUtils.show("请选择骑手");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("riderListEntity",selectRiderAdapter.getRiderListEntity());
                // Returns the choice under the same "riderListEntity" key that the screen reads on
                // entry.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etContent.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                name = etContent.getText().toString();
                // An empty query is refused with a prompt, and name and the list are left as they
                // were; returning false leaves the action unconsumed.
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请搜索骑手名字");
                    return false;
                }
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
                return true;
            }
            return false;
        });
        selectRiderAdapter = new SelectRiderAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectRiderAdapter);
        // The rider passed in becomes the initial selection, so confirming without tapping a row
        // returns it unchanged.
        selectRiderAdapter.setRiderListEntity(riderListEntity);
        selectRiderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The item is read by position from the adapter data, which on page 1 has the "all
                // riders" entry at index 0, so tapping the first row selects that entry.
                RiderListEntity.DataBean riderListEntity = (RiderListEntity.DataBean) selectRiderAdapter.getData().get(i);
                selectRiderAdapter.setRiderListEntity(riderListEntity);
                // A full redraw updates both the previously marked row and the new one.
                selectRiderAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
        applyInfoListPresenter = new ApplyInfoListPresenter(this, this);
        refresh();
    }

    private void refresh(){
        LinkedHashMap<String,Object> riderParams = new LinkedHashMap<>();
        List<String>eduAgencyIdSet = new ArrayList<>();
         // A type of "1" takes the agency id stored under the manager-selection key; any other
         // value, null included, takes getOther() from the stored user info.
         if (checkIsNotNull(type) && type.equals("1")){
             eduAgencyIdSet.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
         }else {
             eduAgencyIdSet.add(((UserInfoEntity) Hawk.get("user_info")).getOther());
         }
        // The id list is sent as an Object array that holds exactly one element.
        riderParams.put("eduAgencyIdList", eduAgencyIdSet.toArray());
        riderParams.put("applyStatus", "passed");
        riderParams.put("applyType", "rider");
        riderParams.put("isHaveOther", "true");
        if(checkIsNotNull(name)){
            riderParams.put("name", name);
        }
        // This page size must match the below-10 test in riderList that detects the last page.
        riderParams.put("pageSize", 10);
        riderParams.put("pageIndex",pageIndex);
        applyInfoListPresenter.getRiderListApi(this,riderParams);
    }

    @Override
    public void eduList(List<EduListEntity> eduListEntityList) {

    }

    @Override
    public void riderList(RiderListEntity riderListEntity) {
        if (pageIndex == 1) {
            if(riderListEntity.getData() == null || riderListEntity.getData().size()<=0){
                selectRiderAdapter.setEmptyView(emptyView);
                selectRiderAdapter.setList(new ArrayList<>());
                selectRiderAdapter.notifyDataSetChanged();
            }else {
                firstRiderList.clear();
                // The "all riders" entry is built from the label and an empty string and sits
                // ahead of the real riders; for example, a first page of 10 riders shows 11 rows.
                firstRiderList.add(new RiderListEntity.DataBean("全部骑手",""));
                firstRiderList.addAll(riderListEntity.getData());
                selectRiderAdapter.setList(firstRiderList);
            }
        } else if (riderListEntity.getData() != null) {
            // Later pages are appended without the extra entry.
            selectRiderAdapter.addData(riderListEntity.getData());
        }

        // A page shorter than 10 marks the end: 23 riders arrive as 10, 10 and 3, and the third
        // answer sets no-more-data, while exactly 20 needs one more, empty page to end.
        if (riderListEntity.getData() == null || riderListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }


    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();

        // Both animations are finished because this method cannot tell which gesture started the
        // request; the null check covers a call after unbind has cleared smartRefresh.
        if (smartRefresh!=null)  {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);

    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        name = etContent.getText().toString();
        if (!checkIsNotNull(name)) {
            ToastUtils.show("请搜索骑手名字");
            return;
        }
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {

    }
}
