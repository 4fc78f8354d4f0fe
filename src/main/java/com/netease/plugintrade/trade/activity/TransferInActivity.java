/*
 * Shows a transfer-in (入金) form over a tinted content frame, configured per partner id ("njs" or
 * "hht") from Intent extras. init picks the analytics event id and the FundTransferActions
 * presenter, fills the bank card and limit text, queries the bank's service hours, and listens for
 * soft keyboard changes so a QuickInputView can float above the keyboard. The confirm button
 * validates the amount and checks whether the partner's transfers are shut, then opens a fund
 * password dialog whose completed entry passes amount and password to the presenter. The presenter
 * answers through the TransferCallback methods below, which may ask for a bank password, show a
 * waiting or timeout result, or route an error, including a forced re-login.
 */
package com.netease.plugintrade.trade.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.swipbackhelper.SwipeBackHelper;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.BankServiceInfoModel;
import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.service.param.FundBankInOutParam;
import com.netease.plugintrade.service.response.BankServiceInfoResponse;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.transfer.bank.FundBankTransferPresenter;
import com.netease.plugintrade.trade.transfer.bank.FundTransferActions;
import com.netease.plugintrade.trade.transfer.bank.TransferPresenter;
import com.netease.plugintrade.trade.transfer.callback.TransferCallback;
import com.netease.plugintrade.trade.view.QuickInputView;
import com.netease.plugintrade.trade.view.passwordEdittext.GridPasswordView;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

public class TransferInActivity extends EVVILIXBaseActivity implements View.OnClickListener, TransferCallback {

    /**
     * The window's content frame, which is the same view as android.R.id.content; it holds the
     * tinted background, closes the screen when clicked, is hidden while the fund password dialog
     * is up, and is the parent the QuickInputView is added to and removed from.
     */
    private FrameLayout containView;
    /**
     * Created lazily the first time the keyboard appears with the amount field focused, then
     * reused for every later show and hide.
     */
    private QuickInputView inputView;
    private BankServiceInfoModel bankServiceInfoModel;
    private NPMExchangeAccount account;
    private Dialog mDialogFundPass;
    private Dialog mDialogBankPass;
    private GridPasswordView mEditFundPassWord;
    /**
     * Lower bound for a valid amount in onClick; any parsed value below it, including 0 and
     * negatives, is rejected with an error dialog.
     */
    private static final float BASE = 0.000000001f;
    /**
     * Analytics event id chosen in init from the partner id; it stays null for any partner other
     * than "njs" or "hht".
     */
    private String eventId;
    /**
     * This initial value is overwritten in onCreate by the "partnerID" extra before init reads it,
     * so the extra decides the partner.
     */
    private String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    private TradeService2 tradeService;
    private FundTransferActions transferInAndOutPresenter;
    /**
     * Bank details passed to the presenter; only the "hht" branch of init creates it, so for "njs"
     * it stays null when startTransfer is called.
     */
    private FundLoginInfo mFundLoginInfo;
    private String money; // 入金金额
    private String inGoldHint; // 入金提示语
    /**
     * Cleared together with inGoldResultUrl in clearTransInHintInfo; the shown code never appends
     * to either buffer.
     */
    private StringBuffer inGoldResult;
    private StringBuffer inGoldResultUrl;
    private String source;
    /**
     * Wrapper built at the end of onCreate so that layout inflation and resources come from the
     * AppContextHolder context; only the transfer-shut alert in onClick uses it.
     */
    private Context mContext;
    private BroadcastReceiver mLocalReceiver;
    protected CustomAlertDialog errDialog;

    TextView title;

    // 银行信息
    TextView bankName;
    // 银行限额
    TextView bankMoneyLimit;
    // 入金金额
    EditText mEditAmount;
    // 帮助按钮
    ImageView ivHelp;
    // 转账时间
    TextView tvTransferTime;
    // 确认转账
    Button btnTransfer;
    // 划转提示
    TextView tvOutHelp;
    // scroll view
    ScrollView scrollView;
    // close btn
    ImageView dismissbtn;

