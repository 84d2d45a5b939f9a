/*
 * Builds the nine-nine page of the index, a SmartTabLayout over a ViewPager whose two pages are
 * NineNineListFragment instances named from the nine_nine_tab_name string array. inflateLayout
 * inflates the page and stores its floating-button views in static fields, which other classes
 * read through the static getters. onCreateView binds the instance fields, initView wires up the
 * tabs and pager, and onDestroyView unbinds and clears the statics. Because every instance shares
 * those statics, they hold the views of the last instance inflated and are cleared by whichever
 * instance is destroyed.
 */
package com.calmetro.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.adapter.BaseFragmentAdapter;
import com.calmetro.shoppingguide.ui.fragment.NineNineListFragment;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Frame into which initView inflates the custom tab layout. smartTabLayout is then found
     * inside this frame.
     */
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    private BaseFragmentAdapter adapter;

    private SmartTabLayout smartTabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private String[] tabNames;
    /**
     * initView fills this list with one page per tab, in the same index order as tabNames.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * 浮动按钮
     */
    private static LinearLayout numLayout;
    /**
     * These static fields hold the views of the most recently inflated instance. They are null
     * until inflateLayout runs, and again once onDestroyView has run.
     */
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatBtnLayout;
    private static TextView numCurrentText;
    private static TextView numTotalText;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getNumCurrentText() {
        return numCurrentText;
    }

    public static TextView getNumTotalText() {
        return numTotalText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * Stores tag under the key "tag" in the Bundle passed to setArguments.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public IndexNineNineFragment() {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        // Passing tab as parent with attachToRoot false gives the inflated row the frame's layout
        // params, and addView then attaches it. The SmartTabLayout lookup on the next line depends
        // on that attachment.
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_custom_smart_text_tab_nine, tab, false));
        smartTabLayout = (SmartTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Only the first two names are used, so the array must hold at least two entries, or the
        // index 1 access throws ArrayIndexOutOfBoundsException.
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), context);
        // Titles and pages are paired by list position, so tabNames[0] titles the first
        // NineNineListFragment and tabNames[1] the second.
        adapter.setFragments(Arrays.asList(tabNames), fragments);
        viewpager.setAdapter(adapter);
        // setViewPager builds the tab strip from the pager's adapter, so the adapter must be set
        // first.
        smartTabLayout.setViewPager(viewpager);
        // A limit of 2 keeps up to two pages on either side of the current one alive. With only
        // two pages, neither page is destroyed when swiping.
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        /**
         * 浮动按钮
         */
        numCurrentText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        // Each of these lookups returns null if its id is absent from fragment_index_nine_nine,
        // and each cast throws if the view has a different type.
        numTotalText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The statics are cleared after unbinding. Since they are shared, this also clears views
        // that another, later-inflated instance had stored.
        numCurrentText = numTotalText = null;
        numLayout = toTopLayout = null;
        floatBtnLayout = null;
    }

    @Override
    public void onClick(View v) {

    }
}
