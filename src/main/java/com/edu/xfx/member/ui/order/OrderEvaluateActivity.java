/*
 * Lets the user review an order: star ratings for the shop, packaging and taste, a text remark, up
 * to four picked images, and, for platform-delivered orders, a rider grade with labels. initViews
 * reads the order id from the intent and wires the image grid, the label list and the rating
 * captions. initData then loads the order detail and the rider label dictionary, whose results
 * arrive through orderDetail and dictList. On submit, onClick first uploads any picked images off
 * the main thread, and commitEvaluate then builds the review and sends it. orderManager closes the
 * screen once the server accepts it.
 */
package com.edu.xfx.member.ui.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AddImageAdapter;
import com.edu.xfx.member.adapter.OrderRiderLabelAdapter;
import com.edu.xfx.member.api.presenter.DictPresenter;
import com.edu.xfx.member.api.presenter.OrderPresenter;
import com.edu.xfx.member.api.views.DictListView;
import com.edu.xfx.member.api.views.OrderView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.BaseOrderEntity;
import com.edu.xfx.member.entity.DictEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.OrderDetailEntity;
import com.edu.xfx.member.entity.OrderReviewEntity;
import com.edu.xfx.member.entity.OrderSubmitEntity;
import com.edu.xfx.member.entity.PreShowOrderEntity;
import com.edu.xfx.member.entity.WxResultEntity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxFullyGridLayoutManager;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the view for both presenters, so every OrderView and DictListView callback has to be
 * implemented, even the ones this screen leaves empty.
 */
