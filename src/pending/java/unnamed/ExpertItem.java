/*
 * Value object pairing an ExpertCoupon with the TeamScope returned by getCoupon. Equality and
 * hashing use both fields, so both must be non-null or equals and hashCode throw.
 */
package unnamed;

public final class ExpertItem extends RequestLike {
    public final ExpertCoupon expertCoupon;
    public final TeamScope coupon;

    public ExpertItem(ExpertCoupon expertCoupon, TeamScope coupon) {
        this.expertCoupon = expertCoupon;
        this.coupon = coupon;
    }

    @Override
    public final TeamScope getCoupon() {
        return this.coupon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ExpertItem)) {
                return false;
            }
            ExpertItem other = (ExpertItem) obj;
            // Two distinct items are equal only when both fields are equal by their own equals.
            if (!this.expertCoupon.equals(other.expertCoupon) || !this.coupon.equals(other.coupon)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, an expertCoupon hash of 2 and a coupon hash of 5 give 2 * 31 + 5 = 67.
        return this.coupon.hashCode() + (this.expertCoupon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExpertItem(expertCoupon=" + this.expertCoupon + ", coupon=" + this.coupon + ")";
    }
}
