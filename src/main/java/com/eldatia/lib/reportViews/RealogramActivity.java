/*
 * Shows the photos of one visit as a row of gallery cells and renders the selected photo full size
 * with recognition results drawn on it. loadItems reads Photo rows into PhotoInfo items,
 * buildGallery inflates one cell per item, and selectItem marks a cell and starts
 * loadSelectedAsync. That worker thread opens its own Realm and draws boxes and labels with
 * OpenCV, in assortment or planogram mode depending on the static viewMode. It writes the result
 * to tmp.jpg and posts message codes to the static handler, which updates the views on the main
 * thread. The selected index is shared with CamActivity through its static currentPosition,
 * previousPosition and photoItems, and swipes or cell buttons change that index.
 */
package com.eldatia.lib.reportViews;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.PhotoInfo;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.camera.TutorialView;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.model2.Measurement2;
import com.eldatia.lib.model2.Book;
import com.eldatia.lib.model2.CatalogItem2;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.nativeClasses.OpenCvNative;
import com.eldatia.lib.utils.TouchImageView;
import com.eldatia.lib.utils.ImageUtils;
import com.eldatia.lib.utils.ClipboardLog;
import com.eldatia.lib.utils.DeviceUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Implements the gesture listener so that horizontal swipes over the overlay view switch between
 * photos.
 */
public class RealogramActivity extends AppCompatActivity implements GestureOverlayView.OnGesturePerformedListener {
	/**
	 * Compared with VIEW_ASSORTMENT_MODE and VIEW_PLANOGRAM_MODE in the render thread; any other
	 * value skips drawing.
	 */
	public static int viewMode;
	/**
	 * Set by selectItem and read by the render thread and the title refresh; it ends up as the
	 * CamActivity.photoItems entry when that list covers the position.
	 */
	public static PhotoInfo currentItem;
	/**
	 * Created in onCreate and set to null in onDestroy; the render thread posts message codes here
	 * instead of touching views.
	 */
	public static Handler handler;
	public static boolean isActive = false;

