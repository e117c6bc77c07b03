/*
 * Edits a shop's basic details in a form and sends them to the server. initViews fills the form
 * from the ShopDetailEntity passed in the intent. The category, arrival-time and delivery-interval
 * rows open picker dialogs; the category list is fetched first. The tag and description rows open
 * other screens, and each result is sent to the server at once through ShopTagPresenter. Tapping
 * the title bar's right button runs save(), which validates every field and sends one
 * MerchantJsonEntity through ManagerUpdatePresenter; on success the screen finishes with
 * RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.api.presenter.ManagerUpdatePresenter;
import com.edu.xfx.member.api.presenter.ShopCategoryPresenter;
import com.edu.xfx.member.api.presenter.ShopTagPresenter;
import com.edu.xfx.member.api.views.ManagerUpdateView;
import com.edu.xfx.member.api.views.ShopCategoryView;
import com.edu.xfx.member.api.views.ShopTagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddShopDesJsonEntity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.MerchantJsonEntity;
import com.edu.xfx.member.entity.ShopCategoryEntity;
import com.edu.xfx.member.entity.ShopDetailEntity;
import com.edu.xfx.member.entity.ShopTagEntityJson;
import com.edu.xfx.member.entity.TagEntity;
import com.edu.xfx.member.ui.manager.mine.tag.AddShopDesActivity;
import com.edu.xfx.member.ui.manager.mine.tag.SelectShopTagActivity;
import com.edu.xfx.member.utils.XfxPhoneUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺基本信息
 */
public class MerchantBaseInfoActivity extends BaseActivity implements ManagerUpdateView, ShopCategoryView, ShopTagView {

