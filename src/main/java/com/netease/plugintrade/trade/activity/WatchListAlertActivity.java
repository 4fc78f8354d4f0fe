/*
 * Lets the user set a price-rise alert and a price-drop alert for one product of one partner,
 * shows the product's latest price and change rate, and saves the alerts to the trade service.
 * init reads the partner and ware ids from the intent extras and fetches a price snapshot over
 * HTTP, which then starts the alert query. It also subscribes to a socket push topic that keeps
 * the shown price current. Query and save results come back through mLocalHandler, which fills
 * mRemindInfoMap and the widgets or shows a toast. Checking a box, pressing the keyboard action or
 * tapping save builds one UpdateRemindInfo per direction and sends it as JSON, where a value of
 * "-1" means the alert is off. Most methods first offer the call to the static
 * $ledeIncementalChange hook, which can take over the call and skip the body.
 */
package com.netease.plugintrade.trade.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.SystemBarHelper;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.model.GetRemindInfo;
import com.netease.plugintrade.model.NPMFullMarketInfo;
import com.netease.plugintrade.model.UpdateRemindInfo;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.GetRemindInfoParam;
import com.netease.plugintrade.service.param.UpdateRemindInfoParam;
import com.netease.plugintrade.service.response.GetRemindInfoResponse;
import com.netease.plugintrade.service.response.MarketInfoResponse;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自选提醒页面
 */
public class WatchListAlertActivity extends EVVILIXBaseActivity implements View.OnClickListener {

	/**
	 * Static hook for this class. When it is non-null and isNeedPatch accepts a method's id and
	 * arguments, that method passes the call to accessDispatch and returns without running its own
	 * body. Each nested class below declares its own field of this kind.
	 */
	static LedeIncementalChange $ledeIncementalChange;
    private static final String TAG = "WatchListAlert";
    public static final int DIRECTION = 0;
    /**
     * These two types pick the branch in handleAlertChange and also form the type part of
     * mRemindInfoMap keys, so "0" + 11 gives the rise key "011" and "0" + 12 gives the drop key
     * "012".
     */
    public static final int INPUT_TYPE_PRICE_RISE = 11; // 上涨
    public static final int INPUT_TYPE_PRICE_LOSS = 12; // 下跌

    /**
     * Applies only while the text has no decimal point: PriceTextWatcher cuts "123456789" down to
     * "12345678".
     */
    private static final int MAX_INTEGER_PART_LENGTH = 8;

    /**
     * What codes posted to mLocalHandler. MSG_QUERY_REMIND_INFOS_FAIL has no case in
     * handleMessage, so it ends in default and is dropped.
     */
    private static final int MSG_NO_TRADE_LOGIN = 2;
    private static final int MSG_UPDATE_REMIND_INFOS_SUCCESS = 3;
    private static final int MSG_UPDATE_REMIND_INFOS_FAIL = 4;
    private static final int MSG_QUERY_REMIND_INFOS_SUCCESS = 5;
    private static final int MSG_QUERY_REMIND_INFOS_FAIL = 6;

    /**为 true 时跳过一次上涨选中的处理*/
    private final AtomicBoolean isInitRise = new AtomicBoolean();
    /**为 true 时跳过一次下跌选中的处理*/
    private final AtomicBoolean isInitLoss = new AtomicBoolean();
    private CheckBox toggleRise;
    private CheckBox toggleLoss;
    private EditText edtRise;
    private EditText edtLoss;

    private TextView tvGoods;
    private TextView tvPrice;
    private TextView tvUprate;

    private Button btnSaveData;

    private TradeService2 mTradeService;
    /**
     * Snapshot from the HTTP price request. init first sets it to an empty object, so the no-login
     * branch of handleMessage never reads null before the request answers.
     */
    private NPMFullMarketInfo mMarketInfoItem;

    private String mWareId;
    private String mWareName;
    private String mPartnerId;
    private String mPartnerName;

    /**
     * Keyed by getDirection() and getType() joined as a string. Later queries overwrite entries
     * with the same key, but keys that are missing from a later result keep their old entry.
     */
    protected Map<String, GetRemindInfo> mRemindInfoMap;//提醒信息集合
    protected List<GetRemindInfo> mRemindInfos;//提醒信息对象

    /**
     * Target of push updates, kept apart from mMarketInfoItem. updateMarketInfo does nothing while
     * it is null, and initSubscriptions subscribes only after init has created it.
     */
    private NPMFullMarketInfo mFullMarketInfo;
    /**
     * Holds each live push subscription as topic to subscriber, so the pause, resume and clear
     * methods can walk the same set.
     */
    protected Map<Topic, Subscriber> mSubscriptionMap = new HashMap<>();
    /**
     * Set by onClick only after both update requests have been sent. Whichever update result
     * reaches the handler first clears it, so one save shows one toast although two requests go
     * out.
     */
    private boolean isSaveDataClick = false;//标记当前操作为保存操作

