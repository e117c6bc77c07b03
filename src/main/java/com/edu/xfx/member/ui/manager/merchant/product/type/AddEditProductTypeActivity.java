/*
 * Shows a form that creates or edits one product category. If the launching intent carries a
 * ProductTypeEntity under "sortEntity", the form fills its fields from it and runs in edit mode;
 * otherwise it runs in add mode. On save it checks the name, builds a parameter map and hands it
 * to ProductTypePresenter, which replies through the ProductTypeView callbacks. Only
 * productTypeAddEdit and the loading and toast callbacks act here. A successful save sets
 * RESULT_OK and closes the form, so the caller can reload its list.
 */
package com.edu.xfx.member.ui.manager.merchant.product.type;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ProductTypePresenter;
import com.edu.xfx.member.api.views.ProductTypeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ProductTypeAddEditEntity;
import com.edu.xfx.member.entity.ProductTypeEntity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.List;

public class AddEditProductTypeActivity extends BaseActivity implements ProductTypeView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_sort_name)
    EditText etSortName;
    @BindView(R.id.et_sort_des)
    EditText etSortDes;
    @BindView(R.id.switch_view)
    SwitchView switchView;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    private ProductTypePresenter productTypePresenter;
    /**
     * Null in add mode; in edit mode it holds the passed category, whose id decides whether the
     * save request carries an id.
     */
    private ProductTypeEntity sortEntity;

    @Override
    protected void initViews() {
        // The key must match the one the list screen puts; a missing extra leaves sortEntity null
        // and selects add mode.
        sortEntity = (ProductTypeEntity) getIntent().getSerializableExtra("sortEntity");
        if (sortEntity != null) {
            titleBar.setTitle("编辑分类");
            etSortName.setText(sortEntity.getName());
            etSortDes.setText(sortEntity.getRemarks());
        } else {
            titleBar.setTitle("添加分类");
        }
    }

    @Override
    protected void initData() {
        productTypePresenter = new ProductTypePresenter(this, this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_edit_sort;
    }

    @Override
    public void productTypeList(List<ProductTypeEntity> sortList) {

    }

    @Override
    public void productTypeAddEdit(ProductTypeAddEditEntity addEditEntity) {
        // Uses the same test as the save step, so the toast matches whether an id was sent; an
        // entity whose id fails checkIsNotNull counts as an add.
        if (sortEntity != null && checkIsNotNull(sortEntity.getId())) {
            ToastUtils.show("编辑分类成功");
        } else {
            ToastUtils.show("添加分类成功");
        }
        // RESULT_OK is what makes ProductTypeManagerActivity reload its list for request codes 256
        // and 257.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void productTypeDel(String msg) {

    }

    @Override
    public void productTypeSort(String msg) {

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

    /**
     * Both the switch and the save button are routed here, but only tv_save has its own branch; a
     * switch click reaches the default branch.
     */
    @OnClick({R.id.switch_view, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                String name = etSortName.getText().toString();
                String remarks = etSortDes.getText().toString();
                // An empty name stops the save here with a toast and puts focus on the name field;
                // the presenter is not called.
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入分类名称");
                    etSortName.requestFocus();
                    return;
                }
                LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
                paramsMap.put("name", name);
                // shopId is the selected shop read from Hawk under this key, passed on as read.
                paramsMap.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
                // Remarks are optional and left out of the map when empty, rather than sent as an
                // empty string.
                if (checkIsNotNull(remarks)) {
                    paramsMap.put("remarks", remarks);
                }
                // Only an entity with a non-empty id adds the id key; otherwise the map holds just
                // name, shopId and possibly remarks.
                if (sortEntity != null && checkIsNotNull(sortEntity.getId())) {
                    paramsMap.put("id", sortEntity.getId());
                }
                productTypePresenter.getProductTypeAddEditApi(this, paramsMap);
                break;
            default:
                break;
        }
    }
}