    /**
     * True while the content has been scrolled up by 45dp for the quick-input bar, so the hide
     * branch undoes the scroll exactly once and then resets the flag.
     */
    private boolean isNeedScroll = false;
    /**
     * Tracks the last keyboard state from the visibility listener; the delayed focus task in init
     * checks it so that it does not open the keyboard a second time.
     */
    private boolean softKeyboardVisibility = false;

    /**
     * The extras must be read before init, because init branches on the partner id and pre-fills
     * the amount and hint. The analytics event is sent after init, since init sets eventId.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Swipe-back is turned off only when the helper has a page for this activity and the
        // device runs KITKAT or newer.
        if (SwipeBackHelper.getCurrentPage(this) != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SwipeBackHelper.getCurrentPage(this)
                    .setSwipeBackEnable(false)
                    .setNonConvertion(true);
        }

        inGoldResult = new StringBuffer();
        inGoldResultUrl = new StringBuffer();
        money = getIntent().getStringExtra("money");
        inGoldHint = getIntent().getStringExtra("inGoldHint");
        source = getIntent().getStringExtra("Transfer_Money");
        mCurrentPartnerId = getIntent().getStringExtra("partnerID");

        setContentView(R.layout.activity_transfer_in);

        containView = (FrameLayout) this.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // The ARGB colour is set on the content frame itself, so it shows behind the form layout.
        containView.setBackgroundColor((int) 0x80131819);

        title = (TextView) findViewById(R.id.tv_title);
        bankName = (TextView) findViewById(R.id.tv_bank_info);
        bankMoneyLimit = (TextView) findViewById(R.id.tv_money_limit);
        mEditAmount = (EditText) findViewById(R.id.edt_amount);
        ivHelp = (ImageView) findViewById(R.id.iv_help);
        tvTransferTime = (TextView) findViewById(R.id.tv_transfer_time);
        btnTransfer = (Button) findViewById(R.id.btn_transfer);
        tvOutHelp = (TextView) findViewById(R.id.tv_out_help);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        dismissbtn = (ImageView) findViewById(R.id.dismissbtn);

        //绑定相关控件 setContentView后执行
        bindViews();

        setListener();

        init();

        // 埋点
        Galaxy.doEvent(eventId, "弹出 入金模块");

        // The anonymous wrapper changes only the layout inflater service and getResources; every
        // other system service still resolves through the activity.
        mContext = new ContextWrapper(this) {
            @Override
            public Object getSystemService(String name) {
                if (Context.LAYOUT_INFLATER_SERVICE.equals(name))
                    return AppContextHolder.getInstance().getContext().getSystemService(name);
                return super.getSystemService(name);
            }

            @Override
            public Resources getResources() {
                return AppContextHolder.getInstance().getContext().getResources();
            }
        };
    }

    /**
     * Stores the same four extras as onCreate into the fields; init is not run again, so views it
     * already filled keep their values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        money = getIntent().getStringExtra("money");
        inGoldHint = getIntent().getStringExtra("inGoldHint");
        source = getIntent().getStringExtra("Transfer_Money");
        mCurrentPartnerId = getIntent().getStringExtra("partnerID");
    }

    /**
     * 绑定控件
     */
    protected void bindViews() {

    }

    /**
     * 初始化
     */
    protected void init() {

        // Each partner id chooses its own analytics event, presenter class and title; the
        // presenter is later driven through startTransfer and doTransfer.
        if ("njs".equals(mCurrentPartnerId)) {
            eventId = "TRANSFER_MODULE_NJS";
            transferInAndOutPresenter = new TransferPresenter(this);
            title.setText("转入资金（南交所）");
        } else if ("hht".equals(mCurrentPartnerId)) {
            eventId = "TRANSFER_HHT";
            transferInAndOutPresenter = new FundBankTransferPresenter(this);
            title.setText("转入资金（龙商华泰）");
        }
        tradeService = TradeService2.getInstance();
        account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);

