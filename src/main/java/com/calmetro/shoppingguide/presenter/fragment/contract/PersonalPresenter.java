package com.calmetro.shoppingguide.presenter.fragment.contract;

/**
 * The actions of the personal centre's rows.
 */
public interface PersonalPresenter {

    void loadData();

    void openPage(int pageCode);

    void openWebPage(int pageCode);

    void clearCache();

    void share();

    void checkUpdate();
}
