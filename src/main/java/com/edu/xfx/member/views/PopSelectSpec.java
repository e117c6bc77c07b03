/*
 * Presents a bottom sheet for one food item: picture, name, sales, remark, price, a flow of
 * attribute options and a share action. The constructor stores the item and registers the WeChat
 * API, then initView fills every view from the item. Options are flattened into one adapter list
 * of group headers, each followed by its choices, with the first choice of each group preselected.
 * Taps keep one choice per group and refresh the summary line. Confirm joins the selected ids with
 * commas and passes them to OnItemClicked, while share loads the picture with Glide and sends a
 * mini-program message.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.entity.AttrListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.utils.XfxBitmapUtils;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopSelectSpec extends BasePopupWindow {
    /**
     * Created in regToWx from the constructor, so it exists before any share tap can use it.
     */
    private IWXAPI api;
    private AttributeAdapter attributeAdapter;
    private OnItemClicked onItemClicked;
    /**
     * The item, its image and its default spec are dereferenced in initView without checks, so all
     * three must be non-null.
     */
    private ProductManageByTypeEntity.GoodsListBean foodBean;

    public PopSelectSpec(Context context, ProductManageByTypeEntity.GoodsListBean foodBean) {
        super(context);
        this.foodBean = foodBean;
        setPopupGravity(Gravity.BOTTOM);
        regToWx();
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_select_spec);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    private void initView() {
        ImageView ivImg = (ImageView) findViewById(R.id.img);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMouthSales = (TextView) findViewById(R.id.tv_mouth_sales);
        TextView tvShare = (TextView) findViewById(R.id.tv_share);
        TextView tvRemark = (TextView) findViewById(R.id.tv_remark);
        TextView tvSelectSpec = (TextView) findViewById(R.id.tv_select_spec);
        TextView tvPrice = (TextView) findViewById(R.id.tv_price);
        TextView tvOldPrice = (TextView) findViewById(R.id.tv_old_price);
        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        RecyclerView rvSpec = (RecyclerView) findViewById(R.id.rv_spec);
        SuperTextView tvOk = (SuperTextView) findViewById(R.id.tv_ok);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes even without a listener; ids are gathered only when one is set.
                dismiss();
                if (onItemClicked != null) {
                    String specIds = "";
                    for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                        if (attributeAdapter.getData().get(i).isSelect()) {
                            // A comma goes in front of each id after the first, judged by
                            // checkIsNotNull on what specIds holds so far; selected ids 11 and 22
                            // become 11,22.
                            specIds += XfxPhoneUtils.checkIsNotNull(specIds) ? "," : "";
                            specIds += attributeAdapter.getData().get(i).getId();
                        }
                    }
                    onItemClicked.onSureClicked(specIds);
                }

            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picture is fetched as a bitmap on each tap; if loading fails, nothing is
                // sent and only the toast appears.
                Glide.with(getContext())
                        .asBitmap()
                        .load(foodBean.getImg().getFileUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMiniProgramObject object = new WXMiniProgramObject();
                                object.webpageUrl = "https://www.shop.example/"; // 兼容低版本的网页链接
                                object.miniprogramType = 0;
                                object.userName = "MINI_PROGRAM_ID";// 小程序原始id
                                // The mini-program path carries the item's shop id and goods id as
                                // query parameters, for example shopId=5&goodsId=9.
                                object.path = "/pages/store/info/main?shopId=" + foodBean.getShopId() + "&goodsId=" + foodBean.getId();
                                WXMediaMessage message = new WXMediaMessage(object);
                                message.title = foodBean.getName();
                                message.description = "[示例外卖,送餐到寝]";
                                // The thumbnail is the loaded bitmap after
                                // XfxBitmapUtils.imageZoom, or the launcher icon when Glide hands
                                // back null, then converted to bytes.
                                message.thumbData = XfxPhoneUtils.bmpToByteArray(resource == null ? BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher) : XfxBitmapUtils.imageZoom(resource));  // 小程序消息
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                                req.message = message;
                                // WXSceneSession sends the message to a chat session rather than
                                // to the timeline or favourites.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ToastUtils.show("保存失败");
                            }
                        });

            }
        });

        XfxImageLoader.getInstance().displayRoundImage(getContext(), foodBean.getImg().getFileUrl(), ivImg, R.mipmap.default_img_plachode, 20);
        // The default spec's name is appended in parentheses when present, for example
        // Noodles(Large).
        if (XfxPhoneUtils.checkIsNotNull(foodBean.getDefaultSpec().getName())) {
            tvTitle.setText(foodBean.getName() + "(" + foodBean.getDefaultSpec().getName() + ")");
        } else {
            tvTitle.setText(foodBean.getName());
        }
        tvMouthSales.setText("总销:" + foodBean.getMonthSale());
        // When there is no remark, the remark row is hidden entirely rather than left blank.
        if (XfxPhoneUtils.checkIsNotNull(foodBean.getRemarks())) {
            tvRemark.setText(foodBean.getRemarks());
            tvRemark.setVisibility(View.VISIBLE);
        }else {
            tvRemark.setVisibility(View.GONE);
        }


        tvPrice.setText("¥" + foodBean.getDefaultSpec().getGoodsPrice());
        // A discount of 0 hides the second price. Otherwise it shows goodsPrice × discount / 10 to
        // two decimals with a strike-through, so price 20 and discount 8 give ¥16.00.
        if (foodBean.getDiscount() != 0) {
            tvOldPrice.setText("¥" + String.format("%.2f", foodBean.getDefaultSpec().getGoodsPrice() * foodBean.getDiscount() / 10));
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }

        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        rvSpec.setLayoutManager(new FlowLayoutManager());
        // The flow layout wraps option chips onto new lines, using 10 dp converted to pixels as
        // the spacing.
        rvSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(getContext(), 10)));
        rvSpec.setAdapter(attributeAdapter);

        List<AttrListEntity> attrList = foodBean.getAttrList();
        List<AttrListEntity.AttrItemListBean> attrItemListBeans = new ArrayList<>();
        String selectSpec = "";
        // With no attributes, the adapter stays empty and the summary line keeps its layout text.
        if (attrList != null && attrList.size() > 0) {
            for (int i = 0; i < attrList.size(); i++) {
                // Each group adds a header row built with the true flag and the group name, then
                // its choices tagged with the group id as objectId; groups A{a1,a2} and B{b1}
                // yield A, a1, a2, B, b1.
                attrItemListBeans.add(new AttrListEntity.AttrItemListBean(true, attrList.get(i).getName()));
                for (int j = 0; j < attrList.get(i).getAttrItemList().size(); j++) {
                    String name = attrList.get(i).getAttrItemList().get(j).getName();
                    String id = attrList.get(i).getAttrItemList().get(j).getId();
                    AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean(attrList.get(i).getId(), id, name);
                    // The first choice of each group starts selected and feeds the summary, so the
                    // example above summarizes as a1,b1.
                    if (j == 0) {
                        attrItemListBean.setSelect(true);
                        selectSpec += XfxPhoneUtils.checkIsNotNull(selectSpec) ? "," : "";
                        selectSpec += name;
                    }
                    attrItemListBeans.add(attrItemListBean);
                }
            }
            tvSelectSpec.setText("已选: " + selectSpec);
            attributeAdapter.setNewData(attrItemListBeans);
        }

        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                AttrListEntity.AttrItemListBean attrItemListBean = attributeAdapter.getData().get(position);
                String id1 = attrItemListBean.getId();
                String objectId = attrItemListBean.getObjectId();
                // only one item per attribute group stays selected
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    // A tap on a row whose objectId fails checkIsNotNull changes no selection.
                    // Tapping an already selected choice keeps it selected, so a group cannot be
                    // emptied by taps.
                    if (XfxPhoneUtils.checkIsNotNull(objectId) && objectId.equals(attributeAdapter.getData().get(i).getObjectId())) {
                        if (id1.equals(attributeAdapter.getData().get(i).getId())) {
                            attributeAdapter.getData().get(i).setSelect(true);
                        } else {
                            attributeAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }
                // The summary is rebuilt from scratch across all rows in list order, so it follows
                // group order rather than tap order.
                String selectSpec = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        selectSpec += XfxPhoneUtils.checkIsNotNull(selectSpec) ? "," : "";
                        selectSpec += attributeAdapter.getData().get(i).getName();
                    }
                }
                tvSelectSpec.setText("已选: " + selectSpec);
                // A full refresh is needed because one tap can change the selection of several
                // rows in the group at once.
                attributeAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Returns true when the number of selected rows equals the number of header rows and is
     * non-zero, for example two groups with two picks. Any mismatch shows a toast and returns
     * false, while an empty list passes.
     */
    private boolean check1() {
        if (attributeAdapter.getData() != null && attributeAdapter.getData().size() > 0) {
            int count = 0;
            int count2 = 0;
            for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                if (attributeAdapter.getData().get(i).isHeader()) {
                    count++;
                }
            }

            for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                if (attributeAdapter.getData().get(i).isSelect()) {
                    count2++;
                }
            }

            if (count == count2 && count2 != 0 && count2 != 0) {
                return true;
            }
            ToastUtils.show("请选择规格");
            return false;
        }
        return true;

    }

    /**
     * Only one listener is held; setting it again replaces it.
     */
    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public interface OnItemClicked {
        void onSureClicked(String specItemIds);
    }

    /**
     * Creates the API with signature checking on and registers the app id, so later sendReq calls
     * are routed to the WeChat client.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID", true);
        api.registerApp("WX_APP_ID");
    }
}
