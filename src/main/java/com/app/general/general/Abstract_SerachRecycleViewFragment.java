/*
 * Combines a debounced search box with a paged RecyclerView, an empty state and optional
 * pull-to-refresh, and sends list events to one SetAdapterNLoadMoreCallback. onCreateView finds
 * the views, binds ButterKnife and attaches a scroll listener made once per instance, which calls
 * lodeMore when the end of the list is reached. onActivityCreated makes the first request with
 * callWs(0, 0), forwards each search text to textEnteredByUser after a 400 ms pause in typing,
 * then signals onListViewReady. onViewCreated enables refresh only if a PullToRefreshCallback was
 * set first. onDestroyView detaches the scroll listener, drops the refresh callback and unbinds
 * ButterKnife.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.general.R;
import com.app.general.async.SuperModel;
import com.app.general.utils.AlertUtils;
import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;
import com.app.general.utils.DebugLog;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class Abstract_SerachRecycleViewFragment<T> extends AbstractAdapterFragment<T> {

    public CustomEditView editSearchFriends;
    public SetAdapterNLoadMoreCallback loadMoreCallback;
    public RecyclerView myRecyclerView;
    protected SwipeRefreshLayout srlGeneralList;
    public boolean mIsLoading, mIsLastPage;
    /**
     * page starts at 1 and is passed unchanged to lodeMore, since nothing here advances it; lists
     * with fewer than PAGE_SIZE items never trigger a load.
     */
    public int PAGE_SIZE = 10, page = 1;
    public ImageView ivResetSearch;
    public LinearLayout llSearchView;
    public CustomTextView tvTitle;
    public ImageView imgEmptyView;
    public FrameLayout llEmptyView, llRecyclerView;
    /**
     * Created once per fragment instance: onDestroyView detaches it and a later onCreateView on
     * the same instance attaches it again.
     */
    protected RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new GeneralScrollListener();
    /**
     * Replaced on each onCreateView; GeneralScrollListener reads this field, so the shared
     * listener always measures the current view's layout.
     */
    private LinearLayoutManager manager;
    /**
     * Must be set before onViewCreated to enable refresh; onDestroyView clears it, so a recreated
     * view needs it set again.
     */
    private PullToRefreshCallback mPullToRefreshCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_search_recycle_list, container, false);

        myRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        manager = new LinearLayoutManager(getActivity());
        myRecyclerView.setLayoutManager(manager);
        llSearchView = (LinearLayout) rootView.findViewById(R.id.ll_searchView);
        tvTitle = (CustomTextView) rootView.findViewById(R.id.tv_title);
        imgEmptyView = (ImageView) rootView.findViewById(R.id.img_emptyView);
        llRecyclerView = (FrameLayout) rootView.findViewById(R.id.ll_recyclerView);
        llEmptyView = (FrameLayout) rootView.findViewById(R.id.ll_emptyView);
        pbLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        empty = (TextView) rootView.findViewById(R.id.empty);
        srlGeneralList = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_general_list);

        ivResetSearch = (ImageView) rootView.findViewById(R.id.iv_reset_search);
        editSearchFriends = (CustomEditView) rootView.findViewById(R.id.edt_search_friends);

        ivResetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cleared text reaches textEnteredByUser through the debounced stream, about
                // 400 ms later.
                editSearchFriends.setText("");
            }
        });
        // Runs after the manual findViewById calls and is paired with ButterKnife.unbind in
        // onDestroyView.
        ButterKnife.bind(this, rootView);
        //Set The Scroller (Load More)
        myRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            //When the fragment starts it will call the service.
            callWs(0, 0);
            // The current text is emitted on subscription, so the callback gets one initial query
            // about 400 ms after setup. The debounce timer runs on the main thread, and
            // observeOn(immediate) keeps delivery there.
            RxTextView.textChanges(editSearchFriends)
                    .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    // emit only after a 400 ms pause in typing
                    .observeOn(Schedulers.immediate())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CharSequence>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CharSequence textChanged) {
                            onTextChanged(textChanged);
                        }

                        private void onTextChanged(CharSequence mSearchText) {
                            if (loadMoreCallback != null) {
                                loadMoreCallback.textEnteredByUser(mSearchText);
                            }
                        }
                    });

            // Called last, after the first request and the search stream are set up; an exception
            // from either one skips it.
            if (loadMoreCallback != null) {
                loadMoreCallback.onListViewReady();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecyclerView getRecyclerView() {
        return myRecyclerView;
    }

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (srlGeneralList != null) {
            DebugLog.e("onViewCreated: mPullToRefreshCallback " + mPullToRefreshCallback);
            // Without a callback, refresh stays disabled, so the pull gesture has no effect.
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
        // Ends the spinner only when a refresh callback exists and a refresh is in progress.
        if (mPullToRefreshCallback != null && srlGeneralList.isRefreshing()) {
            srlGeneralList.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(SuperModel response) {
        AlertUtils.showSingleError(getActivity(), response.getMessage(), null, false);
    }

    /**
     * showRecyclerView and showEmptyView each show one of the two panes and hide the other; the
     * progress bar and search bar are left as they are.
     */
    public void showRecyclerView() {
        DebugLog.e("showRecyclerView --");
        llRecyclerView.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
    }

    /**
     * Only sets the content of the empty state; call showEmptyView to make it visible.
     */
    public void setEmptyView(int imgResource, String message) {
        imgEmptyView.setImageResource(imgResource);
        tvTitle.setText(message);
    }

    public void showEmptyView() {
        DebugLog.e("showEmptyView --");
        llEmptyView.setVisibility(View.VISIBLE);
        llRecyclerView.setVisibility(View.GONE);
    }

    public void setLoadMoreCallback(SetAdapterNLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * Adds textEnteredByUser to the plain list callback; it receives each debounced search query,
     * including the empty one sent after a reset.
     */
    public interface SetAdapterNLoadMoreCallback {
        void onListViewReady();

        void lodeMore(int page, long total_items);


        void notifyAdapter();

        void setAdapter(RecyclerView myRecyclerView, List list);

        void textEnteredByUser(CharSequence textChanged);

    }

    public interface PullToRefreshCallback {
        void onPullToRefresh(SwipeRefreshLayout swipeRefreshLayout);
    }

    protected class GeneralScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();


            if (!mIsLoading && !mIsLastPage) {
                // For example, 20 items with rows 15 to 19 visible gives 15 + 5 = 20 >= 20, which
                // triggers a load; a negative first position means no rows are laid out, so no
                // load is made.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    if (loadMoreCallback != null) {
                        // Blocks repeat triggers until the handler of lodeMore clears the flag,
                        // which nothing in this class does.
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
    public void onDestroyView() {
        if (myRecyclerView != null) {
            myRecyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
        }
        // Clearing this here is why setPullToRefreshCallback must be called again before a
        // recreated view can refresh.
        mPullToRefreshCallback = null;
        super.onDestroyView();
        // Unbinds after super.onDestroyView, which pairs with the bind done in onCreateView.
        ButterKnife.unbind(this);
    }
}
