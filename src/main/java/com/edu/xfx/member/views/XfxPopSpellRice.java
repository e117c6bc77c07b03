/*
 * A bottom-anchored popup that shows one goods item from a shop's group-meal listing, lets the
 * user pick a spec, attribute items and a quantity, and then opens the order confirmation screen.
 * The constructor sets the layout and calls initView, which fills the views, builds one flat
 * option list for AttributeAdapter and wires every listener. The adapter rows' select flags hold
 * the selection, and each selection change mirrors it into goodsSpecId, goodsAttrItemName and the
 * goods bean's default spec id and attribute item ids. The commit click reads those values and the
 * counter to build a one-entry order list and a spellRiceNum mode, and type decides the labels and
 * when the discounted price is shown.
 */
package com.edu.xfx.member.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.AttributeAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AttrListEntity;
import com.edu.xfx.member.entity.OrderPreMapEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.ui.login.LoginActivity;
import com.edu.xfx.member.ui.order.OrderCommitActivity;
import com.edu.xfx.member.ui.spellrice.SpellRiceShopMoreProductActivity;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.edu.xfx.member.utils.XfxUserHelper;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.hjq.toast.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 拼饭开团详情
 */
public class XfxPopSpellRice extends BasePopupWindow {

    /**
     * Goods item being shown; its default spec id and attribute item ids are overwritten as the
     * user changes the selection.
     */
    private ProductManageByTypeEntity.GoodsListBean mGoodsListBean;
    /**
     * Mode passed in by the caller: 1 buys alone, 2 starts a group order, and any other value is
     * treated as completing a group directly in the labels.
     */
    private int type;
    /**
     * Holds a flat list of header rows and option rows; spec options carry objectId "-1", and
     * attribute options carry their attribute group id, which is how selection groups are told
     * apart.
     */
    private AttributeAdapter attributeAdapter;
    /**
     * Set to the first spec during initView, or to the default spec id when there is no spec list,
     * then updated on each option click.
     */
    private String goodsSpecId;//规格id
    /**
     * Comma-joined names of the selected non-spec items, such as "a1,b1"; stays null when the
     * goods item has no attributes.
     */
    private String goodsAttrItemName;//属性名称（可多个）  xxx,xxx
    /**
     * Computed at commit time from type and count, then sent to the order screen.
     */
    private int spellRiceNum = 0;//0：单独购买，1：发起拼单，2：免拼单或直接拼成
    /**
     * Kept so the commit click can cast it to BaseActivity and start the order screen for a
     * result.
     */
    private Context context;

