package com.calmetro.shoppingguide.presenter.fragment;

import com.calmetro.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.calmetro.shoppingguide.ui.fragment.view.NewsArrivalView;

public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final NewsArrivalView view;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void setPageIndex(int position) {
    }

    @Override
    public void loadFirstPage() {
    }
}
