/*
 * Supplies the shared grid for every style page. Subclasses give the cell count, draw each cell
 * and say what a tap means, while this class builds a four-column GridView whose adapter and click
 * listener call back into those three methods. A tap is handed to the host activity, which must
 * implement TextStyleListener or the cast fails.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * A page of the text style tabs: a grid of cells, each a tap that hands a style to the host
 * activity through TextStyleListener.
 */
public abstract class PageFragment extends Fragment {

    protected abstract int getCellCount();

    /**
     * Shows the style of the cell at position on a recycled or new cell.
     */
    protected abstract void bindCell(TextView cell, int position);

    protected abstract void onCellSelected(TextStyleListener listener, int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return getCellCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Only newly made cells get their gravity, text size and minimum height here;
                // recycled cells keep whatever bindCell last set, so bindCell must reset anything
                // that differs between positions.
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(getActivity());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(24);
                    // 56 density-independent pixels converted to pixels, for example 112 on a
                    // screen of density 2.
                    cell.setMinHeight((int) (56 * getResources().getDisplayMetrics().density));
                }
                bindCell(cell, position);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellSelected((TextStyleListener) getActivity(), position);
            }
        });
        return grid;
    }
}
