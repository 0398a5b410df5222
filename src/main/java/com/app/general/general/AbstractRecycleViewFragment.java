/*
 * Wraps a RecyclerView list screen with paging and optional pull-to-refresh for subclasses that
 * fetch data through callWs. onCreateView builds the list and attaches a scroll listener, and
 * onActivityCreated makes the first request with callWs(0, 0) and then tells the registered
 * SetAdapterNLoadMoreCallback that the list is ready. When the user scrolls to the bottom, the
 * listener sets mIsLoading and passes the current page and item count to that callback's lodeMore.
 * Pull-to-refresh is switched on in onViewCreated only if setPullToRefreshCallback was called
 * earlier.
 */
package com.app.general.general;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.general.R;
import com.app.general.async.SuperModel;
import com.app.general.utils.AlertUtils;
import com.app.general.utils.DebugLog;

import java.util.List;

public abstract class AbstractRecycleViewFragment<T> extends AbstractAdapterFragment<T> {

    public RecyclerView myRecyclerView;

    public SetAdapterNLoadMoreCallback loadMoreCallback;

    /**
     * Both flags gate loading more: nothing in this class clears mIsLoading or sets mIsLastPage,
     * so whoever handles lodeMore must reset mIsLoading after each load and set mIsLastPage when
     * no pages remain.
     */
    public boolean mIsLoading, mIsLastPage;
    /**
     * page starts at 1 and is passed unchanged to lodeMore, because this class never advances it;
     * PAGE_SIZE is the smallest list size at which scrolling can trigger a load.
     */
    public int PAGE_SIZE = 10, page = 1;
    public LinearLayoutManager manager;
    protected SwipeRefreshLayout srlGeneralList;
    /**
     * Created with the fragment, not the view: onDestroyView detaches it and a recreated view
     * attaches it again.
     */
    protected RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new GeneralScrollListener();
    /**
     * Read only in onViewCreated, so it must be set before the view is created. onDestroyView
     * clears it, so a recreated view gets pull-to-refresh only if it is set again.
     */
    private PullToRefreshCallback mPullToRefreshCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_recycle_list, container, false);

        myRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        manager = new LinearLayoutManager(getActivity());
        myRecyclerView.setLayoutManager(manager);
        pbLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        empty = (TextView) rootView.findViewById(R.id.empty);
        srlGeneralList = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_general_list);

        //Set The Scroller (Load More)
        myRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An exception from callWs skips onListViewReady, because both calls share this try block.
        try {
            //When the fragment starts it will call the service.
            callWs(0, 0);
            if (loadMoreCallback != null) {
                loadMoreCallback.onListViewReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoadMoreCallback(SetAdapterNLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onFailure(SuperModel response) {
        // A failed request only shows an error dialog; mIsLoading is left as it is.
        AlertUtils.showSingleError(getActivity(), response.getMessage(), null, false);
    }

    public interface SetAdapterNLoadMoreCallback {
        void onListViewReady();

        void lodeMore(int page, long total_items);


        void notifyAdapter();

        void setAdapter(RecyclerView myRecyclerView, List list);

    }

    protected class GeneralScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();


            if (!mIsLoading && !mIsLastPage) {
                // Fires when the last visible row reaches the end of the adapter. For example,
                // with 10 items and rows 6 to 9 on screen, 6 + 4 = 10 >= 10 fires; a negative
                // first position (no rows laid out) or fewer than PAGE_SIZE items never fires.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    if (loadMoreCallback != null) {
                        // Set before calling out so that further scroll events do nothing while
                        // this load runs.
                        mIsLoading = true;
                        DebugLog.e("page : " + page);
                        DebugLog.e("totalItemCount : " + totalItemCount);
                        loadMoreCallback.lodeMore(page, totalItemCount);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (srlGeneralList != null) {
            DebugLog.e("onViewCreated: mPullToRefreshCallback " + mPullToRefreshCallback);
            // Without a callback the SwipeRefreshLayout is disabled, so a pull gesture does
            // nothing.
            if (mPullToRefreshCallback != null) {
                enablePullToRefresh();
                srlGeneralList.setNestedScrollingEnabled(true);
                srlGeneralList.setColorSchemeResources(R.color.colorPrimary,
                        R.color.material_blue_a_400, R.color.material_pink_a_400);
                srlGeneralList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPullToRefreshCallback.onPullToRefresh(srlGeneralList);
                    }
                });
            } else {
                disablePullToRefresh();
            }
        }
    }

    public void setPullToRefreshCallback(@NonNull PullToRefreshCallback callback) {
        mPullToRefreshCallback = callback;
    }

    public void enablePullToRefresh() {
        if (srlGeneralList != null) {
            srlGeneralList.setEnabled(true);
        }
    }

    public void disablePullToRefresh() {
        if (srlGeneralList != null) {
            srlGeneralList.setEnabled(false);
        }
    }

    protected void stopRefreshing() {
        // Ends the spinner only when a refresh callback exists and a refresh is currently running.
        if (mPullToRefreshCallback != null && srlGeneralList.isRefreshing()) {
            srlGeneralList.setRefreshing(false);
        }
    }

    public interface PullToRefreshCallback {
        void onPullToRefresh(SwipeRefreshLayout swipeRefreshLayout);
    }

    @Override
    public void onDestroyView() {
        if (myRecyclerView != null) {
            myRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
        }
        // Clearing this here is why setPullToRefreshCallback has to be called again before a
        // recreated view can refresh.
        mPullToRefreshCallback = null;
        super.onDestroyView();
    }
}
