/*
 * Shows a two-column grid of goods for one category id and leaves requesting and paging to a
 * TodayCategoryPresenter. newInstance puts the id into the arguments, inflateLayout copies it into
 * cid, and ButterKnife binds the views in onCreateView. initView sets up the grid and the refresh
 * listener, marks the fragment prepared and calls lazyLoad, which makes the first request only
 * when the fragment is also visible. The presenter reaches the views through the TodayCategoryView
 * getters. The floating-button, counter, to-top and cut-line views are fetched statically from
 * IndexTodayNewsFragment.
 */
package com.calmetro.shoppingguide.ui.fragment;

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
import com.calmetro.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.calmetro.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.calmetro.shoppingguide.presenter.fragment.GoodsListLoader;
import com.calmetro.shoppingguide.ui.fragment.view.TodayCategoryView;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.calmetro.shoppingguide.ui.widget.BetterRecyclerView;
import com.calmetro.shoppingguide.util.SpaceItemDecoration;

/**
 * Description:今日要闻的分类界面。
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, TodayCategoryView {

    /**
     * 公共布局
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    /**
     * 标题标签
     */
    private String cid = "";
    /**
     * 显示在界面上的四个排序方式——综合、最新、销量、价格
     */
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

    /**
     * 表示界面的Presenter
     */
    private TodayCategoryPresenter presenter;
    /**
     * 管理器——表格
     */
    private GridLayoutManager layoutManager;
    /**
     * 分割线——10003
     */
    private static final int GRID_LINE_TYPE = 10003;
    /**
     * 间距——8
     */
    private static final int GRID_LINE_SPACE = 8;
    /**
     * 错误重试的界面
     */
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

    public TodayCategoryFragment() {
    }

    /**
     * Stores only cid in the arguments, under the "cid" key that inflateLayout reads back.
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || !isPrepared) { //只有fragment可见，并且控件初始化完成情况下加载数据
            return;
        }else {
            // Position starts at 1; if an adapter exists, it is overwritten from
            // layoutManager.findLastVisibleItemPosition().
            presenter.updatePosition(1);
            // A null adapter means nothing has been loaded yet, so the full first-load sequence
            // runs. Otherwise the grid keeps its data and only the position is updated.
            if ( recyclerGoodsList.getAdapter() == null) //空适配器，需要第一次加载数据
            {
                // Unlike onRefresh, the first load calls resetPaging and then prepareRequest
                // before it asks for goods.
                presenter.resetPaging();
                presenter.prepareRequest();

                // REQUEST_FIRST_LOAD separates this call from the REQUEST_REFRESH request in
                // onRefresh.
                presenter.requestGoods(GoodsListLoader.REQUEST_FIRST_LOAD);
            } else { //已经有适配器情况下加在数据重置
                // Example: with items 4 to 9 on screen, the presenter receives 9. If no item is
                // visible, RecyclerView returns -1 and that value is passed on as is.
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
        // Here the refresh listener is registered before isPrepared is set and before lazyLoad
        // runs, so it is already in place when the first request is made.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Setting isPrepared first lets the lazyLoad call on the next line pass its guard when the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }
    @Override
    public void initPresenter() {
            // lazyLoad and onRefresh use presenter without a null check, so this must run before
            // either of them.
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
     * These five controls belong to IndexTodayNewsFragment and are read through its static
     * getters, not bound from this fragment's layout.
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
    public void onItemClick(int i) {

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
    /**
     * The cut-line view also comes from IndexTodayNewsFragment rather than from this layout.
     */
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
        // Pull-down refresh skips the position reset and the resetPaging and prepareRequest steps
        // that lazyLoad performs before its first request.
        presenter.requestGoods(GoodsListLoader.REQUEST_REFRESH);
    }
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category,container,false);
        // Relies on arguments set by newInstance. With none, getArguments() returns null and this
        // line throws. A null or empty id keeps the default empty cid.
        String stringCid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(stringCid)) {
            cid = stringCid;
        }
        // Logs the resolved cid at error level on each inflation. The value is empty if no id was
        // passed.
        Log.e("tabName------------>>>","cid"+cid);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until BaseFragment has returned the view and this binding
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears all thirteen view fields, so getters such as getRecyclerView return
        // null until the view is created again.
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
