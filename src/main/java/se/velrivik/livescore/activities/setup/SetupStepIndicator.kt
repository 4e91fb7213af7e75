/*
 * Shows a row of step markers and a next or finish button for a setup guide. updateSteps rebuilds
 * one marker per step and selects step 0. setStep paints every earlier marker with a dark circle
 * and the given marker with an accent circle, using bitmaps from Circles. updateTheme stores the
 * colours that setStep reads, which stay 0 until it runs, and writes the marker numbers. Markers
 * added by a later updateSteps get numbers only when updateTheme runs again.
 */
package se.velrivik.livescore.activities.setup

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import java.util.Locale
import se.velrivik.livescore.R
import se.velrivik.livescore.bitmaps.Circles
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.view.ForzaTextView

class SetupStepIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var accentTextColor: Int = 0
    private var accentColor: Int = 0
    private var accentDarkColor: Int = 0
    /**
     * The circle's width and height both come from this one dimension, truncated to whole pixels,
     * so every circle is square.
     */
    private val circleSize: Int by lazy {
        resources.getDimension(R.dimen.squad_shirt_size).toInt()
    }

    init {
        View.inflate(context, R.layout.setup_step_indicators, this)
    }

    private fun setStepCurrent(index: Int) {
        val indicator = (findViewById<LinearLayout>(R.id.step_indicator_number_container).getChildAt(index))
        indicator.visibility = View.VISIBLE
        indicator.findViewById<ForzaTextView>(R.id.step_indicator_text).setTextColor(accentTextColor)
        // The circle request is posted on the container with an 80 ms delay, so the image arrives
        // after this method has returned.
        findViewById<LinearLayout>(R.id.step_indicator_number_container).postDelayed({
            Circles.INSTANCE.getCircle(context, findViewById(R.id.step_indicator_number_container), accentColor, circleSize, circleSize, object : Circles.CircleCallback {
                override fun onCircleReady(bitmap: BitmapDrawable) {
                    indicator.findViewById<ImageView>(R.id.step_indicator_image).setImageDrawable(bitmap)
                }
            })
        }, 80)
    }

    private fun setStepDone(index: Int) {
        val indicator = (findViewById<LinearLayout>(R.id.step_indicator_number_container).getChildAt(index))
        indicator.visibility = View.VISIBLE
        // A done marker gets its circle requested at once, with no delay, through a callback bound
        // to that marker's view.
        Circles.INSTANCE.getCircle(context, findViewById(R.id.step_indicator_number_container), accentDarkColor, circleSize, circleSize, CircleImageCallback(indicator))
    }

    /**
     * The loop covers indices 0 to step, capped at the last child. With 4 markers, step 2 marks 0
     * and 1 done and 2 current. Step 5 marks 0 to 3 done and none current. A negative step touches
     * no marker.
     */
    fun setStep(step: Int) {
        val container = findViewById<LinearLayout>(R.id.step_indicator_number_container)
        val maxCount = container.childCount
        (0..Math.min(step, maxCount - 1)).forEach {
            if (it < step) {
                setStepDone(it)
            } else {
                setStepCurrent(it)
            }
        }
        // With 4 markers only step 3 shows finish; every other step, including one past the end,
        // shows next.
        if (step + 1 == maxCount) {
            findViewById<ForzaTextView>(R.id.button_next).setText(R.string.finish)
        } else {
            findViewById<ForzaTextView>(R.id.button_next).setText(R.string.next)
        }
    }

    fun updateSteps(steps: Int) {
        // Clearing first keeps repeated calls from stacking markers.
        findViewById<LinearLayout>(R.id.step_indicator_number_container).removeAllViews()
        val inflater = LayoutInflater.from(context)
        (0 until steps).forEach {
            inflater.inflate(R.layout.step_indicator, findViewById(R.id.step_indicator_number_container), true)
        }
        // With 0 steps the range is empty and the button reads next.
        setStep(0)
    }

    fun updateTheme(theme: ForzaTheme) {
        accentTextColor = theme.accentTextColor
        accentColor = theme.accentColor
        accentDarkColor = theme.accentDarkColor
        val textColor = theme.textColor
        findViewById<LinearLayout>(R.id.step_indicator_number_container).setBackgroundColor(theme.primaryColor)
        findViewById<ForzaTextView>(R.id.button_next).setTextColor(textColor)
        findViewById<LinearLayout>(R.id.bottom_bar).setBackgroundColor(theme.primaryColor)
        findViewById<SetupStepIndicator>(R.id.step_indicator).setBackgroundColor(theme.primaryColor)
        (0..findViewById<LinearLayout>(R.id.step_indicator_number_container).childCount).forEach { index ->
            val indicator = (findViewById<LinearLayout>(R.id.step_indicator_number_container).getChildAt(index))
            // The range runs to childCount inclusive, and getChildAt returns null there, so the
            // let skips that last index.
            indicator?.let {
                indicator.findViewById<ForzaTextView>(R.id.step_indicator_text).setTextColor(accentTextColor)
                // Labels are 1-based, so index 0 shows 1, formatted with the default locale.
                indicator.findViewById<ForzaTextView>(R.id.step_indicator_text).text = String.format(Locale.getDefault(), "%d", index + 1)
            }
        }
    }
}
