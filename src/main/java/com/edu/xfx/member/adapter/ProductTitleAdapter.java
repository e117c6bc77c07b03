/*
 * Shows goods types as a selectable column. The checked row gets a white background with black
 * text and the others a grey look; a row shows a count badge when the badge map holds a positive
 * number for its name. setChecked moves the highlight and refreshes the rows. setType follows a
 * type name reported by the caller, checks the matching row and scrolls this list so it is
 * visible. While the public fromClick flag is true, setType ignores reports until the checked
 * type's name arrives.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;

import java.util.HashMap;
import java.util.List;

public class ProductTitleAdapter extends BaseQuickAdapter<ProductManageByTypeEntity, BaseViewHolder> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.item_badge)
    TextView itemBadge;
    @BindView(R.id.item_main)
    FrameLayout itemMain;
    /**
     * Layout position of the highlighted row; it starts at 0, matching typeStr's initial value of
     * the first type's name.
     */
    private int checked;
    /**
     * Name of the checked type, updated together with checked in setChecked; setType compares
     * against it to skip reports that change nothing.
     */
    private String typeStr;
    /**
     * Maps a type name to its badge count; names missing from the map, or mapped to 0 or less,
     * show no badge.
     */
    private HashMap<String, Integer> badges = new HashMap<>();
    public boolean fromClick;

    public ProductTitleAdapter(List<ProductManageByTypeEntity> data) {
        super(R.layout.item_type, data);
        if (data != null && data.size() > 0)
            typeStr = data.get(0).getName();
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map appear on the next
     * rebind.
     */
    public void updateBadge(HashMap<String, Integer> badge) {
        badges = badge;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductManageByTypeEntity item) {
        ButterKnife.bind(this, helper.itemView);
        itemMain.setTag(item.getName());
        tvName.setText(item.getName());
        if (helper.getLayoutPosition() == checked) {
            itemMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
        } else {
            itemMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorF8F8F8));
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
        }

        // containsKey runs before get is unboxed for the comparison. For example, {"Drinks": 3}
        // shows "3" on the Drinks row, while {"Drinks": 0} hides the badge.
        if (badges.containsKey(item.getName()) && badges.get(item.getName()) > 0) {
            itemBadge.setText(String.valueOf(badges.get(item.getName())));
            itemBadge.setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.item_badge, false);
            itemBadge.setVisibility(View.GONE);
        }

    }

    public void setChecked(int checked) {
        this.checked = checked;
        // checked must be a valid index into getData(), because the name is read from it here.
        typeStr = getData().get(checked).getName();
        notifyDataSetChanged();
    }

    public void setType(String preTypeStr) {
        // Example with types [A, B, C] where the caller has set fromClick and checked C: reports A
        // and B leave fromClick true and change nothing, then C clears it, and later reports sync
        // the selection normally.
        if (fromClick) {
            fromClick = !preTypeStr.equals(typeStr);
            return;
        }

        if (preTypeStr.equals(typeStr))
            return;
        for (int i = 0; i < getData().size(); i++) {
            // Only the first row with the matching name is used, and the row that is already
            // checked is not selected again.
            if (getData().get(i).getName().equals(preTypeStr) && i != checked) {
                setChecked(i);
                moveToPosition(i, getRecyclerView());
                break;
            }
        }
    }


    /**
     * Scrolls only when row n is outside the usable visible range. With more than five items, the
     * last three visible rows count as outside; for example, with rows 0 to 9 visible, lastItem
     * becomes 6, so n = 7 scrolls. A row at or above the first visible one is brought in with
     * scrollToPosition. A row below is brought in the same way and then, if its child view is
     * attached, shifted by that child's top offset with smoothScrollBy.
     */
    private void moveToPosition(final int n, RecyclerView recyclerView) {
        final LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (getItemCount() > 5) {
            lastItem = lastItem - 3;
        }
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n > lastItem) {
            recyclerView.scrollToPosition(n);
            int position = n - mLinearLayoutManager.findFirstVisibleItemPosition();
            if (0 <= position && position < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(position).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }
    }
}
