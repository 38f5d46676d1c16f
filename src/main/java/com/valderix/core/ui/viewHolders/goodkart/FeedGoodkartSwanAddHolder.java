/*
 * Binds one sponsored health feed item into a RecyclerView row: tag, body, a description that
 * expands on tap, an optional person header, a paged media carousel and footer actions for thank,
 * share, consult or deep link. loadDataIntoUi stores the item in swanContent, and every click
 * handler, analytics call and network callback reads that field later. A tap either opens a link
 * through an ACTION_VIEW intent or posts to a server URL through hitDynamicAPI, whose JSON reply
 * names the link that startDeepLinkIntent then opens. setPageWithToOne and setTwoToOneRatio only
 * reach the carousel adapter that the next loadDataIntoUi builds, and startAutoScroll needs an
 * item already bound.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valderix.core.Valderix;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.core.ui.dialog.ShareHealthFeedDialog;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodkartFeedSwanAddBinding;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The carousel adapter is an inner class, so each page reads this holder's binding, swanContent
 * and sendLocalyticsEvents.
 */
public class FeedGoodkartSwanAddHolder extends RecyclerView.ViewHolder {

    /**
     * Generated binding for the row layout, passed in by the caller. All view lookups in this
     * class go through it.
     */
    public RowGoodkartFeedSwanAddBinding binding;
    /**
     * Receives the adapter position and itemView when the body text is tapped and the item has a
     * deep link.
     */
    private OnItemClickListener mSwanClickListener;
    /**
     * The item bound to this holder. loadDataIntoUi overwrites it on each bind, and the click
     * handlers, analytics calls and callbacks of this row read it when they run.
     */
    private SponsoredContent swanContent;
    /**
     * Used for resources, dialogs and startActivity. startDeepLinkIntent casts it to Activity for
     * links containing /conversation/.
     */
    private Context context;
    /**
     * Sent as the source attribute in thank analytics and passed to the share dialog.
     */
    private String mSourceForLocalytics;
    /**
     * When true, loadDataIntoUi gives the row a 10dp bottom margin. Otherwise the margin is 0.
     */
    private  boolean fromQDP = false;
    /**
     * 8dp converted to pixels once in the constructor, then used for the root padding on every
     * bind.
     */
    private int eightDp;
    /**
     * True while the full description is shown. Each bind sets it back to false so a recycled row
     * starts trimmed.
     */
    private boolean isDescriptionExpanded = false;
    /**
     * Kept so the next startAutoScroll can remove it before adding a new one. Without this,
     * listeners would pile up on the same ViewPager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Copied into the carousel adapter that loadDataIntoUi creates. Nothing shown here sets it
     * back to false.
     */
    private boolean setPageWithToOne = false;
    /**
     * Copied into each new carousel adapter, where it picks the 2:1 image ratio instead of 3:2.
     */
    private boolean setTwoToOneRatio = false;
    /**
     * The row's root view, tagged with this holder in the constructor.
     */
    private View parent;
    /**
     * Longest description, in characters, shown before the Continue Reading suffix. Each bind sets
     * it to 300 or 120, and onDescriptionClick reuses that value.
     */
    private int trimLength = 300;
    /**
     * Added as the source extra to links containing /pd/ or /goodkart/. setSource never clears it,
     * so the first non-empty value stays until another non-empty one replaces it.
     */
    private String source = null;


    /**
     * Stores the collaborators and wires the description tap once. Taps then act on whichever item
     * the latest bind stored.
     */
    public FeedGoodkartSwanAddHolder(RowGoodkartFeedSwanAddBinding mBinding, Context context,
                                     OnItemClickListener mSwanClickListener, String mSourceForLocalytics, Boolean fromQDP) {
        super(mBinding.getRoot());
        Log.e("Homex", "feedSwanAddHolder");

        this.binding = mBinding;
        this.context = context;
        this.fromQDP=fromQDP;
        this.mSourceForLocalytics = mSourceForLocalytics;
        this.mSwanClickListener = mSwanClickListener;
        // Converts 8dp to pixels once, for the current display density.
        this.eightDp = RavenUtils.dipToPix(context.getResources(), 8);
        // Registered once here rather than on each bind, because onDescriptionClick reads
        // swanContent when it runs.
        mBinding.txtVwDescription.setOnClickListener(c->{
            onDescriptionClick();
        });
        parent = mBinding.getRoot();
        // Tagging the root with this holder lets code that only has the view get the holder back.
        parent.setTag(this);

    }

