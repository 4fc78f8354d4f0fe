/*
 * Bottom bar for choosing orders to share. A host screen reports each selection change through
 * updateSelection, which stores the full order list and the selected map, rewrites the status text
 * and enables or disables the confirm button, which getConfirmBtn returns. openShareActivity
 * builds the ordered selection with getShareOrderListList, serializes it to JSON and starts
 * OrderPreShareActivity with it. updateSelection has to run before the share list is built,
 * because until then both stored collections are null and getShareOrderListList returns null.
 */
package com.netease.plugintrade.trade.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.plugintrade.model.TradeDealOrder;
import com.netease.plugintrade.trade.activity.OrderPreShareActivity;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShareOrderBottomBar extends LinearLayout {
  static LedeIncementalChange $ledeIncementalChange;

  private TextView statusText;
  private Button confirmBtn;
  private List<TradeDealOrder> shareOrders;
  /**
   * Selected orders are expected to be keyed by CONTNO, because getShareOrderListList looks them
   * up with each listed order's getCONTNO().
   */
  private Map<String,TradeDealOrder> selectedOrders;
  /**
   * The constructor's context, kept for starting the share activity and showing the limit toast;
   * the layout and strings come from AppContextHolder's context instead.
   */
  private Context context;

  public ShareOrderBottomBar(Context context) {
    super(context);
    this.initView(context);
  }

  @SuppressLint("NewApi")
  public ShareOrderBottomBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.initView(context);
  }

  @SuppressLint("NewApi")
  public ShareOrderBottomBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.initView(context);
  }

  public ShareOrderBottomBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initView(context);
  }

  private void initView(Context context) {

    // If the static $ledeIncementalChange is set and isNeedPatch accepts this method's integer
    // key, accessDispatch runs in place of the body and the method returns early; each method
    // below opens with the same guard.
    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1621086737, new Object[]{context})) {
      $ledeIncementalChange.accessDispatch(this, 1621086737, new Object[]{context});
      return;
    }

    this.context=context;
    LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
    // Passing this as root attaches the inflated layout to the bar, so findViewById on the
    // returned view finds the children.
    View view = inflater.inflate(R.layout.share_order_bottombar, this);
    statusText=(TextView)view.findViewById(R.id.tv_select_info);
    confirmBtn=(Button)view.findViewById(R.id.btn_share_order);
    // The button stays disabled until updateSelection reports a count other than 0 or -1.
    confirmBtn.setEnabled(false);

  }

  public void openShareActivity() {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1197493437, new Object[0])) {
      $ledeIncementalChange.accessDispatch(this, -1197493437, new Object[0]);
      return;
    }

    Intent intent=new Intent(context, OrderPreShareActivity.class);
    List<TradeDealOrder> shareList=getShareOrderListList();
    String ndata= JsonSerializer.getInstance().serialize(shareList);
    // The selection travels as one JSON string under the extra key "DataList".
    intent.putExtra("DataList",ndata);
    context.startActivity(intent);
  }

  public void updateSelection(List<TradeDealOrder> shareOrders, Map<String,TradeDealOrder> selectedOrders, int selectedCount) {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1347089599, new Object[]{shareOrders, selectedOrders, new Integer(selectedCount)})) {
      $ledeIncementalChange.accessDispatch(this, 1347089599, new Object[]{shareOrders, selectedOrders, new Integer(selectedCount)});
      return;
    }

    this.shareOrders=shareOrders;
    this.selectedOrders=selectedOrders;
    // selectedCount is a state code as well as a count: 0 means nothing is selected, -1 means the
    // selection limit was reached, and any other value is shown as the number selected.
    if(selectedCount==0){
      statusText.setText(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_share_order_please_select));
      confirmBtn.setEnabled(false);
    }else if(selectedCount==-1){
      // For -1 only a short toast appears; the status text and the button keep whatever state the
      // previous call left.
      Toast toast=Toast.makeText(context,AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_share_upto_limit), Toast.LENGTH_SHORT);
      Monitor.showToast(toast);
    }else{
      // For example, selectedCount 3 shows the trade_share_selected string, then 3, then the
      // trade_share_max_info string.
      statusText.setText(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_share_selected)+selectedCount+AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_share_max_info));
      confirmBtn.setEnabled(true);
    }
  }

  public Button getConfirmBtn() {
    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 62101421, new Object[0])) {
      return (Button) $ledeIncementalChange.accessDispatch(this, 62101421, new Object[0]);
    }
    return confirmBtn;
  }

  // 选中的订单按列表顺序在前，列表中没有的选中项排在后面
  public List<TradeDealOrder> getShareOrderListList(){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -816834273, new Object[0])) {
      return (List<TradeDealOrder>) $ledeIncementalChange.accessDispatch(this, -816834273, new Object[0]);
    }
    if(shareOrders==null||selectedOrders==null)
      return null;
    List<TradeDealOrder> out=new ArrayList<TradeDealOrder>();
    // The LinkedHashMap copy leaves the caller's map untouched and keeps the selected map's
    // iteration order for the leftovers appended at the end.
    Map<String,TradeDealOrder> rest=new LinkedHashMap<String,TradeDealOrder>(selectedOrders);
    for(Iterator<TradeDealOrder> it=shareOrders.iterator();it.hasNext();){
      TradeDealOrder ord=it.next();
      // Orders are matched by getCONTNO. Each matched entry is removed from rest, a copy of
      // selectedOrders, so afterwards it holds only selections absent from the
      // list.
      if(rest.get(ord.getCONTNO())!=null){
        // If two listed orders share a CONTNO, only the first is added, because the key is gone by
        // the time the second is checked.
        rest.remove(ord.getCONTNO());
        out.add(ord);
      }
    }
    // Example: list [A, B, C] with selected keys {C, X} gives [C, X]: C matches in list order, and
    // X, absent from the list, is appended.
    out.addAll(rest.values());
    return out;
  }
}
