/*
 * A search bar built by inflating a layout holding an input field, a delete icon and a cancel
 * label into this LinearLayout. The view passes the field's editor-action and text-change
 * callbacks straight on to a SearchViewListener. The delete icon clears the text and reopens the
 * keyboard, and the cancel label clears the text and calls cancle. Every forwarded callback uses
 * mListener, so setSearchViewListener must run before the user types or presses an action key.
 */
package com.prinotro.oa.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinotro.oa.R;

import java.util.Timer;
import java.util.TimerTask;

public class SearchView extends LinearLayout implements TextWatcher, View.OnClickListener,
        TextView.OnEditorActionListener {
    private EditText search_et_input;
    private ImageView search_iv_delete;
    private TextView search_cancle;
    private Context mContext;
    /**
     * Defaults to false, so construction neither focuses the field nor opens the keyboard.
     */
    private boolean requestFocusAndEject = false;
    private SearchViewListener mListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Inflating with this as the root attaches the children directly, which is what lets
        // initViews find them by id.
        LayoutInflater.from(context).inflate(R.layout.combine_search_layout, this);
        initViews();
    }

    public void setSearchViewListener(SearchViewListener mListener) {
        this.mListener = mListener;
    }


    private void initViews() {
        search_et_input = findViewById(R.id.search_et_input);
        search_iv_delete = findViewById(R.id.search_iv_delete);
        search_cancle = findViewById(R.id.search_cancle);
        search_iv_delete.setOnClickListener(this);
        search_cancle.setOnClickListener(this);
        search_et_input.setOnClickListener(this);
        search_et_input.setOnEditorActionListener(this);
        search_et_input.addTextChangedListener(this);

        setRequestFocsAndEjectInput(requestFocusAndEject);
    }

    public Editable getText() {
        return search_et_input.getText();
    }

    public void setText(String text) {
        search_et_input.setText(text);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns the listener's answer, so the listener decides whether the action is consumed.
        return mListener.onEditorAction(v, actionId, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mListener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This method only ever shows the icon; the delete click is the one place that hides it.
        if (getText().toString().length() > 0)
            search_iv_delete.setVisibility(VISIBLE);
        mListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        mListener.afterTextChanged(s);
    }

    /**
     * Mirrors the TextWatcher and editor-action callbacks so the host sees them unchanged, plus
     * cancle for the cancel label.
     */
    public interface SearchViewListener {


        public boolean onEditorAction(TextView v, int actionId, KeyEvent event);

        public void beforeTextChanged(CharSequence s, int start, int count, int after);

        public void onTextChanged(CharSequence s, int start, int before, int count);

        public void afterTextChanged(Editable s);

        public void cancle();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击删除按钮
            case R.id.search_iv_delete:
                // Clearing the text fires the TextWatcher callbacks, so the listener sees the text
                // become empty.
                search_et_input.setText("");
                search_iv_delete.setVisibility(GONE);
                search_et_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) search_et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED asks for the keyboard to stay open even though the request did not
                // come from a user tap on the field.
                imm.showSoftInput(search_et_input, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.search_cancle:
                // The text is cleared before cancle is called, so the listener's text callbacks
                // fire first.
                setText("");
                mListener.cancle();
                break;
        }
    }

    /**
     * Stores the flag; when it is true, the field takes focus at once and the keyboard is toggled
     * afterwards.
     */
    public void setRequestFocsAndEjectInput(boolean requestFocsAndEjectInput) {
        this.requestFocusAndEject = requestFocsAndEjectInput;
        if (requestFocusAndEject) {
            search_et_input.requestFocus();
            // The toggle runs 200 ms later on a Timer thread, not the UI thread. toggleSoftInput
            // flips the current state, so if the keyboard is already showing it closes instead.
            // Each call starts a new Timer, cancelled once it has run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputMethodManager = (InputMethodManager) search_et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    timer.cancel();
                }
            }, 200);
        }
    }
}