    public XfxPopSpellRice(Context context, ProductManageByTypeEntity.GoodsListBean goodsListBean, int type) {
        super(context);
        // Must come before initView, because every findViewById there searches this content
        // layout.
        setContentView(R.layout.view_spell_rice_detail);
        setPopupGravity(Gravity.BOTTOM);
        this.context = context;
        mGoodsListBean = goodsListBean;
        this.type = type;
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom, matching the BOTTOM gravity set in the constructor.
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


    /**
     * Looks up all views once, wires them in closures that share these locals, then fills texts,
     * prices and the option list from mGoodsListBean.
     */
    private void initView() {
        LinearLayout llSpellriceDes = findViewById(R.id.ll_spellrice_des);
        ImageView imgGoodClose = findViewById(R.id.img_good_close);
        ImageView imgGoodDetail = findViewById(R.id.img_good_detail);
        SuperTextView tvProductTag = findViewById(R.id.tv_product_tag);
        TextView tvGoodTitle = findViewById(R.id.tv_good_title);
        TextView tvGoodMouthSales = findViewById(R.id.tv_good_mouth_sales);
        TextView tvGoodTotalSales = findViewById(R.id.tv_good_total_sales);
        SuperTextView tvDiscount = findViewById(R.id.tv_discount);
        SuperTextView tvSingle = findViewById(R.id.tv_single);
        TextView tvGoodPrice = findViewById(R.id.tv_good_price);
        TextView tvGoodOldPrice = findViewById(R.id.tv_good_old_price);
        TextView tvGoodRemark = findViewById(R.id.tv_good_remark);
        TextView tvSelectSpec = findViewById(R.id.tv_select_spec);
        ElemeStyleCountModifyView handleGoods = findViewById(R.id.handle_goods);
        RecyclerView rvGoodSpec = findViewById(R.id.rv_good_spec);
        TextView tvCommit = findViewById(R.id.tv_commit);
        LinearLayout llFee = findViewById(R.id.ll_fee);
        TextView tvFeeDes = findViewById(R.id.tv_fee_des);
        SuperTextView tvAdd = findViewById(R.id.tv_add);

        // Initial labels by mode; only the fallback mode also hides the fee row.
        if (type == 1) {
            llSpellriceDes.setVisibility(View.GONE);
            tvCommit.setText("单独购买");
        } else if (type == 2) {
            llSpellriceDes.setVisibility(View.VISIBLE);
            tvCommit.setText("发起拼单");
        } else {
            llSpellriceDes.setVisibility(View.GONE);
            llFee.setVisibility(View.GONE);
            tvCommit.setText("直接拼成");
        }

        imgGoodClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a login token this shows a prompt and opens the login screen; otherwise it opens
        // the shop's other group-meal products, keyed by shopId.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                    ToastUtils.show("请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getContext(), SpellRiceShopMoreProductActivity.class);
                intent.putExtra("shopId", mGoodsListBean.getShopId());
                getContext().startActivity(intent);
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!XfxPhoneUtils.checkIsNotNull(XfxUserHelper.getInstance().getToken())) {
                    ToastUtils.show("请先登录");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                    return;
                }
                // A count of zero stops the order here with a prompt, so the order list never
                // carries a zero count.
                int currentCount = handleGoods.getCurrentCount();
                if (currentCount == 0) {
                    ToastUtils.show("请添加数量");
                    return;
                }

                // Maps mode and count to spellRiceNum: type 1 gives 0 for one item and 2 for two
                // or more, type 2 gives 1 for one item and 2 for two or more, and type 3 always
                // gives 2.
                switch (type) {
                    case 1: //单独购买
                        if (currentCount == 1) {
                            spellRiceNum = 0;
                        } else if (currentCount >= 2) {
                            spellRiceNum = 2;
                        }
                        break;
                    case 2: //发起拼单
                        if (currentCount == 1) {
                            spellRiceNum = 1;
                        } else if (currentCount >= 2) {
                            spellRiceNum = 2;
                        }

                        break;
                    case 3: //直接拼成
                        spellRiceNum = 2;
                        break;
                }

                List<OrderPreMapEntity> orderPreMapList = new ArrayList<>();
                OrderPreMapEntity orderPreMapEntity = new OrderPreMapEntity();
                orderPreMapEntity.setCount(handleGoods.getCurrentCount());
                // A single item bought alone carries no discount, matching the price display,
                // which shows the full price for type 1 below two items.
                if (type == 1 && currentCount == 1) {
                    orderPreMapEntity.setDiscount(0d);
                } else {
                    orderPreMapEntity.setDiscount(mGoodsListBean.getDiscount());
                }
                orderPreMapEntity.setGoodsSpecId(goodsSpecId);
                // The attribute name is only set when at least one attribute item is selected.
                if (XfxPhoneUtils.checkIsNotNull(goodsAttrItemName)) {
                    orderPreMapEntity.setGoodsAttrItemName(goodsAttrItemName);
                }
                orderPreMapList.add(orderPreMapEntity);

                Bundle mBundle = new Bundle();
                // The cast works because ArrayList implements Serializable, which putSerializable
                // needs.
                mBundle.putSerializable("orderPreMapEntityList", (Serializable) orderPreMapList);
                mBundle.putInt("spellRiceNum", spellRiceNum);
                mBundle.putString("groupTime", mGoodsListBean.getGroupTime() + "");
                mBundle.putString("groupTypeId", mGoodsListBean.getParentId());//拼饭的分类id
                mBundle.putString("groupNo", mGoodsListBean.getGroupNo());//拼单号
                //发起拼饭购物车,orderPreMapList传商品以及规格
                ((BaseActivity) context).gotoActivityForResult(OrderCommitActivity.class, mBundle, 256);
                // Closes the popup right after launching the order screen.
                dismiss();
            }
        });

        handleGoods.setText();

        // Runs on each count change: it stores the count first, because the commit click and
        // option clicks read it back through getCurrentCount, then updates the labels and price
        // for the mode.
        handleGoods.setGoodsCountModifyImp(new ElemeStyleCountModifyView.ElemeGoodsCountModifyImp() {
            @Override
            public void modifyCount(int currentCount) {
                handleGoods.setCurrentCount(currentCount);
                handleGoods.setTextWithAnima(300);
                // In group mode, two or more items skip the group wait, so the group description
                // is hidden and the button reads as a group-free purchase.
                if (type == 2) {
                    if (currentCount >= 2) {
                        llSpellriceDes.setVisibility(View.GONE);
                        tvCommit.setText("免拼单购买");
                        tvFeeDes.setText("已免拼,还可继续选购");
                    } else {
                        llSpellriceDes.setVisibility(View.VISIBLE);
                        tvCommit.setText("发起拼单");
                        tvFeeDes.setText("在加购1件可免拼，本店任选");
                    }
                } else if (type == 1) {
                    llSpellriceDes.setVisibility(View.GONE);
                    // Type 1 shows the discounted price only from two items up. At one item it
                    // shows the full selected-spec price with no tag or old price.
                    if (currentCount >= 2) {
                        tvCommit.setText("免拼单购买");
                        tvFeeDes.setText("已免拼,还可继续选购");
                        if (mGoodsListBean.getDiscount() != 0d) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText("打" + mGoodsListBean.getDiscount() + "折");
                            tvGoodPrice.setText("¥" + String.format("%.2f", selectedSpecPrice() * mGoodsListBean.getDiscount() / 10));
                            tvGoodOldPrice.setText("¥" + String.format("%.2f", selectedSpecPrice()));
                            tvGoodOldPrice.setVisibility(View.VISIBLE);
                            tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        }
                    } else {
                        tvCommit.setText("单独购买");
                        tvFeeDes.setText("在加购1件可免拼，本店任选");
                        tvDiscount.setVisibility(View.GONE);
                        tvGoodOldPrice.setVisibility(View.GONE);
                        // Dropping back to one item restores the full price of the selected spec,
                        // hiding the tag and old price.
                        tvGoodPrice.setText("¥" + String.format("%.2f", selectedSpecPrice()));
                    }
                } else {
                    llSpellriceDes.setVisibility(View.GONE);
                    tvCommit.setText("直接拼成");
                }
            }
        });

        // Starts empty and is filled by setList at the end of initView once the option rows are
        // built.
        attributeAdapter = new AttributeAdapter(new ArrayList<>());
        rvGoodSpec.setLayoutManager(new FlowLayoutManager());
        rvGoodSpec.addItemDecoration(new SpaceItemDecoration(XfxPhoneUtils.dip2px(getContext(), 10)));
        rvGoodSpec.setAdapter(attributeAdapter);
        // Selects the clicked row within its group and clears its siblings, then rebuilds the
        // chosen names, price and ids from every selected row.
        attributeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttrListEntity.AttrItemListBean attrItemListBean = (AttrListEntity.AttrItemListBean) attributeAdapter.getData().get(position);
                String id = attrItemListBean.getId();
                String objectId = attrItemListBean.getObjectId();

                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    // Only rows sharing the clicked row's objectId are touched, so picking a spec
                    // clears other specs but keeps attribute picks; an empty objectId changes
                    // nothing.
                    if (XfxPhoneUtils.checkIsNotNull(objectId) && objectId.equals(attributeAdapter.getData().get(i).getObjectId())) {
                        if (id.equals(attributeAdapter.getData().get(i).getId())) {
                            attributeAdapter.getData().get(i).setSelect(true);
                        } else {
                            attributeAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }

                // names joins every selected option for the "已选" label, while attrnames leaves out
                // spec rows and becomes goodsAttrItemName.
                String names = "";
                String attrnames = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        names = names + (!XfxPhoneUtils.checkIsNotNull(names) ? "" : ",") + attributeAdapter.getData().get(i).getName();
                        if (attributeAdapter.getData().get(i).getObjectId().equals("-1")) {//“-1”是规格
                            // Same discount rule as the counter callback: discounted price unless
                            // the mode is 1 and fewer than two items are chosen; spec price 30
                            // with discount 9 shows "¥27.00".
                            if (mGoodsListBean.getDiscount() != 0d && !(type == 1 && handleGoods.getCurrentCount() < 2)) {
                                tvGoodPrice.setText("¥" + String.format("%.2f", attributeAdapter.getData().get(i).getGoodPrice() * mGoodsListBean.getDiscount() / 10));
                            } else {
                                tvGoodPrice.setText("¥" + String.format("%.2f", attributeAdapter.getData().get(i).getGoodPrice()));
                            }
                            if (mGoodsListBean.getDiscount() != 0d && !(type == 1 && handleGoods.getCurrentCount() < 2)) {
                                tvGoodOldPrice.setText("¥" + String.format("%.2f", attributeAdapter.getData().get(i).getGoodPrice()));
                                tvGoodOldPrice.setVisibility(View.VISIBLE);
                                tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            }
                        } else {
                            attrnames = attrnames + (!XfxPhoneUtils.checkIsNotNull(attrnames) ? "" : ",") + attributeAdapter.getData().get(i).getName();
                        }
                    }
                }

                tvSelectSpec.setText("已选: " + names);

                // Second pass: the selected spec id is written into the bean's default spec, and
                // the selected attribute item ids are comma-joined.
                String attrItemIds = "";
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (attributeAdapter.getData().get(i).isSelect()) {
                        if (attributeAdapter.getData().get(i).getObjectId().equals("-1")) {
                            mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(i).getId());
                        } else {
                            attrItemIds = attrItemIds + (!XfxPhoneUtils.checkIsNotNull(attrItemIds) ? "" : ",") + attributeAdapter.getData().get(i).getId();
                        }
                    }
                }

                // Read back from the default spec, so with no spec row selected it keeps whatever
                // id the default spec already had.
                goodsSpecId = XfxPopSpellRice.this.mGoodsListBean.getDefaultSpec().getId();
                goodsAttrItemName = attrnames;
                mGoodsListBean.setGoodsAttrItemIds(attrItemIds);

                // Redraws all rows so the new select flags show.
                attributeAdapter.notifyDataSetChanged();
            }
        });

        // Rounded image with radius 20, falling back to the placeholder.
        XfxImageLoader.getInstance().displayRoundImage(getContext(), mGoodsListBean.getImg().getFileUrl(), imgGoodDetail, R.mipmap.default_img_plachode,
                20);

        tvGoodTitle.setText(mGoodsListBean.getName());//商品名称

        tvGoodMouthSales.setText("月销: " + mGoodsListBean.getMonthSale());

        tvGoodTotalSales.setText("总销: " + mGoodsListBean.getTotalSale());

        if (XfxPhoneUtils.checkIsNotNull(mGoodsListBean.getRemarks())) {
            tvGoodRemark.setText(mGoodsListBean.getRemarks());
            tvGoodRemark.setVisibility(View.VISIBLE);
        } else {
            tvGoodRemark.setVisibility(View.GONE);
        }

        // Initial price uses the default spec's price; mode 1 starts at full price, and the other
        // modes show the discount whenever it is non-zero, with price × discount / 10.
        if (type == 1) {
            tvDiscount.setVisibility(View.GONE);
            tvGoodOldPrice.setVisibility(View.GONE);
            tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice()));
        } else {
            if (mGoodsListBean.getDiscount() != 0d) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("打" + mGoodsListBean.getDiscount() + "折");
                tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice() * mGoodsListBean.getDiscount() / 10));

                tvGoodOldPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice()));
                tvGoodOldPrice.setVisibility(View.VISIBLE);
                tvGoodOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tvDiscount.setVisibility(View.GONE);
                tvGoodOldPrice.setVisibility(View.GONE);
                tvGoodPrice.setText("¥" + String.format("%.2f", mGoodsListBean.getDefaultSpec().getGoodsPrice()));
            }
        }

        //创建之前清空原来的数据
        attributeAdapter.getData().clear();
        // Clears the adapter first so the list is rebuilt from the bean alone.
        attributeAdapter.notifyDataSetChanged();

        // select_names collects the preselected option names for the "已选" label, and attrnames
        // collects only the attribute ones.
        List<AttrListEntity.AttrItemListBean> allList = new ArrayList<>();
        String select_names = "";
        String attrnames = "";

        // One "规格" header, then one row per spec with objectId "-1", its goods price and box
        // price; the first spec is preselected and becomes goodsSpecId.
        if (mGoodsListBean.getSpecList() != null && mGoodsListBean.getSpecList().size() > 0) {
            AttrListEntity.AttrItemListBean attrItemListBean = new AttrListEntity.AttrItemListBean(true, "规格");
            allList.add(attrItemListBean);

            for (int i = 0; i < mGoodsListBean.getSpecList().size(); i++) {
                String name = mGoodsListBean.getSpecList().get(i).getName();
                String id = mGoodsListBean.getSpecList().get(i).getId();
                double goodsPrice = mGoodsListBean.getSpecList().get(i).getGoodsPrice();
                double boxPrice = mGoodsListBean.getSpecList().get(i).getBoxPrice();
                AttrListEntity.AttrItemListBean attrItemListBean2 = new AttrListEntity.AttrItemListBean("-1", id, name, goodsPrice, boxPrice);

                if (i == 0) {
                    goodsSpecId = id;
                    attrItemListBean2.setSelect(true);
                    select_names = select_names + (!XfxPhoneUtils.checkIsNotNull(select_names) ? "" : ",") + name;
                }
                allList.add(attrItemListBean2);
            }
        } else {
            // With no spec list the default spec id is used directly and no spec rows are shown.
            goodsSpecId = mGoodsListBean.getDefaultSpec().getId();
        }

        // Each attribute group adds a header with its name, then its items with zero prices; the
        // first item of each group is preselected, so groups [a1,a2] and [b1] give
        // goodsAttrItemName "a1,b1".
        if (mGoodsListBean.getAttrList() != null && mGoodsListBean.getAttrList().size() > 0) {
            List<AttrListEntity> attrList = mGoodsListBean.getAttrList();
            if (attrList != null && attrList.size() > 0) {
                for (int i = 0; i < attrList.size(); i++) {
                    AttrListEntity.AttrItemListBean model = new AttrListEntity.AttrItemListBean(true, attrList.get(i).getName());
                    allList.add(model);

                    for (int j = 0; j < attrList.get(i).getAttrItemList().size(); j++) {
                        String item_name = attrList.get(i).getAttrItemList().get(j).getName();
                        String item_id = attrList.get(i).getAttrItemList().get(j).getId();
                        AttrListEntity.AttrItemListBean listBean = new AttrListEntity.AttrItemListBean(attrList.get(i).getId(), item_id, item_name,
                                0, 0);

                        if (j == 0) {
                            listBean.setSelect(true);
                            select_names = select_names + (!XfxPhoneUtils.checkIsNotNull(select_names) ? "" : ",") + item_name;

                            attrnames = attrnames + (!XfxPhoneUtils.checkIsNotNull(attrnames) ? "" : ",") + item_name;
                            goodsAttrItemName = attrnames;
                            XfxLog.d("spellrice", "goodsAttrItemName=" + goodsAttrItemName);
                        }
                        allList.add(listBean);
                    }
                }
            }
        }

        // Shows the preselected names, loads the rows, and syncs the bean's default spec id and
        // attribute item ids the same way the click handler does.
        if (allList.size() > 0) {
            tvSelectSpec.setText("已选: " + select_names);
            tvSelectSpec.setVisibility(View.VISIBLE);

            attributeAdapter.setList(allList);

            String attrItemIds = "";
            for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                if (attributeAdapter.getData().get(i).isSelect()) {
                    if (attributeAdapter.getData().get(i).getObjectId().equals("-1")) {
                        mGoodsListBean.getDefaultSpec().setId(attributeAdapter.getData().get(i).getId());
                    } else {
                        attrItemIds = attrItemIds + (!XfxPhoneUtils.checkIsNotNull(attrItemIds) ? "" : ",") + attributeAdapter.getData().get(i).getId();
                    }
                }
            }

            mGoodsListBean.setGoodsAttrItemIds(attrItemIds);

        } else {
            // A goods item with no specs and no attributes hides the selection label.
            tvSelectSpec.setVisibility(View.GONE);
        }
    }

    /**
     * Price of the first selected spec row, or the default spec's price when none is selected; the
     * "-1".equals form also copes with rows whose objectId is null.
     */
    private double selectedSpecPrice() {
        for (int i = 0; i < attributeAdapter.getData().size(); i++) {
            if (attributeAdapter.getData().get(i).isSelect() && "-1".equals(attributeAdapter.getData().get(i).getObjectId())) {
                return attributeAdapter.getData().get(i).getGoodPrice();
            }
        }
        return mGoodsListBean.getDefaultSpec().getGoodsPrice();
    }
}
