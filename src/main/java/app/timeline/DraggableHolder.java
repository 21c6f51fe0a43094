/*
 * Marker interface with no members; ItemReorderCallback checks for it before tinting a holder's
 * card.
 */
package app.timeline;

public interface DraggableHolder
{
}
