/*
 * A value object wrapping an optional product id, with equality, hash and text based only on that
 * id.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof ProductData) {
                Integer otherId = ((ProductData) other).productId;
                Integer ownId = this.productId;
                boolean same;
                // Two null ids count as equal, and a null on only one side makes them unequal. So
                // ProductData(null) equals another ProductData(null) but not ProductData(5).
                if (ownId == null) {
                    if (otherId == null) {
                        same = true;
                    } else {
                        same = false;
                    }
                } else {
                    same = ownId.equals(otherId);
                }

                if (same) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the id's hash XORed with 1000003, so a null id hashes to 1000003 and id 5
        // gives 1000003 ^ 5 = 1000006.
        int seed = 1000003;
        Integer id = this.productId;
        int idHash;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }

        return seed ^ idHash;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
