/*
 * Lays out small RecyclerViews with decorations built by
 * CompositeItemDecoration.ImageLoaderBuilder. It reads back the four insets the layout manager
 * recorded for each child, which covers list dividers, replacing decorations for one view type,
 * and grid edge spacing.
 */
package app.paging.decoration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompositeItemDecorationTest {

    /** items 0..count-1; the view type is the position when below types, else 0 */
    private static RecyclerView list(RecyclerView.LayoutManager layoutManager, final int count, final int types,
                                     RecyclerView.ItemDecoration decoration) {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(app);
        rv.addItemDecoration(decoration);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                // Each item is 10 px tall, so every item fits in the 500 px height and each one is
                // laid out with its decoration.
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(v) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return count; }
            public int getItemViewType(int position) { return position < types ? position : 0; }
        });
        // Measuring and laying out here makes the layout manager ask the decorations for their
        // offsets before offsets reads them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 300, 500);
        return rv;
    }

    private static String offsets(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            // Each child prints as left,top,right,bottom, in child order.
            s.append(lm.getLeftDecorationWidth(c)).append(',').append(lm.getTopDecorationHeight(c)).append(',')
                    .append(lm.getRightDecorationWidth(c)).append(',').append(lm.getBottomDecorationHeight(c)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void dividersGoBetweenListItemsAndTypeDecorationsReplaceThem() {
        Application app = RuntimeEnvironment.getApplication();
        GradientDrawable line = new GradientDrawable();
        // The drawable's height of 2 becomes the divider's bottom inset.
        line.setSize(300, 2);
        RecyclerView.ItemDecoration decoration = new CompositeItemDecoration.ImageLoaderBuilder(app)
                .add(new DividerItemDecoration.Builder(app).setDivider(line).build())
                .addForTypes(1, 1, new EmptyItemDecoration())
                .build();
        // Four items with types limited to 2 get view types 0, 1, 0, 0.
        RecyclerView rv = list(new LinearLayoutManager(app), 4, 2, decoration);
        // type 1 (position 1) gets nothing; the last item no divider
        assertEquals("0,0,0,2 0,0,0,0 0,0,0,2 0,0,0,0", offsets(rv));
    }

    @Test
    public void gridEdgesGetEdgeSpacingAndInnerSidesHalfTheGap() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView.ItemDecoration decoration = new CompositeItemDecoration.ImageLoaderBuilder(app)
                .add(new SpacingItemDecoration.Builder(app).setVerticalSpacing(10, 1).setTopEdge(4, 1).setBottomEdge(6, 1).build())
                .build();
        // Two columns with four items make two rows.
        RecyclerView rv = list(new GridLayoutManager(app, 2), 4, 0, decoration);
        // rows: (0,1) at the top, (2,3) at the bottom
        assertEquals("0,4,0,5 0,4,0,5 0,5,0,6 0,5,0,6", offsets(rv));
    }
}
