/*
 * Lets the user compose a school-circle post from text and up to nine gallery images, then publish
 * it. Images are picked through PictureSelector into AddImageAdapter, whose list decides what will
 * be uploaded. When the title bar's right button is pressed, each image is uploaded to OSS on an
 * IO thread. The returned object keys become FileListEntity paths, and that list plus any text
 * goes to FindPresenter.getFindAddApi; a text-only post skips the upload. The presenter reports
 * back through FindView, and findAdd closes the screen with RESULT_OK.
 */
package com.edu.xfx.member.ui.schoolcircle;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AddImageAdapter;
import com.edu.xfx.member.api.presenter.FindPresenter;
import com.edu.xfx.member.api.views.FindView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.FindDetailEntity;
import com.edu.xfx.member.entity.FindEntity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxFullyGridLayoutManager;
import com.hjq.bar.OnTitleBarListener;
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

public class ReleaseSchoolCircleActivity extends BaseActivity implements FindView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.rv)
    RecyclerView rv;

    private AddImageAdapter myGridImageAdapter;
    /**
     * Created in initData and used by both publish paths in the title-bar handler.
     */
    private FindPresenter findPresenter;

    @Override
    protected void initViews() {
        titleBar.setTitle("新动态");
        titleBar.setRightTitle("发布");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                String content = etDes.getText().toString();
                // Rejects the post only when the text and the image list are both empty. Either
                // one alone is enough to publish.
                if (!checkIsNotNull(content) && (myGridImageAdapter.getData() == null || myGridImageAdapter.getData().size() == 0)) {
                    ToastUtils.show("请输入内容或者上传图片");
                    return;
                }
                if (myGridImageAdapter.getData() != null && myGridImageAdapter.getData().size() > 0) {
                    loadingDialog.show();
                    // Filled in the subscriber on the main thread, one entry per uploaded image,
                    // in the order of the adapter's list.
                    List<FileListEntity> fileList = new ArrayList<>();
                    // Each image is uploaded synchronously inside map on the IO scheduler, using
                    // the compressed file when the picker compressed it and the original path
                    // otherwise. toList waits for all uploads, so the subscriber runs once with
                    // every result.
                    Flowable.fromArray(myGridImageAdapter.getData().toArray(new LocalMedia[myGridImageAdapter.getData().size()]))
                            .subscribeOn(Schedulers.io())
                            .map(localMedia -> XfxOssFileUploadUtil.uploadSync(ReleaseSchoolCircleActivity.this, localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath(), XfxOssFileUploadUtil.NameSpace.CIRCLE))
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(putObjectRequests -> {
                                // Each result is cast to PutObjectRequest. Its object key with the
                                // "oss/xfx-member/" prefix becomes the stored file path, and the
                                // bare key becomes the name.
                                for (int i = 0; i < putObjectRequests.size(); i++) {
                                    String objectKey = ((PutObjectRequest) putObjectRequests.get(i)).getObjectKey();
                                    FileListEntity fileListEntity = new FileListEntity();
                                    fileListEntity.setFilePath("oss/xfx-member/" + objectKey);
                                    fileListEntity.setName(objectKey);
                                    fileList.add(fileListEntity);
                                }
                                // Publishes only when every selected image produced an entry, for
                                // example three images selected and three requests returned.
                                if (fileList.size() == myGridImageAdapter.getData().size()) {
                                    loadingDialog.dismiss();
                                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                                    params.put("fileList", fileList);
                                    // When images are present the text is optional, so remarks is
                                    // sent only if something was typed.
                                    if (checkIsNotNull(content)) {
                                        params.put("remarks", content);
                                    }
                                    params.put("isPublish", true);
                                    findPresenter.getFindAddApi(ReleaseSchoolCircleActivity.this, params);
                                }
                            }, throwable -> {
                                // A failed upload ends the whole chain: the exception text is
                                // shown, the dialog closes and nothing is published.
                                ToastUtils.show(throwable.toString());
                                loadingDialog.dismiss();
                            });
                } else {
                    // Text-only path. No fileList is sent, and the text is known to be non-empty
                    // because of the check above.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("remarks", content);
                    params.put("isPublish", true);
                    findPresenter.getFindAddApi(ReleaseSchoolCircleActivity.this, params);
                }
            }
        });
        // Four columns to match the four-column spacing decoration below, with 8dp converted to
        // pixels for this screen.
        XfxFullyGridLayoutManager manager = new XfxFullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridSpacingItemDecoration(4, XfxPhoneUtils.dip2px(this, 8), false));
        myGridImageAdapter = new AddImageAdapter(this, new AddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // setSelectedData opens the picker with the current images already ticked. The
                // picker's result replaces the adapter's list rather than adding to it, and its
                // limit of nine matches setSelectMax below.
                PictureSelector.create(ReleaseSchoolCircleActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(9)
                        .setCompressEngine(new XfxCompressEngine())
                        .setSelectedData(myGridImageAdapter.getData())
                        .setImageEngine(XfxGlideEngine.createGlideEngine())
                        .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                            @Override
                            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                // The permission explanation is added only when the fragment's
                                // root view is a ViewGroup.
                                View contentView = fragment.requireView();
                                if (contentView instanceof ViewGroup) {
                                    PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) contentView, permissionArray);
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
                                // The whole list is replaced, so notifyDataSetChanged is needed to
                                // redraw every tile.
                                myGridImageAdapter.setList(result);
                                myGridImageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Caps the image grid at nine, the same maximum as the picker.
        myGridImageAdapter.setSelectMax(9);
        rv.setAdapter(myGridImageAdapter);
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters are left out of 100: typing 30 characters gives
                // 70/100, and an empty field shows 0/100.
                if (checkIsNotNull(s.toString())) {
                    tvInputNum.setText((100 - s.toString().length()) + "/100");
                } else {
                    tvInputNum.setText("0/100");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The activity is passed as the FindView, so the presenter's results come back to the
        // callbacks below.
        findPresenter = new FindPresenter(this, this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_find;
    }

    @Override
    public void findList(FindEntity data) {

    }

    @Override
    public void findMyList(FindEntity data) {

    }

    @Override
    public void findAdd(String remark) {
        // Called after a successful publish. RESULT_OK tells the screen that opened this one that
        // a post was added.
        ToastUtils.show("发布成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void findDel(String remark) {

    }

    @Override
    public void findDetail(FindDetailEntity data) {

    }

    @Override
    public void showLoading() {
        // The presenter's loading hooks map onto BaseActivity's dialog helpers.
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
