package com.calmetro.shoppingguide.mvp.presenter.contract;

/**
 * Loads the goods of a 9.9 tab.
 */
public interface NineNineListPresenter {

    void updatePosition(int position);

    void prepareFirstLoad();

    void loadData(int requestType);
}
