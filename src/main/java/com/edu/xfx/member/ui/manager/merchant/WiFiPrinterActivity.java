/*
 * Screen for binding a WiFi printer to the shop passed in the "shopDetailEntity" extra. On start
 * it asks ShopPrinterPresenter for the shop's printer info and prefills the form from the first
 * entry. Tapping the brand row fetches the printer-type list, and the presenter's printerType
 * callback opens a picker that stores the chosen type code. The scan icon requests camera
 * permission and opens ScanActivity, whose "result" string fills the serial-number field. Bind
 * checks name, type and number, then posts them with the optional identity code; success closes
 * the screen.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ShopPrinterPresenter;
import com.edu.xfx.member.api.views.ShopPrinterView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.PrinterTypeEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopPrinterInfoEntity;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.LinkedHashMap;
import java.util.List;

public class WiFiPrinterActivity extends BaseActivity implements ShopPrinterView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_printer_type)
    LinearLayout llPrinterType;
    @BindView(R.id.tv_printer_type)
    TextView tvPrinterType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_bind)
    SuperTextView tvBind;
    @BindView(R.id.tv_unbind)
    SuperTextView tvUnBind;

    private ShopPrinterPresenter shopPrinterPresenter;
    /**
     * Taken from the launching Intent in initViews; its id is sent with both the info query and
     * the bind request, so the screen expects this extra to be present.
     */
    private ShopDetailEntity mShopDetailEntity;
    private OptionsPickerView pvCustomOptions;
    /**
     * Printer type code sent when binding; set only by choosing an entry in the picker, from
     * PrinterTypeEntity.getName().
     */
    private String type;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wifi_printer;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("WiFi打印机设置");

        // Read in initViews because initData uses it straight away to build the info request.
        mShopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
    }

    @Override
    protected void initData() {
        shopPrinterPresenter = new ShopPrinterPresenter(WiFiPrinterActivity.this, this);

        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("shopId", mShopDetailEntity.getId());
        shopPrinterPresenter.getShopPrinterInfoApi(WiFiPrinterActivity.this, map);
    }

    @Override
    public void shopPrinterInfo(List<ShopPrinterInfoEntity> shopPrinterInfoEntityList) {
        if (shopPrinterInfoEntityList != null && shopPrinterInfoEntityList.size() > 0) {
            // Only the first printer in the list is shown; a null or empty list leaves the form
            // blank.
            ShopPrinterInfoEntity shopPrinterInfoEntity = shopPrinterInfoEntityList.get(0);
            etName.setText(shopPrinterInfoEntity.getName());
            // Turns the stored type code into a display label, with "其他" for any unknown code;
            // only the label is set here, so the type field stays unset until a brand is picked.
            switch (shopPrinterInfoEntity.getType()) {
                case "jb":
                    tvPrinterType.setText("佳博");
                    break;
                case "sp":
                    tvPrinterType.setText("商鹏");
                    break;
                case "yly":
                    tvPrinterType.setText("易联云");
                    break;
                case "xinYe":
                    tvPrinterType.setText("芯烨");
                    break;
                case "p365":
                    tvPrinterType.setText("365");
                    break;
                case "daqu":
                    tvPrinterType.setText("大趋");
                    break;
                case "feiE":
                    tvPrinterType.setText("飞蛾");
                    break;
                default:
                    tvPrinterType.setText("其他");
            }
            etNumber.setText(shopPrinterInfoEntity.getSn());
            // The identity code is optional, so it is copied into the field only when the server
            // returned a non-empty value.
            if (checkIsNotNull(shopPrinterInfoEntity.getIdentityCode())) {
                etPassword.setText(shopPrinterInfoEntity.getIdentityCode());
            }
        }
    }

    @Override
    public void shopPrinterAdd() {
        ToastUtils.show("绑定成功");
        finish();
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
     * Only these three views get this click handler; tvUnBind is bound but has no listener in this
     * class.
     */
    @OnClick({R.id.ll_printer_type, R.id.tv_bind,
            R.id.img_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_printer_type:
                // The type list is fetched anew on each tap; the picker opens only when
                // printerType delivers it.
                shopPrinterPresenter.printerTypeListApi(WiFiPrinterActivity.this, new LinkedHashMap<>());
                break;
            case R.id.img_scan: //扫一扫
                XXPermissions.with(WiFiPrinterActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");
                                // Request code 256 is what onActivityResult checks to take the
                                // scanned serial number.
                                gotoActivityForResult(ScanActivity.class, bundle, 256);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the user chose not to be asked again, so the
                                // only way on is the system permission settings page.
                                if (never) {
                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(WiFiPrinterActivity.this, permissions);
                                } else {
                                    ToastUtils.show("获取权限失败");
                                }
                            }
                        });
                break;
            case R.id.tv_bind: //绑定
                String name = etName.getText().toString();
                String number = etNumber.getText().toString();
                String password = etPassword.getText().toString();
                // Checks run in order name, type, number, and the first failure shows its toast
                // and stops; name and number also take focus so the user can fix them.
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入打印机名称(如1号打印机)");
                    etName.requestFocus();
                    return;
                }
                if (!checkIsNotNull(type)) {
                    ToastUtils.show("请选择打印机品牌");
                    return;
                }
                if (!checkIsNotNull(number)) {
                    ToastUtils.show("请扫描打印机编号");
                    etNumber.requestFocus();
                    return;
                }
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("name", name);
                map.put("type", type);
                map.put("sn", number);
                // The identity code key is omitted entirely when the password field is empty,
                // rather than sent blank.
                if (checkIsNotNull(password)) {
                    map.put("identityCode", password);
                }
                map.put("shopId", mShopDetailEntity.getId());
                shopPrinterPresenter.getShopPrinterAddApi(WiFiPrinterActivity.this, map);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a scan result, the "result" extra is written into the serial-number field, replacing
        // anything typed.
        if (resultCode == RESULT_OK && requestCode == 256) {
            String result = data.getStringExtra("result");
            etNumber.setText(result);
        }
    }

    //打印机类型选择
    private void selectPrinterType(List<PrinterTypeEntity> printerTypeEntityList) {
        //条件选择器初始化
        pvCustomOptions = new OptionsPickerBuilder(WiFiPrinterActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Keeps the code for the request and shows the entry's description as the label,
                // which is what the preselect loop later matches against.
                type = printerTypeEntityList.get(options1).getName();
                tvPrinterType.setText(printerTypeEntityList.get(options1).getDesc());
            }
        })
                .setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvTitle.setText("请选择打印机类型");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current position
                                // before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f).build();
        pvCustomOptions.setPicker(printerTypeEntityList);
        // Reopening the picker starts on the entry whose description equals the label on screen;
        // for example if the label reads "佳博" and entry 2 has that description, wheel 1 starts at
        // index 2, otherwise it stays at its default.
        if (!TextUtils.isEmpty(tvPrinterType.getText().toString()) && printerTypeEntityList != null && printerTypeEntityList.size() > 0) {
            for (int i = 0; i < printerTypeEntityList.size(); i++) {
                if (tvPrinterType.getText().toString().equals(printerTypeEntityList.get(i).getDesc())) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    @Override
    public void shopPrinterDel() {

    }

    @Override
    public void printerType(List<PrinterTypeEntity> list) {
        // Each delivered type list builds a fresh picker, so its entries and preselection always
        // follow the latest response.
        selectPrinterType(list);
    }
}
