/*
 * Fetches and shows a breakdown of an account's funds that cannot be transferred out. onCreate
 * binds the views, then init fixes the partner id and starts one query. The asynchronous callback
 * stores the response amounts as strings in fields, derives noEnableMoney, and calls showFundList.
 * showFundList picks one of three layouts for the three ItemFundList rows and fills the totals
 * through showAllFunds. On a non-200 code the content is hidden and a dialog that closes the
 * screen is shown.
 */
package com.netease.plugintrade.trade.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.FundCanNotTransferParam;
import com.netease.plugintrade.service.response.FundCanNotTransferResponse;
import com.netease.plugintrade.trade.view.ItemFundList;
import com.evvilix.plugin.trade.R;

public class NJSFundCanNotTransferActivity extends EVVILIXBaseActivity implements View.OnClickListener {
	LinearLayout layoutWhole;
	TextView tvAllNoTransNumber, tvAllCanTransNumber, tvAllAssetNumber, tvWenAn0, tvWenAn5, tvWenAn6;
	private CustomAlertDialog errDialog;

	private TradeService2 tradeService;
	private String mCurrentPartnerId; // 当前服务商Id
	 /**
	  * Raw amount strings from the response. showFundList reads several of them with
	  * Double.parseDouble or Integer.parseInt, so a null or non-numeric value there throws, while
	  * the Tools.parseDouble reads fall back to 0.
	  */
	 private String minMoney, assetMoney, enableOutMoney, bailmoney, positions,goodsBailMoney;
	/**
	 * Set only in the query callback, so showFundList and showAllFunds must not run before a
	 * successful response.
	 */
	private Double noEnableMoney;

	private static final String LINE1 = "新用户赠送，不可转出";
	private static final String LINE2 = "本金盈利，T+2后可出金";
	private static final String LINE2_2 = "赠送部分盈亏";
	private static final String LINE2_1 = "本金盈利，平仓T+2后可转出";
	private static final String LINE3 = "预扣保证金，不可转出";
	private static final String LINE4 = "持仓净值，不可出金";
	private static final String LINE5 ="可用保证金及历史盈亏，平仓T+2后可出金";
	ItemFundList firstLine;
	ItemFundList secondLine;
	ItemFundList thirdLine;

