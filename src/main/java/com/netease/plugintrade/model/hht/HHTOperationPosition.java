/*
 * Holds eleven independent values, nine strings and two long times, each with one getter and one
 * setter. No value is derived from another and no setter checks its input, so startTime may be
 * later than endTime and any string may be null. Every getter and setter first checks the shared
 * static $ledeIncementalChange and hands the call to accessDispatch when isNeedPatch agrees;
 * otherwise it reads or writes the field.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

public class HHTOperationPosition
{
    /**
     * Null by default for all instances, in which case every accessor falls straight through to
     * its field; it is separate from the field of the same name in HHTLimitOrderResult.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * The only constructor takes no arguments, so every value starts at null or 0 until its setter
     * runs.
     */
    public HHTOperationPosition()
    {
    }

    public long getEndTime()
    {
        // The dispatched result is cast to Number and narrowed to long, so a null result throws
        // NullPointerException instead of returning 0.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 38850957, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 38850957, new Object[0])).longValue();
        }
        return this.endTime;
    }
    
    public String getId()
    {
        // String getters pass a null dispatched result through unchanged, because the cast to
        // String accepts null.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2116003704, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -2116003704, new Object[0]);
        }
        return this.id;
    }
    
    public String getPartnerId()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[0]);
        }
        return this.partnerId;
    }
    
    public String getPartnerName()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 317520092, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, 317520092, new Object[0]);
        }
        return this.partnerName;
    }
    
    public String getPosition()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 560923066, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, 560923066, new Object[0]);
        }
        return this.position;
    }
    
    public String getPositionCN()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1887482385, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -1887482385, new Object[0]);
        }
        return this.positionCN;
    }
    
    public long getStartTime()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1225722772, new Object[0]) )
        {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1225722772, new Object[0])).longValue();
        }
        return this.startTime;
    }
    
    public String getTitle()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1255768169, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -1255768169, new Object[0]);
        }
        return this.title;
    }
    
    public String getUrl()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -561052064, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -561052064, new Object[0]);
        }
        return this.url;
    }
    
    public String getWareId()
    {
        // The ids for the wareId and wareName getters and setters match those in
        // HHTLimitOrderResult, so each id is tied to the method signature, and the receiver passed
        // alongside it is what separates the two classes.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
        }
        return this.wareId;
    }
    
    public String getWareName()
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0]) )
        {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }
        return this.wareName;
    }
    
    public void setEndTime( long endTime)
    {
        // The boxed argument array is built twice, once for the check and once for the dispatch; a
        // dispatched call returns without storing endTime.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2115162967, new Object[]{ new Long(endTime) }) )
        {
            $ledeIncementalChange.accessDispatch(this, 2115162967, new Object[]{ new Long(endTime) });
            return;
        }
        this.endTime = endTime;
    }
    
    public void setId( String id)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 246942702, new Object[]{ id }) )
        {
            $ledeIncementalChange.accessDispatch(this, 246942702, new Object[]{ id });
            return;
        }
        this.id = id;
    }
    
    public void setPartnerId( String partnerId)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{ partnerId }) )
        {
            $ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{ partnerId });
            return;
        }
        this.partnerId = partnerId;
    }
    
    public void setPartnerName( String partnerName)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1651069314, new Object[]{ partnerName }) )
        {
            $ledeIncementalChange.accessDispatch(this, 1651069314, new Object[]{ partnerName });
            return;
        }
        this.partnerName = partnerName;
    }
    
    public void setPosition( String position)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1756459012, new Object[]{ position }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1756459012, new Object[]{ position });
            return;
        }
        this.position = position;
    }
    
    public void setPositionCN( String positionCN)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -682363033, new Object[]{ positionCN }) )
        {
            $ledeIncementalChange.accessDispatch(this, -682363033, new Object[]{ positionCN });
            return;
        }
        this.positionCN = positionCN;
    }
    
    public void setStartTime( long startTime)
    {
        // startTime is stored as given, with no comparison against endTime in either order.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1597421776, new Object[]{ new Long(startTime) }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1597421776, new Object[]{ new Long(startTime) });
            return;
        }
        this.startTime = startTime;
    }
    
    public void setTitle( String title)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1669199577, new Object[]{ title }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1669199577, new Object[]{ title });
            return;
        }
        this.title = title;
    }
    
    public void setUrl( String url)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -505501570, new Object[]{ url }) )
        {
            $ledeIncementalChange.accessDispatch(this, -505501570, new Object[]{ url });
            return;
        }
        this.url = url;
    }
    
    public void setWareId( String wareId)
    {
        // Uses the same id as setWareId in HHTLimitOrderResult, and the receiver passed with it
        // tells the two apart.
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{ wareId }) )
        {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{ wareId });
            return;
        }
        this.wareId = wareId;
    }
    
    public void setWareName( String wareName)
    {
        if ( $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{ wareName }) )
        {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{ wareName });
            return;
        }
        this.wareName = wareName;
    }
    
    /**
     * None of these fields carries a JSON annotation, unlike the fields of HHTLimitOrderResult.
     */
    private String id;
    private String title;
    private String positionCN;
    private String url;
    /**
     * Both times default to 0 until set.
     */
    private long   startTime;
    private long   endTime;
    private String position;
    private String wareId;
    private String partnerId;
    private String partnerName;
    private String wareName;
}
