/*
 * Screen for adding a product tag: the user types the tag text and picks a color from a
 * four-column grid. Saving sends every tag received through the launching Intent, plus the new
 * one, to ProductTagPresenter. The presenter answers through the ProductTagView callbacks: tagAdd
 * shows a toast, sets RESULT_OK and closes the screen, while showLoading, closeLoading and
 * showToast pass through to the base dialog and toast helpers. initViews must already have read
 * the incoming list and filled the color adapter, and initData must already have created the
 * presenter, before save is pressed.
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
import com.edu.xfx.member.api.presenter.ProductTagPresenter;
import com.edu.xfx.member.api.views.ProductTagView;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.AddProductTagJsonEntity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.entity.TagEntity;
import com.edu.xfx.member.views.XfxEditText;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品标签
 */
public class AddProductTagActivity extends BaseActivity implements ProductTagView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_tag)
    public XfxEditText etTag;
    @BindView(R.id.rv_color)
    public RecyclerView rvColor;

    /**
     * Holds the colors from DataUtils.colorList() and the currently selected position. The save
     * handler reads the color at getIndex() from this adapter's data.
     */
    public ShopTagColorAdapter tagAddAdapter;
    @BindView(R.id.tv_save)
    public SuperTextView tvSave;

    private ProductTagPresenter tagPresenter;
    /**
     * Existing tags passed in under the "tagList" extra. It is null when the caller sends none,
     * and the save handler then replaces it with an empty list.
     */
    private List<TagEntity> tagList = null;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_tag;
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("添加标签");
        //获取intent
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra; the result is null if the key is absent.
        tagList = (List<TagEntity>) intent.getSerializableExtra("tagList");

        tagAddAdapter = new ShopTagColorAdapter(new ArrayList<>());
        rvColor.setLayoutManager(new GridLayoutManager(this, 4));
        rvColor.setAdapter(tagAddAdapter);
        tagAddAdapter.setList(DataUtils.colorList());

        tagAddAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Stores the tapped position as the selection and redraws every cell so the
                // highlight moves. This index decides which color the next save uses.
                tagAddAdapter.setIndex(position);
                //调用notifyDataSetChanged()方法，通知相关的RecyclerView数据改变
                tagAddAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        tagPresenter = new ProductTagPresenter(this, this);
    }

    @Override
    public void tagList(List<TagEntity> tagList) {

    }

    /**
     * Reached after a successful add. It returns RESULT_OK with no data Intent and closes the
     * screen.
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
                String content = etTag.getText().toString();
                if (checkIsNotNull(content)) {
                    //用户输入的当前，得到当前用户输入和选择的颜色数据映射成1个json数据
                    TagEntity tagEntity = new TagEntity();
                    // Takes the color at the adapter's selected index. The index must lie inside
                    // the color list, or get throws.
                    tagEntity.setColor(tagAddAdapter.getData().get(tagAddAdapter.getIndex()));
                    tagEntity.setContent(content);
                    //tagList为空时，进行初始化
                    if (null == tagList) {
                        tagList = new ArrayList<>();
                    }
                    //Activity传过来的tagList，再放进去1个实体数据
                    tagList.add(tagEntity);

                    //转成JSON
                    AddProductTagJsonEntity entity = new AddProductTagJsonEntity();
                    // Example: with incoming tags A and B and new tag C, the loop copies A, B and
                    // C in order into three Goods entries. setGoods receives the same list on
                    // every pass, so the entity ends up holding all three.
                    List<AddProductTagJsonEntity.Goods> tags = new ArrayList<>();
                    for (int i = 0; i < tagList.size(); i++) {
                        AddProductTagJsonEntity.Goods goods = new AddProductTagJsonEntity.Goods();
                        goods.setColor(tagList.get(i).getColor());
                        goods.setContent(tagList.get(i).getContent());
                        tags.add(goods);
                        entity.setGoods(tags);
                    }
                    // Removes the entry appended above, so tagList again holds only what the
                    // Intent supplied. A second save then starts from the original tags rather
                    // than from a list that already contains the first attempt's tag.
                    tagList.remove(tagList.size() - 1);
                    // The outcome returns through tagAdd on success, or through showToast for
                    // messages.
                    tagPresenter.getProductTagAddApi(this, entity);
                } else {
                    // Blank input sends nothing and only shows a prompt.
                    ToastUtils.show("请输入标签名字");
                }
                break;
            default:
                break;
        }
    }
}
