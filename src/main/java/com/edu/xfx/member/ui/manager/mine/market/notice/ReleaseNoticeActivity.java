/*
 * Provides a form that creates a new notice or edits an existing one, choosing the mode by whether
 * the intent carries an "item" extra. The text box shows its length in a counter. An optional shop
 * picked in SelectShopActivity with request code 256 supplies relId. On submit, edit mode sends an
 * update with the new remarks and the notice id, and create mode sends an add with the agency id,
 * relType "notice" and the remarks. The presenter's noticeAdd or noticeUpdate callback then sets
 * RESULT_OK and finishes, which makes NoticeListActivity reload.
 */
package com.edu.xfx.member.ui.manager.mine.market.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.NoticePresenter;
import com.edu.xfx.member.api.views.NoticeView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.MerchantListEntity;
import com.edu.xfx.member.entity.NoticeEntity;
import com.edu.xfx.member.entity.NoticeJsonEntity;
import com.edu.xfx.member.ui.manager.select.SelectShopActivity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;

public class ReleaseNoticeActivity extends BaseActivity implements NoticeView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;

    /**
     * Null in create mode; it decides the title, the prefilled text and whether submit calls the
     * update or the add API.
     */
    private NoticeEntity.DataBean item = null;
    /**
     * The last shop picked; it is passed to the picker each time the picker opens.
     */
    private MerchantListEntity.DataBean merchantEntity = null;

    private NoticePresenter noticePresenter;
    /**
     * The linked shop's id: in edit mode it starts from the notice's relId, a newly picked shop
     * replaces it, and it is sent only when non-empty.
     */
    private String relId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_notice;
    }

    @Override
    protected void initViews() {
        item = (NoticeEntity.DataBean) getIntent().getSerializableExtra("item");
        if (item != null) {
            titleBar.setTitle("编辑公告");
            etDes.setText(item.getRemarks());
            // The counter reads "length/50", so a 12-character remark shows "12/50"; nothing on
            // this screen enforces the 50.
            tvInputNum.setText(item.getRemarks().length() + "/50");
            relId = item.getRelId();
            if (checkIsNotNull(item.getShopName())) {
                tvSelectShop.setText(item.getShopName());
            }
        } else {
            titleBar.setTitle("发布公告");
        }
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit, so typing, deleting and pasting all keep the
                // counter in step with the text.
                tvInputNum.setText(editable.toString().length() + "/50");
            }
        });
    }

    @Override
    protected void initData() {
        noticePresenter = new NoticePresenter(this, this);
    }

    @Override
    public void noticeAdd() {
        ToastUtils.show("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void noticeUpdate() {
        ToastUtils.show("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void noticeList(NoticeEntity entity) {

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

    @OnClick({R.id.ll_select_shop, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_shop:
                Bundle bundle = new Bundle();
                bundle.putSerializable("merchantEntity", merchantEntity);
                // The current choice and type "-1" go to the picker; its result comes back under
                // code 256 in onActivityResult.
                bundle.putString("type", "-1");
                gotoActivityForResult(SelectShopActivity.class, bundle, 256);
                break;
            case R.id.tv_sure:
                String desStr = etDes.getText().toString();
                // Content that checkIsNotNull rejects stops here with a toast, before any request
                // is sent.
                if (!checkIsNotNull(desStr)) {
                    ToastUtils.show("请输入公告内容");
                    return;
                }

                if (item != null) {
                    NoticeJsonEntity noticeJsonEntity = new NoticeJsonEntity();
                    NoticeJsonEntity.EBean e = new NoticeJsonEntity.EBean();
                    NoticeJsonEntity.VBean v = new NoticeJsonEntity.VBean();
                    e.setRemarks(desStr);
                    // An edit of a notice that has no shop leaves relId out of the update
                    // entirely.
                    if (checkIsNotNull(relId)) {
                        e.setRelId(relId);
                    }

                    v.setId(item.getId());
                    noticeJsonEntity.setE(e);
                    noticeJsonEntity.setV(v);
                    noticePresenter.getNoticeUpdateApi(this, noticeJsonEntity);
                } else {
                    LinkedHashMap<String, Object> objectObjectLinkedHashMap = new LinkedHashMap<>();
                    // Uses the same Hawk key as the list screen, so a new notice goes to the
                    // agency whose list is being viewed.
                    objectObjectLinkedHashMap.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
                    objectObjectLinkedHashMap.put("relType", "notice");
                    objectObjectLinkedHashMap.put("remarks", desStr);
                    if (checkIsNotNull(relId)) {
                        objectObjectLinkedHashMap.put("relId", relId);
                    }
                    noticePresenter.getNoticeAddApi(this, objectObjectLinkedHashMap);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 256 here is the shop picker; its result replaces the stored shop, the label and
            // relId together, so the next submit links the new shop.
            if (requestCode == 256) {
                merchantEntity = (MerchantListEntity.DataBean) data.getSerializableExtra("merchantEntity");
                tvSelectShop.setText(merchantEntity.getName());
                relId = merchantEntity.getId();
            }
        }
    }
}
