/*
 * Screen for reporting a shop. It shows the shop from the "shopDetailEntity" extra with its face
 * image. The user picks up to three images into an add-image grid, chooses a report type from a
 * dictionary popup, and adds a description. Tapping commit requires a chosen type. If images are
 * selected, each is uploaded synchronously to OSS on an io thread, and the collected object keys
 * become file entries in the request. The map then goes to `ReportPresenter`, whose `reportCommit`
 * callback shows a toast and closes the screen.
 */
package com.edu.xfx.member.ui.merchant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AddImageAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.ReportPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.ReportView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.ReportEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxFullyGridLayoutManager;
import com.edu.xfx.member.views.XfxPopReturnOrder;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ReportShopActivity extends BaseActivity implements DictListView, ReportView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_report_type)
    TextView tvReportType;
    @BindView(R.id.ll_report_type)
    LinearLayout llReportType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    private DictPresenter dictPresenter;
    private AddImageAdapter mAdAdapter;
    /**
     * Taken from the intent in `initViews`; its id becomes the report's `targetId`.
     */
    private ShopDetailEntity shopDetailEntity;
    private ReportPresenter reportPresenter;
    /**
     * Dictionary value of the chosen report type. It is set only by a selection in the `dictList`
     * popup and is required before commit.
     */
    private String value;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_report_shop;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("举报商家");
        // The extra must be present, since it is dereferenced here without a check.
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        tvShopName.setText(shopDetailEntity.getName());
        // Takes the first file whose `recordSubtype` is "faceImg" as the header image and stops
        // there. If none matches, the header keeps its layout default.
        for (int i = 0; i < shopDetailEntity.getFileList().size(); i++) {
            if (shopDetailEntity.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                XfxImageLoader.getInstance().displayRoundImage(this, shopDetailEntity.getFileList().get(i).getFileUrl(),
                        imgHeader, R.mipmap.default_img_plachode, 20);
                break;
            }
        }
        // Four-column grid with 8dp gutters, converted to pixels, for the selected images.
        XfxFullyGridLayoutManager manager = new XfxFullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridSpacingItemDecoration(4,
                XfxPhoneUtils.dip2px(this, 8), false));
        mAdAdapter = new AddImageAdapter(this, new AddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The current adapter items are passed as preselected, so reopening the picker
                // keeps earlier choices. The picker's result then replaces the whole list.
                PictureSelector.create(ReportShopActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(3)
                        .setCompressEngine(new XfxCompressEngine())
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(XfxGlideEngine.createGlideEngine())
                        .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                            @Override
                            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                // While the permission request is pending, an explanation is added
                                // over the picker fragment's view. `onDismiss` removes it again.
                                View view = fragment.requireView();
                                if (view instanceof ViewGroup) {
                                    PermissionDescriptionUtils.addPermissionDescription(false,
                                            (ViewGroup) view, permissionArray);
                                }
                            }

                            @Override
                            public void onDismiss(Fragment fragment) {
                                PermissionDescriptionUtils.removePermissionDescription(
                                        (ViewGroup) fragment.requireView());
                            }
                        })
                        .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                mAdAdapter.setList(result);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        // Matches the picker's `setMaxSelectNum(3)`, so the grid and the picker agree on three
        // images.
        mAdAdapter.setSelectMax(3);
        rv.setAdapter(mAdAdapter);
    }

    @Override
    protected void initData() {
        // Both presenters are used by `onClick`; they report back through this activity as
        // `DictListView` and `ReportView`.
        dictPresenter = new DictPresenter(this, this);
        reportPresenter = new ReportPresenter(this, this);
    }


    @OnClick({R.id.ll_report_type, R.id.tv_commit})
    public void onClick(View view) {
        LinkedHashMap<String, Object> map;
        switch (view.getId()) {
            case R.id.ll_report_type:
                map = new LinkedHashMap<>();
                // Requests the "reportType" dictionary. The answer arrives asynchronously in
                // `dictList`, which opens the popup.
                map.put("typeCode", "reportType");
                dictPresenter.getDictListApi(this, map);
                break;
            case R.id.tv_commit:
                if (!checkIsNotNull(value)) {
                    ToastUtils.show("请选择举报类型");
                    return;
                }
                loadingDialog.show();
                if (mAdAdapter.getData() != null && mAdAdapter.getData().size() != 0) {
                    List<FileListEntity> imgList = new ArrayList<>();
                    // Each selected media is uploaded on an io thread in list order. The
                    // compressed file is used when the picker compressed it, otherwise the real
                    // path. `toList` waits for all uploads, so the subscriber runs once on the
                    // main thread. Any failed upload goes to the error handler instead.
                    Flowable.fromArray(mAdAdapter.getData().toArray(new LocalMedia[mAdAdapter.getData().size()]))
                            .subscribeOn(Schedulers.io())
                            .map(media -> {
                                return XfxOssFileUploadUtil.uploadSync(this, media.isCompressed() ? media.getCompressPath() : media.getRealPath(), XfxOssFileUploadUtil.NameSpace.REPORT);
                            })
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(putObjectRequests -> {
                                for (int i = 0; i < putObjectRequests.size(); i++) {
                                    // A key k becomes a file entry with path "oss/xfx-member/k"
                                    // and name k.
                                    String objectKey = ((PutObjectRequest) putObjectRequests.get(i)).getObjectKey();
                                    FileListEntity fileEntity = new FileListEntity();
                                    fileEntity.setFilePath("oss/xfx-member/" + objectKey);
                                    fileEntity.setName(objectKey);
                                    imgList.add(fileEntity);
                                }
                                // For example, three selected images yield three entries, and only
                                // then is the report sent with `imgList`.
                                if (imgList.size() == mAdAdapter.getData().size()) {
                                    loadingDialog.dismiss();
                                    LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
                                    map1.put("classify", "shop");
                                    map1.put("remarks", etDes.getText().toString());
                                    map1.put("targetId", shopDetailEntity.getId());
                                    map1.put("type", value);
                                    map1.put("imgList", imgList);
                                    reportPresenter.getReportAddApi(this, map1);
                                }

                            }, throwable -> {
                                // The failure is shown as the throwable's string form, and no
                                // report is sent.
                                ToastUtils.show(throwable.toString());
                                loadingDialog.dismiss();
                            });
                } else {
                    // Without images the same fields are sent, but the map has no `imgList` key.
                    LinkedHashMap<String, Object> map1 = new LinkedHashMap<>();
                    map1.put("classify", "shop");
                    map1.put("remarks", etDes.getText().toString());
                    map1.put("targetId", shopDetailEntity.getId());
                    map1.put("type", value);
                    reportPresenter.getReportAddApi(this, map1);
                }

                break;
        }
    }

    @Override
    public void dictList(List<DictEntity> body) {
        // The popup is built in "report" mode and filled with the returned entries. Choosing one
        // shows its name and stores its value for commit.
        XfxPopReturnOrder popReturnOrder = new XfxPopReturnOrder(this, "report");
        popReturnOrder.getReturnOrderAdapter().setList(body);
        popReturnOrder.showPopupWindow();
        popReturnOrder.setOnItemClicked(dictEntity -> {
            tvReportType.setText(dictEntity.getName());
            value = dictEntity.getValue();
        });
    }

    @Override
    public void reportCommit(ReportEntity body) {
        ToastUtils.show("举报成功");
        finish();
    }

    /**
     * `showLoading` and `closeLoading` come from the presenters' view contract and map onto
     * `BaseActivity`'s dialog helpers.
     */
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