    /**
     * Receives push messages for the subscribed quote topic, copies their fields into
     * mFullMarketInfo and refreshes the price text.
     */
    class QuoteSubscriber implements Subscriber {
 static LedeIncementalChange $ledeIncementalChange;

        /**
         * 更新数据显示
         */
        private void updateMarketInfo(String content) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 325292086, new Object[] { content }))
{
  $ledeIncementalChange.accessDispatch(this, 325292086, new Object[] { content });
  return;
}

}

            if (mFullMarketInfo == null) {
                return;
            }
            // content must be a JSON array read by position. Index 0 is a stamp string: its first
            // 8 characters become the date, the rest the time, and the first 12 the minute stamp.
            // Indexes 3 to 10 hold the price fields, and 1 and 2 are not read. An array with fewer
            // than 11 items, or a stamp shorter than 12 characters, throws here.
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) JsonSerializer.getInstance().deserialize(content, ArrayList.class,
                    Object.class);

            mFullMarketInfo.setFdate(String.valueOf(items.get(0)).substring(0, 8));
            mFullMarketInfo.setFtime(String.valueOf(items.get(0)).substring(8));
            mFullMarketInfo.setNewPrice(String.valueOf(items.get(3)));
            mFullMarketInfo.setRaiseLoss(String.valueOf(items.get(4)));
            mFullMarketInfo.setUpRate(String.valueOf(items.get(5)));
            mFullMarketInfo.setLastClosePrice(String.valueOf(items.get(6)));
            mFullMarketInfo.setOpenPrice(String.valueOf(items.get(7)));
            mFullMarketInfo.setHighPrice(String.valueOf(items.get(8)));
            mFullMarketInfo.setLowerPrice(String.valueOf(items.get(9)));
            // The cast requires index 10 to deserialize as an Integer. Any other numeric type
            // throws ClassCastException.
            mFullMarketInfo.setTradeFlag((Integer) items.get(10));
            mFullMarketInfo.setMinTime(String.valueOf(items.get(0)).substring(0, 12));
            items.clear();
            if (mFullMarketInfo.getNewPrice() != null) {
                // Wares flagged by DefaultProductManager show a whole number, cut by the int cast,
                // so "1523.75" becomes "1523". Other wares go through Arith formatting. Push
                // updates refresh only tvPrice, and tvUprate keeps the value from the HTTP
                // snapshot.
                if (DefaultProductManager.isWareSupported(mPartnerId, mWareId)) {// 展示为整数
                    tvPrice.setText(
                            String.valueOf((int) Float.parseFloat((mFullMarketInfo.getNewPrice()))));
                } else {
                    tvPrice.setText(Arith
                            .getFormatDoubleString(mFullMarketInfo.getNewPrice()));
                }
            }
        }

        @Override
        public void onReceive(final String content) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -80014443, new Object[] { content }))
{
  $ledeIncementalChange.accessDispatch(this, -80014443, new Object[] { content });
  return;
}

}

            updateMarketInfo(content);
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler mLocalHandler = new Handler() {
 static LedeIncementalChange $ledeIncementalChange;

        // 供补丁调用父类实现
        public Object _access$super(Object obj, int methodId, Object[] args) {
            // Lets the hook reach Handler.handleMessage, which a patched handleMessage would
            // otherwise never call. Every other id returns null.
            if (methodId == 673877017) {
                super.handleMessage((Message) args[0]);
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 673877017, new Object[] { msg }))
{
  $ledeIncementalChange.accessDispatch(this, 673877017, new Object[] { msg });
  return;
}

}

            // The no-argument Handler is bound to the looper of the thread that built the
            // activity. Every case below therefore runs there, after the posting code has
            // returned.
            super.handleMessage(msg);
            switch (msg.what) {
                // Makes this product's partner the current trade partner and opens the app's trade
                // tab for it, then closes the page. With no snapshot yet, it just closes.
                case MSG_NO_TRADE_LOGIN:// 交易会话无效消息
                    if (mMarketInfoItem != null) {
                        ServiceHub.getTradePartnerService()
                                .setCurrentPartnerId(mMarketInfoItem.getPartnerId());
                        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&partnerId="+mMarketInfoItem.getPartnerId(),null);
                    }
                    finish();
                    break;
                case MSG_UPDATE_REMIND_INFOS_SUCCESS:
                    // Only a result that follows a save tap shows a toast. Clearing the flag keeps
                    // the second of the two update results silent.
                    if (isSaveDataClick) {
                        isSaveDataClick = false;
                        showUpdateRemindInfosSuccess();
                    }
                    break;
                case MSG_UPDATE_REMIND_INFOS_FAIL:
                    if (isSaveDataClick) {
                        isSaveDataClick = false;
                        showUpdateRemindInfosFail();
                    }
                    break;
                // obj is the ret list of the query response. Handling it here keeps the map and
                // widget updates on the handler's thread.
                case MSG_QUERY_REMIND_INFOS_SUCCESS:
                    @SuppressWarnings("unchecked")
                    List<GetRemindInfo> result = (List<GetRemindInfo>) msg.obj;
                    handleGetRemindInfo(result);
                    break;
                default:
                    break;
            }
        }
    };

    // 供补丁调用父类实现
    public Object _access$super(Object obj, int methodId, Object[] args) {
        // Each id equals the one checked by the matching override below, so a hook can still call
        // the superclass version of that method. Unknown ids return null.
        if (methodId == -641568046) {
            super.onCreate((Bundle) args[0]);
            return null;
        }
        if (methodId == 797441118) {
            super.onPause();
            return null;
        }
        if (methodId == -1512649357) {
            super.onResume();
            return null;
        }
        if (methodId == 2075560917) {
            return super.dispatchTouchEvent((MotionEvent) args[0]);
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

// returns boolean
if (localIncrementalChange.isNeedPatch(this, 2075560917, new Object[] { ev })) {
return ((Boolean) $ledeIncementalChange.accessDispatch(this, 2075560917, new Object[] {ev}))
.booleanValue();
}

}

        // On a finger-down, a focused EditText is unfocused and the soft keyboard hidden when the
        // touch lands outside it. The event then goes through the normal Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {

                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                v.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent when no view
        // consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据touch的位置返回view是否需要隐藏软键盘
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

// returns boolean
if (localIncrementalChange.isNeedPatch(this, -678307335, new Object[] { v, event })) {
return ((Boolean) $ledeIncementalChange.accessDispatch(this, -678307335, new Object[] {v, event}))
.booleanValue();
}

}

        // Only a focused EditText can ask for the keyboard to hide. A null focus or any other view
        // returns false.
        if (v != null && (v instanceof EditText)) {

            // The box comes from the view's window location and size. With left 100, top 300,
            // width 400 and height 80, a touch counts as inside when 100 < x < 500 and 300 < y <
            // 380. A touch at (250, 340) keeps the keyboard, and a touch exactly on an edge counts
            // as outside because the comparisons are strict.
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件 留下点击输入框的功能
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // Monitor may consume the click. Every return path below calls Monitor.onViewClickEnd, so
        // each start has a matching end.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }

LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -1912803358, new Object[] { v }))
{
  $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[] { v });
  Monitor.onViewClickEnd(null);
  return;
}

}

        // A checked side with an empty price stops the save with a toast. Because && binds tighter
        // than ||, the rise pair and the drop pair are each tested on their own.
        if (edtRise.getText().toString().isEmpty() && toggleRise.isChecked()
                || edtLoss.getText().toString().isEmpty() && toggleLoss.isChecked()) {
            Monitor.showToast(Toast.makeText(this,
                    getString(R.string.trade_watch_list_alert_input_price),
                    Toast.LENGTH_SHORT));
            Monitor.onViewClickEnd(null);
            return;
        }
        if (!edtRise.getText().toString().isEmpty()) {
            // Without a numeric current price, meaning empty text or the "——" placeholder, the
            // save stops without a message. It also stops silently when either text fails to parse
            // as a float.
            if (TextUtils.isEmpty(tvPrice.getText().toString())
                    || "\u2014\u2014".equals(tvPrice.getText().toString())) {
                Monitor.onViewClickEnd(null);
                return;
            }
            Float risePrice;
            Float lastPrice;
            try {
                lastPrice = Float.valueOf(tvPrice.getText().toString());
                risePrice = Float.valueOf(edtRise.getText().toString());
            } catch (Exception e) {
                Monitor.onViewClickEnd(null);
                return;
            }
 // A rise target must lie above the current price. With 1500 shown, entering 1500 or 1480 is
 // rejected and the field cleared. An unchecked rise box skips this rule.
 if (lastPrice >= risePrice && toggleRise.isChecked()) {
                Monitor.showToast(Toast.makeText(this,
                        getString(R.string.trade_watch_list_alert_input_rise_price_fail),
                        Toast.LENGTH_SHORT));
                edtRise.setText("");
                Monitor.onViewClickEnd(null);
                return;
            }
        }

        if (!edtLoss.getText().toString().isEmpty()) {
            if (TextUtils.isEmpty(tvPrice.getText().toString())
                    || "\u2014\u2014".equals(tvPrice.getText().toString())) {
                Monitor.onViewClickEnd(null);
                return;
            }
            Float losePrice;
            Float lastPrice;
            try {
                lastPrice = Float.valueOf(tvPrice.getText().toString());
                losePrice = Float.valueOf(edtLoss.getText().toString());
            } catch (Exception e) {
                Monitor.onViewClickEnd(null);
                return;
            }
            // Mirror rule for drops: the target must lie below the current price. With 1500 shown,
            // entering 1500 or 1520 is rejected and the field cleared.
            if (lastPrice <= losePrice && toggleLoss.isChecked()) {
                Monitor.showToast(Toast.makeText(this,
                        getString(R.string.trade_watch_list_alert_input_loss_price_fail),
                        Toast.LENGTH_SHORT));
                edtLoss.setText("");
                Monitor.onViewClickEnd(null);
                return;
            }
        }
        //格式化修改自选提醒的价格
        if (!edtRise.getText().toString().isEmpty()) {
            edtRise.setText(Arith.getFormatDoubleString(edtRise.getText().toString().trim()));
        }
        if (!edtLoss.getText().toString().isEmpty()) {
            edtLoss.setText(Arith.getFormatDoubleString(edtLoss.getText().toString().trim()));
        }
        // Setting the flag after the requests still works, because their results reach
        // handleMessage through the handler queue only after this click handler returns.
        handleClickBackAndCancel();
        isSaveDataClick = true;
        Monitor.onViewClickEnd(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -641568046, new Object[] { ((Object) (savedInstanceState)) }))
{
  $ledeIncementalChange.accessDispatch(this, -641568046, new Object[] { ((Object) (savedInstanceState)) });
  return;
}

}

        super.onCreate(savedInstanceState);

        // Views are bound before listeners are attached, and both happen before init starts
        // requests whose callbacks write into those views.
        setContentView(R.layout.activity_watchlist_alert);
        bindViews();
        setListener();
        init();
        SystemBarHelper.tintStatusBar(this.getWindow(),getResources().getColor(2131558415),0);
        SystemBarHelper.setStatusBarDarkMode(this,true);
    }

    @Override
    protected void onPause() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 797441118, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 797441118, new Object[0]);
  return;
}

}

        super.onPause();
        // Drops the socket subscriptions but keeps the map, so onResume can subscribe the same
        // entries again.
        pauseSubscriptions();
    }

    @Override
    protected void onResume() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -1512649357, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
  return;
}

}

        super.onResume();
        // Subscribes every entry in the map. On first start this repeats the subscription that
        // init has just made.
        resumeSubscriptions();
    }

    protected void bindViews() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -140302280, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
  return;
}

}

        initToolbar(R.string.trade_alert_title_str);
        tvGoods = (TextView) findViewById(R.id.tv_goods);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvUprate = (TextView) findViewById(R.id.tv_uprate);

        toggleRise = (CheckBox) findViewById(R.id.cb_rise);
        toggleLoss = (CheckBox) findViewById(R.id.cb_fall);
        edtRise = (EditText) findViewById(R.id.edt_rise);
        edtLoss = (EditText) findViewById(R.id.edt_fall);

        btnSaveData= (Button) findViewById(R.id.btn_save);
    }

    public void clearSubscriptions() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 1661088176, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 1661088176, new Object[0]);
  return;
}

}

        // Unlike pauseSubscriptions, this also empties the map, so a later resume has nothing to
        // restore.
        if (mSubscriptionMap != null) {
            for (Map.Entry<Topic, Subscriber> entry : mSubscriptionMap.entrySet()) {
                SocketPushManager.getInstance().unsubscribeTopic(entry.getKey(), entry.getValue());
            }
            mSubscriptionMap.clear();
        }
    }

    public void handleClickBackAndCancel() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 599817521, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 599817521, new Object[0]);
  return;
}

}

        // Sends the rise alert and the drop alert as two separate requests, each with its own
        // result message.
        if (mRemindInfos != null) {
            handleAlertChange(INPUT_TYPE_PRICE_RISE);
            handleAlertChange(INPUT_TYPE_PRICE_LOSS);
        }
    }

    /**
     * Builds at most one UpdateRemindInfo for the given direction and sends it as a one-item JSON
     * list. A checked box with a non-empty price sends that price. Anything else sends "-1", which
     * refreshALertUI later reads as off. Nothing is sent when the map is empty, and the method
     * returns early when the map lacks that direction's key, such as "012" for drop.
     */
    private void handleAlertChange(int inputStock) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 114985208, new Object[] { new Integer(inputStock) }))
{
  $ledeIncementalChange.accessDispatch(this, 114985208, new Object[] { new Integer(inputStock) });
  return;
}

}

        if (mRemindInfos == null) {
            return;
        }
        // Both fields are read up front so either branch can use its trimmed text.
        String inputRise = edtRise.getText().toString().trim();
        String inputLoss = edtLoss.getText().toString().trim();
        GetRemindInfo mostRemindInfo;
        UpdateRemindInfo updateRemindInfo;
        List<UpdateRemindInfo> updateRemindInfoList = new ArrayList<>();
        switch (inputStock) {
            case INPUT_TYPE_PRICE_RISE:
                if (toggleRise.isChecked() && (Tools.isNotEmpty(inputRise))) {
                    if (!mRemindInfoMap.isEmpty()) {
                        if ((mostRemindInfo = mRemindInfoMap.get("0" + INPUT_TYPE_PRICE_RISE)) != null) {
                            updateRemindInfo = getRemindInfo2UpdateRemindInfo(mostRemindInfo,
                                    inputRise);
                            updateRemindInfoList.add(updateRemindInfo);
                        } else {
                            return;
                        }
                    }
                } else {
                    if (!mRemindInfoMap.isEmpty()) {
                        if ((mostRemindInfo = mRemindInfoMap.get("0" + INPUT_TYPE_PRICE_RISE)) != null) {
                            updateRemindInfo = getRemindInfo2UpdateRemindInfo(mostRemindInfo, "-1");
                            updateRemindInfoList.add(updateRemindInfo);
                        } else {
                            return;
                        }
                    }
                }
                break;
            case INPUT_TYPE_PRICE_LOSS:
                if (toggleLoss.isChecked() && (Tools.isNotEmpty(inputLoss))) {
                    if (!mRemindInfoMap.isEmpty()) {
                        if ((mostRemindInfo = mRemindInfoMap.get("0" + INPUT_TYPE_PRICE_LOSS)) != null) {
                            updateRemindInfo = getRemindInfo2UpdateRemindInfo(mostRemindInfo,
                                    inputLoss);
                            updateRemindInfoList.add(updateRemindInfo);
                        } else {
                            return;
                        }
                    }
                } else if (!mRemindInfoMap.isEmpty()) {

                    if ((mostRemindInfo = mRemindInfoMap.get("0" + INPUT_TYPE_PRICE_LOSS)) != null) {
                        updateRemindInfo = getRemindInfo2UpdateRemindInfo(mostRemindInfo, "-1");
                        updateRemindInfoList.add(updateRemindInfo);
                    } else {
                        return;
                    }
                }
                break;
            default:
                break;
        }

        // The list is empty only when mRemindInfoMap was empty, for example before the alert query
        // has answered.
        if (updateRemindInfoList.size() != 0) {
            String jsonStr = JsonSerializer.getInstance().serialize(updateRemindInfoList);
            updateRemindInfo(jsonStr);
        }
    }

    protected void handleGetRemindInfo(List<GetRemindInfo> result) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -879525127, new Object[] { result }))
{
  $ledeIncementalChange.accessDispatch(this, -879525127, new Object[] { result });
  return;
}

}

        // A null result leaves the earlier list, map and widgets unchanged. The map is not cleared
        // before new entries are added.
        if (result != null) {
            mRemindInfos = result;
            for (GetRemindInfo info : mRemindInfos) {
                mRemindInfoMap.put(info.getDirection() + info.getType(), info);
            }
            refreshALertUI();
        }
    }

    private UpdateRemindInfo getRemindInfo2UpdateRemindInfo(GetRemindInfo remindInfo,
                                                            String value) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

