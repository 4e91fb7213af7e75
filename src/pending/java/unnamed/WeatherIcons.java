/*
 * Builds thirteen bi5 values from hard-coded coordinate data while the class is initialized, and
 * exposes each one as a public static final field. Every block follows the same sequence. An ai5
 * builder is created from a name string and numeric arguments, and a is called on it with the
 * shared vhc.a value. A tpa is made by passing a long constant to vp2.j, and a gc0 is filled by a
 * long run of calls on coordinate pairs. Then ai5.b, d and c turn the builder, gc0 and tpa into
 * the stored value. The only state the blocks share is the vhc.a value read once at the top, and
 * no block reads another block's field. Because all of this sits in one static initializer, the
 * first access to any field builds all thirteen, in declaration order.
 */
package unnamed;

/**
 * Declared abstract and holds nothing but the fields and their initializer, so callers reach every
 * value through the class name and no instance is ever needed.
 */
public abstract class WeatherIcons {
    /**
     * Assigned in the "clearDay" block, the only one that passes 4294956544L to vp2.j.
     */
    public static final bi5 clearDayIcon;
    /**
     * Assigned in the "cloud" block: a single closed group of calls, filled with the constant
     * 4278190080L that eleven of the thirteen blocks share.
     */
    public static final bi5 cloudIcon;
    /**
     * Assigned in the "foggy" block, whose five groups of calls all go into one gc0 and one ai5.b
     * call.
     */
    public static final bi5 foggyIcon;
    /**
     * Assigned in the "thunderstorm" block, the only one that constructs its gc0 directly and,
     * besides clearDayIcon, the only one with a fill constant of its own.
     */
    public static final bi5 thunderstormIcon;
    /**
     * Assigned in the "cloudySnowing" block; its largest group reuses the y values of the
     * thunderstorm block's largest group.
     */
    public static final bi5 cloudySnowingIcon;
    /**
     * Assigned in the "weatherMix" block, which has ten groups closed by l, as many as the grain
     * block.
     */
    public static final bi5 weatherMixIcon;
    /**
     * Assigned in the "grain" block: ten equal groups placed on a staggered grid.
     */
    public static final bi5 grainIcon;
    /**
     * Assigned in the "wind" block, whose builder uses 14.1667 where the 32 by 32 blocks use 32.0,
     * and whose a call has 1.25 as its eighth argument.
     */
    public static final bi5 windIcon;
    /**
     * Assigned in the "humidity" block, built on 20.0 with 2.0 as the seventh argument of a.
     */
    public static final bi5 humidityIcon;
    /**
     * Assigned in the "precipitation" block, built on 13.8889 with 1.3889 as the seventh argument
     * of a.
     */
    public static final bi5 precipitationIcon;
    /**
     * Assigned in the "chance" block, built on 20.0 with zero in both a offsets.
     */
    public static final bi5 chanceIcon;
    /**
     * Assigned in the "elevation" block, built on 20.0 with 4.5 as the eighth argument of a.
     */
    public static final bi5 elevationIcon;
    /**
     * Assigned in the last block, the only one whose builder is not given 24.0 twice and whose two
     * later size arguments differ from each other.
     */
    public static final bi5 meteosourceIcon;

