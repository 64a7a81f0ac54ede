package localization;

/**
 * The holder LocaleInfo takes. LocaleInfo only checks it for null; the locale comes from the
 * system resources.
 */
public final class LocaleSource {
}
