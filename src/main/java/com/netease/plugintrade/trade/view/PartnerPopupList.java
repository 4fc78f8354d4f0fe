/*
 * Shows a popup list of partner names in which each row can also show a recommend marker. Callers
 * add a display name through the inherited addItem and the matching partner id through
 * addPartnerId, in the same order, so row i pairs items.get(i) with partnerIds.get(i).
 * refreshAdapter builds a new adapter over those lists, and each row asks PartnerSwitchBar whether
 * its partner is a pending recommendation to decide whether the marker is visible.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;

/**
 * Partner选择列表弹窗
 */
public class PartnerPopupList extends PopupMenu {
    /**
     * Patch hook shared by all instances; while it is null every method runs its own body, and
     * when set, each method first asks it, by a fixed hash, whether to forward the call instead.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Partner ids parallel to the inherited items list; index i here must describe row i there,
     * and it must hold at least as many entries as items, since getView reads both lists with the
     * same position.
     */
    private ArrayList<String> partnerIds = new ArrayList<String>();



    public PartnerPopupList(Context context, int width, int height) {
        super(context, width, height);
    }


    @Override
    protected void refreshAdapter() {
        // When the patch hook claims this method, it runs in place of the body and no default
        // adapter is built.
        if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,-190877766,new Object[0])){
            $ledeIncementalChange.accessDispatch(this,-190877766,new Object[0]);
            return;
        }
        // Clears the inherited flag that addPartnerId sets, then installs a new adapter over the
        // current lists.
        adapterDirty = false;
        listView.setAdapter(new BaseAdapter() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public int getCount() {
                if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,1340942163,new Object[0]))
                    return ((Number)$ledeIncementalChange.accessDispatch(this,1340942163,new Object[0])).intValue();
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,-1949933025,new Object[]{new Integer(i)}))
                    return (Object)$ledeIncementalChange.accessDispatch(this,-1949933025,new Object[]{new Integer(i)});
                return items.get(i);
            }

            @Override
            public long getItemId(int i) {
                if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,431080268,new Object[]{new Integer(i)}))
                    return ((Number)$ledeIncementalChange.accessDispatch(this,431080268,new Object[]{new Integer(i)})).longValue();
                // The row position doubles as the row id.
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,662623122,new Object[]{new Integer(position),convertView,parent}))
                    return (View)$ledeIncementalChange.accessDispatch(this,662623122,new Object[]{new Integer(position),convertView,parent});
                ViewHolder holder;
                // Rows are inflated only when the list offers no recycled view; the holder kept in
                // the view's tag avoids repeated findViewById calls when a row is reused.
                if (convertView == null) {
                    convertView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.item_popup_menu, null);
                    holder = new ViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.popup_item_title);
                    holder.recommendView = (TextView) convertView.findViewById(R.id.popup_item_recommend);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                String string = items.get(position);
                holder.titleView.setText(string);
                // The marker shows only when this row's partner id equals the configured
                // recommended id and that partner's account is not yet available.
                if (PartnerSwitchBar.isRecommendPartnerPending((partnerIds.get(position)))) {
                    holder.recommendView.setVisibility(View.VISIBLE);
                } else {
                    holder.recommendView.setVisibility(View.GONE);
                }
                return convertView;
            }

            class ViewHolder {
                TextView titleView;
                TextView recommendView;
            }
        });
    }

    public void setWidth2(int width){
        if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,-1028014565,new Object[]{new Integer(width)}))
            $ledeIncementalChange.accessDispatch(this,-1028014565,new Object[]{new Integer(width)});
        else{
            // Changes only the inner list view's width, in pixels, and asks for a new layout pass.
            listView.getLayoutParams().width = width;
            listView.requestLayout();
        }
    }

    // 供补丁代码调用父类方法
    public Object _access$super(Object target, int methodHash, Object[] args) {
        // Lets patch code reach the superclass refreshAdapter; any other hash does nothing, and
        // the result is always null.
        if (methodHash == -190877766) {
            super.refreshAdapter();
        }
        return null;
    }

    /**
     * Null ids are ignored; a non-null id is appended and adapterDirty is set, which
     * refreshAdapter clears again.
     */
    public void addPartnerId(String id){
        if ($ledeIncementalChange!=null&&$ledeIncementalChange.isNeedPatch(this,-1168079501,new Object[]{id}))
            $ledeIncementalChange.accessDispatch(this,-1168079501,new Object[]{id});
        else{
            if(id!=null){
                partnerIds.add(id);
                adapterDirty = true;
            }
        }
    }



}