    /**
     * Fires the item's CLKD tracking pixel when one is set, then sends a Swan Ad event. Code and
     * type are left out when null. Page type, card position and media type are always put, even
     * when null. Card position is "0" for a body tap and the page index for a carousel tap.
     */
    private void sendLocalyticsEvents(Context context, String sponsoredCardPosition, String mediaType) {
        if (swanContent.getExtPixels() != null && swanContent.getExtPixels().getCLKD() != null && !swanContent.getExtPixels().getCLKD().isEmpty())
            Utils.hitPixelAPI(swanContent.getExtPixels().getCLKD(), swanContent, "CLKD", context);
        ArrayMap<String, String> stringStringArrayMap = new ArrayMap<>();
        if (swanContent.getCode() != null)
            stringStringArrayMap.put("Ad SubCampaign code", swanContent.getCode());
        if (swanContent.getType() != null)
            stringStringArrayMap.put("Ad Type", swanContent.getType());
        // The item's own ad position, turned to text with String.valueOf.
        stringStringArrayMap.put("Ad Position", String.valueOf(swanContent.getPosition()));

        stringStringArrayMap.put("Page Type", swanContent.pageType);
        stringStringArrayMap.put("Card Position", sponsoredCardPosition);
        stringStringArrayMap.put("Media Type", mediaType);
        AnalyticsManager.sendLocalyticsEvent(context, stringStringArrayMap, "Swan Ad");
    }

