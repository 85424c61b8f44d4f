/*
 * Five constants with no fields, values or methods of their own.
 */
package app.drawer;

public enum GenerationMode {
    PROMPT,
    SUGGEST,
    STYLE,
    MODEL,
    GENERATE,
}
