/*
 * Declares the widgets a 9.9 list screen exposes: its activity, a BetterRecyclerView grid with its
 * refresh layout and grid manager, an order radio group, the floating counter and back-to-top
 * parts, and separate loading and error-reload layouts. getCategoryTag, a plain String, is the one
 * member that is neither the activity nor a widget, and no member is an action.
 */
package com.calmetro.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calmetro.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What a 9.9 goods list hands its presenter.
 */
public interface NineNineListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    RadioGroup getOrderRadioGroup();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getNumLayout();

    TextView getNumCurrentText();

    TextView getNumTotalText();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
