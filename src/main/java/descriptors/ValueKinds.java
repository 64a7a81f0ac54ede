/*
 * Kind value for enum descriptors, the only kind whose names get case-folded.
 */
package descriptors;

public abstract class ValueKinds {
    public static final String ENUM = "ENUM";
}
