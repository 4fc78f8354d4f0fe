/*
 * Runs a gesture-lock screen in one of four modes read from the launch intent: checking the stored
 * pattern to switch the lock off, checking it before changing it, or drawing a new pattern.
 * onCreate inflates the layout, then bindViews, setListener and init run in that order, and init
 * picks the mode and lets resetUI show either the check layout or the setup layout. Draw results
 * come back through the LockPassView and LockSetupView callbacks. These update the failure count
 * and hint text held by GestureLockControl, lock or unlock input, save a new pattern and finish
 * the screen. Back and the toolbar arrow both lead to a confirm-quit dialog.
 */
package com.netease.plugintrade.trade.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sydator.lockpattern.LockPassView;
import com.sydator.lockpattern.LockSetupView;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.swipbackhelper.SwipeBackHelper;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.trade.fragment.GestureLoginFragment;
import com.evvilix.plugin.trade.R;

public class GesturePatternSettingActivity extends EVVILIXBaseActivity implements View.OnClickListener, LockPassView.LockCheckCallback, LockSetupView.LockSetupCallback {
    /**
     * When a patch object is set here and its isNeedPatch accepts a method id, each guarded method
     * hands its call to accessDispatch and returns without running its own body. While the field
     * is null, every method runs as written.
     */
    static LedeIncementalChange $ledeIncementalChange = null;
    public static final String ACTION_GESTURE_PATTERN_SETUP = "action_gesture_pattern_setup";
    public static final int GESTURE_PSD_SETTING_REQUEST_CODE = 89;

    /**手势密码设置的几种打开模式*/

    public static final String GESTURE_SETTING_LAUNCH_MODE = "mode";
    public static final int GESTURE_SETTING_MODE_CHECK = 0;   //校验模式，校验通过则关闭手势密码，否则重试或者忘记密码
    public static final int GESTURE_SETTING_MODE_MODIFY = 1;  //校验模式，校验通过则进入修改流程
    public static final int GESTURE_SETTING_MODE_SETUP = 2;   //设置模式，设置密码流程
    public static final int GESTURE_SETTING_MODE_FORGET = 3;  //设置模式，设置密码流程，区别在于流程成功后需要标记GestureLoginFragment.isForgetPasswordSetupSuccess
    /**
     * 设置结果
     */
    private boolean isSuccess;

    /**
     * These view fields are null until bindViews fills them, so setListener and init must run
     * after it.
     */
    private LockPassView mLockCheck;
    private LockSetupView mLockSetup;
    private TextView mCheckTopText;

    private View mCheckLayout;
    private View mSetupLayout;

    /**
     * Shake animation for the hint text. notifyTopInfo loads it on first use and reuses it
     * afterwards.
     */
    private Animation mAnimation;
    private TextView mForgetText;
    /**
     * Holds one of the GESTURE_SETTING_MODE_* values, read from the intent in init. An absent
     * extra gives 0, the check mode. Every later branch switches on this value.
     */
    private int mLaunchMode;

