package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Further names under which an element is read.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternativeNames {
    /**
     * Runtime retention is needed because the names are read by reflection.
     */
    String[] names();
}
