/*
 * Implements a two-argument function that renders one of two composable layouts, chosen by a kind
 * byte fixed at construction. Each constructor stores its two captured objects and the matching
 * kind. When invoked, the first argument is cast to a Composer and the second to an Integer. Kind
 * 0 hands the team and modifier to MatchUiHelper.renderTeamBadgeRow. Any other kind draws a
 * tournament name and, depending on the style's selection mode, a second line built from the
 * region and gender. Every path that completes returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The kind byte picks the body: 0 draws a team badge row and 1 draws a tournament title with an
 * optional subtitle.
 */
public final class ContentLambda2 implements Function2 {

    /**
     * Only the constructors set this: the three-argument one gives 0 and the two-argument one
     * gives 1. invoke sends every nonzero value to the default branch.
     */
    public final byte kind;
    /**
     * Stored as Object and cast back in invoke by kind, so the kind must match the types given to
     * the constructor or the cast throws ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The forced argument is ignored.
     */
    public ContentLambda2(TeamInMatchUi firstArg, Modifier2 secondArg, int forced) {
        kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Tournament path: firstArg supplies name, region and gender, and secondArg supplies the
     * styles and the selection mode.
     */
    public ContentLambda2(Tournament2 firstArg, TournamentLabelStyle secondArg) {
        kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The fields are copied into locals once, and both branches read only these copies.
        byte kind = this.kind;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (kind) {
            case 0: {
                TeamInMatchUi teamInMatch = (TeamInMatchUi) firstArg;
                Modifier2 modifier = (Modifier2) secondArg;
                // The second argument must be a non-null Integer, but its value is not used. Fixed
                // flags from updateChangedFlags(1) are passed on instead.
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                MatchUiHelper.renderTeamBadgeRow(teamInMatch, modifier, composer, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Tournament2 settingsItems = (Tournament2) firstArg;
                TournamentLabelStyle columnHeaderSpacerRef = (TournamentLabelStyle) secondArg;
                Composer composer = (Composer) first;
                // Unboxing a null second argument throws NullPointerException before anything is
                // drawn.
                int y = (int) second;
                // The low two bits of y give both arguments. y = 2 passes (0, false), y = 3 passes
                // (1, true) and y = 0 passes (0, true).
                if (((ComposerImpl) composer).S(y & 1, (y & 3) != 2)) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    String backgroundShape2 = settingsItems.name;

                    // The region is read here, but its name is used only by the Region and
                    // RegionAndGender branches.
                    Region3 rarityGradients = settingsItems.region;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 flExclude = androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f);
                    // The title always uses the style's titleStyle and a modifier built from the
                    // companion and 1.0f. All other arguments are constants.
                    TextBlock2.render(backgroundShape2, flExclude, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, columnHeaderSpacerRef.titleStyle, composerImpl, 48, 24960, 110588);
                    // The subtitle depends on selectionMode: None gives no subtitle, Region gives
                    // the region name, and RegionAndGender gives the region plus a localized
                    // gender. Every c0 on a path is matched by a q(false) on that path, and new
                    // branches must keep that pairing.
                    SelectionMode tint = columnHeaderSpacerRef.selectionMode;
                    String verifiedIconTint = null;
                    switch (tint) {
                        case None: {
                            composerImpl.c0(1199612789);
                            composerImpl.q(false);
                            break;
                        }
                        case Region: {
                            composerImpl.c0(1424169484);
                            verifiedIconTint = rarityGradients.name;
                            composerImpl.q(false);
                            break;
                        }
                        case RegionAndGender: {
                            composerImpl.c0(1424167479);
                            String regionName = rarityGradients.name;
                            Gender gender = settingsItems.gender;
                            String genderLocalized;
                            // A null gender still gets its own c0 and q(false) pair, and it leaves
                            // genderLocalized null so the suffix step can drop it.
                            if (gender == null) {
                                composerImpl.c0(-1289039422);
                                composerImpl.q(false);
                                genderLocalized = null;
                            } else {
                                composerImpl.c0(-1289039421);
                                switch (gender) {
                                    case Male: {
                                        genderLocalized = ResourceUtils.stringResource(composerImpl, 998259336, 2131821598, composerImpl, false);
                                        break;
                                    }
                                    case Female: {
                                        genderLocalized = ResourceUtils.stringResource(composerImpl, 998260778, 2131822113, composerImpl, false);
                                        break;
                                    }
                                    case Mixed: {
                                        genderLocalized = ResourceUtils.stringResource(composerImpl, 998262250, 2131821604, composerImpl, false);
                                        break;
                                    }
                                    default: {
                                        // An enum value outside the three cases ends rendering
                                        // with the error built here, not with a fallback label.
                                        throw ResourceUtils.noWhenBranchError(998258629, composerImpl, false);
                                    }
                                }
                                composerImpl.q(false);
                            }
                            // Region "X" with gender label "Y" gives "X, Y". A null gender gives
                            // "X" alone.
                            String genderSuffix = (genderLocalized != null) ? (", " + genderLocalized) : null;
                            // Without this, concatenating a null suffix would append the text
                            // "null" to the region name.
                            if (genderSuffix == null) genderSuffix = "";
                            verifiedIconTint = regionName + genderSuffix;
                            composerImpl.q(false);
                            break;
                        }
                        default: {
                            throw ResourceUtils.noWhenBranchError(1424165310, composerImpl, false);
                        }
                    }
                    // Only the None branch leaves this null, so only then is the second text row
                    // skipped.
                    if (verifiedIconTint == null) {
                        composerImpl.c0(1199634117);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(1199634118);
                        TextStyle edgeRadius2 = columnHeaderSpacerRef.subtitleStyle;
                        // The subtitle uses subtitleStyle and a fresh modifier built the same way
                        // as the title's. Its constant arguments differ from those of the title
                        // call.
                        TextBlock2.render(verifiedIconTint, androidx.compose.foundation.layout.b.e(modifierCompanion, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, edgeRadius2, composerImpl, 48, 0, 131068);
                        composerImpl.q(false);
                    }
                    return Unit.INSTANCE;
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
