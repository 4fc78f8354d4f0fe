/*
 * Keeps the held positions for one ware and direction current for a delivery tab view. setup loads
 * the ware's detail and queries positions; the result gets a bb price per item and is grouped by
 * date into holdingKeys and holdingGroups. Live prices then rewrite each position's close price
 * and profit, either from a socket topic or, while the socket is down, from re-queries driven by
 * the poller. During each redraw holdingsById briefly maps ids to positions, and the per-id
 * getters read that map.
 */
package com.netease.plugintrade.trade.positiondetail.presenter;

import android.os.Handler;
import android.os.Message;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.PollingDevice;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.positiondetail.view.HHTCommodityDeliveryTabFragment;
import com.netease.plugintrade.util.OrderUtils;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PositionDetailPresenter {
	/**
	 * Static patch hook: each method below forwards its call to it and returns early when the hook
	 * reports a patch for that method's id.
	 */
	static LedeIncementalChange $ledeIncementalChange;

	private TradeService tradeService;

	/**
	 * Date group keys in the order OrderUtils.groupHoldPositionsByDate produces them; every walk
	 * over holdingGroups goes through this list.
	 */
	private List<String> holdingKeys;
	private Map<String, List<HHTHoldPositionOrderResult>> holdingGroups;
	/**
	 * Filled only during a price update and cleared right after view.updateView. getProfit,
	 * getProfitRate and getClosePrice2 therefore return real values only while that redraw runs,
	 * and 0.0 otherwise.
	 */
	private Map<String, HHTHoldPositionOrderResult> holdingsById;

	//持仓合约详情
	private HHTGoodsDetail goodsDetail;
	private String wareId;
	/**
	 * Direction given to setup. It chooses which price index handlePriceMessage reads and which
	 * formula calculateBbPrice uses, whatever each item's own direction is.
	 */
	private int openDirector;

	private String partnerId;

	private List<HHTHoldPositionOrderResult> displayPositions;

	// a group of topic subscription
	protected Map<Topic, Subscriber> topicSubscriptions;

	private HHTCommodityDeliveryTabFragment view;

	// refresh prices while websocket is disconnected
	private PollingDevice poller;
	private Handler pollHandler;
	private Runnable reconnectTask;
	private ArrayList<Topic> topics;

	public PositionDetailPresenter(HHTCommodityDeliveryTabFragment view) {
		holdingKeys = new ArrayList<>();
		holdingGroups = new HashMap<>();
		holdingsById = new HashMap<>();
		topicSubscriptions = new HashMap<>();
		partnerId = "hht";
		tradeService = TradeService.getInstance();
		topics = new ArrayList<>();
		displayPositions = new ArrayList<>();
		// Run by the poller. It refreshes only when the socket is down, a view is attached and the
		// app is in the foreground, and it does nothing when there is no network.
		reconnectTask = new Runnable() {
			static LedeIncementalChange $ledeIncementalChange;

			@Override
			public void run() {
				if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[]  {  })) {
					$ledeIncementalChange.accessDispatch(this, 1548812690 , new Object[] {  });
					return;
				}

				// it means websocket still not established, so we need refresh
				// after some time
				if (!SocketPushManager.getInstance().isConnected() && PositionDetailPresenter.this.view != null && PositionDetailPresenter.this.view.getAppForegroundStatus()) {
					if (Tools.isNetworkAvailable()) {
						postRefresh(); // websocket still not connected, need
										// to refresh prices once
					} else {
						return;
					}
				}
			}
		};

		// Built with the no-argument Handler constructor, so it binds to the Looper of the thread
		// that creates the presenter; refreshPrices therefore runs on that thread.
		pollHandler = new Handler() {
			static LedeIncementalChange $ledeIncementalChange;

			// lets patched code call the superclass handleMessage
			public Object _access$super(Object target, int methodHash, Object[] args) {
				if (methodHash == 673877017) {
					super.handleMessage((Message) args[0]);
				}
				return null;
			}

			@Override
			public void handleMessage(Message msg) {
				if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 673877017, new Object[] { msg  })) {
					$ledeIncementalChange.accessDispatch(this, 673877017 , new Object[] { msg });
					return;
				}

				super.handleMessage(msg);
				// Messages can still arrive after detachView, and this check stops a refresh with
				// no view.
				if (PositionDetailPresenter.this.view == null) {
					return;
				}
				switch (msg.what) {
				// 10 is the only code sent, and postRefresh is what sends it.
				case 10:
					refreshPrices();
					break;
				}
			}
		};
		poller = new PollingDevice(pollHandler);

		this.view = view;
	}

	/**
	 * 更新平仓价格时需要重新计算浮动盈亏和浮动盈亏比例
	 * 
	 * @param closePrice
	 *            平仓价格
	 */
	private void updateClosePrice(double closePrice) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1000172472, new Object[] { closePrice  })) {
			$ledeIncementalChange.accessDispatch(this, 1000172472 , new Object[] { closePrice });
			return;
		}

		// Pushed prices are dropped, not queued, when the ware detail is missing, the view is
		// detached or in the background, or there is no adapter.
		if (goodsDetail == null || goodsDetail.getWareId() == null || view == null || view.getAppForegroundStatus() == false || view.getAdapter() == null) {
			return;
		}

		// Locks are taken holdingGroups first, then holdingsById, the same order as in the query
		// callback, so the two paths cannot deadlock on each other.
		synchronized (holdingGroups) {
			synchronized (holdingsById) {
				for (String key : holdingKeys) {
					for (HHTHoldPositionOrderResult item : holdingGroups.get(key)) {
						// Profit is recomputed only when the price actually changed, but every
						// item is still put into holdingsById so the redraw can read all of them.
						if (item != null && item.getClosePrice() != closePrice) {
							item.setClosePrice(closePrice);
							calculateProfit(item);
						}
						if (item != null) {
							holdingsById.put(item.getHoldPositionID(), item);
						}
					}
				}
				if (view != null && view.getAppForegroundStatus()) {
					view.updateView();
				}
				holdingsById.clear();
			}
		}
	}

	private void calculateProfit(HHTHoldPositionOrderResult item) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1921371047, new Object[] { item  })) {
			$ledeIncementalChange.accessDispatch(this, 1921371047 , new Object[] { item });
			return;
		}

		// Direction 1 gains when the price rises and direction 2 when it falls. For example,
		// direction 1 with hold 100, close 105 and quantity 20 gives pl = 5 * 20 * 0.1 = 10 and
		// plRate = 5 / 100 * 100 = 5. Any other direction leaves pl and plRate unchanged.
		switch (item.getOpenDirector()) {
		case 1:
			item.setPl((item.getClosePrice() - item.getHoldPositionPrice()) * item.getHoldQuantity() * 0.1);
			item.setPlRate((item.getClosePrice() - item.getHoldPositionPrice()) / item.getHoldPositionPrice() * 100);

			break;
		case 2:
			item.setPl((item.getHoldPositionPrice() - item.getClosePrice()) * item.getHoldQuantity() * 0.1);
			item.setPlRate((item.getHoldPositionPrice() - item.getClosePrice()) / item.getHoldPositionPrice() * 100);
			break;
		}
	}

	/**
	 * Builds displayPositions from the non-null items of result, each given a bb price from its
	 * open price and the ware's charge rate. goodsDetail must be set, which setup checks before it
	 * queries.
	 */
	private void updatePositions(List<Object> result) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1018449000, new Object[] { result  })) {
			$ledeIncementalChange.accessDispatch(this, -1018449000 , new Object[] { result });
			return;
		}

		// Cleared first, so a null or empty result leaves no stale positions behind.
		displayPositions.clear();
		if (result != null) {
			HHTHoldPositionOrderResult ho;
			for (Object item : result) {
				ho = (HHTHoldPositionOrderResult) item;
				if (ho != null) {
					ho.setBbPrice(calculateBbPrice(ho.getOpenPrice(), goodsDetail.getChargeRate()));
					displayPositions.add(ho);

				}
			}
		}
	}

	private void handlePriceMessage(String mess) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 325292086, new Object[] { mess  })) {
			$ledeIncementalChange.accessDispatch(this, 325292086 , new Object[] { mess });
			return;
		}

		if (Tools.isEmpty(mess)) {
			return;
		}

		// The message is a JSON array. Direction 2 reads element 16 and any other direction reads
		// element 15; a value that does not parse gives 0.
		List<Object> priceList = (List<Object>) JsonSerializer.getInstance().deserialize(mess, ArrayList.class, Object.class);
		double newPrice = openDirector == 2 ? Tools.parseDouble(String.valueOf(priceList.get(16)), 0) : Tools.parseDouble(String.valueOf(priceList.get(15)), 0);

		updateClosePrice(newPrice);
	}

	private void reportHoldings() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1340615480, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, -1340615480 , new Object[] {  });
			return;
		}

		// Rebuilds holdingKeys and holdingGroups from displayPositions, so it must run after
		// updatePositions.
		OrderUtils.groupHoldPositionsByDate(displayPositions, holdingKeys, holdingGroups);
	}

	public double calculateBbPrice(double openPrice, String chargeRate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1302432892, new Object[] { openPrice, chargeRate  })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 1302432892 , new Object[] { openPrice, chargeRate })).doubleValue();
		}

		double result = 0;

		// Uses the presenter's direction. For example, chargeRate "0.01" and openPrice 100 give
		// 1.01 * 100 / 0.99 ≈ 102.02 for direction 1 and 0.99 * 100 / 1.01 ≈ 98.02 otherwise. A
		// chargeRate that is not a number makes Double.valueOf throw.
		if (openDirector == 1) {
			result = (Double.valueOf(chargeRate) + 1) * openPrice / (1 - Double.valueOf(chargeRate));
		} else {
			result = (1 - Double.valueOf(chargeRate)) * openPrice / (Double.valueOf(chargeRate) + 1);
		}
		return result;
	}

	public double getProfit(String positionID) {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1906725362, new Object[] { positionID  })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, -1906725362 , new Object[] { positionID })).doubleValue();
		}

		return holdingsById != null && holdingsById.get(positionID) != null ? holdingsById.get(positionID).getPl() : 0.0d;
	}

	public void onCreate() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340438208, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, 1340438208 , new Object[] {  });
			return;
		}

		// unregister previous topic before registering a new one
		destroy();

		// setup has to set wareId first, or the topic name contains "null". For example, partnerId
		// "hht" and wareId "AG" give the topic "HQ_hht_AG_R_A".
		topics.clear();
		topics.add(new Topic("HQ_" + partnerId + "_" + wareId + "_R_A"));
		Subscriber priceSubscriber = new PriceSubscriber(wareId, 0);

		SocketPushManager.getInstance().subscribeTopic(topics.get(0), priceSubscriber);
		// Recording the pair is what lets pause, resume and destroy find this subscription later.
		topicSubscriptions.put(topics.get(0), priceSubscriber);
	}

	public void setup(String wareId, int openDirector) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 801213932, new Object[] { wareId, openDirector  })) {
			$ledeIncementalChange.accessDispatch(this, 801213932 , new Object[] { wareId, openDirector });
			return;
		}

		this.wareId = wareId;
		this.openDirector = openDirector;
		// When no detail is cached for the ware, no query is made and the view stays as it was.
		goodsDetail = HHTGoodsDetailsMap.getInstance().get(this.wareId);
		if (goodsDetail != null) {
			queryPositions(false);
		}
	}

	/**
	 * With priceUpdate false, all positions are reloaded and regrouped. With true, the groups stay
	 * as they are and only the first returned record's close price is copied into every held
	 * position.
	 */
	public void queryPositions(boolean priceUpdate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 509156696, new Object[] { priceUpdate  })) {
			$ledeIncementalChange.accessDispatch(this, 509156696 , new Object[] { priceUpdate });
			return;
		}

		HHTTradeQueryParam queryParam = new HHTTradeQueryParam();
		queryParam.partnerId = partnerId;
		queryParam.queryType = "TQ33";
		queryParam.wareId = wareId;
		queryParam.openDirector = openDirector;

		tradeService.queryTradeInfo(queryParam, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
			static LedeIncementalChange $ledeIncementalChange;

			public void handleQueryResponse(HHTTradeQueryResponse response) {

				if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1560979098, new Object[] { response  })) {
					$ledeIncementalChange.accessDispatch(this, -1560979098 , new Object[] { response });
					return;
				}

				// view is checked inside the lock because detachView can clear it before the
				// response arrives.
				synchronized (holdingGroups) {
					if (view == null)
						return;

					view.finishRefresh();

					if (response.isSuccess()) {
						List<Object> result = response.getRet();
						HHTHoldPositionOrderResult latestResult = null;
						// Only the first record is used for price updates, so an empty result ends
						// a price update with no changes.
						if (result != null && result.size() > 0) {
							latestResult = (HHTHoldPositionOrderResult) result.get(0);
						}
						// whole data reloaded
						if (!priceUpdate) {

							updatePositions(result);
							reportHoldings();
							view.refreshAfterHoldingQuery();

						} else {
							// only prices
							if (latestResult == null || view == null || !view.getAppForegroundStatus()) {
								return;
							} else {
								synchronized (holdingsById) {
									if (holdingKeys.size() > 0) {
										for (String key : holdingKeys) {
											if (holdingGroups.size() > 0) {
												List<HHTHoldPositionOrderResult> holdings = holdingGroups.get(key);
												for (HHTHoldPositionOrderResult ho : holdings) {
													if (ho != null) {
														ho.setClosePrice(latestResult.getClosePrice());
														calculateProfit(ho);
														holdingsById.put(ho.getHoldPositionID(), ho);
													}
												}
											}
										}
									}
									// update view
									if (view != null && view.getAppForegroundStatus() && view.getAdapter() != null) {
										view.updateView();
									}
									// Cleared after the redraw, as in updateClosePrice, so per-id
									// lookups are only valid during updateView.
									holdingsById.clear();
								}
							}
						}

					} else {
						// A -100 code before anything has loaded shows the first-load error
						// screen. Other failures go to the view's own handler, and a toast with
						// the server's description is shown only if that handler does not take
						// them.
						if (response.getRetCode() == -100 && !view.hasLoadedOnce()) {
							view.firstLoadNetworkError();
						} else {
							if (!view.handleErrorRetCode(response.getRetCode(), response.getRetDesc())) {
								view.showCustomToast(R.drawable.toast_fail_icon_trade, response.getRetDesc());
							}
						}
					}
				}
			}

			@Override
			public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {

				if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[] { response  })) {
					$ledeIncementalChange.accessDispatch(this, -335267509 , new Object[] { response });
					return;
				}

				// Delegates to handleQueryResponse, where all the work and locking happen.
				handleQueryResponse((HHTTradeQueryResponse) response);
			}
		});
	}

	public double getProfitRate(String positionID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 570762766, new Object[] { positionID  })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 570762766 , new Object[] { positionID })).doubleValue();
		}
		return holdingsById != null && holdingsById.get(positionID) != null ? holdingsById.get(positionID).getPlRate() : 0.0d;
	}

	public void destroy() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1661088176, new Object[]  {  })) {
			$ledeIncementalChange.accessDispatch(this, 1661088176 , new Object[] {  });
			return;
		}

		if (topicSubscriptions != null) {
			Iterator iter = topicSubscriptions.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (entry != null)
					SocketPushManager.getInstance().unsubscribeTopic((Topic) entry.getKey(), (Subscriber) entry.getValue());
			}
			// Unlike pause, this empties the map, so a later resume registers nothing until
			// onCreate runs again.
			topicSubscriptions.clear();
		}
	}

	public double getClosePrice2(String positionID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2130314563, new Object[] { positionID  })) {
			return ((Number) $ledeIncementalChange.accessDispatch(this, 2130314563 , new Object[] { positionID })).doubleValue();
		}

		return holdingsById != null && holdingsById.get(positionID) != null ? holdingsById.get(positionID).getClosePrice() : 0.0d;
	}

	public void pause() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1578505945, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, -1578505945 , new Object[] {  });
			return;
		}

		// Keeps the map so resume can subscribe the same topic and subscriber again.
		if (topicSubscriptions != null) {
			Iterator iter = topicSubscriptions.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (entry != null)
					SocketPushManager.getInstance().unsubscribeTopic((Topic) entry.getKey(), (Subscriber) entry.getValue());
			}
		}
	}

	public void resume() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -184280112, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, -184280112 , new Object[] {  });
			return;
		}

		if (topicSubscriptions != null) {
			Iterator iter = topicSubscriptions.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (entry != null)
					SocketPushManager.getInstance().subscribeTopic((Topic) entry.getKey(), (Subscriber) entry.getValue());
			}
		}
	}

	/**
	 * Returns the live map, which query responses and price pushes change while holding its lock.
	 */
	public Map<String, List<HHTHoldPositionOrderResult>> getHoldingGroups() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1014730600, new Object[] {  })) {
			return (Map<String, List<HHTHoldPositionOrderResult>>) $ledeIncementalChange.accessDispatch(this, -1014730600 , new Object[] {  });
		}
		return holdingGroups;
	}

	public List<String> getHoldingKeys() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 252213718, new Object[] {  })) {
			return (List<String>) $ledeIncementalChange.accessDispatch(this, 252213718 , new Object[] {  });
		}
		return holdingKeys;
	}

	public void startPolling() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1696198392, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, -1696198392 , new Object[] {  });
			return;
		}

		// Hands reconnectTask to the poller along with 5000L; stopPolling gives the same task back
		// to end it.
		poller.startPolling(reconnectTask, 5000L);
	}

	public void stopPolling() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -978695832, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, -978695832 , new Object[] {  });
			return;
		}

		poller.endPolling(reconnectTask);
	}

	public void detachView() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1890078406, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, 1890078406 , new Object[] {  });
			return;
		}

		// After this, query responses, handler messages, pushes and the reconnect task all find
		// view null and leave the screen alone.
		view = null;
	}

	private void postRefresh() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1954032658, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, -1954032658 , new Object[] {  });
			return;
		}

		// Goes through pollHandler so the re-query starts on the handler's thread rather than the
		// poller's.
		pollHandler.obtainMessage(10).sendToTarget();
	}

	private void refreshPrices() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 947868635, new Object[] {  })) {
			$ledeIncementalChange.accessDispatch(this, 947868635 , new Object[] {  });
			return;
		}

		this.queryPositions(true);
	}

	/**
	 * 处理价格推送
	 */
	class PriceSubscriber implements Subscriber {
		static LedeIncementalChange $ledeIncementalChange;
		private String wareId;
		private int mode;

		public PriceSubscriber(String wareId, int mode) {
			this.wareId = wareId;
			this.mode = mode;
		}

		/**
		 * Each push is handled by the outer presenter, which updates every held position of its
		 * current ware.
		 */
		@Override
		public void onReceive(String message) {
			if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -80014443, new Object[] { message  })) {
				$ledeIncementalChange.accessDispatch(this, -80014443 , new Object[] { message });
				return;
			}

			handlePriceMessage(message);
		}
	}
}
