/*
 * Builds the Today page's tab pager from string-array resources: a newest-arrivals tab, then one
 * category tab for each name and cid pair. A single titles list is shared by the pager adapter and
 * the popup grid, so grid position i matches tab i. loadCategories must run before initTabs;
 * otherwise the arrays are empty and only the newest tab appears.
 */
package com.calmetro.shoppingguide.presenter.fragment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calmetro.shoppingguide.adapter.BaseFragmentAdapter;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.today.TodayCategoryFragment;
import com.calmetro.shoppingguide.ui.fragment.today.TodayNewsArrivalFragment;
import com.calmetro.shoppingguide.ui.fragment.view.TodayNewsView;
import com.dataoke.shoppingguide.app149679.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fills the Today page: its title, its tabs (newest arrivals, then one per today category) and the
 * category popup's grid, whose position i is tab i.
 */
public class TodayNewsPresenter {

    private final TodayNewsView view;
    private String[] categoryNames = new String[0];
    private String[] categoryCids = new String[0];
    private final List<String> titles = new ArrayList<>();

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    public void initTitle() {
        view.getTitleLogoLayout().setVisibility(View.VISIBLE);
        view.getTitleLogoImage().setImageResource(R.drawable.ic_title_logo);
        view.getHotSearchDescView().setText(R.string.hot_search_desc);
    }

    public void loadCategories() {
        // The two arrays are paired by index, so today_category_cids needs at least as many
        // entries as today_category_names.
        categoryNames = view.getHostActivity().getResources().getStringArray(R.array.today_category_names);
        categoryCids = view.getHostActivity().getResources().getStringArray(R.array.today_category_cids);
    }

    public void initTabs() {
        // The list is cleared and refilled rather than replaced, so the adapters holding this same
        // list keep referring to the current titles.
        titles.clear();
        List<BaseFragment> fragments = new ArrayList<>();
        titles.add(view.getHostActivity().getString(R.string.today_newest));
        fragments.add(new TodayNewsArrivalFragment());
        titles.addAll(Arrays.asList(categoryNames));
        // For example, names {A, B} give titles [newest, A, B] and fragments [arrivals, A, B],
        // with tab 0 being the arrivals.
        for (int i = 0; i < categoryNames.length; i++) {
            fragments.add(TodayCategoryFragment.newInstance(categoryNames[i], categoryCids[i]));
        }
        // A new adapter is built on each call, so reloadTabs creates fresh fragments on the child
        // fragment manager.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(
                view.asBaseFragment().getChildFragmentManager(), view.getHostActivity());
        adapter.setFragments(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getSmartTabLayout().setViewPager(view.getViewPager());
        view.getErrorReloadLayout().setVisibility(View.GONE);
    }

    public void reloadTabs() {
        initTabs();
    }

    public void loadDeployGrid() {
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, titles));
    }
}
