/*
 * Binds the search row with consult and booking sections, holding two dividers, five LinearLayout
 * containers and three text views found under the root. inflate builds the
 * row_search_consult_and_book_doctor layout and passes its root to bind. bind either returns a
 * binding with all ten children or throws naming the first absent one, and getRoot hands back the
 * outer LinearLayout.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowSearchConsultAndBookDoctorBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dividerBooking and dividerConsult are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View dividerBooking;

  @NonNull
  public final View dividerConsult;

  @NonNull
  public final LinearLayout lnrLytBookDoctor;

  @NonNull
  public final LinearLayout lnrLytBooking;

  @NonNull
  public final LinearLayout lnrLytConsult;

  @NonNull
  public final LinearLayout lnrLytConsultDoctor;

  /**
   * lnrLytReadMore uses the same id name as the read-more container of the search about row; each
   * lookup searches only beneath its own root, so the shared name does not mix the two rows up.
   */
  @NonNull
  public final LinearLayout lnrLytReadMore;

  @NonNull
  public final CustomFontTextView txtVwBook;

  @NonNull
  public final CustomFontTextView txtVwConsult;

  @NonNull
  public final CustomFontTextView txtVwTittle;

  private RowSearchConsultAndBookDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBooking, @NonNull View dividerConsult,
      @NonNull LinearLayout lnrLytBookDoctor, @NonNull LinearLayout lnrLytBooking,
      @NonNull LinearLayout lnrLytConsult, @NonNull LinearLayout lnrLytConsultDoctor,
      @NonNull LinearLayout lnrLytReadMore, @NonNull CustomFontTextView txtVwBook,
      @NonNull CustomFontTextView txtVwConsult, @NonNull CustomFontTextView txtVwTittle) {
    this.rootView = rootView;
    this.dividerBooking = dividerBooking;
    this.dividerConsult = dividerConsult;
    this.lnrLytBookDoctor = lnrLytBookDoctor;
    this.lnrLytBooking = lnrLytBooking;
    this.lnrLytConsult = lnrLytConsult;
    this.lnrLytConsultDoctor = lnrLytConsultDoctor;
    this.lnrLytReadMore = lnrLytReadMore;
    this.txtVwBook = txtVwBook;
    this.txtVwConsult = txtVwConsult;
    this.txtVwTittle = txtVwTittle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchConsultAndBookDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent's layout parameters on the root
    // while letting the caller decide whether it is attached now; a RecyclerView adapter, for one,
    // must leave attachment to the list.
    View root = inflater.inflate(R.layout.row_search_consult_and_book_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchConsultAndBookDoctorBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // The id variable is set before each of the ten searches, so a break from any step leaves the
    // id of the child that failed for the message below; with both divider_consult and txtVw_book
    // missing, divider_consult is reported because it is searched first.
    missingId: {
      id = R.id.divider_booking;
      View dividerBooking = ViewBindings.findChildViewById(rootView, id);
      if (dividerBooking == null) {
        break missingId;
      }

      id = R.id.divider_consult;
      View dividerConsult = ViewBindings.findChildViewById(rootView, id);
      if (dividerConsult == null) {
        break missingId;
      }

      id = R.id.lnrLyt_book_doctor;
      LinearLayout lnrLytBookDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytBookDoctor == null) {
        break missingId;
      }

      id = R.id.lnrLyt_booking;
      LinearLayout lnrLytBooking = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytBooking == null) {
        break missingId;
      }

      id = R.id.lnrLyt_consult;
      LinearLayout lnrLytConsult = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytConsult == null) {
        break missingId;
      }

      id = R.id.lnrLyt_consult_doctor;
      LinearLayout lnrLytConsultDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytConsultDoctor == null) {
        break missingId;
      }

      id = R.id.lnrLyt_read_more;
      LinearLayout lnrLytReadMore = ViewBindings.findChildViewById(rootView, id);
      if (lnrLytReadMore == null) {
        break missingId;
      }

      id = R.id.txtVw_book;
      CustomFontTextView txtVwBook = ViewBindings.findChildViewById(rootView, id);
      if (txtVwBook == null) {
        break missingId;
      }

      id = R.id.txtVw_consult;
      CustomFontTextView txtVwConsult = ViewBindings.findChildViewById(rootView, id);
      if (txtVwConsult == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      CustomFontTextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root is cast to LinearLayout, throwing
      // ClassCastException if the layout's outer element is another type.
      return new RowSearchConsultAndBookDoctorBinding((LinearLayout) rootView, dividerBooking,
          dividerConsult, lnrLytBookDoctor, lnrLytBooking, lnrLytConsult, lnrLytConsultDoctor,
          lnrLytReadMore, txtVwBook, txtVwConsult, txtVwTittle);
    }
    // Reached only through a break, so id is always assigned here; getResourceName throws
    // Resources.NotFoundException instead if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
