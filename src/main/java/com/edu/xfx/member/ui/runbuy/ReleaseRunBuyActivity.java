/*
 * Lets a user post a run-errand or buy-on-behalf order. initViews sets up two single-choice demand
 * grids, a description counter and title-bar back handling. initData asks the address and
 * dictionary presenters for the user's addresses and the extra-demand options, which come back
 * through addressList (filling receAddrId and the address label) and dictList (filling the second
 * grid). The submit click checks the form in a fixed order, builds a parameter map and sends it
 * through RunBuyPresenter, guarded by isFirstClick until closeLoading or showToast clear it.
 * runBuyAdd then totals the amount and opens the payment popup; picker screens report back through
 * onActivityResult with request code 256 for an address and 257 for a school.
 */
package com.edu.xfx.member.ui.runbuy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.RunBuyDemandAdapter;
import com.edu.xfx.member.api.presenter.AddressPresenter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.RunBuyPresenter;
import com.edu.xfx.member.api.views.AddressView;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.RunBuyView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddressEntity;
import com.edu.xfx.member.entity.BuildIngEntity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.FloorEntity;
import com.edu.xfx.member.entity.RunBuyEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.edu.xfx.member.ui.mine.address.AddressListActivity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxeasypay.XfxRunBuyPopPay;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the view for three presenters at once, so callbacks of those interfaces that this screen
 * does not use are left with empty bodies.
 */
