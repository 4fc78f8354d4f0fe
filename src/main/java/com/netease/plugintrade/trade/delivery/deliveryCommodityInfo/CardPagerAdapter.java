/*
 * Shows each delivery commodity as a card in a pager, with each page taking about two thirds of
 * the pager's width. Pages are inflated on demand in instantiateItem, and their card layouts are
 * kept in a slot list indexed by position; destroyItem clears a slot again, so selection calls
 * only touch cards that currently exist. The host calls selectPage to show the check icon on one
 * card and hide it on all the others, and card clicks are passed to the registered listener. The
 * first card is marked selected the first time it is created when there are several commodities,
 * but never when there is only one.
 */
package com.netease.plugintrade.trade.delivery.deliveryCommodityInfo;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.plugintrade.model.hht.HHTDeliveryCommodityInfo;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * {description} 交割品卡片简单显示Adapter
 */

public class CardPagerAdapter extends PagerAdapter {

    /**
     * One slot per commodity, where null means the page is not currently instantiated; it must
     * stay the same size as commodities, or the set(position) calls would throw.
     */
    private List<RelativeLayout> cardLayouts = new ArrayList<>();
    private List<HHTDeliveryCommodityInfo> commodities = new ArrayList<>();

    /**
     * Allows the default selection of the first card only once, so a recreated first page is not
     * selected again automatically.
     */
    private boolean firstPending = true;

    public CardPagerAdapter(List<HHTDeliveryCommodityInfo> commoditiesList) {
        commodities.addAll(commoditiesList);
        fillLayoutSlots();
    }

    /**
     * Adds one null per commodity so that slots can later be filled with set() instead of add().
     */
    private void fillLayoutSlots() {
        for (HHTDeliveryCommodityInfo commodity : commodities) {
            cardLayouts.add(null);
        }
    }

    /**
     * 取消除了当前选择页之外的其他页面的选择
     * @param position 当前选择页
     */
    public void deselectOthers(int position) {
        for (int i = 0; i < cardLayouts.size(); i++) {
            if (i != position)
                setCardSelected(i, false);
        }
    }

    public void setCardSelected(int position, boolean select) {
        // A position outside 0..count-1 throws here, while a page that is not instantiated is
        // silently skipped.
        RelativeLayout layout = cardLayouts.get(position);
        if (layout == null)
            return;
        ImageView selectedIcon = (ImageView) layout.findViewById(R.id.selectedIcon);
        if (select) {
            selectedIcon.setVisibility(View.VISIBLE);
            // Raised above its sibling views so the icon draws on top of the card content.
            selectedIcon.bringToFront();
        } else
            selectedIcon.setVisibility(View.GONE);
    }

    /**
     * 点击事件监听
     */
    public interface CardClickListener{
        void onClick(int position);
    }
    /**
     * Stays null until setListener is called; clicks are ignored until then.
     */
    private CardClickListener listener;

    public void setListener(CardClickListener l) {
        this.listener = l;
    }


    /**
     * For example, with three commodities and position 1, card 1 shows the icon and cards 0 and 2
     * hide it.
     */
    public void selectPage(int position) {
        // 仅一个交割品时不做选中
        if (commodities.size() == 1 && cardLayouts.size() == 1) {
            setCardSelected(0, false);
        } else {
            setCardSelected(position, true);
            deselectOthers(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot keeps later selection calls away from the detached view.
        cardLayouts.set(position, null);
        container.removeView((View) object);
    }

    /**
     * @return the number of the pages to display
     */
    @Override
    public int getCount() {
        return commodities.size();
    }

    /**
     * @return the baseline percentage of horizontal screen width for one page
     */
    @Override
    public float getPageWidth(int position) {
        return 0.67f;
    }

    /**
     * @return whether the view is the page identified by the given object
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the key, so an identity check is
        // enough.
        return view == object;
    }

    /**
     * These fields are overwritten on every instantiateItem call and only refer to the most
     * recently created page.
     */
    private TextView nameView;
    private TextView addressView;
    private TextView supplierView;
    private ImageView selectedIconView;
    private ImageView picView;

    /**
     * @param container the container where the page will be show
     * @param position the position for a page
     * @return  return an object to identify a page
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and then added to the container explicitly.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_delivery_commodity, null);
        container.addView(view);

        RelativeLayout cardView = (RelativeLayout) view.findViewById(R.id.cardView);
        picView = (ImageView) cardView.findViewById(R.id.commodityPic);
        nameView = (TextView) cardView.findViewById(R.id.commodityName);
        addressView = (TextView) cardView.findViewById(R.id.commodityAddress);
        supplierView = (TextView) cardView.findViewById(R.id.commoditySupplier);
        selectedIconView = (ImageView) cardView.findViewById(R.id.selectedIcon);

        HHTDeliveryCommodityInfo info = commodities.get(position);
        if (info != null) {
            if (!TextUtils.isEmpty(info.getPicUrl()))
                Glide.with(AppContextHolder.getInstance().getContext()).load(info.getPicUrl()).into(picView);
            // An empty value is shown as a dash placeholder.
            nameView.setText(TextUtils.isEmpty(info.getDeliveryCommodityName()) ? "— —" : info.getDeliveryCommodityName());
            addressView.setText("所在地： " + (TextUtils.isEmpty(info.getDeliveryAddress()) ? "— —" :info.getDeliveryAddress()));
            supplierView.setText("供应商：" + (TextUtils.isEmpty(info.getIndustryMemberName()) ? "— —" : info.getIndustryMemberName()));
        }

        // Must be stored before the selection logic below, because setCardSelected reads this
        // slot.
        cardLayouts.set(position, cardView);

        // 多个交割品时允许点击卡片
        if (commodities.size() > 1) {
            // The listener is read at click time, so one set after the page is created still
            // receives clicks.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                @TransformedDCSDK
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(position);
                }
            });
        }

        // 仅在首次创建时默认选中第一个交割品
        if (commodities.size() > 1 && cardLayouts.get(0) != null && position == 0 && firstPending) {
            // Marks the first card only when it is created for the first time.
            setCardSelected(0, true);
            firstPending = false;
        } else if (commodities.size() == 1 && cardLayouts.get(0) != null && position == 0 && firstPending) {
            // 仅一个交割品时不做选中
            setCardSelected(0, false);
            firstPending = false;
        }

        // This view is the key object later passed back to isViewFromObject and destroyItem.
        return view;
    }
}
