package com.calmetro.shoppingguide.presenter.fragment.contract;

/**
 * Loads the newest arrivals.
 */
public interface NewsArrivalPresenter {

    void setPageIndex(int position);

    void loadFirstPage();
}
