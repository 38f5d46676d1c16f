/*
 * Shows one health question as a scrolling feed: the question, a header, answers, suggestions and
 * sponsored video carousels, all held by the injected adapter. The injected presenter drives the
 * screen through the View contract callbacks, adding, updating or clearing feed rows, while every
 * click in the feed is routed back to the presenter. onCreate builds one ExoPlayer, hands it to
 * the adapter and starts the presenter last, so the player, adapter and listeners exist before
 * data arrives. Scrolling lets at most one carousel above 75 percent visibility play. Lifecycle
 * hooks pause and resume that player, keep the EventBus registration only while resumed, and
 * release the player on destroy.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.contract.QuestionDetailContract;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.core.object.questionDetail.QuestionDetailAnswerModel;
import com.valderix.core.object.questionDetail.QuestionDetailHeader;
import com.valderix.core.object.questionDetail.QuestionDetailMainModel;
import com.valderix.core.object.questionDetail.QuestionDetailSuggestedModel;
import com.valderix.core.presenters.QuestionDetailPresenter;
import com.valderix.core.ui.adapter.QuestionDetailAdapter;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.ui.dialog.NegativeFeedbackDialog;
import com.valderix.core.ui.dialog.PositiveFeedbackDialog;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.HomeSearch.BookMarkAndThankClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchItemClickListener;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTipsAndQuizzesHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.QuestionDetailAnswerViewHolder;
import com.valderix.core.ui.viewHolders.doctor.FeedbackTagsViewHolder;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Answer;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityQuestionDetailNewBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

@AndroidEntryPoint
public class QuestionDetailActivity extends Hilt_QuestionDetailActivity<QuestionDetailPresenter> implements QuestionDetailContract.View, OnItemClickListener, FeedbackTagsViewHolder.FeedbackTagsListener, QuestionDetailAnswerViewHolder.QuestionDetailAnswerListener, BookMarkAndThankClickListener, SearchItemClickListener, SearchTipsAndQuizzesHolder.ViewMoreClick {

    /**
     * Filled in by injection through QuestionDetailActivity_MembersInjector, which assigns the
     * field directly, so it cannot be private.
     */
    @Inject
    QuestionDetailPresenter questionDetailPresenter;
    @Inject
    QuestionDetailAdapter questionDetailAdapter;
    /**
     * Created in getMainLayout; every view access below goes through it, so it must be set before
     * onCreate's setup steps run.
     */
    public ActivityQuestionDetailNewBinding binding;

    /**
     * Set only by onBackPressed; onEvent finishes the screen on a feedback event only once this is
     * true.
     */
    private boolean isBackPressed;
    private MenuItem bookMarkItem;
    private MenuItem shareItem;
    private DefaultTrackSelector trackSelector;
    /**
     * Holds the player itself, not a view; the adapter receives this same instance, and it becomes
     * null after releasePlayer.
     */
    private SimpleExoPlayer playerView;
    /**
     * Remembers whether the player was meant to play when the screen paused, so onResume restarts
     * only what was playing before.
     */
    private boolean isMediaPlaying = false;

    @Override
    protected View getMainLayout() {
        binding = ActivityQuestionDetailNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player must exist before setUpFeedView passes it to the adapter, and the presenter
        // starts last so rows it adds land in a fully wired adapter.
        initializePlayer();
        setUpFeedView();
        setUpActionBar();
        questionDetailPresenter.start();

        // The footer button goes through onViewClicked to the presenter's footer handler.
        binding.buttonAskQuestion.setOnClickListener(v -> onViewClicked());
    }

    private void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title string is wrapped in a font tag so the toolbar shows it in black.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.health_query) + "</font>"));
    }

    private void initializePlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        playerView = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // REPEAT_MODE_ONE loops the current media item indefinitely.
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        // Both references are cleared so the released player is not reused.
        playerView = null;
        trackSelector = null;
    }

    private void pausePlayer() {
        // The current play-when-ready flag is saved before it is forced to false, so playPlayer
        // can restore it.
        isMediaPlaying = playerView.getPlayWhenReady();
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();
    }

    private void playPlayer() {
        // On the first resume isMediaPlaying is still false, so nothing starts playing until a
        // carousel calls for it.
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that a repeated resume does not register this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        playPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused means feedback events are handled only while the screen is in
        // the foreground.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        pausePlayer();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_question_detail, menu);
        bookMarkItem = menu.findItem(R.id.action_bookmark);
        shareItem = menu.findItem(R.id.action_share);
        // Both items start hidden; updateFooterText later makes the share item visible.
        bookMarkItem.setVisible(false);
        shareItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                questionDetailPresenter.shareTapped();
                return true;
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, so it sets isBackPressed and
                // lets the presenter decide what happens.
                onBackPressed();
                return true;
            case R.id.action_bookmark:
                questionDetailPresenter.bookMarkTapped();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setUpFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVwFeed.setLayoutManager(linearLayoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        // The activity serves as every click and feedback listener the adapter offers, so all row
        // actions end up in the presenter.
        questionDetailAdapter.setMyClickListener(this);
        questionDetailAdapter.setFeedbackTagsListener(this);
        questionDetailAdapter.setQuestionDetailAnswerListener(this);
        questionDetailAdapter.setBookMarkAndThankClickListener(this);
        questionDetailAdapter.setSearchItemClickListener(this);
        questionDetailAdapter.setViewMoreClick(this);
        questionDetailAdapter.hideViewMoreOnRelatedStories(true);
        binding.recyclerVwFeed.setAdapter(questionDetailAdapter);
        // All video rows share this one player and track selector.
        questionDetailAdapter.setMediaPlayer(playerView, trackSelector);
        // Attach scroll listener
        setUpScrollListener();
    }

    public void setUpScrollListener() {
        binding.recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept as fields of the listener and overwritten on every scroll callback.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stays 0 unless some carousel qualifies to play during this pass.
                int playPosition = 0;
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                Rect recyclerViewPos = new Rect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The list's on-screen rectangle is the reference each row's rectangle is compared
                // against.
                recyclerView.getGlobalVisibleRect(recyclerViewPos);
                int visiblePercent;
                int visibleItemCount = 0;
                // The layout manager reports -1 when nothing is visible, for example with an empty
                // feed; the loop is then skipped.
                if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        Rect visibleItemPos = new Rect();
                        layoutManager.findViewByPosition(i).getGlobalVisibleRect(visibleItemPos);
                        int height = layoutManager.findViewByPosition(i).getHeight();
                        if (height > 0) {
                            // A row reaching past the list's bottom edge counts from its top to
                            // that edge; otherwise from the list's top to the row's bottom.
                            // Example: list bottom 1000, row top 700, height 400 gives
                            // (1000-700)*100/400 = 75, which is not above 75.
                            if (visibleItemPos.bottom >= recyclerViewPos.bottom) {
                                visiblePercent = (recyclerViewPos.bottom - visibleItemPos.top) * 100 / height;
                            } else {
                                visiblePercent = (visibleItemPos.bottom - recyclerViewPos.top) * 100 / height;
                            }
                        } else {
                            // A zero-height row counts as fully visible, which also avoids
                            // dividing by zero.
                            visiblePercent = 100;
                        }

                        // A row lying wholly inside the list can compute above 100, e.g. list top
                        // 0, row bottom 600, height 400 gives 150; it is capped to 100.
                        if (visiblePercent > 100)
                            visiblePercent = 100;

                        // Only sponsored carousel rows take part in the play decision; other rows
                        // are ignored.
                        if (recyclerView.findViewHolderForAdapterPosition(i) instanceof FeedSwanAddHolder) {
                            FeedSwanAddHolder swanAddHolder = (FeedSwanAddHolder)recyclerView.findViewHolderForAdapterPosition(i);
                            if (swanAddHolder != null) {
                                FeedSwanAddHolder.SwanCarouselAdapter adapter = swanAddHolder.adapter;
                                if (adapter != null) {
                                    // Only the first mostly visible carousel keeps playing
                                    if (visiblePercent > 75) {
                                        // visibleItemCount marks that a carousel was already
                                        // chosen in this pass; every later qualifying carousel and
                                        // every carousel at 75 percent or less is stopped.
                                        if (visibleItemCount == 0) {
                                            playPosition = i;
                                            visibleItemCount++;
                                        } else {
                                            adapter.stopVideo();
                                        }
                                    } else {
                                        adapter.stopVideo();
                                    }
                                }
                            }
                        }
                    }
                }

                // The chosen carousel starts only after the loop has stopped the others, so no two
                // carousels play together.
                if (playPosition > 0 && recyclerView.findViewHolderForAdapterPosition(playPosition) instanceof FeedSwanAddHolder) {
                    FeedSwanAddHolder swanAddHolder = (FeedSwanAddHolder)recyclerView.findViewHolderForAdapterPosition(playPosition);
                    if (swanAddHolder != null) {
                        FeedSwanAddHolder.SwanCarouselAdapter adapter = swanAddHolder.adapter;
                        if (adapter != null) {
                            adapter.playVideo();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean isActive() {
        // Lets the presenter check whether the screen is still in use before calling back into it.
        return !isFinishing();
    }

    @Override
    public void initializePresenter() {
        // Hands this activity to the base class as the presenter's view.
        super.initializePresenter(questionDetailPresenter, this);
    }

    @Override
    public Bundle getExtras() {
        // The presenter reads its launch arguments from the starting intent's extras through this.
        return getIntent().getExtras();
    }

    @Override
    public void showProgressBar() {
        binding.progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHorizontalProgressBar() {
        binding.progBarHorizontal.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadQuestionData(QuestionDetailMainModel questionDetailMainModel) {
        // Position 0 holds the main question model; on a reload only its two text fields are
        // copied into the existing row and that row is redrawn, otherwise the model is inserted at
        // the top.
        if (questionDetailAdapter.getItemCount() > 0) {
            QuestionDetailMainModel oldQuestionDetailMainModel = (QuestionDetailMainModel) questionDetailAdapter.getItemAtPosition(0);
            oldQuestionDetailMainModel.additionalText = questionDetailMainModel.additionalText;
            oldQuestionDetailMainModel.questionText = questionDetailMainModel.questionText;
            questionDetailAdapter.notifyItemChanged(0);
        } else {
            questionDetailAdapter.addItem(questionDetailMainModel, 0);
        }
    }

    @Override
    public void loadQuestionHeader(QuestionDetailHeader questionDetailHeader, boolean update) {
        // The header sits at position 1; an update changes only its name, while a first load, or
        // an update with fewer than two rows, appends the header at the end.
        if (update && questionDetailAdapter.getItemCount() > 1) {
            ((QuestionDetailHeader) questionDetailAdapter.getItemAtPosition(1)).name = questionDetailHeader.name;
            questionDetailAdapter.notifyItemChanged(1);
        } else {
            questionDetailAdapter.addItem(questionDetailHeader);
        }
    }

    @Override
    public void loadQuestionAnswer(QuestionDetailAnswerModel answerModel) {
        questionDetailAdapter.addItem(answerModel);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        RavenUtils.showToast(this, errorMessage);
    }

    @Override
    public void addItem(BaseQuestionDetailModel item) {
        questionDetailAdapter.addItem(item);
    }

    @Override
    public void hideProgressBar() {
        binding.progressBarLoadData.setVisibility(View.GONE);
    }

    @Override
    public void hideHorizontalProgressBar() {
        binding.progBarHorizontal.setVisibility(View.GONE);
    }

    @Override
    public void showReportIssueDialog(String questionId) {
        // The report-issue and negative-feedback dialogs differ only in the category constant
        // passed.
        new NegativeFeedbackDialog(this, DoctorFeedBackDialog.BASIC_OTHERS, questionId, true).show();
    }

    @Override
    public void showNegativeFeedbackDialog(String questionId) {
        new NegativeFeedbackDialog(this, DoctorFeedBackDialog.BASIC_OTHERS_NH, questionId, true).show();
    }

    @Override
    public void showPositiveFeedbackDialog(String questionId, String docId) {
        new PositiveFeedbackDialog(this, DoctorFeedBackDialog.BASIC_OTHERS, questionId, docId, "PUB").show();
    }

    @Override
    public void removeAllItems() {
        // Clearing the feed also expands the app bar and makes the footer transparent;
        // updateFooterText fades it back in.
        binding.appbarMain.setExpanded(true);
        binding.cardVwFooter.setAlpha(0);
        questionDetailAdapter.removeAllItems();
    }

    @Override
    public void showRateAnswerDialog(String questionId, String answerId) {
        new DoctorFeedBackDialog(this, DoctorFeedBackDialog.BASIC_OTHERS, questionId, answerId, "PUB", "").show();
    }

    @Override
    public void setResult() {
        // Finishes the screen without setting any result code.
        finish();
    }

    @Override
    public void updateFooterText(String newText) {
        binding.buttonAskQuestion.setText(newText);
        // The share item is null until the options menu has been created, hence the check.
        if (shareItem != null)
            shareItem.setVisible(true);
        // The fade runs only when the footer is fully transparent, so repeated text updates do not
        // restart it.
        if (binding.cardVwFooter.getAlpha() == 0)
            binding.cardVwFooter.animate().alpha(1);
    }

    @Override
    public void createChooserForSharing(Intent sharingIntent) {
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_health_query)));
    }

    @Override
    public void addSuggestedStrip(BaseQuestionDetailModel item) {
        // The suggested strip goes directly below the main question at position 1.
        questionDetailAdapter.addItem(item, 1);
    }

    @Override
    public void addSuggestedAnswer(QuestionDetailSuggestedModel questionDetailSuggestedModel, int position) {
        // Suggested answers are offset by 2, so suggestion 0 lands at index 2, below the question
        // and the strip.
        questionDetailAdapter.addItem(questionDetailSuggestedModel, position + 2);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Converts the clicked adapter position into its model before handing it to the presenter.
        questionDetailPresenter.onItemClicked(questionDetailAdapter.getItemAtPosition(position));
    }

    @Override
    public void onTagTapped(String tag) {
        questionDetailPresenter.onRelatedTagTapped(tag);
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the presenter is told, and the default back handling is not
        // called, so the screen closes only when the presenter or a later feedback event finishes
        // it.
        isBackPressed = true;
        questionDetailPresenter.backPressed();
    }

    @Override
    public void onDoctorDetailTapped(Answer answer) {
        questionDetailPresenter.onDoctorDetailTapped(answer);
    }

    @Override
    public void onRateAnswerTapped(Answer answer, String feedback, int position) {
        // After notifying the presenter, the row is updated locally: marked as rated, and for
        // "Good" in any letter case the thanks count goes up by one, e.g. 4 becomes 5. The row at
        // position must hold an answer model.
        questionDetailPresenter.onRateAnswerTapped(answer, feedback);
        QuestionDetailAnswerModel questionDetailAnswerModel = (QuestionDetailAnswerModel) questionDetailAdapter.getItemAtPosition(position);
        questionDetailAnswerModel.getAnswer().setAlreadyRated(true);
        if (feedback.equalsIgnoreCase("Good"))
            questionDetailAnswerModel.getAnswer().setThanksCount(questionDetailAnswerModel.getAnswer().getThanksCount() + 1);
        questionDetailAdapter.notifyItemChanged(position);
    }

    @Override
    public void onReportIssueTapped(Answer answer) {
        questionDetailPresenter.onReportIssueTapped(answer);
    }

    public void onViewClicked() {
        questionDetailPresenter.footerTapped();
    }

    @SuppressWarnings("unused")
    public void onEvent(EventFeedbackCallback eventFeedbackCallback) {
        if (eventFeedbackCallback != null) {
            if (isBackPressed) {
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells the presenter the screen has stopped so it can report its tracking event.
        questionDetailPresenter.fireLocalyticsEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is released only when the activity is destroyed, not when it stops.
        releasePlayer();
    }

    /**
     * The search-result row callbacks below pass the tapped row unchanged to the matching
     * presenter method.
     */
    @Override
    public void onBookMarkClickListner(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean feedRow) {
        questionDetailPresenter.onBookMarkClick(feedRow);
    }

    @Override
    public void onThankClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean feedRow) {
        questionDetailPresenter.onThankClick(feedRow);
    }

    @Override
    public void onDoctorDetailClick(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean feedRow) {
        questionDetailPresenter.onDoctorDetailClick(feedRow);
    }

    @Override
    public void OnSearchItemClickListener(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean feedRow) {
        questionDetailPresenter.onItemClick(feedRow);
    }

    @Override
    public void onViewMoreClick(String quizCategory) {
        questionDetailPresenter.onViewMoreClick(quizCategory);
    }

    @Override
    public void showAppOpenInventory(SponsoredContent sponsoredContent) {
        // Sponsored app-open content is shown through the shared Utils helper with this activity
        // as host.
        Utils.showAppOpenInventory(sponsoredContent, this);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that the presenter uses.
        return this;
    }
}
