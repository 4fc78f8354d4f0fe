/*
 * Shows a transfer-pending detail screen filled from launch-Intent extras: bank, amount, commit
 * time, income time and a fixed waiting title. It can also show an optional result description
 * that becomes a tappable link when a URL extra is present. onCreate binds views, attaches the OK
 * listener and then runs init, which needs the bound views. As in the timeout screen, the OK
 * button, a released Back key and onBackPressed all close through finish, which first sends the
 * trade_transfer_query broadcast.
 */
package com.netease.plugintrade.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.plugintrade.trade.view.UrlSpan;
import com.evvilix.plugin.trade.R;

public class TransferWaitingActivity extends EVVILIXBaseActivity implements View.OnClickListener {

    /**
     * Extra keys for the basic transfer details; each is read with getStringExtra in init.
     */
    public static final String BANKNAME = "BANK_NAME";
    public static final String BANKNO = "BANK_N0";
    public static final String AMOUNT = "AMOUNT";
    public static final String COMMITTIME = "COMMIT_TIME";
    public static final String INCOMETIME = "INCOME_TIME";

    private TextView mTitleTextView;
    private TextView mBankTextView;
    private TextView mAmountTextView;
    private TextView mStartTimeTextView;
    private TextView mStopTimeTextView;
    private Button mOkButton;
    private TextView mTvTransferBankHint;
    private TextView mTvTransInResultDesc;

    /**
     * Extra keys for the optional result description and link, the fund type and the partner id
     * passed to the link span.
     */
    public static final String FUND_OUT_TIME_HINT = "fundOutTimeHint";
    public static final String FUND_TYPE = "fundType";
    public static final String TRANS_IN_RESULT_DESC = "transInResultDesc";
    public static final String TRANS_IN_RESULT_URL = "transInResultUrl";
    public static final String PARTNER_ID = "partnerId";

    private static final int FUND_OUT = 0;

    protected void bindViews() {
        createToolbar();

        mTitleTextView = (TextView) findViewById(R.id.tv_title_transfer);
        mBankTextView = (TextView) findViewById(R.id.tv_bank);
        mAmountTextView = (TextView) findViewById(R.id.tv_amount);
        mStartTimeTextView = (TextView) findViewById(R.id.tv_start_time);
        mStopTimeTextView = (TextView) findViewById(R.id.tv_stop_time);
        mOkButton = (Button) findViewById(R.id.btn_ok);
        mTvTransferBankHint = (TextView) findViewById(R.id.tv_transfer_bank_hint);
        mTvTransInResultDesc = (TextView) findViewById(R.id.tv_trans_in_result_desc);
    }

    @Override
    protected void createToolbar() {
        super.createToolbar();
        getToolbar().setTitle(R.string.trade_transfer_detail);
    }

    protected void init() {
        Intent intent = getIntent();
        String bankName = intent.getStringExtra(BANKNAME);
        String bankNo = intent.getStringExtra(BANKNO);
        String amount = intent.getStringExtra(AMOUNT);
        String starttime = intent.getStringExtra(COMMITTIME);
        String stoptime = intent.getStringExtra(INCOMETIME);
        // Falls back to -1 when the caller put no fund type.
        int fundType = intent.getIntExtra(FUND_TYPE, -1);
        String fundOutTimeHint = intent.getStringExtra(FUND_OUT_TIME_HINT);
        String partnerId = intent.getStringExtra(PARTNER_ID);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Same "name (label:number)" format as the timeout screen; each time line is its label
        // string followed directly by the raw extra, and a missing extra prints as "null".
        mBankTextView.setText(bankName + " ("+getString(R.string.trade_banl_tail_num)+":"+bankNo+")");
        mAmountTextView.setText(getString(R.string.trade_transfer_amount_detail)+amount);
        mStartTimeTextView.setText(getString(R.string.trade_commit_time)+starttime);
        mStopTimeTextView.setText(getString(R.string.trade_income_time)+stoptime);

        mTitleTextView.setText(R.string.trade_transfer_ok_wait);

        // The description view is made visible only for a non-empty description; otherwise its
        // visibility stays as the layout defines it.
        if(!TextUtils.isEmpty(intent.getStringExtra(TRANS_IN_RESULT_DESC))) {
            mTvTransInResultDesc.setVisibility(View.VISIBLE);
            spannableStringBuilder.append(intent.getStringExtra(TRANS_IN_RESULT_DESC));
            if(!TextUtils.isEmpty(intent.getStringExtra(TRANS_IN_RESULT_URL))) {
                // The span covers the whole description, from 0 to its length;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
                spannableStringBuilder.setSpan(new UrlSpan(intent.getStringExtra(TRANS_IN_RESULT_URL), getResources().getColor(R.color.c_3380c5), false, 1, partnerId), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // span.
                mTvTransInResultDesc.setMovementMethod(LinkMovementMethod.getInstance());
            }
            mTvTransInResultDesc.setText(spannableStringBuilder);
        }
    }

    protected void setListener() {
        mOkButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_wait);
        bindViews();
        setListener();
        init();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isConsume;
        // Back is acted on only at release: finish runs and the event is reported as consumed,
        // while the press and other keys go to super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            finish();

            isConsume = true;
        } else {
            isConsume = super.dispatchKeyEvent(event);

        }
        return isConsume;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
            sendBroadcast(new Intent("com.netease.evvilix.action.trade_transfer_query"));
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // The OK button uses its own listener; nothing to do here.
    }
}
