package se.velrivik.livescore

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import se.velrivik.livescore.core.BarsHolder

/**
 * A host for the fragments that ask their activity for the bars (BarsHolder): a toolbar and a
 * bottom bar, and no Kodein of its own, so a fragment extends the application's container.
 */
class BarsHost : AppCompatActivity(), BarsHolder {
    override val toolbar: Toolbar by lazy { Toolbar(this) }
    override val bottomBar: View by lazy { View(this) }
    override fun showBottomBar() {}
    override fun hideBottomBar() {}
    override fun setOnClickListener(listener: (View) -> Unit) {}
    override fun setOddsCounter(counter: Int) {}
    override fun setOddsCoefficient(coefficient: String) {}
    override fun showBetBuilder() {}
    override fun hideBetBuilder() {}
}
