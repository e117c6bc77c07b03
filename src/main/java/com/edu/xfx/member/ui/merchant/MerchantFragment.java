/*
 * Fills the merchant information tab from the hosting MerchantActivity's mShopDetailEntity and
 * opens image previews or other screens on click. initViews caches the host activity and sets up
 * an empty four-column image grid; layLoadData, which runs lazily, then writes the shop text and
 * splits the shop's files into the grid's gallery images and a separate list of licence images.
 * That order matters, because layLoadData reads the host reference and the adapter that initViews
 * creates. onViewClicked handles taps on the licence, phone and report views, reading the same
 * entity.
 */
package com.edu.xfx.member.ui.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyImageGridAdapter;
import com.edu.xfx.member.base.BaseFragment;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description：店铺信息
 */
public class MerchantFragment extends BaseFragment {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_remarks)
    TextView tvShopRemarks;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_business_license)
    SuperTextView tvBusinessLicense;
    @BindView(R.id.tv_report)
    SuperTextView tvReport;

    private MerchantActivity shopActivity;
    private MyImageGridAdapter myImageGridAdapter;
    private List<FileListEntity> authInfoFileList = new ArrayList<>();


    /**
     * Creates the fragment with the given arguments bundle attached, so the caller's arguments
     * reach it through setArguments.
     */
    public static MerchantFragment getInstance(Bundle args) {
        MerchantFragment merchantFragment = new MerchantFragment();
        merchantFragment.setArguments(args);
        return merchantFragment;
    }


    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_merchant;
    }


    @Override
    protected void initViews() {
        // The host must be a MerchantActivity, otherwise this cast throws ClassCastException.
        shopActivity = (MerchantActivity) getActivity();

        // Adapter starts empty and is filled by layLoadData; the 4 matches the grid's span count.
        myImageGridAdapter = new MyImageGridAdapter(new ArrayList<>(), 4);
        rvImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvImg.setAdapter(myImageGridAdapter);
    }

    @Override
    protected void layLoadData() {

        // With no shop detail loaded, all texts keep their layout defaults and the grid has no
        // listener.
        if (shopActivity.mShopDetailEntity != null) {
            tvShopName.setText(shopActivity.mShopDetailEntity.getName());
            tvShopRemarks.setText("商家简介:" + shopActivity.mShopDetailEntity.getRemarks());
            tvType.setText("商家品类:" + shopActivity.mShopDetailEntity.getCategoryDesc());
            // Example: two periods 08:00 to 12:00 and 14:00 to 20:00 build
            // "08:00-12:00,14:00-20:00," and the substring strips the trailing comma. The size
            // check keeps the string non-empty, so the substring end index is never negative.
            if (shopActivity.mShopDetailEntity.getTimeList() != null && shopActivity.mShopDetailEntity.getTimeList().size() > 0) {
                String time = "";
                for (int i = 0; i < shopActivity.mShopDetailEntity.getTimeList().size(); i++) {
                    time += shopActivity.mShopDetailEntity.getTimeList().get(i).getStart() + "-" + shopActivity.mShopDetailEntity.getTimeList().get(i).getEnd() + ",";
                }
                tvTime.setText("营业时间:" + time.substring(0, time.length() - 1));
            }
            tvPhone.setText("商家电话:" + shopActivity.mShopDetailEntity.getPhone());
            tvAddress.setText("商家地址:" + shopActivity.mShopDetailEntity.getLocation());

            // Final so the click listener below can capture the same list that the grid shows.
            final List<FileListEntity> fileListEntityList = new ArrayList<>();

            if (shopActivity.mShopDetailEntity.getFileList() != null && shopActivity.mShopDetailEntity.getFileList().size() > 0) {
                for (int i = 0; i < shopActivity.mShopDetailEntity.getFileList().size(); i++) {
                    // Files tagged faceImg or envImg go to the gallery grid; business and
                    // foodLicense go to authInfoFileList for the licence preview. Other subtypes
                    // are ignored.
                    if (shopActivity.mShopDetailEntity.getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                        fileListEntityList.add(shopActivity.mShopDetailEntity.getFileList().get(i));
                    }
                    if (shopActivity.mShopDetailEntity.getFileList().get(i).getRecordSubtype().equals("envImg")) {
                        fileListEntityList.add(shopActivity.mShopDetailEntity.getFileList().get(i));
                    }
                    if (shopActivity.mShopDetailEntity.getFileList().get(i).getRecordSubtype().equals("business")) {
                        authInfoFileList.add(shopActivity.mShopDetailEntity.getFileList().get(i));
                    }
                    if (shopActivity.mShopDetailEntity.getFileList().get(i).getRecordSubtype().equals("foodLicense")) {
                        authInfoFileList.add(shopActivity.mShopDetailEntity.getFileList().get(i));
                    }
                }
                // Only called when the shop has files; otherwise the adapter keeps its empty
                // starting list.
                myImageGridAdapter.setList(fileListEntityList);
            }

            // The tapped position indexes fileListEntityList, because that list is what the
            // adapter displays, so the preview opens on the tapped image.
            myImageGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                    // ArrayList is Serializable, and the cast selects the Serializable overload of
                    // putExtra.
                    intent.putExtra("fileListEntityList", (Serializable) fileListEntityList);
                    intent.putExtra("currentPosition", position);
                    intent.putExtra("isSave", false);
                    startActivity(intent);
                }
            });
        }
    }


    @OnClick({R.id.tv_business_license, R.id.tv_phone, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_business_license:
                // Always opens the licence images at index 0; the list holds only what layLoadData
                // collected.
                Intent intent = new Intent(getContext(), PreviewPicActivity.class);
                intent.putExtra("fileListEntityList", (Serializable) authInfoFileList);
                intent.putExtra("currentPosition", 0);
                intent.putExtra("isSave", false);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                // checkIsNotNull comes from the base fragment; a missing entity or a rejected
                // phone shows a toast and skips dialing.
                if (shopActivity.mShopDetailEntity == null || !checkIsNotNull(shopActivity.mShopDetailEntity.getPhone())) {
                  ToastUtils.show("暂无联系方式");
                    return;
                }
                XfxPhoneUtils.callPhone(getActivity(), shopActivity.mShopDetailEntity.getPhone(), "确定致电商家?");
                break;
            case R.id.tv_report:
                // When checkLogin returns false nothing else happens here; the report screen opens
                // only for a logged-in user and receives the shop entity under "shopDetailEntity".
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopDetailEntity", shopActivity.mShopDetailEntity);
                    gotoActivity(ReportShopActivity.class, false, bundle);
                }
                break;
        }
    }
}
