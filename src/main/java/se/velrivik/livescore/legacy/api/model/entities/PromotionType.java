/*
 * Maps the integer promotion codes sent by the server to constants. Each constant pairs a string
 * resource for its label with a positive flag, which is false only for UNKNOWN and the four
 * relegation kinds. Lookups go through fromServerStatus, so each code must stay unique, while
 * several constants share one label resource.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import se.velrivik.livescore.utils.uikit.R;

public enum PromotionType {

    UNKNOWN(0, R.string.S4, false),
    CHAMPIONS_LEAGUE(1, R.string.u, true),
    CHAMPIONS_LEAGUE_QUALIFICATION(2, R.string.v, true),
    /**
     * Shares its label resource with UEFA_EUROPA_LEAGUE_QUALIFICATION (code 27), so the two codes
     * read alike on screen; FINAL_ROUND and FINALS, and CHAMPIONS_ROUND and CHAMPIONSHIPS_ROUND,
     * pair up the same way.
     */
    UEFA_CUP_QUALIFICATION(4, R.string.M4, true),
    PROMOTION(5, R.string.z3, true),
    PROMOTION_PLAYOFFS(6, R.string.B3, true),
    RELEGATION(7, R.string.I3, false),
    RELEGATION_PLAYOFFS(8, R.string.K3, false),
    PLAYOFFS(9, R.string.t3, true),
    QUALIFICATION_PLAYOFFS(11, R.string.D3, true),
    QUALIFYING_ROUND(14, R.string.E3, true),
    FINAL_ROUND(15, R.string.b0, true),
    COPA_LIBERTADORES(16, R.string.B, true),
    COPA_SUDAMERICANA(17, R.string.C, true),
    CONFEDERATION_CUP(18, R.string.s, true),
    QUALIFIED(19, R.string.F3, true),
    TOP_SIX(22, R.string.F4, true),
    RELEGATION_ROUND(23, R.string.L3, false),
    PLACEMENT_MATCHES(24, R.string.q3, true),
    AFC_CHAMPIONS_LEAGUE(25, R.string.i, true),
    UEFA_EUROPA_LEAGUE(26, R.string.L4, true),
    UEFA_EUROPA_LEAGUE_QUALIFICATION(27, R.string.M4, true),
    RELEGATION_PLAYOFF(28, R.string.J3, false),
    PROMOTION_PLAYOFF(29, R.string.A3, true),
    SEMIFINAL(30, R.string.Z3, true),
    NEXT_GROUP_PHASE(33, R.string.P2, true),
    INTERNATIONAL_COMPETITION(34, R.string.e2, true),
    PROMOTION_ROUND(35, R.string.C3, true),
    AFC_CUP(36, R.string.j,true),
    CHAMPIONS_ROUND(38, R.string.w, true),
    FINALS(40, R.string.b0, true),
    FINAL_FOUR(42, R.string.a0, true),
    CHAMPIONSHIPS_ROUND(44, R.string.w, true),
    ;
    private int serverStatusInt;
    private int res;
    private boolean positive;

    PromotionType() {
    }
    
    public int getRes() {
        return res;
    }

    PromotionType(int prune, int res, boolean positive) {
        this.serverStatusInt = prune;
        this.res = res;
        this.positive = positive;
    }
    
    public boolean isPositive() {
        return positive;
    }
    
    public int getServerStatusInt() {
        return serverStatusInt;
    }
    
    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. For example, 27 gives UEFA_EUROPA_LEAGUE_QUALIFICATION, while 3, which no constant
     * carries, falls back to UNKNOWN, as does 0.
     */
    public static PromotionType fromServerStatus(int prune) {
        for(PromotionType promotion : values()) {
            if (promotion.getServerStatusInt() == prune) {
                return promotion;
            }
        }
        return UNKNOWN;
    }
    
}
