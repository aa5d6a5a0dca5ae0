/*
 * Lets the user tick a set number of device images in a grid and passes them on to MasterActivity.
 * onCreate works out the required count from AppState.frameType. It then loads each image path and
 * id from MediaStore, newest first, into two parallel lists and binds them to PhotoGridAdapter.
 * The adapter keeps the tick state for each grid position in a SparseBooleanArray, which a shared
 * checkbox listener updates. btnChoosePhotosClick reads the ticked entries back through the
 * adapter. When their count equals requiredCount, it stores the ids on the application and, for
 * selectionMode 1 with frameType 1 to 16, starts MasterActivity with the paths and ids as extras,
 * finishes, and shows an ad.
 */
package com.Evnelin.persan.persan.gallerychooser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.Evnelin.persan.persan.MasterActivity;
import com.Evnelin.persan.persan.R;
import com.Evnelin.persan.persan.utils.AdManager;
import com.Evnelin.persan.persan.utils.AppState;
import com.Evnelin.persan.persan.utils.UILApplication;
import com.a.a.b.c_2;

import java.util.ArrayList;

/** Shows a grid composed of images with checkbox for multi-select. */
public class MultiPhotoSelectActivity extends BaseActivity {

	/**
	 * Parallel to imageIds: index i in both lists is the same MediaStore row, and grid position i
	 * shows it.
	 */
	private ArrayList<String> imagePaths;	
	private ArrayList<Long> imageIds;
	private PhotoGridAdapter adapter;
	
	private c_2 displayOptions;
	/**
	 * Exact number of images the user must tick; it stays 0 unless selectionMode is 1 and
	 * frameType is 1 to 16.
	 */
	private int requiredCount;

	int position;
	
	AdManager adManager;