	/**
	 * These three drawing parameters are set by calcScaleParams from the image size before any box
	 * or label is drawn.
	 */
	private int lineThickness;
	private double textScale;
	private int fontFace;
	/**
	 * Holds the rendered frame between conversion from the Mat and JPEG compression, and is set
	 * back to null once written.
	 */
	private Bitmap resultBitmap;
	/**
	 * Points to tmp.jpg under AppState.storageDir; every render overwrites this one file, and
	 * imagePath then points to it.
	 */
	private String tempPath = "";
	/**
	 * Set by initPerspective and read by transformPoints; it keeps the matrix of the last photo
	 * that needed correction.
	 */
	private Mat perspectiveMatrix;
	/**
	 * The file shown on HANDLER_REFRESH; it is null after a failed write, which leaves the image
	 * area empty.
	 */
	private String imagePath;
	private RealogramActivity activity;
	private ArrayList<PhotoInfo> items;
	private TouchImageView imageView;
	GestureOverlayView gestureOverlay;
	/**
	 * Cells in the same order as items, so an index into items also finds its cell view.
	 */
	private ArrayList<View> galleryViews;
	/**
	 * True while a render thread runs; it also blocks swipe navigation.
	 */
	private boolean loading;
	private String messageText;
	private String subtitle = "";
	private String title = "";
	private String idString = "";
	/**
	 * Planogram image of the current photo; while empty, btPlano stays hidden.
	 */
	private String planoPath = "";
	/**
	 * Planogram number of the first Book record, passed on to PlanogrammActivity.
	 */
	private int sequence;
	/**
	 * Records whether this activity is currently removed as gesture listener, so that enable and
	 * disable messages add or remove it once each.
	 */
	private boolean gestureListenerDisabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_realogram);
		ClipboardLog.logDebug("RealA", "start activity");
		if(getSupportActionBar() != null){
			getSupportActionBar().hide();
		}
		ClipboardLog.logDebug("RealA", "hide actionBar");
		// In debug mode, two buttons toggle and clear an on-screen copy of AppState.logText;
		// otherwise all three views stay hidden.
		if(AppState.isDebugMode){
			findViewById(R.id.btClearLog).setVisibility(View.VISIBLE);
			findViewById(R.id.btShowLog).setVisibility(View.VISIBLE);
			findViewById(R.id.etLog).setVisibility(View.GONE);
			findViewById(R.id.btClearLog).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppState.logText = "";
					((EditText)findViewById(R.id.etLog)).setText(AppState.logText);
				}
			});
			findViewById(R.id.btShowLog).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(findViewById(R.id.etLog).getVisibility()==View.GONE){
						findViewById(R.id.etLog).setVisibility(View.VISIBLE);
						((EditText)findViewById(R.id.etLog)).setText(AppState.logText);
					}else{
						findViewById(R.id.etLog).setVisibility(View.GONE);
					}
				}
			});
		}else{
			findViewById(R.id.btClearLog).setVisibility(View.GONE);
			findViewById(R.id.btShowLog).setVisibility(View.GONE);
			findViewById(R.id.etLog).setVisibility(View.GONE);
		}
		// Setup runs only when the shared Realm is already open; without it the activity finishes
		// at once.
		if(AppState.realm!=null){
			ClipboardLog.logDebug("RealA", "realm init ok");
			// Falls back from the external pictures directory to the internal files directory when
			// getExternalFilesDir returns null because external storage is unavailable.
			if(AppState.storageDir==null){
				AppState.storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				if(AppState.storageDir == null){
					AppState.storageDir = getFilesDir();
				}
				ClipboardLog.logDebug("RealA", "storage: " + AppState.storageDir);
			}
			if(AppState.storageDir == null){
				finish();
			}
			// Removes a tmp.jpg left over from an earlier run before any new render writes it.
			tempPath = AppState.storageDir.toString() + "/" + "tmp.jpg";
			File f = new File(tempPath);
			if(f.exists()){
				f.delete();
			}

			activity = this;
			isActive = true;

			// The overlay catches swipes without drawing the stroke.
			gestureOverlay = (GestureOverlayView) findViewById(R.id.gov);
			gestureOverlay.addOnGesturePerformedListener(this);
			gestureOverlay.setGestureVisible(false);

			findViewById(R.id.pbProgress).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// blocks clicks behind the progress indicator
				}
			});

			findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// Opens the planogram view only after a render has set planoPath; store name, store id
			// and number are handed over through PlanogrammActivity's static fields.
			findViewById(R.id.btPlano).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(planoPath.length()>0){
						PlanogrammActivity.imagePath = planoPath;
						PlanogrammActivity.planogramName = activity.subtitle;
						PlanogrammActivity.planogramKey = activity.idString;
						PlanogrammActivity.planogramNumber = sequence;
						startActivity(new Intent(activity, PlanogrammActivity.class));
					}
				}
			});
			// Hidden until HANDLER_UPDATE_ESCALATE finds the planogram file on disk.
			findViewById(R.id.btPlano).setVisibility(View.GONE);

			// Created on the main thread in onCreate, so every branch below runs there; it
			// dispatches on message.what.
			handler = new Handler(){
				@Override
				public void handleMessage(Message message) {
					// HANDLER_UPD_THUMBSCALE is posted by the gallery play button. By then
					// CamActivity.currentPosition already holds the tapped cell's index.
					if(message.what == HANDLER_UPD_THUMBSCALE){
						selectItem(CamActivity.currentPosition);
					}
					if(message.what == 158){
						finish();
					}
					// Shows btPlano only if planoPath is set and that file exists; selectItem
					// clears planoPath first, so switching photos hides the button until drawPlano
					// finds a planogram.
					if(message.what==HANDLER_UPDATE_ESCALATE){
						if(planoPath.length()>0 && new File(planoPath).exists()){
							findViewById(R.id.btPlano).setVisibility(View.VISIBLE);
						}else{
							findViewById(R.id.btPlano).setVisibility(View.GONE);
						}
					}
					// Combines the schedule name (cut to 16 characters), currentItem's
					// sceneNumber/photoNumber and the store name in angle brackets.
					if(message.what==HANDLER_REFRESH_TITLE){
						((TextView)findViewById(R.id.tvTitle)).setText(activity.title + " " + getString(R.string.scene) + " " + currentItem.sceneNumber + "/" + currentItem.photoNumber + " - <" + activity.subtitle + ">");
					}
					// Each refresh replaces the image view with a new TouchImageView, so zoom and
					// pan from the previous photo do not carry over; the old view's bitmap is
					// cleared first.
					if(message.what==HANDLER_REFRESH){
						ClipboardLog.logDebug("RealA", "HANDLER_REFRESH");
						// refresh image
						RelativeLayout rlImg = (RelativeLayout)findViewById(R.id.rlPicRealo);
						if(imageView!=null){
							imageView.setImageBitmap(null);
							imageView = new TouchImageView(activity);
						}else{
							imageView = new TouchImageView(activity);
						}
						rlImg.removeAllViews();
						// The view is added only when imagePath is set and the file exists; after
						// a failed render write, imagePath is null and the area stays empty.
						if(imagePath!=null){
							if(new File(imagePath).exists()){
								RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
								imageView.setLayoutParams(imageViewParams);
								imageView.zoomTo(0, 0, 0);
								rlImg.addView(imageView);
								ImageUtils.loadImageNoCache(activity, imagePath, imageView);
							}
						}else{
							ClipboardLog.logDebug("RealA", "refresh but image empty");
                        }

						// refresh msg
						if(messageText!=null && messageText.length() > 0){
							((TextView)findViewById(R.id.tvMsg)).setText(messageText);
							findViewById(R.id.rlMsg).setVisibility(View.VISIBLE);
						}else{
							findViewById(R.id.rlMsg).setVisibility(View.GONE);
						}
					}
					if(message.what==HANDLER_RENDER_START){
						findViewById(R.id.pbProgress).setVisibility(View.VISIBLE);
					}
					if(message.what==HANDLER_RENDER_END){
						findViewById(R.id.pbProgress).setVisibility(View.GONE);
					}
					// Disable and enable can be posted repeatedly: the flag keeps the listener
					// from being removed twice or added twice.
					if(message.what==HANDLER_DISABLE_GESTURES){
						if(gestureOverlay!=null){
							if(!gestureListenerDisabled){
								gestureListenerDisabled = true;
								gestureOverlay.removeAllOnGesturePerformedListeners();
							}
						}
					}
					if(message.what==HANDLER_ENABLE_GESTURES){
						if(gestureOverlay!=null){
							if(gestureListenerDisabled){
								gestureOverlay.addOnGesturePerformedListener(activity);
								gestureListenerDisabled = false;
							}
						}
					}
					// Next wraps from the last photo to the first; with 5 photos, position 4 goes
					// to 0.
					if(message.what==HANDLER_NEXT_ITEM){
						if(CamActivity.currentPosition< CamActivity.photoItems.size()-1){
							CamActivity.currentPosition++;
						}else{
							CamActivity.currentPosition=0;
						}
						selectItem(CamActivity.currentPosition);
					}
					// Previous wraps the other way; with 5 photos, position 0 goes to 4.
					if(message.what==HANDLER_PREV_ITEM){
						if(CamActivity.currentPosition>0){
							CamActivity.currentPosition--;
						}else{
							CamActivity.currentPosition = CamActivity.photoItems.size() - 1;
						}
						selectItem(CamActivity.currentPosition);
					}
				}
			};
			// The gallery must exist before selectItem runs, since it indexes items and
			// galleryViews by position.
			buildGallery();
			selectItem(CamActivity.currentPosition);
		}else{
			finish();
		}

		// Offline mode shows tips and a tutorial overlay, plus a control that turns the mode off
		// and saves that choice through RealmQueries.saveShowTipsPref.
		if(AppState.isOfflineMode){
			findViewById(R.id.ll_hide_tips_realogram).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_hide_tips_realogram).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppState.isOfflineMode = false;
					RealmQueries.saveShowTipsPref(activity);
					findViewById(R.id.ll_hide_tips_realogram).setVisibility(View.GONE);
					findViewById(R.id.tv_goto_report_realogram_tip).setVisibility(View.GONE);
					findViewById(R.id.tutorial_view_realogram).setVisibility(View.GONE);
				}
			});
			findViewById(R.id.tv_goto_report_realogram_tip).setVisibility(View.VISIBLE);

			if(AppState.isOfflineMode){
				final View activityRootView = findViewById(R.id.activity_realogram);
				// The tutorial is placed after the first layout pass, when view sizes are known;
				// the listener removes itself so this runs once.
				activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						TutorialView tutorialView = (TutorialView)findViewById(R.id.tutorial_view_realogram);
						tutorialView.setVisibility(View.VISIBLE);
						tutorialView.setFirstCenter(15, -10);

						findViewById(R.id.ll_hide_tips_realogram).bringToFront();
						findViewById(R.id.tv_goto_report_realogram_tip).bringToFront();

						activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});
			}
		}
		ClipboardLog.logDebug("RealA", "activity init ok");
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Clears the static flag and handler set in onCreate, so that they no longer refer to this
		// destroyed activity.
		isActive = false;
		handler = null;
	}

	/**
	 * Moves the selection from CamActivity.previousPosition to position, redraws both cells and
	 * starts rendering. The previous index is used only when it is below items.size(). position
	 * itself is used without a check.
	 */
	private void selectItem(int position){
		if(CamActivity.previousPosition < items.size()){
			items.get(CamActivity.previousPosition).selected = false;
		}
		// Clearing planoPath and posting the escalate message hides btPlano until the new photo's
		// planogram is found.
		planoPath = "";
		handler.obtainMessage(HANDLER_UPDATE_ESCALATE).sendToTarget();

		items.get(position).selected = true;
		currentItem = items.get(position);

		if(CamActivity.previousPosition < items.size()){
			updateGalleryCell(galleryViews.get(CamActivity.previousPosition), CamActivity.previousPosition);
		}
		updateGalleryCell(galleryViews.get(position), position);

		if(items.get(CamActivity.currentPosition).cellView!=null){
			items.get(CamActivity.currentPosition).cellView.getParent().requestChildFocus(items.get(CamActivity.currentPosition).cellView, items.get(CamActivity.currentPosition).cellView);
		}
		// currentItem is swapped for CamActivity's own entry at the current position; rendering
		// starts only when that list covers the position.
		if(CamActivity.photoItems!=null && CamActivity.currentPosition<CamActivity.photoItems.size()){
			currentItem = CamActivity.photoItems.get(CamActivity.currentPosition);
			loadSelectedAsync();
		}

		// Lets a visible CamActivity update its highlight for the new position.
		if(CamActivity.isVisible && CamActivity.handler!=null){
			CamActivity.handler.obtainMessage(HANDLER_UPDHIGHLIGHT).sendToTarget();
		}
	}
	/**
	 * Applies one item's state to its cell: scene border, thumbnail, label, lock or error
	 * overlays, selection frame and play button. Any exception is logged and leaves the cell
	 * partly updated, so one bad item does not stop the gallery from being built.
	 */
	private void updateGalleryCell(View cell, final int position){
		try{
			ClipboardLog.logDebug("RealA", "updateGalleryPosition");
			if(position < items.size()){
				cell.setFocusable(true);
				LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(100, 100);

				RelativeLayout border = (RelativeLayout)cell.findViewById(R.id.rlSceneBorder);

				// Borders group a scene's photos. The first photo gets an open-right border and
				// the scene number; it is closed on all sides if it is the scene's only photo and
				// not in the active scene. Later photos close on the right when photoNumber equals
				// photoCount outside the active scene; otherwise they get the active border when
				// sceneNumber matches a positive activeSceneNumber. For example, scene 2 with 3
				// photos outside the active scene gets left, plain, right.
				if(items.get(position).photoNumber==1){
					border.setBackgroundResource((items.get(position).photoCount==1 && !items.get(position).sceneId.equals(CamActivity.activeSceneId))?R.drawable.border_top_bottom_left_right:R.drawable.border_top_bottom_left);
					cell.findViewById(R.id.rlPadding).setVisibility(View.VISIBLE);
					TextView tv = (TextView)cell.findViewById(R.id.tvSceneNumber);
					tv.setText(items.get(position).sceneNumber + "");
					tv.setVisibility(View.VISIBLE);
				}else{
					border.setBackgroundResource((items.get(position).photoCount==items.get(position).photoNumber && !items.get(position).sceneId.equals(CamActivity.activeSceneId))?R.drawable.border_top_bottom_right:(items.get(position).sceneNumber==CamActivity.activeSceneNumber && CamActivity.activeSceneNumber>0)?R.drawable.border_top_bottom_active:R.drawable.border_top_bottom);
				}

				ImageView iv = (ImageView)cell.findViewById(R.id.image);
				ImageView ivBlock = (ImageView)cell.findViewById(R.id.imageBlock);
				ImageView ivBg = (ImageView)cell.findViewById(R.id.imageBg);
				ImageView ivUpdating = (ImageView)cell.findViewById(R.id.imageUpdating);
				TextView tvUpdating = (TextView)cell.findViewById(R.id.tv_imageUpdating);
				TextView tvError = (TextView)cell.findViewById(R.id.tvError);
				TextView tvTitle = (TextView)cell.findViewById(R.id.tvSceneThumb);

				ImageView ivFrame = (ImageView)cell.findViewById(R.id.ivSelection);
				ImageView ivPlay = (ImageView)cell.findViewById(R.id.ivButton);

				if(items.get(position).filePath.length()>0){
					if(iv!=null){
						try{
							iv.setImageBitmap(null);
							// The thumbnail sits beside the photo with "-thumb" before the
							// extension, so a.jpeg becomes a-thumb.jpeg; a missing file leaves the
							// image empty.
							String thumbPath = items.get(position).filePath.replace(".jpeg", "-thumb.jpeg");
							File file = new File(thumbPath);
							if(file.exists()){
								iv.setImageURI(Uri.fromFile(file));
							}
						}catch(Exception e){
							ClipboardLog.logDebug("RealA", "exception: " + DeviceUtils.stackTraceToString(e));
						}
					}
				}
				// The label is scene.photo, such as 3.2, or 3.- when photoNumber is 0 or less.
				tvTitle.setText((items.get(position).photoNumber > 0)?(items.get(position).sceneNumber + "." + items.get(position).photoNumber):(items.get(position).sceneNumber + ".-"));

				// A locked item that is not unlocked shows only the lock icon. Otherwise every
				// overlay is first reset and then set from the error and updating state, since the
				// same cell is updated again on every selection change.
				if(items.get(position).lockedFlag==1 && items.get(position).unlockedFlag==0){
					ivBlock.setVisibility(View.VISIBLE);
				}else{
					ivBlock.setVisibility(View.GONE);
					ivBg.setVisibility(View.GONE);
					tvUpdating.setVisibility(View.GONE);
					ivUpdating.setVisibility(View.GONE);
					tvError.setVisibility(View.GONE);

					if(items.get(position).updating == 1 || items.get(position).planoError == 1 || items.get(position).assortmentError == 1){
						String errStr = "";
						// Error marks depend on AppState switches: "?p" for a planogram error when
						// retryIndex is 1, and "?a" for an assortment error when minVersion is 1;
						// both together give "?p?a".
						if(AppState.retryIndex == 1 && items.get(position).planoError == 1){
							errStr += "?p";
						}
						if(AppState.minVersion == 1 && items.get(position).assortmentError == 1){
							errStr += "?a";
						}
						if(errStr.length()>0){
							tvError.setText(errStr);
							tvError.setVisibility(View.VISIBLE);
							ivBg.setVisibility(View.VISIBLE);
							tvUpdating.setVisibility(View.VISIBLE);
						}
						if(items.get(position).updating == 1){
							ivBg.setVisibility(View.VISIBLE);
							tvUpdating.setVisibility(View.VISIBLE);
						}
					}
				}
				// The frame follows the item's selected flag, which selectItem sets and clears.
				if(items.get(position).selected && CamActivity.currentPosition>-1){
					ivFrame.setVisibility(View.VISIBLE);
				}else{
					ivFrame.setVisibility(View.GONE);
				}
				// The listener captures this cell's position; the main-thread handler then calls
				// selectItem with it.
				ivPlay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CamActivity.currentPosition = position;
						handler.obtainMessage(HANDLER_UPD_THUMBSCALE).sendToTarget();
					}
				});

				ClipboardLog.logDebug("RealA", "updateGalleryPosition ok");
			}
		}catch(Exception e){
			ClipboardLog.logDebug("RealA", "updateGalleryPosition fail: " + DeviceUtils.stackTraceToString(e));
		}
	}


	/**
	 * Runs on the render thread. It draws every CatalogItem2 record of the current photo onto the
	 * full-size image, writes the result to tempPath and points imagePath at it. Without records,
	 * the unmarked photo is still written.
	 */
	private void drawAssortment(Realm realm){
		RealmResults<CatalogItem2> queryResult = realm.where(CatalogItem2.class).equalTo("photo_id", currentItem.photoId).findAll();
		Mat bitmap = Imgcodecs.imread(currentItem.filePath);
		ClipboardLog.logDebug("RealA", "read image: " + bitmap.size());
		// Correction is decided from the first record alone: a positive corrected right or bottom
		// makes every record use corrected coordinates mapped back through the perspective matrix.
		boolean needCorrection = false;
		if(queryResult.size() > 0){
			CatalogItem2 metaResult = queryResult.first();
			if(metaResult!=null && (metaResult.getCorrectedRight()> 0 || metaResult.getCorrectedBottom() >0)){
				needCorrection = true;
			}
		}
		if(needCorrection){
			ClipboardLog.logDebug("RealA", "initPerspectiveMatrix");
			initPerspective(bitmap);
		}
		if(queryResult.size() > 0){
			ClipboardLog.logDebug("RealA", "prepare realogramx");
			calcScaleParams(bitmap);
			ClipboardLog.logDebug("RealA", "calcScaleParams");
			int titleNumber = 1;
			int titleY;
			String title;
			for(CatalogItem2 item : queryResult){
				int l = item.getLeft();
				int r = item.getRight();
				int t = item.getTop();
				int b = item.getBottom();

				if(needCorrection){
					l = item.getCorrectedLeft();
					r = item.getCorrectedRight();
					t = item.getCorrectedTop();
					b = item.getCorrectedBottom();
				}

				int h;

				// Zero-size boxes are widened so they stay visible: zero width becomes 100 px and
				// zero height 200 px around the original line, so l = r = 400 gives 350 to 450.
				if(l == r){
					l-=50;
					r+=50;
				}
				if(t == b){
					t-=100;
					b+=100;
				}

				if(needCorrection){
					ClipboardLog.logDebug("RealA", "need correction");
					Point[] points = transformPoints(l, t, r, b);
					if(points.length == 2){
						Point p1 = points[0];
						Point p2 = points[1];
						l = (int)p1.x;
						t = (int)p1.y;
						r = (int)p2.x;
						b = (int)p2.y;
					}
				}

				h = Math.abs(b - t);
				int color;
				// Two nested rectangles. The inner one is grey if disabled, green otherwise, and
				// yellow for status 4. The outer one, one line width further out, keeps that
				// colour unless status 3 turns it red or status 2 blue. A disabled item with
				// status 3 gets a grey inner ring, a red outer ring and a red label.
				if(item.getDisabled()==1){
					color = 0xFF888888;
				}else{
					color = Color.GREEN;
				}
				if(item.getStatus()==4){
					color = Color.YELLOW;
				}
				// The Scalar is given blue, green, red in that order because imread loads images
				// in BGR channel order.
				Imgproc.rectangle(bitmap, new Point(l, t), new Point(r, b), new Scalar(Color.blue(color), Color.green(color), Color.red(color), 255), lineThickness, 0, 0);
				if(item.getStatus()==3){
					color = Color.RED;
				}
				if(item.getStatus()==2){
					color = Color.BLUE;
				}
				if(item.getStatus()==4){
					color = Color.YELLOW;
				}
				Imgproc.rectangle(bitmap, new Point(l - lineThickness, t - lineThickness), new Point(r + lineThickness, b + lineThickness), new Scalar(Color.blue(color), Color.green(color), Color.red(color), 255), lineThickness, 0, 0);
				ClipboardLog.logDebug("RealA", "show title");
				title = DeviceUtils.transliterate(item.getName());
				if(titleNumber > 4){
					titleNumber = 1;
				}
				// The label row is random within the box, then kept 10 px inside it: with t = 100
				// and b = 300, a draw of 295 becomes 290 and a draw of 105 becomes 110.
				titleY = new Random().nextInt(h+1) + Math.min(t, b);
				if(titleY + 10 > b){
					titleY = b - 10;
				}
				if(titleY - 10 < t){
					titleY = t + 10;
				}
				titleNumber++;
				Imgproc.putText(bitmap, title,  new Point(l, titleY), fontFace, textScale, new Scalar(Color.blue(color), Color.green(color), Color.red(color), 255), lineThickness);
				ClipboardLog.logDebug("RealA", "add box");
			}
		}
		// RENDER_END hides the progress indicator before the file is written; the caller's
		// HANDLER_REFRESH then loads it.
		resultBitmap = com.eldatia.lib.openCV.ImageUtils.matToBitmap(bitmap);
		bitmap.release();
		handler.obtainMessage(HANDLER_RENDER_END).sendToTarget();
		imagePath = tempPath;

		// A failed write sets imagePath to null, so the refresh empties the image area instead of
		// showing an older file.
		try {
			File file = new File(imagePath);
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			resultBitmap.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, bos);
			bos.close();
			resultBitmap = null;
		} catch (Exception e) {
			imagePath = null;
		}
	}
	/**
	 * Planogram version of the render. It draws the current photo's Book records, can paste
	 * reference thumbnails into boxes and can add measurement lines, then writes the image to
	 * tempPath as drawAssortment does.
	 */
	private void drawPlano(Realm realm){
		RealmResults<Book> tasks = realm.where(Book.class).equalTo("photo_id", currentItem.photoId).findAll();
		Mat bitmap = Imgcodecs.imread(currentItem.filePath);
		boolean needCorrection = false;
		if(tasks.size() > 0){
			Book task = tasks.first();
			if(task!=null){
				if(task.getCorrectedRight()> 0 || task.getCorrectedBottom() >0){
					needCorrection = true;
				}
			}
		}
		if(needCorrection){
			initPerspective(bitmap);
		}
		// The first record's planogram number and the store id build planoPath; the posted message
		// shows btPlano if that file exists.
		if(tasks.size() > 0){
			calcScaleParams(bitmap);
			sequence = ((Book)tasks.first()).getPlanogramNumber();
			planoPath = ImageUtils.getPlanogramPath(idString, sequence + "");
			handler.obtainMessage(HANDLER_UPDATE_ESCALATE).sendToTarget();
			int titleNumber = 1;
			int titleY;
			String title;
			for(Book record : tasks){
				int l = record.getLeft();
				int t = record.getTop();
				int r = record.getRight();
				int b = record.getBottom();

				if(needCorrection){
					l = record.getCorrectedLeft();
					t = record.getCorrectedTop();
					r = record.getCorrectedRight();
					b = record.getCorrectedBottom();
				}

				int w;
				int h;

				if(l == r){
					l-=50;
					r+=50;
				}
				if(t == b){
					t-=100;
					b+=100;
				}

				if(needCorrection){
					Point[] points = transformPoints(l, t, r, b);
					if(points.length == 2){
						Point p1 = points[0];
						Point p2 = points[1];
						l = (int)p1.x;
						t = (int)p1.y;
						r = (int)p2.x;
						b = (int)p2.y;
					}
				}

				w = Math.abs(r - l);
				h = Math.abs(b-t);
				int color;

				// Status 2 is blue, 3 red, 4 black, and anything else green.
				if(record.getStatus()==2){
					color = Color.BLUE;
				}else{
					color = Color.GREEN;
				}
				if(record.getStatus()==3){
					color = Color.RED;
				}
				if(record.getStatus()==4){
					color = Color.BLACK;
				}
				// Since && binds tighter than ||, image mode applies to status 2 when
				// AppState.pendingCount is 1, or to status 3 when AppState.queueSize is 1. Such
				// boxes get no label.
				boolean lineMode = true;
				if(record.getStatus()==2 && AppState.pendingCount==1 || record.getStatus()==3 && AppState.queueSize==1){
					lineMode = false;
					try{
						String planoPath2 = "";
						if(record.getStatus()==2){
							planoPath2 = record.getBlueImagePath();
						}else if(record.getStatus()==3){
							planoPath2 = record.getRedImagePath();
						}
						// The blue or red image's thumbnail is stretched to the box size and
						// copied into the photo region starting at (l, t); a null path falls back
						// to a plain rectangle. If the region leaves the image, OpenCV throws and
						// the box is only logged.
						if(planoPath2!=null){
							Mat resizeimage = Imgcodecs.imread(ImageUtils.getThumbPath(planoPath2));
							Size sz = new Size(w,h);
							Mat dstMat = new Mat();
							Imgproc.resize(resizeimage, dstMat, sz);

							int endCols = l + dstMat.cols();
							int endRows = t + dstMat.rows();
							Rect roi = new Rect(l, t, endCols-l, endRows-t);
							Mat ROI = new Mat(bitmap, roi);
							dstMat.copyTo(ROI);
							ROI.release();

							resizeimage.release();
							dstMat.release();
						}else{
							Imgproc.rectangle(bitmap, new Point(l, t), new Point(r, b), new Scalar(Color.blue(color), Color.green(color), Color.red(color), 255), lineThickness, 0, 0);
						}
					}catch(Exception e){
						ClipboardLog.logDebug("RealA", "plano exception: " + DeviceUtils.stackTraceToString(e));
					}
				}
				if(lineMode){
					Imgproc.rectangle(bitmap, new Point(l, t), new Point(r, b), new Scalar(Color.blue(color), Color.green(color), Color.red(color), 255), lineThickness, 0, 0);
				}
				if(lineMode){
					title = DeviceUtils.transliterate(record.getName());
					if(titleNumber > 4){
						titleNumber = 1;
					}
					// Unlike the assortment view, the label row is random over the whole box
					// height, with no margin.
					titleY = new Random().nextInt(h+1) + Math.min(t, b);
					titleNumber++;
					Imgproc.putText(bitmap, title,  new Point(l, titleY), fontFace, textScale, new Scalar(Color.blue(color), Color.green(color), Color.red(color), 255), lineThickness);
				}
			}
		}

		// With AppState.photoQuality 1, each Measurement2 row whose shelf_number equals the photo
		// id is drawn as a green line y = getMinimum()*x + getMaximum() from x = 0 to x = 2000;
		// values 0.1 and 500 give (0, 500) to (2000, 700).
		if(AppState.photoQuality == 1) {
			RealmResults<Measurement2> queryResult = realm.where(Measurement2.class).equalTo("shelf_number", currentItem.photoId).findAll();

			if (queryResult.size() > 0) {
				double x1, y1;
				double x2, y2;
				double Minimum;
				double Maximum;
				for (Measurement2 line : queryResult) {
					Minimum = line.getMinimum();
					Maximum = line.getMaximum();
					x1 = 0;
					y1 = (int) ((Minimum * x1) + Maximum);

					x2 = 2000;
					y2 = (int) ((Minimum * x2) + Maximum);
					Imgproc.line(bitmap, new Point(x1, y1), new Point(x2, y2), new Scalar(Color.blue(Color.GREEN), Color.green(Color.GREEN), Color.red(Color.GREEN), 255), lineThickness, 0, 0);
				}
			}
		}

		// As in the assortment view, the result is written to the temp file the refresh shows.
		resultBitmap = com.eldatia.lib.openCV.ImageUtils.matToBitmap(bitmap);
		bitmap.release();
		handler.obtainMessage(HANDLER_RENDER_END).sendToTarget();
		imagePath = tempPath;
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(imagePath)));
			resultBitmap.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, bos);
			bos.close();
			resultBitmap = null;
		} catch (Exception e) {
			imagePath = null;
		}
	}

	/**
	 * Native code computes the matrix from the whole image and stores it for transformPoints.
	 */
	private void initPerspective(Mat src){
		perspectiveMatrix = OpenCvNative.initPerspectiveMatrix(src);
	}

	/**
	 * Scales text to the longer image side as textScale = side / 2000, so 4000 px gives 2.0 with 2
	 * px lines. At 1600 px or less the scale is held at 0.8 and lines drop to 1 px; 1280 px would
	 * give 0.64 and is raised to 0.8.
	 */
	private void calcScaleParams(Mat bmp){
		long calcedSize = bmp.cols();
		if(bmp.rows() > bmp.cols()){
			calcedSize = bmp.rows();
		}
		lineThickness = 2;
		textScale = ((double)calcedSize*2)/(double)4000.0;
		fontFace = Imgproc.FONT_HERSHEY_PLAIN;
		if(textScale <= 0.8){
			lineThickness = 1;
			textScale = 0.8;
		}
	}

	/**
	 * Maps the box corners through the stored matrix with OpenCvNative.getInverseCoords and
	 * returns null when no matrix is set. Callers use the result only when it has exactly two
	 * points, taking the first as left/top and the second as right/bottom.
	 */
	private Point[] transformPoints(int l, int t, int r, int b){
		if(perspectiveMatrix!=null){
			org.opencv.core.MatOfPoint2f matre = OpenCvNative.getInverseCoords(perspectiveMatrix, l, t, r, b);
			return matre.toArray();
		}else{
			return null;
		}
	}

	/**
	 * Loads items and inflates the cells only on the first call, while galleryViews is null; later
	 * calls change nothing. Each cell is stored in galleryViews and on its item under the same
	 * index.
	 */
	private void buildGallery(){
		if(galleryViews==null){
			loadItems();
		}
		if(galleryViews==null){
			galleryViews = new ArrayList<>();
			LinearLayout ll = (LinearLayout)findViewById(R.id.llGallery);
			ll.removeAllViews();
			for(int i = 0; i < items.size(); i++){
				View v = LayoutInflater.from(activity).inflate(R.layout.cell_gallery, null, false);
				updateGalleryCell(v, i);
				items.get(i).cellView = v;
				ll.addView(v);
				if(galleryViews!=null){
					galleryViews.add(v);
				}
			}
		}
	}
	/**
	 * Reads the visit's undeleted photos sorted by scene number and then photo number, copying
	 * each Photo's fields into a new PhotoInfo. The visit id is AppState.deviceName, or
	 * AppState.phoneNumber in report mode. Any query error leaves items as an empty list, which
	 * gives an empty gallery.
	 */
	private void loadItems(){
		ArrayList<PhotoInfo> itemsReadd = new ArrayList<>();
		String trId = AppState.deviceName;
		if(AppState.defaultRequestCode==VIEW_REPORT_MODE){
			trId = AppState.phoneNumber;
		}
		try{
			RealmQueries.ensureDefaultRealm(activity);
			RealmResults<Photo> queryResult = AppState.realm.where(Photo.class).equalTo("is_deleted", 0).equalTo("visit_id", trId).sort(new String[]{"scene_no", "photo_number"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).findAll();
			if(queryResult.size() > 0){
				String dn;
				int sn, pn;
				for(Photo photo : queryResult){
					dn = photo.getFilePath();
					sn = photo.getLockedFlag();
					pn = photo.getUnlockedFlag();
					PhotoInfo item = new PhotoInfo();
					item.photoId = photo.getPhotoId();
					item.filePath = dn;
					item.lockedFlag = sn;
					item.unlockedFlag = pn;
					item.status = photo.getStatus();
					item.photoType = photo.getPhotoType();
					item.serverId = photo.getServerId();
					item.sceneId = photo.getSceneId();
					item.sceneNumber = photo.getSceneNumber();
					item.sceneType = photo.getSceneType();
					item.photoNumber = photo.getPhotoNumber();
					item.photoCount = photo.getPhotoCount();
					item.scheduleId = photo.getScheduleId();
					item.updating = photo.getUpdating();
					item.uploadState = photo.getUploadState();
					item.recognitionState = photo.getRecognitionState();
					item.retryCount = photo.getRetryCount();
					item.planoError = photo.getPlanoError();
					item.assortmentError = photo.getAssortmentError();
					item.planoMessage = photo.getPlanoMessage();
					item.assortmentMessage = photo.getAssortmentMessage();
					item.comment = photo.getComment();
					item.originalPath = photo.getOriginalPath();
					itemsReadd.add(item);
				}
			}
		}catch(Exception e){

		}
		items = itemsReadd;
	}
	/**
	 * Renders on a new thread that opens its own Realm, since a Realm instance is bound to the
	 * thread that opened it; that Realm is closed in finally.
	 */
	private void loadSelectedAsync(){
		// This flag allows only one render thread at a time. A selection made during a render does
		// not start a second one. The flag is cleared in finally, when the rendering code returns
		// or throws.
		if(!loading){
			loading = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(activity));
					if(realm!=null){
						try{
							if(currentItem!=null){
								handler.obtainMessage(HANDLER_RENDER_START).sendToTarget();
								// Title and store name come from the photo's Schedule and its
								// store; the title is cut to 16 characters, so a 20-character name
								// keeps its first 16.
								Schedule scheduleItem = realm.where(Schedule.class).equalTo("id_", currentItem.scheduleId).findFirst();
								if(scheduleItem!=null){
									StoreObject traderItem = realm.where(StoreObject.class).equalTo("id_", scheduleItem.getStoreId()).findFirst();
									idString = scheduleItem.getStoreId() + "";
									if(traderItem!=null){
										subtitle = traderItem.getName();
										title = scheduleItem.getName();
										if(title.length() > 16){
											title = title.substring(0, 16);
										}
										handler.obtainMessage(HANDLER_REFRESH_TITLE).sendToTarget();
									}
								}
								if(viewMode == VIEW_ASSORTMENT_MODE){
									ClipboardLog.logDebug("RealA", "showAssortment");
									drawAssortment(realm);
								}else if(viewMode == VIEW_PLANOGRAM_MODE){
									ClipboardLog.logDebug("RealA", "showPlano");
									drawPlano(realm);
								}
								// Collects the error text of the mode being shown for the message
								// panel, each message ending in a newline.
								messageText = "";
								if(currentItem.planoError==1 && viewMode == VIEW_PLANOGRAM_MODE){
									messageText += currentItem.planoMessage + "\n";
								}
								if(currentItem.assortmentError==1 && viewMode == VIEW_ASSORTMENT_MODE){
									messageText += currentItem.assortmentMessage + "\n";
								}
								// Posted after the draw method has written tempPath, so the
								// refresh loads the new image.
								handler.obtainMessage(HANDLER_REFRESH).sendToTarget();
							}
						}catch(Exception e){

						}finally{
							loading = false;
							realm.close();
						}
					}
				}
			}).start();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Swipes navigate only when the image is at base zoom and no render is running, so panning a
	 * zoomed image or swiping mid-render does nothing. GestureStroke.points holds x,y pairs, so
	 * indexes 0 and length-2 are the first and last x. A left-to-right stroke goes to the previous
	 * photo, right-to-left to the next, and an equal x does nothing.
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		if(imageView!=null){
			if(imageView.getSaveScale()==1f){
				if(!loading){
					ArrayList<GestureStroke> gestureStrokes = gesture.getStrokes();
					GestureStroke gestureStroke = gestureStrokes.get(0);
					float[] points = gestureStroke.points;
					if (points[0] < points[points.length-2]){
						handler.obtainMessage(HANDLER_PREV_ITEM).sendToTarget();
					}else if(points[0] > points[points.length-2]){
						handler.obtainMessage(HANDLER_NEXT_ITEM).sendToTarget();
					}
				}
			}
		}
	}

	/**
	 * Message codes handled by the handler built in onCreate; HANDLER_UPDHIGHLIGHT is sent to
	 * CamActivity's handler instead.
	 */
	private static final int HANDLER_REFRESH = 112;
	private static final int HANDLER_UPDATE_ESCALATE = 154;
	private static final int HANDLER_REFRESH_TITLE = 152;
	private static final int HANDLER_RENDER_START = 104;
	private static final int HANDLER_RENDER_END = 105;
	private static final int HANDLER_DISABLE_GESTURES = 150;
	private static final int HANDLER_ENABLE_GESTURES = 151;
	private static final int HANDLER_NEXT_ITEM = 141;
	private static final int HANDLER_PREV_ITEM = 142;
	private static final int HANDLER_UPD_THUMBSCALE = 133;
	private static final int HANDLER_UPDHIGHLIGHT = 148;
	/**
	 * VIEW_REPORT_MODE is compared with AppState.defaultRequestCode in loadItems; the other two
	 * are compared with viewMode.
	 */
	private static final int VIEW_REPORT_MODE = 138;
	private static final int VIEW_ASSORTMENT_MODE = 143;
	private static final int VIEW_PLANOGRAM_MODE = 144;
}
