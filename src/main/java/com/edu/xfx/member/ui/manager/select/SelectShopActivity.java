/*
 * Shows a paged, searchable list of merchants with passed business status, lets the user mark one,
 * and returns it as the "merchantEntity" result extra. Pull-to-refresh, load-more, the keyboard
 * search action and the search button all call refresh(), which sends the query through
 * ApplyInfoListPresenter. merchantList() receives each page, replacing the list on page 1 and
 * appending on later pages. The current choice is held by the adapter, seeded from the incoming
 * intent and replaced on row taps. The intent's "type" extra picks which stored agency id is
 * queried and whether an "all merchants" entry heads the list.
 */
package com.edu.xfx.member.ui.manager.select;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectShopAdapter;
import com.edu.xfx.member.api.presenter.ApplyInfoListPresenter;
import com.edu.xfx.member.api.views.ApplyInfoListView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.EduListEntity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.RiderListEntity;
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

public class SelectShopActivity extends BaseActivity implements ApplyInfoListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_search)
    SuperTextView tvSearch;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private ApplyInfoListPresenter applyInfoListPresenter;

    private SelectShopAdapter selectShopAdapter;

    /**
     * The 1-based page; refresh and search set it back to 1, and load-more raises it by one.
     */
    private int pageIndex = 1;
    private String name;
    private View emptyView;
    /**
     * Used only to seed the adapter's selection; later taps change the adapter, not this field,
     * because the click handler uses its own local variable.
     */
    private MerchantListEntity.DataBean merchantEntity = null;
    /**
     * Overwritten from the intent; "3" changes the id source in refresh(), and "-1" drops the
     * leading entry in merchantList().
     */
    private String type = "1";
    /**
     * The page-1 backing list, rebuilt on every page-1 answer.
     */
    private List<MerchantListEntity.DataBean> firstMerchantList =new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_shop_rider_product;
    }

    @Override
    protected void initViews() {

        titleBar.setTitle("选择店铺");
        titleBar.setRightTitle("确定");
        etContent.setHint("请输入店铺名字");

        type = getIntent().getStringExtra("type");
        merchantEntity = (MerchantListEntity.DataBean) getIntent().getSerializableExtra("merchantEntity");

        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);

        selectShopAdapter = new SelectShopAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(selectShopAdapter);
        // Confirming without tapping a row returns this initial selection.
        selectShopAdapter.setMerchantEntity(merchantEntity);
        selectShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // On page 1, index 0 holds the "all merchants" entry unless type is "-1", so a tap
                // there selects that entry.
                MerchantListEntity.DataBean merchantEntity =(MerchantListEntity.DataBean) selectShopAdapter.getData().get(i);
                selectShopAdapter.setMerchantEntity(merchantEntity);
                selectShopAdapter.notifyDataSetChanged();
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
                // Confirm needs a selection in the adapter; otherwise a prompt is shown and the
                // screen stays open.
                if(selectShopAdapter.getMerchantEntity()==null){
                    ToastUtils.show("请选择商家");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("merchantEntity",selectShopAdapter.getMerchantEntity());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    name = etContent.getText().toString();
                    if (!checkIsNotNull(name)) {
                        ToastUtils.show("请输入店铺名字");
                        // An empty query shows a prompt but still consumes the action, and name
                        // and the list stay unchanged.
                        return true;
                    }
                    pageIndex = 1;
                    smartRefresh.setNoMoreData(false);
                    refresh();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        applyInfoListPresenter = new ApplyInfoListPresenter(this, this);
        refresh();
    }
    public void refresh(){
        LinkedHashMap<String,Object> merchantListParams = new LinkedHashMap<>();
        List<String>eduAgencyIdSet = new ArrayList<>();
        // A type of "3" reads the college id key; any other value, null included, reads the
        // manager-selection key.
        if (checkIsNotNull(type)&&type.equals("3")){
            eduAgencyIdSet.add((String) Hawk.get("SHARED_PREFERENCES_KEY_COLLEGE_ID"));

        }else {
            eduAgencyIdSet.add((String) Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));

        }

        // Sent under eduAgencyIdSet as a one-element Object array.
        merchantListParams.put("eduAgencyIdSet", eduAgencyIdSet.toArray());
        merchantListParams.put("businessStatus", "passed");
        // These flags are sent as booleans, not as strings.
        merchantListParams.put("isHaveOther", true);
        // Results are sorted by sort_num ascending, then by create_date with the newest first.
        merchantListParams.put("orderBy", "sort_num asc,create_date desc");
        merchantListParams.put("isHidden", false);
        // Must stay equal to the 10 used by the last-page test in merchantList.
        merchantListParams.put("pageSize", 10);
        merchantListParams.put("pageIndex", pageIndex);
        if(checkIsNotNull(name)){
            // The last submitted name is sent, so unsubmitted text in the box is not used.
            merchantListParams.put("name", name);
        }
        applyInfoListPresenter.getMerchantListApi(this,merchantListParams);
    }



    @Override
    public void eduList(List<EduListEntity> eduListEntityList) {

    }

    @Override
    public void merchantList(MerchantListEntity merchantListEntity) {
        if (pageIndex == 1) {
            // A missing entity, missing data or an empty first page clears the list and shows the
            // empty view.
            if(merchantListEntity == null || merchantListEntity.getData() == null||merchantListEntity.getData().size()==0){
                selectShopAdapter.setEmptyView(emptyView);
                selectShopAdapter.setList(new ArrayList<>());
                selectShopAdapter.notifyDataSetChanged();
            }else {
                firstMerchantList.clear();
                // With type "-1" the "all merchants" entry, built from the label and an empty
                // string, is left out; any other type puts it first, so 10 results show as 11
                // rows.
                if (!"-1".equals(type)){
                    firstMerchantList.add(new MerchantListEntity.DataBean("全部商家",""));
                }
                firstMerchantList.addAll(merchantListEntity.getData());
                selectShopAdapter.setList(firstMerchantList);
            }
        } else {
            // Later pages are appended without the extra entry.
            selectShopAdapter.addData(merchantListEntity.getData());
        }

        // Fewer than 10 items, or none, ends paging: 15 merchants load as 10 and then 5, and the
        // second answer sets no-more-data.
        if (merchantListEntity == null || merchantListEntity.getData() == null
                || merchantListEntity.getData().size() < 10) {
            smartRefresh.setNoMoreData(true);
        }

    }

    @Override
    public void riderList(RiderListEntity riderListEntity) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();

        // Stops both the header and footer animations; the null check covers a call after unbind
        // has cleared smartRefresh.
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
        // Uses the same rules as the keyboard search: empty input is refused, and otherwise paging
        // restarts at page 1 with this name.
        name = etContent.getText().toString();
        if (!checkIsNotNull(name)) {
            ToastUtils.show("请输入店铺名字");
            return;
        }
        pageIndex = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }
}
