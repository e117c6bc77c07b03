/*
 * Lets a user apply to be a rider, or view and resubmit an earlier rider application, through a
 * form whose photos are uploaded to OSS as they are picked. On start, initData asks
 * ApplyInfoPresenter for any existing rider application, and the presenter answers through
 * applyInfo, which fills the form and may lock it. Each photo tap runs uploadImage, which previews
 * the picture, uploads it off the main thread and records a FileListEntity in fileListBeanList,
 * first removing an earlier upload of the same kind. Tapping commit validates the fields and sends
 * them, with fileListBeanList, through the presenter, whose applyCommit callback closes the screen
 * with RESULT_OK. The fields sex, eduAgencyId, id and fileListBeanList carry state between these
 * callbacks and the final submit.
 */
package com.edu.xfx.member.ui.mine.apply;

import android.annotation.SuppressLint;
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

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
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
import com.edu.xfx.member.utils.XfxLog;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RiderApplyActivity extends BaseActivity implements ApplyView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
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
    /**
     * Gender code sent on commit: "1" for the man button and "0" for the woman button, starting at
     * "1". It is changed both by radio taps in onClick and by applyInfo when an earlier
     * application is loaded.
     */
    private String sex = "1";

    private ApplyInfoPresenter applyInfoPresenter;
    /**
     * Holds only photos uploaded on this screen; files that came back from the server in applyInfo
     * are displayed but never added here. uploadImage removes a matching subtype through delOss
     * before adding a new entry, so it keeps at most one entry for each of IDFront, IDBack,
     * stuCert and awardCert. The whole list is sent as "fileList" on commit.
     */
    private List<FileListEntity> fileListBeanList = new ArrayList<>();
    /**
     * School id sent on commit. It starts as the logged-in user's college and is replaced only by
     * a result from the school picker. applyInfo changes the school label but not this value.
     */
    private String eduAgencyId;
    /**
     * Id of an application loaded from the server. When set, commit skips the ID photo checks and
     * sends it as "id"; when null or empty, the submission is treated as a new application.
     */
    private String id;

    /**
     * Sets the title, agreement text and default school, then sets up the title bar's left button.
     * setBack(false) is followed by a custom left-click handler that finishes if MainActivity is
     * in the foreground and otherwise opens MainActivity.
     */
    @Override
    protected void initViews() {
        titleBar.setTitle("蜂侠申请");
        tvXieyi.setText("《蜂侠骑士申请合作协议》");
        eduAgencyId = XfxUserHelper.getInstance().getCollegeId();
        tvSchool.setText(XfxUserHelper.getInstance().getCollegeName());
        setBack(false);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (XfxPhoneUtils.isForeground(RiderApplyActivity.this, MainActivity.class.getName())) {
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

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Mirrors the title bar's left button for the hardware back key. Only the first press
        // (repeat count 0) is handled and consumed; held-key repeats and other keys fall through
        // to super.onKeyDown.
        if (key == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (XfxPhoneUtils.isForeground(this, MainActivity.class.getName())) {
                    finish();
                } else {
                    gotoActivity(MainActivity.class);
                }
                return true;
            }
        }
        return super.onKeyDown(key, event);
    }

    /**
     * Creates the presenter with this activity as its view and requests the existing application
     * of type "rider". The answer arrives in applyInfo, and loading and errors come back through
     * showLoading, closeLoading and showToast.
     */
    @Override
    protected void initData() {
        applyInfoPresenter = new ApplyInfoPresenter(this, this);
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("applyType", "rider");
        applyInfoPresenter.getApplyInfoApi(this, linkedHashMap);
    }

    /**
     * Called by the presenter after a successful submit. The message argument is not shown; a
     * fixed toast is used instead, and RESULT_OK tells the caller the application was sent.
     */
    @Override
    public void applyCommit(String mes) {
        ToastUtils.show("申请成功,等待审核");

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the form from a previous application. A null entity or an empty status leaves the
     * defaults from initViews. "checking" and "passed" lock the form and relabel the commit
     * button. "rejected" shows the server's remarks but leaves the form editable for resubmission.
     * Any other status only fills the fields.
     */
    @Override
    public void applyInfo(ApplyInfoEntity applyInfoEntity) {
        if (applyInfoEntity != null) {
            id = applyInfoEntity.getId();
            String applyStatus = applyInfoEntity.getApplyStatus();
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
                        tvStatus.setText("审核失败:" + applyInfoEntity.getRemarks());
                        tvStatus.setVisibility(View.VISIBLE);
                        break;

                }
                etName.setText(applyInfoEntity.getName());
                // Any sex value other than "1" selects woman and stores "0", so the stored code
                // always matches the checked button.
                if (applyInfoEntity.getSex().equals("1")) {
                    rbMan.setChecked(true);
                    sex = "1";
                } else {
                    rbWoman.setChecked(true);
                    sex = "0";
                }
                etIdCardNumber.setText(applyInfoEntity.getCert());
                tvSchool.setText(applyInfoEntity.getEduAgencyName());
                etSushe.setText(applyInfoEntity.getAddress());
                // Finds the URL for each photo kind. If several entries share a subtype, the later
                // one wins; for example, two IDFront entries show the second URL. Only non-empty
                // URLs are loaded, and each view gets its own placeholder image.
                if (applyInfoEntity.getFileList() != null && applyInfoEntity.getFileList().size() > 0) {
                    String front = "", back = "", student = "", reward = "";
                    for (int i = 0; i < applyInfoEntity.getFileList().size(); i++) {
                        if (applyInfoEntity.getFileList().get(i).getRecordSubtype().equals("IDFront")) {
                            front = applyInfoEntity.getFileList().get(i).getFileUrl();
                        }
                        if (applyInfoEntity.getFileList().get(i).getRecordSubtype().equals("IDBack")) {
                            back = applyInfoEntity.getFileList().get(i).getFileUrl();
                        }
                        if (applyInfoEntity.getFileList().get(i).getRecordSubtype().equals("stuCert")) {
                            student = applyInfoEntity.getFileList().get(i).getFileUrl();
                        }
                        if (applyInfoEntity.getFileList().get(i).getRecordSubtype().equals("awardCert")) {
                            reward = applyInfoEntity.getFileList().get(i).getFileUrl();
                        }
                    }
                    if (checkIsNotNull(front)) {
                        XfxImageLoader.getInstance().displayImage(this, front, imgIdCardFront, R.mipmap.bg_id_front);
                    }
                    if (checkIsNotNull(back)) {
                        XfxImageLoader.getInstance().displayImage(this, back, imgIdCardBack, R.mipmap.bg_id_reverse);
                    }
                    if (checkIsNotNull(student)) {
                        XfxImageLoader.getInstance().displayImage(this, student, imgStudentBook, R.mipmap.bg_student);
                    }
                    if (checkIsNotNull(reward)) {
                        XfxImageLoader.getInstance().displayImage(this, reward, imgReward, R.mipmap.bg_certificate);
                    }
                }
            }
        }

    }

    /**
     * Turns the form read-only for applications under review or already approved. It disables the
     * inputs, the four photo views, the school row, the agreement box and its label. It ticks the
     * agreement box and greys the commit button so it can't be tapped. The agreement link tvXieyi
     * stays active so the terms can still be read.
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

        dialogLoading();
    }

    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    /**
     * ButterKnife routes taps on all the listed views here. Radio taps only update the sex code,
     * because the RadioGroup already handles which button is checked.
     */
    @OnClick({R.id.rb_man, R.id.rb_woman, R.id.ll_school, R.id.img_id_card_front, R.id.img_id_card_back, R.id.img_student_book, R.id.img_reward, R.id.cb, R.id.tv_agree, R.id.tv_xieyi, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_man:
                sex = "1";
                break;
            case R.id.rb_woman:
                sex = "0";
                break;
            case R.id.tv_commit:
                // Validation runs in a fixed order: name, dorm address, then the two ID photos for
                // new applications only, and then the agreement box. The first failure shows a
                // toast and returns without sending. The name and dorm fields also receive focus
                // on failure.
                String userNames = etName.getText().toString();
                String idCard = etIdCardNumber.getText().toString();
                String sushe = etSushe.getText().toString();
                if (!checkIsNotNull(userNames)) {
                    ToastUtils.show("请输入您的姓名");
                    etName.requestFocus();
                    return;
                }

                if (!checkIsNotNull(sushe)) {
                    ToastUtils.show("请输入您的宿舍地址(如4栋4510)");
                    etSushe.requestFocus();
                    return;
                }
                String typeFront = "";
                String typeBack = "";
                String typeStudent = "";
                // Finds which required photo kinds were uploaded in this session by copying each
                // matching subtype. A non-empty typeFront or typeBack means that photo is present.
                for (int i = 0; i < fileListBeanList.size(); i++) {
                    if (fileListBeanList.get(i).getRecordSubtype().equals("IDFront")) {
                        typeFront = fileListBeanList.get(i).getRecordSubtype();
                    }
                    if (fileListBeanList.get(i).getRecordSubtype().equals("IDBack")) {
                        typeBack = fileListBeanList.get(i).getRecordSubtype();
                    }
                    if (fileListBeanList.get(i).getRecordSubtype().equals("stuCert")) {
                        typeStudent = fileListBeanList.get(i).getRecordSubtype();
                    }
                }

                // ID card photos are only required for a new application
                if (!checkIsNotNull(id)) {
                    if (!checkIsNotNull(typeFront)) {
                        ToastUtils.show("请上传身份证正面");
                        return;
                    }
                    if (!checkIsNotNull(typeBack)) {
                        ToastUtils.show("请上传身份证反面");
                        return;
                    }
                }
                if (!cb.isChecked()) {
                    ToastUtils.show("请阅读并同意蜂侠申请合作协议");
                    return;
                }
                // Builds the request body. "fileList" carries only photos uploaded on this screen,
                // and "id" is added only when applyInfo loaded an earlier application.
                LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("name", userNames);
                linkedHashMap.put("sex", sex);
                linkedHashMap.put("cert", idCard);
                linkedHashMap.put("address", sushe);
                linkedHashMap.put("eduAgencyId", eduAgencyId);
                linkedHashMap.put("applyType", "rider");
                linkedHashMap.put("fileList", fileListBeanList);
                if (checkIsNotNull(id)) {
                    linkedHashMap.put("id", id);
                }

                // Logs the full request, including name, ID number and address, before handing it
                // to the presenter, whose result comes back through applyCommit.
                XfxLog.d("RiderApply", "linkedHashMap==" + linkedHashMap.toString());
                applyInfoPresenter.getApplyCommitApi(this, linkedHashMap);
                break;
            case R.id.img_id_card_front:
                // The numeric type passed to uploadImage selects the subtype: 1 is IDFront, 2 is
                // IDBack, 3 is stuCert and 4 is awardCert.
                uploadImage(1, imgIdCardFront);
                break;
            case R.id.img_id_card_back:
                uploadImage(2, imgIdCardBack);
                break;
            case R.id.img_student_book:
                uploadImage(3, imgStudentBook);
                break;
            case R.id.img_reward:
                uploadImage(4, imgReward);
                break;
            // Opens the agreement page in WebViewActivity; the bundle carries a title and the
            // relative page name "rider.html".
            case R.id.tv_xieyi:
                Bundle bundleXieYi = new Bundle();
                bundleXieYi.putString("title", "蜂侠骑士申请合作协议");
                bundleXieYi.putString("url", "rider.html");
                gotoActivity(WebViewActivity.class, false, bundleXieYi);
                break;
            case R.id.tv_agree:
                // Tapping the agreement text toggles the checkbox, so the text acts as a larger
                // tap area for it.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                } else {
                    cb.setChecked(true);
                }
                break;
            case R.id.ll_school:
                // Opens the school picker with selectedType 3. Request code 0x100 is the one
                // onActivityResult checks to read the chosen college.
                Bundle bundle = new Bundle();
                bundle.putInt("selectedType", 3);
                gotoActivityForResult(SelectSchoolActivity.class, bundle, 0x100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 0x100 updates eduAgencyId and the school label. A
        // cancelled picker leaves the previous school in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x100) {
                String collegeName = data.getStringExtra("collegeName");
                eduAgencyId = data.getStringExtra("collegeId");
                tvSchool.setText(collegeName);
            }
        }
    }

    /**
     * Opens the gallery for a single image, which returns at once when tapped and is compressed by
     * XfxCompressEngine. While permission is being requested, a description overlay is added to
     * the picker fragment's view and removed on dismiss. A denial is handled by
     * MeOnPermissionDeniedListener.
     */
    @SuppressLint("CheckResult")
    private void uploadImage(int type, ImageView img) {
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
                        View view = fragment.requireView();
                        if (view instanceof ViewGroup) {
                            PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) view, permissionArray);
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
                        // Shows the loading dialog and previews the local file right away, before
                        // the upload finishes. The dialog is dismissed in both the success and
                        // error consumers.
                        RiderApplyActivity.this.loadingDialog.show();
                        String imgPath = result.get(0).getRealPath();
                        XfxImageLoader.getInstance().displayImage(RiderApplyActivity.this, imgPath, img);
                        // uploadSync blocks, so the mapping runs on the io scheduler, using the
                        // compressed path when the picker compressed the image. toList waits for
                        // every upload, here the single picked file, before the result is
                        // delivered on the main thread.
                        Flowable.fromArray(result.toArray(new LocalMedia[result.size()]))
                                .subscribeOn(Schedulers.io())
                                .map(new io.reactivex.functions.Function<LocalMedia, PutObjectRequest>() {
                                    @Override
                                    public PutObjectRequest apply(LocalMedia media) throws Exception {
                                        String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                                        return XfxOssFileUploadUtil.uploadSync(RiderApplyActivity.this, path, XfxOssFileUploadUtil.NameSpace.APPLY);
                                    }
                                })
                                .toList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<PutObjectRequest>>() {
                                    @Override
                                    public void accept(List<PutObjectRequest> putObjectRequests) throws Exception {
                                        // replace any earlier upload of the same kind
                                        if (fileListBeanList != null && fileListBeanList.size() > 0) {
                                            // For example, picking a front ID photo twice: the
                                            // first pick adds an IDFront entry. The second pick's
                                            // callback calls delOss("IDFront"), which deletes the
                                            // first object from OSS and drops its entry, and then
                                            // adds the new one.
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
                                        for (int i = 0; i < putObjectRequests.size(); i++) {
                                            String objectKey = putObjectRequests.get(i).getObjectKey();
                                            FileListEntity fileListBean = new FileListEntity();
                                            // The stored path is the OSS object key with the
                                            // "oss/xfx-member/" prefix. The display name comes
                                            // from the picked file rather than the upload.
                                            fileListBean.setFilePath("oss/xfx-member/" + objectKey);
                                            fileListBean.setName(result.get(0).getFileName());
                                            switch (type) {
                                                case 1:
                                                    fileListBean.setRecordSubtype("IDFront");
                                                    break;
                                                case 2:
                                                    fileListBean.setRecordSubtype("IDBack");
                                                    break;
                                                case 3:
                                                    fileListBean.setRecordSubtype("stuCert");
                                                    break;
                                                case 4:
                                                    fileListBean.setRecordSubtype("awardCert");
                                                    break;
                                            }
                                            fileListBeanList.add(fileListBean);
                                        }
                                        // The dialog is dismissed only after the entry is added,
                                        // so commit taps made while the dialog is showing are
                                        // blocked until the list is updated.
                                        RiderApplyActivity.this.loadingDialog.dismiss();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Upload failures are shown as the raw exception text. The
                                        // picked image is not added to fileListBeanList, so
                                        // commit's photo check still treats that kind as missing.
                                        ToastUtils.show(throwable.toString());
                                        RiderApplyActivity.this.loadingDialog.dismiss();
                                    }
                                });

                    }

                    // Cancelling the picker changes nothing: no preview, no upload and no list
                    // update.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Deletes the remote object for the first entry with the given subtype and removes that entry
     * from the list. Entries with an empty subtype are skipped. Stopping at the first match keeps
     * the loop from reading shifted indexes after remove. It removes at most one entry per call,
     * which matches the at-most-one-per-subtype rule kept by uploadImage.
     */
    public void delOss(String recordSubtype) {
        for (int j = 0; j < fileListBeanList.size(); j++) {
            if (checkIsNotNull(fileListBeanList.get(j).getRecordSubtype())) {
                if (fileListBeanList.get(j).getRecordSubtype().equals(recordSubtype)) {
                    XfxOssFileUploadUtil.deleteFile(this, fileListBeanList.get(j).getFilePath());
                    fileListBeanList.remove(j);
                    break;
                }
            }
        }
    }


    /**
     * Layout inflated by BaseActivity. The ButterKnife ids bound above must exist in it.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edu_manager_rider_apply;
    }
}
