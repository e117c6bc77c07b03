/*
 * Runs a form that creates a merchant product, edits an existing one, or saves a copy of one as a
 * new product. initViews reads the category, goods item and copy flag from the intent and prefills
 * the fields, and initData asks the presenter for the item's attributes. Clicks open the category,
 * spec, attribute, tag and image-search screens under request codes 256 to 260, and
 * onActivityResult merges what they return into the fields and the deletion-id lists. A picked or
 * downloaded image is uploaded off the main thread and its storage path is kept in imgBean. Commit
 * validates the fields, builds a LinkedHashMap request for the presenter, and productAddEdit
 * closes the screen with RESULT_OK.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ProductAttributeAdapter;
import com.edu.xfx.member.adapter.ProductSpecAdapter;
import com.edu.xfx.member.api.presenter.ProductAddEditPresenter;
import com.edu.xfx.member.api.views.ProductView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AttrListBeanEntity;
import com.edu.xfx.member.entity.DefaultSpecBeanEntity;
import com.edu.xfx.member.entity.FileListEntity;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;
import com.edu.xfx.member.entity.ProductTypeEntity;
import com.edu.xfx.member.entity.SpecListEntity;
import com.edu.xfx.member.entity.TagEntity;
import com.edu.xfx.member.ui.manager.merchant.product.type.ProductTypeManagerActivity;
import com.edu.xfx.member.utils.PermissionDescriptionUtils;
import com.edu.xfx.member.utils.XfxCompressEngine;
import com.edu.xfx.member.utils.XfxGlideEngine;
import com.edu.xfx.member.utils.XfxLog;
import com.edu.xfx.member.utils.XfxOssFileUploadUtil2;
import com.edu.xfx.member.utils.xfxglide.XfxImageLoader;
import com.edu.xfx.member.views.XfxDiscountNumCounterView;
import com.edu.xfx.member.views.XfxPopPermissionDialog;
import com.edu.xfx.member.views.XfxPopSelectImgDialog;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描    述：编辑添加商品
 */
