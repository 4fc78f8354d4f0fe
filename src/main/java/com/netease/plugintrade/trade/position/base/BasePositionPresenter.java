/*
 * Abstract base for presenters of a BasePositionView. It holds the view, a context, an error
 * handler built on that context, and five colors read from resources once at construction.
 * Subclasses supply the lifecycle hooks and record each socket subscription in subscribers.
 * pauseSubscriptions and resumeSubscriptions unsubscribe and resubscribe every recorded pair
 * through SocketPushManager while keeping the record, so the two can alternate. clearSubscriptions
 * unsubscribes and then forgets the pairs, after which resumeSubscriptions has nothing to
 * register.
 */
package com.netease.plugintrade.trade.position.base;

import android.content.Context;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.context.NPMRepository;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.position.view.BasePositionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 专门处理和UI相关操作的BasePresenter
 */
public abstract class BasePositionPresenter {
	static LedeIncementalChange $ledeIncementalChange;

	/**
	 * 用以记录注册的订阅者，以便在适当的时机取消订阅
	 */
	protected Map<Topic, Subscriber> subscribers;
	/**
	 * Taken from NPMRepository and passed to HandleErrorUtil, while the colors below are read
	 * through AppContextHolder's context instead.
	 */
	protected Context                context;
	private BasePositionView view;
	/**
	 * Stored as resolved ints at construction, so later resource changes are not picked up until a
	 * new presenter is built.
	 */
	protected int colorRise;
	protected int colorFall;
	protected int colorHighlight;
	protected int colorNeutral;
	protected int colorText;
	protected HandleErrorUtil errorHandler;

	public BasePositionPresenter(BasePositionView view) {
		// Created first, so the subscription methods never see a null map after this constructor;
		// their null checks still cover a subclass setting it to null.
		subscribers = new HashMap<Topic, Subscriber>();
		this.context = NPMRepository.getContext();
		this.colorRise = AppContextHolder.getInstance().getContext().getResources().getColor(2131558450);
		this.colorFall = AppContextHolder.getInstance().getContext().getResources().getColor(2131558445);
		this.colorNeutral = AppContextHolder.getInstance().getContext().getResources().getColor(2131558458);
		this.colorHighlight = AppContextHolder.getInstance().getContext().getResources().getColor(2131558453);
		this.colorText = AppContextHolder.getInstance().getContext().getResources().getColor(2131558449);
		this.view = view;
		errorHandler = new HandleErrorUtil(context);
	}

    /**
     * 初始化View相关(给View赋予相应的ID)
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 给View绑定相关监听器
     */
    protected abstract void bindListeners();

    /**
     * 获取View需要占用水平宽度的比率
     * @return 比率
     */
    protected abstract double getWidthRatio();

    /**
     * 数据改变时，UI需要产生的相应改变
     */
    protected abstract void onDataChanged();

    /**
     * 刷新UI及数据、重注册订阅等
     */
    protected abstract void onRefresh();

	protected abstract void onPause();

	protected abstract void onDestroy();

	/**
	 * 取消全部订阅并清空记录
	 */
	public void clearSubscriptions() {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, 1661088176, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, 1661088176, new Object[0]);
			return;
		}
		if (subscribers != null) {
			// Each topic is unsubscribed with the exact Subscriber object recorded for it.
			for (Map.Entry<Topic, Subscriber> entry : subscribers.entrySet()) {
				SocketPushManager.getInstance().unsubscribeTopic(entry.getKey(), entry.getValue());
			}
			// Cleared after the loop rather than inside it, since removing entries while iterating
			// entrySet would throw ConcurrentModificationException.
			subscribers.clear();
		}
	}

	/**
	 * 取消订阅，但保留订阅记录以便重新注册
	 */
	public void pauseSubscriptions() {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -1578505945, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -1578505945, new Object[0]);
			return;
		}
		// The map is left intact so resumeSubscriptions can re-register the same pairs; the code
		// does not record whether a pair is already unsubscribed.
		if (subscribers != null) {
			for (Map.Entry<Topic, Subscriber> entry : subscribers.entrySet()) {
				SocketPushManager.getInstance().unsubscribeTopic(entry.getKey(), entry.getValue());
			}
		}
	}

    /**
     * 重新注册已记录的订阅
     */
    public void resumeSubscriptions() {
		if (($ledeIncementalChange != null) && $ledeIncementalChange.isNeedPatch(this, -184280112, new Object[0])) {
			$ledeIncementalChange.accessDispatch(this, -184280112, new Object[0]);
			return;
		}
		// No state is kept on whether the pairs are currently active, so the caller must match
		// each resume with a preceding pause.
		if (subscribers != null) {
			for (Map.Entry<Topic, Subscriber> entry : subscribers.entrySet()) {
				SocketPushManager.getInstance().subscribeTopic(entry.getKey(), entry.getValue());
			}
		}
    }
}
