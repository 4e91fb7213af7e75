package se.velrivik.livescore.utils.uikit.bet_builder

import android.view.View
import se.velrivik.livescore.utils.uikit.databinding.BetBuilderBinding

/**
 * The bet builder bar of BetBuilderBinding: the first text shows the count of chosen odds on its
 * counter background, the second the bar's label and the third the combined odds coefficient.
 */
internal class BetBuilderItemImpl(private val binding: BetBuilderBinding) : BetBuilderItem {

    override val view: View
        get() = binding.root

    override fun hide() {
        view.visibility = View.GONE
    }

    override fun show() {
        view.visibility = View.VISIBLE
    }

    override fun setOddsCoefficient(coefficient: String?) {
        binding.thirdTextView.text = coefficient
    }

    override fun setOddsCounter(counter: Int) {
        binding.firstTextView.text = counter.toString()
    }

    override fun setOnClickListener(onClickListener: (View) -> Unit) {
        view.setOnClickListener(onClickListener)
    }

    override fun setBackgroundColor(backgroundColor: Int) {
        view.setBackgroundColor(backgroundColor)
    }

    override fun setCounterBackground(accentColor: Int) {
        binding.firstTextView.setBackgroundColor(accentColor)
    }

    override fun setItemTextColor(textColor: Int) {
        binding.secondTextView.setTextColor(textColor)
        binding.thirdTextView.setTextColor(textColor)
    }
}
