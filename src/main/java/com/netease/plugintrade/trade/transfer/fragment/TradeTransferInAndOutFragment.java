/*
 * Runs a single screen that moves money between a partner trading account and the linked bank
 * card, in one of two directions chosen by the "TYPE" argument. onCreateView inflates the layout
 * once, then bindViews wires the views and init loads the partner account, chooses a presenter by
 * partner id and starts the bank-service and balance queries. The confirm button checks the amount
 * and opens a fund-password dialog. Its completion calls the presenter, which reports back through
 * the TransferCallback methods here: a bank-password dialog, a waiting or time-out activity, or an
 * error handler. The isInTransferFlow flag is shared across these steps and decides whether the
 * quick-amount bar may appear above the keyboard.
 */
package com.netease.plugintrade.trade.transfer.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.ClearEditText;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.model.BankServiceInfoModel;
import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeQueryFund;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.FundBankInOutParam;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.BankServiceInfoResponse;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.service.response.hht.HHTQueryMarketResponse;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.activity.TransferTimeOutActivity;
import com.netease.plugintrade.trade.activity.TransferWaitingActivity;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.framework.TradeUriRouter;
import com.netease.plugintrade.trade.transfer.bank.FundBankTransferPresenter;
import com.netease.plugintrade.trade.transfer.bank.FundTransferActions;
import com.netease.plugintrade.trade.transfer.bank.TransferPresenter;
import com.netease.plugintrade.trade.transfer.callback.TransferCallback;
import com.netease.plugintrade.trade.view.QuickInputView;
import com.netease.plugintrade.trade.view.passwordEdittext.GridPasswordView;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import org.osgi.framework.BundleContext;

/**
 * 转入和转出
 */
public class TradeTransferInAndOutFragment extends PluginBaseFragment implements View.OnClickListener, TransferCallback {

    /**
     * Direction codes stored in type. FUND_OUT is 0, so any comparison with 0 elsewhere (as in the
     * keyboard listener) means the outward direction.
     */
    private static final int FUND_OUT = 0;

    private static final int FUND_IN = 1;

    /**
     * Starts as FUND_IN, but init overwrites it whenever arguments exist. Bundle.getInt returns 0
     * for a missing key, so a non-null bundle without "TYPE" gives FUND_OUT.
     */
    private int type = FUND_IN;

    /**
     * Lower bound for a valid amount in onClick. Zero, negative input and unparsable text (which
     * parses to the 0.0f default) all fall below it and show the amount error dialog.
     */
    private static final float BASE = 1e-9F;

    private ImageView bankLogo;

    private TextView bankName;

    private TextView bankMoneyLimit;

    private TextView tvTransferTime;

    private TextView tvTransferHint;

    private TextView tvOutTimeHint;

    private TextView tvOutHelp;

    private Button btnTransfer;

    private ClearEditText mEditAmount;

    private Dialog mDialogFundPass;

    private Dialog mDialogBankPass;

    private String mCurrentPartnerId;

    private GridPasswordView mEditFundPassWord;

    private QuickInputView inputView;

    private BroadcastReceiver mLocalReceiver;

    private String eventId;

    private boolean isNeedScroll = false;

    /**
     * True from the moment the fund-password dialog opens until a password dialog is dismissed,
     * the presenter resets it, or error 436 or 411 arrives. While it is true the keyboard listener
     * does not add the quick-input bar.
     */
    private boolean isInTransferFlow = false;

    private TradeService2 tradeService;

    private FundTransferActions transferInAndOutPresenter;

    private FundLoginInfo mFundLoginInfo;

    /**
     * Result text and link for an inward transfer, taken from the cached TradeBO or from the
     * in_gold_state_change broadcast. goToTransferWaiting forwards them, and clearTransInHintInfo
     * empties them.
     */
    private StringBuffer inGoldResult = new StringBuffer();
    private StringBuffer inGoldResultUrl = new StringBuffer();

    private FrameLayout containView;

    private NPMExchangeAccount account;

    private BankServiceInfoModel bankServiceInfoModel;

    private View rootView;

    /**
     * Set from the bank service response to true when its question description is empty. While it
     * is true, refreshFundInfo does not show the njs help entry.
     */
    private boolean tvOutHelpJudge;

    private String enableOutMoney;//可转出资金
    private String assetMoney;//总资产

    /**
     * The partner id is read once here and never refreshed. Every branch, event id and query in
     * this fragment uses this captured value.
     */
    public TradeTransferInAndOutFragment() {
        mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    }

    /**
     * Called only from onCreateView, after bindViews, because it writes straight into mEditAmount,
     * tvOutHelp and the other bound views. account is dereferenced without a null check in the hht
     * branch and when setting the transfer time, so the account service must return an account for
     * the current partner.
     */
    @Override
    protected void init() {

        Bundle data = getArguments();

        if (data != null) {
            type = data.getInt("TYPE");
        }
        DataCollectionCustomService dc = (DataCollectionCustomService) FrameworkHelper.getService(DataCollectionCustomService.class.getName());
        if (dc != null) {
            dc.setPageAlias(this, String.valueOf(type), false);
        }

        // Only "njs" and "hht" get an event id and a presenter. For any other partner id both stay
        // null, and the password dialog's completion would call a null presenter.
        if ("njs".equals(mCurrentPartnerId)) {
            eventId = "TRANSFER_NJS";
            transferInAndOutPresenter = new TransferPresenter(this);
        } else if ("hht".equals(mCurrentPartnerId)) {
            eventId = "TRANSFER_HHT";
            transferInAndOutPresenter = new FundBankTransferPresenter(this);
        }

        tradeService = TradeService2.getInstance();
        account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);

