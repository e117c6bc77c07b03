/*
 * Bottom-sheet popup for one goods item. The constructor stores the item, registers the WeChat API
 * and fills the views from the item: image, title with default spec, sales, remarks, prices and a
 * flattened list of attribute groups. Clicks in that list keep one selected option per group and
 * rewrite the "已选" label. The confirm button joins the ids of the selected options into a comma
 * string for the OnItemClicked callback. The share button loads the item image with Glide and
 * sends a WeChat mini-program card whose page path carries the shop and goods ids.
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

import androidx.annotation.NonNull;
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

public class XfxPopSelectSpec extends BasePopupWindow {

    /**
     * Holds the flattened header and option rows; the confirm button, item clicks and check1 all
     * read it, so it is created in initView before any listener can fire.
     */
    private AttributeAdapter attributeAdapter;
    private OnItemClicked onItemClicked;
    /**
     * Goods item passed to the constructor; every displayed value and the share message come from
     * it, so it is assigned before initView reads it.
     */
    private ProductManageByTypeEntity.GoodsListBean foodBean;
    /**
     * WeChat API handle created in regToWx; only the share callback sends through it.
     */
    private IWXAPI api;

    public XfxPopSelectSpec(Context context, ProductManageByTypeEntity.GoodsListBean foodBean) {
        super(context);
        // initView looks up its views in this layout, so the layout is set first.
        setContentView(R.layout.pop_select_spec);
        this.foodBean = foodBean;
        setPopupGravity(Gravity.BOTTOM);
        // Registration happens before initView wires the share button that uses api.
        regToWx();
        initView();
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        ImageView img = (ImageView) findViewById(R.id.img);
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
                    // Dismisses first. Then, only if a callback is set, joins the id of every row
                    // whose isSelect is true with commas, in list order; e.g. selected rows with
                    // ids 3 and 7 give "3,7", and no selection gives an empty string.
                    dismiss();
                    if (onItemClicked != null) {
                        String specId = "";
                        for (int a = 0; a < attributeAdapter.getData().size(); a++) {
                            if (attributeAdapter.getData().get(a).isSelect()) {
                                specId = specId + (XfxPhoneUtils.checkIsNotNull(specId) ? "," : "") + attributeAdapter.getData().get(a).getId();
                            }
                        }
                        onItemClicked.onSureClicked(specId);
                    }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is built only once Glide delivers the bitmap, so sending is
                // asynchronous; a failed load shows a toast and sends nothing.
                Glide.with(getContext()).asBitmap().load(foodBean.getImg().getFileUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.miniapp.example/"; // 兼容低版本的网页链接
                        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";     // 小程序原始id
                        // The page path carries the shop id and goods id so the card opens this
                        // item.
                        miniProgramObj.path = "/pages/store/info/main?shopId=" + foodBean.getShopId() + "&goodsId=" + foodBean.getId();            // 小程序页面路径

                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = foodBean.getName();                    // 小程序消息title
                        msg.description = "[优选外卖,送餐到寝]";               // 小程序消息desc
                        // A null resource falls back to the launcher icon; otherwise the image is
                        // shrunk by XfxBitmapUtils.imageZoom before it is converted to thumbnail
                        // bytes.
                        Bitmap bmp = resource;
                        if (resource == null) {
                            bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
                        } else {
                            bmp = XfxBitmapUtils.imageZoom(resource);
                        }
                        msg.thumbData = XfxPhoneUtils.bmpToByteArray(bmp);  // 小程序消息封面图片

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = XfxPhoneUtils.buildTransaction("miniProgram");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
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
        XfxImageLoader.getInstance().displayRoundImage(getContext(), foodBean.getImg().getFileUrl(), img, R.mipmap.default_img_plachode, 20);

        // The default spec name is appended in parentheses only when checkIsNotNull accepts it.
        if (XfxPhoneUtils.checkIsNotNull(foodBean.getDefaultSpec().getName())) {
            tvTitle.setText(foodBean.getName() + "(" + foodBean.getDefaultSpec().getName() + ")");
        } else {
            tvTitle.setText(foodBean.getName());
        }
        tvMouthSales.setText("总销:" + foodBean.getMonthSale());
        if (XfxPhoneUtils.checkIsNotNull(foodBean.getRemarks())) {
            tvRemark.setText(foodBean.getRemarks());
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        tvPrice.setText("¥" + foodBean.getDefaultSpec().getGoodsPrice());
        // A zero discount hides the second price; otherwise it shows default price × discount / 10
        // to two decimals with strike-through, e.g. 20 and 8 give ¥16.00.
        if (foodBean.getDiscount() != 0) {
            tvOldPrice.setText("¥" + String.format("%.2f", foodBean.getDefaultSpec().getGoodsPrice() * foodBean.getDiscount() / 10.0));
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }


        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        // FlowLayoutManager wraps option chips across lines; the gap is 10dp converted to pixels.
        rvSpec.setLayoutManager(new FlowLayoutManager());
        rvSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(getContext(), 10)));
        rvSpec.setAdapter(attributeAdapter);

        List<AttrListEntity> attrList = foodBean.getAttrList();
        List<AttrListEntity.AttrItemListBean> beans = new ArrayList<>();

        // Flattens the groups into one list: a header row per group followed by its options, with
        // the first option of each group preselected and its name added to the label. E.g. groups
        // Size [Large, Small] and Temp [Hot] yield header, Large (selected), Small, header, Hot
        // (selected), and the label reads "Large,Hot". With no groups the adapter stays empty and
        // the label keeps its layout text.
        if (attrList != null && attrList.size() > 0) {
            String name0 = "";
            for (int a = 0; a < attrList.size(); a++) {
                beans.add(new AttrListEntity.AttrItemListBean(true, attrList.get(a).getName()));
                for (int b = 0; b < attrList.get(a).getAttrItemList().size(); b++) {
                    String name = attrList.get(a).getAttrItemList().get(b).getName();
                    String specificId = attrList.get(a).getAttrItemList().get(b).getId();
                    // Option rows carry the group id as objectId, which item clicks use to find
                    // the other options of the same group.
                    AttrListEntity.AttrItemListBean bean = new AttrListEntity.AttrItemListBean(attrList.get(a).getId(), specificId, name);
                    if (b == 0) {
                        bean.setSelect(true);
                        name0 = name0 + (XfxPhoneUtils.checkIsNotNull(name0) ? "," : "") + name;
                    }
                    beans.add(bean);
                }

            }

            tvSelectSpec.setText("已选: " + name0);
            attributeAdapter.setNewData(beans);
        }

        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttrListEntity.AttrItemListBean attrItemListBean = attributeAdapter.getData().get(position);
                String id = attrItemListBean.getId();
                String objectID = attrItemListBean.getObjectId();
                // Enforces a single choice per group: every row that shares the clicked row's
                // objectId becomes selected only when its id matches the clicked id. If
                // checkIsNotNull rejects the clicked row's objectId, no selection changes.
                for (int a = 0; a < attributeAdapter.getData().size(); a++) {
                    if (XfxPhoneUtils.checkIsNotNull(objectID) && objectID.equals(attributeAdapter.getData().get(a).getObjectId())) {
                        if (id.equals(attributeAdapter.getData().get(a).getId())) {
                            attributeAdapter.getData().get(a).setSelect(true);
                        } else {
                            attributeAdapter.getData().get(a).setSelect(false);
                        }
                    }
                }
                // Rebuilds the label from scratch out of every selected row's name, comma-joined
                // in list order, then refreshes the whole list so the chips redraw.
                String name1 = "";
                for (int a = 0; a < attributeAdapter.getData().size(); a++) {
                    if (attributeAdapter.getData().get(a).isSelect()) {
                        name1 = name1 + (XfxPhoneUtils.checkIsNotNull(name1) ? "," : "") + attributeAdapter.getData().get(a).getName();
                    }
                }
                tvSelectSpec.setText("已选: " + name1);
                attributeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true when the data is empty, or when the count of header rows equals the count of
     * selected rows and is non-zero; otherwise it shows a toast asking for a spec and returns
     * false.
     */
    private boolean check1() {
        if (attributeAdapter.getData() != null && attributeAdapter.getData().size() > 0) {
            int m = 0;
            int n = 0;
            for (int a = 0; a < attributeAdapter.getData().size(); a++) {
                if (attributeAdapter.getData().get(a).isHeader()) {
                    m++;
                }
                if (attributeAdapter.getData().get(a).isSelect()) {
                    n++;
                }
            }
            if (m == n && n != 0 && n != 0) {
                return true;
            } else {
                ToastUtils.show("请选择规格");
                return false;
            }
        } else {
            return true;
        }
    }

    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    /**
     * Receives the comma-joined ids of the selected options from the confirm button.
     */
    public interface OnItemClicked {
        public void onSureClicked(String spec);
    }

    private void regToWx() {
        // Creates the API with signature checking enabled (third argument true), then registers
        // the app id with WeChat before any share can run.
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

}
