/*
 * Abstract base for position screens: it binds the asset header views, shows a bottom share bar,
 * and opens the transfer, partner-fund and pre-share pages by sending URIs to the UI bus service.
 * initAssetView must run first, because every other method that touches the header reads the view
 * fields it fills. Sharing runs as follows: showShareBar opens the bar, the checkbox swaps the
 * values for their hidden twins, and the share button snapshots rootView and opens the pre-share
 * page. Dismissing the bar restores the visible values. Each fragment method first offers its call
 * to the patch hook and skips its own body when the hook takes it.
 */
package com.netease.plugintrade.trade.position.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.plugintrade.base.PluginLazyLoadBaseFragment;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeQueryFund;
import com.netease.plugintrade.trade.view.PositionShareBar;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.BitmapHolder;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

/**
 * Holds only the header and share state common to position screens; rootView is never assigned in
 * this class, yet it is the view that sharing snapshots.
 */
public abstract class PositionBaseFragment extends PluginLazyLoadBaseFragment {
    // Hot-patch hook: when set, calls are dispatched to the patched implementation
    static LedeIncementalChange $ledeIncementalChange;
    protected TextView assetNetValueTextView;
    /**
     * Each value view has a twin with the Hide suffix, and showAssetInfo and hideAssetInfo keep
     * exactly one of each pair visible.
     */
    protected TextView assetNetValueTextViewHide;
    protected TextView availableFundTextView;
    protected TextView availableFundTextViewHide;
    protected Button btnTransfer;
    protected TradeQueryFund content;
    protected ImageView indicatorFund;
    protected RelativeLayout layoutFund;
    protected RelativeLayout layoutRiskAlert;
    protected LinearLayout llTransferLayout;
    /**
     * Holds the most recent share bar; it stays null until showShareBar passes its guards and is
     * replaced each time it does, so hideShareBar only ever dismisses the latest bar.
     */
    protected PositionShareBar popupWindow;
    protected TextView riskMesageTextView;
    protected TextView riskRateTextView;
    protected View rootView;
    protected TextView totalAssetText;
    protected TextView totalPlText;
    protected TextView totalPlTextView;
    protected TextView tvTransfer;
    protected View viewHeader;
    protected ImageView mShareImageView;
    protected TextView mTvTransferHinTextView;
    protected boolean isFirstCallOnResume = true;

