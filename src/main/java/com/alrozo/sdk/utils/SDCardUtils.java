/*
 * Builds and maintains the app's image folders under one base directory. getBasePath picks the
 * root once and caches it for the process. initPath creates the root and the three image folders,
 * while the path getters recreate their folder on demand and return an absolute file path inside
 * it. cleanCache empties the three folders through the recursive deleteFile.
 */
package com.alrozo.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class SDCardUtils {

    private static final String BASE_DIR = "AlrozoLivenessSDK";

    /**
     * * 图片缓存目录 /images/photo_image
     */
    private static final String PATH_PHOTO_IMAGE = "/images/photo_image/";
    /**
     * * 相机拍照目录 /images/photo_camera
     */
    private static final String PATH_CAMERA_IMAGE = "/images/photo_camera/";

    /**
     * * 头像目录 /images/head_portrait
     */
    private static final String PATH_HEAD_PORTRAIT = "/images/head_portrait/";

    /**
     * 清除缓存
     */
    protected static void cleanCache(Context context) {

        // Each path gets a doubled separator because the constants start with "/"; java.io.File
        // collapses it, so .../AlrozoLivenessSDK//images/photo_image/ names the same folder. The
        // folders are emptied but kept, since deleteFile removes files only.
        String dir = getBasePath(context) + File.separator
                + PATH_PHOTO_IMAGE;
        deleteFile(dir);
        deleteFile(getBasePath(context) + File.separator
                + PATH_CAMERA_IMAGE);
        deleteFile(getBasePath(context) + File.separator
                + PATH_HEAD_PORTRAIT);
    }

    /**
     * 删除文件夹里面的文件（包括子文件夹里的文件）
     */
    protected static void deleteFile(String pPath) {
        File dir = new File(pPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }

        // listFiles returns null when the directory can't be read, so that case also returns
        // without deleting anything.
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        // Only files are deleted; subdirectories are walked recursively but left in place, so the
        // folder tree keeps its shape.
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else {
                deleteFile(file.getAbsolutePath());
            }
        }
    }

    /**
     * 删除临时文件
     */
    protected static void deleteTempFile(String url) {
        // Deletes one path; File.delete removes a directory only when it is empty.
        File file = new File(url);
        if (file.exists()) {
            file.delete();
        }
    }

    private static boolean externalStorageWriteable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Cached root, set by the first getBasePath call and reused by every later call for the life
     * of the process, even if storage state changes.
     */
    private static String rootPath;

    /**
     * 获取框架需要用到的一些基础文件目录
     */
    protected static String getBasePath(Context context) {
        if (!TextUtils.isEmpty(rootPath)) {
            return rootPath;
        }

        // Both branches land in app-private internal storage: the files dir when external storage
        // is mounted, the cache dir otherwise. The external state only picks between the two.
        if (externalStorageWriteable()) {
            rootPath = context.getFilesDir().getAbsolutePath()
                    + File.separator + BASE_DIR;
        } else {

            rootPath = context.getCacheDir().getAbsolutePath() + File.separator
                    + BASE_DIR;
        }
        return rootPath;
    }

    protected static void initPath(Context context) {

        // mkdirs' result is not checked; initImagepath then creates each image folder the same
        // way.
        File rootPathFile = new File(getBasePath(context));

        if (!rootPathFile.exists()) {
            rootPathFile.mkdirs();
        }

        initImagepath(context);

    }

    /**
     * 创建图片处理用到的目录
     */
    private static void initImagepath(Context context) {

        makeSureFolderExist(
                context,
                getBasePath(context)
                        + File.separator + PATH_PHOTO_IMAGE);
        makeSureFolderExist(
                context,
                getBasePath(context)
                        + File.separator + PATH_CAMERA_IMAGE);

        makeSureFolderExist(
                context,
                getBasePath(context)
                        + File.separator + PATH_HEAD_PORTRAIT);

    }

    private static void makeSureFolderExist(Context context, String imagePath) {
        File folderFile = new File(imagePath);
        // A plain file sitting where a folder should be is removed first, so mkdirs can create the
        // folder in its place.
        if (folderFile.isFile()) {
            folderFile.delete();
        }
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
    }

    protected static String getImgPath(Context context, String filename) {

        // Example: filename "a.jpg" gives <root>/images/photo_image/a.jpg. The parent folder is
        // recreated if it was deleted, but the file itself is not created.
        File file = new File(getBasePath(context)
                + File.separator
                + PATH_PHOTO_IMAGE + filename);
        makeSureFolderExist(context, file.getParent());
        return file.getAbsolutePath();
    }

    protected static String getHeadPortraitPath(Context context, String fileName) {

        // Same scheme as getImgPath, under the head-portrait folder.
        File file = new File(getBasePath(context)
                + File.separator
                + PATH_HEAD_PORTRAIT + fileName);

        makeSureFolderExist(context, file.getParent());
        return file.getAbsolutePath();
    }

    public static String getCameraImgPath(Context context, String filename) {

        // Same scheme as getImgPath, under the camera folder; this is the only public getter in
        // the class.
        File file = new File(getBasePath(context)
                + File.separator
                + PATH_CAMERA_IMAGE + filename);
        makeSureFolderExist(context, file.getParent());
        return file.getAbsolutePath();
    }

}
