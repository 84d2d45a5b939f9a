/*
 * Adds nothing to ViewPager; its only constructor is the (Context, AttributeSet) one layout
 * inflation calls.
 */
package com.calmetro.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The Today page's ViewPager.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
