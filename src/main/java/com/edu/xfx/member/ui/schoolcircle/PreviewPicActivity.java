/*
 * Shows a swipeable full-screen gallery of images passed in by intent, with a page counter and an
 * optional save button. initViews reads the list, the starting index and the save flag, connects
 * the ViewPager to ImagePageAdapter, and keeps currentPosition in step with page changes.
 * onViewClicked uses that index to choose which image Glide downloads as a bitmap and passes to
 * XfxImageUtils.saveBitmap. A click on the pager itself closes the screen.
 */
package com.edu.xfx.member.ui.schoolcircle;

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

public class PreviewPicActivity extends BaseActivity {

    @BindView(R.id.pv_pic_preview)
    ViewPager mViewPager;

    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_save)
    SuperTextView tvSave;

    private ImagePageAdapter adapter;
    /**
     * Defaults to true, so the save button shows unless the caller passes isSave as false.
     */
    private boolean isSave = true;
    private List<FileListEntity> fileListEntityList;
    /**
     * Index of the visible page. It starts from the intent, the page listener updates it, and
     * saving picks the list item at this index.
     */
    private int currentPosition;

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
        // The extra is cast to the list type without a check and is null when the caller did not
        // supply it.
        fileListEntityList = (List<FileListEntity>) getIntent().getSerializableExtra("fileListEntityList");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        adapter = new ImagePageAdapter(fileListEntityList, this);
        mViewPager.setAdapter(adapter);
        // Passing false jumps straight to the starting page without a scroll animation.
        mViewPager.setCurrentItem(currentPosition, false);
        // The counter is one-based: currentPosition 2 with five images reads 3/5. With a single
        // image the counter keeps its space in the layout but is invisible.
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
                // Updating the field here is what makes a later save use the page now on screen.
                currentPosition = position;
                tvCurrentPage.setText((currentPosition + 1) + "/" + fileListEntityList.size());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_preview_pic;
    }

    @OnClick({R.id.pv_pic_preview, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pv_pic_preview:
                finish();
                break;
            case R.id.tv_save:
                // The loading dialog is dismissed in both Glide callbacks, so it closes on success
                // and on failure.
                dialogLoading();
                // asBitmap makes Glide decode the URL into a Bitmap, the type saveBitmap takes,
                // instead of a Drawable.
                Glide.with(this)
                        .asBitmap()
                        .load(fileListEntityList.get(currentPosition).getFileUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                dialogDismiss();
                                XfxImageUtils.saveBitmap(PreviewPicActivity.this, resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                dialogDismiss();
                                ToastUtils.show("保存失败");
                            }
                        });
                break;
        }
    }
}
