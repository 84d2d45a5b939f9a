/*
 * Drives an unfiltered GoodsListLoader for the newest arrivals, binding the views, resetting
 * paging and loading page 1 in one call. With no order group the loader keeps its default "latest"
 * sort, and with no loading layout the first load shows no loading layout.
 */
package com.calmetro.shoppingguide.presenter.fragment;

import android.view.View;

import com.calmetro.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.calmetro.shoppingguide.ui.fragment.view.NewsArrivalView;

/**
 * Loads the newest arrivals, newest first. Its reload button has the view rebuild the Today tabs.
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final NewsArrivalView view;
    private final GoodsListLoader loader = new GoodsListLoader(null);

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void loadFirstPage() {
        loader.bindList(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(),
                view.getSwipeToLoadLayout(), null, view.getLinearErrorReload(), view.getBtnErrorReload(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.reloadData();
                    }
                }, null);
        loader.bindFloatButton(view.getFloatButton(), view.getFloatBtnNumLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFloatBtnToTopLayout());
        loader.resetPaging();
        loader.load(GoodsListLoader.REQUEST_FIRST_LOAD);
    }
}
