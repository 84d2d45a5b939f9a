/*
 * Declares what a goods-grid screen must expose: its host activity, the RecyclerView with its grid
 * manager and pull-to-refresh layout, the floating counter and back-to-top parts, a cut line and
 * the error-reload controls. Every member is a getter except reloadData, the one request a caller
 * can make of the screen.
 */
package com.calmetro.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the newest-arrivals list hands its presenter.
 */
public interface NewsArrivalView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButton();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatBtnToTopLayout();

    View getCutLineView();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    void reloadData();
}
