/*
 * Points the shared file list at the saved-images folder, lists every entry there, and sends the
 * tapped index under "POSITION".
 */
package com.gardevel.statusdownloaderforwhatsapp.Fragment;

import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.Viewer.ImageViewer;

import java.util.ArrayList;

/** The images that ImageViewer saved; a tap opens ImageViewer, which can delete them. */
public class SaveImageFragment extends FileListFragment {
    /**
     * Static and shared by every instance, and rewritten by each onCreateView of any of them.
     */
    public static ArrayList<WhatsappImageModel> arrayList = new ArrayList<>();

    public SaveImageFragment() {
        super(arrayList, "%s/Images", "", ImageViewer.class, "POSITION");
    }
}
