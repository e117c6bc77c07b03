/*
 * Runs a screen that creates or edits one building and its floors, where each floor has an express
 * fee and a rider subsidy. initViews reads the selected agency id from Hawk, wires the save
 * button, the floor list and the floor dialog, and then, if the intent carries a "buildingEntity"
 * extra, fills the name and floors from that entity's remarks JSON. Saving packs the name, the
 * floor names and two maps keyed by floor name into one JSON string stored as remarks. It calls
 * the presenter's edit API when an entity was passed in and its add API otherwise. The presenter
 * answers through the BuildingView callbacks, which return RESULT_OK and close the screen.
 */
package com.edu.xfx.member.ui.manager.mine.building;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.LayerAdapter;
import com.edu.xfx.member.api.presenter.BuildingPresenter;
import com.edu.xfx.member.api.views.BuildingView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BuildingAddJsonEntity;
import com.edu.xfx.member.entity.BuildingEditJsonEntity;
import com.edu.xfx.member.entity.BuildingEntity2;
import com.edu.xfx.member.entity.BuildingExpressEntity;
import com.edu.xfx.member.utils.XfxGsonUtils;
import com.edu.xfx.member.utils.XfxJsonUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxPopLayerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddBuildingLayerActivity extends BaseActivity implements BuildingView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.rv_layer)
    public RecyclerView rvLayer;
    @BindView(R.id.et_building)
    EditText etBuilding;
    private LayerAdapter layerAdapter;
    private BuildingPresenter buildingPresenter;
    /**
     * Agency id read from Hawk in initViews and sent with both add and edit requests.
     */
    private String eduAgencyId;
    /**
     * The building being edited, taken from the intent extra; null means the screen adds a new
     * building, and this choice picks the save path.
     */
    private BuildingEntity2.DataBean buildingEntity;
    private Gson gson = new Gson();
    /**
     * Gson type for Map<String, String>, used to parse the express and riderSubsidy objects stored
     * in remarks.
     */
    private Type mapType = new TypeToken<Map<String, String>>() {
    }.getType();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_building_layer;
    }

    @Override
    protected void initViews() {
        eduAgencyId = Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_EDU");
        titleBar.setRightTitle("保存");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                String building = etBuilding.getText().toString();
                // A rejected name or an empty floor list stops the save with a toast, so no
                // request is sent.
                if (!checkIsNotNull(building)) {
                    ToastUtils.show("请输入楼栋名称");
                    return;
                }
                if (layerAdapter.getData().size() == 0) {
                    ToastUtils.show("请添加楼层");
                    return;
                }
                if (buildingEntity != null) {
                    BuildingEditJsonEntity buildingEditJsonEntity = new BuildingEditJsonEntity();
                    BuildingEditJsonEntity.EBean eBean = new BuildingEditJsonEntity.EBean();
                    List<String> layerList = new ArrayList<>();
                    Map<String, String> expressMap = new HashMap<>();
                    Map<String, String> riderSubsidyMap = new HashMap<>();
                    // Walks the floors in adapter order, collecting names into a list and filling
                    // two maps keyed by floor name; duplicate names stay twice in the list but
                    // keep only the last value in each map.
                    for (int i = 0; i < layerAdapter.getData().size(); i++) {
                        layerList.add(layerAdapter.getData().get(i).getLayer());
                        expressMap.put(layerAdapter.getData().get(i).getLayer(), layerAdapter.getData().get(i).getExpress());
                        riderSubsidyMap.put(layerAdapter.getData().get(i).getLayer(), layerAdapter.getData().get(i).getRiderSubsidy());
                    }
                    // The JSON is assembled by hand: Gson quotes and escapes the name and the
                    // list, JSONObject renders the maps, and only the last field has no trailing
                    // comma. For example, name "A" with one floor "1层", express "2" and subsidy
                    // "1" gives
                    // {"name":"A","layer":["1层"],"express":{"1层":"2"},"riderSubsidy":{"1层":"1"}}.
                    String name = "\"name\":" + new Gson().toJson(building) + ",";
                    String layer = "\"layer\":" + new Gson().toJson(layerList) + ",";
                    String express = "\"express\":" + new JSONObject(expressMap).toString() + ",";
                    String riderSubsidy = "\"riderSubsidy\":" + new JSONObject(riderSubsidyMap).toString();
                    eBean.setRemarks("{" + name + layer + express + riderSubsidy + "}");
                    // relType "floor" is the same value BuildingActivity filters its list by, so
                    // the saved record shows up there.
                    eBean.setRelType("floor");
                    eBean.setEduAgencyId(eduAgencyId);
                    // The V part carries only the id of the record to update, while E carries the
                    // new field values.
                    BuildingEditJsonEntity.VBean vBean = new BuildingEditJsonEntity.VBean();
                    vBean.setId(buildingEntity.getId());
                    buildingEditJsonEntity.setE(eBean);
                    buildingEditJsonEntity.setV(vBean);
                    buildingPresenter.getBuildingEditApi(AddBuildingLayerActivity.this, buildingEditJsonEntity);
                } else {
                    // The add path builds the same remarks string and fields but sends no id.
                    BuildingAddJsonEntity buildingAddJsonEntity = new BuildingAddJsonEntity();
                    List<String> layerList = new ArrayList<>();
                    Map<String, String> expressMap = new HashMap<>();
                    Map<String, String> riderSubsidyMap = new HashMap<>();
                    for (int i = 0; i < layerAdapter.getData().size(); i++) {
                        layerList.add(layerAdapter.getData().get(i).getLayer());
                        expressMap.put(layerAdapter.getData().get(i).getLayer(), layerAdapter.getData().get(i).getExpress());
                        riderSubsidyMap.put(layerAdapter.getData().get(i).getLayer(), layerAdapter.getData().get(i).getRiderSubsidy());
                    }
                    String name = "\"name\":" + new Gson().toJson(building) + ",";
                    String layer = "\"layer\":" + new Gson().toJson(layerList) + ",";
                    String express = "\"express\":" + new JSONObject(expressMap).toString() + ",";
                    String riderSubsidy = "\"riderSubsidy\":" + new JSONObject(riderSubsidyMap).toString();
                    buildingAddJsonEntity.setRemarks("{" + name + layer + express + riderSubsidy + "}");
                    buildingAddJsonEntity.setEduAgencyId(eduAgencyId);
                    buildingAddJsonEntity.setRelType("floor");
                    buildingPresenter.getBuildingAddApi(AddBuildingLayerActivity.this, buildingAddJsonEntity);
                }
            }
        });
        layerAdapter = new LayerAdapter(new ArrayList<>(), 2);
        rvLayer.setLayoutManager(new LinearLayoutManager(this));
        rvLayer.setAdapter(layerAdapter);
        // Editing a row opens the floor dialog prefilled with that row; on confirm the row at the
        // captured position is updated in place, with "层" appended to the entered name.
        layerAdapter.setEditLayerOnListener(new LayerAdapter.EditLayerOnListener() {
            @Override
            public void editLayer(int position, BuildingExpressEntity item) {
                XfxPopLayerDialog xfxPopLayerDialog = new XfxPopLayerDialog(AddBuildingLayerActivity.this, item);
                xfxPopLayerDialog.showPopupWindow();
                xfxPopLayerDialog.setOnItemClicked(new XfxPopLayerDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked(String layerName, String express, String riderSubsidy) {
                        layerAdapter.getData().get(position).setLayer(layerName + "层");
                        layerAdapter.getData().get(position).setExpress(express);
                        layerAdapter.getData().get(position).setRiderSubsidy(riderSubsidy);
                        layerAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Read after the adapter exists, because the edit branch fills it through
        // layerAdapter.setList.
        buildingEntity = (BuildingEntity2.DataBean) getIntent().getSerializableExtra("buildingEntity");
        if (buildingEntity != null) {
            titleBar.setTitle("编辑楼栋");
            String remarks = buildingEntity.getRemarks();
            String name = XfxJsonUtil.getJsonValuesString(remarks, "name");
            etBuilding.setText(name);
            // "layer" holds the ordered array of floor names; express and riderSubsidy hold
            // objects keyed by those names, or null when absent.
            String valuesString = XfxJsonUtil.getJsonValuesString(remarks, "layer");
            List<String> list = XfxGsonUtils.getList(valuesString);
            String express = XfxJsonUtil.getJsonValuesString(remarks, "express");
            String riderSubsidy = XfxJsonUtil.getJsonValuesString(remarks, "riderSubsidy");
            List<BuildingExpressEntity> buildingExpressEntities = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each floor starts with express "0" and an empty subsidy, which stays when no
                // saved value matches its name.
                buildingExpressEntities.add(new BuildingExpressEntity(list.get(i), "0", ""));
            }
            // Restore each floor's express fee and rider subsidy from the saved layer -> value maps
            for (int i = 0; i < buildingExpressEntities.size(); i++) {
                // The express map is parsed once per floor, and a value is copied only when its
                // key equals the floor name and passes checkIsNotNull.
                if (express != null) {
                    Map<String, String> map = gson.fromJson(express, mapType);
                    for (Map.Entry<String, String> item : map.entrySet()) {
                        String key = item.getKey();
                        String value = item.getValue();
                        if (buildingExpressEntities.get(i).getLayer().equals(key)) {
                            if (XfxPhoneUtils.checkIsNotNull(value)) {
                                buildingExpressEntities.get(i).setExpress(value);
                            }
                        }
                    }
                }
                // The rider subsidy is restored the same way, so saving an edit keeps each floor's
                // saved subsidy instead of sending it empty.
                if (riderSubsidy != null) {
                    // A floor missing from the saved map gets "" rather than null.
                    String value = ((Map<String, String>) gson.fromJson(riderSubsidy, mapType)).get(buildingExpressEntities.get(i).getLayer());
                    buildingExpressEntities.get(i).setRiderSubsidy(value == null ? "" : value);
                }
            }
            // Replaces the adapter's list with the restored floors, in the order stored in
            // "layer".
            layerAdapter.setList(buildingExpressEntities);
        } else {
            titleBar.setTitle("新增楼栋");
        }
    }

    @Override
    protected void initData() {
        // Created here and used by both save paths, so it must exist before save is tapped.
        buildingPresenter = new BuildingPresenter(this, this);
    }

    @Override
    public void buildingAdd() {
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void buildingList(BuildingEntity2 buildingEntity2) {

    }

    @Override
    public void buildingEdit() {
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void buildingDel() {
        ToastUtils.show("删除成功");
        setResult(RESULT_OK);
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
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Adding a floor opens the dialog with a null item, so it starts empty; on confirm a new row
     * with "层" appended to its name is added at the end of the list.
     */
    @OnClick({R.id.ll_add})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                XfxPopLayerDialog xfxPopLayerDialog = new XfxPopLayerDialog(AddBuildingLayerActivity.this, null);
                xfxPopLayerDialog.showPopupWindow();
                xfxPopLayerDialog.setOnItemClicked(new XfxPopLayerDialog.OnItemClicked() {
                    @Override
                    public void onSureClicked(String layerName, String express, String riderSubsidy) {
                        layerAdapter.addData(new BuildingExpressEntity(layerName + "层", express, riderSubsidy));
                    }
                });
                break;
        }
    }
}
