/*
 * Shows a swipeable set of images passed in the launching intent, with an "n/total" counter, and
 * can save the visible image to the device. initViews reads the extras, builds the pager and
 * tracks the selected page in currentPosition. The save click uses currentPosition to load that
 * image's URL with Glide as a bitmap and then saves it. Tapping the pager closes the screen.
 */
package com.edu.xfx.member.ui.find;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ImagePageAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.utils.XfxImageUtils;
import com.hjq.toast.ToastUtils;
import com.leaf.library.StatusBarUtil;

import java.util.List;

/**
 * @describe 预览图片
 */
public class PreviewPicActivity extends BaseActivity {

    /**
     * Shown only when the "isSave" extra is true.
     */
    @BindView(R.id.tv_save)
    SuperTextView tvSave;
    @BindView(R.id.pv_pic_preview)
    ViewPager mViewPager;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;

    private ImagePageAdapter adapter;
    /**
     * Defaults to true; initViews overwrites it from the "isSave" extra, which has the same
     * default.
     */
    private boolean isSave = true;
    /**
     * Read from the "fileListEntityList" extra and given to the adapter as is; it is null if the
     * extra is absent.
     */
    private List<FileListEntity> fileListEntityList;
    /**
     * Index of the page on screen; starts from the "currentPosition" extra and is updated on each
     * page change so the save action picks the visible image.
     */
    private int currentPosition;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_preview_pic;
    }

    @Override
    protected void initViews() {
        setStatusBar(getResources().getColor(R.color.color000000));
        StatusBarUtil.setLightMode(this);
        isSave = getIntent().getBooleanExtra("isSave", true);
        if (isSave) {
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }

        // An unchecked cast, so the caller must put a serializable List of FileListEntity under
        // this key.
        fileListEntityList = (List<FileListEntity>) getIntent().getSerializableExtra("fileListEntityList");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        adapter = new ImagePageAdapter(fileListEntityList, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the starting page with no scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is set only for a non-empty list; e.g. starting at index 2 of 5 images shows
        // "3/5". With a single image it is made INVISIBLE, so it keeps its layout space.
        if (fileListEntityList != null && fileListEntityList.size() > 0) {
            if (fileListEntityList.size() <= 1) {
                tvCurrentPage.setVisibility(View.INVISIBLE);
            }
            tvCurrentPage.setText((currentPosition + 1) + "/" + fileListEntityList.size());
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeping currentPosition in sync is what makes the save button act on the image
                // now on screen.
                currentPosition = position;
                tvCurrentPage.setText((currentPosition + 1) + "/" + fileListEntityList.size());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both the pager and the save button route here and are told apart by view id.
     */
    @OnClick({R.id.pv_pic_preview, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pv_pic_preview: {
                finish();
                break;
            }
            case R.id.tv_save: {
                // The loading dialog is opened before the asynchronous Glide load and is closed in
                // both the success and the failure callback.
                dialogLoading();
                // Loads the URL of the current page's entry as a decoded Bitmap delivered to this
                // target.
                Glide.with(this).asBitmap().load(fileListEntityList.get(currentPosition).getFileUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        dialogDismiss();
                        // The dialog is closed first, then the bitmap is handed to
                        // XfxImageUtils.saveBitmap.
                        XfxImageUtils.saveBitmap(PreviewPicActivity.this, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On load failure, shows a "save failed" toast after closing the dialog.
                        super.onLoadFailed(errorDrawable);
                        dialogDismiss();
                        ToastUtils.show("保存失败");
                    }
                });


                break;
            }
        }
    }

}
