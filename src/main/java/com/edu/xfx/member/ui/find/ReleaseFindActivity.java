/*
 * Lets the user write up to a hundred characters and pick up to nine images, then publish them as
 * a new post. The title bar's right button checks that there is text or at least one image. Each
 * selected image is uploaded in order on an I/O thread through XfxOssFileUploadUtil.uploadSync.
 * The upload results become FileListEntity entries that FindPresenter.getFindAddApi sends together
 * with the text. The presenter answers through the FindView callbacks: findAdd reports success,
 * returns RESULT_OK and closes. findPresenter is created in initData and must exist before a
 * publish click.
 */
package com.edu.xfx.member.ui.find;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.views.XfxFullyGridLayoutManager;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 发布新鲜事
 */
public class ReleaseFindActivity extends BaseActivity implements FindView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds the selected LocalMedia items; the same list drives the image grid and is the source
     * for the upload.
     */
    private AddImageAdapter myGridImageAdapter;
    /**
     * Built with this activity as its FindView, so the results of its requests come back through
     * the callbacks below.
     */
    private FindPresenter findPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_find;
    }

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
                // Rejects the publish only when the text is empty and no image is selected; either
                // one alone is enough to go on.
                if (!checkIsNotNull(content) && (myGridImageAdapter.getData() == null || myGridImageAdapter.getData().size() == 0)) {
                    ToastUtils.show("请输入内容或者上传图片");
                } else {
                    // With images selected, all of them are uploaded first, and the post is sent
                    // only after the uploads finish.
                    if (myGridImageAdapter.getData() != null && myGridImageAdapter.getData().size() > 0) {
                        loadingDialog.show();
                        // Created outside the stream and filled by the subscriber on the main
                        // thread.
                        List<FileListEntity> fileListEntityList = new ArrayList<>();
                        // The selection is copied to an array and each item is emitted in turn.
                        // map runs a blocking upload per item on the I/O scheduler, and toList
                        // collects the results in emission order into one list, which is delivered
                        // on the main thread.
                        Flowable.fromArray(myGridImageAdapter.getData().toArray(new LocalMedia[myGridImageAdapter.getData().size()]))
                                .subscribeOn(Schedulers.io())
                                .map(localMedia -> XfxOssFileUploadUtil.uploadSync(ReleaseFindActivity.this, localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getRealPath(), XfxOssFileUploadUtil.NameSpace.CIRCLE))
                                .toList()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(putObjectRequests -> {
                                    for (int i = 0; i < putObjectRequests.size(); i++) {
                                        // Each result is read as a PutObjectRequest to get the
                                        // object key under which the file was stored.
                                        String objectKey = ((PutObjectRequest) putObjectRequests.get(i)).getObjectKey();
                                        FileListEntity fileListEntity = new FileListEntity();
                                        // The stored path is "oss/xfx-member/" followed by the
                                        // key, and the name is the bare key; e.g. key "x.jpg"
                                        // gives filePath "oss/xfx-member/x.jpg".
                                        fileListEntity.setFilePath("oss/xfx-member/" + objectKey);
                                        fileListEntity.setName(objectKey);
                                        fileListEntityList.add(fileListEntity);
                                    }
                                    // Posts only when the number of uploaded entries matches the
                                    // current selection size; e.g. 3 selected and 3 uploaded sends
                                    // the post, otherwise nothing is sent.
                                    if (fileListEntityList.size() == myGridImageAdapter.getData().size()) {
                                        loadingDialog.dismiss();
                                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                                        map.put("fileList", fileListEntityList);
                                        // "remarks" is added only for non-empty text, so an
                                        // image-only post carries just "fileList" and "isPublish".
                                        if (checkIsNotNull(content)) {
                                            map.put("remarks", content);
                                        }
                                        map.put("isPublish", true);
                                        findPresenter.getFindAddApi(ReleaseFindActivity.this, map);
                                    }
                                }, throwable -> {
                                    ToastUtils.show(throwable.toString());
                                    loadingDialog.dismiss();
                                });
                    } else {
                        // The text-only branch sends no "fileList" key.
                        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                        map.put("remarks", content);
                        map.put("isPublish", true);
                        findPresenter.getFindAddApi(ReleaseFindActivity.this, map);
                    }
                }
            }
        });

        //图片控件初始化
        XfxFullyGridLayoutManager manager = new XfxFullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // The adapter's add cell opens the image picker through this callback.
        myGridImageAdapter = new AddImageAdapter(this, new AddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // 进入相册
                PictureSelector.create(ReleaseFindActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isWithVideoImage(false)// 视频和图片不可同时选择
                        .minSelectNum(1)// 图片或视频类型分别单独设定最小个数
                        .maxSelectNum(9)// 图片或视频类型分别单独设定最大个数
                        .isCompress(true)// 是否压缩图片
                        .compressQuality(60)// 图片压缩后输出质量 0~ 100
                        .selectionData(myGridImageAdapter.getData())// 传入已选图片
                        .imageEngine(XfxGlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The picker result replaces the whole list rather than adding to
                                // it, so removals made in the picker also apply here.
                                myGridImageAdapter.setList(result);
                                myGridImageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Matches the picker's maxSelectNum of 9.
        myGridImageAdapter.setSelectMax(9);//设置最大选择量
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
                // Shows the characters left out of 100; e.g. 30 typed characters show "70/100",
                // while empty text shows "0/100".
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
        // The publish handler in initViews uses this presenter, so a publish needs this to have
        // run first.
        findPresenter = new FindPresenter(this, this);
    }

    @Override
    public void findList(FindEntity data) {

    }

    @Override
    public void findDetail(FindDetailEntity data) {

    }

    /**
     * Called after the post was created: shows a "published" toast, reports RESULT_OK to the
     * caller and closes.
     */
    @Override
    public void findAdd(String data) {
        ToastUtils.show("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void findDel(String data) {

    }

    @Override
    public void findMyList(FindEntity data) {

    }

    /**
     * Loading requests from the presenter are mapped onto the base activity's dialog helpers.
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
    public void showToast(String s) {
        ToastUtils.show(s);
    }
}
