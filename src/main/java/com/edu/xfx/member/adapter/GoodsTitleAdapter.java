/*
 * Drives the category sidebar beside a goods list. Each row shows a name, is highlighted when its
 * position equals checked, and has a badge whose count is looked up by name in numbers. setChecked
 * moves the highlight and records that name in goodsTitle. setType receives the category now shown
 * elsewhere and moves the highlight, scrolling the sidebar through changeIndex. While the caller
 * keeps fromClick set, setType ignores categories until it sees the one in goodsTitle.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.edu.xfx.member.R;
import com.edu.xfx.member.entity.ProductManageByTypeEntity;

import java.util.HashMap;
import java.util.List;

public class GoodsTitleAdapter extends BaseQuickAdapter<ProductManageByTypeEntity, BaseViewHolder> {
  public boolean fromClick;
  /**
   * Maps category name to badge count. updateBadge replaces this map, and it must not be null,
   * because convert reads it without a check.
   */
  private HashMap<String, Integer> numbers = new HashMap<>();
  private int checked;
  private String goodsTitle;

  public GoodsTitleAdapter(List<ProductManageByTypeEntity> data) {
    super(R.layout.item_goods_title, data);
    if (data != null && data.size() > 0) {
      goodsTitle = data.get(0).getName();
    }
  }

  public void updateBadge(HashMap<String, Integer> numbers) {
    this.numbers = numbers;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, ProductManageByTypeEntity item) {
    TextView tvName = helper.getView(R.id.tv_name);
    TextView tvNumber = helper.getView(R.id.tv_number);
    FrameLayout frameRoot = helper.getView(R.id.frame_goods_title_root);
    frameRoot.setTag(item.getName());
    tvName.setText(item.getName());
    if (helper.getLayoutPosition() == checked) {
      frameRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
      tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
    } else {
      frameRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorF8F8F8));
      tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
    }

    if (numbers.containsKey(item.getName()) && numbers.get(item.getName()) > 0) {
      tvNumber.setText(String.valueOf(numbers.get(item.getName())));
      tvNumber.setVisibility(View.VISIBLE);
    } else {
      tvNumber.setVisibility(View.GONE);
    }
  }

  public void setChecked(int checked) {
    this.checked = checked;
    // checked must be a valid index into getData(), or get throws.
    goodsTitle = getData().get(checked).getName();
    notifyDataSetChanged();
  }


  public void setType(String type) {
    if (fromClick) {
      // fromClick stays set for every other category and clears once the highlighted one is
      // reported, so categories passed on the way do not move the highlight.
      fromClick = !type.equals(goodsTitle);
    }else{
      if (type.equals(goodsTitle)) {
        return;
      }
      for (int i = 0; i < getData().size(); i++) {
        // The first row with a matching name wins. If no row matches, nothing changes.
        if (getData().get(i).getName().equals(type) && i != checked) {
          setChecked(i);
          changeIndex(i, getRecyclerView());
          break;
        }
      }
    }
  }

  private void changeIndex(int index, RecyclerView recyclerView) {
    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
    int firstPosition = layoutManager.findFirstVisibleItemPosition();
    int lastPosition = layoutManager.findLastVisibleItemPosition();
    // With more than five rows, the visible bottom counts as three rows higher. For example, first
    // 0 and last 9 give 6, so index 7 scrolls even though it is on screen.
    if (this.getItemCount() > 5) {
      lastPosition = lastPosition - 3;
    }
    if (index <= firstPosition) {
      recyclerView.scrollToPosition(index);
    } else if (index > lastPosition) {
      recyclerView.scrollToPosition(index);
      // After the jump, the target's offset among the current children picks the child whose top
      // is used to smooth-scroll it upward. The bounds check skips this when that offset falls
      // outside the children.
      int top = index - layoutManager.findFirstVisibleItemPosition();
      if (top >= 0 && top < recyclerView.getChildCount()) {
        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(top).getTop());
      }
    }
  }
}
