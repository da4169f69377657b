package com.shop.keshi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;

/**
 * Two-button dialog with either a price range (two inputs, after prepare()) or one text input
 * (after showInput()). Its callers name the same views differently, so each view is held under
 * all of those names: the message under messageView/contentText/contentView, the panel under
 * dialogView/rootLayout/panel/rootView, the left button under resetButton/leftButton/cancelButton,
 * the right one under confirmButton/rightButton, the inputs under minInput/minPriceInput and
 * maxInput/maxPriceInput. The callback gets true from the right button and false from the left
 * one, with the input text (text mode) or "min-max" (price mode).
 */
public class PriceDialog extends Dialog {

    public interface Button2Callback {
        void backString(boolean ok, String value);
    }

    public TextView messageView, contentText, contentView;
    public LinearLayout dialogView, rootLayout, panel, rootView;
    public TextView resetButton, leftButton, cancelButton;
    public TextView confirmButton, rightButton;
    public EditText minInput, minPriceInput, maxInput, maxPriceInput, inputEdit;
    /** 0: one button, 1: two buttons side by side. */
    public int buttonStyle;
    Button2Callback callback;
    LinearLayout body;

    public PriceDialog(Context context, String message, String title, String leftText, String rightText, String hint, Button2Callback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        dialogView = rootLayout = rootView = panel;
        messageView = new TextView(context);
        messageView.setText(message.length() > 0 ? title + "\n" + message : title);
        contentText = contentView = messageView;
        panel.addView(messageView, -1, -2);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        panel.addView(body, -1, -2);
        LinearLayout buttons = new LinearLayout(context);
        panel.addView(buttons, -1, -2);
        leftButton = resetButton = cancelButton = button(buttons, leftText, false);
        rightButton = confirmButton = button(buttons, rightText, true);
        buttonStyle = leftText.length() > 0 && rightText.length() > 0 ? 1 : 0;
        inputEdit = new EditText(context);
        inputEdit.setHint(hint);
        setContentView(panel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView button(LinearLayout row, String text, final boolean ok) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setGravity(Gravity.CENTER);
        b.setPadding(0, 30, 0, 30);
        b.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                callback.backString(ok, value());
            }
        });
        row.addView(b, new LinearLayout.LayoutParams(0, -2, 1));
        return b;
    }

    String value() {
        if (minPriceInput != null) {
            return minPriceInput.getText().toString() + "-" + maxPriceInput.getText().toString();
        }
        return inputEdit.getText().toString();
    }

    /** Puts the two price inputs (layout view_shaixuan) into the dialog. */
    public void prepare() {
        if (minPriceInput == null) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.view_shaixuan, body, false);
            minInput = minPriceInput = (EditText) v.findViewById(R.id.zuidi);
            maxInput = maxPriceInput = (EditText) v.findViewById(R.id.zuigao);
            minPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            maxPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            body.addView(v, -1, -2);
        }
    }

    public void initInputs() {
        prepare();
    }

    public void initLayout() {
        prepare();
    }

    /** Shengcheng2's page-count dialog: one input. */
    public void applyLayout() {
        showInput();
    }

    /** Puts the single text input into the dialog. */
    public void showInput() {
        if (inputEdit.getParent() == null) {
            body.addView(inputEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog() {
        show();
    }
}
