package com.calmetro.shoppingguide.presenter.fragment.contract;

/**
 * Loads the newest arrivals.
 */
public interface NewsArrivalPresenter {

    void updatePosition(int position);

    void loadFirstPage();
}
