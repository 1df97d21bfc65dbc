/*
 * Stacks a header text, the wrapped content and a footer text vertically, and turns a long
 * vertical drag at the content's top or bottom into a refresh or load-more request. The intercept
 * step records where a press starts. It takes over the gesture once the finger has moved more than
 * PULL_DISTANCE pixels while the content can't scroll further that way. The release then shows the
 * header or footer and calls the matching listener. Each stays in its refreshing state and ignores
 * further pulls until the caller reports completion; for list content the view also reports when
 * the last item scrolls into view.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器：包住一个列表（ListView/GridView）或其他内容视图。
 * 在列表顶部下拉时通知 OnHeaderRefreshListener，在列表底部上拉时通知 OnFooterRefreshListener，
 * 列表滚到最后一项时通知 OnLastItemVisibleListener。
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * Drag distance in raw screen pixels, measured from the press in either direction, beyond
	 * which a pull counts.
	 */
	private static final int PULL_DISTANCE = 60;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public interface OnLastItemVisibleListener {
		void OnLastItemVisible();
	}

	private TextView headerView;
	private TextView footerView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private OnLastItemVisibleListener lastItemListener;
	/**
	 * Set when a refresh starts and cleared only by the matching complete call, so the listener is
	 * not called twice for one refresh.
	 */
	private boolean headerRefreshing;
	private boolean footerRefreshing;
	private boolean pullLoadMoreEnabled = true;
	/**
	 * Raw y of the last press, recorded in the intercept pass because a child usually takes the
	 * down event.
	 */
	private float downY;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Adds the header as the first child, before any inflated content; the footer is only created
	 * here and is added after inflation so it ends up last.
	 */
	private void init(Context context) {
		setOrientation(VERTICAL);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setText("正在刷新…");
		headerView.setVisibility(GONE);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setText("正在加载…");
		footerView.setVisibility(GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after the inflated children so it sits below the content, which stays at index 1.
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		View content = getContentView();
		if (content instanceof AbsListView) {
			((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int first, int visible, int total) {
					// first + visible >= total means the last row is at least partly shown, e.g.
					// first 15, visible 5, total 20; the listener fires on every scroll callback
					// while this holds, not just once.
					if (lastItemListener != null && total > 0 && first + visible >= total) {
						lastItemListener.OnLastItemVisible();
					}
				}
			});
		}
	}

	/** The wrapped content: the first child after the header. */
	private View getContentView() {
		// Null when nothing was inflated inside, which both edge checks count as being at the
		// edge.
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downY = e.getRawY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = e.getRawY() - downY;
			// A drag down past the threshold at the top, or a drag up past it at the bottom while
			// load-more is on, takes the gesture from the content. The down event itself is never
			// intercepted, so the content still gets taps and normal scrolls.
			return (dy > PULL_DISTANCE && isContentAtTop())
					|| (dy < -PULL_DISTANCE && pullLoadMoreEnabled && isContentAtBottom());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP) {
			// The release picks the refresh by the same threshold; the edge checks were already
			// made when the gesture was intercepted.
			float dy = e.getRawY() - downY;
			if (dy > PULL_DISTANCE) {
				headerRefreshing();
			} else if (dy < -PULL_DISTANCE && pullLoadMoreEnabled) {
				footerRefreshing();
			}
		}
		// Returning true keeps this view receiving the rest of the gesture it took over.
		return true;
	}

	private boolean isContentAtTop() {
		View content = getContentView();
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			// At the top when the list has no children, or its first visible item is position 0
			// and has not scrolled above the top padding.
			return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		// Views other than adapter views count as at the top when they are not scrolled down.
		return content == null || content.getScrollY() <= 0;
	}

	private boolean isContentAtBottom() {
		View content = getContentView();
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			int count = list.getChildCount();
			// At the bottom when the last adapter item is visible and ends within the bottom
			// padding.
			return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
		}
		// canScrollVertically(1) is false once the view can't scroll further down.
		return content == null || !content.canScrollVertically(1);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		lastItemListener = listener;
	}

	/** Whether pulling up at the bottom loads more (false once the last page is in). */
	public void setEnablePullLoadMoreDataStatus(boolean enable) {
		pullLoadMoreEnabled = enable;
	}

	/** Shows the header as refreshing and tells the header listener, as a pull down does. */
	public void headerRefreshing() {
		// A second pull during a refresh does nothing until onHeaderRefreshComplete clears the
		// flag.
		if (headerRefreshing) {
			return;
		}
		headerRefreshing = true;
		headerView.setVisibility(VISIBLE);
		if (headerListener != null) {
			headerListener.onHeaderRefresh(this);
		}
	}

	/** Shows the footer as loading and tells the footer listener, as a pull up does. */
	public void footerRefreshing() {
		if (footerRefreshing) {
			return;
		}
		footerRefreshing = true;
		footerView.setVisibility(VISIBLE);
		if (footerListener != null) {
			footerListener.onFooterRefresh(this);
		}
	}

	public void onHeaderRefreshComplete() {
		headerRefreshing = false;
		headerView.setVisibility(GONE);
	}

	public void onFooterRefreshComplete() {
		footerRefreshing = false;
		footerView.setVisibility(GONE);
	}
}