public class OrderEvaluateActivity extends BaseActivity implements OrderView, DictListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.rating_bar_shop)
    BaseRatingBar ratingBarShop;
    @BindView(R.id.tv_rating_shop)
    TextView tvRatingShop;
    @BindView(R.id.rating_bar_package)
    BaseRatingBar ratingBarPackage;
    @BindView(R.id.tv_rating_package)
    TextView tvRatingPackage;
    @BindView(R.id.rating_bar_weidao)
    BaseRatingBar ratingBarWeidao;
    @BindView(R.id.tv_rating_weidao)
    TextView tvRatingWeidao;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_rider_evaluate)
    LinearLayout llRiderEvaluate;
    @BindView(R.id.img_rider_header)
    ImageView imgRiderHeader;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_time)
    TextView tvRiderTime;

    @BindView(R.id.rb_cha)
    RadioButton rbCha;
    @BindView(R.id.rb_good)
    RadioButton rbGood;
    @BindView(R.id.rb_nice)
    RadioButton rbNice;
    @BindView(R.id.rv_rider_label)
    RecyclerView rvRiderLabel;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;


    private OrderPresenter orderPresenter;
    private AddImageAdapter mAdAdapter;

    /**
     * Read from the intent in initViews and used as the id for both the detail request and the
     * review submission.
     */
    private String orderId;

    private DictPresenter dictPresenter;
    private OrderRiderLabelAdapter orderRiderLabelAdapter;
    /**
     * Rider grade sent with every review, one of "1", "3" or "5" as set in onClick; it starts at
     * "5", which pairs with the goodList labels that dictList shows first.
     */
    private String riderStar = "5";
    /**
     * Rider labels split by dictList according to their code; onClick swaps which of the three
     * lists the label adapter shows.
     */
    private List<DictEntity> goodList = new ArrayList<>();
    private List<DictEntity> commonList = new ArrayList<>();
    private List<DictEntity> badList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("评价");
        // initData puts orderId into both requests, so this line has to run before initData.
        orderId = getIntent().getStringExtra("orderId");

        // Four-column grid for the picked images, matching the four-item cap given to the picker
        // and the adapter.
        XfxFullyGridLayoutManager manager = new XfxFullyGridLayoutManager(OrderEvaluateActivity.this, 4, 1, false);
        rvImg.setLayoutManager(manager);
        rvImg.addItemDecoration(new GridSpacingItemDecoration(4, XfxPhoneUtils.dip2px(OrderEvaluateActivity.this, 8), false));
        mAdAdapter = new AddImageAdapter(this, new AddImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for at most four items and passes the adapter's current data
                // as the preselection, so earlier picks stay checked when the picker is opened
                // again.
                PictureSelector.create(OrderEvaluateActivity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(4)
                        .setCompressEngine(new XfxCompressEngine())
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(XfxGlideEngine.createGlideEngine())
                        .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                            @Override
                            public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                // While a permission request is pending, an explanation is added
                                // to the picker's root view when that view is a ViewGroup;
                                // onDismiss removes it again.
                                View decorView = fragment.requireView();
                                if (decorView instanceof ViewGroup) {
                                    PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) decorView, permissionArray);
                                }
                            }

                            @Override
                            public void onDismiss(Fragment fragment) {
                                View decorView = fragment.requireView();
                                PermissionDescriptionUtils.removePermissionDescription((ViewGroup) decorView);
                            }
                        })
                        .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The picker returns the whole selection, so it replaces the
                                // adapter list rather than adding to it.
                                mAdAdapter.setList(result);
                                mAdAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mAdAdapter.setSelectMax(4);
        rvImg.setAdapter(mAdAdapter);

        // Starts empty; dictList fills it once the label dictionary arrives.
        orderRiderLabelAdapter = new OrderRiderLabelAdapter(new ArrayList<>());
        rvRiderLabel.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(OrderEvaluateActivity.this, 10)));
        rvRiderLabel.setLayoutManager(new FlowLayoutManager());
        orderRiderLabelAdapter.setEnable(true);
        rvRiderLabel.setAdapter(orderRiderLabelAdapter);

        ratingBarShop.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                // Maps the rating to a caption: below 2 gives the first label, 2 up to below 4 the
                // second, and 4 through 5 the third. For example, 1.5, 3 and 4.5 give the first,
                // second and third label in turn.
                if (RatingCount == 0 || RatingCount < 2) {
                    tvRatingShop.setText("非常差");
                } else if (RatingCount == 2 || RatingCount < 4) {
                    tvRatingShop.setText("一般");
                } else if (RatingCount == 4 || RatingCount <= 5) {
                    tvRatingShop.setText("超赞");
                }
            }
        });

        // Same caption mapping as the shop rating, applied to the packaging rating and its
        // caption.
        ratingBarPackage.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                if (RatingCount == 0 || RatingCount < 2) {
                    tvRatingPackage.setText("非常差");
                } else if (RatingCount == 2 || RatingCount < 4) {
                    tvRatingPackage.setText("一般");
                } else if (RatingCount == 4 || RatingCount <= 5) {
                    tvRatingPackage.setText("超赞");
                }
            }
        });

        // Same caption mapping again, for the taste rating and its caption.
        ratingBarWeidao.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                if (RatingCount == 0 || RatingCount < 2) {
                    tvRatingWeidao.setText("非常差");
                } else if (RatingCount == 2 || RatingCount < 4) {
                    tvRatingWeidao.setText("一般");
                } else if (RatingCount == 4 || RatingCount <= 5) {
                    tvRatingWeidao.setText("超赞");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests go out back to back, with no order guaranteed between their replies, which
        // come back through orderDetail and dictList.
        orderPresenter = new OrderPresenter(this, this);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", orderId);
        orderPresenter.getOrderDetailApi(OrderEvaluateActivity.this, params);


        dictPresenter = new DictPresenter(this, this);
        LinkedHashMap<String, Object> paramsDc = new LinkedHashMap<>();
        // Asks only for the rider evaluation dictionary, whose entries dictList sorts by code.
        paramsDc.put("typeCode", "riderEvaluation");
        dictPresenter.getDictListApi(this, paramsDc);
    }

    @OnClick({R.id.rb_cha, R.id.rb_good, R.id.rb_nice, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each grade button sets riderStar, calls delMap on the label adapter and then shows
            // that grade's label list; grades 1, 3 and 5 pair with badList, commonList and
            // goodList.
            case R.id.rb_cha:
                riderStar = "1";
                orderRiderLabelAdapter.delMap();
                orderRiderLabelAdapter.setList(badList);
                break;
            case R.id.rb_good:
                riderStar = "3";
                orderRiderLabelAdapter.delMap();
                orderRiderLabelAdapter.setList(commonList);
                break;
            case R.id.rb_nice:
                riderStar = "5";
                orderRiderLabelAdapter.delMap();
                orderRiderLabelAdapter.setList(goodList);
                break;
            case R.id.tv_commit:
                // With images, submission waits until every upload has finished; without any, it
                // goes straight to commitEvaluate with an empty list.
                if (mAdAdapter.getData() != null && mAdAdapter.getData().size() > 0) {
                    loadingDialog.show();
                    List<FileListEntity> fileListEntityList = new ArrayList<>();
                    // Each image is uploaded synchronously on an io thread, using the compressed
                    // file when the picker made one and the real path otherwise; toList gathers
                    // the results in source order and emits them once, on the main thread.
                    Flowable.fromArray(mAdAdapter.getData().toArray(new LocalMedia[mAdAdapter.getData().size()]))
                            .subscribeOn(Schedulers.io())
                            .map(item -> {
                                //同步上传
                                String filePath = item.isCompressed() ? item.getCompressPath() : item.getRealPath();
                                return XfxOssFileUploadUtil.uploadSync(OrderEvaluateActivity.this, filePath, XfxOssFileUploadUtil.NameSpace.COMMENT);
                            })
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(putObjectRequestList -> {
                                // Each upload's object key becomes the stored name, and with the
                                // fixed prefix in front it also becomes the file path sent to the
                                // server.
                                for (int i = 0; i < putObjectRequestList.size(); i++) {
                                    PutObjectRequest putObjectRequest = putObjectRequestList.get(i);
                                    FileListEntity fileListEntity = new FileListEntity();
                                    String objectKey = putObjectRequest.getObjectKey();
                                    fileListEntity.setFilePath("oss/xfx-member/" + objectKey);
                                    fileListEntity.setName(objectKey);
                                    fileListEntityList.add(fileListEntity);
                                }
                                // Submits only when there is one entity for each item currently in
                                // the adapter.
                                if (fileListEntityList.size() == mAdAdapter.getData().size()) {

                                    loadingDialog.dismiss();
                                    commitEvaluate(fileListEntityList);
                                }
                            }, throwable -> {
                                // Any failed upload ends the stream: the error text is shown, the
                                // dialog closes and nothing is submitted.
                                ToastUtils.show(throwable.toString());
                                loadingDialog.dismiss();
                            });
                } else {
                    commitEvaluate(new ArrayList<>());
                }
                break;
        }
    }

    /**
     * Builds the request from the current screen state plus the uploaded files and sends it; the
     * reply arrives through orderManager.
     */
    public void commitEvaluate(List<FileListEntity> fileListEntityList) {

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("id", orderId);
        // Marks the order as reviewed in the same request that carries the review.
        params.put("orderStatus", "reviewed");

        OrderReviewEntity orderReviewEntity = new OrderReviewEntity();

        // Ratings are cut to whole numbers before being sent as strings, so 3.5 becomes "3".
        orderReviewEntity.setTotalStar("" + (int) ratingBarShop.getRating());
        orderReviewEntity.setPackStar("" + (int) ratingBarPackage.getRating());
        orderReviewEntity.setTasteStar("" + (int) ratingBarWeidao.getRating());

        // Remarks and images are left unset when empty, not sent as empty values.
        if (checkIsNotNull(etDes.getText().toString())) {
            orderReviewEntity.setRemarks(etDes.getText().toString());
        }

        if (fileListEntityList != null && fileListEntityList.size() > 0) {
            orderReviewEntity.setImgList(fileListEntityList);
        }
        // riderStar is set every time, even when orderDetail has hidden the rider section.
        orderReviewEntity.setRiderStar(riderStar);

        // Concatenates the names of the selected labels into one comma-separated string, so the
        // names A and B give "A,B".
        if (orderRiderLabelAdapter.getSelectedList() != null && orderRiderLabelAdapter.getSelectedList().size() > 0) {
            String dictCodes = "";
            for (int i = 0; i < orderRiderLabelAdapter.getSelectedList().size(); i++) {
                dictCodes = dictCodes + (XfxPhoneUtils.checkIsNotNull(dictCodes) ? "," : "") + orderRiderLabelAdapter.getSelectedList().get(i).getName();
            }
            orderReviewEntity.setRiderRemarks(dictCodes);
        }
        params.put("orderReview", orderReviewEntity);

        // Logs the whole request as JSON before it is sent.
        XfxLog.d("yang", "json==" + new Gson().toJson(params));

        // The order id, the new status and the review object travel together in this one call.
        orderPresenter.getOrderManagerApi(OrderEvaluateActivity.this, params);
    }


    @Override
    public void orderPageList(BaseOrderEntity orderEntity) {

    }

    @Override
    public void orderSubmit(OrderSubmitEntity data) {

    }

    @Override
    public void orderDel(Object data) {

    }

    /**
     * Success callback for the review request: RESULT_OK tells the calling screen that the order
     * was reviewed, and then this screen closes.
     */
    @Override
    public void orderManager(String data) {
        ToastUtils.show("评价成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void orderDetail(OrderDetailEntity detailEntity) {
        // The first shop file whose subtype is "faceImg" becomes the rounded header image; if
        // there is none, the header keeps its layout default.
        if (detailEntity.getShop().getFileList() != null && detailEntity.getShop().getFileList().size() > 0) {
            for (int i = 0; i < detailEntity.getShop().getFileList().size(); i++) {
                if (detailEntity.getShop().getFileList().get(i).getRecordSubtype().equals("faceImg")) {
                    XfxImageLoader.getInstance().displayRoundImage(OrderEvaluateActivity.this, detailEntity.getShop().getFileList().get(i).getFileUrl(), imgHeader, R.mipmap.default_img_plachode, 10);
                    break;
                }
            }
        }
        tvShopName.setText(detailEntity.getShopName());

        if (detailEntity.getRiderInfo() != null && detailEntity.getDeliveryMode().equals("xfxDelivery")) {//平台配送才显示骑手评价
            llRiderEvaluate.setVisibility(View.VISIBLE);
            tvRiderName.setText(detailEntity.getRiderInfo().getName());
            // Only the rider's name and arrival time are filled in here; the rider avatar view is
            // not set.
            tvRiderTime.setText(detailEntity.getRiderArrivedDate() + "送达");
        } else {
            // When the block is hidden, the grade buttons and labels inside it can't be used, so
            // riderStar keeps its default of "5".
            llRiderEvaluate.setVisibility(View.GONE);
        }
    }

    @Override
    public void orderPre(List<PreShowOrderEntity> preShowOrderEntityList) {

    }

    @Override
    public void orderPreError() {

    }

    @Override
    public void wxResult(WxResultEntity wxResultEntity) {

    }

    @Override
    public void dictList(List<DictEntity> dictEntityList) {
        // Sorts labels into the grade lists by substring of their code. A code containing more
        // than one keyword lands in each matching list. The lists are appended to, not cleared, on
        // each call.
        if (dictEntityList != null && dictEntityList.size() > 0) {
            for (int i = 0; i < dictEntityList.size(); i++) {
                if (dictEntityList.get(i).getCode().contains("good")) {
                    goodList.add(dictEntityList.get(i));
                }
                if (dictEntityList.get(i).getCode().contains("common")) {
                    commonList.add(dictEntityList.get(i));
                }
                if (dictEntityList.get(i).getCode().contains("bad")) {
                    badList.add(dictEntityList.get(i));
                }
            }

            // Shows the good labels first, matching the initial riderStar of "5" and the nice
            // button.
            orderRiderLabelAdapter.setList(goodList);
        }
    }


    /**
     * The presenters' loading hooks map onto the base activity's dialog helpers.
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
    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
