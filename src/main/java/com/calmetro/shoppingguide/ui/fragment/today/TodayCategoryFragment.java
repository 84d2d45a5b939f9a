/*
 * Shows the goods of one category, chosen by the cid argument, as a two-column pull-to-refresh
 * grid. Loading, paging, ordering and error handling are left to a CategoryPresenterImpl, which
 * reaches the views through this fragment's getters. newInstance stores the cid, inflateLayout
 * reads it back, onCreateView binds the views, and initView builds the grid and marks the fragment
 * prepared before calling lazyLoad. lazyLoad acts only once the fragment is both visible and
 * prepared, and it uses presenter without a null check, so initPresenter must have run first. The
 * floating buttons and the cut line come from static getters on IndexTodayNewsFragment, so every
 * category page drives the same widgets.
 */
package com.calmetro.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.calmetro.shoppingguide.presenter.fragment.GoodsListLoader;
import com.calmetro.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.calmetro.shoppingguide.ui.fragment.view.TodayCategoryView;
import com.calmetro.shoppingguide.ui.widget.BetterRecyclerView;
import com.calmetro.shoppingguide.util.SpaceItemDecoration;

/**
 * 分类--今日首发--item
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, TodayCategoryView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    /* 错误提醒区域 */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;


    /**
     * Created in initView and null before it. lazyLoad reads the last visible item from it, and
     * the presenter gets the same instance through getGridLayoutManager.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays "" when the "cid" argument is missing or empty; see inflateLayout.
     */
    private String cid = "";

    private TodayCategoryPresenter presenter;

    /**
     * Only cid goes into the arguments, under the key "cid" that inflateLayout reads back.
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null adapter is taken to mean that no list has been shown yet. In that case paging is
     * reset, the request is prepared and the first page is asked for, in that order. Otherwise the
     * position 1 reported just before is replaced by the last visible item, so returning to a grid
     * scrolled down to item 37 reports 37.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        presenter.updatePosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.resetPaging();
            presenter.prepareRequest();
            // request type of the initial load
            presenter.requestGoods(GoodsListLoader.REQUEST_FIRST_LOAD);
        } else {
            // findLastVisibleItemPosition gives RecyclerView.NO_POSITION, which is -1, when no
            // item is on screen, and that value is passed on unchanged.
            presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // A span count of 2 places two goods on each row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003,8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Must be set before lazyLoad, or its guard returns without loading.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter is given this fragment as its view. It must exist before initView, because
        // lazyLoad calls it directly.
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    /**
     * The floating button and its parts belong to IndexTodayNewsFragment and are read from its
     * static getters, so each category page returns the same widgets.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return IndexTodayNewsFragment.getFloatButton();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getOrderRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getLinearOrder() {
        return linearOrder;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields stay null until the binding below, which needs the view returned by
        // super.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Runs the same three presenter steps as the first load in lazyLoad, differing only in the
        // request type.
        presenter.resetPaging();
        presenter.prepareRequest();
        // request type of a pull-to-refresh
        presenter.requestGoods(GoodsListLoader.REQUEST_REFRESH);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Requires arguments to be set, as newInstance does; getArguments returns null for a
        // fragment created without them.
        String cidArgument = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cidArgument)) {
            cid = cidArgument;
        }
        Log.e("tabName------------>>>","cid"+cid);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every view field through the binder's unbind, so getters
        // such as getRecyclerView return null after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
