/*
 * Lists customer-service entries fetched from the dictionary presenter with the type code
 * myService. The user can highlight one entry, and tapping the contact row dials a stored service
 * phone number. initViews sets up the adapter and its toggle-style selection. initData creates the
 * presenter and requests the list, and the presenter answers through dictList and the loading
 * hooks.
 */
package com.edu.xfx.member.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.CustomerAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CustomerActivity extends BaseActivity implements DictListView {

    private CustomerAdapter customerAdapter;
    private DictPresenter dictPresenter;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_contact_customer)
    LinearLayout llContactCustomer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("我的客服");
        customerAdapter = new CustomerAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is a toggle. If row 2 is selected, tapping row 2 clears it to -1,
                // while tapping row 0 moves the selection to 0.
                if (customerAdapter.getSelectId() != position) {
                    customerAdapter.setSelectId(position);
                } else {
                    customerAdapter.setSelectId(-1);
                }
                // A full refresh redraws both the newly selected row and the row that lost its
                // selection.
                customerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        dictPresenter = new DictPresenter(this, this);
        refresh();
    }

    private void refresh() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("typeCode", "myService");
        dictPresenter.getDictListApi(this, linkedHashMap);
    }

    @Override
    public void dictList(List<DictEntity> dictEntityList) {
        // Each response replaces the whole list. Nothing here clears the stored selection, so the
        // old index can still apply to the new rows.
        customerAdapter.setList(dictEntityList);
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

    @OnClick(R.id.ll_contact_customer)
    public void onClick() {
        // Reads the number saved in Hawk under this key and casts it to String. The call starts
        // only when checkIsNotNull accepts the number, and the confirmation text is passed to
        // callPhone.
        String phone = (String) Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_SERVICE_PHONE");
        if (checkIsNotNull(phone)) {
            XfxPhoneUtils.callPhone(this, phone, "确定致电客服?");
        }
    }
}
