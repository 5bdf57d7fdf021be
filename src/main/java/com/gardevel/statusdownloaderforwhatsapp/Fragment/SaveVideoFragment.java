/*
 * Points the shared file list at the saved-videos folder, lists every entry there, and sends the
 * tapped index to VideoViewer.
 */
package com.gardevel.statusdownloaderforwhatsapp.Fragment;

import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.Viewer.VideoViewer;

import java.util.ArrayList;

/** The saved videos; a tap opens VideoViewer. */
public class SaveVideoFragment extends FileListFragment {
    public static ArrayList<WhatsappImageModel> arrayList = new ArrayList<>();

    public SaveVideoFragment() {
        // Despite its name, the "video_path" extra carries the int row position, not a path.
        super(arrayList, "%s/Videos", "", VideoViewer.class, "video_path");
    }
}
