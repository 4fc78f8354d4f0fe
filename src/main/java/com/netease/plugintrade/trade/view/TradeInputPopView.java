/*
 * Strip that fades in and dismisses itself after a short countdown. The popType, read from the
 * TradeInputPop attribute in the two-argument constructor, picks the layout in initLayout: two
 * equal-width texts for TRADE_BUY, or one centered text for PROFIT_ALERT that setPopText fills
 * through wrapText. show sets showing, starts a TimerTask that fires once per second, and fades
 * in. The task posts countdown values 2, 1 and 0 to the Handler, which calls dismiss on 0, about
 * two seconds after show. dismiss stops the timer and fades out, hiding the view when the
 * animation ends.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.DensityUtil;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入框底部弹出的一些提示
 */
public class TradeInputPopView extends LinearLayout {
  static LedeIncementalChange $ledeIncementalChange;

  public enum PopType{
    TRADE_BUY,

    PROFIT_ALERT;
  }

  private final static String TAG = TradeInputPopView.class.getSimpleName();

  protected LinearLayout contentLayout;
  private TextView firstText;
  private TextView secondText;
  private TextView singleText;
  protected PopType popType;
  private Context context;
  /**
   * Makes dismiss run once per show; while false, dismiss returns at once.
   */
  private boolean showing;

  protected TimerTask timerTask;
  /**
   * Read and decremented by the timer task, which posts only values from 2 down to 0.
   */
  protected int countdown = 5;

