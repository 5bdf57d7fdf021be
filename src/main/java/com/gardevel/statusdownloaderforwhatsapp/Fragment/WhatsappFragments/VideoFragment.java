/*
 * Lists the .mp4 files in the statuses folder and opens VideoViewer with the tapped index under
 * "video_path".
 */
package com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments;

import com.gardevel.statusdownloaderforwhatsapp.Fragment.FileListFragment;
import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.Viewer.VideoViewer;

import java.util.ArrayList;

/** The status videos; a tap opens VideoViewer. */
public class VideoFragment extends FileListFragment {
    /**
     * Kept apart from SaveVideoFragment.arrayList, although both fragments send the same extra to
     * the same viewer.
     */
    public static ArrayList<WhatsappImageModel> arrayList = new ArrayList<>();

    public VideoFragment() {
        super(arrayList, "WhatsApp/Media/.Statuses", ".mp4", VideoViewer.class, "video_path");
    }
}
