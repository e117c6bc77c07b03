/*
 * Shows the marketing-management menu and opens one screen for each entry. initViews fills the
 * list from DataUtils.marketManagerList and maps the tapped row's position to an activity, so the
 * order of that list must match the cases in the switch. initData loads nothing, because the menu
 * is built from fixed data.
 */
package com.edu.xfx.member.ui.manager.mine.market;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.edu.xfx.member.R;
import com.edu.xfx.member.adapter.MarketManagerAdapter;
import com.edu.xfx.member.base.BaseActivity;
import com.edu.xfx.member.entity.DataUtils;
import com.edu.xfx.member.ui.manager.mine.market.banner.BannerActivity;
import com.edu.xfx.member.ui.manager.mine.market.capsule.CapsuleActivity;
import com.edu.xfx.member.ui.manager.mine.market.dialogimg.DialogActivity;
import com.edu.xfx.member.ui.manager.mine.market.keyword.KeyWordActivity;
import com.edu.xfx.member.ui.manager.mine.market.notice.NoticeListActivity;
import com.edu.xfx.member.ui.manager.mine.market.recommendproduct.RecommendProductActivity;
import com.edu.xfx.member.ui.manager.mine.market.screen.ScreenActivity;
import com.edu.xfx.member.ui.manager.mine.market.sort.ManagerSortActivity;
import com.edu.xfx.member.ui.manager.mine.market.spellrice.SpellRiceManagerActivity;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;

public class MarketManagerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.rv)
    public RecyclerView rv;

    private MarketManagerAdapter marketManagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_market_manager;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        titleBar.setTitle("营销管理");
        // The adapter starts empty and gets its rows only through setList below.
        marketManagerAdapter = new MarketManagerAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(marketManagerAdapter);

        // The listener relies only on row positions, not on row contents, so the row order set
        // here decides each destination.
        marketManagerAdapter.setList(DataUtils.marketManagerList());
        marketManagerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatch is by position alone. Positions 0 to 8 each open one screen, and any
                // other position does nothing. Adding, removing or reordering rows in
                // marketManagerList therefore shifts every later destination.
                switch (position) {
                    case 0:
                        // Only the class is passed to gotoActivity, so no data from the tapped row
                        // reaches the opened screen.
                        gotoActivity(ScreenActivity.class);
                        break;
                    case 1:
                        gotoActivity(BannerActivity.class);
                        break;
                    case 2:
                        gotoActivity(KeyWordActivity.class);
                        break;
                    case 3:
                        gotoActivity(ManagerSortActivity.class);
                        break;
                    case 4:
                        gotoActivity(NoticeListActivity.class);
                        break;
                    case 5:
                        gotoActivity(DialogActivity.class);
                        break;
                    case 6:
                        gotoActivity(CapsuleActivity.class);
                        break;
                    case 7:
                        gotoActivity(RecommendProductActivity.class);
                        break;
                    case 8:
                        gotoActivity(SpellRiceManagerActivity.class);
                        break;
                }
            }
        });
    }
}
