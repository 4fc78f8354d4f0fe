/*
 * Carries a single orderId string through one getter and one setter, each of which first lets the
 * shared static $ledeIncementalChange take the call when isNeedPatch agrees.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

public class HHTOrderRet
{
    static LedeIncementalChange $ledeIncementalChange;

    public HHTOrderRet()
    {
    }

    public String getOrderId()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1058549754, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -1058549754, new Object[0]);
        }
        return this.orderId;
    }
    
    public void setOrderId( String orderId)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1662368152, new Object[]{ orderId }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1662368152, new Object[]{ orderId });
            return;
        }
        this.orderId = orderId;
    }
    
    /**
     * Starts null and changes only through setOrderId.
     */
    private String orderId;
}