    /**
     * ButterKnife binds these views from R.layout.activity_shop_base_info. save() reads each one
     * back, so the form text, not the fields below, is what gets sent.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    /**
     * Shows a picker value with the suffix "分钟" appended; save() strips that suffix before parsing
     * the number.
     */
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    /**
     * Same display-with-suffix rule as tvArriveTime, but save() also requires digits only after
     * stripping.
     */
    @BindView(R.id.tv_peisongjiange_time)
    TextView tvPeisongjiangeTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_shop_start_price)
    EditText etShopStartPrice;
    /**
     * Shows the average total rating; save() turns the typed average back into a total using the
     * shop's score count.
     */
    @BindView(R.id.et_pingfen)
    EditText etPingfen;
    @BindView(R.id.et_weidao_pingfen)
    EditText etWeidaoPingfen;
    @BindView(R.id.et_baozhuang_pingfen)
    EditText etBaozhuangPingfen;
    @BindView(R.id.et_sale_num)
    EditText etSaleNum;
    @BindView(R.id.et_mouth_sale_num)
    EditText etMouthSaleNum;
    @BindView(R.id.et_sort_num)
    EditText etSortNum;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_tag)
    TextView tvShopTag;
    @BindView(R.id.tv_shop_des)
    TextView tvShopDes;
    /**
     * One picker reference shared by all three dialogs. Each select method replaces it, and the
     * dialog's button listeners read this field, so they always act on the most recently built
     * picker.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * The String fields below mirror the form. initViews seeds them for display, and save()
     * overwrites them from the views before validating.
     */
    private String name; //店铺名称
    private String location; //地址
    private String phone; //电话
    private String contractor; //联系人
    private String startPrice; //起送价
    private String arrivedTime; //送达时间
    private String expressInterval; //配送间隔
    private String totalStar;   //评分
    private String tasteStar;   //味道评分
    private String packStar;    //包装评分
    /**
     * Record received through the intent. Its id, score count and description tags are used again
     * by the click handlers, onActivityResult and save().
     */
    private ShopDetailEntity shopDetailEntity;
    /**
     * Holds the category's name, not its display text. tvShopType shows getCategoryDesc() or a
     * picked desc, while this keeps getCategory() or the picked getName(); save() sends this
     * value.
     */
    private String categoryDesc; //经营品类
    private String totalSale; //总销量
    private String monthSale; //月销量
    private String sortNum; //排序号
    /**
     * Created in initData with this activity as both context and view, so their results come back
     * through the callback methods below.
     */
    private ShopCategoryPresenter shopCategoryPresenter;
    private ManagerUpdatePresenter managerUpdatePresenter;
    private ShopTagPresenter tagPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_base_info;
    }

    /**
     * Sets up the title bar, then copies the intent's ShopDetailEntity into the form. If the extra
     * is missing it returns early and the form stays empty.
     */
    @Override
    protected void initViews() {
        titleBar.setTitle("基本信息");
        titleBar.setRightTitle("保存");
        // Only the right ("保存") button does anything; the left and title clicks are empty.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                save();
            }
        });
        // The caller must put the detail under the key "shopDetailEntity".
        shopDetailEntity = (ShopDetailEntity) getIntent().getSerializableExtra("shopDetailEntity");
        if (shopDetailEntity == null) {
            return;
        }
        name = shopDetailEntity.getName();
        etShopName.setText(name);

        location = shopDetailEntity.getLocation();
        etShopAddress.setText(location);

        categoryDesc = shopDetailEntity.getCategory();
        tvShopType.setText(shopDetailEntity.getCategoryDesc());

        // The tag's colour and text are applied only when both are present, because
        // Color.parseColor cannot take an empty value.
        if (shopDetailEntity.getShopTag() != null && checkIsNotNull(shopDetailEntity.getShopTag().getColor()) && checkIsNotNull(shopDetailEntity.getShopTag().getContent())) {
            tvShopTag.setTextColor(Color.parseColor(shopDetailEntity.getShopTag().getColor()));
            tvShopTag.setText(shopDetailEntity.getShopTag().getContent());
        }

        if (shopDetailEntity.getShopDescTags() != null && shopDetailEntity.getShopDescTags().size() > 0) {
            String des = "";
            for (int i = 0; i < shopDetailEntity.getShopDescTags().size(); i++) {
                // Joins the description contents with commas. des starts empty and fails
                // checkIsNotNull, so the first item gets no separator: "A", "B", "C" becomes
                // "A,B,C".
                des = des + (!checkIsNotNull(des) ? "" : ",") + shopDetailEntity.getShopDescTags().get(i).getContent();
            }
            tvShopDes.setText(des);
        }

        phone = shopDetailEntity.getPhone();
        etShopPhone.setText(phone);

        contractor = shopDetailEntity.getContractor();
        etName.setText(contractor);

        // Concatenating with "" turns the price into text whatever numeric type the getter
        // returns.
        startPrice = shopDetailEntity.getStartPrice() + "";
        etShopStartPrice.setText(startPrice);

        arrivedTime = shopDetailEntity.getArrivedTime();
        // Appends "分钟" for display; save() removes it again with replace.
        tvArriveTime.setText(arrivedTime + "分钟");

        expressInterval = shopDetailEntity.getExpressInterval();
        tvPeisongjiangeTime.setText(expressInterval + "分钟");

        // The three rating boxes show the averages as they come from the entity.
        etPingfen.setText(shopDetailEntity.getAvgTotalStar());

        etWeidaoPingfen.setText(shopDetailEntity.getAvgTasteStar());

        etBaozhuangPingfen.setText(shopDetailEntity.getAvgPackStar());

        totalSale = shopDetailEntity.getTotalSale();
        etSaleNum.setText(totalSale);

        monthSale = shopDetailEntity.getMonthSale();
        etMouthSaleNum.setText(monthSale);

        sortNum = shopDetailEntity.getSortNum();
        etSortNum.setText(sortNum);

    }


    /**
     * Builds the three presenters. They must exist before any row click or title-bar save uses
     * them.
     */
    @Override
    protected void initData() {
        managerUpdatePresenter = new ManagerUpdatePresenter(this, this);
        shopCategoryPresenter = new ShopCategoryPresenter(this, this);
        tagPresenter = new ShopTagPresenter(this, this);
    }

    /**
     * Handles the five selectable rows. The time rows open local pickers, the category row waits
     * for a server list, and the tag and description rows open other screens for a result.
     */
    @OnClick({R.id.ll_shop_type, R.id.ll_shop_tag, R.id.ll_shop_des, R.id.ll_arrive_time, R.id.ll_peisongjiange_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_type: {
                // Hides the keyboard before the request. The picker opens later, from the
                // shopCategoryList callback, once the list arrives.
                XfxPhoneUtils.hideSoftKeyBoard(this, etShopName);
                shopCategoryPresenter.getShopCategoryListApi();
                break;
            }
            case R.id.ll_shop_tag: {
                Bundle bundle = new Bundle();
                // Request code 256 is matched in onActivityResult; the tag screen gets the shop id
                // to work with.
                bundle.putString("shopId", shopDetailEntity.getId());
                gotoActivityForResult(SelectShopTagActivity.class, bundle, 256);
                break;
            }
            case R.id.ll_shop_des: {
                Bundle bundle = new Bundle();
                // The cast is needed because putSerializable takes a Serializable and the getter
                // returns a List. Request code 257 is matched in onActivityResult.
                bundle.putSerializable("shopDescTagsList", (Serializable) shopDetailEntity.getShopDescTags());
                gotoActivityForResult(AddShopDesActivity.class, bundle, 257);
                break;
            }
            case R.id.ll_arrive_time: {
                selectArriveTime();
                break;
            }
            case R.id.ll_peisongjiange_time: {
                selectPeiSongTime();
                break;
            }
        }
    }


    /**
     * Only RESULT_OK results are handled. Code 256 updates the shop tag and code 257 replaces the
     * description list; both also send the change to the server straight away.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 256:
                // A result with no data means the tag was cleared: the label goes back to its hint
                // and no request is sent.
                if (data == null) {
                    tvShopTag.setText("");
                    tvShopTag.setHint("请选择标签");
                    return;
                }
                // The picked tag is shown in its own colour and posted as a shop-tag relation;
                // success arrives in tagRel.
                TagEntity tagEntity = (TagEntity) data.getSerializableExtra("tagEntity");
                tvShopTag.setText(tagEntity.getContent());
                tvShopTag.setTextColor(Color.parseColor(tagEntity.getColor()));
                ShopTagEntityJson shopTagEntityJson = new ShopTagEntityJson();
                shopTagEntityJson.setShopId(shopDetailEntity.getId());
                ShopTagEntityJson.Tag tag = new ShopTagEntityJson.Tag();
                tag.setContent(tagEntity.getContent());
                tag.setColor(tagEntity.getColor());
                shopTagEntityJson.setTag(tag);
                tagPresenter.getTagRelApi(this, shopTagEntityJson);
                break;
            case 257:
                List<AddShopDesJsonEntity.Tags> tagsList = (List<AddShopDesJsonEntity.Tags>) data.getSerializableExtra("tagsList");
                // The entity keeps the new descriptions too, for the next visit to that screen.
                List<ShopDetailEntity.ShopDescTags> shopDescTags = new ArrayList<>();
                shopDetailEntity.setShopDescTags(shopDescTags);
                // Rebuilds both the comma-joined label and the entity's list from the returned
                // tags, using the same joining rule as initViews.
                if (tagsList != null && tagsList.size() > 0) {
                    String des = "";
                    for (int i = 0; i < tagsList.size(); i++) {
                        des = des + (!checkIsNotNull(des) ? "" : ",") + tagsList.get(i).getContent();
                        shopDescTags.add(new ShopDetailEntity.ShopDescTags(tagsList.get(i).getContent()));
                    }
                    tvShopDes.setText(des);
                } else {
                    tvShopDes.setText("");
                    tvShopDes.setHint("请添加店铺描述");
                }
                // The request is sent in every 257 case, including a null or empty tagsList, so
                // removing all descriptions is also saved on the server; success arrives in
                // shopDes.
                AddShopDesJsonEntity addShopDesJsonEntity = new AddShopDesJsonEntity();
                addShopDesJsonEntity.setShopId(shopDetailEntity.getId());
                addShopDesJsonEntity.setTags(tagsList);
                tagPresenter.getAddShopDesApi(this, addShopDesJsonEntity);
                break;
        }
    }

    /**
     * Reads every field from the form, then checks them in a fixed order. The first failure shows
     * a toast and stops the save. Only the first five checks also move focus, since those fields
     * are text boxes the user types into.
     */
    private void save() {
        name = etShopName.getText().toString();
        location = etShopAddress.getText().toString();
        phone = etShopPhone.getText().toString();
        contractor = etName.getText().toString();
        startPrice = etShopStartPrice.getText().toString();
        // Removes the display suffix, so "30分钟" becomes "30", ready for Integer.valueOf below.
        arrivedTime = tvArriveTime.getText().toString().replace("分钟", "");
        expressInterval = tvPeisongjiangeTime.getText().toString().replace("分钟", "");
        totalStar = etPingfen.getText().toString().trim();
        tasteStar = etWeidaoPingfen.getText().toString().trim();
        packStar = etBaozhuangPingfen.getText().toString().trim();
        totalSale = etSaleNum.getText().toString().trim();
        monthSale = etMouthSaleNum.getText().toString().trim();
        sortNum = etSortNum.getText().toString().trim();
        if (!checkIsNotNull(name)) {
            ToastUtils.show("请输入店铺名称");
            etShopName.requestFocus();
            return;
        }
        if (!checkIsNotNull(location)) {
            ToastUtils.show("请输入店铺地址");
            etShopAddress.requestFocus();
            return;
        }

        if (!checkIsNotNull(phone)) {
            ToastUtils.show("请输入店铺电话");
            etShopPhone.requestFocus();
            return;
        }
        if (!checkIsNotNull(contractor)) {
            ToastUtils.show("请联系人");
            etName.requestFocus();
            return;
        }
        if (!checkIsNotNull(startPrice)) {
            ToastUtils.show("请输入起送价");
            etShopStartPrice.requestFocus();
            return;
        }
        if (!checkIsNotNull(arrivedTime)) {
            ToastUtils.show("请选择送达时间");
            return;
        }
        // The interval must be digits only after stripping, so that Integer.valueOf can parse it.
        // The arrival time is only checked for being non-empty.
        if (!checkIsNotNull(expressInterval) || !TextUtils.isDigitsOnly(expressInterval)) {
            ToastUtils.show("请选择配送时间间隔");
            return;
        }
        if (!checkIsNotNull(totalStar)) {
            ToastUtils.show("请输入评分");
            return;
        }
        if (!checkIsNotNull(tasteStar)) {
            ToastUtils.show("请输入味道评分");
            return;
        }
        if (!checkIsNotNull(packStar)) {
            ToastUtils.show("请输入包装评分");
            return;
        }
        if (!checkIsNotNull(totalSale)) {
            ToastUtils.show("请输入总销量");
            return;
        }
        if (!checkIsNotNull(monthSale)) {
            ToastUtils.show("请输入月销量");
            return;
        }
        if (!checkIsNotNull(sortNum)) {
            ToastUtils.show("请输入排序号");
            return;
        }
        // E carries the new values and V carries the id of the shop to update.
        MerchantJsonEntity merchantJsonEntity = new MerchantJsonEntity();

        MerchantJsonEntity.EBean eBean = new MerchantJsonEntity.EBean();

        MerchantJsonEntity.VBean vBean = new MerchantJsonEntity.VBean();

        eBean.setName(name);
        eBean.setLocation(location);
        eBean.setCategory(categoryDesc);
        eBean.setPhone(phone);
        eBean.setContractor(contractor);
        eBean.setStartPrice(startPrice);
        eBean.setArrivedTime(Integer.valueOf(arrivedTime));
        eBean.setExpressInterval(Integer.valueOf(expressInterval));
        // Turns the typed average back into a total by multiplying it by the score count and
        // cutting off the fraction. For example, 4.5 with a score count of 7 gives 31.5, which is
        // sent as 31.
        eBean.setTotalStar((new Double(Double.parseDouble(totalStar) * shopDetailEntity.getScoreCount())).intValue());
        eBean.setTasteStar((new Double(Double.parseDouble(tasteStar) * shopDetailEntity.getScoreCount())).intValue());
        eBean.setPackStar((new Double(Double.parseDouble(packStar) * shopDetailEntity.getScoreCount())).intValue());
        // The sale counts and sort number are parsed from the trimmed text of their boxes.
        eBean.setMonthSale(Integer.valueOf(monthSale));
        eBean.setTotalSale(Integer.valueOf(totalSale));
        eBean.setSortNum(Integer.valueOf(sortNum));
        vBean.setId(shopDetailEntity.getId());
        merchantJsonEntity.setE(eBean);
        merchantJsonEntity.setV(vBean);

        // The reply arrives in shopUpdate, which closes the screen.
        managerUpdatePresenter.getShopUpdateApi(this, merchantJsonEntity);

    }

    /**
     * Sets RESULT_OK so the caller sees a change even if the user leaves without pressing save.
     */
    @Override
    public void tagRel() {
        setResult(RESULT_OK);
        ToastUtils.show("设置成功");
    }

    @Override
    public void shopDes() {
        setResult(RESULT_OK);
        ToastUtils.show("设置成功");

    }

    /**
     * Callback for the request made by the category row; it opens the category picker with the
     * returned list.
     */
    @Override
    public void shopCategoryList(List<ShopCategoryEntity> shopCategoryEntitys) {
        showShopCategory(shopCategoryEntitys);
    }

    /**
     * The shop was saved: shows a toast, reports RESULT_OK and closes the screen.
     */
    @Override
    public void shopUpdate(String s) {
        ToastUtils.show("保存成功");
        setResult(RESULT_OK);
        finish();
    }


    /**
     * ManagerUpdateView also declares eduUpdate, riderUpdate, tagAdd and tagList, which this
     * screen leaves empty because it never triggers those requests.
     */
    @Override
    public void eduUpdate(String s) {

    }

    @Override
    public void riderUpdate(String s) {

    }

    @Override
    public void tagAdd() {

    }

    @Override
    public void tagList(List<TagEntity> tagEntities) {

    }


    /**
     * The presenters call these to show or hide the BaseActivity loading dialog around a request.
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


    /**
     * Builds a picker over DataUtils.openArriveTimeList() using the custom dialog layout. If an
     * entry equals the current label, that entry is preselected. On confirm, the chosen entry
     * becomes the label.
     */
    private void selectArriveTime() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The list entry is written to the label as it is; save() later strips "分钟" and
                // parses what is left.
                tvArriveTime.setText(DataUtils.openArriveTimeList().get(options1));
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择送达时间");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onOptionsSelect with the current wheel
                        // position before the dialog closes. Cancel only closes it, so the label
                        // stays the same.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setLineSpacingMultiplier(2.0f)
                .build();
        // If no entry matches the current label, setSelectOptions is never called and the wheel
        // opens at its default position.
        pvCustomOptions.setPicker(DataUtils.openArriveTimeList());
        if (!TextUtils.isEmpty(tvArriveTime.getText().toString()) && DataUtils.openArriveTimeList() != null && DataUtils.openArriveTimeList().size() > 0) {
            for (int i = 0; i < DataUtils.openArriveTimeList().size(); i++) {
                if (DataUtils.openArriveTimeList().get(i).equals(tvArriveTime.getText().toString())) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }

    /**
     * Same flow as selectArriveTime, but over DataUtils.peiSongTimeList() and writing to the
     * delivery-interval label.
     */
    private void selectPeiSongTime() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvPeisongjiangeTime.setText(DataUtils.peiSongTimeList().get(options1));
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择配送时间间隔");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setLineSpacingMultiplier(2.0f)
                .build();
        pvCustomOptions.setPicker(DataUtils.peiSongTimeList());
        // Preselects by an exact text match with the current interval label.
        if (!TextUtils.isEmpty(tvPeisongjiangeTime.getText().toString()) && DataUtils.peiSongTimeList() != null && DataUtils.peiSongTimeList().size() > 0) {
            for (int i = 0; i < DataUtils.peiSongTimeList().size(); i++) {
                if (DataUtils.peiSongTimeList().get(i).equals(tvPeisongjiangeTime.getText().toString())) {
                    pvCustomOptions.setSelectOptions(i);
                    break;
                }
            }
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }


    /**
     * Shows the category list fetched from the server in a picker. The current category is matched
     * by its display text, and a pick updates both the label and categoryDesc.
     */
    private void showShopCategory(List<ShopCategoryEntity> shopCategoryEntityList) {

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label shows the desc while categoryDesc keeps the name, which is what save()
                // sends.
                tvShopType.setText(shopCategoryEntityList.get(options1).getDesc());
                categoryDesc = shopCategoryEntityList.get(options1).getName();
            }
        }).setLayoutRes(R.layout.select_custom_dialog, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvTitle = v.findViewById(R.id.tv_title);
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvTitle.setText("请选择经营品类");
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).setLineSpacingMultiplier(2.0f)
                .build();
        pvCustomOptions.setPicker(shopCategoryEntityList);


        // Preselects the first category whose desc equals the label, and only when the label is
        // not empty.
        if (checkIsNotNull(tvShopType.getText().toString())) {
            if (shopCategoryEntityList != null && shopCategoryEntityList.size() > 0) {
                for (int i = 0; i < shopCategoryEntityList.size(); i++) {
                    if (shopCategoryEntityList.get(i).getDesc().equals(tvShopType.getText().toString())) {
                        pvCustomOptions.setSelectOptions(i);
                        break;
                    }
                }
            }
        }

        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
    }
}
