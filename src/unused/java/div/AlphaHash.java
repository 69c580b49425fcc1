/*
 * Wraps an optional alpha expression and produces a hash from it lazily. The first getHash call
 * computes and stores the value, and later calls return the stored one.
 */
package div;

import data.Hashable;
import expressions.Expression;

public final class AlphaHash implements Hashable {

    public static final DivCreator CREATOR = new DivCreator(1);

    public final Expression<Double> alpha;

    /**
     * Null means the hash has not been computed yet.
     */
    public Integer hash;

    public AlphaHash(Expression<Double> alpha) {
        this.alpha = alpha;
    }

    public final int getHash() {
        int hashCode;
        Integer num = this.hash;
        if (num != null) {
            return num.intValue();
        }
        Expression<Double> alpha = this.alpha;
        if (alpha != null) {
            hashCode = alpha.hashCode();
        } else {
            // A null alpha hashes to 0, so an instance without an alpha still gets a stable hash.
            hashCode = 0;
        }
        this.hash = Integer.valueOf(hashCode);
        return hashCode;
    }
}
