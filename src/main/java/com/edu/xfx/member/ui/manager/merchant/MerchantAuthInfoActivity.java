/*
 * Shows a shop's qualification images and lets a manager replace any of them, then saves the
 * replacements as a shop update. The shop arrives as a serializable "shopDetailEntity" extra, and
 * each file's recordSubtype decides which of the six image views shows it. Tapping an image opens
 * a single-image picker, shows the chosen picture at once, uploads it to OSS and appends a
 * FileListEntity with the matching subtype to fileAllList. Tapping ll_sure sends that list with
 * the shop id through the update presenter, and shopUpdate() closes the screen on success.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil2;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the update callbacks, only shopUpdate() acts; riderUpdate() and eduUpdate() do nothing here.
 */
public class MerchantAuthInfoActivity extends BaseActivity implements ManagerUpdateView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.img_yyzz)
    ImageView imgYyzz;
    @BindView(R.id.img_id_card_zm)
    ImageView imgIdCardZm;
    @BindView(R.id.img_id_card_fm)
    ImageView imgIdCardFm;
    @BindView(R.id.img_xkz)
    ImageView imgXkz;
    @BindView(R.id.img_hj)
    ImageView imgHj;
    @BindView(R.id.img_ml)
    ImageView imgMl;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;

    /**
     * Collects every uploaded replacement in the order picked. Picking the same slot twice adds
     * two entries with the same subtype, and both are sent.
     */
    private List<FileListEntity> fileAllList = new ArrayList<>();
    /**
     * Must be present in the intent: initViews() reads its file list, and the save step reads its
     * id.
     */
    private ShopDetailEntity shopDetailEntity;
    private ManagerUpdatePresenter managerUpdatePresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_auth_info;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("资质认证");
        // Each recordSubtype must be non-null, since a switch on a null String throws. Subtypes
        // not listed below leave every image view untouched.
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        for (int i = 0; i < shopDetailEntity.getFileList().size(); i++) {
            String recordSubtype = shopDetailEntity.getFileList().get(i).getRecordSubtype();
            String fileUrl = shopDetailEntity.getFileList().get(i).getFileUrl();

            switch (recordSubtype) {
                case "IDBack":
                    XfxImageLoader.getInstance().displayImage(this, fileUrl, imgIdCardFm);
                    break;
                case "foodLicense":
                    XfxImageLoader.getInstance().displayImage(this, fileUrl, imgXkz);
                    break;
                case "IDFront":
                    XfxImageLoader.getInstance().displayImage(this, fileUrl, imgIdCardZm);
                    break;
                case "envImg":
                    XfxImageLoader.getInstance().displayImage(this, fileUrl, imgHj);
                    break;
                case "business":
                    XfxImageLoader.getInstance().displayImage(this, fileUrl, imgYyzz);
                    break;
                case "faceImg":
                    XfxImageLoader.getInstance().displayImage(this, fileUrl, imgMl);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // The save branch of onClick() sends the update through this presenter.
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
    }

    @Override
    public void shopUpdate(String str) {
        // The picked files are attached to the shop only by the update request that ends here, so
        // leaving the screen earlier saves nothing.
        ToastUtils.show("保存成功");
        finish();
    }


    @Override
    public void riderUpdate(String str) {

    }

    @Override
    public void eduUpdate(String str) {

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
    public void showToast(String str) {
        ToastUtils.show(str);
    }

    @OnClick({R.id.img_yyzz, R.id.img_id_card_zm, R.id.img_id_card_fm, R.id.img_xkz, R.id.img_hj, R.id.img_ml, R.id.ll_sure})
    public void onClick(View view) {
        // Each image view passes its own request code, which uploadImage() turns into a
        // recordSubtype: 1 business, 2 foodLicense, 3 faceImg, 4 envImg, 5 IDFront, 6 IDBack.
        // These are the same subtypes initViews() uses to place the images.
        switch (view.getId()) {
            //营业执照
            case R.id.img_yyzz:
                uploadImage(1, imgYyzz);
                break;
            //身份证正面
            case R.id.img_id_card_zm:
                uploadImage(5, imgIdCardZm);
                break;
            //身份证反面
            case R.id.img_id_card_fm:
                uploadImage(6, imgIdCardFm);
                break;
            //餐饮服务许可证
            case R.id.img_xkz:
                uploadImage(2, imgXkz);
                break;

            case R.id.img_hj:
                uploadImage(4, imgHj);
                break;
            case R.id.img_ml:
                uploadImage(3, imgMl);
                break;
            case R.id.ll_sure:
                // With nothing uploaded, no request is sent. Otherwise only the replaced files go
                // into eBean, tied to the shop by vBean's id.
                if (fileAllList == null || fileAllList.size() == 0) {
                    ToastUtils.show("请上传你要更新的证件");
                } else {
                    for (int i = 0; i < fileAllList.size(); i++) {
                        XfxLog.d("yang", "name==" + fileAllList.get(i).getRecordSubtype());
                    }
                    MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();
                    MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();
                    MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();
                    eBean.setFileList(fileAllList);
                    vBean.setId(shopDetailEntity.getId());
                    merchantJsonEntity.setE(eBean);
                    merchantJsonEntity.setV(vBean);
                    managerUpdatePresenter.getShopUpdateApi(this, merchantJsonEntity);
                }
                break;
        }
    }


    /**
     * requestCode is the slot number from onClick(), not an activity request code; the result
     * callback captures it to label the upload.
     */
    private void uploadImage(int requestCode, ImageView imageView) {
        // Configures the picker for one image that returns as soon as it is picked, is compressed
        // by XfxCompressEngine, and starts with no earlier selection.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setCompressEngine(new XfxCompressEngine())
                .setSelectedData(new ArrayList<>())
                .setImageEngine(XfxGlideEngine.createGlideEngine())
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        // While the picker asks for permissions, an explanation is laid over its
                        // view; onDismiss removes it again.
                        View contentView = fragment.requireView();
                        if (contentView instanceof ViewGroup) {
                            PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) contentView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        PermissionDescriptionUtils.removePermissionDescription(((ViewGroup) fragment.requireView()));
                    }
                })
                .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The local file is shown right away, before the upload finishes, so a
                        // failed upload still leaves the new picture on screen but adds nothing to
                        // fileAllList.
                        loadingDialog.show();
                        String url = result.get(0).getRealPath();
                        XfxImageLoader.getInstance().displayImage(MerchantAuthInfoActivity.this, url, imageView);
                        // Uploads run on the io scheduler, one per picked item, using the
                        // compressed file when one exists; toList waits for all of them, and the
                        // result is handled on the main thread.
                        Flowable.fromArray(result.toArray(new LocalMedia[result.size()]))
                                .subscribeOn(Schedulers.io())
                                .map(media -> XfxOssFileUploadUtil2.uploadSync(MerchantAuthInfoActivity.this,
                                        media.isCompressed() ? media.getCompressPath() : media.getRealPath(),
                                        XfxOssFileUploadUtil2.NameSpace.MERCHANT))
                                .toList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(list -> {
                                    for (int i = 0; i < list.size(); i++) {
                                        // Each upload result is cast to PutObjectRequest to get
                                        // its object key, and the stored path is that key under
                                        // "oss/xfx-merchant/"; for example, the key abc.jpg gives
                                        // oss/xfx-merchant/abc.jpg.
                                        String imgUrl = ((PutObjectRequest) list.get(i)).getObjectKey();
                                        FileListEntity fileListEntity = new FileListEntity();
                                        fileListEntity.setFilePath("oss/xfx-merchant/" + imgUrl);
                                        // The name comes from the first picked item, which in
                                        // single-select mode is the only one.
                                        fileListEntity.setName(result.get(0).getFileName());
                                        switch (requestCode) {
                                            case 1:
                                                //营业执照
                                                fileListEntity.setRecordSubtype("business");
                                                break;
                                            case 2:
                                                //餐饮服务许可证
                                                fileListEntity.setRecordSubtype("foodLicense");
                                                break;
                                            case 3:
                                                //门脸照
                                                fileListEntity.setRecordSubtype("faceImg");
                                                break;
                                            case 4:
                                                //环境照
                                                fileListEntity.setRecordSubtype("envImg");
                                                break;
                                            case 5:
                                                //身份证正面
                                                fileListEntity.setRecordSubtype("IDFront");
                                                break;
                                            case 6:
                                                //身份证反面
                                                fileListEntity.setRecordSubtype("IDBack");
                                                break;
                                        }
                                        fileAllList.add(fileListEntity);
                                    }
                                    loadingDialog.dismiss();
                                }, throwable -> {
                                    ToastUtils.show(throwable.toString());
                                    loadingDialog.dismiss();
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
