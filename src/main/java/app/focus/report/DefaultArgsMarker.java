/*
 * Empty class taken, and left unread, by each Start action constructor.
 */
package app.focus.report;

public class DefaultArgsMarker {
}
