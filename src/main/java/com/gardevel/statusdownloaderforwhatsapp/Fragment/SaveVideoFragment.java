package com.gardevel.statusdownloaderforwhatsapp.Fragment;

import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;

import java.util.ArrayList;

/** The saved videos; VideoViewer only shows VideoFragment's list, so a tap opens nothing. */
public class SaveVideoFragment extends FileListFragment {
    public static ArrayList<WhatsappImageModel> arrayList = new ArrayList<>();

    public SaveVideoFragment() {
        super(arrayList, "%s/Videos", "", null, null);
    }
}