    /**
     * 忘记密码，跳转到手势密码设置界面并关闭当前界面
     */
    private void forgetPassword(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1097413679, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1097413679, new Object[0]);
            return;
        }
        // Opens GesturePsdSettingActivity with 1 in the mode extra when this screen is in check
        // mode, and 0 for every other mode. It then finishes, so this screen is not left
        // underneath.
        Intent intent = new Intent(this,GesturePsdSettingActivity.class);
        switch (mLaunchMode){
            case GESTURE_SETTING_MODE_CHECK:
                intent.putExtra(GESTURE_SETTING_LAUNCH_MODE, 1);
                break;
            default:
                intent.putExtra(GESTURE_SETTING_LAUNCH_MODE, 0);
                break;
        }
        startActivity(intent);
        finish();
        return;
    }

    /**
     * 错误次数超限，禁止输入并弹出提示框
     */
    private void lockInput() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2121342362, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -2121342362, new Object[0]);
            return;
        }
        // Blocks drawing before the dialog appears. Only unlockInput, called from onPatternFailed
        // or onPostCreate, enables drawing again.
        mLockCheck.disableInput();
        showLockDialog();

    }

    /**
     * 更新顶部提示文字
     */
    private void notifyTopInfo(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 822262689, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 822262689, new Object[0]);
            return;
        }
        // The shake is loaded only once. clearAnimation then stops any shake still running, so the
        // new text starts a fresh one.
        if (mAnimation == null){
            mAnimation = AnimationUtils.loadAnimation(this, R.anim.trade_gesture_text_shake);
        }
        mCheckTopText.clearAnimation();

        // There are three cases based on remaining attempts. Exactly 5 shows the grey draw prompt
        // with no shake. A value of 0 or less shows the lock-out message with the minutes from
        // getRemainingMinutesB. Any other value shows the wrong-pattern message with the count:
        // for 3, the text is the wrong-pattern string, then "3", then the unit string, and it
        // shakes.
        int leftChoice = GestureLockControl.getLeftChoiceB();
        if (leftChoice == 5){
            mCheckTopText.setTextColor(getResources().getColor(R.color.trade_color_gesture_top_text_grey));
            mCheckTopText.setText(R.string.trade_gesture_please_draw_last_lock);
        } else {

            if (leftChoice <=0){
                mCheckTopText.setTextColor(getResources().getColor(R.color.trade_color_gesture_top_tip));
                String temp = getResources().getString(R.string.trade_gesture_too_many_wrong_head2) + GestureLockControl.getRemainingMinutesB() + getResources().getString(R.string.trade_gesture_too_many_wrong_tail);
                mCheckTopText.setText(temp);
                mCheckTopText.startAnimation(mAnimation);
            } else {
                mCheckTopText.setTextColor(getResources().getColor(R.color.trade_color_gesture_top_tip));
                String temp = getResources().getString(R.string.trade_gesture_pattern_wrong) +
                        leftChoice +
                        getResources().getString(R.string.trade_gesture_unit_times);
                mCheckTopText.setText(temp);
                mCheckTopText.startAnimation(mAnimation);
            }
        }
    }

    /**
     * 重置显示布局，适配不同的模式
     */
    private void resetUI() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -757150934, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -757150934, new Object[0]);
            return;
        }
        // Check and modify modes show the check layout and refresh its hint. Setup and forget
        // modes show only the setup layout. Modify mode also calls setModify(true) on the setup
        // view, which onPatternSuccess switches to after a correct draw.
        switch (mLaunchMode){
            case GESTURE_SETTING_MODE_CHECK:
                initToolbar(R.string.trade_gesture_check_gesture);
                notifyTopInfo();
                mCheckLayout.setVisibility(View.VISIBLE);
                mSetupLayout.setVisibility(View.GONE);
                break;
            case GESTURE_SETTING_MODE_MODIFY:
                initToolbar(R.string.trade_gesture_lock_modify);
                notifyTopInfo();
                mLockSetup.setModify(true);
                mCheckLayout.setVisibility(View.VISIBLE);
                mSetupLayout.setVisibility(View.GONE);
                break;
            case GESTURE_SETTING_MODE_SETUP:
                initToolbar(R.string.trade_gesture_lock_setting);
                showSetupUI();
                break;
            case GESTURE_SETTING_MODE_FORGET:
                initToolbar(R.string.trade_gesture_lock_setting);
                showSetupUI();
                break;
            default:
        }

        // The toolbar arrow goes to the same quit dialog as Back instead of closing the screen
        // directly.
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                // Each anonymous class carries its own patch field, which is checked the same way
                // as the activity's field.
                static LedeIncementalChange $ledeIncementalChange = null;

                @TransformedDCSDK
                @Override
                public void onClick(View v) {
                    // When Monitor.onViewClick returns true, the click is dropped. Every exit path
                    // calls onViewClickEnd, so each start is paired with an end.
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    showQuitDialog();
                    Monitor.onViewClickEnd(null);
                }
            });
        }
    }

    /**
     * 将新的手势密码进行保存
     */
    private void saveData(String pattern){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1250818584, new Object[]{pattern})) {
            $ledeIncementalChange.accessDispatch(this, 1250818584, new Object[]{pattern});
            return;
        }
        // Resets the counter through resetShitTimes, stores the pattern with the application
        // context and sets status 2. onSetupSuccess calls this method after its own resetShitTimeB
        // call.
        GestureLockControl.resetShitTimes();
        GestureLockControl.setLockPattern(pattern, this.getApplicationContext());
        GestureLockControl.setStatus(2);
    }

    /**
     * 弹出超次数禁言的提示框
     */
    private void showLockDialog(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2011901367, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2011901367, new Object[0]);
            return;
        }
        // The message is the head text, then the remaining minutes, then the tail text. The cancel
        // button's handler only reports the click to Monitor. The forget button goes to
        // forgetPassword.
        String message = getResources().getString(R.string.trade_gesture_too_many_wrong_head1)+ GestureLockControl.getRemainingMinutesB() + getResources().getString(R.string.trade_gesture_too_many_wrong_tail);
        showAlertDialog("",message,getResources().getString(R.string.trade_gesture_cancel), new DialogInterface.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange = null;

            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                Monitor.onDialogClickEnd(null, 0);
            }
        },getResources().getString(R.string.trade_gesture_forget_button), new DialogInterface.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange = null;

            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, which})) {
                    $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, which});
                    Monitor.onDialogClickEnd(null, 0);
                    return;
                }
                forgetPassword();
                Monitor.onDialogClickEnd(null, 0);
            }
        });
    }

    /**
     * 显示取消设置弹框，确认退出或者继续设置
     */
    private void showQuitDialog(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -494506533, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -494506533, new Object[0]);
            return;
        }
        // The hint from GestureLockControl is parsed as HTML for the message. The quit button
        // finishes the screen. The continue button's handler only reports the click, so the screen
        // stays as it was.
        String message = GestureLockControl.getHintText();
        showAlertDialog(getResources().getString(R.string.trade_gesture_setting_quit_title),Html.fromHtml(message),getResources().getString(R.string.trade_gesture_setting_quit), new DialogInterface.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange = null;

            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, which})) {
                    $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, which});
                    Monitor.onDialogClickEnd(null, 0);
                    return;
                }
                finish();
                Monitor.onDialogClickEnd(null, 0);
            }
        },getResources().getString(R.string.trade_gesture_setting_goon), new DialogInterface.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange = null;

            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                Monitor.onDialogClickEnd(null, 0);
            }
        });
    }

    /**
     * 显示手势密码设置布局
     */
    private void showSetupUI(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 670681755, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 670681755, new Object[0]);
            return;
        }
        mCheckLayout.setVisibility(View.GONE);
        mSetupLayout.setVisibility(View.VISIBLE);
    }

    private void unlockInput() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1608313747, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1608313747, new Object[0]);
            return;
        }
        mLockCheck.enableInput();
    }

    /**
     * 供补丁调用父类方法
     */
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Maps a method id to the matching superclass call, so patch code can reach the parent
        // versions. The ids are the same ones the overrides below pass to isNeedPatch. An unknown
        // id does nothing, and the method always returns null.
        if (methodId == -641568046) {
            super.onCreate((Bundle) args[0]);
        } else if (methodId == 2133689546) {
            super.onStart();
        } else if (methodId == 1835627922) {
            super.onPostCreate((Bundle) args[0]);
        } else if (methodId == -1512649357) {
            super.onResume();
        } else if (methodId == 143326307) {
            super.onBackPressed();
        }
        return null;
    }

    @Override
    protected void bindViews() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -140302280, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
            return;
        }
        // Must run after setContentView in onCreate, because findViewById looks up these ids in
        // the inflated layout.
        mCheckLayout = findViewById(R.id.layout_check);
        mSetupLayout = findViewById(R.id.layout_setup);
        mLockCheck = (LockPassView) findViewById(R.id.lock_check);
        mLockSetup = (LockSetupView) findViewById(R.id.lock_setup);
        mCheckTopText = (TextView) findViewById(R.id.tv_gesture_title);
        mForgetText = (TextView) findViewById(R.id.tv_forget);
    }

    @Override
    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        // The stored pattern is handed to the check view before the mode is read, so check and
        // modify modes can compare drawings against it. resetUI depends on mLaunchMode, so it has
        // to come last.
        String pw = GestureLockControl.getLockPattern(getApplicationContext());
        mLockCheck.setCheckPattern(pw);
        mLaunchMode = getIntent().getExtras().getInt(GESTURE_SETTING_LAUNCH_MODE, 0);
        resetUI();
    }

    @Override
    public void onBackPressed() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 143326307, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 143326307, new Object[0]);
            return;
        }
        // super.onBackPressed is not called, so Back never closes the screen directly. Only the
        // quit button in the dialog does.
        showQuitDialog();
    }

    @TransformedDCSDK
    @Override
    public void onClick(View v) {
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }
        // setListener registers this listener only on the forget-password text, so any other id
        // falls through to the end call.
        if (v.getId() == R.id.tv_forget){
            forgetPassword();
        }
        Monitor.onViewClickEnd(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -641568046, new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // From KitKat on, swipe-back is turned off, so a swipe cannot dismiss the screen in the
        // middle of the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false).setNonConvertion(true);
        }
        // Order matters here. The layout comes first, then bindViews fills the fields, setListener
        // wires them, and init reads the mode and shows the matching layout.
        setContentView(R.layout.activity_gesture_pattern_setting);
        bindViews();
        setListener();
        init();
    }

    @Override
    public void onPatternFailed() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2052526549, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2052526549, new Object[0]);
            return;
        }
        // consumeChoiceB uses up one attempt. If it returns false, input is locked and the lock
        // dialog is shown; otherwise input stays enabled. The hint is refreshed first, so it shows
        // the count after this attempt.
        boolean isMiss = GestureLockControl.consumeChoiceB();
        notifyTopInfo();
        if (!isMiss){
            lockInput();
        } else {
            unlockInput();
        }
    }

    @Override
    public void onPatternSuccess(String response) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -627838173, new Object[]{response})) {
            $ledeIncementalChange.accessDispatch(this, -627838173, new Object[]{response});
            return;
        }
        // A correct draw resets the failure count in every mode. Check mode clears the whole lock
        // with resetAll, shows a toast and closes. Modify mode switches to the setup layout so a
        // new pattern can be drawn. Setup and forget modes do nothing here, since resetUI hides
        // the check view in those modes.
        GestureLockControl.resetShitTimeB();
        switch (mLaunchMode){
            case GESTURE_SETTING_MODE_CHECK:
                GestureLockControl.resetAll(getApplicationContext());
                showShortToast(R.string.trade_gesture_has_shutdown);
                isSuccess = true;
                finish();
                break;
            case GESTURE_SETTING_MODE_MODIFY:
                showSetupUI();
                break;
            case GESTURE_SETTING_MODE_SETUP:

                break;
            case GESTURE_SETTING_MODE_FORGET:

                break;
            default:
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1835627922, new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, 1835627922, new Object[]{savedInstanceState});
            return;
        }
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the views and mode are already set. The hint is refreshed in
        // every mode. When canTradeB returns false, input starts locked and the lock dialog
        // appears at once; otherwise input is enabled.
        boolean canOperate = GestureLockControl.canTradeB();
        notifyTopInfo();
        if (!canOperate){
            lockInput();
        } else {
            unlockInput();
        }
    }

    @Override
    protected void onResume() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1512649357, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
            return;
        }
        super.onResume();
        // Checked on every resume, so a change to the hide-pattern preference takes effect when
        // the user comes back. The null check skips this step if the view was never bound.
        if (mLockCheck != null) {
            if (TradePreference.getInstance().isGestureHidePatternSetting()) {
                mLockCheck.enableInStealthMode();
            } else {
                mLockCheck.disableInStealthMode();
            }
        }
    }

    @Override
    public void onSetupSuccess(String patternString) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2088360726, new Object[]{patternString})) {
            $ledeIncementalChange.accessDispatch(this, 2088360726, new Object[]{patternString});
            return;
        }
        // Saves the drawn pattern, shows a success toast and closes. In forget mode it also sets
        // the static flag on GestureLoginFragment before finishing.
        GestureLockControl.resetShitTimeB();
        saveData(patternString);
        showShortToast(R.string.trade_gesture_set_success);
        isSuccess = true;
        if (mLaunchMode == GESTURE_SETTING_MODE_FORGET)
            GestureLoginFragment.isForgetPasswordSetupSuccess = true;
        finish();
    }

    @Override
    protected void onStart() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2133689546, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2133689546, new Object[0]);
            return;
        }
        super.onStart();
    }

    /**
     * The setup view's step callbacks need no response here. Only onSetupSuccess acts on a setup
     * result.
     */
    @Override
    public void onStepBack() {
    }

    @Override
    public void onStepForward() {
    }

    @Override
    protected void setListener() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
            return;
        }
        // Registers this activity for check results, setup results and forget-text clicks. It
        // needs the views that bindViews sets.
        mLockCheck.setCheckListener(this);
        mLockSetup.setLockPatternListener(this);
        mForgetText.setOnClickListener(this);
    }
}
