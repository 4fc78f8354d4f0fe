/*
 * Hosts a trade login screen for one partner, placing either a gesture login fragment or a
 * password login fragment in layout_fragment. init chooses the fragment from the intent extras and
 * GestureLockControl, and registers MainReceiver for the login status change broadcast. When that
 * broadcast arrives, the screen rebuilds through init if no stored login exists for the partner,
 * or closes through finishOnly if one does. finish and onBack send the login cancel broadcast,
 * while finishOnly does not. The receiver is released in onDestroy, or by init once the activity
 * is finishing or destroyed.
 */
package com.netease.plugintrade.trade.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.SystemBarHelper;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.trade.fragment.GestureLoginFragment;
import com.netease.plugintrade.trade.fragment.TradeLoginFragment;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

public class TradeLoginActivity extends EVVILIXBaseActivity {
    static LedeIncementalChange $ledeIncementalChange;

    private GestureLoginFragment gestureLoginFragment;
    private TradeLoginFragment tradeLoginFragment;
    /**
     * Defaults to true, so the gesture fragment stays possible unless the caller passes false
     * under IS_GESTURE_LOCK_ENABLE.
     */
    private boolean isGestureLockEnable = true;
    /**
     * Set from the extras in init, falling back to the service's current partner when the
     * PARTNERID extra is missing; it is not assigned at all when the intent carries no extras.
     */
    private String partnerId;
    public static final String IS_GESTURE_LOCK_ENABLE = "isGestureLockEnable";
    public static final String PARTNERID = "partnerId";
    /**
     * Non-null exactly while registered: every unregister sets it back to null, so the other
     * cleanup paths skip it.
     */
    private MainReceiver mainReceiver;
    public final static int LOGIN_SUCCESS = 1;


    /**
     * Only adds hide operations to the given transaction, one for each fragment currently visible;
     * committing is left to the caller.
     */
    private void hideFragment(FragmentTransaction transaction) {
        LedeIncementalChange localLedeIncementalChange2 = $ledeIncementalChange;
        if ((localLedeIncementalChange2 != null) && (localLedeIncementalChange2.isNeedPatch(this, -129904935, new Object[]{transaction})))
        {
            $ledeIncementalChange.accessDispatch(this, -129904935, new Object[]{transaction});
        } else {
            if (gestureLoginFragment != null && gestureLoginFragment.isVisible())
                transaction.hide(gestureLoginFragment);
            if (tradeLoginFragment != null && tradeLoginFragment.isVisible())
                transaction.hide(tradeLoginFragment);
        }
    }

