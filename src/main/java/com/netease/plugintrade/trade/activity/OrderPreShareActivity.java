/*
 * Builds a shareable image of trade deals. The deal list arrives as JSON in the launching intent.
 * init renders a header with totals and one row per deal, and calculateProfitAndTotalPrice fills
 * in the totals and decides whether profit is shown. A toolbar radio group, or a horizontal fling,
 * switches between two share modes; shareMode then controls whether getShortCutBitMap darkens the
 * image and overlays the mode-two panel. The share button hands the composed bitmap to
 * BitmapHolder and opens the share page through mHandler, guarded by isOpenShareActivity, while
 * the save button writes the bitmap to a file, guarded by isSavePic.
 */
package com.netease.plugintrade.trade.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.TradeHistoryDeal;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.FontFitTextView;
import com.netease.plugintrade.util.BitmapHolder;
import com.netease.plugintrade.util.FileShareHelper;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 成交分享页面
 */
public class OrderPreShareActivity extends EVVILIXBaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Codes compared with the LoginSession.toCode result for a deal's buy/sell field. BUY is also
     * the default for every deal when the partner is not "njs".
     */
    private static final int BUY = 0;
    private static final int SALE = 1;

    /**
     * fillData parses a deal's DATE with SDF_D_O (eight digits, four-digit year) and formats it
     * with SDF_D, so the year is shown with two digits. These static formatters are shared by
     * every instance.
     */
    private static final SimpleDateFormat SDF_D = new SimpleDateFormat("yy-MM-dd");
    private static final SimpleDateFormat SDF_D_O = new SimpleDateFormat("yyyyMMdd");

    /**
     * The same pairing applies to times: six digits in HHmmss form are reparsed and shown with
     * colons, e.g. 093015 becomes 09:30:15.
     */
    private static final SimpleDateFormat SDF_T = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat SDF_T_O = new SimpleDateFormat("HHmmss");

    /**
     * Header area captured as the top part of the share image.
     */
    private LinearLayout mUperLayout;

     //合约名称
    private TextView mGoodsName;
    //总成交额
    private TextView mTotalPrice;
    //总盈亏
    private TextView mTotalProfit;
    //总盈亏布局
    private View mTotalProfitLayout;
    /**
     * Holds one row per deal plus blank filler rows, and is captured below the header.
     */
    private LinearLayout mItemLayout;
    //模式1--模式2容器
    private LinearLayout mShareMode2Layout;
    /**
     * Mode-two tip text whose top drawable and wording switch between the profit and loss
     * variants.
     */
    private TextView mPLTipsTextView;
    //模式二 盈亏显示
    private TextView mPLnumTextView;
    /**
     * Built in createToolbar and installed as a toolbar action view; onFling checks its visibility
     * before switching modes.
     */
    private RadioGroup rgTab;
    /**
     * Panel that mode two draws centred on top of the share image.
     */
    private LinearLayout mImageLayout;

    //保存六类单子信息
    private int amountStatistics[] = new int[7];
    /**
     * Created only in init when the deal list is non-empty, so it stays null otherwise;
     * dispatchTouchEvent checks for that.
     */
    private GestureDetector mGestureDetector;
    /**
     * Last composed image. The save path recycles it after writing, while the share path leaves it
     * with BitmapHolder.
     */
    private Bitmap mBitmap;
    /**
     * Set when a share is launched and cleared by onResume or by a failed openUri, so repeated
     * share taps do nothing while the page is opening.
     */
    private boolean isOpenShareActivity = false;

    /**
     * Message 0 opens the share page. It is posted from onClick, so it runs on a later pass of the
     * main looper after the click handler has returned.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    isOpenShareActivity = true;
                    // onResume clears the flag once the share page is left; with no page it is cleared here.
                    if (!ServiceHub.getUIBusService().openUri("ntesfa://share?order_share=true", null)) {
                        isOpenShareActivity = false;
                    }
                    break;
                }
            }
        }
    };

    /**
     * Blocks a second save while one runs; onClick resets it on every exit path after setting it.
     */
    private boolean isSavePic = false;
    /**
     * Either 1 or 2, kept in step with the radio group by onCheckedChanged. It starts at 1 to
     * match the first button, which is checked initially.
     */
    private int shareMode = 1;


    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        // Hardware acceleration is requested before super.onCreate and setContentView so the
        // window has it from the start. The guard limits the call to API level 11 and above.
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_share_preview);
        // The order matters. bindViews creates the toolbar and inflates its menu, which init later
        // shows or hides through calculateProfitAndTotalPrice, and setListener needs
        // mShareMode2Layout already bound.
        bindViews();
        setListener();
        init();

    }

    protected void bindViews() {
        // The toolbar comes first so its menu exists before init touches it.
        createToolbar();
        mItemLayout = (LinearLayout) findViewById(R.id.item_layout);
        mUperLayout = (LinearLayout) findViewById(R.id.uper_view);
        mGoodsName = (FontFitTextView) findViewById(R.id.tv_total_goods);
        mTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mTotalProfit = (TextView) findViewById(R.id.tv_total_profit);
        mTotalProfitLayout = findViewById(R.id.layout_total_profit);
        mShareMode2Layout = (LinearLayout) findViewById(R.id.ll_share_mode_2);
        mPLnumTextView = (TextView) findViewById(R.id.tv_pl_num);
        mImageLayout = (LinearLayout) findViewById(R.id.ll_iamge);
        mPLTipsTextView = (TextView) findViewById(R.id.tv_pl_tips);
    }

    protected void init() {
        Intent intent = getIntent();
        String extra = intent.getStringExtra("DataList");
        // The extra is a JSON array of deals. If it is missing or empty, the page keeps its layout
        // defaults, no rows are added and no gesture detector is created.
        @SuppressWarnings("unchecked") List<TradeHistoryDeal> list = (ArrayList<TradeHistoryDeal>) JsonSerializer.getInstance().deserialize(extra, ArrayList.class, TradeHistoryDeal.class);
        if (list != null && !list.isEmpty()) {
            // The product name is taken from the first deal only and resolved for the current
            // partner.
            mGoodsName.setText(ServiceHub.getTradePartnerService().getPartnerProductName(list.get(0).getWAREID(), list.get(0).getWARENAME(), ServiceHub.getTradePartnerService().getCurrentPartnerId()));
            calculateProfitAndTotalPrice(list);

            LayoutInflater layoutInflater = LayoutInflater.from(this);
            mItemLayout.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                // Rows are inflated with attachToRoot false and then added, so the container's
                // layout params still apply.
                View inflate = layoutInflater.inflate(R.layout.item_share_order, mItemLayout, false);
                TradeHistoryDeal tradeHistoryDeal = list.get(i);
                fillData(inflate, tradeHistoryDeal);
                mItemLayout.addView(inflate);
            }

            // Pads the list to six rows: one deal gives five blank rows, five deals give one, and
            // six or more give none. Blank rows hide their separator and get a transparent
            // background, so they only take up space in the captured image.
            int diff = 6 - list.size();
            if (diff > 0 && diff < 6) {
                for (int i = 0; i < diff; i++) {
                    View inflate = layoutInflater.inflate(R.layout.item_share_order, mItemLayout, false);
                    inflate.findViewById(R.id.item_share_order_line).setVisibility(View.GONE);
                    inflate.findViewById(R.id.tv_infolayout).setBackgroundColor(0);
                    mItemLayout.addView(inflate);
                }
            }

            mGestureDetector = new GestureDetector(this, this);
        }
    }

    //将排版样式转换为图片样式
    private Bitmap getShortCutBitMap() {
        // Renders the header and item list to bitmaps and stacks them vertically. The width comes
        // from the header and the height is the sum, e.g. a 1080x600 header over a 1080x1400 list
        // gives 1080x2000. Returns null if either capture fails, which both buttons turn into a
        // failure toast.
        Bitmap shortCutBitMap = null;
        Bitmap uperBitMap = Tools.loadBitmapFromView(mUperLayout);
        Bitmap itemBitMap = Tools.loadBitmapFromView(mItemLayout);

        if (uperBitMap == null || itemBitMap == null) {
            return null;
        }

        shortCutBitMap = Bitmap.createBitmap(uperBitMap.getWidth(), uperBitMap.getHeight() + itemBitMap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shortCutBitMap);
        canvas.drawBitmap(uperBitMap, 0, 0, null);
        canvas.drawBitmap(itemBitMap, 0, uperBitMap.getHeight(), null);

        // Mode two darkens the whole image with black at alpha 143 of 255, then centres the panel:
        // a 600x400 panel on a 1080x2000 image is drawn at (240, 800).
        if (shareMode == 2) {
            Bitmap iamgeBitmap = Tools.loadBitmapFromView(mImageLayout);
            canvas.drawARGB(143, 0, 0, 0);
            canvas.drawBitmap(iamgeBitmap, (shortCutBitMap.getWidth() - iamgeBitmap.getWidth()) / 2f, (shortCutBitMap.getHeight() - iamgeBitmap.getHeight()) / 2f, null);
        }
        return shortCutBitMap;
    }

    //计算总盈亏，总成交
    private void calculateProfitAndTotalPrice(List<TradeHistoryDeal> listSource) {
        // Sums CONTQTY over all deals into a total and separately into buy and sale totals. For
        // each deal it also adds (buy) or subtracts (sale) CONTNUM in amountStatistics, in the
        // slot for its trade type, so matched buys and sells cancel. Unparseable numbers count as
        // zero.
        String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        double totalPrice = 0;
        double buyTotalPrice = 0;
        double saleTotalPrice = 0;

        for (int i = 0; i < listSource.size(); i++) {
            TradeHistoryDeal tradeHistoryDeal = listSource.get(i);
            int iTradeType = tradeHistoryDeal.getTRADETYPE();

            // Outside the "njs" partner every deal is treated as a buy, so counts only ever add.
            int buyOrSale = BUY;
            if ("njs".equals(partnerId)) {
                buyOrSale = LoginSession.getInstance().toCode(tradeHistoryDeal.getBUYORSAL());
            }
            double mount = Tools.parseDouble(tradeHistoryDeal.getCONTQTY(), 0);
            int contNum = Tools.parseInt(tradeHistoryDeal.getCONTNUM(), 0);

            // Buying 3 under type 4041 and selling 3 under 4043 both hit slot 3 and leave it at 0.
            // Selling under 4042 instead would leave slot 3 at 3 and slot 4 at -3.
            if (buyOrSale == BUY) {
                amountStatistics[getIndexByTradeType(iTradeType)] += contNum;
                buyTotalPrice = Arith.add(buyTotalPrice, mount);
            } else {
                amountStatistics[getIndexByTradeType(iTradeType)] -= contNum;
                saleTotalPrice = Arith.add(saleTotalPrice, mount);
            }
            totalPrice = Arith.add(totalPrice, mount);
        }
        // Total amount, formatted and split by Tools, followed by the currency string.
        mTotalPrice.setText(Tools.splitNumber(Arith.getFormatDoubleString(totalPrice)) + getString(R.string.trade_yuan));

        // Profit is shown only when every slot is zero, and menu group 0 is shown or hidden along
        // with it.
        if (isShownProfit()) {
            getToolbar().getMenu().setGroupVisible(0, true);
            mTotalProfitLayout.setVisibility(View.VISIBLE);
            double pLDouble = 0;

            if ("njs".equals(partnerId)) {
                // Profit is the sale total minus the buy total minus 0.0008 of the combined total:
                // buys of 1000 and sales of 1200 give 200 − 2200×0.0008 = 198.24. For other
                // partners it stays 0.
                pLDouble = Arith.sub(Arith.sub(saleTotalPrice, buyTotalPrice), Arith.mul(totalPrice, 0.0008));
            }
            BigDecimal pl = BigDecimal.valueOf(pLDouble);
            BigDecimal zero = BigDecimal.valueOf(0.00);
            // Zero counts as a loss, so a break-even result gets the loss colours, drawable and
            // texts.
            boolean isLoss = pl.compareTo(zero) <= 0;

            if (isLoss) {
                mTotalProfit.setTextColor(getResources().getColor(R.color.login_note_textColor));
                mPLnumTextView.setTextColor(getResources().getColor(R.color.login_note_textColor));
                Drawable lossDrawable = getResources().getDrawable(R.drawable.share_mode_2_loss);
                mPLTipsTextView.setCompoundDrawablesWithIntrinsicBounds(null, lossDrawable, null, null);
                // The mode-two loss text shows the absolute value, while mTotalProfit below keeps
                // the sign.
                mPLnumTextView.setText(String.format(getString(R.string.trade_share_loss), Tools.splitNumber(Arith.getFormatDoubleString(Math.abs(pLDouble)))));
                mPLTipsTextView.setText(getString(R.string.trade_share_order_loss_tip));
            } else {
                mTotalProfit.setTextColor(getResources().getColor(R.color.std_red));
                mPLnumTextView.setTextColor(getResources().getColor(R.color.trade_text_color_yellow_share));
                Drawable lossDrawable = getResources().getDrawable(R.drawable.share_mode_2_profit);
                mPLTipsTextView.setCompoundDrawablesWithIntrinsicBounds(null, lossDrawable, null, null);
                mPLnumTextView.setText(String.format(getString(R.string.trade_share_profit), Tools.splitNumber(Arith.getFormatDoubleString(pLDouble))));
                mPLTipsTextView.setText(getString(R.string.trade_share_order_profit_tip));
            }
            mTotalProfit.setText(Tools.splitNumber(Arith.getFormatDoubleString(pLDouble)) + getString(R.string.trade_yuan));
        } else {
            mTotalProfitLayout.setVisibility(View.GONE);
            getToolbar().getMenu().setGroupVisible(0, false);
        }

    }

    /**
     * Fills one row from a deal. The buy/sell label and its red or green background are set only
     * for the "njs" partner, and only when toCode returns BUY or SALE; other rows keep the
     * layout's defaults.
     */
    private void fillData(View view, TradeHistoryDeal tradeHistoryDeal) {
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        TextView tvProduct = (TextView) view.findViewById(R.id.tv_product);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_sell_price);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_sell_amount);

        if ("njs".equals(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
            int buyOrSale = LoginSession.getInstance().toCode(tradeHistoryDeal.getBUYORSAL());
            switch (buyOrSale) {
                case BUY: {
                    tvType.setText(getString(R.string.trade_trade_buy));
                    tvType.setBackgroundResource(R.drawable.bg_std_red_round_trade);
                    break;
                }
                case SALE: {
                    tvType.setText(getString(R.string.trade_trade_sale));
                    tvType.setBackgroundResource(R.drawable.bg_std_green_round_trade);
                    break;
                }
            }
        }

        try {
            // The date goes on the first line and the time on the second, each left empty when
            // blank. A parse failure in either leaves the whole time cell unset.
            tvTime.setText((Tools.isEmpty(tradeHistoryDeal.getDATE()) ? "" : SDF_D.format(SDF_D_O.parse(tradeHistoryDeal.getDATE()))) + "\n" + (Tools.isEmpty(tradeHistoryDeal.getTIME()) ? "" : SDF_T.format(SDF_T_O.parse(tradeHistoryDeal.getTIME()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Price over contract count, and below, name over id, each pair split by a newline.
        tvPrice.setText(tradeHistoryDeal.getCONPRICE() + "\n" + tradeHistoryDeal.getCONTNUM());
        tvProduct.setText(tradeHistoryDeal.getWARENAME() + "\n" + tradeHistoryDeal.getWAREID());
        tvAmount.setText(tradeHistoryDeal.getCONTQTY());
    }

    /**
     * Maps trade-type codes in pairs to slots 1 to 6 of amountStatistics. Any other code falls
     * into slot 0, so unrecognised types are still balanced together.
     */
    private int getIndexByTradeType(int tradetype) {
        int index = 0;
        switch (tradetype) {
            case 4021:
            case 4022:
                index = 2;//	 认购类
                break;
            case 4011:
            case 4012:
                index = 1;//	买卖类
                break;
            case 4041:
            case 4043:
                index = 3;//	开仓类
                break;
            case 4042:
            case 4044:
                index = 4;//	平仓类
                break;
            case 4045:
            case 4046:
                index = 5;//	交易所执行类
                break;
            case 4047:
            case 4048:
                index = 6;//	自动平仓类
                break;
        }
        return index;
    }

    /**
     * True only when every slot of amountStatistics is zero, which includes the case where nothing
     * was counted.
     */
    private boolean isShownProfit() {
        for (int i : amountStatistics) {
            if (i != 0) return false;
        }
        return true;
    }

    /**
     * Sets the title, inflates the share menu and builds a two-button radio group as the action
     * view of the share_mode item. The first button starts checked to match shareMode 1.
     */
    @Override
    protected void createToolbar() {
        super.createToolbar();
        getToolbar().setTitle(R.string.trade_share_order_title);
        getToolbar().inflateMenu(R.menu.menu_share_order);

        rgTab = new RadioGroup(this);
        rgTab.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParam5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        rgTab.setLayoutParams(layoutParam5);

        RadioButton radioButton1 = new RadioButton(this);
        radioButton1.setId(R.id.share_mode_1);
        radioButton1.setChecked(true);
        radioButton1.setButtonDrawable(R.drawable.bg_share_mode_1);
        radioButton1.setGravity(Gravity.CENTER);
        RadioGroup.LayoutParams radioButton1LP = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        radioButton1LP.weight = 1;
        radioButton1.setLayoutParams(radioButton1LP);

        RadioButton radioButton2 = new RadioButton(this);
        radioButton2.setId(R.id.share_mode_2);
        radioButton2.setChecked(false);
        radioButton2.setButtonDrawable(R.drawable.bg_share_mode_2);
        radioButton2.setGravity(Gravity.CENTER);
        RadioGroup.LayoutParams radioButton2LP = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        radioButton2LP.weight = 1;
        // Only the second button gets horizontal margins, given in dp and converted to pixels
        // here.
        radioButton2LP.setMargins(Tools.getPixelByDip(this, 20), 0, Tools.getPixelByDip(this, 12), 0);
        radioButton2.setLayoutParams(radioButton2LP);

        rgTab.addView(radioButton1);
        rgTab.addView(radioButton2);
        getToolbar().getMenu().findItem(R.id.share_mode).setActionView(rgTab);

        // The listener is attached after the first button is checked, so setting the initial state
        // does not call onCheckedChanged.
        rgTab.setOnCheckedChangeListener(this);
    }

    /**
     * The share and save buttons and the mode-two panel all report to onClick.
     */
    protected void setListener() {
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        mShareMode2Layout.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the detector only exists once deal data has been loaded
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // These gesture callbacks return false or do nothing, so flings are the only gestures that
        // can be consumed.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A horizontal swipe of more than 150 pixels switches mode: rightward goes from mode two
        // to one, leftward from one to two. Returning true makes dispatchTouchEvent consume the
        // event so child views don't receive it; swipes that change nothing return false.
        boolean doUp = false;
        if (rgTab.getVisibility() == View.VISIBLE) {
            if (e2.getX() - e1.getX() > 150) {
                if (shareMode == 2) {
                    doUp = true;
                    // check() fires onCheckedChanged, which updates shareMode and the panel's
                    // visibility.
                    rgTab.check(R.id.share_mode_1);
                }
            } else if (e2.getX() - e1.getX() < -150) {
                if (shareMode == 1) {
                    doUp = true;
                    rgTab.check(R.id.share_mode_2);
                }
            }
        }
        return doUp;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share) {
            // The analytics event is sent before the guard, so every tap is counted even when no
            // share follows.
            Galaxy.doEvent("SHARE", "\u6210\u4ea4\u5355");

            if (isOpenShareActivity) return;

            mBitmap = getShortCutBitMap();
            if (mBitmap == null) {
                ToastHelper.showToast(this, getString(R.string.trade_create_pic_fail));
                return;
            }
            // Hands the image over through the BitmapHolder singleton. The flag is set before
            // posting, so a second tap arriving before the message runs returns early.
            BitmapHolder.getInstance().setBackBitmap(mBitmap);
            isOpenShareActivity = true;
            mHandler.sendEmptyMessage(0);

        } else if (id == R.id.tv_save) {//保存
            if (isSavePic) {
                return;
            }
            isSavePic = true;
            String strPath = Tools.getSharePath(this);
            mBitmap = getShortCutBitMap();
            if (mBitmap == null) {
                ToastHelper.showToast(this, getString(R.string.trade_create_pic_fail));
                isSavePic = false;
                return;
            }
            // On success the saved file is passed to FileShareHelper. Either way the bitmap is
            // then recycled and the guard released.
            if (Tools.saveBitmap(mBitmap, strPath)) {
                ToastHelper.showToast(this, getString(R.string.trade_down_pic_success));
                FileShareHelper.shareFile(this, strPath);
            } else {
                ToastHelper.showToast(this, getString(R.string.trade_down_pic_fail));
            }
            mBitmap.recycle();
            isSavePic = false;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These ids come from createToolbar; any other id leaves the mode unchanged.
        if (checkedId == R.id.share_mode_1) {
            shareMode = 1;
            mShareMode2Layout.setVisibility(View.GONE);
        } else if (checkedId == R.id.share_mode_2) {
            shareMode = 2;
            mShareMode2Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume, including a return from the share page, re-enables sharing.
        isOpenShareActivity = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
