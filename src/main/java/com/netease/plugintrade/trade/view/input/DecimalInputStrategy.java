/*
 * Keeps a numeric field of TradeBuySaleInputView within its digit limits and bounds, and sets the
 * minus and plus buttons to match. Each text change runs validateInput, which trims the Editable
 * in place, parses it into currentValue and picks the button states. increase and decrease write a
 * stepped, formatted value back through setText, and restoreText rewrites the field from
 * currentValue. currentValue is the state these paths share, with -1 meaning the field is empty. A
 * negative bound switches all checking off and leaves both buttons enabled.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

import java.math.BigDecimal;

/**
 * Number counterpart of the price strategies. It keeps at most decimalPlaces fraction digits (none
 * by default, so whole numbers) and at most maxIntegerDigits integer digits when that is set,
 * removes a leading zero and steps by the int step. Bounds are 0 to Integer.MAX_VALUE unless
 * setMinValue changes the lower one.
 */
public class DecimalInputStrategy implements InputHandler{
    private TradeBuySaleInputView inputView;
    /**
     * Fetched once from ServiceHub when the object is built; increase and decrease log their
     * events on it.
     */
    private final EventWatcherService eventService = ServiceHub.getEventWatcherService();
    public int maxValue=Integer.MAX_VALUE;
    public int minValue=0;
    /**
     * -1 means no default, so increase on an empty field writes step instead.
     */
    public int defaultValue=-1;
    /**
     * Last value parsed by validateInput; -1 marks an empty field, which restoreText turns back
     * into empty text.
     */
    public double currentValue=-1;
    public int step=1;
    /**
     * Fraction digits kept while typing, and also the scale that format rounds to.
     */
    private int decimalPlaces=0;
    /**
     * 0 means integer digits are not limited.
     */
    private int maxIntegerDigits=0;
    @Override
    public void onPriceStepChanged(double p) {

    }

    @Override
    public void onCountStepChanged(int c) {

    }

