package com.callador.momentum.databinding;

import android.view.View;

/**
 * Shared by the bindings of the interventions screens.
 */
final class InterventionBindingSupport {

    private InterventionBindingSupport() {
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
