/*
 * Lists the matching files of one external-storage folder and hands a tapped row to a viewer
 * activity. Each subclass passes in its own static list, so onCreateView refills a list that other
 * code reads through that static field. File names and list entries are added in the same loop, so
 * row n of the display and entry n of the list are always the same file. The viewer receives only
 * that index.
 */
package com.gardevel.statusdownloaderforwhatsapp.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;

/**
 * A plain list of the files in one folder of external storage whose names end as given, refilled
 * into the subclass's static arrayList each time the view is created. A tap opens the viewer
 * with the tapped index under the given extra.
 */
public abstract class FileListFragment extends ListFragment {
    /**
     * The subclass's static list itself, not a copy, so all instances of one subclass write to the
     * same list.
     */
    private final ArrayList<WhatsappImageModel> arrayList;
    private final String folder;
    private final String ending;
    private final Class<?> viewer;
    private final String extra;

    /** @param folder relative to external storage, with %s standing for app_name */
    protected FileListFragment(ArrayList<WhatsappImageModel> arrayList, String folder, String ending, Class<?> viewer, String extra) {
        this.arrayList = arrayList;
        this.folder = folder;
        this.ending = ending;
        this.viewer = viewer;
        this.extra = extra;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared first so that a recreated view does not append duplicates; leftover entries are
        // dropped even when the folder turns out to be missing or empty.
        arrayList.clear();
        ArrayList<String> names = new ArrayList<>();
        // If app_name were "App", "%s/Images" would read <external storage>/App/Images. A folder
        // without %s is used as it stands, since String.format ignores the extra argument.
        File[] files = new File(Environment.getExternalStorageDirectory(), String.format(folder, getString(R.string.app_name))).listFiles();
        // listFiles gives null when the folder does not exist or cannot be read, which leaves both
        // lists empty.
        if (files != null) {
            for (File file : files) {
                // An empty ending matches every entry, subfolders included. The order is whatever
                // listFiles returns, which is not sorted.
                if (file.getName().endsWith(ending)) {
                    arrayList.add(new WhatsappImageModel(file.getPath()));
                    names.add(file.getName());
                }
            }
        }
        // names is rebuilt with every view and belongs to this adapter alone; only arrayList is
        // shared.
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row index is also the index into arrayList, as long as nothing has changed that list
        // since this view was built.
        startActivity(new Intent(getActivity(), viewer).putExtra(extra, position));
    }
}