    @Override
    public void onTextChanged(final Editable text) {
        // When the static $ledeIncementalChange is set and claims this method id, the call and its
        // arguments are handed to it and the body below is skipped; the same guard opens the other
        // methods.
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,2013117225,new Object[]{text})){
            $ledeIncementalChange.accessDispatch(this,2013117225,new Object[]{text});
            return;
        }
        validateInput(text);
    }

    private void validateInput(final Editable text) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,380524714,new Object[]{text})){
            $ledeIncementalChange.accessDispatch(this,380524714,new Object[]{text});
            return;
        }
        // With a negative bound the text is left as typed and both buttons stay enabled.
        if(minValue<0||maxValue<0){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            return;
        }
        String str=text.toString();
        // With no decimal places "12.7" becomes "12"; with one, "12.75" becomes "12.7". ".5"
        // becomes "5" either way.
        int index=str.indexOf(".");
        if(index>=0){
            if(index == 0){
                text.delete(index,index+1);
            }else if(decimalPlaces==0){
                text.delete(index,str.length());
            }else if(str.length()-index-1>decimalPlaces){
                // Example with two places: "3.14159" has the dot at index 1 and five fraction
                // digits, so characters from index 4 on are deleted, leaving "3.14".
                text.delete(index+1+decimalPlaces,str.length());
            }
        }
        // This removes one character, so "05" becomes "5", unless it starts a fraction.
        if(str.length()>1&&str.charAt(0)=='0'&&str.charAt(1)!='.'){
            text.delete(0,1);
        }
        // Re-read after the deletions above so that the integer count sees the trimmed text; str
        // still holds the text from before them.
        String rest=text.toString();
        int integerDigits=rest.indexOf(".")>=0?rest.indexOf("."):rest.length();
        // Example with a limit of 3: "12345.6" gives integerDigits 5, so characters 3 and 4 are
        // deleted and "123.6" is left.
        if(maxIntegerDigits>0&&integerDigits>maxIntegerDigits){
            text.delete(maxIntegerDigits,integerDigits);
        }
        // An emptied field resets currentValue to the -1 sentinel; minus is disabled because there
        // is nothing to lower, and plus stays on so increase can fill in a start value.
        if(text.toString() == null || !Tools.isNotEmpty(text.toString())) {
            currentValue = -1;
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(true);
            return;
        }
        // If parsing throws, both buttons are disabled and currentValue keeps its previous value.
        try{
            currentValue= Tools.parseDouble(text.toString(),0);
        }catch (NumberFormatException nfE){
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(false);
            return;
        }
        // At or below minValue only plus is allowed, and at or above maxValue only minus; if both
        // hold, the lower check wins.
        if(currentValue <=minValue){
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(true);
        }else if(currentValue >=maxValue){

            inputView.setMinusEnable(true);
            inputView.setPlusEnable(false);
        }else {
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {

    }

    @Override
    public void increase(){
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1850362591, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1850362591, new Object[0]);
            return;
        }
        // An empty field is seeded rather than stepped: with defaultValue when it is 0 or more,
        // otherwise with step itself, so "1" with the default step.
        if(Tools.isEmpty(inputView.getText())){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            eventService.addEvent("INCREASE_PRICE", "INCREASE_PRICE");
            if(defaultValue>=0){
                inputView.setText(String.valueOf(defaultValue));
            }else{
                inputView.setText(String.valueOf(step));
            }
        }else if(minValue<0||maxValue<0){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        }else{
            // Adds step to the parsed text and formats it with decimalPlaces, so "7" with step 1
            // becomes "8".
            inputView.setText(format(Tools.parseDouble(inputView.getText(),0)+step));
        }
    }
    @Override
    public void decrease(){
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1165833463,new Object[0])){
            $ledeIncementalChange.accessDispatch(this,1165833463,new Object[0]);
            return;
        }
        // The event is logged before the bounds check, so it is recorded even while checking is
        // off.
        eventService.addEvent("DECREADE_PRICE", "DECREADE_PRICE");

        if(minValue<0||maxValue<0){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        }else{
            // Floors the result at minValue: with step 1 and minValue 2, both "3" and "2" become
            // "2".
            inputView.setText(format(Math.max(minValue,Tools.parseDouble(inputView.getText(),0)-step)));
        }
    }

    public DecimalInputStrategy(TradeBuySaleInputView inputView){
        this.inputView=inputView;

    }

    /**
     * A negative value turns off trimming and bound checks in validateInput, as well as stepping
     * of non-empty text.
     */
    public void setMinValue(int minValue) {

            if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-1734820635,new Object[]{new Integer(minValue)})){
            $ledeIncementalChange.accessDispatch(this,-1734820635,new Object[]{new Integer(minValue)});
            return;
        }
        this.minValue=minValue;
    }
    /**
     * Passes the limit straight to the view; the strategy keeps no copy of it.
     */
    public void setMaxLength(int maxLength) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-1624386252,new Object[]{new Integer(maxLength)})){
            $ledeIncementalChange.accessDispatch(this,-1624386252,new Object[]{new Integer(maxLength)});
            return;
        }
        inputView.setMaxLength(maxLength);
    }
    @Override
    public void restoreText(boolean valid) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,406605256,new Object[]{new Boolean(valid)})){
            $ledeIncementalChange.accessDispatch(this,406605256,new Object[]{new Boolean(valid)});
            return;
        }
        // Writes currentValue back through format, so 12.0 with no decimal places shows as "12".
        if(currentValue !=-1){
            inputView.setText(format(currentValue));
        }else{
            inputView.setText("");
        }
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces=decimalPlaces;
    }

    public void setMaxIntegerDigits(int maxIntegerDigits) {
        this.maxIntegerDigits=maxIntegerDigits;
    }

    /**
     * Rounds half up to decimalPlaces and then strips trailing zeros. toPlainString avoids the
     * exponent form that stripping gives whole tens, so 100 stays "100" rather than "1E+2". With
     * two places, 2.345 gives "2.35" and 3.10 gives "3.1".
     */
    private String format(double value) {
        return BigDecimal.valueOf(value).setScale(decimalPlaces,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Patch hook shared by all instances; while it is null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
}