        // mFundLoginInfo is built only for "hht", from the partner account's bank fields. For
        // "njs" it stays null when passed to startTransfer.
        if ("hht".equals(mCurrentPartnerId)) {
            mFundLoginInfo = new FundLoginInfo();
            mFundLoginInfo.setBANKID(account.getBankId());
            mFundLoginInfo.setBANKNAME(account.getBankName());
            mFundLoginInfo.setCUSTBANKACCTNO(account.getBankCardNo());
        }

        // Sets the partner-specific default hint and empties the result buffers before any cached
        // values are applied, so the cached TradeBO below can override that hint.
        clearTransInHintInfo();

        //重置上次产品单例缓存的数据
        TradeBO bo = DefaultProductManager.getInstance().getTradeBO();
        // A TradeBO left in the singleton by an earlier screen pre-fills the amount, hint and
        // result text for an inward transfer. It is then set to null in both directions, so its
        // values are used at most once.
        if (bo != null) {
            if (type == FUND_IN) {
                if (!TextUtils.isEmpty(bo.getMoney())) {
                    mEditAmount.setText(bo.getMoney());
                }
                if (!TextUtils.isEmpty(bo.getInGoldHint())) {
                    mEditAmount.setHint(bo.getInGoldHint());
                }
                if (!TextUtils.isEmpty(bo.getInGoldResult())) {
                    inGoldResult.append(bo.getInGoldResult());
                }
                if (!TextUtils.isEmpty(bo.getInGoldResultUrl())) {
                    inGoldResultUrl.append(bo.getInGoldResultUrl());
                }
            }
            DefaultProductManager.getInstance().setTradeBO(null);
        }

        tvTransferHint.setVisibility(View.GONE);

