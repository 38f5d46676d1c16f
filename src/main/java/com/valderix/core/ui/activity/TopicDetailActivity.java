package com.valderix.core.ui.activity;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt entry point that the application component names (injectTopicDetailActivity injects
 * nothing). Nothing in the app starts it; the topic screens in use are TopicFeedActivity and
 * CustomizeTopicsActivity.
 */
@AndroidEntryPoint
public class TopicDetailActivity extends Hilt_TopicDetailActivity {
}
