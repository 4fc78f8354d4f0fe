/*
 * Keeps a presenter's socket topic subscriptions in one map and runs them through the screen
 * lifecycle. Subclasses put Topic/Subscriber pairs into subscriptions. pause drops those pairs
 * from SocketPushManager but keeps the map, resume registers the same pairs again, and destroy
 * unregisters them and empties the map. Each lifecycle method first checks the static patch hook;
 * if the hook claims the call, the method hands it off and skips its own body.
 */
package com.netease.plugintrade.trade.positiondetail.presenter;

import android.content.Context;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.context.NPMRepository;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.trade.positiondetail.contract.PositionDetailContract;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseTopicPresenter {
	static LedeIncementalChange $ledeIncementalChange;

	/**
	 * Keyed by topic, so putting a second subscriber for the same topic replaces the first one;
	 * pause, resume and destroy all walk every entry.
	 */
	protected Map<Topic, Subscriber> subscriptions = new HashMap<Topic, Subscriber>();
	protected Context context;
	private PositionDetailContract view;

	public BaseTopicPresenter(PositionDetailContract view) {
		this.context = NPMRepository.getContext();
		this.view = view;
	}

	public void onCreate() {

	}

	public void destroy() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1661088176, new Object[]  {  })) {
			$ledeIncementalChange.accessDispatch(this, 1661088176 , new Object[] {  });
			return;
		}

		if (subscriptions != null) {
			Iterator iter = subscriptions.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (entry != null)
					SocketPushManager.getInstance().unsubscribeTopic((Topic) entry.getKey(), (Subscriber) entry.getValue());
			}
			// Clearing after unsubscribing means a later resume finds nothing to register again,
			// so the pairs have to be added anew after destroy.
			subscriptions.clear();
		}
	}

	public void pause() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1578505945, new Object[] {})) {
			$ledeIncementalChange.accessDispatch(this, -1578505945, new Object[] {});
			return;
		}

		// The map is left intact here so that resume can restore exactly the same subscriptions.
		if (subscriptions != null) {
			Iterator iter = subscriptions.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (entry != null)
					SocketPushManager.getInstance().unsubscribeTopic((Topic) entry.getKey(), (Subscriber) entry.getValue());
			}
		}
	}

	public void resume() {
		if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -184280112, new Object[] {})) {
			$ledeIncementalChange.accessDispatch(this, -184280112, new Object[] {});
			return;
		}

		if (subscriptions != null) {
			Iterator iter = subscriptions.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				if (entry != null)
					SocketPushManager.getInstance().subscribeTopic((Topic) entry.getKey(), (Subscriber) entry.getValue());
			}
		}
	}
}
