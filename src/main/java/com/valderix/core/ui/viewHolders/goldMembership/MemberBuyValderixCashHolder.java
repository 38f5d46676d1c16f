/*
 * Renders a gold-membership row that greets the user, shows order, savings and earned-cash totals,
 * lists benefits, offers preset top-up amounts and previews the bonus cash for an amount typed
 * into the rupee field. loadDataIntoUi casts the model, fills the header views, then builds up to
 * four nested lists: benefits through Adapter, amount chips through MembershipAdapter, and two
 * link lists through OptionsAdapter. Tapping a chip calls back onAddMoneyToWalletClick, which
 * writes the price into the rupee field; the rupee TextWatcher then runs calculate, which picks a
 * bonus percentage and stores the result in freeValderixCash. The proceed button hands the typed
 * amount to the buy listener and logs an event built by getEventData from that shared field.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.MemberBuyValderixCashModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodOptionsItemBinding;
import com.valderix.phoenix.databinding.RowMemberBuyValderixCashAmountBinding;
import com.valderix.phoenix.databinding.RowMemberBuyValderixCashBinding;
import com.valderix.phoenix.databinding.RowMembershipInfoBenefitsItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the add-money listener so the amount chips in its own MembershipAdapter can push a
 * chosen price back into this holder's rupee field.
 */
public class MemberBuyValderixCashHolder extends BaseGoldMembershipHolder implements GoldMembershipAdapter.AddMoneyToWalletClickListener {

    public RowMemberBuyValderixCashBinding binding;
    private Context context;
    /**
     * Replaced by a new adapter on each bind that has options; a bind without options leaves the
     * previous one in place.
     */
    private MembershipAdapter adapter;
    /**
     * Last bonus amount written by calculate. It stays null until calculate gets past its length
     * check with options present, and it is read when proceed is tapped.
     */
    public String freeValderixCash;
    private MemberBuyValderixCashModel buyValderixCashModel;
    private BuyMembershipHolder.BuyMembershipPackageListener buyNowClickListener;
    private GoldMembershipInfoHolder.OnBackPressListener onBackPressListener;
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    /**
     * Kept so a later bind can detach the watcher it added earlier; otherwise every bind would
     * stack another watcher, and each one would run calculate on every edit.
     */
    private TextWatcher rupeeWatcher;