// returns com.netease.plugintrade.model.UpdateRemindInfo
if (localIncrementalChange.isNeedPatch(this, 1075449767, new Object[] { remindInfo, value })) {
return ((com.netease.plugintrade.model.UpdateRemindInfo) $ledeIncementalChange.accessDispatch(this, 1075449767, new Object[] {remindInfo, value}));
}

}

        // Copies the identifying fields of a stored alert and replaces only its value. For
        // example, passing "-1" turns that stored alert off.
        UpdateRemindInfo updateRemindInfo = new UpdateRemindInfo();
        updateRemindInfo.setDirection(remindInfo.getDirection());
        updateRemindInfo.setPartnerId(remindInfo.getPartnerId());
        updateRemindInfo.setRemindId(remindInfo.getRemindId());
        updateRemindInfo.setType(remindInfo.getType());
        updateRemindInfo.setValue(value);
        updateRemindInfo.setWareId(remindInfo.getWareId());
        return updateRemindInfo;
    }

    protected void init() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 267248023, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
  return;
}

}

        // The service, list and map are created before any request, so callbacks and
        // handleAlertChange never meet a null map.
        mTradeService = TradeService2.getInstance();
        mRemindInfos = new ArrayList<>();
        mRemindInfoMap = new HashMap<>();
        Bundle params = getIntent().getExtras();
        mMarketInfoItem = new NPMFullMarketInfo();
        if (params != null) {
            mPartnerId = params.getString("partnerId");
            mPartnerName = params.getString("partnerName");
            mWareId = params.getString("goodsId");
            mWareName = params.getString("goodsName");
            // Missing extras, or an empty ware or partner id, close the page before any request is
            // made.
            if (Tools.isEmpty(mWareId) || Tools.isEmpty(mPartnerId)) {
                finish();
            } else {
                // The price request runs asynchronously, and its success leads on to the alert
                // query. mFullMarketInfo must exist before initSubscriptions runs, or no topic is
                // subscribed.
                refreshProductInfo();
                mFullMarketInfo = new NPMFullMarketInfo();
                initSubscriptions();
            }
        } else {
            finish();
        }
    }

    private void refreshProductInfo() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 87779305, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 87779305, new Object[0]);
  return;
}

}

        mTradeService.getRealTimePrice(mPartnerId, mWareId, new NPMService.NPMHttpServiceListener<MarketInfoResponse>() {
 static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(MarketInfoResponse response) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -1821986495, new Object[] { response }))
{
  $ledeIncementalChange.accessDispatch(this, -1821986495, new Object[] { response });
  return;
}

}

                // Success replaces the placeholder snapshot. Any failure closes the page.
                if (response.isSuccess()) {
                    mMarketInfoItem = response.getRet();
                    handleRefreshProductInfoSuccess();
                } else {
                    finish();
                }
            }
        });
    }

    private void handleRefreshProductInfoSuccess() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -2131677184, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -2131677184, new Object[0]);
  return;
}

}

        tvGoods.setText(ServiceHub.getTradePartnerService()
                .getPartnerProductName(mWareId, mWareName, mPartnerId, mPartnerName));
        // A missing price shows "——", which onClick treats as having no price to compare against.
        if (mMarketInfoItem.getNewPrice() != null) {
            if (DefaultProductManager.isWareSupported(mPartnerId, mWareId)) {// 展示为整数
                tvPrice.setText(String.valueOf((int) Float.parseFloat(mMarketInfoItem.getNewPrice())));
            } else {
                tvPrice.setText(mMarketInfoItem.getNewPrice());
            }
        } else {
            tvPrice.setText("\u2014\u2014");
        }
        // A rate with no sign, such as "1.25", gains a "+" and becomes "+1.25". "-0.40" is shown
        // as is, and a missing rate shows "——".
        if (mMarketInfoItem.getUpRate() != null) {
            // 无符号时补上 "+"
            if (!mMarketInfoItem.getUpRate().contains("+") && !mMarketInfoItem.getUpRate().contains("-")) {
                tvUprate.setText("+" + mMarketInfoItem.getUpRate());
            } else {
                tvUprate.setText(mMarketInfoItem.getUpRate());
            }
        } else {
            tvUprate.setText("\u2014\u2014");
        }
        // The alert query starts only after product info has been shown, so alert values arrive
        // after the price they are checked against.
        refreshRemindInfo();
    }

    public void initSubscriptions() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 1386709325, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 1386709325, new Object[0]);
  return;
}

}

        if (mFullMarketInfo != null) {
            // Any earlier subscription is replaced, so the map holds only this topic afterward.
            // The topic name is "HQ_<partnerId>_<wareId>_R_S", for example "HQ_p1_w9_R_S".
            clearSubscriptions();
            StringBuilder topicName = new StringBuilder("HQ")
                    .append("_")
                    .append(mPartnerId).append("_")
                    .append(mWareId).append("_")
                    .append("R")
                    .append("_")
                    .append("S");

            Topic topic = new Topic(topicName.toString());
            QuoteSubscriber subscriber = new QuoteSubscriber();
            SocketPushManager.getInstance().subscribeTopic(topic, subscriber);
            mSubscriptionMap.put(topic, subscriber);
        }
    }

    protected synchronized void refreshALertUI() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 1140089788, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 1140089788, new Object[0]);
  return;
}

}

        // An empty map clears and unchecks both sides.
        if (mRemindInfoMap.isEmpty()) {
            edtRise.setText("");
            toggleRise.setChecked(false);

            edtLoss.setText("");
            toggleLoss.setChecked(false);

        } else {
            GetRemindInfo infoRise = mRemindInfoMap.get("0" + INPUT_TYPE_PRICE_RISE);
            GetRemindInfo infoLoss = mRemindInfoMap.get("0" + INPUT_TYPE_PRICE_LOSS);
            // Both the rise entry and the drop entry must exist, or the widgets stay as they are.
            if (infoRise == null || infoLoss == null) {
                return;
            }
            //上涨
            if (Tools.parseInt(infoRise.getValue(), -1) >= 0) {
                edtRise.setText(Arith.getFormatDoubleString(infoRise.getValue()));
                toggleRise.setChecked(true);
            } else {
                edtRise.setText("");
                toggleRise.setChecked(false);
            }
            //下跌
            if (Tools.parseInt(infoLoss.getValue(), -1) >= 0) {
                edtLoss.setText(Arith.getFormatDoubleString(infoLoss.getValue()));
                toggleLoss.setChecked(true);
            } else {
                edtLoss.setText("");
                toggleLoss.setChecked(false);
            }
        }
    }

    protected void refreshRemindInfo() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -564586987, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -564586987, new Object[0]);
  return;
}

}

        // Queries the stored alerts for this partner and ware. Failure posts retCode in arg1 and
        // retDesc in obj, though handleMessage ignores that message.
        GetRemindInfoParam param = new GetRemindInfoParam();
        param.partnerId = mPartnerId;
        param.wareId = mWareId;
        mTradeService.getRemindInfo(param, new NPMService.NPMHttpServiceListener<GetRemindInfoResponse>() {
 static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(GetRemindInfoResponse response) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -951478886, new Object[] { response }))
{
  $ledeIncementalChange.accessDispatch(this, -951478886, new Object[] { response });
  return;
}

}

                if (response.isSuccess()) {
                    Message message = mLocalHandler
                            .obtainMessage(MSG_QUERY_REMIND_INFOS_SUCCESS, response.getRet());
                    message.sendToTarget();
                } else {
                    Message message = mLocalHandler
                            .obtainMessage(MSG_QUERY_REMIND_INFOS_FAIL, response.getRetCode(),
                                    0, response.getRetDesc());
                    message.sendToTarget();
                }
            }
        });
    }

    protected void updateRemindInfo(String params) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -2075577715, new Object[] { params }))
{
  $ledeIncementalChange.accessDispatch(this, -2075577715, new Object[] { params });
  return;
}

}

        // The whole JSON list travels in one params field. Both outcomes become handler messages,
        // so the isSaveDataClick flag decides whether a toast appears.
        UpdateRemindInfoParam param = new UpdateRemindInfoParam();
        param.params = params;
        mTradeService.updateRemindInfo(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
 static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -335267509, new Object[] { response }))
{
  $ledeIncementalChange.accessDispatch(this, -335267509, new Object[] { response });
  return;
}

}

                if (response.isSuccess()) {
                    mLocalHandler.obtainMessage(MSG_UPDATE_REMIND_INFOS_SUCCESS).sendToTarget();
                } else {
                    Message message = mLocalHandler
                            .obtainMessage(MSG_UPDATE_REMIND_INFOS_FAIL, response.getRetCode(), 0,
                                    response.getRetDesc());
                    message.sendToTarget();
                }
            }
        });
    }

    public void pauseSubscriptions() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -1578505945, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -1578505945, new Object[0]);
  return;
}

}

        // Unsubscribes each topic but keeps the entries so resumeSubscriptions can restore them.
        if (mSubscriptionMap != null) {
            for (Map.Entry<Topic, Subscriber> entry : mSubscriptionMap.entrySet()) {
                SocketPushManager.getInstance().unsubscribeTopic(entry.getKey(), entry.getValue());
            }
        }
    }

    public void resumeSubscriptions() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -184280112, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -184280112, new Object[0]);
  return;
}

}

        if (mSubscriptionMap != null) {
            for (Map.Entry<Topic, Subscriber> entry : mSubscriptionMap.entrySet()) {
                SocketPushManager.getInstance().subscribeTopic(entry.getKey(), entry.getValue());
            }
        }
    }

    protected void setListener() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 1031036093, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
  return;
}

}

        // Each widget gets its own listener instance. All of these listeners lead back into the
        // toggles or into handleAlertChange.
        toggleRise.setOnCheckedChangeListener(new ToggleCheckListener());
        toggleLoss.setOnCheckedChangeListener(new ToggleCheckListener());
        edtRise.addTextChangedListener(new PriceTextWatcher(edtRise));
        edtLoss.addTextChangedListener(new PriceTextWatcher(edtLoss));

        edtRise.setOnEditorActionListener(new EditorActionListener());
        edtLoss.setOnEditorActionListener(new EditorActionListener());

        edtRise.setOnFocusChangeListener(new FocusChangeListener());
        edtLoss.setOnFocusChangeListener(new FocusChangeListener());
        // The toolbar navigation button closes the page without saving.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
 static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -1912803358, new Object[] { v }))
{
  $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[] { v });
  Monitor.onViewClickEnd(null);
  return;
}

}

                finish();
                Monitor.onViewClickEnd(null);
            }
        });
        // The save button uses the activity's own onClick for its validation and saving.
        btnSaveData.setOnClickListener(this);
    }

    public void showUpdateRemindInfosFail() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, -997947329, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, -997947329, new Object[0]);
  return;
}

}

        // Shown only when a failed update result follows a save tap.
        Monitor.showToast(Toast.makeText(this, getString(R.string.trade_watch_list_alert_input_price_set_fail),
                Toast.LENGTH_SHORT));
    }

    public void showUpdateRemindInfosSuccess() {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 1630748976, new Object[0]))
{
  $ledeIncementalChange.accessDispatch(this, 1630748976, new Object[0]);
  return;
}

}

        // Shown only when a successful update result follows a save tap.
        Monitor.showToast(Toast.makeText(this, getString(R.string.trade_watch_list_alert_input_price_success),
                Toast.LENGTH_SHORT));

    }

    private class FocusChangeListener implements View.OnFocusChangeListener {
 static LedeIncementalChange $ledeIncementalChange;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 371318674, new Object[] { v, Boolean.valueOf(hasFocus) }))
{
  $ledeIncementalChange.accessDispatch(this, 371318674, new Object[] { v, Boolean.valueOf(hasFocus) });
  return;
}

}

            // Gaining or losing focus on either price field checks its box, since hasFocus is not
            // read. A box that becomes checked this way then sends its alert through
            // ToggleCheckListener.
            switch (v.getId()) {
                case R.id.edt_rise:
                    toggleRise.setChecked(true);
                    break;
                case R.id.edt_fall:
                    toggleLoss.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    private class EditorActionListener implements TextView.OnEditorActionListener {
 static LedeIncementalChange $ledeIncementalChange;

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
 if (localIncrementalChange != null)
{

// returns boolean
if (localIncrementalChange.isNeedPatch(this, 837769912, new Object[] { v, Integer.valueOf(actionId), event })) {
return ((Boolean) $ledeIncementalChange.accessDispatch(this, 837769912, new Object[] {v, Integer.valueOf(actionId), event}))
.booleanValue();
}

}

            // The keyboard action sends the alert for the field it came from. Returning false
            // leaves the default action handling in place.
            switch (v.getId()) {
                case R.id.edt_rise:
                    handleAlertChange(INPUT_TYPE_PRICE_RISE);
                    break;
                case R.id.edt_fall:
                    handleAlertChange(INPUT_TYPE_PRICE_LOSS);
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    private class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
 static LedeIncementalChange $ledeIncementalChange;

        @Override
        @TransformedDCSDK
                public  void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (Monitor.onCheckedChanged(buttonView, isChecked)) {
                return;
            }
			LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
			if (localIncrementalChange != null) {
				if (localIncrementalChange.isNeedPatch(this, 221087918,
						new Object[] { buttonView, Boolean.valueOf(isChecked) })) {
					$ledeIncementalChange.accessDispatch(this, 221087918, new Object[] { buttonView,
							Boolean.valueOf(isChecked) });

					return;
				}
			}

			// Checking a box sends its alert unless the matching isInit flag is set. Unchecking
			// sends nothing here and, like a skipped check, resets the flag to false, so a set
			// flag swallows at most one change. 11 and 12 equal INPUT_TYPE_PRICE_RISE and
			// INPUT_TYPE_PRICE_LOSS.
			switch (buttonView.getId()) {
			case R.id.cb_rise:
				if ((isChecked) && (!WatchListAlertActivity.this.isInitRise.get())) {
					WatchListAlertActivity.this.handleAlertChange(11);
				} else {
					WatchListAlertActivity.this.isInitRise.set(false);
				}
				break;
			case R.id.cb_fall:
				if ((isChecked) && (!WatchListAlertActivity.this.isInitLoss.get())) {
					WatchListAlertActivity.this.handleAlertChange(12);
				} else {
					WatchListAlertActivity.this.isInitLoss.set(false);
				}
				break;
			}

        }
    }

    /**
     * Limits a price field to at most 8 characters when there is no decimal point, and to 2 digits
     * after a point.
     */
    private class PriceTextWatcher implements TextWatcher {
 static LedeIncementalChange $ledeIncementalChange;

        private final View view;

        public PriceTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {
LedeIncementalChange localIncrementalChange = $ledeIncementalChange;
if (localIncrementalChange != null)
{

if (localIncrementalChange.isNeedPatch(this, 2013117225, new Object[] { s }))
{
  $ledeIncementalChange.accessDispatch(this, 2013117225, new Object[] { s });
  return;
}

}

            // Deleting from s fires this watcher again. The second pass finds the text within
            // limits and changes nothing.
            String temp = s.toString();
            if (Tools.isEmpty(temp)) {
                return;
            }
            int posDot = temp.indexOf(".");
            if (posDot < 0) {
                // For example, "123456789" is cut to "12345678". Digits before a decimal point are
                // not capped by this branch.
                if (temp.length() > MAX_INTEGER_PART_LENGTH) {
                    s.delete(MAX_INTEGER_PART_LENGTH, temp.length());
                }
                return;
            } else if (posDot == 0) {
                s.delete(posDot, 1);
                return;
            }
            // For "12.3456" the dot is at index 2 and four decimals follow, so characters from
            // index 5 on are deleted, leaving "12.34".
            if (temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, temp.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

}
