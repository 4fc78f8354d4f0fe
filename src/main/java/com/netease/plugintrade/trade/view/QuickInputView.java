/*
 * Row of four preset amount buttons plus an OK button for quick entry of a transfer amount.
 * Tapping a preset passes its text to the OnQuickInputListener and records an event through
 * Galaxy; tapping OK calls onOkClicked. setPartnerId must be called for the buttons to show
 * partner-specific amounts. It picks the njs or hht preset list, which a comma-separated config
 * parameter can replace, and sets the event name that later taps use.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.evvilix.plugin.trade.R;

public class QuickInputView extends LinearLayout implements View.OnClickListener {
    /**
     * Defaults for the njs partner, replaced when its config parameter is non-empty.
     */
    private String[] numbers1 = {"100", "200", "1000", "5000"};
    private String[] numbers2 = {"2000", "5000", "10000", "20000"};
    private String partnerId;
    private String galaxyEvent;
    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    private TextView fourthButton;
    private TextView okButton;

    private OnQuickInputListener listener;

    private boolean useNewLayout = false; // 用来标记是否需要使用新的layout

    public QuickInputView(Context context) {
        super(context);
        init();
    }

    /**
     * isNewTransfer selects the alternate layout; it must be stored before init inflates.
     */
    public QuickInputView(Context context, boolean isNewTransfer) {
        super(context);
        this.useNewLayout = isNewTransfer;
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
        if (!useNewLayout) {
            addView(View.inflate(AppContextHolder.getInstance().getContext(), R.layout.layout_transfer_quick_input, null),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            addView(View.inflate(AppContextHolder.getInstance().getContext(), R.layout.layout_transfer_quick_input_new, null),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        firstButton = (TextView) findViewById(R.id.tv_1);
        secondButton = (TextView) findViewById(R.id.tv_2);
        thirdButton = (TextView) findViewById(R.id.tv_3);
        fourthButton = (TextView) findViewById(R.id.tv_4);
        okButton = (TextView) findViewById(R.id.tv_ok);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // onClick branches on the tapped view's id, so only the five button ids trigger any
        // action.
        setOnClickListener(this);
    }

    private void setStrings(String[] strings) {
        // Fewer than four entries leave every button's text unchanged, so a config value of
        // "100,300" splits into two entries and is ignored. Entries past the fourth are not shown.
        if (strings.length >= 4) {
            firstButton.setText(strings[0]);
            secondButton.setText(strings[1]);
            thirdButton.setText(strings[2]);
            fourthButton.setText(strings[3]);
        }
    }

    public OnQuickInputListener getListener() {
        return listener;
    }

    @TransformedDCSDK
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_1 || id == R.id.tv_2 || id == R.id.tv_3 || id == R.id.tv_4) {
            if (listener != null) {
                listener.onNumberClicked(((TextView) v).getText().toString());
            }
            // Both branches send the tapped amount under galaxyEvent, with a prefix that depends
            // on the partner. galaxyEvent stays null if setPartnerId was never given njs or hht.
            if ("njs".equals(partnerId))
                Galaxy.doEvent(galaxyEvent, "上转" + ((TextView) v).getText().toString());
            else
                Galaxy.doEvent(galaxyEvent, "转" + ((TextView) v).getText().toString());
        } else if (id == R.id.tv_ok) {
            if (listener != null) {
                listener.onOkClicked();

            }
        }

    }

    public void setListener(OnQuickInputListener listener) {
        this.listener = listener;
    }

    /**
     * Ids other than njs and hht change nothing, leaving the layout's texts and any earlier
     * partner settings in place.
     */
    public void setPartnerId(String id) {
        if ("njs".equals(id)) {
            partnerId = "njs";
            if (!Tools.isEmpty(Tools.getConfigParam("NjsTransferInMoneyKeyboardNumberBtn")))
                numbers1 = Tools.getConfigParam("NjsTransferInMoneyKeyboardNumberBtn").split(",");
            galaxyEvent = "TRANSFER_NJS";
            setStrings(numbers1);
        } else if ("hht".equals(id)) {
            partnerId = "hht";
            if (!Tools.isEmpty(Tools.getConfigParam("HhtTransferInMoneyKeyboardNumberBtn")))
                numbers2 = Tools.getConfigParam("HhtTransferInMoneyKeyboardNumberBtn").split(",");
            galaxyEvent = "TRANSFER_HHT";
            setStrings(numbers2);
        }

    }

    public interface OnQuickInputListener {
        void onNumberClicked(String num);

        void onOkClicked();
    }
}
