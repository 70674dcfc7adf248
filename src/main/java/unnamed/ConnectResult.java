/*
 * Immutable result holding a plan, an optional next plan and an optional throwable, with
 * value-based equals, hashCode and toString over those three fields.
 */
package unnamed;

public final class ConnectResult {
    public final Plan nextPlan;
    public final Plan plan;
    public final Throwable throwable;

    public ConnectResult(Plan plan, RoutePlan plan2, Throwable th, int i) {
        // In the mask, bit 2 drops plan2 and bit 4 drops th. For example, i = 6 yields a result
        // with only the plan, and i = 2 keeps the throwable but clears nextPlan.
        this(plan, (i & 2) != 0 ? null : plan2, (i & 4) != 0 ? null : th);
    }

    public ConnectResult(Plan plan, Plan plan2, Throwable th) {
        this.plan = plan;
        this.nextPlan = plan2;
        this.throwable = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult) obj;
        // The fields are compared pairwise with qe2.a in the order plan, nextPlan, throwable; the
        // first mismatch returns false.
        if (!qe2.a(this.plan, connectResult.plan)) {
            return false;
        }
        if (!qe2.a(this.nextPlan, connectResult.nextPlan)) {
            return false;
        }
        if (!qe2.a(this.throwable, connectResult.throwable)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // plan is hashed directly, so it must be non-null here. nextPlan and throwable count as 0
        // when null, combined with the usual multiply-by-31 scheme.
        int hashCode = this.plan.hashCode() * 31;
        Plan plan = this.nextPlan;
        int hashCode2 = (hashCode + (plan == null ? 0 : plan.hashCode())) * 31;
        Throwable th = this.throwable;
        return hashCode2 + (th != null ? th.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }
}
