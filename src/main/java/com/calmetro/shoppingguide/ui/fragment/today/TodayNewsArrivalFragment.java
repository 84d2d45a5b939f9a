/*
 * Shows newly arrived goods as a two-column pull-to-refresh grid, leaving loading to a
 * NewsArrivalPresenterImpl that reads the views through this fragment's getters. Unlike the
 * category page it takes no arguments: inflateLayout only inflates the layout, and both the first
 * visible load and a pull-to-refresh call the presenter's loadFirstPage. initView builds the grid,
 * marks the fragment prepared and calls lazyLoad, which acts only when the fragment is both
 * visible and prepared. The floating buttons, the cut line and reloadData all go to static members
 * of IndexTodayNewsFragment, which these pages share.
 */
package com.calmetro.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.calmetro.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.calmetro.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.calmetro.shoppingguide.util.SpaceItemDecoration;

/**
 * 分类--最新到货
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener,NewsArrivalView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /* 错误提醒区域 */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Null until initView creates it; lazyLoad reads the last visible item from it.
     */
    private GridLayoutManager layoutManager;

    private NewsArrivalPresenter presenter;

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    /**
     * As on the category page, a null adapter marks a list not yet shown and triggers
     * loadFirstPage. Otherwise the position 1 reported first is replaced by the last visible item,
     * or by -1 if no item is on screen.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.updatePosition(1);
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.loadFirstPage();
        } else {
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001,8));
        // Set before lazyLoad so its guard passes. The refresh listener is attached only after
        // this, unlike the category fragment.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as its view. lazyLoad needs it, so this must run
        // before initView.
        presenter=new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * Returns the shared widget from IndexTodayNewsFragment, so this page and the category pages
     * update the same floating button.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return IndexTodayNewsFragment.getFloatButton();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void reloadData() {
        // Reloading goes to IndexTodayNewsFragment rather than to this fragment's presenter.
        IndexTodayNewsFragment.reloadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View fields are bound only after super returns, so they stay null before this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the six view fields, after which getRecyclerView and the other view
        // getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh uses the same single call as the first load in lazyLoad.
        presenter.loadFirstPage();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
