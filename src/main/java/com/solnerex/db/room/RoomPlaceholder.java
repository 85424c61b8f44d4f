/*
 * Empty final class with no fields or methods.
 */
package com.solnerex.db.room;

public final class RoomPlaceholder {
}
