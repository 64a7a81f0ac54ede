/*
 * JSON decoding settings; the only one, ignoreEnumCase, makes the element-name map lower-case the
 * alternative and element names of enum descriptors.
 */
package json;

public final class JsonFormat {
    public final Configuration configuration;

    public JsonFormat(boolean ignoreEnumCase) {
        this.configuration = new Configuration(ignoreEnumCase);
    }

    public static final class Configuration {
        /** Whether enum names match regardless of case. */
        public final boolean ignoreEnumCase;

        public Configuration(boolean ignoreEnumCase) {
            this.ignoreEnumCase = ignoreEnumCase;
        }
    }
}
