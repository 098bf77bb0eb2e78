package com.aspsine.swipetoloadlayout;

/** Stand-in for SwipeToLoadLayout's load-more listener (not served). */
public interface OnLoadMoreListener {
    void onLoadMore();
}
