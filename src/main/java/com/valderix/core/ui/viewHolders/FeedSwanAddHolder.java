/*
 * Binds one sponsored feed item into a RecyclerView row. The row shows a tag, a body, a
 * collapsible description, an author row, a media carousel and footer action buttons.
 * loadDataIntoUi casts the item, fills the views and builds a fresh SwanCarouselAdapter, whose
 * pages report clicks back through SwanCarouselClickListener to the holder's link handling. A tap
 * ends in a deep-link intent, an in-app browser fallback, or a server action call whose reply may
 * carry a further link to open. setPageWithToOne and setTwoToOneRatio must come before
 * loadDataIntoUi, and startAutoScroll after it. Inline video reuses a player passed in by the
 * creator.
 */
package com.valderix.core.ui.viewHolders;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valderix.core.Valderix;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.core.ui.dialog.ShareHealthFeedDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.RateAppUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedSwanAddHolder extends RecyclerView.ViewHolder {
    public RowFeedSwanAddBinding binding;
    /**
     * Set in the constructor, and overwritten with the adapter's context each time a video page is
     * instantiated. Used for intents, dialogs, preferences and analytics throughout the holder.
     */
    public Context context;
    private OnItemClickListener swanClickListener;
    public SwanCarouselAdapter adapter;
    /**
     * These are written by the carousel adapter, not by the holder's own methods. bannerPos and
     * bannerType take the position and type of the most recently instantiated video page.
     * mediaPath takes the video path of the page currently shown, or null when that page is not a
     * video.
     */
    public String bannerType, bannerPos, mediaPath;
    /**
     * The item bound to this holder. Each loadDataIntoUi call overwrites it, and the click
     * lambdas, the adapter callbacks and sendLocalyticsEvents of this row read it when they run.
     */
    private SponsoredContent swanContent;
    private String mSourceForLocalytics;
    private boolean fromQDP = false;
    private boolean isDescriptionExpanded = false;
    /**
     * Character limit used by getTrimmedBodyText. loadDataIntoUi sets it to 120 or 300 on each
     * bind, and onDescriptionClick reuses whatever the last bind chose.
     */
    private int trimLength = 300;
    /**
     * Only ever set to true, by setPageWithToOne and setTwoToOneRatio, and never cleared. Both
     * flags are copied into each new SwanCarouselAdapter during loadDataIntoUi, so a call affects
     * only later binds.
     */
    private boolean setPageWithToOne = false;
    private boolean setTwoToOneRatio = false;
    /**
     * Eight density-independent pixels, converted to pixels once and used as card padding on every
     * bind.
     */
    private int eightDp;
    private View parent;
    /**
     * Sent as the "source" extra on intents to /pd/ or /goodkart/ links. It stays null until
     * setSource receives a non-empty value.
     */
    private String source = null;
    /**
     * Marks whether the carousel treats a video as playing. playVideo runs its body only while
     * this is false and stopVideo only while it is true, so each runs once per play/stop cycle.
     */
    private boolean isMediaPlaying = false;
    /**
     * Player supplied by the creator. The adapter attaches it to a page's PlayerView while a video
     * plays and detaches it in stopVideo. This class never creates or releases it.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Original background of the thank button, captured before any bind. A Thank CTA restores it
     * after a DL CTA has painted the same button green.
     */
    private Drawable thankBackground;
    /**
     * Kept so the next startAutoScroll can remove the listener it added before, instead of
     * stacking one listener per call.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private Player.EventListener playerListener;

    /**
     * Receives the row's layout binding and fixed per-row settings; the item data only arrives
     * later through loadDataIntoUi.
     */
    public FeedSwanAddHolder(RowFeedSwanAddBinding binding, Context context,
                             OnItemClickListener onItemClickListener, String source, Boolean fromQDP, SimpleExoPlayer
                                     playerView, DefaultTrackSelector trackSelector) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.fromQDP = fromQDP;
        this.mSourceForLocalytics = source;
        this.swanClickListener = onItemClickListener;
        this.eightDp = RavenUtils.dipToPix(context.getResources(), 8.0f);

        // Set once here rather than on each bind. The lambda reads swanContent when tapped, so it
        // always acts on the item bound at that moment.
        binding.txtVwDescription.setOnClickListener(v -> onDescriptionClick());

        parent = binding.getRoot();
        // Lets code that holds only the row's root view get this holder back through getTag.
        parent.setTag(this);
        this.playerView = playerView;
        this.trackSelector = trackSelector;
        this.thankBackground = binding.lnrLytThank.getBackground();
    }

    /**
     * Fills every view for a new item and rewires all click handlers. It is called on each bind
     * and rebind, so most branches set both the shown and the hidden state to clear what the
     * previous item left behind. Expects a SponsoredContent; the cast fails for any other
     * HealthFeed.
     */
    public void loadDataIntoUi(HealthFeed healthFeed) {
        // Builds fresh LinearLayout params on each bind: a 10 dp bottom margin inside QDP, no
        // margin elsewhere.
        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        if (fromQDP) {
            lp.setMargins(0, 0, 0, RavenUtils.dipToPix(context.getResources(), 10));
            binding.rootLayoutSwan.setLayoutParams(lp);
        } else {
            lp.setMargins(0, 0, 0, 0);
            binding.rootLayoutSwan.setLayoutParams(lp);
        }

        swanContent = (SponsoredContent) healthFeed;
        // A recycled row starts collapsed, whatever state the previous item's description was left
        // in.
        isDescriptionExpanded = false;

        // Runs after swanContent is assigned because it reads the footer CTAs of the new item.
        loadFooterCTAs();
        if (swanContent.getTag() != null && !swanContent.getTag().isEmpty()) {
            binding.txtVwFeedType.setText(swanContent.getTag());
            binding.txtVwFeedType.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwFeedType.setVisibility(View.GONE);
        }

        if (swanContent.getBody() != null && !TextUtils.isEmpty(swanContent.getBody())) {
            binding.txtVwBody.setText(swanContent.getBody());
            binding.txtVwBody.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwBody.setVisibility(View.GONE);
        }

        // The HTML description gets tappable links. The trim limit depends on how much media comes
        // with the item.
        if (!TextUtils.isEmpty(swanContent.getDescription())) {
            binding.txtVwDescription.setVisibility(View.VISIBLE);
            binding.txtVwDescription.setMovementMethod(LinkMovementMethod.getInstance());
            if (swanContent.getMediaList() != null) {
                if (swanContent.getMediaList().isEmpty()) {

                    trimLength = 300;
                    binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                } else if (swanContent.getMediaList().size() == 1 && swanContent.getMediaList().get(0).getPath() !=
                        null && swanContent.getMediaList().get(0).getPath().isEmpty()) {
                    trimLength = 300;
                    binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                } else if (swanContent.getMediaList().size() == 1 && swanContent.getMediaList().get(0).getPath() ==
                        null) {

                    trimLength = 300;
                    binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                } else {

                    // Reached when there are two or more media items, or exactly one whose path is
                    // non-empty. For example, one image with a path and a 200-character
                    // description shows the first 120 characters, then the grey "...Continue
                    // Reading" suffix. Every other branch here uses 300.
                    trimLength = 120;
                    binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                }
            } else {
                trimLength = 300;
                binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
            }
        } else {
            binding.txtVwDescription.setVisibility(View.GONE);
        }

        // With footer CTAs the bottom padding is dropped so the button row sits against the card
        // edge. For items with more than one media entry, startAutoScroll later zeroes all four
        // sides.
        if (swanContent.getFooterCtas() != null && swanContent.getFooterCtas().size() > 0) {
            binding.rootLayoutSwan.setPadding(eightDp, eightDp, eightDp, 0);
        } else {
            binding.rootLayoutSwan.setPadding(eightDp, eightDp, eightDp, eightDp);
        }
        if (swanContent.getPerson() != null) {
            binding.imageVwProfile.setVisibility(View.VISIBLE);
            binding.txtVwDocName.setVisibility(View.VISIBLE);
            binding.txtVwDocEducation.setVisibility(View.VISIBLE);
            binding.vwTopDivider.setVisibility(View.VISIBLE);
            binding.cardView.setVisibility(View.VISIBLE);

            binding.txtVwDocName.setText(swanContent.getPerson().getFirstName());

            // Joins speciality and city with ", ", skipping values that are empty or the literal
            // text "null". For example, "Dermatology" and "Pune" give "Dermatology, Pune", and an
            // empty speciality gives just "Pune".
            StringBuilder locationSpecialityBuilder = new StringBuilder("");

            if (!TextUtils.isEmpty(swanContent.getPerson().getSpeciality()) && !swanContent.getPerson()
                    .getSpeciality().equals("null")) {
                locationSpecialityBuilder.append(swanContent.getPerson().getSpeciality());
            }
            if (!TextUtils.isEmpty(swanContent.getPerson().getCity()) && !swanContent.getPerson().getCity()
                    .equals("null")) {
                if (!TextUtils.isEmpty(locationSpecialityBuilder.toString())) {
                    locationSpecialityBuilder.append(", ");
                }
                locationSpecialityBuilder.append(swanContent.getPerson().getCity());
            }

            MinDoctorProfileSRO.setDoctorSpecialityText(binding.txtVwDocEducation, locationSpecialityBuilder.toString
                    ());


            // Initials are shown first as a placeholder, and a non-empty picture URL then loads
            // over them. The colour lookup always receives the fixed string "I", not the person's
            // name.
            binding.imageVwProfile.setInitialsAndBackGround(swanContent.getPerson().getNameInitials(),
                    RavenUtils.getColorForName(context, "I"));
            if (!TextUtils.isEmpty(swanContent.getPerson().getPicUrl())) {
                binding.imageVwProfile.loadImageFromUrl(swanContent.getPerson().getPicUrl());
            }

            // Tapping the author row follows the person's dl link. Action-API links go through the
            // progress-dialog call; other links open as a VIEW intent.
            binding.layoutPersonInfo.setOnClickListener(view -> {

                if (!TextUtils.isEmpty(swanContent.getPerson().getDl())) {

                    String dl = swanContent.getPerson().getDl();
                    if (Utils.isConversionOrEngageApi(dl)) {
                        hitDynamicAPI(context, dl, null);

                    } else if (!TextUtils.isEmpty(dl)) {
                        try {
                            String targetLink = dl;
                            // Links containing /url/ may be wrapped for automatic login before
                            // they are opened.
                            if (dl.contains("/url/")) {
                                targetLink = DeepLinksUtil.mayBeAddAutoLoginUrl(context, dl);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetLink));
                            // Only links containing /pd/ or /goodkart/ carry the source extra, and
                            // only once setSource has stored a value.
                            if ((targetLink.contains("/pd/") || targetLink.contains("/goodkart/")) && !TextUtils.isEmpty(source))
                                intent.putExtra("source", source);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no app handles the link, the untransformed dl opens in the in-app
                            // browser.
                            startWebViewActivity(dl);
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

        // A new adapter is built on every bind that has a non-empty media list. When the list is
        // empty, the ViewPager is only hidden and keeps its previous adapter.
        if (swanContent.getMediaList() != null && swanContent.getMediaList().size() > 0) {
            binding.viewPager.setVisibility(View.VISIBLE);
            SwanCarouselClickListener adapterListener = new SwanCarouselClickListener() {
                @Override
                public void onSwanCarouselCtaButtonClick(CTA cta) {
                    onCtaClick(cta);
                }

                @Override
                public void onSwanCarouselHolderClickListener(String link) {
                    // An empty page link falls back to the item's own deep link.
                    if (TextUtils.isEmpty(link)) {
                        link = swanContent.getDeepLink();
                    }
                    if (Utils.isConversionOrEngageApi(link)) {
                        hitDynamicAPI(context, link, null);

                    } else if (!TextUtils.isEmpty(link)) {
                        try {
                            String targetLink = link;
                            if (link.contains("/url/")) {
                                targetLink = DeepLinksUtil.mayBeAddAutoLoginUrl(context, link);
                            }
                            if (link.contains("valderix://https://")) {
                                targetLink = link.replace("valderix://https://", "valderix://");
                            }

                            if (targetLink.startsWith("valderix://valderix.com")) {
                                targetLink = targetLink.replace("valderix://valderix.com", "valderix://www.valderix.com");
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetLink));
                            if ((targetLink.contains("/pd/") || targetLink.contains("/goodkart/")) && !TextUtils
                                    .isEmpty(source))
                                intent.putExtra("source", source);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            startWebViewActivity(link);
                        }
                    }
                }
            };
            adapter = new SwanCarouselAdapter(context, swanContent.getMediaList(),
                    adapterListener);
            // The holder's flags are copied here, so setPageWithToOne and setTwoToOneRatio take
            // effect only if called before this bind.
            adapter.setPageWithToOne(setPageWithToOne);
            adapter.setTwoToOneRatio(setTwoToOneRatio);
            binding.viewPager.setAdapter(adapter);

        } else {
            binding.viewPager.setVisibility(View.GONE);
        }


        // Tapping the body does nothing without a deep link or a listener. When media exists, it
        // logs card position "0" with the first media item's type. It then passes the adapter
        // position to the row listener.
        binding.txtVwBody.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(swanContent.getDeepLink()) && swanClickListener != null) {
                if (swanContent != null && swanContent.getMediaList() != null && swanContent.getMediaList().size() > 0 && swanContent.getMediaList().get(0) != null) {
                    sendLocalyticsEvents(context, "0", swanContent.getMediaList().get(0).getType());
                }
                swanClickListener.onItemClick(getAdapterPosition(), itemView);
            }
        });
    }

    /**
     * Fallback for links that no installed activity accepts: opens the in-app browser with the
     * link in the "url" extra.
     */
    private void startWebViewActivity(String link) {
        Intent webViewIntent = new Intent(context, BrowserWebViewActivity.class);
        webViewIntent.putExtra("url", link);
        context.startActivity(webViewIntent);
    }

    /**
     * Toggles between the full HTML description and the trimmed one, using the trimLength chosen
     * at the last bind. Does nothing when the description is empty.
     */
    public void onDescriptionClick() {
        if (!TextUtils.isEmpty(swanContent.getDescription())) {
            if (isDescriptionExpanded) {
                binding.txtVwDescription.setText(getTrimmedBodyText(Html.fromHtml(swanContent.getDescription())));
                isDescriptionExpanded = false;
            } else {
                binding.txtVwDescription.setText(Html.fromHtml(swanContent.getDescription()));
                isDescriptionExpanded = true;
            }
        }
    }

    /**
     * Text longer than trimLength is cut to trimLength characters plus a grey "...Continue
     * Reading" suffix; shorter text, text of equal length and null come back unchanged. For
     * example, 350 characters with a limit of 300 give the first 300 plus the suffix, while
     * exactly 300 stay whole.
     */
    private CharSequence getTrimmedBodyText(CharSequence tempText) {
        if (tempText != null)
            if (tempText.length() > trimLength) {
                tempText = TextUtils.concat(tempText.subSequence(0, trimLength), Html.fromHtml
                        ("<font color=#9E9E9E>  ...Continue Reading" + "</font>"));
            }
        return tempText;
    }

    /**
     * Handles a carousel page CTA by its type. DL opens the dUrl as a VIEW intent. CALL posts to
     * the action API and shows the call dialog. Any other type only posts to the action API. Any
     * exception, such as a null type or an unhandled intent, falls back to opening a non-empty
     * dUrl in the in-app browser.
     */
    private void onCtaClick(final CTA cta) {
        //to fire CTA
        try {
            if (cta.getType().equalsIgnoreCase("DL")) {
                // Quiz items also notify the feed over EventBus before the link opens.
                if (!TextUtils.isEmpty(swanContent.getType()) && swanContent.getType().equalsIgnoreCase("QZ")) {
                    EventBus.getDefault().post(new HealthFeedFragment.EventQuizTapped());
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                context.startActivity(intent);

            } else if ("CALL".equalsIgnoreCase(cta.getType())) {
                hitDynamicAPI(context, cta.getDUrl(), cta.getRedirectUrl());
                new AppointmentCallDialog(context, true).show();
            } else {
                hitDynamicAPI(context, cta.getDUrl(), cta.getRedirectUrl());
            }

            // This is true whenever swanContent is non-null, so select_content is logged after
            // every CTA handled without an exception.
            if (swanContent instanceof SponsoredContent) {
                Map<String, String> parms = new ArrayMap<>();
                parms.put("content_type", "Swan HF");
                parms.put("item_id", cta.getCtaText());
                parms.put("feed_title", swanContent.getTitle());

                AnalyticsManager.sendLocalyticsEvent(context, parms, "select_content");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cta != null) {
                if (!TextUtils.isEmpty(cta.getDUrl())) {
                    startWebViewActivity(cta.getDUrl());

                }
            }
        }
    }

    /**
     * Rebuilds the footer from the item's CTAs. Every button is hidden first so a recycled row
     * shows none of the previous item's buttons. DL and Thank share the lnrLytThank button, so
     * when both appear, the later one in the list sets its look and click handler. Share and
     * Consult each have their own button.
     */
    private void loadFooterCTAs() {
        binding.lnrLytConsult.setVisibility(View.GONE);
        binding.lnrLytShare.setVisibility(View.GONE);
        binding.lnrLytThank.setVisibility(View.GONE);
        binding.vwDivider.setVisibility(View.GONE);

        if (swanContent.getFooterCtas() != null && swanContent.getFooterCtas().size() > 0) {
            binding.vwDivider.setVisibility(View.VISIBLE);
            // The thank icon is made visible here; a DL CTA hides it again.
            binding.imgVwThank.setVisibility(View.VISIBLE);

            for (int i = 0; i < swanContent.getFooterCtas().size(); i++) {
                final CTA cta = swanContent.getFooterCtas().get(i);
                if (cta.getType().equalsIgnoreCase("DL")) {
                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    // DL styling on the shared button: green background, white text and no icon.
                    binding.lnrLytThank.setBackgroundResource(R.color.consult_green);
                    binding.txtVwThank.setText(cta.getCtaText());
                    binding.txtVwThank.setTextColor(itemView.getResources().getColor(R.color.white));
                    binding.imgVwThank.setVisibility(View.GONE);

                    // The prime-question intent marks its origin with qSource "MA-" plus the item
                    // type. It falls back to the in-app browser when no activity handles it.
                    binding.lnrLytThank.setOnClickListener(v -> {
                        if (cta != null) {
                            if (!TextUtils.isEmpty(cta.getDUrl())) {
                                Intent primeQuestionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.getDUrl()));
                                if (swanContent != null) {
                                    primeQuestionIntent.putExtra("qSource", "MA-" + swanContent
                                            .getType());
                                }
                                primeQuestionIntent.putExtra("extra_source_for_localytics", "Health Feed");
                                primeQuestionIntent.putExtra("extra_consultation_type", "PRM");
                                primeQuestionIntent.putExtra("extra_question_type", "Prime");

                                try {
                                    context.startActivity(primeQuestionIntent);
                                } catch (ActivityNotFoundException e) {
                                    startWebViewActivity(cta.getDUrl());
                                }
                            }
                        }

                    });

                } else if (cta.getType().equalsIgnoreCase("Share")) {
                    binding.lnrLytShare.setVisibility(View.VISIBLE);
                    // The CTA is stored on the view's tag and read back at click time.
                    binding.lnrLytShare.setTag(cta);
                    binding.lnrLytShare.setOnClickListener(v -> {
                        shareFeed((CTA) v.getTag());

                    });
                } else if (cta.getType().equalsIgnoreCase("Thank")) {
                    binding.lnrLytThank.setVisibility(View.VISIBLE);
                    binding.lnrLytThank.setTag(cta);
                    // Restores the background captured in the constructor, undoing any green that
                    // a DL CTA set on this recycled button.
                    binding.lnrLytThank.setBackground(thankBackground);
                    binding.imgVwThank.setVisibility(View.VISIBLE);
                    binding.txtVwThank.setTextColor(itemView.getResources().getColor(R.color.dark_grey));

                    // The icon and label follow the item's current thanked flag, so a row rebound
                    // after a thank still shows it as thanked.
                    if (swanContent.isThanked()) {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
                        binding.txtVwThank.setText(context.getString(R.string.thanked));
                    } else {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                        binding.txtVwThank.setText(context.getString(R.string.thank));
                    }


                    binding.lnrLytThank.setOnClickListener(v -> {
                        thankFeed((CTA) v.getTag());
                    });

                } else if (cta.getType().equalsIgnoreCase("Consult")) {
                    binding.lnrLytConsult.setVisibility(View.VISIBLE);
                    // Opens a consultation with the item person's user name, so a Consult CTA
                    // expects getPerson() to be non-null when tapped.
                    binding.lnrLytConsult.setOnClickListener(v -> {Utils.sendToDoctorConsultationActivity
                            (context, swanContent.getPerson().getUserName(), "MA-" + swanContent.getType(),
                                    "Health Feed");});
                }

            }
        }

    }

    /**
     * A tap does nothing if the item is already thanked or the device is offline. Otherwise the
     * icon, label and flag switch to thanked at once. If the CTA has a dUrl, the action API is
     * called and select_content is logged. Without one, the local thank flow runs: it counts the
     * thank, calls the thank API and calls RateAppUtil.showRateDialog.
     */
    private void thankFeed(CTA cta) {
        if (!swanContent.isThanked() && RavenUtils.isConnected(context)) {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            binding.txtVwThank.setText(context.getString(R.string.thanked));
            swanContent.setThanked(true);
            if (cta != null && !TextUtils.isEmpty(cta.getDUrl())) {
                hitDynamicAPI(context, cta.getDUrl());
                Map<String, String> parms = new ArrayMap<>();
                parms.put("content_type", "Swan HF");
                parms.put("item_id", cta.getCtaText());
                parms.put("feed_title", swanContent.getTitle());
                parms.put("source", mSourceForLocalytics);

                AnalyticsManager.sendLocalyticsEvent(context, parms, "select_content");
            } else {
                RavenUtils.thankClicked(context);
                startThankFlow();
                RateAppUtil.showRateDialog(context, true, "HealthFeed");
                Map<String, String> params = new ArrayMap<>();
                // Only type "HT" is logged as a Tip; every other type is logged as a Question.
                if (swanContent.getType().equalsIgnoreCase("HT")) {
                    params.put("Entity Type", "Tip");
                } else {
                    params.put("Entity Type", "Question");
                }

                params.put("Source", mSourceForLocalytics);
                params.put("Mode", "Normal");
                AnalyticsManager.sendLocalyticsEvent(context, params, "Thanked Story");
            }
        }
    }

    /**
     * Posts to the action endpoint without a progress dialog or redirect URL. If the reply
     * succeeds and its status code is the string "200", the reply's dLink is opened. Other
     * replies, parse errors and network failures end with nothing shown to the user.
     */
    private void hitDynamicAPI(Context context, String dUrl) {
        Map<String, String> cards = new ArrayMap<>();
        cards.put("source", "MA-HF");

        Call<String> api = Valderix.getApiService().postActionMessageInput(dUrl, cards);
        api.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject productRespObj = new JSONObject(response.body());
                        // getJSONObject throws when "status" is missing, and the catch below
                        // absorbs that.
                        JSONObject statusObj = productRespObj.getJSONObject("status");
                        String code = statusObj.optString("code");

                        if (code.equals("200")) {
                            String dLink = productRespObj.optString("dLink");

                            startDeepLinkIntent(dLink, context);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Opens a link returned by the action API, skipping empty values and the literal text "null".
     * It always adds extras that keep the action bar and mark the question type Prime. /pd/ and
     * /goodkart/ links also carry the source extra. When no activity handles the link, it opens in
     * the in-app browser.
     */
    private void startDeepLinkIntent(String dLink, Context context) {
        if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                intent.putExtra("extra_question_type", "Prime");
                if ((dLink.contains("/pd/") || dLink.contains("/goodkart/")) && !TextUtils
                        .isEmpty(source)) {
                    intent.putExtra("source", source);
                }
                // A /conversation/ link first finishes the hosting screen, which needs the context
                // to be an Activity. A failed cast is only printed, and the link still opens.
                if (dLink.contains("/conversation/")) {
                    try {
                        ((Activity) context).finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startWebViewActivity(dLink);

            }
        }
    }

    /**
     * Shares the item. If the CTA has a dUrl, select_content is logged, and the action API is
     * called only when online. The share text comes from the first media item: for an image, rmp,
     * else path; for a video, rmp only; otherwise it stays empty. Any exception ends the method
     * without showing the dialog.
     */
    private void shareFeed(CTA cta) {
        try {
            String shareText = "";
            if (cta != null && !TextUtils.isEmpty(cta.getDUrl())) {
                if (RavenUtils.isConnected(context)) {
                    hitDynamicAPI(context, cta.getDUrl());
                }
                Map<String, String> parms = new ArrayMap<>();
                parms.put("content_type", "Swan HF");
                parms.put("item_id", cta.getCtaText());
                parms.put("feed_title", swanContent.getTitle());

                AnalyticsManager.sendLocalyticsEvent(context, parms, "select_content");
            }

            RavenUtils.shareClicked(context);

            if (swanContent.getMediaList() != null && swanContent.getMediaList().size() > 0) {
                if ("image".equals(swanContent.getMediaList().get(0).getType())) {
                    // The literal text "null" counts as absent here, as it does for path below.
                    if (!TextUtils.isEmpty(swanContent.getMediaList().get(0).getRmp()) && !swanContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        shareText = swanContent.getMediaList().get(0).getRmp();

                    } else if (!TextUtils.isEmpty(swanContent.getMediaList().get(0).getPath())
                            && !swanContent.getMediaList().get(0).getPath().equalsIgnoreCase("null")) {
                        shareText = swanContent.getMediaList().get(0).getPath();
                    }
                } else if ("video".equals(swanContent.getMediaList().get(0).getType())) {
                    if (!TextUtils.isEmpty(swanContent.getMediaList().get(0).getRmp()) && !swanContent.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
                        shareText = swanContent.getMediaList().get(0).getRmp();
                    }
                }

            }
            // The feed is told about the share before the dialog opens.
            EventBus.getDefault().post(new HealthFeedFragment.EventShareTapped());
            ShareHealthFeedDialog shareHealthFeedDialog = new ShareHealthFeedDialog(context, swanContent, null,
                    mSourceForLocalytics, shareText);
            shareHealthFeedDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Local half of a thank: marks the item thanked, adds one to its count, then calls the server.
     * For example, 5 thanks become 6, and return to 5 only if the server answers with a non-2xx
     * status. A NullPointerException inside is swallowed.
     */
    private void startThankFlow() {
        try {
            binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna_selected);
            swanContent.setThanked(true);
            swanContent.setThanks(swanContent.getThanks() + 1);
            hitThankAPI();
        } catch (NullPointerException e) {

        }
    }

    /**
     * tSource is sent only for "HT" and "QnA"; other types omit it. A non-2xx response reverts the
     * icon, text, thanked flag and count. A network failure keeps the optimistic state.
     */
    private void hitThankAPI() {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", swanContent.getCode());
        params.put("healthStorytype", swanContent.getType());
        if (swanContent.getType().equals("HT")) {
            params.put("tSource", "MA-HFT");
        } else if (swanContent.getType().equals("QnA")) {
            params.put("tSource", "MA-HFQ");
        }
        EventBus.getDefault().post(new HealthFeedFragment.EventThankTapped());

        // Captured so the revert below applies to the item that was thanked, even if the holder
        // has since been rebound. The views are reset only while they still show that item.
        final SponsoredContent thankedContent = swanContent;
        Call<String> thankingService = Valderix.getApiService().hitThankApi(params);
        thankingService.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    if (swanContent == thankedContent) {
                        binding.imgVwThank.setImageResource(R.drawable.ic_thanks_qna);
                        binding.txtVwThank.setText(context.getString(R.string.thank));
                    }
                    thankedContent.setThanked(false);
                    thankedContent.setThanks(thankedContent.getThanks() - 1);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Action call with a progress dialog the user cannot cancel. It sends redirectUrl when one is
     * given, always with source "MA-HF". On a "200" status it opens the reply's own redirectUrl,
     * adding auto-login for /url/ links. The dialog is dismissed on every path: success, non-2xx,
     * parse error and network failure.
     */
    private void hitDynamicAPI(Context context, String dUrl, final String redirectUrl) {
        final RequestProgressDialog requestProgressDialog = new RequestProgressDialog(context, "Please wait..",
                10001);
        requestProgressDialog.setCancelable(false);
        requestProgressDialog.show();

        Map<String, String> cards = new ArrayMap<>();
        if (!TextUtils.isEmpty(redirectUrl)) {
            cards.put("redirectUrl", redirectUrl);
        }
        cards.put("source", "MA-HF");
        Call<String> api = Valderix.getApiService().postActionMessageInput(dUrl, cards);
        api.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {

                    if (response.isSuccessful()) {
                        JSONObject productRespObj = new JSONObject(response.body());
                        JSONObject statusObj = productRespObj.getJSONObject("status");
                        String code = statusObj.optString("code");

                        if (code.equals("200")) {
                            // This local shadows the redirectUrl parameter; the parameter is only
                            // sent in the request.
                            String redirectUrl = productRespObj.optString("redirectUrl");

                            if (!TextUtils.isEmpty(redirectUrl) && redirectUrl.contains("/url/")) {
                                redirectUrl = DeepLinksUtil.mayBeAddAutoLoginUrl(context, redirectUrl);
                            }
                            startDeepLinkIntent(redirectUrl, context);

                        }
                    }
                    // Dismissed after any response, not only successful ones.
                    if (requestProgressDialog.isShowing()) {
                        requestProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (requestProgressDialog.isShowing()) {
                        requestProgressDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (requestProgressDialog.isShowing()) {
                    requestProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Auto-scroll starts only with two or more media items, cycling every 4000 ms, and the card
     * padding is removed. Each call replaces the page-change listener set by the previous call.
     */
    public void startAutoScroll() {
        // Needs a bound item, so it runs after loadDataIntoUi. With zero or one media item it
        // leaves the indicator, the padding and the listener untouched.
        if (swanContent != null && swanContent.getMediaList() != null && swanContent
                .getMediaList().size() > 1) {
            binding.pageIndicator.setVisibility(View.VISIBLE);
            binding.viewPager.setCycle(true);
            binding.viewPager.setInterval(4000);
            // The indicator starts at page 0 and then follows each selected page through the
            // listener below.
            binding.pageIndicator.setNumPages(swanContent.getMediaList().size());
            binding.pageIndicator.setActiveIndex(0);
            binding.viewPager.startAutoScroll();
            binding.rootLayoutSwan.setPadding(0, 0, 0, 0);

            if (pageChangeListener != null) {
                binding.viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int offsetPixel) {

                }

                @Override
                public void onPageSelected(int position) {
                    binding.pageIndicator.setActiveIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Stops the pager's cycling but leaves the indicator and the page-change listener in place.
     */
    public void stopAutoScroll() {
        binding.viewPager.stopAutoScroll();
    }

    /**
     * Cannot be turned back off, and only affects adapters built by later loadDataIntoUi calls.
     */
    public void setPageWithToOne() {
        setPageWithToOne = true;
    }

    public void setTwoToOneRatio() {
        setTwoToOneRatio = true;

    }

    /**
     * Pager over the item's media list. Each page shows an image or a video thumbnail, with an
     * optional title, subtitle and one CTA. Pages report clicks to the holder through
     * SwanCarouselClickListener. exoPlayer, imgMute and progressBar point at the views of the page
     * the ViewPager marks as primary. The playback methods act on those views with the holder's
     * player.
     */
    public class SwanCarouselAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        List<MediaSRO> mBanners;
        SwanCarouselClickListener swanCarouselClickListener;
        float pageWidth;
        boolean isSingleMedia;
        private boolean setPageWithToOne = false;
        private boolean setTwoToOneRatio = false;

        ImageView imgMute;
        ProgressBar progressBar;

        PlayerView exoPlayer;

        SwanCarouselAdapter(Context context, List<MediaSRO> banners, SwanCarouselClickListener
                swanCarouselClickListener) {
            mContext = context;
            try {
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.swanCarouselClickListener = swanCarouselClickListener;
            mBanners = banners;
            // With several items each page takes 85% of the pager width, so part of the next page
            // shows. A single item fills the pager. For example, two items give a width of 0.85
            // until setPageWithToOne(true) raises it to 1.
            if (mBanners.size() > 1) {
                pageWidth = setPageWithToOne ? 1 : 0.85f;
                isSingleMedia = false;
            } else {
                pageWidth = 1f;
                isSingleMedia = true;
            }
        }

        /**
         * Only true has an effect; false leaves the width chosen in the constructor.
         */
        public void setPageWithToOne(boolean setPageWithToOne) {
            if (setPageWithToOne) {
                this.pageWidth = 1;
            }
        }

        /**
         * Must be set before pages are created, because instantiateItem reads it for every page.
         */
        public void setTwoToOneRatio(boolean setTwoToOneRatio) {
            this.setTwoToOneRatio = setTwoToOneRatio;
        }

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching; the page is added to the container at the end and
            // returned as its own key object.
            View itemView = mLayoutInflater.inflate(R.layout.row_swan_pager_carausal_add, container, false);

            // playVideo, stopVideo and onMuteVideoButtonClick act on the views of the page shown,
            // which setPrimaryItem points them at.
            itemView.findViewById(R.id.img_mute).setOnClickListener(v -> onMuteVideoButtonClick());
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            int horizontalPadding = 32;
            RavenUtils.convertDpToPixels(horizontalPadding, mContext);

            final ImageView imageView = (ImageView) itemView.findViewById(R.id.imgVw_topic);
            final ConstraintLayout constaintLayout = itemView.findViewById(R.id.constrainly);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constaintLayout);

            // The image height follows its width: 2:1 when the two-to-one flag is set, otherwise
            // 3:2.
            if (setTwoToOneRatio) {
                constraintSet.setDimensionRatio(imageView.getId(), "2:1");
            } else {
                constraintSet.setDimensionRatio(imageView.getId(), "3:2");
            }

            constraintSet.applyTo(constaintLayout);

            final ImageView imageVwPlayButton = (ImageView) itemView.findViewById(R.id.imgVw_mediaPlay);
            final CustomFontTextView txtTitle = (CustomFontTextView) itemView.findViewById(R.id.txtVw_title);
            final CustomFontTextView txtSubText = (CustomFontTextView) itemView.findViewById(R.id.txtVw_subText);
            final CustomFontTextView btnCta = (CustomFontTextView) itemView.findViewById(R.id.btn_cta);
            final LinearLayout lnrLytFooter = (LinearLayout) itemView.findViewById(R.id.lnrLytFooter);
            final MediaSRO mediaSRO = mBanners.get(position);
            if (mediaSRO.getCtas() != null && mediaSRO.getCtas().size() > 0) {
                // Only the first CTA of a page is shown. Tapping it runs the holder's CTA handling
                // and logs the page position and media type.
                final CTA cta = mediaSRO.getCtas().get(0);
                btnCta.setText(cta.getCtaText());
                btnCta.setVisibility(View.VISIBLE);
                btnCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swanCarouselClickListener.onSwanCarouselCtaButtonClick(cta);
                        sendLocalyticsEvents(mContext, String.valueOf(position), mBanners.get
                                (position).getType());
                    }
                });
            } else {
                btnCta.setVisibility(View.GONE);
            }

            if (mediaSRO.getSt() != null && !TextUtils.isEmpty(mediaSRO.getSt())) {
                txtSubText.setVisibility(View.VISIBLE);
                txtSubText.setText(mediaSRO.getSt());
            } else
                txtSubText.setVisibility(View.GONE);

            if (mediaSRO.getT() != null && !TextUtils.isEmpty(mediaSRO.getT())) {
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText(mediaSRO.getT());
            } else {
                txtTitle.setVisibility(View.GONE);
            }

            // The page footer shows when the page has a title, subtitle or CTA. The card-level
            // bgPageIndicator is set for the current page by setPrimaryItem.
            if (hasFooter(mediaSRO)) {
                lnrLytFooter.setVisibility(View.VISIBLE);
            } else {
                lnrLytFooter.setVisibility(View.GONE);
            }

            // The footer also fires the first CTA, but without the analytics event the button
            // sends.
            lnrLytFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaSRO.getCtas() != null && mediaSRO.getCtas().size() > 0) {
                        final CTA cta = mediaSRO.getCtas().get(0);
                        swanCarouselClickListener.onSwanCarouselCtaButtonClick(cta);
                    }
                }
            });

            // Video pages show the rmp image as a thumbnail with a play icon. Tapping the
            // thumbnail opens the full video screen with the media path instead of playing inline.
            if (mBanners.get(position).getType() != null && mBanners.get(position).getType().equals
                    ("video")) {


                imageView.setVisibility(View.VISIBLE);
                imageVwPlayButton.setVisibility(View.VISIBLE);

                RavenUtils.loadHealthFeedImageWithTransformation(mContext, mBanners.get(position).getRmp(),
                        imageView, R.drawable.ic_loading_healthfeed);


                // These write holder fields. context becomes the adapter's context, and bannerPos
                // and bannerType record this page, so they describe the last video page the
                // ViewPager created.
                context = mContext;
                bannerPos = String.valueOf(position);
                bannerType = mBanners.get(position).getType();

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openVideoFeedActivity(mContext, mBanners.get(position).getPath(), null);
                        sendLocalyticsEvents(mContext, String.valueOf(position), mBanners.get(position).getType());
                    }
                });
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageVwPlayButton.setVisibility(View.GONE);
                // Image pages prefer rmp, fall back to path, and hide the image when both are
                // empty.
                if (mBanners.get(position).getRmp() != null && !TextUtils.isEmpty(mBanners.get(position).getRmp())) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).getRmp(), imageView);
                } else if (mBanners.get(position).getPath() != null && !TextUtils.isEmpty
                        (mBanners.get(position).getPath())) {
                    RavenUtils.loadImageThroughIon(mContext, mBanners.get(position).getPath(), imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page's own dl is passed on; the holder listener falls back to the
                        // item's deep link when it is empty.
                        swanCarouselClickListener.onSwanCarouselHolderClickListener(mediaSRO.getDl());
                        sendLocalyticsEvents(mContext, String.valueOf(position), mBanners.get(position).getType());
                    }
                });
            }


            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        /**
         * The ViewPager calls this repeatedly for the current page. The identity check below makes
         * the switch run only when the page shown actually changes.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The card-level indicator background shows only on pages that lack their own footer.
            binding.bgPageIndicator.setVisibility(hasFooter(mBanners.get(position)) ? View.GONE : View.VISIBLE);
            View itemView = (View) object;
            PlayerView pagePlayer = itemView.findViewById(R.id.exoplayer);
            if (exoPlayer != pagePlayer) {
                // Another page is shown: the video of the page left stops there.
                if (exoPlayer != null) {
                    stopVideo();
                }
                exoPlayer = pagePlayer;
                imgMute = itemView.findViewById(R.id.img_mute);
                progressBar = itemView.findViewById(R.id.progBar);
                // Non-video pages get a null path, so playVideo returns without touching the
                // player while they are shown.
                mediaPath = "video".equals(mBanners.get(position).getType()) ? mBanners.get(position).getPath() : null;
            }
        }

        /**
         * True when the page has a non-empty subtitle, a non-empty title, or at least one CTA.
         */
        private boolean hasFooter(MediaSRO mediaSRO) {
            return ((mediaSRO.getSt() != null) && !mediaSRO.getSt().isEmpty()) || ((mediaSRO.getT() != null) && !mediaSRO
                    .getT().isEmpty()) || (mediaSRO.getCtas() != null && mediaSRO.getCtas().size() != 0);
        }

        @Override
        public float getPageWidth(int position) {
            return pageWidth;
        }


        /**
         * The shared player is attached to the current page's PlayerView and plays mediaPath.
         * isMediaPlaying is set before the null checks. Each call replaces this holder's previous
         * state listener on the shared player.
         */
        public void playVideo() {
            // Because the flag is set before the early returns, a call that finds no path or no
            // player still leaves it true. Later calls then do nothing until stopVideo clears it.
            if (!isMediaPlaying) {
                isMediaPlaying = true;
                if (mediaPath == null) {
                    return;
                }

                if (playerView == null) {
                    return;
                }

                exoPlayer.bringToFront();
                exoPlayer.requestFocus();
                exoPlayer.setPlayer(playerView);

                exoPlayer.setVisibility(View.VISIBLE);
                imgMute.setVisibility(View.VISIBLE);
                imgMute.bringToFront();
                progressBar.bringToFront();

                // Volume follows the stored mute preference, so the mute state carries across
                // videos and rows.
                if (AppPreferences.shouldMuteVideos(context)) {
                    imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                    playerView.setVolume(0f);
                } else {
                    playerView.setVolume(1f);
                    imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                }

                // Builds a progressive media source for the URL, and the player starts as soon as
                // it is ready.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util
                        .getUserAgent(context, "Valderix"), new DefaultBandwidthMeter());
                if (mediaPath != null && mediaPath.length() > 0) {
                    ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(mediaPath));
                    playerView.prepare(mediaSource);
                    playerView.setPlayWhenReady(true);
                }

                exoPlayer.hideController();
                // The controls are hidden whenever they try to appear, so the page shows the video
                // without a control bar.
                exoPlayer.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
                    @Override
                    public void onVisibilityChange(int visibility) {
                        if (visibility == View.VISIBLE) {
                            exoPlayer.hideController();
                        }
                    }
                });

                if (playerListener != null) {
                    playerView.removeListener(playerListener);
                }
                playerListener = new Player.DefaultEventListener() {

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        super.onPlayerStateChanged(playWhenReady, playbackState);
                        // The spinner shows only while buffering and hides in every other state,
                        // including ended and idle.
                        if (playbackState == Player.STATE_BUFFERING) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);

                        }
                    }
                };
                playerView.addListener(playerListener);
            }
        }

        /**
         * Pauses the player and detaches it from this page's view, then hides the video, the
         * spinner and the mute icon. Runs only while a video is marked playing and a player
         * exists.
         */
        public void stopVideo() {
            if (isMediaPlaying && playerView != null) {
                isMediaPlaying = false;
                playerView.setPlayWhenReady(false);
                playerView.getPlaybackState();
                exoPlayer.setPlayer(null);
                progressBar.setVisibility(View.GONE);
                exoPlayer.setVisibility(View.GONE);
                imgMute.setVisibility(View.GONE);
            }
        }

        /**
         * Flips the stored mute preference and applies it at once. For example, with the
         * preference off, a tap stores true, shows the mute icon and sets the volume to 0; the
         * next tap reverses all three. Later videos also read the stored value.
         */
        public void onMuteVideoButtonClick() {

            boolean currentlyMuted = AppPreferences.shouldMuteVideos(context);

            AppPreferences.setShouldMuteVideos(context, !currentlyMuted);

            if (!currentlyMuted) {  //clicked on mute button
                imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_mute));
                playerView.setVolume(0f);
            } else {
                imgMute.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unmute));
                playerView.setVolume(1f);

            }
        }

    }

    /**
     * Uses this holder's swanContent. The CLKD pixel fires first when present, then the "Swan Ad"
     * event. Code and type are added only when non-null.
     */
    public void sendLocalyticsEvents(Context context, String cardPosition, String mediaType) {

        if (swanContent.getExtPixels() != null && swanContent.getExtPixels().getCLKD() != null && !swanContent
                .getExtPixels().getCLKD().isEmpty()) {
            Utils.hitPixelAPI(swanContent.getExtPixels().getCLKD(), swanContent, "CLKD",
                    context);
        }
        Map<String, String> params = new ArrayMap<>();
        if (swanContent.getCode() != null) {
            params.put("Ad SubCampaign code", swanContent.getCode());
        }
        if (swanContent.getType() != null) {
            params.put("Ad Type", swanContent.getType());
        }
        // Ad Position is always sent, as the text form of the item's position.
        params.put("Ad Position", String.valueOf(swanContent.getPosition()));
        params.put("Page Type", swanContent.pageType);
        params.put("Card Position", cardPosition);
        params.put("Media Type", mediaType);

        AnalyticsManager.sendLocalyticsEvent(context, params, "Swan Ad");
    }


    /**
     * Callbacks from carousel pages to the holder. One reports a CTA tapped on a page; the other
     * reports a tap on an image page with that page's link, which may be empty.
     */
    public interface SwanCarouselClickListener {
        public void onSwanCarouselCtaButtonClick(final CTA cta);

        public void onSwanCarouselHolderClickListener(String link);
    }

    /**
     * Empty or null values are ignored, so a later empty call keeps the earlier source.
     */
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            this.source = source;
        }
    }
}
