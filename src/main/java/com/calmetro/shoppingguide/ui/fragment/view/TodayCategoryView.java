/*
 * Declares the widgets a Today category list screen exposes: the activity, a BetterRecyclerView
 * grid with refresh layout and grid manager, the floating counter and back-to-top parts, an order
 * radio group together with a layout of its own, loading and error-reload layouts, and a cut line.
 * getCid is the only String member, and the contract declares no actions.
 */
package com.calmetro.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calmetro.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What a today category list hands its presenter.
 */
public interface TodayCategoryView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getFloatButton();

    LinearLayout getFloatBtnNumLayout();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatBtnToTopLayout();

    RadioGroup getOrderRadioGroup();

    LinearLayout getLinearOrder();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    View getCutLineView();
}
