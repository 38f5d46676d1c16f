/*
 * Connects the consult and book doctor holder to its layout. Titles, labels, two dividers and
 * several linear layouts are looked up by id and stored on the holder. The book row and the
 * consult row both call onViewClicked with the tapped view, so the holder tells them apart by the
 * view it receives. The read more row calls onSeeMoreClick. Three clickable views are kept here
 * for unbind, which nulls every holder field, detaches the three listeners and throws if run
 * twice.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SearchConsultAndBookDoctorHolder_ViewBinding implements Unbinder {
  private SearchConsultAndBookDoctorHolder target;

  private View lnrLytBookDoctorView;

  private View lnrLytConsultDoctorView;

  private View lnrLytReadMoreView;

  public SearchConsultAndBookDoctorHolder_ViewBinding(
      final SearchConsultAndBookDoctorHolder target, View source) {
    this.target = target;

    View view;
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
    target.txtVwBook = Utils.findRequiredViewAsType(source, R.id.txtVw_book, "field 'txtVwBook'", CustomFontTextView.class);
    // The dividers are bound as plain Views with no cast, so any widget at these ids is accepted.
    target.dividerBooking = Utils.findRequiredView(source, R.id.divider_booking, "field 'dividerBooking'");
    view = Utils.findRequiredView(source, R.id.lnrLyt_book_doctor, "field 'lnrLytBookDoctor' and method 'onViewClicked'");
    target.lnrLytBookDoctor = Utils.castView(view, R.id.lnrLyt_book_doctor, "field 'lnrLytBookDoctor'", LinearLayout.class);
    lnrLytBookDoctorView = view;
    // The tapped view is passed through, so when this row is tapped, onViewClicked receives
    // lnrLytBookDoctor and can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtVwConsult = Utils.findRequiredViewAsType(source, R.id.txtVw_consult, "field 'txtVwConsult'", CustomFontTextView.class);
    target.dividerConsult = Utils.findRequiredView(source, R.id.divider_consult, "field 'dividerConsult'");
    view = Utils.findRequiredView(source, R.id.lnrLyt_consult_doctor, "field 'lnrLytConsultDoctor' and method 'onViewClicked'");
    target.lnrLytConsultDoctor = Utils.castView(view, R.id.lnrLyt_consult_doctor, "field 'lnrLytConsultDoctor'", LinearLayout.class);
    lnrLytConsultDoctorView = view;
    // The same handler as the book row; here it receives lnrLytConsultDoctor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lnrLytBooking = Utils.findRequiredViewAsType(source, R.id.lnrLyt_booking, "field 'lnrLytBooking'", LinearLayout.class);
    target.lnrLytConsult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consult, "field 'lnrLytConsult'", LinearLayout.class);
    // Unlike the two doctor rows, this handler takes no argument and is the only one that goes to
    // onSeeMoreClick.
    view = Utils.findRequiredView(source, R.id.lnrLyt_read_more, "field 'lnrLyt_read_more' and method 'onSeeMoreClick'");
    target.lnrLyt_read_more = Utils.castView(view, R.id.lnrLyt_read_more, "field 'lnrLyt_read_more'", LinearLayout.class);
    lnrLytReadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchConsultAndBookDoctorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTittle = null;
    target.txtVwBook = null;
    target.dividerBooking = null;
    target.lnrLytBookDoctor = null;
    target.txtVwConsult = null;
    target.dividerConsult = null;
    target.lnrLytConsultDoctor = null;
    target.lnrLytBooking = null;
    target.lnrLytConsult = null;
    target.lnrLyt_read_more = null;

    // Each kept view is non-null only on the first unbind, because the null check above stops a
    // second run before it gets here.
    lnrLytBookDoctorView.setOnClickListener(null);
    lnrLytBookDoctorView = null;
    lnrLytConsultDoctorView.setOnClickListener(null);
    lnrLytConsultDoctorView = null;
    lnrLytReadMoreView.setOnClickListener(null);
    lnrLytReadMoreView = null;
  }
}
