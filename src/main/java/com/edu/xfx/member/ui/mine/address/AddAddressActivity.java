/*
 * Creates or edits one delivery address. When an AddressEntity arrives under the intent extra
 * "addressEntity", the form is prefilled and the save carries that entity's id; otherwise the
 * school defaults to the account's college. Tapping the building row asks AddressPresenter for the
 * buildings of the current eduAgencyId, and buildingList then addTime show a two-column picker
 * whose choice sets floorName and floorLayer. Picking another school through SelectSchoolActivity
 * clears both of those fields. Saving checks the inputs in a fixed order, sends them through
 * getAddressAddEditApi, and addressAddEdit returns RESULT_OK and closes the screen.
 */
package com.edu.xfx.member.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.AddressPresenter;
import com.edu.xfx.member.api.views.AddressView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.FloorEntity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity implements AddressView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.ll_building)
    LinearLayout llBuilding;

    /**
     * Rebuilt on every building-list response in addTime; the picker's own finish and cancel
     * handlers dismiss it through this field.
     */
    private OptionsPickerView pvCustomOptions;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.et_su_she)
    EditText etSuShe;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    private AddressPresenter addressPresenter;
    /**
     * Second picker column: entry i holds the floors of building i, so its order must match the
     * building list passed to setPicker.
     */
    private List<List<String>> layerList = new ArrayList<>();
    /**
     * School id sent with both the building query and the save; it comes from the edited entity,
     * the account's college or the school picker result.
     */
    private String eduAgencyId;
    /**
     * Kept apart from the tvBuilding text so the raw parts can be sent on save; either one is sent
     * only when non-empty.
     */
    private String floorLayer;//楼层
    private String floorName; //楼栋
    /**
     * Non-null means edit mode: it sets the title, adds "id" to the save request and picks the
     * success toast.
     */
    private AddressEntity mAddressEntity;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        mAddressEntity = (AddressEntity) getIntent().getSerializableExtra("addressEntity");
        if (mAddressEntity != null) {
            titleBar.setTitle("修改收货地址");
            etName.setText(mAddressEntity.getContractor());
            // Sex "1" checks the man button; any other value checks the woman button.
            if (mAddressEntity.getSex().equals("1")) {//男
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else {//女
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
            }
            etPhone.setText(mAddressEntity.getPhone());
            tvSchool.setText(mAddressEntity.getEduAgencyName());
            eduAgencyId = mAddressEntity.getEduAgencyId();
            floorName = mAddressEntity.getFloorName();
            floorLayer = mAddressEntity.getFloorLayer();
            // The label appears only when both parts are present; for example floorName "A" with
            // floorLayer "4" shows "A-4".
            if (checkIsNotNull(floorName) && checkIsNotNull(floorLayer)) {
                tvBuilding.setText(floorName + "-" + floorLayer);
            }
            etSuShe.setText(mAddressEntity.getLocation());
            cb.setChecked(mAddressEntity.isDefault());
        } else {
            titleBar.setTitle("添加收货地址");
            //默认账户所属学校
            eduAgencyId = XfxUserHelper.getInstance().getCollegeId();
            tvSchool.setText(XfxUserHelper.getInstance().getCollegeName());
        }
    }

    @Override
    protected void initData() {
        // onClick calls this presenter, so clicks depend on initData having run.
        addressPresenter = new AddressPresenter(this, this);
    }


    @OnClick({R.id.rb_man, R.id.rb_woman, R.id.tv_get_phone, R.id.ll_building, R.id.cb, R.id.tv_default, R.id.ll_school, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            // The response comes back through buildingList, which opens the picker.
            case R.id.ll_building:
                //楼栋楼层
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("eduAgencyId", eduAgencyId);
                addressPresenter.getBuildingListApi(this, map);
                break;
            case R.id.tv_get_phone:
                //获取登录手机号码
                String phone =  Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
                etPhone.setText(phone);
                break;
            case R.id.ll_school:
                Bundle bundle = new Bundle();
                bundle.putInt("selectedType", 3);//选择校区
                // The chosen school comes back in onActivityResult under this same request code.
                gotoActivityForResult(SelectSchoolActivity.class, bundle, 0x0100);
                break;
            // Tapping the label flips the checkbox, just as tapping the box itself does.
            case R.id.tv_default:
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.tv_save:
                // Checks run in order: name, phone present, phone format, school, then dorm. The
                // first failure shows a toast, stops the save and, except for the school check,
                // focuses the field at fault.
                String name = etName.getText().toString();
                String phone1 = etPhone.getText().toString();
                String sushe = etSuShe.getText().toString();

                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入您的姓名");
                    etName.requestFocus();
                    return;
                }

                if (!checkIsNotNull(phone1)) {
                    ToastUtils.show("请输入您的手机号码");
                    etPhone.requestFocus();
                    return;
                }

                if (!XfxPhoneUtils.isMobileNO(phone1)) {
                    ToastUtils.show("请输入正确的手机号码");
                    etPhone.requestFocus();
                    return;
                }

                if (!checkIsNotNull(eduAgencyId)) {
                    ToastUtils.show("请选择您所在的校区");
                    return;
                }

                if (!checkIsNotNull(sushe)) {
                    ToastUtils.show("请输入宿舍号:如401");
                    etSuShe.requestFocus();
                    return;
                }

                LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
                map1.put("contractor", name);
                // "sex" is 1 for man and 0 for woman, and it is omitted if neither button is
                // checked.
                if (rbMan.isChecked()) {
                    map1.put("sex", 1);
                }
                if (rbWoman.isChecked()) {
                    map1.put("sex", 0);
                }
                map1.put("phone", phone1);
                map1.put("eduAgencyId", eduAgencyId);
                map1.put("location", sushe);
                map1.put("isDefault", cb.isChecked());

                // Building parts are sent only when set, so after a school change clears them the
                // request carries no building.
                if (checkIsNotNull(floorName)) {
                    map1.put("floorName", floorName);
                }
                if (checkIsNotNull(floorLayer)) {
                    map1.put("floorLayer", floorLayer);
                }
                // Sending "id" turns the same API call into an edit of the existing address.
                if (mAddressEntity != null) {
                    map1.put("id", mAddressEntity.getId());
                }

                addressPresenter.getAddressAddEditApi(this, map1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the school request is handled; a cancelled pick leaves the
        // fields as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x0100) {
                String collegeName = data.getStringExtra("collegeName");
                eduAgencyId = data.getStringExtra("collegeId");
                //校区改变清除楼栋
                tvSchool.setText(collegeName);
                // The old building belongs to the previous school, so it is cleared and the hint
                // asks the user to choose again.
                floorName = "";
                floorLayer = "";
                tvBuilding.setText("");
                tvBuilding.setHint("请选择楼栋楼层");
            }
        }
    }

    /**
     * Expects layerList to be filled already for this same list, because the picker pairs each
     * building index with layerList at that index.
     */
    private void addTime(List<BuildIngEntity> buildIngEntityList) {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the building and option2 indexes that building's getLayer list;
                // for example options1=1 and option2=2 picks the third floor of the second
                // building.
                floorName = buildIngEntityList.get(options1).getPickerViewText();
                floorLayer = buildIngEntityList.get(options1).getLayer().get(option2);
                tvBuilding.setText(floorName + "-" + floorLayer);
                pvCustomOptions.dismiss();
            }
        })
                .setLayoutRes(R.layout.select_custom_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                        TextView tv_title = v.findViewById(R.id.tv_title);
                        TextView tv_title1 = v.findViewById(R.id.tv_title1);
                        TextView tv_title2 = v.findViewById(R.id.tv_title2);
                        tv_title.setText("选择楼栋楼层");
                        tv_title1.setText("选择楼栋");
                        tv_title2.setText("选择楼层");
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions, which stores the choice and dismisses the picker.
                                pvCustomOptions.returnData();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))
                .setLineSpacingMultiplier(2.0f)
                .build();

        pvCustomOptions.setPicker(buildIngEntityList, layerList);
        pvCustomOptions.show();
    }

    //楼栋楼层
    @Override
    public void buildingList(List<BuildIngEntity> buildIngEntityList) {
        // A null or empty list shows a toast and opens no picker.
        if (buildIngEntityList == null || buildIngEntityList.size() == 0) {
            ToastUtils.show("系统暂未添加楼栋楼层");
            return;
        }
        // Cleared first so floors from an earlier query do not stay behind and shift the
        // building-to-floor pairing.
        layerList.clear();
        for (int i = 0; i < buildIngEntityList.size(); i++) {
            layerList.add(buildIngEntityList.get(i).getLayer());
        }
        addTime(buildIngEntityList);
    }

    //添加，修改地址
    @Override
    public void addressAddEdit(AddressEntity addressEntity) {
        // The toast wording follows the mode chosen in initViews.
        if (mAddressEntity != null) {
            ToastUtils.show("修改成功");
        } else {
            ToastUtils.show("添加成功");
        }
        // RESULT_OK lets the calling list screen refresh after this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addressList(List<AddressEntity> addressEntityList) {

    }

    @Override
    public void addressDel() {

    }

    @Override
    public void floorList(List<FloorEntity> buildIngEntityList) {

    }

    @Override
    public void showLoading() {
        // The loading callbacks map onto the BaseActivity loading dialog.
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }
}
