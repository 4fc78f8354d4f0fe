/*
 * Lets the user pick one partner from the account-enabled list and, on confirm, opens that
 * partner's transfer URI and closes. onCreate runs bindViews, setListener and init in that order
 * because the latter two dereference views bound first. The adapter callback stores the picked id
 * in mChooseTradeUri, which onClick appends to chooseUriMain; cancel and stray touches just
 * finish.
 */
package com.netease.plugintrade.trade.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.swipbackhelper.SwipeBackHelper;
import com.netease.plugintrade.trade.adapter.PartnerChooseAdapter;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseOpenAccountToTradeActivity extends EVVILIXBaseActivity implements View.OnClickListener {

    private LinearLayout mLlChoose;
    private TextView mTvCancel;
    private Button mBtnConfirm;
    private ListView listView;
    private String mChooseTradeUri;
    private String chooseUriMain = "ntesfa://transfer?partnerId=";


    private PartnerChooseAdapter tradeChooseOpenAccountToTradeAdapter;
    private FrameLayout containView;

    protected void bindViews() {
        mLlChoose        = (LinearLayout) findViewById(R.id.ll_choose);
        mTvCancel        = (TextView) findViewById(R.id.btn_cancel);
        mBtnConfirm      = (Button) findViewById(R.id.btn_confirm);
        listView         = (ListView) findViewById(R.id.list_view);
    }

    protected void init() {
        List<String> tempList = new ArrayList<>();
        // Copies the service's partner ids into a fresh list so the adapter works on its own list.
        tempList.addAll(ServiceHub.getAccountStatusService().getOpenAccountEnablePartner());
        tradeChooseOpenAccountToTradeAdapter = new PartnerChooseAdapter(tempList, new PartnerChooseAdapter.OnPartnerSelectListener() {
            @Override
            public void onPartnerSelected(String partnerId) {
                if (mBtnConfirm != null) {
                    mBtnConfirm.setEnabled(true);
                    mChooseTradeUri = partnerId;
                }
            }
        });
        listView.setAdapter(tradeChooseOpenAccountToTradeAdapter);
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // 跳转到所选交易所的划转页面
            //此处可能是划转操作，需要将旧页面的划转资金数据传递到新页面
            String value = getIntent().getStringExtra("Transfer_Money");
            Bundle bundle = null;
            // The transfer flag is forwarded only when its value is exactly transfer_money; any
            // other or absent value sends a null bundle.
            if ("transfer_money".equals(value)) {
                bundle = new Bundle();
                bundle.putString("Transfer_Money", value);
            }
            ServiceHub.getUIBusService().openUri(chooseUriMain + mChooseTradeUri, bundle);
            finish();
        } else  {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SwipeBackHelper.getCurrentPage(this) != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SwipeBackHelper.getCurrentPage(this)
                    .setSwipeBackEnable(false).setNonConvertion(true);
        }
        setContentView(R.layout.activity_choose_trade);
        containView = (FrameLayout) getWindow().findViewById(android.R.id.content);
        // ARGB colour with alpha 0x80, so the content behind shows through at about half opacity.
        containView.setBackgroundColor(0x80131819);

        bindViews();
        setListener();
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives only touches that no view consumed, so tapping outside the panel closes it.
        finish();
        return true;
    }

    protected void setListener() {
        // Setting even a null listener makes the panel clickable, so taps on it are consumed
        // instead of falling through to onTouchEvent and closing the activity.
        mLlChoose.setOnClickListener(null);
        mBtnConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

}
