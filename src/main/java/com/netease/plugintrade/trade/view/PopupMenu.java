/*
 * A dropdown list popup menu anchored under a view. Callers append strings with addItem, which
 * marks the adapter dirty; showAt rebuilds the adapter only when dirty and then shows the popup
 * below the anchor with the given offsets. Tapping a row dismisses the popup and reports the row's
 * text and position to the optional listener. Each method consults the static patch hook first.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;

/**
 * 全局popup list menu
 * 
 */
public class PopupMenu extends PopupWindow {

    /**
     * Patch hook shared by all instances; a non-null hook that accepts a method's key runs in its
     * place.
     */
    static LedeIncementalChange $ledeIncementalChange;

    protected Context context;
	protected ArrayList<String> items;
	protected ListView listView;
	/**
	 * Set by addItem, cleared by refreshAdapter; starting false means a menu shown with no items
	 * never gets an adapter.
	 */
	protected boolean adapterDirty;

	/**
	 * Reused buffer for the anchor's on-screen x and y.
	 */
	private final int[] location = new int[2];
	/**
	 * Anchor's on-screen bounds, recomputed on each showAt.
	 */
	private Rect anchorRect = new Rect();

	private ItemSelectListener itemSelectListener;

	private int screenWidth;

	public PopupMenu(Context context, int width, int height) {
		super(context);
		this.items = new ArrayList<String>();
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		// Focusable plus outside-touchable lets a tap outside the menu close it.
		setOutsideTouchable(true);
		screenWidth = Tools.getScreenWidth(this.context);
		Tools.getScreenHeight(this.context);
		setWidth(width);
		setHeight(height);
		setBackgroundDrawable(new BitmapDrawable());

		View v = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_popup_menu, null);
		setContentView(v);
		
		// Must follow setContentView, since initListView looks up the list inside
		// getContentView().
		initListView();
	}

	private void initListView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 274431531, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 274431531, new Object[0]);
            return;
        }

        listView = (ListView) getContentView().findViewById(R.id.popup_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@TransformedDCSDK
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A click already handled by the monitor skips dismissal and the listener.
				if (Monitor.onItemClick(parent, view, position, id)) {
					Monitor.onItemClickEnd(null, null, 0, 0L);
					return;
				}
				// The popup is dismissed before the listener runs.
				Monitor.dismissPopupWindow(PopupMenu.this);
                if (itemSelectListener != null) {
					// position indexes the same items list the adapter displays.
					itemSelectListener.onItemSelect(items.get(position), position);
				}
				Monitor.onItemClickEnd(null, null, 0, 0L);
			}
		});
	}

	protected void refreshAdapter() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -190877766, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -190877766, new Object[0]);
            return;
        }

        // A fresh adapter is created on every refresh; it reads items directly, so it reflects the
        // list as it stands when rows are drawn.
        adapterDirty = false;
		listView.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
                return items.size();
			}

			@Override
			public Object getItem(int position) {
                return items.get(position);
			}

			@Override
			public long getItemId(int position) {
                return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
				// Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs
				// only when a row is first inflated.
				if (convertView == null) {
					convertView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.item_popup_menu, null);
					holder = new ViewHolder();
					holder.titleView = (TextView) convertView.findViewById(R.id.popup_item_title);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				String title = items.get(position);
				holder.titleView.setText(title);
				return convertView;
			}

			class ViewHolder {
				TextView titleView;
			}
		});
	}

	public void showAt(View anchor, int offsetX, int offsetY) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1027138002,
                new Object[]{anchor, offsetX, offsetY})) {
            $ledeIncementalChange.accessDispatch(this, -1027138002, new Object[]{anchor, offsetX, offsetY});
            return;
        }

        anchor.getLocationOnScreen(location);
		// Example: an anchor at screen (100, 200) that is 80 wide and 40 tall gives the rect (100,
		// 200, 180, 240).
		anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
		// Rebuilds only when items were added since the last refresh.
		if (adapterDirty) {
			refreshAdapter();
		}
        Monitor.showAsDropDown(this, anchor, offsetX, offsetY);
	}

	public void setItemSelectListener(ItemSelectListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1243883781, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, -1243883781, new Object[]{listener});
            return;
        }

        this.itemSelectListener = listener;
	}

	public void addItem(String item) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1385575032, new Object[]{item})) {
            $ledeIncementalChange.accessDispatch(this, -1385575032, new Object[]{item});
            return;
        }

        // Null items are ignored; duplicates are kept and appear as separate rows.
        if (item != null) {
			items.add(item);
			adapterDirty = true;
		}
	}

	/**
	 * Callback receiving the selected text and its position in insertion order.
	 */
	public interface ItemSelectListener {
		public void onItemSelect(String item, int position);
	}

}
