/*
 * Holds measurement and per-line layout state for a flow layout and exposes size and counts
 * through getters; the fields are package-private so code in the same package fills them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutState {

    /*测量数据*/
    int width,height;
    int spans[]=null;
    int spanCount=0;
    int itemCount=0;

    boolean wrapped;
    int lineCount;
    int lineStart, lineEnd;
    int marginStart, marginEnd;
    FlowLayoutItem current;
    List<FlowLayoutItem> items = new ArrayList<>();

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
    public int getItemCount() {
        return itemCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
