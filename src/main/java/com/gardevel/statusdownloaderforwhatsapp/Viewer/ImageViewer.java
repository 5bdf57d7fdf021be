/*
 * Shows a swipeable gallery of images and lets the user share, save or delete the one on screen.
 * onCreate copies the item list of ImageFragment or SaveImageFragment, chosen by MainActivity's
 * current tab, into arrayList. It then opens the pager at the index passed in the intent, and
 * every button acts on arrayList at the pager's current page. SaveImage and copyFile are static
 * and reach resources through the static ac, so an ImageViewer must have run onCreate first.
 * DeleteImage removes the saved copy and rewrites SaveImageFragment.arrayList so that the saved
 * tab sees the removal.
 */
package com.gardevel.statusdownloaderforwhatsapp.Viewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.gardevel.statusdownloaderforwhatsapp.Activity.MainActivity;
import com.gardevel.statusdownloaderforwhatsapp.Activity.SplashScreen;
import com.gardevel.statusdownloaderforwhatsapp.Adapter.ViewPagerAdapter;
import com.gardevel.statusdownloaderforwhatsapp.BookFlipPageTransformer;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.SaveImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Fragment.WhatsappFragments.ImageFragment;
import com.gardevel.statusdownloaderforwhatsapp.Model.WhatsappImageModel;
import com.gardevel.statusdownloaderforwhatsapp.R;
import com.library.ads.MyAdsManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ImageViewer extends AppCompatActivity {
    int Position;
    ViewPager viewPager;
    private ViewPagerAdapter adp;
    /**
     * Set to the newest ImageViewer in onCreate; SaveImage and DeleteImage use it for resources,
     * toasts and media scans.
     */
    static Activity ac;
    ImageView imageWhatsapp;
    ImageView imageShare;
    ImageView imageDownload;
    ImageView imageDelete;

    /**
     * The viewer's own list: addAll copies the fragment list's element references, so changes here
     * leave the fragment list untouched until DeleteImage writes it back.
     */
    private ArrayList<WhatsappImageModel> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        ac = ImageViewer.this;

        RelativeLayout nativeBanner = (RelativeLayout) findViewById(R.id.relative_native_banner_container);
        MyAdsManager.Load_FB_Native_Banner(ac,nativeBanner,getResources().getString(R.string.fb_native_banner_id),getResources().getString(R.string.admob_banner_id),getResources().getString(R.string.app_next_id));


        viewPager = (ViewPager) findViewById(R.id.idViewpager);
        viewPager.setPageTransformer(true, new BookFlipPageTransformer());

        imageWhatsapp = (ImageView) findViewById(R.id.idwhatsapp);
        imageShare = (ImageView) findViewById(R.id.idshare);
        imageDownload = (ImageView) findViewById(R.id.iddownload);
        imageDelete = (ImageView) findViewById(R.id.iddelete);

        Intent i = getIntent();
        // Index of the tapped image within the chosen list; it is 0 when the extra is absent.
        Position = i.getIntExtra("POSITION", 0);

        arrayList.clear();

        // Tab 0 lists status images, which can be saved, and tab 2 lists saved images, which can
        // be deleted. Any other tab leaves the list empty.
        if (MainActivity.viewPager.getCurrentItem() == 0) {
            arrayList.addAll(ImageFragment.arrayList);
            imageDownload.setVisibility(View.VISIBLE);
            imageDelete.setVisibility(View.GONE);
        } else if (MainActivity.viewPager.getCurrentItem() == 2) {
            arrayList.addAll(SaveImageFragment.arrayList);
            imageDownload.setVisibility(View.GONE);
            imageDelete.setVisibility(View.VISIBLE);

        }

        // With an empty list no adapter is set and the pager stays blank.
        if (arrayList.size() > 0) {

            adp = new ViewPagerAdapter(ac, arrayList);
            viewPager.setAdapter(adp);
            viewPager.setCurrentItem(Position);
        }




        imageWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View v) {

                Toasty.success(ac, "Share on WhatsApp", Toast.LENGTH_LONG).show();
                // Passes the package name held in SplashScreen.WHATSAPP_PACK_NAME so that
                // ShareImage aims the send intent at that one app.
                ShareImage(SplashScreen.WHATSAPP_PACK_NAME);
            }
        });

        imageDownload.setOnClickListener(new View.OnClickListener() {
            // never assigned, so the interstitial gets a null intent
            Intent i;

            @Override
            public void onClick(View v) {

                MyAdsManager.CreateInterstitial(ImageViewer.this,i,getResources().getString(R.string.fb_intertitial_id_3),getResources().getString(R.string.admob_intertitial_id),getResources().getString(R.string.app_next_id));

                Toasty.success(ImageViewer.this, "Image Saved SuccessFully", Toast.LENGTH_SHORT).show();
                // Reads the item on the pager's current page rather than the Position the viewer
                // opened at, so the saved image follows swipes.
                String path = arrayList.get(viewPager.getCurrentItem()).getPath();
                File file = new File(path);

                SaveImage(file);
            }
        });

        imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toasty.success(ac, "Share", Toast.LENGTH_LONG).show();
                // An empty package leaves the intent open to every app that accepts images.
                ShareImage("");
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DeleteImage();
            }
        });
    }



    public void ShareImage(String Package) {

        String path = arrayList.get(viewPager.getCurrentItem()).getPath();
        // The FileProvider authority is the app's package name; getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);

        // Setting a package limits matching to that app; the chooser wraps the intent in both
        // cases.
        if (!Package.equals("")) {
            intent.setPackage(Package);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image Using"));
    }


    /**
     * Copies the file into <external storage>/<app_name>/Images/ under its own name, so saving a
     * name that already exists overwrites that copy. On any exception the user is told and no
     * scan runs.
     */
    public static void SaveImage(File sourceFile) {

        try {

            // Built with a trailing slash so the file name can be appended directly; DeleteImage
            // builds the same folder path to find saved copies.
            String folderpath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ac.getResources().getString(R.string.app_name) + File.separator + "Images/";
            File destinationFile = new File(folderpath + sourceFile.getName());
            copyFile(sourceFile, destinationFile);


            // Before KitKat the media scan is requested by broadcast, and later versions use
            // MediaScannerConnection, so the copy becomes visible to media apps in both cases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(folderpath + sourceFile.getName())));
                ac.sendBroadcast(intent);
            } else {

                // Null MIME types make the scanner infer the type from the file extension, and
                // with a null callback the finish of the scan is not observed.
                MediaScannerConnection.scanFile(ac, new String[]{folderpath + sourceFile.getName()}, null, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(ac, "Image Not Saved", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Creates any missing folders and the target file, then copies source.size() bytes starting at
     * position 0. Any error is thrown to the caller.
     */
    public static void copyFile(File sourceFile, File destinationFile) throws IOException {

        // mkdirs creates every missing folder in the chain, for example both <app_name> and Images
        // on the first save.
        if (!destinationFile.getParentFile().exists())
            destinationFile.getParentFile().mkdirs();

        if (!destinationFile.exists())
            destinationFile.createNewFile();


        FileChannel source = null;
        FileChannel destination = null;
        try {

            source = new FileInputStream(sourceFile).getChannel();
            // Opening a FileOutputStream truncates an existing file, so an older copy with the
            // same name is fully replaced and not just partly overwritten.
            destination = new FileOutputStream(destinationFile).getChannel();
            // Copies up to source.size() bytes from the start of the source into the destination,
            // beginning at offset 0.
            destination.transferFrom(source, 0, source.size());

        } finally {

            // Each channel is closed only if it was opened, so a failure while opening the source
            // leaves nothing to close.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }

        }
    }


    public void DeleteImage() {

        // Position now holds the page being deleted, and the choice of the next page after
        // deletion depends on it.
        Position = viewPager.getCurrentItem();
        String path = arrayList.get(Position).getPath();

        // Only the file name is kept, so the deletion targets the copy with the same name in the
        // app's Images folder, where SaveImage writes.
        String imageName = path.substring(path.lastIndexOf("/") + 1);
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + ac.getResources().getString(R.string.app_name) + File.separator + "Images/";

        Log.e("LLL", folderPath + "          " + imageName);
        File file = new File(folderPath + imageName);

        // When no such file exists, nothing changes and no toast appears.
        if (file.exists()) {

            file.delete();

            // The shared saved list is cleared and refilled from the viewer's list without any
            // entry whose path equals the deleted one, so every duplicate of that path is removed.
            SaveImageFragment.arrayList.clear();

            for (int i = 0; i < arrayList.size(); i++) {

                if (!arrayList.get(i).getPath().equals(path)) {

                    SaveImageFragment.arrayList.add(arrayList.get(i));
                }
            }

            // The viewer list then takes the same contents, which keeps the two lists equal.
            arrayList.clear();
            arrayList.addAll(SaveImageFragment.arrayList);



            // A new adapter is set instead of notifying the old one, so the pager rebuilds its
            // pages from the shortened list.
            if (arrayList.size() > 0) {

                adp = new ViewPagerAdapter(ac, arrayList);
                viewPager.setAdapter(adp);

                // Position is the deleted page. For example, deleting page 3 of 5 leaves 4 items
                // whose last index is 3, so the pager moves to 2.
                if (Position != arrayList.size() - 1) {

                    viewPager.setCurrentItem(Position);
                } else {

                    viewPager.setCurrentItem(Position - 1);
                }
            } else {

                // Deleting the last remaining image leaves nothing to show, so the viewer closes
                // back to the previous screen.
                onBackPressed();
            }

            Toasty.error(ac, "Image Deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
