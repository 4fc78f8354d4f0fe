/*
 * A numeric input row with minus and plus buttons that works in one of two modes chosen by type: 0
 * for a price, 1 for an amount. setPriceRange and setLimitMaxAmount pick the mode and set a hint.
 * afterTextChanged then routes every edit to checkPriceInput or checkAmountInput, which record
 * lastPrice or lastAmount and toggle the buttons. onClick steps the value by 0.01 or 1, or seeds
 * an empty field, and each setText there triggers the same text check again. The enabled flag,
 * kept by setEnable, overrides later button toggles so a disabled view keeps both buttons off.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.BaseKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class TradeOrderInputView extends LinearLayout implements TextWatcher,
		View.OnClickListener {
	private static final String TAG = TradeOrderInputView.class.getSimpleName();
	private EditText inputEdit;
	private RelativeLayout inputLayout;
	private ImageButton minusButton;
	private ImageButton plusButton;
	/**
	 * Another instance of this view whose text, when present, seeds an empty price field on the
	 * first minus or plus tap.
	 */
	private TradeOrderInputView inputTouchPrice;
	private EVVILIXBaseFragment.OnKeyboardVisibilityListener keyboardVisibilityListener;

	/**
	 * A value of -1 here means not set; the checks treat any negative bound as no range and leave
	 * both buttons enabled.
	 */
	private double maxPrice = -1;
	private double minPrice = -1;
	private double defaultPrice = -1;
	private int maxAmount = -1;

	/**
	 * Last value parsed from the field, or -1 once the field is emptied; setEnable writes it back
	 * into the field.
	 */
	private double lastPrice = -1;
	private int lastAmount = -1;
	private Context context;
	private boolean enabled = true;
	/**
	 * 0 selects price handling and 1 amount handling; any other value makes text checks and button
	 * taps change nothing.
	 */
	private int type;

	public TradeOrderInputView(Context context) {
		this(context, null);
	}

	public TradeOrderInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TradeBuyInput);
		// Attributes are read by position 0, 1 and 2, so their order in the TradeBuyInput
		// styleable must be hint, minus icon, plus icon.
		String hint = typedArray.getString(0);
		// The icons are read as integer resource ids and fall back to the bundled minus and plus
		// drawables when the attribute is absent.
		int minusbg = typedArray.getInt(1, R.drawable.trade_input_minus_bg);
		int plusbg = typedArray.getInt(2, R.drawable.trade_input_plus_bg);

		LayoutInflater inflater = (LayoutInflater) AppContextHolder
				.getInstance().getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_trade_limit_input_view, this);
		// Recycled only after all three values are read, since a TypedArray must not be used after
		// recycling.
		typedArray.recycle();
		inputLayout = (RelativeLayout) findViewById(R.id.layout_input);
		minusButton = (ImageButton) findViewById(R.id.iv_minus);
		minusButton.setImageResource(minusbg);
		minusButton.setOnClickListener(this);
		plusButton = (ImageButton) findViewById(R.id.iv_plus);
		plusButton.setImageResource(plusbg);
		plusButton.setOnClickListener(this);

		inputEdit = (EditText) findViewById(R.id.edt_input);

		inputEdit.addTextChangedListener(this);
		if (hint != null)
			setHint(hint);

		inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		keyboardVisibilityListener = new EVVILIXBaseFragment.OnKeyboardVisibilityListener() {
			@Override
			public void onVisibilityChanged(boolean visible, int keyboardHeight) {

			}
		};
	}

	/**
	 * Besides toggling the controls, this rewrites the field from the last parsed value, so a
	 * lastPrice of 12.5 becomes the text "12.5". With no last value but a range or max amount set,
	 * the field is cleared. Each setText fires afterTextChanged again.
	 */
	public void setEnable(boolean enable) {
		enabled = enable;
		inputLayout.setEnabled(enable);
		inputEdit.setEnabled(enable);
		minusButton.setEnabled(enable);
		plusButton.setEnabled(enable);
		switch (type) {
		case 0:
			if (Double.compare(lastPrice, -1) != 0) {
				inputEdit.setText("" + lastPrice);
			} else if (minPrice >= 0 && maxPrice >= 0) {
				inputEdit.setText("");
			}
			break;
		case 1:
			if (lastAmount != -1) {
				inputEdit.setText("" + lastAmount);
			} else if (maxAmount >= 0) {
				inputEdit.setText("");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Only the sign of the parsed amount matters here: 0 or less, including the -1 fallback given
	 * to Tools.parseInt, disables minus, and anything above zero enables both buttons.
	 */
	private void checkAmountInput(Editable editable) {
		if (maxAmount < 0) {
			setMinusEnable(true);
			setPlusEnable(true);
			return;
		}
		int index = editable.toString().indexOf("0");
		if (editable.toString() != null
				&& Tools.isNotEmpty(editable.toString())) {

			lastAmount = Tools.parseInt(editable.toString(), -1);
			if (lastAmount <= 0) {
				setMinusEnable(false);
				setPlusEnable(true);
			} else {
				setMinusEnable(true);
				setPlusEnable(true);
			}
		} else {
			lastAmount = -1;
			setMinusEnable(true);
			setPlusEnable(true);
		}
	}

	/**
	 * Deletions on s are written straight into the EditText and re-enter afterTextChanged, so the
	 * second pass sees the trimmed text.
	 */
	private void checkPriceInput(Editable s) {
		String price = s.toString();
		int indexPoint = price.indexOf(".");
		// drop a leading point and keep at most two decimal places
		if (indexPoint >= 0) {
			if (indexPoint == 0) {
				s.delete(indexPoint, 1);
			} else {
				// Counts digits after the point: for "3.14159" the point is at 1, so 7 - 1 - 1 = 5
				// exceeds 2 and deleting from index 4 leaves "3.14".
				int differbetween = price.length() - indexPoint - 1;
				if (differbetween > 2) {
					s.delete(indexPoint + 2 + 1, price.length());
				}
			}
		}
		// With no range set the text is not parsed, so lastPrice keeps its previous value.
		if (minPrice < 0 || maxPrice < 0) {
			setMinusEnable(true);
			setPlusEnable(true);

			return;
		}

		if (s.toString() != null && Tools.isNotEmpty(s.toString())) {
			try {
				// Text that does not parse, such as a lone "-", disables both buttons and leaves
				// lastPrice unchanged.
				lastPrice = Double.parseDouble(s.toString());
			} catch (NumberFormatException e) {
				setMinusEnable(false);
				setPlusEnable(false);
				return;
			}

			setMinusEnable(true);
			setPlusEnable(true);

		} else {
			lastPrice = -1;
			setMinusEnable(true);
			setPlusEnable(true);
		}
	}

	/**
	 * Switches to price mode. The hint shows both bounds only when neither equals -1; for (9.5,
	 * 10.5) %s prints the doubles as 9.5 and 10.5. defaultPrice is used only to seed an empty
	 * field.
	 */
	public void setPriceRange(double min, double max, double defaultp) {
		type = 0;
		maxPrice = max;
		minPrice = min;
		defaultPrice = defaultp;
		if (Double.compare(maxPrice, -1) != 0 && Double.compare(minPrice, -1) != 0)
			setHint(String.format("应介于%s~%s", minPrice, maxPrice));
		else
			setHint(AppContextHolder.getInstance().getContext().getResources()
					.getString(R.string.trade_please_input_price));
	}

	/**
	 * Switches to amount mode; only exactly -1 falls back to the resource hint, so any other value
	 * is shown as the maximum.
	 */
	public void setLimitMaxAmount(int max) {
		type = 1;
		maxAmount = max;
		if (maxAmount != -1)
			setHint(String.format("最大执行数量%s", maxAmount));
		else
			setHint(AppContextHolder.getInstance().getContext().getResources()
					.getString(R.string.trade_please_input_amount));
	}

	/**
	 * While the view is disabled the requested state is ignored and the button stays off.
	 */
	public void setPlusEnable(boolean enable) {
		if (enabled)
			plusButton.setEnabled(enable);
		else {
			plusButton.setEnabled(false);
		}
	}

	public void setMinusEnable(boolean enable) {
		if (enabled)
			minusButton.setEnabled(enable);
		else {
			minusButton.setEnabled(false);
		}
	}

	public void setText(String text) {
		inputEdit.setText(text);
	}

	/**
	 * Replaces every existing filter on the field with this single length limit.
	 */
	public void setMaxLength(int length) {
		inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				length) });
	}

	public void setKeyListener(BaseKeyListener listener) {
		inputEdit.setKeyListener(listener);
	}

	public TradeOrderInputView getInputTouchPrice() {
		return inputTouchPrice;
	}

	public void setInputTouchPrice(TradeOrderInputView inputTouchPrice) {
		this.inputTouchPrice = inputTouchPrice;
	}

	public void setKeyboardVisibilityListener(
			EVVILIXBaseFragment.OnKeyboardVisibilityListener keyboardVisibilityListener) {
		this.keyboardVisibilityListener = keyboardVisibilityListener;
	}

	public EVVILIXBaseFragment.OnKeyboardVisibilityListener getKeyboardVisibilityListener() {
		return keyboardVisibilityListener;
	}

	/**
	 * The hint is wrapped in small markup and set only when its plain text differs from the
	 * current hint's toString, so repeated calls with the same string change nothing.
	 */
	public void setHint(String str) {
		if (str != null) {
			if (inputEdit.getHint() != null) {
				if (!str.equals(inputEdit.getHint().toString())) {
					inputEdit.setHint(Html.fromHtml("<small>" + str
							+ "</small>"));
				}
			} else {
				inputEdit.setHint(Html.fromHtml("<small>" + str + "</small>"));
			}

		}
	}

	@Override
	public void afterTextChanged(Editable s) {

		switch (type) {
		case 0:
			checkPriceInput(s);
			break;
		case 1:
			checkAmountInput(s);
			break;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Trimmed, so a field holding only spaces counts as empty for the tap handlers.
	 */
	public String getText() {
		return inputEdit.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {

		// Focus moves to the field before any value change, so a button tap leaves the cursor in
		// the edited field.
		if (!inputEdit.isFocused()) {
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();
		}

		int id = v.getId();
		if (id == R.id.iv_minus) {
			// An empty field is seeded instead of stepped: in price mode from the linked field's
			// text, then defaultPrice if above zero, then "1.00"; in amount mode minus leaves it
			// empty while plus writes "1".
			if (Tools.isEmpty(getText())) {
				setMinusEnable(true);
				setPlusEnable(true);
				switch (type) {
				case 0:
					if (inputTouchPrice != null
							&& Tools.isNotEmpty(inputTouchPrice.getText())) {
						inputEdit.setText(Arith
								.getFormatDoubleString(inputTouchPrice
										.getText()));
					} else if (defaultPrice > 0) {
						inputEdit.setText(Arith.getFormatDoubleString(""
								+ defaultPrice));
					} else {
						inputEdit.setText("1.00");
					}

					break;
				case 1:
					break;
				default:
					break;
				}

				if (Tools.isNotEmpty(getText())) {
					int position = inputEdit.getText().length();
					inputEdit.setSelection(position);
				}
				return;
			}

			switch (type) {
			case 0:
				// The bounds only re-enable the buttons here; the stepped value is not compared
				// with minPrice or maxPrice.
				if (minPrice < 0 || maxPrice < 0) {
					setMinusEnable(true);
					setPlusEnable(true);

				}
				// Steps down by 0.01 through Arith.sub only while the value is above zero, so 0.05
				// goes to 0.04 but 0 stays as it is.
				if (Double.parseDouble(getText()) <= 0) {
					return;
				} else {
					inputEdit.setText(Arith.getFormatDoubleString(""
							+ Arith.sub(Double.parseDouble(getText()), 0.01)));
				}
				break;
			case 1:
				if (maxAmount < 0) {
					setMinusEnable(true);
					setPlusEnable(true);
				}

				// Unparsable text reads as 0 and is left alone; 5 becomes 4.
				int amount = Tools.parseInt(getText(), 0);
				if (amount <= 0) {
					return;
				} else {
					amount--;
					inputEdit.setText("" + amount);
				}
				break;
			default:
				break;
			}
		} else if (id == R.id.iv_plus) {
			if (Tools.isEmpty(getText())) {
				setMinusEnable(true);
				setPlusEnable(true);
				switch (type) {
				case 0:
					if (inputTouchPrice != null
							&& Tools.isNotEmpty(inputTouchPrice.getText())) {
						inputEdit.setText(Arith
								.getFormatDoubleString(inputTouchPrice
										.getText()));
					} else if (defaultPrice > 0) {
						inputEdit.setText(Arith.getFormatDoubleString(""
								+ defaultPrice));
					} else {
						inputEdit.setText("1.00");
					}
					break;

				case 1:
					inputEdit.setText("1");
					break;
				default:
					break;
				}

				if (Tools.isNotEmpty(getText())) {
					inputEdit.setSelection(inputEdit.getText().length());
				}
				return;
			}
			switch (type) {
			case 0:
				if (minPrice < 0 || maxPrice < 0) {
					setMinusEnable(true);
					setPlusEnable(true);

				}
				// Adds 0.01 through Arith.add and formats the sum with
				// Arith.getFormatDoubleString, without checking maxPrice.
				inputEdit
						.setText(Arith.getFormatDoubleString(""
								+ Arith.add(
										Double.parseDouble(getText()), 0.01)));
				break;
			case 1:
				if (maxAmount < 0) {
					setMinusEnable(true);
					setPlusEnable(true);
				}
				// Unparsable text counts as 0, so plus writes "1"; maxAmount is not checked.
				int amount = Tools.parseInt(getText(), 0);

				amount++;
				inputEdit.setText("" + amount);
				break;
			default:
				break;
			}
		}
		// The cursor goes to the end after every change so further typing appends.
		if (Tools.isNotEmpty(getText())) {
			inputEdit.setSelection(inputEdit.getText().length());
		}
	}

	/**
	 * Changes the mode without touching ranges or hints; setPriceRange and setLimitMaxAmount set
	 * it as well.
	 */
	public void setType(int type) {
		this.type = type;
	}

}
