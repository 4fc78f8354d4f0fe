/*
 * Builds the partner rows of the open-account home list, each an OpenAccountHomePartnerItem view
 * created in code rather than inflated. getView looks up the id, then bindPartnerItem fills in the
 * name, slogan, action label and click handler. The name and slogan come from the trade partner
 * service, with fallbacks to the service's full name and to the slogan map passed in. Tapping a
 * row's action opens an openAccount URI through the UI bus service, with the partner id as a query
 * parameter.
 */
package com.netease.plugintrade.trade.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.OpenAccountHomePartnerItem;
import com.netease.plugintrade.util.AccountRouter;
import com.evvilix.plugin.trade.R;

import java.util.List;
import java.util.Map;

public class PartnerListAdapter extends BaseAdapter {
    private static final String TAG = PartnerListAdapter.class.getSimpleName();
    private Context context = null;
    private List<String> partnerIds;
    private Map<String, String> partnerSlogans;

    /**
     * partnerSlogans supplies fallback slogans keyed by partner id; an id missing from the map
     * gives a null default slogan.
     */
    public PartnerListAdapter(Context context, List<String> partnerIds, Map<String, String> partnerSlogans) {
        this.context = context;
        this.partnerIds = partnerIds;
        this.partnerSlogans = partnerSlogans;
    }

    /**
     * Values from the partner service win; the defaults fill in only when the service has no
     * name or slogan.
     */
    private void bindPartnerItem(OpenAccountHomePartnerItem partnerItem, String partnerId, String defaultName,
                                 String defaultSlogan, boolean hightlightSlogan) {
        partnerItem.setPartnerId(partnerId);

        String partnerDesc = ServiceHub.getTradePartnerService().getPartnerDescByID(partnerItem.getPartnerId());
        String briefIntro = ServiceHub.getTradePartnerService().getPartnerBriefIntroByID(partnerItem.getPartnerId());
        if (Tools.isNotEmpty(partnerDesc)) {
            partnerItem.setPartnerName(partnerDesc);
        }
        if (Tools.isNotEmpty(briefIntro)) {
            partnerItem.setPartnerSlogan(briefIntro);
        }
        if (!Tools.isNotEmpty(partnerDesc)) {
            partnerItem.setPartnerName(defaultName);
        }
        if (!Tools.isNotEmpty(briefIntro)) {
            partnerItem.setPartnerSlogan(defaultSlogan);
        }
        // With highlighting on, the chosen slogan is wrapped whole in a grey foreground span and
        // replaces the plain slogan set above. The span runs from 0 to the text's length, so for a
        // 10-character intro, characters 0 through 9 are colored.
        if (hightlightSlogan) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (Tools.isNotEmpty(briefIntro)) {
                ssb.append(briefIntro);
            } else {
                ssb.append(defaultSlogan);
            }
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trade_text_slogan_color_grey)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            partnerItem.setPartnerSlogan(ssb);
        }

        // The action label is a string resource id chosen by AccountRouter for this partner. The
        // listener is rebuilt on each bind so a recycled row acts on its current partner.
        partnerItem.setOperate(AccountRouter.getAccountActionStringId(partnerItem.getPartnerId()));
        partnerItem.setOnOpeateListener(new PartnerClickListener(partnerItem.getPartnerId()));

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
        String partnerId = (String) getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            // The row view is itself the holder's content, so the holder just keeps the cast
            // reference.
            convertView = new OpenAccountHomePartnerItem(context);
            holder = new ViewHolder();
            holder.partnerItem = (OpenAccountHomePartnerItem) convertView;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The default name is the service's full name, and only the "njs" partner gets the
        // highlighted slogan.
        bindPartnerItem(holder.partnerItem, partnerId, ServiceHub.getTradePartnerService().getPartnerFullNameByID(partnerId), partnerSlogans.get(partnerId), "njs".equals(partnerId));

        return convertView;
    }

    static class ViewHolder {
        OpenAccountHomePartnerItem partnerItem;

    }


    /**
     * Each instance captures one partner id; onClick takes no state from the clicked view.
     */
    public class PartnerClickListener implements View.OnClickListener {
        private String partnerId;

        public PartnerClickListener(String partnerId) {
            this.partnerId = partnerId;
        }

        @Override
        public void onClick(View v) {
            ServiceHub.getUIBusService().openUri("ntesfa://openAccount?partnerId=" + partnerId, null);
        }
    }


}
