/*
 * Runs the app end to end under Robolectric, writing real files into the emulated external
 * storage. Every activity launch is followed by pulling the started Intent back out of the
 * application shadow and building the next activity from it. start goes through the launcher with
 * the permission granted and opens MainActivity on a chosen tab. tap clicks a row in one of the
 * list fragments and builds the viewer it launches, so the viewers and the assertions both read
 * the static lists those fragments filled. The tests then check the viewer's pager, which buttons
 * it shows, and what download, share and delete do.
 */
package com.gardevel.statusdownloaderforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.gardevel.statusdownloaderforwhatsapp.Activity.MainActivity;
import com.gardevel.statusdownloaderforwhatsapp.Activity.SplashScreen;
import com.gardevel.statusdownloaderforwhatsapp.Adapter.SavePageAdapter;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveVideoFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.ImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.SaveFragment;
import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.Viewer.ImageViewer;
import com.gardevel.statusdownloaderforwhatsapp.Viewer.VideoViewer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String STATUSES = "WhatsApp/Media/.Statuses/";
    private static final String SAVED = "Status Saver/";

    /**
     * Each file's content is its own relative path, so no two files have the same bytes and a copy
     * can be matched to its source. Parent folders are created as needed.
     */
    private static void write(String... paths) throws IOException {
        for (String path : paths) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), path.getBytes());
        }
    }

    /**
     * Removes and returns one recorded start. The first test shows the newest comes out first, so
     * callers must read starts in reverse order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Must run before anything touches MainActivity.viewPager or the fragments' static lists,
     * since it creates the activity that fills them.
     */
    private static MainActivity start(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, SplashScreen starts MainActivity from onCreate and
        // finishes, which isFinishing confirms.
        assertTrue(Robolectric.buildActivity(SplashScreen.class).setup().get().isFinishing());
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MainActivity.viewPager.setCurrentItem(tab);
        // Runs pending main-looper work so the fragment views for the chosen tab are created, and
        // their lists filled, before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static <T extends Activity> T tap(ViewPager pager, int page, int position, Class<T> viewer) {
        ((ListFragment) ((SavePageAdapter) pager.getAdapter()).getItem(page)).getListView().performItemClick(null, position, position);
        return Robolectric.buildActivity(viewer, next()).setup().get();
    }

    private static ImageViewer openStatusImage() throws IOException {
        // Two .jpg files plus one .mp4. The images tab lists only the two .jpg files, and row 1 is
        // whichever of them listFiles returned second.
        write(STATUSES + "a.jpg", STATUSES + "b.jpg", STATUSES + "c.mp4");
        start(0);
        return tap(MainActivity.viewPager, 0, 1, ImageViewer.class);
    }

    @Test
    public void startOpensMainWithThreeTabsAndTheSavedPages() {
        // No permission is granted here, so onCreate has already started a permission request
        // before this call starts MainActivity.
        Robolectric.buildActivity(SplashScreen.class).setup().get().onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The request was started first, so it comes out second.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        MainActivity main = start(2);
        assertEquals(3, ((TabLayout) main.findViewById(R.id.idMainTablayout)).getTabCount());
        // Reading SaveFragment's static tabLayout and viewPager works only because start(2) has
        // built that fragment's view.
        assertEquals(2, SaveFragment.tabLayout.getTabCount());
        assertEquals(2, SaveFragment.viewPager.getAdapter().getCount());
    }

    @Test
    public void statusImageOpensInTheViewer() throws IOException {
        ImageViewer viewer = openStatusImage();
        ViewPager pager = viewer.findViewById(R.id.idViewpager);
        // Two pages, not three, because the .mp4 is not in ImageFragment's list; the viewer opens
        // on the tapped row 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // A status image shows download and hides delete; the saved-image test checks the reverse.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iddownload).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.iddelete).getVisibility());
    }

    @Test
    public void downloadCopiesTheShownImage() throws IOException {
        ImageViewer viewer = openStatusImage();
        // Found through the shared list rather than by name, because row 1 depends on the order
        // listFiles returned.
        File shown = new File(ImageFragment.arrayList.get(1).getPath());
        viewer.findViewById(R.id.iddownload).performClick();
        // The copy keeps its file name and lands in the Images folder under the saved root, the
        // folder SaveImageFragment lists.
        File saved = new File(Environment.getExternalStorageDirectory(), SAVED + "Images/" + shown.getName());
        assertArrayEquals(Files.readAllBytes(shown.toPath()), Files.readAllBytes(saved.toPath()));
        // ShadowMediaScannerConnection records the paths handed to the media scanner, so the saved
        // file must have been passed to it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("Image Saved SuccessFully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheShownImage() throws IOException {
        ImageViewer viewer = openStatusImage();
        viewer.findViewById(R.id.idshare).performClick();
        // The share button starts a chooser, and the Intent actually sent is carried inside it as
        // EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Without a package any app may receive the share; the WhatsApp button below must set
        // "com.whatsapp" instead.
        assertNull(send.getPackage());
        assertEquals("content://com.gardevel.statusdownloaderforwhatsapp/external/" + STATUSES + new File(ImageFragment.arrayList.get(1).getPath()).getName(),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        viewer.findViewById(R.id.idwhatsapp).performClick();
        assertEquals("com.whatsapp", ((Intent) next().getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
    }

    @Test
    public void savedImagesAreDeletedFromTheViewer() throws IOException {
        // Only saved images exist, so just the saved pages have entries.
        write(SAVED + "Images/a.jpg", SAVED + "Images/b.jpg");
        start(2);
        // Page 0 of SaveFragment's pager holds the saved images; row 1 is the second file
        // listFiles returned.
        ImageViewer viewer = tap(SaveFragment.viewPager, 0, 1, ImageViewer.class);
        View delete = viewer.findViewById(R.id.iddelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.iddownload).getVisibility());
        File shown = new File(SaveImageFragment.arrayList.get(1).getPath());
        // The first delete removes both the file and its entry in the shared list, leaving the
        // other image, and the viewer stays open.
        delete.performClick();
        assertFalse(shown.exists());
        assertEquals(1, SaveImageFragment.arrayList.size());
        assertNotEquals(shown.getPath(), SaveImageFragment.arrayList.get(0).getPath());
        assertFalse(viewer.isFinishing());
        // Deleting the only remaining entry finishes the viewer.
        delete.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void statusVideoOpensInTheVideoViewer() throws IOException {
        write(STATUSES + "a.mp4", STATUSES + "b.mp4", STATUSES + "c.jpg");
        start(1);
        VideoViewer viewer = tap(MainActivity.viewPager, 1, 1, VideoViewer.class);
        ViewPager pager = viewer.findViewById(R.id.idViewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iddownload).getVisibility());
        // Listing and opening status videos must leave the separate saved-videos list untouched.
        assertTrue(SaveVideoFragment.arrayList.isEmpty());
    }

    @Test
    public void savedVideosOpenInTheVideoViewer() throws IOException {
        // The status c.mp4 must not appear among the saved videos, which the page count of two
        // below confirms.
        write(SAVED + "Videos/a.mp4", SAVED + "Videos/b.mp4", STATUSES + "c.mp4");
        start(2);
        SaveFragment.viewPager.setCurrentItem(1);
        VideoViewer viewer = tap(SaveFragment.viewPager, 1, 1, VideoViewer.class);
        ViewPager pager = viewer.findViewById(R.id.idViewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iddelete).getVisibility());
    }

    @Test
    public void deleteOfAFileAlreadyGoneAndAnEmptyFolderChangeNothing() throws IOException {
        write(SAVED + "Images/a.jpg");
        new File(Environment.getExternalStorageDirectory(), STATUSES).mkdirs();
        // The statuses folder exists but is empty. The stale entry must be gone after start, which
        // shows onCreateView clears the list before filling it.
        ImageFragment.arrayList.add(new WhatsappImageModel("stale.jpg"));
        start(2);
        assertTrue(ImageFragment.arrayList.isEmpty());
        ImageViewer viewer = tap(SaveFragment.viewPager, 0, 0, ImageViewer.class);
        // The file disappears without the viewer knowing. A delete then leaves the entry in place
        // and keeps the viewer open.
        new File(SaveImageFragment.arrayList.get(0).getPath()).delete();
        viewer.findViewById(R.id.iddelete).performClick();
        assertEquals(1, SaveImageFragment.arrayList.size());
        assertFalse(viewer.isFinishing());
    }
}
