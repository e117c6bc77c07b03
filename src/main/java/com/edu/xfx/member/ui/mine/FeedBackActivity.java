/*
 * Lets a member write feedback text, attach up to three gallery images and submit both through
 * FeedBackPresenter. initViews sets up the image grid, the picker and the character counter.
 * initData creates the presenter, which must exist before the submit button is pressed. On submit,
 * text-only feedback is sent at once. Otherwise every selected image is first uploaded to OSS on
 * an IO thread, the resulting object keys become FileListEntity records on the main thread, and
 * only then is the feedback request sent. The presenter reports back through feedBackAdd,
 * showLoading, closeLoading and showToast.
 */
package com.edu.xfx.member.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AddImageAdapter;
import com.edu.xfx.member.api.presenter.FeedBackPresenter;
import com.edu.xfx.member.api.views.FeedBackView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.views.XfxFullyGridLayoutManager;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements FeedBackView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the selected LocalMedia list, which serves three purposes: the grid shows it, the
     * picker receives it as the current selection, and onClick uploads it.
     */
    private AddImageAdapter mAdAdapter;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    /**
     * Created in initData; onClick calls it without a null check, so it must be set first.
     */
    private FeedBackPresenter feedBackPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("意见反馈");

        // Four columns, matching the span count given to the spacing decoration below.
        XfxFullyGridLayoutManager manager = new XfxFullyGridLayoutManager
                (FeedBackActivity.this, 4, 1, false);
        rv.setLayoutManager(manager);
        // An 8dp gap, converted to pixels for the current screen density, between the four
        // columns; false leaves the outer edges without spacing.
        rv.addItemDecoration(new GridSpacingItemDecoration(4,
                XfxPhoneUtils.dip2px(this, 8), false));

        // The callback given to the adapter opens an image-only gallery capped at three picks. It
        // passes the current adapter data so earlier picks stay selected, and compresses picks
        // through XfxCompressEngine.
        mAdAdapter = new AddImageAdapter(this,
                () -> PictureSelector.create(FeedBackActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(3)
                        .setCompressEngine(new XfxCompressEngine())
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(XfxGlideEngine.createGlideEngine())
                        .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                            @Override
                            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                View view = fragment.requireView();
                                // A permission note is added only when the picker fragment's root
                                // is a ViewGroup, because the helper inserts its view into that
                                // root.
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
                                // Replaces the adapter list with the returned selection instead of
                                // appending to it; notifyDataSetChanged then redraws the whole
                                // grid.
                                mAdAdapter.setList(result);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        }));

        // Kept equal to the picker's setMaxSelectNum(3) above.
        mAdAdapter.setSelectMax(3);
        rv.setAdapter(mAdAdapter);


        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (checkIsNotNull(s.toString())) {
                    // Shows the remaining characters. For example, 30 typed characters give 100 -
                    // 30 = 70, shown as "70/100". Text that fails checkIsNotNull shows "0/100".
                    tvInputNum.setText(100 - s.toString().length() + "/100");
                } else {
                    tvInputNum.setText("0/100");
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The activity is passed both as context and as the FeedBackView that receives the
        // results.
        feedBackPresenter = new FeedBackPresenter(this, this);
    }


    //反馈成功
    @Override
    public void feedBackAdd(Object data) {
        // Called by the presenter after a successful submit; the screen closes right after the
        // toast.
        ToastUtils.show("反馈成功，我们审核确认后会与你联系");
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
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        // The phone is read from Hawk with an empty-string default, so a missing stored phone does
        // not stop the submit.
        String remarks = etDes.getText().toString();
        String phone = Hawk.get("SHARED_PREFERENCES_KEY_MEMBER_PHONE", "");
        // Nothing is sent, and no dialog is shown, when the remark text fails checkIsNotNull.
        if (!checkIsNotNull(remarks)) {
            ToastUtils.show("请输入反馈意见");
            return;
        }
        // Shown before either path. The upload path dismisses it itself on both success and
        // failure.
        loadingDialog.show();
        // With no images selected, only the phone and the remarks are sent.
        if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("phone", phone);
            map.put("remarks", remarks);
            feedBackPresenter.getFeedBackAddApi(this, map);
        } else {
            // 先把图片上传到 OSS，全部成功后再提交反馈
            List<FileListEntity> fileList = new ArrayList<>();
            // The list is copied to an array so each LocalMedia becomes one Flowable item. Each
            // item is uploaded synchronously on the IO scheduler, using the compressed file when
            // compression ran and the real path otherwise. toList gathers the results in source
            // order, so the subscriber runs once, after every upload has finished.
            Flowable.fromArray(mAdAdapter.getData().toArray(new LocalMedia[mAdAdapter.getData().size()]))
                    .subscribeOn(Schedulers.io()).map(media -> XfxOssFileUploadUtil
                    .uploadSync(FeedBackActivity.this, media.isCompressed() ?
                            media.getCompressPath() : media.getRealPath(),
                            XfxOssFileUploadUtil.NameSpace.FEEDBACK))
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(putObjectRequests -> {
                        for (int i = 0; i < putObjectRequests.size(); i++) {
                            // Each upload result is cast to PutObjectRequest to read its object
                            // key. The stored path is the key prefixed with the fixed folder, and
                            // the bare key becomes the name.
                            String objectKey = ((PutObjectRequest) putObjectRequests.get(i)).getObjectKey();
                            FileListEntity fileListEntity = new FileListEntity();
                            fileListEntity.setFilePath("oss/xfx-member/"+objectKey);
                            fileListEntity.setName(objectKey);
                            fileList.add(fileListEntity);
                        }
                        // The request is sent only when there is one entry per selected image.
                        // After toList this holds whenever every upload succeeded.
                        if (fileList.size() == mAdAdapter.getData().size()) {
                            loadingDialog.dismiss();
                            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                            map.put("phone", phone);
                            map.put("remarks", remarks);
                            map.put("fileList", fileList);
                            feedBackPresenter.getFeedBackAddApi(FeedBackActivity.this, map);
                        }
                    }, throwable -> {
                        // A single failed upload ends the whole chain here: the error text is
                        // shown and no feedback is sent.
                        ToastUtils.show(throwable.toString());
                        loadingDialog.dismiss();
                    });
        }
    }
}
