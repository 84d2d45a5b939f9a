package com.calmetro.shoppingguide.mvp.presenter;

import com.calmetro.shoppingguide.mvp.presenter.contract.NineNineListPresenter;
import com.calmetro.shoppingguide.ui.fragment.view.NineNineListView;

public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void prepareFirstLoad() {
    }

    @Override
    public void loadData(int requestType) {
    }
}
