/*
 * Draws a horizontal bar holding a label with the current partner's short name and an up or down
 * arrow, and opens a PartnerPopupList of partners when tapped. The constructor builds the label,
 * selects partner index 0, sets the arrow and fills the popup from the support-partner list,
 * keeping only "njs" and "hht". A tap on the bar carries tag -1 and opens the popup; a popup row
 * index comes back through the item listener, is mapped to a support-partner index and becomes the
 * current item. Static helpers decide whether a configured recommended partner still lacks an
 * available account, which drives the row markers, the popup width and the recommend hint, and an
 * optional red dot is drawn on the bar.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugin.login.service.LoginUserService;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.DefaultProductManager;
import com.evvilix.plugin.trade.R;

import java.util.List;

/**
 * 合作方切换条，点击后弹出合作方列表
 */
public class PartnerSwitchBar extends LinearLayout implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Patch hook shared by all instances and used by the static methods too; when set, each method
     * may forward to it by hash and skip its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * When false, taps on the bar are ignored and the arrow is replaced by a transparent drawable
     * that keeps its space.
     */
    private boolean canDropDown = true;
    private Drawable arrowUp;
    private Drawable arrowDown;
    private TextView partnerLabel;
    private PartnerPopupList popupMenu;
    /**
     * Context given to the constructor, used for the label, the popup and dp conversions.
     */
    private final Context context;

    private int leftPadding = 15;
    /**
     * Gap in pixels between the label text and its arrow, reapplied each time the arrow changes.
     */
    private int drawablePadding = 20;
    private boolean showRedPoint = false;
    private Paint redDotPaint;
    /**
     * Red dot centre in this view's pixels, recomputed on every layout by updateDotPosition.
     */
    private int dotX;
    private int dotY;
    /**
     * Radius in dp; it is converted to pixels on each draw.
     */
    private int redDotRadiusDp = 4;


    /**
     * check whether the recommend partner hint should be displayed
     */
    public static boolean shouldShowRecommendHint() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1005099663, new Object[0]))
            return (boolean) $ledeIncementalChange.accessDispatch(null, -1005099663, new Object[0]);
        // Returns true only when some recommended partner is pending and the logged-in user has
        // not yet picked it; with no user logged in the clicked flag stays false, so the answer
        // rests on the pending check alone.
        LoginUserService loginService = ServiceHub.getLoginUserService();
        boolean hasClicked = false;
        if (loginService != null && loginService.hasUserLogin()) {
            hasClicked = TradePreference.getInstance().isClickRecommendPartner(loginService.getUser().getUserName());
        }
        boolean hasRecommendPartner = getHasRecommendPartner();
        if (hasClicked || !hasRecommendPartner) {
            return false;
        } else {
            return true;
        }
    }


    public static boolean isPartnerAvailable(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1502806878, new Object[]{partnerId}))
            return (boolean) $ledeIncementalChange.accessDispatch(null, 1502806878, new Object[]{partnerId});
        // A partner counts as available when its id is non-empty and the account status service
        // reports a status of at least -1; for example a status of -1 or 0 gives true and -2 gives
        // false.
        if (!Tools.isEmpty(partnerId) && (ServiceHub.getAccountStatusService().getPartnerAccountStatusByPartnerId(partnerId) >= -1)) {
            return true;
        }
        return false;
    }


    // 合作方条目点击处理，-1 表示弹出菜单
    private void onPartnerChosen(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1656873889, new Object[]{new Integer(position)})) {
            $ledeIncementalChange.accessDispatch(this, 1656873889, new Object[]{new Integer(position)});
            return;
        }
        // -1 comes from the bar's own tag set in initView. Any other value is a popup row index,
        // which is mapped to its position in getSupportPartners before use.
        switch (position) {
            case -1://点击弹出menu

                // Nothing happens while the popup is already open or has not been created.
                if (popupMenu == null || popupMenu.isShowing())
                    return;
                // The popup is anchored to this bar with zero horizontal and vertical offset.
                popupMenu.showAt(this, -Tools.dip2px(context, 0), 0);
                // Called after showing so isShowing is true and the arrow flips to up; onDismiss
                // flips it back.
                updateIndicator();
                break;

            default:
                int partnerIndex = rowToPartnerIndex(position);
                setCurrentItem(partnerIndex);
                String currentPartnerId = (String) ServiceHub.getIniService().getSupportPartners().get(partnerIndex);
                // Picking the pending recommended partner records, under the logged-in user's
                // name, that the recommendation was clicked, which makes shouldShowRecommendHint
                // return false from then on for that user.
                if (isRecommendPartnerPending(currentPartnerId)) {
                    LoginUserService loginService = ServiceHub.getLoginUserService();
                    if (loginService != null && loginService.hasUserLogin()) {
                        TradePreference.getInstance().setClickRecommendPartner(loginService.getUser().getUserName(), true);
                    }
                }
                Monitor.dismissPopupWindow(popupMenu);
                break;
        }
    }


    // Maps a popup row index to the matching index in getSupportPartners (rows exist only for "njs" and "hht").
    private int rowToPartnerIndex(int row) {
        List<String> partners = (List<String>) (List) ServiceHub.getIniService().getSupportPartners();
        // Counts only partners that have a popup row and returns the support index of the row-th
        // match. Example: for partners ["x", "hht", "njs"] and row 1, "hht" at index 1 has count 0
        // so count becomes 1, then "njs" at index 2 matches and 2 is returned. With no match the
        // row number is returned unchanged.
        int count = 0;
        for (int i = 0; i < partners.size(); i++) {
            if ("njs".equals(partners.get(i)) || "hht".equals(partners.get(i))) {
                if (count == row) {
                    return i;
                }
                count++;
            }
        }
        return row;
    }

    private void initView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        // Both arrows are loaded once and given bounds from their minimum size, because
        // setCompoundDrawables draws each drawable at its own bounds.
        arrowUp = AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.trade_switch_indicator_up);
        arrowDown = AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.trade_switch_indicator_down);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());

        // The bar wraps its content horizontally and fills its parent's height.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(params);

        partnerLabel = new TextView(context);
        partnerLabel.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        partnerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContextHolder.getInstance().getContext().getResources().getDimension(2131296258));
        LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A negative margin pulls the label 20 pixels to the left.
        params1.leftMargin = -20;
        if (params1 != null) {
            params1.gravity = Gravity.CENTER_VERTICAL;
            partnerLabel.setLayoutParams(params1);
        }
        partnerLabel.setCompoundDrawablePadding(drawablePadding);
        addView(partnerLabel);

        //默认选择第一个合作方
        setCurrentItem(0);
        // setCurrentItem(0) above needs at least one support partner and runs before
        // setSelectListener can be called, so no callback fires; updateIndicator runs before
        // initPopupMenu, so popupMenu is still null and the down arrow is chosen.
        updateIndicator();
        initPopupMenu();

        // Tag -1 is what onClick passes to onPartnerChosen to open the popup.
        setTag(-1);
        setOnClickListener(this);
    }

    public static boolean isRecommendPartnerPending(String currentPartnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 406873128, new Object[]{currentPartnerId}))
            return (boolean) $ledeIncementalChange.accessDispatch(null, 406873128, new Object[]{currentPartnerId});
        // currentPartnerId must be non-null, since equals is called on it. True only for the
        // partner whose id matches the TradeSwitchRecommendPartnerID config value while
        // isPartnerAvailable is still false for it.
        if (currentPartnerId.equals(Tools.getConfigParam("TradeSwitchRecommendPartnerID")) && !isPartnerAvailable(currentPartnerId)) {
            return true;
        }
        return false;
    }


    /**
     * 初始化popupMenu
     */
    private void initPopupMenu() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 923928360, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 923928360, new Object[0]);
            return;
        }
        // The popup starts 160 dp wide with its height wrapping its rows; the row listener routes
        // every selection into onPartnerChosen with the popup row index.
        popupMenu = new PartnerPopupList(context, Tools.getPixelByDip(getContext(), 160), WindowManager.LayoutParams.WRAP_CONTENT);
        popupMenu.setItemSelectListener(new PopupMenu.ItemSelectListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onItemSelect(String what, int index) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 751167164, new Object[]{what, new Integer(index)})) {
                    $ledeIncementalChange.accessDispatch(this, 751167164, new Object[]{what, new Integer(index)});
                    return;
                }
                onPartnerChosen(index);
            }
        });
        // addItem and addPartnerId are called in pairs so each row's name and id share an index;
        // partners other than "njs" and "hht" get no row, which is why rowToPartnerIndex skips
        // them.
        List<String> partners = (List<String>) (List) ServiceHub.getIniService().getSupportPartners();
        for (String partner : partners) {
            if ("njs".equals(partner)) {
                popupMenu.addItem(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_njs_name_short));
                popupMenu.addPartnerId("njs");
            } else if ("hht".equals(partner)) {
                popupMenu.addItem(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_hht_name_short));
                popupMenu.addPartnerId("hht");
            }
        }
        // Only when some partner is pending is the inner list width set, to 155 dp converted to
        // pixels.
        if (getHasRecommendPartner()) {
            popupMenu.setWidth2(Tools.dip2px(context, 155));
        }
        // The dismiss listener is this bar, so closing the popup runs onDismiss and resets the
        // arrow.
        popupMenu.setOnDismissListener(this);   //监听PopupMenu的消失事件，以更新箭头
        popupMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.trade_operator_bar));

    }


    private static boolean getHasRecommendPartner() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, 1859363963, new Object[0]))
            return (boolean) $ledeIncementalChange.accessDispatch(null, 1859363963, new Object[0]);
        // True as soon as any support partner passes isRecommendPartnerPending; an empty partner
        // list gives false.
        List<String> partners = (List<String>) (List) ServiceHub.getIniService().getSupportPartners();
        for (String partner : partners) {
            if (isRecommendPartnerPending(partner)) {
                return true;
            }
        }
        return false;
    }


    private void updateIndicator() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1017103828, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1017103828, new Object[0]);
            return;
        }
        if (partnerLabel == null) {
            return;
        }

        Drawable arrow;
        // The arrow points up while the popup is showing and down otherwise.
        if (canDropDown) {
            arrow = (popupMenu != null && popupMenu.isShowing() ? arrowUp : arrowDown);
        } else {
            // 这里还是给一张透明的图片，保持占位
            arrow = new ColorDrawable(Color.parseColor("#00000000"));
        }

        // The arrow sits in the label's right compound slot, which updateDotPosition reads back to
        // place the red dot.
        partnerLabel.setCompoundDrawables(null, null, arrow, null);
        partnerLabel.setCompoundDrawablePadding(drawablePadding);
    }

    // 供补丁代码调用父类方法
    public Object _access$super(Object target, int methodHash, Object[] args) {
        // Lets patch code call the LinearLayout onLayout or onDraw by hash, unboxing the arguments
        // from args; other hashes do nothing and null is always returned.
        if (methodHash == -244855388) {
            super.onLayout((Boolean) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
        } else if (methodHash == -1117127205) {
            super.onDraw((Canvas) args[0]);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1117127205, new Object[]{canvas})) {
            $ledeIncementalChange.accessDispatch(this, -1117127205, new Object[]{canvas});
            return;
        }
        // The dot is drawn after the bar's own drawing; this method runs at all only because the
        // constructor clears willNotDraw.
        super.onDraw(canvas);
        if (!showRedPoint) {
            return;
        }
        // The paint is created on the first draw that needs it and reused afterwards.
        if (redDotPaint == null) {
            redDotPaint = new Paint();
            redDotPaint.setAntiAlias(true);
            redDotPaint.setDither(true);
            redDotPaint.setColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
        }
        canvas.drawCircle(dotX, dotY, Tools.dip2px(context, redDotRadiusDp), redDotPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)})) {
            $ledeIncementalChange.accessDispatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)});
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // The dot position depends on the label's final bounds, so it is recomputed after the
        // children are laid out.
        updateDotPosition();
    }

    private void updateDotPosition() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -587832083, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -587832083, new Object[0]);
            return;
        }
        int pW = getWidth();
        int pH = getHeight();
        // Places the dot 10 px left of where the right arrow begins, at the label's top edge; for
        // example a label right edge of 200 with a 24 px wide arrow gives dotX 166. The right
        // compound drawable must be set, which updateIndicator does during initView.
        dotX = partnerLabel.getRight() - partnerLabel.getCompoundDrawables()[2].getIntrinsicWidth() - 10;
        dotY = partnerLabel.getTop();
    }

    public PartnerSwitchBar(Context context) {
        super(context);
        this.context = context;
        // ViewGroups skip onDraw by default; clearing this flag lets the red dot be drawn.
        setWillNotDraw(false);
        initView();
    }

    public String getCurrentItem() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 168408515, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(this, 168408515, new Object[0]);
        // Returns the label text, which includes the two leading spaces added by setCurrentItem
        // and changes only for partners with an active account.
        return partnerLabel.getText().toString();
    }

    @Override
    @TransformedDCSDK
    public void onClick(View view) {
        // When Monitor.onViewClick returns true the click ends here unhandled;
        // Monitor.onViewClickEnd is called on every exit path of this method.
        if (Monitor.onViewClick(view)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{view})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{view});
            Monitor.onViewClickEnd(null);
            return;
        }
        Object tag = view.getTag();
        // Only Integer tags are handled; the bar's own tag is -1, and taps are dropped while
        // canDropDown is false.
        if (tag instanceof Integer) {
            if (canDropDown) {
                onPartnerChosen(((Integer) tag).intValue());
            }
        }
        Monitor.onViewClickEnd(null);
    }

    @Override
    public void onDismiss() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -893949262, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -893949262, new Object[0]);
            return;
        }
        // Resets the arrow once the popup has closed.
        updateIndicator();
    }


    public void setCanDropDown(boolean canDropDown) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1710728146, new Object[]{new Boolean(canDropDown)})) {
            $ledeIncementalChange.accessDispatch(this, -1710728146, new Object[]{new Boolean(canDropDown)});
            return;
        }
        this.canDropDown = canDropDown;
        // The arrow is refreshed at once so it switches between visible and transparent.
        updateIndicator();
    }


    //根据合作方序号设置选项
    public void setCurrentItem(int i) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 222392114, new Object[]{new Integer(i)})) {
            $ledeIncementalChange.accessDispatch(this, 222392114, new Object[]{new Integer(i)});
            return;
        }
        // Index i refers to getSupportPartners and must be in range; partners other than "njs" and
        // "hht" fall back to the njs short name.
        String partner = (String) ServiceHub.getIniService().getSupportPartners().get(i);
        String partnerName = AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_trade_switch_njs_short);
        if ("njs".equals(partner)) {
            partnerName = AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_trade_switch_njs_short);
        } else if ("hht".equals(partner)) {
            partnerName = AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_trade_switch_hht_short);
        }
        //在此处判断一下，如果合作方账号还不可用则不显示
        if (DefaultProductManager.getInstance().isPartnerAccountActive(partner)) {
            // The label keeps its previous text when the account is not active, yet the listener
            // below is still told about index i.
            partnerLabel.setText("  " + partnerName);
        }
        if (selectListener != null) {
            selectListener.onSpinnerSelected(i);
        }
    }


    /**
     * 合作方选择回调
     */
    public interface OnSpinnerSelectListener {
        /**
         * 选中合作方时被调用
         */
        void onSpinnerSelected(int item);
    }

    /**
     * Null until setSelectListener is called, so selections made before that, including the one in
     * initView, notify no one.
     */
    private OnSpinnerSelectListener selectListener;

    public void setSelectListener(OnSpinnerSelectListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1979012435, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, -1979012435, new Object[]{listener});
            return;
        }
        selectListener = listener;
    }

    /**
     * 设置是否显示小红点，true为显示；false为不显示
     */
    public void setRedPoint(boolean showRedPoint) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2020694476, new Object[]{new Boolean(showRedPoint)})) {
            $ledeIncementalChange.accessDispatch(this, 2020694476, new Object[]{new Boolean(showRedPoint)});
        } else {
            this.showRedPoint = showRedPoint;
            // Requests a redraw so onDraw applies the new flag.
            invalidate();
        }
    }


    public void setPartnerTextSize(float size) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -768275035, new Object[]{new Float(size)})) {
            $ledeIncementalChange.accessDispatch(this, -768275035, new Object[]{new Float(size)});
            return;
        }
        // The size is taken in raw pixels, the same unit initView uses.
        partnerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


}
