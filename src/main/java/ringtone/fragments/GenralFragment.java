/*
 * Shows the songs of one category from the local database as a vertical list of expandable rows,
 * and pauses shared playback when the screen leaves. setIndex stores the category that
 * getListRecycleData later reads, so it must be called before onCreateView. onCreateView builds
 * the adapter and then attaches it to the RecyclerView. onResume clears the adapter's static
 * playingRingtone and redraws the rows.
 */
package ringtone.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ringtone.MainActivity;
import ringtone.R;
import ringtone.adapter.ExpandableRecyclerView;
import ringtone.sqLite.SongHelper;
import ringtone.utils.SeparatorDecoration;

public class GenralFragment extends Fragment {

    public RecyclerView recyclerview;
    public ExpandableRecyclerView recycleAdapterRegular;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    SongHelper songHelper;
     /**
      * Sent to the database as a string; if setIndex is never called the query asks for category
      * "0".
      */
     int category=0;

    /**
     * Index is zero-based while categories start at 1, so index 0 selects category "1".
     */
    public void setIndex(int index) {
      category =index+1;
    }
    public GenralFragment() {

    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycler_list_view, container, false);

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Must run before setAdapter, because it is what creates recycleAdapterRegular.
        getListRecycleData();

        recyclerview.setAdapter(recycleAdapterRegular);
        recyclerview.addItemDecoration(new SeparatorDecoration(Color.LTGRAY,1));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is a static field on MainActivity, so this pauses playback shared by the
        // whole activity.
        MainActivity.mediaPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the static marker first so the redraw after it shows no row as playing.
        ExpandableRecyclerView.playingRingtone="";
        recycleAdapterRegular.notifyDataSetChanged();

        Log.d("Log",""+category);
    }

    private void getListRecycleData() {

        songHelper = new SongHelper(getContext());

        listDataHeader = songHelper.getShowNameByCat(""+category);
        List<String> childToAll = new ArrayList<>();
        childToAll.add("child");
        listDataChild = new HashMap<>();
        String key;
        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> forkey = songHelper.getNameByCat(""+category);
            key = forkey.get(i);
            listDataChild.put(key, childToAll);
        }
        List<ExpandableRecyclerView.Item> data = new ArrayList<>();
        // Each header becomes a type-0 item holding one hidden type-1 child with the same text,
        // e.g. "ringtone3" gives parent (0,"ringtone3") with child (1,"ringtone3").
        for (int i = 0; i < listDataHeader.size(); i++) {
            ExpandableRecyclerView.Item songs = new ExpandableRecyclerView.Item(0, listDataHeader.get(i));
            songs.invisibleChildren = new ArrayList<ExpandableRecyclerView.Item>();
            songs.invisibleChildren.add(new ExpandableRecyclerView.Item(1, listDataHeader.get(i)));
            data.add(songs);
        }
        // The cast throws ClassCastException if the fragment sits in any activity other than
        // MainActivity.
        recycleAdapterRegular = new ExpandableRecyclerView((MainActivity) getActivity(), data);
    }

}
