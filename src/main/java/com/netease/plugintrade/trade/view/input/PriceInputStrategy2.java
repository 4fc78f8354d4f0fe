/*
 * Handles a price field with two decimal places and bounds of 0 and Double.MAX_VALUE, so checking
 * is on from construction. Each text change runs validateInput, which trims the Editable in place,
 * strips a leading zero, parses the rest into currentValue and sets the minus and plus buttons.
 * increase and decrease step by step through Arith and write the formatted text back. Price
 * pushes, count steps and enable changes do nothing here, and restoreText rewrites currentValue,
 * with -1 standing for empty text.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

public class PriceInputStrategy2 implements InputHandler{
    private TradeBuySaleInputView inputView;
    private final EventWatcherService eventService = ServiceHub.getEventWatcherService();
    /**
     * The bounds are private and this class has no setter for them.
     */
    private double maxPrice=Double.MAX_VALUE;
    private double minPrice=0;
    /**
     * -1 means no default, so increase fills an empty field with step.
     */
    private double defaultPrice=-1;
    /**
     * Parsed field value; -1 marks empty text for restoreText.
     */
    public double currentValue=-1;
    public double step=0.01;

    public PriceInputStrategy2(TradeBuySaleInputView inputView){
        this.inputView=inputView;
    }
    @Override
    public void onPriceStepChanged(double p) {

    }

    @Override
    public void onCountStepChanged(int c) {

    }

    @Override
    public void onTextChanged(final Editable text) {
        // When the static $ledeIncementalChange is set and claims this method id, the call is
        // handed to it and the body below is skipped; the other methods open with the same guard.
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,2013117225,new Object[]{text})){
            $ledeIncementalChange.accessDispatch(this,2013117225,new Object[]{text});
            return;
        }
        validateInput(text);
    }

    private void validateInput(Editable text) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,380524714,new Object[]{text})){
            $ledeIncementalChange.accessDispatch(this,380524714,new Object[]{text});
            return;
        }
        if(minPrice<0||maxPrice<0){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            return;
        }
        // drop a leading dot and keep at most two decimal places
        String str=text.toString();
        int index=str.indexOf(".");
        if(index>=0){
            if(index == 0){
                text.delete(index,index+1);
            }else if(str.length()-index-1>2){
                // For "7.129" the dot is at index 1 with three fraction digits, so the last
                // character is deleted and "7.12" is left.
                text.delete(index+3,str.length());
            }
        }
        // strip a leading zero unless it starts a fraction
        if(str.length()>1&&str.charAt(0)=='0'&&str.charAt(1)!='.'){
            // str still holds the text from before the dot trimming, so "05" becomes "5" while
            // "0.5" is kept.
            text.delete(0,1);
        }
        // Empty text resets currentValue to -1, turns minus off and keeps plus on so increase can
        // seed the field.
        if(text.toString() == null || !Tools.isNotEmpty(text.toString())) {
            currentValue = -1;
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(true);
            return;
        }
        // On a parse failure both buttons go off and currentValue keeps its last value.
        try{
            currentValue=Double.parseDouble(text.toString());
        }catch (NumberFormatException nfE){
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(false);
            return;
        }

        // At or below 0 only plus stays on, at or above maxPrice only minus, and in between both.
        if(Arith.sub(currentValue,minPrice)<=0){
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(true);
        }else if(Double.compare(currentValue,maxPrice)>=0){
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
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-1850362591,new Object[0])){
            $ledeIncementalChange.accessDispatch(this,-1850362591,new Object[0]);
            return;
        }
        // An empty field is seeded with defaultPrice when it is 0 or more, otherwise with step as
        // text, "0.01" by default.
        if(Tools.isEmpty(inputView.getText())){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            eventService.addEvent("INCREASE_PRICE", "INCREASE_PRICE");

            if(defaultPrice>=0){
                inputView.setText(Arith.getFormatDoubleString(String.valueOf(defaultPrice)));
            }else{
                inputView.setText(String.valueOf(step));
            }
        }else if(minPrice<0||maxPrice<0){

            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        }else{
            // Adds step with Arith.add and formats the sum with Arith.getFormatDoubleString.
            inputView.setText(Arith.getFormatDoubleString(String.valueOf(Arith.add(Double.parseDouble(inputView.getText()),step))));
        }
    }
    @Override
    public void decrease(){
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1165833463,new Object[0])){
            $ledeIncementalChange.accessDispatch(this,1165833463,new Object[0]);
            return;
        }
        // Logged before the text is read or any check is made.
        eventService.addEvent("DECREADE_PRICE", "DECREADE_PRICE");

        if(minPrice<0||maxPrice<0){

            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        }else{
            // Subtracts step with Arith.sub, with no floor at minPrice, then formats the result.
            inputView.setText(Arith.getFormatDoubleString(String.valueOf(Arith.sub(Double.parseDouble(inputView.getText()),step))));
        }
    }

    @Override
    public void restoreText(boolean valid) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,406605256,new Object[]{new Boolean(valid)})){
            $ledeIncementalChange.accessDispatch(this,406605256,new Object[]{new Boolean(valid)});
            return;
        }
        // Uses the double's own string form, so 2 restores as "2.0".
        if(Double.compare(currentValue,-1)!=0){
            inputView.setText(currentValue+"");
        }else{
            inputView.setText("");
        }
    }


    /**
     * Shared patch hook; while it is null, each method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
}
