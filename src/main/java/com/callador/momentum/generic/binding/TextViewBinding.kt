/*
 * Data binding adapters that set TextView and MaterialButton text from resource names, tone names,
 * date strings, epoch times and old/new value pairs, where a changed pair is flagged with a red
 * point. Date adapters parse with Joda-Time or SimpleDateFormat and format through Android's
 * DateFormat on a Calendar in the default time zone. The color adapters set text color from a
 * string, or choose black or white text from the lightness of the background color.
 */
package com.callador.momentum.generic.binding

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.databinding.BindingAdapter
import ch.callador.core.generic.data_class.StringPair
import ch.callador.core.generic.extensions.capitalized
import ch.callador.core.generic.extensions.toColor
import com.callador.momentum.R
import com.callador.momentum.generic.extensions.byResourceName
import com.callador.momentum.generic.extensions.showRedPoint
import com.callador.momentum.generic.utils.ColorsUtils
import com.google.android.material.button.MaterialButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object TextViewBinding {

    @BindingAdapter("app:textByResourceName")
    @JvmStatic
    fun setText(textView: TextView, name: String?) {
        if (name == null) {
            // A null name clears the text, so a rebound view does not keep stale text.
            textView.text = ""
        } else {
            textView.text = name.byResourceName(textView.context)
        }
    }

    @BindingAdapter("app:textByResourceName")
    @JvmStatic
    fun setText(materialButton: MaterialButton, name: String?) {
        if (name == null) {
            materialButton.text = ""
        } else {
            materialButton.text = name.byResourceName(materialButton.context)
        }
    }

    @BindingAdapter("app:toneName")
    @JvmStatic
    fun setToneName(textView: TextView, toneName: String) {
        if (toneName.isBlank()) {
            textView.text = "Default"
        } else {
            textView.text = toneName.capitalized()
        }
    }

    @BindingAdapter(
        value = ["android:text", "fromDateFormat", "toDateFormat"],
        requireAll = true
    )
    @JvmStatic
    fun setDateString(
        textView: TextView,
        textDate: String?,
        fromDateFormat: String,
        toDateFormat: String
    ) {
        if (textDate.isNullOrBlank()) {
            return
        }
        // Parses textDate with the fromDateFormat pattern in the device's default zone. Input that
        // does not match the pattern makes parseDateTime throw IllegalArgumentException, which is
        // not caught here. Null or blank input returns early and leaves the previous text.
        val date = DateTimeFormat
            .forPattern(fromDateFormat)
            .withZone(DateTimeZone.getDefault())
            .parseDateTime(textDate)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date.millis
        }
        textView.text = android.text.format.DateFormat.format(toDateFormat, calendar).toString()
    }

    @BindingAdapter(
        value = ["timeInMillis", "dateFormat"],
        requireAll = true
    )
    @JvmStatic
    fun convertTimeInMillisToString(textView: TextView, timeInMillis: Long, dateFormat: String) {
        // Zero or negative epoch millis are treated as unset and shown as a dash.
        if (timeInMillis <= 0) {
            textView.text = "-"
        } else {
            val calendar = Calendar.getInstance().apply {
                this.timeInMillis = timeInMillis
            }
            textView.text =
                android.text.format.DateFormat.format(dateFormat, calendar).toString()
        }
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setTextColor(textView: TextView, textColor: String?) {
        textView.setTextColor(textColor.toColor(Color.BLACK))
    }

    @BindingAdapter("app:textWithRedPoint")
    @JvmStatic
    fun setTextAndShowARedPointIfIsChanged(textView: TextView, pairText: StringPair?) {
        // Safe calls make a null pair compare null with null, so no red point is shown and the
        // compound drawables are cleared. Any pair whose value differs from oldValue gets the red
        // point.
        if (pairText?.value != pairText?.oldValue) {
            textView.showRedPoint()
        } else {
            // Passing null for all four compound drawables removes a red point that an earlier
            // binding may have added.
            textView.setCompoundDrawables(null, null, null, null)
        }
        textView.text = pairText?.value
    }

    @BindingAdapter("app:textForRedPointVisibility")
    @JvmStatic
    fun setTextForShowARedPointIfIsChanged(textView: TextView, pairText: StringPair?) {
        // Unlike the adapter above, this one never sets text and never removes a red point once it
        // has been shown.
        if (pairText?.value != pairText?.oldValue) {
            textView.showRedPoint()
        }
    }

    @BindingAdapter("app:textForCertificateExpiration")
    @JvmStatic
    fun setTextForCertificateExpiration(textView: TextView, certificateExpiration: String?) {
        certificateExpiration?.let { expiration ->
            try {
                // Rewrites a yyyy-MM-dd value as dd-MM-yyyy and substitutes it into the
                // uiHome_text_expiration format string. A value that fails to parse hides the view
                // instead.
                val parser = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ITALIAN)
                val date = parser.parse(expiration)
                val output = formatter.format(date!!)
                val formattedText = textView.context.resources.getString(R.string.uiHome_text_expiration)
                textView.text = String.format(formattedText, output)
                textView.visibility = VISIBLE
            } catch (e: ParseException) {
                textView.text = ""
                textView.visibility = GONE
            }
        } ?: kotlin.run {
            textView.text = ""
            textView.visibility = GONE
        }
    }

    @BindingAdapter(" app:backgroundColorWithAdaptiveTextColor")
    @JvmStatic
    fun setBackgroundColorWithAdaptiveTextColor(textView: TextView, backgroundColor: String?) {
        val colorInt = backgroundColor.toColor()
        // Text is black on light backgrounds and white on dark ones, and the same color int is
        // then used as the view's background.
        if (ColorsUtils.isLightColor(colorInt)) {
            textView.setTextColor(Color.BLACK)
        } else {
            textView.setTextColor(Color.WHITE)
        }
        textView.setBackgroundColor(colorInt)
    }
}
