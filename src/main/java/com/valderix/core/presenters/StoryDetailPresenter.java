/*
 * Drives a story detail screen: it gets a story either from the launch bundle or by fetching it by
 * code, then builds the screen as a list of row models that it hands to the view in stages. The
 * first batch holds an optional doctor card, the short story text, an optional continue-reading
 * row and a spacer. Product widgets are then requested, and only when some come back are they
 * appended with a share row; after that, related tips, videos, quizzes and questions may be
 * fetched and appended. The stored story is state shared by every later handler, so a start method
 * must have set it before clicks, sharing or video calls arrive. Most view calls check isActive
 * first, because network replies can arrive after the screen has gone.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GetStoryDetailResponse;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.StoryDetail;
import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.data.response.storyDetail.ShareStoryDetailModel;
import com.valderix.core.data.response.storyDetail.StoryContinueReadingModel;
import com.valderix.core.data.response.storyDetail.StoryDoctorInfoModel;
import com.valderix.core.data.response.storyDetail.StoryEmptySpaceModel;
import com.valderix.core.data.response.storyDetail.StoryRelatedQnAModel;
import com.valderix.core.data.response.storyDetail.StoryRelatedTipsAndQuizModel;
import com.valderix.core.data.response.storyDetail.StoryRelatedVideoModel;
import com.valderix.core.data.response.storyDetail.StoryTypeAProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeBProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeCProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeDProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeEProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeFProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeGProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeHProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryTypeIProductWidgetModel;
import com.valderix.core.data.response.storyDetail.StoryWebViewModel;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetUniversalSearchData;
import com.valderix.core.domain.TipDetail;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.core.ui.activity.VideoPlayerActivity;
import com.valderix.core.ui.mvvm.activity.SearchTabActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter bound to a StoryDetail.View. The three use-case fields below are filled by member
 * injection after construction, so they stay null until the members injector has run.
 */
public class StoryDetailPresenter extends BasePresenterImpl<StoryDetail.View> {
    @Inject
    TipDetail tipDetail;

    @Inject
    GetGoodkartWidgets getGoodkartWidgets;

    @Inject
    GetUniversalSearchData getUniversalSearchData;
    /**
     * Story being shown. It is null until one of the start methods sets it, and most other methods
     * read it.
     */
    private GetStoryFeedResponse.TabStoriesBean storiesBean;

