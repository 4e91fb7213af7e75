package unnamed;

/**
 * Each array's order is positional, so keep it unchanged; ATTRS_D reuses ids also listed in
 * ATTRS_B and ATTRS_C.
 */
public abstract class AttributeIds {
    public static final int[] ATTRS_A = {16843173, 16843551, 16844359, 2130968627, 2130968907};
    public static final int[] ATTRS_B = {2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853};
    public static final int[] ATTRS_C = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968844, 2130968854, 2130968855, 2130968856, 2130969294};
    public static final int[] ATTRS_D = {2130968852, 2130968853, 2130968855};
    public static final int[] ATTRS_E = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_F = {16843173, 16844052};
}
