package com.callador.momentum.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

/**
 * Small reads shared by the settings bindings: a LiveData's current value and null-safe views.
 */
final class SettingsBindingSupport {

    private SettingsBindingSupport() {
    }

    @Nullable
    static <T> T value(@Nullable LiveData<T> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    static boolean isTrue(@Nullable Boolean value) {
        return value != null && value;
    }

    static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Drops the layout tags once the views are found, as generated bindings do.
     */
    static void clearTags(Object[] bindings) {
        for (Object binding : bindings) {
            if (binding instanceof View) {
                ((View) binding).setTag(null);
            }
        }
    }
}
