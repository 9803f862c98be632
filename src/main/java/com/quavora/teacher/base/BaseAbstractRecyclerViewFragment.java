/*
 * Base list fragment that shows a RecyclerView inside a pull-to-refresh layout and asks its
 * subclass for more data when scrolling stops at the last item. onCreateView binds the views,
 * onActivityCreated installs a layout manager and the listeners, and onDestroyView releases the
 * views. A scroll listener records the last visible position on every scroll. When scrolling goes
 * idle at the end, it shows a loading footer and calls onDataMore after 800 ms, while a pull
 * gesture calls onDataRefresh. Subclasses control paging through isCanLoadMore and
 * setLoadFinished.
 */
package com.quavora.teacher.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavora.teacher.R;
import com.quavora.teacher.util.ViewUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public abstract class BaseAbstractRecyclerViewFragment extends BaseAbsFragment {
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.recycle_view)
    public RecyclerView mRecycleView;
    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pull_to_refresh_load_progress)
    ProgressBar mPullToRefreshLoadProgress;
    @Bind(R.id.tv_tips_load_more)
    TextView mTvTipsLoadMore;
    @Bind(R.id.layout_load_more)
    LinearLayout mLayoutLoadMore;
    @Bind(R.id.layout_empty)
    RelativeLayout mLayoutEmpty;
    @Bind(R.id.re_root_view)
    public RelativeLayout mReRootView;
    @Bind(R.id.et_content)
    public EditText mEtContent;
    @Bind(R.id.tv_send_comment)
    public TextView mTvSendComment;
    @Bind(R.id.ll_comment)
    public LinearLayout mLlComment;

    /**
     * When false, reaching the bottom does nothing. When isLoadFinished is also set, it shows the
     * done text and asks for no further page.
     */
    private boolean isCanLoadMore = true;

    protected BaseRecyclerViewAdapter mBaseRecyclerViewAdapter;

    private boolean isShowHeadView = false;
    /**
     * Set only through setLoadFinished(boolean, boolean) and reset to false by
     * isCanLoadMore(boolean). While it is true, reaching the end only shows the done text.
     */
    private boolean isLoadFinished = false;

    /**
     * Last scroll state passed to onScrollStateChanged; load-more fires only when this equals
     * SCROLL_STATE_IDLE.
     */
    private int currentScrollState = 0;

    private boolean isShowBackToTop = false;

    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Written in onScrolled and read in onScrollStateChanged, so it holds the value from the
     * latest scroll callback, or 0 before any.
     */
    private int lastVisibleItemPosition;

    /**
     * Sized to the staggered grid's span count on first use and reused on later scrolls.
     */
    private int[] lastPositions;

    /**
     * Null until the first onScrolled call detects it from the layout manager, then cached; a
     * subclass may set it directly.
     */
    protected SuperRecyclerView.LAYOUT_MANAGER_TYPE layoutManagerType;

    @Override
    protected int getFragmentResourceId() {
        return R.layout.fragment_base_abstract_recycle_view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Always installs a manager here, so any manager set before this call is replaced by a
        // LinearLayoutManager. A subclass must call setLayoutManager after super.onActivityCreated
        // to keep its own.
        setLayoutManager(null);
        setUpRecycleView();
    }

    public void isCanLoadMore(boolean isCanLoadMore) {
        this.isCanLoadMore = isCanLoadMore;
        // Also clears the finished flag, so with loading enabled the next time the list end is
        // reached a real load runs again.
        isLoadFinished = false;
    }

    public void isShowHeadView(boolean isShowHeadView) {
        this.isShowHeadView = isShowHeadView;
    }

    public void setLoadFinished(boolean isCanLoadMore, boolean isLoadFinished) {
        this.isCanLoadMore = isCanLoadMore;
        this.isLoadFinished = isLoadFinished;
    }

    public void setLoadFinished() {
        ViewUtils.setViewsGone(false, mLayoutLoadMore);
        ViewUtils.setViewsGone(true, mPullToRefreshLoadProgress);
        mTvTipsLoadMore.setText("加载完毕");
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        // A null argument falls back to a vertical LinearLayoutManager. mRecycleView must already
        // be bound, so this is valid only after onCreateView.
        if (mLayoutManager == null) {
            mLayoutManager = new LinearLayoutManager(getActivity());
        }

        mRecycleView.setLayoutManager(mLayoutManager);
    }

    private void setUpRecycleView() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDataRefresh();
            }
        });

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;

                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();

                // Loads only when at least one child is attached, scrolling has stopped and the
                // last visible position reaches the final index. With 20 items, position 19 passes
                // (19 >= 19) but 18 does not; an empty list never passes.
                if (visibleItemCount > 0 && currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 1) {
                    if (isCanLoadMore) {
                        // Once finished, the done text stays and no further page is asked for.
                        if (isLoadFinished) {
                            setLoadFinished();
                        } else {
                            ViewUtils.setViewsGone(false, mLayoutLoadMore);
                            ViewUtils.setViewsGone(false, mPullToRefreshLoadProgress);
                            mTvTipsLoadMore.setText("正在加载...");
                        }
                        // The delayed load is scheduled only while the list is not finished, so a
                        // finished list keeps the done footer and never calls onDataMore.
                        if (mRecycleView != null && !isLoadFinished) {
                            mRecycleView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // unbind nulls mLayoutLoadMore in onDestroyView, so a task
                                    // still pending after the view is gone skips onDataMore.
                                    if (mLayoutLoadMore != null) {
                                        ViewUtils.setViewsGone(true, mLayoutLoadMore);
                                        onDataMore();
                                    }
                                }
                            }, 800);

                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (layoutManagerType == null) {
                    // GridLayoutManager extends LinearLayoutManager, so a grid also matches this
                    // first test and is cached as LINEAR. Both types read the same
                    // findLastVisibleItemPosition.
                    if (mLayoutManager instanceof LinearLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.LINEAR;
                    } else if (mLayoutManager instanceof GridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.GRID;
                    } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                        layoutManagerType = SuperRecyclerView.LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
                    } else {
                        // Any other manager type ends the first scroll with this exception.
                        throw new RuntimeException(
                                "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                    }
                }

                switch (layoutManagerType) {
                    case LINEAR:
                        lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                        break;
                    case GRID:
                        lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
                        break;
                    case STAGGERED_GRID:
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
                        if (lastPositions == null) {
                            lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        }
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        // In a staggered grid each span reports its own last position and the
                        // largest one counts; spans at 7, 9 and 8 give 9.
                        lastVisibleItemPosition = findMax(lastPositions);
                        break;
                }

            }
        });
    }

    public void isShowBackToTop(boolean isShowBackToTop) {
        this.isShowBackToTop = isShowBackToTop;
    }

    private int findMax(int[] lastPositions) {
        // Expects at least one element, which the span count used to size the array provides.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public abstract void onDataRefresh();

    public abstract void onDataMore();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class returns, so every @Bind field is set before
        // onActivityCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }
}
