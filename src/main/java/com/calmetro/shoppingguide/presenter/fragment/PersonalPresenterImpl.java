package com.calmetro.shoppingguide.presenter.fragment;

import com.calmetro.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.calmetro.shoppingguide.ui.fragment.view.PersonalFragmentView;

public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalFragmentView view;

    public PersonalPresenterImpl(PersonalFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void openPage(int pageCode) {
    }

    @Override
    public void openWebPage(int pageCode) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdate() {
    }
}