	private void queryFundCanNotTransfer() {
		FundCanNotTransferParam param = new FundCanNotTransferParam(mCurrentPartnerId);

		tradeService.queryFundCanNotTransfer(param, new NPMService.NPMHttpServiceListener<FundCanNotTransferResponse>() {

			@Override
			public void onServiceHttpRequestComplete(FundCanNotTransferResponse response) {
				// A 200 code with a null ret leaves the screen unchanged and shows no dialog.
				if (response.getRetCode() == 200) {
					// 获取到了资金数据
					if (response.getRet() != null) {
						positions =response.getRet().getPosition();
						minMoney = response.getRet().getMinMoney();
						assetMoney = response.getRet().getAssetMoney();
						enableOutMoney = response.getRet().getEnableOutMoney();
						bailmoney = response.getRet().getBailMoney();
						goodsBailMoney = response.getRet().getGoodsBailMoney();
						// Blocked amount is total assets minus the transferable amount. For
						// example, asset "1000" and enableOutMoney "300" give 700. An unparsable
						// amount counts as 0.
						noEnableMoney= Tools.parseDouble(assetMoney,0)-Tools.parseDouble(enableOutMoney,0);
						showFundList();
					}
				} else {
					layoutWhole.setVisibility(View.INVISIBLE);

					// Avoids stacking a second dialog while one is showing. A dismissed dialog is
					// replaced by a new one.
					if (errDialog == null || !errDialog.isShowing()) {
						errDialog = new CustomAlertDialog.Builder(NJSFundCanNotTransferActivity.this)
								.create();
						errDialog.setMessage("交易所数据结算中，请稍后再试");
						errDialog.setPositiveButton(getResources().getString(2131230876), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// The dialog's only button closes the screen, so a failed query
								// cannot be retried here.
								finish();
							}
						});
						Monitor.showDialog(errDialog);
					}
				}
			}
		});
	}

	@Override
	protected void bindViews() {
		createToolbar();
	}

	@Override
	protected void createToolbar() {
		super.createToolbar();
       getToolbar().setTitle(R.string.trade_transfer_actionbar_fund_njs);
	}

	@Override
	protected void init() {
		// The partner id is fixed, so every query asks for the same partner.
		mCurrentPartnerId = "njs";
		// 获取服务
		tradeService = TradeService2.getInstance();

		// 查询不可转出资金数据
		queryFundCanNotTransfer();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fund_transfer);


		layoutWhole = (LinearLayout) findViewById(R.id.layout_whole);
		firstLine = (ItemFundList) findViewById(R.id.firstLine);
		secondLine = (ItemFundList) findViewById(R.id.secondLine);
		thirdLine = (ItemFundList) findViewById(R.id.thirdLine);
		tvAllNoTransNumber = (TextView) findViewById(R.id.tv_allNoTransNumber);
		tvAllCanTransNumber = (TextView) findViewById(R.id.tv_allCanTransNumber);
		tvAllAssetNumber = (TextView) findViewById(R.id.tv_allAssetNumber);
		tvWenAn0 = (TextView) findViewById(R.id.tv_wenAn0);
		tvWenAn5 = (TextView) findViewById(R.id.tv_wenAn5);
		tvWenAn6 = (TextView) findViewById(R.id.tv_wenAn6);

		// Views are looked up before init because the query callback writes into them.
		bindViews();
		setListener();

		init();
	}

	@Override
	protected void setListener() {
	}

	public void showAllFunds(){
		tvAllNoTransNumber.setText(Arith.getFormatDoubleString(noEnableMoney) + " 元");
		tvAllCanTransNumber.setText(Arith.getFormatDoubleString(enableOutMoney) + " 元");
		tvAllAssetNumber.setText(Arith.getFormatDoubleString(assetMoney) + " 元");
	}

	/**
	 * The layout depends on minMoney and positions: nonzero minMoney, or zero minMoney with open
	 * positions, or neither.
	 */
	public void showFundList(){
		if (Double.parseDouble(minMoney) != 0) {
			firstLine.setVisibility(View.VISIBLE);
			firstLine.setLeftText(Arith.getFormatDoubleString(minMoney) + " 元");
			firstLine.setRightText(LINE1);
			// The remainder after the gift amount and reserved margin. For example, 700 - 100 -
			// 200 = 400. A positive remainder gets LINE2 or LINE2_1 depending on positions, and a
			// negative one gets LINE2_2. At exactly zero the row is not made visible.
			Double tempNum = noEnableMoney - Double.parseDouble(minMoney) - Double.parseDouble(bailmoney);
			if(tempNum.doubleValue() != 0) {
				secondLine.setVisibility(View.VISIBLE);
				secondLine.setLeftText(Arith.getFormatDoubleString(tempNum) + " 元");
				if(tempNum>0){
					secondLine.setRightText(Integer.parseInt(positions)==0 ?LINE2:LINE2_1);
				}else{
					secondLine.setRightText(LINE2_2);
				}
			}
			if(Tools.parseDouble(bailmoney, 0) != 0) {
				thirdLine.setVisibility(View.VISIBLE);
				thirdLine.setLeftText(Arith.getFormatDoubleString(bailmoney) + " 元");
				thirdLine.setRightText(LINE3);
			}
			showAllFunds();
		}else if(Double.parseDouble(minMoney) == 0 && Integer.parseInt(positions) != 0){
			firstLine.setVisibility(View.VISIBLE);
			firstLine.setLeftText(Arith.getFormatDoubleString(goodsBailMoney) + " 元");
			firstLine.setRightText(LINE4);
			if(Double.parseDouble(bailmoney) != 0) {
				thirdLine.setVisibility(View.VISIBLE);
				thirdLine.setLeftText(Arith.getFormatDoubleString(bailmoney) + " 元");
				thirdLine.setRightText(LINE3);
			}
			secondLine.setVisibility(View.VISIBLE);
			// For example, noEnableMoney 700 with bail 200 and goods 300 leaves 200 under LINE5.
			// In this branch the second row is shown even when the value is zero.
			Double tempNum2 =noEnableMoney -Tools.parseDouble(bailmoney, 0) -Tools.parseDouble(goodsBailMoney, 0);
			secondLine.setLeftText(Arith.getFormatDoubleString(tempNum2) + " 元");
			secondLine.setRightText(LINE5);
			showAllFunds();
			tvWenAn0.setVisibility(View.GONE);
		}
		else{
			firstLine.setVisibility(View.VISIBLE);
			// With no gift and no positions, the first row holds the blocked amount minus margin.
			// Any nonzero margin then goes into the second row, not the third.
			Double tempNum =noEnableMoney -Tools.parseDouble(bailmoney, 0);
			firstLine.setLeftText(Arith.getFormatDoubleString(tempNum) + " 元");
			firstLine.setRightText(LINE2);
			if(Double.parseDouble(bailmoney) != 0) {
				secondLine.setVisibility(View.VISIBLE);
				secondLine.setLeftText(Arith.getFormatDoubleString(bailmoney) + " 元");
				secondLine.setRightText(LINE3);
			}
			tvWenAn0.setVisibility(View.GONE);
			showAllFunds();
		}
		// The two extra notes appear only while positions are open. This check runs after every
		// branch.
		if(Integer.parseInt(positions) != 0){
			tvWenAn5.setVisibility(View.VISIBLE);
			tvWenAn6.setVisibility(View.VISIBLE);
		}else
		{
			tvWenAn5.setVisibility(View.GONE);
			tvWenAn6.setVisibility(View.GONE);
		}
	}

}
