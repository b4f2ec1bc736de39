/*
 * Static helpers that edit photo files on disk, derive copies from them, and load images for
 * display. Decoding runs a bounds-only pass and calculateInSampleSize, then optionally
 * scaleBitmap. Rotation uses a Matrix, with two device models turned a further 180 degrees. The
 * in-place editors rotate, crop or recompress a photo and write it back to the same path, mostly
 * at AppState.jpegQuality. createThumbnail and saveResized1000 instead write sibling files, so a
 * sibling reflects whichever in-place edits ran before it. Logo and thumbnail caching rely on
 * AppState fields and on MainActivityIR.instance for the external pictures directory.
 */
package com.eldatia.lib.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Environment;
import android.widget.ImageView;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.BitmapCallback;
import com.eldatia.lib.download.HttpClient;
import com.eldatia.lib.model2.Photo;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ImageUtils {

    /**
     * Takes the rounded ratio of each side to its target and keeps the smaller, so the less
     * oversized side decides. Example: 4000x3000 against 1000x1000 gives round(3000/1000)=3 and
     * round(4000/1000)=4, so 3, which the decoder may round down to a power of two. When one side
     * is under half its target, its rounded ratio is 0; for example 400x1600 gives min(0, 2) = 0.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within both targets keep factor 1 and are decoded at full size.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height
                    / (float) reqHeight);

            final int halfWidth = Math.round((float) width / (float) reqWidth);

            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    /**
     * Prefers the cached logo.png in the activity's external pictures directory. If that file is
     * absent and a server host is known, it downloads the logo there; otherwise it decodes the
     * bundled logo drawable. The download path returns whatever loadStoredLogo finds, which can be
     * null.
     */
    public static Bitmap loadLogo(Context context) {
        String path = null;
        File file = null;

        try {
            path = MainActivityIR.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/logo.png";
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (path != null) {
            file = new File(path);
        }

        if (file == null || !file.exists()) {
            if (AppState.serverHost != null) {
                return ImageUtils.downloadLogo(context, AppState.serverHost);
            }
        } else {
            try {
                return BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                return BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.intelligence_retail_logo);
            }
        }

        return BitmapFactory.decodeResource(context.getResources(),
                R.drawable.intelligence_retail_logo);
    }

    /**
     * Fetches remote_path into logo.png only when that file is absent, then always rereads the
     * stored file through loadStoredLogo. Every exception is swallowed, so a failed download
     * yields either null or an earlier file.
     */
    private static Bitmap downloadLogo(Context context, String remote_path) {
        try {
            URL url = new URL(remote_path);
            new ContextWrapper(context);
            File file = new File(MainActivityIR.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/logo.png");
            boolean exists = file.exists();
            if(!exists) {

                //if url is https connection differs a bit
                HttpURLConnection connection = null;
                // The connection type is chosen from the URL text. If neither test matches,
                // connection stays null, the call below throws, and the outer catch absorbs it.
                if (remote_path.contains("https")) {
                    connection = (HttpsURLConnection) url.openConnection();
                } else if (AppState.baseUrl.contains("http")) {
                    connection = (HttpURLConnection) url.openConnection();
                }

                connection.setRequestMethod("GET");
                connection.connect();

                InputStream input = connection.getInputStream();
                FileOutputStream output = new FileOutputStream(file);

                int contentSize = connection.getContentLength();
                byte data[] = new byte[1024];
                int count;
                // Copies in 1 KB chunks. On a read or write error the partial file is deleted, so
                // the next call retries instead of decoding a truncated logo.
                try {
                    while ((count = input.read(data)) > 0) {
                        output.write(data, 0, count);
                    }
                    output.close();
                } catch (IOException e) {
                    output.close();
                    file.delete();
                    throw e;
                }
            }
        } catch (Exception e) {
        }
        return ImageUtils.loadStoredLogo(context);
    }

    /**
     * Fits the longer side to its limit and scales the other side by the same ratio, enlarging
     * small images too. Example: 2000x1500 with 1000x1000 gives ratio 2.0, so 1000x750; a square
     * image becomes exactly maxWidth x maxHeight.
     */
    private static Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        if (width > height) {
            float ratio = (float) width / maxWidth;
            width = maxWidth;
            height = (int)(height / ratio);
        }
        else if (height > width) {
            float ratio = (float) height / maxHeight;
            height = maxHeight;
            width = (int)(width / ratio);
        }
        else {
            height = maxHeight;
            width = maxWidth;
        }

        bm = Bitmap.createScaledBitmap(bm, width, height, true);
        return bm;
    }

    /**
     * The bounds-only pass reads the size without allocating pixels, and the real decode then uses
     * the computed sample factor. Only a factor of exactly 1 is followed by exact scaling. Larger
     * factors return the subsampled bitmap as it is, so its sides can exceed the target.
     */
    public static Bitmap decodeSampledBitmap(File img, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(img.getPath(), options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        //resize the photo
        if(options.inSampleSize == 1) {
            // If decoding fails here, scaleBitmap throws on the null bitmap and the plain decode
            // below is returned instead.
            try {
                return scaleBitmap(BitmapFactory.decodeFile(img.getPath(), options), width, height);
            } catch (Exception e) {
            }
        }

        return BitmapFactory.decodeFile(img.getPath(), options);
    }

    /**
     * Clamps negative edges to 0 in place, changing the caller's rect as well as returning it.
     * Edges past the image are left for cropImage to trim.
     */
    private static RectF fixRect(RectF rect) {
        if (rect.top < 0.0)
            rect.top = 0;

        if (rect.left < 0.0)
            rect.left = 0;

        if (rect.right < 0.0)
            rect.right = 0;

        if (rect.bottom < 0.0)
            rect.bottom = 0;

        return rect;
    }

    /**
     * The trailing slash lets getThumbPath append the file name directly.
     */
    public static String getThumbsDir() {
        return AppState.cacheDir.toString() + "/thumbs/";
    }

    public static String getThumbPath(final String id) {
        return getThumbsDir() + id + ".png";
    }

    /**
     * Example: store "7" and visit "12" give cacheDir + "/planogram_7_12.jpeg".
     */
    public static String getPlanogramPath(final String idStore, final String idVisit) {
        return AppState.cacheDir.toString() + "/planogram_" + idStore + "_" + idVisit + ".jpeg";
    }

    /**
     * Picasso decodes asynchronously and shrinks only images larger than 1000 on a side, fitting
     * them inside the square without cropping.
     */
    public static void loadImage(Context ctx, String uri, ImageView into) {

        //downscale the photo to at most 1000x1000
        Picasso.with(ctx).load(new File(uri))
                .resize(1000, 1000)
                .onlyScaleDown()
                .centerInside()
                .noFade().into(into);
    }
    /**
     * Re-encodes the photo in place: it is optionally rotated, downsampled when a side exceeds the
     * AppState limits and extreme is false, then written as JPEG with quality
     * AppState.jpegQuality. The original file is overwritten, so a failure partway
     * through can leave it truncated.
     */
    public static void rotateAndCompress(Context ctx, String uri, boolean extreme, boolean isRotate, int rotate) {

        // The device tier gates the second compression pass below, which needs tier 2 or higher.
        int model = DeviceUtils.getDeviceTier(ctx);

        File photo = new File(uri);
        if(!photo.exists()) return;
        Matrix matrix = new Matrix();
        if(isRotate) {
            // On these two models the requested rotation is turned a further 180 degrees.
            if(android.os.Build.MODEL.equals("Nexus 5X") || android.os.Build.MODEL.equals("Sony Tablet Z")) {
                rotate = rotate + 180;
            }
            matrix.postRotate(rotate);
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This decode fills outWidth and outHeight so the size check can run before full
            // pixels are loaded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photo.getPath(), options);

            Bitmap origin;
            // Height is compared to maxPhotoHeight and width to maxPhotoWidth, and they are
            // passed in the same order as the width and height arguments.
            if (!extreme && (options.outHeight > AppState.maxPhotoHeight || options.outWidth > AppState.maxPhotoWidth)) {
                origin = decodeSampledBitmap(photo, AppState.maxPhotoWidth, AppState.maxPhotoHeight);
            } else {
                origin = BitmapFactory.decodeFile(photo.getPath());
            }

            // Rotation runs after any downsampling, so the matrix is applied to the smaller
            // bitmap.
            if(isRotate) {
                origin = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            }

            File file = new File(uri);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            origin.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out);
            out.close();

            //second compression pass
            if (AppState.lastIndex == 1 && model >= 2) {
                Bitmap recompress = BitmapFactory.decodeFile(uri);
                File file2 = new File(uri);
                OutputStream out2 = new BufferedOutputStream(new FileOutputStream(file2));
                if (extreme) {
                    recompress.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality + 20, out2);
                } else {
                    recompress.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out2);

                }
                out2.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops the saved photo in place, using bounds given as divisors: each edge sits at the image
     * size divided by a bound, so a larger bound puts the edge nearer the origin. Mins and maxes
     * are swapped into order, a zero max means the full side, a zero min becomes 1, and equal
     * heights reset to the full height. A rotation of -1 counts as 0. Only IOException is caught,
     * so an out-of-range crop from createBitmap reaches the caller.
     */
    public static void cropAndSave(String imgStringUri, float realWidthMin, float realWidthMax,
                                   float realHeightMin, float realHeightMax, int pictureRotation) {
        Bitmap origin = BitmapFactory.decodeFile(imgStringUri);
        if (origin == null) return;

        Bitmap croppedImage;
        if (pictureRotation == -1)
            pictureRotation = 0;

        if (realWidthMin > realWidthMax) {
            float realWidthTmp = realWidthMin;
            realWidthMin = realWidthMax;
            realWidthMax = realWidthTmp;
        }

        if (realHeightMin > realHeightMax) {
            float realHeightTmp = realHeightMin;
            realHeightMin = realHeightMax;
            realHeightMax = realHeightTmp;
        }

        //fix scaleValue
        if (realHeightMax == 0) {
            realHeightMax = origin.getHeight();
        }

        if (realHeightMin == 0) {
            realHeightMin = 1;
        }

        if (realWidthMax == 0) {
            realWidthMax = origin.getWidth();
        }

        if (realWidthMin == 0) {
            realWidthMin = 1;
        }

        if (realHeightMax == realHeightMin) {
            realHeightMin = 1;
            realHeightMax = origin.getHeight();
        }

        try {
            int orientedWidth;
            int orientedHeight;
            int left;
            int top;
            int cropWidth;
            int cropHeight;

            orientedWidth = origin.getWidth();
            orientedHeight = origin.getHeight();
            // the crop bounds are mapped onto the image axes according to the rotation
            if (pictureRotation == 90) {
                left = (int) ((double) orientedWidth / realWidthMax);
                top = (int) ((double) orientedHeight / realHeightMax);
                cropWidth = (int) ((double) orientedWidth / realWidthMin) - left;
                cropHeight = Math.abs((int) ((double) orientedHeight / realHeightMin) - top);
            } else if (pictureRotation == 270) {
                left = orientedWidth - (int) ((double) orientedWidth / realWidthMin);
                top = orientedHeight - (int) ((double) orientedHeight / realHeightMin);
                int bottom = orientedHeight - (int) ((double) orientedHeight / realHeightMax);
                cropWidth = Math.abs(left - (orientedWidth - (int) ((double) orientedWidth / realWidthMax)));
                cropHeight = Math.abs(top - bottom);
            } else if (pictureRotation == 0) {
                int bottom = orientedHeight - (int) ((double) orientedHeight / realWidthMax);
                top = orientedHeight - (int) ((double) orientedHeight / realWidthMin);
                left = (int) ((double) orientedWidth / realHeightMax);
                cropWidth = Math.abs((int) ((double) orientedWidth / realHeightMin) - left);
                cropHeight = Math.abs(top - bottom);
            } else {
                top = (int) ((double) orientedHeight / realWidthMax);
                int bottom = (int) ((double) orientedHeight / realWidthMin);
                left = orientedWidth - (int) ((double) orientedWidth / realHeightMin);
                cropWidth = Math.abs(orientedWidth - (int) ((double) orientedWidth / realHeightMax) - left);
                cropHeight = Math.abs(top - bottom);
            }

            croppedImage = Bitmap.createBitmap(origin, left, top, cropWidth, cropHeight);

            File file = new File(imgStringUri);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            croppedImage.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the file with a rotated copy decoded through decodeSampledBitmap at 500x500, so the
     * stored image is also resized by that method's rules. Write failures are ignored.
     */
    public static void rotateImage(String uri, int rotate) {
        File photo = new File(uri);
        if(!photo.exists()) return;
        Matrix matrix = new Matrix();
        if(android.os.Build.MODEL.equals("Nexus 5X") || android.os.Build.MODEL.equals("Sony Tablet Z")) {
            rotate = rotate + 180;
        }
        matrix.postRotate(rotate);

        Bitmap origin = decodeSampledBitmap(photo,500,500);
        if (origin == null) return;
        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);

        try {
            File file = new File(uri);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out);
            out.close();

        } catch (Exception e) {
        }
    }

    /**
     * Crops in place. The rect is in view coordinates, and dividing by scaleValue maps it to
     * bitmap pixels; for example, left 100 at scale 0.5 becomes x = 200. For rotation 0 or 180 the
     * bitmap is first turned by 90 or 270 degrees, and other values crop the bitmap as decoded.
     */
    public static void cropImage(String uri, RectF rect, float scaleValue, int rotationValue) {
        try {
            Bitmap origin = BitmapFactory.decodeFile(uri);
            Bitmap bitmap;

            rect = fixRect(rect);

            if ((rotationValue == 0) || (rotationValue == 180)) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationValue + 90);
                origin = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            }

            int x = (int) (rect.left / scaleValue);
            int y = (int) (rect.top / scaleValue);
            int w = (int) ((rect.right - rect.left) / scaleValue);
            int h = (int) ((rect.bottom - rect.top) / scaleValue);

            // A width or height running past the bitmap is cut to end one pixel short of the edge:
            // with bitmap width 1000, x 900 and w 200, w becomes 99.
            if ((x + w) > origin.getWidth()) {
                w = origin.getWidth() - x - 1;
            }

            if ((y + h) > origin.getHeight()) {
                h = origin.getHeight() - y - 1;
            }

            bitmap = Bitmap.createBitmap(origin, x, y, w, h);

            File file = new File(uri);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes sure the thumbs folder exists and removes any previous file for this id. It then hands
     * the target file and callback to HttpClient.downloadImage, which does the transfer.
     */
    public static void downloadThumb(String shape_id, String url, HttpClient httpClient, BitmapCallback callback) {
        File cacheDir = new File(getThumbsDir());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File file = new File(getThumbPath(shape_id));
        if(file.exists()) {
           file.delete();
        }
        final File dfile = file;
        httpClient.downloadImage(url, dfile, shape_id, callback);
    }

    /**
     * Writes a copy no larger than 1000 pixels next to the source, named by replacing ".jpeg" with
     * "-1000px.jpeg". If the name has no ".jpeg", nothing is written, so the source is kept.
     */
    public static void saveResized1000(String imgStringUri, boolean extreme, int rotate) {
        try {
            if (imgStringUri == null || imgStringUri.length() <= 0)
                return;

            File photo = new File(imgStringUri);

            if (!photo.exists()) return;

            //preparation for rotate after downsize
            Matrix matrix = new Matrix();
            // Here extreme controls only the rotation; resizing happens either way.
            if(extreme) {
                if(android.os.Build.MODEL.equals("Nexus 5X") || android.os.Build.MODEL.equals("Sony Tablet Z")) {
                    rotate = rotate + 180;
                }
                matrix.postRotate(rotate);
            }

            //resize the photo
            Bitmap bitmap = decodeScaledBitmap(photo,1000, 1000);
            // decodeScaledBitmap above always fits the longer side to 1000, so smaller photos are
            // enlarged.
            if(extreme) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            String photo1000 = imgStringUri.replace(".jpeg", "-1000px.jpeg");
            if (photo1000.equals(imgStringUri)) return;

            File file = new File(photo1000);
            if (file.exists()) {
                file.delete();
            }

            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            // The copy is written at quality 100 rather than AppState.jpegQuality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();

        } catch (Exception e) {
        }
    }

    /**
     * True when the skip flag is not 1 and either the status is not 1 or the error code is
     * non-zero. Example: status 1 with error 0 gives false, and status 1 with error 5 gives true.
     */
    public static boolean shouldApply(Photo photo) {
        return  photo.getSkipFlag() != 1 && (photo.getStatus() != 1 || photo.getErrorCode() != 0);
    }

    /**
     * Reads only the cached logo.png, with no download and no bundled fallback. Returns null when
     * the activity, directory or file is missing.
     */
    public static Bitmap loadStoredLogo(Context context) {
        String path = null;
        File file = null;

        try {
            path = MainActivityIR.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/logo.png";
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (path != null) {
            file = new File(path);
        }

        if (file != null && file.exists()) {
            try {
                return BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
            }
        }
        return null;
    }

    /**
     * Unlike decodeSampledBitmap, it always runs the decoded bitmap through scaleBitmap, so the
     * longer side lands on the target. Example: 4000x3000 at 1000x1000 is subsampled by a factor
     * of 3, then scaled to 1000x750. A failed decode throws on the null bitmap.
     */
    public static Bitmap decodeScaledBitmap(File img, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(img.getPath(), options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;

        //resize the photo
        return scaleBitmap(BitmapFactory.decodeFile(img.getPath(), options), width, height);
    }

    /**
     * The argument is an id that getThumbPath resolves to a .png in the thumbs folder. Returns
     * null when that file is absent.
     */
    public static Bitmap loadThumb(String path) {
        File file = new File(getThumbPath(path));
        if(file.exists()) {
            try {
                return BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
            }
        }
        return null;
    }

    /**
     * Skipping both the memory-cache read and write means a file rewritten in place at the same
     * path is shown with its new content.
     */
    public static void loadImageNoCache(Context ctx, String uri, ImageView into) {
        //downscale the photo to at most 1000x1000, bypassing the memory cache
        Picasso.with(ctx).load(new File(uri))
                .resize(1000,1000)
                .onlyScaleDown()
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .noFade().into(into);
    }

    /** A stitched panorama, or the frame kept in its place, gets its gallery thumbnail. */
    public static void processImage(String imgStringUri, boolean extreme, int rotate) {
        createThumbnail(imgStringUri, extreme, rotate);
    }

    /**
     * Writes a "-thumb.jpeg" sibling decoded through decodeSampledBitmap at 200x200. Its longer
     * side is fitted to 200 only when no subsampling was needed; otherwise it can be larger. The
     * source is left untouched, extreme gates only the rotation, and all exceptions are swallowed.
     */
    public static void createThumbnail(String imgStringUri, boolean extreme, int rotate) {
        try {
            if (imgStringUri == null || imgStringUri.length() <= 0)
                return;

            File thumb = new File(imgStringUri);

            if (!thumb.exists()) return;

            //preparation for rotate after downsize
            Matrix matrix = new Matrix();

            if(extreme) {
                if(android.os.Build.MODEL.equals("Nexus 5X") || android.os.Build.MODEL.equals("Sony Tablet Z")) {
                    rotate = rotate + 180;
                }
                matrix.postRotate(rotate);
            }

            //resize the photo
            Bitmap bitmap = decodeSampledBitmap(thumb,200,200);
            if(extreme) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            String photoThumb = imgStringUri.replace(".jpeg", "-thumb.jpeg");
            if (photoThumb.equals(imgStringUri)) return;

            File file = new File(photoThumb);
            if (file.exists()) {
                file.delete();
            }

            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out);
            out.close();

        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the photo with a full-resolution re-encode at AppState.jpegQuality, rotated only
     * when extreme is true. Unlike rotateAndCompress, the second pass here depends only on
     * AppState.lastIndex, not on device tier, and all exceptions are swallowed.
     */
    public static void rotateAndSave(String imgStringUri, boolean extreme, int newValue) {
        File photo = new File(imgStringUri);
        if(!photo.exists()) return;
        Matrix matrix = new Matrix();
        if(extreme) {
            if(android.os.Build.MODEL.equals("Nexus 5X") || android.os.Build.MODEL.equals("Sony Tablet Z")) {
                newValue = newValue + 180;
            }
            matrix.postRotate(newValue);
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photo.getPath(), options);
            Bitmap origin = BitmapFactory.decodeFile(photo.getPath());
            if (extreme) {
                origin = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
            }

            File file = new File(imgStringUri);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            origin.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out);
            out.close();

            //second compression pass
            if (AppState.lastIndex == 1) {
                Bitmap recompress = BitmapFactory.decodeFile(imgStringUri);
                File file2 = new File(imgStringUri);
                OutputStream out2 = new BufferedOutputStream(new FileOutputStream(file2));
                recompress.compress(Bitmap.CompressFormat.JPEG, AppState.jpegQuality, out2);
                out2.close();
            }
        } catch (Exception e) {
        }
    }

}
