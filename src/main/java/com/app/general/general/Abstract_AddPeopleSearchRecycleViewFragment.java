/*
 * Builds a searchable people list with paging, an empty state and Facebook and Twitter login
 * panes, and sends user actions to one SetAdapterNLoadMoreCallback. onCreateView finds the views,
 * wires the login and reset-search clicks, and attaches a scroll listener that calls lodeMore near
 * the end of the list. onActivityCreated makes the first request with callWs(0, 0), subscribes to
 * search text with a 400 ms debounce that forwards to textEnteredByUser, and then signals
 * onListViewReady. showViews picks which one of the four content panes is visible. onDestroyView
 * cancels the text subscription.
 */
package com.app.general.general;

import android.os.Bundle;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class Abstract_AddPeopleSearchRecycleViewFragment<T> extends AbstractAdapterFragment<T> {

    public RecyclerView myRecyclerView;
    public CustomEditView editSearchFriends;
    public SetAdapterNLoadMoreCallback loadMoreCallback;
    public boolean mIsLoading, mIsLastPage;
    /**
     * page is never assigned in this class, so it stays at the int default of 0 unless a subclass
     * or callback changes it; this differs from the other list fragments, which start at 1.
     */
    public int PAGE_SIZE = 10, page;
    public CustomTextView tvTitle;
    public ImageView imgEmptyView;
    public FrameLayout llEmptyView, llRecyclerView;
    public ImageView ivResetSearch;
    public CustomTextView txt_facebookLogin, txt_twitterLogin;
    /**
     * Package-private, unlike the public fields above, so showViews is the way for code outside
     * the package to toggle these panes.
     */
    LinearLayout ll_searchView, ll_loginWithTwitter, ll_loginWithFacebook;
    View view_line;
    private LinearLayoutManager manager;
    /**
     * A new listener is made on each onCreateView, so each view gets its own instance that reads
     * the current manager.
     */
    private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;
    /**
     * The search text subscription of the current view, cancelled when the view goes.
     */
    private Subscription mTextSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_search_recycle_list, container, false);

        myRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        manager = new LinearLayoutManager(getActivity());
        myRecyclerView.setLayoutManager(manager);
        ll_searchView = (LinearLayout) rootView.findViewById(R.id.ll_searchView);
        ll_loginWithTwitter = (LinearLayout) rootView.findViewById(R.id.ll_loginWithTwitter);
        ll_loginWithFacebook = (LinearLayout) rootView.findViewById(R.id.ll_loginWithFacebook);
        view_line = rootView.findViewById(R.id.view_line);
        tvTitle = (CustomTextView) rootView.findViewById(R.id.tv_title);
        txt_twitterLogin = (CustomTextView) rootView.findViewById(R.id.txt_twitterLogin);
        txt_facebookLogin = (CustomTextView) rootView.findViewById(R.id.txt_facebookLogin);
        imgEmptyView = (ImageView) rootView.findViewById(R.id.img_emptyView);
        llRecyclerView = (FrameLayout) rootView.findViewById(R.id.ll_recyclerView);
        llEmptyView = (FrameLayout) rootView.findViewById(R.id.ll_emptyView);
        pbLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        empty = (TextView) rootView.findViewById(R.id.empty);
        ivResetSearch = (ImageView) rootView.findViewById(R.id.iv_reset_search);
        editSearchFriends = (CustomEditView) rootView.findViewById(R.id.edt_search_friends);

        // Login clicks are only forwarded; if no callback is set, they are ignored.
        txt_twitterLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreCallback != null) {
                    loadMoreCallback.onTwitterButtonClick();
                }
            }
        });

        txt_facebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreCallback != null) {
                    loadMoreCallback.onFacebookButtonClick();
                }
            }
        });

        ivResetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field goes through the text-change stream, so the callback gets an
                // empty query about 400 ms later, just as if the user had deleted the text.
                editSearchFriends.setText("");
            }
        });
        //Set The Scroller (Load More)

        mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Runs on every scroll step, so both DebugLog lines below are written many times
            // during one fling.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();

                DebugLog.e("visibleItemCount Call" + visibleItemCount);
                DebugLog.e("totalItemCount Call" + totalItemCount);

                if (!mIsLoading && !mIsLastPage) {
                    // Same end-of-list test as the other list fragments. For example, 12 items
                    // with rows 8 to 11 visible gives 8 + 4 = 12 >= 12, which triggers a load,
                    // provided 12 >= PAGE_SIZE.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        DebugLog.e("OnScrolled Call");

                        if (loadMoreCallback != null) {
                            // Set before lodeMore and never cleared here, so the callback must
                            // reset it before another page can load.
                            mIsLoading = true;
                            loadMoreCallback.lodeMore(page, totalItemCount);
                        }
                    }
                }
            }
        };

        myRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            //When the fragment starts it will call the service.
            callWs(0, 0);

            // RxTextView.textChanges emits the current text as soon as it is subscribed, so
            // textEnteredByUser runs once about 400 ms after setup even if the user types nothing.
            // The debounce runs on the main thread, and observeOn(immediate) keeps delivery on
            // that thread.
            mTextSubscription = RxTextView.textChanges(editSearchFriends)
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

            // Runs after the first request and the search subscription have been set up; an
            // exception from either one skips this call.
            if (loadMoreCallback != null) {
                loadMoreCallback.onListViewReady();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops debounced emissions from reaching the callback after the view is
        // gone.
        if (mTextSubscription != null) mTextSubscription.unsubscribe();
        super.onDestroyView();
    }

    public void setLoadMoreCallback(SetAdapterNLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onSuccess(T response) {

    }

    @Override
    public void onFailure(SuperModel response) {
        AlertUtils.showSingleError(getActivity(), response.getMessage(), null, false);
    }

    public void setEmptyView(int imgResource, String message) {
        imgEmptyView.setImageResource(imgResource);
        tvTitle.setText(message);
    }

    /**
     * State picks exactly one of the four panes, and any other value hides all of them. For
     * example, showViews(2, false, true) shows the list, search bar and divider, and hides the
     * empty view, both login panes and the progress bar.
     */
    public void showViews(int state, boolean show, boolean showSearchView) {
        //state 1 show empty view
        //state 2 show list
        //state 3 show ll_loginWithFacebook
        //state 4 show ll_loginWithTwitter
        DebugLog.e("showViews -- ");
        llEmptyView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        llRecyclerView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        ll_loginWithFacebook.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        ll_loginWithTwitter.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        // The search bar and its divider line always share the same visibility.
        ll_searchView.setVisibility(showSearchView ? View.VISIBLE : View.GONE);
        view_line.setVisibility(showSearchView ? View.VISIBLE : View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return myRecyclerView;
    }

    /**
     * Extends the plain list callback with search text and the two login buttons; every method
     * must be implemented even when a screen does not use it.
     */
    public interface SetAdapterNLoadMoreCallback {
        void onListViewReady();

        void lodeMore(int page, long total_items);


        void notifyAdapter();

        void setAdapter(RecyclerView myRecyclerView, List list);

        void textEnteredByUser(CharSequence textChanged);

        void onFacebookButtonClick();

        void onTwitterButtonClick();

    }

}