public class ReleaseRunBuyActivity extends BaseActivity implements RunBuyView, AddressView, DictListView {
    @BindView(R.id.tv_school)
    TextView tvSchool;//学校
    @BindView(R.id.rb_run)
    RadioButton rbRun;//跑腿服务
    @BindView(R.id.rb_buy)
    RadioButton rbBuy;//代购服务
    @BindView(R.id.et_des)
    EditText etDes;//描述
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;//输入文字
    @BindView(R.id.et_get_address)
    EditText etGetAddress;//取货地址
    @BindView(R.id.rel_buy_price)
    RelativeLayout relBuyPrice;//代购预估价格布局
    @BindView(R.id.et_buy_price)
    EditText etBuyPrice;//代购预估价格
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;//选择地址
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.rv_list)
    RecyclerView rvList;//需求
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;//附加需求
    @BindView(R.id.tv_use_xy)
    TextView tvUseXy;//跑腿代购协议
    @BindView(R.id.tv_agree_xy)
    TextView tvAgreeXy;//同意协议
    @BindView(R.id.cb)
    CheckBox cb;//选择
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;//确认提交
    @BindView(R.id.tv_other_amount)
    TextView tvOtherAmount;//附加需求金额
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Starts as the logged-in user's college id and is replaced only by the school picker result;
     * this is the value the submitted order carries as eduAgencyId.
     */
    private String eduAgencyId;//学校id
    private RunBuyDemandAdapter runBuyDemandAdapter;//需求选项
    private RunBuyDemandAdapter runBuyDemandAdapter2;//附加需求选项
    /**
     * Set true when addressList finds a default address; nothing in this class sets it back to
     * false.
     */
    private boolean isDefault = false;//是否默认收货地址
    /**
     * Filled either by addressList from the server list or by the address picker result; submit
     * stops with a toast while it is empty.
     */
    private String receAddrId;//收货地址id
    /**
     * Holds the chosen extra demand's value as text, or "0" after deselecting; it is only copied
     * into tvOtherAmount, which runBuyAdd later parses.
     */
    private String payAmount;//其他服务金额
    /**
     * Keeps one order from being sent twice: submit sets it false before the request, and
     * closeLoading or showToast set it back to true.
     */
    private boolean isFirstClick = true;//限制重复点击
    private RunBuyPresenter runBuyPresenter;
    private AddressPresenter addressPresenter;
    private DictPresenter dictPresenter;
    @Override
    protected void initViews() {
        titleBar.setTitle("跑腿代购");
        tvSchool.setText(XfxUserHelper.getInstance().getCollegeName());
        eduAgencyId =XfxUserHelper.getInstance().getCollegeId();
        //需求选项
        runBuyDemandAdapter = new RunBuyDemandAdapter(new ArrayList<>());
        rvList.setLayoutManager(new GridLayoutManager(this,3));
        rvList.setAdapter(runBuyDemandAdapter);
        // Tapping the selected item again clears the selection to -1, tapping another selects it,
        // and the whole list is redrawn so the old highlight goes away.
        runBuyDemandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (runBuyDemandAdapter.getSelectedPostion() == position) {
                    runBuyDemandAdapter.setSelectedPostion(-1);
                } else {
                    runBuyDemandAdapter.setSelectedPostion(position);
                }
                runBuyDemandAdapter.notifyDataSetChanged();
            }
        });
        // The main demand options are two fixed local entries rather than fetched ones, each with
        // a fee value of 2.00.
        List<DictEntity> dictEntityList =new ArrayList<>();
        dictEntityList.add(new DictEntity("1","送到宿舍","2.00"));
        dictEntityList.add(new DictEntity("2","代为保管","2.00"));
        runBuyDemandAdapter.setList(dictEntityList);
        //附加需求选项
        runBuyDemandAdapter2 = new RunBuyDemandAdapter(new ArrayList<>());
        rvList2.setLayoutManager(new GridLayoutManager(this,3));
        rvList2.setAdapter(runBuyDemandAdapter2);
        // Same toggle as the main grid, but it also tracks the fee: selecting copies the item's
        // value into payAmount and the label, deselecting writes "0".
        runBuyDemandAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (runBuyDemandAdapter2.getSelectedPostion() == position) {
                    runBuyDemandAdapter2.setSelectedPostion(-1);
                    payAmount ="0";
                } else {
                    runBuyDemandAdapter2.setSelectedPostion(position);
                    DictEntity  dictEntity = runBuyDemandAdapter2.getData().get(position);
                    payAmount =dictEntity.getValue();
                }
                runBuyDemandAdapter2.notifyDataSetChanged();
                tvOtherAmount.setText(payAmount);
            }
        });
        //描述文本监听
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 100 characters remain, e.g. 12 typed characters give "88/100";
                // empty text shows "0/100".
                if (checkIsNotNull(s.toString())) {
                    tvInputNum.setText((100 - s.toString().length()) + "/100");
                } else {
                    tvInputNum.setText("0/100");
                }
            }
        });
        setBack(false);
        //标题栏左侧处理
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Title-bar back behaves like the hardware back key in onKeyDown: finish this
                // screen when XfxPhoneUtils.isForeground reports MainActivity, otherwise open
                // MainActivity.
                if (XfxPhoneUtils.isForeground(ReleaseRunBuyActivity.this,MainActivity.class.getName())){
                    finish();
                }else {
                    gotoActivity(MainActivity.class);
                }
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held key is handled, and returning true without calling super
        // keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //判断是否执行了back按钮方法
            if (XfxPhoneUtils.isForeground(this, MainActivity.class.getName())) {
                //判断应用是否在前台，在前台
                this.finish();
            } else {
                //不在前台，跳转到指定页面
                gotoActivity(MainActivity.class);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initData() {
        runBuyPresenter = new RunBuyPresenter(this, this);
        addressPresenter =new AddressPresenter(this,this);
        dictPresenter =new DictPresenter(this,this);
        // The address list is requested for the user's stored college id, not the eduAgencyId
        // field; the result arrives in addressList.
        LinkedHashMap<String,Object> mapAddress=new LinkedHashMap<>();
        mapAddress.put("eduAgencyId", XfxUserHelper.getInstance().getCollegeId());
        addressPresenter.getAddressListApi(this,mapAddress);
        // Fetches the extra-demand options; dictList puts them into the second grid.
        LinkedHashMap<String,Object> mapDict=new LinkedHashMap<>();
        mapDict.put("typeCode", "subNeed");//typeCode 字典类别代号
        dictPresenter.getDictListApi(this,mapDict);
    }
    @OnClick({R.id.tv_school, R.id.rb_run, R.id.rb_buy, R.id.ll_select_address, R.id.tv_use_xy, R.id.tv_agree_xy,R.id.cb, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_school:
                //选择院校
                Bundle collegeBundle=new Bundle();
                // selectedType 3 is passed to the school picker, and the chosen college comes back
                // under request code 257.
                collegeBundle.putInt("selectedType",3);
                gotoActivityForResult(SelectSchoolActivity.class,collegeBundle,257);
                break;
            case R.id.rb_run:
                //跑腿服务
                relBuyPrice.setVisibility(View.GONE);
                etGetAddress.setEnabled(true);
                etGetAddress.setHint("请输入您的取货地址");
                break;
            case R.id.rb_buy:
                //代购服务
                etGetAddress.setText("");
                etGetAddress.setHint("配送员将在你附近1公里购买");
                etGetAddress.setEnabled(false);
                relBuyPrice.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_address:
                //选择地址
                Bundle addressBundle=new Bundle();
                // The address picker gets the user's stored college id and returns its pick under
                // request code 256.
                addressBundle.putString("eduAgencyId",XfxUserHelper.getInstance().getCollegeId());
                gotoActivityForResult(AddressListActivity.class,addressBundle,256);
                break;
            case R.id.tv_use_xy:
                //跑腿代购协议
                Bundle bundle=new Bundle();
                bundle.putString("title","校蜂侠跑腿代购协议");
                bundle.putString("url","agent.html");
                gotoActivity(WebViewActivity.class,false,bundle);
                break;
            case R.id.tv_agree_xy:
                //同意跑腿代购协议
                if (cb.isChecked()){
                    cb.setChecked(false);
                }else {
                    cb.setChecked(true);
                }
                break;
            case R.id.tv_sure:
                //确认
                String des = etDes.getText().toString();
                String getAddress = etGetAddress.getText().toString();
                String buyPrice = etBuyPrice.getText().toString();
                // Checks run in this order and stop at the first failure with a toast:
                // description, mode-specific pickup address or price, delivery address, main
                // demand, extra demand, then the agreement box; nothing is sent until all pass.
                if (!checkIsNotNull(des)) {
                    ToastUtils.show("请输入详细信息");
                    etDes.requestFocus();
                    return;
                }
                LinkedHashMap<String, Object> map =new LinkedHashMap<>();
                // If neither radio button is checked, no serviceType or takeAddr is added, and the
                // map is still sent once the later checks pass.
                if (rbRun.isChecked()) {
                    if (!checkIsNotNull(getAddress)) {
                        ToastUtils.show("请输入您的取货地址");
                        etGetAddress.requestFocus();
                        return;
                    }
                    map.put("serviceType", "runErrand");
                    map.put("takeAddr",getAddress);
                }
                if (rbBuy.isChecked()) {
                    map.put("serviceType", "agentBuy");
                    // serviceType and takeAddr are put before the price check, but an empty price
                    // returns before the map is used.
                    map.put("takeAddr","附近1公里");
                    if (!checkIsNotNull(buyPrice)) {
                        ToastUtils.show("请输入预估价格");
                        etBuyPrice.requestFocus();
                        return;
                    }
                    map.put("goodsPrice", buyPrice);//估算商品价格
                }
                if (!checkIsNotNull(receAddrId)) {
                    ToastUtils.show("请选择送达地址");
                    return;
                }
                map.put("eduAgencyId", eduAgencyId);
                map.put("eduAgencyName", XfxUserHelper.getInstance().getCollegeName());
                map.put("receAddrId", receAddrId);
                map.put("remarks", des);
                // -1 is the no-selection value set by the toggle listeners; the selected item's
                // name is sent, and for the extra demand its value is also sent as subPrice.
                if (runBuyDemandAdapter.getSelectedPostion() == -1) {
                    ToastUtils.show("请选择需求");
                    return;
                }
                //主要需求（送到宿舍，代为保管）
                map.put("demand", runBuyDemandAdapter.getData().get(runBuyDemandAdapter.getSelectedPostion()).getName());
                if (runBuyDemandAdapter2.getSelectedPostion() == -1) {
                    ToastUtils.show("请选择附加需求");
                    return;
                }
                //附加需求
                map.put("subDemand", runBuyDemandAdapter2.getData().get(runBuyDemandAdapter2.getSelectedPostion()).getName());
                //附加费用
                map.put("subPrice", runBuyDemandAdapter2.getData().get(runBuyDemandAdapter2.getSelectedPostion()).getValue());
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意跑腿代购协议");
                    return;
                }
                //确认提交跑腿代购单
                XfxLog.d("runbuy","map=="+map.toString());
                // Sends only when no earlier request is outstanding; a second tap before
                // closeLoading or showToast runs only logs the map again.
                if (isFirstClick) {
                    isFirstClick = false;
                    runBuyPresenter.getRunBuyAddApi(this,map);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_run_buy;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the current school
        // and address unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 256:
                    // The picked address replaces receAddrId; the label is building name plus
                    // floor plus location when both of the first two are present, else location
                    // alone, followed on a new line by contact and phone.
                    AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("addressEntity");
                    receAddrId = addressEntity.getId();
                    if (XfxPhoneUtils.checkIsNotNull(addressEntity.getFloorName())&&XfxPhoneUtils.checkIsNotNull(addressEntity.getFloorLayer())){
                        tvAddress.setText(addressEntity.getFloorName()+addressEntity.getFloorLayer()+addressEntity.getLocation()+"\n"+addressEntity.getContractor()+"  "+addressEntity.getPhone());
                    }else {
                        tvAddress.setText(addressEntity.getLocation()+"\n"+addressEntity.getContractor()+"  "+addressEntity.getPhone());
                    }
                    break;
                case 257:
                    // The new college id and name go into the field and label only, so later
                    // submits carry this school.
                    String collegeName = data.getStringExtra("collegeName");
                    eduAgencyId = data.getStringExtra("collegeId");
                    tvSchool.setText(collegeName);
                    break;
            }
        }
    }
    @Override
    public void addressAddEdit(AddressEntity AddressEntity) {

    }
    @Override
    public void addressList(List<AddressEntity> AddressList) {
        // A null or empty list leaves receAddrId and the label as they were.
        if (AddressList == null || AddressList.size() <= 0) {
            return;
        }
        // The first address marked default wins and ends the scan; its label uses the same format
        // as a picked address.
        for (int i = 0; i < AddressList.size(); i++) {
            if (AddressList.get(i).isDefault()) {
                receAddrId = AddressList.get(i).getId();
                if (XfxPhoneUtils.checkIsNotNull(AddressList.get(i).getFloorName())&&XfxPhoneUtils.checkIsNotNull(AddressList.get(i).getFloorLayer())){
                    tvAddress.setText(AddressList.get(i).getFloorName()+AddressList.get(i).getFloorLayer()+AddressList.get(i).getLocation()+"\n"+AddressList.get(i).getContractor()+"  "+AddressList.get(i).getPhone());
                }else {
                    tvAddress.setText(AddressList.get(i).getLocation()+"\n"+AddressList.get(i).getContractor()+"  "+AddressList.get(i).getPhone());
                }
                isDefault = true;
                break;
            }
        }
        // With no default found, e.g. three addresses none marked default, the first entry is
        // used.
        if (!isDefault && AddressList.size() > 0) {
            //没有默认收货地址，默认取一个地址
            receAddrId = AddressList.get(0).getId();
            if (XfxPhoneUtils.checkIsNotNull(AddressList.get(0).getFloorName())&&XfxPhoneUtils.checkIsNotNull(AddressList.get(0).getFloorLayer())){
                tvAddress.setText(AddressList.get(0).getFloorName()+AddressList.get(0).getFloorLayer()+AddressList.get(0).getLocation()+"\n"+AddressList.get(0).getContractor()+"  "+AddressList.get(0).getPhone());
            }else {
                tvAddress.setText(AddressList.get(0).getLocation()+"\n"+AddressList.get(0).getContractor()+"  "+AddressList.get(0).getPhone());
            }
        }
    }
    @Override
    public void addressDel() {

    }

    @Override
    public void buildingList(List<BuildIngEntity> BuildingList) {

    }

    @Override
    public void floorList(List<FloorEntity> FloorList) {

    }

    @Override
    public void showLoading() {
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Clearing the guard here lets the user submit again once the presenter closes the loading
        // dialog.
        isFirstClick = true;
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        // Clearing the guard here too means any message shown by a presenter allows another
        // submit.
        isFirstClick = true;
        ToastUtils.show(msg);
    }

    @Override
    public void runBuyManager(String msg) {

    }

    /**
     * The amount shown in the payment popup is worked out from the form, not from the server: buy
     * mode with a price of "10" and an extra fee of "2.00" gives 12.0, shown as "¥12.00", while
     * errand mode shows only the extra fee; %.2f rounds to two decimals in the default locale.
     */
    @Override
    public void runBuyAdd(String orderNo) {
        //支付金额
        String buyPrice = etBuyPrice.getText().toString();
        String strAmount = tvOtherAmount.getText().toString();
        double payAmount = 0;
        if (rbBuy.isChecked()) {
            //代购默认加上代购配送费
            if (checkIsNotNull(buyPrice)) {
                payAmount = Double.parseDouble(buyPrice)+ Double.parseDouble(strAmount);
            } else {
                payAmount = Double.parseDouble(strAmount);
            }
        } else {
            payAmount = Double.parseDouble(strAmount);
        }
        XfxRunBuyPopPay xfxPopPay = new XfxRunBuyPopPay(this, orderNo,"¥" + String.format("%.2f",payAmount), true);
        xfxPopPay.showPopupWindow();
    }

    @Override
    public void runBuyDel(String msg) {

    }

    @Override
    public void runBuyWxResult(WxResultEntity wxResult) {

    }

    @Override
    public void runBuyPageList(RunBuyEntity runBuyEntity) {

    }

    @Override
    public void runBuySelfList(RunBuyEntity runBuyEntity) {

    }

    /**
     * Fills the second grid with the options requested in initData; submit requires one of them to
     * be chosen.
     */
    @Override
    public void dictList(List<DictEntity> dictEntityList) {
        //附加需求
        runBuyDemandAdapter2.setList(dictEntityList);
    }
}
