/*
 * Presenter for a holding-detail screen that shows one ware's open positions for one open
 * direction and lets the user close them or set, check and cancel take-profit and stop-loss
 * orders. setWare loads the goods detail and runs a full query, which rebuilds the holdings and
 * groups them into wareIds and holdingsByWare for the view. Live prices arrive from the socket
 * topic subscribed in onCreate, or from a 5-second poll that runs only while the socket is
 * disconnected; both paths recompute P/L and call view2.updateView. confirmMarketOrder and
 * confirmLimitedOrder fill shared parameter objects, which submitMarketOrder and
 * submitLimitedOrder then send, so each confirm must run before its submit.
 */
package com.netease.plugintrade.trade.positiondetail.presenter;

import android.os.Handler;
import android.os.Message;

import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.PollingDevice;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.WareCatalog;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.service.param.hht.HHTCancelLimitOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionLimitedOrderParam;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionOrderParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.positiondetail.view.HHTTradeHoldingDetailsActivity;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HoldingDetailPresenter2
  extends BaseTopicPresenter
{
  /**
   * Sent as partnerId in every query, order and cancel request, and used to build the quote topic
   * name.
   */
  private String partnerId = "hht";
  private TradeService tradeService = TradeService.getInstance();
  /**
   * Ware ids in the order OrderUtils produced them; every id here is looked up in holdingsByWare,
   * and the loops call iterator() on the result without a null check, so each id needs a list
   * there.
   */
  private List<String> wareIds = new ArrayList();
  /**
   * Also serves as the outer lock for price updates; both update paths lock it before
   * holdingsById, so the two locks are always taken in the same order.
   */
  private Map<String, List<HHTHoldPositionOrderResult>> holdingsByWare = new HashMap();
  /**
   * Filled just before view2.updateView() and cleared right after, so getProfitLoss,
   * getProfitLossRate and getClosePrice return real values only while updateView runs. At any
   * other time they return 0.
   */
  private Map<String, HHTHoldPositionOrderResult> holdingsById = new HashMap();
  /**
   * Flat list from the last full query; computeStatistics groups it into wareIds and
   * holdingsByWare.
   */
  private List<HHTHoldPositionOrderResult> holdings = new ArrayList();
  /**
   * Set by setWare. It picks the quote index, the breakeven formula and the limit checks. In
   * calculatePl, 1 gains when the close price rises above the hold price and 2 gains when it
   * falls.
   */
  private int openDirector;
  private String wareId;
  private HHTGoodsDetail goodsDetail;
  /**
   * Filled by confirmMarketOrder and sent as it stands by submitMarketOrder.
   */
  private HHTPlacePositionOrderParam placeOrderParam = new HHTPlacePositionOrderParam();
  /**
   * Filled by confirmLimitedOrder and sent as it stands by submitLimitedOrder.
   */
  private HHTPlacePositionLimitedOrderParam limitOrderParam = new HHTPlacePositionLimitedOrderParam();
  private HHTTradeHoldingDetailsActivity view2;
  private ArrayList<Topic> topics = new ArrayList();
  /**
   * Built on the handler, so polling stays tied to this presenter's message queue.
   */
  private PollingDevice pollingDevice;
  private int pageSize = 20;
  // Falls back to HTTP polling while the push socket is disconnected
  private Runnable pollingTask = new Runnable()
  {
    @Override
    public void run()
    {
      if ((!SocketPushManager.getInstance().isConnected()) && (view2 != null) && (view2.getAppForegroundStatus()) && (Tools.isNetworkAvailable())) {
        postPollMessage();
      }
    }
  };
  /**
   * Handles message 10 from postPollMessage with a non-pollOnly-false query; messages that arrive
   * after detachView are dropped.
   */
  private Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
      if (view2 == null) {
        return;
      }
      switch (msg.what)
      {
      case 10: 
        onPollTick();
        break;
      default: 
        break;
      }
    }
  };
  
  /**
   * Keeps a typed reference to the activity in view2 so later calls can reach activity-specific
   * methods and detachView can clear it.
   */
  public HoldingDetailPresenter2(HHTTradeHoldingDetailsActivity view)
  {
    super(view);
    this.view2 = view;
    this.pollingDevice = new PollingDevice(this.handler);
  }
  
  /**
   * Prices every grouped holding at the pushed close price. Only holdings whose price changed get
   * their P/L recomputed, but every non-null holding is put into holdingsById so the view can read
   * all rows during updateView. Does nothing when there is no goods detail, no adapter, or the app
   * is not in the foreground.
   */
  private void updateClosePrice(double closePrice)
  {
    if ((this.goodsDetail == null) || (this.goodsDetail.getWareId() == null) || (view2 == null) || (!view2.getAppForegroundStatus()) || (view2.getAdapter() == null)) {
      return;
    }
    synchronized (this.holdingsByWare)
    {
      synchronized (this.holdingsById)
      {
        Iterator<String> wareIdIterator = this.wareIds.iterator();
        while (wareIdIterator.hasNext())
        {
          String str = wareIdIterator.next();
          Iterator<HHTHoldPositionOrderResult> holdingIterator = this.holdingsByWare.get(str).iterator();
          while (holdingIterator.hasNext())
          {
            HHTHoldPositionOrderResult holding = holdingIterator.next();
            if ((holding != null) && (holding.getClosePrice() != closePrice))
            {
              holding.setClosePrice(closePrice);
              calculatePl(holding);
            }
            if (holding != null) {
              this.holdingsById.put(holding.getHoldPositionID(), holding);
            }
          }
        }
        if ((view2 != null) && (view2.getAppForegroundStatus())) {
          view2.updateView();
        }
        this.holdingsById.clear();
      }
    }
  }
  
  /**
   * Replaces the flat list with the query records. Null records are skipped and a null list leaves
   * it empty. goodsDetail must be non-null here; setWare only starts a query after finding one.
   */
  private void updateHoldings(List<Object> results)
  {
    this.holdings.clear();
    if (results != null)
    {
      Iterator<Object> iterator = results.iterator();
      while (iterator.hasNext())
      {
        HHTHoldPositionOrderResult holding = (HHTHoldPositionOrderResult)iterator.next();
        if (holding != null)
        {
          // The breakeven price comes from the open price and the charge rate and is stored on the
          // holding for display.
          holding.setBbPrice(computeBreakevenPrice(holding.getOpenPrice(), goodsDetail.getChargeRate()));
          this.holdings.add(holding);
        }
      }
    }
  }
  
  /**
   * P/L uses the hold price and a fixed 0.1 factor per unit. Example: direction 1, close 105, hold
   * 100, quantity 3 gives pl (5 × 3 × 0.1) = 1.5 and plRate 5.0. Direction 2 mirrors the sign. Any
   * other direction leaves pl and plRate untouched.
   */
  private void calculatePl(HHTHoldPositionOrderResult holding)
  {
    switch (holding.getOpenDirector())
    {
    default: 
      return;
    case 1: 
      holding.setPl((holding.getClosePrice() - holding.getHoldPositionPrice()) * holding.getHoldQuantity() * 0.1D);
      holding.setPlRate((holding.getClosePrice() - holding.getHoldPositionPrice()) / holding.getHoldPositionPrice() * 100.0D);
      return;
    case 2: 
      holding.setPl((holding.getHoldPositionPrice() - holding.getClosePrice()) * holding.getHoldQuantity() * 0.1D);
      holding.setPlRate((holding.getHoldPositionPrice() - holding.getClosePrice()) / holding.getHoldPositionPrice() * 100.0D);
      return;
    }
  }
  
  /**
   * Limit bounds in getLimitRangeLabel apply only when this check is true for the ware; otherwise
   * the label is "0.00".
   */
  private boolean isLimitSupported(String goodsWareId)
  {
    return WareCatalog.isHhtWare("hht", goodsWareId);
  }
  
  /**
   * Each pushed payload is a JSON array. An element that does not parse becomes 0, and an array
   * too short for the chosen index throws.
   */
  private void onQuoteReceived(String data)
  {
    if (Tools.isEmpty(data)) {
      return;
    }
    List quote = (List)JsonSerializer.getInstance().deserialize(data, ArrayList.class, Object.class);
    // The quote array carries the relevant price at index 16 for openDirector 2, at index 15 otherwise
    double d;
    if (openDirector == 2) {
      d = Tools.parseDouble(String.valueOf(quote.get(16)), 0.0D);
    } else {
      d = Tools.parseDouble(String.valueOf(quote.get(15)), 0.0D);
    }
    updateClosePrice(d);
  }
  
  /**
   * Message 10 goes through the handler, so onPollTick runs on the handler's thread and is skipped
   * once the view is detached.
   */
  private void postPollMessage()
  {
    handler.obtainMessage(10).sendToTarget();
  }
  
  /**
   * Uses "0.1" when no goods detail is loaded, the same value calculateCommission falls back to.
   */
  private String resolveHandWeight()
  {
    return goodsDetail == null ? "0.1" : goodsDetail.getHandWeight();
  }
  
  /**
   * OrderUtils fills wareIds and holdingsByWare from holdings; the price-update loops depend on
   * both being consistent.
   */
  private void computeStatistics()
  {
    OrderUtils.groupHoldPositionsByDate(holdings, wareIds, holdingsByWare);
  }
  
  private void onPollTick()
  {
    queryHoldings(true);
  }
  
  /**
   * Grosses the price up by the charge on both open and close. Example: chargeRate "0.001" and
   * price 1000 give 1.001 × 1000 / 0.999 ≈ 1002.002 for direction 1, and 0.999 × 1000 / 1.001 ≈
   * 998.002 otherwise. chargeRate must be a numeric string, or Double.valueOf throws.
   */
  public double computeBreakevenPrice(double price, String chargeRate)
  {
    if (openDirector == 1) {
      price = (1.0D + Double.valueOf(chargeRate).doubleValue()) * price / (1.0D - Double.valueOf(chargeRate).doubleValue());
    } else {
      price = (1.0D - Double.valueOf(chargeRate).doubleValue()) * price / (1.0D + Double.valueOf(chargeRate).doubleValue());
    }
    return price;
  }
  
  /**
   * Reads from the holdingsById snapshot that exists only while updateView runs.
   */
  public double getProfitLoss(String holdPositionId)
  {
    double d = 0.0D;
    if ((holdingsById != null) && (holdingsById.get(holdPositionId) != null)) {
      d = holdingsById.get(holdPositionId).getPl();
    }
    return d;
  }
  
  /**
   * Commission = charge rate × price × hand weight × amount, multiplied step by step with
   * Arith.mul. Example: rate 0.0008, price 1000, hand weight 0.1 and amount 5 give 0.8, then 0.08,
   * then 0.4. Unparsable inputs fall back to price 0.01, hand weight 0.1, rate 8e-4 and amount 0,
   * and a missing goods detail gives 0.
   */
  public double calculateCommission(String price, String amount)
  {
    double d;
    if (goodsDetail == null) {
      d = 0.0D;
    } else {
      int i = Tools.parseInt(amount, 0);
      double d1 = Tools.parseDouble(price, 0.01D);
      double d2 = Tools.parseDouble(resolveHandWeight(), 0.1D);
      d = Arith.mul(Arith.mul(Arith.mul(Tools.parseDouble(goodsDetail.getChargeRate(), 8.0E-4D), d1), d2), i);
    }
    return d;
  }
  
  /**
   * Builds the allowed bound for a stop order as one comparison sign plus an integer. direction is
   * the open direction; limitType is -1 for take-profit and -2 for stop-loss. Profit bounds
   * include the spread, loss bounds do not. intValue truncates toward zero: close 1000.6, profit
   * range 10 and spread 2 give "≥1012". Any other case gives "0.00".
   */
  public String getLimitRangeLabel(int direction, int limitType, String closePrice)
  {
    String str;
    if ((goodsDetail == null) || (goodsDetail.getWareId() == null)) {
      str = "0.00";
    } else if ((direction == 1) && (limitType == -1) && (isLimitSupported(goodsDetail.getWareId()))) {
      str = "≥" + new Double(Tools.parseDouble(closePrice, 0.0D) + Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0.0D) + Tools.parseDouble(goodsDetail.getSpread(), 0.0D)).intValue();
    } else if ((direction == 1) && (limitType == -2) && (isLimitSupported(goodsDetail.getWareId()))) {
      str = "≤" + new Double(Tools.parseDouble(closePrice, 0.0D) - Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0.0D)).intValue();
    } else if ((direction == 2) && (limitType == -1) && (isLimitSupported(goodsDetail.getWareId()))) {
      str = "≤" + new Double(Tools.parseDouble(closePrice, 0.0D) - Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0.0D) - Tools.parseDouble(goodsDetail.getSpread(), 0.0D)).intValue();
    } else if ((direction == 2) && (limitType == -2) && (isLimitSupported(goodsDetail.getWareId()))) {
      str = "≥" + new Double(Tools.parseDouble(closePrice, 0.0D) + Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0.0D)).intValue();
    } else {
      str = "0.00";
    }
    return str;
  }
  
  /**
   * Subscribes one quote topic named from partnerId and wareId, so setWare should run first; with
   * a null wareId the name contains "null". Clearing topics keeps the new topic at index 0, which
   * is the one stored in subscriptions.
   */
  @Override
  public void onCreate()
  {
    super.onCreate();
    destroy();
    topics.clear();
    topics.add(new Topic("HQ_" + partnerId + "_" + wareId + "_R_A"));
    PriceSubscriber subscriber = new PriceSubscriber(wareId, 0);
    SocketPushManager.getInstance().subscribeTopic(topics.get(0), subscriber);
    subscriptions.put(topics.get(0), subscriber);
  }
  
  /**
   * Prepares but does not send a limit order for the tapped row. It stops when the row or its
   * limit state is missing, or when validateLimitOrder returns true (it has already shown the
   * error). Empty profit or loss inputs are sent as "0", and the price is the row's current close
   * price. The dialog side is "S" for direction 1 and "B" otherwise.
   */
  public void confirmLimitedOrder(int groupPosition, int childPosition)
  {
    HHTHoldPositionOrderResult holding = (HHTHoldPositionOrderResult)view2.getAdapter().getChild(groupPosition, childPosition);
    if ((holding == null) || (holding.getPositionLimitOrderDetailState() == null) || (validateLimitOrder(holding))) {
      return;
    }
    limitOrderParam.wareId = holding.getWareId();
    limitOrderParam.partnerId = partnerId;
    limitOrderParam.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
    limitOrderParam.holdPositionID = String.valueOf(holding.getHoldPositionID());
    limitOrderParam.price = String.valueOf(holding.getClosePrice());
    limitOrderParam.upPrice = Tools.isEmpty(holding.getPositionLimitOrderDetailState().getInputProfitPrice()) ? "0" : holding.getPositionLimitOrderDetailState().getInputProfitPrice();
    limitOrderParam.downPrice = Tools.isEmpty(holding.getPositionLimitOrderDetailState().getInputLossPrice()) ? "0" : holding.getPositionLimitOrderDetailState().getInputLossPrice();
    // The amount shown comes from the market-order state's input, not the limit state.
    int amount = Tools.parseInt(holding.getPositionOrderDetailState().getInputAmount());
    String str3 = holding.getOpenDirector() == 1 ? "S" : "B";
    view2.showLimitedConfirmDialog(str3, holding.getWareName(), holding.getWareId(), limitOrderParam.price, amount, holding.getPositionLimitOrderDetailState().getInputProfitPrice(), holding.getPositionLimitOrderDetailState().getInputLossPrice());
  }
  
  /**
   * Without a goods detail for the ware no query runs and goodsDetail stays null, so the
   * commission, label and price paths return their defaults.
   */
  public void setWare(String newWareId, int direction)
  {
    wareId = newWareId;
    openDirector = direction;
    goodsDetail = HHTGoodsDetailsMap.getInstance().get(wareId);
    if (goodsDetail != null) {
      queryHoldings(false);
    }
  }
  
  /**
   * With pollOnly false the holdings are rebuilt and regrouped and the view is told to refresh.
   * With pollOnly true only the first record's close price is copied onto every cached holding,
   * and the groups stay as they were.
   */
  public void queryHoldings(final boolean pollOnly)
  {
    HHTTradeQueryParam queryParam = new HHTTradeQueryParam();
    queryParam.partnerId = partnerId;
    queryParam.queryType = "TQ33";
    queryParam.wareId = wareId;
    queryParam.openDirector = openDirector;
    tradeService.queryTradeInfo(queryParam, new NPMService.NPMHttpServiceListener()
    {
      public void handleQueryResponse(HHTTradeQueryResponse response)
      {
        synchronized (holdingsByWare)
        {
          if (view2 == null) {
            return;
          }
          view2.finishRefresh();
          // On failure, retCode -100 before any successful load shows the first-load network
          // error; other codes go to the view's handler first, with a toast if it does not handle
          // them.
          if (response.isSuccess())
          {
            List<Object> records = response.getRet();
            HHTHoldPositionOrderResult firstResult;
            if ((records != null) && (records.size() > 0)) {
              firstResult = (HHTHoldPositionOrderResult)records.get(0);
            } else {
              firstResult = null;
            }
            if (!pollOnly)
            {
              updateHoldings(records);
              computeStatistics();
              view2.refreshAfterHoldingQuery();
            }
            else if ((firstResult != null) && (view2 != null) && (view2.getAppForegroundStatus()))
            {
              // Polling refresh: apply the latest close price to every cached holding
              synchronized (holdingsById)
              {
                if (wareIds.size() > 0)
                {
                  Iterator<String> wareIdIterator = wareIds.iterator();
                  while (wareIdIterator.hasNext())
                  {
                    String str = wareIdIterator.next();
                    // Skips price updates until a full query has filled holdingsByWare.
                    if (holdingsByWare.size() > 0)
                    {
                      Iterator<HHTHoldPositionOrderResult> holdingIterator = holdingsByWare.get(str).iterator();
                      while (holdingIterator.hasNext())
                      {
                        HHTHoldPositionOrderResult holding = holdingIterator.next();
                        if (holding != null)
                        {
                          holding.setClosePrice(firstResult.getClosePrice());
                          calculatePl(holding);
                          holdingsById.put(holding.getHoldPositionID(), holding);
                        }
                      }
                    }
                  }
                }
                if ((view2 != null) && (view2.getAppForegroundStatus()) && (view2.getAdapter() != null)) {
                  view2.updateView();
                }
                holdingsById.clear();
              }
            }
          }
          else if ((response.getRetCode() == -100) && (!view2.hasLoadedOnce()))
          {
            view2.firstLoadNetworkError();
          }
          else if (!view2.handleErrorRetCode(response.getRetCode(), response.getRetDesc()))
          {
            view2.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
          }
        }
      }
      
      public void onServiceHttpRequestComplete(NPMServiceResponse response)
      {
        handleQueryResponse((HHTTradeQueryResponse)response);
      }
    });
  }
  
  /**
   * Returns true when the input is invalid, after showing an error dialog; empty inputs are not
   * checked. The bound is the number after the sign in getLimitRangeLabel, so the "0.00" label
   * becomes ".00", which is 0. Example: close 1000.6, profit range 10, spread 2 give bound 1012,
   * so a direction-1 take-profit of 1011 is rejected. For direction 2 take-profit and direction 1
   * stop-loss, an input of 0 is also rejected. Checks use the openDirector field, and a
   * non-numeric input throws.
   */
  public boolean validateLimitOrder(HHTHoldPositionOrderResult holding)
  {
    if ((view2 == null) || (holding.getPositionLimitOrderDetailState() == null)) {
      return false;
    }
    if ((!Tools.isEmpty(holding.getPositionLimitOrderDetailState().getInputProfitPrice())) && (openDirector == 1))
    {
      if (new Double(holding.getPositionLimitOrderDetailState().getInputProfitPrice()).doubleValue() < new Double(getLimitRangeLabel(openDirector, -1, String.valueOf(holding.getClosePrice())).substring(1)).doubleValue())
      {
        view2.showErrorDialog("您输的止盈价不符合条件！");
        return true;
      }
    }
    if ((!Tools.isEmpty(holding.getPositionLimitOrderDetailState().getInputProfitPrice())) && (openDirector == 2))
    {
      if ((new Double(holding.getPositionLimitOrderDetailState().getInputProfitPrice()).doubleValue() > new Double(getLimitRangeLabel(openDirector, -1, String.valueOf(holding.getClosePrice())).substring(1)).doubleValue()) || (new Double(holding.getPositionLimitOrderDetailState().getInputProfitPrice()).doubleValue() == 0.0D))
      {
        view2.showErrorDialog("您输的止盈价不符合条件！");
        return true;
      }
    }
    if ((!Tools.isEmpty(holding.getPositionLimitOrderDetailState().getInputLossPrice())) && (openDirector == 2))
    {
      if (new Double(holding.getPositionLimitOrderDetailState().getInputLossPrice()).doubleValue() < new Double(getLimitRangeLabel(openDirector, -2, String.valueOf(holding.getClosePrice())).substring(1)).doubleValue())
      {
        view2.showErrorDialog("您输的止损价不符合条件！");
        return true;
      }
    }
    if ((!Tools.isEmpty(holding.getPositionLimitOrderDetailState().getInputLossPrice())) && (openDirector == 1))
    {
      if ((new Double(holding.getPositionLimitOrderDetailState().getInputLossPrice()).doubleValue() > new Double(getLimitRangeLabel(openDirector, -2, String.valueOf(holding.getClosePrice())).substring(1)).doubleValue()) || (new Double(holding.getPositionLimitOrderDetailState().getInputLossPrice()).doubleValue() == 0.0D))
      {
        view2.showErrorDialog("您输的止损价不符合条件！");
        return true;
      }
    }
    return false;
  }
  
  /**
   * Reads from the holdingsById snapshot that exists only while updateView runs.
   */
  public double getProfitLossRate(String holdPositionId)
  {
    double d = 0.0D;
    if ((holdingsById != null) && (holdingsById.get(holdPositionId) != null)) {
      d = holdingsById.get(holdPositionId).getPlRate();
    }
    return d;
  }
  
  @Override
  public void destroy()
  {
    super.destroy();
  }
  
  /**
   * Fills placeOrderParam from the tapped row, then checks it, so a rejected confirm leaves the
   * fields partly overwritten. The quantity must be present and nonzero, and the price-range text
   * must be present even when the range checkbox is off; tradeRange is 0 unless the box is
   * checked. The dialog shows the price cut to an int and the commission with 2 decimals.
   */
  public void confirmMarketOrder(int groupPosition, int childPosition)
  {
    HHTHoldPositionOrderResult holding = (HHTHoldPositionOrderResult)view2.getAdapter().getChild(groupPosition, childPosition);
    placeOrderParam.wareId = holding.getWareId();
    placeOrderParam.partnerId = partnerId;
    placeOrderParam.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
    placeOrderParam.holdPositionID = String.valueOf(holding.getHoldPositionID());
    placeOrderParam.price = String.valueOf(holding.getClosePrice());
    placeOrderParam.num = holding.getPositionOrderDetailState().getInputAmount();
    if ((Tools.isEmpty(placeOrderParam.num)) || (Tools.parseInt(placeOrderParam.num, 0) == 0))
    {
      view2.showErrorDialog("请填写数量后提交");
      return;
    }
    placeOrderParam.exchType = "OT13";
    if (Tools.isEmpty(holding.getPositionOrderDetailState().getTvPriceRange()))
    {
      view2.showErrorDialog("请填写价差后提交");
      return;
    }
    if (!holding.getPositionOrderDetailState().isCbTradeRange()) {
      placeOrderParam.tradeRange = 0;
    } else {
      placeOrderParam.tradeRange = Tools.parseInt(holding.getPositionOrderDetailState().getTvPriceRange(), 0);
    }
    String str = holding.getOpenDirector() == 1 ? "S" : "B";
    view2.showConfirmDialog(str, holding.getWareName(), holding.getWareId(), "" + (int) Tools.parseDouble(placeOrderParam.price, 0), holding.getPositionOrderDetailState().isCbTradeRange(), Tools.parseInt(placeOrderParam.num, 0), Arith.formatDoubleString(calculateCommission(placeOrderParam.price, placeOrderParam.num), 2), "" + placeOrderParam.tradeRange);
  }
  
  /**
   * Reads from the holdingsById snapshot that exists only while updateView runs.
   */
  public double getClosePrice(String holdPositionId)
  {
    double d = 0.0D;
    if ((holdingsById != null) && (holdingsById.get(holdPositionId) != null)) {
      d = holdingsById.get(holdPositionId).getClosePrice();
    }
    return d;
  }
  
  @Override
  public void pause()
  {
    super.pause();
  }
  
  /**
   * Cancels the row's take-profit order by its take-profit order id with cancelType "upPrice". On
   * success it shows a toast and asks the view to refresh. The loading dialog is dismissed only
   * when the view is still attached.
   */
  public void cancelProfitOrder(int groupPosition, int childPosition)
  {
    HHTHoldPositionOrderResult holding = (HHTHoldPositionOrderResult)view2.getAdapter().getChild(groupPosition, childPosition);
    if (holding == null) {
      return;
    }
    HHTCancelLimitOrderParam cancelParam = new HHTCancelLimitOrderParam();
    cancelParam.partnerId = partnerId;
    cancelParam.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
    cancelParam.billNo = ("" + holding.gettPLimitOrderID());
    cancelParam.wareId = holding.getWareId();
    cancelParam.cancelType = "upPrice";
    view2.showLoadingDialog("正在提交请求...");
    tradeService.cancelLimitOrder(cancelParam, new NPMService.NPMHttpServiceListener()
    {
      public void onServiceHttpRequestComplete(NPMServiceResponse response)
      {
        if (view2 == null) {
          return;
        }
        view2.dismissLoadingDialog();
        if (response.isSuccess())
        {
          view2.showCustomToast(R.drawable.toast_done_icon_trade, "止盈撤单成功");
          view2.refresh();
        }
        else if (!view2.handleErrorRetCode(response.getRetCode(), response.getRetDesc()))
        {
          view2.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
        }
      }
    });
  }
  
  @Override
  public void resume()
  {
    super.resume();
  }
  
  /**
   * Same flow as cancelProfitOrder, but for the stop-loss order id with cancelType "downPrice".
   */
  public void cancelLossOrder(int groupPosition, int childPosition)
  {
    HHTHoldPositionOrderResult holding = (HHTHoldPositionOrderResult)view2.getAdapter().getChild(groupPosition, childPosition);
    if (holding == null) {
      return;
    }
    HHTCancelLimitOrderParam cancelParam = new HHTCancelLimitOrderParam();
    cancelParam.partnerId = partnerId;
    cancelParam.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
    cancelParam.billNo = ("" + holding.getsLLimitOrderID());
    cancelParam.wareId = holding.getWareId();
    cancelParam.cancelType = "downPrice";
    view2.showLoadingDialog("正在提交请求...");
    tradeService.cancelLimitOrder(cancelParam, new NPMService.NPMHttpServiceListener()
    {
      public void onServiceHttpRequestComplete(NPMServiceResponse response)
      {
        if (view2 == null) {
          return;
        }
        view2.dismissLoadingDialog();
        if (response.isSuccess())
        {
          view2.showCustomToast(R.drawable.toast_done_icon_trade, "止损撤单成功");
          view2.refresh();
        }
        else if (!view2.handleErrorRetCode(response.getRetCode(), response.getRetDesc()))
        {
          view2.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
        }
      }
    });
  }
  
  /**
   * After this, request callbacks and handler messages that check view2 return without touching
   * the UI.
   */
  public void detachView()
  {
    view2 = null;
  }
  
  /**
   * Sends limitOrderParam as confirmLimitedOrder last filled it.
   */
  public void submitLimitedOrder()
  {
    view2.showLoadingDialog("正在提交请求...");
    tradeService.placePositionLimitedOrder(limitOrderParam, new NPMService.NPMHttpServiceListener()
    {
      public void onServiceHttpRequestComplete(NPMServiceResponse response)
      {
        if (view2 == null) {
          return;
        }
        view2.dismissLoadingDialog();
        if (response.isSuccess())
        {
          view2.showCustomToast(R.drawable.trade_toast_done_icon, "委托成功");
          view2.refresh();
        }
        else if (!view2.handleErrorRetCode(response.getRetCode(), response.getRetDesc()))
        {
          view2.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
        }
      }
    });
  }
  
  /**
   * Sends placeOrderParam as confirmMarketOrder last filled it.
   */
  public void submitMarketOrder()
  {
    view2.showLoadingDialog("正在提交请求...");
    tradeService.placePositionOrder(placeOrderParam, new NPMService.NPMHttpServiceListener()
    {
      public void onServiceHttpRequestComplete(NPMServiceResponse response)
      {
        if (view2 == null) {
          return;
        }
        view2.dismissLoadingDialog();
        if (response.isSuccess())
        {
          view2.showCustomToast(R.drawable.trade_toast_done_icon, "提交成功");
          view2.refresh();
        }
        else if (!view2.handleErrorRetCode(response.getRetCode(), response.getRetDesc()))
        {
          view2.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
        }
      }
    });
  }
  
  /**
   * Returns the live map, not a copy; writers lock it while changing its holdings.
   */
  public Map<String, List<HHTHoldPositionOrderResult>> getHoldingsByWare()
  {
    return holdingsByWare;
  }
  
  public List<String> getWareIds()
  {
    return wareIds;
  }
  
  public HHTGoodsDetail getGoodsDetail()
  {
    return goodsDetail;
  }
  
  /**
   * Runs pollingTask on a 5000 ms interval; each run posts a query only when the socket is
   * disconnected, the app is in the foreground and the network is up.
   */
  public void startPolling()
  {
    pollingDevice.startPolling(pollingTask, 5000L);
  }
  
  /**
   * Must pass the same Runnable instance that startPolling registered.
   */
  public void stopPolling()
  {
    pollingDevice.endPolling(pollingTask);
  }
  
  /**
   * Socket subscriber whose onReceive hands each payload to onQuoteReceived.
   */
  class PriceSubscriber
    implements Subscriber
  {
    private int mode;
    private String wareId;
    
    public PriceSubscriber(String subscribedWareId, int subscribedMode)
    {
      wareId = subscribedWareId;
      mode = subscribedMode;
    }
    
    public void onReceive(String data)
    {
      onQuoteReceived(data);
    }
  }
}