    private void initReceiver()    {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -1255505882, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, -1255505882, new Object[0]);
        } else {
            // init can run more than once because the receiver calls it again, so this guard keeps
            // the registration to a single one.
            if (mainReceiver != null) {
                return;
            }
            mainReceiver = new MainReceiver();
            IntentFilter filter = new IntentFilter();
            filter.setPriority(10000);
            filter.addAction("com.netease.evvilix.action.trade_login_status_change");
            registerReceiver(mainReceiver, filter);
        }
    }

    // Lets patched code reach the superclass implementations
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Serves the ids that onCreate, finish, onResume and onDestroy check; other ids do
        // nothing, and the result is always null.
        if (methodId == -641568046) {
            super.onCreate((Bundle) args[0]);
        } else if (methodId == 1150324634) {
            super.finish();
        } else if (methodId == -1512649357) {
            super.onResume();
        } else if (methodId == -1504501726) {
            super.onDestroy();
        }
        return null;
    }

    @Override
    protected void bindViews() {

    }

    /**
     * Every ordinary close sends the login cancel broadcast, after super.finish.
     */
    @Override
    public void finish() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 1150324634, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, 1150324634, new Object[0]);
        } else {
            super.finish();
            sendBroadcast(new Intent("com.netease.evvilix.action.trade_login_cancel"));
        }
    }

    /**
     * Closes the screen without the cancel broadcast; the receiver uses this when a stored login
     * for the partner exists.
     */
    public void finishOnly(){
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -1283613722, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, -1283613722, new Object[0]);
        }
        else
            super.finish();
    }

    @Override
    protected void init() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 267248023, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        }
        else if(isFinishing()){
            if(mainReceiver!=null){
                unregisterReceiver(mainReceiver);
                mainReceiver=null;
            }
            return;
        }
        else if (Build.VERSION.SDK_INT >= 17 && isDestroyed()){
            if(mainReceiver!=null){
                unregisterReceiver(mainReceiver);
                mainReceiver=null;
            }
            return;
        }else{
            // Extras are read again on each call, so a rebuild from the receiver uses the same
            // partner and gesture flag as the first build.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                isGestureLockEnable = extras.getBoolean(IS_GESTURE_LOCK_ENABLE,true);
                partnerId = extras.getString(PARTNERID)==null? ServiceHub.getTradePartnerService().getCurrentPartnerId():extras.getString(PARTNERID);
            }
            initReceiver();
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideFragment(transaction);
            int status = GestureLockControl.getStatus();
            // Gesture login needs all four conditions: a non-empty partner id, a
            // GestureLockControl status of 2, the flag left enabled, and the partner in the
            // available list; failing any one gives the password fragment. For example, a caller
            // passing false for IS_GESTURE_LOCK_ENABLE always gets the password fragment.
            if(!Tools.isEmpty(partnerId)&&status==2&&isGestureLockEnable&&GestureLockControl.getAvailablePartners(getApplicationContext()).contains(partnerId)){
                gestureLoginFragment = new GestureLoginFragment();
                gestureLoginFragment.setShowBackIcon(true);
                gestureLoginFragment.setSpinnerCanDropDown(false);
                gestureLoginFragment.setCanChangePartner(false);
                // replace swaps out whatever fragment an earlier init placed there, and
                // commitAllowingStateLoss lets the commit go through even after the activity's
                // state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, gestureLoginFragment)
                        .commitAllowingStateLoss();
            }else{
                tradeLoginFragment = new TradeLoginFragment();
                tradeLoginFragment.setShowBackIcon(true);
                tradeLoginFragment.setSpinnerCanDropDown(false);
                tradeLoginFragment.setCanChangePartner(false);
                // The password fragment gets the same locked-partner setup as the gesture one, and
                // also hides its gesture lock setup view.
                tradeLoginFragment.setShowGestureLockSetUpView(false);
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, tradeLoginFragment)
                        .commitAllowingStateLoss();

            }
        }
    }


    /**
     * Back only sends the cancel broadcast here; this method does not finish the activity itself.
     */
    @Override
    protected void onBack() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 594731245, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, 594731245, new Object[0]);
        } else
            sendBroadcast(new Intent("com.netease.evvilix.action.trade_login_cancel"));
    }

    @Override
    protected void setListener() {}

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -641568046, new Object[]  {savedInstanceState })))
        {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]  {savedInstanceState });
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_trade_login);
            bindViews();
            setListener();
            init();
            //通知栏字体颜色变色
            SystemBarHelper.tintStatusBar(getWindow(),
                    getResources().getColor(R.color.primary_dark), 0);
            SystemBarHelper.setStatusBarDarkMode(this,true);
        }
    }

    @Override
    protected void onDestroy() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -1504501726, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, -1504501726, new Object[0]);
        } else {
            super.onDestroy();
            // Null check because init may already have unregistered the receiver.
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
                mainReceiver=null;
            }
        }
    }

    @Override
    protected void onResume(){
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -1512649357, new Object[0])))
        {
            $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
        }
        else
            super.onResume();
    }

    /**
     * Inner class, so it reads the activity's partnerId and calls its init and finishOnly
     * directly.
     */
    public class MainReceiver extends BroadcastReceiver {
        static LedeIncementalChange $ledeIncementalChange;
        @Override
        public void onReceive(Context context, final Intent intent) {
            LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
            if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 1006950490, new Object[]  {context, intent })))
            {
                $ledeIncementalChange.accessDispatch(this, 1006950490, new Object[]  {context, intent });
            } else {
                if(intent.getAction().toString().equals("com.netease.evvilix.action.trade_login_status_change")){
                    // With no stored login for the partner, init rebuilds the fragment; with one,
                    // finishOnly closes the screen, so no cancel broadcast is sent.
                    if (!TradePreference.getInstance().isTradeLoginExist(partnerId)) {
                        init();
                    } else {
                        finishOnly();
                    }
                }
            }
        }
    }
}
