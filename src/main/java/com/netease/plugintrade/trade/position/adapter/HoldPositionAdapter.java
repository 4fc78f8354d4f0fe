/*
 * Builds a new HhtHoldPositionView for each index the LinearListAdapter parent asks for, using the
 * HHTHoldPositionTotalResult list passed to setHoldPositions. Each built view is recorded as a
 * weak PriceReceiver reference in itemViews, which getItemViews exposes so callers can reach the
 * views built since the last refresh. notifyDataSetChanged empties that record before the parent's
 * refresh runs. A close callback set beforehand is attached to each new view. The
 * LedeIncementalChange dispatcher may take over any public method.
 */
package com.netease.plugintrade.trade.position.adapter;

import android.content.Context;
import android.view.View;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.trade.view.linearlistview.LinearListAdapter;
import com.netease.plugintrade.trade.view.position.PriceReceiver;
import com.netease.plugintrade.trade.view.position.TradeResultCallback;
import com.netease.plugintrade.trade.view.position.hht.HhtHoldPositionView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HoldPositionAdapter extends LinearListAdapter {
    static LedeIncementalChange $ledeIncementalChange;
    public HoldPositionAdapter(Context context) {
        // The parent gets a null item list here; items arrive later through setHoldPositions,
        // which calls setItems.
        super(context, null);
        this.context = context;
        // Created here because getView appends to it and notifyDataSetChanged clears it.
        itemViews = new ArrayList<>();
    }

    private           Context                    context;
    private List<HHTHoldPositionTotalResult>                          holdPositions;
    /**
     * Weak references let discarded row views be garbage collected, so get() on an entry can
     * return null and readers must check it.
     */
    private   List<WeakReference<PriceReceiver>>             itemViews;
    private TradeResultCallback closeCallback;

    @Override public View getView(int i) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -907049181, new Object[]{new Integer(i)})) {
            return (View)$ledeIncementalChange.accessDispatch(this, -907049181, new Object[]{new Integer(i)});
        }
        // Nothing is recycled: each call builds a new view and adds one entry to itemViews, and
        // the list keeps growing until the next notifyDataSetChanged.
        HhtHoldPositionView itemView = new HhtHoldPositionView(context);
        itemViews.add(new WeakReference<PriceReceiver>(itemView));
        HHTHoldPositionTotalResult position = (HHTHoldPositionTotalResult)getItem(i);
        itemView.setData(position);

        // The callback is applied only when a view is built, so views that already exist when
        // setClosePositionCallBack is called keep the old callback or none.
        if (closeCallback != null) {
            itemView.setClosePositionCallBack(closeCallback);
        }

        return itemView;
    }

    public List<WeakReference<PriceReceiver>> getItemViews() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -666517980, new Object[0])) {
            return (List<WeakReference<PriceReceiver>> )$ledeIncementalChange.accessDispatch(this, -666517980, new Object[0]);
        }
        return itemViews;
    }

    public void setClosePositionCallBack(TradeResultCallback closeCallback) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 163075079, new Object[]{closeCallback})) {
            $ledeIncementalChange.accessDispatch(this, 163075079, new Object[]{closeCallback});
            return;
        }
        this.closeCallback = closeCallback;
    }

    /**
     * 更新持仓列表
     * @param holdPositions 持仓列表
     */
    public void setHoldPositions(List<HHTHoldPositionTotalResult> holdPositions) {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 2075312319, new Object[]{holdPositions})) {
            $ledeIncementalChange.accessDispatch(this, 2075312319, new Object[]{holdPositions});
            return;
        }
        this.holdPositions = holdPositions;
        // setItems hands the list to the parent before the refresh, so the refresh reads the new
        // items.
        setItems(holdPositions);
        notifyDataSetChanged();
    }

    /**
     * 供补丁调用父类方法
     */
    public Object _access$super(Object target, int methodHash, Object[] args) {
        // Runs the parent's notifyDataSetChanged directly, bypassing the override below and its
        // clearing of itemViews. Any other id does nothing, and null is returned in every case.
        if (methodHash == -286677780) {
            super.notifyDataSetChanged();
        }
        return null;
    }

    @Override public void notifyDataSetChanged() {
        if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -286677780, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -286677780, new Object[0]);
            return;
        }
        // Clearing before the parent call drops references to the old rows, so afterwards
        // itemViews holds only views that getView builds from then on.
        if (itemViews != null) {
            itemViews.clear();
        }
        super.notifyDataSetChanged();
    }
}
