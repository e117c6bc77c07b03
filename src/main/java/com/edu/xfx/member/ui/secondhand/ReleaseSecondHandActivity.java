/*
 * Form for publishing a new second-hand listing or editing an existing one. When the intent
 * carries an id, the presenter loads that listing and secondHandDetail fills the fields and the
 * image grid. Images are picked through PictureSelector into an AddImageAdapter grid of up to
 * nine, and checked items stand for files already on the server. On confirm, onClick validates the
 * inputs and uploads the unchecked images off the main thread. It merges their entries with the
 * existing ones and calls commitData, whose add/edit request ends in secondHandAddEdit returning
 * RESULT_OK.
 */
package com.edu.xfx.member.ui.secondhand;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AddImageAdapter;
import com.edu.xfx.member.api.presenter.SecondHandPresenter;
import com.edu.xfx.member.api.views.SecondHandView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.SecondDetailEntity;
import com.edu.xfx.member.entity.SecondHandEntity;
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.views.XfxFullyGridLayoutManager;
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

public class ReleaseSecondHandActivity extends BaseActivity implements SecondHandView {
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_old_price)
    EditText etOldPrice;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * The adapter's list is what gets submitted: getData() is read both for the "no images" check
     * and for building the file list.
     */
    private AddImageAdapter mAdAdapter;
    private SecondHandPresenter secondHandPresenter;
    /**
     * Organisation id sent with the listing. It starts as the user's college and is then
     * overwritten by a loaded listing or by the school picker's result.
     */
    private String eduAgencyId;
    /**
     * Listing id from the intent. When checkIsNotNull accepts it, the screen works in edit mode:
     * details are loaded, the id is sent on submit, and a different success toast is shown.
     */
    private String id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_second_hand_market;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("发布二手商品");
        eduAgencyId = XfxUserHelper.getInstance().getCollegeId();
        tvAddress.setText(XfxUserHelper.getInstance().getCollegeName());
        // Read here but first used in initData, so initViews has to run before initData for edit
        // mode to load anything.
        id = getIntent().getStringExtra("id");
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the remaining characters out of 100. For example, 30 typed characters give 100
            // - 30, shown as "70/100". When checkIsNotNull rejects the text, "0/100" is shown
            // instead.
            @Override
            public void afterTextChanged(Editable s) {
                if (checkIsNotNull(s.toString())) {
                    tvInputNum.setText((100 - s.toString().length()) + "/100");
                } else {
                    tvInputNum.setText("0/100");
                }

            }
        });

        // Four columns, matching the decoration's span count of 4 on the next lines, with an 8dp
        // gap converted to pixels for this screen's density.
        XfxFullyGridLayoutManager manager = new XfxFullyGridLayoutManager(ReleaseSecondHandActivity.this, 4,
                GridLayoutManager.VERTICAL, false);
        rvImg.setLayoutManager(manager);
        rvImg.addItemDecoration(new GridSpacingItemDecoration(4, XfxPhoneUtils.dip2px(ReleaseSecondHandActivity.this, 8), false));
        mAdAdapter = new AddImageAdapter(ReleaseSecondHandActivity.this, new AddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images only, capped at nine to match setSelectMax below.
                // It is seeded with the adapter's current items so they appear already selected,
                // and picks go through XfxCompressEngine.
                PictureSelector.create(ReleaseSecondHandActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(9)
                        .setCompressEngine(new XfxCompressEngine())
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(XfxGlideEngine.createGlideEngine())
                        .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                            // While the selector requests permissions, an explanation is added to
                            // the selector fragment's root view if that root is a ViewGroup;
                            // onDismiss removes it again.
                            @Override
                            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                View rootView = fragment.requireView();
                                if (rootView instanceof ViewGroup) {
                                    PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) rootView, permissionArray);
                                }
                            }

                            @Override
                            public void onDismiss(Fragment fragment) {
                                PermissionDescriptionUtils.removePermissionDescription((ViewGroup) fragment.requireView());
                            }
                        })
                        .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The result replaces the adapter's whole list rather than being
                                // appended to it.
                                mAdAdapter.setList(result);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            // Cancelling leaves the current images as they were.
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mAdAdapter.setSelectMax(9);
        rvImg.setAdapter(mAdAdapter);

    }

    @Override
    protected void initData() {
        // The presenter must exist before getDetailInfo runs, because that method calls through
        // it.
        secondHandPresenter = new SecondHandPresenter(ReleaseSecondHandActivity.this, this);
        if (checkIsNotNull(id)) {
            getDetailInfo();
        }
    }

    private void getDetailInfo() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        secondHandPresenter.getSecondHandDetailApi(ReleaseSecondHandActivity.this, params);
    }

    @OnClick({R.id.ll_sort, R.id.ll_address, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                break;
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                bundle.putInt("selectedType", 3);
                // 256 is the request code that onActivityResult checks before accepting the picked
                // school.
                gotoActivityForResult(SelectSchoolActivity.class, bundle, 256);
                break;
            case R.id.tv_sure:
                String title = etTitle.getText().toString();
                String des = etDes.getText().toString();
                String price = etPrice.getText().toString();
                String lastPrice = etOldPrice.getText().toString();
                String phone = etPhone.getText().toString();
                // Checks run in a fixed order and stop at the first failure, showing a toast and
                // focusing the field. The order is images, then title, description, sale price,
                // original price and phone.
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.show("请上传商品图片");
                    return;
                }
                if (!checkIsNotNull(title)) {
                    ToastUtils.show("请添加商品标题");
                    etTitle.requestFocus();
                    return;
                }
                if (!checkIsNotNull(des)) {
                    ToastUtils.show("请添加商品描述");
                    etDes.requestFocus();
                    return;
                }
                if (!checkIsNotNull(price)) {
                    ToastUtils.show("请输入商品卖价");
                    etPrice.requestFocus();
                    return;
                }
                if (!checkIsNotNull(lastPrice)) {
                    ToastUtils.show("请输入商品原价");
                    etOldPrice.requestFocus();
                    return;
                }
                if (!checkIsNotNull(phone)) {
                    ToastUtils.show("请输入联系电话");
                    etPhone.requestFocus();
                    return;
                }
                // The dialog stays up during uploads and is dismissed either in commitData or in
                // the upload error handler.
                loadingDialog.show();
                List<FileListEntity> fileList = new ArrayList<>();
                List<LocalMedia> uploadData = new ArrayList<>();
                // Checked items are already on the server; the rest still need uploading
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    if (!mAdAdapter.getData().get(i).isChecked()) {
                        uploadData.add(mAdAdapter.getData().get(i));
                    } else {
                        // Already-uploaded images are reused as they are. Their realPath holds the
                        // server file path and their fileName the stored name, both set in
                        // secondHandDetail.
                        FileListEntity itemFile = new FileListEntity();
                        itemFile.setFilePath(mAdAdapter.getData().get(i).getRealPath());
                        itemFile.setName(mAdAdapter.getData().get(i).getFileName());
                        fileList.add(itemFile);
                    }
                }
                if (uploadData.size() != 0) {
                    // Each pending image is uploaded in turn on an io thread with a blocking call.
                    // The compressed file is used when compression ran, and the original file
                    // otherwise. toList waits for every upload, so the subscriber runs once on the
                    // main thread with results in input order.
                    Flowable.fromArray(uploadData.toArray(new LocalMedia[uploadData.size()]))
                            .subscribeOn(Schedulers.io())
                            .map(media -> {
                                return XfxOssFileUploadUtil.uploadSync(ReleaseSecondHandActivity.this, media.isCompressed() ? media.getCompressPath() : media.getRealPath(), XfxOssFileUploadUtil.NameSpace.SECOND_MARKET);
                            })
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(putObjectRequests -> {
                                for (int i = 0; i < putObjectRequests.size(); i++) {
                                    String bucketKey = putObjectRequests.get(i).getObjectKey();
                                    FileListEntity itemFile = new FileListEntity();
                                    // Each uploaded object's key is stored as the name and also,
                                    // after a fixed prefix, as the file path.
                                    itemFile.setFilePath("oss/xfx-member/" + bucketKey);
                                    itemFile.setName(bucketKey);
                                    fileList.add(itemFile);
                                }
                                // Submits only when every grid image has a file entry. For
                                // example, 5 images with 2 checked give 2 reused plus 3 uploaded =
                                // 5 entries, which matches the adapter size.
                                if (fileList.size() == mAdAdapter.getData().size()) {
                                    commitData(title, des, price, lastPrice, phone, fileList);
                                }
                            }, throwable -> {
                                ToastUtils.show(throwable.toString());
                                loadingDialog.dismiss();
                            });
                } else {
                    // With nothing to upload, the existing entries are submitted straight away on
                    // the main thread.
                    commitData(title, des, price, lastPrice, phone, fileList);
                }
                break;
        }
    }

    /**
     * Builds the add/edit request. fileList is left out when it is null or empty, isPublish is
     * always true, and id is added only when checkIsNotNull accepts it.
     */
    private void commitData(String title, String des, String price, String lastPrice, String phone, List<FileListEntity> fileList) {
        loadingDialog.dismiss();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("name", title);
        params.put("remarks", des);
        params.put("sellPrice", price);
        params.put("originalPrice", lastPrice);
        params.put("phone", phone);
        if (fileList != null && fileList.size() > 0) {
            params.put("fileList", fileList);
        }
        params.put("isPublish", true);
        params.put("eduAgencyId", eduAgencyId);
        if (checkIsNotNull(id)) {
            params.put("id", id);
        }
        secondHandPresenter.getSecondHandAddEditApi(ReleaseSecondHandActivity.this, params);
    }

    /**
     * List and delete callbacks of SecondHandView are left empty because this screen never
     * requests them.
     */
    @Override
    public void secondHandList(SecondHandEntity entity) {

    }

    @Override
    public void secondHandMyList(SecondHandEntity entity) {

    }

    @Override
    public void secondHandDetail(SecondDetailEntity secondDetailEntity) {
        // Prices are turned into text by string concatenation. eduAgencyId takes the listing's own
        // organisation, so an edit keeps it unless a new school is picked.
        etTitle.setText(secondDetailEntity.getName());
        etDes.setText(secondDetailEntity.getRemarks());
        etPrice.setText(secondDetailEntity.getSellPrice() + "");
        etOldPrice.setText(secondDetailEntity.getOriginalPrice() + "");
        etPhone.setText(secondDetailEntity.getPhone());
        tvAddress.setText(secondDetailEntity.getEduAgencyName());
        eduAgencyId = secondDetailEntity.getEduAgencyId();
        List<LocalMedia> list = new ArrayList<>();
        if (secondDetailEntity.getFileList() != null && secondDetailEntity.getFileList().size() > 0) {
            for (int i = 0; i < secondDetailEntity.getFileList().size(); i++) {
                LocalMedia media = new LocalMedia();
                // Marked checked so that onClick treats the image as already uploaded. realPath
                // carries the server file path to send back, and path gets the file URL.
                media.setChecked(true);
                media.setFileName(secondDetailEntity.getFileList().get(i).getName());
                media.setRealPath(secondDetailEntity.getFileList().get(i).getFilePath());
                media.setPath(secondDetailEntity.getFileList().get(i).getFileUrl());
                list.add(media);
            }
        }
        // Replaces any images picked before the details arrived.
        mAdAdapter.setList(list);
        mAdAdapter.notifyDataSetChanged();
    }

    @Override
    public void secondHandAddEdit(String info) {
        if (checkIsNotNull(id)) {
            ToastUtils.show("编辑成功");
        } else {
            ToastUtils.show("发布成功");
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void secondHandDel(String info) {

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the school picker's result is handled. It updates both the shown school name and
        // the eduAgencyId sent on submit.
        if (resultCode == RESULT_OK && requestCode == 256) {
            String collegeName = data.getStringExtra("collegeName");
            eduAgencyId = data.getStringExtra("collegeId");
            tvAddress.setText(collegeName);
        }
    }
}
