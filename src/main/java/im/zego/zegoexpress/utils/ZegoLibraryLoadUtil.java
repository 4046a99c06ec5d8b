package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

/**
 * 动态库加载工具
 */
public class ZegoLibraryLoadUtil {

    /**
     * 从指定的完整路径加载动态库
     *
     * @param path    动态库文件的完整路径
     * @param context 应用程序上下文
     * @return 是否加载成功
     */
    public static boolean loadSpecialLibrary(String path, Context context) {
        try {
            // Only UnsatisfiedLinkError is caught. A null path throws NullPointerException from
            // File, which is not caught here.
            System.load(new File(path).getAbsolutePath());
        } catch (UnsatisfiedLinkError error) {
            return false;
        }
        return true;
    }

    /**
     * 从应用的 native 库目录加载动态库
     *
     * @param fileName 动态库文件名
     * @param context  应用程序上下文
     * @return 是否加载成功
     */
    public static boolean loadSoFile(String fileName, Context context) {
        // Joins fileName to the app's nativeLibraryDir and loads by that full path. A false result
        // means the link failed.
        return loadSpecialLibrary(new File(context.getApplicationInfo().nativeLibraryDir, fileName).getPath(), context);
    }
}
