/*
 * Lets the user search an online image-search endpoint for a keyword and pick one result, handing
 * its thumbnail URL and the typed text back to the caller through setResult. A search can start
 * from the search button, the keyboard's search action, pull-to-refresh, or at once when the
 * caller passes a productName extra. Load-more asks for the next page. Every path goes through
 * refresh(), which reads the current keyword, builds the URL from the shared page counter pn and
 * sends the request. Its callback replaces the grid when pn is 1 and appends to it otherwise, and
 * it turns off load-more after page 4.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SearchImageGridAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SearchImageEntity;
import com.edu.xfx.member.utils.XfxGsonUtils;
import com.edu.xfx.member.utils.XfxJsonUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc :查找图库图片
 */
public class SearchImageActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_search)
    XfxEditText etSearch;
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

    /**
     * Shown by the adapter whenever its list is empty. It is set on the adapter once at start-up
     * and set again after a first page that has no usable images.
     */
    private View emptyView;
    private SearchImageGridAdapter searchImageGridAdapter;

    /**
     * Current page, 1-based once a search has run; it starts at 0. If the user pulls up for more
     * before any search, pn becomes 1 and that request is treated as a first page.
     */
    private int pn = 0;
    /**
     * Number of results asked for per request. It is also the step used to turn a page number into
     * the offset sent to the server.
     */
    private int rn = 50;
    private String productName;

    @Override
    protected void initViews() {
        titleBar.setTitle("推荐图库");
        // The parent is passed only so the inflated view gets proper layout params. With
        // attachToRoot false, the view stays free for the adapter to add.
        emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, (ViewGroup) rv.getParent(), false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; refresh() then appends because pn is no longer 1.
                pn++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to the first page so the list is replaced. It also clears the
                // no-more-data flag that a page-4 load sets, so load-more works again.
                pn = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 判断是否是“搜索”键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pn = 1;
                smartRefresh.setNoMoreData(false);
                refresh();
                return true;
            }
            return false;
        });
        // Passed the same 4 as the grid's span count below.
        searchImageGridAdapter = new SearchImageGridAdapter(new ArrayList<>(),4);
        rv.setLayoutManager(new GridLayoutManager(this,4));
        rv.setAdapter(searchImageGridAdapter);
        searchImageGridAdapter.setEmptyView(emptyView);
        //点击图片
        searchImageGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's own data list, which refresh() keeps filtered
                // to entries that have a thumbnail URL.
                SearchImageEntity searchImageEntity = searchImageGridAdapter.getData().get(position);

                Intent intent=new Intent();
                intent.putExtra("imgUrl",searchImageEntity.getThumbURL());
                // Returns what is in the search box now, which may differ from the productName the
                // caller passed in.
                intent.putExtra("productName", etSearch.getText().toString());
                setResult(Activity.RESULT_OK,intent);
                finish();

            }
        });
        // When the caller passes a product name, the search runs at once, starting from page 1.
        productName = getIntent().getStringExtra("productName");
        if (checkIsNotNull(productName)) {
            etSearch.setText(productName);
            pn = 1;
            refresh();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activiy_search_img;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // A button search always restarts at page 1, just like the keyboard search action.
        pn = 1;
        smartRefresh.setNoMoreData(false);
        refresh();
    }

    /**
     * Reads the keyword from the box on every call, so load-more searches for whatever text is
     * there now, not the text of the first search.
     */
    private void refresh() {
        String keyword = etSearch.getText().toString();
        // With no keyword, no request is sent. The dialog is closed and both the refresh and
        // load-more animations are ended, so the layout does not stay spinning.
        if (!checkIsNotNull(keyword)) {
            ToastUtils.show("请输入搜索内容");
            dialogDismiss();
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
            return;
        }
        // Hides the keyboard only once the keyword has passed the check.
        XfxPhoneUtils.hideSoftKeyBoard(SearchImageActivity.this,etSearch);
        // 关键字需编码，避免 & # 等字符破坏请求参数
        String word = keyword;
        try {
            word = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 始终可用
        }
        // The base URL ends with "pn=" so that the computed offset can be appended to it directly.
        String url = "https://image.baidu.com/search/acjson?charset=UTF-8&tn=resultjson_com&ipn=rj&pn=";
        // The pn parameter is a result offset, not a page number: page 1 sends 1 and any other
        // page sends rn * (pn - 1). For example, pn = 3 sends 100.
        EasyHttp.get(url+( pn == 1?1:rn * (pn - 1))+"&rn="+rn+"&word="+word)
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {
                        // Shows a loading dialog for as long as the request runs; onCompleted or
                        // onError closes it.
                        dialogLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the dialog and ends whichever pull animation started this
                        // request.
                        dialogDismiss();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The same cleanup as onCompleted, so a failed request does not leave the
                        // dialog or the spinner showing.
                        dialogDismiss();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty response body leaves the current list as it is.
                        if (!checkIsNotNull(s)) {
                            return;
                        }
                        // Takes the "data" field out of the JSON body and parses it as a list of
                        // image entries.
                        String data = XfxJsonUtil.getJsonValuesString(s, "data");
                        List<SearchImageEntity> searchImageEntityList = XfxGsonUtils.fromJsonList(data, SearchImageEntity.class);
                        if (searchImageEntityList != null && searchImageEntityList.size()>0) {

                            // Drops entries that have no thumbnail URL. After a removal, i-- makes
                            // the next entry, which has moved into slot i, get checked too. For
                            // [a, empty, b]: at i=1 the empty entry is removed, i drops to 0 and
                            // then rises to 1, so b is checked.
                            for (int i = 0; i <searchImageEntityList.size() ; i++) {
                                if(!checkIsNotNull(searchImageEntityList.get(i).getThumbURL())){
                                    searchImageEntityList.remove(i);
                                    i--;
                                }
                            }

                            // Filtering can leave a first page with nothing in it; in that case
                            // the empty view is set again and the list is cleared.
                            if(pn == 1){
                                if(searchImageEntityList != null && searchImageEntityList.size()>0){
                                    searchImageGridAdapter.setList(searchImageEntityList);
                                }else{
                                    searchImageGridAdapter.setEmptyView(emptyView);
                                    searchImageGridAdapter.setList(new ArrayList<>());
                                }
                            }else{
                                searchImageGridAdapter.addData(searchImageEntityList);
                            }
                            // The fourth page uses offset 150, so one search reaches at most four
                            // requests of 50 results before load-more is turned off.
                            if (pn >= 4) {
                                smartRefresh.setNoMoreData(true);
                            }
                        } else if (pn == 1) {
                            // A first page with no results clears the grid. A later page with no
                            // results leaves the grid as it is and does not set no-more-data.
                            searchImageGridAdapter.setList(new ArrayList<>());
                        }
                    }
                });
    }
}