    /**
     * Fills every part of the row from the item and sets each view's visibility in both branches,
     * because recycled rows keep whatever the previous item left. Click listeners set here read
     * swanContent when they fire, not when they are set.
     */
    public void loadDataIntoUi(HealthFeed object) {
        // New params on every bind. Both branches set margins explicitly, so a recycled row never
        // keeps the other mode's margin.
        LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (fromQDP){
            layoutParams.setMargins(0,0,0,RavenUtils.dipToPix(context.getResources(),10));
            binding.rootLayoutSwan.setLayoutParams(layoutParams);
        }else{
            layoutParams.setMargins(0,0,0,0);
            binding.rootLayoutSwan.setLayoutParams(layoutParams);
        }

        // The bound item must be a SponsoredContent, or this cast throws ClassCastException. It is
        // assigned before loadFooterCTAs and the rest of the binding because all of them read the
        // field.
        swanContent = (SponsoredContent) object;
        // A recycled row may have been left expanded by the previous item, so the flag is reset
        // before the description text is set below.
        isDescriptionExpanded = false;

        // Runs first, so the footer views are reset and shown again before the padding below is
        // chosen from the same CTA list.
        loadFooterCTAs();

        if (swanContent.getTag() != null && !swanContent.getTag().isEmpty()) {

            binding.txtVwFeedType.setText(swanContent.getTag());
            binding.txtVwFeedType.setVisibility(View.VISIBLE);

        } else {
            binding.txtVwFeedType.setVisibility(View.GONE);
        }

        // The null check is repeated by TextUtils.isEmpty, which also treats null as empty.
        if (swanContent.getBody() != null && !TextUtils.isEmpty(swanContent.getBody())) {
            binding.txtVwBody.setText(swanContent.getBody());
            binding.txtVwBody.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwBody.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(swanContent.getDescription())) {
            binding.txtVwDescription.setVisibility(View.VISIBLE);
            // Lets links inside the HTML description take taps. Taps elsewhere on the view reach
            // the listener set in the constructor.
            binding.txtVwDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // trimLength is 300 when the media list is null, empty, or a single item whose path is
            // empty or null. Otherwise it is 120. For example, two media items give 120, one item
            // with a non-empty path gives 120, and one item with path "" gives 300.
            if (swanContent.getMediaList() != null) {
                if (swanContent.getMediaList().isEmpty()) {
                    trimLength = 300;
                    binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                } else {
                    if (swanContent.getMediaList().size() == 1 && swanContent.getMediaList().get(0).getPath() != null
                            && swanContent.getMediaList().get(0).getPath().isEmpty()) {
                        trimLength = 300;
                        binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));

                    } else {
                        if (swanContent.getMediaList().size() == 1 && swanContent.getMediaList().get(0).getPath() == null) {
                            trimLength = 300;
                            binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));

                        } else {
                            trimLength = 120;
                            binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));

                        }
                    }
                }
            } else {
                trimLength = 300;
                binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));

            }

        } else {
            binding.txtVwDescription.setVisibility(View.GONE);
        }


        // Footer CTAs drop the bottom padding, and without them all four sides get 8dp.
        // startAutoScroll later sets all padding to 0 for multi-item carousels.
        if ((swanContent.getFooterCtas() != null) && (swanContent.getFooterCtas().size() > 0)) {
            binding.rootLayoutSwan.setPadding(eightDp, eightDp, eightDp, 0);
        } else
            binding.rootLayoutSwan.setPadding(eightDp, eightDp, eightDp, eightDp);


        // With a person, the header shows name, speciality line, avatar and divider. Without one,
        // all of them are hidden.
        if (swanContent.getPerson() != null) {

            binding.imageVwProfile.setVisibility(View.VISIBLE);
            binding.txtVwDocName.setVisibility(View.VISIBLE);
            binding.txtVwDocEducation.setVisibility(View.VISIBLE);
            binding.vwTopDivider.setVisibility(View.VISIBLE);
            binding.cardView.setVisibility(View.VISIBLE);
            binding.txtVwDocName.setText(swanContent.getPerson().getFirstName());
            // Joins speciality and city with ", ", skipping empty values and the literal text
            // "null". For example, "Dermatology" and "Pune" give "Dermatology, Pune", and "null"
            // and "Pune" give "Pune".
            StringBuilder docInfo = new StringBuilder("");
            if (!TextUtils.isEmpty(swanContent.getPerson().getSpeciality()) && !swanContent.getPerson().getSpeciality().equals("null"))
                docInfo.append(swanContent.getPerson().getSpeciality());
            if ( !TextUtils.isEmpty(swanContent.getPerson().getCity()) && !swanContent.getPerson().getCity().equals("null")) {
                if (!TextUtils.isEmpty(docInfo.toString())) docInfo.append(", ");
                docInfo.append(swanContent.getPerson().getCity());
            }
            MinDoctorProfileSRO.setDoctorSpecialityText(binding.txtVwDocEducation, docInfo.toString());
            // Initials are drawn first with the colour RavenUtils.getColorForName gives for "I". A
            // non-empty picture URL then loads over them.
            binding.imageVwProfile.setInitialsAndBackGround(swanContent.getPerson().getNameInitials(), RavenUtils.getColorForName(context, "I"));

            if (!TextUtils.isEmpty(swanContent.getPerson().getPicUrl())) {
                binding.imageVwProfile.loadImageFromUrl(swanContent.getPerson().getPicUrl());
            }

            // Opens the person's deep link. Conversion or engage links go through hitDynamicAPI.
            // Other links get the auto-login wrapper when they contain /url/ and the source extra
            // for /pd/ or /goodkart/.
            binding.layoutPersonInfo.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(swanContent.getPerson().getDl())) {
                    String deeplink = swanContent.getPerson().getDl();
                    if (Utils.isConversionOrEngageApi(deeplink)) {
                        hitDynamicAPI(context, deeplink, null);
                    } else {
                        if (!TextUtils.isEmpty(deeplink)) {
                            if (deeplink.contains("/url/"))
                                deeplink = DeepLinksUtil.mayBeAddAutoLoginUrl(context, deeplink);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                            if ((deeplink.contains("/pd/") || deeplink.contains("/goodkart/")) && !TextUtils.isEmpty(source))
                                intent.putExtra("source", source);

                            context.startActivity(intent);
                        }
                    }


                }
            });

        } else {
            binding.imageVwProfile.setVisibility(View.GONE);
            binding.txtVwDocName.setVisibility(View.GONE);
            binding.txtVwDocEducation.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.GONE);
            binding.vwTopDivider.setVisibility(View.GONE);
        }

        // A new adapter is built on every bind, so a recycled row never shows the previous item's
        // pages.
        if (swanContent.getMediaList() != null && swanContent.getMediaList().size() > 0) {
            binding.viewPager.setVisibility(View.VISIBLE);
            // Bridges carousel taps back to this holder. CTA buttons go to onCtaClick, and image
            // taps open the media or feed deep link by the same rules as the person header.
            SwanCarouselAdapter swanCarouselAdapter = new SwanCarouselAdapter(context, swanContent.getMediaList(), new FeedSwanAddHolder.SwanCarouselClickListener() {
                @Override
                public void onSwanCarouselCtaButtonClick(CTA ctas) {
                    onCtaClick(ctas);
                }

                @Override
                public void onSwanCarouselHolderClickListener(String mdl) {
                    // Falls back to the feed's own deep link when the media has none
                    String dl = !TextUtils.isEmpty(mdl) ? mdl : swanContent.getDeepLink();
                    if (Utils.isConversionOrEngageApi(dl)) {
                        hitDynamicAPI(context, dl, null);
                    } else {
                        if (!TextUtils.isEmpty(dl)) {
                            if (dl.contains("/url/"))
                                dl = DeepLinksUtil.mayBeAddAutoLoginUrl(context, dl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dl));
                            if ((dl.contains("/pd/") || dl.contains("/goodkart/")) && !TextUtils.isEmpty(source))
                                intent.putExtra("source", source);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // The adapter constructor has already set pageWidth. Passing true here forces 1 for
            // every page, and false leaves the constructor's 0.85 or 1.
            swanCarouselAdapter.setPageWithToOne(setPageWithToOne);
            swanCarouselAdapter.setTwoToOneRatio(setTwoToOneRatio);
            // Setting the adapter again discards the previous item's pages on a recycled row.
            binding.viewPager.setAdapter(swanCarouselAdapter);
        } else {
            binding.viewPager.setVisibility(View.GONE);
        }

        // Set on every bind. The lambda reads swanContent at tap time, so it always acts on the
        // current item.
        binding.txtVwBody.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(swanContent.getDeepLink())) {
                // The analytics media type comes from index 0, or is null when there is no
                // media. Nothing is sent and no click is forwarded when the feed has no deep
                // link.
                sendLocalyticsEvents(context, "0", swanContent.getMediaList() != null && !swanContent.getMediaList().isEmpty() ? swanContent.getMediaList().get(0).getType() : null);
                // The holder's own position in its adapter is passed, not a carousel page index.
                mSwanClickListener.onItemClick(getAdapterPosition(), itemView);
            }
        });

    }

    /**
     * Toggles between the trimmed and the full description. It uses the trimLength left by the
     * last bind, and the flag is reset on each bind.
     */
    public void onDescriptionClick(){
        // With no description nothing toggles, so the text view stays as bound.
        if(!TextUtils.isEmpty(swanContent.getDescription())) {
            if (isDescriptionExpanded){
                // Collapsing trims again with the current trimLength, which the last bind set to
                // 300 or 120.
                binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                isDescriptionExpanded = false;

            }else{
                binding.txtVwDescription.setText(Html.fromHtml(swanContent.getDescription()));
                isDescriptionExpanded = true;
            }

        }
    }

    /**
     * Cuts the text to trimLength characters and appends a grey "...Continue Reading" built from
     * HTML. For example, a 500-character text with trimLength 300 becomes the first 300 characters
     * plus the suffix. A 300-character text comes back unchanged, and null passes through.
     */
    private CharSequence getTrimmedBodyText(CharSequence caption) {
        if (caption != null) {
            if (caption.length() > trimLength) {
                caption = TextUtils.concat(caption.subSequence(0, trimLength), Html.fromHtml("<font color=#9E9E9E>  ...Continue Reading</font>"));
            }
        }

        return caption;
    }

    /**
     * Handles a carousel CTA by type. DL opens the URL directly and, for quiz items of type QZ,
     * first posts EventQuizTapped. CALL posts to the server and shows the call dialog. Any other
     * type only posts to the server. A select_content event follows. Any exception, including a
     * CTA with a null type, is caught and printed.
     */
    private void onCtaClick(CTA ctas) {
        try {
            if (ctas.getType().equalsIgnoreCase("DL")) {
                if (!TextUtils.isEmpty(swanContent.getType())) {
                    if (swanContent.getType().equalsIgnoreCase("QZ")) {
                        EventBus.getDefault().post(new HealthFeedFragment.EventQuizTapped());
                    }

                }
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(ctas.getDUrl()));
                context.startActivity(intent);
            } else if ("CALL".equalsIgnoreCase(ctas.getType())) {
                // The request runs in the background, so the call dialog shows without waiting for
                // it. The progress dialog opened by hitDynamicAPI shows at the same time.
                hitDynamicAPI(context, ctas.getDUrl(), ctas.getRedirectUrl());
                new AppointmentCallDialog(context, true).show();
            } else {
                hitDynamicAPI(context, ctas.getDUrl(), ctas.getRedirectUrl());
            }
            // instanceof is false only when swanContent is null, so the analytics are skipped only
            // for an unbound holder.
            if (swanContent instanceof SponsoredContent) {
                Map<String, String> attribute = new ArrayMap<String, String>();
                attribute.put("content_type", "Swan HF");
                attribute.put("item_id", ctas.getCtaText());
                attribute.put("feed_title", swanContent.getTitle());
                AnalyticsManager.sendLocalyticsEvent(context, attribute, "select_content");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Hides every footer section first, then shows the ones whose CTA types appear. DL and Thank
     * share lnrLytThank, so the later CTA in the list sets its text and listener last. Types other
     * than the four checked are ignored. Each CTA must have a non-null type, since getType is
     * called without a check.
     */
    private void loadFooterCTAs() {
        binding.lnrLytConsult.setVisibility(View.GONE);
        binding.lnrLytShare.setVisibility(View.GONE);
        binding.lnrLytThank.setVisibility(View.GONE);
        binding.vwDivider.setVisibility(View.GONE);
        // With no footer CTAs everything stays hidden, including the divider.
        if (swanContent.getFooterCtas() == null || swanContent.getFooterCtas().size() <= 0)
            return;
        binding.vwDivider.setVisibility(View.VISIBLE);
        // Made visible for the Thank layout. A DL CTA sets it INVISIBLE right after, so the label
        // keeps its place without an icon.
        binding.imgVwThank.setVisibility(View.VISIBLE);
        for (int i = 0; i < swanContent.getFooterCtas().size(); i++) {
            CTA ctas = swanContent.getFooterCtas().get(i);
            if (ctas.getType().equalsIgnoreCase("DL")) {
                binding.lnrLytThank.setVisibility(View.VISIBLE);
                binding.txtVwThank.setText(ctas.getCtaText());
                binding.imgVwThank.setVisibility(View.INVISIBLE);
                // The DL footer opens its URL with fixed extras marking a Prime consultation from
                // Health Feed, with qSource built from the item type.
                binding.lnrLytThank.setOnClickListener((v) -> {
                    if (!TextUtils.isEmpty(ctas.getDUrl())) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ctas.getDUrl()));
                        intent.putExtra("qSource", "MA-" + swanContent.getType());
                        intent.putExtra("extra_source_for_localytics", "Health Feed");
                        intent.putExtra("extra_consultation_type", "PRM");
                        intent.putExtra("extra_question_type", "Prime");
                        context.startActivity(intent);
                    }
                });
            } else if (ctas.getType().equalsIgnoreCase("Share")) {
                binding.lnrLytShare.setVisibility(View.VISIBLE);
                // The CTA rides in the view tag, and the listener reads it back from the tapped
                // view.
                binding.lnrLytShare.setTag(ctas);
                binding.lnrLytShare.setOnClickListener((v) -> {
                    shareFeed((CTA) v.getTag());
                });
            } else if (ctas.getType().equalsIgnoreCase("Thank")) {
                binding.lnrLytThank.setVisibility(View.VISIBLE);
                binding.lnrLytThank.setTag(ctas);
                // The icon and label start from the item's stored thanked state, so a recycled row
                // shows the right one.
                if (swanContent.isThanked()) {
                    binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
                    binding.txtVwThank.setText(context.getString(R.string.thanked));
                } else {
                    binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                    binding.txtVwThank.setText(context.getString(R.string.thank));
                }

                binding.lnrLytThank.setOnClickListener((v) -> {
                    thankFeed((CTA) v.getTag());
                });
            } else if (ctas.getType().equalsIgnoreCase("Consult")) {
                binding.lnrLytConsult.setVisibility(View.VISIBLE);
                binding.lnrLytConsult.setOnClickListener((v) -> {
                    // Requires swanContent.getPerson() to be non-null at tap time, since its user
                    // name is read without a check.
                    Utils.sendToDoctorConsultationActivity(context, swanContent.getPerson().getUserName(), "MA-" + swanContent.getType(), "Health Feed");
                });

            }
        }

    }

    /**
     * Does nothing if the item is already thanked or the device is offline. Otherwise it marks the
     * item thanked in the UI at once. With a CTA URL it posts that URL and sends select_content.
     * Without one it runs the thank API flow, shows the rating dialog and sends a Thanked Story
     * event tagged Tip for HT items and Question otherwise.
     */
    private void thankFeed(CTA ctas) {
        if (swanContent.isThanked() || !RavenUtils.isConnected(context))
            return;
        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
        binding.txtVwThank.setText(context.getString(R.string.thanked));
        // Set before any request, so a second tap returns early even while the first is still in
        // flight.
        swanContent.setThanked(true);
        if (ctas != null && !TextUtils.isEmpty(ctas.getDUrl())) {
            hitDynamicAPI(context, ctas.getDUrl());
            Map<String, String> attribute = new ArrayMap<String, String>();
            attribute.put("content_type", "Swan HF");
            attribute.put("item_id", ctas.getCtaText());
            attribute.put("feed_title", swanContent.getTitle());
            attribute.put("source", mSourceForLocalytics);
            AnalyticsManager.sendLocalyticsEvent(context, attribute, "select_content");
        } else {
            RavenUtils.thankClicked(context);
            // Only this branch raises the thanks count, inside startThankFlow. The CTA URL branch
            // leaves the count as it was.
            startThankFlow();
            RateAppUtil.showRateDialog(context, true, "HealthFeed");
            ArrayMap<String, String> map = new ArrayMap<>();
            if (swanContent.getType().equalsIgnoreCase("HT"))
                map.put("Entity Type", "Tip");
            else
                map.put("Entity Type", "Question");

            map.put("Source", mSourceForLocalytics);
            map.put("Mode", "Normal");
            AnalyticsManager.sendLocalyticsEvent(context, map, "Thanked Story");
        }
    }

    /**
     * Posts the URL with source MA-HF and no progress dialog. Only an HTTP success whose JSON
     * status.code is "200" opens the returned dLink. Failures, bad JSON and other codes are
     * dropped, with JSON errors printed.
     */
    private void hitDynamicAPI(Context context, String url) {
        Map<String, String> valuePairs = new ArrayMap<>();
        valuePairs.put("source", "MA-HF");

        Valderix.getApiService().postActionMessageInput(url, valuePairs).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject data = new JSONObject(response.body());
                        JSONObject status = data.getJSONObject("status");
                        String statusCode = status.optString("code");
                        if (statusCode.equals("200")) {
                            // optString returns an empty string when dLink is missing, and
                            // startDeepLinkIntent then opens nothing.
                            String dl = data.optString("dLink");
                            startDeepLinkIntent(dl, context);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Opens dl unless it is empty or the text "null". It always adds the hide-action-bar and Prime
     * extras, and adds source for /pd/ or /goodkart/ links. Any exception, such as no activity
     * matching the link, is caught and printed.
     */
    private void startDeepLinkIntent(String dl, Context context) {
        try {
            if (!TextUtils.isEmpty(dl) && !dl.equalsIgnoreCase("null")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dl));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("extra_question_type", "Prime");
                if ((dl.contains("/pd/") || dl.contains("/goodkart/")) && !TextUtils.isEmpty(source))
                    intent.putExtra("source", source);
                // Conversation links finish the host activity before the new one starts. The inner
                // catch handles a context that is not an Activity, and the link still opens.
                if (dl.contains("/conversation/")) {
                    try {
                        ((Activity) context).finish();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                context.startActivity(intent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * With a CTA URL, it posts that URL only when online but sends select_content either way. It
     * then always records the share, posts EventShareTapped and opens the share dialog with a
     * preview image taken from the first media item. Any exception is swallowed.
     */
    private void shareFeed(CTA ctas) {
        try {
            if (ctas != null && !TextUtils.isEmpty(ctas.getDUrl())) {

                if (RavenUtils.isConnected(context)) {
                    hitDynamicAPI(context, ctas.getDUrl());
                }
                Map<String, String> attribute = new ArrayMap<String, String>();
                attribute.put("content_type", "Swan HF");
                attribute.put("item_id", ctas.getCtaText());
                attribute.put("feed_title", swanContent.getTitle());
                AnalyticsManager.sendLocalyticsEvent(context, attribute, "select_content");
            }
            RavenUtils.shareClicked(context);
            String imageUrl = "";


            // For an image, rmp is preferred, then path, and either counts as missing when empty
            // or "null". For a video, only rmp is used. For example, an image with rmp "null" and
            // path "a.jpg" gives "a.jpg". Other types, or no media, leave the URL empty.
            if (swanContent.getMediaList() != null && swanContent.getMediaList().size() > 0)
                if ("image".equals(swanContent.getMediaList().get(0).getType())) {
                    if (TextUtils.isEmpty(swanContent.getMediaList().get(0).getRmp()) || swanContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        if (TextUtils.isEmpty(swanContent.getMediaList().get(0).getPath()) || swanContent.getMediaList().get(0).getPath().equalsIgnoreCase("null"))
                            imageUrl = "";
                        else
                            imageUrl = swanContent.getMediaList().get(0).getPath();
                    } else {
                        imageUrl = swanContent.getMediaList().get(0).getRmp();
                    }
                } else if ("video".equals(swanContent.getMediaList().get(0).getType())) {
                    if (!TextUtils.isEmpty(swanContent.getMediaList().get(0).getRmp()) && !swanContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        imageUrl = swanContent.getMediaList().get(0).getRmp();
                }
            EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
            ShareHealthFeedDialog shareHealthFeedDialog = new ShareHealthFeedDialog(context, swanContent, null, mSourceForLocalytics, imageUrl);
            shareHealthFeedDialog.show();

        } catch (Exception exception) {
        }
    }

    /**
     * Marks the item thanked, raises its count by one and calls the thank API. A
     * NullPointerException anywhere here, including inside hitThankAPI, is caught and ignored.
     */
    private void startThankFlow() {
        try {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            swanContent.setThanked(true);
            swanContent.setThanks(swanContent.getThanks() + 1);
            hitThankAPI();
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Sends the item code and type to the thank API. tSource is added only for types HT and QnA.
     * It posts EventThankTapped before the request starts.
     */
    private void hitThankAPI() {


        Map<String, String> pairs = new ArrayMap<>();
        pairs.put("code", swanContent.getCode());
        pairs.put("healthStorytype", swanContent.getType());
        if (swanContent.getType().equals("HT")) {
            pairs.put("tSource", "MA-HFT");
        } else if (swanContent.getType().equals("QnA")) {
            pairs.put("tSource", "MA-HFQ");
        }
        EventBus.getDefault().post(new HealthFeedFragment.EventThankTapped());
        // The rollback uses this captured item, so it reverts the thanked item even if a later
        // bind has replaced swanContent.
        final SponsoredContent thankedContent = swanContent;
        Valderix.getApiService().hitThankApi(pairs).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> request, Response<String> response) {
                // Only a non-successful HTTP response reverts the thanked state and count. A network
                // failure leaves them set.
                if (!response.isSuccessful()) {
                    // The icon and label change on whatever item the row shows when the response
                    // arrives.
                    binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                    binding.txtVwThank.setText(context.getString(R.string.thank));
                    thankedContent.setThanked(false);
                    thankedContent.setThanks(thankedContent.getThanks() - 1);
                }
            }

            @Override
            public void onFailure(Call<String> request, Throwable throwable) {

            }
        });
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the URL with source MA-HF and
     * the redirectUrl when one is given. On status.code "200" it opens the redirectUrl from the
     * response, wrapped for auto-login when it contains /url/.
     */
    private void hitDynamicAPI(Context context, String url, String redirectUrl) {
        final RequestProgressDialog dialog = new RequestProgressDialog(context, "Please wait..", 10001);
        dialog.setCancelable(false);
        dialog.show();
        Map<String, String> valuePairs = new ArrayMap<>();
        if (!TextUtils.isEmpty(redirectUrl))
            valuePairs.put("redirectUrl", redirectUrl);
        valuePairs.put("source", "MA-HF");

        Valderix.getApiService().postActionMessageInput(url, valuePairs).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject data = new JSONObject(response.body());
                        JSONObject status = data.getJSONObject("status");
                        String statusCode = status.optString("code");
                        if (statusCode.equals("200")) {
                            String dl = data.optString("redirectUrl");

                            String url;

                            if (!TextUtils.isEmpty(dl) && dl.contains("/url/")) {
                                url = DeepLinksUtil.mayBeAddAutoLoginUrl(context, dl);
                            } else {
                                url = dl;
                            }

                            startDeepLinkIntent(url, context);
                        }
                    }

                    // The dialog is dismissed on every path: success, any other status, a parse
                    // exception, and onFailure below. Without this it would stay on screen, since
                    // it cannot be cancelled.
                    if (dialog.isShowing()) dialog.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    if (dialog.isShowing()) dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    /**
     * Cycling only starts with more than one media item. Pages advance every 4000 ms, and the root
     * padding is removed so the carousel spans the row. Each call replaces the page change
     * listener set by the previous call.
     */
    public void startAutoScroll() {
        // With one media item or none, nothing starts and the root keeps the padding
        // loadDataIntoUi set.
        if (swanContent != null && swanContent.getMediaList() != null && swanContent.getMediaList().size() > 1) {

            binding.pageIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setCycle(true);
            binding.viewPager.setInterval(4000);
            binding.pageIndicator.setNumPages(swanContent.getMediaList().size());
            // The indicator restarts at page 0 on each call.
            binding.pageIndicator.setActiveIndex(0);
            binding.viewPager.startAutoScroll();
            binding.rootLayoutSwan.setPadding(0, 0, 0, 0);
            // Removes the listener from the previous call before the new one is added.
            if (pageChangeListener != null)
                binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the indicator dot in step with the page the pager settles on, whether
                    // the user swiped or the auto scroll moved it.
                    binding.pageIndicator.setActiveIndex(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
        }

    }

    /**
     * Stops the cycling that startAutoScroll started. The page change listener stays attached.
     */
    public void stopAutoScroll() {
        binding.viewPager.stopAutoScroll();
    }

    /**
     * Takes effect only at the next loadDataIntoUi, where the flag is passed to the new adapter.
     */
    public void setPageWithToOne() {
        this.setPageWithToOne = true;
    }

    /**
     * Takes effect at the next loadDataIntoUi, which passes it to the adapter for the 2:1 image
     * ratio.
     */
    public void setTwoToOneRatio() {

        this.setTwoToOneRatio = true;
    }

    /**
     * Empty or null values are ignored, so an earlier non-empty source is kept.
     */
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source))
            this.source = source;
    }

    /**
     * Shows one page per media item and reports taps through the click listener given by the
     * holder. It also sets the row's binding.bgPageIndicator from the current page.
     */
    private class SwanCarouselAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        List<MediaSRO> mBanners;
        float pageWidth;
        boolean isSingleMedia;
        FeedSwanAddHolder.SwanCarouselClickListener swanCarouselClickListener;
        private boolean setPageWithToOne = false;
        private boolean setTwoToOneRatio = false;

        /**
         * Multiple media items give pages 0.85 of the pager width, and a single item gets the full
         * width. The adapter's own setPageWithToOne field is still false here, so only
         * setPageWithToOne(true) after construction makes multi-item pages full width.
         */
        SwanCarouselAdapter(final Context context, final List<MediaSRO> banners, FeedSwanAddHolder.SwanCarouselClickListener swanCarouselClickListener1) {
            mContext = context;

            try {
                mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            swanCarouselClickListener = swanCarouselClickListener1;

            mBanners = banners;
            if (banners.size() > 1) {

                if (setPageWithToOne) pageWidth = 1f;
                else pageWidth = 0.85f;
                isSingleMedia = false;

            } else {
                pageWidth = 1f;
                isSingleMedia = true;
            }

        }

        /**
         * Can only raise the width to 1. Passing false leaves the value the constructor chose.
         */
        public void setPageWithToOne(boolean setPageWithToOne) {
            if (setPageWithToOne) pageWidth = 1f;
        }

        /**
         * Stores the flag that instantiateItem reads to choose between 2:1 and 3:2 image ratios.
         */
        public void setTwoToOneRatio(boolean setPageWithToOne) {
            this.setTwoToOneRatio = setPageWithToOne;
        }

        @Override
        public int getCount() {
            // One page per media item in the list passed to the constructor.
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a key matches only its
            // own view.
            return view == object;
        }

        /**
         * Inflates a page and shapes its image with the chosen ratio. It fills the first CTA, the
         * title and the subtext. Video pages show a play icon and open the video player on tap.
         * Other pages load rmp, then path, hide the image when both are empty, and route image
         * taps through the holder with the media's own deep link.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View itemView = mLayoutInflater.inflate(R.layout.row_swan_pager_carausal_add, container, false);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            RavenUtils.convertDpToPixels(32, mContext);
            ImageView imageView = itemView.findViewById(R.id.imgVw_topic);

            ConstraintLayout constraintLayout = itemView.findViewById(R.id.constrainly);
            ConstraintSet constraintSet = new ConstraintSet();
            // The constraints are copied from the inflated layout, changed and applied back, so
            // only the image's dimension ratio differs from the XML.
            constraintSet.clone(constraintLayout);

            if (setTwoToOneRatio) {
                constraintSet.setDimensionRatio(imageView.getId(), "2:1");

            } else {
                constraintSet.setDimensionRatio(imageView.getId(), "3:2");
            }
            constraintSet.applyTo(constraintLayout);

            ImageView imageViewMediaPlay = itemView.findViewById(R.id.imgVw_mediaPlay);
            CustomFontTextView cardTitle = itemView.findViewById(R.id.txtVw_title);
            CustomFontTextView cardSubtext = itemView.findViewById(R.id.txtVw_subText);
            CustomFontTextView cardCta = itemView.findViewById(R.id.btn_cta);
            LinearLayout lnrLytFooter = itemView.findViewById(R.id.lnrLytFooter);
            MediaSRO media = mBanners.get(position);

            if (media.getCtas() != null && media.getCtas().size() > 0) {
                // Only the first CTA of a media item gets a button, even when the item has
                // several.
                final CTA ctas = media.getCtas().get(0);
                cardCta.setText(ctas.getCtaText());
                cardCta.setVisibility(View.VISIBLE);
                cardCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        swanCarouselClickListener.onSwanCarouselCtaButtonClick(ctas);
                        // Sends analytics with the page index as the card position and the media
                        // type of this page.
                        sendLocalyticsEvents(mContext, String.valueOf(position), mBanners.get(position).getType());
                    }
                });
            } else {
                cardCta.setVisibility(View.GONE);
            }

            // getSt and getT are read as the subtext and title, and each is hidden when empty.
            if (media.getSt() != null && !TextUtils.isEmpty(media.getSt())) {
                cardSubtext.setVisibility(View.VISIBLE);
                cardSubtext.setText(media.getSt());
            } else {
                cardSubtext.setVisibility(View.GONE);
            }

            if (media.getT() != null && !TextUtils.isEmpty(media.getT())) {
                cardTitle.setVisibility(View.VISIBLE);
                cardTitle.setText(media.getT());
            } else {
                cardTitle.setVisibility(View.GONE);
            }

            // The footer shows when the page has a title, a subtext or at least one CTA. Tapping
            // it fires only the first CTA.
            // binding.bgPageIndicator belongs to the whole row, not the page, so setPrimaryItem
            // sets it for the current page.
            if (hasFooter(media)) {
                lnrLytFooter.setVisibility(View.VISIBLE);
            } else {
                lnrLytFooter.setVisibility(View.GONE);
            }

            // The listener is set even when the footer is hidden, but it acts only when the media
            // has a CTA.
            lnrLytFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (media.getCtas() != null && media.getCtas().size() > 0) {
                        final CTA ctas = media.getCtas().get(0);
                        swanCarouselClickListener.onSwanCarouselCtaButtonClick(ctas);
                    }
                }
            });

            if (mBanners.get(position).getType() != null && mBanners.get(position).getType().equals("video")) {
                imageView.setVisibility(View.VISIBLE);
                imageViewMediaPlay.setVisibility(View.VISIBLE);
                // A video page loads its rmp as the thumbnail. Tapping it opens the video by its
                // path, not through the holder listener.
                RavenUtils.loadHealthFeedImageWithTransformation(mContext, mBanners.get(position).getRmp(), imageView, R.drawable.ic_loading_healthfeed);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.openVideoFeedActivity(mContext, mBanners.get(position).getPath(), null);
                        sendLocalyticsEvents(mContext, String.valueOf(position), mBanners.get(position).getType());
                    }
                });
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageViewMediaPlay.setVisibility(View.GONE);
                // rmp is preferred over path. With neither, the image is hidden but its click
                // listener is still set.
                if (mBanners.get(position).getRmp() != null && !TextUtils.isEmpty(mBanners.get(position).getRmp())) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).getRmp(), imageView);
                } else if (mBanners.get(position).getPath() != null && !TextUtils.isEmpty(mBanners.get(position).getPath())) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).getPath(), imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty media deep link makes the holder fall back to the feed's deep
                        // link.
                        swanCarouselClickListener.onSwanCarouselHolderClickListener(media.getDl());
                        sendLocalyticsEvents(mContext, String.valueOf(position), mBanners.get(position).getType());
                    }
                });
            }

            // The view itself is the key returned here, which isViewFromObject compares against.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This cast requires the inflated page root to be a LinearLayout, or it throws
            // ClassCastException.
            container.removeView((LinearLayout) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this for the page now in front, so the row-wide indicator background
            // follows that page.
            super.setPrimaryItem(container, position, object);
            // The indicator background shows only when the current page has no footer.
            binding.bgPageIndicator.setVisibility(hasFooter(mBanners.get(position)) ? View.GONE : View.VISIBLE);
        }

        private boolean hasFooter(MediaSRO media) {
            // True when the page has a non-empty subtext or title, or at least one CTA. For
            // example, title "", subtext null and an empty CTA list give false.
            return (media.getSt() != null && !media.getSt().isEmpty()) || (media.getT() != null && !media.getT().isEmpty()) || (media.getCtas() != null && media.getCtas().size() != 0);
        }

        @Override
        public float getPageWidth(int position) {
            // Every page gets the same width fraction, 0.85 or 1.
            return pageWidth;
        }
    }
}