        // For "hht" the presenter gets the bank id, bank name and card number copied from the
        // partner account.
        if ("hht".equals(mCurrentPartnerId)) {
            mFundLoginInfo = new FundLoginInfo();
            mFundLoginInfo.setBANKID(account.getBankId());
            mFundLoginInfo.setBANKNAME(account.getBankName());
            mFundLoginInfo.setCUSTBANKACCTNO(account.getBankCardNo());
        }
        // Resets the placeholder to the partner default first, so an "inGoldHint" extra applied
        // below replaces that default.
        clearTransInHintInfo();
        if (!TextUtils.isEmpty(money)) {
            mEditAmount.setText(money);
            mEditAmount.setSelection(money.length());
        }
        if (!TextUtils.isEmpty(inGoldHint)) {
            mEditAmount.setHint(inGoldHint);
        }
        bankMoneyLimit.setVisibility(View.VISIBLE);
        if ("njs".equals(mCurrentPartnerId) || "hht".equals(mCurrentPartnerId)) {
            tvOutHelp.setVisibility(View.VISIBLE);
            tvOutHelp.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_transfer_reason_can_not_in));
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
        btnTransfer.setText(getString(R.string.trade_confirm_transfer_in));
        tvTransferTime.setText(account.getInMoneyTime());
        showBankInfo(bankName, bankMoneyLimit);

        // Sent asynchronously; the reply only changes tvTransferTime styling, so the form is
        // usable before it arrives.
        queryBankServiceInfo();

        // On show, with the amount field focused, this measures where the field sits and places
        // the quick-input bar; on hide it removes the bar and reverts any scroll. The callback's
        // keyboardHeight parameter is not read here.
        setKeyboardListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible, int keyboardHeight) {
                final ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                if (visible) {
                    softKeyboardVisibility = true;
                    if (mEditAmount.hasFocus()) {
                        if (inputView == null) {
                            inputView = new QuickInputView(TransferInActivity.this, true);
                            inputView.setPartnerId(mCurrentPartnerId);
                            inputView.setListener(new QuickInputView.OnQuickInputListener() {
                                @Override
                                public void onNumberClicked(String number) {
                                    mEditAmount.setText(number);
                                    mEditAmount.setSelection(number.length());
                                }

                                @Override
                                public void onOkClicked() {
                                    SoftInputUtil softInputUtils = new SoftInputUtil(TransferInActivity.this, mEditAmount);
                                    softInputUtils.collapseSoftInputMethod();
                                }
                            });
                        }
                        final int[] location = new int[2];
                        mEditAmount.getLocationOnScreen(location);
                        final int[] padLocation = new int[2];
                        rootView.getLocationOnScreen(padLocation);

                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        final int realHeight = metrics.heightPixels;
                        //应用可以显示的区域。此处包括应用占用的区域，包括标题栏不包括状态栏
                        Rect rect = new Rect();
                        rootView.getWindowVisibleDisplayFrame(rect);
                        // Screen height minus the visible frame's bottom, i.e. the height hidden
                        // below the visible frame. Example: realHeight 1920 and rect.bottom 1200
                        // give 720.
                        final int statusBarHeight = realHeight - rect.bottom;

                        Rect rect1 = new Rect();
                        getWindow().findViewById(android.R.id.content).getDrawingRect(rect1);

                        // Scrolling is needed when the space from the field's top to the screen
                        // bottom is under 45dp plus that hidden height. Example at density 3: 45dp
                        // is 135px, so a field top at 1100 gives 1920 - 1100 = 820, which is below
                        // 855 and sets isNeedScroll.
                        if (realHeight - location[1] < (Tools.getPixelByDip(TransferInActivity.this, 45) + statusBarHeight)) {
                            isNeedScroll = true;
                        }
                        if (isNeedScroll) {
                            // The 100 ms delay lets the layout settle before scrolling the
                            // content's first child up by 45dp; the bar is placed after the
                            // scroll.
                            rootView.getChildAt(0).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rootView.getChildAt(0).scrollBy(0,  Tools.getPixelByDip(TransferInActivity.this, 45));
                                    addInputView(realHeight, statusBarHeight, padLocation[1]);
                                }
                            }, 100);
                        } else {
                            addInputView(realHeight, statusBarHeight, padLocation[1]);
                        }
                    }
                } else {
                    // The bar is only removed if it was ever created; the reverse scroll of -45dp
                    // pairs with the scroll made in the show branch.
                    softKeyboardVisibility = false;
                    if (inputView != null) {
                        containView.removeView(inputView);
                        if (isNeedScroll) {
                            rootView.getChildAt(0).scrollBy(0, -Tools.getPixelByDip(TransferInActivity.this, 45));
                            isNeedScroll = false;
                        }
                    }
                }
            }
        });
        // The Thread is used only as a Runnable and is never started, so run executes on this
        // activity's main looper about 300 ms later; it focuses the amount field and opens the
        // keyboard unless the listener has already seen it open.
        new Handler().postDelayed(new Thread() {
            @Override
            public void run() {
                if (mEditAmount != null && !softKeyboardVisibility) {
                    mEditAmount.requestFocus();
                    SoftInputUtil softInputUtils = new SoftInputUtil(TransferInActivity.this, mEditAmount);
                    softInputUtils.showSoftInputMethod();
                }
            }
        }, 300);
    }

    /**
     * Puts the quick-input bar 47dp above the visible frame's bottom. With realHeight 1920,
     * statusBarHeight 720, 47dp = 141px and the content frame top at 0 for both menuLocation and
     * pwdViewTopY, the top margin is 1920 - 720 - 0 - 141 + 0 + rect.top = 1059 + rect.top.
     */
    private void addInputView(int realHeight, int statusBarHeight, int pwdViewTopY) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        int[] menuLocation = new int[2];
        containView.getLocationOnScreen(menuLocation);
        Rect rect = new Rect();
        // getInsertTop comes from the base class; when it is positive the window's visible frame
        // supplies rect.top, otherwise the frame's local visible rect does.
        if (getInsertTop() > 0) {
            containView.getWindowVisibleDisplayFrame(rect);
        } else {
            containView.getLocalVisibleRect(rect);
        }
        params.setMargins(0, realHeight - statusBarHeight - menuLocation[1] - Tools.getPixelByDip(TransferInActivity.this, 47) + pwdViewTopY + rect.top, 0, 0);
        inputView.setLayoutParams(params);
        // The bar may already be attached from an earlier show, and Android rejects adding a child
        // that still has a parent, so it is removed before being added again.
        containView.removeView(inputView);
        containView.addView(inputView);
    }

    /**
     * 设置监听
     */
    protected void setListener() {
        btnTransfer.setOnClickListener(this);
        dismissbtn.setOnClickListener(this);
        containView.setOnClickListener(this);
        // The button starts disabled and only the TextWatcher below enables it.
        btnTransfer.setEnabled(false);
        mEditAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only for a non-empty amount that is not 0.
                if (!TextUtils.isEmpty(s) && Tools.parseDouble(s.toString(), 0) != 0) {
                    btnTransfer.setEnabled(true);
                } else {
                    btnTransfer.setEnabled(false);
                }
            }

            // Trims the text to a valid amount; each delete changes the Editable and so runs this
            // watcher again on the shorter text. With no dot, indexOf gives -1 and nothing is
            // trimmed.
            @Override
            public void afterTextChanged(Editable s) {
                final String edText = s.toString();
                //获取小数位
                int locationPoint = edText.indexOf(".");
                //首位为小数点时过滤
                if (locationPoint == 0) {
                    // A leading dot is dropped: ".5" becomes "5".
                    s.delete(locationPoint, 1);
                } else if ((edText.length() - locationPoint - 1) > 2 && locationPoint > 0) {
                    //输入小数位超过两位过滤
                    s.delete(locationPoint + 3, edText.length());
                }

            }
        });
    }

    /**
     * 重置输入提示并清空入金结果
     */
    private void clearTransInHintInfo() {

        // The placeholder comes from the config parameter when it is non-empty, otherwise from the
        // built-in default for that partner; any other partner id keeps the current hint.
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
        inGoldResult.setLength(0);
        inGoldResultUrl.setLength(0);

    }

    /**
     * 查询银行转账信息
     */
    private void queryBankServiceInfo() {
        // The account is fetched again if it is missing, because its bank id and epay flag are the
        // query's arguments.
        if (null == account) {
            account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);
        }
        tradeService.queryBankServiceInfo(account.getBankId(), account.getEpayFlag(), mCurrentPartnerId, new NPMService.NPMHttpServiceListener<BankServiceInfoResponse>() {
            @Override
            public void onServiceHttpRequestComplete(BankServiceInfoResponse response) {
                handleBankServiceInfo((BankServiceInfoResponse) response);
            }

            public void handleBankServiceInfo(BankServiceInfoResponse response) {
                // On success the model is kept, and tvTransferTime is plain when the bank is in
                // service time, or red with a service-time icon otherwise. A failed or empty reply
                // leaves the view as it was.
                if (response.isSuccess() && response.getRet() != null) {
                    bankServiceInfoModel = response.getRet();
                    if (response.getRet().getIsInServiceTime()) {
                        tvTransferTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tvTransferTime.setTextColor(getResources().getColor(R.color.new_ui_font_color1));
                    } else {
                        tvTransferTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.transfer_out_service_time, 0, 0, 0);
                        tvTransferTime.setCompoundDrawablePadding(5);
                        tvTransferTime.setTextColor(getResources().getColor(R.color.new_ui_red_font_color2));
                    }
                    if (account == null) {
                        account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(mCurrentPartnerId);
                    }
                }
            }
        });
    }

    /**
     * Builds "bankName(tail label:last4)". Example: card "6222001234" shows "1234"; a card of four
     * digits or fewer is shown whole. With no account nothing is set.
     */
    private void showBankInfo(TextView bankTV, TextView moneyLimitTV) {

        if (account == null) {
            return;
        }

        String bankNameStr = account.getBankName();

        String bankCardNo = account.getBankCardNo();

        StringBuilder bankInfo = new StringBuilder();
        if (!Tools.isEmpty(bankNameStr)) {
            bankInfo.append(bankNameStr);
        }
        if (!Tools.isEmpty(bankCardNo)) {
            bankInfo.append("(");
            bankInfo.append(getString(R.string.trade_banl_tail_num) + ":");
            if (bankCardNo.length() <= 4) {
                bankInfo.append(bankCardNo);
            } else {
                bankInfo.append(bankCardNo.substring(bankCardNo.length() - 4));
            }
            bankInfo.append(")");
        }
        bankTV.setText(bankInfo.toString());

        // The raw limit only decides whether the limit text is shown; the text shown is the
        // account's limit description.
        String moneyLimit = account.getInOutMoneyLimit();
        if (Tools.isNotEmpty(moneyLimit.trim())) {
            if (moneyLimitTV != null) {
                moneyLimitTV.setText(account.getInOutMoneyLimitDesc());
            }
        }
    }

    /**
     * Confirm runs its checks in order: empty amount gives a toast, an amount below BASE gives an
     * error dialog, a shut partner gives an alert, and only then the fund password dialog opens.
     * The close button and a click on the content frame both end the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_transfer) {
            Galaxy.doEvent(eventId, "确认转入");
            if (Tools.isEmpty(mEditAmount.getText().toString().trim())) {
                ToastHelper.showToast(TransferInActivity.this, TransferInActivity.this.getString(R.string.trade_input_amount));
                return;
            }
            if (Tools.parseFloat(mEditAmount.getText().toString().trim(), 0) < BASE) {
                showErrorDialog(R.string.trade_input_amount_error);
                return;
            }
            if (null != ServiceHub.getIniService() && ServiceHub.getIniService().isPartnerTransferShut(mCurrentPartnerId)) {
                final String partnerShutTransferDesc = ServiceHub.getIniService().getPartnerShutTransferDesc(mCurrentPartnerId);
                final String shutTransferUrl = ServiceHub.getIniService().getPartnerShutTransferUrl(mCurrentPartnerId);
                // Pressing the button opens the partner's shut-transfer URL, with a bundle that
                // asks for it to be started as a web view activity.
                new CustomDialogUtils(mContext).showAlertDialog(null, partnerShutTransferDesc, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = shutTransferUrl;
                        Bundle bundleData = new Bundle();
                        bundleData.putString("cmd", "startActivity");
                        bundleData.putString("WebViewLoadUrl", url);
                        ServiceHub.getUIBusService().openUri(url, bundleData);
                    }
                });
                return;
            }
            showInputFundPasswordDialog();
        } else if (id == R.id.dismissbtn) {
            clearFocusAndFinish();
        } else if (v == containView) {
            clearFocusAndFinish();
        }
    }

    /**
     * Collapses the keyboard and clears focus from the current view before finishing, so the
     * keyboard is closed as the screen ends.
     */
    private void clearFocusAndFinish() {
        if (getCurrentFocus() != null) {
            SoftInputUtil softInputUtils = new SoftInputUtil(this, getCurrentFocus());
            softInputUtils.collapseSoftInputMethod();
            getCurrentFocus().clearFocus();
        }
        this.finish();
    }

    /**
     * 提交前弹出基金密码弹窗
     */
    private void showInputFundPasswordDialog() {

        // Reuses the password dialog layout. Entering the last digit hands the amount, the
        // password and mFundLoginInfo to startTransfer; closing it also dismisses any loading
        // dialog.
        mDialogFundPass = new Dialog(this, R.style.CustomDialog);
        mDialogFundPass.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View llDialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_fund_out_in_pass, null);
        mEditFundPassWord = (GridPasswordView) llDialogContent.findViewById(R.id.gpv_customUi);
        TextView tvMessage = (TextView) llDialogContent.findViewById(R.id.tv_title);
        String partnerName = ServiceHub.getTradePartnerService().getPartnerNameByID(mCurrentPartnerId);
        tvMessage.setText(String.format(getResources().getString(R.string.trade_input_exchange_password), partnerName));


        View imgDismiss = llDialogContent.findViewById(R.id.imgDismiss);
        imgDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Monitor.dismissDialog(mDialogFundPass);
                dismissLoadingDialog();
            }
        });

        mEditFundPassWord.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                SoftInputUtil softInputUtils = new SoftInputUtil(TransferInActivity.this, mEditFundPassWord);
                softInputUtils.collapseSoftInputMethod();
                transferInAndOutPresenter.startTransfer(1, mEditAmount.getText().toString().trim(), psw, mFundLoginInfo);
            }
        });

        // 忘记密码
        View tvForgetPass = llDialogContent.findViewById(R.id.tv_forget_pwd);
        tvForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Galaxy.doEvent(eventId, "忘记资金密码");
                goResetFundPassword(mCurrentPartnerId);
            }
        });
        mDialogFundPass.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The form was hidden when the dialog was shown, so any dismissal, whether by
                // button, back or the presenter, brings it back.
                containView.setVisibility(View.VISIBLE);
            }
        });
        mDialogFundPass.setContentView(llDialogContent);
        mDialogFundPass.setCancelable(true);
        Monitor.showDialog(mDialogFundPass);
        containView.setVisibility(View.GONE);
        // Keeps the keyboard open for the grid password entry as soon as the dialog window
        // appears.
        mDialogFundPass.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void goResetFundPassword(String partnerId) {
        // The partner id and isfound=true are passed as query parameters of the reset-password
        // URI.
        ServiceHub.getUIBusService().openUri("ntesfa://forgetpwd?partnerId=" + partnerId + "&isfound=true", null);
    }

    // -----------------------------------------------Persenter视图回调-----------------------------------------------------

    @Override
    public void clearFundPassword() {
        // The presenter may call this before the fund dialog was ever built, so the view is
        // null-checked.
        if (mEditFundPassWord != null) {
            mEditFundPassWord.clearPassword();
        }
    }

    @Override
    public void showTransferErrorDialog(String msg) {
        super.showErrorDialog(msg);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(this, R.string.trade_transfering);
    }

    @Override
    public void goToTransferTimeOutActivity(final FundLoginInfo info) {
        Intent intent = new Intent(this, TransferTimeOutActivity.class);
        intent.putExtra("BANK_NAME", info.getBANKNAME());
        String CUSTBANKACCTNO;
        if (info.getCUSTBANKACCTNO() == null) {
            CUSTBANKACCTNO = "";
        } else {
            CUSTBANKACCTNO = info.getCUSTBANKACCTNO();
        }

        intent.putExtra("BANK_N0", CUSTBANKACCTNO.length() > 4 ? info.getCUSTBANKACCTNO().substring(CUSTBANKACCTNO.length() - 4) : CUSTBANKACCTNO);
        intent.putExtra("AMOUNT", Arith.getFormatDoubleString(mEditAmount.getText().toString().trim()));
        clearTransInHintInfo();
        startActivity(intent);
        mEditAmount.setText("");
        TradePreference.getInstance().addTransferedUser(mCurrentPartnerId);
    }

    @Override
    public void goToTransferWaiting(String id, String arriveDate, final FundLoginInfo info) {
        // Tells the user the request was accepted with its expected arrival time. Pressing the
        // button sends the analytics events (an extra one when source is "transfer_money"), and
        // any dismissal closes this screen.
        CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(this)
                .setMessage("转账申请已受理，当天到账\n预计到帐时间 " + arriveDate).setPositiveButton("完成",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 埋点
                                if ("transfer_money".equals(source)) {
                                    Galaxy.doEvent("LIVE_ROOM", "直播间入金");
                                }
                                Galaxy.doEvent(eventId, "完成转账");
                            }
                        }).create();
        Monitor.showDialog(alertDialog);

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearFocusAndFinish();
            }
        });
        clearTransInHintInfo();
        mEditAmount.setText("");
        TradePreference.getInstance().addTransferedUser(mCurrentPartnerId);
    }


    @Override
    public void handleTransferError(final int retCode, String errorDesc) {
        // The loading dialog is dismissed first on every error path, including the early returns.
        dismissLoadingDialog();
        if (retCode == 436) { //token失效，进入登录
            // Every password and error dialog that is showing is closed, the partner's trade login
            // is removed, the login status broadcast is sent and the trade login screen is opened.
            if (mDialogFundPass != null && mDialogFundPass.isShowing()) {
                Monitor.dismissDialog(mDialogFundPass);
            }
            if (mDialogBankPass != null && mDialogBankPass.isShowing()) {
                Monitor.dismissDialog(mDialogBankPass);
            }
            if (errDialog != null && errDialog.isShowing()) {
                Monitor.dismissDialog(errDialog);
            }
            showShortToast(R.string.trade_token_expire_message);
            TradePreference.getInstance().removeTradeLogin(mCurrentPartnerId);
            sendBroadcast(new Intent("com.netease.evvilix.action.trade_login_status_change"));
            tradeLogin();
            return;
        }
        // The base class gets the first chance at the code; only codes it does not consume reach
        // the partner-specific dialogs below.
        if (handleErrorRetCode(retCode, errorDesc)) {
            return;
        }
        // 439 asks for a change of the default trade password, 440 for the default fund password,
        // and anything else shows errorDesc as sent.
        if (retCode == 439) {
            showChangeDefaultTradeDialog();
        } else if (retCode == 440) {
            showChangeDefaultFundDialog();
        } else {
            showErrorDialog(errorDesc);
        }
    }

    @Override
    public void dismissFundPwdDialog() {
        if (mDialogFundPass != null && mDialogFundPass.isShowing()) {
            Monitor.dismissDialog(mDialogFundPass);
        }
    }

    /**
     * 提示修改默认交易密码
     */
    private void showChangeDefaultTradeDialog() {
        // Not cancelable, so the user must press the button to close it.
        CustomAlertDialog updateDialog = new CustomAlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.trade_change_default_trade_password))
                .setMessage(getResources().getString(R.string.trade_change_default_fund_password_message))
                .setPositiveButton(getResources().getString(R.string.trade_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        updateDialog.setCancelable(false);
        Monitor.showDialog(updateDialog);
    }

    /**
     * 提示修改默认资金密码
     */
    private void showChangeDefaultFundDialog() {
        // Not cancelable either; here the closing action is the negative button.
        CustomAlertDialog updateDialog = new CustomAlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.trade_change_default_fund_password))
                .setMessage(getResources().getString(R.string.trade_change_default_fund_password_message))
                .setNegativeButton(getResources().getString(R.string.trade_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        updateDialog.setCancelable(false);
        Monitor.showDialog(updateDialog);

    }

    /**
     * Called by the presenter when a bank password is also needed. Entering it writes the password
     * into param, shows the loading dialog, calls doTransfer with the same param and closes this
     * dialog; unlike the fund dialog it does not hide the form.
     */
    @Override
    public void showInputBankPasswordDialog(final FundBankInOutParam param) {
        mDialogBankPass = new Dialog(this, R.style.CustomDialog);
        mDialogBankPass.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View llDialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_fund_out_in_pass, null);
        final GridPasswordView passwordView = (GridPasswordView) llDialogContent.findViewById(R.id.gpv_customUi);
        TextView tvMessage = (TextView) llDialogContent.findViewById(R.id.tv_title);
        tvMessage.setText(getString(R.string.trade_input_bank_password));
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                SoftInputUtil softInputUtils = new SoftInputUtil(TransferInActivity.this, passwordView);
                softInputUtils.collapseSoftInputMethod();
                // Loading is shown before doTransfer so that a failure reported through
                // handleTransferError can dismiss it.
                showLoadingDialog(TransferInActivity.this, R.string.trade_transfering);
                param.setCUSTBANKPASS(psw);
                transferInAndOutPresenter.doTransfer(param, 1);
                Monitor.dismissDialog(mDialogBankPass);
            }
        });
        View imgDismiss = llDialogContent.findViewById(R.id.imgDismiss);
        imgDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Monitor.dismissDialog(mDialogBankPass);
                dismissLoadingDialog();
            }
        });

        // 忘记密码
        View tvForgetPass = llDialogContent.findViewById(R.id.tv_forget_pwd);
        tvForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows an explanation dialog; there is no reset flow for the bank password
                // here.
                showForgetBankPasswordHelpDialog();
            }
        });

        mDialogBankPass.setContentView(llDialogContent);
        mDialogBankPass.setCancelable(true);
        Monitor.showDialog(mDialogBankPass);
        mDialogBankPass.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void showForgetBankPasswordHelpDialog() {
        // A null listener on the positive button means pressing it just closes the dialog.
        CustomAlertDialog mUpdateDlg = new CustomAlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.trade_reset_bank_password))
                .setMessage(getResources().getString(R.string.trade_reset_bank_password_message))
                .setPositiveButton(getResources().getString(R.string.trade_i_know), null).create();
        Monitor.showDialog(mUpdateDlg);
    }

    @Override
    public void setInTransferInflow(boolean status) {

    }

    public void clearMoneyAmount() {
        mEditAmount.setText("");
    }

    /**
     * Opens the trade login URI with the current partner id and the gesture lock flag set to true.
     */
    private void tradeLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("partnerId", mCurrentPartnerId);
        bundle.putBoolean("isGestureLockEnable", true);
        ServiceHub.getUIBusService().openUri("ntesfa://tradeLogin", bundle);
    }
}
