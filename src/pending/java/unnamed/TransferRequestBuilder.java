/*
 * Two-argument function whose mode byte, fixed by the constructor used, selects one of two jobs.
 * Mode 0 renders a transfer list through IntercomUtils.ContentItemList with captured UI state and
 * callbacks, taking the composer from the first argument. Mode 1 writes the endpoint and query
 * parameters for a player transfer request into a ClientConfig. The Object fields are shared
 * storage whose meaning depends on the mode.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferRequestBuilder implements Function2 {
   /**
    * 0 is set by the UI constructor and 1 by the request constructor; the mode decides how invoke
    * casts each Object field.
    */
   public final byte mode;
   public final Object target;
   public final boolean hot;
   public final Object filter;
   public final Object contractExtension;
   public final Object sort;
   public final Object playerIds;
   public final Object teamIds;
   public final Object tournamentIds;
   public final Object after;

   /**
    * Mode 0 constructor. Each argument goes into a fixed generic field, and invoke casts them back
    * from those same fields, so the two must stay aligned.
    */
   public TransferRequestBuilder(ScreenModel uiState, List filters, ListenerSpec highlightState, boolean hot, Function1 onIncreaseTransferFilter, Function1 onDecreaseTransferFilter, Function1 onChangeConfirmationFilter, yx1 onClickHighlightButton, Modifier2 modifier, int changed) {
      this.mode = 0;
      this.target = uiState;
      this.filter = filters;
      this.contractExtension = highlightState;
      this.hot = hot;
      this.sort = onIncreaseTransferFilter;
      this.playerIds = onDecreaseTransferFilter;
      this.teamIds = onChangeConfirmationFilter;
      this.tournamentIds = onClickHighlightButton;
      this.after = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte mode = this.mode;
      Object after = this.after;
      Object tournamentIds = this.tournamentIds;
      Object teamIds = this.teamIds;
      Object playerIds = this.playerIds;
      Object sort = this.sort;
      Object contractExtension = this.contractExtension;
      Object filter = this.filter;
      Object target = this.target;
      switch (mode) {
         case 0: {
            ScreenModel uiState = (ScreenModel)target;
            List filters = (List)filter;
            ListenerSpec highlightState = (ListenerSpec)contractExtension;
            Function1 onIncreaseTransferFilter = (Function1)sort;
            Function1 onDecreaseTransferFilter = (Function1)playerIds;
            Function1 onChangeConfirmationFilter = (Function1)teamIds;
            yx1 onClickHighlightButton = (yx1)tournamentIds;
            Modifier2 modifier = (Modifier2)after;
            // Only the first argument is read in this mode, as the composer.
            o12 composer = (o12)first;
            int changedFlags = ChangedFlagsUtil.normalize(12582977);
            IntercomUtils.ContentItemList(uiState, filters, highlightState, this.hot, onIncreaseTransferFilter, onDecreaseTransferFilter, onChangeConfirmationFilter, onClickHighlightButton, modifier, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            ClientConfig config = (ClientConfig)target;
            ConfirmationLevel confirmation = (ConfirmationLevel)filter;
            FilterMode extensionMode = (FilterMode)contractExtension;
            CostKind sortKind = (CostKind)sort;
            String players = (String)playerIds;
            String teams = (String)teamIds;
            String tournaments = (String)tournamentIds;
            String afterCursor = (String)after;
            // Sets the request endpoint before any query parameters are added.
            ResponseAdapterKeys.putAttribute(config, "https://api.scores.example/v3/player_transfers");
            // hot is sent only when true; false adds no parameter at all.
            if (this.hot) {
               MiscUtils2.putNonNullString(config, "hot", "true");
            }

            // Confirmed adds rumor=false and Rumor adds rumor=true; All adds no rumor parameter.
            // Any other value logs via noBranchMatched and returns null before later parameters
            // are written.
            switch (confirmation) {
               case Confirmed:
                  MiscUtils2.putNonNullString(config, "rumor", Boolean.FALSE);
                  break;
               case Rumor:
                  MiscUtils2.putNonNullString(config, "rumor", Boolean.TRUE);
                  break;
               case All:
                  break;
               default:
                  ErrorLogger.noBranchMatched();
                  return null;
            }

            // Only Exclude adds contract_extension=false; every other mode leaves the parameter
            // out.
            if (extensionMode == FilterMode.Exclude) {
               MiscUtils2.putNonNullString(config, "contract_extension", Boolean.FALSE);
            }

            // Fee maps to sort_by=fee and ContractDuration to sort_by=contract_duration; Regular
            // adds no sort_by. Other values log and return null.
            switch (sortKind) {
               case Fee:
                  MiscUtils2.putNonNullString(config, "sort_by", "fee");
                  break;
               case ContractDuration:
                  MiscUtils2.putNonNullString(config, "sort_by", "contract_duration");
                  break;
               case Regular:
                  break;
               default:
                  ErrorLogger.noBranchMatched();
                  return null;
            }

            // Empty id strings become null so their parameter is skipped. Non-empty strings such
            // as "12,34" are sent verbatim. players, teams and tournaments must be non-null,
            // because length() is called before the null check.
            if (players.length() <= 0) {
               players = null;
            }

            if (players != null) {
               MiscUtils2.putNonNullString(config, "player_ids", players);
            }

            if (teams.length() <= 0) {
               teams = null;
            }

            if (teams != null) {
               MiscUtils2.putNonNullString(config, "team_ids", teams);
            }

            if (tournaments.length() <= 0) {
               tournaments = null;
            }

            if (tournaments != null) {
               MiscUtils2.putNonNullString(config, "tournament_ids", tournaments);
            }

            // after may be null and is then omitted. Unlike the id strings, an empty after is not
            // filtered out and is still sent.
            if (afterCursor != null) {
               MiscUtils2.putNonNullString(config, "after", afterCursor);
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Mode 1 constructor: stores the request options in the generic fields that the request branch
    * of invoke casts back.
    */
   public TransferRequestBuilder(ClientConfig config, boolean hot, ConfirmationLevel confirmation, FilterMode extensionMode, CostKind sortKind, String playerIds, String teamIds, String tournamentIds, String after) {
      this.mode = 1;
      this.target = config;
      this.hot = hot;
      this.filter = confirmation;
      this.contractExtension = extensionMode;
      this.sort = sortKind;
      this.playerIds = playerIds;
      this.teamIds = teamIds;
      this.tournamentIds = tournamentIds;
      this.after = after;
   }
}
