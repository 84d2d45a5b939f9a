package com.calmetro.shoppingguide.presenter.fragment;

import com.calmetro.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.calmetro.shoppingguide.ui.fragment.view.TodayCategoryView;

public class CategoryPresenterImpl implements TodayCategoryPresenter {

    private final TodayCategoryView view;

    public CategoryPresenterImpl(TodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void setPageIndex(int position) {
    }

    @Override
    public void resetPaging() {
    }

    @Override
    public void prepareRequest() {
    }

    @Override
    public void requestGoods(int requestType) {
    }
}
