/*
 * Shows per-building order counts for the agency held in Hawk storage, over a chosen range of
 * days. initData sets both ends of the range to today, builds the presenter and runs a first
 * query. After that, the two date labels open a year-month-day picker that only updates mStartDate
 * or mEndDate and its label. BuildingOrderPresenter answers through the BuildingOrderView
 * callbacks: buildingOrder replaces the rows, and the loading and toast callbacks map onto the
 * base dialog and ToastUtils.
 */
package com.edu.xfx.member.ui.manager.mine.buildingorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.BuildingOrderAdapter;
import com.edu.xfx.member.api.presenter.BuildingOrderPresenter;
import com.edu.xfx.member.api.views.BuildingOrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BuildingOrderEntity;
import com.edu.xfx.member.utils.XfxTimeUtils;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class BuildingOrderActivity extends BaseActivity implements BuildingOrderView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    
    @BindView(R.id.tv_select_start_time)
    public SuperTextView tvSelectStartTime;
    
    @BindView(R.id.tv_select_end_time)
    public SuperTextView tvSelectEndTime;
    
    @BindView(R.id.rv)
    public RecyclerView rv;
    
    private BuildingOrderAdapter buildingOrderAdapter;
    private TimePickerView pvCustomTime;
    
    /**
     * Both dates are kept as yyyy-MM-dd text, the format written by initData and by the picker,
     * because searchApi appends a time of day to them as they are.
     */
    private String mStartDate; // 开始时间
    private String mEndDate; // 结束时间
    
    private BuildingOrderPresenter buildingOrderPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_building_order;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("楼栋单量统计");
        
        buildingOrderAdapter = new BuildingOrderAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(buildingOrderAdapter);
    }

    @Override
    protected void initData() {
        mStartDate = XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd");
        mEndDate = XfxTimeUtils.formatTimeDifference(System.currentTimeMillis(), "yyyy-MM-dd");
        
        tvSelectStartTime.setText(mStartDate);
        tvSelectEndTime.setText(mEndDate);
        
        // The presenter must exist before searchApi runs, since searchApi calls it without a null
        // check.
        buildingOrderPresenter = new BuildingOrderPresenter(this, this);
        
        searchApi();

    }

    /**
     * Builds the query in insertion order and sends it. Only orders in the arrived or reviewed
     * status are requested, and that list is passed as the Object array from toArray rather than
     * as the List.
     */
    private void searchApi() {
        LinkedHashMap<String, Object> parameter = new LinkedHashMap<>();
        parameter.put("eduAgencyId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU"));
        List<String> orderStatusList = new ArrayList<>();
        orderStatusList.add("arrived");
        orderStatusList.add("reviewed");
        parameter.put("orderStatusList", orderStatusList.toArray());
        // Adding the first and last second of the day makes both ends inclusive. A start of
        // yyyy-MM-dd becomes yyyy-MM-dd 00:00:00 and an end becomes yyyy-MM-dd 23:59:59, so
        // picking the same day for both covers that whole day.
        parameter.put("startDate", mStartDate + " 00:00:00");
        parameter.put("endDate", mEndDate + " 23:59:59");
        
        buildingOrderPresenter.getBuildingOrderApi(this, parameter);
        
    }

    @Override
    public void buildingOrder(List<BuildingOrderEntity> buildingOrderEntityList) {
        // Replaces every current row with the presenter's result instead of appending.
        buildingOrderAdapter.setList(buildingOrderEntityList);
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
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    /**
     * Date taps only open the picker, and the list is queried again only on the search tap, so
     * changed dates have no effect until then.
     */
    @OnClick({R.id.tv_select_start_time, R.id.tv_select_end_time, R.id.tv_search})
    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_search) {
            searchApi();
        } else if (id == R.id.tv_select_end_time) {
            initTimePicker(2);
        } else if (id == R.id.tv_select_start_time) {
            initTimePicker(1);
        }
    }

    /**
     * A type of 1 edits the start date, and any other value edits the end date. A new picker is
     * built on every tap and stored in pvCustomTime, which the listeners below read; they fire
     * only after build has assigned it. The picker opens on the current moment, not on the date
     * chosen before.
     */
    private void initTimePicker(int type) {
        Calendar selectedDate = Calendar.getInstance();

        // 设置可选日期范围
        Calendar rangeStartDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 is the second month of the year.
        rangeStartDate.set(2024, 1, 1); // 从2024-02-01开始
        Calendar rangeEndDate = Calendar.getInstance();
        // The month value is reduced by one before it reaches Calendar.set, whose month argument
        // is zero-based.
        rangeEndDate.set(
                Integer.valueOf(XfxTimeUtils.formatTimeDifference6(System.currentTimeMillis())),
                Integer.valueOf(XfxTimeUtils.formatTimeDifference3(System.currentTimeMillis()))-1,
                Integer.valueOf(XfxTimeUtils.formatTimeDifference4(System.currentTimeMillis()))
        ); // 到当前日期

        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Using the same yyyy-MM-dd pattern as initData keeps both date fields in one
                // shape for searchApi.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String selectedTime = sdf.format(date);
                pvCustomTime.dismiss();
                if (type == 1) {
                    mStartDate = selectedTime;
                    tvSelectStartTime.setText(selectedTime);
                } else {
                    mEndDate = selectedTime;
                    tvSelectEndTime.setText(selectedTime);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(rangeStartDate, rangeEndDate) // 设置可选日期范围
                .setLayoutRes(R.layout.select_custom_common_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        if (type == 1) {
                            tvTitle.setText("选择开始日期");
                        } else {
                            tvTitle.setText("选择结束日期");
                        }
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to onTimeSelect
                                // above, which stores it and dismisses the picker.
                                pvCustomTime.returnData();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2f)
                .build();
        pvCustomTime.show();
    }
}
