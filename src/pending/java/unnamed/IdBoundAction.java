/*
 * Binds a long id to one of thirteen actions chosen by the byte kind and runs it when given the
 * target object. Kind 0 resumes a waiting continuation with the result of the request's function.
 * Kind 1 forwards the id to yj3.d0, and kind 2 stores it in theme preferences. Kinds 3 and up set
 * a request attribute on a ClientConfig to an endpoint URL built from the id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdBoundAction implements Function1 {
    public final byte kind;
    public final long id;

    public IdBoundAction(byte kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        long id = this.id;
        // kind selects which action is performed with the bound id
        switch (kind) {
            case 0:
                PendingRequest request = (PendingRequest) obj;
                Function1 function1 = request.function;
                // Nothing happens unless both the function and the continuation are set.
                if (function1 != null) {
                    Continuation3 continuation2 = request.continuation;
                    if (continuation2 != null) {
                        Object outcome;
                        try {
                            qq9 success = sq9.b;
                            // A thrown Throwable is not propagated; it is wrapped in rq9 and
                            // delivered through resumeWith like a normal result.
                            outcome = function1.invoke(id);
                        } catch (Throwable th) {
                            qq9 success2 = sq9.b;
                            outcome = new rq9(th);
                        }
                        continuation2.resumeWith(outcome);
                    }
                }
                break;
            case 1:
                yj3 scope = (yj3) obj;
                scope.getClass();
                yj3.d0(scope, id, 0L, 0L, 0.0f, 126);
                break;
            case 2:
                ((ThemePrefs) obj).set(ThemeKeys.ID, Long.valueOf(id));
                // This is the only branch that returns null instead of Unit.
                return null;
            case 3:
                ClientConfig config3 = (ClientConfig) obj;
                config3.getClass();
                // For id 42, the attribute becomes the v2 matches base path followed by 42.
                ResponseAdapterKeys.putAttribute(config3, "https://api.scores.example/v2/matches/" + id);
                break;
            case 4:
                ClientConfig config4 = (ClientConfig) obj;
                config4.getClass();
                ResponseAdapterKeys.putAttribute(config4, "https://api.scores.example/v3/calendar/matches/" + id);
                break;
            case 5:
                ClientConfig config5 = (ClientConfig) obj;
                // buildLongString joins prefix, id and suffix; for id 42 the result ends in
                // matches/42/lineups.
                ResponseAdapterKeys.putAttribute(config5, ProgramUtils.buildLongString(config5, "https://api.scores.example/v2/matches/", id, "/lineups"));
                break;
            case 6:
                ClientConfig config6 = (ClientConfig) obj;
                ResponseAdapterKeys.putAttribute(config6, ProgramUtils.buildLongString(config6, "https://api.scores.example/v3/matches/", id, "/periods"));
                break;
            case 7:
                ClientConfig config7 = (ClientConfig) obj;
                ResponseAdapterKeys.putAttribute(config7, ProgramUtils.buildLongString(config7, "https://api.scores.example/v2/matches/", id, "/player_statistics"));
                break;
            case 8:
                ClientConfig config8 = (ClientConfig) obj;
                ResponseAdapterKeys.putAttribute(config8, ProgramUtils.buildLongString(config8, "https://api.scores.example/v2/matches/", id, "/statistics"));
                break;
            case 9:
                ClientConfig config9 = (ClientConfig) obj;
                ResponseAdapterKeys.putAttribute(config9, ProgramUtils.buildLongString(config9, "https://api.scores.example/v2/matches/", id, "/unavailable_players"));
                break;
            case 10:
                ClientConfig config10 = (ClientConfig) obj;
                ResponseAdapterKeys.putAttribute(config10, ProgramUtils.buildLongString(config10, "https://api.scores.example/v1/matches/", id, "/standings"));
                break;
            case 11:
                ClientConfig config11 = (ClientConfig) obj;
                config11.getClass();
                // This is the only endpoint built from the tournaments path rather than matches.
                ResponseAdapterKeys.putAttribute(config11, "https://api.scores.example/v1/tournaments/" + id);
                break;
            // Kind 12, and any other value above 11, lands here and builds the TV listings URL.
            default:
                ClientConfig config12 = (ClientConfig) obj;
                ResponseAdapterKeys.putAttribute(config12, ProgramUtils.buildLongString(config12, "https://api.scores.example/v2/matches/", id, "/tv_listings"));
                break;
        }
        return Unit.INSTANCE;
    }
}
