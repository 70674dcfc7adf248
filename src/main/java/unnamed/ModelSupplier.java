/*
 * Creates one of five model types, chosen by kind, each built with limit raised to a floor of 100.
 */
package unnamed;

public final class ModelSupplier implements InstanceProvider {
    public final int kind;
    public final int limit;

    /**
     * The argument order is (limit, kind), the reverse of the order in which the fields are
     * assigned.
     */
    public ModelSupplier(int limit, int kind) {
        this.kind = kind;
        this.limit = limit;
    }

    // Each model is created with a capacity of at least 100.
    @Override
    public final Object provide() {
        // Kinds 0 to 3 each pick one model; any other value, negatives included, falls to the
        // default and yields a TrustedListModel.
        switch (this.kind) {
            case 0:
                int l = this.limit;
                // For example, a limit of 40 is passed as 100, while 250 is passed as 250.
                if (l < 100) {
                    l = 100;
                }
                return new com.velveza.aimaster.adm.defender.adm500.black.model.BlackListModel(l);
            case 1:
                int l2 = this.limit;
                if (l2 < 100) {
                    l2 = 100;
                }
                return new com.velveza.aimaster.adm.defender.adm500.packet.model.PacketModel(l2);
            case 2:
                int l3 = this.limit;
                if (l3 < 100) {
                    l3 = 100;
                }
                return new com.velveza.aimaster.adm.defender.adm500.packet.model.PacketEventModel(l3);
            case 3:
                int l4 = this.limit;
                if (l4 < 100) {
                    l4 = 100;
                }
                return new com.velveza.aimaster.adm.defender.adm500.risk.model.RiskModel(l4);
            default:
                int l5 = this.limit;
                if (l5 < 100) {
                    l5 = 100;
                }
                return new com.velveza.aimaster.adm.defender.adm500.trusted.model.TrustedListModel(l5);
        }
    }
}
