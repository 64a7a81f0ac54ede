/*
 * Kind value for singleton-object descriptors such as the unit descriptor.
 */
package descriptors;

public abstract class StructureKinds {
    public static final String OBJECT = "OBJECT";
}
