package com.rallevel.alrozo.user.info.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rallevel.alrozo.user.info.wheel.adapter.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's rows are stacked, the current one sits in the middle
 * between two lines, and dragging the wheel moves the current item one row per row height
 * dragged. On release the wheel settles on the row nearest the middle. Every change of the
 * current item, by drag or by setCurrentItem, is reported to the change listeners.
 */
public class WheelView extends View {

	private static final int DEF_VISIBLE_ITEMS = 5;
	/**
	 * Row height used while the adapter has no rows, in dp.
	 */
	private static final int DEF_ITEM_HEIGHT_DP = 40;

	private WheelAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private int itemHeight = 0;
	/**
	 * How far the rows are dragged from their rest position, in pixels (positive = down).
	 */
	private int scrollingOffset = 0;
	private float lastTouchY;

	/**
	 * The rows around the current item, laid out off screen and drawn onto the wheel.
	 */
	private LinearLayout itemsLayout;
	/**
	 * Index of the first row in itemsLayout (may be below 0: empty slots above the first item).
	 */
	private int firstItem;
	private boolean itemsDirty = true;

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final Paint linePaint = new Paint();

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidateWheel();
		}

		@Override
		public void onInvalidated() {
			invalidateWheel();
		}
	};

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		linePaint.setColor(Color.parseColor("#dddddd"));
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	/**
	 * Shows this adapter's rows. The current index is kept; call setCurrentItem to move it.
	 */
	public void setViewAdapter(WheelAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		invalidateWheel();
	}

	/**
	 * How many rows the wheel is tall.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidateWheel();
	}

	public void addChangeListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves the wheel to index and tells the listeners when the item changes. Indexes outside the
	 * adapter's rows are ignored.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		if (index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		scrollingOffset = 0;
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			itemsDirty = true;
			invalidate();
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onWheelChanged(this, old, currentItem);
			}
		}
	}

	private void invalidateWheel() {
		itemsDirty = true;
		itemHeight = 0;
		requestLayout();
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	/**
	 * Height of one row: that of the first row as the adapter makes it.
	 */
	private int getItemHeight() {
		if (itemHeight != 0) {
			return itemHeight;
		}
		if (getItemsCount() > 0) {
			View item = viewAdapter.getItem(0, null, null);
			if (item != null) {
				item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemHeight = item.getMeasuredHeight();
			}
		}
		if (itemHeight <= 0) {
			itemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		itemsDirty = true;
	}

	/**
	 * Builds the rows from half the wheel above the current item to half below, one extra on each
	 * side for dragging, and lays them out at the wheel's width.
	 */
	private void buildItems() {
		int rowHeight = getItemHeight();
		int half = visibleItems / 2 + 1;
		firstItem = currentItem - half;
		itemsLayout = new LinearLayout(getContext());
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		for (int i = firstItem; i <= currentItem + half; i++) {
			View item = null;
			if (i >= 0 && i < getItemsCount()) {
				item = viewAdapter.getItem(i, null, itemsLayout);
			} else if (viewAdapter != null) {
				item = viewAdapter.getEmptyItem(null, itemsLayout);
			}
			if (item == null) {
				item = new View(getContext());
			}
			itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
		itemsDirty = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getItemsCount() == 0) {
			return;
		}
		if (itemsDirty || itemsLayout == null) {
			buildItems();
		}
		int rowHeight = getItemHeight();
		int centerTop = (getHeight() - rowHeight) / 2;
		float top = centerTop - (currentItem - firstItem) * rowHeight + scrollingOffset;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		canvas.translate(0, top);
		itemsLayout.draw(canvas);
		canvas.restore();
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			doScroll((int) (y - lastTouchY));
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			settle();
			break;
		}
		return true;
	}

	/**
	 * Drags the rows by delta pixels; each full row height dragged moves the current item by one.
	 * Past the first or last item the wheel gives at most half a row.
	 */
	private void doScroll(int delta) {
		int rowHeight = getItemHeight();
		scrollingOffset += delta;
		int count = scrollingOffset / rowHeight;
		int pos = currentItem - count;
		if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= getItemsCount()) {
			count = currentItem - getItemsCount() + 1;
			pos = getItemsCount() - 1;
		}
		int offset = scrollingOffset - count * rowHeight;
		setCurrentItem(pos);
		scrollingOffset = offset;
		if (currentItem == 0 && scrollingOffset > rowHeight / 2) {
			scrollingOffset = rowHeight / 2;
		} else if (currentItem == getItemsCount() - 1 && scrollingOffset < -rowHeight / 2) {
			scrollingOffset = -rowHeight / 2;
		}
		invalidate();
	}

	/**
	 * Settles on the row nearest the middle.
	 */
	private void settle() {
		int rowHeight = getItemHeight();
		int target = currentItem;
		if (scrollingOffset > rowHeight / 2) {
			target = currentItem - 1;
		} else if (scrollingOffset < -rowHeight / 2) {
			target = currentItem + 1;
		}
		scrollingOffset = 0;
		setCurrentItem(target);
		invalidate();
	}
}
