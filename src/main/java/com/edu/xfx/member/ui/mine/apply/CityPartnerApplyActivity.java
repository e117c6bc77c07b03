/*
 * Lets a member apply as a city partner: initData asks ApplyInfoPresenter for any existing
 * cityPartner application, applyInfo fills and may lock the form from it, and the commit click
 * checks the form and sends it through the same presenter, which reports success to applyCommit.
 * ID card photos are picked, previewed, uploaded to OSS off the main thread and recorded in
 * fileListBeanList, which the commit sends as its file list. The id field, set only from a loaded
 * application, decides whether photos are required and whether an id goes with the request. The
 * back arrow and the hardware back key share one leave-or-go-home rule.
 */
package com.edu.xfx.member.ui.mine.apply;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.MainActivity;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ApplyInfoPresenter;
import com.edu.xfx.member.api.views.ApplyView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.ApplyInfoEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.bar.OnTitleBarListener;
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
import java.util.LinkedHashMap;
import java.util.List;

public class CityPartnerApplyActivity extends BaseActivity implements ApplyView {
    /**
     * Created in initData and used for both the info query and the commit, so neither works before
     * initData has run.
     */
    private ApplyInfoPresenter applyInfoPresenter;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Id of an application loaded in applyInfo; it stays null for a first application, which makes
     * commit demand both ID card photos and leave out the id key.
     */
    private String id;
    /**
     * Sex code sent on commit: "1" for the man button and "0" for the woman button, "1" until a
     * button is clicked or applyInfo sets it.
     */
    private String sex = "1";
    /**
     * Holds only photos uploaded during this screen's life; each new upload for a side first drops
     * the earlier entry for that side, and photos shown from a loaded application are never added
     * here.
     */
    private List<FileListEntity> fileListBeanList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_city_partner_apply;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("城市合伙人申请");
        setBack(false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // If XfxPhoneUtils reports MainActivity in the foreground this screen just
                // finishes; otherwise MainActivity is opened instead, the same rule onKeyDown
                // uses.
                if (XfxPhoneUtils.isForeground(CityPartnerApplyActivity.this, MainActivity.class.getName())) {
                    finish();
                } else {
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


    /**
     * 重写手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back key event is handled (repeat count 0), so holding the key does not
        // fire the rule again and again; returning true keeps the default back handling from also
        // running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            if (XfxPhoneUtils.isForeground(CityPartnerApplyActivity.this, MainActivity.class.getName())) {
                finish();
            } else {
                gotoActivity(MainActivity.class);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // The presenter gets this activity both as context and as the ApplyView that receives
        // applyInfo, applyCommit and the loading and toast callbacks.
        applyInfoPresenter = new ApplyInfoPresenter(this, this);

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // applyType cityPartner selects the city partner application; the reply comes back through
        // applyInfo.
        linkedHashMap.put("applyType", "cityPartner");
        applyInfoPresenter.getApplyInfoApi(this, linkedHashMap);
    }

    @Override
    public void applyCommit(String data) {
        // RESULT_OK tells the caller the application was submitted before this screen closes.
        ToastUtils.show("申请成功,等待审核");
        setResult(RESULT_OK);
        finish();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void applyInfo(ApplyInfoEntity data) {
        // A null reply leaves the form blank and id null, so the screen acts as a new application.
        if (data == null) {
            return;
        }
        id = data.getId();
        String applyStatus = data.getApplyStatus();
        // When checkIsNotNull rejects the status, no field is filled, but id has already been
        // taken, so a later commit still sends it and skips the photo checks.
        if (checkIsNotNull(applyStatus)) {
            // checking and passed lock the whole form; rejected leaves it editable and shows the
            // review remarks in tvStatus; any other status changes neither.
            switch (applyStatus) {
                case "checking":
                    setEnable();
                    tvCommit.setText("审核中");
                    break;
                case "rejected":
                    tvStatus.setText("审核失败:" + data.getRemarks());
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case "passed":
                    setEnable();
                    tvCommit.setText("审核通过");
                    break;
            }

            // Fields are filled for every accepted status, including rejected, so a resubmission
            // starts from the earlier values.
            etName.setText(data.getName());
            // Any sex code other than "1" is shown as woman and stored as "0".
            if (data.getSex().equals("1")) {
                rbMan.setChecked(true);
                sex = "1";
            } else {
                rbWoman.setChecked(true);
                sex = "0";
            }
            etIdCardNumber.setText(data.getCert());
            etSchool.setText(data.getAgentArea());
            // Every file is scanned, so if several share a subtype the last one wins; a side is
            // loaded only when a URL was found, and these URLs are not copied into
            // fileListBeanList.
            if (data.getFileList() != null && data.getFileList().size() > 0) {
                String imgIdCardFrontUrl = "";
                String imgIdCardBackUrl = "";
                for (int i = 0; i < data.getFileList().size(); i++) {
                    if (data.getFileList().get(i).getRecordSubtype().equals("IDFront")) {
                        imgIdCardFrontUrl = data.getFileList().get(i).getFileUrl();
                    }
                    if (data.getFileList().get(i).getRecordSubtype().equals("IDBack")) {
                        imgIdCardBackUrl = data.getFileList().get(i).getFileUrl();
                    }

                }
                if (checkIsNotNull(imgIdCardFrontUrl)) {
                    XfxImageLoader.getInstance().displayImage(CityPartnerApplyActivity.this, imgIdCardFrontUrl, imgIdCardFront, R.mipmap.bg_id_front);
                }
                if (checkIsNotNull(imgIdCardBackUrl)) {
                    XfxImageLoader.getInstance().displayImage(CityPartnerApplyActivity.this, imgIdCardBackUrl, imgIdCardBack, R.mipmap.bg_id_reverse);
                }
            }
        }

    }

    /**
     * Makes the form read-only for a pending or approved application: inputs and photo taps are
     * disabled, the agreement box is shown checked and locked, and the commit button is disabled
     * and greyed with colorB8B8B8.
     */
    private void setEnable() {
        etName.setEnabled(false);
        rbMan.setEnabled(false);
        rbWoman.setEnabled(false);
        etIdCardNumber.setEnabled(false);
        etSchool.setEnabled(false);
        CityPartnerApplyActivity.this.imgIdCardFront.setEnabled(false);
        CityPartnerApplyActivity.this.imgIdCardBack.setEnabled(false);
        cb.setChecked(true);
        cb.setEnabled(false);
        tvAgree.setEnabled(false);
        tvCommit.setEnabled(false);
        tvCommit.setSolid(this.getColor(R.color.colorB8B8B8));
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

    @OnClick({R.id.img_id_card_front, R.id.img_id_card_back, R.id.rb_man, R.id.rb_woman, R.id.tv_commit, R.id.cb, R.id.tv_agree, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            // The checkbox toggles itself, so nothing more is done here.
            case R.id.cb:
                break;
            // Opens the agreement page in WebViewActivity with a title and the relative page name
            // cityPartner.html.
            case R.id.tv_xieyi:
                Bundle bundle = new Bundle();
                bundle.putString("title", "城市合伙人申请协议");
                bundle.putString("url", "cityPartner.html");
                gotoActivity(WebViewActivity.class, false, bundle);
                break;
            // Tapping the agreement text flips the checkbox, giving the text the same effect as
            // tapping the box.
            case R.id.tv_agree:
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.img_id_card_front:
                // 1 marks the front side and 2 the back side; uploadImage maps them to the
                // subtypes IDFront and IDBack.
                uploadImage(1, imgIdCardFront);
                break;
            case R.id.img_id_card_back:
                uploadImage(2, imgIdCardBack);
                break;
            case R.id.rb_man:
                sex = "1";
                break;
            case R.id.rb_woman:
                sex = "0";
                break;
            // Checks run in the order name, agent area, photos, agreement, and the first failure
            // shows a toast and stops; the ID card number is sent without any check.
            case R.id.tv_commit:
                String name = etName.getText().toString();
                String schoolArea = etSchool.getText().toString();
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入您的姓名");
                    etName.requestFocus();
                    return;
                }
                if (!checkIsNotNull(schoolArea)) {
                    ToastUtils.show("请选择代理校区");
                    return;
                }

                // These receive the subtype string, not a URL; they only record whether a front
                // and a back upload exist in fileListBeanList.
                String idCardFront = "";
                String idCardBack = "";
                for (int i = 0; i < fileListBeanList.size(); i++) {
                    if (fileListBeanList.get(i).getRecordSubtype().equals("IDFront")) {
                        idCardFront = fileListBeanList.get(i).getRecordSubtype();
                    }
                    if (fileListBeanList.get(i).getRecordSubtype().equals("IDBack")) {
                        idCardBack = fileListBeanList.get(i).getRecordSubtype();
                    }
                }
                // Photos are required only when no id was loaded; with an id from applyInfo the
                // commit goes ahead even if no new photo was uploaded.
                if (!checkIsNotNull(id)) {
                    if (!checkIsNotNull(idCardFront)) {
                        ToastUtils.show("请上传身份证正面");
                        return;
                    }
                    if (!checkIsNotNull(idCardBack)) {
                        ToastUtils.show("请上传身份证反面");
                        return;
                    }
                }
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意城市合伙人协议");
                    return;
                }
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("name", name);
                linkedHashMap.put("sex", sex);
                linkedHashMap.put("cert", etIdCardNumber.getText().toString());
                linkedHashMap.put("agentArea", schoolArea);
                linkedHashMap.put("applyType", "cityPartner");
                linkedHashMap.put("fileList", fileListBeanList);
                // The id key is added only when an application was loaded.
                if (checkIsNotNull(id)) {
                    linkedHashMap.put("id", id);
                }
                XfxLog.d("yang", "linkedHashMap==" + linkedHashMap.toString());
                applyInfoPresenter.getApplyCommitApi(this, linkedHashMap);
                break;
        }
    }

    /**
     * Opens a single-choice image picker; the pick is shown in imageView from its local path, then
     * uploaded to the APPLY namespace on an IO thread, using the compressed file when one exists.
     * Back on the main thread the earlier entry for that side is dropped and a new one is added
     * whose filePath is "oss/xfx-member/" plus the object key, so key a/b.jpg gives
     * oss/xfx-member/a/b.jpg. The loading dialog shown before the upload is dismissed on success
     * and on failure.
     */
    private void uploadImage(int idCardType, ImageView imageView) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)//设置单选模式
                .isDirectReturnSingle(true)//单选点击时是否马上返回
                .setCompressEngine(new XfxCompressEngine())
                .setSelectedData(new ArrayList<LocalMedia>())
                .setImageEngine(XfxGlideEngine.createGlideEngine())
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        // Adds the permission description to the picker fragment's root view when
                        // it is a ViewGroup; onDismiss removes it from the same view.
                        View rootView = fragment.requireView();
                        if (rootView instanceof ViewGroup) {
                            PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) rootView, permissionArray);
                        }
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        ViewGroup rootView = (ViewGroup) fragment.requireView();
                        PermissionDescriptionUtils.removePermissionDescription(rootView);
                    }
                })
                .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onResult(ArrayList<LocalMedia> medias) {
                        loadingDialog.show();
                        String path = medias.get(0).getRealPath();
                        // The preview appears before the upload ends and stays even if the upload
                        // fails, while fileListBeanList changes only on success.
                        XfxImageLoader.getInstance().displayImage(CityPartnerApplyActivity.this, path, imageView);
                        Flowable.fromArray(medias.toArray(new LocalMedia[medias.size()]))
                                .subscribeOn(Schedulers.io())
                                .map(localMedia -> {
                                    return XfxOssFileUploadUtil.uploadSync(CityPartnerApplyActivity.this, localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath(), XfxOssFileUploadUtil.NameSpace.APPLY);
                                })
                                .toList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(putObjectRequests -> {
                                    // Replacing a side first deletes its earlier OSS file and list
                                    // entry through delOss, so picking a side again does not add a
                                    // second entry for it.
                                    if (fileListBeanList != null && fileListBeanList.size() > 0) {
                                        switch (idCardType) {
                                            case 1:
                                                delOss("IDFront");
                                                break;
                                            case 2:
                                                delOss("IDBack");
                                                break;
                                        }

                                    }
                                    for (int i = 0; i < putObjectRequests.size(); i++) {
                                        String objectKey = putObjectRequests.get(i).getObjectKey();
                                        FileListEntity fileListBean = new FileListEntity();
                                        fileListBean.setFilePath("oss/xfx-member/" + objectKey);
                                        // Every entry takes the name of the first picked file,
                                        // which fits the single-selection mode.
                                        fileListBean.setName(medias.get(0).getFileName());
                                        switch (idCardType) {
                                            case 1:
                                                fileListBean.setRecordSubtype("IDFront");

                                                break;
                                            case 2:
                                                fileListBean.setRecordSubtype("IDBack");
                                                break;
                                        }

                                        fileListBeanList.add(fileListBean);
                                    }
                                    loadingDialog.dismiss();

                                }, error -> {
                                    ToastUtils.show(error.toString());
                                    loadingDialog.dismiss();
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Removes the first entry with the given subtype and deletes its file from OSS by its stored
     * path; the break ends the loop right after the removal, so no shifted index is visited.
     * Entries with an empty subtype are passed over, and with no match nothing happens.
     */
    public void delOss(String type) {
        for (int i = 0; i < fileListBeanList.size(); i++) {
            if (checkIsNotNull(fileListBeanList.get(i).getRecordSubtype())) {
                if (fileListBeanList.get(i).getRecordSubtype().equals(type)) {
                    XfxOssFileUploadUtil.deleteFile(this, fileListBeanList.get(i).getFilePath());
                    fileListBeanList.remove(i);
                    break;
                }

            }


        }

    }
}
