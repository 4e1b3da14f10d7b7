// Stand-in for the ImmersionBar library's com.gyf.barlibrary.OnKeyboardListener (not served here):
// told when the soft keyboard opens or closes.
package com.gyf.barlibrary;

public interface OnKeyboardListener {

    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