    public StoryDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Takes the story parcelled under "data". If the bundle is null or the key is missing, nothing
     * happens and storiesBean keeps whatever value it had before. Rows are built only for an
     * active view, but the screen analytics are recorded either way.
     */
    public void start(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                storiesBean = bundle.getParcelable("data");
            }
            if (storiesBean != null) {
                if (view.isActive()) {
                    view.setUpAppBar(storiesBean);
                    addModels();
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("code",storiesBean.code);
                AnalyticsManager.setScreenData("Story detail page", params);
            }
        }
    }

    /**
     * Fetches the story by its code and shows a progress dialog until either callback fires. Only
     * a body whose status code is 200 and whose tabStory is non-null replaces storiesBean. Any
     * other reply, or a failure, just hides the dialog and leaves the screen without rows.
     */
    public void start(String code) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("code",code);
        if (view.isActive()) {
            view.showProgressDialog();
        }
        Valderix.getLoganConverterApiService().getStoryDetail(params).enqueue(new Callback<GetStoryDetailResponse>() {
            @Override
            public void onResponse(Call<GetStoryDetailResponse> call, Response<GetStoryDetailResponse> response) {
                GetStoryDetailResponse getStoryDetailResponse = response.body();
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
                if (getStoryDetailResponse != null && getStoryDetailResponse.status.getCode() == 200) {
                    GetStoryFeedResponse.TabStoriesBean tabStoriesBean = getStoryDetailResponse.tabStory;
                    if (tabStoriesBean != null) {
                        storiesBean = tabStoriesBean;
                        if (view.isActive()) {
                            view.setUpAppBar(storiesBean);
                            addModels();
                        }
                        // Reuses the params map built before the request, which holds only the
                        // code, as the screen analytics data.
                        AnalyticsManager.setScreenData("Story detail page", params);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStoryDetailResponse> call, Throwable t) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Builds the first batch of rows in display order, then starts the widget request. The later
     * batches are therefore appended after these rows.
     */
    private void addModels() {
        ArrayList<BaseStoryDetailModel> baseStoryDetailModels = new ArrayList<>();
        // The doctor card needs three things: a tabType other than TYPE_A (compared ignoring
        // case), a non-null person, and a saved-doctor count of zero or less.
        if (!storiesBean.tabType.equalsIgnoreCase("TYPE_A") && storiesBean.person != null) {
            if (AppPreferences.getMyDoctorCount(baseContext) <= 0) {
                StoryDoctorInfoModel storyDoctorInfoModel = new StoryDoctorInfoModel();
                storyDoctorInfoModel.personBean = storiesBean.person;
                baseStoryDetailModels.add(storyDoctorInfoModel);
            }
        }

        StoryWebViewModel storyWebViewModel = new StoryWebViewModel();
        storyWebViewModel.smallContent = storiesBean.text;
        // The row starts collapsed with the short text. getTipDetail later replaces it with the
        // full rich content.
        storyWebViewModel.showFullContent = false;
        baseStoryDetailModels.add(storyWebViewModel);

        // Continue reading is offered only when there is a content code that can fetch the full
        // text.
        if (!TextUtils.isEmpty(storiesBean.contentCode)) {
            StoryContinueReadingModel storyContinueReadingModel = new StoryContinueReadingModel();
            storyContinueReadingModel.isLoading = false;
            baseStoryDetailModels.add(storyContinueReadingModel);
        }

        StoryEmptySpaceModel storyEmptySpaceModel = new StoryEmptySpaceModel();
        baseStoryDetailModels.add(storyEmptySpaceModel);

        if (view.isActive()) {
            view.addItems(baseStoryDetailModels);
        }

        // Widgets are requested only for a non-empty code list. Without them, neither the share
        // row nor any related content is ever added.
        List<String> widgetCodes = storiesBean.widgetCodes;
        if (widgetCodes != null && !widgetCodes.isEmpty()) {
            getGoodkartWidgets(storiesBean.widgetCodes);
        }
    }

    /**
     * position is the adapter index of the continue-reading row, which is removed once the full
     * content arrives.
     */
    public void onContinueReadingClick(int position) {
        getTipDetail(storiesBean.contentCode, position);
    }

    /**
     * Toggles the bookmark by sending the opposite of the bean's current flag; for example,
     * bookMarked true sends enable=false. The bean itself is not changed here. A successful reply
     * with a body shows the server's status message as a toast, and a failure is ignored.
     */
    public void onBookMarkClick(final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean bean) {
        Map<String, String> params = new ArrayMap<>();
        params.put("storyCode", bean.code);
        if (bean.bookMarked) {
            params.put("enable", "false");
        } else {
            params.put("enable", "true");
        }
        params.put("storyType", bean.type);
        Valderix.getLoganConverterApiService().saveHealthfeed(params).enqueue(new Callback<SubmitIssueResponse>() {
            @Override
            public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
                if (response.isSuccessful()) {
                    SubmitIssueResponse submitIssueResponse = response.body();
                    if (submitIssueResponse != null) {
                        RavenUtils.showToast(baseContext, submitIssueResponse.getStatus().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Posts a thank for the item's code and type. Neither callback changes any state or the view.
     */
    public void onThankClick(final UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean bean) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", bean.code);
        params.put("healthStorytype", bean.type);
        Valderix.getApiService().hitThankApi(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Opens the doctor profile, carrying a minimal profile object built from the item's picture,
     * name, username and name prefix. A null item does nothing.
     */
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean healthStoryBean) {
        if (healthStoryBean != null) {
            MinDoctorProfileSRO sro = new MinDoctorProfileSRO();
            sro.setProfilePicPath(healthStoryBean.docPicUrl);
            sro.setDoctorName(healthStoryBean.name);
            sro.setUsername(healthStoryBean.userName);
            sro.setNamePrefix(healthStoryBean.namePrefix);
            Intent doctorProfileIntent = new Intent(baseContext, DoctorProfileActivity.class);
            doctorProfileIntent.putExtra("userName", healthStoryBean.name);
            doctorProfileIntent.putExtra("extra_source_for_localytics", "RBSS");
            doctorProfileIntent.putExtra("qSource", "HP > RBSS");
            doctorProfileIntent.putExtra("extra_mindoc_sro_obj", sro);
            doctorProfileIntent.putExtra("extra_question_type", "Prime");
            if (view.isActive()) {
                view.moveToNextScreen(doctorProfileIntent, false);
            }
        }
    }

    /**
     * Maps the widget type to a search tab index: QnA gives 1, HT 2, PV 3, QZ 4, and anything else
     * 0. Each known type also logs a "View More Tapped" event naming the content kind, while the
     * default case logs nothing. widgetType must not be null, because a switch on a null String
     * throws.
     */
    public void onViewMoreClick(String widgetType) {
        Intent intent = new Intent(baseContext, SearchTabActivity.class);
        Map<String, String> params = new HashMap<>();
        switch (widgetType) {
            case "HT":
                intent.putExtra("selectedTab", 2);
                view.moveToNextScreen(intent, false);
                params.put("Type", "HealthTips");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "PV":
                intent.putExtra("selectedTab", 3);
                view.moveToNextScreen(intent, false);
                params.put("Type", "Videos");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "QZ":
                intent.putExtra("selectedTab", 4);
                view.moveToNextScreen(intent, false);
                params.put("Type", "Quizzes");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            case "QnA":
                intent.putExtra("selectedTab", 1);
                view.moveToNextScreen(intent, false);
                params.put("Type", "QNA");
                AnalyticsManager.sendLocalyticsEvent(baseContext, params, "View More Tapped");
                break;
            default:
                intent.putExtra("selectedTab", 0);
                view.moveToNextScreen(intent, false);
                break;
        }
    }

    /**
     * Routes a related item by its type. HT opens the tip screen, QnA opens the question screen,
     * and QZ fires a view intent for the item's deep link; any other type is ignored. The QnA case
     * reuses the intent variable declared in the HT case, which works because all cases share one
     * block scope. Labels match case-sensitively.
     */
    public void onHealthFeedItemClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean healthStoryBean) {
        switch (healthStoryBean.type) {
            case "HT":
                Intent intent = new Intent(baseContext, NewTipDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("storyType", "HT");
                bundle.putString("storyCode", healthStoryBean.code);
                bundle.putString("Source", "MA-HFT");
                bundle.putString("extra_source_for_localytics", "Health Feed");
                intent.putExtras(bundle);
                view.moveToNextScreen(intent, false);
                break;

            case "QnA":
                intent = new Intent(baseContext, QuestionDetailActivity.class);
                intent.putExtra("question_code", healthStoryBean.code);
                intent.putExtra("user_type", "member");
                intent.putExtra("Source", "MA-HFQ");
                intent.putExtra("extra_source_for_localytics", "Health Feed");
                view.moveToNextScreen(intent, false);
                break;

            case "QZ":
                String deeplinkUrl = healthStoryBean.deepLinkUrl;
                if (!TextUtils.isEmpty(deeplinkUrl)) {
                    // A link containing /url/ goes through the auto-login helper before it is
                    // parsed. An empty link makes the quiz tap do nothing.
                    if (deeplinkUrl.contains("/url/")) {
                        deeplinkUrl = DeepLinksUtil.mayBeAddAutoLoginUrl(baseContext, deeplinkUrl);
                    }
                    Uri quizUri = Uri.parse(deeplinkUrl);
                    Intent quizIntent = new Intent(Intent.ACTION_VIEW, quizUri);
                    view.moveToNextScreen(quizIntent, false);
                }
                break;
        }
    }

    public void onGoodKartItemSelected(String deepLinkUrl) {
        try {
            String appLinkUrl = deepLinkUrl;
            if (appLinkUrl.startsWith("https")) {
                appLinkUrl = appLinkUrl.replaceFirst("https", "valderix");
            }
            Uri contentUri = Uri.parse(appLinkUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, contentUri);
            intent.putExtra("source", "STORY-WIDGET");
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        } catch (Exception ex) {
            Intent intent = new Intent(baseContext, BrowserWebViewActivity.class);
            String url = DeepLinksUtil.addDeepLinkParameters(baseContext, deepLinkUrl);
            intent.putExtra("url", url);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Builds the public share link from the story code and passes it, along with the story's t
     * field, to the share helper. Nothing happens when the view is inactive.
     */
    public void onShareStoryClick() {
        if (view.isActive()) {
            String shareUrl = "https://www.valderix.com/story/" + storiesBean.code;
            Utils.shareAppViaWhatsApp(view.getActivityContext(), storiesBean.t, shareUrl,
                    null);
        }
    }

    /**
     * Hands the current story to the view to start inline playback.
     */
    public void playVideo() {
        if (view.isActive()) {
            view.playVideo(storiesBean);
        }
    }

    /**
     * Hands the current story to the view to stop inline playback.
     */
    public void pauseVideo() {
        if (view.isActive()) {
            view.stopVideo(storiesBean);
        }
    }

    /**
     * A story counts as video only when its first media item has type VIDEO, ignoring case; later
     * media items are never looked at. A null story, a null media list or an empty media list all
     * give false.
     */
    public boolean checkIfVideoStory() {
        boolean isVideoStory = false;
        if (storiesBean != null) {
            List<GetStoryFeedResponse.TabStoriesBean.MediasBean> storiesBeans = storiesBean.medias;
            isVideoStory = storiesBeans != null && !storiesBeans.isEmpty()
                    && storiesBeans.get(0).type.equalsIgnoreCase("VIDEO");
        }
        return isVideoStory;
    }

    /**
     * Opens the full-screen player at the given position with the first media path, and only for
     * video stories. 1001 is the request code that onActivityResult matches in order to restore
     * the position on return.
     */
    public void openVideoPlayActivity(long currentPlayerPostion) {
        if (checkIfVideoStory()) {
            Intent videoIntent = new Intent(baseContext, VideoPlayerActivity.class);
            videoIntent.putExtra("seekToPosition", currentPlayerPostion);
            videoIntent.putExtra("mediaURL", storiesBean.medias.get(0).path);
            if (view.isActive()) {
                view.moveToNextScreenForResult(videoIntent, 1001);
            }
        }
    }

    /**
     * On return from the player, seeks the inline player to the position the player reported.
     * Other request codes, and results without the extra, are ignored. The default of 0 is never
     * used, because the key is checked for first.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 1001) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("seekToPosition")) {
                // seek player view to position stored
                if (view.isActive()) {
                    view.seekPlayerViewToPosition(data.getLongExtra("seekToPosition",0));
                }
            }
        }
    }

    /**
     * Fetches the full rich content by code. On success, the continue-reading row at position is
     * removed and the web row receives the HTML. If no data is available, the row stays as it is
     * and the user can tap again.
     */
    private void getTipDetail(String tipDetailCode, final int position) {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", tipDetailCode);
        tipDetail.getTipDetail(params, new TipDetail.TipDetailCallBack() {
            @Override
            public void onTipLoaded(TDPResponse sROsBean) {
                if (view.isActive()) {
                    view.removeItemAtPosition(position);
                    String htmlData = sROsBean.getTipDetailFeedSRO().getRichContent();
                    view.updateWebContent(htmlData);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });

    }

    /**
     * Sends the widget codes as indexed keys; for example, [x, y] becomes codes[0]=x and
     * codes[1]=y. A null reply, or one with no product widgets, ends the chain there.
     */
    private void getGoodkartWidgets(List<String> widgetCodes) {
        Map<String, String> params = new ArrayMap<>();
        int index = 0;
        for (String widgetCode : widgetCodes) {
            params.put("codes[" + index + "]", widgetCode);
            index++;
        }
        getGoodkartWidgets.GetGoodkartWidgetsData(params, new GetGoodkartWidgets.GetGoodkartWidgetsCallBack() {
            @Override
            public void onGoodkartWidgetsDataLoaded(GetGoodkartWidgetsResponse getGoodkartWidgetsResponse) {
                if (getGoodkartWidgetsResponse != null) {
                    List<GetGoodkartWidgetsResponse.ProductWidgetsBean> productWidgetsBeanList = getGoodkartWidgetsResponse.productWidgets;
                    if (productWidgetsBeanList != null && !productWidgetsBeanList.isEmpty()) {
                        // show product Widgets
                        showProductWidgets(getGoodkartWidgetsResponse);
                        // Related content needs the story's showRelHS flag and a saved-doctor
                        // count of zero or less. showProductWidgets returns right after queuing
                        // its background work, so this request starts before the widget rows are
                        // posted, and the two batches can reach the view in either order.
                        if (storiesBean.showRelHS && AppPreferences.getMyDoctorCount(baseContext) <= 0) {
                            getOtherContents(storiesBean.kIds);
                        }
                    }
                }

            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    private void showProductWidgets(final GetGoodkartWidgetsResponse response) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<BaseStoryDetailModel> baseStoryDetailModels = new ArrayList<>();

                for (GetGoodkartWidgetsResponse.ProductWidgetsBean productWidget : response.productWidgets) {
                    if (productWidget.lt.equalsIgnoreCase("A")) {
                        StoryTypeAProductWidgetModel storyTypeAProductWidgetModel = new StoryTypeAProductWidgetModel();
                        storyTypeAProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeAProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeAProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("B")) {
                        StoryTypeBProductWidgetModel storyTypeBProductWidgetModel = new StoryTypeBProductWidgetModel();
                        storyTypeBProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeBProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeBProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("C")) {
                        StoryTypeCProductWidgetModel storyCProductWidgetModel = new StoryTypeCProductWidgetModel();
                        storyCProductWidgetModel.productWidgetsBean = productWidget;
                        storyCProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyCProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("D")) {
                        StoryTypeDProductWidgetModel storyTypeDProductWidgetModel = new StoryTypeDProductWidgetModel();
                        storyTypeDProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeDProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeDProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("E")) {
                        StoryTypeEProductWidgetModel storyTypeEProductWidgetModel = new StoryTypeEProductWidgetModel();
                        storyTypeEProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeEProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeEProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("F")) {
                        StoryTypeFProductWidgetModel storyTypeFProductWidgetModel = new StoryTypeFProductWidgetModel();
                        storyTypeFProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeFProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeFProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("G")) {
                        StoryTypeGProductWidgetModel storyTypeGProductWidgetModel = new StoryTypeGProductWidgetModel();
                        storyTypeGProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeGProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeGProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("H")) {
                        StoryTypeHProductWidgetModel storyTypeHProductWidgetModel = new StoryTypeHProductWidgetModel();
                        storyTypeHProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeHProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeHProductWidgetModel);
                    } else if (productWidget.lt.equalsIgnoreCase("I")) {
                        StoryTypeIProductWidgetModel storyTypeIProductWidgetModel = new StoryTypeIProductWidgetModel();
                        storyTypeIProductWidgetModel.productWidgetsBean = productWidget;
                        storyTypeIProductWidgetModel.color = "#C82506";
                        baseStoryDetailModels.add(storyTypeIProductWidgetModel);
                    }
                    StoryEmptySpaceModel storyEmptySpaceModel = new StoryEmptySpaceModel();
                    baseStoryDetailModels.add(storyEmptySpaceModel);
                }

                // add share view at last
                ShareStoryDetailModel shareStoryDetailModel = new ShareStoryDetailModel();
                baseStoryDetailModels.add(shareStoryDetailModel);

                // add line to differentiate
                StoryEmptySpaceModel storyEmptySpaceModel = new StoryEmptySpaceModel();
                baseStoryDetailModels.add(storyEmptySpaceModel);

                // View updates have to run on the main thread. isActive is checked when the posted
                // task runs, not when the list was built.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view.isActive()) {
                            view.addItems(baseStoryDetailModels);
                        }
                    }
                });
            }
        });

    }

    /**
     * Sends each id as kIds[i], for example [7, 9] becomes kIds[0]=7 and kIds[1]=9. A null or
     * empty list still sends the request, with an empty parameter map.
     */
    private void getOtherContents(List<Integer> kIds) {
        Map<String, String> params = new ArrayMap<>();

        if (kIds != null && kIds.size() > 0) {
            int i = 0;
            for (int id : kIds) {
                params.put("kIds[" + i + "]", String.valueOf(id));
                i++;
            }
        }
        getUniversalSearchData.getUniversalSearch(params, new GetUniversalSearchData.UniversalSearchCallBack() {
            @Override
            public void onUniversalSearchLoaded(UniversalSearchResponse universalSearchResponse) {
                if (view.isActive() && universalSearchResponse != null) {
                    addTipsVideosAndQuizzes(universalSearchResponse);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Turns related items into rows. HT and QZ share one model, with isTip set on both the model
     * and the bean; PV gets a video row and QnA a question row, with types matched ignoring case.
     * A spacer follows every item, even one of an unknown type. A null or empty list adds nothing
     * to the view.
     */
    private void addTipsVideosAndQuizzes(UniversalSearchResponse universalSearchResponse) {
        List<UniversalSearchResponse.HealthStoryDetailedSROsBean> healthStoryDetailedSROsBeans = universalSearchResponse.healthStoryDetailedSROs;

        if (healthStoryDetailedSROsBeans != null && healthStoryDetailedSROsBeans.size() > 0) {
            ArrayList<BaseStoryDetailModel> baseStoryDetailModels = new ArrayList<>();
            for (UniversalSearchResponse.HealthStoryDetailedSROsBean healthStoryBean : universalSearchResponse.healthStoryDetailedSROs) {
                if (healthStoryBean.type.equalsIgnoreCase("HT") || healthStoryBean.type.equalsIgnoreCase("QZ")) {
                    StoryRelatedTipsAndQuizModel storyRelatedTipsAndQuizModel = new StoryRelatedTipsAndQuizModel();
                    if (healthStoryBean.type.equalsIgnoreCase("HT")) {
                        healthStoryBean.isTip = true;
                        storyRelatedTipsAndQuizModel.isTip = true;
                    } else {
                        healthStoryBean.isTip = false;
                        storyRelatedTipsAndQuizModel.isTip = false;
                    }
                    storyRelatedTipsAndQuizModel.healthStoryDetailedSROsBean = healthStoryBean;
                    baseStoryDetailModels.add(storyRelatedTipsAndQuizModel);
                } else if (healthStoryBean.type.equalsIgnoreCase("PV")) {
                    StoryRelatedVideoModel storyRelatedVideoModel = new StoryRelatedVideoModel();
                    storyRelatedVideoModel.healthStoryDetailedSROsBean = healthStoryBean;
                    baseStoryDetailModels.add(storyRelatedVideoModel);
                } else if (healthStoryBean.type.equalsIgnoreCase("QnA")) {
                    StoryRelatedQnAModel storyRelatedQnAModel = new StoryRelatedQnAModel();
                    storyRelatedQnAModel.healthStoryDetailedSROsBean = healthStoryBean;
                    baseStoryDetailModels.add(storyRelatedQnAModel);
                }

                // add line to differentiate
                StoryEmptySpaceModel storyEmptySpaceModel = new StoryEmptySpaceModel();
                baseStoryDetailModels.add(storyEmptySpaceModel);
            }

            if (view.isActive()) {
                view.addItems(baseStoryDetailModels);
            }
        }
    }
}
