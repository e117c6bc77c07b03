/*
 * Shows an order evaluation that was already submitted, in read-only form. initViews reads the
 * order id from the intent, hides the submit area and disables the rating bars, rider radio
 * buttons and text box. It also wires up the rider label flow list and the four-column image grid.
 * initData puts the id into a one-entry parameter map and asks EvaluatePresenter for the
 * evaluation detail, with this activity acting as its EvaluateView. evaluateDetail then fills in
 * the shop header, the three star ratings with their text labels, the remark, the images and, when
 * rider info is present, the rider block.
 */
package com.edu.xfx.member.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MyImageGridAdapter2;
import com.edu.xfx.member.adapter.OrderLookRiderLabelAdapter;
import com.edu.xfx.member.api.presenter.EvaluatePresenter;
import com.edu.xfx.member.api.views.EvaluateView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.EvaluateDetailEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.ui.schoolcircle.PreviewPicActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.willy.ratingbar.BaseRatingBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 查看评价
 */

public class OrderLookEvaluateActivity extends BaseActivity implements EvaluateView {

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
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    /**
     * Read from the intent in initViews and sent as the only request parameter in initData, so
     * initViews must run first or the request carries null.
     */
    private String orderId;

    private MyImageGridAdapter2 myImageGridAdapter2;
    private EvaluatePresenter evaluatePresenter;
    private OrderLookRiderLabelAdapter orderLookRiderLabelAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("查看评价");
        orderId = getIntent().getStringExtra("orderId");
        // The activity_order_evaluate layout carries a commit area and editable controls; hiding
        // and disabling them below keeps this page display-only.
        llCommit.setVisibility(View.GONE);
        ratingBarShop.setClickable(false);
        ratingBarPackage.setClickable(false);
        ratingBarWeidao.setClickable(false);

        rbCha.setEnabled(false);
        rbGood.setEnabled(false);
        rbNice.setEnabled(false);

