/*
 * Builds and shows a configurable dialog with optional icon, title, message or item list, up to
 * three buttons and a custom view, all drawn into one fixed layout. Setters and the nested Builder
 * only store values in fields, and nothing touches the views until onCreate inflates the layout
 * and setupPanels copies each stored value into its panel. So every setter must run before the
 * dialog is first shown. Button clicks come back through onClick, which forwards to the stored
 * listener and then dismisses the dialog through Monitor.
 */
package com.netease.plugintrade.trade.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.evvilix.plugin.trade.R;

public class DatePickerDialog extends Dialog implements View.OnClickListener {
    private View customView;
    private Drawable icon;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveButtonText;
    private OnClickListener positiveButtonListener;
    private Button positiveButton;
    private CharSequence negativeButtonText;
    private OnClickListener negativeButtonListener;
    private Button negativeButton;
    private CharSequence neutralButtonText;
    private OnClickListener neutralButtonListener;
    private Button neutralButton;
    private Window window;
    /**
     * Minus one marks "no background set", because setupPanels only applies values of zero or
     * more.
     */
    private int backgroundResource = -1;
    private BaseAdapter adapter;
    private ListView listView;
    /**
     * Applied to the window in show, just before the dialog appears.
     */
    private int gravity = Gravity.CENTER;
    private int textColor = Color.BLACK;

    public DatePickerDialog(Context context) {
        super(context, R.style.CustomDialog);
        initWindow();
    }

