/*
 * Binds the corp_dialog_layout_new layout to typed fields. Its ConstraintLayout root holds several
 * LinearLayouts, two CardViews, an ImageView and a set of text views. Callers either inflate the
 * layout with one of the inflate overloads or hand an already inflated tree to bind, which
 * resolves 18 children by ID in a fixed order. The root itself is exposed twice, through getRoot
 * and as mainLayout, and both point to the same ConstraintLayout. A child missing from the tree
 * ends bind with a NullPointerException naming that child's resource ID.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class CorpDialogLayoutNewBinding {
  /**
   * Same object as mainLayout, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final TextView desc;

  /**
   * Typed as a CardView, not an ImageView: bind assigns the view found under R.id.imgVw to a
   * CardView variable.
   */
  @NonNull
  public final CardView imgVw;

  @NonNull
  public final LinearLayout lyLayout;

  @NonNull
  public final LinearLayout lytBookApt;

  @NonNull
  public final LinearLayout lytConsult;

  @NonNull
  public final LinearLayout lytMyOrders;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CardView myCard;

  @NonNull
  public final ImageView popUp;

  @NonNull
  public final TextView tvDoctorEmail;

  @NonNull
  public final TextView tvDoctorInitials;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final CustomFontTextView tvUserName;

  @NonNull
  public final TextView txtVwSubTittle;

  @NonNull
  public final TextView txtVwSubTittle1;

  @NonNull
  public final TextView txtVwTittle;

  @NonNull
  public final TextView txtVwTittle1;

  private CorpDialogLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout box1, @NonNull TextView desc, @NonNull CardView imgVw,
      @NonNull LinearLayout lyLayout, @NonNull LinearLayout lytBookApt,
      @NonNull LinearLayout lytConsult, @NonNull LinearLayout lytMyOrders,
      @NonNull ConstraintLayout mainLayout, @NonNull CardView myCard, @NonNull ImageView popUp,
      @NonNull TextView tvDoctorEmail, @NonNull TextView tvDoctorInitials,
      @NonNull TextView tvDoctorName, @NonNull TextView tvLogOut,
      @NonNull CustomFontTextView tvUserName, @NonNull TextView txtVwSubTittle,
      @NonNull TextView txtVwSubTittle1, @NonNull TextView txtVwTittle,
      @NonNull TextView txtVwTittle1) {
    this.rootView = rootView;
    this.box1 = box1;
    this.desc = desc;
    this.imgVw = imgVw;
    this.lyLayout = lyLayout;
    this.lytBookApt = lytBookApt;
    this.lytConsult = lytConsult;
    this.lytMyOrders = lytMyOrders;
    this.mainLayout = mainLayout;
    this.myCard = myCard;
    this.popUp = popUp;
    this.tvDoctorEmail = tvDoctorEmail;
    this.tvDoctorInitials = tvDoctorInitials;
    this.tvDoctorName = tvDoctorName;
    this.tvLogOut = tvLogOut;
    this.tvUserName = tvUserName;
    this.txtVwSubTittle = txtVwSubTittle;
    this.txtVwSubTittle1 = txtVwSubTittle1;
    this.txtVwTittle = txtVwTittle;
    this.txtVwTittle1 = txtVwTittle1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorpDialogLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorpDialogLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so root is this layout's ConstraintLayout, never the parent,
    // and bind can cast it directly.
    View root = inflater.inflate(R.layout.corp_dialog_layout_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorpDialogLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the ID that failed, and the code after the block
    // turns that ID into the error message.
    missingId: {
      id = R.id.box1;
      LinearLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgVw;
      CardView imgVw = ViewBindings.findChildViewById(rootView, id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.lyLayout;
      LinearLayout lyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyLayout == null) {
        break missingId;
      }

      id = R.id.lytBookApt;
      LinearLayout lytBookApt = ViewBindings.findChildViewById(rootView, id);
      if (lytBookApt == null) {
        break missingId;
      }

      id = R.id.lytConsult;
      LinearLayout lytConsult = ViewBindings.findChildViewById(rootView, id);
      if (lytConsult == null) {
        break missingId;
      }

      id = R.id.lytMyOrders;
      LinearLayout lytMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (lytMyOrders == null) {
        break missingId;
      }

      // The root is cast here, between the lytMyOrders and myCard lookups, rather than looked up.
      // A root that is not a ConstraintLayout throws ClassCastException at this point, and the IDs
      // after it are never checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.myCard;
      CardView myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }

      id = R.id.popUp;
      ImageView popUp = ViewBindings.findChildViewById(rootView, id);
      if (popUp == null) {
        break missingId;
      }

      id = R.id.tvDoctorEmail;
      TextView tvDoctorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorEmail == null) {
        break missingId;
      }

      id = R.id.tvDoctorInitials;
      TextView tvDoctorInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorInitials == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomFontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle;
      TextView txtVwSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_sub_tittle1;
      TextView txtVwSubTittle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwSubTittle1 == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle;
      TextView txtVwTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle == null) {
        break missingId;
      }

      id = R.id.txtVw_tittle1;
      TextView txtVwTittle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwTittle1 == null) {
        break missingId;
      }

      // mainLayout fills both the rootView and mainLayout arguments, so the root is cast only
      // once.
      return new CorpDialogLayoutNewBinding(mainLayout, box1, desc, imgVw,
          lyLayout, lytBookApt, lytConsult, lytMyOrders, mainLayout, myCard, popUp,
          tvDoctorEmail, tvDoctorInitials, tvDoctorName, tvLogOut, tvUserName, txtVwSubTittle,
          txtVwSubTittle1, txtVwTittle, txtVwTittle1);
    }
    // If, say, tvLogOut is absent, id still equals R.id.tvLogOut and the message ends with its
    // full name in <package>:id/tvLogOut form. Every earlier ID was found, and the later ones are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
