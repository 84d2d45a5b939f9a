/*
 * Shows a two-column grid of goods for one category tag and hands the loading logic to a
 * NineNineListPresenter. The tag travels from newInstance through the fragment arguments into
 * categoryTag during inflateLayout, and ButterKnife then binds the views in onCreateView. initView
 * sets up the grid and marks the fragment prepared. lazyLoad starts the first request only once
 * the fragment is both visible and prepared, while pull-to-refresh goes through onRefresh. The
 * presenter reads views back through the NineNineListView getters, five of which return controls
 * held statically by IndexNineNineFragment.
 */
package com.calmetro.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.calmetro.shoppingguide.mvp.presenter.contract.NineNineListPresenter;
import com.calmetro.shoppingguide.mvp.presenter.NineNineListPresenterImpl;
import com.calmetro.shoppingguide.presenter.fragment.GoodsListLoader;
import com.calmetro.shoppingguide.ui.fragment.view.NineNineListView;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.calmetro.shoppingguide.ui.widget.BetterRecyclerView;
import com.calmetro.shoppingguide.util.SpaceItemDecoration;

/**
 * Description:9.9元商品列表
 */
public class NineNineListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, NineNineListView {

    /**
     * 公共布局
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    /**
     * 标题标签
     */
    private String categoryTag = "";

    /**
     * Created in initPresenter. lazyLoad and onRefresh use it without a null check, so
     * initPresenter must run before either of them.
     */
    private NineNineListPresenter presenter;

    /**
     * 管理器——表格
     */
    private GridLayoutManager layoutManager;
    /**
     * 分割线
     */
    private static final int GRID_LINE_TYPE = 10006;
    /**
     * 间距——8
     */
    private static final int GRID_LINE_SPACE = 8;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    public NineNineListFragment() {
    }

    /**
     * Keeps the tab name under the "categoryTag" argument key, which Android restores when it
     * re-creates the fragment and which inflateLayout reads back.
     */
    public static NineNineListFragment newInstance(String tabName) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryTag", tabName);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Needs arguments set through newInstance. For a fragment built with the bare constructor,
        // getArguments() returns null and this line throws.
        String tagName = getArguments().getString("categoryTag");
        // A null or empty tag leaves categoryTag at its default empty string.
        if (!TextUtils.isEmpty(tagName)) {
            categoryTag = tagName;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are filled only after super.onCreateView has returned the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all thirteen bound view fields, so getters such as getRecyclerView return null
        // until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) { //只有fragment可见，并且控件初始化完成情况下加载数据
            return;
        }else {
            // Position is reset to 1 first; if an adapter already exists, the value is replaced by
            // layoutManager.findLastVisibleItemPosition() below.
            presenter.updatePosition(1);
            // A missing adapter means no data has been shown yet. Once an adapter is set, a later
            // call only records the scroll position instead of reloading.
            if (recyclerGoodsList.getAdapter() == null) //空适配器，需要第一次加载数据
            {
                // With no host activity the first load is skipped and the adapter stays null, so
                // the next lazyLoad call tries again.
                if(activity!=null){
                    presenter.prepareFirstLoad();
                    // The first load uses code 70002, while onRefresh uses 70001, so the presenter can
                    // tell the two apart.
                    presenter.loadData(GoodsListLoader.REQUEST_FIRST_LOAD);
                }
            } else { //已经有适配器情况下加在数据重置
                // Example: with grid positions 0 to 11 on screen, the presenter receives 11.
                // RecyclerView returns -1 when no item is visible, and that value is passed on
                // unchanged.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        //grid布局
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(GRID_LINE_TYPE, GRID_LINE_SPACE));
        // isPrepared must be set before lazyLoad runs, or the guard returns early and the first
        // load waits for a later call.
        isPrepared = true;
        lazyLoad(); //初始化完成之后加在数据再检查一次
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its NineNineListView and reaches the views through
        // the getters below.
        presenter = new NineNineListPresenterImpl(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public RadioGroup getOrderRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The floating button, counter and to-top controls come from static getters of
     * IndexNineNineFragment and are not bound from this fragment's layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getNumLayout() {
        return IndexNineNineFragment.getNumLayout();
    }

    @Override
    public TextView getNumCurrentText() {
        return IndexNineNineFragment.getNumCurrentText();
    }

    @Override
    public TextView getNumTotalText() {
        return IndexNineNineFragment.getNumTotalText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onItemClick(int i) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * SwipeToLoadLayout calls this on pull-down after initView registers the fragment. Unlike
     * lazyLoad, it neither resets the position nor checks the activity.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListLoader.REQUEST_REFRESH);
    }

}
