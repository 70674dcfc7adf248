/*
 * Immutable holder of two size lists and three frame-rate limits; equals, hashCode and toString
 * all use the same five fields.
 */
package unnamed;

import java.util.List;

public final class BestSizesAndMaxFps {
    /**
     * bestSizes must be non-null, because hashCode calls its hashCode directly.
     * bestSizesForStreamUseCase may be null and then hashes as 0.
     */
    public final List bestSizes;
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;
    public final int maxFpsForAllSizes;

    public BestSizesAndMaxFps(List bestSizes, List bestSizesForStreamUseCase, int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestSizesAndMaxFps)) {
            return false;
        }
        BestSizesAndMaxFps other = (BestSizesAndMaxFps) obj;
        // Equal only when all five fields match, which keeps equals consistent with hashCode,
        // since hashCode mixes the same five fields.
        return qe2.a(this.bestSizes, other.bestSizes) && qe2.a(this.bestSizesForStreamUseCase, other.bestSizesForStreamUseCase) && this.maxFpsForBestSizes == other.maxFpsForBestSizes && this.maxFpsForStreamUseCase == other.maxFpsForStreamUseCase && this.maxFpsForAllSizes == other.maxFpsForAllSizes;
    }

    @Override
    public final int hashCode() {
        // bestSizes' hash times 31, plus the stream list's hash (0 if null), times 31, is passed
        // through ViewInflater.addHash for the two maxFps fields with 31. maxFpsForAllSizes is
        // then added at the end without a multiplier.
        int hashCode = this.bestSizes.hashCode() * 31;
        List list = this.bestSizesForStreamUseCase;
        return Integer.hashCode(this.maxFpsForAllSizes) + ViewInflater.addHash(this.maxFpsForStreamUseCase, ViewInflater.addHash(this.maxFpsForBestSizes, (hashCode + (list == null ? 0 : list.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The printed label reads BestSizesAndMaxFpsForConfigs rather than the class name, so logs
        // show that prefix.
        StringBuilder sb = new StringBuilder("BestSizesAndMaxFpsForConfigs(bestSizes=");
        sb.append(this.bestSizes);
        sb.append(", bestSizesForStreamUseCase=");
        sb.append(this.bestSizesForStreamUseCase);
        sb.append(", maxFpsForBestSizes=");
        sb.append(this.maxFpsForBestSizes);
        sb.append(", maxFpsForStreamUseCase=");
        sb.append(this.maxFpsForStreamUseCase);
        sb.append(", maxFpsForAllSizes=");
        return ProcessUtils.appendIntChar(sb, this.maxFpsForAllSizes, ')');
    }
}
