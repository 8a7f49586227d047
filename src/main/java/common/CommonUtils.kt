package common

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.widget.Toast
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 *	공통 Util
 */
object CommonUtils {

    /**
    *	@param (Context, isRemovable)
    *  @Return
    *
    *  @Process
    *      외장, 내장 Path 추출
    */
    fun getExternalStoragePath(context: Context, isRemovable: Boolean): String? {
        // StorageVolume's getVolumeList, getPath and isRemovable are reached through reflection,
        // so they are looked up by name at run time.
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        var storageVolumeClazz: Class<*>?
        try {
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
            val getVolumeList = storageManager.javaClass.getMethod("getVolumeList")
            val getPath = storageVolumeClazz.getMethod("getPath")
            val isRemovableMethod = storageVolumeClazz.getMethod("isRemovable")
            val volumes = getVolumeList.invoke(storageManager) as Array<Any>
            // Returns the first volume whose removable flag matches isRemovable, so the order of
            // the volume list decides which one wins.
            for (storageVolumeElement in volumes) {
                val path = getPath.invoke(storageVolumeElement) as String
                val removable = isRemovableMethod.invoke(storageVolumeElement) as Boolean
                if (isRemovable == removable) {
                    return path
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Returns null when no volume matches or a caught reflection error occurs.
        return null
    }

    /**
     *	@param (Context)
     *  @Return
     *
     *  @Process
     *      Android N to Android Q - 내장, 외장 Path 추출
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Reflection errors are not caught here; they go to the caller, as the Throws list declares.
     */
    fun getStoragePathApiNToQ(context: Context): String {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // primaryStorageVolume needs API level N or newer, so this only covers N and later.
        val storageVolume = storageManager.primaryStorageVolume
        val storageVolumeClazz: Class<*> = Class.forName("android.os.storage.StorageVolume")
        val getPath = storageVolumeClazz.getMethod("getPath")
        return getPath.invoke(storageVolume) as String
    }

    /**
     * The log, at <primary storage>/Download/ka/logs.html. From API 30 the volume path comes from
     * StorageManager.
     */
    fun getLogFile(context: Context): File {
        val path: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context.getSystemService(Context.STORAGE_SERVICE) as StorageManager).primaryStorageVolume.directory?.path
        } else {
            getStoragePathApiNToQ(context)
        }
        return File("" + path + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "ka" + File.separator + "logs.html")
    }


    /**
    *	@param (Context, String)
    *  @Return
    *
    *  @Process
    *      Toast 메시지
    */
    fun putToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
