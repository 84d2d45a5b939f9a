/*
 * Shows the today-news page of the index screen: a title bar with logo and hot-search text, a tab
 * strip over a swipeable pager, an error/reload area, a category popup and a floating button.
 * Loading and filling the page is delegated to TodayNewsPresenter, which reads the views back
 * through the TodayNewsView getters. Views come from two sources: inflateLayout finds the popup
 * and float-button views into static fields, and onCreateView binds the @Bind fields through
 * ButterKnife; onDestroyView releases both. Because those fields are static, the static helpers
 * such as reloadData and handleBackKey act on the views assigned last, and only while they exist.
 */
package com.calmetro.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.calmetro.shoppingguide.ui.activity.GoodsSearchActivity;
import com.calmetro.shoppingguide.ui.fragment.view.TodayNewsView;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.widget.HackyViewPager;
import com.calmetro.shoppingguide.util.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener,
        TodayNewsView {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;

    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Found inside the custom tab layout that initView adds to tab; it is null until initView
     * runs.
     */
    private SmartTabLayout smartTabLayout;

    //首页悬浮按钮
    private static RelativeLayout floatButton;
    /**
     * The float-button views are static so other classes can read them through the static getters
     * below; onDestroyView sets them back to null.
     */
    private static View cutLineView;
    private static TextView currentNumText, totalNumText;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;

    //分类弹窗
    private static View popCloseView;
    private static LinearLayout todayPopLayout;
    private static GridView deployGrid;
    private static ImageView deployImage;
    private static TextView choseTypeText;
    /**
     * popState is 1 while the category popup is open and 0 otherwise. toggleDeployPop writes it,
     * and the deploy button's click handler reads it to choose between opening and closing.
     */
    private static int popState;

    //分类弹窗动画
    private static Animation popAnimation, deployAnimation, layoutDismissAnimation;

    /**
     * Static so that the static reloadData can reach it; set by initPresenter and kept across
     * onDestroyView, unlike the view fields.
     */
    private static TodayNewsPresenter presenter;
    private static LinearLayout titleTodayNewLayout;

    public IndexTodayNewsFragment() {
    }

    /**
     * These static getters return null before inflateLayout runs and after onDestroyView.
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static View getCutLineView() {
        return cutLineView;

    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Re-runs the presenter's title, category and tab loading. presenter must already have been
     * set by initPresenter, otherwise this throws NullPointerException.
     */
    public static void reloadData() {
        presenter.initTitle();
        presenter.loadCategories();
        presenter.reloadTabs();
    }

    /**
     * Closing the popup first means that picking a category both hides the grid and smooth-scrolls
     * the pager to the page with the same index.
     */
    private void selectPage(int pos) {
        toggleDeployPop(false);
        viewPagerTodayNew.setCurrentItem(pos, true);
    }

    /**
     * Returns true when the back key closed the open category popup, and false for back with no
     * popup so the caller can handle it. It returns true for every other key code. Reads
     * todayPopLayout, so it must not run after onDestroyView has nulled it.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (todayPopLayout.isShown()) {
                handled = true;
                toggleDeployPop(false);

            } else handled = false;
        } else handled = true;
        return handled;
    }

    //初始化弹窗分类表格
    private void initDeployGrid() {
        // The presenter refills the grid each time the popup opens, and the grid gets a fresh
        // listener. Grid position is used as the pager page index: tapping the third cell
        // (position 2) selects page 2 and hides the float button.
        presenter.loadDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatButton.setVisibility(View.GONE);
            }
        });
    }

    //启动搜索页
    private void openSearch() {
        // The popup is closed first so it is not left showing behind the search page.
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The tag goes into the arguments Bundle under key "tag", which Android keeps when it
     * re-creates the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //弹窗显示隐藏动画
    private static void toggleDeployPop(boolean show) {
        // The show path plays the deploy-image and grid show animations and sets popState to 1;
        // deployAnimation must already be non-null here, which the deploy button's handler
        // ensures. The hide path runs only if the layout is on screen, so repeated or early calls
        // do nothing. It sets popState to 0 at once but leaves the layout visible until the grid's
        // dismiss animation ends.
        if (show) {
            // The old animation is reset before the field is replaced by a freshly loaded one.
            deployAnimation.reset();//重置动画
            deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployAnimation);
            todayPopLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);
            choseTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            if (todayPopLayout.isShown()) {
                deployAnimation.reset();
                deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(deployAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnimation);

                layoutDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // Hiding is deferred to this listener so the layout stays visible while the grid
                // plays its dismiss animation.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        choseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        todayPopLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popState = 0;
            }
        }
    }

    /**
     * Nothing loads lazily here; initView starts all the presenter's loading.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        // The custom tab layout is inflated with attachToRoot false and added by hand. The
        // SmartTabLayout is then looked up inside it and returned by getSmartTabLayout.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_smart_text_tab, tab, false));
        smartTabLayout = (SmartTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Title, categories and tabs are requested before any listener is set; presenter must
        // already exist from initPresenter.
        presenter.initTitle();
        presenter.loadCategories();
        presenter.initTabs();
        linearTitleTodaySearch.setOnClickListener(this);
        // popState is static, so it is reset here in case an earlier instance left it at 1.
        popState = 0;//初始化弹窗状态

        //点击关闭弹窗
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });
        //点击分类按钮弹出分类
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image animation is reloaded on every click so that toggleDeployPop(true)
                // always finds a non-null deployAnimation to reset.
                deployAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployAnimation);
                // popState picks the action: 0 fills and opens the popup, 1 closes it, and any
                // other value does nothing.
                if (popState == 0) {
                    initDeployGrid();
                    toggleDeployPop(true);
                } else if (popState == 1) {
                    toggleDeployPop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The only assignment of the static presenter; initView and reloadData depend on it.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs on the view returned by super.onCreateView, filling the @Bind
        // fields through IndexTodayNewsFragment$$ViewBinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * The getters from here on give the presenter the views it fills; bound ones return null after
     * onDestroyView.
     */
    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getHotSearchDescView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getTitleLogoImage() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are found by id rather than bound with @Bind. They land in static fields,
        // which onDestroyView clears, not the binder's unbind.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        todayPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        choseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.unbind nulls the @Bind fields; the lines below null the static views found
        // in inflateLayout.
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static views would keep this view tree and its activity.
        floatButton = null;
        cutLineView = popCloseView = null;
        currentNumText = totalNumText = choseTypeText = null;
        floatBtnNumLayout = floatBtnToTopLayout = todayPopLayout = titleTodayNewLayout = null;
        deployGrid = null;
        deployImage = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public SmartTabLayout getSmartTabLayout() {
        return smartTabLayout;
    }

    @Override
    public BaseFragment asBaseFragment() {
        return this;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    /**
     * Only the search area registers this fragment as its click listener, so only that id is
     * handled and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}
