/*
 * Shows a three-level province, city and district picker built from a list of ProvinceEntity and
 * reports the chosen names and codes to a registered listener. showRegionPickerView first has
 * initJsonData flatten the data into parallel nested lists: entity lists, used to look up the
 * choice, and plain-name lists, used for display. It then builds a picker with a custom layout
 * inside the activity's content view. Both list families are indexed the same way, as
 * [province][city][district], so the picker's position triple maps back to the matching entity.
 * The listener must be set through OnCityListener before the user confirms, or the choice is
 * dropped.
 */
package com.edu.xfx.member.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.CityNameCodeEntity;
import com.edu.xfx.member.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class XfxCityUtils {
    private Activity context;
    private List<ProvinceEntity> options1Items = new ArrayList<>();
    /**
     * City name and code entities per province, indexed [province][city] and kept parallel to
     * options22Items.
     */
    private ArrayList<ArrayList<CityNameCodeEntity>> options2Items = new ArrayList<>();
    //省市名称
    private ArrayList<ArrayList<String>> options22Items = new ArrayList<>();
    /**
     * District entities indexed [province][city][district], kept parallel to options33Items.
     */
    private ArrayList<ArrayList<ArrayList<CityNameCodeEntity>>> options3Items = new ArrayList<>();
    //区县
    private ArrayList<ArrayList<ArrayList<String>>> options33Items = new ArrayList<>();
    /**
     * Kept as a field so the confirm and cancel handlers inside the custom layout can reach the
     * picker.
     */
    private OptionsPickerView pvCustomOptions;
    private CityListener cityListener;

    public XfxCityUtils(Activity context) {
        this.context = context;
    }

    public void showRegionPickerView(List<ProvinceEntity> region) {
        //选项选择器
        //解析数据
        initJsonData(region);
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (cityListener != null) {
                    String trade0, trade1, trade2, province, city, district;
                    // Each level is read by the chosen positions. For positions (1, 0, 2) this
                    // gives the second province, its first city and that city's third district. A
                    // placeholder district gives an empty name and code.
                    trade0 = options1Items.get(options1).getName();
                    trade1 = options2Items.get(options1).get(options2).getName();
                    trade2 = options3Items.get(options1).get(options2).get(options3).getName();
                    province = options1Items.get(options1).getCode();
                    city = options2Items.get(options1).get(options2).getCode();
                    district = options3Items.get(options1).get(options2).get(options3).getCode();
                    // Names are passed first and codes after them, in province, city, district
                    // order.
                    cityListener.setCitListener(trade0, trade1, trade2, province, city, district);
                }
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCannel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择所在地区");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData makes the picker call onOptionsSelect with the current
                        // positions before it closes; cancel only closes, so the listener is not
                        // called.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2)
                .build();
        // The picker shows the name lists, while onOptionsSelect reads the entity lists built from
        // the same indices.
        pvCustomOptions.setPicker(options1Items, options22Items, options33Items);
        pvCustomOptions.show();
    }

    private void initJsonData(List<ProvinceEntity> provinceList) {//解析数据
        // Keeps the caller's list itself, so province index i here is the same as index i in that
        // list.
        options1Items = provinceList;
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            ArrayList<CityNameCodeEntity> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityNameCodeEntity>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<String> CityNameList = new ArrayList<>();//该省的城市名称列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaNameList = new ArrayList<>();//该省的所有地区名称列表（第三级）

            for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = provinceList.get(i).getCityList().get(c).getName();
                String CityCode = provinceList.get(i).getCityList().get(c).getCode();
                CityList.add(new CityNameCodeEntity(CityName, CityCode));//添加城市
                CityNameList.add(CityName);//添加城市名称
                ArrayList<CityNameCodeEntity> AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> AreaNameList = new ArrayList<>();//该城市的所有地区名称列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (provinceList.get(i).getCityList().get(c).getDistrictList() == null ||
                        provinceList.get(i).getCityList().get(c).getDistrictList().size() == 0) {
                    // This ensures every city has at least one district entry, so position 0
                    // always exists at the third level.
                    AreaList.add(new CityNameCodeEntity("", ""));
                    AreaNameList.add("");
                } else {
                    for (int d = 0; d < provinceList.get(i).getCityList().get(c).getDistrictList().size(); d++) {
                        //该城市对应地区所有数据
                        String AreaName = provinceList.get(i).getCityList().get(c).getDistrictList().get(d).getName();
                        String districtName = provinceList.get(i).getCityList().get(c).getDistrictList().get(d).getCode();
                        // A blank district name is replaced by an empty placeholder whose code is
                        // also empty, so list positions still match the source district list.
                        if (!TextUtils.isEmpty(AreaName)) {//防止赋值null空指针引起崩溃
                            AreaList.add(new CityNameCodeEntity(AreaName, districtName));
                            AreaNameList.add(AreaName);
                        } else {
                            AreaList.add(new CityNameCodeEntity("", ""));
                            AreaNameList.add("");
                        }
                    }
                }
                // Added in city order, so index c here matches index c in CityList.
                Province_AreaList.add(AreaList);
                Province_AreaNameList.add(AreaNameList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            // Added in province order, so the second and third levels line up with options1Items.
            options22Items.add(CityNameList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
            options33Items.add(Province_AreaNameList);
        }
    }

    public interface CityListener {
        void setCitListener(String trade0, String trade1, String trade2, String province, String city, String district);
    }

    /**
     * Stores the single listener; calling this again replaces the earlier one.
     */
    public void OnCityListener(CityListener cityListener) {
        this.cityListener = cityListener;
    }
}
