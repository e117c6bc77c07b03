/*
 * Loads the user's profile through UserInfoPresenter into the avatar image and two text views, and
 * lets the user change each part. Tapping the avatar row opens a single-image gallery picker with
 * cropping, shows the pick at once, uploads the cropped file to OSS on an I/O thread and sends the
 * resulting path. The nickname row opens UpdateNickNameActivity for a result, and the sex row
 * opens a wheel picker. Every change ends in editUserInfo, which sends only the fields it is given
 * to UserInfoEditPresenter, and a successful edit marks this activity's result as RESULT_OK.
 */
package com.edu.xfx.member.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.UserInfoEditPresenter;
import com.edu.xfx.member.api.presenter.UserInfoPresenter;
import com.edu.xfx.member.api.views.UserInfoEditView;
import com.edu.xfx.member.api.views.UserInfoView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.UserInfoEntity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCropEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UserInfoActivity extends BaseActivity implements UserInfoView, UserInfoEditView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rel_nick_name)
    RelativeLayout relNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;

    /**
     * Rebuilt on every selectSex call; the done and cancel buttons of the picker's custom layout
     * read this field, so it must be assigned before they are pressed.
     */
    private OptionsPickerView pvCustomOptions;


    @Override
    protected void initViews() {
        titleBar.setTitle("用户信息");
    }


    @Override
    protected void initData() {
        // The fetch result comes back through userInfo(), which this activity implements as
        // UserInfoView; the empty map means the request carries no parameters.
        userInfoPresenter = new UserInfoPresenter(this, this);
        userInfoPresenter.getUserInfoApi(this, new LinkedHashMap<String, Object>());
        // The edit presenter is only used once the user changes something through the click
        // handlers below.
        userInfoEditPresenter = new UserInfoEditPresenter(this, this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_info;
    }

    /**
     * Assigned in initData and used by the view callbacks and editUserInfo.
     */
    private UserInfoPresenter userInfoPresenter;
    private UserInfoEditPresenter userInfoEditPresenter;

    @Override
    public void userInfo(UserInfoEntity entity) {
        // The default avatar resource is passed as the placeholder for the circular image.
        XfxImageLoader.getInstance().displayCircleImage(this, entity.getHeadImg(), imgHeader, R.mipmap.default_avatar_plachode);
        tvNickName.setText(entity.getNickname());
        String sex = entity.getSex();
        // Sex codes: "0" shows the female label, "1" the male label, and any other accepted value
        // the undisclosed label; when the check fails, the text view keeps its current text.
        if (checkIsNotNull(entity.getSex())) {
            switch (sex) {
                case "0":
                    tvSex.setText("女");
                    break;
                case "1":
                    tvSex.setText("男");
                    break;
                default:
                    tvSex.setText("保密");
                    break;
            }

        }
    }

    @Override
    public void userInfoEdit(String result) {
        // Marks the activity result so the screen that opened this one can tell the profile was
        // changed; the response string itself is not used.
        setResult(RESULT_OK);
    }

    /**
     * Builds a partial update: the avatar goes in only when non-null, and nickname and sex only
     * when checkIsNotNull accepts them. Callers pass null for the avatar and "" for the text
     * fields they are not changing.
     */
    private void editUserInfo(FileListEntity avatarPath, String nickName, String sex) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (avatarPath != null) {
            map.put("headImg", avatarPath);
        }
        if (checkIsNotNull(nickName)) {
            map.put("nickname", nickName);
        }
        if (checkIsNotNull(sex)) {
            map.put("sex", sex);
        }
        // LinkedHashMap keeps the keys in insertion order: headImg, nickname, sex.
        userInfoEditPresenter.getUserInfoEditApi(this, map);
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

    @OnClick({R.id.rel_header, R.id.rel_nick_name, R.id.rel_sex})
    public void onClick(View view) {
        // Each case starts a different edit flow, and each flow ends in editUserInfo.
        switch (view.getId()) {
            case R.id.rel_header:

                // Opens the image gallery in single-selection mode that returns right after one
                // pick, with cropping and Glide-based loading.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(1)
                        .isDirectReturnSingle(true)
                        .setCropEngine(new XfxCropEngine())
                        .setImageEngine(XfxGlideEngine.createGlideEngine())
                        .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                            @Override
                            public void onPermissionDescription(Fragment fragment,
                                                                String[] permissionArray) {
                                // requireView throws if the fragment has no view; the description
                                // is added only when the root view is a ViewGroup.
                                View contentView = fragment.requireView();
                                if (contentView instanceof ViewGroup) {
                                    PermissionDescriptionUtils.addPermissionDescription(false,
                                            (ViewGroup) contentView, permissionArray);
                                }
                            }

                            @Override
                            public void onDismiss(Fragment fragment) {
                                // Removes the description overlay added in
                                // onPermissionDescription.
                                PermissionDescriptionUtils.removePermissionDescription(
                                        (ViewGroup) fragment.requireView());
                            }
                        })
                        .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The local original is shown immediately, before the upload runs,
                                // so the header changes even if the upload later fails.
                                XfxImageLoader.getInstance().displayCircleImage(UserInfoActivity.this, result.get(0).getRealPath(), imgHeader, R.mipmap.default_avatar_plachode);
                                /**
                                 *  使用rxjava map 上传阿里云
                                 */
                                Flowable.fromArray(result.toArray(new LocalMedia[result.size()]))
                                        .subscribeOn(Schedulers.io())
                                        .map(localMedia -> {
                                            // Uploads the cropped file (getCutPath), not the
                                            // original shown above, into the MEMBER name space;
                                            // the returned request carries the object key.
                                            return XfxOssFileUploadUtil.uploadSync(UserInfoActivity.this, localMedia.getCutPath(), XfxOssFileUploadUtil.NameSpace.MEMBER);
                                        })
                                        .toList()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(putObjectRequests -> {
                                            loadingDialog.dismiss();
                                            // Only the first upload is used; with single
                                            // selection, the list holds one element.
                                            if (putObjectRequests!=null&& putObjectRequests.size()>0) {
                                                String objectKey = ((PutObjectRequest) putObjectRequests.get(0)).getObjectKey();
                                                FileListEntity avatarPath = new FileListEntity();
                                                // The stored path is the fixed prefix plus the OSS
                                                // object key, so a key "a/b.jpg" becomes
                                                // "oss/xfx-member/a/b.jpg".
                                                avatarPath.setFilePath("oss/xfx-member/" + objectKey);
                                                avatarPath.setName(result.get(0).getFileName());

                                                // Sends the avatar with blank nickname and sex.
                                                editUserInfo(avatarPath, "", "");
                                            }
                                        }, throwable -> {
                                            // On an upload error, the exception text is shown and
                                            // the dialog closed, and no edit request is sent.
                                            ToastUtils.show(throwable.toString());
                                            loadingDialog.dismiss();
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rel_nick_name:
                // The current nickname is passed on to prefill the edit screen; request code 256
                // must match the one checked in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("nickName", tvNickName.getText().toString());
                gotoActivityForResult(UpdateNickNameActivity.class, bundle, 256);
                break;
            case R.id.rel_sex:
                selectSex();
                pvCustomOptions.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed return from the nickname screen counts. The new name is shown at once
        // and then sent as a nickname-only update.
        if (resultCode == RESULT_OK && requestCode == 256) {
            String nickName = data.getStringExtra("nickName");
            tvNickName.setText(nickName);
            editUserInfo(null, nickName, "");
        }

    }

    /**
     * 选择性别
     */
    private void selectSex() {
        // A new picker is built on every call, replacing the previous one in pvCustomOptions.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes DataUtils.sexList(), the same list passed to setPicker. The
                // male label sends "1" and every other label sends "0".
                String text = (String) DataUtils.sexList().get(options1);
                tvSex.setText(text);
                editUserInfo(null, "", text.equals("男") ? "1" : "0");
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择性别");
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData makes the picker report the current wheel position to
                        // onOptionsSelect; the cancel button only dismisses, so nothing is
                        // reported or sent.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
        pvCustomOptions.setPicker(DataUtils.sexList());
        // Preselects the wheel row whose label equals the text currently shown, so reopening
        // starts on the current value. If the shown text matches the item at index 1, the wheel
        // opens on row 1; with empty text or no match, the picker keeps its default row.
        if (!TextUtils.isEmpty(tvSex.getText().toString()) && (DataUtils.sexList() != null) && (DataUtils.sexList().size() > 0)) {
            for (int i = 0; i < DataUtils.sexList().size(); i++) {
                if (((String) DataUtils.sexList().get(i)).equals(tvSex.getText().toString())) {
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
}
