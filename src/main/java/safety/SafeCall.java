package safety;

import functions.Computation;

public abstract class SafeCall {
    /**
     * Returns the task's result, or fallback when evaluating the task throws.
     */
    public static Object orDefault(Object fallback, Computation task) {
        try {
            return task.evaluate();
        } catch (Throwable e) {
            return fallback;
        }
    }
}
