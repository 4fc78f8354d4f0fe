/*
 * Item view that inflates its own layout holding a partner label, a slogan label and an operate
 * button, and keeps the partner's id, name, slogan and button text beside them. Each text setter
 * stores its value and then shows it when the matching view was found; the int overloads resolve a
 * string resource through the saved Context and forward to the String form. The click listener is
 * attached directly to the button. Each method first lets a set $ledeIncementalChange take the
 * call by id.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.evvilix.plugin.trade.R;

public class OpenAccountHomePartnerItem extends RelativeLayout {
    /**
     * Null by default, so each method runs its own body; when isNeedPatch reports true for a
     * method's id, accessDispatch's result replaces that body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Held only in memory; no view displays it.
     */
    private String partnerId;

    private String partnerName;

    private String partnerSlogan;

    /**
     * Last text given to setOperate, kept even when no button was found.
     */
    private String operate;

    private TextView tvPartner;

    private TextView tvSlogan;

    private Button btnOperate;

    /**
     * Saved by initView and used by the int setters to resolve strings; while it is null those
     * setters do nothing.
     */
    private Context context;

    public OpenAccountHomePartnerItem(Context context) {
        // Delegates with null attributes so both constructors go through initView.
        this(context, null);
    }

    public OpenAccountHomePartnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 369179485, new Object[] { context, attrs })) {
            $ledeIncementalChange.accessDispatch(this, 369179485, new Object[] { context, attrs });
            return;
        }
        this.context = context;

        // Inflated with this view as parent and attached, so the layout's views sit inside this
        // RelativeLayout and the findViewById calls below search them.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_open_account_home_partner, this);

        // A lookup yields null when the layout lacks that id; the setters check for null before
        // using a view.
        tvPartner = (TextView) findViewById(R.id.tv_partner);
        tvSlogan = (TextView) findViewById(R.id.tv_slogan);
        btnOperate = (Button) findViewById(R.id.btn_operate);
    }

    /**
     * The button found by initView unless replaced through setBtnOperate.
     */
    public Button getBtnOperate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -318751559, new Object[0])) {
            return (Button) $ledeIncementalChange.accessDispatch(this, -318751559, new Object[0]);
        }
        return btnOperate;
    }

    public String getOperate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1196615275, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1196615275, new Object[0]);
        }
        return operate;
    }

    public String getPartnerId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[0]);
        }
        return partnerId;
    }

    public String getPartnerName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 317520092, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 317520092, new Object[0]);
        }
        return partnerName;
    }

    public String getPartnerSlogan() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -818746391, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -818746391, new Object[0]);
        }
        return partnerSlogan;
    }

    /**
     * The label that setPartnerName writes to.
     */
    public TextView getTvPartner() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1439301931, new Object[0])) {
            return (TextView) $ledeIncementalChange.accessDispatch(this, 1439301931, new Object[0]);
        }
        return tvPartner;
    }

    public TextView getTvSlogan() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1100883825, new Object[0])) {
            return (TextView) $ledeIncementalChange.accessDispatch(this, 1100883825, new Object[0]);
        }
        return tvSlogan;
    }

    /**
     * Replaces the stored reference only; the new button is not added to the layout, but later
     * setOperate and setOnOpeateListener calls act on it.
     */
    public void setBtnOperate(Button btnOperate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -518040621, new Object[] { btnOperate })) {
            $ledeIncementalChange.accessDispatch(this, -518040621, new Object[] { btnOperate });
            return;
        }
        this.btnOperate = btnOperate;
    }

    public void setOnOpeateListener(View.OnClickListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 855941231, new Object[] { listener })) {
            $ledeIncementalChange.accessDispatch(this, 855941231, new Object[] { listener });
            return;
        }
        // With no button the listener is not kept anywhere.
        if (btnOperate != null) {
            btnOperate.setOnClickListener(listener);
        }
    }

    /**
     * Resolves the resource through the saved Context and forwards to setOperate(String).
     */
    public void setOperate(int libeId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2086491610, new Object[] { new Integer(libeId) })) {
            $ledeIncementalChange.accessDispatch(this, 2086491610, new Object[] { new Integer(libeId) });
            return;
        }
        if (context != null) {
            setOperate(context.getString(libeId));
        }
    }

    /**
     * Stores the text before touching the button, so getOperate returns it even without a button.
     */
    public void setOperate(String operate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1441959981, new Object[] { operate })) {
            $ledeIncementalChange.accessDispatch(this, -1441959981, new Object[] { operate });
            return;
        }
        this.operate = operate;
        if (btnOperate != null) {
            btnOperate.setText(operate);
        }
    }

    /**
     * Plain store; nothing is shown.
     */
    public void setPartnerId(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[] { partnerId })) {
            $ledeIncementalChange.accessDispatch(this, 125307282, new Object[] { partnerId });
            return;
        }
        this.partnerId = partnerId;
    }

    /**
     * Same pattern as setOperate(int): resource lookup through the saved Context, then the String
     * overload.
     */
    public void setPartnerName(int libeId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1129841739, new Object[] { new Integer(libeId) })) {
            $ledeIncementalChange.accessDispatch(this, 1129841739, new Object[] { new Integer(libeId) });
            return;
        }
        if (context != null) {
            setPartnerName(context.getString(libeId));
        }
    }

    public void setPartnerName(String partnerName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1651069314, new Object[] { partnerName })) {
            $ledeIncementalChange.accessDispatch(this, 1651069314, new Object[] { partnerName });
            return;
        }
        this.partnerName = partnerName;
        if (tvPartner != null) {
            tvPartner.setText(partnerName);
        }
    }

    /**
     * getString returns a String, so the String overload is chosen rather than the CharSequence
     * one.
     */
    public void setPartnerSlogan(int resId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 757505624, new Object[] { new Integer(resId) })) {
            $ledeIncementalChange.accessDispatch(this, 757505624, new Object[] { new Integer(resId) });
            return;
        }
        if (context != null) {
            setPartnerSlogan(context.getString(resId));
        }
    }

    /**
     * Stores the toString form, so styling spans in the argument reach the label but not what
     * getPartnerSlogan returns.
     */
    public void setPartnerSlogan(CharSequence partnerSlogan) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 631622063, new Object[] { partnerSlogan })) {
            $ledeIncementalChange.accessDispatch(this, 631622063, new Object[] { partnerSlogan });
            return;
        }
        this.partnerSlogan = partnerSlogan.toString();
        if (tvSlogan != null) {
            tvSlogan.setText(partnerSlogan);
        }
    }

    /**
     * Chosen for String arguments over the CharSequence overload because it is more specific;
     * stores and shows the text unchanged.
     */
    public void setPartnerSlogan(String partnerSlogan) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1271558933, new Object[] { partnerSlogan })) {
            $ledeIncementalChange.accessDispatch(this, 1271558933, new Object[] { partnerSlogan });
            return;
        }
        this.partnerSlogan = partnerSlogan;
        if (tvSlogan != null) {
            tvSlogan.setText(partnerSlogan);
        }
    }

    /**
     * Later setPartnerName calls write to this view; passing null makes them update only the
     * stored name.
     */
    public void setTvPartner(TextView tvPartner) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1599461255, new Object[] { tvPartner })) {
            $ledeIncementalChange.accessDispatch(this, -1599461255, new Object[] { tvPartner });
            return;
        }
        this.tvPartner = tvPartner;
    }

    /**
     * Later setPartnerSlogan calls write to this view; passing null makes them update only the
     * stored slogan.
     */
    public void setTvSlogan(TextView tvSlogan) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1388310181, new Object[] { tvSlogan })) {
            $ledeIncementalChange.accessDispatch(this, -1388310181, new Object[] { tvSlogan });
            return;
        }
        this.tvSlogan = tvSlogan;
    }
}
