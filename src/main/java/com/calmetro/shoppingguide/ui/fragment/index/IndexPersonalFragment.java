/*
 * Shows the personal-center screen, a logo and a set of clickable rows, and leaves all work to a
 * PersonalPresenter that receives this fragment as its PersonalFragmentView. onClick turns each
 * row into one presenter call, and currentActivity and getTopLogo let the presenter reach the host
 * activity and the logo view. initListeners attaches the click handler to every row, then marks
 * the fragment prepared and calls lazyLoad, which asks the presenter to load data once the page is
 * also visible. initListeners dereferences every row and lazyLoad the presenter, so the views
 * bound in onCreateView and the presenter from initPresenter must exist by then.
 */
package com.calmetro.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.calmetro.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.view.PersonalFragmentView;

/**
 * 个人中心页面
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalFragmentView {

    // 我的订单
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    // 我的购物车
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    // 我的物流
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    // 售后-退款
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    // 我的足迹
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    // 意见反馈
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    // 客户服务
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    // 关于我们
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    // 清除缓存
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    // 分享给好友
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    // 应用更新
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;

    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;

    /**
     * Set in initPresenter and used by lazyLoad and onClick; either of those would throw a
     * NullPointerException if reached before initPresenter.
     */
    private PersonalPresenter presenter;

    // 返回键不消耗，其他按键返回true
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // The event argument is ignored. Example: KEYCODE_BACK gives false, leaving back to the
        // caller, while KEYCODE_MENU gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static IndexPersonalFragment newInstance(String param) {
        Bundle args = new Bundle();
        // param is kept in the fragment arguments under the key "tag", which Android restores
        // along with the fragment.
        args.putString("tag", param);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is not cleared here, so loadData runs again on every call made while both
        // flags are true.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initListeners() {
        // 订单
        linearToMyorder.setOnClickListener(this);
        // 购物车
        linearToMycar.setOnClickListener(this);
        // 物流
        linearToLogistics.setOnClickListener(this);
        // 售后
        linearToAfterSale.setOnClickListener(this);

        // 足迹
        linearPersonalFoot.setOnClickListener(this);
        // 意见反馈
        linearPersonalSuggestion.setOnClickListener(this);
        // 客户服务
        linearPersonalService.setOnClickListener(this);
        // 关于
        linearPersonalAboutUs.setOnClickListener(this);
        // 清除缓存
        linearPersonalClearCache.setOnClickListener(this);
        // 分享
        linearPersonalShare.setOnClickListener(this);
        // 应用更新
        linearPersonalUpdate.setOnClickListener(this);

        // 标记已准备好，然后尝试加载
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, which is how the presenter reaches currentActivity and
        // getTopLogo.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity currentActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this call fills them from the returned view, and
        // onDestroyView nulls them again.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public ImageView getTopLogo() {
        // Returns null outside the time between bind in onCreateView and unbind in onDestroyView.
        return imagePersonalTopLogo;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the base class decides where rootView is attached.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, and sets every bound field back to null through the binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Each row maps to one presenter call. Codes 20005 to 20008 go to openPage, 30001 to 30004
        // go to openWebPage, and three rows call clearCache, share and checkUpdate. A click from
        // any other view does nothing.
        switch (v.getId()) {
            // 我的足迹
            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            // 意见反馈
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            // 客户服务
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            // 清理缓存
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            // 分享
            case R.id.linear_personal_share:
                presenter.share();
                break;
            // 更新
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            // 关于我们
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            // 我的订单
            case R.id.linear_to_myorder:
                presenter.openWebPage(30002);
                break;
            // 我的购物车
            case R.id.linear_to_mycar:
                presenter.openWebPage(30001);
                break;
            // 我的物流
            case R.id.linear_to_logistics:
                presenter.openWebPage(30003);
                break;
            // 售后
            case R.id.linear_to_after_sale:
                presenter.openWebPage(30004);
                break;
        }

    }
}
