/*
 * Lists the .jpg files in WhatsApp/Media/.Statuses and opens ImageViewer with the tapped index
 * under "POSITION", the same key SaveImageFragment uses.
 */
package com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments;

import com.gardevel.statusdownloaderforwhatsapp.Fragment.FileListFragment;
import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.Viewer.ImageViewer;

import java.util.ArrayList;

/** The status images; a tap opens ImageViewer. */
public class ImageFragment extends FileListFragment {
    public static ArrayList<WhatsappImageModel> arrayList = new ArrayList<>();

    public ImageFragment() {
        // VideoFragment reads the same folder; only the suffix keeps the two lists apart, so .jpeg
        // or .png files appear in neither.
        super(arrayList, "WhatsApp/Media/.Statuses", ".jpg", ImageViewer.class, "POSITION");
    }
}
