package unnamed;

/**
 * One row of a flow layout, as FlowLayoutState keeps them.
 */
public class FlowLayoutItem {
}
