/*
 * Shows a gender switch row in the match list by hosting Compose content inside a list view
 * holder. The composable reads a snapshot state, so bind only writes the new gender into that
 * state and Compose redraws the switch, while taps go straight to the onChanged callback given at
 * construction.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.view_holder

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.platform.ForzaThemeCompat
import se.velrivik.livescore.screens.match_list.ui.adapter.GenderSwitch
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class GenderHeaderViewHolder(
    context: Context,
    onChanged: (Sex) -> Unit
) : DelegateViewHolder(ComposeView(context)) {

    /**
     * Starts at MALE until the first bind; because this is Compose state, each write recomposes
     * the switch.
     */
    private val genderState = mutableStateOf(Sex.MALE)
    private var gender: Sex
        get() = genderState.value
        set(value) { genderState.value = value }

    init {
        (itemView as ComposeView).setContent {
            ForzaThemeCompat {
                GenderSwitch(
                    selectedGender = gender,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp),
                    onChanged = onChanged
                )
            }
        }
        // isForceDarkAllowed exists only from API 29; turning it off keeps the system from
        // automatically darkening this themed view.
        if (Build.VERSION.SDK_INT >= 29) {
            itemView.isForceDarkAllowed = false
        }
    }

    fun bind(item: MatchListItem.GenderHeader) {
        gender = item.gender
    }
}
