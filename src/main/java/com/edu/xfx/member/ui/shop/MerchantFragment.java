/*
 * Shows a shop's details as text rows and an image grid, all read from the host ShopActivity's
 * mShopDetailEntity rather than from arguments or a request. initViews fetches the host and sets
 * up a four-column grid. layLoadData then fills the rows, sorts the shop's files into grid photos
 * and licence files, and sends grid taps to PreviewPicActivity. Taps on the report, phone and
 * licence rows are handled in onViewClicked.
 */
package com.edu.xfx.member.ui.shop;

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
import com.edu.xfx.member.ui.merchant.ReportShopActivity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MerchantFragment extends BaseFragment {


    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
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

    /**
     * Host activity, cast in initViews; any host other than ShopActivity throws
     * ClassCastException.
     */
    private ShopActivity shopActivity;
    private MyImageGridAdapter myImageGridAdapter;
    /**
     * Files of subtype business or foodLicense, filled by layLoadData and sent to
     * LookAuthInfoActivity. It is a field so onViewClicked can reach it, and it is not cleared
     * before being filled.
     */
    private List<FileListEntity> authInfoFileList = new ArrayList<>();

    public static MerchantFragment getInstance(Bundle bundle) {
        MerchantFragment detailFragment = new MerchantFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected void initViews() {
        shopActivity = (ShopActivity) getActivity();

        myImageGridAdapter = new MyImageGridAdapter(new ArrayList<>(), 4);
        // The grid lays shop photos out in four columns.
        rvImg.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvImg.setAdapter(myImageGridAdapter);
    }

    @Override
    protected void layLoadData() {
        // Nothing is filled when the host has no detail entity yet.
        if (shopActivity.mShopDetailEntity != null) {
            tvShopName.setText(shopActivity.mShopDetailEntity.getName());
            tvType.setText("商家品类:" + shopActivity.mShopDetailEntity.getCategoryDesc());
            if (shopActivity.mShopDetailEntity.getTimeList() != null && shopActivity.mShopDetailEntity.getTimeList().size() > 0) {
                // Each opening period is written as start-end followed by a comma, and the last
                // comma is cut off, so two periods give start1-end1,start2-end2. With a null or
                // empty list the row keeps its layout text.
                String time = "";
                for (int i = 0; i < shopActivity.mShopDetailEntity.getTimeList().size(); i++) {
                    time += shopActivity.mShopDetailEntity.getTimeList().get(i).getStart() + "-" + shopActivity.mShopDetailEntity.getTimeList().get(i).getEnd() + ",";
                }
                tvTime.setText("营业时间:" + time.substring(0, time.length() - 1));
            }
            tvPhone.setText("商家电话:" + shopActivity.mShopDetailEntity.getPhone());
            tvAddress.setText("商家地址:" + shopActivity.mShopDetailEntity.getLocation());

            List<FileListEntity> fileListEntityList = new ArrayList<>();

            // Each file is checked against four subtypes: faceImg and envImg go to the grid,
            // business and foodLicense go to authInfoFileList, and any other subtype is skipped.
            // getRecordSubtype must not return null, or equals throws.
            if (shopActivity.mShopDetailEntity.getFileList() != null && shopActivity.mShopDetailEntity.getFileList().size() > 0) {
                for (int i = 0; i < shopActivity.mShopDetailEntity.getFileList().size(); i++) {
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
                // The grid is replaced only when the entity has at least one file.
                myImageGridAdapter.setList(fileListEntityList);
            }
            myImageGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent it = new Intent(getContext(), PreviewPicActivity.class);
                    // The preview gets the whole grid list and the tapped index, so positions
                    // match the grid's contents.
                    it.putExtra("fileListEntityList", (Serializable) fileListEntityList);
                    it.putExtra("currentPosition", position);
                    startActivity(it);
                }
            });
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @OnClick({R.id.tv_report, R.id.tv_phone, R.id.tv_business_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                // Reporting needs a logged-in user as judged by checkLogin, and the report page
                // gets the whole detail entity.
                if (XfxUserHelper.getInstance().checkLogin(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopDetailEntity", shopActivity.mShopDetailEntity);
                    gotoActivity(ReportShopActivity.class, false, bundle);
                }
                break;
            case R.id.tv_phone:
                // A call is offered only when checkIsNotNull accepts the phone; otherwise a toast
                // says there is no contact.
                if (checkIsNotNull(shopActivity.mShopDetailEntity.getPhone())) {
                    XfxPhoneUtils.callPhone(getActivity(), shopActivity.mShopDetailEntity.getPhone(), "确定致电商家?");
                } else {
                    ToastUtils.show("暂无联系方式");
                }
                break;
            case R.id.tv_business_license:
                // The licence page gets authInfoFileList, which stays empty until layLoadData has
                // found business or foodLicense files.
                Bundle bundle = new Bundle();
                bundle.putSerializable("fileListEntityList", (Serializable) authInfoFileList);
                gotoActivity(LookAuthInfoActivity.class, false, bundle);
                break;
        }
    }

}
