/*
 * Drives a GoodsListLoader filtered by the "tag" request parameter for one 9.9 tab and passes each
 * call on to it. prepareFirstLoad must run before loadData, because load uses the activity, list
 * and error layout that bindList stores.
 */
package com.calmetro.shoppingguide.mvp.presenter;

import com.calmetro.shoppingguide.mvp.presenter.contract.NineNineListPresenter;
import com.calmetro.shoppingguide.presenter.fragment.GoodsListLoader;
import com.calmetro.shoppingguide.ui.fragment.view.NineNineListView;

/**
 * Loads the goods of one 9.9 tab (its name is the goods' tag) in the order the order buttons choose.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final NineNineListView view;
    private final GoodsListLoader loader = new GoodsListLoader("tag");

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        loader.setPosition(position);
    }

    @Override
    public void prepareFirstLoad() {
        loader.resetPaging();
        // A null reload listener lets the loader's own click handler reload page 1. The order
        // group sets the starting sort from its checked button and reloads whenever the checked
        // button changes.
        loader.bindList(view.getHostActivity(), view.getRecyclerView(), view.getLayoutManager(),
                view.getRefreshLayout(), view.getLoadingLayout(), view.getErrorReloadLayout(),
                view.getErrorReloadButton(), null, view.getOrderRadioGroup());
        loader.bindFloatButton(view.getFloatBtnLayout(), view.getNumLayout(), view.getNumCurrentText(),
                view.getNumTotalText(), view.getToTopLayout());
        loader.setFilter(view.getCategoryTag());
    }

    @Override
    public void loadData(int requestType) {
        loader.load(requestType);
    }
}
