package app.util

/**
 * Where the watermark goes: TOP, BOTTOM or CENTER_VERTICAL one way, LEFT, RIGHT or
 * CENTER_HORIZONTAL the other.
 */
enum class WatermarkAlignment {
    TOP, BOTTOM, CENTER_VERTICAL, LEFT, RIGHT, CENTER_HORIZONTAL
}
