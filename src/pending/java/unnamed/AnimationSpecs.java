package unnamed;

import java.util.Map;

public abstract class AnimationSpecs {

    public static final msa spec;

    public static final msa getSpec() {
        return AnimationSpecs.spec;
    }

    static {
        final Map thresholds = vmc.a;
        // 4294967297L packs the pair (1, 1) into one long
        spec = vp2.p0(0.0f, 400.0f, new fr5(4294967297L), 1);
    }
}
