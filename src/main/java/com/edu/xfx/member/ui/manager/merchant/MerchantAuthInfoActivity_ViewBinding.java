/*
 * Binds views from an activity's layout to its fields and sends taps on six image views and one
 * LinearLayout to the activity's single onClick handler. The constructor looks up each view by id
 * under the given root, casts it into the target's field, keeps the raw View in a private field
 * and attaches a debouncing click listener. unbind undoes this by nulling the target's fields,
 * detaching every listener and dropping the stored views, and it can succeed only once per
 * binding.
 */
package com.edu.xfx.member.ui.manager.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.xfx.member.R;
import com.hjq.bar.TitleBar;

public class MerchantAuthInfoActivity_ViewBinding implements Unbinder
{
	/**
	 * Kept so unbind can clear the fields it filled; unbind sets it to null, which marks the
	 * binding as released.
	 */
	private MerchantAuthInfoActivity target;

	/**
	 * These raw views are stored apart from the typed target fields so unbind can still remove
	 * their listeners after those fields are nulled.
	 */
	private View yyzzView;
	private View xkzView;
	private View mlView;
	private View hjView;
	private View idCardZmView;
	private View idCardFmView;
	private View sureView;

	public MerchantAuthInfoActivity_ViewBinding(MerchantAuthInfoActivity target)
	{
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public MerchantAuthInfoActivity_ViewBinding(final MerchantAuthInfoActivity target, View source)
	{
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
		View view;
		// findRequiredView throws if the id is missing, and the description string names the field
		// and method in that error.
		view = Utils.findRequiredView(source, R.id.img_yyzz, "field 'imgYyzz' and method 'onClick'");
		target.imgYyzz = Utils.castView(view, R.id.img_yyzz, "field 'imgYyzz'", ImageView.class);
		this.yyzzView = view;
		// The debouncing listener suppresses a quick repeat click, so a double tap does not call
		// onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				// All seven views share this one handler, so the target must tell them apart by
				// the clicked view's id.
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_xkz, "field 'imgXkz' and method 'onClick'");
		target.imgXkz = Utils.castView(view, R.id.img_xkz, "field 'imgXkz'", ImageView.class);
		this.xkzView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_ml, "field 'imgMl' and method 'onClick'");
		target.imgMl = Utils.castView(view, R.id.img_ml, "field 'imgMl'", ImageView.class);
		this.mlView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_hj, "field 'imgHj' and method 'onClick'");
		target.imgHj = Utils.castView(view, R.id.img_hj, "field 'imgHj'", ImageView.class);
		this.hjView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_id_card_zm, "field 'imgIdCardZm' and method 'onClick'");
		target.imgIdCardZm = Utils.castView(view, R.id.img_id_card_zm, "field 'imgIdCardZm'", ImageView.class);
		this.idCardZmView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_id_card_fm, "field 'imgIdCardFm' and method 'onClick'");
		target.imgIdCardFm = Utils.castView(view, R.id.img_id_card_fm, "field 'imgIdCardFm'", ImageView.class);
		this.idCardFmView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
		// The confirm row is a LinearLayout, not an ImageView, so it is cast to that type.
		view = Utils.findRequiredView(source, R.id.ll_sure, "field 'llSure' and method 'onClick'");
		target.llSure = Utils.castView(view, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
		this.sureView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClick(clickedView);
			}
		});
	}

	@Override
	public void unbind()
	{
		MerchantAuthInfoActivity target = this.target;
		// A second call throws instead of passing silently, because the first call already cleared
		// target.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields so that any repeat call hits the check above.
		this.target = null;

		target.titleBar = null;
		target.imgYyzz = null;
		target.imgXkz = null;
		target.imgMl = null;
		target.imgHj = null;
		target.imgIdCardZm = null;
		target.imgIdCardFm = null;
		target.llSure = null;

		// Removing the listeners stops them, since each captures target, from keeping the activity
		// reachable through these views.
		this.yyzzView.setOnClickListener(null);
		this.yyzzView = null;
		this.xkzView.setOnClickListener(null);
		this.xkzView = null;
		this.mlView.setOnClickListener(null);
		this.mlView = null;
		this.hjView.setOnClickListener(null);
		this.hjView = null;
		this.idCardZmView.setOnClickListener(null);
		this.idCardZmView = null;
		this.idCardFmView.setOnClickListener(null);
		this.idCardFmView = null;
		this.sureView.setOnClickListener(null);
		this.sureView = null;
	}
}
