/*
 * Drives a GoodsListLoader filtered by the "cid" request parameter for one today category. The
 * expected order is resetPaging, then prepareRequest, then requestGoods, since the request needs
 * the views and the filter that prepareRequest sets.
 */
package com.calmetro.shoppingguide.presenter.fragment;

import com.calmetro.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.calmetro.shoppingguide.ui.fragment.view.TodayCategoryView;

/**
 * Loads the goods of one today category (its cid) in the order the order buttons choose.
 */
public class CategoryPresenterImpl implements TodayCategoryPresenter {

    private final TodayCategoryView view;
    private final GoodsListLoader loader = new GoodsListLoader("cid");

    public CategoryPresenterImpl(TodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void resetPaging() {
        loader.resetPaging();
    }

    @Override
    public void prepareRequest() {
        loader.bindList(view.getHostActivity(), view.getRecyclerView(), view.getGridLayoutManager(),
                view.getSwipeToLoadLayout(), view.getLinearLoading(), view.getLinearErrorReload(),
                view.getBtnErrorReload(), null, view.getOrderRadioGroup());
        loader.bindFloatButton(view.getFloatButton(), view.getFloatBtnNumLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFloatBtnToTopLayout());
        // The cid is sent as the value of the "cid" parameter on every page request, including the
        // later pages loaded on scroll.
        loader.setFilter(view.getCid());
    }

    @Override
    public void requestGoods(int requestType) {
        // Always asks for page 1; later pages come from the loader's scroll listener.
        loader.load(requestType);
    }
}