    static {
        // Each icon gets a root group and a single filled path before it is built.
        ai5 clearDayBuilder = new ai5("clearDay", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        // Read once here and passed as the last argument of every a call below, so it is the one
        // value all thirteen blocks share; replacing it affects every field.
        hr3 emptyClipPath = vhc.a;
        // The first argument is an empty string, and the seventh and eighth are zero here. Of the
        // other blocks, wind, humidity, precipitation and elevation put nonzero values in one of
        // those two places, and the last block passes -0.0F in both.
        clearDayBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        // Only this block passes 4294956544L. Eleven blocks pass 4278190080L, and the thunderstorm
        // block passes 4278237396L.
        tpa clearDayFill = new tpa(vp2.j(4294956544L));
        // The start pair (11.2833, 20.7167) is also where the last of the following eight m calls
        // ends, so the first group finishes on its own start before l.
        gc0 clearDayPath = ProgramUtils.createPath(11.2833F, 20.7167F);
        // The eight m calls are symmetric about (16, 16), the middle of the 32 by 32 range.
        // Opposite values add to 32, as in 11.2833 + 20.7167 and 9.33333 + 22.6667, and the
        // extremes 9.33333 and 22.6667 each lie 6.66667 from 16.
        clearDayPath.m(9.98333F, 19.4167F, 9.33333F, 17.8444F, 9.33333F, 16.0F);
        clearDayPath.m(9.33333F, 14.1556F, 9.98333F, 12.5833F, 11.2833F, 11.2833F);
        clearDayPath.m(12.5833F, 9.98333F, 14.1556F, 9.33333F, 16.0F, 9.33333F);
        clearDayPath.m(17.8444F, 9.33333F, 19.4167F, 9.98333F, 20.7167F, 11.2833F);
        clearDayPath.m(22.0167F, 12.5833F, 22.6667F, 14.1556F, 22.6667F, 16.0F);
        clearDayPath.m(22.6667F, 17.8444F, 22.0167F, 19.4167F, 20.7167F, 20.7167F);
        clearDayPath.m(19.4167F, 22.0167F, 17.8444F, 22.6667F, 16.0F, 22.6667F);
        clearDayPath.m(14.1556F, 22.6667F, 12.5833F, 22.0167F, 11.2833F, 20.7167F);
        clearDayPath.l();
        // The four v groups that follow alternate r and B with values mirrored across 16. This one
        // spans x 1.33333 to 6.66667 and the next spans x 25.3333 to 30.6667, since 1.33333 +
        // 30.6667 = 32. Both cover y 14.6667 to 17.3333, a band 2.66667 wide centred on 16.
        clearDayPath.v(6.66667F, 17.3333F);
        clearDayPath.r(1.33333F);
        clearDayPath.B(14.6667F);
        clearDayPath.r(6.66667F);
        clearDayPath.B(17.3333F);
        clearDayPath.l();
        clearDayPath.v(30.6667F, 17.3333F);
        clearDayPath.r(25.3333F);
        clearDayPath.B(14.6667F);
        clearDayPath.r(30.6667F);
        clearDayPath.B(17.3333F);
        clearDayPath.l();
        // The last two of these four groups reuse the same numbers with x and y exchanged. Here x
        // stays within 14.6667 to 17.3333 while y covers 1.33333 to 6.66667, and the next group
        // covers 25.3333 to 30.6667.
        clearDayPath.v(14.6667F, 6.66667F);
        clearDayPath.B(1.33333F);
        clearDayPath.r(17.3333F);
        clearDayPath.B(6.66667F);
        clearDayPath.r(14.6667F);
        clearDayPath.l();
        clearDayPath.v(14.6667F, 30.6667F);
        clearDayPath.B(25.3333F);
        clearDayPath.r(17.3333F);
        clearDayPath.B(30.6667F);
        clearDayPath.r(14.6667F);
        clearDayPath.l();
        // Each of the next three groups runs v, then two t calls, then
        // ProgramUtils.addLineSegments, whose last two arguments repeat the group's v pair, here
        // (8.53333, 10.3333). No l call follows any of these three.
        clearDayPath.v(8.53333F, 10.3333F);
        clearDayPath.t(5.16667F, 7.1F);
        clearDayPath.t(7.06667F, 5.13333F);
        ProgramUtils.addLineSegments(clearDayPath, 10.2667F, 8.46667F, 8.53333F, 10.3333F);
        clearDayPath.v(24.9333F, 26.8667F);
        clearDayPath.t(21.7F, 23.5F);
        clearDayPath.t(23.4667F, 21.6667F);
        ProgramUtils.addLineSegments(clearDayPath, 26.8333F, 24.9F, 24.9333F, 26.8667F);
        clearDayPath.v(21.6667F, 8.53333F);
        clearDayPath.t(24.9F, 5.16667F);
        clearDayPath.t(26.8667F, 7.06667F);
        ProgramUtils.addLineSegments(clearDayPath, 23.5333F, 10.2667F, 21.6667F, 8.53333F);
        // This fourth group has no addLineSegments call. Its last t repeats its v pair (5.13333,
        // 24.9333), and the single l after it is the only l following the four groups.
        clearDayPath.v(5.13333F, 24.9333F);
        clearDayPath.t(8.5F, 21.7F);
        clearDayPath.t(10.3333F, 23.4667F);
        clearDayPath.t(7.1F, 26.8333F);
        clearDayPath.t(5.13333F, 24.9333F);
        clearDayPath.l();
        // Every block ends with this call and the same trailing arguments (0, fill, 1.0F, null,
        // 1.0F, 0.0F, 0, 4.0F); only the builder, the gc0 and the tpa change. The fields therefore
        // differ only through the data supplied before this point. In every block p() is called
        // once, right after the gc0's last l.
        ai5.b(clearDayBuilder, clearDayPath.p(), 0, clearDayFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        // d and then c run in this order in all thirteen blocks. Only the value c returns is kept,
        // and the builder is not used again.
        clearDayBuilder.d();
        clearDayIcon = clearDayBuilder.c();

        // Same numeric builder arguments as the clearDay block (24.0, 24.0, 32.0, 32.0, 0L, 0,
        // false, 224), with only the name changed. The foggy, thunderstorm, cloudySnowing,
        // weatherMix and grain blocks repeat them too.
        ai5 cloudBuilder = new ai5("cloud", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        cloudBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        tpa cloudFill = new tpa(vp2.j(4278190080L));
        // A single group. It starts at (8.33333, 26.3333), and the m calls end at y 26.3333 with x
        // 24.3333. r(8.33333) then gives the start x again before l.
        gc0 cloudPath = ProgramUtils.createPath(8.33333F, 26.3333F);
        // Every coordinate of this group lies within x 1.0 to 30.3333 and y 5.0 to 26.3333, inside
        // the 32 by 32 range given to the builder.
        cloudPath.m(6.31111F, 26.3333F, 4.58333F, 25.6333F, 3.15F, 24.2333F);
        cloudPath.m(1.71667F, 22.8333F, 1.0F, 21.1222F, 1.0F, 19.1F);
        cloudPath.m(1.0F, 17.3667F, 1.52222F, 15.8222F, 2.56667F, 14.4667F);
        cloudPath.m(3.61111F, 13.1111F, 4.97778F, 12.2444F, 6.66667F, 11.8667F);
        cloudPath.m(7.22222F, 9.82222F, 8.33333F, 8.16667F, 10.0F, 6.9F);
        cloudPath.m(11.6667F, 5.63333F, 13.5556F, 5.0F, 15.6667F, 5.0F);
        cloudPath.m(18.2667F, 5.0F, 20.4722F, 5.90556F, 22.2833F, 7.71667F);
        cloudPath.m(24.0944F, 9.52778F, 25.0F, 11.7333F, 25.0F, 14.3333F);
        cloudPath.m(26.5333F, 14.5111F, 27.8056F, 15.1722F, 28.8167F, 16.3167F);
        cloudPath.m(29.8278F, 17.4611F, 30.3333F, 18.8F, 30.3333F, 20.3333F);
        cloudPath.m(30.3333F, 22.0F, 29.75F, 23.4167F, 28.5833F, 24.5833F);
        cloudPath.m(27.4167F, 25.75F, 26.0F, 26.3333F, 24.3333F, 26.3333F);
        cloudPath.r(8.33333F);
        cloudPath.l();
        ai5.b(cloudBuilder, cloudPath.p(), 0, cloudFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        cloudBuilder.d();
        cloudIcon = cloudBuilder.c();

        ai5 foggyBuilder = new ai5("foggy", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        foggyBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        tpa foggyFill = new tpa(vp2.j(4278190080L));
        // Five groups follow. This first one spans 23.0 to 25.6667 on both axes, centred on
        // (24.3333, 24.3333), and its eighth m call ends on the start pair.
        gc0 foggyPath = ProgramUtils.createPath(24.3333F, 25.6667F);
        foggyPath.m(23.9556F, 25.6667F, 23.6389F, 25.5389F, 23.3833F, 25.2833F);
        foggyPath.m(23.1278F, 25.0278F, 23.0F, 24.7111F, 23.0F, 24.3333F);
        foggyPath.m(23.0F, 23.9556F, 23.1278F, 23.6389F, 23.3833F, 23.3833F);
        foggyPath.m(23.6389F, 23.1278F, 23.9556F, 23.0F, 24.3333F, 23.0F);
        foggyPath.m(24.7111F, 23.0F, 25.0278F, 23.1278F, 25.2833F, 23.3833F);
        foggyPath.m(25.5389F, 23.6389F, 25.6667F, 23.9556F, 25.6667F, 24.3333F);
        foggyPath.m(25.6667F, 24.7111F, 25.5389F, 25.0278F, 25.2833F, 25.2833F);
        foggyPath.m(25.0278F, 25.5389F, 24.7111F, 25.6667F, 24.3333F, 25.6667F);
        foggyPath.l();
        // Same m pattern as the first group, moved by −14.6667 in x and +4.0 in y (9.28889 against
        // 23.9556, 29.6667 against 25.6667). It covers x 8.33333 to 11.0 and y 27.0 to 29.6667.
        foggyPath.v(9.66667F, 29.6667F);
        foggyPath.m(9.28889F, 29.6667F, 8.97222F, 29.5389F, 8.71667F, 29.2833F);
        foggyPath.m(8.46111F, 29.0278F, 8.33333F, 28.7111F, 8.33333F, 28.3333F);
        foggyPath.m(8.33333F, 27.9556F, 8.46111F, 27.6389F, 8.71667F, 27.3833F);
        foggyPath.m(8.97222F, 27.1278F, 9.28889F, 27.0F, 9.66667F, 27.0F);
        foggyPath.m(10.0444F, 27.0F, 10.3611F, 27.1278F, 10.6167F, 27.3833F);
        foggyPath.m(10.8722F, 27.6389F, 11.0F, 27.9556F, 11.0F, 28.3333F);
        foggyPath.m(11.0F, 28.7111F, 10.8722F, 29.0278F, 10.6167F, 29.2833F);
        foggyPath.m(10.3611F, 29.5389F, 10.0444F, 29.6667F, 9.66667F, 29.6667F);
        foggyPath.l();
        // This group shares the y band 23.0 to 25.6667 with the first group but spans x 7.0 to
        // 21.6667. r(20.3333) and r(8.33333) connect its two runs of m calls, and its right end at
        // 21.6667 stops 1.3333 short of the first group's 23.0.
        foggyPath.v(8.33333F, 25.6667F);
        foggyPath.m(7.95556F, 25.6667F, 7.63889F, 25.5389F, 7.38333F, 25.2833F);
        foggyPath.m(7.12778F, 25.0278F, 7.0F, 24.7111F, 7.0F, 24.3333F);
        foggyPath.m(7.0F, 23.9556F, 7.12778F, 23.6389F, 7.38333F, 23.3833F);
        foggyPath.m(7.63889F, 23.1278F, 7.95556F, 23.0F, 8.33333F, 23.0F);
        foggyPath.r(20.3333F);
        foggyPath.m(20.7111F, 23.0F, 21.0278F, 23.1278F, 21.2833F, 23.3833F);
        foggyPath.m(21.5389F, 23.6389F, 21.6667F, 23.9556F, 21.6667F, 24.3333F);
        foggyPath.m(21.6667F, 24.7111F, 21.5389F, 25.0278F, 21.2833F, 25.2833F);
        foggyPath.m(21.0278F, 25.5389F, 20.7111F, 25.6667F, 20.3333F, 25.6667F);
        foggyPath.r(8.33333F);
        foggyPath.l();
        // Same layout on the y band 27.0 to 29.6667 of the second group, over x 12.3333 to
        // 24.3333. Its left end begins 1.3333 past the second group's right end at 11.0.
        foggyPath.v(13.6667F, 29.6667F);
        foggyPath.m(13.2889F, 29.6667F, 12.9722F, 29.5389F, 12.7167F, 29.2833F);
        foggyPath.m(12.4611F, 29.0278F, 12.3333F, 28.7111F, 12.3333F, 28.3333F);
        foggyPath.m(12.3333F, 27.9556F, 12.4611F, 27.6389F, 12.7167F, 27.3833F);
        foggyPath.m(12.9722F, 27.1278F, 13.2889F, 27.0F, 13.6667F, 27.0F);
        foggyPath.r(23.0F);
        foggyPath.m(23.3778F, 27.0F, 23.6944F, 27.1278F, 23.95F, 27.3833F);
        foggyPath.m(24.2056F, 27.6389F, 24.3333F, 27.9556F, 24.3333F, 28.3333F);
        foggyPath.m(24.3333F, 28.7111F, 24.2056F, 29.0278F, 23.95F, 29.2833F);
        foggyPath.m(23.6944F, 29.5389F, 23.3778F, 29.6667F, 23.0F, 29.6667F);
        foggyPath.r(13.6667F);
        foggyPath.l();
        // The largest group spans x 3.0 to 29.6667 and y 3.0 to 21.6667. Its y range therefore
        // ends before the 23.0 at which the four smaller groups begin.
        foggyPath.v(10.3333F, 21.6667F);
        foggyPath.m(8.31111F, 21.6667F, 6.58333F, 20.95F, 5.15F, 19.5167F);
        foggyPath.m(3.71667F, 18.0833F, 3.0F, 16.3556F, 3.0F, 14.3333F);
        foggyPath.m(3.0F, 12.4889F, 3.61111F, 10.8778F, 4.83333F, 9.5F);
        foggyPath.m(6.05556F, 8.12222F, 7.56667F, 7.31111F, 9.36667F, 7.06667F);
        foggyPath.m(10.0778F, 5.8F, 11.05F, 4.80556F, 12.2833F, 4.08333F);
        foggyPath.m(13.5167F, 3.36111F, 14.8667F, 3.0F, 16.3333F, 3.0F);
        foggyPath.m(18.3333F, 3.0F, 20.0722F, 3.63889F, 21.55F, 4.91667F);
        foggyPath.m(23.0278F, 6.19444F, 23.9222F, 7.78889F, 24.2333F, 9.7F);
        foggyPath.m(25.7667F, 9.83333F, 27.0556F, 10.4667F, 28.1F, 11.6F);
        foggyPath.m(29.1444F, 12.7333F, 29.6667F, 14.0889F, 29.6667F, 15.6667F);
        foggyPath.m(29.6667F, 17.3333F, 29.0833F, 18.75F, 27.9167F, 19.9167F);
        foggyPath.m(26.75F, 21.0833F, 25.3333F, 21.6667F, 23.6667F, 21.6667F);
        foggyPath.r(10.3333F);
        foggyPath.l();
        ai5.b(foggyBuilder, foggyPath.p(), 0, foggyFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        foggyBuilder.d();
        foggyIcon = foggyBuilder.c();

        ai5 thunderstormBuilder = new ai5("thunderstorm", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        thunderstormBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        // A fill constant that no other block uses.
        tpa thunderstormFill = new tpa(vp2.j(4278237396L));
        // Constructed directly with the byte 3 rather than through ProgramUtils.createPath, so the
        // first coordinate pair comes from the v call that follows.
        gc0 thunderstormPath = new gc0((byte) 3);
        // First of two groups made only of t and r calls. It starts and ends at x 10.15 and stays
        // within x 8.85 to 15.025 and y 21.5714 to 29.0.
        thunderstormPath.v(10.15F, 29.0F);
        thunderstormPath.t(11.32F, 25.9048F);
        thunderstormPath.r(8.85F);
        thunderstormPath.t(10.475F, 21.5714F);
        thunderstormPath.r(13.725F);
        thunderstormPath.t(12.3275F, 24.6667F);
        thunderstormPath.r(15.025F);
        thunderstormPath.t(11.45F, 29.0F);
        thunderstormPath.r(10.15F);
        thunderstormPath.l();
        // The second group is as wide as the first (23.475 − 17.3 = 6.175, the same as 15.025 −
        // 8.85) and has the same smallest y, 21.5714. Its largest y is 27.7619 against 29.0.
        thunderstormPath.v(18.925F, 27.7619F);
        thunderstormPath.t(19.835F, 25.2857F);
        thunderstormPath.r(17.3F);
        thunderstormPath.t(18.6975F, 21.5714F);
        thunderstormPath.r(21.9475F);
        thunderstormPath.t(20.81F, 24.0476F);
        thunderstormPath.r(23.475F);
        thunderstormPath.t(20.225F, 27.7619F);
        thunderstormPath.r(18.925F);
        thunderstormPath.l();
        // The y values of these m calls match the largest group of the cloudySnowing block exactly
        // (20.3333, 19.6679, 18.3369 and so on), while x reaches 29.0 here against 28.0 there. The
        // two blocks hold separate copies, so an edit to one does not carry over.
        thunderstormPath.v(10.15F, 20.3333F);
        thunderstormPath.m(8.17833F, 20.3333F, 6.49375F, 19.6679F, 5.09625F, 18.3369F);
        thunderstormPath.m(3.69875F, 17.006F, 3.0F, 15.4016F, 3.0F, 13.5238F);
        thunderstormPath.m(3.0F, 11.8111F, 3.59583F, 10.3151F, 4.7875F, 9.03571F);
        thunderstormPath.m(5.97917F, 7.75635F, 7.4525F, 7.00317F, 9.2075F, 6.77619F);
        thunderstormPath.m(9.90083F, 5.6F, 10.8487F, 4.67659F, 12.0512F, 4.00595F);
        thunderstormPath.m(13.2537F, 3.33532F, 14.57F, 3.0F, 16.0F, 3.0F);
        thunderstormPath.m(17.95F, 3.0F, 19.6454F, 3.59325F, 21.0862F, 4.77976F);
        thunderstormPath.m(22.5271F, 5.96627F, 23.3992F, 7.44683F, 23.7025F, 9.22143F);
        thunderstormPath.m(25.1975F, 9.34524F, 26.4542F, 9.93333F, 27.4725F, 10.9857F);
        thunderstormPath.m(28.4908F, 12.0381F, 29.0F, 13.2968F, 29.0F, 14.7619F);
        thunderstormPath.m(29.0F, 16.3095F, 28.4312F, 17.625F, 27.2937F, 18.7083F);
        thunderstormPath.m(26.1562F, 19.7917F, 24.775F, 20.3333F, 23.15F, 20.3333F);
        thunderstormPath.r(10.15F);
        thunderstormPath.l();
        ai5.b(thunderstormBuilder, thunderstormPath.p(), 0, thunderstormFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        thunderstormBuilder.d();
        thunderstormIcon = thunderstormBuilder.c();

        ai5 cloudySnowingBuilder = new ai5("cloudySnowing", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        cloudySnowingBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        tpa cloudySnowingFill = new tpa(vp2.j(4278190080L));
        // Five groups of equal size follow, each 3.125 wide in x. Three lie on the y band 22.1905
        // to 25.2857 and start at x 7.0625, 14.5625 and 22.0625, 7.5 apart. The other two lie on
        // 25.9048 to 29.0 and start at 10.8125 and 18.3125, offset 3.75 from the row above.
        gc0 cloudySnowingPath = ProgramUtils.createPath(7.51562F, 24.8369F);
        cloudySnowingPath.m(7.21354F, 24.5377F, 7.0625F, 24.1714F, 7.0625F, 23.7381F);
        cloudySnowingPath.m(7.0625F, 23.3048F, 7.21354F, 22.9385F, 7.51562F, 22.6393F);
        cloudySnowingPath.m(7.81771F, 22.3401F, 8.1875F, 22.1905F, 8.625F, 22.1905F);
        cloudySnowingPath.m(9.0625F, 22.1905F, 9.43229F, 22.3401F, 9.73438F, 22.6393F);
        cloudySnowingPath.m(10.0365F, 22.9385F, 10.1875F, 23.3048F, 10.1875F, 23.7381F);
        cloudySnowingPath.m(10.1875F, 24.1714F, 10.0365F, 24.5377F, 9.73438F, 24.8369F);
        cloudySnowingPath.m(9.43229F, 25.1361F, 9.0625F, 25.2857F, 8.625F, 25.2857F);
        cloudySnowingPath.m(8.1875F, 25.2857F, 7.81771F, 25.1361F, 7.51562F, 24.8369F);
        cloudySnowingPath.l();
        // Same m pattern as the first group, shifted by 3.75 in x and 3.7143 in y, for example
        // 10.9635 against 7.21354 and 28.252 against 24.5377.
        cloudySnowingPath.v(11.2656F, 28.5512F);
        cloudySnowingPath.m(10.9635F, 28.252F, 10.8125F, 27.8857F, 10.8125F, 27.4524F);
        cloudySnowingPath.m(10.8125F, 27.019F, 10.9635F, 26.6528F, 11.2656F, 26.3536F);
        cloudySnowingPath.m(11.5677F, 26.0544F, 11.9375F, 25.9048F, 12.375F, 25.9048F);
        cloudySnowingPath.m(12.8125F, 25.9048F, 13.1823F, 26.0544F, 13.4844F, 26.3536F);
        cloudySnowingPath.m(13.7865F, 26.6528F, 13.9375F, 27.019F, 13.9375F, 27.4524F);
        cloudySnowingPath.m(13.9375F, 27.8857F, 13.7865F, 28.252F, 13.4844F, 28.5512F);
        cloudySnowingPath.m(13.1823F, 28.8504F, 12.8125F, 29.0F, 12.375F, 29.0F);
        cloudySnowingPath.m(11.9375F, 29.0F, 11.5677F, 28.8504F, 11.2656F, 28.5512F);
        cloudySnowingPath.l();
        cloudySnowingPath.v(15.0156F, 24.8369F);
        cloudySnowingPath.m(14.7135F, 24.5377F, 14.5625F, 24.1714F, 14.5625F, 23.7381F);
        cloudySnowingPath.m(14.5625F, 23.3048F, 14.7135F, 22.9385F, 15.0156F, 22.6393F);
        cloudySnowingPath.m(15.3177F, 22.3401F, 15.6875F, 22.1905F, 16.125F, 22.1905F);
        cloudySnowingPath.m(16.5625F, 22.1905F, 16.9323F, 22.3401F, 17.2344F, 22.6393F);
        cloudySnowingPath.m(17.5365F, 22.9385F, 17.6875F, 23.3048F, 17.6875F, 23.7381F);
        cloudySnowingPath.m(17.6875F, 24.1714F, 17.5365F, 24.5377F, 17.2344F, 24.8369F);
        cloudySnowingPath.m(16.9323F, 25.1361F, 16.5625F, 25.2857F, 16.125F, 25.2857F);
        cloudySnowingPath.m(15.6875F, 25.2857F, 15.3177F, 25.1361F, 15.0156F, 24.8369F);
        cloudySnowingPath.l();
        cloudySnowingPath.v(22.5156F, 24.8369F);
        cloudySnowingPath.m(22.2135F, 24.5377F, 22.0625F, 24.1714F, 22.0625F, 23.7381F);
        cloudySnowingPath.m(22.0625F, 23.3048F, 22.2135F, 22.9385F, 22.5156F, 22.6393F);
        cloudySnowingPath.m(22.8177F, 22.3401F, 23.1875F, 22.1905F, 23.625F, 22.1905F);
        cloudySnowingPath.m(24.0625F, 22.1905F, 24.4323F, 22.3401F, 24.7344F, 22.6393F);
        cloudySnowingPath.m(25.0365F, 22.9385F, 25.1875F, 23.3048F, 25.1875F, 23.7381F);
        cloudySnowingPath.m(25.1875F, 24.1714F, 25.0365F, 24.5377F, 24.7344F, 24.8369F);
        cloudySnowingPath.m(24.4323F, 25.1361F, 24.0625F, 25.2857F, 23.625F, 25.2857F);
        cloudySnowingPath.m(23.1875F, 25.2857F, 22.8177F, 25.1361F, 22.5156F, 24.8369F);
        cloudySnowingPath.l();
        cloudySnowingPath.v(18.7656F, 28.5512F);
        cloudySnowingPath.m(18.4635F, 28.252F, 18.3125F, 27.8857F, 18.3125F, 27.4524F);
        cloudySnowingPath.m(18.3125F, 27.019F, 18.4635F, 26.6528F, 18.7656F, 26.3536F);
        cloudySnowingPath.m(19.0677F, 26.0544F, 19.4375F, 25.9048F, 19.875F, 25.9048F);
        cloudySnowingPath.m(20.3125F, 25.9048F, 20.6823F, 26.0544F, 20.9844F, 26.3536F);
        cloudySnowingPath.m(21.2865F, 26.6528F, 21.4375F, 27.019F, 21.4375F, 27.4524F);
        cloudySnowingPath.m(21.4375F, 27.8857F, 21.2865F, 28.252F, 20.9844F, 28.5512F);
        cloudySnowingPath.m(20.6823F, 28.8504F, 20.3125F, 29.0F, 19.875F, 29.0F);
        cloudySnowingPath.m(19.4375F, 29.0F, 19.0677F, 28.8504F, 18.7656F, 28.5512F);
        cloudySnowingPath.l();
        // The y values equal those of the thunderstorm block's largest group. Each x is that
        // block's x mapped from the range 3.0 to 29.0 onto 3.0 to 28.0 by 3 + (x − 3) × 25 / 26,
        // so 10.15 becomes 3 + 7.15 × 25 / 26 = 9.875 and 23.15 becomes 22.375.
        cloudySnowingPath.v(9.875F, 20.3333F);
        cloudySnowingPath.m(7.97917F, 20.3333F, 6.35938F, 19.6679F, 5.01563F, 18.3369F);
        cloudySnowingPath.m(3.67188F, 17.006F, 3.0F, 15.4016F, 3.0F, 13.5238F);
        cloudySnowingPath.m(3.0F, 11.8111F, 3.57292F, 10.3151F, 4.71875F, 9.03571F);
        cloudySnowingPath.m(5.86458F, 7.75635F, 7.28125F, 7.00317F, 8.96875F, 6.77619F);
        cloudySnowingPath.m(9.63542F, 5.6F, 10.5469F, 4.67659F, 11.7031F, 4.00595F);
        cloudySnowingPath.m(12.8594F, 3.33532F, 14.125F, 3.0F, 15.5F, 3.0F);
        cloudySnowingPath.m(17.375F, 3.0F, 19.0052F, 3.59325F, 20.3906F, 4.77976F);
        cloudySnowingPath.m(21.776F, 5.96627F, 22.6146F, 7.44683F, 22.9063F, 9.22143F);
        cloudySnowingPath.m(24.3438F, 9.34524F, 25.5521F, 9.93333F, 26.5313F, 10.9857F);
        cloudySnowingPath.m(27.5104F, 12.0381F, 28.0F, 13.2968F, 28.0F, 14.7619F);
        cloudySnowingPath.m(28.0F, 16.3095F, 27.4531F, 17.625F, 26.3594F, 18.7083F);
        cloudySnowingPath.m(25.2656F, 19.7917F, 23.9375F, 20.3333F, 22.375F, 20.3333F);
        cloudySnowingPath.r(9.875F);
        cloudySnowingPath.l();
        ai5.b(cloudySnowingBuilder, cloudySnowingPath.p(), 0, cloudySnowingFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        cloudySnowingBuilder.d();
        cloudySnowingIcon = cloudySnowingBuilder.c();

        ai5 weatherMixBuilder = new ai5("weatherMix", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        weatherMixBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        tpa weatherMixFill = new tpa(vp2.j(4278190080L));
        // Ten groups follow. Six contain two t calls between runs of m calls. The other four
        // contain no t call and are each 2.4504 wide in x, for example 16.1937 to 18.6441.
        gc0 weatherMixPath = ProgramUtils.createPath(12.1505F, 23.8565F);
        weatherMixPath.m(11.8442F, 24.0179F, 11.5328F, 24.0432F, 11.2163F, 23.9322F);
        weatherMixPath.m(10.8998F, 23.8211F, 10.6598F, 23.6142F, 10.4965F, 23.3115F);
        weatherMixPath.t(8.65866F, 19.6782F);
        weatherMixPath.m(8.49529F, 19.3755F, 8.46977F, 19.0676F, 8.58208F, 18.7548F);
        weatherMixPath.m(8.69439F, 18.4419F, 8.9037F, 18.2048F, 9.21F, 18.0433F);
        weatherMixPath.m(9.5163F, 17.8818F, 9.82771F, 17.8566F, 10.1442F, 17.9676F);
        weatherMixPath.m(10.4607F, 18.0786F, 10.7007F, 18.2855F, 10.864F, 18.5883F);
        weatherMixPath.t(12.7018F, 22.2215F);
        weatherMixPath.m(12.8652F, 22.5243F, 12.8907F, 22.8321F, 12.7784F, 23.145F);
        weatherMixPath.m(12.6661F, 23.4578F, 12.4568F, 23.695F, 12.1505F, 23.8565F);
        weatherMixPath.l();
        // Its opening and closing m calls equal the first group's shifted by 11.0269 in x (23.1774
        // − 12.1505) with the same y values. Only the t pairs differ: here they are 9.8098 apart
        // in y, against 2.5433 in the first group.
        weatherMixPath.v(23.1774F, 23.8565F);
        weatherMixPath.m(22.8711F, 24.0179F, 22.5597F, 24.0432F, 22.2432F, 23.9322F);
        weatherMixPath.m(21.9267F, 23.8211F, 21.6867F, 23.6142F, 21.5234F, 23.3115F);
        weatherMixPath.t(16.0099F, 12.4117F);
        weatherMixPath.m(15.8466F, 12.109F, 15.821F, 11.8012F, 15.9333F, 11.4883F);
        weatherMixPath.m(16.0457F, 11.1754F, 16.255F, 10.9383F, 16.5613F, 10.7768F);
        weatherMixPath.m(16.8676F, 10.6153F, 17.179F, 10.5901F, 17.4955F, 10.7011F);
        weatherMixPath.m(17.812F, 10.8121F, 18.0519F, 11.019F, 18.2153F, 11.3218F);
        weatherMixPath.t(23.7287F, 22.2215F);
        weatherMixPath.m(23.8921F, 22.5243F, 23.9176F, 22.8321F, 23.8053F, 23.145F);
        weatherMixPath.m(23.693F, 23.4578F, 23.4837F, 23.695F, 23.1774F, 23.8565F);
        weatherMixPath.l();
        // First of the four groups without t. Its eight m calls start and end at (16.5459,
        // 23.6294).
        weatherMixPath.v(16.5459F, 23.6294F);
        weatherMixPath.m(16.3111F, 23.3973F, 16.1937F, 23.1096F, 16.1937F, 22.7665F);
        weatherMixPath.m(16.1937F, 22.4234F, 16.3111F, 22.1357F, 16.5459F, 21.9036F);
        weatherMixPath.m(16.7808F, 21.6715F, 17.0718F, 21.5554F, 17.4189F, 21.5554F);
        weatherMixPath.m(17.7661F, 21.5554F, 18.057F, 21.6715F, 18.2919F, 21.9036F);
        weatherMixPath.m(18.5267F, 22.1357F, 18.6441F, 22.4234F, 18.6441F, 22.7665F);
        weatherMixPath.m(18.6441F, 23.1096F, 18.5267F, 23.3973F, 18.2919F, 23.6294F);
        weatherMixPath.m(18.057F, 23.8615F, 17.7661F, 23.9776F, 17.4189F, 23.9776F);
        weatherMixPath.m(17.0718F, 23.9776F, 16.7808F, 23.8615F, 16.5459F, 23.6294F);
        weatherMixPath.l();
        // The opening and closing m calls equal the first group's shifted by 17.1529 in x (29.3034
        // − 12.1505), again with the same y values; only the t pairs move.
        weatherMixPath.v(29.3034F, 23.8565F);
        weatherMixPath.m(28.9971F, 24.0179F, 28.6857F, 24.0432F, 28.3692F, 23.9322F);
        weatherMixPath.m(28.0527F, 23.8211F, 27.8128F, 23.6142F, 27.6494F, 23.3115F);
        weatherMixPath.t(27.0368F, 22.1004F);
        weatherMixPath.m(26.8734F, 21.7976F, 26.8479F, 21.4898F, 26.9602F, 21.1769F);
        weatherMixPath.m(27.0725F, 20.8641F, 27.2818F, 20.6269F, 27.5881F, 20.4654F);
        weatherMixPath.m(27.8945F, 20.304F, 28.2059F, 20.2787F, 28.5224F, 20.3897F);
        weatherMixPath.m(28.8389F, 20.5008F, 29.0788F, 20.7077F, 29.2422F, 21.0104F);
        weatherMixPath.t(29.8548F, 22.2215F);
        weatherMixPath.m(30.0182F, 22.5243F, 30.0437F, 22.8321F, 29.9314F, 23.145F);
        weatherMixPath.m(29.8191F, 23.4578F, 29.6097F, 23.695F, 29.3034F, 23.8565F);
        weatherMixPath.l();
        // The opening m calls equal the first group's moved by 3.6756 in x and −3.6333 in y
        // (15.8261 − 12.1505, 20.2232 − 23.8565).
        weatherMixPath.v(15.8261F, 20.2232F);
        weatherMixPath.m(15.5198F, 20.3847F, 15.2084F, 20.4099F, 14.8919F, 20.2989F);
        weatherMixPath.m(14.5754F, 20.1879F, 14.3355F, 19.981F, 14.1721F, 19.6782F);
        weatherMixPath.t(8.65866F, 8.7785F);
        weatherMixPath.m(8.49529F, 8.47573F, 8.46977F, 8.16791F, 8.58208F, 7.85505F);
        weatherMixPath.m(8.69439F, 7.54218F, 8.9037F, 7.30501F, 9.21F, 7.14354F);
        weatherMixPath.m(9.5163F, 6.98206F, 9.82771F, 6.95683F, 10.1442F, 7.06784F);
        weatherMixPath.m(10.4607F, 7.17886F, 10.7007F, 7.38575F, 10.864F, 7.68852F);
        weatherMixPath.t(16.3775F, 18.5883F);
        weatherMixPath.m(16.5408F, 18.891F, 16.5664F, 19.1988F, 16.4541F, 19.5117F);
        weatherMixPath.m(16.3417F, 19.8246F, 16.1324F, 20.0617F, 15.8261F, 20.2232F);
        weatherMixPath.l();
        // This and the next group without t repeat the same eight-call m pattern, starting at
        // (25.4287, 18.7851) and (7.05057, 16.3629).
        weatherMixPath.v(25.4287F, 18.7851F);
        weatherMixPath.m(25.1939F, 18.5529F, 25.0765F, 18.2653F, 25.0765F, 17.9222F);
        weatherMixPath.m(25.0765F, 17.579F, 25.1939F, 17.2914F, 25.4287F, 17.0593F);
        weatherMixPath.m(25.6636F, 16.8271F, 25.9545F, 16.7111F, 26.3017F, 16.7111F);
        weatherMixPath.m(26.6488F, 16.7111F, 26.9398F, 16.8271F, 27.1746F, 17.0593F);
        weatherMixPath.m(27.4095F, 17.2914F, 27.5269F, 17.579F, 27.5269F, 17.9222F);
        weatherMixPath.m(27.5269F, 18.2653F, 27.4095F, 18.5529F, 27.1746F, 18.7851F);
        weatherMixPath.m(26.9398F, 19.0172F, 26.6488F, 19.1332F, 26.3017F, 19.1332F);
        weatherMixPath.m(25.9545F, 19.1332F, 25.6636F, 19.0172F, 25.4287F, 18.7851F);
        weatherMixPath.l();
        weatherMixPath.v(7.05057F, 16.3629F);
        weatherMixPath.m(6.81574F, 16.1308F, 6.69832F, 15.8431F, 6.69832F, 15.5F);
        weatherMixPath.m(6.69832F, 15.1569F, 6.81574F, 14.8692F, 7.05057F, 14.6371F);
        weatherMixPath.m(7.2854F, 14.405F, 7.57639F, 14.2889F, 7.92353F, 14.2889F);
        weatherMixPath.m(8.27067F, 14.2889F, 8.56166F, 14.405F, 8.79649F, 14.6371F);
        weatherMixPath.m(9.03132F, 14.8692F, 9.14874F, 15.1569F, 9.14874F, 15.5F);
        weatherMixPath.m(9.14874F, 15.8431F, 9.03132F, 16.1308F, 8.79649F, 16.3629F);
        weatherMixPath.m(8.56166F, 16.595F, 8.27067F, 16.7111F, 7.92353F, 16.7111F);
        weatherMixPath.m(7.57639F, 16.7111F, 7.2854F, 16.595F, 7.05057F, 16.3629F);
        weatherMixPath.l();
        // The opening m calls equal the first group's shifted by 12.8647 in x and −8.4776 in y
        // (25.0152 − 12.1505, 15.3789 − 23.8565).
        weatherMixPath.v(25.0152F, 15.3789F);
        weatherMixPath.m(24.7089F, 15.5404F, 24.3975F, 15.5656F, 24.081F, 15.4546F);
        weatherMixPath.m(23.7645F, 15.3436F, 23.5245F, 15.1367F, 23.3612F, 14.8339F);
        weatherMixPath.t(20.2982F, 8.7785F);
        weatherMixPath.m(20.1348F, 8.47573F, 20.1093F, 8.16791F, 20.2216F, 7.85505F);
        weatherMixPath.m(20.3339F, 7.54218F, 20.5432F, 7.30501F, 20.8495F, 7.14354F);
        weatherMixPath.m(21.1558F, 6.98206F, 21.4672F, 6.95683F, 21.7837F, 7.06784F);
        weatherMixPath.m(22.1002F, 7.17886F, 22.3402F, 7.38575F, 22.5035F, 7.68852F);
        weatherMixPath.t(25.5666F, 13.7439F);
        weatherMixPath.m(25.7299F, 14.0467F, 25.7554F, 14.3545F, 25.6431F, 14.6674F);
        weatherMixPath.m(25.5308F, 14.9802F, 25.3215F, 15.2174F, 25.0152F, 15.3789F);
        weatherMixPath.l();
        // An exact translated copy of the first group, moved by −5.51344 in x and −10.8998 in y.
        // Its t pairs (3.14521, 8.7785) and (7.1884, 11.3218) are spaced 4.0432 and 2.5433 apart,
        // as (8.65866, 19.6782) and (12.7018, 22.2215) are there.
        weatherMixPath.v(6.63706F, 12.9567F);
        weatherMixPath.m(6.33076F, 13.1182F, 6.01935F, 13.1434F, 5.70284F, 13.0324F);
        weatherMixPath.m(5.38632F, 12.9214F, 5.14639F, 12.7145F, 4.98303F, 12.4117F);
        weatherMixPath.t(3.14521F, 8.7785F);
        weatherMixPath.m(2.98185F, 8.47573F, 2.95632F, 8.16791F, 3.06863F, 7.85505F);
        weatherMixPath.m(3.18095F, 7.54218F, 3.39025F, 7.30501F, 3.69655F, 7.14354F);
        weatherMixPath.m(4.00286F, 6.98206F, 4.31426F, 6.95683F, 4.63078F, 7.06784F);
        weatherMixPath.m(4.94729F, 7.17886F, 5.18723F, 7.38575F, 5.35059F, 7.68852F);
        weatherMixPath.t(7.1884F, 11.3218F);
        weatherMixPath.m(7.35176F, 11.6245F, 7.37729F, 11.9324F, 7.26498F, 12.2452F);
        weatherMixPath.m(7.15267F, 12.5581F, 6.94336F, 12.7953F, 6.63706F, 12.9567F);
        weatherMixPath.l();
        // The last group without t, starting at (14.7081, 9.09641).
        weatherMixPath.v(14.7081F, 9.09641F);
        weatherMixPath.m(14.4733F, 8.86428F, 14.3559F, 8.57665F, 14.3559F, 8.23351F);
        weatherMixPath.m(14.3559F, 7.89037F, 14.4733F, 7.60274F, 14.7081F, 7.37061F);
        weatherMixPath.m(14.943F, 7.13849F, 15.234F, 7.02243F, 15.5811F, 7.02243F);
        weatherMixPath.m(15.9282F, 7.02243F, 16.2192F, 7.13849F, 16.4541F, 7.37061F);
        weatherMixPath.m(16.6889F, 7.60274F, 16.8063F, 7.89037F, 16.8063F, 8.23351F);
        weatherMixPath.m(16.8063F, 8.57665F, 16.6889F, 8.86428F, 16.4541F, 9.09641F);
        weatherMixPath.m(16.2192F, 9.32853F, 15.9282F, 9.44459F, 15.5811F, 9.44459F);
        weatherMixPath.m(15.234F, 9.44459F, 14.943F, 9.32853F, 14.7081F, 9.09641F);
        weatherMixPath.l();
        ai5.b(weatherMixBuilder, weatherMixPath.p(), 0, weatherMixFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        weatherMixBuilder.d();
        weatherMixIcon = weatherMixBuilder.c();

        ai5 grainBuilder = new ai5("grain", 24.0F, 24.0F, 32.0F, 32.0F, 0L, 0, false, 224);
        grainBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        tpa grainFill = new tpa(vp2.j(4278190080L));
        // Ten groups follow, all copies of one outline 3.27586 across (6.25 to 9.52586), placed on
        // a staggered grid. The columns sit at x 7.88793, 11.819, 15.75, 19.681 and 23.6121, about
        // 3.931 apart. The first, third and fifth columns hold groups whose smallest y is 7.0 and
        // 17.4828. The second and fourth hold groups at 12.2414 and 22.7241, shifted 5.2414, half
        // of the 10.4828 step between rows.
        gc0 grainPath = ProgramUtils.createPath(7.88793F, 20.7586F);
        grainPath.m(7.45115F, 20.7586F, 7.06897F, 20.5948F, 6.74138F, 20.2672F);
        grainPath.m(6.41379F, 19.9397F, 6.25F, 19.5575F, 6.25F, 19.1207F);
        grainPath.m(6.25F, 18.6621F, 6.41379F, 18.2744F, 6.74138F, 17.9578F);
        grainPath.m(7.06897F, 17.6411F, 7.45115F, 17.4828F, 7.88793F, 17.4828F);
        grainPath.m(8.34655F, 17.4828F, 8.7342F, 17.6411F, 9.05086F, 17.9578F);
        grainPath.m(9.36753F, 18.2744F, 9.52586F, 18.6621F, 9.52586F, 19.1207F);
        grainPath.m(9.52586F, 19.5575F, 9.36753F, 19.9397F, 9.05086F, 20.2672F);
        grainPath.m(8.7342F, 20.5948F, 8.34655F, 20.7586F, 7.88793F, 20.7586F);
        grainPath.l();
        // Same outline as the group above, moved by −10.4827 in y (10.2759 against 20.7586).
        grainPath.v(7.88793F, 10.2759F);
        grainPath.m(7.45115F, 10.2759F, 7.06897F, 10.1121F, 6.74138F, 9.78448F);
        grainPath.m(6.41379F, 9.4569F, 6.25F, 9.07471F, 6.25F, 8.63793F);
        grainPath.m(6.25F, 8.17931F, 6.41379F, 7.79167F, 6.74138F, 7.475F);
        grainPath.m(7.06897F, 7.15833F, 7.45115F, 7.0F, 7.88793F, 7.0F);
        grainPath.m(8.34655F, 7.0F, 8.7342F, 7.15833F, 9.05086F, 7.475F);
        grainPath.m(9.36753F, 7.79167F, 9.52586F, 8.17931F, 9.52586F, 8.63793F);
        grainPath.m(9.52586F, 9.07471F, 9.36753F, 9.4569F, 9.05086F, 9.78448F);
        grainPath.m(8.7342F, 10.1121F, 8.34655F, 10.2759F, 7.88793F, 10.2759F);
        grainPath.l();
        // Second column: the first group's outline moved by 3.931 in x and 5.2414 in y.
        grainPath.v(11.819F, 26.0F);
        grainPath.m(11.3822F, 26.0F, 11.0F, 25.8362F, 10.6724F, 25.5086F);
        grainPath.m(10.3448F, 25.181F, 10.181F, 24.7989F, 10.181F, 24.3621F);
        grainPath.m(10.181F, 23.9034F, 10.3448F, 23.5158F, 10.6724F, 23.1991F);
        grainPath.m(11.0F, 22.8825F, 11.3822F, 22.7241F, 11.819F, 22.7241F);
        grainPath.m(12.2776F, 22.7241F, 12.6652F, 22.8825F, 12.9819F, 23.1991F);
        grainPath.m(13.2986F, 23.5158F, 13.4569F, 23.9034F, 13.4569F, 24.3621F);
        grainPath.m(13.4569F, 24.7989F, 13.2986F, 25.181F, 12.9819F, 25.5086F);
        grainPath.m(12.6652F, 25.8362F, 12.2776F, 26.0F, 11.819F, 26.0F);
        grainPath.l();
        grainPath.v(11.819F, 15.5172F);
        grainPath.m(11.3822F, 15.5172F, 11.0F, 15.3534F, 10.6724F, 15.0259F);
        grainPath.m(10.3448F, 14.6983F, 10.181F, 14.3161F, 10.181F, 13.8793F);
        grainPath.m(10.181F, 13.4207F, 10.3448F, 13.033F, 10.6724F, 12.7164F);
        grainPath.m(11.0F, 12.3997F, 11.3822F, 12.2414F, 11.819F, 12.2414F);
        grainPath.m(12.2776F, 12.2414F, 12.6652F, 12.3997F, 12.9819F, 12.7164F);
        grainPath.m(13.2986F, 13.033F, 13.4569F, 13.4207F, 13.4569F, 13.8793F);
        grainPath.m(13.4569F, 14.3161F, 13.2986F, 14.6983F, 12.9819F, 15.0259F);
        grainPath.m(12.6652F, 15.3534F, 12.2776F, 15.5172F, 11.819F, 15.5172F);
        grainPath.l();
        grainPath.v(15.75F, 20.7586F);
        grainPath.m(15.3132F, 20.7586F, 14.931F, 20.5948F, 14.6034F, 20.2672F);
        grainPath.m(14.2759F, 19.9397F, 14.1121F, 19.5575F, 14.1121F, 19.1207F);
        grainPath.m(14.1121F, 18.6621F, 14.2759F, 18.2744F, 14.6034F, 17.9578F);
        grainPath.m(14.931F, 17.6411F, 15.3132F, 17.4828F, 15.75F, 17.4828F);
        grainPath.m(16.2086F, 17.4828F, 16.5963F, 17.6411F, 16.9129F, 17.9578F);
        grainPath.m(17.2296F, 18.2744F, 17.3879F, 18.6621F, 17.3879F, 19.1207F);
        grainPath.m(17.3879F, 19.5575F, 17.2296F, 19.9397F, 16.9129F, 20.2672F);
        grainPath.m(16.5963F, 20.5948F, 16.2086F, 20.7586F, 15.75F, 20.7586F);
        grainPath.l();
        grainPath.v(15.75F, 10.2759F);
        grainPath.m(15.3132F, 10.2759F, 14.931F, 10.1121F, 14.6034F, 9.78448F);
        grainPath.m(14.2759F, 9.4569F, 14.1121F, 9.07471F, 14.1121F, 8.63793F);
        grainPath.m(14.1121F, 8.17931F, 14.2759F, 7.79167F, 14.6034F, 7.475F);
        grainPath.m(14.931F, 7.15833F, 15.3132F, 7.0F, 15.75F, 7.0F);
        grainPath.m(16.2086F, 7.0F, 16.5963F, 7.15833F, 16.9129F, 7.475F);
        grainPath.m(17.2296F, 7.79167F, 17.3879F, 8.17931F, 17.3879F, 8.63793F);
        grainPath.m(17.3879F, 9.07471F, 17.2296F, 9.4569F, 16.9129F, 9.78448F);
        grainPath.m(16.5963F, 10.1121F, 16.2086F, 10.2759F, 15.75F, 10.2759F);
        grainPath.l();
        grainPath.v(19.681F, 26.0F);
        grainPath.m(19.2443F, 26.0F, 18.8621F, 25.8362F, 18.5345F, 25.5086F);
        grainPath.m(18.2069F, 25.181F, 18.0431F, 24.7989F, 18.0431F, 24.3621F);
        grainPath.m(18.0431F, 23.9034F, 18.2069F, 23.5158F, 18.5345F, 23.1991F);
        grainPath.m(18.8621F, 22.8825F, 19.2443F, 22.7241F, 19.681F, 22.7241F);
        grainPath.m(20.1397F, 22.7241F, 20.5273F, 22.8825F, 20.844F, 23.1991F);
        grainPath.m(21.1606F, 23.5158F, 21.319F, 23.9034F, 21.319F, 24.3621F);
        grainPath.m(21.319F, 24.7989F, 21.1606F, 25.181F, 20.844F, 25.5086F);
        grainPath.m(20.5273F, 25.8362F, 20.1397F, 26.0F, 19.681F, 26.0F);
        grainPath.l();
        grainPath.v(19.681F, 15.5172F);
        grainPath.m(19.2443F, 15.5172F, 18.8621F, 15.3534F, 18.5345F, 15.0259F);
        grainPath.m(18.2069F, 14.6983F, 18.0431F, 14.3161F, 18.0431F, 13.8793F);
        grainPath.m(18.0431F, 13.4207F, 18.2069F, 13.033F, 18.5345F, 12.7164F);
        grainPath.m(18.8621F, 12.3997F, 19.2443F, 12.2414F, 19.681F, 12.2414F);
        grainPath.m(20.1397F, 12.2414F, 20.5273F, 12.3997F, 20.844F, 12.7164F);
        grainPath.m(21.1606F, 13.033F, 21.319F, 13.4207F, 21.319F, 13.8793F);
        grainPath.m(21.319F, 14.3161F, 21.1606F, 14.6983F, 20.844F, 15.0259F);
        grainPath.m(20.5273F, 15.3534F, 20.1397F, 15.5172F, 19.681F, 15.5172F);
        grainPath.l();
        grainPath.v(23.6121F, 20.7586F);
        grainPath.m(23.1753F, 20.7586F, 22.7931F, 20.5948F, 22.4655F, 20.2672F);
        grainPath.m(22.1379F, 19.9397F, 21.9741F, 19.5575F, 21.9741F, 19.1207F);
        grainPath.m(21.9741F, 18.6621F, 22.1379F, 18.2744F, 22.4655F, 17.9578F);
        grainPath.m(22.7931F, 17.6411F, 23.1753F, 17.4828F, 23.6121F, 17.4828F);
        grainPath.m(24.0707F, 17.4828F, 24.4583F, 17.6411F, 24.775F, 17.9578F);
        grainPath.m(25.0917F, 18.2744F, 25.25F, 18.6621F, 25.25F, 19.1207F);
        grainPath.m(25.25F, 19.5575F, 25.0917F, 19.9397F, 24.775F, 20.2672F);
        grainPath.m(24.4583F, 20.5948F, 24.0707F, 20.7586F, 23.6121F, 20.7586F);
        grainPath.l();
        grainPath.v(23.6121F, 10.2759F);
        grainPath.m(23.1753F, 10.2759F, 22.7931F, 10.1121F, 22.4655F, 9.78448F);
        grainPath.m(22.1379F, 9.4569F, 21.9741F, 9.07471F, 21.9741F, 8.63793F);
        grainPath.m(21.9741F, 8.17931F, 22.1379F, 7.79167F, 22.4655F, 7.475F);
        grainPath.m(22.7931F, 7.15833F, 23.1753F, 7.0F, 23.6121F, 7.0F);
        grainPath.m(24.0707F, 7.0F, 24.4583F, 7.15833F, 24.775F, 7.475F);
        grainPath.m(25.0917F, 7.79167F, 25.25F, 8.17931F, 25.25F, 8.63793F);
        grainPath.m(25.25F, 9.07471F, 25.0917F, 9.4569F, 24.775F, 9.78448F);
        grainPath.m(24.4583F, 10.1121F, 24.0707F, 10.2759F, 23.6121F, 10.2759F);
        grainPath.l();
        ai5.b(grainBuilder, grainPath.p(), 0, grainFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        grainBuilder.d();
        grainIcon = grainBuilder.c();

        // The 14.1667 here matches the largest x reached below. The largest y, 11.6667, plus twice
        // the 1.25 passed as the eighth argument of a also gives 14.1667.
        ai5 windBuilder = new ai5("wind", 24.0F, 24.0F, 14.1667F, 14.1667F, 0L, 0, false, 224);
        windBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.25F, emptyClipPath);
        tpa windFill = new tpa(vp2.j(4278190080L));
        // Three groups follow, and each contains r(0.0F). The first starts and ends at (6.72917,
        // 11.6667).
        gc0 windPath = ProgramUtils.createPath(6.72917F, 11.6667F);
        windPath.m(6.13889F, 11.6667F, 5.63715F, 11.4665F, 5.22396F, 11.0662F);
        windPath.m(4.81076F, 10.6659F, 4.60417F, 10.1797F, 4.60417F, 9.60784F);
        windPath.r(6.02083F);
        windPath.m(6.02083F, 9.80229F, 6.08872F, 9.96528F, 6.22448F, 10.0968F);
        windPath.m(6.36024F, 10.2284F, 6.52847F, 10.2941F, 6.72917F, 10.2941F);
        windPath.m(6.92986F, 10.2941F, 7.09809F, 10.2284F, 7.23386F, 10.0968F);
        windPath.m(7.36962F, 9.96528F, 7.4375F, 9.80229F, 7.4375F, 9.60784F);
        windPath.m(7.4375F, 9.4134F, 7.36962F, 9.25041F, 7.23386F, 9.11887F);
        windPath.m(7.09809F, 8.98734F, 6.92986F, 8.92157F, 6.72917F, 8.92157F);
        windPath.r(0.0F);
        windPath.B(7.54902F);
        windPath.r(6.72917F);
        windPath.m(7.31944F, 7.54902F, 7.82118F, 7.74918F, 8.23438F, 8.14951F);
        windPath.m(8.64757F, 8.54984F, 8.85417F, 9.03595F, 8.85417F, 9.60784F);
        windPath.m(8.85417F, 10.1797F, 8.64757F, 10.6659F, 8.23438F, 11.0662F);
        windPath.m(7.82118F, 11.4665F, 7.31944F, 11.6667F, 6.72917F, 11.6667F);
        windPath.l();
        // The second group starts at x 0.0 and ends with r(0.0F) before l, so its last x matches
        // its first. Its other coordinates lie within x 7.08333 to 12.0417 and y 0.0 to 4.80392.
        windPath.v(0.0F, 4.80392F);
        windPath.B(3.43137F);
        windPath.r(9.5625F);
        windPath.m(9.86945F, 3.43137F, 10.1233F, 3.33415F, 10.324F, 3.13971F);
        windPath.m(10.5247F, 2.94526F, 10.625F, 2.69935F, 10.625F, 2.40196F);
        windPath.m(10.625F, 2.10458F, 10.5247F, 1.85866F, 10.324F, 1.66422F);
        windPath.m(10.1233F, 1.46977F, 9.86945F, 1.37255F, 9.5625F, 1.37255F);
        windPath.m(9.25556F, 1.37255F, 9.00174F, 1.46977F, 8.80104F, 1.66422F);
        windPath.m(8.60035F, 1.85866F, 8.5F, 2.10458F, 8.5F, 2.40196F);
        windPath.r(7.08333F);
        windPath.m(7.08333F, 1.72712F, 7.3224F, 1.15809F, 7.80052F, 0.694853F);
        windPath.m(8.27865F, 0.231618F, 8.86597F, 0.0F, 9.5625F, 0.0F);
        windPath.m(10.259F, 0.0F, 10.8464F, 0.231618F, 11.3245F, 0.694853F);
        windPath.m(11.8026F, 1.15809F, 12.0417F, 1.72712F, 12.0417F, 2.40196F);
        windPath.m(12.0417F, 3.0768F, 11.8026F, 3.64583F, 11.3245F, 4.10907F);
        windPath.m(10.8464F, 4.5723F, 10.259F, 4.80392F, 9.5625F, 4.80392F);
        windPath.r(0.0F);
        windPath.l();
        // The third group starts at (11.6875, 10.2941), passes x 0.0 through r(0.0F), returns with
        // r(11.6875), and reaches its largest x, 14.1667.
        windPath.v(11.6875F, 10.2941F);
        windPath.B(8.92157F);
        windPath.m(11.9944F, 8.92157F, 12.2483F, 8.82435F, 12.449F, 8.6299F);
        windPath.m(12.6497F, 8.43546F, 12.75F, 8.18954F, 12.75F, 7.89216F);
        windPath.m(12.75F, 7.59477F, 12.6497F, 7.34886F, 12.449F, 7.15441F);
        windPath.m(12.2483F, 6.95997F, 11.9944F, 6.86275F, 11.6875F, 6.86275F);
        windPath.r(0.0F);
        windPath.B(5.4902F);
        windPath.r(11.6875F);
        windPath.m(12.384F, 5.4902F, 12.9714F, 5.72181F, 13.4495F, 6.18505F);
        windPath.m(13.9276F, 6.64828F, 14.1667F, 7.21732F, 14.1667F, 7.89216F);
        windPath.m(14.1667F, 8.56699F, 13.9276F, 9.13603F, 13.4495F, 9.59927F);
        windPath.m(12.9714F, 10.0625F, 12.384F, 10.2941F, 11.6875F, 10.2941F);
        windPath.l();
        ai5.b(windBuilder, windPath.p(), 0, windFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        windBuilder.d();
        windIcon = windBuilder.c();

        ai5 humidityBuilder = new ai5("humidity", 24.0F, 24.0F, 20.0F, 20.0F, 0L, 0, false, 224);
        // The path's x values run 0.0 to 16.0, and 16.0 + 2 × 2.0 (the seventh argument) = 20.0,
        // the value given to the builder. The y values already span 0.0 to 20.0.
        humidityBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F, 0.0F, emptyClipPath);
        tpa humidityFill = new tpa(vp2.j(4278190080L));
        // The first group starts at (6.08696, 18.5104), reaches its smallest y, 0.0, at x 6.95652,
        // and ends with B(18.5104), the start y. An l closes it before the three bands below.
        gc0 humidityPath = ProgramUtils.createPath(6.08696F, 18.5104F);
        humidityPath.m(4.37681F, 18.2662F, 2.93478F, 17.4196F, 1.76087F, 15.9707F);
        humidityPath.m(0.586957F, 14.5218F, 0.0F, 12.8124F, 0.0F, 10.8425F);
        humidityPath.m(0.0F, 9.76801F, 0.177536F, 8.77086F, 0.532609F, 7.85104F);
        humidityPath.m(0.887681F, 6.93122F, 1.3913F, 6.12129F, 2.04348F, 5.42125F);
        humidityPath.t(6.95652F, 0.0F);
        humidityPath.t(11.8696F, 5.42125F);
        humidityPath.m(12.3913F, 6.00733F, 12.8225F, 6.66667F, 13.163F, 7.39927F);
        humidityPath.m(13.5036F, 8.13187F, 13.7319F, 8.92145F, 13.8478F, 9.76801F);
        humidityPath.r(12.087F);
        humidityPath.m(11.9855F, 9.21449F, 11.8152F, 8.68946F, 11.5761F, 8.19292F);
        humidityPath.m(11.337F, 7.69638F, 11.029F, 7.24461F, 10.6522F, 6.83761F);
        humidityPath.t(6.95652F, 2.73504F);
        humidityPath.t(3.26087F, 6.83761F);
        humidityPath.m(2.75362F, 7.37485F, 2.37319F, 7.98128F, 2.11957F, 8.6569F);
        humidityPath.m(1.86594F, 9.33252F, 1.73913F, 10.0611F, 1.73913F, 10.8425F);
        humidityPath.m(1.73913F, 12.2589F, 2.1558F, 13.5043F, 2.98913F, 14.5788F);
        humidityPath.m(3.82246F, 15.6532F, 4.85507F, 16.3044F, 6.08696F, 16.5324F);
        humidityPath.B(18.5104F);
        humidityPath.l();
        // Three bands of identical shape follow. There is no l between them:
        // ResourceUtils.resetPath receives the next band's v and t pairs instead, and a single l
        // closes the last band.
        humidityPath.v(8.08696F, 13.8462F);
        humidityPath.t(7.56522F, 12.5031F);
        humidityPath.m(7.94203F, 12.2751F, 8.33696F, 12.0879F, 8.75F, 11.9414F);
        humidityPath.m(9.16304F, 11.7949F, 9.57971F, 11.7216F, 10.0F, 11.7216F);
        humidityPath.m(10.3333F, 11.7216F, 10.663F, 11.7664F, 10.9891F, 11.8559F);
        humidityPath.m(11.3152F, 11.9455F, 11.6304F, 12.0554F, 11.9348F, 12.1856F);
        humidityPath.m(12.1957F, 12.3158F, 12.4601F, 12.4298F, 12.7283F, 12.5275F);
        humidityPath.m(12.9964F, 12.6252F, 13.2754F, 12.674F, 13.5652F, 12.674F);
        humidityPath.m(13.8986F, 12.674F, 14.2246F, 12.6089F, 14.5435F, 12.4786F);
        humidityPath.m(14.8623F, 12.3484F, 15.1739F, 12.1937F, 15.4783F, 12.0147F);
        humidityPath.t(16.0F, 13.3578F);
        humidityPath.m(15.6232F, 13.5857F, 15.2283F, 13.7729F, 14.8152F, 13.9194F);
        humidityPath.m(14.4022F, 14.0659F, 13.9855F, 14.1392F, 13.5652F, 14.1392F);
        humidityPath.m(13.2319F, 14.1392F, 12.9022F, 14.0944F, 12.5761F, 14.0049F);
        humidityPath.m(12.25F, 13.9153F, 11.9348F, 13.8055F, 11.6304F, 13.6752F);
        humidityPath.m(11.3696F, 13.545F, 11.1051F, 13.431F, 10.837F, 13.3333F);
        humidityPath.m(10.5688F, 13.2357F, 10.2899F, 13.1868F, 10.0F, 13.1868F);
        humidityPath.m(9.66667F, 13.1868F, 9.34058F, 13.2519F, 9.02174F, 13.3822F);
        humidityPath.m(8.7029F, 13.5124F, 8.39131F, 13.6671F, 8.08696F, 13.8462F);
        // The four values are the first band's v pair (8.08696, 13.8462) and t pair (7.56522,
        // 12.5031) with 2.9304 added to y. Every y in the next band is likewise the first band's
        // plus 2.9304, for example 12.2751 + 2.9304 = 15.2055.
        ResourceUtils.resetPath(humidityPath, 8.08696F, 16.7766F, 7.56522F, 15.4335F);
        humidityPath.m(7.94203F, 15.2055F, 8.33696F, 15.0183F, 8.75F, 14.8718F);
        humidityPath.m(9.16304F, 14.7253F, 9.57971F, 14.652F, 10.0F, 14.652F);
        humidityPath.m(10.3333F, 14.652F, 10.663F, 14.6968F, 10.9891F, 14.7863F);
        humidityPath.m(11.3152F, 14.8759F, 11.6304F, 14.9858F, 11.9348F, 15.116F);
        humidityPath.m(12.1957F, 15.2462F, 12.4601F, 15.3602F, 12.7283F, 15.4579F);
        humidityPath.m(12.9964F, 15.5556F, 13.2754F, 15.6044F, 13.5652F, 15.6044F);
        humidityPath.m(13.8986F, 15.6044F, 14.2246F, 15.5393F, 14.5435F, 15.409F);
        humidityPath.m(14.8623F, 15.2788F, 15.1739F, 15.1241F, 15.4783F, 14.9451F);
        humidityPath.t(16.0F, 16.2882F);
        humidityPath.m(15.6232F, 16.5161F, 15.2283F, 16.7033F, 14.8152F, 16.8498F);
        humidityPath.m(14.4022F, 16.9963F, 13.9855F, 17.0696F, 13.5652F, 17.0696F);
        humidityPath.m(13.2319F, 17.0696F, 12.9022F, 17.0248F, 12.5761F, 16.9353F);
        humidityPath.m(12.25F, 16.8457F, 11.9348F, 16.7359F, 11.6304F, 16.6056F);
        humidityPath.m(11.3696F, 16.4754F, 11.1051F, 16.3614F, 10.837F, 16.2637F);
        humidityPath.m(10.5688F, 16.1661F, 10.2899F, 16.1172F, 10.0F, 16.1172F);
        humidityPath.m(9.66667F, 16.1172F, 9.34058F, 16.1823F, 9.02174F, 16.3126F);
        humidityPath.m(8.7029F, 16.4428F, 8.39131F, 16.5975F, 8.08696F, 16.7766F);
        // The same step again: 16.7766 + 2.9304 = 19.707 and 15.4335 + 2.9304 = 18.3639. The third
        // band therefore ends at y 20.0, the top of the 20 by 20 range.
        ResourceUtils.resetPath(humidityPath, 8.08696F, 19.707F, 7.56522F, 18.3639F);
        humidityPath.m(7.94203F, 18.1359F, 8.33696F, 17.9487F, 8.75F, 17.8022F);
        humidityPath.m(9.16304F, 17.6557F, 9.57971F, 17.5824F, 10.0F, 17.5824F);
        humidityPath.m(10.3333F, 17.5824F, 10.663F, 17.6272F, 10.9891F, 17.7167F);
        humidityPath.m(11.3152F, 17.8063F, 11.6304F, 17.9162F, 11.9348F, 18.0464F);
        humidityPath.m(12.1957F, 18.1766F, 12.4601F, 18.2906F, 12.7283F, 18.3883F);
        humidityPath.m(12.9964F, 18.486F, 13.2754F, 18.5348F, 13.5652F, 18.5348F);
        humidityPath.m(13.8986F, 18.5348F, 14.2246F, 18.4697F, 14.5435F, 18.3394F);
        humidityPath.m(14.8623F, 18.2092F, 15.1739F, 18.0545F, 15.4783F, 17.8755F);
        humidityPath.t(16.0F, 19.2186F);
        humidityPath.m(15.6232F, 19.4465F, 15.2283F, 19.6337F, 14.8152F, 19.7802F);
        humidityPath.m(14.4022F, 19.9267F, 13.9855F, 20.0F, 13.5652F, 20.0F);
        humidityPath.m(13.2319F, 20.0F, 12.9022F, 19.9552F, 12.5761F, 19.8657F);
        humidityPath.m(12.25F, 19.7761F, 11.9348F, 19.6663F, 11.6304F, 19.536F);
        humidityPath.m(11.3696F, 19.4058F, 11.1051F, 19.2918F, 10.837F, 19.1941F);
        humidityPath.m(10.5688F, 19.0965F, 10.2899F, 19.0476F, 10.0F, 19.0476F);
        humidityPath.m(9.66667F, 19.0476F, 9.34058F, 19.1127F, 9.02174F, 19.243F);
        humidityPath.m(8.7029F, 19.3732F, 8.39131F, 19.5279F, 8.08696F, 19.707F);
        humidityPath.l();
        ai5.b(humidityBuilder, humidityPath.p(), 0, humidityFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        humidityBuilder.d();
        humidityIcon = humidityBuilder.c();

        ai5 precipitationBuilder = new ai5("precipitation", 24.0F, 24.0F, 13.8889F, 13.8889F, 0L, 0, false, 224);
        // The path's x values run 0.0 to 11.1111, and 11.1111 + 2 × 1.3889 (the seventh argument)
        // = 13.8889, the value given to the builder. The y values already span 0.0 to 13.8889.
        precipitationBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.3889F, 0.0F, emptyClipPath);
        tpa precipitationFill = new tpa(vp2.j(4278190080L));
        // Three groups follow. This short first one stays within x 2.11805 to 6.25 and y 8.33333
        // to 11.8518, and is the only one not centred on x 5.55555.
        gc0 precipitationPath = ProgramUtils.createPath(5.74653F, 11.8056F);
        precipitationPath.m(5.88541F, 11.794F, 6.00405F, 11.739F, 6.10243F, 11.6406F);
        precipitationPath.m(6.20081F, 11.5422F, 6.25F, 11.4236F, 6.25F, 11.2847F);
        precipitationPath.m(6.25F, 11.1227F, 6.19791F, 10.9925F, 6.09375F, 10.8941F);
        precipitationPath.m(5.98958F, 10.7957F, 5.85648F, 10.7523F, 5.69444F, 10.7639F);
        precipitationPath.m(5.21991F, 10.7986F, 4.71643F, 10.6684F, 4.18403F, 10.3733F);
        precipitationPath.m(3.65162F, 10.0781F, 3.31597F, 9.54282F, 3.17708F, 8.76736F);
        precipitationPath.m(3.15393F, 8.64004F, 3.09317F, 8.53588F, 2.99479F, 8.45486F);
        precipitationPath.m(2.89641F, 8.37384F, 2.78356F, 8.33333F, 2.65625F, 8.33333F);
        precipitationPath.m(2.49421F, 8.33333F, 2.36111F, 8.39409F, 2.25694F, 8.51562F);
        precipitationPath.m(2.15278F, 8.63715F, 2.11805F, 8.77893F, 2.15278F, 8.94097F);
        precipitationPath.m(2.34954F, 9.99421F, 2.8125F, 10.7465F, 3.54166F, 11.1979F);
        precipitationPath.m(4.27083F, 11.6493F, 5.00579F, 11.8518F, 5.74653F, 11.8056F);
        precipitationPath.l();
        // The outer group is symmetric about x 5.55555, half of 11.1111. It passes through
        // (5.55555, 0.0) and (5.55555, 13.8889), with 0.0 and 11.1111 as its x extremes.
        precipitationPath.v(1.58854F, 12.2569F);
        precipitationPath.m(0.529514F, 11.169F, 0.0F, 9.81481F, 0.0F, 8.19444F);
        precipitationPath.m(0.0F, 7.03703F, 0.460069F, 5.77835F, 1.38021F, 4.4184F);
        precipitationPath.m(2.30035F, 3.05845F, 3.69213F, 1.58565F, 5.55555F, 0.0F);
        precipitationPath.m(7.41898F, 1.58565F, 8.81076F, 3.05845F, 9.7309F, 4.4184F);
        precipitationPath.m(10.651F, 5.77835F, 11.1111F, 7.03703F, 11.1111F, 8.19444F);
        precipitationPath.m(11.1111F, 9.81481F, 10.5816F, 11.169F, 9.52257F, 12.2569F);
        precipitationPath.m(8.46354F, 13.3449F, 7.1412F, 13.8889F, 5.55555F, 13.8889F);
        precipitationPath.m(3.96991F, 13.8889F, 2.64757F, 13.3449F, 1.58854F, 12.2569F);
        precipitationPath.l();
        // The inner group keeps the same centre inside the outer one. Its x runs 1.38889 to
        // 9.72222, which add to 11.1111, and its y runs 1.84028 to 12.5.
        precipitationPath.v(8.54166F, 11.276F);
        precipitationPath.m(9.3287F, 10.4601F, 9.72222F, 9.43287F, 9.72222F, 8.19444F);
        precipitationPath.m(9.72222F, 7.34953F, 9.3721F, 6.39467F, 8.67187F, 5.32986F);
        precipitationPath.m(7.97164F, 4.26504F, 6.93287F, 3.10185F, 5.55555F, 1.84028F);
        precipitationPath.m(4.17824F, 3.10185F, 3.13947F, 4.26504F, 2.43924F, 5.32986F);
        precipitationPath.m(1.739F, 6.39467F, 1.38889F, 7.34953F, 1.38889F, 8.19444F);
        precipitationPath.m(1.38889F, 9.43287F, 1.78241F, 10.4601F, 2.56944F, 11.276F);
        precipitationPath.m(3.35648F, 12.092F, 4.35185F, 12.5F, 5.55555F, 12.5F);
        precipitationPath.m(6.75926F, 12.5F, 7.75463F, 12.092F, 8.54166F, 11.276F);
        precipitationPath.l();
        ai5.b(precipitationBuilder, precipitationPath.p(), 0, precipitationFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        precipitationBuilder.d();
        precipitationIcon = precipitationBuilder.c();

        ai5 chanceBuilder = new ai5("chance", 24.0F, 24.0F, 20.0F, 20.0F, 0L, 0, false, 224);
        chanceBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, emptyClipPath);
        tpa chanceFill = new tpa(vp2.j(4278190080L));
        // The main outline starts and ends at (9.53125, 18.1979). Most of its x values pair up to
        // sum 20.0, such as 5.0 with 15.0 and 9.16667 with 10.8333, which centres it near x 10.0,
        // where its largest y, 18.3333, occurs.
        gc0 chancePath = ProgramUtils.createPath(9.53125F, 18.1979F);
        chancePath.m(9.38542F, 18.1076F, 9.27778F, 17.9653F, 9.20833F, 17.7708F);
        chancePath.t(5.0F, 5.06251F);
        chancePath.t(7.91667F, 5.77084F);
        chancePath.t(9.16667F, 4.81251F);
        chancePath.B(2.83334F);
        chancePath.m(9.16667F, 2.27779F, 9.36806F, 1.80556F, 9.77083F, 1.41667F);
        chancePath.m(10.1736F, 1.02779F, 10.6667F, 0.833341F, 11.25F, 0.833341F);
        chancePath.m(11.8333F, 0.833341F, 12.3264F, 1.02779F, 12.7292F, 1.41667F);
        chancePath.m(13.1319F, 1.80556F, 13.3333F, 2.27779F, 13.3333F, 2.83334F);
        chancePath.B(3.33334F);
        chancePath.r(11.6667F);
        chancePath.B(2.83334F);
        chancePath.m(11.6667F, 2.72223F, 11.625F, 2.62848F, 11.5417F, 2.55209F);
        chancePath.m(11.4583F, 2.4757F, 11.3611F, 2.43751F, 11.25F, 2.43751F);
        chancePath.m(11.1389F, 2.43751F, 11.0417F, 2.4757F, 10.9583F, 2.55209F);
        chancePath.m(10.875F, 2.62848F, 10.8333F, 2.72223F, 10.8333F, 2.83334F);
        chancePath.B(4.81251F);
        chancePath.t(12.0833F, 5.77084F);
        chancePath.t(15.0F, 5.06251F);
        chancePath.t(10.7917F, 17.75F);
        chancePath.m(10.7222F, 17.9445F, 10.6146F, 18.0903F, 10.4687F, 18.1875F);
        chancePath.m(10.3229F, 18.2847F, 10.1667F, 18.3333F, 10.0F, 18.3333F);
        chancePath.m(9.83333F, 18.3333F, 9.67708F, 18.2882F, 9.53125F, 18.1979F);
        // No l precedes this call. Its arguments (10.8333, 12.3333) and (12.4583, 7.37501) are the
        // first two pairs of the next group, which ends with B(12.3333), the y given here, before
        // l.
        ResourceUtils.resetPath(chancePath, 10.8333F, 12.3333F, 12.4583F, 7.37501F);
        chancePath.t(11.7083F, 7.56251F);
        chancePath.t(10.8333F, 6.91667F);
        chancePath.B(12.3333F);
        chancePath.l();
        // This group nearly mirrors the previous one about x 10.0 (9.16667 + 10.8333 = 20.0,
        // 8.29167 + 11.7083 = 20.0), but not exactly: 7.52083 + 12.4583 = 19.97913.
        chancePath.v(9.16667F, 12.3333F);
        chancePath.B(6.91667F);
        chancePath.t(8.29167F, 7.58334F);
        chancePath.t(7.52083F, 7.37501F);
        chancePath.t(9.16667F, 12.3333F);
        chancePath.l();
        ai5.b(chanceBuilder, chancePath.p(), 0, chanceFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        chanceBuilder.d();
        chanceIcon = chanceBuilder.c();

        ai5 elevationBuilder = new ai5("elevation", 24.0F, 24.0F, 20.0F, 20.0F, 0L, 0, false, 224);
        // The path's y values run 0.0 to 11.0, and 11.0 + 2 × 4.5 (the eighth argument) = 20.0,
        // the builder's value. The x values already span 0.0 to 20.0.
        elevationBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 4.5F, emptyClipPath);
        tpa elevationFill = new tpa(vp2.j(4278190080L));
        // The only block that starts from the four-argument ResourceUtils.createPath. (0.0, 11.0)
        // is the start pair, which the group gives again through r(0.0F) right after t(20.0,
        // 11.0). (5.45455, 3.66667) is the outline's next pair.
        gc0 elevationPath = ResourceUtils.createPath(0.0F, 11.0F, 5.45455F, 3.66667F);
        elevationPath.t(9.54545F, 9.16667F);
        elevationPath.r(16.3636F);
        elevationPath.t(11.8182F, 3.07083F);
        elevationPath.t(9.54545F, 6.09583F);
        elevationPath.t(8.40909F, 4.58333F);
        elevationPath.t(11.8182F, 0.0F);
        elevationPath.t(20.0F, 11.0F);
        elevationPath.r(0.0F);
        elevationPath.l();
        // The second group uses three pairs: (3.63636, 9.16667), x 7.27273 at the same y, and
        // (5.45455, 6.71458), whose x is the midpoint of 3.63636 and 7.27273. The last t repeats
        // the first pair.
        elevationPath.v(3.63636F, 9.16667F);
        elevationPath.r(7.27273F);
        elevationPath.t(5.45455F, 6.71458F);
        elevationPath.t(3.63636F, 9.16667F);
        elevationPath.l();
        ai5.b(elevationBuilder, elevationPath.p(), 0, elevationFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        elevationBuilder.d();
        elevationIcon = elevationBuilder.c();

        // The only builder whose first two numbers differ from 24.0 and from each other. 80.0 /
        // 10.0 = 8 is close to 73.3647 / 9.165 ≈ 8.005. 73.3647 is the largest x in the path
        // below, and its largest y is 9.16499.
        ai5 meteosourceBuilder = new ai5("meteosource", 80.0F, 10.0F, 73.3647F, 9.165F, 0L, 0, false, 224);
        // Passes -0.0F twice. In Java, -0.0F == 0.0F is true, but Float.equals and Float.compare
        // tell the two values apart.
        meteosourceBuilder.a("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, -0.0F, -0.0F, emptyClipPath);
        tpa meteosourceFill = new tpa(vp2.j(4278190080L));
        // The start pair (4.60899, 4.96708) is passed again as the first two coordinates of the
        // ProgramUtils.addPathSegments call that ends this group.
        gc0 meteosourcePath = ProgramUtils.createPath(4.60899F, 4.96708F);
        meteosourcePath.m(4.69114F, 5.12318F, 4.77082F, 5.28518F, 4.84654F, 5.45359F);
        meteosourcePath.m(4.92325F, 5.62151F, 4.99649F, 5.79386F, 5.06627F, 5.97064F);
        meteosourcePath.m(5.13655F, 5.78992F, 5.21078F, 5.61462F, 5.28898F, 5.44374F);
        meteosourcePath.m(5.36767F, 5.27386F, 5.44784F, 5.1089F, 5.53049F, 4.94837F);
        meteosourcePath.t(7.84414F, 0.418068F);
        meteosourcePath.m(7.88521F, 0.340265F, 7.92778F, 0.280189F, 7.97083F, 0.236856F);
        meteosourcePath.m(8.012F, 0.195139F, 8.06159F, 0.16258F, 8.11633F, 0.141326F);
        meteosourcePath.m(8.16978F, 0.120644F, 8.23065F, 0.108333F, 8.29895F, 0.104394F);
        meteosourcePath.m(8.36675F, 0.100455F, 8.44643F, 0.0979925F, 8.53699F, 0.0979925F);
        meteosourcePath.r(10.133F);
        meteosourcePath.B(9.06651F);
        meteosourcePath.r(8.28955F);
        meteosourcePath.B(3.90837F);
        meteosourcePath.m(8.28955F, 3.65822F, 8.30192F, 3.38738F, 8.32666F, 3.09587F);
        meteosourcePath.t(5.93878F, 7.70643F);
        meteosourcePath.m(5.87234F, 7.84149F, 5.76823F, 7.95466F, 5.63887F, 8.03242F);
        meteosourcePath.m(5.51317F, 8.10628F, 5.36965F, 8.14321F, 5.20881F, 8.14321F);
        meteosourcePath.r(4.92424F);
        meteosourcePath.m(4.7634F, 8.14321F, 4.61988F, 8.10628F, 4.49417F, 8.03242F);
        meteosourcePath.m(4.36482F, 7.95466F, 4.2607F, 7.84149F, 4.19426F, 7.70643F);
        meteosourcePath.t(1.79401F, 3.08996F);
        meteosourcePath.m(1.82513F, 3.36169F, 1.84165F, 3.63488F, 1.8435F, 3.90837F);
        meteosourcePath.B(9.06651F);
        meteosourcePath.r(0.0F);
        meteosourcePath.B(0.0984849F);
        meteosourcePath.r(1.59605F);
        meteosourcePath.m(1.68661F, 0.0984849F, 1.76629F, 0.100455F, 1.83409F, 0.104394F);
        meteosourcePath.m(1.90239F, 0.108333F, 1.96277F, 0.120644F, 2.01671F, 0.141326F);
        meteosourcePath.m(2.07145F, 0.16258F, 2.12104F, 0.195139F, 2.16221F, 0.236856F);
        meteosourcePath.m(2.20527F, 0.279697F, 2.24783F, 0.340265F, 2.2889F, 0.41856F);
        // The first two coordinates repeat this group's start pair. The last two, (14.1996,
        // 2.58473), are where the following run of m calls ends, and that run has no v call of its
        // own.
        ProgramUtils.addPathSegments(meteosourcePath, 4.60899F, 4.96708F, 14.1996F, 2.58473F);
        // The m calls from here to the next l form an outline that recurs twice later in this
        // block: once with 11.3495 added to every x and once with 56.2823 added, so 17.0824
        // becomes 28.4319 and 73.3647.
        meteosourcePath.m(14.6242F, 2.58473F, 15.0127F, 2.65072F, 15.3656F, 2.7817F);
        meteosourcePath.m(15.7063F, 2.90566F, 16.0164F, 3.10096F, 16.2747F, 3.35439F);
        meteosourcePath.m(16.5357F, 3.61605F, 16.7381F, 3.9297F, 16.8686F, 4.27473F);
        meteosourcePath.m(17.0111F, 4.63765F, 17.0824F, 5.04931F, 17.0824F, 5.50874F);
        meteosourcePath.m(17.0824F, 5.65253F, 17.076F, 5.76973F, 17.0636F, 5.85984F);
        meteosourcePath.m(17.0512F, 5.94996F, 17.029F, 6.02185F, 16.9958F, 6.07503F);
        meteosourcePath.m(16.9654F, 6.12619F, 16.9182F, 6.16534F, 16.8622F, 6.18583F);
        meteosourcePath.m(16.7936F, 6.20836F, 16.7216F, 6.21886F, 16.6494F, 6.21685F);
        meteosourcePath.r(12.95F);
        meteosourcePath.m(13.0119F, 6.75014F, 13.1747F, 7.1367F, 13.4385F, 7.377F);
        meteosourcePath.m(13.7027F, 7.61681F, 14.0427F, 7.73696F, 14.4594F, 7.73696F);
        meteosourcePath.m(14.6821F, 7.73696F, 14.8737F, 7.71037F, 15.0345F, 7.6567F);
        meteosourcePath.m(15.1954F, 7.60352F, 15.3389F, 7.54393F, 15.4646F, 7.47844F);
        meteosourcePath.m(15.5903F, 7.41295F, 15.7056F, 7.35336F, 15.811F, 7.30018F);
        meteosourcePath.m(15.9159F, 7.24651F, 16.0263F, 7.21992F, 16.1421F, 7.21992F);
        meteosourcePath.m(16.2945F, 7.21992F, 16.4098F, 7.27507F, 16.4885F, 7.38586F);
        meteosourcePath.t(17.0453F, 8.06935F);
        meteosourcePath.m(16.8606F, 8.28372F, 16.6447F, 8.46944F, 16.4049F, 8.62037F);
        meteosourcePath.m(16.1837F, 8.75831F, 15.947F, 8.86987F, 15.6997F, 8.95276F);
        meteosourcePath.m(15.4643F, 9.03133F, 15.2218F, 9.08691F, 14.9756F, 9.1187F);
        meteosourcePath.m(14.7346F, 9.14973F, 14.5045F, 9.16499F, 14.2862F, 9.16499F);
        meteosourcePath.m(13.8364F, 9.16499F, 13.4152F, 9.09211F, 13.0208F, 8.94635F);
        meteosourcePath.m(12.6341F, 8.8051F, 12.2821F, 8.58371F, 11.9879F, 8.29685F);
        meteosourcePath.m(11.693F, 8.00977F, 11.4599F, 7.65276F, 11.2886F, 7.22583F);
        meteosourcePath.m(11.1179F, 6.79939F, 11.0323F, 6.30302F, 11.0323F, 5.73674F);
        meteosourcePath.m(11.0323F, 5.30981F, 11.1055F, 4.90553F, 11.2515F, 4.5239F);
        meteosourcePath.m(11.3925F, 4.15101F, 11.607F, 3.80996F, 11.8825F, 3.52083F);
        meteosourcePath.m(12.1646F, 3.22812F, 12.5035F, 2.99558F, 12.8787F, 2.83735F);
        meteosourcePath.m(13.2682F, 2.66894F, 13.7087F, 2.58473F, 14.1996F, 2.58473F);
        meteosourcePath.l();
        // Its coordinates recur with the same two x shifts, 11.3495 and 56.2823, after each copy
        // of the outline above.
        meteosourcePath.v(14.2367F, 3.90197F);
        meteosourcePath.m(13.8695F, 3.90197F, 13.583F, 4.00537F, 13.3766F, 4.21318F);
        meteosourcePath.m(13.1702F, 4.42F, 13.0346F, 4.7189F, 12.9683F, 5.1084F);
        meteosourcePath.r(15.3626F);
        meteosourcePath.m(15.3626F, 4.95674F, 15.3428F, 4.80901F, 15.3032F, 4.66522F);
        meteosourcePath.m(15.266F, 4.52569F, 15.2008F, 4.39506F, 15.1117F, 4.28113F);
        meteosourcePath.m(15.018F, 4.16415F, 14.8985F, 4.07028F, 14.7623F, 4.00685F);
        meteosourcePath.m(14.6178F, 3.93693F, 14.4426F, 3.90197F, 14.2367F, 3.90197F);
        meteosourcePath.l();
        // Group from (20.27, 9.16499). Its B and r steps keep x between 17.4862 and 22.064 and
        // take y down to 0.830719.
        meteosourcePath.v(20.27F, 9.16499F);
        meteosourcePath.m(19.9652F, 9.16499F, 19.696F, 9.12067F, 19.4634F, 9.03253F);
        meteosourcePath.m(19.242F, 8.95196F, 19.0413F, 8.82385F, 18.8754F, 8.6573F);
        meteosourcePath.m(18.7132F, 8.48984F, 18.5895F, 8.2892F, 18.5132F, 8.06935F);
        meteosourcePath.m(18.4277F, 7.82179F, 18.3859F, 7.56141F, 18.3894F, 7.29969F);
        meteosourcePath.B(4.00045F);
        meteosourcePath.r(17.845F);
        meteosourcePath.m(17.7461F, 4.00045F, 17.6619F, 3.96894F, 17.5917F, 3.90541F);
        meteosourcePath.m(17.5214F, 3.8414F, 17.4862F, 3.74833F, 17.4862F, 3.62522F);
        meteosourcePath.B(2.88068F);
        meteosourcePath.t(18.5072F, 2.68371F);
        meteosourcePath.t(18.8843F, 1.12617F);
        meteosourcePath.m(18.9338F, 0.929204F, 19.0744F, 0.830719F, 19.305F, 0.830719F);
        meteosourcePath.r(20.3072F);
        meteosourcePath.B(2.69553F);
        meteosourcePath.r(21.8661F);
        meteosourcePath.B(4.00045F);
        meteosourcePath.r(20.3072F);
        meteosourcePath.B(7.17067F);
        meteosourcePath.m(20.3072F, 7.3184F, 20.3433F, 7.44052F, 20.416F, 7.53704F);
        meteosourcePath.m(20.4878F, 7.63355F, 20.5917F, 7.68181F, 20.7278F, 7.68181F);
        meteosourcePath.m(20.8324F, 7.68403F, 20.9358F, 7.65962F, 21.0282F, 7.6109F);
        meteosourcePath.m(21.0629F, 7.59219F, 21.096F, 7.57594F, 21.1272F, 7.56166F);
        meteosourcePath.m(21.1611F, 7.54666F, 21.198F, 7.53926F, 21.2351F, 7.53999F);
        meteosourcePath.m(21.293F, 7.53999F, 21.339F, 7.55329F, 21.3747F, 7.57988F);
        meteosourcePath.m(21.4093F, 7.60647F, 21.4454F, 7.64882F, 21.4825F, 7.70594F);
        meteosourcePath.t(22.064F, 8.61101F);
        meteosourcePath.m(21.8166F, 8.79567F, 21.5385F, 8.93404F, 21.2292F, 9.02662F);
        meteosourcePath.m(20.918F, 9.11919F, 20.5948F, 9.16581F, 20.27F, 9.16499F);
        meteosourcePath.l();
        // Copy of the outline that follows the first addPathSegments call, with x shifted by
        // 11.3495 (25.5491 − 14.1996). A few y values differ slightly, such as 2.58522 here
        // against 2.58473 there.
        meteosourcePath.v(25.5491F, 2.58522F);
        meteosourcePath.m(25.9737F, 2.58522F, 26.3627F, 2.65072F, 26.7151F, 2.78219F);
        meteosourcePath.m(27.056F, 2.90595F, 27.3662F, 3.10108F, 27.6247F, 3.35439F);
        meteosourcePath.m(27.8857F, 3.61605F, 28.0881F, 3.9297F, 28.2186F, 4.27473F);
        meteosourcePath.m(28.3606F, 4.63765F, 28.4319F, 5.04931F, 28.4319F, 5.50874F);
        meteosourcePath.m(28.4319F, 5.65253F, 28.4255F, 5.76973F, 28.4131F, 5.85984F);
        meteosourcePath.m(28.4007F, 5.94996F, 28.3785F, 6.02185F, 28.3453F, 6.07503F);
        meteosourcePath.m(28.3151F, 6.12611F, 28.268F, 6.16524F, 28.2122F, 6.18583F);
        meteosourcePath.m(28.1434F, 6.20842F, 28.0712F, 6.21892F, 27.9989F, 6.21685F);
        meteosourcePath.r(24.2995F);
        meteosourcePath.m(24.3614F, 6.75014F, 24.5242F, 7.1367F, 24.7885F, 7.377F);
        meteosourcePath.m(25.0522F, 7.61681F, 25.3922F, 7.73696F, 25.8089F, 7.73696F);
        meteosourcePath.m(26.0316F, 7.73696F, 26.2232F, 7.71037F, 26.384F, 7.6567F);
        meteosourcePath.m(26.5454F, 7.60352F, 26.6884F, 7.54393F, 26.8146F, 7.47844F);
        meteosourcePath.m(26.9398F, 7.41295F, 27.0556F, 7.35336F, 27.161F, 7.30018F);
        meteosourcePath.m(27.2659F, 7.24651F, 27.3763F, 7.21992F, 27.4916F, 7.21992F);
        meteosourcePath.m(27.644F, 7.21992F, 27.7598F, 7.27507F, 27.838F, 7.38586F);
        meteosourcePath.t(28.3948F, 8.06935F);
        meteosourcePath.m(28.2101F, 8.28372F, 27.9942F, 8.46944F, 27.7544F, 8.62037F);
        meteosourcePath.m(27.5332F, 8.75831F, 27.2965F, 8.86987F, 27.0492F, 8.95276F);
        meteosourcePath.m(26.814F, 9.0313F, 26.5716F, 9.08688F, 26.3256F, 9.1187F);
        meteosourcePath.m(26.0841F, 9.14973F, 25.8545F, 9.16499F, 25.6357F, 9.16499F);
        meteosourcePath.m(25.1864F, 9.16499F, 24.7647F, 9.09211F, 24.3708F, 8.94635F);
        meteosourcePath.m(23.984F, 8.80516F, 23.6317F, 8.58377F, 23.3374F, 8.29685F);
        meteosourcePath.m(23.0425F, 8.00977F, 22.8099F, 7.65276F, 22.6386F, 7.22583F);
        meteosourcePath.m(22.4674F, 6.79939F, 22.3818F, 6.30302F, 22.3818F, 5.73674F);
        meteosourcePath.m(22.3818F, 5.30981F, 22.455F, 4.90553F, 22.6015F, 4.5239F);
        meteosourcePath.m(22.7425F, 4.15101F, 22.957F, 3.80996F, 23.2325F, 3.52083F);
        meteosourcePath.m(23.5144F, 3.22818F, 23.8532F, 2.99563F, 24.2282F, 2.83735F);
        meteosourcePath.m(24.6182F, 2.66894F, 25.0582F, 2.58522F, 25.5491F, 2.58522F);
        meteosourcePath.l();
        // Matches the group starting at (14.2367, 3.90197) shifted by 11.3495 in x, though its
        // start y is 3.90246.
        meteosourcePath.v(25.5862F, 3.90246F);
        meteosourcePath.m(25.219F, 3.90246F, 24.933F, 4.00587F, 24.7266F, 4.21269F);
        meteosourcePath.m(24.5202F, 4.42049F, 24.3841F, 4.7189F, 24.3183F, 5.1089F);
        meteosourcePath.r(26.7121F);
        meteosourcePath.m(26.7121F, 4.95674F, 26.6923F, 4.80901F, 26.6532F, 4.66572F);
        meteosourcePath.m(26.6161F, 4.52584F, 26.551F, 4.39486F, 26.4617F, 4.28064F);
        meteosourcePath.m(26.368F, 4.16384F, 26.2484F, 4.07014F, 26.1123F, 4.00685F);
        meteosourcePath.m(25.9678F, 3.93693F, 25.7926F, 3.90246F, 25.5862F, 3.90246F);
        meteosourcePath.l();
        // Outer group of a pair that recurs with 13.5518 added to x (45.7781 − 32.2263). Its x
        // values run from 28.9352 to 35.4926.
        meteosourcePath.v(32.2263F, 2.58522F);
        meteosourcePath.m(32.7128F, 2.58522F, 33.1562F, 2.66106F, 33.5561F, 2.81272F);
        meteosourcePath.m(33.9565F, 2.96439F, 34.2994F, 3.18204F, 34.586F, 3.46519F);
        meteosourcePath.m(34.8791F, 3.75831F, 35.1067F, 4.10968F, 35.2541F, 4.49632F);
        meteosourcePath.m(35.4129F, 4.90011F, 35.4926F, 5.35462F, 35.4926F, 5.85984F);
        meteosourcePath.m(35.4926F, 6.36852F, 35.4134F, 6.82696F, 35.2541F, 7.23518F);
        meteosourcePath.m(35.1074F, 7.62489F, 34.8797F, 7.97944F, 34.586F, 8.27567F);
        meteosourcePath.m(34.2932F, 8.56474F, 33.9424F, 8.78909F, 33.5566F, 8.93404F);
        meteosourcePath.m(33.1557F, 9.08817F, 32.7128F, 9.16499F, 32.2263F, 9.16499F);
        meteosourcePath.m(31.7353F, 9.16499F, 31.289F, 9.08817F, 30.8866F, 8.93404F);
        meteosourcePath.m(30.498F, 8.78878F, 30.144F, 8.56456F, 29.8473F, 8.27567F);
        meteosourcePath.m(29.5504F, 7.98083F, 29.3205F, 7.62601F, 29.1733F, 7.23518F);
        meteosourcePath.m(29.0149F, 6.82696F, 28.9352F, 6.36852F, 28.9352F, 5.85984F);
        meteosourcePath.m(28.9352F, 5.35462F, 29.0144F, 4.9006F, 29.1728F, 4.49583F);
        meteosourcePath.m(29.3321F, 4.09204F, 29.5568F, 3.74833F, 29.8473F, 3.46519F);
        meteosourcePath.m(30.1443F, 3.17809F, 30.4983F, 2.95586F, 30.8866F, 2.81272F);
        meteosourcePath.m(31.289F, 2.66106F, 31.7353F, 2.58522F, 32.2263F, 2.58522F);
        meteosourcePath.l();
        // Inner group of the pair. It runs from (32.2263, 7.74927) down to y 4.00045 and ends on
        // its start pair.
        meteosourcePath.v(32.2263F, 7.74927F);
        meteosourcePath.m(32.6672F, 7.74927F, 32.9924F, 7.59416F, 33.2002F, 7.28442F);
        meteosourcePath.m(33.4086F, 6.97469F, 33.513F, 6.50393F, 33.513F, 5.87166F);
        meteosourcePath.m(33.513F, 5.23988F, 33.4091F, 4.77011F, 33.2002F, 4.46234F);
        meteosourcePath.m(32.9924F, 4.15458F, 32.6672F, 4.00045F, 32.2263F, 4.00045F);
        meteosourcePath.m(31.7725F, 4.00045F, 31.4404F, 4.15458F, 31.2301F, 4.46234F);
        meteosourcePath.m(31.0197F, 4.77011F, 30.9148F, 5.24037F, 30.9148F, 5.87166F);
        meteosourcePath.m(30.9148F, 6.50393F, 31.0197F, 6.97469F, 31.2301F, 7.28492F);
        meteosourcePath.m(31.4404F, 7.59416F, 31.7725F, 7.74927F, 32.2263F, 7.74927F);
        meteosourcePath.l();
        // This group has no closing l. The ProgramUtils.addPathSegments call after it takes this v
        // pair (41.4022, 1.92045) as its first two coordinates.
        meteosourcePath.v(41.4022F, 1.92045F);
        meteosourcePath.m(41.3403F, 2.01894F, 41.2755F, 2.0928F, 41.2077F, 2.14204F);
        meteosourcePath.m(41.1302F, 2.19413F, 41.0379F, 2.22003F, 40.9444F, 2.21591F);
        meteosourcePath.m(40.8365F, 2.21204F, 40.7313F, 2.18122F, 40.6386F, 2.12629F);
        meteosourcePath.t(40.2674F, 1.92636F);
        meteosourcePath.m(40.1154F, 1.8467F, 39.957F, 1.77982F, 39.7938F, 1.72644F);
        meteosourcePath.m(39.5979F, 1.66417F, 39.3931F, 1.63407F, 39.1875F, 1.63731F);
        meteosourcePath.m(38.7961F, 1.63731F, 38.5046F, 1.72004F, 38.3125F, 1.88648F);
        meteosourcePath.m(38.1205F, 2.05242F, 38.0245F, 2.27697F, 38.0245F, 2.56011F);
        meteosourcePath.m(38.0245F, 2.74083F, 38.0824F, 2.89053F, 38.1977F, 3.00969F);
        meteosourcePath.m(38.3135F, 3.12886F, 38.465F, 3.23128F, 38.653F, 3.31746F);
        meteosourcePath.m(38.8401F, 3.40363F, 39.0549F, 3.48242F, 39.2964F, 3.55431F);
        meteosourcePath.m(39.5374F, 3.62621F, 39.7834F, 3.70647F, 40.0353F, 3.79462F);
        meteosourcePath.m(40.2867F, 3.88276F, 40.5332F, 3.98666F, 40.7747F, 4.10534F);
        meteosourcePath.m(41.0157F, 4.2245F, 41.23F, 4.37617F, 41.418F, 4.56083F);
        meteosourcePath.m(41.6056F, 4.74549F, 41.757F, 4.97003F, 41.8724F, 5.23496F);
        meteosourcePath.m(41.9882F, 5.49939F, 42.0456F, 5.81848F, 42.0456F, 6.19223F);
        meteosourcePath.m(42.0456F, 6.60636F, 41.9738F, 6.99439F, 41.8293F, 7.35533F);
        meteosourcePath.m(41.6888F, 7.71063F, 41.4749F, 8.03258F, 41.2013F, 8.30029F);
        meteosourcePath.m(40.9271F, 8.56916F, 40.5891F, 8.78041F, 40.1867F, 8.93404F);
        meteosourcePath.m(39.7849F, 9.08817F, 39.3281F, 9.16499F, 38.8164F, 9.16499F);
        meteosourcePath.m(38.5288F, 9.16422F, 38.2421F, 9.13536F, 37.9602F, 9.07882F);
        meteosourcePath.m(37.6721F, 9.02214F, 37.3894F, 8.94075F, 37.1154F, 8.83556F);
        meteosourcePath.m(36.8493F, 8.73392F, 36.5926F, 8.60936F, 36.3483F, 8.46329F);
        meteosourcePath.m(36.1212F, 8.32905F, 35.9113F, 8.16782F, 35.7232F, 7.98317F);
        meteosourcePath.t(36.3419F, 7.01064F);
        meteosourcePath.m(36.3914F, 6.93477F, 36.4592F, 6.87248F, 36.5392F, 6.82946F);
        meteosourcePath.m(36.6192F, 6.78645F, 36.7087F, 6.76409F, 36.7996F, 6.76443F);
        meteosourcePath.m(36.9234F, 6.76443F, 37.0481F, 6.80382F, 37.1743F, 6.88162F);
        meteosourcePath.m(37.3F, 6.95942F, 37.442F, 7.0456F, 37.6009F, 7.13965F);
        meteosourcePath.m(37.7593F, 7.2342F, 37.9424F, 7.32037F, 38.1482F, 7.39867F);
        meteosourcePath.m(38.3546F, 7.47647F, 38.5981F, 7.51537F, 38.8782F, 7.51537F);
        meteosourcePath.m(39.2578F, 7.51537F, 39.5528F, 7.43215F, 39.7631F, 7.2662F);
        meteosourcePath.m(39.9734F, 7.09977F, 40.0783F, 6.83632F, 40.0783F, 6.47488F);
        meteosourcePath.m(40.0783F, 6.2656F, 40.0209F, 6.09571F, 39.9051F, 5.96424F);
        meteosourcePath.m(39.7785F, 5.8249F, 39.6237F, 5.71381F, 39.4508F, 5.63825F);
        meteosourcePath.m(39.2628F, 5.55159F, 39.0499F, 5.47575F, 38.8104F, 5.41026F);
        meteosourcePath.m(38.5709F, 5.34477F, 38.3254F, 5.27189F, 38.074F, 5.19162F);
        meteosourcePath.m(37.8217F, 5.11128F, 37.5758F, 5.01253F, 37.3381F, 4.89617F);
        meteosourcePath.m(37.0997F, 4.77991F, 36.8831F, 4.62385F, 36.6977F, 4.43477F);
        meteosourcePath.m(36.5003F, 4.22889F, 36.3458F, 3.98624F, 36.2429F, 3.72075F);
        meteosourcePath.m(36.1276F, 3.43515F, 36.0697F, 3.08356F, 36.0697F, 2.665F);
        meteosourcePath.m(36.0712F, 2.31994F, 36.1432F, 1.9788F, 36.2815F, 1.66235F);
        meteosourcePath.m(36.4198F, 1.3459F, 36.6213F, 1.06077F, 36.8739F, 0.824317F);
        meteosourcePath.m(37.1382F, 0.574166F, 37.4618F, 0.374242F, 37.8454F, 0.224545F);
        meteosourcePath.m(38.2289F, 0.0748486F, 38.6679F, 0.0F, 39.1628F, 0.0F);
        meteosourcePath.m(39.4394F, 0.0F, 39.7082F, 0.0211743F, 39.9705F, 0.0640151F);
        meteosourcePath.m(40.2323F, 0.107348F, 40.4802F, 0.170871F, 40.7158F, 0.255076F);
        meteosourcePath.m(40.9509F, 0.33928F, 41.1706F, 0.439734F, 41.3745F, 0.556931F);
        meteosourcePath.m(41.5789F, 0.673636F, 41.761F, 0.806098F, 41.9218F, 0.953825F);
        // As with the earlier addPathSegments call, the first pair is the current group's v pair.
        // The last pair, (45.7781, 2.58522), is where the following m calls end.
        ProgramUtils.addPathSegments(meteosourcePath, 41.4022F, 1.92045F, 45.7781F, 2.58522F);
        // This outline and the inner group after it repeat the pair that starts at (32.2263,
        // 2.58522) with 13.5518 added to x, so 35.4926 becomes 49.0444.
        meteosourcePath.m(46.2646F, 2.58522F, 46.7085F, 2.66106F, 47.1084F, 2.81272F);
        meteosourcePath.m(47.5083F, 2.96439F, 47.8517F, 3.18204F, 48.1378F, 3.46519F);
        meteosourcePath.m(48.4309F, 3.7583F, 48.6586F, 4.10967F, 48.8059F, 4.49632F);
        meteosourcePath.m(48.9652F, 4.90011F, 49.0444F, 5.35462F, 49.0444F, 5.85984F);
        meteosourcePath.m(49.0444F, 6.36852F, 48.9652F, 6.82696F, 48.8064F, 7.23518F);
        meteosourcePath.m(48.6597F, 7.62489F, 48.432F, 7.97944F, 48.1383F, 8.27567F);
        meteosourcePath.m(47.8452F, 8.56486F, 47.4941F, 8.78921F, 47.1079F, 8.93404F);
        meteosourcePath.m(46.708F, 9.08817F, 46.2646F, 9.16499F, 45.7781F, 9.16499F);
        meteosourcePath.m(45.2871F, 9.16499F, 44.8408F, 9.08817F, 44.4389F, 8.93404F);
        meteosourcePath.m(44.0503F, 8.78878F, 43.6963F, 8.56456F, 43.3996F, 8.27567F);
        meteosourcePath.m(43.1025F, 7.98088F, 42.8725F, 7.62605F, 42.7251F, 7.23518F);
        meteosourcePath.m(42.5667F, 6.82696F, 42.487F, 6.36852F, 42.487F, 5.85984F);
        meteosourcePath.m(42.487F, 5.35462F, 42.5662F, 4.9006F, 42.7251F, 4.49583F);
        meteosourcePath.m(42.8839F, 4.09204F, 43.1086F, 3.74833F, 43.3996F, 3.46519F);
        meteosourcePath.m(43.6966F, 3.17809F, 44.0506F, 2.95586F, 44.4389F, 2.81272F);
        meteosourcePath.m(44.8408F, 2.66106F, 45.2871F, 2.58522F, 45.7781F, 2.58522F);
        meteosourcePath.l();
        meteosourcePath.v(45.7781F, 7.74927F);
        meteosourcePath.m(46.2195F, 7.74927F, 46.5442F, 7.59416F, 46.7525F, 7.28442F);
        meteosourcePath.m(46.9604F, 6.97469F, 47.0648F, 6.50393F, 47.0648F, 5.87166F);
        meteosourcePath.m(47.0648F, 5.23988F, 46.9609F, 4.77011F, 46.7525F, 4.46234F);
        meteosourcePath.m(46.5442F, 4.15458F, 46.2195F, 4.00045F, 45.7781F, 4.00045F);
        meteosourcePath.m(45.3243F, 4.00045F, 44.9927F, 4.15458F, 44.7824F, 4.46234F);
        meteosourcePath.m(44.5715F, 4.77011F, 44.4666F, 5.24037F, 44.4666F, 5.87166F);
        meteosourcePath.m(44.4666F, 6.50393F, 44.5715F, 6.97469F, 44.7824F, 7.28492F);
        meteosourcePath.m(44.9927F, 7.59416F, 45.3243F, 7.74927F, 45.7781F, 7.74927F);
        meteosourcePath.l();
        // Group from (51.7253, 2.68371) that returns to the same pair with a final t before l. Its
        // B and r steps reach y 9.06651 and x 55.6226.
        meteosourcePath.v(51.7253F, 2.68371F);
        meteosourcePath.B(6.7334F);
        meteosourcePath.m(51.7253F, 7.04954F, 51.797F, 7.29378F, 51.9416F, 7.46613F);
        meteosourcePath.m(52.0861F, 7.63848F, 52.2984F, 7.72465F, 52.579F, 7.72465F);
        meteosourcePath.m(52.7893F, 7.72465F, 52.9863F, 7.68181F, 53.1694F, 7.59564F);
        meteosourcePath.m(53.353F, 7.50897F, 53.5317F, 7.38833F, 53.7049F, 7.23223F);
        meteosourcePath.B(2.68371F);
        meteosourcePath.r(55.6226F);
        meteosourcePath.B(9.06651F);
        meteosourcePath.r(54.4349F);
        meteosourcePath.m(54.1953F, 9.06651F, 54.0389F, 8.95965F, 53.9647F, 8.74643F);
        meteosourcePath.t(53.8469F, 8.37711F);
        meteosourcePath.m(53.7232F, 8.49628F, 53.5955F, 8.60363F, 53.4634F, 8.70014F);
        meteosourcePath.m(53.3312F, 8.79671F, 53.1892F, 8.87923F, 53.0397F, 8.94635F);
        meteosourcePath.m(52.8837F, 9.01587F, 52.7211F, 9.06949F, 52.5542F, 9.10639F);
        meteosourcePath.m(52.381F, 9.14579F, 52.191F, 9.16499F, 51.9851F, 9.16499F);
        meteosourcePath.m(51.6342F, 9.16499F, 51.3239F, 9.10442F, 51.0537F, 8.98329F);
        meteosourcePath.m(50.7906F, 8.86726F, 50.5572F, 8.69373F, 50.3707F, 8.4756F);
        meteosourcePath.m(50.1804F, 8.24947F, 50.0374F, 7.9878F, 49.9501F, 7.70594F);
        meteosourcePath.m(49.8523F, 7.39122F, 49.8042F, 7.0633F, 49.8075F, 6.7339F);
        meteosourcePath.B(2.68322F);
        meteosourcePath.t(51.7253F, 2.68371F);
        meteosourcePath.l();
        // Starts at (56.942, 9.06651) and ends with r(56.942F) right after B(9.06651F), so its
        // last pair matches its start.
        meteosourcePath.v(56.942F, 9.06651F);
        meteosourcePath.B(2.68322F);
        meteosourcePath.r(58.0803F);
        meteosourcePath.m(58.1753F, 2.68322F, 58.2545F, 2.69159F, 58.3188F, 2.70784F);
        meteosourcePath.m(58.3827F, 2.72458F, 58.4361F, 2.75019F, 58.4796F, 2.78515F);
        meteosourcePath.m(58.5227F, 2.81962F, 58.5559F, 2.86591F, 58.5786F, 2.92352F);
        meteosourcePath.m(58.6009F, 2.98113F, 58.6207F, 3.05057F, 58.637F, 3.1328F);
        meteosourcePath.t(58.7424F, 3.73011F);
        meteosourcePath.m(58.9775F, 3.36867F, 59.2413F, 3.08356F, 59.5343F, 2.87428F);
        meteosourcePath.m(59.8117F, 2.66993F, 60.1478F, 2.55978F, 60.4929F, 2.56011F);
        meteosourcePath.m(60.7859F, 2.56011F, 61.021F, 2.63004F, 61.1981F, 2.76939F);
        meteosourcePath.t(60.9507F, 4.1728F);
        meteosourcePath.m(60.9344F, 4.25947F, 60.9012F, 4.31954F, 60.8517F, 4.355F);
        meteosourcePath.m(60.7927F, 4.39229F, 60.7235F, 4.41036F, 60.6537F, 4.4067F);
        meteosourcePath.m(60.584F, 4.4067F, 60.5013F, 4.39784F, 60.4063F, 4.37912F);
        meteosourcePath.m(60.2878F, 4.35877F, 60.1677F, 4.34953F, 60.0475F, 4.35155F);
        meteosourcePath.m(59.5447F, 4.35155F, 59.1488F, 4.61844F, 58.8597F, 5.15174F);
        meteosourcePath.B(9.06651F);
        meteosourcePath.r(56.942F);
        meteosourcePath.l();
        // Like the group at (41.4022, 1.92045), this one has no l. Its v pair is repeated as the
        // first two coordinates of the addPathSegments call that ends it.
        meteosourcePath.v(66.5143F, 4.19791F);
        meteosourcePath.m(66.4564F, 4.26734F, 66.4005F, 4.32299F, 66.347F, 4.36386F);
        meteosourcePath.m(66.2936F, 4.40473F, 66.2174F, 4.42541F, 66.1184F, 4.42541F);
        meteosourcePath.m(66.0282F, 4.42674F, 65.9393F, 4.4034F, 65.8615F, 4.35795F);
        meteosourcePath.m(65.7762F, 4.30732F, 65.6908F, 4.25693F, 65.6052F, 4.20678F);
        meteosourcePath.m(65.4989F, 4.1462F, 65.387F, 4.09575F, 65.2711F, 4.05609F);
        meteosourcePath.m(65.143F, 4.01079F, 64.9841F, 3.98863F, 64.7946F, 3.98863F);
        meteosourcePath.m(64.5595F, 3.98863F, 64.3566F, 4.03147F, 64.1853F, 4.11765F);
        meteosourcePath.m(64.015F, 4.20314F, 63.8693F, 4.33021F, 63.7617F, 4.48696F);
        meteosourcePath.m(63.6499F, 4.647F, 63.5677F, 4.84299F, 63.5143F, 5.07492F);
        meteosourcePath.m(63.4578F, 5.33271F, 63.4308F, 5.59602F, 63.4336F, 5.85984F);
        meteosourcePath.m(63.4336F, 6.47094F, 63.5524F, 6.94071F, 63.7894F, 7.26916F);
        meteosourcePath.m(64.0265F, 7.59761F, 64.3536F, 7.76158F, 64.7698F, 7.76158F);
        meteosourcePath.m(64.9925F, 7.76158F, 65.1687F, 7.73401F, 65.2989F, 7.67836F);
        meteosourcePath.m(65.4285F, 7.62321F, 65.5389F, 7.56166F, 65.6299F, 7.4937F);
        meteosourcePath.t(65.8804F, 7.30609F);
        meteosourcePath.m(65.9639F, 7.24639F, 66.0651F, 7.21608F, 66.1679F, 7.21992F);
        meteosourcePath.m(66.3203F, 7.21992F, 66.4361F, 7.27507F, 66.5143F, 7.38586F);
        meteosourcePath.t(67.0711F, 8.06935F);
        meteosourcePath.m(66.7246F, 8.47211F, 66.2776F, 8.77683F, 65.7749F, 8.95276F);
        meteosourcePath.m(65.5513F, 9.03143F, 65.3201F, 9.08704F, 65.0851F, 9.1187F);
        meteosourcePath.m(64.8544F, 9.14973F, 64.6297F, 9.16499F, 64.411F, 9.16499F);
        meteosourcePath.m(64.019F, 9.16499F, 63.6449F, 9.09113F, 63.2881F, 8.9434F);
        meteosourcePath.m(62.9329F, 8.79678F, 62.6126F, 8.5777F, 62.3478F, 8.30029F);
        meteosourcePath.m(62.0776F, 8.01912F, 61.8633F, 7.67344F, 61.7044F, 7.26276F);
        meteosourcePath.m(61.546F, 6.85257F, 61.4664F, 6.38477F, 61.4664F, 5.85935F);
        meteosourcePath.m(61.4664F, 5.39992F, 61.5357F, 4.97003F, 61.6737F, 4.57018F);
        meteosourcePath.m(61.803F, 4.18485F, 62.0115F, 3.8305F, 62.2859F, 3.52969F);
        meteosourcePath.m(62.5658F, 3.22958F, 62.9077F, 2.99338F, 63.2881F, 2.83735F);
        meteosourcePath.m(63.686F, 2.66894F, 64.1472F, 2.58522F, 64.6708F, 2.58522F);
        meteosourcePath.m(65.1741F, 2.58522F, 65.6151F, 2.665F, 65.9947F, 2.82504F);
        meteosourcePath.m(66.3743F, 2.98507F, 66.7162F, 3.21897F, 67.0216F, 3.52674F);
        // The last pair (70.4819, 2.58522) is where the following m calls end. Those calls and the
        // inner group after them repeat the outline that follows the first addPathSegments call,
        // with 56.2823 added to x.
        ProgramUtils.addPathSegments(meteosourcePath, 66.5143F, 4.19791F, 70.4819F, 2.58522F);
        meteosourcePath.m(70.9065F, 2.58522F, 71.295F, 2.65072F, 71.6479F, 2.78219F);
        meteosourcePath.m(71.9886F, 2.90601F, 72.2986F, 3.10114F, 72.557F, 3.35439F);
        meteosourcePath.m(72.818F, 3.61605F, 73.0204F, 3.9297F, 73.1509F, 4.27473F);
        meteosourcePath.m(73.2934F, 4.63765F, 73.3647F, 5.04931F, 73.3647F, 5.50874F);
        meteosourcePath.m(73.3647F, 5.65253F, 73.3583F, 5.76973F, 73.3459F, 5.85984F);
        meteosourcePath.m(73.3335F, 5.94996F, 73.3113F, 6.02185F, 73.2781F, 6.07503F);
        meteosourcePath.m(73.2477F, 6.12619F, 73.2005F, 6.16534F, 73.1445F, 6.18583F);
        meteosourcePath.m(73.0759F, 6.20836F, 73.0039F, 6.21886F, 72.9317F, 6.21685F);
        meteosourcePath.r(69.2323F);
        meteosourcePath.m(69.2942F, 6.75014F, 69.457F, 7.1367F, 69.7208F, 7.377F);
        meteosourcePath.m(69.985F, 7.61681F, 70.325F, 7.73696F, 70.7417F, 7.73696F);
        meteosourcePath.m(70.9644F, 7.73696F, 71.156F, 7.71037F, 71.3168F, 7.6567F);
        meteosourcePath.m(71.4777F, 7.60352F, 71.6212F, 7.54393F, 71.7469F, 7.47844F);
        meteosourcePath.m(71.8726F, 7.41295F, 71.9879F, 7.35336F, 72.0933F, 7.30018F);
        meteosourcePath.m(72.1982F, 7.24651F, 72.3086F, 7.21992F, 72.4244F, 7.21992F);
        meteosourcePath.m(72.5768F, 7.21992F, 72.6921F, 7.27507F, 72.7708F, 7.38586F);
        meteosourcePath.t(73.3276F, 8.06935F);
        meteosourcePath.m(73.1429F, 8.28372F, 72.927F, 8.46944F, 72.6872F, 8.62037F);
        meteosourcePath.m(72.466F, 8.75831F, 72.2293F, 8.86987F, 71.982F, 8.95276F);
        meteosourcePath.m(71.7466F, 9.03133F, 71.5041F, 9.08691F, 71.2579F, 9.1187F);
        meteosourcePath.m(71.0169F, 9.14973F, 70.7868F, 9.16499F, 70.5685F, 9.16499F);
        meteosourcePath.m(70.1187F, 9.16499F, 69.6975F, 9.09211F, 69.3031F, 8.94635F);
        meteosourcePath.m(68.9164F, 8.8051F, 68.5644F, 8.58371F, 68.2702F, 8.29685F);
        meteosourcePath.m(67.9753F, 8.00977F, 67.7422F, 7.65276F, 67.5709F, 7.22583F);
        meteosourcePath.m(67.4002F, 6.79939F, 67.3146F, 6.30302F, 67.3146F, 5.73674F);
        meteosourcePath.m(67.3146F, 5.30981F, 67.3878F, 4.90553F, 67.5338F, 4.5239F);
        meteosourcePath.m(67.6748F, 4.15101F, 67.8893F, 3.80996F, 68.1648F, 3.52083F);
        meteosourcePath.m(68.4469F, 3.22812F, 68.7858F, 2.99558F, 69.161F, 2.83735F);
        meteosourcePath.m(69.5505F, 2.66894F, 69.991F, 2.58522F, 70.4819F, 2.58522F);
        meteosourcePath.l();
        // Matches the group at (25.5862, 3.90246) plus 44.9328 in x. Measured from the first such
        // group at (14.2367, 3.90197), the shift is 56.2823.
        meteosourcePath.v(70.519F, 3.90246F);
        meteosourcePath.m(70.1518F, 3.90246F, 69.8653F, 4.00587F, 69.6589F, 4.21269F);
        meteosourcePath.m(69.4525F, 4.42049F, 69.3169F, 4.7189F, 69.2506F, 5.1089F);
        meteosourcePath.r(71.6449F);
        meteosourcePath.m(71.6449F, 4.95674F, 71.6251F, 4.80901F, 71.5855F, 4.66572F);
        meteosourcePath.m(71.5484F, 4.52584F, 71.4833F, 4.39486F, 71.394F, 4.28064F);
        meteosourcePath.m(71.3003F, 4.16384F, 71.1807F, 4.07014F, 71.0446F, 4.00685F);
        meteosourcePath.m(70.9001F, 3.93693F, 70.7249F, 3.90246F, 70.519F, 3.90246F);
        meteosourcePath.l();
        // The same closing sequence as every other block. Once the next assignment completes,
        // every field has been set.
        ai5.b(meteosourceBuilder, meteosourcePath.p(), 0, meteosourceFill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
        meteosourceBuilder.d();
        meteosourceIcon = meteosourceBuilder.c();
    }
}
