/* Stand-in for com.topjohnwu's IndeterminateCheckBox (not served by any registry here): a tri-state checkbox, the members this app calls. */
package com.topjohnwu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A checkbox with a third, indeterminate state: shown as a half-transparent check mark. Setting
 * checked or unchecked leaves the indeterminate state.
 */
public class IndeterminateCheckBox extends AppCompatCheckBox {

    private boolean indeterminate;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        indeterminate = false;
        super.setChecked(checked);
        showState();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (indeterminate) {
            super.setChecked(true);
        }
        showState();
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    private void showState() {
        Drawable button = getButtonDrawable();
        if (button != null) {
            button.setAlpha(indeterminate ? 128 : 255);
        }
    }
}
