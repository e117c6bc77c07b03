/*
 * Lets the user pick a school by city: initData asks SchoolPresenter for the full list, and the
 * schoolList callback fills the city list and shows the first city's schools. Tapping a city shows
 * its schools or an empty view; a search click gathers matching school names across all cities
 * into a separate list and hides the city panel and index bar, and afterTextChanged restores that
 * panel when checkIsNotNull rejects the new text. Choosing a school in either list goes to
 * schoolSelect, which acts on the selectedType extra and then finishes with RESULT_OK.
 * schoolCityEntityList is shared by the click, scroll and presenter callbacks and is indexed by
 * city position.
 */
package com.edu.xfx.member.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SchoolCityAdapter;
import com.edu.xfx.member.adapter.SchoolNameSubAdapter;
import com.edu.xfx.member.api.presenter.SchoolPresenter;
import com.edu.xfx.member.api.views.SchoolView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SchoolCityEntity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.SearchEditText;
import com.edu.xfx.member.views.xfxindex.HeaderRecyclerAndFooterWrapperAdapter;
import com.edu.xfx.member.views.xfxindex.IndexBar;
import com.github.promeg.pinyinhelper.Pinyin;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements SchoolView so the presenter can deliver the school list and drive the loading dialog
 * and toasts.
 */