  /**
   * A Handler built without a Looper binds to the thread creating the view, so messages posted
   * from the Timer thread are handled there, where dismiss can touch the view.
   */
  private Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {

      if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 673877017, new Object[]{msg})) {
        $ledeIncementalChange.accessDispatch(this, 673877017, new Object[]{msg});
        return;
      }

      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          // arg1 carries the countdown; values 2 and 1 are ignored and only 0 dismisses.
          if(msg.arg1 == 0)
            dismiss();
          break;
      }
    }
  };

  public TradeInputPopView(Context context) {
    super(context);
  }

  public TradeInputPopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TradeInputPop);
    String type = array.getString(0);
    // A missing or unknown attribute value falls back to TRADE_BUY.
    if("TRADE_BUY".equals(type)){
      popType = PopType.TRADE_BUY;
    }else if("PROFIT_ALERT".equals(type)) {
      popType = PopType.PROFIT_ALERT;
    }else {
      popType = PopType.TRADE_BUY;
    }
    initLayout(context, popType);
  }

  private void initLayout(Context context, PopType type){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -530282280, new Object[]{context, type})) {
      $ledeIncementalChange.accessDispatch(this, -530282280, new Object[]{context, type});
      return;
    }

    contentLayout = new LinearLayout(context);
    contentLayout.setBackgroundResource(R.drawable.trade_buy_pop_bg);
    contentLayout.measure(0, 0);
    LinearLayout.LayoutParams layoutParams = null;
    switch (type){
      case TRADE_BUY:
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on both texts splits the row's width evenly between them.
        childLayoutParams.weight = 1;

        firstText = new TextView(context);
        firstText.setGravity(Gravity.CENTER);
        firstText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.voi_text_color_yellow));
        firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) AppContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.trade_stock_name_size));

        secondText = new TextView(context);
        secondText.setGravity(Gravity.CENTER);
        secondText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.voi_text_color_yellow));
        secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) AppContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.trade_stock_name_size));

        contentLayout.addView(firstText, childLayoutParams);
        contentLayout.addView(secondText, childLayoutParams);
        break;
      case PROFIT_ALERT:
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        singleText = new TextView(context);
        singleText.setGravity(Gravity.CENTER);
        singleText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.voi_text_color_yellow));
        singleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)AppContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.trade_stock_name_size));
        // The single text reuses the MATCH_PARENT params, so it fills the content layout.
        contentLayout.addView(singleText, layoutParams);
        break;
    }

    contentLayout.setLayoutParams(layoutParams);
    addView(contentLayout, layoutParams);
  }

  /**
   * 单行宽度超过屏幕宽度的75%时，在第一个全角逗号后换行
   * @param text
   */
  public String wrapText(String text){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1149194481, new Object[]{text})) {
      return (String) $ledeIncementalChange.accessDispatch(this, -1149194481, new Object[]{text});
    }

    // singleText exists only for PROFIT_ALERT; for TRADE_BUY the text comes back unchanged.
    if(singleText != null){
      Paint p = new Paint();
      // The copied paint gets the same text size the view uses, so the measurement matches what
      // will be drawn.
      p.set(singleText.getPaint());
      // For example, a 1080 px screen gives a limit of 810 px.
      int maxWidth = (int)(DensityUtil.getScreenWidth(context) * 0.75);
      p.setTextSize(AppContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.trade_stock_name_size));
      if(p.measureText(text) <= maxWidth){
        return text;
      }else{
        // The break goes after the first full-width comma, so "A，B" becomes "A，" and "B" on two
        // lines.
        int idx = text.indexOf('，');
        text = text.substring(0, idx + 1) + "\n" + text.substring(idx + 1, text.length());
        return text;
      }
    }
    return text;
  }

  public void show(){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1168238880, new Object[0])) {
      $ledeIncementalChange.accessDispatch(this, -1168238880, new Object[0]);
      return;
    }

    showing = true;
    // Both types take the same steps.
    switch (popType){
      case TRADE_BUY:
        startCountdown();
        setVisibility(VISIBLE);
        break;
      case PROFIT_ALERT:
        startCountdown();
        setVisibility(VISIBLE);
        break;
    }

    Animation animin = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
    setAnimation(animin);
    animin.start();
  }

  /**
   * 停止倒计时并淡出隐藏
   */
  public void dismiss(){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1334572339, new Object[0])) {
      $ledeIncementalChange.accessDispatch(this, 1334572339, new Object[0]);
      return;
    }

    // Repeated calls, and the handler's own dismiss after a manual one, do nothing.
    if(!showing) return;

    showing = false;
    switch (popType){
      case TRADE_BUY:
        stopCountdown();
        break;
      case PROFIT_ALERT:
        stopCountdown();
        break;
    }

    // Clearing first stops a fade-in that may still be running before the fade-out starts.
    clearAnimation();
    Animation animout = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
    setAnimation(animout);
    animout.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 119849789, new Object[]{animation})) {
          $ledeIncementalChange.accessDispatch(this, 119849789, new Object[]{animation});
          return;
        }

        // The view is set GONE only after the fade-out ends, so it stays visible while fading.
        setVisibility(GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    animout.start();
  }

  protected void startCountdown(){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1293334868, new Object[0])) {
      $ledeIncementalChange.accessDispatch(this, -1293334868, new Object[0]);
      return;
    }

    countdown = 2;
    // If a task is already running, only countdown goes back to 2, which restarts the two-second
    // wait; otherwise a new Timer fires the task at once and then every 1000 ms.
    if(null == timerTask){
      timerTask = getTimerTask();
      new Timer().schedule(timerTask, 0, 1000);
    }
  }

  protected void stopCountdown(){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1567907605, new Object[0])) {
      $ledeIncementalChange.accessDispatch(this, -1567907605, new Object[0]);
      return;
    }

    countdown = 0;
    if(null != timerTask){
      // The field is set to null so the next startCountdown schedules a fresh task.
      timerTask.cancel();
      timerTask = null;
    }
  }

  public PopType getPopType() {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1850964641, new Object[0])) {
      return (PopType) $ledeIncementalChange.accessDispatch(this, 1850964641, new Object[0]);
    }

    return popType;
  }

  protected TimerTask getTimerTask(){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -732647134, new Object[0])) {
      return (TimerTask) $ledeIncementalChange.accessDispatch(this, -732647134, new Object[0]);
    }

    return new TimerTask() {
      @Override
      public void run() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[0])) {
          $ledeIncementalChange.accessDispatch(this, 1548812690, new Object[0]);
          return;
        }

        // After stopCountdown clears the field, a run already underway sends nothing; once
        // countdown drops below 0, the task keeps firing but posts nothing.
        if (timerTask != null && countdown >= 0 && countdown <= 2) {
          // What code 1 matches the handler's only case.
          Message msg = handler.obtainMessage(1);
          msg.arg1 = countdown;
          msg.sendToTarget();

          --countdown;
        }
      }
    };
  }

  public void setPopText(String text) {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2067771885, new Object[]{text})) {
      $ledeIncementalChange.accessDispatch(this, 2067771885, new Object[]{text});
      return;
    }

    if(singleText != null){
      // Only a PROFIT_ALERT view shows text; for TRADE_BUY the call does nothing.
      singleText.setText(wrapText(text));
    }
  }

  public void setPopType(PopType popType) {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1067278089, new Object[]{popType})) {
      $ledeIncementalChange.accessDispatch(this, -1067278089, new Object[]{popType});
      return;
    }

    // Only the field changes; the layout built in initLayout is not rebuilt.
    this.popType = popType;
  }

  public void setShowing(boolean showing) {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1765859338, new Object[]{new Boolean(showing)})) {
      $ledeIncementalChange.accessDispatch(this, 1765859338, new Object[]{new Boolean(showing)});
      return;
    }

    // Setting false here makes the next dismiss a no-op, leaving the timer running and the view
    // visible.
    this.showing = showing;
  }
}
