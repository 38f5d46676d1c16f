/*
 * Presents a full-screen, three-page swipeable tour of fixed feature cards with a page indicator.
 * onCreate builds the pager and indicator, and the inner adapter inflates one card per position
 * and fills its text and image. onPageSelected keeps the indicator and mPageIndex in step with the
 * pager, and the Done label on each card dismisses the dialog from any page.
 */
package com.valderix.core.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.SwipeOutOfBoundActionViewPager;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;

public class KnowMoreDialog extends Dialog implements ViewPager.OnPageChangeListener{

	private Context mContext;
	private ImageView imgVw_close;
	private SwipeOutOfBoundActionViewPager viewPager_appTour;
	private int mPageIndex = 0;
	private PageIndicator pageIndicator_knowMore;
	/**
	 * Shared by getCount and the indicator; loadDataIntoUI fills only positions 0 to 2, so a
	 * larger value would add cards showing the layout's defaults.
	 */
	private int NUMBER_OF_PAGES = 3;


	public KnowMoreDialog(Context context) {
		super(context, R.style.full_screen_dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_know_more);
		mContext = context;
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.CENTER);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUIElements();
	}

	private void setUIElements() {
		viewPager_appTour = (SwipeOutOfBoundActionViewPager) findViewById(R.id.viewPager_knowMore);
		pageIndicator_knowMore = (PageIndicator)findViewById(R.id.pageIndicator_knowMore);
		// The adapter is set before the listener and setCurrentItem; mPageIndex is 0 at creation,
		// so the tour opens on the first card with indicator index 0.
		viewPager_appTour.setAdapter(new AppTourAdapter(mContext));
		imgVw_close = (ImageView) findViewById(R.id.imgView_knowMore_close);
		pageIndicator_knowMore.setNumPages(NUMBER_OF_PAGES);
		pageIndicator_knowMore.setActiveIndex(0);
		viewPager_appTour.setOnPageChangeListener(this);
		viewPager_appTour.setCurrentItem(mPageIndex, true);
		// With the close icon hidden, the ways out are the Done label on each card or a back
		// press, as the dialog is cancelable.
		imgVw_close.setVisibility(View.GONE);

	}
	/**
	 * A non-static inner class, so its cards can call the dialog's dismiss() and read
	 * NUMBER_OF_PAGES.
	 */
	public class AppTourAdapter extends PagerAdapter {
		Context mContext;
		LayoutInflater mLayoutInflater;

		public AppTourAdapter(Context context) {
			mContext = context;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return NUMBER_OF_PAGES;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated view itself as the page key, so an identity
			// comparison is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View rootView = mLayoutInflater.inflate(R.layout.row_walk_through,
					container, false);
			loadDataIntoUI(rootView, position);
			container.addView(rootView);
			return rootView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast requires the root of row_walk_through to be a RelativeLayout, or removing a
			// page throws ClassCastException.
			container.removeView((RelativeLayout) object);
		}

		@SuppressLint("NewApi")
		private void loadDataIntoUI(View rootView, int position) {
			CustomFontTextView txtVw_title = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_title);
			CustomFontTextView txtVw_subTitle = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_subTitle);
			ImageView imgVw_walkthrough = (ImageView) rootView
					.findViewById(R.id.imgVw_walkthrough);
			CustomFontTextView txtVw_action = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_action);
			CustomFontTextView txtVw_skip = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_skip);
			CustomFontTextView txtVw_poweredBy = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_poweredBy);
			txtVw_skip.setText("Done");
			final View vw_seperator = (View) rootView
					.findViewById(R.id.vw_seperator);
			// The powered-by line shows only when RavenPreferences reports a partner device.
			if (RavenPreferences.isPartnerDevice(mContext)) {
				txtVw_poweredBy.setVisibility(View.VISIBLE);
			} else {
				txtVw_poweredBy.setVisibility(View.GONE);
			}

			// getDimension returns pixels as a float and the cast truncates; the separator gets
			// the margin_two height and a bottom margin from margin_fifty.
			final int twoDP = (int) mContext.getResources().getDimension(
					R.dimen.margin_two);
			int sixtyDP = (int) mContext.getResources().getDimension(
					R.dimen.margin_fifty);
			int twentyDP = (int) mContext.getResources().getDimension(
					R.dimen.margin_twenty);
			LinearLayout.LayoutParams lnrLytParamas = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, twoDP);
			lnrLytParamas.setMargins(0, 0, 0, sixtyDP);
			vw_seperator.setLayoutParams(lnrLytParamas);
			txtVw_action.setVisibility(View.GONE);
			txtVw_skip.setVisibility(View.VISIBLE);
			txtVw_skip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});

            // Positions outside 0 to 2 match no branch and keep the layout's own text and image.
            if (position == 0) {
                txtVw_title.setText("VERIFIED \nDOCTORS");
                txtVw_subTitle.setText("All Doctors go through a stringent verification process");
				RavenUtils.setImageDrawable(imgVw_walkthrough,
                        R.drawable.verify_certificate, mContext);
            } else if (position == 1) {
                txtVw_title.setText("100% \nPRIVACY \nPROTECTION");
                txtVw_subTitle
                        .setText("Your consultation details and personal data will remain confidential");
				RavenUtils.setImageDrawable(imgVw_walkthrough,
                        R.drawable.privacy, mContext);
            } else if (position == 2) {
                txtVw_title.setText("SATISFACTION \nGUARANTEED");
                txtVw_subTitle
                        .setText("If you are not satisfied with your experience, we will refund your money");
				RavenUtils.setImageDrawable(imgVw_walkthrough,
                        R.drawable.money_back, mContext);
            }
		}

	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageSelected(int index) {
		// mPageIndex is read only in setUIElements, when the pager is first set up.
		pageIndicator_knowMore.setActiveIndex(index);
		mPageIndex = index;
	}

}
