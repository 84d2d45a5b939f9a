/*
 * Hosts an index-page list built on fragment_index_ddq_td, which holds a RecyclerView inside a
 * SwipeToLoadLayout plus two title rows. Views are bound after the base class creates the view and
 * unbound after the base class destroys it. initView creates a LinearLayoutManager from the
 * inherited context.
 */
package com.calmetro.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app149679.R;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {
    private LinearLayoutManager layoutManager;

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    public IndexDdqFragment() {
    }


    /**
     * Returns true for any key except KEYCODE_BACK. The event argument is ignored.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        // The one-argument constructor gives a vertical, non-reversed layout. context is not
        // declared in this class and comes from BaseFragment.
        layoutManager = new LinearLayoutManager(context);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView lets the finder search the view the base class
        // returned.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are nulled only after super.onDestroyView() returns.
        ButterKnife.unbind(this);
    }
}
