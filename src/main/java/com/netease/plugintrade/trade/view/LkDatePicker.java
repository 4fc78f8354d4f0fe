/*
 * A two-wheel date picker limited to the current month and the twelve months before it. The left
 * wheel lists those thirteen year-month labels, oldest first, and the right wheel lists the days
 * of the chosen month. Both wheels report to onSelectionChanged, which parses the year and month
 * back out of the selected label, reads the day from the day wheel, and rebuilds the day list when
 * the month wheel moved. initViews must run before setDate or updateDayItems, because both rely on
 * today and the wheels it creates.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class LkDatePicker extends LinearLayout implements WheelView.OnSelectionChangedListener {

    /**
     * Auto generated code
     */
    static LedeIncementalChange $ledeIncementalChange;

	private int month = 1;
	private int day = 1;
	private int year = 2015;
	/**
	 * Set in initViews and refreshed by updateDayItems. setDate compares against it to place the
	 * month wheel.
	 */
	private Date today;
	private Date monthStart;
	private WheelView dayPicker;
	private WheelView yearMonthPicker;
	/**
	 * Index 12 holds the current month and index 0 the same month a year earlier.
	 */
	private CharSequence[] yearMonthItems = new CharSequence[13];

	public LkDatePicker(Context context) {
		super(context);
		initViews();
	}

	public LkDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	//年月
	private String formatYearMonth(Date date) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1609854596, new Object[]{date})) {
			return (String) $ledeIncementalChange.accessDispatch(this, 1609854596, new Object[]{date});
		}
		// Produces labels shaped like yyyy年MM月. onSelectionChanged relies on this shape:
		// characters 0-3 are the year and characters 5-6 the two-digit month.
		return new SimpleDateFormat("yyyy年MM月").format(date);
	}

	private void initViews() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
			return;
		}
		int padding = Tools.getPixelByDip(getContext(), 4);
		today = new Date(System.currentTimeMillis());
		year = today.getYear() + 1900;
		month = today.getMonth() + 1;
		day = today.getDate();
		// A single-state color list, so the wheel text uses this one color in every state.
		int[] colors = new int[1];
		int[][] states = new int[1][1];
		colors[0] = AppContextHolder.getInstance().getContext().getResources().getColor(2131558445);
		ColorStateList colorList = new ColorStateList(states, colors);

		yearMonthPicker = new WheelView(getContext());
		yearMonthPicker.setTextColor(colorList);
		LinearLayout.LayoutParams yearLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both widths are 0, so weights 2 and 1 split the row: two thirds go to the month wheel
		// and one third to the day wheel.
		yearLp.weight = 2;
		yearMonthPicker.setBackgroundResource(R.drawable.trade_transparent);
		yearMonthPicker.setMarkRes(R.drawable.date_piker_mark_bar_trade);
		yearMonthPicker.setSelectionListener(this);
		yearMonthPicker.setLayoutParams(yearLp);
		yearMonthPicker.setItems(getYearAndMonthItems());
		yearMonthPicker.setPadding(padding, padding, padding, padding);
		addView(yearMonthPicker);

		dayPicker = new WheelView(getContext());
		dayPicker.setTextColor(colorList);
		dayPicker.setSelectionListener(this);
		LinearLayout.LayoutParams soreLp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		soreLp.weight = 1;
		dayPicker.setBackgroundResource(R.drawable.trade_transparent);
		dayPicker.setMarkRes(R.drawable.date_piker_mark_bar_trade);
		dayPicker.setLayoutParams(soreLp);
		dayPicker.setItems(getDayItems(month));
		dayPicker.setPadding(padding, padding, padding, padding);
		addView(dayPicker);

		// Both wheels start on their first item, so the month wheel shows the same month last
		// year. The year, month and day fields are not changed here and still hold today.
		yearMonthPicker.setSelection(0);
		dayPicker.setSelection(0);

	}

	/**
	 * Builds zero-padded labels; for example, a 30-day month gives 01日 through 30日.
	 */
	private CharSequence[] getDayItems(int month) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1002052171, new Object[]{month})) {
			return (CharSequence[]) $ledeIncementalChange.accessDispatch(this, 1002052171, new Object[]{month});
		}
		int size = getDaysInMonth(month);
		CharSequence[] items = new CharSequence[size];
		for (int n = 0; n < size; n++) {
			if (n + 1 < 10) {
				items[n] = "0" + (n + 1) + "日";
			} else {
				items[n] = (n + 1) + "日";
			}
		}
		return items;
	}

	private void updateDayItems(int month) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1550744047, new Object[]{month})) {
            $ledeIncementalChange.accessDispatch(this, 1550744047, new Object[]{month});
            return;
        }
        // today is re-read so the 今日 label follows the real date. monthStart is day 1 of the
        // selected year and month.
        today = new Date(System.currentTimeMillis());
        monthStart = new Date(year - 1900, month - 1, 1);
        int size = getDaysInMonth(month);
        // Edits the list returned by the day wheel without calling setItems. It trims from the end
        // or appends until the length matches the month. For example, going from 28 to 31 days
        // appends 29日, 30日 and 31日, which need no padding.
        List items = dayPicker.getItems();
        if(items.size()>size){
            while(items.size()!=size){
                items.remove(items.size()-1);
            }
        }else if(items.size()<size){
            while (items.size()!=size){
                items.add((items.size()+1) +  "日");
            }
        }
        // In the current month, today's entry is relabelled 今日. In any other month, a leftover 今日
        // is turned back into its padded day number at today's index.
        if (formatYearMonth(today).equalsIgnoreCase(formatYearMonth(monthStart))) {
            items.set(today.getDate() - 1, "今日");
        } else {
            if(items.contains("今日")){
                if(today.getDate()<10){
                    items.set(today.getDate() - 1, "0"+today.getDate()+"日");
                }else{
                    items.set(today.getDate() - 1, today.getDate()+"日");
                }
            }
        }
        // Keeps the selection in range when the month got shorter. For example, the 31st (index
        // 30) becomes index 27 in a 28-day month; otherwise the same index is set again.
        if(dayPicker.getSelection()>=size){
            dayPicker.setSelection(size-1);
        }else{
            dayPicker.setSelection(dayPicker.getSelection());
        }
    }

	private int getDaysInMonth(int month) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -159494847, new Object[]{month})) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -159494847, new Object[]{month})).intValue();
		}
		// The 1-based month becomes Calendar's 0-based month. getActualMaximum accounts for leap
		// years, so February yields 29 or 28.
		GregorianCalendar calendar = new GregorianCalendar(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DATE);
	}


    //获取月份列表
	private CharSequence[] getYearAndMonthItems() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1422777748, new Object[0])) {
			return (CharSequence[]) $ledeIncementalChange.accessDispatch(this, 1422777748, new Object[0]);
		}
		for (int n = 0; n < 13; n++) {
			Calendar calandar = Calendar.getInstance();
			calandar.add(Calendar.MONTH, -n);
			Date date = calandar.getTime();
			// The month n steps back lands at index 12-n: n=0 fills the last slot with the current
			// month, and n=12 fills the first slot.
			yearMonthItems[12 - n] = formatYearMonth(date);
		}
		return yearMonthItems;
	}

	public void setDate(int year, int month, int day) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 503702412, new Object[]{year, month, day})) {
			$ledeIncementalChange.accessDispatch(this, 503702412, new Object[]{year, month, day});
			return;
		}
		this.day = day;
		this.year = year;
		this.month = month;
        //去年同月为列表第一项
        if(year!=today.getYear() + 1900 && month==today.getMonth() + 1){
            yearMonthPicker.setSelection(0);
        }else{
            // With c as the current month, the index is (month - c + 11) % 12 + 1. The value
            // before the modulo lies in 0..22, so it is never negative. For example, with c=5,
            // month 5 gives 12, month 4 gives 11, and month 6 gives 1.
            yearMonthPicker.setSelection((month - (today.getMonth() + 1) + 11) % 12 + 1);
        }
		dayPicker.setSelection(day - 1);
	}

	@Override
	public void onSelectionChanged(WheelView wheel, int position) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1599965411, new Object[]{wheel, position})) {
			$ledeIncementalChange.accessDispatch(this, 1599965411, new Object[]{wheel, position});
			return;
		}
		// The listener is attached to the month wheel before dayPicker exists, so any callback
		// during initViews stops here.
		if (null == yearMonthPicker || null == dayPicker) {
			return;
		}
		year = Integer.parseInt(yearMonthItems[yearMonthPicker.getSelection()].toString().substring(0, 4));
		month = Integer.parseInt(yearMonthItems[yearMonthPicker.getSelection()].toString().substring(5, 7));
		day = dayPicker.getSelection() + 1;

		// Only a month change can alter the day count or move the 今日 label, so only that wheel
		// triggers a rebuild.
		if (wheel == yearMonthPicker) {
			updateDayItems(month);
		}
	}

	public String getDayStr() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 171831278, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 171831278, new Object[0]);
        }
        // Returns a two-digit day, for example 7 becomes 07. getMonthStr pads the month the same
        // way.
        return day < 10 ? "0" + day : day + "";
    }

	public String getMonthStr() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1307154514, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1307154514, new Object[0]);
        }
        return month < 10 ? "0" + month : month + "";
    }

	public int getYear() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 536863661, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 536863661, new Object[0])).intValue();
        }
        return year;
    }
}
