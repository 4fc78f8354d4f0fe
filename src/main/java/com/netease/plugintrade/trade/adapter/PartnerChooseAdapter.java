/*
 * Shows a single-choice list of partner ids, each row with a display name and a checkbox whose
 * background marks the current choice. The chosen id lives in selectedPartner. Tapping a row's
 * checkbox stores that id, redraws every row through notifyDataSetChanged so only the matching row
 * shows the chosen background, and then reports the id to the listener.
 */
package com.netease.plugintrade.trade.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class PartnerChooseAdapter extends BaseAdapter {
    private List<String> partnerIds = new ArrayList<String>();
    private String selectedPartner ="";
    private OnPartnerSelectListener listener;
    public interface OnPartnerSelectListener{
        void onPartnerSelected(String partnerId);
    }

    public PartnerChooseAdapter(List<String>  partnerIds,OnPartnerSelectListener listener)
    {
        this.partnerIds = partnerIds;
        this.listener = listener;
    }
    public String getPartnerName(String partnerId)
    {
        // Only the id "njs" gets its own name; every other id, including null, maps to the second
        // name.
        return "njs".equals(partnerId)?"南交所":"龙商华泰";
    }
    @Override
    public int getCount() {
        return partnerIds.size();
    }

    @Override
    public Object getItem(int position) {
        return partnerIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final  String partnerId = partnerIds.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.activity_choose_openaccount_trade, parent, false);

            holder = new ViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.tv_partner_title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_partner_choose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(getPartnerName(partnerId));
        // The unchosen background is set first on every bind, so a recycled row that was chosen
        // before is reset before the match check.
        holder.checkBox.setBackgroundResource(R.drawable.icon_unchoose_trade);
        if(partnerId.equals(selectedPartner))
        {
            holder.checkBox.setBackgroundResource(R.drawable.icon_choose_trade);
        }

        // A new listener is attached on each bind so the click captures this position's partnerId;
        // a listener kept from an earlier bind would select the row's old id.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPartner = partnerId;
                notifyDataSetChanged();
                listener.onPartnerSelected(partnerId);
            }
        });


        return convertView;
    }
    static class ViewHolder
    {
        TextView title;
        CheckBox checkBox;
    }
}
