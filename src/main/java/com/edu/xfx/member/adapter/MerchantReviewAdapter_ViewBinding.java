/*
 * Binds the views of one merchant review row onto the fields of a MerchantReviewAdapter and clears
 * them again. The constructor looks up seven views by id inside `source` and assigns them straight
 * to the adapter's fields. `unbind` nulls those fields and can run only once.
 */
package com.edu.xfx.member.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.edu.xfx.member.R;

public class MerchantReviewAdapter_ViewBinding implements Unbinder {
    private MerchantReviewAdapter target;

    /**
     * Each lookup checks the view's type. If an id is absent from `source`, the lookup throws, and
     * the quoted field name is used in the error message.
     */
    public MerchantReviewAdapter_ViewBinding(MerchantReviewAdapter target, View source) {
        this.target = target;

        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", SuperTextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", SuperTextView.class);
    }

    /**
     * Drops `target` first, so a second call throws instead of silently doing nothing. It then
     * nulls every view field so the adapter stops holding the row's views.
     */
    @Override
    public void unbind() {
        MerchantReviewAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvPhone = null;
        target.rvImg = null;
        target.tv1 = null;
        target.tv2 = null;
    }
}
