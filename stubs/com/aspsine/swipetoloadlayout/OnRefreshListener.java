package com.aspsine.swipetoloadlayout;

/* Stand-in for SwipeToLoadLayout's listener (outside code that no registry serves). */
public interface OnRefreshListener {
    void onRefresh();
}
