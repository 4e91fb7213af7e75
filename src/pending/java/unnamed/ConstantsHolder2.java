package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class ConstantsHolder2 {
    public static final int DEFAULT_VALUE;

    static {
        int ZERO = 0;
        // DEFAULT_VALUE is always 0 and is set once when the class is initialized.
        DEFAULT_VALUE = ZERO;
        MapPair maps = DensityUtils.buildMaps(Collections.singleton(RegistryEntry.INSTANCE));
        HashMap primitiveMap = new HashMap<>();
        HashMap inputMap = new HashMap<>();
        primitiveMap.putAll(maps.first);
        inputMap.putAll(maps.second);
    }
}
