/*
 * Grid screen where the first cell opens the system image picker and every other cell starts
 * multi-photo selection for the chosen frame type. On create it prepares a temp image file, on
 * external storage if mounted or else in app storage, and stores it in AppState. A picked gallery
 * image is copied into that file, and SquareActivity is then started with the file path while an
 * ad is shown. The AdManager is built in onCreateView, loaded on each resume, and shown after
 * SquareActivity starts.
 */
package com.Evnelin.persan.persan.pager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.Evnelin.persan.persan.R;
import com.Evnelin.persan.persan.SquareActivity;
import com.Evnelin.persan.persan.gallerychooser.MultiPhotoSelectActivity;
import com.Evnelin.persan.persan.utils.AdManager;
import com.Evnelin.persan.persan.utils.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PickerFragment extends Fragment {
	GridView gridView;
	ViewGroup rootView;
	Intent intent;
	AdManager adManager;
	private Uri imageUri = null;

	public static Fragment newInstance() {
		return new PickerFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.viewpager1_page_one,
				null);

		Log.i("tag", "View 1");
		
		String root = Environment.getExternalStorageDirectory().toString();
		
		// The temp folder is created before the storage check, so mkdirs is tried even when
		// external storage is not mounted.
		File myDir = new File(root + "/" + getString(R.string.app_name) + "/temp");
		myDir.mkdirs();
		
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// Both branches use the same file name, so later code finds the image through
			// AppState.tempImageFile whichever location was chosen.
			AppState.tempImageFile = new File(root + "/" + getString(R.string.app_name) + "/temp/", "img_mirror_temp.jpg");
		} else {

			AppState.tempImageFile = new File(getActivity().getFilesDir(), "img_mirror_temp.jpg");
		}


		gridView = rootView.findViewById(R.id.GridView1);
		gridView.setAdapter(new ImageAdapter(getActivity()));

		
		adManager = new AdManager(getActivity());

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					int position, long id) {
				if (position == 0) {
					getPictureFromGallery();
				} else {
					// The clicked grid position becomes the frame type, so cell 3 selects frame
					// type 3, and selection mode is set to 1 before MultiPhotoSelectActivity is
					// opened.
					AppState.frameType = position;
					AppState.selectionMode = 1;
					intent = new Intent(getActivity(),
							MultiPhotoSelectActivity.class);
					startActivity(intent);
				}
			}
		});

		return rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public final void onResume() {
		super.onResume();
		 if (adManager != null) {
	            // The null check covers a resume before onCreateView has built the AdManager.
	            adManager.load();
	     }
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		super.onActivityResult(requestCode, resultCode, result);

		// Cancelled or failed results are ignored.
		if (resultCode == Activity.RESULT_OK) {

			
			// Check which request we're responding to
			switch (requestCode) {
			// Get From gallery
			case 15:
				// Copies the picked content into the temp file so SquareActivity gets a plain file
				// path instead of a content Uri. Any failure is told in a toast and nothing is started.
				try {
					
					try (InputStream in = getActivity().getContentResolver()
							.openInputStream(result.getData());
							FileOutputStream out = new FileOutputStream(AppState.tempImageFile)) {
						copyStream(in, out);
					}
					
					Intent intent = new Intent(getActivity(),
							SquareActivity.class);
					intent.putExtra("mImageUri", AppState.tempImageFile.getPath());
					startActivity(intent);
					adManager.show();
				} catch (Exception e) {
					Toast.makeText(getActivity(), "could not open this image", Toast.LENGTH_SHORT).show();
				}
				break; 
			// Here no content is copied; the temp file is handed to SquareActivity as it stands.
			case 16:
				Intent intent = new Intent(getActivity(),
						SquareActivity.class);
				intent.putExtra("mImageUri", AppState.tempImageFile.getPath());
				startActivity(intent);
				adManager.show(); 
				break;
			}
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read, so a
	 * 2500-byte image takes three writes of 1024, 1024 and 452; neither stream is closed here.
	 */
	private static void copyStream(final InputStream input,
			final OutputStream output) throws IOException {
		 
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	

	// To get pictures from gallery
	private void getPictureFromGallery()

	{
		
		Intent photoPickerIntent = new Intent();
		photoPickerIntent.setType("image/*");
		photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
		// Request code 15 sends the result to the copy branch in onActivityResult.
		startActivityForResult(photoPickerIntent, 15);
		
	}

}