    /**
     * The buy listener is called without a null check when proceed is tapped with an amount. The
     * feed-options listener may be null, because OptionsAdapter checks it before use.
     */
    public MemberBuyValderixCashHolder(RowMemberBuyValderixCashBinding binding, Context context
            , BuyMembershipHolder.BuyMembershipPackageListener buyNowClickListener
            , GoldMembershipInfoHolder.OnBackPressListener onBackPressListener
            , StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        super(binding.getRoot());
        this.context = context;
        this.buyNowClickListener = buyNowClickListener;
        this.onBackPressListener = onBackPressListener;
        this.feedOptionsListener = feedOptionsListener;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel data) {
        // A model of another type throws ClassCastException here. A null model skips the whole
        // bind and leaves every view as it was.
        buyValderixCashModel = ((MemberBuyValderixCashModel) data);
        if (buyValderixCashModel != null) {
            String name = "Hi, " + RavenPreferences.getRegisteredUserName(context);
            // The start time is stored as epoch milliseconds in a string, and parseLong throws if
            // it is not numeric. The "since" line is written only when a value exists; otherwise
            // the view keeps its earlier text.
            if (!TextUtils.isEmpty(AppPreferences.getGoldStartTime(context))) {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis(Long.parseLong(AppPreferences.getGoldStartTime(context)));
                String since = "Valderix gold member since " + DateFormat.format("MMM-yyyy", calendar).toString();
                Utils.covertGoldFontToCapriola(context, since, binding.goldMembershipSubscriptionDate);
            }

            binding.orderCount.setText(buyValderixCashModel.ordersPlaced);
            binding.savingCount.setText(Utils.getFormattedPrice(buyValderixCashModel.totalSavings));
            binding.valderixCashCount.setText(Utils.getFormattedPrice(buyValderixCashModel.totalLcEarned));

            binding.name.setText(name);
            // The inner list is read without a null check once the outer benefits object exists.
            // When the list is empty, neither the heading nor the recycler is touched on this
            // bind.
            if (buyValderixCashModel.benefits != null && !buyValderixCashModel.benefits.benefits.isEmpty()) {
                if (!TextUtils.isEmpty(buyValderixCashModel.benefits.title)) {
                    binding.benefitsHeading.setText(buyValderixCashModel.benefits.title);
                    binding.benefitsHeading.setVisibility(View.VISIBLE);
                } else {
                    binding.benefitsHeading.setVisibility(View.GONE);
                }
                Adapter adapter = new Adapter();
                // The cast requires the model to hold an actual ArrayList. The adapter then keeps
                // that list itself, not a copy.
                adapter.addData((ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean>) buyValderixCashModel.benefits.benefits);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                binding.benefitsRecyclerview.setLayoutManager(linearLayoutManager);
                binding.benefitsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                binding.benefitsRecyclerview.setAdapter(adapter);
            }
            // The first option is marked selected on every bind, and the model's own list is
            // passed straight to the adapter.
            if (buyValderixCashModel.options != null && !buyValderixCashModel.options.isEmpty()) {
                adapter = new MembershipAdapter();
                adapter.setAddMoneyToWalletClickListener(this);
                buyValderixCashModel.options.get(0).isSelected = true;
                adapter.addData(buyValderixCashModel.options);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.addMoneyRecyclerview.setLayoutManager(linearLayoutManager);
                binding.addMoneyRecyclerview.setItemAnimator(new DefaultItemAnimator());
                binding.addMoneyRecyclerview.setAdapter(adapter);
            }
            // The same local is reused for the second link list below. Each list shows its heading
            // and recycler only when it has at least one item and hides both otherwise.
            List<HCTA> hctas = buyValderixCashModel.useGoldCashHCTAs;
            if (hctas != null && !hctas.isEmpty()) {
                binding.useGoldCashHeading.setVisibility(View.VISIBLE);
                binding.useGoldCashRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager linkLayoutManager = new LinearLayoutManager(context);
                binding.useGoldCashRecyclerView.setLayoutManager(linkLayoutManager);
                OptionsAdapter optionsAdapter = new OptionsAdapter();
                // The list is copied before it is handed over; addItems then keeps at most four
                // entries.
                optionsAdapter.addItems(new ArrayList<>(buyValderixCashModel.useGoldCashHCTAs));
                binding.useGoldCashRecyclerView.setAdapter(optionsAdapter);
            } else {
                binding.useGoldCashHeading.setVisibility(View.GONE);
                binding.useGoldCashRecyclerView.setVisibility(View.GONE);
            }
            hctas = buyValderixCashModel.useValderixCashHCTAs;
            if (hctas != null && !hctas.isEmpty()) {
                binding.useValderixCashHeading.setVisibility(View.VISIBLE);
                binding.useValderixCashRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager linkLayoutManager = new LinearLayoutManager(context);
                binding.useValderixCashRecyclerView.setLayoutManager(linkLayoutManager);
                OptionsAdapter optionsAdapter = new OptionsAdapter();
                optionsAdapter.addItems(new ArrayList<>(buyValderixCashModel.useValderixCashHCTAs));
                binding.useValderixCashRecyclerView.setAdapter(optionsAdapter);
            } else {
                binding.useValderixCashHeading.setVisibility(View.GONE);
                binding.useValderixCashRecyclerView.setVisibility(View.GONE);
            }

            // The label stays plain while only the amount is coloured. The span end is the length
            // of the same formatted string, which is built a second time for that purpose.
            SpannableStringBuilder walletBalance = new SpannableStringBuilder();
            walletBalance.append("Wallet Balance  ");
            SpannableString walletBalanceAmount = new SpannableString(Utils.getFormattedPrice(String.valueOf(AppPreferences.getWalletBalance(context))));
            walletBalanceAmount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold)), 0, Utils.getFormattedPrice(String.valueOf(AppPreferences.getWalletBalance(context))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            walletBalance.append(walletBalanceAmount);
            binding.walletBalance.setText(walletBalance);

            // Same layout as the wallet line, with the amount coloured red; both balances come
            // from preferences, not from the model.
            SpannableStringBuilder valderixCash = new SpannableStringBuilder();
            valderixCash.append("ValderixCash  ");
            SpannableString valderixCashAmount = new SpannableString(Utils.getFormattedPrice(String.valueOf(AppPreferences.getValderixCash(context))));
            valderixCashAmount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.valderix_red)), 0, Utils.getFormattedPrice(String.valueOf(AppPreferences.getValderixCash(context))).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            valderixCash.append(valderixCashAmount);
            binding.valderixCashAmount.setText(valderixCash);

            // Only a non-empty field is forwarded, as raw text. The logged free amount is whatever
            // calculate last stored, so after input longer than seven digits it still belongs to
            // an earlier, shorter value.
            binding.proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (binding.rupee.getText().toString().length() > 0) {
                        buyNowClickListener.onBuyNowClick(binding.rupee.getText().toString());
                        AnalyticsManager.sendLocalyticsEvent(context, getEventData(binding.rupee.getText().toString(), freeValderixCash), "Gold_Screen_Wallet_Proceed_App");

                    } else {
                        Utils.showToast(context, "Please add some amount");
                    }
                }
            });
            // Removes the watcher from the previous bind before a new one is created for this
            // model.
            if (rupeeWatcher != null) {
                binding.rupee.removeTextChangedListener(rupeeWatcher);
            }
            rupeeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // This fires on every edit, including setText from a chip tap. Clearing the
                    // field hides all three preview lines rather than showing zero amounts.
                    if (!charSequence.toString().isEmpty()) {
                        calculate(charSequence.toString());
                    } else {
                        binding.newGoldCash.setVisibility(View.GONE);
                        binding.newValderixCash.setVisibility(View.GONE);
                        binding.valderixCashFree.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            binding.rupee.addTextChangedListener(rupeeWatcher);
        }
    }

    /**
     * Turns an entered amount into a free-cash preview. It walks the options from the last one
     * toward the second, stopping at the first price range that holds the amount and applying that
     * option's bonus percentage. With no match it uses option 0, and it always writes
     * freeValderixCash and three preview texts. Input must be digits only, because parseLong
     * throws on anything else.
     */
    public void calculate(String data) {
        // Caps input at seven digits, so Integer.parseInt(data) below stays within int range (at
        // most 9,999,999). Longer input returns before any view changes, leaving the previous
        // preview and freeValderixCash as they were.
        if (data.length() > 7) {
            return;
        }
        binding.newValderixCash.setVisibility(View.VISIBLE);
        binding.newGoldCash.setVisibility(View.VISIBLE);
        binding.valderixCashFree.setVisibility(View.VISIBLE);
        long finalAmount = 0;
        if (buyValderixCashModel != null && !CollectionUtils.isEmpty(buyValderixCashModel.options)) {
            // Find the option tier whose price range contains the entered amount; otherwise use the first option's bonus
            for (int i = buyValderixCashModel.options.size() - 1; i > 0; i--) {

                // The ranges assume the options are sorted by descending price, with option i
                // matching when price[i] <= amount < price[i-1]. With prices 5000, 2000 and 1000,
                // an amount of 1500 matches i=2 and 3000 matches i=1. Index 0 is never tested by
                // the loop.
                GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean = buyValderixCashModel.options.get(i);
                if (Long.parseLong(buyValderixCashModel.options.get(i - 1).price) > Long.parseLong(data)) {
                    if (Long.parseLong(data) >= Long.parseLong(optionsBean.price)) {
                        // Non-gold users get bonus and gold members get goldBonus. Unlike the
                        // fallback below, a bad value here is not caught and throws.
                        int bonus = !AppPreferences.isGoldMember(context) ? Integer.parseInt(optionsBean.bonus) : Integer.parseInt(optionsBean.goldBonus);

                        // Integer division truncates: 1999 at 5% gives 9995/100 = 99, not 99.95.
                        finalAmount = (Long.parseLong(data) * bonus) / 100;
                        freeValderixCash = String.valueOf(finalAmount);
                        // Integer.parseInt is within int range here only because of the
                        // seven-digit cap at the top.
                        binding.newGoldCash.setText("New Wallet Balance balance: " + Utils.getFormattedPrice(String.valueOf(Integer.parseInt(data) + AppPreferences.getWalletBalance(context))));

                        binding.newValderixCash.setText("New ValderixCash balance: " + Utils.getFormattedPrice(String.valueOf(AppPreferences.getValderixCash(context) + finalAmount)));

                        binding.valderixCashFree.setText("Get FREE " + Utils.getFormattedPrice(String.valueOf(finalAmount)) + " ValderixCash");
                        // Returning here keeps the option-0 fallback below from overwriting the
                        // matched tier's preview.
                        return;
                    }
                }
            }
            // Reached when the loop finds no range, including when there is only one option, since
            // the loop body then never runs.
            GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean = buyValderixCashModel.options.get(0);
            int GoldPackageBonus = 0;
            if (!AppPreferences.isGoldMember(context)) {
                GoldPackageBonus = Integer.parseInt(optionsBean.bonus);
            } else {
                // A goldBonus that fails to parse, for example null or non-numeric, is swallowed
                // and leaves the bonus at 0, so the preview shows zero free cash. The non-gold
                // branch has no such guard.
                try {
                    GoldPackageBonus = Integer.parseInt(optionsBean.goldBonus);
                } catch (Exception e) {
                }
            }
            // finalAmount is still 0 at this point, so the += acts as a plain assignment.
            finalAmount += (Long.parseLong(data) * GoldPackageBonus) / 100;
            freeValderixCash = String.valueOf(finalAmount);
            binding.newGoldCash.setText("New Wallet Balance balance: " + Utils.getFormattedPrice(String.valueOf(Integer.parseInt(data) + AppPreferences.getWalletBalance(context))));

            binding.newValderixCash.setText("New ValderixCash balance: " + Utils.getFormattedPrice(String.valueOf((AppPreferences.getValderixCash(context) + finalAmount))));

            binding.valderixCashFree.setText("Get FREE " + Utils.getFormattedPrice(String.valueOf(finalAmount)) + " ValderixCash");
        }
    }


    /**
     * setText fires the rupee watcher, so a chip tap both fills the field and recalculates the
     * preview.
     */
    @Override
    public void onAddMoneyToWalletClick(String amount) {
        binding.rupee.setText(amount);
    }

    /**
     * Horizontal row of preset top-up amounts; a tap sends the option's price string to the
     * listener.
     */
    public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.Holder> {


        GoldMembershipAdapter.AddMoneyToWalletClickListener addMoneyToWalletClickListener;
        List<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> stories = new ArrayList<>();

        public void setAddMoneyToWalletClickListener(GoldMembershipAdapter.AddMoneyToWalletClickListener addMoneyToWalletClickListener) {
            this.addMoneyToWalletClickListener = addMoneyToWalletClickListener;
        }

        /**
         * Clearing empties only the list held before; the adapter then keeps the caller's list by
         * reference, so later changes to it show up here after a refresh.
         */
        void addData(ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> stories) {
            this.stories.clear();
            this.stories = stories;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(RowMemberBuyValderixCashAmountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            GeMembershipSubsInfoResponse.InfoBean.OptionsBean optionsBean = stories.get(position);
            // An exact "0" price hides the row, but the item still counts toward getItemCount. A
            // value such as "00" would not be hidden.
            if (optionsBean.price.equals("0")) {
                holder.valderixCashAmountBinding.getRoot().setVisibility(View.GONE);
            } else {
                // Titles are parsed as HTML, so markup in the option title is rendered rather than
                // shown as text.
                holder.valderixCashAmountBinding.title.setText(Html.fromHtml(optionsBean.title));
                holder.valderixCashAmountBinding.getRoot().setVisibility(View.VISIBLE);
            }
            holder.valderixCashAmountBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before any tap, because it is called without a null
                    // check. The position is the one captured when the row was bound.
                    addMoneyToWalletClickListener.onAddMoneyToWalletClick(stories.get(position).price);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            public RowMemberBuyValderixCashAmountBinding valderixCashAmountBinding;

            Holder(RowMemberBuyValderixCashAmountBinding valderixCashAmountBinding) {
                super(valderixCashAmountBinding.getRoot());
                this.valderixCashAmountBinding = valderixCashAmountBinding;
            }
        }
    }

    /**
     * Vertical list of membership benefits, each with an icon, a title, an optional subheading and
     * an optional call-to-action button.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        List<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> stories = new ArrayList<>();

        void addData(ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> stories) {
            this.stories.clear();
            this.stories = stories;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(RowMembershipInfoBenefitsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            final GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean item = stories.get(position);

            // The placeholder drawable is shown while the icon loads.
            RavenUtils.loadImageThroughPicasso(context, item.icon, holder.benefitsItemBinding.image, R.drawable.ic_loading_healthfeed);
            holder.benefitsItemBinding.txtVw.setText(item.title);
            // Both visibility branches are set on each bind because rows are recycled and would
            // otherwise keep an earlier item's state.
            if (!TextUtils.isEmpty(item.text)) {
                holder.benefitsItemBinding.subHeading.setText(item.text);
                holder.benefitsItemBinding.subHeading.setVisibility(View.VISIBLE);
            } else {
                holder.benefitsItemBinding.subHeading.setVisibility(View.GONE);
            }
            if (item.cta != null) {
                holder.benefitsItemBinding.btnCta.setVisibility(View.VISIBLE);
                holder.benefitsItemBinding.btnCta.setText(item.cta.ctaText);
                // The button opens the CTA's link through the back-press listener, which must be
                // non-null once a CTA is shown.
                holder.benefitsItemBinding.btnCta.setOnClickListener(v -> onBackPressListener.openDeeplink(item.cta.rUrl));
            } else {
                holder.benefitsItemBinding.btnCta.setVisibility(View.GONE);
            }
            // The divider is hidden for every benefit row, whatever its position.
            holder.benefitsItemBinding.border.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return stories.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            public RowMembershipInfoBenefitsItemBinding benefitsItemBinding;

            Holder(RowMembershipInfoBenefitsItemBinding benefitsItemBinding) {
                super(benefitsItemBinding.getRoot());
                this.benefitsItemBinding = benefitsItemBinding;
            }
        }
    }

    /**
     * All values are strings. FreeValderixCash may be null if no preview has been computed.
     */
    public Map getEventData(String amount, String freeValderixCash) {
        // Balances are read from preferences when the event is built, not taken from the preview.
        // The amount is the raw field text passed in by the proceed click.
        Map data = new HashMap<String, Object>();
        data.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(context)));
        data.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(context)));
        data.put("WalletBalancetobeAdded", amount);
        data.put("FreeValderixCash", freeValderixCash);
        return data;
    }

    /**
     * Shows up to four link rows, each forwarding its deep link to the feed-options listener when
     * tapped.
     */
    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.KeywordHolder> {

        private ArrayList<HCTA> hctas = new ArrayList<>();

        /**
         * Unlike the other two adapters, this one copies items into its own list, so later changes
         * to the caller's list are not reflected.
         */
        public void addItems(ArrayList<HCTA> hctas) {
            this.hctas.clear();
            // At most four items are shown. For example, five items give four rows.
            if (hctas.size() > 4) {
                this.hctas.addAll(hctas.subList(0, 4));
            } else {
                this.hctas.addAll(hctas);
            }
            notifyDataSetChanged();
        }

        @Override
        public KeywordHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new KeywordHolder(RowGoodOptionsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(KeywordHolder holder, int position) {
            final HCTA item = hctas.get(position);
            if (position == 0) {
                RavenUtils.loadImageThroughGlide(context, item.getI(), holder.goodOptionsItemBinding.imgVw);

            } else {
                RavenUtils.loadImageThroughGlide(context, item.getI(), holder.goodOptionsItemBinding.imgVw);
            }
            holder.goodOptionsItemBinding.txtVwTittle.setText(item.getTtl());
            holder.goodOptionsItemBinding.txtVwSubTittle.setText(item.getDesc());

            // The new-banner shows for types PIC or PMS in any letter case. A null type simply
            // hides it, since the constants are on the left of each comparison.
            if ("PIC".equalsIgnoreCase(item.getT()) || "PMS".equalsIgnoreCase(item.getT())) {
                holder.goodOptionsItemBinding.imgVwNewBanner.setVisibility(View.VISIBLE);
            } else {
                holder.goodOptionsItemBinding.imgVwNewBanner.setVisibility(View.GONE);
            }
            // Only the last row drops its divider; with four rows, positions 0 to 2 show it and
            // position 3 hides it.
            if (position == hctas.size() - 1) {
                holder.goodOptionsItemBinding.borderLine.setVisibility(View.GONE);
            } else {
                holder.goodOptionsItemBinding.borderLine.setVisibility(View.VISIBLE);
            }
            holder.goodOptionsItemBinding.arrow.setVisibility(View.VISIBLE);
            // Taps are ignored when no feed-options listener was supplied to the holder.
            holder.goodOptionsItemBinding.getRoot().setOnClickListener(v -> {
                if (feedOptionsListener != null)
                    feedOptionsListener.onFeedOptionClick(item.getdLink());
            });
            // The colour and visibility are reset on each bind because recycled rows may carry
            // another item's state.
            holder.goodOptionsItemBinding.desc.setTextColor(context.getResources().getColor(R.color.gray));
            if (!TextUtils.isEmpty(item.getsTtl())) {
                holder.goodOptionsItemBinding.desc.setVisibility(View.VISIBLE);
                holder.goodOptionsItemBinding.desc.setText(item.getsTtl());
            } else {
                holder.goodOptionsItemBinding.desc.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return hctas.size();
        }

        class KeywordHolder extends RecyclerView.ViewHolder {

            RowGoodOptionsItemBinding goodOptionsItemBinding;

            public KeywordHolder(RowGoodOptionsItemBinding goodOptionsItemBinding) {
                super(goodOptionsItemBinding.getRoot());
                this.goodOptionsItemBinding = goodOptionsItemBinding;

            }
        }
    }

}