    /**
     * Runs last in setupPanels, so the custom view is added after the title, content and button
     * panels are filled. The panel stays in its layout state when no custom view was set.
     */
    private void setupCustomPanel(FrameLayout panel) {
        if (customView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            panel.addView(customView, lp);
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A message takes priority over a list: when both are set, only the message is shown and the
     * list is never attached.
     */
    private void setupContentPanel(LinearLayout panel) {
        if (message != null) {
            TextView textView = (TextView) panel.findViewById(R.id.message);
            textView.setText(message);
            panel.setVisibility(View.VISIBLE);
        } else if (listView != null) {
            // Replace the scrolling message area with the item list
            panel.setVisibility(View.VISIBLE);
            // The scroll view is hidden and then removed so the list view takes its place directly
            // in the content panel.
            View scrollView = window.findViewById(R.id.scrollView);
            scrollView.setVisibility(View.GONE);
            View decoreView = window.getDecorView();
            // With 50 dip, the decor view gets 50 dip of horizontal padding on each side,
            // converted to pixels for the current screen density.
            int margin = Tools.getPixelByDip(getContext(), 50);
            decoreView.setPadding(margin, 0, margin, 0);
            panel.removeView(scrollView);
            panel.addView(listView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Height zero with weight one lets the list fill whatever vertical space the title and
            // button panels leave over.
            panel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            // The adapter is only attached here, at onCreate time, even though createListView
            // builds it earlier.
            if (adapter != null) listView.setAdapter(adapter);
        }
    }

    /**
     * Reads the stored fields into views, so it needs the content view already set by onCreate.
     */
    private void setupPanels() {
        if (backgroundResource >= 0) {
            View panel = window.findViewById(R.id.parentPanel);
            panel.setBackgroundResource(backgroundResource);
        }
        setupTitle((LinearLayout) window.findViewById(R.id.title_panel));
        setupContentPanel((LinearLayout) window.findViewById(R.id.contentPanel));
        setupButtons((LinearLayout) window.findViewById(R.id.button_panel));
        setupCustomPanel((FrameLayout) window.findViewById(R.id.customPanel));
    }

    /**
     * Each button stays in its layout state unless its text was set. For example, if only positive
     * and negative texts are set, the neutral button is never looked up and neutralButton stays
     * null. The panel becomes visible as soon as any one button is shown.
     */
    private void setupButtons(LinearLayout panel) {
        if (positiveButtonText != null) {
            positiveButton = (Button) panel.findViewById(R.id.positiveButton);

            positiveButton.setText(positiveButtonText);
            positiveButton.setOnClickListener(this);
            positiveButton.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
        }
        if (negativeButtonText != null) {
            negativeButton = (Button) panel.findViewById(R.id.negativeButton);

            negativeButton.setText(negativeButtonText);
            negativeButton.setOnClickListener(this);
            negativeButton.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
        }
        if (neutralButtonText != null) {
            neutralButton = (Button) panel.findViewById(R.id.neutralButton);

            neutralButton.setText(neutralButtonText);
            neutralButton.setOnClickListener(this);
            neutralButton.setVisibility(View.VISIBLE);
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The icon and title checks are independent, so both can be applied. The panel shows if either
     * one is present.
     */
    private void setupTitle(LinearLayout panel) {
        if (icon != null) {
            ImageView imageView = (ImageView) panel.findViewById(R.id.icon);
            imageView.setImageDrawable(icon);
            panel.setVisibility(View.VISIBLE);
        } if (title != null) {
            TextView textView = (TextView) panel.findViewById(R.id.title);
            textView.setText(title);
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the constructor, so window is set before any setup method dereferences it.
     */
    public void initWindow() {
        window = getWindow();
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * A null text is ignored entirely, so any earlier text and listener stay in place. The same
     * holds for the neutral and positive setters.
     */
    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        if (text != null) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setNeutralButton(CharSequence text, OnClickListener listener) {
        if (text != null) {
            this.neutralButtonText = text;
            this.neutralButtonListener = listener;
        }
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        if (text != null) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
        }
    }

    /**
     * Any exception thrown by the framework dismiss is caught and discarded, so calling it never
     * throws to the caller.
     */
    public void dismiss() {
        try {
            super.dismiss();
        }
        catch (Exception e) {
        }
    }

    @TransformedDCSDK
    public void onClick(View v) {

        // When Monitor.onViewClick returns true, the click is not dispatched and the dialog is not
        // dismissed. onViewClickEnd still runs, so each start is paired with an end on both paths.
        if (com.netease.lede.bytecode.monitor.Monitor.onViewClick(v)) {
            com.netease.lede.bytecode.monitor.Monitor.onViewClickEnd(null);
            return;
        }
        // The button is matched by view id, and the listener gets this dialog plus the matching
        // BUTTON_* constant.
        if (v.getId() == R.id.positiveButton) {
            if (positiveButtonListener != null)
                positiveButtonListener.onClick(this, BUTTON_POSITIVE);

        } else if (v.getId() == R.id.negativeButton) {
            if (negativeButtonListener != null)
                negativeButtonListener.onClick(this, BUTTON_NEGATIVE);

        } else if (v.getId() == R.id.neutralButton) {
            if (neutralButtonListener != null)
                neutralButtonListener.onClick(this, BUTTON_NEUTRAL);
        }
        // Runs after any button, whether or not a listener was set, so every button click that
        // reaches here closes the dialog.
        Monitor.dismissDialog(this);

        com.netease.lede.bytecode.monitor.Monitor.onViewClickEnd(null);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be installed before setupPanels, because every panel lookup goes through
        // window.findViewById.
        window.setContentView(R.layout.date_picker_dialog_trade);
        setupPanels();
    }

    public void setTitle(int resId) {
        // The string is resolved through the AppContextHolder context rather than the dialog's own
        // context.
        setTitle(AppContextHolder.getInstance().getContext().getString(resId));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void show() {
        try {
            // Gravity is set before super.show so the window is positioned when it first appears.
            // Exceptions from showing are caught and discarded.
            window.setGravity(gravity);
            super.show();
        }
        catch (Exception e) {
        }

    }

    /**
     * Gathers settings in Params and copies them onto a new dialog in create. Only setView is
     * exposed here, while the other Params fields are protected.
     */
    public static class Builder {
        private Context context;
        protected Params params;

        public Builder(Context context) {
            this.context = context;
            params = new Params(context);
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        /**
         * Each call makes a fresh dialog from the current params, so one Builder can produce
         * several dialogs with the same settings.
         */
        public DatePickerDialog create() {
            DatePickerDialog dialog = new DatePickerDialog(context);
            params.apply(dialog);
            return dialog;
        }

        protected static class Params {
            public final Context context;
            public final LayoutInflater inflater;
            public Drawable icon;
            public CharSequence title;
            public CharSequence message;
            public CharSequence positiveButtonText;
            public OnClickListener positiveButtonListener;
            public CharSequence negativeButtonText;
            public OnClickListener negativeButtonListener;
            public CharSequence neutralButtonText;
            public OnClickListener neutralButtonListener;
            public boolean cancelable;
            public OnCancelListener cancelListener;
            public OnKeyListener keyListener;
            public CharSequence[] items;
            public OnClickListener itemClickListener;
            public View view;
            public int checkedItem = -1;

            public Params(Context context) {
                this.context = context;
                // Dialogs are cancelable unless a caller clears this flag.
                this.cancelable = true;
                // The inflater comes from the AppContextHolder context, not the context passed to
                // this constructor.
                inflater = (LayoutInflater) AppContextHolder.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            /**
             * Copies fields onto the dialog through its setters. Null values are passed through as
             * they are, except for button texts and the key listener, which are skipped when null.
             */
            public void apply(DatePickerDialog dialog) {
                if (keyListener != null) dialog.setOnKeyListener(keyListener);
                if (checkedItem >= 0) dialog.setBackgroundResource(checkedItem);
                dialog.setIcon(icon);
                dialog.setTitle(title);
                dialog.setMessage(message);
                dialog.setCustomView(view);
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(cancelListener);

                if (positiveButtonText != null) {
                    dialog.setPositiveButton(positiveButtonText, positiveButtonListener);
                }
                if (negativeButtonText != null) {
                    dialog.setNegativeButton(negativeButtonText, negativeButtonListener);
                }
                if (neutralButtonText != null) {
                    dialog.setNeutralButton(neutralButtonText, neutralButtonListener);
                }

                if (items != null) {
                    createListView(dialog);
                }
            }

            /**
             * Writes the dialog's private list and adapter fields directly, which the nested class
             * is allowed to do. setupContentPanel later attaches the adapter and places the list,
             * provided no message was set.
             */
            private void createListView(DatePickerDialog dialog) {
                ListView listView = (ListView) inflater.inflate(R.layout.alert_dialog_listview_trade, null);
                ListDialogAdapter adapter = new ListDialogAdapter(context, items, dialog);
                dialog.adapter = adapter;
                adapter.setItemClickListener(itemClickListener);
                dialog.listView = listView;
            }
        }
    }
}
