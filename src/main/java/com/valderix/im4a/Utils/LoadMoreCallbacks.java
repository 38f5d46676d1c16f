package com.valderix.im4a.Utils;

/**
 * Single callback fired to request more items.
 */
public interface LoadMoreCallbacks {
	void onLoadMore();
}
