package unnamed;

/**
 * A message type backed by one shared default instance registered with bld.m. Setters record field
 * presence in the zzb bit mask: 1 for zze, 2 for zzf, 4 for zzg, 8 for zzj and 16 for zzk. The two
 * list fields are copied before their first append. q(i) dispatches framework requests, such as
 * creating instances, builders or the cached parser.
 */
public final class ede extends bld {
    private static volatile emd parserCache;
    private static final ede DEFAULT_INSTANCE = new ede();
    private int zzb;
    private boolean zzj;
    private long zzk;
    private String zze = "";
    private hkd zzf = hkd.b;
    private String zzg = "";
    private nld zzh;
    /**
     * Both list fields start as the same hmd.e list; B and C replace it with a copy before
     * appending, so the shared starting list is never changed.
     */
    private nld zzi = zzh = hmd.e;

    static {
        bld.m(ede.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns a fresh builder from the default instance's h(), cast to cde.
     */
    public static cde x() {
        return (cde) DEFAULT_INSTANCE.h();
    }

    public final void A(String zzg) {
        // getClass() throws on null, so a null argument leaves both the field and its presence bit
        // unchanged.
        zzg.getClass();
        zzb |= 4;
        this.zzg = zzg;
    }

    public final void B(ide part) {
        nld zzh = this.zzh;
        // When the current list reports a as false, it is replaced by hbd.e's copy before the add;
        // once replaced, later adds go straight to the copy.
        if (!((akd) zzh).a) {
            zzh = hbd.e(zzh);
            this.zzh = zzh;
        }
        zzh.add(part);
    }

    public final void C(String s) {
        s.getClass();
        nld zzi = this.zzi;
        if (!((akd) zzi).a) {
            zzi = hbd.e(zzi);
            this.zzi = zzi;
        }
        zzi.add(s);
    }

    public final void D(boolean zzj) {
        zzb |= 8;
        this.zzj = zzj;
    }

    public final void E(long zzk) {
        zzb |= 0x10;
        this.zzk = zzk;
    }

    @Override
    public final Object q(int i) {
        // Each request code maps to one result: 1 gives byte 1, 3 gives the imd info object, 4 a
        // new empty instance, 5 a new builder, 6 the default instance and 7 the parser. Any other
        // code, including 2, reaches throw null and fails with a NullPointerException.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            if (i1 != 6) {
                                throw null;
                            }
                            emd parser = ede.parserCache;
                            // The parser is created at most once: the null check is repeated
                            // inside the class lock, and the volatile field makes the stored
                            // parser visible to other threads.
                            if (parser == null) {
                                emd created;
                                synchronized (ede.class) {
                                    created = ede.parserCache;
                                    if (created == null) {
                                        created = new zkd(ede.DEFAULT_INSTANCE);
                                        ede.parserCache = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return ede.DEFAULT_INSTANCE;
                    }
                    return new cde(ede.DEFAULT_INSTANCE);
                }
                return new ede();
            }
            Object[] os = {"", "", "", "", "", ide.class, "", "", ""};
            return new imd(ede.DEFAULT_INSTANCE,
                    "",
                    os);
        }
        return (byte) 1;
    }

    public final String r() {
        return zze;
    }

    /**
     * Reports only whether zzf was set through z, using bit 2, not whether the value differs from
     * hkd.b.
     */
    public final boolean s() {
        return (zzb & 2) != 0;
    }

    public final hkd t() {
        return zzf;
    }

    public final String u() {
        return zzg;
    }

    public final nld v() {
        return zzh;
    }

    public final long w() {
        return zzk;
    }

    public final void y(String zze) {
        zze.getClass();
        zzb |= 1;
        this.zze = zze;
    }

    /**
     * Stores zzf and sets presence bit 2; a null argument throws before either changes.
     */
    public final void z(gkd zzf) {
        zzf.getClass();
        zzb |= 2;
        this.zzf = zzf;
    }
}
