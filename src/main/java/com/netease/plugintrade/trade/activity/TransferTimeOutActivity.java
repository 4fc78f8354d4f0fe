/*
 * Shows a transfer-detail screen built from launch-Intent extras: bank name and tail number, and
 * amount. onCreate sets the layout, then binds views, attaches the OK listener and fills the text,
 * in that order. The OK button, a released Back key and onBackPressed all end in the overridden
 * finish, which sends the trade_transfer_query broadcast before the activity closes.
 */
package com.netease.plugintrade.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.evvilix.plugin.trade.R;

public class TransferTimeOutActivity extends EVVILIXBaseActivity {

    /**
     * Intent extra keys that the caller must use when putting the bank name, bank number and
     * amount; init reads all three as strings.
     */
    public static final String BANKNAME = "BANK_NAME";
    public static final String BANKNO = "BANK_N0";
    public static final String AMOUNT = "AMOUNT";

    private TextView mTitleTextView;
    private TextView mBankTextView;
    private TextView mAmountTextView;
    private Button mOkButton;

    /**
     * Must run after setContentView, because findViewById only finds views in the layout already
     * set; the toolbar title is set here too.
     */
    protected void bindViews() {
        createToolbar();

        mTitleTextView = (TextView) findViewById(R.id.tv_title_transfer);
        mBankTextView = (TextView) findViewById(R.id.tv_bank);
        mAmountTextView = (TextView) findViewById(R.id.tv_amount);
        mOkButton = (Button) findViewById(R.id.btn_ok);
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

        // For bankName "X" and bankNo "1234" this shows "X (<tail-number label>:1234)"; a missing
        // extra is concatenated as the text "null".
        mBankTextView.setText(bankName + " ("+getString(R.string.trade_banl_tail_num)+":"+bankNo+")");
        mAmountTextView.setText(getString(R.string.trade_transfer_amount_detail)+amount);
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
        setContentView(R.layout.activity_transfer_timeout);
        bindViews();
        setListener();
        init();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isConsume;
        // Only the key release is consumed: finish runs and true stops further dispatch, while the
        // press and all other keys go to the default handling.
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
}
