package com.calmetro.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calmetro.shoppingguide.adapter.GoodsListAdapter;
import com.calmetro.shoppingguide.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The goods-list behaviour the three list presenters share: the first load (70002) and the
 * refresh (70001) of page 1, the order buttons, paging, the error layout with its reload button,
 * and the float button with its "current / total" counter and its to-top layout. A presenter binds
 * its view's parts before it asks for goods.
 */
public class GoodsListLoader extends RecyclerView.OnScrollListener implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    public static final int REQUEST_REFRESH = 70001;
    public static final int REQUEST_FIRST_LOAD = 70002;
    /** The server's names of the four order buttons, in their order in the row. */
    private static final String[] SORTS = {"average", "latest", "sell", "price"};

    private final GoodsListAdapter adapter = new GoodsListAdapter();
    private final String filterName;
    private String filterValue;
    private String sort = "latest";
    private int page;
    private int total;
    private int position = 1;
    private boolean loading;

    private Activity host;
    private RecyclerView list;
    private GridLayoutManager layoutManager;
    private SwipeToLoadLayout refreshLayout;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;
    private RelativeLayout floatButton;
    private LinearLayout numLayout;
    private TextView currentText;
    private TextView totalText;
    private LinearLayout toTopLayout;

    /**
     * filterName is the request's "cid" or "tag"; a list with none (the newest arrivals) asks for
     * the newest goods.
     */
    public GoodsListLoader(String filterName) {
        this.filterName = filterName;
    }

    /**
     * orderGroup and loadingLayout may be null where the view has none; a null reload makes the
     * reload button ask for page 1 again.
     */
    public void bindList(Activity host, RecyclerView list, GridLayoutManager layoutManager,
                         SwipeToLoadLayout refreshLayout, LinearLayout loadingLayout, LinearLayout errorLayout,
                         Button reloadButton, View.OnClickListener reload, RadioGroup orderGroup) {
        this.host = host;
        this.list = list;
        this.layoutManager = layoutManager;
        this.refreshLayout = refreshLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        list.removeOnScrollListener(this);
        list.addOnScrollListener(this);
        reloadButton.setOnClickListener(reload != null ? reload : this);
        if (orderGroup != null) {
            sort = sortOf(orderGroup, orderGroup.getCheckedRadioButtonId());
            orderGroup.setOnCheckedChangeListener(this);
        }
    }

    public void bindFloatButton(RelativeLayout floatButton, LinearLayout numLayout, TextView currentText,
                                TextView totalText, LinearLayout toTopLayout) {
        this.floatButton = floatButton;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
    }

    public void setFilter(String value) {
        filterValue = value;
    }

    public void setPosition(int position) {
        this.position = position;
        showCounter();
    }

    public void resetPaging() {
        page = 0;
        total = 0;
    }

    /** Asks page 1 again; the first load shows the loading layout while it waits. */
    public void load(int requestType) {
        if (requestType == REQUEST_FIRST_LOAD && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.GONE);
        request(1);
    }

    private void request(final int requestedPage) {
        loading = true;
        HttpUtil.get(host, "goods", new HttpUtil.Callback() {
            @Override
            public void onSuccess(JSONObject answer) throws JSONException {
                int answerTotal = answer.getInt("total");
                if (requestedPage == 1) {
                    adapter.setGoods(answer.getJSONArray("list"));
                } else {
                    adapter.addGoods(answer.getJSONArray("list"));
                }
                page = requestedPage;
                total = answerTotal;
                if (list.getAdapter() != adapter) {
                    list.setAdapter(adapter);
                }
                showCounter();
                finish();
            }

            @Override
            public void onFailure() {
                finish();
                if (requestedPage == 1) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, "page", String.valueOf(requestedPage), "sort", sort, filterName, filterValue);
    }

    private void finish() {
        loading = false;
        refreshLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void showCounter() {
        if (currentText != null) {
            currentText.setText(String.valueOf(position));
            totalText.setText(String.valueOf(total));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        setPosition(lastVisible + 1);
        floatButton.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
        if (!loading && lastVisible == adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
            request(page + 1);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        toTopLayout.setVisibility(scrolling ? View.GONE : View.VISIBLE);
        // The float button is shared by the page's tabs; its to-top acts on the list that scrolled last.
        toTopLayout.setOnClickListener(this);
    }

    private static String sortOf(RadioGroup orderGroup, int checkedId) {
        return SORTS[orderGroup.indexOfChild(orderGroup.findViewById(checkedId))];
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        sort = sortOf(group, checkedId);
        resetPaging();
        load(REQUEST_FIRST_LOAD);
    }

    /** The reload button asks for page 1 again; the to-top layout scrolls the list to its top. */
    @Override
    public void onClick(View v) {
        if (v == toTopLayout) {
            list.scrollToPosition(0);
        } else {
            load(REQUEST_FIRST_LOAD);
        }
    }
}
