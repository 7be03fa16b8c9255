package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航：a row of equal tabs, each an icon above its title. The selected tab is drawn in the
 * selected state (icons are selectors); a tap selects the tab and reports its index.
 */
public class BottomNavigationBar extends LinearLayout {

    private OnItemClickListener mListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * One tab per title; titles and icons are resource ids in the same order.
     */
    public void setLayout(int[] titles, int[] icons) {
        // Calling setLayout again replaces every tab, and the new tabs start unselected, so call
        // setSelectTab afterwards.
        removeAllViews();
        // This is 4 dp of vertical padding; at density 2 that is 8 px.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        // The first matching state set wins, so the selected entry must come before the empty
        // catch-all.
        ColorStateList textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF1565C0, Color.GRAY});
        // icons must be at least as long as titles, or icons[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(icons[i]);
            tab.addView(icon);
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextColor(textColor);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            // The lambda needs an effectively final copy of the loop index.
            int index = i;
            tab.setOnClickListener(v -> {
                setSelectTab(index);
                if (mListener != null) mListener.onItemClick(index);
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Only marks the tab as selected; the listener is not called.
     */
    public void setSelectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // A ViewGroup passes the selected state on to its icon and title, which switches their
            // selectors. An index outside the tabs selects none.
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
