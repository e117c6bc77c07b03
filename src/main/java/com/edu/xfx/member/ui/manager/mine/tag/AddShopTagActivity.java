/*
 * Screen for adding a shop tag. It uses the same layout and color grid as the product tag screen,
 * but on save it sends the incoming tags plus the new one to ShopTagPresenter as
 * AddShopTagJsonEntity Shop entries. Results come back through ShopTagView: tagAdd shows a toast,
 * sets RESULT_OK and closes, while shopDes, tagList and tagRel do nothing here. initViews must
 * already have read the incoming list and filled the color adapter, and initData must have created
 * the presenter, before save is pressed.
 */
package com.edu.xfx.member.ui.manager.mine.tag;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.ShopTagColorAdapter;
import com.edu.xfx.member.api.presenter.ShopTagPresenter;
import com.edu.xfx.member.api.views.ShopTagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddShopTagJsonEntity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.TagEntity;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家标签
 */
public class AddShopTagActivity extends BaseActivity implements ShopTagView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_tag)
    public XfxEditText etTag;
    @BindView(R.id.rv_color)
    public RecyclerView rvColor;

    /**
     * Supplies the selectable colors and remembers which one is selected; save reads the color at
     * getIndex().
     */
    public ShopTagColorAdapter tagAddAdapter;
    @BindView(R.id.tv_save)
    public SuperTextView tvSave;

    private ShopTagPresenter tagPresenter;
    /**
     * Tags received under the "tagList" extra. Apart from a null being replaced by an empty list,
     * save never changes this list; it works on a copy.
     */
    private List<TagEntity> tagList = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_tag;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("添加商家标签");
        //获取intent
        Intent intent = getIntent();
        tagList = (List<TagEntity>) intent.getSerializableExtra("tagList");

        //初始化颜色
        tagAddAdapter = new ShopTagColorAdapter(new ArrayList<>());
        // A four-column grid of colors, filled from DataUtils.colorList().
        rvColor.setLayoutManager(new GridLayoutManager(this, 4));
        rvColor.setAdapter(tagAddAdapter);
        tagAddAdapter.setList(DataUtils.colorList());

        //给RecyclerView设置条目的点击事件
        tagAddAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Stores the tapped position as the selection and redraws the grid so the
                // highlight follows it.
                tagAddAdapter.setIndex(position);
                //调用notifyDataSetChanged()方法，通知相关的RecyclerView数据改变
                tagAddAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        tagPresenter = new ShopTagPresenter(this, this);
    }

    /**
     * Left empty, like tagList and tagRel below; this screen reacts only to the add callback.
     */
    @Override
    public void shopDes() {

    }

    @Override
    public void tagList(List<TagEntity> tagList) {

    }

    @Override
    public void tagRel() {
    }

    /**
     * On success it returns RESULT_OK without data and closes the screen.
     */
    @Override
    public void tagAdd() {
        ToastUtils.show("添加标签成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 显示
     */
    @Override
    public void showLoading() {
        dialogLoading();
    }

    /**
     * 关闭
     */
    @Override
    public void closeLoading() {
        dialogDismiss();
    }

    /**
     * 提示
     *
     * @param msg 提示信息
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            //保存
            case R.id.tv_save:
                //获取数据
                String content = etTag.getText().toString();

                //判断数据
                if (checkIsNotNull(content)) {
                    //用户输入的当前，得到当前用户输入和选择的颜色数据映射成1个json数据
                    TagEntity tagEntity = new TagEntity();
                    // The selected index must lie within the color list, or get throws.
                    tagEntity.setColor(tagAddAdapter.getData().get(tagAddAdapter.getIndex()));
                    tagEntity.setContent(content);
                    //tagList为空时，进行初始化
                    if (null == tagList) {
                        tagList = new ArrayList<>();
                    }
                    //Activity传过来的tagList，再放进去1个实体数据
                    List<TagEntity> sendList = new ArrayList<>(tagList);
                    // The new tag is appended to the copy, not to tagList. A retry after a failed
                    // request therefore sends the original tags plus one new tag, not two.
                    sendList.add(tagEntity);
                    //添加1个标签
                    AddShopTagJsonEntity entity = new AddShopTagJsonEntity();
                    List<AddShopTagJsonEntity.Shop> tags = new ArrayList<>();
                    //把当前点击的值==tagList，转成JSON
                    for (int i = 0; i < sendList.size(); i++) {
                        // Example: incoming [A, B] and new C give three Shop entries A, B, C.
                        // setShop receives the same growing list on each pass, so the final entity
                        // holds all three.
                        AddShopTagJsonEntity.Shop shop = new AddShopTagJsonEntity.Shop();
                        shop.setColor(sendList.get(i).getColor());
                        shop.setContent(sendList.get(i).getContent());
                        tags.add(shop);
                        entity.setShop(tags);
                    }
                    //调用接口添加
                    tagPresenter.getTagAddApi(this, entity);
                } else {
                    // Blank input sends no request and only shows a prompt.
                    ToastUtils.show("请输入标签名字");
                }
                break;
            default:
                break;
        }
    }
}
