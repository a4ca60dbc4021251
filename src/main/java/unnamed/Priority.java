/*
 * Declared from lowest to highest, so ordinal() rises with priority: LOW is 0 and HIGH is 2.
 */
package unnamed;

/**
 * The order in which image requests are served.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH
}