public class ManualSelectionActivity extends BaseActivity implements SchoolView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.rv_category_list)
    RecyclerView rvSchoolCity;
    /**
     * Shows the schools of the currently checked city.
     */
    @BindView(R.id.rv_school_list)
    RecyclerView rvSchoolNameSub;
    @BindView(R.id.tv_side_bar_hint)
    TextView tvSideBarHint;
    @BindView(R.id.index_bar)
    IndexBar indexBar;

    @BindView(R.id.tv_go)
    SuperTextView tvGo;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.ll_manual_school)
    LinearLayout llNearSchool;
    /**
     * Visible only while a search click has found at least one school.
     */
    @BindView(R.id.rv_search_school_list)
    RecyclerView rvSearchSchoolList;


    private SchoolCityAdapter schoolCityAdapter;
    private SchoolNameSubAdapter schoolNameSubAdapter;
    private SchoolNameSubAdapter searchSchoolNameSubAdapter;
    /**
     * Shared by the city list and the index bar.
     */
    private LinearLayoutManager mManager;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    // 1: save and open home, 2: save only, 3: return the choice as result extras
    private int selectedType = 1;
    /**
     * Starts empty and is replaced in schoolList; a tapped or first visible city position is used
     * as an index into it.
     */
    private List<SchoolCityEntity> schoolCityEntityList = new ArrayList<>();
    private SchoolPresenter schoolPresenter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_manual_selection;
    }

    @Override
    protected void initViews() {
        // Defaults to 1 when the caller passes no extra; any value other than 1 to 3 saves nothing
        // but still finishes with RESULT_OK and an empty intent.
        selectedType = getIntent().getIntExtra("selectedType", 1);
        relEmpty.setVisibility(View.GONE);
        tvGo.setVisibility(View.GONE);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("手动选择");
        // Every callback is empty, so title-bar taps, including the left one, do nothing here.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        schoolCityAdapter = new SchoolCityAdapter(new ArrayList<>());
        mManager = new LinearLayoutManager(this);
        rvSchoolCity.setLayoutManager(mManager);
        // Never set on a RecyclerView; only its header count is read, in schoolList, to offset the
        // index bar.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(schoolCityAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                holder.setText(R.id.tv_school_name, (String) o);
            }

        };
        rvSchoolCity.setAdapter(schoolCityAdapter);

        schoolNameSubAdapter = new SchoolNameSubAdapter(new ArrayList<>());
        rvSchoolNameSub.setLayoutManager(new LinearLayoutManager(this));
        rvSchoolNameSub.setAdapter(schoolNameSubAdapter);

        searchSchoolNameSubAdapter = new SchoolNameSubAdapter(new ArrayList<>());
        rvSearchSchoolList.setLayoutManager(new LinearLayoutManager(this));
        rvSearchSchoolList.setAdapter(searchSchoolNameSubAdapter);
        // The index bar shows the pressed letter in tvSideBarHint and is given the same layout
        // manager as the city list.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);
        indexBar.setOnShowTextListener(new IndexBar.OnShowTextListener() {
            @Override
            public void showText(String text) {
            }
        });

        schoolCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Marks the city as checked first; if that city has no schools, the school list is
                // emptied and relEmpty is shown instead.
                schoolCityAdapter.setCheckPosition(position);
                if (schoolCityEntityList != null && schoolCityEntityList.size() > 0) {
                    if (schoolCityEntityList.get(position).getEduAgencyAppEOList() != null && schoolCityEntityList.get(position).getEduAgencyAppEOList().size() > 0) {
                        schoolNameSubAdapter.setList(schoolCityEntityList.get(position).getEduAgencyAppEOList());
                        relEmpty.setVisibility(View.GONE);
                    } else {
                        schoolNameSubAdapter.setList(new ArrayList<>());
                        relEmpty.setVisibility(View.VISIBLE);
                    }
                    // The first character of the city name is converted to pinyin and upper-cased
                    // before being passed to checkIsNotNull.
                    String pinyin = Pinyin.toPinyin(schoolCityEntityList.get(position).getName().charAt(0));
                    checkIsNotNull(pinyin.toUpperCase());
                    schoolNameSubAdapter.notifyDataSetChanged();
                }


            }
        });
        // Both school lists pass the bean at the tapped position to schoolSelect, so a choice
        // works the same from browsing or from search.
        schoolNameSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolCityEntity.EduAgencyAppEOListBean bean = (SchoolCityEntity.EduAgencyAppEOListBean) schoolNameSubAdapter.getData().get(position);
                schoolSelect(bean);
            }
        });
        searchSchoolNameSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolCityEntity.EduAgencyAppEOListBean bean = (SchoolCityEntity.EduAgencyAppEOListBean) searchSchoolNameSubAdapter.getData().get(position);
                schoolSelect(bean);
            }
        });

        rvSchoolCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs when scrolling stops or a drag starts, not while it settles; the first
                // visible row is matched to a city by position, which fits because the city
                // adapter is filled from schoolCityEntityList in schoolList.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    RecyclerView.LayoutManager layoutManager = rvSchoolCity.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // Returns -1 when no row is visible; get(-1), or a city with an empty
                        // name, then throws and the exception is only logged.
                        int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                        try {
                            String name = schoolCityEntityList.get(firstPos).getName();
                            linearLayoutManager.findLastVisibleItemPosition();
                            String pinyin = Pinyin.toPinyin(name.charAt(0));
                            checkIsNotNull(pinyin.toUpperCase());
                        } catch (Exception e) {
                            XfxLog.d("yang", "e=" + e.toString());

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // When checkIsNotNull rejects the text, the browse panel and index bar come back
                // and search results and the empty view are hidden; otherwise nothing changes
                // until a search click.
                if (!checkIsNotNull(keyword)) {
                    llNearSchool.setVisibility(View.VISIBLE);
                    indexBar.setVisibility(View.VISIBLE);
                    rvSearchSchoolList.setVisibility(View.GONE);
                    relEmpty.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // Concatenation with an empty string turns the Editable into a plain String.
                String keyword = "" + etSearch.getText();
                if (!checkIsNotNull(keyword)) {
                    ToastUtils.show("请输入学校名称");
                    return;
                }
                List<SchoolCityEntity.EduAgencyAppEOListBean> searchList = new ArrayList<>();
                // Reads cities from the city adapter and skips any whose school list is null;
                // matching is a case-sensitive substring test, so "North" matches "North Campus"
                // but not "north campus". With no cities loaded, the screen stays as it is.
                if (schoolCityAdapter != null && schoolCityAdapter.getData().size() > 0) {
                    for (int i = 0; i < schoolCityAdapter.getData().size(); i++) {
                        if (schoolCityAdapter.getData().get(i).getEduAgencyAppEOList() == null) {
                            continue;
                        }
                        for (int j = 0; j < schoolCityAdapter.getData().get(i).getEduAgencyAppEOList().size(); j++) {
                            String contains = schoolCityAdapter.getData().get(i).getEduAgencyAppEOList().get(j).getName();
                            if (contains.contains(keyword)) {
                                SchoolCityEntity.EduAgencyAppEOListBean bean = schoolCityAdapter.getData().get(i).getEduAgencyAppEOList().get(j);
                                searchList.add(bean);
                            }
                        }

                    }
                    // The browse panel and index bar are hidden whether or not anything matched;
                    // results keep city order, then school order.
                    llNearSchool.setVisibility(View.GONE);
                    indexBar.setVisibility(View.GONE);
                    if (searchList.size() > 0) {
                        rvSearchSchoolList.setVisibility(View.VISIBLE);
                        searchSchoolNameSubAdapter.setList(searchList);
                        relEmpty.setVisibility(View.GONE);
                    } else {
                        rvSearchSchoolList.setVisibility(View.GONE);
                        relEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The activity is both the context and the SchoolView that receives the callbacks; the
        // request is sent with an empty parameter map.
        schoolPresenter = new SchoolPresenter(this, this);
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        schoolPresenter.getSchoolListApi(linkedHashMap);
    }

    /**
     * Type 1 saves the id and name to XfxUserHelper and opens MainActivity, type 2 only saves
     * them, type 3 only puts them into the result as collegeId and collegeName.
     */
    private void schoolSelect(SchoolCityEntity.EduAgencyAppEOListBean bean) {
        Intent broadCastIntent = new Intent();
        String id = bean.getId();
        String name = bean.getName();
        switch (selectedType) {
            case 1:
                XfxUserHelper.getInstance().saveCollegeId(id);
                XfxUserHelper.getInstance().saveCollegeName(name);
                gotoActivity(MainActivity.class, true);
                break;
            case 2:
                XfxUserHelper.getInstance().saveCollegeId(id);
                XfxUserHelper.getInstance().saveCollegeName(name);
                break;
            case 3:
                broadCastIntent.putExtra("collegeId", id);
                broadCastIntent.putExtra("collegeName", name);
                break;
        }
        // RESULT_OK is set for every type, but only type 3 adds extras, so a caller using type 1
        // or 2 gets an intent without them.
        setResult(RESULT_OK, broadCastIntent);
        finish();
    }

    @Override
    public void schoolList(List<SchoolCityEntity> schoolCityEntityList) {
        // Replaced before anything else so that later tap and scroll callbacks index the new data.
        this.schoolCityEntityList = schoolCityEntityList;
        indexBar.setmSourceDatas(schoolCityEntityList)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                .invalidate();

        schoolCityAdapter.setList(this.schoolCityEntityList);

        // With a null or empty list, the school pane keeps whatever it showed; otherwise it shows
        // the first city's schools. For example, with a first city holding two schools, those two
        // appear without a tap.
        if (this.schoolCityEntityList != null && this.schoolCityEntityList.size() > 0) {

            if (this.schoolCityEntityList.get(0).getEduAgencyAppEOList() != null && this.schoolCityEntityList.get(0).getEduAgencyAppEOList().size() > 0) {
                String pinyin = Pinyin.toPinyin(this.schoolCityEntityList.get(0).getName().charAt(0));
                checkIsNotNull(pinyin.toUpperCase());
                schoolNameSubAdapter.setList(this.schoolCityEntityList.get(0).getEduAgencyAppEOList());
            } else {
                schoolNameSubAdapter.setList(new ArrayList<>());
            }
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog while the presenter's request is in flight; closeLoading
        // dismisses it.
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }
}