        etDes.setEnabled(false);
        orderLookRiderLabelAdapter = new OrderLookRiderLabelAdapter(new ArrayList<>());
        // Labels flow across lines with a 10 dp gap, converted to pixels for the current screen
        // density.
        rvRiderLabel.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(this, 10.0F)));
        rvRiderLabel.setLayoutManager(new FlowLayoutManager());
        rvRiderLabel.setAdapter(orderLookRiderLabelAdapter);

        myImageGridAdapter2 = new MyImageGridAdapter2(new ArrayList<>());
        // Evaluation images are laid out four per row.
        rvImg.setLayoutManager(new GridLayoutManager(this, 4));
        rvImg.setAdapter(myImageGridAdapter2);

        myImageGridAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole image list goes to the preview screen together with the tapped
                // position, so the preview receives every image and knows which one was tapped.
                List<FileListEntity> fileListEntityList = myImageGridAdapter2.getData();

                Intent intent = new Intent(OrderLookEvaluateActivity.this, PreviewPicActivity.class);
                intent.putExtra("fileListEntityList", (Serializable) fileListEntityList);
                intent.putExtra("currentPosition", position);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void initData() {
        // The activity is passed both as context and as the EvaluateView that has the loading,
        // toast and detail callbacks.
        evaluatePresenter = new EvaluatePresenter(this, this);
        // A LinkedHashMap keeps the parameters in insertion order; here it holds only orderId.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("orderId", orderId);
        evaluatePresenter.getEvaluateDetailApi(this, paramsMap);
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

    /**
     * Expects a non-null entity, since its getters are called with no check on the entity itself.
     */
    @Override
    public void evaluateDetail(EvaluateDetailEntity evaluateDetailEntity) {
        tvShopName.setText(evaluateDetailEntity.getShopName());
        XfxImageLoader.getInstance().displayRoundImage(OrderLookEvaluateActivity.this, evaluateDetailEntity.getShopImg(), imgHeader, R.mipmap.default_img_plachode, 10);
        ratingBarShop.setRating((float) evaluateDetailEntity.getTotalStar());
        ratingBarPackage.setRating((float) evaluateDetailEntity.getPackStar());
        ratingBarWeidao.setRating((float) evaluateDetailEntity.getTasteStar());
        etDes.setText(evaluateDetailEntity.getRemarks());
        // The grid is only replaced when the list has entries; otherwise it keeps the empty list
        // set up in initViews.
        if (evaluateDetailEntity.getImgList() != null && evaluateDetailEntity.getImgList().size() > 0) {
            myImageGridAdapter2.setList(evaluateDetailEntity.getImgList());
        }
        // Score bands: below 2 shows the very-poor label, 2 up to but not including 4 shows the
        // average label, and 4 through 5 shows the excellent label. The == tests are already
        // covered by the < tests. Example: 3.5 fails < 2, passes < 4 and shows the average label.
        // A score above 5 matches no branch and leaves the text as the layout set it.
        if (evaluateDetailEntity.getTotalStar() == 0 || evaluateDetailEntity.getTotalStar() < 2) {
            tvRatingShop.setText("非常差");
        } else if (evaluateDetailEntity.getTotalStar() == 2 || evaluateDetailEntity.getTotalStar() < 4) {
            tvRatingShop.setText("一般");
        } else if (evaluateDetailEntity.getTotalStar() == 4 || evaluateDetailEntity.getTotalStar() <= 5) {
            tvRatingShop.setText("超赞");
        }


        // Same banding for the packaging score; for example, 4 fails the first two branches and
        // gets the excellent label.
        if (evaluateDetailEntity.getPackStar() == 0 || evaluateDetailEntity.getPackStar() < 2) {
            tvRatingPackage.setText("非常差");
        } else if (evaluateDetailEntity.getPackStar() == 2 || evaluateDetailEntity.getPackStar() < 4) {
            tvRatingPackage.setText("一般");
        } else if (evaluateDetailEntity.getPackStar() == 4 || evaluateDetailEntity.getPackStar() <= 5) {
            tvRatingPackage.setText("超赞");
        }

        // Same banding for the taste score.
        if (evaluateDetailEntity.getTasteStar() == 0 || evaluateDetailEntity.getTasteStar() < 2) {
            tvRatingWeidao.setText("非常差");
        } else if (evaluateDetailEntity.getTasteStar() == 2 || evaluateDetailEntity.getTasteStar() < 4) {
            tvRatingWeidao.setText("一般");
        } else if (evaluateDetailEntity.getTasteStar() == 4 || evaluateDetailEntity.getTasteStar() <= 5) {
            tvRatingWeidao.setText("超赞");
        }

        // The rider name, delivery line, rider rating and labels are only filled when rider info
        // is present.
        if (evaluateDetailEntity.getRiderInfo() != null) {
            tvRiderName.setText(evaluateDetailEntity.getRiderInfo().getName());
            tvRiderTime.setText(evaluateDetailEntity.getCreateDate() + "送达");

            // Only rider scores 1, 3 and 5 map to rbCha, rbGood and rbNice; any other value leaves
            // all three unchecked.
            switch (evaluateDetailEntity.getRiderStar()) {
                case 1:
                    rbCha.setChecked(true);
                    break;
                case 3:
                    rbGood.setChecked(true);
                    break;
                case 5:
                    rbNice.setChecked(true);
                    break;
            }

            // Rider remarks arrive as one comma-separated string, and each piece becomes a label,
            // so "a,b" gives two labels. String.split drops trailing empty pieces, so a trailing
            // comma adds no blank label.
            String remarks = evaluateDetailEntity.getRiderRemarks();
            if (checkIsNotNull(remarks)) {
                String[] remarksArr = remarks.split(",");
                List<String> listTem = new ArrayList<>();
                for (int i = 0; i < remarksArr.length; i++) {
                    listTem.add(remarksArr[i]);
                }
                orderLookRiderLabelAdapter.setList(listTem);
            }

        }

    }

}
