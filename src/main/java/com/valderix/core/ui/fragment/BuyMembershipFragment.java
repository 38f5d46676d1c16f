/*
 * Drives a membership-purchase screen. It lists plan options taken from the fragment arguments in
 * a RecyclerView, lets the user pick one and optionally attach a referral code, and hands the
 * purchase to the presenter. onViewCreated reads the arguments, fills membershipModel and
 * currentFilteredList, and configures the adapter; when membershipType is 360 the list is split by
 * option type through two toggle cards, otherwise every option is shown. Adapter callbacks for
 * package selection, adding a referral and buying route through this fragment to the presenter,
 * which calls back through the contract methods to show progress, apply referral results,
 * re-enable the buy button or navigate to the order summary. The same layout doubles as a
 * referral-entry screen by swapping view visibility, while a navigation-destination argument and
 * EventBus icon events mark that mode.
 */
package com.valderix.core.ui.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.card.MaterialCardView;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.apiResponse.ValidateReferralCodeResponse;
import com.valderix.core.contract.BuyMembershipContract;
import com.valderix.core.data.response.goldMembership.BuyMembershipModel;
import com.valderix.core.presenters.BuyMembershipPresenter;
import com.valderix.core.ui.adapter.MembershipAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSelectMembershipNewBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class BuyMembershipFragment extends Hilt_BuyMembershipFragment<BuyMembershipPresenter>
    implements BuyMembershipContract.View, MembershipAdapter.BuyMembershipPackageListener {
  /**
   * Set in getFragmentLayout; every view access below goes through it.
   */
  public FragmentSelectMembershipNewBinding binding;

  @Inject MembershipAdapter adapter;

  /**
   * Holds every option from the arguments, and getFilteredList always filters from it, so
   * setUpUIElements must have set it before a type card is clicked.
   */
  BuyMembershipModel membershipModel;

  /**
   * Adapter position of the option the referral screen was opened for; checkReferral passes it to
   * the presenter along with the code.
   */
  private int position;
  /**
   * Code last submitted for checking; it is copied onto the option only when the result is valid,
   * and removeReferralCode clears it.
   */
  private String referralCodeString;
  private ViewGroup container;

  private String optionTitle = null;
  /**
   * Read from the arguments; 360 selects the type-split layout with the two cards and terms text,
   * while any other value shows every option with referral support.
   */
  private int membershipType;
  /**
   * Options currently shown; handleButtonText indexes it by adapter position, so it must stay in
   * the same order as the adapter's data.
   */
  private ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> currentFilteredList =
      new ArrayList<>();

  @Inject BuyMembershipPresenter presenter;
  private ProgressDialog progressDialog;
  /**
   * Obtained in onViewCreated; the referral methods read its current back-stack entry, so they
   * depend on the view having been created.
   */
  NavController navController;

  public BuyMembershipFragment() {}

  /**
   * Switches the same layout into referral-entry mode by hiding the list and buy button and
   * showing the code field and submit button; position is kept for checkReferral.
   */
  public void showAddReferralScreen(int position) {
    this.position = position;
    binding.recyclerVwFeed.setVisibility(View.GONE);
    binding.btnButNow.setVisibility(View.GONE);
    binding.heading.setText("Add referral code");
    binding.referralCode.setVisibility(View.VISIBLE);
    binding.submit.setVisibility(View.VISIBLE);
    NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
    // Marks the current destination with isFromBuyMembership, defaulting to true, while entry mode
    // is on; onViewCreated and updateReferralData remove it again.
    backStackEntry
        .getDestination()
        .addArgument(
            "isFromBuyMembership",
            new NavArgument.Builder().setDefaultValue(true).build());
    // Posts SetBackIcon on the default EventBus; onViewCreated and updateReferralData post
    // SetCrossIcon to reverse it.
    EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());
    // Clears previously typed text so each entry starts empty.
    binding.editReferral.getText().clear();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    progressDialog = new ProgressDialog(getContext());

    // Without arguments no options are loaded and presenter.start is not called.
    if (getArguments() != null) {
      // membershipType is read before optionBean because setUpUIElements uses it to choose the
      // heading and the list filter.
      if (getArguments().containsKey("membershipType")) {
        membershipType = getArguments().getInt("membershipType");
      }
      if (getArguments().containsKey("optionTitle")) {
        optionTitle = getArguments().getString("optionTitle");
      }
      if (getArguments().containsKey("optionBean")) {
        setUpUIElements(getArguments().getParcelableArrayList("optionBean"));
      }
      presenter.start(getArguments());
    }
    // Re-enables buy, which onViewClicked disables on each purchase attempt.
    binding.btnButNow.setClickable(true);

    navController = Navigation.findNavController(view);
    EventBus.getDefault().post(new BottomSheetFragment.SetCrossIcon());

    // Removes an isFromBuyMembership flag left on the destination by showAddReferralScreen.
    NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
    if (backStackEntry != null) {
      NavDestination destination = backStackEntry.getDestination();
      if (destination.getArguments().containsKey("isFromBuyMembership")) {
        destination.removeArgument("isFromBuyMembership");
      }
    }

    binding.submit.setOnClickListener(
        v -> {
          checkReferral();
        });

    binding.btnButNow.setOnClickListener(
        v -> {
          onViewClicked();
        });

    // Only type 360 shows the terms text and makes both type cards visible.
    if (membershipType == 360) {
      binding.tvTandC.setVisibility(View.VISIBLE);
      binding.mcvIndividual.setVisibility(View.VISIBLE);
      binding.mcvFamily.setVisibility(View.VISIBLE);
    } else {
      binding.tvTandC.setVisibility(View.GONE);
    }

    adapter.setPageType(membershipType);

    // Each card disables itself once selected and re-enables the other, so tapping the active card
    // does nothing and the animation runs only on a real switch.
    binding.mcvFamily.setOnClickListener(
        v -> {
          binding.mcvIndividual.setClickable(true);
          binding.mcvFamily.setClickable(false);
          startAllAnimations(
              binding.mcvFamily, binding.tvFamily, binding.mcvIndividual, binding.tvIndividual);
          // Replaces the adapter data with options of type F and selects the first;
          // currentFilteredList is refilled in the same call, keeping handleButtonText's indexing
          // in step.
          adapter.addData(getFilteredList("F"));
          adapter.onMembershipSelect(0);
        });

    binding.mcvIndividual.setOnClickListener(
        v -> {
          binding.mcvFamily.setClickable(true);
          binding.mcvIndividual.setClickable(false);
          startAllAnimations(
              binding.mcvIndividual, binding.tvIndividual, binding.mcvFamily, binding.tvFamily);
          adapter.addData(getFilteredList("I"));
          // Selection is skipped when no option has type I, since position 0 would not exist.
          if (currentFilteredList.size() > 0) adapter.onMembershipSelect(0);
        });

    // This starting state matches setUpUIElements, which shows the F list for type 360, so the F
    // card begins selected.
    binding.mcvFamily.setClickable(false);
    binding.mcvIndividual.setClickable(true);
  }

  /**
   * Highlights selectedCard/selectedLabel (red fill, stroke and text) and fades
   * deselectedCard/deselectedLabel back to the neutral colours. All six 500 ms animators run
   * together.
   */
  private void startAllAnimations(
      MaterialCardView selectedCard,
      TextView selectedLabel,
      MaterialCardView deselectedCard,
      TextView deselectedLabel) {

    ValueAnimator anim =
        provideColorAnimator(R.color.clr_clinic_bg, R.color.card_red_background); // first
    anim.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            selectedCard.setCardBackgroundColor((int) animation.getAnimatedValue());
          }
        });

    ValueAnimator anim2 =
        provideColorAnimator(R.color.card_red_background, R.color.clr_clinic_bg); // second
    anim2.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            deselectedCard.setCardBackgroundColor((int) animation.getAnimatedValue());
          }
        });

    ValueAnimator anim3 =
        provideColorAnimator(R.color.border_color, R.color.valderix_red); // first
    anim3.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            selectedCard.setStrokeColor((int) animation.getAnimatedValue());
          }
        });

    ValueAnimator anim4 =
        provideColorAnimator(R.color.valderix_red, R.color.border_color); // second
    anim4.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            deselectedCard.setStrokeColor((int) animation.getAnimatedValue());
          }
        });

    ValueAnimator anim5 =
        provideColorAnimator(R.color.gray_darker, R.color.valderix_red); // first
    anim5.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            selectedLabel.setTextColor((int) animation.getAnimatedValue());
          }
        });

    ValueAnimator anim6 = provideColorAnimator(R.color.valderix_red, R.color.gray_darker); // second
    anim6.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {

          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            deselectedLabel.setTextColor((int) animation.getAnimatedValue());
          }
        });

    anim5.start();
    anim.start();
    anim3.start();
    anim6.start();
    anim2.start();
    anim4.start();
  }

  /**
   * Resolves both colour resource ids to ARGB ints up front; ArgbEvaluator then interpolates each
   * channel over 500 ms, so every update value is an Integer colour ready for the setters in
   * startAllAnimations.
   */
  private ValueAnimator provideColorAnimator(int startColor, int targetColor) {
    ValueAnimator anim =
        ValueAnimator.ofObject(
            new ArgbEvaluator(), getResources().getColor(startColor), getResources().getColor(targetColor));
    anim.setDuration(500);
    return anim;
  }

  @Override
  public void showProgressDialog() {
    // The dialog is created in onViewCreated; before that this call is ignored.
    if (progressDialog != null) {
      progressDialog.setMessage("Please wait...");
      // It cannot be cancelled by an outside touch or by back, so it stays until
      // hideProgressDialog dismisses it.
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);
      progressDialog.show();
    }
  }

  @Override
  public void hideProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void openOrderSummary(Bundle argBundle) {
    // Navigates only when the controller exists and has a current destination; otherwise the
    // request is dropped.
    if (navController != null && navController.getCurrentDestination() != null) {
      navController.navigate(R.id.action_buy_member_to_order_summary, argBundle);
    }
  }

  @Override
  public void updateReferralData(ValidateReferralCodeResponse response, int position) {
    GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean =
        adapter.getItemByPosition(position);

    // validReferral is a Boolean, so null counts as invalid, as does a null response.
    if (response != null
        && response.validReferral != null
        && response.validReferral) { // Valid Referral Code
      optionsBean.referralHeading = "Remove referral code";
      optionsBean.referralBonus = response.referralString;
      optionsBean.referralCode = referralCodeString;
      // A null referralAmount keeps the option's previous amount.
      if (response.referralAmount != null) optionsBean.referralAmount = response.referralAmount;
      // bonus must be an integer string or parseInt throws; for example, bonus "100" with
      // referralAmount 50 formats "150" as the cash part.
      binding.priceDescription.setText(
          "Get "
              + Utils.getFormattedPrice(optionsBean.price)
              + " Wallet Balance + "
              + Utils.getFormattedPrice(String.valueOf(Integer.parseInt(optionsBean.bonus) + optionsBean.referralAmount))
              + " valderixCash");

    } else {
      optionsBean.referralHeading = "Invalid referral code. Try again.";
      optionsBean.referralAmount = 0;
      optionsBean.referralBonus = null;
      // removeReferralCode also clears referralCodeString and resets the description to the price
      // plus the base bonus.
      removeReferralCode(position);
    }

    // A full refresh, so the option's new referral heading and bonus text are redrawn.
    adapter.notifyDataSetChanged();

    binding.recyclerVwFeed.setVisibility(View.VISIBLE);
    binding.btnButNow.setVisibility(View.VISIBLE);

    binding.heading.setText("Select your membership");
    binding.referralCode.setVisibility(View.GONE);
    binding.submit.setVisibility(View.GONE);
    EventBus.getDefault().post(new BottomSheetFragment.SetCrossIcon());

    // Requires a current back-stack entry; removes the flag set by showAddReferralScreen.
    NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
    NavDestination destination = backStackEntry.getDestination();
    if (destination.getArguments() != null
        && destination.getArguments().containsKey("isFromBuyMembership")) {
      destination.removeArgument("isFromBuyMembership");
    }
  }

  @Override
  public boolean isActive() {
    if (getActivity() != null) {
      return !getActivity().isFinishing();
    } else {
      return false;
    }
  }

  @Override
  public void initializePresenter() {
    super.initializePresenter(presenter, this);
  }

  @Override
  public View getFragmentLayout() {
    // attachToParent is false, so the root is returned unattached.
    binding = FragmentSelectMembershipNewBinding.inflate(getLayoutInflater(), container, false);
    return binding.getRoot();
  }

  /**
   * Forwards the chosen package code and the referral code, null for none, to the presenter.
   */
  public void onBuyNowClick(String membershipCode, String referralCode) {
    presenter.onBuyMemberShipClicked(membershipCode, referralCode);
  }

  @Override
  public void onMembershipPackageSelected(String membershipCode, int position) {
    presenter.onMembershipPackageSelected(membershipCode);
    handleButtonText(position);
  }

  @Override
  public void onAddReferralCodeClicked(int position) {
    // Terms text is hidden while referral entry is showing.
    binding.tvTandC.setVisibility(View.GONE);
    showAddReferralScreen(position);
  }

  @Override
  public void removeReferralCode(int position) {
    GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean =
        adapter.getItemByPosition(position);
    referralCodeString = null;
    optionsBean.referralCode = null;
    optionsBean.referralAmount = 0;
    binding.priceDescription.setText(
        "Get "
            + Utils.getFormattedPrice(optionsBean.price)
            + " Wallet Balance + "
            + Utils.getFormattedPrice(optionsBean.bonus)
            + " valderixCash");
  }

  /**
   * optionBean must be non-null; its options are copied into a new model and into
   * currentFilteredList, the adapter gets the F-type options for 360 or all otherwise, and the
   * first is selected. An empty list leaves the RecyclerView without an adapter.
   */
  public void setUpUIElements(
      ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> optionBean) {
    membershipModel = new BuyMembershipModel();
    membershipModel.options.addAll(optionBean);
    if (membershipType == 360) {
      binding.heading.setText("Select The Plan Which Suit Your Healthcare Needs");
    }
    if (membershipModel != null
        && membershipModel.options != null
        && !membershipModel.options.isEmpty()) {
      // For 360, getFilteredList immediately clears this again and keeps only the F options.
      currentFilteredList.addAll(membershipModel.options);
      if (membershipType == 360) adapter.addData(getFilteredList("F"));
      else adapter.addData(membershipModel.options);

      adapter.setBuyNowClickListener(BuyMembershipFragment.this);
      adapter.onMembershipSelect(0);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      binding.recyclerVwFeed.setLayoutManager(layoutManager);
      binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
      binding.recyclerVwFeed.setAdapter(adapter);
    }
  }

  /**
   * Refills currentFilteredList in place with options whose type matches, ignoring case, and skips
   * null options and empty types; it returns the field itself, so the result changes on the next
   * call. Example: types F, I, f with "F" keep the first and third.
   */
  private ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> getFilteredList(String type) {
    currentFilteredList.clear();
    for (GeMembershipSubsInfoResponse.InfoBean.OptionsBean info : membershipModel.options) {
      if (info != null && !TextUtils.isEmpty(info.type) && type.equalsIgnoreCase(info.type))
        currentFilteredList.add(info);
    }
    return currentFilteredList;
  }

  /**
   * With a selected option, the button is disabled against repeat taps before the purchase starts;
   * setBtnBuyNowClickable lets the presenter enable it again.
   */
  public void onViewClicked() {
    GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean = adapter.getSelectedOption();
    if (optionsBean != null) {
      binding.btnButNow.setClickable(false);
      // Type 360 never sends a referral code and logs one event; other types send the option's
      // code only when referral is applicable and a code is set, then log two events with package
      // code and price.
      if (membershipType == 360) {
        onBuyNowClick(optionsBean.productPackageCode, null);
        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("ProductPackageCode", optionsBean.productPackageCode);
        AnalyticsManager.sendLocalyticsEvent(getContext(), eventAttributes, "buy_button_click_app");
      } else {
        if (optionsBean.referralApplicable != null
            && optionsBean.referralApplicable
            && !TextUtils.isEmpty(optionsBean.referralCode)) {
          onBuyNowClick(optionsBean.productPackageCode, optionsBean.referralCode);
        } else {
          onBuyNowClick(optionsBean.productPackageCode, null);
        }

        HashMap<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("ProductPackageCode", optionsBean.productPackageCode);
        eventAttributes.put("Plan_Price", optionsBean.price);
        AnalyticsManager.sendLocalyticsEvent(getContext(), eventAttributes, "Gold_Buy_Now_Clicked");
        AnalyticsManager.sendLocalyticsEvent(
            getContext(), eventAttributes, "Gold_Select_Membership_Modal_Proceed_App");
      }
    } else {
      Toast.makeText(getContext(), "Please select an option", Toast.LENGTH_SHORT).show();
    }
  }

  public void checkReferral() {
    // Blank input only shows a toast; otherwise the text is kept in referralCodeString for
    // updateReferralData and sent with the saved position.
    if (!TextUtils.isEmpty(binding.editReferral.getText().toString())) {
      referralCodeString = binding.editReferral.getText().toString();
      presenter.checkReferral(binding.editReferral.getText().toString(), position);
    } else {
      Utils.showToast(getContext(), "Please enter referral code");
    }
  }

  /**
   * position must lie within currentFilteredList. The description is hidden for 360; otherwise the
   * bonus includes referralAmount only when referral is applicable, and then bonus must parse as
   * an integer.
   */
  public void handleButtonText(int position) {
    if (isActive()) {
      GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean =
          currentFilteredList.get(position);
      binding.price.setText("Pay " + Utils.getFormattedPrice(optionsBean.price));
      if (membershipType == 360) binding.priceDescription.setVisibility(View.GONE);
      else {
        binding.priceDescription.setVisibility(View.VISIBLE);
        if (optionsBean.referralApplicable != null && optionsBean.referralApplicable) {
          binding.priceDescription.setText(
              "Get "
                  + Utils.getFormattedPrice(optionsBean.price)
                  + " Wallet Balance + "
                  + Utils.getFormattedPrice(String.valueOf(Integer.parseInt(optionsBean.bonus) + optionsBean.referralAmount))
                  + " valderixCash");
        } else {
          binding.priceDescription.setText(
              "Get "
                  + Utils.getFormattedPrice(optionsBean.price)
                  + " Wallet Balance + "
                  + Utils.getFormattedPrice(optionsBean.bonus)
                  + " valderixCash");
        }
      }
    }
  }

  @Override
  public void setBtnBuyNowClickable(boolean value) {
    binding.btnButNow.setClickable(value);
  }
}
