/*
 * Computes a hash from the hashCode of its own Class object on first use and caches it. Since the
 * class holds no other data, every instance yields the same value within one run.
 */
package div;

import data.Hashable;

public final class CachedHashC implements Hashable {

    public Integer hash;

    public final int getHash() {
        Integer num = this.hash;
        if (num != null) {
            return num.intValue();
        }
        int hashCode = CachedHashC.class.hashCode();
        this.hash = Integer.valueOf(hashCode);
        return hashCode;
    }
}
