/*
 * Hosts the six index pages in a ViewPager driven by a bottom RadioGroup, where button i selects
 * page i by its child index. All pages stay alive, and each key press is offered to the current
 * page's static handler before the activity's default handling.
 */
package com.calmetro.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.calmetro.shoppingguide.adapter.BaseFragmentAdapter;
import com.calmetro.shoppingguide.ui.fragment.base.BaseFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.calmetro.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dataoke.shoppingguide.app149679.R;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher: the six index pages in a ViewPager and a bottom row of buttons, button i for page i.
 */
public class IndexActivity extends FragmentActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // index_page_name must hold at least six names: three pages take theirs from indexes 0, 1
        // and 5, and the adapter asks for a title for every page.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.index_page_name));
        List<BaseFragment> pages = Arrays.asList(IndexTodayNewsFragment.newInstance(titles.get(0)),
                IndexNineNineFragment.newInstance(titles.get(1)), new IndexDdqFragment(), new IndexBroadcastFragment(),
                new IndexShopCarFragment(), IndexPersonalFragment.newInstance(titles.get(5)));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setFragments(titles, pages);
        viewPager = (ViewPager) findViewById(R.id.viewpager_index);
        // A limit of 5 with six pages keeps every page's fragment created whichever page is shown.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        viewPager.setAdapter(adapter);
        final RadioGroup buttons = (RadioGroup) findViewById(R.id.rgp_index_pages);
        // The button is checked before the listener is set, so this start-up check moves no page;
        // the pager already opens on page 0.
        buttons.check(R.id.rbt_index_today);
        buttons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Relies on the buttons being direct children of the group, in page order. Passing
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Page 1 has no handler and falls to default, like any index outside 0 to 5.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.handleBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        // When a page returns true, the activity's own handling, such as back closing it, is
        // skipped.
        return handled || super.onKeyDown(keyCode, event);
    }
}
