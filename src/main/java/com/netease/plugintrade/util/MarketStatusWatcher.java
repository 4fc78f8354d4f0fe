/*
 * Subscribes to the "PARTNER_MARKET_STATUS" push topic and turns each decoded message into an
 * opened or closed callback for the one market given at construction. setListener should be called
 * before subscribe, because every non-null message calls the listener. unsubscribe removes the
 * same subscriber instance that subscribe added.
 */
package com.netease.plugintrade.util;

import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.model.TradeMarketStatusModel;

public class MarketStatusWatcher {

  private String market;

  Topic marketTopic = new Topic("PARTNER_MARKET_STATUS");

  private MarketStatusListener listener;

  public MarketStatusWatcher(String market) {
    this.market = market;
  }

  Subscriber marketSubscriber = new Subscriber() {
    @Override
    public void onReceive(String json) {
      try {
        TradeMarketStatusModel marketStatusModel = JsonSerializer.getInstance()
            .deserialize(json, TradeMarketStatusModel.class);
        if (marketStatusModel != null) {
          boolean status;
          // Only "hht" and "njs" are recognised. Any other market counts as closed, so onClosed
          // fires on every message.
          switch (market) {
            case "hht":
              status = marketStatusModel.getHht();
              break;
            case "njs":
              status = marketStatusModel.getNjs();
              break;
            default:
              status = false;
              break;
          }
          if (!status) {
            listener.onClosed();
          }  else {
            listener.onOpened();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  public void subscribe() {
    SocketPushManager.getInstance().subscribeTopic(marketTopic, marketSubscriber);
  }

  public void setListener(MarketStatusListener marketStatusListener) {
    // A null argument is ignored and the previous listener is kept.
    if (marketStatusListener != null) {
      listener = marketStatusListener;
    }
  }

  public void unsubscribe() {
    SocketPushManager.getInstance().unsubscribeTopic(marketTopic, marketSubscriber);
  }

  public interface MarketStatusListener {

    void onOpened();

    void onClosed();

  }

}
