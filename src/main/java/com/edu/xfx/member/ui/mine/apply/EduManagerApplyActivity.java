/*
 * Runs the application form for the "eduMag" apply type. On start it asks ApplyInfoPresenter for
 * any existing application. The presenter answers through the ApplyView callbacks applyInfo,
 * applyCommit, showLoading, closeLoading and showToast, and applyInfo fills the form and locks it
 * while the application is under review or approved. Picked images are previewed locally, uploaded
 * to OSS and recorded in fileListBeanList, and the submit click validates the fields before
 * sending them with that list. The fields sex, eduAgencyId, id and fileListBeanList carry state
 * between these click, callback and upload paths.
 */
package com.edu.xfx.member.ui.mine.apply;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.edu.xfx.member.ui.login.SelectSchoolActivity;
import com.edu.xfx.member.ui.login.WebViewActivity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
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

public class EduManagerApplyActivity extends BaseActivity implements ApplyView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.et_sushe)
    EditText etSushe;
    @BindView(R.id.img_id_card_front)
    ImageView imgIdCardFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgIdCardBack;
    @BindView(R.id.img_student_book)
    ImageView imgStudentBook;
    @BindView(R.id.img_reward)
    ImageView imgReward;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Sex code sent on submit: "1" for the man button and "0" for the woman button. It starts at
     * "1" and is updated both by clicks and by applyInfo.
     */
    private String sex = "1";
    /**
     * Starts as the current user's college from XfxUserHelper. It is then replaced by the agency
     * of an existing application or by the school picker's result, and sent as eduAgencyId on
     * submit.
     */
    private String eduAgencyId;
    /**
     * Id of an existing application, set in applyInfo. When it is non-empty, submit sends it so
     * the server treats the request as an edit, and the ID card upload checks are skipped.
     */
    private String id;
    private ApplyInfoPresenter applyInfoPresenter;
    /**
     * Only files uploaded in this screen session, each tagged with a recordSubtype. uploadImage
     * calls delOss on the old entry of a subtype before adding the new one, so a subtype normally
     * appears once.
     */
    private List<FileListEntity> fileListBeanList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edu_manager_rider_apply;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("校主管申请");
        tvXieyi.setText("《校主管申请合作协议》");
        eduAgencyId = XfxUserHelper.getInstance().getCollegeId();
        tvSchool.setText(XfxUserHelper.getInstance().getCollegeName());
        setBack(false);
        // The title bar back arrow behaves like the hardware back key. If
        // XfxPhoneUtils.isForeground reports MainActivity, the screen just finishes; otherwise
        // MainActivity is opened instead of leaving the app without it.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (XfxPhoneUtils.isForeground(EduManagerApplyActivity.this, MainActivity.class.getName())) {
                    EduManagerApplyActivity.this.finish();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count means a held back key acts only once. Returning true consumes
        // the event, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (XfxPhoneUtils.isForeground(this, MainActivity.class.getName())) {
                this.finish();
            } else {
                gotoActivity(MainActivity.class);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // Asks the presenter for the existing "eduMag" application; the answer arrives in
        // applyInfo.
        applyInfoPresenter = new ApplyInfoPresenter(this, this);
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("applyType", "eduMag");
        applyInfoPresenter.getApplyInfoApi(this, paramsMap);
    }

    @Override
    public void applyCommit(String str) {
        ToastUtils.show("申请成功,等待审核");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void applyInfo(ApplyInfoEntity entity) {
        if (entity != null) {
            id = entity.getId();
            String applyStatus = entity.getApplyStatus();
            if (checkIsNotNull(applyStatus)) {
                switch (applyStatus) {
                    case "checking":
                        setEnable();
                        tvCommit.setText("审核中");
                        break;
                    case "passed":
                        setEnable();
                        tvCommit.setText("审核通过");
                        break;
                    case "rejected":
                        tvStatus.setText("审核失败:" + entity.getRemarks());
                        tvStatus.setVisibility(View.VISIBLE);
                        break;
                }
                etName.setText(entity.getName());
                // Only "1" maps to the man button; every other value selects the woman button and
                // stores "0".
                if (entity.getSex().equals("1")) {
                    rbMan.setChecked(true);
                    sex = "1";
                } else {
                    rbWoman.setChecked(true);
                    sex = "0";
                }
                etIdCardNumber.setText(entity.getCert());
                eduAgencyId = entity.getEduAgencyId();
                tvSchool.setText(entity.getEduAgencyName());
                etSushe.setText(entity.getAddress());
                // Keeps the URL of the last entry for each of the four known subtypes and ignores
                // other subtypes. For example, a list of [IDFront a, IDBack b] loads a and b into
                // the two ID card images, while the student card and award images keep their
                // layout images. These files are only displayed; they are not added to
                // fileListBeanList.
                if (entity.getFileList() != null && entity.getFileList().size() > 0) {
                    String stuCertUrl = "";
                    String idFrontUrl = "";
                    String idBackUrl = "";
                    String awardCertUrl = "";
                    for (int i = 0; i < entity.getFileList().size(); i++) {
                        if (entity.getFileList().get(i).getRecordSubtype().equals("IDFront")) {
                            idFrontUrl = entity.getFileList().get(i).getFileUrl();
                        }
                        if (entity.getFileList().get(i).getRecordSubtype().equals("IDBack")) {
                            idBackUrl = entity.getFileList().get(i).getFileUrl();
                        }
                        if (entity.getFileList().get(i).getRecordSubtype().equals("stuCert")) {
                            stuCertUrl = entity.getFileList().get(i).getFileUrl();
                        }
                        if (entity.getFileList().get(i).getRecordSubtype().equals("awardCert")) {
                            awardCertUrl = entity.getFileList().get(i).getFileUrl();
                        }
                    }
                    if (checkIsNotNull(idFrontUrl)) {
                        // The mipmap passed with each URL goes to XfxImageLoader together with the
                        // target image view.
                        XfxImageLoader.getInstance().displayImage(EduManagerApplyActivity.this,
                                idFrontUrl, imgIdCardFront, R.mipmap.bg_id_front);
                    }
                    if (checkIsNotNull(idBackUrl)) {
                        XfxImageLoader.getInstance().displayImage(EduManagerApplyActivity.this,
                                idBackUrl, imgIdCardBack, R.mipmap.bg_id_reverse);
                    }
                    if (checkIsNotNull(stuCertUrl)) {
                        XfxImageLoader.getInstance().displayImage(EduManagerApplyActivity.this,
                                stuCertUrl, imgStudentBook, R.mipmap.bg_student);
                    }
                    if (checkIsNotNull(awardCertUrl)) {
                        XfxImageLoader.getInstance().displayImage(EduManagerApplyActivity.this,
                                awardCertUrl, imgReward, R.mipmap.bg_certificate);
                    }
                }
            }
        }
    }

    /**
     * Disables every input, ticks the agreement checkbox and greys out the commit button with
     * colorB8B8B8. This stops an application that is under review or approved from being edited or
     * resubmitted.
     */
    private void setEnable() {
        etName.setEnabled(false);
        rbMan.setEnabled(false);
        rbWoman.setEnabled(false);
        etIdCardNumber.setEnabled(false);
        llSchool.setEnabled(false);
        etSushe.setEnabled(false);
        imgIdCardFront.setEnabled(false);
        imgIdCardBack.setEnabled(false);
        imgStudentBook.setEnabled(false);
        imgReward.setEnabled(false);
        cb.setChecked(true);
        cb.setEnabled(false);
        tvAgree.setEnabled(false);
        tvCommit.setEnabled(false);
        tvCommit.setSolid(getColor(R.color.colorB8B8B8));
    }

    @Override
    public void showLoading() {
        // Presenter callback for when a request starts.
        dialogLoading();
    }

    @Override
    public void closeLoading() {
        // Presenter callback for when a request ends.
        dialogDismiss();
    }

    @Override
    public void showToast(String msg) {
        // Shows the presenter's messages as a toast.
        ToastUtils.show(msg);
    }

    @OnClick({R.id.rb_man, R.id.rb_woman, R.id.ll_school, R.id.img_id_card_front, R.id.img_id_card_back,
            R.id.img_student_book, R.id.img_reward, R.id.cb, R.id.tv_agree, R.id.tv_xieyi, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_man:
                sex = "1";
                break;
            case R.id.rb_woman:
                sex = "0";
                break;
            case R.id.ll_school:
                Bundle bundle = new Bundle();
                // Request code 256 is the one matched in onActivityResult to read the chosen
                // school.
                bundle.putInt("selectedType", 3);
                gotoActivityForResult(SelectSchoolActivity.class, bundle, 256);
                break;
            case R.id.img_id_card_front://身份证正面
                // The numbers 1 to 4 passed to uploadImage map to the subtypes IDFront, IDBack,
                // stuCert and awardCert.
                uploadImage(1, imgIdCardFront);
                break;
            case R.id.img_id_card_back://身份证反面
                uploadImage(2, imgIdCardBack);
                break;
            case R.id.img_student_book://学生证
                uploadImage(3, imgStudentBook);
                break;
            case R.id.img_reward://奖状
                uploadImage(4, imgReward);
                break;
            case R.id.tv_agree:
                // Tapping the agreement text toggles the checkbox, as tapping the box itself
                // would.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page "eduMag.html" in WebViewActivity with the agreement
                // title.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "校主管申请合作协议");
                bundle1.putString("url", "eduMag.html");
                gotoActivity(WebViewActivity.class,false,bundle1);
                break;
            case R.id.tv_commit:
                String name = etName.getText().toString();
                String card = etIdCardNumber.getText().toString();
                String sushe = etSushe.getText().toString();
                // Checks run in this order: name, then dormitory address, then the two ID card
                // images (new applications only), then the agreement checkbox. The first failure
                // shows a toast and stops the submit. The ID card number and school are not
                // checked here.
                if (!checkIsNotNull(name)) {
                    ToastUtils.show("请输入您的姓名");
                    etName.requestFocus();
                    return;
                }
                if (!checkIsNotNull(sushe)) {
                    ToastUtils.show("请输入您的宿舍地址(如4栋4510)");
                    etSushe.requestFocus();
                    return;
                }
                String imgz = "";
                String imgf = "";
                String imgs = "";
                // Each variable receives the subtype string itself rather than a URL, so it only
                // records whether an upload of that kind exists in this session.
                for (int i = 0; i < fileListBeanList.size(); i++) {
                    if (fileListBeanList.get(i).getRecordSubtype().equals("IDFront")) {
                        imgz = fileListBeanList.get(i).getRecordSubtype();
                    }
                    if (fileListBeanList.get(i).getRecordSubtype().equals("IDBack")) {
                        imgf = fileListBeanList.get(i).getRecordSubtype();
                    }
                    if (fileListBeanList.get(i).getRecordSubtype().equals("stuCert")) {
                        imgs = fileListBeanList.get(i).getRecordSubtype();
                    }
                }
                // fileListBeanList never holds the images of a stored application. For that
                // reason, both ID card sides are required only when there is no id, that is, for a
                // new application.
                if (!checkIsNotNull(id)) {//区分当前是请求提交还是修改
                    if (!checkIsNotNull(imgz)) {
                        ToastUtils.show("请上传身份证正面");
                        return;
                    }
                    if (!checkIsNotNull(imgf)) {
                        ToastUtils.show("请上传身份证反面");
                        return;
                    }
                }
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意校主管申请合作协议");
                    return;
                }
                // fileList carries only this session's uploads, each with its prefixed OSS path,
                // name and subtype.
                LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
                paramsMap.put("name", name);
                paramsMap.put("sex", sex);
                paramsMap.put("cert", card);
                paramsMap.put("address", sushe);
                paramsMap.put("eduAgencyId", eduAgencyId);
                paramsMap.put("applyType", "eduMag");
                paramsMap.put("fileList", fileListBeanList);
                // Sending id turns the submission into an edit of the stored application, for
                // example after a rejection.
                if (checkIsNotNull(id)) {//区分当前是请求提交还是修改
                    paramsMap.put("id", id);//审核不通过后修改
                }
                applyInfoPresenter.getApplyCommitApi(this, paramsMap);

                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read. Request code 256 is the school picker, which returns
        // the extras collegeName and collegeId.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256:
                    String collegeName = data.getStringExtra("collegeName");
                    eduAgencyId = data.getStringExtra("collegeId");
                    tvSchool.setText(collegeName);
                    break;
            }
        }
    }

    /**
     * type chooses the recordSubtype for the uploaded file, and img receives the local preview.
     */
    private void uploadImage(int type, ImageView img) {
        // Opens the gallery for a single image that returns directly on selection. The image is
        // compressed through XfxCompressEngine, and the selection starts empty on every call.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())//图片
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setCompressEngine(new XfxCompressEngine())
                .setSelectedData(new ArrayList<>())
                .setImageEngine(XfxGlideEngine.createGlideEngine())
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        // While the picker asks for permissions, a description overlay is added to
                        // the picker fragment's view; it is removed when the picker is dismissed.
                        View fragmentView = fragment.requireView();
                        if (fragmentView instanceof ViewGroup) {
                            PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) fragmentView, permissionArray);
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
                        // The loading dialog stays up until the upload finishes or fails. The
                        // preview uses the local path at once, before the upload is done.
                        loadingDialog.show();
                        String path = result.get(0).getRealPath();
                        XfxImageLoader.getInstance().displayImage(EduManagerApplyActivity.this,
                                path, img);
                        // Each picked item is uploaded synchronously on the io scheduler, using
                        // the compressed path when compression ran and the real path otherwise.
                        // The results are collected into one list and handled on the main thread.
                        Flowable.fromArray(result.toArray(new LocalMedia[result.size()]))
                                .subscribeOn(Schedulers.io())
                                .map(media -> XfxOssFileUploadUtil.uploadSync(EduManagerApplyActivity.this,
                                        media.isCompressed() ? media.getCompressPath() : media.getRealPath(),
                                        XfxOssFileUploadUtil.NameSpace.APPLY))
                                .toList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(uploadRequestList -> {
                                    // Before the new entry is added, the earlier file of the same
                                    // subtype is deleted from OSS and removed from the list, so a
                                    // replaced picture does not leave two entries of one kind.
                                    if (fileListBeanList != null && fileListBeanList.size() > 0) {
                                        switch (type) {
                                            case 1:
                                                delOss("IDFront");
                                                break;
                                            case 2:
                                                delOss("IDBack");
                                                break;
                                            case 3:
                                                delOss("stuCert");
                                                break;
                                            case 4:
                                                delOss("awardCert");
                                                break;

                                        }
                                    }
                                    for (int i = 0; i < uploadRequestList.size(); i++) {
                                        String imgUrl = uploadRequestList.get(i).getObjectKey();
                                        FileListEntity fileListEntity = new FileListEntity();
                                        // The stored path is the returned object key with
                                        // "oss/xfx-member/" in front. For example, a key
                                        // "apply/a.jpg" becomes "oss/xfx-member/apply/a.jpg". The
                                        // name always comes from the first picked item.
                                        fileListEntity.setFilePath("oss/xfx-member/" + imgUrl);
                                        fileListEntity.setName(result.get(0).getFileName());
                                        switch (type) {
                                            case 1:
                                                fileListEntity.setRecordSubtype("IDFront");
                                                break;
                                            case 2:
                                                fileListEntity.setRecordSubtype("IDBack");
                                                break;
                                            case 3:
                                                fileListEntity.setRecordSubtype("stuCert");
                                                break;
                                            case 4:
                                                fileListEntity.setRecordSubtype("awardCert");
                                                break;

                                        }
                                        fileListBeanList.add(fileListEntity);
                                    }
                                    loadingDialog.dismiss();
                                }, throwable -> {
                                    // On failure the toast shows the throwable's text and the
                                    // dialog closes. delOss only runs on success, so
                                    // fileListBeanList keeps its previous entry for that subtype.
                                    ToastUtils.show(throwable.toString());
                                    loadingDialog.dismiss();
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    //新增或修改删除oss的
    public void delOss(String type) {
        // Skips entries with an empty subtype. It deletes the remote file of the first matching
        // entry and removes that entry, then breaks right after the removal, so the index shift
        // caused by remove never affects the loop.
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