	Intent intent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_grid);
		position=getIntent().getIntExtra("position", 0);
		
		// The number of images to pick depends on the selected frame type
		if (AppState.selectionMode == 1) {
			// Frame types map to counts: 1-2 need 2, 3-8 need 3, 9-14 need 4, and 15-16 need 5;
			// for example, frameType 10 gives requiredCount 4.
			if (AppState.frameType == 1|| AppState.frameType == 2) {
				requiredCount = 2;
				Toast.makeText(this, "please select "+requiredCount+" images !", Toast.LENGTH_SHORT).show();
			} else if (AppState.frameType == 3|| AppState.frameType == 4|| AppState.frameType == 5|| AppState.frameType == 6|| AppState.frameType == 7|| AppState.frameType == 8) {
				requiredCount = 3;
				Toast.makeText(this, "please select "+requiredCount+" images !", Toast.LENGTH_SHORT).show();
			} else if (AppState.frameType == 9|| AppState.frameType == 10|| AppState.frameType == 11|| AppState.frameType == 12|| AppState.frameType == 13|| AppState.frameType == 14) {
				requiredCount = 4;
				Toast.makeText(this, "please select "+requiredCount+" images !", Toast.LENGTH_SHORT).show();
			} else if (AppState.frameType == 15|| AppState.frameType == 16) {
				requiredCount = 5;
				Toast.makeText(this, "please select "+requiredCount+" images !", Toast.LENGTH_SHORT).show();
			}
		}
		
		
		String[] projection = new String[] { MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID, };
		// Sorted by DATE_TAKEN descending, so grid position 0 is the newest photo.
		Cursor imagecursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

		imagePaths = new ArrayList<String>();		
		imageIds = new ArrayList<Long>();

		// A null cursor leaves both lists empty, so the grid shows nothing and any click gets the
		// "select some image" toast.
		if (imagecursor != null) {
			for (int i = 0; i < imagecursor.getCount(); i++) {
				imagecursor.moveToPosition(i);
				Long imageId = imagecursor.getLong(imagecursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
				int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				imagePaths.add(imagecursor.getString(dataColumnIndex));
				imageIds.add(imageId);
			}
			// Closed once the rows are copied, since the adapter reads only the lists.
			imagecursor.close();
		}
		
		// Create display options
		displayOptions = new c_2.a().a().b().c().d().e();

		// The adapter gets these same list objects, and getCount reads imagePaths directly, so the
		// lists must keep the same length.
		adapter = new PhotoGridAdapter(this, imagePaths,imageIds);
		final GridView gallery = findViewById(R.id.gridview);
		gallery.setAdapter(adapter);
		
		adManager = new AdManager(this);
		
	}


	

	@Override
	protected void onStop() {
		imageLoader.b();
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adManager != null) {
			adManager.load();
		}
	}

	public void btnChoosePhotosClick(View v) {

		// Both lists are built from the same checked positions, so index k in each describes the
		// same image, in grid order.
		final ArrayList<String> selectedDataList = adapter.getSelectedPaths();

		ArrayList<Long> selectedIds = adapter.getSelectedIds();
		
		Long[] selectedIdarray = selectedIds.toArray(new Long[selectedIds.size()]);

		// Example with requiredCount 3: ticking 0 shows the "select some" toast, 2 shows "at
		// least", 4 shows "only", and exactly 3 goes ahead.
		if (selectedDataList.size() == 0) {
			Toast.makeText(this, "please select some image first", Toast.LENGTH_SHORT).show();
		} else if (selectedDataList.size() < requiredCount) {
			Toast.makeText(this, "please select atleast" + requiredCount+ " images!", Toast.LENGTH_SHORT).show();
		} else if (selectedDataList.size() > requiredCount) {
			Toast.makeText(this, "please select" + requiredCount+ " images only!", Toast.LENGTH_SHORT).show();
		}else{

			((UILApplication) getApplication()).setSelectedIds(selectedIds);
			
			// The ids are already stored on the application before this check, so they are kept
			// even when no activity is started.
			if (AppState.selectionMode == 1) {
				if (AppState.frameType == 1|| AppState.frameType == 2|| AppState.frameType == 3|| AppState.frameType == 4|| AppState.frameType == 5|| AppState.frameType == 6|| AppState.frameType == 7|| AppState.frameType == 8|| AppState.frameType == 9|| AppState.frameType == 10|| AppState.frameType == 11|| AppState.frameType == 12|| AppState.frameType == 13|| AppState.frameType == 14|| AppState.frameType == 15|| AppState.frameType == 16) {
						intent = new Intent(MultiPhotoSelectActivity.this,MasterActivity.class);
						intent.putExtra("selected Images", selectedDataList);
						intent.putExtra("selected image id", selectedIdarray);
						startActivity(intent);
						finish();

						// Runs after finish(), which only schedules the activity's destruction, so
						// the ad can still be shown from here.
						adManager.show();
					}
			}
		
		
		}
	}

	
	@Override
	public void onBackPressed() {
		// Reports cancellation with an empty intent to a caller that used startActivityForResult.
		Intent intent = new Intent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	public final class PhotoGridAdapter extends BaseAdapter {
		
		LayoutInflater inflater;
		Context context;
		/**
		 * Tick state keyed by grid position; positions never touched read as false.
		 */
		SparseBooleanArray checkedStates;
		ArrayList<String> paths = new ArrayList<String>();		
		ArrayList<Long> ids  = new ArrayList<Long>();
		
		public PhotoGridAdapter(Context context, ArrayList<String> paths,ArrayList<Long> ids) {
			this.context = context;
			inflater = LayoutInflater.from(this.context);
			checkedStates = new SparseBooleanArray();
			this.paths = paths;
			this.ids = ids;
		}

		public final ArrayList<String> getSelectedPaths() {
			final ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < paths.size(); i++) {
				if (checkedStates.get(i)) {
					list.add(paths.get(i));
				}
			}
			return list;
		}
		
		public final ArrayList<Long> getSelectedIds() {
			final ArrayList<Long> list = new ArrayList<Long>();
			for (int i = 0; i < ids.size(); i++) {
				if (checkedStates.get(i)) {
					list.add(ids.get(i));
				}
			}
			return list;
		}

		@Override
		public final int getCount() {
			return imagePaths.size();
		}

		@Override
		public final Object getItem(int position) {
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View v, ViewGroup parent) {

			// A recycled view keeps its previous checkbox tag and listener, which the order of
			// steps below relies on.
			if (v == null) {
				v = inflater.inflate(R.layout.row_multiphoto_item, null);
			}

			final CheckBox checkbox = v.findViewById(R.id.checkBox1);
			final ImageView imageview = v.findViewById(R.id.imageView1);

			imageLoader.a("file://" + imagePaths.get(position), imageview, displayOptions,new com.a.a.b.f.c() {
				@Override
				public void a(String imageUri, View view,Bitmap loadedImage) {
					super.a(imageUri, view, loadedImage);
					Animation anim = AnimationUtils.loadAnimation(MultiPhotoSelectActivity.this, R.anim.fade_in);
					imageview.setAnimation(anim);
					anim.start();
				}
			});
			
			// The tag must be set before setChecked. On a recycled view the shared listener is
			// still attached and reads the tag, so this order makes it write the current
			// position's own state back instead of overwriting the previous position.
			checkbox.setTag(position);
			checkbox.setChecked(checkedStates.get(position));
			checkbox.setOnCheckedChangeListener(checkedChangeListener);
			return v;
		}

		CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// The tag is the grid position set in getView, unboxed from Integer to key
				// checkedStates.
				checkedStates.put((Integer) buttonView.getTag(), isChecked);
			}
		};
	}
}
