package functions;

/**
 * One deferred computation. Each task class picks what it computes by its case index.
 */
public interface Computation {
    /**
     * This may throw; SafeCall.orDefault turns any throw into a fallback.
     */
    Object evaluate();
}