public class AddEditProductActivity extends BaseActivity implements ProductView {


    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_product_des)
    EditText etProductDes;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.et_spec_name)
    EditText etSpecName;
    @BindView(R.id.ll_spec_name)
    LinearLayout llSpecName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_package_price)
    EditText etPackagePrice;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.ll_manager_spec)
    LinearLayout llManagerSpec;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_manager_attribute)
    LinearLayout llManagerAttribute;
    @BindView(R.id.rv_attribute)
    RecyclerView rvAttribute;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_enable_box)
    TextView tvEnableBox;
    @BindView(R.id.tv_add_spec)
    TextView tvAddSpec;
    @BindView(R.id.tv_add_attribute)
    TextView tvAddAttribute;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.switch_view_discount)
    SwitchView switchViewDiscount;
    @BindView(R.id.switch_view_sold)
    SwitchView switchViewSold;
    @BindView(R.id.switch_view_recommend)
    SwitchView switchViewRecommend;
    @BindView(R.id.switch_view_single)
    SwitchView switchViewSingle;
    @BindView(R.id.tv_tag)
    TextView tvProductTag;
    @BindView(R.id.tv_discount)
    XfxDiscountNumCounterView tvDiscount;
    /**
     * Set only by a category result under request 256; typeId, not this entity, is what commit
     * sends.
     */
    private ProductTypeEntity sortEntity;
    private ProductAddEditPresenter productAddEditPresenter;
    private ProductSpecAdapter productSpecAdapter;
    private ProductAttributeAdapter productAttributeAdapter;
    /**
     * Storage path and name of the most recent successful upload. It starts empty, so adding a
     * product cannot pass commit until an image upload finishes; each later upload deletes the
     * file this bean points to before overwriting it.
     */
    private FileListEntity imgBean = new FileListEntity();
    /**
     * Filled only at commit time, and only when the spec list is empty, from the single price and
     * box-price fields.
     */
    private DefaultSpecBeanEntity defaultSpecBean = new DefaultSpecBeanEntity();
    /**
     * Non-null means edit or copy mode and drives the title, the prefilling, the commit rules and
     * the success message; null means a brand-new product.
     */
    private ProductManageByTypeEntity.GoodsListBean goodsItem;
    /**
     * When true, commit blanks every spec, attribute and attribute-item id and omits the product
     * id, so the request carries no existing ids.
     */
    private boolean isCopy = false;//复制商品时为true
    /**
     * Becomes true only after an upload succeeds; in edit mode commit sends "img" only when this
     * is set, so an unchanged image is not resent.
     */
    private boolean isUploadImg = false;
    private XfxPopSelectImgDialog popSelectImgDialog;
    /**
     * Category id sent with the request; commit refuses to proceed while it is empty.
     */
    private String typeId;
    /**
     * Grows across every visit to the spec editor and is sent only when editing, not copying.
     */
    private List<String> delSpecIdList = new ArrayList<>();//删除的商品规格id
    private List<String> delAttrIdList = new ArrayList<>();//删除的商品属性id
    private List<String> delAttrItemIdList = new ArrayList<>();//删除的商品属性子项id
    /**
     * Category passed in by the caller; it presets the category when adding a product.
     */
    private ProductManageByTypeEntity productManageByTypeEntity;
    private boolean enableBox = true;
    /**
     * Recreated on each search-image request and shown only while a permission request is pending.
     */
    private XfxPopPermissionDialog xfxPopPermissionDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_edit_product;
    }

    @Override
    protected void initViews() {
        popSelectImgDialog = new XfxPopSelectImgDialog(this);
        // Keeps the loading dialog from being dismissed by a tap outside it while an upload is
        // running.
        loadingDialog.setCanceledOnTouchOutside(false);
        productManageByTypeEntity = (ProductManageByTypeEntity) getIntent().getSerializableExtra("productManageByTypeEntity");
        goodsItem = (ProductManageByTypeEntity.GoodsListBean) getIntent().getSerializableExtra("goodsItem");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        // The spec-name row and delete button stay hidden on this screen in every mode.
        llSpecName.setVisibility(View.GONE);
        tvDel.setVisibility(View.GONE);
        productSpecAdapter = new ProductSpecAdapter(new ArrayList<>());
        rvSpec.setLayoutManager(new LinearLayoutManager(this));
        rvSpec.setAdapter(productSpecAdapter);
        productAttributeAdapter = new ProductAttributeAdapter(new ArrayList<>());
        rvAttribute.setLayoutManager(new LinearLayoutManager(this));
        rvAttribute.setAdapter(productAttributeAdapter);
        // The category from the intent is applied first; in edit or copy mode the goods item's own
        // category overwrites it a few lines below.
        if (productManageByTypeEntity != null) {
            typeId = productManageByTypeEntity.getId();
            tvSort.setText(productManageByTypeEntity.getName());
        }
        if (goodsItem != null) {
            //编辑
            if (isCopy) {
                // A copy is saved as a new product, so it takes the add title even though its
                // fields are prefilled.
                titleBar.setTitle("添加商品");
            } else {
                titleBar.setTitle("编辑商品");
            }
            // Shows the existing image with corner radius 10, falling back to the placeholder.
            XfxImageLoader.getInstance().displayRoundImage(this, goodsItem.getImg().getFileUrl(), imgAdd, R.mipmap.default_img_plachode, 10);
            etProductName.setText(goodsItem.getName());
            if (checkIsNotNull(goodsItem.getRemarks())) {
                etProductDes.setText(goodsItem.getRemarks());
            }
            typeId = goodsItem.getTypeId();
            tvSort.setText(goodsItem.getTypeName());
            // The tag is shown only when both its content and its color are non-empty, so the text
            // never appears without a color to parse.
            if (goodsItem.getTag() != null) {
                if (checkIsNotNull(goodsItem.getTag().getContent())) {
                    if (checkIsNotNull(goodsItem.getTag().getColor())) {
                        tvProductTag.setText(goodsItem.getTag().getContent());
                        tvProductTag.setTextColor(Color.parseColor(goodsItem.getTag().getColor()));
                    }
                }
            }
            //如果规格集合为null则直接赋值价格和餐盒费
            if (goodsItem.getSpecList() == null || goodsItem.getSpecList().size() < 1) {
                // Concatenating with an empty string turns the numeric prices into editable text,
                // for example 12.5 becomes "12.5".
                etPrice.setText("" + goodsItem.getDefaultSpec().getGoodsPrice());
                etPackagePrice.setText("" + goodsItem.getDefaultSpec().getBoxPrice());
            } else {
                // With specs present the single-price block and the add-spec button are hidden and
                // the spec list is shown; the spec result under 257 uses the same visibility
                // pattern.
                rvSpec.setVisibility(View.VISIBLE);
                llManagerSpec.setVisibility(View.VISIBLE);
                llSpec.setVisibility(View.GONE);
                tvAddSpec.setVisibility(View.GONE);
                productSpecAdapter.setList(goodsItem.getSpecList());
            }
            // A nonzero discount opens the switch and reveals the counter row; zero leaves the row
            // in its layout state with the switch off.
            if (goodsItem.getDiscount() != 0) {//有优惠打开
                llDiscount.setVisibility(View.VISIBLE);
                switchViewDiscount.setOpened(true);
            } else {
                switchViewDiscount.setOpened(false);
            }

            if (goodsItem.getDiscount() != 0) {
                // The discount is converted to float through its string form, for example 8.5
                // becomes "8.5" and then 8.5f; with no discount the counter defaults to 9.
                tvDiscount.setGoodsNumber(Float.parseFloat(goodsItem.getDiscount() + ""));
            } else {
                tvDiscount.setGoodsNumber(9);
            }
            // The three switches mirror the stored on-sale, recommended and single flags.
            switchViewSold.setOpened(goodsItem.isSale());
            switchViewRecommend.setOpened(goodsItem.isRecommend());
            switchViewSingle.setOpened(goodsItem.isSingle());
        } else {
            //添加
            titleBar.setTitle("添加商品");
        }
    }

    @Override
    protected void initData() {
        // The presenter receives this activity as its view, so productAttrList, productAddEdit and
        // the loading callbacks come back here.
        productAddEditPresenter = new ProductAddEditPresenter(this, this);
        //获取商品属性
        if (this.goodsItem != null) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("goodsId", goodsItem.getId());
            productAddEditPresenter.productAttrListApi(this, map);
        }

    }

    @OnClick({R.id.img_add, R.id.ll_sort, R.id.ll_manager_spec, R.id.tv_add_spec, R.id.tv_commit,
            R.id.ll_manager_attribute, R.id.tv_add_attribute, R.id.switch_view_discount,
            R.id.ll_tag, 2131297528, 2131297691, 2131297334, 2131297336, 2131297333, 2131297335})
    public void onClick(View view) {
        // Each case either opens a sub-screen whose reply is handled in onActivityResult by
        // request code, or, for commit, assembles and sends the request.
        switch (view.getId()) {
            case R.id.img_add:
                // The listener is attached right after the popup opens; its two choices are a
                // gallery image and a searched image.
                popSelectImgDialog.showPopupWindow();
                popSelectImgDialog.setOnItemClicked(new XfxPopSelectImgDialog.OnItemClicked() {
                    @Override
                    public void myImage() {
                        // Opens the gallery for a single image that returns directly on tap, with
                        // compression by XfxCompressEngine and no preselected items.
                        PictureSelector.create(AddEditProductActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDirectReturnSingle(true)
                                .setCompressEngine(new XfxCompressEngine())
                                .setSelectedData(new ArrayList<>())
                                .setImageEngine(XfxGlideEngine.createGlideEngine())
                                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                                    @Override
                                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                        View view = fragment.requireView();
                                        if (view instanceof ViewGroup) {
                                            PermissionDescriptionUtils.addPermissionDescription(false, (ViewGroup) view, permissionArray);
                                        }
                                    }

                                    @Override
                                    public void onDismiss(Fragment fragment) {
                                        PermissionDescriptionUtils.removePermissionDescription((ViewGroup) fragment.requireView());
                                    }
                                })
                                .setPermissionDeniedListener(new PermissionDescriptionUtils.MeOnPermissionDeniedListener())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The loading dialog opened here is closed on both the
                                        // success path and the error path of the upload.
                                        loadingDialog.show();
                                        String path = result.get(0).getRealPath();
                                        // The preview shows the local file straight away, before
                                        // the upload has finished.
                                        XfxImageLoader.getInstance().displayRoundImage(AddEditProductActivity.this, path, imgAdd, R.mipmap.default_img_plachode, 10);
                                        // Each selected media item is uploaded with the blocking
                                        // uploadSync on the io scheduler, using the compressed
                                        // path when compression ran; toList gathers the results,
                                        // and the subscriber runs on the main thread so it can
                                        // touch views.
                                        Flowable.fromArray(result.toArray(new LocalMedia[result.size()]))
                                                .subscribeOn(Schedulers.io())
                                                .map(media -> XfxOssFileUploadUtil2.uploadSync(
                                                        AddEditProductActivity.this,
                                                        media.isCompressed() ? media.getCompressPath() : media.getRealPath(),
                                                        XfxOssFileUploadUtil2.NameSpace.GOODS))
                                                .toList()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(uploadResults -> {
                                                    // The file recorded by an earlier upload is deleted
                                                    // from storage before the new one is recorded, so
                                                    // only the latest upload is kept.
                                                    if (imgBean != null) {
                                                        if (checkIsNotNull(imgBean.getFilePath())) {
                                                            XfxOssFileUploadUtil2.deleteFile(AddEditProductActivity.this, XfxOssFileUploadUtil2.dealKey(imgBean.getFilePath()));
                                                        }
                                                    }
                                                    // Every result writes into the same imgBean, so with
                                                    // several results the last one wins; single
                                                    // selection yields one. An object key "goods/a.jpg"
                                                    // is stored as "oss/xfx-merchant/goods/a.jpg".
                                                    for (int i = 0; i < uploadResults.size(); i++) {
                                                        imgBean.setFilePath("oss/xfx-merchant/" + ((PutObjectRequest) uploadResults.get(i)).getObjectKey());
                                                        imgBean.setName(result.get(0).getFileName());
                                                    }
                                                    loadingDialog.dismiss();
                                                    // Marks the image as replaced, so commit in edit
                                                    // mode includes it in the request.
                                                    isUploadImg = true;
                                                }, throwable -> {
                                                    // On failure imgBean and isUploadImg keep their
                                                    // previous values, while the preview still shows the
                                                    // local image.
                                                    ToastUtils.show(throwable.toString());
                                                    loadingDialog.dismiss();
                                                });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void recommendImg() {
                        //下载图片
                        xfxPopPermissionDialog = new XfxPopPermissionDialog(AddEditProductActivity.this, "访问存储权限说明\n下载图片用来上传商品图片");
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Permission.MANAGE_EXTERNAL_STORAGE);
                        // When the permission is already held, the explanation popup is skipped
                        // and the search screen opens directly.
                        if (XXPermissions.isGranted(AddEditProductActivity.this, permissionList)) {
                            //有权限
                            Bundle bundle = new Bundle();
                            bundle.putString("productName", etProductName.getText().toString());
                            gotoActivityForResult(SearchImageActivity.class, bundle, 259);
                        } else {
                            // The explanation popup stays visible only until the permission
                            // callback fires, and both outcomes dismiss it.
                            xfxPopPermissionDialog.showPopupWindow();
                            XXPermissions.with(AddEditProductActivity.this)
                                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The all flag is not checked; any grant opens the
                                            // search screen.
                                            xfxPopPermissionDialog.dismiss();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("productName", etProductName.getText().toString());
                                            gotoActivityForResult(SearchImageActivity.class, bundle, 259);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            xfxPopPermissionDialog.dismiss();
                                            // On denial a dialog explains the need, and its button
                                            // opens the app's permission settings for the denied
                                            // permissions.
                                            RemindDialog dialog = RemindDialog.buildDialog(AddEditProductActivity.this, "缺少存储权限\n下载图片用来上传商品图片");
                                            dialog.setButtonText("去设置");
                                            // ARGB colors: opaque blue-violet for the button text
                                            // and dark grey for the content text.
                                            dialog.setButtonTextColor(0xFF7D7DFF);
                                            dialog.setContentTextColor(0xFF333333);
                                            dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    XXPermissions.startPermissionActivity(AddEditProductActivity.this, permissions);
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                        }
                    }
                });
                break;
            case R.id.ll_sort:
                // The chosen category returns under request 256.
                gotoActivityForResult(ProductTypeManagerActivity.class, new Bundle(), 256);
                break;
            case R.id.ll_manager_spec:
                Bundle bundle1 = new Bundle();
                // The current specs are passed to the editor, which returns the edited list plus
                // any removed ids under 257; the cast assumes the adapter's list is Serializable.
                bundle1.putSerializable("specEntityList", (Serializable) productSpecAdapter.getData());
                gotoActivityForResult(SpecManagerActivity.class, bundle1, 257);
                break;
            case R.id.ll_manager_attribute:
            // The manage row and the add button both open the same attribute editor with the
            // current attributes, and the reply returns under 258.
            case R.id.tv_add_attribute:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("attributeEntityList", (Serializable) productAttributeAdapter.getData());
                gotoActivityForResult(AttributeManagerActivity.class, bundle2, 258);
                break;
            case R.id.tv_add_spec:
                // Seeds the spec editor with one spec built from the single price fields, so
                // prices typed before switching to specs carry over.
                Bundle bundle3 = new Bundle();
                String price = etPrice.getText().toString();
                String packagePrice = etPackagePrice.getText().toString();
                SpecListEntity specListBean = new SpecListEntity();
                if (checkIsNotNull(price)) {
                    // Text that is not a number, like an empty field, leaves the entity's own
                    // default.
                    try {
                        specListBean.setGoodsPrice(Double.parseDouble(price));
                    } catch (NumberFormatException ignored) {
                    }
                }
                if (checkIsNotNull(packagePrice)) {
                    try {
                        specListBean.setBoxPrice(Double.parseDouble(packagePrice));
                    } catch (NumberFormatException ignored) {
                    }
                }
                // Stock and maximum stock are fixed at 99999 with next-full on, the same values
                // commit gives the default spec.
                specListBean.setStock("99999");
                specListBean.setMaxStock("99999");
                specListBean.setNextFull(true);
                List<SpecListEntity> list = new ArrayList<>();
                list.add(specListBean);
                bundle3.putSerializable("specEntityList", (Serializable) list);
                gotoActivityForResult(SpecManagerActivity.class, bundle3, 257);
                break;
            case R.id.tv_commit:
                // Checks run in order: image (new products only), name, category, and then price
                // and box price when there are no specs. The first failure shows a toast and
                // returns without sending.
                String name = etProductName.getText().toString();
                String des = etProductDes.getText().toString();
                LinkedHashMap<String, Object> productAddEditMap = new LinkedHashMap<>();
                // A new product must have an uploaded image; an edit sends "img" only when the
                // image was replaced.
                if (goodsItem == null) {
                    //新增商品
                    if (imgBean == null || !checkIsNotNull(imgBean.getFilePath())) {
                        ToastUtils.show("请上传商品图片");
                        return;
                    }
                    productAddEditMap.put("img", imgBean);
                } else {
                    //编辑商品
                    if (isUploadImg) {
                        productAddEditMap.put("img", imgBean);
                    }
                }
                if (!checkIsNotNull(name)) {
                    etProductName.requestFocus();
                    ToastUtils.show("请输入商品名称");
                    return;
                }

                if (!checkIsNotNull(typeId)) {
                    ToastUtils.show("请选择商品分类");
                    return;
                }
                // The "tagInfo" key is always present, empty when no tag was chosen.
                if (checkIsNotNull(tvProductTag.getText().toString())) {
                    productAddEditMap.put("tagInfo", tvProductTag.getText().toString());
                } else {
                    productAddEditMap.put("tagInfo", "");
                }
                // With specs, the list is sent and no defaultSpec is added. For a copy the ids are
                // blanked in place on the adapter's own items before sending, so the specs go out
                // as new.
                if (productSpecAdapter.getData() != null && productSpecAdapter.getData().size() > 0) {
                    if (!isCopy) {
                        productAddEditMap.put("specList", productSpecAdapter.getData());
                    } else {
                        for (int i = 0; i < productSpecAdapter.getData().size(); i++) {
                            productSpecAdapter.getData().get(i).setId("");
                        }
                        productAddEditMap.put("specList", productSpecAdapter.getData());
                    }

                } else {
                    // Without specs, an empty specList is sent together with a default spec built
                    // from the price fields; both fields are required and are sent as the typed
                    // strings.
                    productAddEditMap.put("specList", new ArrayList<>());
                    String goodsPrice = etPrice.getText().toString();
                    String boxPrice = etPackagePrice.getText().toString();
                    if (!checkIsNotNull(goodsPrice)) {
                        ToastUtils.show("请输入商品价格");
                        etPrice.requestFocus();
                        return;
                    }
                    if (!checkIsNotNull(boxPrice)) {
                        ToastUtils.show("请输入餐盒费");
                        etPackagePrice.requestFocus();
                        return;
                    }
                    defaultSpecBean.setGoodsPrice(goodsPrice);
                    defaultSpecBean.setBoxPrice(boxPrice);
                    defaultSpecBean.setStock("99999");
                    defaultSpecBean.setMaxStock("99999");
                    defaultSpecBean.setIsDefault(false);
                    defaultSpecBean.setNextFull(true);
                    productAddEditMap.put("defaultSpec", defaultSpecBean);
                }
                productAddEditMap.put("name", name);
                // An empty description is sent as "" rather than left out.
                if (!checkIsNotNull(des)) {
                    des = "";
                }
                productAddEditMap.put("remarks", des);
                productAddEditMap.put("typeId", typeId);
                // "attrList" is sent only when attributes exist. For a copy, both attribute ids
                // and item ids are blanked in place, which requires each attribute's item list to
                // be non-null.
                if (productAttributeAdapter.getData() != null && productAttributeAdapter.getData().size() > 0) {
                    if (!isCopy) {
                        productAddEditMap.put("attrList", productAttributeAdapter.getData());
                    } else {
                        for (int i = 0; i < productAttributeAdapter.getData().size(); i++) {
                            productAttributeAdapter.getData().get(i).setId("");
                            for (int j = 0; j < productAttributeAdapter.getData().get(i).getAttrItemList().size(); j++) {
                                productAttributeAdapter.getData().get(i).getAttrItemList().get(j).setId("");
                            }
                        }
                        productAddEditMap.put("attrList", productAttributeAdapter.getData());
                    }

                }
                // Recommend and sale go out as booleans and single as 1 or 0; discount is the
                // counter's value as a string while the switch is on, for example "8.5", and "0"
                // when it is off.
                productAddEditMap.put("isRecommend", switchViewRecommend.isOpened());
                productAddEditMap.put("isSale", switchViewSold.isOpened());
                productAddEditMap.put("isSingle", switchViewSingle.isOpened() ? 1 : 0);
                productAddEditMap.put("discount", switchViewDiscount.isOpened() ? tvDiscount.getGoodsNumber() + "" : "0");
                // The shop id is read from the Hawk key holding the manager's selected shop.
                productAddEditMap.put("shopId", Hawk.get("SHARED_PREFERENCES_MANAGER_SELECT_SHOP"));
                //如果是编辑模式
                if (goodsItem != null) {
                    //不是复制商品
                    if (!isCopy) {
                        productAddEditMap.put("id", goodsItem.getId());
                        //delSpecIdList    删除的商品规格的id集合
                        //delAttrIdList    删除的商品属性的id集合
                        //delAttrItemIdList    删除的商品属性子项的id集合
                        if (delSpecIdList != null && delSpecIdList.size() > 0) {
                            String[] ids = new String[delSpecIdList.size()];
                            delSpecIdList.toArray(ids);
                            productAddEditMap.put("delSpecIdList", ids);
                        }
                        if (delAttrIdList != null && delAttrIdList.size() > 0) {
                            String[] ids = new String[delAttrIdList.size()];
                            delAttrIdList.toArray(ids);
                            productAddEditMap.put("delAttrIdList", ids);
                        }
                        if (delAttrItemIdList != null && delAttrItemIdList.size() > 0) {
                            String[] ids = new String[delAttrItemIdList.size()];
                            delAttrItemIdList.toArray(ids);
                            productAddEditMap.put("delAttrItemIdList", ids);
                        }
                    }

                }
                // On success the presenter calls productAddEdit, which closes the screen.
                productAddEditPresenter.getProductAddEditApi(this, productAddEditMap);
                break;
            case R.id.ll_tag:
                // The chosen tag returns under request 260.
                gotoActivityForResult(SelectProductTagActivity.class, new Bundle(), 260);
                break;
            case R.id.switch_view_discount:
                // Shows or hides the discount counter row according to the switch state read at
                // click time.
                if (switchViewDiscount.isOpened()) {
                    llDiscount.setVisibility(View.VISIBLE);
                } else {
                    llDiscount.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; a cancelled sub-screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 256://添加分类返回来的
                    this.sortEntity = (ProductTypeEntity) data.getSerializableExtra("sortEntity");
                    // The picked category replaces typeId, whether it came from the intent or the
                    // goods item.
                    typeId = sortEntity.getId();
                    tvSort.setText(sortEntity.getName());
                    break;
                case 257://商品规格返回
                    // Unchecked cast of the edited spec list returned by SpecManagerActivity.
                    List<SpecListEntity> specListEntityList = (List<SpecListEntity>) data.getSerializableExtra("specEntityList");
                    // Ids removed on this visit are added to those removed on earlier visits.
                    // Commit checks for null before sending it.
                    List<String> newDelSpecIdList = (List<String>) data.getSerializableExtra("delSpecIdList");
                    if (newDelSpecIdList != null) {
                        delSpecIdList.addAll(newDelSpecIdList);
                    }
                    // A non-empty list shows the spec rows. An empty one restores the single-price
                    // inputs and clears the adapter, so commit falls back to the default-spec
                    // path.
                    if (specListEntityList != null && specListEntityList.size() > 0) {
                        rvSpec.setVisibility(View.VISIBLE);
                        llManagerSpec.setVisibility(View.VISIBLE);
                        llSpec.setVisibility(View.GONE);
                        tvAddSpec.setVisibility(View.GONE);
                        productSpecAdapter.setList(specListEntityList);
                    } else {
                        rvSpec.setVisibility(View.GONE);
                        llManagerSpec.setVisibility(View.GONE);
                        llSpec.setVisibility(View.VISIBLE);
                        tvAddSpec.setVisibility(View.VISIBLE);
                        productSpecAdapter.setList(new ArrayList<>());
                    }
                    break;
                case 258://属性管理器
                    // Unchecked cast of the edited attribute list returned by
                    // AttributeManagerActivity.
                    List<AttrListBeanEntity> attrListBeanEntityList = (List<AttrListBeanEntity>) data.getSerializableExtra("attributeEntityList");
                    // Both attribute deletion lists gain the ids removed on this visit.
                    List<String> newDelAttrIdList = (List<String>) data.getSerializableExtra("delAttrIdList");
                    List<String> newDelAttrItemIdList = (List<String>) data.getSerializableExtra("delAttrItemIdList");
                    if (newDelAttrIdList != null) {
                        delAttrIdList.addAll(newDelAttrIdList);
                    }
                    if (newDelAttrItemIdList != null) {
                        delAttrItemIdList.addAll(newDelAttrItemIdList);
                    }
                    // An empty result clears the adapter and shows the add button, so commit
                    // leaves out "attrList".
                    if (attrListBeanEntityList != null && attrListBeanEntityList.size() > 0) {
                        productAttributeAdapter.setList(attrListBeanEntityList);
                        llManagerAttribute.setVisibility(View.VISIBLE);
                        tvAddAttribute.setVisibility(View.GONE);
                    } else {
                        productAttributeAdapter.setList(new ArrayList<>());
                        llManagerAttribute.setVisibility(View.GONE);
                        tvAddAttribute.setVisibility(View.VISIBLE);
                    }
                    break;
                case 259://选择图片
                    String imgUrl = data.getStringExtra("imgUrl");
                    String productName = data.getStringExtra("productName");
                    // The returned product name fills the name field only when it is empty, so a
                    // name already typed is kept.
                    if (!checkIsNotNull(etProductName.getText().toString())) {
                        if (checkIsNotNull(productName)) {
                            etProductName.setText(productName);
                        }
                    }
                    if (checkIsNotNull(imgUrl)) {
                        // The preview shows the URL at once while Glide loads the same URL as a
                        // bitmap, which is then saved locally and uploaded.
                        loadingDialog.show();
                        XfxImageLoader.getInstance().displayRoundImage(this, imgUrl, imgAdd, R.mipmap.default_img_plachode, 10);
                        Glide.with(this)
                                .asBitmap()
                                .load(imgUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Images are saved under the eduXfxMember folder on
                                        // external storage; mkdirs creates it on first use, and
                                        // its result is not checked.
                                        String myPath = Environment.getExternalStorageDirectory() + "/eduXfxMember";
                                        File f = new File(myPath);
                                        // 判断是否存在
                                        if (!f.exists()) {
                                            f.mkdirs(); // 目录不存在的情况下，创建目录
                                        }
                                        // The millisecond timestamp gives each saved file a
                                        // distinct name.
                                        String localName = "xfxMerchant" + System.currentTimeMillis() + ".jpg";
                                        File file = new File(myPath, localName);
                                        FileOutputStream fos = null;
                                        try {
                                            fos = new FileOutputStream(file);
                                            // Saved as JPEG at quality 50; the stream is flushed
                                            // and closed before the upload reads the file.
                                            resource.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                                            fos.flush();
                                            fos.close();

                                            // Wraps the saved file as a LocalMedia so the same
                                            // upload pipeline as the gallery path can run; here
                                            // the real path is always used because no compression
                                            // step ran.
                                            List<LocalMedia> result = new ArrayList<>();
                                            LocalMedia localMedia = new LocalMedia();
                                            localMedia.setRealPath(file.getPath());
                                            localMedia.setFileName(file.getName());
                                            result.add(localMedia);
                                            Flowable.fromArray(result.toArray(new LocalMedia[result.size()]))
                                                    .subscribeOn(Schedulers.io())
                                                    .map(media -> XfxOssFileUploadUtil2.uploadSync(
                                                            AddEditProductActivity.this,
                                                            media.getRealPath(),
                                                            XfxOssFileUploadUtil2.NameSpace.GOODS))
                                                    .toList()
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(uploadResults -> {
                                                        if (imgBean != null) {
                                                            if (checkIsNotNull(imgBean.getFilePath())) {
                                                                XfxOssFileUploadUtil2.deleteFile(AddEditProductActivity.this, XfxOssFileUploadUtil2.dealKey(imgBean.getFilePath()));
                                                            }
                                                        }
                                                        for (int i = 0; i < uploadResults.size(); i++) {
                                                            imgBean.setFilePath("oss/xfx-merchant/" + ((PutObjectRequest) uploadResults.get(i)).getObjectKey());
                                                            imgBean.setName(result.get(0).getFileName());
                                                            // Logs the stored path and name of each upload
                                                            // result.
                                                            XfxLog.d("upload", "path==" + "oss/xfx-merchant/" + ((PutObjectRequest) uploadResults.get(i)).getObjectKey());
                                                            XfxLog.d("upload", "name==" + result.get(0).getFileName());
                                                        }
                                                        loadingDialog.dismiss();
                                                        isUploadImg = true;
                                                    }, throwable -> {
                                                        ToastUtils.show(throwable.toString());
                                                        loadingDialog.dismiss();
                                                    });


                                        } catch (FileNotFoundException e) {
                                            // A failed file write only dismisses the loading
                                            // dialog without a toast; imgBean keeps the previous
                                            // upload.
                                            e.printStackTrace();
                                            loadingDialog.dismiss();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            loadingDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        loadingDialog.dismiss();
                                        ToastUtils.show("加载失败");
                                    }
                                });
                    }

                    break;
                case 260://选择标签
                    // A tag with content sets the text, and its color only when one is present. An
                    // empty or missing tag clears the text and restores the optional-tag hint.
                    TagEntity tagEntity = (TagEntity) data.getSerializableExtra("tagEntity");
                    if (tagEntity != null && checkIsNotNull(tagEntity.getContent())) {
                        tvProductTag.setText(tagEntity.getContent());
                        if (checkIsNotNull(tagEntity.getColor())) {
                            tvProductTag.setTextColor(Color.parseColor(tagEntity.getColor()));
                        }
                    } else {
                        tvProductTag.setText("");
                        tvProductTag.setHint("请选择商品标签(选填)");
                    }

                    break;
            }
        }
    }

    @Override
    public void productAddEdit(String str) {
        if (goodsItem != null) {
            ToastUtils.show("商品编辑成功");
        } else {
            ToastUtils.show("商品添加成功");
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void productAttrList(List<AttrListBeanEntity> list) {
        if (list != null && list.size() > 0) {
            llManagerAttribute.setVisibility(View.VISIBLE);
            tvAddAttribute.setVisibility(View.GONE);
            productAttributeAdapter.setList(list);
        }
    }

    /**
     * Left empty: this screen reacts to none of these presenter callbacks.
     */
    @Override
    public void productChangeById() {

    }

    @Override
    public void productManagerByTypeList(List<ProductManageByTypeEntity> list) {

    }

    @Override
    public void productDel() {

    }

    @Override
    public void productSortById(String modifyProportion) {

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
    public void showToast(String str) {
        ToastUtils.show(str);
    }
}
