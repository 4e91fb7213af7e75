/*
 * Builds display strings for teams: a name with an optional age-group suffix, then an optional
 * localized sex label in parentheses, and a region name joined with that label. displayNameWithSex
 * builds on displayName, and the Team helpers share Sex.localized.
 */
package se.velrivik.livescore.utils.uikit

import android.content.res.Resources

import java.util.Locale

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract

fun TeamContract.displayName(uModifier: String) = buildString {
    append(name)
    if (ageGroup != null) {
        // For example, name "Falcons", uModifier "U" and ageGroup 17 give "Falcons U17", and a
        // null age group leaves only the name.
        append(String.format(Locale.getDefault(), " %s%d", uModifier, ageGroup))
    }
}

@JvmOverloads
fun Team.displayNameWithSex(resources: Resources, withGender: Boolean = true): String =
    displayName(resources.getString(R.string.u)).let {
        var res = it

        var sex = sex
        if (sex != null) {
            // Only MALE is dropped when withGender is false, so FEMALE and MIXED labels still
            // appear.
            if (!withGender && this.sex == Sex.MALE) {
                sex = null
            }
        }

        if (sex != null) {
            res += " (" + sex.localized(resources) + ")"
        }

        res
    }

/**
 * This when is exhaustive, so any new Sex value needs a branch here.
 */
fun Sex.localized(resources: Resources): String = when (this) {
    Sex.MALE -> resources.getString(R.string.men)
    Sex.FEMALE -> resources.getString(R.string.women)
    Sex.MIXED -> resources.getString(R.string.mixed)
}

// The team's gender as regionWithGender names it (nike_tab's Team row shows it after the region).
fun Team.genderString(resources: Resources): String = sex?.localized(resources).orEmpty()

fun Team.regionWithGender(resources: Resources): String {
    val sex = sex
    return if (sex != null) {
        // The region name comes first, then a comma, then the label. With no sex set, only the
        // region name is returned.
        region.name + ", " + sex.localized(resources)
    } else {
        region.name
    }
}
