/*
 * Lets the user pick a school, then saves it or returns it. initViews reads selectedType from the
 * intent, shows the saved school, and wires up the list, the search button and the keyboard search
 * action. initData creates SchoolPresenter and loads the list with an empty name. Each search
 * calls schoolListApi with the trimmed keyword, and the presenter answers through schoolList,
 * which flattens the per-city lists. A tap goes to schoolSelect, and the manual route returns
 * through onActivityResult; both close this screen with RESULT_OK.
 */
package com.edu.xfx.member.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SelectSchoolAdapter;
import com.edu.xfx.member.api.presenter.SchoolPresenter;
import com.edu.xfx.member.api.views.SchoolView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SchoolCityEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择学校
 * 按城市返回的学校平铺成一个列表（当前学校打勾），可按名称搜索，也可进入手动选择（按城市和字母索引）。
 * selectedType 1: 保存并进入首页, 2: 只保存, 3: 通过 collegeId/collegeName 返回给调用方
 */
public class SelectSchoolActivity extends BaseActivity implements SchoolView {
    TitleBar titleBar;
    EditText etSearch;
    TextView tvSearch;
    TextView tvCurrentSchool;
    RecyclerView rvSchool;
    TextView tvEmpty;

    private SelectSchoolAdapter selectSchoolAdapter;
    private SchoolPresenter schoolPresenter;
    /**
     * The default of 1 also applies when the starting intent has no "selectedType" extra. Any
     * value other than 1, 2 or 3 makes schoolSelect return an empty result without saving.
     */
    private int selectedType = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_school;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.title_bar);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        tvCurrentSchool = findViewById(R.id.tv_current_school);
        rvSchool = findViewById(R.id.rv_school);
        tvEmpty = findViewById(R.id.tv_empty);

        selectedType = getIntent().getIntExtra("selectedType", 1);
        setStatusBar(getResources().getColor(R.color.white));
        titleBar.setTitle("选择学校");
        titleBar.setRightTitle("手动选择");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //手动选择，结果原样带回调用方
                Bundle bundle = new Bundle();
                // Passing selectedType on makes the manual screen follow the same mode. 256 is the
                // request code that onActivityResult checks for.
                bundle.putInt("selectedType", selectedType);
                gotoActivityForResult(ManualSelectionActivity.class, bundle, 256);
            }
        });

        String collegeName = XfxUserHelper.getInstance().getCollegeName();
        if (checkIsNotNull(collegeName)) {
            tvCurrentSchool.setText("当前学校：" + collegeName);
        } else {
            tvCurrentSchool.setText("当前学校：未选择");
        }

        selectSchoolAdapter = new SelectSchoolAdapter(new ArrayList<>());
        selectSchoolAdapter.setId(XfxUserHelper.getInstance().getCollegeId());
        rvSchool.setLayoutManager(new LinearLayoutManager(this));
        rvSchool.setAdapter(selectSchoolAdapter);
        selectSchoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                schoolSelect(selectSchoolAdapter.getData().get(position));
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        // Only the IME search action triggers a search and is consumed. Other actions return
        // false, so the EditText's default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        schoolPresenter = new SchoolPresenter(this, this);
        schoolListApi("");
    }

    //搜索学校，关键字为空时显示全部
    private void doSearch() {
        // trim() turns a keyword of only spaces into an empty one, which reloads the full list.
        // For example, "  north " is sent as "north".
        String keyword = etSearch.getText().toString().trim();
        XfxPhoneUtils.hideSoftKeyBoard(this, etSearch);
        schoolListApi(keyword);
    }

    private void schoolListApi(String name) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The "name" key is always included, even when empty, so every request has the same shape.
        map.put("name", name);
        schoolPresenter.getSchoolListApi(map);
    }

    /**
     * 与手动选择相同：1、2 保存当前学校（1 再进入首页），3 只把学校放进返回结果
     */
    private void schoolSelect(SchoolCityEntity.EduAgencyAppEOListBean bean) {
        // Created for every mode but filled only in mode 3; modes 1 and 2 return it empty because
        // the choice has already been saved.
        Intent intent = new Intent();
        String id = bean.getId();
        String name = bean.getName();
        switch (selectedType) {
            case 1:
                XfxUserHelper.getInstance().saveCollegeId(id);
                XfxUserHelper.getInstance().saveCollegeName(name);
                // Mode 1 opens MainActivity after saving, and then still runs setResult and finish
                // below.
                gotoActivity(MainActivity.class, true);
                break;
            case 2:
                XfxUserHelper.getInstance().saveCollegeId(id);
                XfxUserHelper.getInstance().saveCollegeName(name);
                break;
            // Mode 3 leaves the saved school untouched; the caller reads collegeId and collegeName
            // from the result intent.
            case 3:
                intent.putExtra("collegeId", id);
                intent.putExtra("collegeName", name);
                break;
        }
        // Every mode ends here, unknown ones included, so a tap always closes the screen with
        // RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void schoolList(List<SchoolCityEntity> data) {
        //按城市返回的学校依次平铺
        List<SchoolCityEntity.EduAgencyAppEOListBean> schoolList = new ArrayList<>();
        // A null response gives an empty list, and a city whose school list is null is skipped.
        // For example, cities with 3 schools, 0 schools and a null list give 3 rows, in city
        // order.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getEduAgencyAppEOList() != null) {
                    schoolList.addAll(data.get(i).getEduAgencyAppEOList());
                }
            }
        }
        // setList replaces the rows each time, so a new search never appends to the last one.
        selectSchoolAdapter.setList(schoolList);
        // tvEmpty shows only when the flattened list has no schools, for example after a search
        // that matches nothing.
        tvEmpty.setVisibility(schoolList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //手动选择已处理好学校，这里把结果交给调用方
        if (resultCode == RESULT_OK && requestCode == 256) {
            // Any other outcome, such as backing out of manual selection, leaves this screen open
            // for another try.
            setResult(RESULT_OK, data);
            finish();
        }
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
}