    /**
     * Call this once the header is inflated and before any other method here. It only looks up
     * children by id, so an id missing from the layout leaves that field null and a later
     * setVisibility or getText on it throws.
     */
    protected void initAssetView(View viewHeader) {
        // The arguments are boxed into an array in declaration order, and when the hook
        // dispatches, nothing below runs.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 269102278, new Object[]{viewHeader})) {
            $ledeIncementalChange.accessDispatch(this, 269102278, new Object[]{viewHeader});
            return;
        }
        this.viewHeader = viewHeader;
        this.llTransferLayout = (LinearLayout) viewHeader.findViewById(R.id.ll_transfer);
        this.mTvTransferHinTextView = (TextView) viewHeader.findViewById(R.id.tv_no_fund_hint);
        this.btnTransfer = (Button) viewHeader.findViewById(R.id.btn_transfer);
        this.totalPlTextView = (TextView) viewHeader.findViewById(R.id.total_profit_and_loss);
        this.totalPlText = (TextView) viewHeader.findViewById(R.id.total_profit_and_loss_text);
        this.availableFundTextView = (TextView) viewHeader.findViewById(R.id.available_fund);
        this.availableFundTextViewHide = (TextView) viewHeader.findViewById(R.id.available_fund_hide);
        this.layoutFund = (RelativeLayout) viewHeader.findViewById(R.id.layout_fund);
        this.indicatorFund = (ImageView) viewHeader.findViewById(R.id.indicator_Fund);
        this.assetNetValueTextView = (TextView) viewHeader.findViewById(R.id.assert_et_value);
        this.assetNetValueTextViewHide = (TextView) viewHeader.findViewById(R.id.assert_et_value_hide);
        this.mShareImageView = (ImageView) viewHeader.findViewById(R.id.image_share);
        this.riskRateTextView = (TextView) viewHeader.findViewById(R.id.tv_risk_rate);
        this.tvTransfer = (TextView) viewHeader.findViewById(R.id.tv_transfer_alert);
        this.layoutRiskAlert = (RelativeLayout) viewHeader.findViewById(R.id.layout_risk_alert);
        this.riskMesageTextView = (TextView) viewHeader.findViewById(R.id.tv_risk_message);
        this.totalAssetText = (TextView) viewHeader.findViewById(R.id.tv_total_assert);
    }

    protected void showTotalPlDialog() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -586234670, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -586234670, new Object[0]);
            return;
        }
        // The builder uses the fragment's context, while both texts come from the application
        // context held by AppContextHolder.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_total_pl_message));
        // The negative button is given no listener, so no code of this class runs when it is
        // pressed.
        builder.setNegativeButton(AppContextHolder.getInstance().getContext().getResources().getString(2131230876), null);
        Monitor.showDialog(builder.create());
    }

    public void goToTransfer(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 885596831, new Object[]{partnerId})) {
            $ledeIncementalChange.accessDispatch(this, 885596831, new Object[]{partnerId});
            return;
        }
        // The TradeBO, with the partner id and transfer tab 0, is stored in the
        // DefaultProductManager singleton before openUri, so it is already in place when the
        // target page opens.
        TradeBO bo = new TradeBO();
        bo.setPartnerId(partnerId);
        bo.setTransferTab(0);
        DefaultProductManager.getInstance().setTradeBO(bo);
        // The partner id is appended unencoded: for id 12 the URI ends with
        // partnerId=12&transferTab=in, and a null id becomes the text null.
        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + partnerId + "&transferTab=in", null);
    }

    public void goToMyFund(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1959037563, new Object[]{partnerId})) {
            $ledeIncementalChange.accessDispatch(this, -1959037563, new Object[]{partnerId});
            return;
        }
        Bundle bundle = new Bundle();
        // The id travels under the key partner_id, whereas the pre-share bundle uses partnerId;
        // each target page expects its own key.
        bundle.putString("partner_id", partnerId);
        ServiceHub.getUIBusService().openUri("ntesfa://partenerfund", bundle);
    }

    protected void showShareBar() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2137073192, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -2137073192, new Object[0]);
        } else if (getActivity() != null && !this.totalPlTextView.getText().toString().equals("")) {
            this.popupWindow = new PositionShareBar(getActivity());
            this.popupWindow.setSoftInputMode(16);
            // Positioned relative to viewHeader, which is another reason initAssetView must have
            // run.
            Monitor.showAtLocation(this.popupWindow, this.viewHeader, 81, 0, 0);
            this.popupWindow.setOutsideTouchable(true);
            // Whatever closes the bar, including the dismissal that ends a share, restores the
            // real values, so hiding through the checkbox lasts only while the bar is up.
            this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onDismiss() {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -893949262, new Object[0])) {
                        $ledeIncementalChange.accessDispatch(this, -893949262, new Object[0]);
                        return;
                    }
                    PositionBaseFragment.this.showAssetInfo();
                }
            });
            this.popupWindow.getShareButton().setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    // Every exit of this handler, including the early ones, calls
                    // Monitor.onViewClickEnd(null), and a new return path must do the same. When
                    // Monitor.onViewClick returns true, neither the hook nor the share runs.
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    PositionBaseFragment.this.goToPositionPreShare();
                    Monitor.onViewClickEnd(null);
                }
            });
            this.popupWindow.getCancelButton().setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    // This only dismisses the bar; the dismiss listener above then shows the real
                    // values again.
                    PositionBaseFragment.this.hideShareBar();
                    Monitor.onViewClickEnd(null);
                }
            });
            this.popupWindow.getHideCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The handler acts only when Monitor.onCheckedChanged returns false; a true
                    // result consumes the change.
                    if (!Monitor.onCheckedChanged(buttonView, isChecked)) {
                        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)})) {
                            $ledeIncementalChange.accessDispatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)});
                        } else if (isChecked) {
                            PositionBaseFragment.this.hideAssetInfo();
                        } else {
                            PositionBaseFragment.this.showAssetInfo();
                        }
                    }
                }
            });
        }
    }

    protected void hideShareBar() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1351115619, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1351115619, new Object[0]);
        } else if (this.popupWindow != null) {
            Monitor.dismissPopupWindow(this.popupWindow);
        }
    }

    protected void showAssetInfo() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1492785480, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1492785480, new Object[0]);
            return;
        }
        // INVISIBLE rather than GONE keeps each hidden view's space, so swapping a pair leaves the
        // header layout unchanged.
        this.assetNetValueTextView.setVisibility(View.VISIBLE);
        this.availableFundTextView.setVisibility(View.VISIBLE);
        this.assetNetValueTextViewHide.setVisibility(View.INVISIBLE);
        this.availableFundTextViewHide.setVisibility(View.INVISIBLE);
    }

    protected void hideAssetInfo() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 87666467, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 87666467, new Object[0]);
            return;
        }
        this.assetNetValueTextView.setVisibility(View.INVISIBLE);
        this.availableFundTextView.setVisibility(View.INVISIBLE);
        this.assetNetValueTextViewHide.setVisibility(View.VISIBLE);
        this.availableFundTextViewHide.setVisibility(View.VISIBLE);
    }

    protected void goToPositionPreShare() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -923481233, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -923481233, new Object[0]);
            return;
        }
        // The snapshot is taken while the bar is still showing, so the checkbox state decides
        // whether it shows real or hidden values.
        Bitmap bitmap = Tools.loadBitmapFromView(this.rootView);
        // A null bitmap ends the flow with a toast and leaves the bar open for another try.
        if (bitmap == null) {
            ToastHelper.showToast(getActivity(), AppContextHolder.getInstance().getContext().getString(R.string.trade_create_pic_fail));
        } else {
            // The image goes through the BitmapHolder singleton rather than the bundle; only the
            // P/L text and the current partner id travel in the bundle.
            BitmapHolder.getInstance().setFrontBitmap(bitmap);
            Bundle bundle = new Bundle();
            bundle.putString("pl_num", this.totalPlTextView.getText().toString());
            bundle.putString("partnerId", ServiceHub.getTradePartnerService().getCurrentPartnerId());
            ServiceHub.getUIBusService().openUri("ntesfa://tradePositionPreShare", bundle);
            // The bar is closed last, after the page is opened; this fires the dismiss listener
            // and restores the real values on this screen.
            hideShareBar();
        }
    }
}
