/*
 * Maps a string key to the result of MatchUiHelper.resolveClassName on the holder's JSON, which is
 * read from the holder and cast to JsonObject on every call.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.UnaryOperator;

public final class JsonFieldLookup implements UnaryOperator {

    public final ConfigHolder3 holder;

    public JsonFieldLookup(ConfigHolder3 configHolder3) {
        this.holder = configHolder3;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        List list = ads_mobile_sdk.z1.D0;
        return MatchUiHelper.resolveClassName((JsonObject) this.holder.json, str);
    }
}
