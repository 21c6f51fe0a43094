package app.timeline;

/**
 * Marker for an adapter whose items can be dragged. Implementers must be ImageSelectionAdapter,
 * because the callback casts the adapter to it.
 */
public interface ItemMoveAdapter
{
}
