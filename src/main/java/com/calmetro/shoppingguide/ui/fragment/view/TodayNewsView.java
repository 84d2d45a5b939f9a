/*
 * Declares what the Today page exposes: its title logo and hot-search text, the host activity, the
 * tab strip and pager of its tabs, an error-reload layout and a grid view.
 */
package com.calmetro.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.widget.HackyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * What the Today page hands TodayNewsPresenter.
 */
public interface TodayNewsView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescView();

    ImageView getTitleLogoImage();

    Activity getHostActivity();

    HackyViewPager getViewPager();

    SmartTabLayout getSmartTabLayout();

    /**
     * Hands back the implementer as a BaseFragment, for callers that need the fragment itself
     * rather than one of its widgets.
     */
    BaseFragment asBaseFragment();

    LinearLayout getErrorReloadLayout();

    GridView getDeployGrid();
}
