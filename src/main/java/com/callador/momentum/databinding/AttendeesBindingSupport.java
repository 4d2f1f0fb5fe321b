package com.callador.momentum.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ch.callador.core.intervention.attendees.display_model.AttendeeDisplayModel;
import ch.callador.core.intervention.attendees.display_model.AttendeeRoleDisplayModel;
import ch.callador.core.intervention.attendees.display_model.AttendeeStatusDisplayModel;

import com.callador.momentum.R;
import com.callador.momentum.generic.binding.ImageViewBinding;
import com.callador.momentum.generic.binding.TextViewBinding;
import com.callador.momentum.generic.binding.VisibilityBinding;

/**
 * Shared by the attendees and filters bindings.
 */
final class AttendeesBindingSupport {

    private AttendeesBindingSupport() {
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

    /**
     * The attendee's group icon (default icon when it has none or it is unknown), name, current
     * status in its colour, groups and, when a role view is given, its role in the role's colour.
     */
    static void bindAttendee(@Nullable AttendeeDisplayModel attendee, ImageView icon, TextView name,
            TextView status, TextView groups, @Nullable TextView role) {
        icon.setImageResource(R.drawable.attendee_default);
        ImageViewBinding.setImageDrawableFromName(icon, attendee != null ? attendee.getIcon() : null);
        name.setText(attendee != null ? attendee.getName() : null);
        AttendeeStatusDisplayModel current = attendee != null && attendee.getStatus() != null
                ? attendee.getStatus().getCurrent() : null;
        setColoredLabel(status, current != null ? current.getName() : null, current != null ? current.getColor() : null);
        String groupNames = attendee != null ? attendee.getGroups() : null;
        groups.setText(groupNames);
        VisibilityBinding.setVisibility(groups, groupNames != null && !groupNames.isEmpty());
        if (role != null) {
            AttendeeRoleDisplayModel inCharge = attendee != null ? attendee.getInCharge() : null;
            setColoredLabel(role, inCharge != null ? inCharge.getName() : null, inCharge != null ? inCharge.getColor() : null);
        }
    }

    private static void setColoredLabel(TextView label, @Nullable String text, @Nullable String color) {
        label.setText(text);
        VisibilityBinding.setVisibility(label, text != null);
        if (color == null || color.trim().isEmpty()) {
            label.setBackgroundColor(Color.TRANSPARENT);
            label.setTextColor(Color.DKGRAY);
        } else {
            TextViewBinding.setBackgroundColorWithAdaptiveTextColor(label, color);
        }
    }
}
