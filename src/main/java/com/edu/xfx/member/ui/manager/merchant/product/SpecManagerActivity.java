/*
 * Edits the list of product specifications passed in the "specEntityList" extra. The user can add
 * blank rows, up to five. On save, the title bar's right button checks each row for a name and a
 * price, stopping at the first row that fails. It then returns the adapter's full list, plus any
 * deleted spec IDs the adapter has recorded, through setResult.
 */
package com.edu.xfx.member.ui.manager.merchant.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.SpecManagerAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.SpecListEntity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc :多规格管理
 */
public class SpecManagerActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add_spec)
    LinearLayout llAddSpec;
    private SpecManagerAdapter specManagerAdapter;
    /**
     * Replaced by the intent extra in initViews. The local variable in onClick() hides this field.
     */
    private List<SpecListEntity> specEntityList = new ArrayList<>();

    @Override
    protected void initViews() {
        titleBar.setTitle("多规格管理");
        titleBar.setRightTitle("保存");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Checks the rows in order and stops at the first problem, giving a 1-based row
                // number in the message. An empty name in the third row shows the message for row
                // 3, and nothing is returned.
                for (int i = 0; i <specManagerAdapter.getData().size(); i++) {
                    if (!checkIsNotNull(specManagerAdapter.getData().get(i).getName())) {
                        ToastUtils.show("请输入第" + (i + 1) + "项规格名");
                        return;
                    }
                    // The price is turned into a string before the same check that the name goes
                    // through.
                    if (!checkIsNotNull(specManagerAdapter.getData().get(i).getGoodsPrice()+"")) {
                        ToastUtils.show("请输入第" + (i + 1) + "项价格");
                        return;
                    }
                }

                Intent intent=new Intent();
                // Passes the adapter's list, edits included, under the Serializable overload.
                intent.putExtra("specEntityList",(Serializable)specManagerAdapter.getData());
                // The deleted-ID extra is added only when the list is non-empty; otherwise the
                // caller finds no such extra.
                if( specManagerAdapter.getDelSpecIdList() != null && specManagerAdapter.getDelSpecIdList().size() >0){
                    intent.putExtra("delSpecIdList",(Serializable) specManagerAdapter.getDelSpecIdList());
                }
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // An unchecked cast of the caller's list. That list is then handed to the adapter as its
        // starting rows.
        specEntityList = (List<SpecListEntity>) getIntent().getSerializableExtra("specEntityList");
        specManagerAdapter = new SpecManagerAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(specManagerAdapter);
        specManagerAdapter.setList(specEntityList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_spec_manager;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_add_spec)
    public void onClick() {
        // Checked before adding, so the list never grows past five rows.
        if(specManagerAdapter.getData() != null && specManagerAdapter.getData().size()>=5){
            ToastUtils.show("最多只能添加五种规格");
            return ;
        }
        // Wraps one blank specification so that addData appends it as a new row at the end.
        List<SpecListEntity> specEntityList = new ArrayList<>();
        specEntityList.add(new SpecListEntity());
        specManagerAdapter.addData(specEntityList);
        // Scrolls toward the bottom so that the new row can be seen.
        rv.smoothScrollToPosition(specManagerAdapter.getData().size());
    }
}