        if (type == FUND_IN) {
            bankMoneyLimit.setVisibility(View.VISIBLE);
            tvOutTimeHint.setVisibility(View.GONE);
            if ("njs".equals(mCurrentPartnerId)
                    || "hht".equals(mCurrentPartnerId)) {
                tvOutHelp.setVisibility(View.VISIBLE);
                tvOutHelp.setText(getContext().getString(R.string.trade_transfer_reason_can_not_in));
                tvOutHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Galaxy.doEvent(eventId, "为什么不能转入");
                        if ("njs".equals(mCurrentPartnerId)) {
                            ServiceHub.getUIBusService().openUri("http://trade.example/t/rule/inmoney/njs", null);
                        } else if ("hht".equals(mCurrentPartnerId)) {
                            ServiceHub.getUIBusService().openUri("http://trade.example/t/rule/inmoney/hht", null);
                        }
                    }
                });
            }
            btnTransfer.setText(getContext().getString(R.string.trade_confirm_transfer_in));
            tvTransferTime.setText(account.getInMoneyTime());
        } else if (type == FUND_OUT) {
            bankMoneyLimit.setVisibility(View.GONE);
            tvOutTimeHint.setVisibility(View.VISIBLE);
            btnTransfer.setText(getContext().getString(R.string.trade_confirm_transfer_out));
            tvTransferTime.setText(account.getOutMoneyTime());

            refreshEnableOutMoneyInfo();
        }

        // These run for both directions: bank card display, bank service-time query, keyboard
        // listener and broadcast receiver. initReceiver registers on the activity, and onDestroy
        // undoes that.
        showBankInfo(bankLogo, bankName, bankMoneyLimit);
        queryBankServiceInfo();
        initKeyboard();
        initReceiver();
    }

    /**
     * 在键盘上方添加快捷输入视图
     *
     * @param screenH
     * @param h
     * @param rootTopY
     */
    private void addInputView(int screenH, int h, int rootTopY) {
        // Places the quick-input bar just above the soft keyboard by giving it a top margin inside
        // containView. A second call removes and re-adds it, so it never appears twice.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        int location[] = new int[2];
        containView.getLocationOnScreen(location);
        Rect rect = new Rect();
        // getInsertTop() decides which frame supplies rect.top. When it is positive, the window's
        // visible frame is used; otherwise the container's local visible rect is used.
        if (getInsertTop() > 0) {
            containView.getWindowVisibleDisplayFrame(rect);
        } else {
            containView.getLocalVisibleRect(rect);
        }
        // Top margin = screen height − keyboard height − container top on screen − 37dp + root top
        // + rect.top. Example: 2000 − 800 − 200 − 111 (37dp at density 3) + 0 + 0 = 889, so the
        // bar's top sits 37dp above the keyboard.
        params.setMargins(0, screenH - h - location[1] - Tools.getPixelByDip(getActivity(), 37) + rootTopY + rect.top, 0, 0);
        inputView.setLayoutParams(params);
        containView.removeView(inputView);
        containView.addView(inputView);
    }

    /**
     * For an inward transfer, the amount hint comes from a config parameter for each partner, with
     * a fixed fallback text when that parameter is empty. The result buffers are emptied in both
     * directions.
     */
    private void clearTransInHintInfo() {
        // 转入时按机构设置金额输入框的默认提示
        if (type == FUND_IN) {
            if ("njs".equals(mCurrentPartnerId)) {
                if (!Tools.isEmpty(Tools.getConfigParam("NjsTransferInMoneyPlaceholder"))) {
                    mEditAmount.setHint(Tools.getConfigParam("NjsTransferInMoneyPlaceholder"));
                } else {
                    mEditAmount.setHint("建议转入100元以上金额");
                }
            } else if ("hht".equals(mCurrentPartnerId)) {
                if (!Tools.isEmpty(Tools.getConfigParam("HhtTransferInMoneyPlaceholder"))) {
                    mEditAmount.setHint(Tools.getConfigParam("HhtTransferInMoneyPlaceholder"));
                } else {
                    mEditAmount.setHint("建议转入2000元以上金额");
                }
            }
        }
        inGoldResult.setLength(0);
        inGoldResultUrl.setLength(0);
    }

    /**
     * Opens the forget-password route for the given partner. It does nothing once the fragment is
     * detached and getActivity() is null.
     */
    private void goResetFundPassword(String partnerId) {
        if (getActivity() != null) {
            ServiceHub.getUIBusService().openUri(String.format("ntesfa://forgetpwd?partnerId=%s&isfound=true", partnerId), null);
        }
    }

    /**
     * Only inward transfers use this listener. When the keyboard shows over the focused amount
     * field, the screen may scroll up 45dp and the quick-input bar is added. When the keyboard
     * hides, the bar is removed and that scroll is undone.
     */
    private void initKeyboard() {
        setKeyboardListener(new EVVILIXBaseFragment.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible, int widgetY) {
                if (getActivity() == null || type == 0) //转出时不需要此功能
                    return;

                final ViewGroup rootGroup = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                if (visible) {
                    // The bar appears only while the amount field has focus and no password dialog
                    // is part of an active transfer. This keeps it away from the password grids,
                    // which also raise the keyboard.
                    if (!isInTransferFlow
                            && mEditAmount.hasFoucs) {

                        // The bar is created once and reused. A tapped quick amount replaces the
                        // field text and moves the cursor to the end; OK only collapses the
                        // keyboard.
                        if (inputView == null) {
                            inputView = new QuickInputView(getActivity());
                            inputView.setPartnerId(mCurrentPartnerId);
                            inputView.setListener(new QuickInputView.OnQuickInputListener() {
                                @Override
                                public void onOkClicked() {
                                    SoftInputUtil softInputUtil = new SoftInputUtil(getContext(), mEditAmount);
                                    softInputUtil.collapseSoftInputMethod();
                                }

                                @Override
                                public void onNumberClicked(String number) {
                                    mEditAmount.setText(number);
                                    mEditAmount.setSelection(number.length());
                                }
                            });
                        }
                        int[] mask = new int[2];
                        mEditAmount.getLocationOnScreen(mask);
                        final int[] rootTopY = new int[2];
                        rootGroup.getLocationOnScreen(rootTopY);
                        final DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        final int h = dm.heightPixels;

                        Rect rect = new Rect();
                        rootGroup.getWindowVisibleDisplayFrame(rect);
                        // The keyboard height is estimated as the display height minus the bottom
                        // of the visible window frame. Example: 2000 − 1200 = 800.
                        final int keyboardHeight = h - rect.bottom;
                        Rect outRect = new Rect();
                        getActivity().getWindow().findViewById(android.R.id.content).getDrawingRect(outRect);
                        // Scroll when the space below the amount field's top is less than 45dp
                        // plus the keyboard. Example: 2000 − 1100 = 900 < 135 + 800 = 935, so
                        // isNeedScroll becomes true.
                        if (h - mask[1] < Tools.getPixelByDip(getActivity(), 45) + keyboardHeight) {
                            isNeedScroll = true;
                        }
                        if (isNeedScroll) {
                            // The scroll and bar placement wait 100 ms, then scroll the first
                            // content child by 45dp before placing the bar. The positions captured
                            // above are reused inside this delayed task.
                            rootGroup.getChildAt(0).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rootGroup.getChildAt(0).scrollBy(0, Tools.getPixelByDip(getActivity(), 45));
                                    addInputView(h, keyboardHeight, rootTopY[1]);
                                }
                            }, 100);

                        } else {
                            addInputView(h, keyboardHeight, rootTopY[1]);
                        }
                    }
                } else {
                    // The 45dp is scrolled back only when this keyboard session scrolled.
                    // isNeedScroll is then cleared, so a repeated hide does not scroll twice.
                    if (inputView != null) {
                        containView.removeView(inputView);
                        if (isNeedScroll) {
                            rootGroup.getChildAt(0).scrollBy(0, -Tools.getPixelByDip(getActivity(), 45));
                            isNeedScroll = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * 按机构刷新可转出金额提示
     */
    private void refreshEnableOutMoneyInfo() {
        // Picks the balance query by partner: hht asks for market data, njs asks for fund data.
        // Other partners leave the hint unchanged.
        if ("hht".equals(mCurrentPartnerId)) {
            queryMarketInfo();
        } else if ("njs".equals(mCurrentPartnerId)) {
            refreshFundInfo();
        }
    }

    /**
     * Writes the hint "can transfer to bank … yuan" using COMPOUTMONEY, parsed with a 0.00
     * fallback. The Double is joined as text, so "1500" shows as "1500.0".
     */
    private void queryMarketInfo() {
        TradeService.getInstance().queryMarket(mCurrentPartnerId, new NPMService.NPMHttpServiceListener<HHTQueryMarketResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTQueryMarketResponse response) {
                // checkState() and the success flag guard every view update, so a late response
                // after the fragment is gone changes nothing.
                if (TradeTransferInAndOutFragment.this.checkState() && response.isSuccess() && response.getRet() != null) {
                    Double enableMoney = Tools.parseDouble(response.getRet().getCOMPENABLEMONEY(), 0.00);
                    Double deductMoney = Tools.parseDouble(response.getRet().getCOMPOUTMONEY(), 0.00);
                    if (getActivity() != null) {
                        mEditAmount.setHint(getContext().getString(R.string.trade_can_tranfer_to_bank) + deductMoney + getContext().getString(R.string.trade_yuan));
                        tvOutHelp.setVisibility(View.VISIBLE);
                        tvOutHelp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("hht".equals(mCurrentPartnerId)) {
                                    Galaxy.doEvent(eventId, "为什么不能转出");
                                } else {
                                    Galaxy.doEvent(eventId, "部分资金");
                                }
                                ServiceHub.getUIBusService().openUri("http://trade.example/t/rule/outmoney/" + mCurrentPartnerId, null);
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * Listens for two app actions: an inward-transfer state change, which refills the amount and
     * result text, and a bank card refresh, which reloads the account and redraws the card line.
     */
    private void initReceiver() {
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // Everything is cleared first, then any non-empty extra is applied, so values from
                // an earlier broadcast never mix with the new ones. getAction() must not be null
                // here.
                if (action.equals("com.netease.evvilix.action.in_gold_state_change")) {
                    if (type == FUND_IN) {
                        mEditAmount.setText("");
                        inGoldResult.setLength(0);
                        inGoldResultUrl.setLength(0);

                        if (!TextUtils.isEmpty(intent.getStringExtra("money"))) {
                            mEditAmount.setText(intent.getStringExtra("money"));
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("inGoldHint"))) {
                            mEditAmount.setHint(intent.getStringExtra("inGoldHint"));
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("inGoldResult"))) {
                            inGoldResult.append(intent.getStringExtra("inGoldResult"));
                        }
                        if (!TextUtils.isEmpty(intent.getStringExtra("inGoldResultUrl"))) {
                            inGoldResultUrl.append(intent.getStringExtra("inGoldResultUrl"));
                        }

                        //重置上次产品单例缓存的数据
                        TradeBO bo = DefaultProductManager.getInstance().getTradeBO();
                        // The cached TradeBO is dropped only if it still carries a value, so init
                        // on a later screen does not apply stale data over the broadcast.
                        if (bo != null) {
                            if (!TextUtils.isEmpty(bo.getMoney())
                                    || !TextUtils.isEmpty(bo.getInGoldHint())
                                    || !TextUtils.isEmpty(bo.getInGoldResult())
                                    || !TextUtils.isEmpty(bo.getInGoldResultUrl())) {
                                DefaultProductManager.getInstance().setTradeBO(null);
                            }
                        }
                    }
                } else if (action.equals("com.netease.evvilix.action.refresh_bank_card_info")) {
                    // The account is fetched again because the bank card may have changed. Only
                    // the card line is redrawn; the service-time query is not repeated.
                    account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);

                    showBankInfo(bankLogo, bankName, bankMoneyLimit);
                }
            }
        };
        // Both actions share one receiver and one filter, which keeps registration and the
        // unregister in onDestroy paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.netease.evvilix.action.in_gold_state_change");
        intentFilter.addAction("com.netease.evvilix.action.refresh_bank_card_info");
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so it
        // gets only broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mLocalReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mLocalReceiver, intentFilter);
        }
    }

    /**
     * Queries fund data for the partner with query type "TQ06" and reads the first record. It
     * shows the amount that can go out as the hint and, for njs, decides whether to show the help
     * entry.
     */
    private void refreshFundInfo() {
        TradeService2 tradeService = TradeService2.getInstance();
        TradeQueryParam param = new TradeQueryParam();
        param.partnerId = mCurrentPartnerId;
        param.queryType = "TQ06";
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                // The fragment state is checked before any work, so a response arriving after
                // detach is ignored.
                if (!TradeTransferInAndOutFragment.this.checkState()) {
                    return;
                }

                if (response.isSuccess()) {
                    if (response.getRet() != null && !response.getRet().isEmpty()) {
                        // Only element 0 of the result list is used, cast to TradeQueryFund. An
                        // empty or null list leaves the hint as it was.
                        TradeQueryFund fund = (TradeQueryFund) response.getRet().get(0);
                        if (fund != null) {
                            if (getActivity() != null) {
                                mEditAmount.setHint(getContext().getString(R.string.trade_can_tranfer_to_bank)
                                    + fund.getENABLEOUTMONEY()
                                        + getContext().getString(R.string.trade_yuan));
                            }
                            // 总资产大于可转出资金时显示说明入口
                            if ("njs".equals(mCurrentPartnerId)) {
                                assetMoney = fund.getASSETNETVALUE();
                                enableOutMoney = fund.getENABLEOUTMONEY();

                                // The first value is parsed from the total asset and the second
                                // from the amount that can go out, both with a 0 fallback. The
                                // help entry shows when the asset is larger, e.g. 1000 > 800, and
                                // the bank service did not return an empty question description.
                                Double enableOutMoneyD = Tools.parseDouble(assetMoney, 0);
                                Double assetNetValueD = Tools.parseDouble(enableOutMoney, 0);
                                if (Double.compare(enableOutMoneyD, assetNetValueD) > 0 && !tvOutHelpJudge) {
                                    tvOutHelp.setVisibility(View.VISIBLE);
                                    tvOutHelp.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Galaxy.doEvent(eventId, "部分资金");
                                            ServiceHub.getUIBusService().openUri("ntesfa://tradeNJSFundCanNotTransfer", null);
                                        }
                                    });
                                }
                            }
                        }
                    }

                } else {
                    // On a failed query the hint shows 0.00 yuan. This branch does not check
                    // getActivity() before calling getContext().
                    mEditAmount.setHint(getContext().getString(R.string.trade_can_tranfer_to_bank)
                            + "0.00" + getContext().getString(R.string.trade_yuan));
                }
            }
        });
    }

    /**
     * 查询银行服务信息
     */
    private void queryBankServiceInfo() {
        // account may still be null if init's lookup failed, so it is looked up again. The call
        // below dereferences it without another check.
        if (account == null) {
            account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);
        }
        // The response colours the transfer-time line. Within service hours there is no icon and
        // colour BC1; outside them there is a leading icon with 5px padding and colour FC6. The in
        // or out flag is chosen by type.
        if (tradeService != null) {
            tradeService.queryBankServiceInfo(account.getBankId(), account.getEpayFlag(), mCurrentPartnerId,
                    new NPMService.NPMHttpServiceListener<BankServiceInfoResponse>() {
                        @Override
                        public void onServiceHttpRequestComplete(BankServiceInfoResponse response) {
                            if (TradeTransferInAndOutFragment.this.checkState() && response.isSuccess() && response.getRet() != null) {
                                bankServiceInfoModel = response.getRet();

                                if (getContext() != null) {
                                    if (type == FUND_IN) {
                                        if (response.getRet().getIsInServiceTime()) {
                                            tvTransferTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            tvTransferTime.setTextColor(getContext().getResources().getColor(R.color.BC1));
                                        } else {
                                            tvTransferTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.transfer_out_service_time, 0, 0, 0);
                                            tvTransferTime.setCompoundDrawablePadding(5);
                                            tvTransferTime.setTextColor(getContext().getResources().getColor(R.color.FC6));
                                        }
                                    } else if (type == FUND_OUT) {
                                        if (response.getRet().getIsOutServiceTime()) {
                                            tvTransferTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            tvTransferTime.setTextColor(getContext().getResources().getColor(R.color.BC1));
                                        } else {
                                            tvTransferTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.transfer_out_service_time, 0, 0, 0);
                                            tvTransferTime.setCompoundDrawablePadding(5);
                                            tvTransferTime.setTextColor(getContext().getResources().getColor(R.color.FC6));
                                        }
                                    }
                                }

                                // This is the last chance to fill a null account before the bottom
                                // hints are written.
                                if (account == null) {
                                    account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);
                                }

                                if (type == FUND_IN) {
                                    tvTransferHint.setText(response.getRet().getInMoneyBottomHint());
                                } else if (type == FUND_OUT) {
                                    tvOutHelp.setText(response.getRet().getQuestionDesc());
                                    // The flag is stored before setOutPutHint and is read later by
                                    // refreshFundInfo when it decides whether to show the njs help
                                    // entry.
                                    tvOutHelpJudge = Tools.isEmpty(response.getRet().getQuestionDesc());
                                    setOutPutHint();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Shows the outward bottom hint from the last bank service response, or blank text when no
     * response has arrived.
     */
    private void setOutPutHint() {
        if (bankServiceInfoModel != null) {
            tvOutTimeHint.setText(bankServiceInfoModel.getOutMoneyBottomHint());
        } else {
            tvOutTimeHint.setText("");
        }
    }

    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated, bound and initialised only once per fragment instance. Later calls
        // return the same tree, so the receiver and listeners are not registered again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bank_to_market, container, false);
            bindViews(rootView);
            setListener();
            init();
        }
        // A cached view can still be attached to the previous container. Android refuses to add a
        // child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init. getActivity() must still be non-null when
        // this runs.
        if (mLocalReceiver != null) {
            getActivity().unregisterReceiver(mLocalReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The outward balance is refreshed on every resume, since it may change while the screen
        // is away. Inward mode does not query it here.
        if (type == FUND_OUT) {
            refreshEnableOutMoneyInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the outward balance and the bank service hours are both
        // refreshed.
        if (!hidden) {
            if (type == FUND_OUT) {
                refreshEnableOutMoneyInfo();
            }

            queryBankServiceInfo();
        }
    }

    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_transfer) {
            if (type == FUND_IN) {
                if ("hht".equals(mCurrentPartnerId)) {
                    Galaxy.doEvent(eventId, "确定转入");
                } else {
                    Galaxy.doEvent(eventId, "转入确认");
                }
            } else {
                if ("hht".equals(mCurrentPartnerId)) {
                    Galaxy.doEvent(eventId, "确定转出");
                } else {
                    Galaxy.doEvent(eventId, "转出确认");
                }

            }
            // The amount is trimmed and checked twice: blank shows a toast, and a value below BASE
            // shows the error dialog. Both return before any password dialog opens.
            if (Tools.isEmpty(mEditAmount.getText().toString().trim())) {
                ToastHelper.showToast(getActivity(), getContext().getString(R.string.trade_input_amount));
                return;
            }
            if (Tools.parseFloat(mEditAmount.getText().toString().trim(), 0.0f) < BASE) {
                // 0元时给提示
                showErrorDialog(R.string.trade_input_amount_error);
                return;
            }

            //转入功能被暂停
            if (type == FUND_IN && ServiceHub.getIniService() != null && ServiceHub.getIniService().isPartnerTransferShut(mCurrentPartnerId)) {
                // Applies only to inward transfers. When the config service marks the partner's
                // transfer as shut, a dialog shows its description and its OK button opens the
                // configured URL, which is passed both as the URI and as "WebViewLoadUrl".
                String title = ServiceHub.getIniService().getPartnerShutTransferDesc(mCurrentPartnerId);
                final String url = ServiceHub.getIniService().getPartnerShutTransferUrl(mCurrentPartnerId);
                final CustomDialogUtils customDialogUtils = new CustomDialogUtils(getContext());
                customDialogUtils.showAlertDialog(null, title, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cmd", "startActivity");
                        bundle.putString("WebViewLoadUrl", url);
                        ServiceHub.getUIBusService().openUri(url, bundle);
                    }
                });
                return;
            }

            // The dialog is shown before the flag is set to true. Its dismiss listener resets the
            // flag, so the flag always ends false after the dialog closes.
            showInputFundPasswordDialog();
            isInTransferFlow = true;
        }
    }

    private void showInputFundPasswordDialog() {
        // Builds a new fund-password dialog for each attempt, with the partner name in its title.
        // Entering the full password starts the transfer through the presenter.
        mDialogFundPass = new Dialog(getContext(), R.style.CustomDialog);
        mDialogFundPass.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_fund_out_in_pass, null);
        mEditFundPassWord = (GridPasswordView) contentView.findViewById(R.id.gpv_customUi);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        String partnerName = ServiceHub.getTradePartnerService().getPartnerNameByID(mCurrentPartnerId);
        title.setText(String.format(getContext().getResources().getString(R.string.trade_input_exchange_password), partnerName));
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog also clears any loading dialog the presenter may have shown.
                Monitor.dismissDialog(mDialogFundPass);
                dismissLoadingDialog();
            }
        });
        mEditFundPassWord.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                //doNothing
            }

            @Override
            public void onInputFinish(String pass) {
                SoftInputUtil softInputUtil = new SoftInputUtil(getActivity(), mEditFundPassWord);
                softInputUtil.collapseSoftInputMethod();
                // Passes the direction, the trimmed amount text, the password and mFundLoginInfo
                // (null for njs). The presenter's result arrives through this fragment's
                // TransferCallback methods.
                transferInAndOutPresenter.startTransfer(type, mEditAmount.getText().toString().trim(), pass, mFundLoginInfo);
            }
        });

        contentView.findViewById(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Galaxy.doEvent(eventId, "忘记资金密码");
                goResetFundPassword(mCurrentPartnerId);
            }
        });
        // Any dismissal, whether closed, cancelled or dismissed by the presenter, ends the
        // transfer flow. This lets the quick-input bar come back.
        mDialogFundPass.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isInTransferFlow = false;
            }
        });
        mDialogFundPass.setContentView(contentView);
        mDialogFundPass.setCancelable(true);
        Monitor.showDialog(mDialogFundPass);
        // The input mode is set after showing, so the keyboard opens with the password grid.
        mDialogFundPass.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void showBankInfo(ImageView bankLogo, TextView bankName, TextView bankLimit) {
        // Does nothing when account is null. The card line is "name(" + tail label + ":" + last
        // four digits + ")", e.g. a card ending 5678 shows ":5678". Each part is skipped when it
        // is empty.
        if (account != null) {
            if (!Tools.isEmpty(account.getBankLogoUrl())) {
                Drawable placeholder = getContext().getResources().getDrawable(R.drawable.bank_default_icon_trade);
                // The logo loads with the plugin application context and a default bank icon as
                // placeholder. An empty logo URL leaves the ImageView unchanged.
                Glide.with(ServiceHub.getBundleContext().getAPKContext().getApplicationContext()).load(account.getBankLogoUrl()).dontAnimate().placeholder(placeholder).into(bankLogo);
            }

            String name = account.getBankName();
            String no = account.getBankCardNo();
            StringBuilder sb = new StringBuilder();
            ;
            if (!Tools.isEmpty(name)) {
                sb.append(name);
            }
            if (!Tools.isEmpty(no)) {
                sb.append("(");
                sb.append(getContext().getString(R.string.trade_banl_tail_num) + ":");
                // Numbers of four or fewer characters are shown whole: "123" stays "123", and
                // "6222001234" gives "1234".
                if (no.length() <= 4) {
                    sb.append(no);
                } else {
                    sb.append(no.substring(no.length() - 4));
                }
                sb.append(")");
            }

            bankName.setText(sb.toString());
            // getInOutMoneyLimit() is trimmed before the check, so it must not be null. The limit
            // text is written only when the label view exists.
            if (Tools.isNotEmpty(account.getInOutMoneyLimit().trim())) {
                if (bankLimit != null) {
                    bankLimit.setText(account.getInOutMoneyLimitDesc());
                }
            }
        }
    }

    @Override
    public void showInputBankPasswordDialog(final FundBankInOutParam param) {
        // Called back by the presenter when a bank password is also needed. The entered password
        // is stored in the given param, which is then sent to doTransfer with the current
        // direction.
        mDialogBankPass = new Dialog(getActivity(), R.style.CustomDialog);
        mDialogBankPass.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_fund_out_in_pass, null);
        final GridPasswordView passwordView = (GridPasswordView) contentView.findViewById(R.id.gpv_customUi);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText(getContext().getString(R.string.trade_input_bank_password));
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String pass) {
                SoftInputUtil softInputUtil = new SoftInputUtil(getActivity(), passwordView);
                softInputUtil.collapseSoftInputMethod();
                showLoadingDialog(getContext(), R.string.trade_transfering);
                // The loading dialog is shown before the request starts and the dialog is
                // dismissed after it. handleTransferError and the close button dismiss the loading
                // dialog again.
                param.setCUSTBANKPASS(pass);
                transferInAndOutPresenter.doTransfer(param, type);
                Monitor.dismissDialog(mDialogBankPass);
            }
        });
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Monitor.dismissDialog(mDialogBankPass);
                dismissLoadingDialog();
            }
        });

        contentView.findViewById(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showForgetBankPasswordHelpDialog();
            }
        });

        // As with the fund dialog, dismissing it ends the transfer flow.
        mDialogBankPass.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isInTransferFlow = false;
            }
        });
        mDialogBankPass.setContentView(contentView);
        mDialogBankPass.setCancelable(true);
        Monitor.showDialog(mDialogBankPass);
        mDialogBankPass.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 弹出 「忘记银行卡密码」提示弹窗
     */
    private void showForgetBankPasswordHelpDialog() {
        // This help dialog only has an acknowledge button with no action. The user resets the bank
        // password outside this screen.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        CustomAlertDialog customAlertDialog = builder.setTitle(getContext().getResources().getString(R.string.trade_reset_bank_password))
                .setMessage(getContext().getResources().getString(R.string.trade_reset_bank_password_message))
                .setPositiveButton(getContext().getResources().getString(R.string.trade_i_know), null)
                .create();
        Monitor.showDialog(customAlertDialog);
    }

    @Override
    public void handleTransferError(int errorCode, String errorMsg) {
        dismissLoadingDialog();
        // Code 436 is treated as a lost login: every open dialog is dismissed, the stored login
        // for this partner is removed, and a login-status broadcast is sent.
        if (errorCode == 436) {
            if (mDialogFundPass != null && mDialogFundPass.isShowing()) {
                Monitor.dismissDialog(mDialogFundPass);
            }
            if (mDialogBankPass != null && mDialogBankPass.isShowing()) {
                Monitor.dismissDialog(mDialogBankPass);
            }
            if (errDialog != null && errDialog.isShowing())
                Monitor.dismissDialog(errDialog);
            showShortToast(R.string.trade_current_not_login);
            TradePreference.getInstance().removeTradeLogin(mCurrentPartnerId);
            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            getActivity().sendBroadcast(intent);
            isInTransferFlow = false;

        } else {
            // Code 411 ends the transfer flow, then goes through the same handling as other codes.
            // handleErrorRetCode comes first; only if it returns false do 439 and 440 open their
            // dialogs and other codes show errorMsg.
            if (errorCode == 411) {
                isInTransferFlow = false;
            }
            if (!handleErrorRetCode(errorCode, errorMsg)) {
                if (errorCode == 439) {
                    showChangeDefaultTradeDialog();
                } else if (errorCode == 440) {
                    showChangeDefaultFundDialog();
                } else {
                    showErrorDialog(errorMsg);
                }
            }
        }
    }

    private void showChangeDefaultTradeDialog() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        CustomAlertDialog customAlertDialog = builder.setTitle(getContext().getResources().getString(R.string.trade_change_default_trade_password))
                .setMessage(getContext().getResources().getString(R.string.trade_change_default_fund_password_message))
                .setPositiveButton(getContext().getResources().getString(R.string.trade_ok)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
        // Not cancelable, so only the button closes it. The same holds for the fund password
        // dialog below.
        customAlertDialog.setCancelable(false);
        Monitor.showDialog(customAlertDialog);
    }

    private void showChangeDefaultFundDialog() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        CustomAlertDialog customAlertDialog = builder.setTitle(getContext().getResources().getString(R.string.trade_change_default_fund_password))
                .setMessage(getContext().getResources().getString(R.string.trade_change_default_fund_password_message))
                .setNegativeButton(getContext().getResources().getString(R.string.trade_ok)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
        customAlertDialog.setCancelable(false);
        Monitor.showDialog(customAlertDialog);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    protected void bindViews(View contentview) {

        // Finds the views in the inflated layout, binds the confirm button to this fragment's
        // onClick, and limits the amount text format.
        containView = (FrameLayout) contentview.findViewById(R.id.root_view);
        bankLogo = (ImageView) contentview.findViewById(R.id.bank_logo);
        bankName = (TextView) contentview.findViewById(R.id.tv_bank_info);
        bankMoneyLimit = (TextView) contentview.findViewById(R.id.tv_money_limit);
        tvTransferTime = (TextView) contentview.findViewById(R.id.tv_transfer_time);
        tvTransferHint = (TextView) contentview.findViewById(R.id.bank_limit_hint);
        tvOutTimeHint = (TextView) contentview.findViewById(R.id.tv_out_time_hint);
        tvOutHelp = (TextView) contentview.findViewById(R.id.tv_out_help);
        btnTransfer = (Button) contentview.findViewById(R.id.btn_transfer);
        mEditAmount = (ClearEditText) contentview.findViewById(R.id.edt_amount);
        btnTransfer.setOnClickListener(this);
        mEditAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {// 不允许以小数点开头，最多保留两位小数
                // A leading "." is deleted, and more than two decimals are cut, e.g. "12.345" has
                // i = 2 and 6 − 2 − 1 = 3 > 2, so delete(5, 6) gives "12.34". Text without a dot
                // has i = −1 and is left as is.
                String str = editable.toString();
                int i = str.indexOf(".");
                if (i == 0) {
                    editable.delete(i, 1);
                } else {
                    if (str.length() - i - 1 > 2 && i > 0) {
                        editable.delete(i + 3, str.length());
                    }
                }
            }
        });
    }

    @Override
    public void setInTransferInflow(boolean isInTransferInflow) {
        // Lets the presenter end or restart the transfer flow, which the keyboard listener reads.
        this.isInTransferFlow = isInTransferInflow;
    }

    @Override
    public void showTransferErrorDialog(String errorMsg) {
        super.showErrorDialog(errorMsg);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(getContext(), R.string.trade_transfering);
    }

    @Override
    public void goToTransferTimeOutActivity(FundLoginInfo mFundLoginInfo) {
        // Starts the time-out screen in the plugin package with the bank name, the last four card
        // digits and the formatted amount. It does nothing when there is no bundle context.
        BundleContext bc = ServiceHub.getBundleContext();
        if (bc != null) {
            String pluginPkgName = bc.getBundle().getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pluginPkgName, TransferTimeOutActivity.class.getName());
            intent.putExtra("BANK_NAME", mFundLoginInfo.getBANKNAME());
            String custbankacctno = mFundLoginInfo.getCUSTBANKACCTNO() == null ? "" : mFundLoginInfo.getCUSTBANKACCTNO();
            // A null card number becomes "". More than four characters keeps the last four, e.g.
            // "6222001234" becomes "1234".
            String bankNo = custbankacctno.length() > 4 ? mFundLoginInfo.getCUSTBANKACCTNO().substring(custbankacctno.length() - 4) : custbankacctno;
            intent.putExtra("BANK_N0", bankNo);
            intent.putExtra("AMOUNT", Arith.getFormatDoubleString(mEditAmount.getText().toString().trim()));
            // The amount extra is read before the field is cleared below. The inward hint and
            // result buffers are reset because this transfer is finished.
            if (type == FUND_IN) {
                clearTransInHintInfo();
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TradeUriRouter.getStartActivityService().StartActivity(pluginPkgName, intent);

            // The amount is cleared and the partner is recorded as having transferred, but only
            // when the activity was started.
            mEditAmount.setText("");
            TradePreference.getInstance().addTransferedUser(mCurrentPartnerId);
        }

    }

    @Override
    public void goToTransferWaiting(String COMMIT_TIME, String INCOME_TIME, FundLoginInfo mFundLoginInfo) {
        BundleContext bc = ServiceHub.getBundleContext();
        if (bc != null) {
            String pluginPkgName = bc.getBundle().getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pluginPkgName, TransferWaitingActivity.class.getName());
            intent.putExtra("BANK_NAME", mFundLoginInfo.getBANKNAME());
            String custbankacctno = mFundLoginInfo.getCUSTBANKACCTNO() == null ? "" : mFundLoginInfo.getCUSTBANKACCTNO();
            String bankNo = custbankacctno.length() > 4 ? mFundLoginInfo.getCUSTBANKACCTNO().substring(custbankacctno.length() - 4) : custbankacctno;
            // The outward hint text and the direction go to the waiting screen so it can show the
            // same time hint that was shown here.
            intent.putExtra("fundOutTimeHint", tvOutTimeHint.getText().toString());
            intent.putExtra("fundType", type);
            intent.putExtra("BANK_N0", bankNo);
            intent.putExtra("AMOUNT", Arith.getFormatDoubleString(mEditAmount.getText().toString().trim()));
            intent.putExtra("COMMIT_TIME", COMMIT_TIME);
            intent.putExtra("INCOME_TIME", INCOME_TIME);
            // For inward transfers the result text and link are copied into extras before
            // clearTransInHintInfo empties them, so this order must stay.
            if (type == FUND_IN) {
                intent.putExtra("partnerId", mCurrentPartnerId);
                intent.putExtra("transInResultDesc", inGoldResult.toString());
                intent.putExtra("transInResultUrl", inGoldResultUrl.toString());
                clearTransInHintInfo();
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TradeUriRouter.getStartActivityService().StartActivity(pluginPkgName, intent);

            mEditAmount.setText("");
            TradePreference.getInstance().addTransferedUser(mCurrentPartnerId);
        }

    }

    @Override
    public void dismissFundPwdDialog() {
        // Dismisses only a fund dialog that is showing. Its dismiss listener then clears
        // isInTransferFlow.
        if (mDialogFundPass != null && mDialogFundPass.isShowing()) {
            Monitor.dismissDialog(mDialogFundPass);
        }
    }

    @Override
    public void clearFundPassword() {
        // mEditFundPassWord exists only after the first fund dialog, so this does nothing before
        // then.
        if (mEditFundPassWord != null) {
            mEditFundPassWord.clearPassword();
        }
    }

    /**
     * Clears the amount field. The inward hint and result buffers are left unchanged.
     */
    public void clearMoneyAmount() {
        mEditAmount.setText("");
    }


}
