/*
 * Stand-in for the SwipeToLoadLayout library, which no registry here serves: only what the app calls.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
