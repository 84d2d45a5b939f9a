package com.calmetro.shoppingguide.presenter.fragment.contract;

/**
 * Loads the goods of a today category.
 */
public interface TodayCategoryPresenter {

    void updatePosition(int position);

    void resetPaging();

    void prepareRequest();

    void requestGoods(int requestType);
}
