/*
 * Defines what a scrolling layout manager needs from its host: the recycler view and its layout
 * manager, orientation, span count, scroll offset and total size. It also provides item and child
 * lookup and the calls that lay out, align and focus children. The nested AlignmentUtils computes
 * where content sits within the available space.
 */
package layout;

import binding.BindingContext;
import div.Div;
import items.GalleryItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

public interface LayoutHost {

    int START = 0;

    void alignChild(int position, int offset, ChildAlignment alignment);

    BindingContext getBindingContext();

    int getChildIndex(View child);

    GalleryItem getItemAt(int position);

    RecyclerView.p_2 getLayoutManager();

    int getOrientation();

    int getScrollOffset();

    int getSpanCount();

    HashSet getChildViews();

    Div getDiv();

    void layoutChild(View child, int left, int top, int right, int bottom, boolean measure);

    void layoutDecorated(View child, int left, int top, int right, int bottom);

    void setChildFocus(View child, boolean focused);

    RecyclerView getView();

    int getTotalHeight();

    int getTotalWidth();

    public static final class AlignmentUtils {
        // Offset of content of the given size inside the total space for the given alignment.
        public static final int alignOffset(int total, int size, Div.Alignment alignment) {
            // Starts from the free space, which END keeps as is. With total 100 and size 40, START
            // gives 0, CENTER gives 30 and END gives 60. The result is negative when size exceeds
            // total.
            int offset = total - size;
            switch (alignment) {
                case START:
                    offset = 0;
                    break;
                case CENTER:
                    offset /= 2;
                    break;
                case END:
                    break;
                default:
                    // Any alignment other than the three handled throws.
                    throw new com.google.gson.k_2();
            }
            return offset;
        }
    }
}
