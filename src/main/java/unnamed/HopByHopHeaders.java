/*
 * Holds a fixed-size list of the two header names Transfer-Encoding and Upgrade, marked as
 * hop-by-hop.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * 逐跳（hop-by-hop）标头列表。
 */
public abstract class HopByHopHeaders {
    public static final List<String> HEADERS;

    static {
        List<String> list = Arrays.asList(new String[]{"Transfer-Encoding", "Upgrade"});
        HEADERS = list;
    }
}
