/*
 * Drives a price field with two decimal places inside a range set by setPriceRange. Until that
 * range is set, both bounds are -1 and all checks are off, so the buttons stay enabled. While the
 * user has not edited the field, onPriceStepChanged pushes outside prices into it and highlights
 * them against referencePrice. onTextChanged trims and parses input into currentValue and sets the
 * buttons, and onEnabledChanged snaps an out-of-range value back to the nearest bound when called
 * with false. increase and decrease step by step through Arith, and restoreText rewrites
 * currentValue.
 */
package com.netease.plugintrade.trade.view.input;

import android.text.Editable;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;

public class PriceInputStrategy implements InputHandler{
    private TradeBuySaleInputView inputView;
    private final EventWatcherService eventService = ServiceHub.getEventWatcherService();
    /**
     * -1 until setPriceRange; any negative bound disables trimming, bound checks and stepping of
     * non-empty text.
     */
    private double maxPrice=-1;
    private double minPrice=-1;
    private double defaultPrice=-1;
    /**
     * Used only to choose the highlight in onPriceStepChanged.
     */
    private double referencePrice;
    /**
     * Last price pushed by onPriceStepChanged, kept to skip repeated pushes of the same value.
     */
    public double price;
    /**
     * Parsed value of the field; -1 marks empty text for restoreText.
     */
    public double currentValue=-1;
    /**
     * Step for increase and decrease, also written as-is into an empty field when no default price
     * is set.
     */
    public double step=0.01;
    @Override
    public void onPriceStepChanged(double p) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,784118159,new Object[]{new Double(p)})){
            $ledeIncementalChange.accessDispatch(this,784118159,new Object[]{new Double(p)});
            return;
        }
        // Pushes only while the user has not edited the field and the price differs from the last
        // one pushed; Double.compare is exact, so 1.0 and 1.0000001 count as different.
        if(!inputView.hasEdited&&Double.compare(this.price,p)!=0){
        this.price=p;
        inputView.setText(Arith.getFormatDoubleString(p));

        // Highlights according to the result of Tools.compare of the new price against
        // referencePrice.
        inputView.highlightInput(Tools.compare(p,referencePrice));
        }
    }
    /**
     * Nothing is rechecked here; the new bounds apply from the next text change, step or enable
     * change.
     */
    public void setPriceRange(double maxPrice, double minPrice, double defaultPrice, double referencePrice) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1889416701,new Object[]{new Double(maxPrice),new Double(minPrice),new Double(defaultPrice),new Double(referencePrice)})){
            $ledeIncementalChange.accessDispatch(this,1889416701,new Object[]{new Double(maxPrice),new Double(minPrice),new Double(defaultPrice),new Double(referencePrice)});
            return;
        }
        this.maxPrice=maxPrice;
        this.minPrice=minPrice;
        this.defaultPrice=defaultPrice;
        this.referencePrice=referencePrice;
    }


    @Override
    public void onCountStepChanged(int c) {

    }

    @Override
    public void onTextChanged(final Editable text) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,2013117225,new Object[]{text})){
            $ledeIncementalChange.accessDispatch(this,2013117225,new Object[]{text});
            return;
        }
        // Checking stays off until setPriceRange gives both bounds non-negative values.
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
                // For "1.2345" the dot is at index 1 with four fraction digits, so characters from
                // index 4 on are deleted, leaving "1.23"; unlike PriceInputStrategy2, leading
                // zeros are kept.
                text.delete(index+3,str.length());
            }
        }
        // Empty text resets currentValue to -1 and, unlike the other two strategies, leaves both
        // buttons enabled.
        if(text.toString() == null || !Tools.isNotEmpty(text.toString())) {
            currentValue = -1;
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            return;
        }
        // A parse failure disables both buttons and leaves currentValue as it was.
        try{
            currentValue=Double.parseDouble(text.toString());
        }catch (NumberFormatException nfE){
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(false);
            return;
        }
        // The lower bound is tested with Arith.sub and the upper one with Double.compare; at or
        // below minPrice only plus stays on, and at or above maxPrice only minus.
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
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1437567364,new Object[]{new Boolean(enabled)})){
            $ledeIncementalChange.accessDispatch(this,1437567364,new Object[]{new Boolean(enabled)});
            return;
        }
        // Lower bound first, then upper; each returns early on empty text or a disabled view,
        // leaving both buttons on.
        applyLowerBound(enabled);
        applyUpperBound(enabled);
    }

    @Override
    public void increase(){
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-1850362591,new Object[0])){
            $ledeIncementalChange.accessDispatch(this,-1850362591,new Object[0]);
            return;
        }
        // An empty field gets defaultPrice when it is 0 or more, otherwise step itself, "0.01" by
        // default.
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
            // Parses the text, adds step with Arith.add and formats the sum with
            // Arith.getFormatDoubleString.
            inputView.setText(Arith.getFormatDoubleString(String.valueOf(Arith.add(Double.parseDouble(inputView.getText()),step))));
        }
    }
    @Override
    public void decrease(){
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1165833463,new Object[0])){
            $ledeIncementalChange.accessDispatch(this,1165833463,new Object[0]);
            return;
        }
        // Logged before any check, even when the range is unset or the field is empty.
        eventService.addEvent("DECREADE_PRICE", "DECREADE_PRICE");

        if(minPrice<0||maxPrice<0){

            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
        }else if(!Tools.isEmpty(inputView.getText())){
            inputView.setText(Arith.getFormatDoubleString(String.valueOf(Arith.sub(Double.parseDouble(inputView.getText()),step))));
        }
    }

    private void applyLowerBound(boolean enabled) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,931350251,new Object[]{new Boolean(enabled)})){
            $ledeIncementalChange.accessDispatch(this,931350251,new Object[]{new Boolean(enabled)});
            return;
        }
        // Empty text or a disabled view just enables both buttons, and nothing is snapped.
        if(Tools.isEmpty(inputView.getText())||!inputView.enabled){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            return;
        }
        // Acts only when called with false and with the range set. With minPrice 1.00 and
        // currentValue 0.8, currentValue snaps to 1.0 and the text is rewritten; at exactly 1.00
        // the text is kept and only the buttons change.
        if(!enabled&&!(minPrice<0)&&!(maxPrice<0)&&Double.compare(currentValue,minPrice)<=0){
            if(Double.compare(currentValue,minPrice)!=0){
                currentValue=minPrice;
                inputView.setText(Arith.getFormatDoubleString(minPrice+""));
            }
            inputView.setMinusEnable(false);
            inputView.setPlusEnable(true);
        }
    }
    private void applyUpperBound(boolean enabled) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-890955907,new Object[]{new Boolean(enabled)})){
            $ledeIncementalChange.accessDispatch(this,-890955907,new Object[]{new Boolean(enabled)});
            return;
        }
        if(Tools.isEmpty(inputView.getText())||!inputView.enabled){
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(true);
            return;
        }
        // Mirror of applyLowerBound: with maxPrice 50 and currentValue 52.5, currentValue becomes
        // 50.0, the text is rewritten and plus is disabled.
        if(!enabled&&!(minPrice < 0) &&!(maxPrice < 0) &&Double.compare(currentValue,maxPrice)>=0){
            if(Double.compare(currentValue,maxPrice)!=0){

                currentValue = maxPrice;
                inputView.setText(Arith.getFormatDoubleString(maxPrice + ""));
            }
            inputView.setMinusEnable(true);
            inputView.setPlusEnable(false);
        }
    }

    @Override
    public void restoreText(boolean valid) {
        if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,406605256,new Object[]{new Boolean(valid)})){
            $ledeIncementalChange.accessDispatch(this,406605256,new Object[]{new Boolean(valid)});
            return;
        }
        // Writes the double's own string form, so 3 shows as "3.0", unlike the format used by
        // DecimalInputStrategy.
        if(Double.compare(currentValue,-1)!=0){
            inputView.setText(currentValue+"");
        }else{
            inputView.setText("");
        }
    }


    public PriceInputStrategy(TradeBuySaleInputView inputView){
        this.inputView=inputView;

    }
    /**
     * Shared patch hook; while it is null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
}
